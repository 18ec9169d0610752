/*
 * A bottom sheet whose edit button runs the caller's action and then closes the sheet.
 */
package com.talravel.aidata.mvp.aidata.home.view.dialog

import android.content.Context
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogBottomRecommendBinding

class RecommendInfoDialog(
    context: Context,
    private val mFunction: () -> Unit
) : BaseBottomDialog<DialogBottomRecommendBinding>(
    context,
    R.layout.dialog_bottom_recommend,
    DialogBottomRecommendBinding::inflate
) {
    override fun initView(rootView: View) {
        mBinding.mTvEdit.setOnClickListener {
            // The action runs before dismiss(), so it starts while the sheet is still showing.
            mFunction.invoke()
            dismiss()
        }
    }
}
