package com.talravel.aidata.mvp.zhikuan.inspiration.view.activity

/**
 * The info dialog's related-shop link (the info icon): the link is checked and opened by what it
 * points to.
 */
internal class InfoDialogDeleteCallback(private val activity: InspirationDetailActivity) : (String) -> Unit {
    override fun invoke(link: String) {
        if (link.isEmpty()) return
        activity.mPresenter.checkLink(link)
    }
}
