package com.talravel.aidata.mvp.zhikuan.inspiration.view.activity

/**
 * Confirming "退出协作" leaves the collaboration on this inspiration.
 */
internal class QuitCollabDialogCallback(private val activity: InspirationDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.mPresenter.exitInspiration()
    }
}
