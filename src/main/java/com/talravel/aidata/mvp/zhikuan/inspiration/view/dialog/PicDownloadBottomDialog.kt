/*
 * Bottom sheet offering two download choices. The sheet closes before its callback runs: "current"
 * calls onDownload(false), "all" calls onDownload(true), and cancel only closes.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.talravel.aidata.R

/**
 * Bottom sheet that asks whether to download the picture shown or every picture of the post;
 * onDownload gets true for all of them.
 */
class PicDownloadBottomDialog(
    activity: Activity,
    private val onDownload: (isAll: Boolean) -> Unit
) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_pic_download_bottom)
        // Anchored to the bottom edge and as wide as the screen, with a transparent background
        // behind the layout.
        window?.setGravity(Gravity.BOTTOM)
        window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        findViewById<TextView>(R.id.mTvDownloadCurrent).setOnClickListener {
            // Closes the sheet before calling onDownload so the download starts with the sheet
            // already gone.
            dismiss()
            onDownload(false)
        }
        findViewById<TextView>(R.id.mTvDownloadAll).setOnClickListener {
            dismiss()
            onDownload(true)
        }
        findViewById<TextView>(R.id.mTvCancel).setOnClickListener {
            // Cancel closes the sheet without calling onDownload.
            dismiss()
        }
    }
}
