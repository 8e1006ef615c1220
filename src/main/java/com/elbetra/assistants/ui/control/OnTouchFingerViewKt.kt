/*
 * Direction codes passed as the arrow argument to OnTouchFingerViewListener.onClick.
 */
package com.elbetra.assistants.ui.control

const val LEFT = 0
const val TOP = 1
const val RIGHT = 2
const val BOTTOM = 3

const val TOP_LEFT = 4
const val TOP_RIGHT = 5
const val BOTTOM_LEFT = 6
const val BOTTOM_RIGHT = 7
