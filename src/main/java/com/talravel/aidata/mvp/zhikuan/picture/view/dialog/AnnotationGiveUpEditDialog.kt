/*
 * Asks whether to keep or drop the current annotation edit, reusing the delete-picture layout with
 * the title hidden and only the detail line shown.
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

class AnnotationGiveUpEditDialog(context: Context,onConfirm:()->Unit):
    BaseDialogV2<DialogDeletePicBinding>(context, R.layout.dialog_delete_pic, DialogDeletePicBinding::inflate) {

        private var mOnConfirm = onConfirm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.mTvTitle.visibility = View.GONE
        mBinding.mTvDetail.text = "不保留此次编辑？"
        mBinding.tvConfirm.text = "保留"
        mBinding.mTvCancel.text = "不保留"
        // The confirm view only closes the dialog, leaving the edit in place.
        mBinding.tvConfirm.setOnClickListener {
            dismiss()
        }

        // The callback is tied to the cancel view, not to confirm. It runs before dismiss.
        mBinding.mTvCancel.setOnClickListener {
            mOnConfirm()
            dismiss()
        }
    }

    override fun initView(rootView: View) {
        // Sets the width to the screen width minus 100dp and wraps the height. Both are skipped
        // when the root has no layout params.
        rootView.layoutParams?.width = AppUtils.getScreenWidth() - AppUtils.dp2px(100f)
        rootView.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.setBackgroundDrawableResource(android.R.color.transparent)

    }

}
