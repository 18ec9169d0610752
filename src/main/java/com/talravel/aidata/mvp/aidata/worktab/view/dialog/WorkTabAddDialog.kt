/*
 * Bottom dialog offering three actions, each reporting a code to the callback and then dismissing.
 * The codes are 2 for upload, 0 for create inspiration and 1 for create goods.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseBottomDialog

class WorkTabAddDialog(context: Context, layout: Int) : BaseBottomDialog(context, layout) {

    override fun initView(rootView: View) {
    }

    /**
     * Must be called after the dialog's views exist, on an instance built with the function
     * constructor. Otherwise mFunction is unset when a button is clicked. Only true shows the
     * goods option, and null or false hide it.
     */
    fun initDialog(isShowCreateGoods : Boolean?= true) {
        findViewById<TextView>(R.id.mTvUpload).setOnClickListener {
            mFunction.invoke(2)
            dismiss()
        }
        findViewById<TextView>(R.id.mTvCreateInspiration).setOnClickListener {
            mFunction.invoke(0)
            dismiss()
        }
        if (isShowCreateGoods == true) {
            findViewById<TextView>(R.id.mTvCreateGoods).visibility = View.VISIBLE
            findViewById<TextView>(R.id.mTvCreateGoods).setOnClickListener {
                mFunction.invoke(1)
                dismiss()
            }
        } else {
            findViewById<TextView>(R.id.mTvCreateGoods).visibility = View.GONE
        }
    }

    /**
     * Assigned only by the secondary constructor.
     */
    lateinit var mFunction: (Int) -> Unit

    constructor(context: Context, layout: Int, function: (Int) -> Unit) : this(context, layout) {
        this.mFunction = function
    }
}
