/*
 * Shows each WhaleCategoryBean row's category name and colours it blue when the row's id equals
 * mSelectedId, and black otherwise.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhaleCategoryBean
import com.talravel.aidata.utils.AppUtils

class WhaleCategoryAdapter(
    var mSelectedId: String?
) : BaseQuickAdapter<WhaleCategoryBean, BaseViewHolder>(R.layout.item_category_select) {

    override fun convert(helper: BaseViewHolder, item: WhaleCategoryBean?) {
        helper.itemView.findViewById<TextView>(R.id.mTvCategoryName)
            .text = item?.categoryName
        // Kotlin equality means a null item and a null mSelectedId also count as selected.
        // Changing mSelectedId only shows once rows are bound again.
        if (mSelectedId == item?.id) {
            helper.itemView.findViewById<TextView>(R.id.mTvCategoryName)
                .setTextColor(AppUtils.getResource().getColor(R.color.blue_2f54eb))
        } else {
            helper.itemView.findViewById<TextView>(R.id.mTvCategoryName)
                .setTextColor(AppUtils.getResource().getColor(R.color.black_21))
        }

    }
}
