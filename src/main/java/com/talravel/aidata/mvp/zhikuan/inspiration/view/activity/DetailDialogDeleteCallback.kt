package com.talravel.aidata.mvp.zhikuan.inspiration.view.activity

/**
 * The detail dialog's related-shop link (menu "灵感集详情"): the link is checked and opened by
 * what it points to.
 */
internal class DetailDialogDeleteCallback(private val activity: InspirationDetailActivity) : (String) -> Unit {
    override fun invoke(link: String) {
        if (link.isEmpty()) return
        activity.mPresenter.checkLink(link)
    }
}
