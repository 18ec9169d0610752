/*
 * Reuses the titled three-column expand row but hides the title area and the value text and
 * removes the list's top margin, so only the option grid shows.
 */
package com.talravel.filter_ease.core.adapter.helper

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.filter_ease.R
import com.talravel.filter_ease.core.adapter.FilterAdapter
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

/**
 * 无标题，三列展开(默认展开、收起)布局
 */
open class NoTitle3ColumnFilterItemHelper(context: Context, type: FilterLayoutType): Title3ColumnExpandFilterItemHelper(context, type) {

    override fun convert(hostAdapter: FilterAdapter, helper: BaseViewHolder, item: FilterEntity<*>) {
        val mRlContainer = helper.getView<View>(R.id.mClTitle)
        val mTvExpand = helper.getView<View>(R.id.mTvValue)
        val mRv = helper.getView<View>(R.id.mRv)

        // The parent binds first and the hiding comes after it. This means any visibility the
        // parent sets on these views is overridden on every bind.
        super.convert(hostAdapter, helper, item)

        mRlContainer.visibility = View.GONE
        mTvExpand.visibility = View.GONE

        (mRv.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 0
    }

}
