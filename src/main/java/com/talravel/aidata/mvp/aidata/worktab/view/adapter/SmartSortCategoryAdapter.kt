/*
 * Shows each smart-sort category by its root classify name in an auto-fitting title view. The
 * layout comes from the caller, which must contain `mTvTitle`.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.AutoFitTextView
import com.talravel.aidata.mvp.aidata.worktab.model.WorkTabSmartSortBean

class SmartSortCategoryAdapter(layoutId: Int) :
    BaseQuickAdapter<WorkTabSmartSortBean.ItemBean, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder, item: WorkTabSmartSortBean.ItemBean) {
        bindView(helper, item)
    }

    private fun bindView(helper: BaseViewHolder, item: WorkTabSmartSortBean.ItemBean) {
        // A null name becomes "", so a recycled row is cleared instead of keeping an older title.
        helper.itemView.findViewById<AutoFitTextView>(R.id.mTvTitle).text = item.rootClassifyName ?: ""
    }
}
