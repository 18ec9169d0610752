/*
 * Confirm/cancel dialog that inflates dialog_cancel_upload_inspiration but never sets its tip
 * text, so the layout's own text is shown. Confirming runs the callback and then dismisses the
 * dialog, while cancelling only dismisses it.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils

class NetworkTipsDialog(
    context: Context,
    onConfirm:()->Unit):Dialog(context) {

    var mOnConfirm:()->Unit = onConfirm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_cancel_upload_inspiration)
        // Width is the screen width less dp2px(100f), and height is a fixed dp2px(230f).
        window?.attributes?.width = AppUtils.screenWidth - AppUtils.dp2px(100f)
        window?.attributes?.height = AppUtils.dp2px(230f)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            // The callback fires before the dialog closes.
            mOnConfirm.invoke()
            dismiss()
        }
        findViewById<TextView>(R.id.mTvCancel).setOnClickListener {
            dismiss()
        }
    }
}
