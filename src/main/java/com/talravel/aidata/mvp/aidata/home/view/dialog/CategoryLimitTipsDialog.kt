/*
 * Centered tips dialog that inserts the category name into a string resource. Tapping mTvCancel
 * runs the onConfirm callback and then closes the dialog, while tapping tvConfirm only closes it.
 */
package com.talravel.aidata.mvp.aidata.home.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseDialogV2
import com.talravel.aidata.databinding.DialogCategoryLimitBinding
import com.talravel.aidata.utils.AppUtils

class CategoryLimitTipsDialog(s: String, context: Context, onConfirm: () -> Unit) :
    BaseDialogV2<DialogCategoryLimitBinding>(context, R.layout.dialog_category_limit, DialogCategoryLimitBinding::inflate) {

    var mOnConfirm: () -> Unit = onConfirm

    var mCategory: String = s

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.tvConfirm.setOnClickListener { dismiss() }
        mBinding.mTvCancel.setOnClickListener {
            mOnConfirm.invoke()
            dismiss()
        }
        // category_limit_tips is used as a format string, and mCategory fills its placeholder.
        mBinding.mTvTips.text = String.format(AppUtils.getString(R.string.category_limit_tips), mCategory)
    }

    override fun initView(rootView: View) {
        // The width is the screen width minus 100dp and the height a fixed 230dp. If the root has
        // no layout params, no size is set. The window's default background is replaced with
        // transparent.
        rootView.layoutParams?.width = AppUtils.screenWidth - AppUtils.dp2px(100f)
        rootView.layoutParams?.height = AppUtils.dp2px(230f)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
