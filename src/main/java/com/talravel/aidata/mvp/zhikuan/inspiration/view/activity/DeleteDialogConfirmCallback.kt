package com.talravel.aidata.mvp.zhikuan.inspiration.view.activity

/**
 * Confirming the delete dialog deletes the inspiration shown.
 */
internal class DeleteDialogConfirmCallback(private val activity: InspirationDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.mPresenter.deleteInspiration(activity.mId)
    }
}
