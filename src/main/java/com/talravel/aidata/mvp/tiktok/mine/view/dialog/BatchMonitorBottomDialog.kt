/*
 * Bottom sheet with two monitoring choices and a cancel button. Each choice runs its optional
 * callback, if one is set, and then closes the sheet, while cancel only closes it.
 */
package com.talravel.aidata.mvp.tiktok.mine.view.dialog

import android.content.Context
import android.view.View

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogBatchMonitorBottomBinding

class BatchMonitorBottomDialog(
    context: Context,
    var mOnOneClickMonitor: (() -> Unit)? = null,
    var mOnBatchMonitor: (() -> Unit)? = null
) : BaseBottomDialog<DialogBatchMonitorBottomBinding>(
    context,
    R.layout.dialog_batch_monitor_bottom,
    DialogBatchMonitorBottomBinding::inflate
) {
    override fun initView(rootView: View) {
        mBinding.mTvOneClickMonitor.setOnClickListener {
            mOnOneClickMonitor?.invoke()
            dismiss()
        }
        mBinding.mTvBatchMonitor.setOnClickListener {
            mOnBatchMonitor?.invoke()
            dismiss()
        }
        mBinding.mTvCancel.setOnClickListener {
            dismiss()
        }
    }
}
