/*
 * Bottom sheet with two actions, reported to the caller through mOnClick as 0 for the create row
 * and 1 for the upload row; either tap, or cancel, closes the sheet. initView keeps the root view
 * so that initVisivibility can hide the create row later.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog

import androidx.viewbinding.ViewBinding
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog

class InspirationAddDialog(context: Context,
                           var mOnClick: ((Int) -> Unit)) : BaseBottomDialog<ViewBinding>(context, R.layout.dialog_inspriation_add) {

    private lateinit var mRootView: View

    override fun initView(rootView: View) {
        mRootView = rootView
        rootView.findViewById<LinearLayout>(R.id.mLlCreate).setOnClickListener {
            mOnClick.invoke(0)
            dismiss()
        }
        rootView.findViewById<LinearLayout>(R.id.mLlUpload).setOnClickListener {
            mOnClick.invoke(1)
            dismiss()
        }
        rootView.findViewById<TextView>(R.id.mTvCancel).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Needs initView to have run first, since mRootView is lateinit and reading it earlier throws;
     * GONE also removes the row's space from the layout.
     */
    fun initVisivibility(isShowCreateSub: Boolean) {
        mRootView.findViewById<LinearLayout>(R.id.mLlCreate).visibility = if (isShowCreateSub) View.VISIBLE else View.GONE
    }
}
