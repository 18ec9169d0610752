package com.talravel.aidata.mvp.zhikuan.inspiration.view.activity

import com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog.InspirationDeleteDialog

/**
 * The info dialog's delete button (the info icon): closes the dialog and asks for the delete
 * confirmation.
 */
internal class InfoDialogRefreshCallback(private val activity: InspirationDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.mInspirationDetailDialog?.dismiss()
        activity.mInspirationDeleteDialog =
            InspirationDeleteDialog(activity, mOnConfirm = DeleteDialogConfirmCallback(activity))
        activity.mInspirationDeleteDialog?.show()
    }
}
