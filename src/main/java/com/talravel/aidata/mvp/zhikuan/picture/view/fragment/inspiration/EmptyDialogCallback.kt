/*
 * A shared no-op for callers that require a () -> Unit action.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration

object EmptyDialogCallback : () -> Unit {
    override fun invoke() {
    }

}
