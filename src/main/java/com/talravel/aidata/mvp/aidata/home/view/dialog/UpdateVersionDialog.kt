/*
 * Shows an app update notice and hands the download location to a callback on confirm. The data
 * comes either as a VersionYmlBean or, through the secondary constructor, as a VersionCheckBean
 * mapped into one. A forceUpdate of exactly 1 keeps the dialog up: it cannot be cancelled,
 * shadowDismiss is ignored and confirm leaves it showing. Any other value, including null data,
 * lets all three of these close it.
 */
package com.talravel.aidata.mvp.aidata.home.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseDialogV2
import com.talravel.aidata.databinding.DialogUpdateVersionBinding
import com.talravel.aidata.mvp.aidata.home.model.VersionCheckBean
import com.talravel.aidata.mvp.aidata.home.model.VersionYmlBean
import com.talravel.aidata.utils.AppUtils

class UpdateVersionDialog constructor(
    context: Context,
    var mData: VersionYmlBean?,
    var mOnConfirm: (String?) -> Unit
) : BaseDialogV2<DialogUpdateVersionBinding>(
    context,
    R.layout.dialog_update_version,
    DialogUpdateVersionBinding::inflate
) {
    var mActivity: Context = context

    /**
     * Takes a version-check result: its comment is the notice and its downUrl the file the
     * confirm button hands on; a null downUrl is not handed on.
     */
    constructor(context: Context, data: VersionCheckBean, onConfirm: (String) -> Unit) : this(
        context,
        VersionYmlBean(files = data.downUrl, notice = data.comment, forceUpdate = data.forceUpdate, version = data.version),
        { url -> url?.let(onConfirm) }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (mData?.forceUpdate == 1) {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }

        mBinding.tvContent.text = mData?.notice
        mBinding.tvConfirm.setOnClickListener {
            // The primary callback takes a String?, so a null files value reaches it unchanged;
            // the caller decides what to do with it.
            mOnConfirm(mData?.files)
            if (mData?.forceUpdate != 1) {
                dismiss()
            }
        }
    }

    override fun initView(rootView: View) {
        // The width is the screen width less 64dp and the height is a fixed 530dp. If layoutParams
        // is still null, the root keeps its layout size.
        rootView.layoutParams?.width = AppUtils.getScreenWidth() - AppUtils.dp2px(64f)
        rootView.layoutParams?.height = AppUtils.dp2px(530f)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    /**
     * Overrides the base class's shadowDismiss hook; for a forced update it does nothing, so the
     * dialog stays up.
     */
    override fun shadowDismiss() {
        if (mData?.forceUpdate != 1) {
            dismiss()
        }
    }
}
