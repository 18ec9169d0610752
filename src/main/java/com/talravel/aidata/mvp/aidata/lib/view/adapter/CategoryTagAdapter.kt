/*
 * Lists string tags and highlights the one whose text equals the selected tag. Before any tag is
 * chosen, the row at position 0 is shown as selected, yet getSelectedTag still returns the empty
 * string.
 */
package com.talravel.aidata.mvp.aidata.lib.view.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

class CategoryTagAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_category_tag) {

    private var mSelectedTagId = ""

    override fun convert(helper: BaseViewHolder, item: String) {
        val mTvTitle = helper.getView<TextView>(R.id.mTvTag)
        mTvTitle.isSelected = (item == mSelectedTagId) || (mSelectedTagId == "" && helper.position == 0)
        mTvTitle.text = item
    }

    fun selectTag(tag: String) {
        // The list is only redrawn when the selection actually changes.
        if (tag != mSelectedTagId) {
            mSelectedTagId = tag
            notifyDataSetChanged()
        }
    }

    fun getSelectedTag() = mSelectedTagId
}
