/*
 * Shows a delete confirmation dialog with a sized, transparent window; confirm runs the mOnConfirm
 * callback and cancel only dismisses.
 */
package com.talravel.aidata.mvp.aidata.opt.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView

import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils

class DeleteDialog(context: Context, var mOnConfirm: () -> Unit) : Dialog(context) {
    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_delete)
        // The width is the screen width minus 100dp, and the height is fixed at 150dp.
        window?.attributes?.width = AppUtils.getScreenWidth() - AppUtils.dp2px(100f)
        window?.attributes?.height = AppUtils.dp2px(150f)
        // A transparent window background lets the layout's own background and corners show.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Confirm does not dismiss here, so mOnConfirm must close the dialog if needed.
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            mOnConfirm()
        }
        findViewById<TextView>(R.id.mTvCancel).setOnClickListener {
            dismiss()
        }
    }
}
