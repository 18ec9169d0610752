/*
 * Binds one child chip per item with a fixed text size of 12 and marks the chip selected when its
 * display name is in the list passed to the constructor. That list is the parent adapter's own
 * selection list, held by reference rather than copied, so the highlights follow the parent's
 * edits once it rebinds.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.AutoFitTextView
import com.talravel.aidata.mvp.aidata.worktab.model.WorkTabSmartSortBean

class SmartSortResultExpandItemAdapter(name:ArrayList<String>) : BaseQuickAdapter<WorkTabSmartSortBean.ItemBean, BaseViewHolder>( R.layout.item_top_filter) {


    private var mSelectName: ArrayList<String> = arrayListOf()


    init {
        mSelectName = name
    }


    override fun convert(helper: BaseViewHolder, item: WorkTabSmartSortBean.ItemBean) {
        bindView(helper, item)
    }

    @SuppressLint("SetTextI18n")
    private fun bindView(helper: BaseViewHolder, item: WorkTabSmartSortBean.ItemBean) {

        // The display name is classifyName unless that is null or empty, in which case
        // rootClassifyName is used, and it may itself be null.
        val name = if(item.classifyName?:"" == "") item.rootClassifyName else item.classifyName
        helper.itemView.findViewById<AutoFitTextView>(R.id.mTvCategoryName).setTextSize(12f)
        helper.itemView.findViewById<AutoFitTextView>(R.id.mTvCategoryName).text = name
        helper.itemView.findViewById<AutoFitTextView>(R.id.mTvCategoryName).isSelected = mSelectName.contains(name)
    }

}
