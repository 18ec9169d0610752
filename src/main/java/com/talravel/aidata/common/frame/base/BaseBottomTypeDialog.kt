package com.talravel.aidata.common.frame.base

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.common.R
import com.talravel.aidata.common.databinding.DialogTopGoodsBinding
import com.talravel.aidata.common.frame.adapter.TopTypeAdapter

/**
 * A bottom sheet listing types to pick one from; the current one is marked. onPicker fires only
 * when the pick differs from the current type; every tap closes the sheet.
 */
class BaseBottomTypeDialog(
    context: Context,
    selectedType: String,
    typeList: ArrayList<String>,
    onPicker: (String) -> Unit
) : BaseBottomDialog<DialogTopGoodsBinding>(context, R.layout.dialog_top_goods, DialogTopGoodsBinding::inflate) {

    private lateinit var mTopTypeAdapter: TopTypeAdapter
    private var mOnPicker: (String) -> Unit = onPicker
    private var mSelectedType: String = selectedType
    private var mTypeList: ArrayList<String> = typeList

    override fun initView(rootView: View) {
        mTopTypeAdapter = TopTypeAdapter()
        mBinding.mRvList.layoutManager = LinearLayoutManager(context)
        mBinding.mRvList.adapter = mTopTypeAdapter
        mTopTypeAdapter.setOnItemClickListener { _, _, position ->
            val selectedType = mTopTypeAdapter.data[position]
            if (selectedType != mTopTypeAdapter.getMSelectedType()) {
                mSelectedType = selectedType
                mTopTypeAdapter.initSelect(selectedType)
                mOnPicker(selectedType)
            }
            dismiss()
        }
        mBinding.mTvCancel.setOnClickListener { dismiss() }
    }

    /**
     * Fills the list with the types, the current one marked.
     */
    fun initData() {
        mTopTypeAdapter.initSelect(mSelectedType)
        mTopTypeAdapter.setNewData(mTypeList)
    }

    /**
     * Changes the marked type without calling onPicker.
     */
    fun setSelectedType(selectedType: String) {
        mSelectedType = selectedType
        mTopTypeAdapter.initSelect(selectedType)
    }
}
