/*
 * Binds a spacer row whose height comes from a PaddingFilterEntity's paddingWithDp, passed through
 * context.dp2px.
 */
package com.talravel.filter_ease.core.adapter.helper

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.common.utils.dp2px
import com.talravel.filter_ease.R
import com.talravel.filter_ease.core.adapter.FilterAdapter
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType
import com.talravel.filter_ease.core.model.PaddingFilterEntity

/**
 * 定义筛选项布局间距
 */
class PaddingFilterItemHelper(context: Context, type: FilterLayoutType): BaseFilterItemHelper(context, type) {

    override fun getItemLayoutId(): Int = R.layout.filter_item_padding

    override fun convert(hostAdapter: FilterAdapter, helper: BaseViewHolder, item: FilterEntity<*>) {
        // The height is set on every bind because views are recycled. Any entity that is not a
        // PaddingFilterEntity collapses the spacer to zero height instead of keeping an earlier
        // item's size.
        helper.getView<View>(R.id.space).layoutParams.height = if(item is PaddingFilterEntity) {
            context.dp2px(item.paddingWithDp.toFloat())
        } else {
            0
        }
    }

}
