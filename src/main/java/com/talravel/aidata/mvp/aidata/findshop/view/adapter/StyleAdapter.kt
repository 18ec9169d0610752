/*
 * Lists string options with one highlighted selection held in mSelect; select updates it and
 * redraws every row.
 */
package com.talravel.aidata.mvp.aidata.findshop.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

class StyleAdapter(layoutRes: Int, data: List<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutRes, data) {

    var mSelect: String? = ""

    override fun convert(helper: BaseViewHolder, item: String) {
        // While the selection is empty, the items "不限" and "全部" show as selected by default.
        helper.itemView.isSelected =
            mSelect == item || (item == "不限" && mSelect == "") || (item == "全部" && mSelect == "")

        helper.setText(R.id.mTv, item)
    }


    fun select(type: String?){
        // Reselecting the same value returns early and skips a full refresh.
        if(mSelect == type) return
        mSelect = type
        notifyDataSetChanged()
    }
}
