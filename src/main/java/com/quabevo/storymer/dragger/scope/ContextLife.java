/*
 * Qualifier whose string value separates otherwise identical Context bindings.
 */
package com.quabevo.storymer.dragger.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * 用于区分Provide出的Context对象来源于Application还是Activity
 */


@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ContextLife {
    /**
     * Because of this default, a bare ContextLife means ContextLife("Application").
     */
    String value() default "Application";
}
