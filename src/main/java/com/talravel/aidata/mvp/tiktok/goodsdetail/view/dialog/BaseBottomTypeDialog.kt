package com.talravel.aidata.mvp.tiktok.goodsdetail.view.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.adapter.TopTypeAdapter
import com.talravel.aidata.common.frame.base.BaseBottomDialog

class BaseBottomTypeDialog(context: Context, selectedType: String, typeList: ArrayList<String>,
                           onPicker: (String) -> Unit) : BaseBottomDialog(context, R.layout.dialog_top_goods) {


    private var mTopTypeAdapter: TopTypeAdapter? = null
    private var mRvList: RecyclerView? = null
    private var mOnPicker: (String) -> Unit = onPicker
    private var mSelectedType: String = selectedType
    private var mTypeList: ArrayList<String> = typeList

    override fun initView(rootView: View) {
        mTopTypeAdapter = TopTypeAdapter()
        mRvList = rootView.findViewById(R.id.mRvGoods)
        mRvList?.layoutManager = LinearLayoutManager(context)
        mRvList?.adapter = mTopTypeAdapter
        mTopTypeAdapter?.setOnItemClickListener { _, _, position ->
            val selectedType = mTopTypeAdapter!!.data[position] as String

            // Tapping the type that is already selected only closes the dialog. The callback fires
            // only when the choice changes.
            if (selectedType != mTopTypeAdapter?.mSelectedType) {
                mSelectedType = selectedType
                mTopTypeAdapter?.initSelect(selectedType)
                mOnPicker(selectedType)
            }
            // The dialog closes on every tap, whether or not the choice changed.
            dismiss()
        }
        rootView.findViewById<View>(com.talravel.filter_ease.R.id.mTvCancel).setOnClickListener { dismiss() }
    }


    /**
     * Call this only after initView, which creates the adapter. Before that, these safe calls do
     * nothing. The selection is set before the new rows are bound.
     */
    fun initData() {
        mTopTypeAdapter?.initSelect(mSelectedType)
        mTopTypeAdapter?.setNewData(mTypeList)
    }

}
