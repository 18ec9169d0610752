/*
 * Bottom sheet with two action rows and a cancel row. Each action invokes its optional callback
 * and then dismisses, so a null callback just closes the sheet.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view.dialog

import android.content.Context
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogManagePicBinding

class MarkPicManageDialog(
    context: Context,
    onReCall: (() -> Unit)? = null,
    onReStart: (() -> Unit)? = null
) : BaseBottomDialog<DialogManagePicBinding>(context, R.layout.dialog_manage_pic, DialogManagePicBinding::inflate) {
    /**
     * Public vars, so callbacks can be assigned or replaced after construction.
     */
    var mOnReCall = onReCall
    var mOnReStart = onReStart

    override fun initView(rootView: View) {


        mBinding.mTvReCall.setOnClickListener {
            mOnReCall?.invoke()
            dismiss()
        }

        mBinding.mTvReStart.setOnClickListener {
            mOnReStart?.invoke()
            dismiss()
        }


        mBinding.mTvCancel.setOnClickListener {
            // Cancel closes the sheet without invoking either callback.
            dismiss()
        }
    }
}
