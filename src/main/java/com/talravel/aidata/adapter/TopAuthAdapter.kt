/*
 * Lists text labels and marks the row whose text equals mTitle as selected. select stores a new
 * title, turning null into an empty string, and redraws all rows so the old highlight clears.
 */
package com.talravel.aidata.adapter

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

class TopAuthAdapter(activity: Activity, resId: Int, data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(resId, data) {

    var mTitle = "不限"

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.itemView.isSelected = mTitle == item
        helper.setText(R.id.tvAuthName, item)
    }

    fun select(title: String?){
        mTitle = title?:""
        notifyDataSetChanged()
    }

}
