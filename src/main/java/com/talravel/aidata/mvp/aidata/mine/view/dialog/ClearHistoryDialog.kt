/*
 * Confirmation dialog for clearing history. Confirm runs mOnConfirm without closing the dialog, so
 * mOnConfirm must dismiss it if needed, while cancel simply dismisses.
 */
package com.talravel.aidata.mvp.aidata.mine.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseDialogV2
import com.talravel.aidata.databinding.DialogHistoryBinding
import com.talravel.aidata.utils.AppUtils

class ClearHistoryDialog(context: Context, var mOnConfirm:()->Unit):BaseDialogV2<DialogHistoryBinding>(context,R.layout.dialog_history,DialogHistoryBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding.tvConfirm.setOnClickListener {
            mOnConfirm()

        }
        mBinding.mTvCancel.setOnClickListener { dismiss() }

    }

    override fun initView(rootView: View) {
        // Sized to screen width minus 100dp by 150dp; the transparent window background lets the
        // layout's own shape show.
        rootView.layoutParams?.width = AppUtils.getScreenWidth() - AppUtils.dp2px(100f)
        rootView.layoutParams?.height = AppUtils.dp2px(150f)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

}
