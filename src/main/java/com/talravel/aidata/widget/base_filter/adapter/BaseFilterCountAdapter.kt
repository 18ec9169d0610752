/*
 * Renders preset count ranges as selectable rows, marked against the min and max last stored by
 * select. A blank min and max selects the "不限" or "全部" row. A range equal to a preset selects that
 * preset, and any other non-blank range selects "自定义".
 */
package com.talravel.aidata.widget.base_filter.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.widget.base_filter.EditCountTextWatcher
import com.talravel.aidata.widget.base_filter.bean.BaseFilterCountBean

class BaseFilterCountAdapter(
    layoutRes: Int,
    data: ArrayList<BaseFilterCountBean>?,
) : BaseQuickAdapter<BaseFilterCountBean, BaseViewHolder>(layoutRes, data) {
    var mMaxCountTextWatcher: EditCountTextWatcher? = null
    var mMinCountTextWatcher: EditCountTextWatcher? = null
    var mMinCount: String = ""
    var mMaxCount: String = ""
    override fun convert(helper: BaseViewHolder, item: BaseFilterCountBean) {
        // Example: min "10" and max "" with no preset holding that pair leaves every preset
        // unselected and marks only "自定义".
        helper.itemView.isSelected =
            if ((mMinCount.isBlank() && mMaxCount.isBlank()) && (item.title == "不限" || item.title == "全部")) {
                true
            } else {
                if (item.minCount != mMinCount || item.maxCount != mMaxCount) {
                    // "自定义" is selected only when the range matches no preset item
                    data.filter { it.minCount == mMinCount && it.maxCount == mMaxCount }.isEmpty() && ((mMaxCount.isNotBlank() || mMinCount.isNotBlank()) && item.title == "自定义" && (mMaxCount.isNotBlank() || mMinCount.isNotBlank()))
                } else {
                    true
                }
            }

        helper.setText(R.id.rvText, item.title)
    }

    /**
     * Null bounds become empty strings, so the blank checks in convert treat them as unbounded.
     */
    fun select(min: String?, max: String?) {
        mMaxCount = max ?: ""
        mMinCount = min ?: ""
        notifyDataSetChanged()
    }
}
