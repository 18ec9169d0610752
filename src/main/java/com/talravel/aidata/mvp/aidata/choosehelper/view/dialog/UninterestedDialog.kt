/*
 * Bottom sheet offering five reasons for not being interested. Each reason calls the callback with
 * its code and then dismisses, while cancel dismisses without calling it.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.view.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseBottomDialog

class UninterestedDialog(context: Context, onClick:(type:Int)->Unit) :
    BaseBottomDialog(context, R.layout.dialog_choose_today_uninterested) {
    var view: View? = null
    var mOnClick = onClick

    override fun initView(rootView: View) {
        // Codes follow the view order: 1 mTvNotGoods, 2 mTvNotCategory, 3 mTvNotStyle, 4
        // mTvNotShop, 5 mTvNotPrice. The callback runs before dismiss.
        rootView.findViewById<TextView>(R.id.mTvNotGoods).setOnClickListener {
            mOnClick.invoke(1)
            dismiss()
        }

        rootView.findViewById<TextView>(R.id.mTvNotCategory).setOnClickListener {
            mOnClick.invoke(2)
            dismiss()
        }
        rootView.findViewById<TextView>(R.id.mTvNotStyle).setOnClickListener {
            mOnClick.invoke(3)
            dismiss()
        }
        rootView.findViewById<TextView>(R.id.mTvNotShop).setOnClickListener {
            mOnClick.invoke(4)
            dismiss()
        }

        rootView.findViewById<TextView>(R.id.mTvNotPrice).setOnClickListener {
            mOnClick.invoke(5)
            dismiss()
        }

        rootView.findViewById<TextView>(R.id.mTvCancel).setOnClickListener {
            dismiss()
        }
    }
}
