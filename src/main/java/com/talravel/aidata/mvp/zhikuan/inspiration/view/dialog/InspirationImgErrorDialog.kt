/*
 * Plain dialog that reports a cover picture too large to upload; its only button closes it. The
 * window is sized on create: 64 dp narrower than the screen, as tall as its content, with a
 * transparent background so the layout's own shape shows.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils

/**
 * Tells that the chosen cover picture is too large (over 10 MB) to be uploaded.
 */
class InspirationImgErrorDialog(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_inspiration_img_error)
        // Width is the screen width minus 64 dp, converted to pixels by AppUtils.dp2px.
        window?.attributes?.width = AppUtils.getScreenWidth() - AppUtils.dp2px(64f)
        window?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        findViewById<TextView>(R.id.mTvConfirm).setOnClickListener {
            dismiss()
        }
    }
}
