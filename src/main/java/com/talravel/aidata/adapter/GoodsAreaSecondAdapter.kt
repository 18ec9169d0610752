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
     * Index of the highlighted row, -1 when none is highlighted.
     */
    val mSelectPosition: Int
        get() = data.indexOf(mSelectName)

    /**
     * Index form of the selection: highlights the row at position; an index outside the list
     * clears the selection.
     */
    fun selectPosition(position: Int) {
        selectPosition(data.getOrNull(position) ?: "")
    }


    /**
     * Clears the selection so the new list starts with nothing highlighted.
     */
    fun newData(list:List<String>){
        mSelectName = ""
        setNewData(list)
    }

}
