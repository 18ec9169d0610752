/*
 * Shows a confirm-or-cancel delete prompt whose title and detail text the caller may replace.
 * initView sizes the root view and clears the window background, and onCreate wires both buttons.
 * show() writes any supplied text after the base show has run. Confirm calls mOnConfirm and then
 * closes the dialog; cancel only closes it.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseDialogV2
import com.talravel.aidata.databinding.DialogInspirationDeleteBinding
import com.talravel.aidata.utils.AppUtils

class InspirationDeleteDialog(
    context: Context,
    private val mTitle: String? = null,
    private val mDesc: String? = null,
    var mOnConfirm: () -> Unit
) : BaseDialogV2<DialogInspirationDeleteBinding>(context, R.layout.dialog_inspiration_delete, DialogInspirationDeleteBinding::inflate) {
    override fun initView(rootView: View) {
        rootView.layoutParams?.width = AppUtils.getScreenWidth() - AppUtils.dp2px(40f)
        rootView.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A transparent window background leaves only the layout's own background visible, without
        // the platform dialog frame.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.tvConfirm.setOnClickListener {
            mOnConfirm()
            dismiss()
        }
        mBinding.mTvCancel.setOnClickListener {
            this.dismiss()
        }
    }

    override fun show() {
        super.show()
        // A null title or description keeps the layout's text, and any supplied text is written
        // again on every show.
        if (mTitle!=null) mBinding.mTvTitle.text = mTitle
        if (mDesc!=null) mBinding.mTvDetail.text = mDesc
    }

}
