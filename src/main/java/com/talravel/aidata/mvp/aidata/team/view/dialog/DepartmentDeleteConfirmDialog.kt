/*
 * A centered confirmation dialog: tapping delete runs the callback passed to the constructor and
 * then closes, while cancel only closes. initTitle writes the heading and, when given, the detail
 * text straight into mBinding, so it relies on the binding being ready. initView sets the root
 * width from the screen width.
 */
package com.talravel.aidata.mvp.aidata.team.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseDialogV2
import com.talravel.aidata.databinding.DialogDeleteDepartmentBinding
import com.talravel.aidata.utils.AppUtils

class DepartmentDeleteConfirmDialog(
    context: Context,
    private var mOnConfirm: () -> Unit
) : BaseDialogV2<DialogDeleteDepartmentBinding>(
    context,
    R.layout.dialog_delete_department,
    DialogDeleteDepartmentBinding::inflate
) {
    private var mTvTitle: TextView? = null
    private var mTvDetail: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback runs before dismiss, so the caller's delete action fires even though the
        // dialog closes at once.
        mBinding.mTvDelete.setOnClickListener {
            mOnConfirm.invoke()
            dismiss()
        }
        mTvTitle = mBinding.mTvDeleteTitle
        mTvDetail = mBinding.mTvDeleteDetail

        mBinding.mTvCancel.setOnClickListener {
            dismiss()
        }
    }

    fun initTitle(title: String, detail: String?) {
        mBinding.mTvDeleteTitle.text = title
        // A null detail leaves the detail view with the text it already shows.
        detail?.let {
            mBinding.mTvDeleteDetail.text = detail
        }
    }

    override fun initView(rootView: View) {
        // The width is the screen width minus 60dp converted to pixels. If layoutParams is null,
        // neither size is set.
        rootView.layoutParams?.width = (AppUtils.getScreenWidth() - AppUtils.dp2px(60f))
        rootView.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A transparent window background means only the layout's own drawing shows.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
