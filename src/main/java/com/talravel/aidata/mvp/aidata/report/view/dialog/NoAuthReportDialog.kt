/*
 * Shows a dialog that is the screen width less 40dp, on a transparent background, prompting an
 * upgrade to the full version for the given type. It offers three actions: close, open
 * AuthCompareDialog, or start ContractUsActivity. Each action ends by dismissing this dialog.
 */
package com.talravel.aidata.mvp.aidata.report.view.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView

import com.talravel.aidata.R
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.mvp.aidata.home.view.dialog.AuthCompareDialog
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.utils.AppUtils

class NoAuthReportDialog(activity: Activity, val type: String): Dialog(activity) {

    private var mActivity: Activity = activity
    private var mType: String = type

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_no_auth_to_open)
        window?.attributes?.width = AppUtils.getScreenWidth() - AppUtils.dp2px(40f)
        window?.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        findViewById<IconFontTextView>(R.id.mTvClose).setOnClickListener {
            dismiss()
        }
        // The safe call skips wiring this action when the layout has no mTvInfo view.
        findViewById<TextView>(R.id.mTvInfo)?.setOnClickListener {
            // The next dialog is built on the activity rather than this dialog, so it remains
            // valid after dismiss.
            AuthCompareDialog(mActivity).show()
            dismiss()
        }
        findViewById<TextView>(R.id.mTvContractUs).setOnClickListener {
            mActivity.startActivity(Intent(mActivity,ContractUsActivity::class.java))
            dismiss()
        }
        // The description is a fixed prompt followed by the type string passed in.
        findViewById<TextView>(R.id.mTvDes).text = "开通完整版可查看全部${mType}"
    }
}
