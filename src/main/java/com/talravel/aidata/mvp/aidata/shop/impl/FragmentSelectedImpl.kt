/*
 * This is a single-method fun interface, so a Kotlin lambda can serve as the selection callback.
 */
package com.talravel.aidata.mvp.aidata.shop.impl

/**
 * @description 在fragment对应的界面选中时使用
 **/
fun interface FragmentSelectedImpl {
    fun onSelected()
}
