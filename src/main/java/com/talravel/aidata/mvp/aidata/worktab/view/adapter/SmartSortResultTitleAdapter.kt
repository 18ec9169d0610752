/*
 * Lists category titles and keeps one selected title as a plain string. setSelectName stores the
 * name, calls the constructor callback and rebinds, so only rows whose classifyName equals that
 * string are highlighted.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.worktab.model.WorkTabSmartSortBean

class SmartSortResultTitleAdapter(context: Context, function:(String) -> Unit )
    : BaseQuickAdapter<WorkTabSmartSortBean.ItemBean, BaseViewHolder>(R.layout.item_camera_result_category) {

    var mFunction: (String) -> Unit = function
    var mContext: Context = context

    /**
     * Starts empty, so until setSelectName is called only a row whose classifyName is exactly
     * empty would highlight.
     */
    private var selectName = ""

    override fun convert(helper: BaseViewHolder, item: WorkTabSmartSortBean.ItemBean) {
        bindView(helper, item)
    }

    @SuppressLint("SetTextI18n")
    private fun bindView(helper: BaseViewHolder, item: WorkTabSmartSortBean.ItemBean) {
        helper.itemView.findViewById<TextView>(R.id.mTvCategoryName).text = item.classifyName
        helper.itemView.findViewById<TextView>(R.id.mTvCategoryName).isSelected = item.classifyName == selectName
    }

    fun setSelectName(name:String){
        selectName = name
        // The callback fires on every call, even when the name has not changed.
        mFunction(name)
        notifyDataSetChanged()
    }

    fun getSelectName()  = selectName
}
