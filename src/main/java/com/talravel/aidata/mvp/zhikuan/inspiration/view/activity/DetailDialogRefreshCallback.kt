package com.talravel.aidata.mvp.zhikuan.inspiration.view.activity

import com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog.InspirationDeleteDialog

/**
 * The detail dialog's delete button (menu "灵感集详情"): closes the dialog and asks for the delete
 * confirmation, as the "删除" menu entry does.
 */
internal class DetailDialogRefreshCallback(private val activity: InspirationDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.mInspirationDetailDialog?.dismiss()
        activity.mInspirationDeleteDialog =
            InspirationDeleteDialog(activity, mOnConfirm = DeleteDialogConfirmCallback(activity))
        activity.mInspirationDeleteDialog?.show()
    }
}
