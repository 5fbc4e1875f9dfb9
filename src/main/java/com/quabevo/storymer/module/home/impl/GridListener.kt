/*
 * Callback contract reporting which grid item position was selected.
 */
package com.quabevo.storymer.module.home.impl

interface GridListener {
  fun onItemListener(pos:Int)
}
