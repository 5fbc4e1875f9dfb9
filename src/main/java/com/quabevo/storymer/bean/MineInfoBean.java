/*
 * Empty class with no fields or methods, so it holds no data.
 */
package com.quabevo.storymer.bean;

public class MineInfoBean {
}
