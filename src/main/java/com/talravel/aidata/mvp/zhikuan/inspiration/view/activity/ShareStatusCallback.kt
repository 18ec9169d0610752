package com.talravel.aidata.mvp.zhikuan.inspiration.view.activity

/**
 * The share dialog's switch: sends the new share status of this inspiration.
 */
internal class ShareStatusCallback(private val activity: InspirationDetailActivity) : (Int) -> Unit {
    override fun invoke(shareStatus: Int) {
        activity.mPresenter.editShareStatus(shareStatus, activity.mId)
    }
}
