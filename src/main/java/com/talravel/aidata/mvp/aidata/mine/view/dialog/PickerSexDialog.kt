/*
 * A bottom-sheet dialog for choosing sex. It reports a fixed integer code, not display text, and
 * stays open after a pick unless the callback closes it.
 */
package com.talravel.aidata.mvp.aidata.mine.view.dialog

import android.content.Context
import android.view.View

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogPickerSexBinding

class PickerSexDialog(context: Context,onPicker:(Int)->Unit) : BaseBottomDialog<DialogPickerSexBinding>(context,R.layout.dialog_picker_sex,
    DialogPickerSexBinding::inflate){

    var mOnPicker=onPicker

    override fun initView(rootView: View) {
        // The codes follow the view order: tvMale gives 1, tvFemaleMale gives 2 and tvSecret gives
        // 3. Cancel reports nothing.
        mBinding.tvMale.setOnClickListener {
            mOnPicker(1)
        }
        mBinding.tvFemaleMale.setOnClickListener {
            mOnPicker(2)
        }
        mBinding.tvSecret.setOnClickListener {
            mOnPicker(3)
        }

        mBinding.mTvCancel.setOnClickListener {
            dismiss()
        }
    }
}
