/*
 * Binds view-range filter options into a selectable list. The caller passes the chosen minimum and
 * maximum to select, which stores them and redraws every row. convert then marks the row whose
 * bounds match both.
 */
package com.talravel.aidata.mvp.tiktok.search.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.tiktok.search.model.ViewBean

class GoodsViewAdapter(layoutResId: Int, data: List<ViewBean?>?) :
    BaseQuickAdapter<ViewBean, BaseViewHolder>(layoutResId, data) {
    /**
     * Stays null until select is first called, so at first only the 不限/全部 entries are shown as
     * selected.
     */
    private var mMaxView: String? = null
    private var mMinView: String? = null
    override fun convert(helper: BaseViewHolder, item: ViewBean) {
        // With no range selected, the "unlimited"/"all" entry is the selected one
        helper.itemView.isSelected = if (mMinView.isNullOrBlank() && mMaxView.isNullOrBlank() && (item.title.equals("不限") || item.title.equals(
                "全部"))
        ) {
            true
        } else {
            (item.minView == mMinView && item.maxView == mMaxView)
        }
        helper.setText(R.id.mTvName, item.title)
    }

    fun select(minView: String?, maxView: String?) {
        mMinView = minView
        mMaxView = maxView
        notifyDataSetChanged()
    }
}
