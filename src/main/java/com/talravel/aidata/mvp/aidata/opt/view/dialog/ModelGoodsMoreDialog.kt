/*
 * Bottom sheet built on BaseBottomDialog; initView wires the edit and delete rows to the caller's
 * callbacks and the cancel row to dismiss.
 */
package com.talravel.aidata.mvp.aidata.opt.view.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseBottomDialog

class ModelGoodsMoreDialog(
    context: Context,
    var mOnEdit: () -> Unit,
    var mOnDelete: () -> Unit
) : BaseBottomDialog(context, R.layout.dialog_model_goods_more) {
    /**
     * Edit and delete do not dismiss the sheet; the callbacks, which are read when clicked and may
     * be reassigned, must close it.
     */
    override fun initView(rootView: View) {
        rootView.findViewById<TextView>(R.id.tvEdit).setOnClickListener {
            mOnEdit()
        }
        rootView.findViewById<TextView>(R.id.tvDelete).setOnClickListener {
            mOnDelete()
        }
        rootView.findViewById<TextView>(R.id.mTvCancel).setOnClickListener {
            dismiss()
        }
    }
}
