/*
 * A shared no-op () -> Unit for popup actions that do nothing.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

/**
 * 当下商品图片弹窗的空回调。
 */
internal object NowGoodsEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
