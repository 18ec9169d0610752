/*
 * Shows a list of string tags and marks as selected every row whose text equals mSelectTitle;
 * selectItem sets that title from a position and redraws all rows.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

class TiktokSubTitleAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tiktok_sub_title_tag) {

    var mSelectTitle: String = ""

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.mSubTagTv, item)
        val mTitleTv = helper.getView<TextView>(R.id.mSubTagTv)
        mTitleTv.isSelected = item == mSelectTitle
    }

    fun selectItem(position: Int) {
        // A position past the end falls back to the first item, so position 5 with 3 items selects
        // item 0.
        mSelectTitle = if (data.size > position) {
            getItem(position) ?: ""
        } else {
            getItem(0) ?: ""
        }
        notifyDataSetChanged()
    }
}
