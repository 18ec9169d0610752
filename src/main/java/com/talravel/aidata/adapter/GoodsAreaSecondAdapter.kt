package com.talravel.aidata.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

class GoodsAreaSecondAdapter (layoutRes: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutRes){

    var mSelectName = ""

    override fun convert(helper: BaseViewHolder?, item: String) {
        if (helper == null) return
        helper.itemView.isSelected = mSelectName == item
        helper.setText(R.id.mTvTitle, item)
    }

    /**
     * Matching is by text, so every row equal to name is highlighted.
     */
    fun selectPosition(name: String){
        mSelectName = name
        notifyDataSetChanged()
    }


    /**
     * Clears the selection so the new list starts with nothing highlighted.
     */
    fun newData(list:List<String>){
        mSelectName = ""
        setNewData(list)
    }

}
