/*
 * Message dialog with one confirm button. The caller sets message and, optionally, mOnConfirm
 * before showing it. onCreate inflates the layout and sizes the window, and onStart copies message
 * into the text view each time the dialog becomes visible.
 */
package com.talravel.aidata.mvp.tiktok.mine.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView

import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils

class TipDialog(context: Context) : Dialog(context) {
    var mOnConfirm: (() -> Unit)? = null
    private lateinit var mTvConfirm: TextView
    var message: String = ""
    private lateinit var mTvMessage: TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_tip_message_prompt)
        // The width is the screen width minus AppUtils.dp2px(64f). The transparent background lets
        // only the layout's own drawing show.
        window?.attributes?.width = (AppUtils.getScreenWidth() - AppUtils.dp2px(64f))
        window?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        mTvConfirm = findViewById(R.id.tvConfirm)
        mTvMessage = findViewById(R.id.tv_message)
        mTvConfirm.setOnClickListener {
            mOnConfirm?.invoke()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // mTvMessage is assigned in onCreate, which runs before the first onStart, so the lateinit
        // field is ready here.
        mTvMessage.text = message
    }
}
