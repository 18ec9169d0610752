/*
 * Shows a dialog with confirm and cancel buttons. Confirm runs the callback given to the
 * constructor and then closes the dialog; cancel only closes it. The content is as wide as the
 * screen less a fixed margin, and its height wraps.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseDialogV2
import com.talravel.aidata.databinding.DialogDeletePicBinding
import com.talravel.aidata.utils.AppUtils

class PicDeleteDialog(context: Context, onConfirm:()->Unit) :
    BaseDialogV2<DialogDeletePicBinding>(context, R.layout.dialog_delete_pic, DialogDeletePicBinding::inflate) {

    private val mOnConfirm: () -> Unit = onConfirm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback runs before dismiss. If the callback throws, dismiss is skipped and the
        // dialog stays open.
        mBinding.tvConfirm.setOnClickListener {
            mOnConfirm.invoke()
            dismiss()
        }

        mBinding.mTvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun initView(rootView: View) {
        rootView.layoutParams?.apply {
            // If dp2px(100f) returns 300 on a 1080-pixel screen, the width is 780 pixels. Nothing
            // is set if the root has no layout params.
            width = AppUtils.getScreenWidth() - AppUtils.dp2px(100f)
        }

        rootView.layoutParams?.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
