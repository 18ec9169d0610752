/*
 * Shows a two-button dialog built on BaseDialogV2 with the dialog_camera_history_delete layout.
 * One button runs the supplied callback, and the other dismisses.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseDialogV2
import com.talravel.aidata.databinding.DialogCameraHistoryDeleteBinding
import com.talravel.aidata.utils.AppUtils

class CameraHistoryDeleteDialog(
    context: Context,
    onConfirm: () -> Unit
) : BaseDialogV2<DialogCameraHistoryDeleteBinding>(
    context,
    R.layout.dialog_camera_history_delete,
    DialogCameraHistoryDeleteBinding::inflate
) {
    var mOnConfirm: () -> Unit = onConfirm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback runs without dismissing, so the dialog stays open unless something else
        // closes it.
        mBinding.tvConfirm.setOnClickListener {
            mOnConfirm.invoke()
        }
        mBinding.mTvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun initView(rootView: View) {
        // If the root view has no layout params yet, the safe call skips setting the width.
        rootView.layoutParams?.width = AppUtils.screenWidth - AppUtils.dp2px(100F)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
