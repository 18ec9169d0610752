/*
 * Shows plain text options and keeps the chosen titles in mTitleList, in single or multi-choice
 * mode set by mIsSupportMuti. An empty list makes "不限" the highlighted row. setAll replaces the
 * selection in one step, while select applies one click. Both redraw every row.
 */
package com.talravel.aidata.widget.base_filter.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

class BaseTextAdapter(layoutRes: Int, data: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutRes, data) {
    private var mLayoutRes: Int = layoutRes
    var mIsSupportMuti = false
    var mTitleList = arrayListOf<String>()
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.itemView.isSelected = ((mTitleList.contains(item)) || (mTitleList.size == 0 && item == "不限"))
        helper.setText(R.id.rvText, item)
        if (mLayoutRes == R.layout.item_goods_choose_line_text) {
            helper.setVisible(R.id.ivNew, false)
        }
    }

    fun setAll(list: ArrayList<String>) {
        mTitleList.clear()
        mTitleList.addAll(list)
        notifyDataSetChanged()
    }

    fun setAll(title: String) {
        mTitleList.clear()
        mTitleList.add(title)
        notifyDataSetChanged()
    }

    /**
     * Null, empty or "不限" clears the selection. In single mode, choosing the current title clears
     * it and choosing another replaces it, e.g. [A] then B gives [B]. In multi mode titles toggle,
     * e.g. [A] then B gives [A, B].
     */
    fun select(title: String?) {
        if (title == "不限") {
            mTitleList.clear()
        } else {
            if (title.isNullOrEmpty()) {
                mTitleList.clear()
            } else {
                if (mTitleList.contains(title)) {
                    if (mIsSupportMuti) {
                        mTitleList.remove(title)
                    } else {
                        mTitleList.clear()
                    }
                } else {
                    if (!mIsSupportMuti) {
                        mTitleList.clear()
                    }
                    mTitleList.add(title)
                }
            }
        }
        notifyDataSetChanged()
    }
}
