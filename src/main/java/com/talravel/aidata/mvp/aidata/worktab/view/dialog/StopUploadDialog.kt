/*
 * Confirm/cancel dialog built on BaseDialogV2 with view binding. initView sizes the root view and
 * clears the window background. onCreate attaches the button listeners through mBinding after
 * super.onCreate, and confirming runs the callback before dismissing.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseDialogV2
import com.talravel.aidata.databinding.DialogStopUploadBinding
import com.talravel.aidata.utils.AppUtils

class StopUploadDialog(
    context: Context,
    onConfirm:()->Unit):BaseDialogV2<DialogStopUploadBinding>(context,R.layout.dialog_stop_upload,
    DialogStopUploadBinding::inflate
) {

    var mOnConfirm:()->Unit = onConfirm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding.tvConfirm.setOnClickListener {
            // The callback runs first, then the dialog closes.
            mOnConfirm.invoke()
            dismiss()
        }
        mBinding.mTvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun initView(rootView: View) {
        // Sizing is applied to the root view's layoutParams rather than to the window attributes.
        // The safe calls skip sizing when the root has no layout params.
        rootView.layoutParams?.width = AppUtils.screenWidth - AppUtils.dp2px(100f)
        rootView.layoutParams?.height = AppUtils.dp2px(230f)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
