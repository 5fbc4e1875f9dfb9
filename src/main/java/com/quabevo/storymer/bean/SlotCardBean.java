/*
 * Has no fields, so an instance carries nothing but its type.
 */
package com.quabevo.storymer.bean;

public class SlotCardBean {
}
