/*
 * Confirm/cancel dialog that shows the tip text passed in by the caller. Confirming runs the
 * callback and then dismisses the dialog, while cancelling only dismisses it.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils

class CancelUploadDialog(
    context: Context,
    tips:String,
    onConfirm:()->Unit):Dialog(context) {

    var mOnConfirm:()->Unit = onConfirm
    var mTips:String = tips

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_cancel_upload_inspiration)
        // The window is sized after setContentView. Its width is the screen width less
        // dp2px(100f), and its height is a fixed dp2px(230f).
        window?.attributes?.width = AppUtils.screenWidth - AppUtils.dp2px(100f)
        window?.attributes?.height = AppUtils.dp2px(230f)
        findViewById<TextView>(R.id.mTvTips).text = mTips
        // Clears the default window background so that only the layout's own drawing shows.
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            // The callback runs before dismiss, while the dialog is still showing.
            mOnConfirm.invoke()
            dismiss()
        }
        findViewById<TextView>(R.id.mTvCancel).setOnClickListener {
            dismiss()
        }
    }
}
