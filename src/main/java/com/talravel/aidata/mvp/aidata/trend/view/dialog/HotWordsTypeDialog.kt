/*
 * Shows a bottom dialog with three options that exclude each other, plus a cancel button. Tapping
 * an option marks only that option as selected, passes a numeric code and the option's on-screen
 * text to the callback given at construction, and then closes the dialog. The codes are 1, 2 and
 * 4, so callers must match on exactly these values.
 */
package com.talravel.aidata.mvp.aidata.trend.view.dialog

import android.content.Context
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogPickWordTypeBinding

class HotWordsTypeDialog(context: Context, onPicker: (Int, String) -> Unit): BaseBottomDialog<DialogPickWordTypeBinding>(context, R.layout.dialog_pick_word_type, DialogPickWordTypeBinding::inflate) {

    /**
     * Called once for each option tap, before the dialog is dismissed.
     */
    private var mOnPicker: (Int, String) -> Unit = onPicker

    override fun initView(rootView: View) {
        mBinding.mTvHot.setOnClickListener {
            mBinding.mTvHot.isSelected = true
            mBinding.mTvRise.isSelected = false
            mBinding.mTvNew.isSelected = false
            // The label is read from the view when the option is tapped, so it always matches
            // whatever text the layout shows.
            mOnPicker.invoke(1, mBinding.mTvHot.text.toString())
            dismiss()
        }
        mBinding.mTvRise.setOnClickListener {
            mBinding.mTvHot.isSelected = false
            mBinding.mTvRise.isSelected = true
            mBinding.mTvNew.isSelected = false
            mOnPicker.invoke(2, mBinding.mTvRise.text.toString())
            dismiss()
        }
        mBinding.mTvNew.setOnClickListener {
            mBinding.mTvHot.isSelected = false
            mBinding.mTvRise.isSelected = false
            mBinding.mTvNew.isSelected = true
            // This option reports 4, not 3.
            mOnPicker.invoke(4, mBinding.mTvNew.text.toString())
            dismiss()
        }
        // Cancel closes the dialog without calling the callback, so the caller keeps its previous
        // choice.
        mBinding.mTvCancel.setOnClickListener { dismiss() }

        // 默认选择热门
        mBinding.mTvHot.isSelected = true

    }

}
