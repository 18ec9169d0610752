/*
 * Shows a bottom dialog with three options that exclude each other, plus a cancel button. Tapping
 * an option marks only that option as selected, passes a fixed string to the callback and then
 * closes the dialog. The reported strings are written in this code, not read from the views, so
 * changing the layout's labels does not change what callers receive.
 */
package com.talravel.aidata.mvp.aidata.trend.view.dialog

import android.content.Context
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogPickPopularWordTypeBinding

class PopularWordsTypeDialog(context: Context, onPicker: (String) -> Unit): BaseBottomDialog<DialogPickPopularWordTypeBinding>(context, R.layout.dialog_pick_popular_word_type, DialogPickPopularWordTypeBinding::inflate) {

    /**
     * This is public and mutable, so a caller can replace it after construction; each tap calls
     * whatever callback is stored at that moment.
     */
    var mOnPicker: (String) -> Unit = onPicker

    override fun initView(rootView: View) {
        mBinding.mTvHot.setOnClickListener {
            mBinding.mTvHot.isSelected = true
            mBinding.mTvRise.isSelected = false
            mBinding.mTvNew.isSelected = false
            // A literal value is sent instead of mTvHot's text.
            mOnPicker.invoke("新品预热")
            dismiss()
        }
        mBinding.mTvRise.setOnClickListener {
            mBinding.mTvHot.isSelected = false
            mBinding.mTvRise.isSelected = true
            mBinding.mTvNew.isSelected = false
            mOnPicker.invoke("全款预售")
            dismiss()
        }
        mBinding.mTvNew.setOnClickListener {
            mBinding.mTvHot.isSelected = false
            mBinding.mTvRise.isSelected = false
            mBinding.mTvNew.isSelected = true
            mOnPicker.invoke("定金预售")
            dismiss()
        }
        // Cancel closes the dialog without calling the callback.
        mBinding.mTvCancel.setOnClickListener { dismiss() }

        // 默认选择新品预热
        mBinding.mTvHot.isSelected = true

    }

}
