package com.talravel.aidata.mvp.aidata.report.view.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.talravel.aidata.R
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.common.widget.ProgressBarExt
import com.talravel.aidata.utils.AppUtils

/**
 * isDownloading is fixed at construction. The function runs when confirm is tapped.
 */
class DownloadFileDialog(activity: Activity, fileSize: String, isDownloading: Boolean, function: () -> Unit): Dialog(activity) {

    private var mOnDownloadFunction: () -> Unit = function
    private var mIsDownloading: Boolean = isDownloading
    private var mFileSize: String = fileSize
    // The confirm label from the layout, put back when a download is cancelled.
    private var mConfirmText: CharSequence = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_report_pic_share)
        mConfirmText = findViewById<TextView>(R.id.mTvConfirm).text
        // Screen width minus 32dp on each side.
        window?.attributes?.width = AppUtils.getScreenWidth() - AppUtils.dp2px(64f)
        window?.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        findViewById<IconFontTextView>(R.id.mIvClose).setOnClickListener {
            dismiss()
        }
        // When a download is already running, confirm gets no listener and only the loading
        // overlay is shown.
        if (mIsDownloading) {
            findViewById<TextView>(R.id.mTvConfirm).text = ""
            findViewById<View>(R.id.mViewLoadingBg).visibility = View.VISIBLE
            findViewById<ProgressBarExt>(R.id.mViewLoading).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.mTvConfirm).setOnClickListener {
                if (mIsDownloading) {
                    return@setOnClickListener
                }
                // The label is cleared and the loading overlay shown before the download callback
                // runs.
                findViewById<TextView>(R.id.mTvConfirm).text = ""
                findViewById<View>(R.id.mViewLoadingBg).visibility = View.VISIBLE
                findViewById<ProgressBarExt>(R.id.mViewLoading).visibility = View.VISIBLE
                mOnDownloadFunction()
            }
            // The loading views stay hidden until confirm is tapped.
            findViewById<View>(R.id.mViewLoadingBg).visibility = View.GONE
            findViewById<ProgressBarExt>(R.id.mViewLoading).visibility = View.GONE
        }
        // fileSize is inserted verbatim, so it must already carry its unit.
        findViewById<TextView>(R.id.mTvDesc).text = "预计消耗${mFileSize}，\n建议在Wi-Fi网络下载。"
    }

    /**
     * Shows the download state on the open dialog: while downloading the confirm label is cleared
     * and the loading overlay shown; otherwise the label comes back and the overlay hides. The
     * confirm listener stays, so a second tap reaches the callback (which cancels the download).
     */
    fun updateState(isDownloading: Boolean) {
        findViewById<TextView>(R.id.mTvConfirm).text = if (isDownloading) "" else mConfirmText
        findViewById<View>(R.id.mViewLoadingBg).visibility = if (isDownloading) View.VISIBLE else View.GONE
        findViewById<ProgressBarExt>(R.id.mViewLoading).visibility = if (isDownloading) View.VISIBLE else View.GONE
    }
}
