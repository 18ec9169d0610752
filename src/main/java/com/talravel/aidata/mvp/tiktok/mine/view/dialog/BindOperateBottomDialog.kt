/*
 * Bottom sheet with unbind, rebind and cancel actions. Both handlers are required constructor
 * arguments, and cancel dismisses without calling either.
 */
package com.talravel.aidata.mvp.tiktok.mine.view.dialog

import android.content.Context
import android.view.View

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogBindOperateBottomBinding

class BindOperateBottomDialog(
    context: Context,
    private val onUnBind: () -> Unit,
    private val onRebind: () -> Unit
) : BaseBottomDialog<DialogBindOperateBottomBinding>(
    context,
    R.layout.dialog_bind_operate_bottom,
    DialogBindOperateBottomBinding::inflate
) {
    override fun initView(rootView: View) {
        mBinding.mTvUnBind.setOnClickListener {
            // The handler runs before dismiss, so it executes while the sheet is still showing.
            onUnBind.invoke()
            dismiss()
        }
        mBinding.mTvReBind.setOnClickListener {
            onRebind.invoke()
            dismiss()
        }
        mBinding.mTvCancel.setOnClickListener {
            dismiss()
        }
    }
}
