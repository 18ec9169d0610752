/*
 * Shows a full-screen guide dialog whose image and text depend on mIsZk. The confirm button and
 * the close icon both run mOnConfirm and then dismiss, so the caller's follow-up runs however the
 * dialog is closed. All of the setup happens in onCreate, so the views and listeners exist only
 * once the dialog is first shown.
 */
package com.talravel.aidata.mvp.zhikuan.home.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.IconFontTextView

class InspirationUploadTipsDialog(
    context: Context,
    var mIsZk: Boolean? = false,
    var mOnConfirm: () -> Unit
) :
    Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_collect_guide)
        // mIsZk is nullable, so both null and false take the else branch.
        if (mIsZk==true) {
            Glide.with(context).load(R.drawable.icon_guide_dialog_zk).into(findViewById<ImageView>(R.id.mIvBg))
            findViewById<TextView>(R.id.mTvDetail).text = context.resources.getText(R.string.guide_enter_zk_mine)
        }
        else {
            Glide.with(context).load(R.drawable.icon_guide_dialog).into(findViewById<ImageView>(R.id.mIvBg))
            findViewById<TextView>(R.id.mTvDetail).text = context.resources.getText(R.string.tips_dialog_guide_collect)
        }
        // The window is sized to the full screen and given a transparent background, so only the
        // inflated layout is drawn, over the whole display.
        window?.attributes?.width = AppUtils.getScreenWidth()
        window?.attributes?.height = AppUtils.getScreenHeight()
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        findViewById<TextView>(R.id.mTvConfirm).setOnClickListener {
            mOnConfirm()
            dismiss()
        }
        // The close icon calls the same callback as confirm, so the caller cannot tell which one
        // was tapped.
        findViewById<IconFontTextView>(R.id.mIconClose).setOnClickListener {
            mOnConfirm()
            dismiss()
        }
    }
}
