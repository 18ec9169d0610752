/*
 * Bottom sheet with withdraw, terminate and dismiss actions. The first two call the optional
 * OnResultCallback, and every button then closes the sheet, so without a callback all of them
 * simply dismiss.
 */
package com.talravel.aidata.mvp.goodidea.sample.view.dialog

import android.content.Context
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogSampleMoreOpBinding

class SampleMoreOpBottomDialog(context: Context) : BaseBottomDialog<DialogSampleMoreOpBinding>(context, R.layout.dialog_sample_more_op, DialogSampleMoreOpBinding::inflate) {

    interface OnResultCallback {
        fun onWithdraw()
        fun onTerminate()
    }

    /**
     * This stays null until setResultCallback is called.
     */
    private var mOnResultCallback: OnResultCallback? = null

    fun setResultCallback(callback: OnResultCallback) {
        this.mOnResultCallback = callback
    }

    fun changeWithdrawEnable(isEnable: Boolean) {
        // The withdraw entry and mViewYes are always shown or hidden together.
        mBinding.mTvWithDraw.visibility = if (isEnable) View.VISIBLE else View.GONE
        mBinding.mViewYes.visibility = if (!isEnable) View.GONE else View.VISIBLE
    }

    override fun initView(rootView: View) {
        mBinding.mTvWithDraw.setOnClickListener {
            mOnResultCallback?.onWithdraw()
            dismiss()
        }
        mBinding.mTvTerminate.setOnClickListener {
            mOnResultCallback?.onTerminate()
            dismiss()
        }
        mBinding.mTvDismiss.setOnClickListener {
            dismiss()
        }
    }
}
