/*
 * Checks whether the list holds this very fragment instance, since Fragment equality is identity.
 */
package com.quabevo.storymer.module.blue.activity

import androidx.fragment.app.Fragment

fun contains(list: List<Fragment>, fragment: Fragment): Boolean {
   return list.contains(fragment)
}
