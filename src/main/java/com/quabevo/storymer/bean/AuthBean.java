/*
 * Empty class with no fields or methods, so an instance carries no data.
 */
package com.quabevo.storymer.bean;

public class AuthBean {
}
