/*
 * Bottom sheet with batch-manage and edit actions, passed to mOnClick as 0 and 1, each tap then
 * closing the sheet. initView stores the edit TextView in view so that initDialog can show or hide
 * it afterwards.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog

import androidx.viewbinding.ViewBinding
import android.content.Context
import android.view.View
import android.widget.TextView
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog

class InspirationManageDialog(context: Context,
                              var mOnClick: ((Int) -> Unit)) : BaseBottomDialog<ViewBinding>(context, R.layout.dialog_inspiration_manage) {
    var view: View? = null
    override fun initView(rootView: View) {
        rootView.findViewById<TextView>(R.id.mTvBatchManage).setOnClickListener {
            mOnClick.invoke(0)
            dismiss()
        }
        rootView.findViewById<TextView>(R.id.mTvEdit).setOnClickListener {
            mOnClick.invoke(1)
            dismiss()
        }
        rootView.findViewById<TextView>(R.id.mTvCancel).setOnClickListener {
            dismiss()
        }
        view = rootView.findViewById<TextView>(R.id.mTvEdit)
    }

    /**
     * Because view stays null until initView stores it, calling this earlier has no effect and the
     * edit row keeps its layout visibility.
     */
    fun initDialog(isCreater: Boolean) {
        if (isCreater) view?.visibility = View.VISIBLE else view?.visibility = View.GONE
    }
}
