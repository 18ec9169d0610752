/*
 * Anchor point and facing side for a TagAutoOrientationLayout child.
 */
package com.talravel.aidata.widget

data class TagLocation(val x:Float, val y:Float, val isLeft:Boolean)
