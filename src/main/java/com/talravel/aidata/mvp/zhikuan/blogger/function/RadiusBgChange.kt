/*
 * Single-method callback carrying a flag for showing the radius background.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.function

interface RadiusBgChange {
    fun onChange(showRadiusBg:Boolean)
}
