/*
 * Declares an untitled two-column row helper that uses filter_item_no_title_2_columns and whose
 * convert binds nothing. The class is open, so a subclass can supply the binding.
 */
package com.talravel.filter_ease.core.adapter.helper

import android.content.Context
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.filter_ease.R
import com.talravel.filter_ease.core.adapter.FilterAdapter
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

/**
 * 不带标题，2列子类
 */
open class NoTitle2ColumnFilterItemHelper(context: Context, type: FilterLayoutType): BaseFilterItemHelper(context, type) {

    override fun getItemLayoutId() = R.layout.filter_item_no_title_2_columns

    override fun convert(hostAdapter: FilterAdapter, helper: BaseViewHolder, item: FilterEntity<*>) {
    }

}
