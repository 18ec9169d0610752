/*
 * Shows one notice as a modal card: the bean's title and brief fill the layout, and the confirm
 * button and the close icon both pass the notice id to the callback and then close the dialog.
 * initView sets the root to the screen width minus 80dp and a height of 500dp, on a transparent
 * window.
 */
package com.talravel.aidata.mvp.aidata.home.view.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseDialogV2
import com.talravel.aidata.databinding.DialogNoticeBinding
import com.talravel.aidata.mvp.aidata.home.model.NoticeBean
import com.talravel.aidata.utils.AppUtils

class NoticeDialog(
    context: Activity,
    var mData: NoticeBean?,
    var mOnConfirm: (String) -> Unit
) : BaseDialogV2<DialogNoticeBinding>(
    context,
    R.layout.dialog_notice,
    DialogNoticeBinding::inflate
) {
    var mActivity: Activity = context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.tvTitle.text = mData?.title
        // With outside taps and back both disabled, the two buttons are the only ways out, and
        // each one reports the id.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        mBinding.tvContent.text = mData?.brief
        mBinding.tvConfirm.setOnClickListener {
            // A null bean or id reaches the callback as an empty string.
            mOnConfirm(mData?.id ?: "")
            dismiss()
        }
        mBinding.mIconClose.setOnClickListener {
            mOnConfirm(mData?.id ?: "")
            dismiss()
        }
    }

    override fun initView(rootView: View) {
        rootView.layoutParams?.width = AppUtils.getScreenWidth() - AppUtils.dp2px(80f)
        rootView.layoutParams?.height = AppUtils.dp2px(500f)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
