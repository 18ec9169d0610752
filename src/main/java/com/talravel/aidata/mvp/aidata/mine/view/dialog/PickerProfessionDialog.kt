/*
 * A bottom-sheet dialog offers five profession options. Tapping one reads that option's string
 * resource from the current context, so the text follows the device language, and passes it to the
 * callback. Only the cancel view closes the dialog; a pick leaves it open unless the callback
 * closes it.
 */
package com.talravel.aidata.mvp.aidata.mine.view.dialog

import android.content.Context
import android.view.View

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogPickerProfessionBinding

class PickerProfessionDialog(context: Context,onPicker:(String)->Unit) : BaseBottomDialog<DialogPickerProfessionBinding>(context,
    R.layout.dialog_picker_profession,DialogPickerProfessionBinding::inflate) {

    /**
     * This is a var, and each listener reads it when clicked, so assigning a new callback after
     * construction redirects later picks.
     */
    var mOnPicker=onPicker

    override fun initView(rootView: View) {
        mBinding.tvDesigner.setOnClickListener {
            mOnPicker(context.resources.getString(R.string.designer))
        }
        mBinding.tvPlanner.setOnClickListener {
            mOnPicker(context.resources.getString(R.string.planner))
        }
        mBinding.tvMarketer.setOnClickListener {
            mOnPicker(context.resources.getString(R.string.marketer))
        }
        mBinding.tvOperators.setOnClickListener {
            mOnPicker(context.resources.getString(R.string.operators))
        }
        mBinding.tvAdmin.setOnClickListener {
            mOnPicker(context.resources.getString(R.string.admin))
        }

        // Cancel calls no callback, so the caller cannot tell cancelling apart from closing
        // without a choice.
        mBinding.mTvCancel.setOnClickListener {
            dismiss()
        }
    }
}
