/*
 * Holds the animation settings read from one view's attributes: position, alpha and scale values
 * for the in and out directions, all zero by default. isEmpty is true when all twelve of these
 * floats are within 0.00001 of zero; index is not checked.
 */
package com.talravel.aidata.mvp.aidata.guide.model

import kotlin.math.abs

class GuidePageAttrTag {

    var xIn: Float = 0f
    var xOut: Float = 0f
    var yIn: Float = 0f
    var yOut: Float = 0f
    var aStartIn: Float = 0f
    var aEndIn: Float = 0f
    var aStartOut: Float = 0f
    var aEndOut: Float = 0f
    var scaleStartIn: Float = 0f
    var scaleEndIn: Float = 0f
    var scaleStartOut: Float = 0f
    var scaleEndOut: Float = 0f
    var index:Int = 0

    fun isEmpty() = notSetDataList(
        xIn, xOut,
        yIn, yOut,
        aStartIn, aEndIn,
        aStartOut, aEndOut,
        scaleStartIn, scaleEndIn,
        scaleStartOut, scaleEndOut
    )

    /**
     * This tolerance treats tiny float values as unset, e.g. 0.000005 counts as empty.
     */
    private fun notSetData(data: Float) = abs(data) < 0.00001

    fun notSetDataList(vararg list:Float):Boolean{
        list.forEach {
            if (!notSetData(it))
                return false
        }
        return true
    }
}
