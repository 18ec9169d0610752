/*
 * Shows a bottom dialog where the user picks one type from a list of strings and reports the pick
 * through mOnPicker. initView wires the adapter, row clicks and the cancel button. initData then
 * fills the list and marks mSelectedType, so it must follow initView, or its safe calls do
 * nothing.
 */
package com.talravel.aidata.mvp.aidata.top.view.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.common.databinding.DialogTopGoodsBinding
import com.talravel.aidata.common.frame.adapter.TopTypeAdapter
import com.talravel.aidata.common.frame.base.BaseBottomDialog

class TopTypeDialog(
    context: Context,
    private var mSelectedType: String,
    private var mTypeList: ArrayList<String>,
    private val mOnPicker: ((select: String) -> Unit)
) : BaseBottomDialog<DialogTopGoodsBinding>(
    context, R.layout.dialog_top_goods,
    DialogTopGoodsBinding::inflate
) {

    private var mTopTypeAdapter: TopTypeAdapter? = null

    override fun initView(rootView: View) {
        mTopTypeAdapter = TopTypeAdapter()
        val rv = rootView.findViewById<RecyclerView>(R.id.mRvList)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = mTopTypeAdapter

        // Picking the type that is already selected only closes the dialog. A new type updates the
        // stored selection and the adapter mark and notifies mOnPicker; the dialog closes in both
        // cases.
        mTopTypeAdapter?.setOnItemClickListener { _, _, position ->
            val select = mTopTypeAdapter!!.data[position]
            if (select != mTopTypeAdapter?.getMSelectedType()) {
                mSelectedType = select
                mTopTypeAdapter?.initSelect(select)
                mOnPicker(select)
            }
            dismiss()
        }

        // The cancel view's id comes from the filter_ease module's resources.
        rootView.findViewById<TextView>(com.talravel.filter_ease.R.id.mTvCancel).setOnClickListener {
            dismiss()
        }
    }

    fun initData() {
        // The selection is marked before the list is set, so the new rows are bound with it.
        mTopTypeAdapter?.initSelect(mSelectedType)
        mTopTypeAdapter?.setNewData(mTypeList)
    }

    /**
     * Changes the selection without notifying mOnPicker; the next initData reuses the stored
     * value.
     */
    public fun setText(str: String) {
        this.mSelectedType = str
        mTopTypeAdapter?.initSelect(str)
    }

}
