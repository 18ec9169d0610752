/*
 * Handles the exit click: while the activity's mIsEdit flag is set it asks for confirmation before
 * finishing, otherwise it finishes at once.
 */
package com.talravel.aidata.mvp.aidata.opt.view.activity

import android.view.View

import com.talravel.aidata.mvp.aidata.opt.view.dialog.ExitConfirmDialog

internal class ExitClickListener(private val activity: NewCategoryModelActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.mIsEdit) {
            // The dialog is created once and kept on the activity, so later clicks reuse it.
            if (activity.mConfirmDialog == null) {
                activity.mConfirmDialog = ExitConfirmDialog(activity) { activity.finish() }
            }
            activity.mConfirmDialog?.show()
        } else {
            activity.finish()
        }
    }
}
