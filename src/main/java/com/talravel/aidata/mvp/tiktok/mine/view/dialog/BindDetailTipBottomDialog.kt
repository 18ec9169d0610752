package com.talravel.aidata.mvp.tiktok.mine.view.dialog

import android.content.Context
import android.view.View

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogBindDetailTipBottomBinding

/**
 * Bottom sheet that tells the user about a bound account's background work (syncing, one-key
 * monitoring). Both the close icon and the confirm button only dismiss it.
 */
class BindDetailTipBottomDialog(
    context: Context,
    private val message: String
) : BaseBottomDialog<DialogBindDetailTipBottomBinding>(
    context,
    R.layout.dialog_bind_detail_tip_bottom,
    DialogBindDetailTipBottomBinding::inflate
) {
    override fun initView(rootView: View) {
        mBinding.mTvBack.setOnClickListener {
            dismiss()
        }
        mBinding.mTvConfirm.setOnClickListener {
            dismiss()
        }
    }

    // The message is set here: initView runs inside the base constructor, before message is
    // assigned.
    override fun show() {
        mBinding.mTvMessage.text = message
        super.show()
    }
}
