/*
 * Does nothing when invoked, for any place where a picture popup needs a callback.
 */
package com.talravel.aidata.mvp.aidata.list_search.view.fragment

/**
 * 描述：图片弹窗的空回调
 */
internal object LongPressNoopAction : () -> Unit {
    override fun invoke() {
    }
}
