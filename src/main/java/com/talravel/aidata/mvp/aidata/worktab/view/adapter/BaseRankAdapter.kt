/*
 * Displays a list of strings in which one row at a time is marked as selected by drawing its text
 * in the theme color; every other row gets a fixed black color. The selection is a single index,
 * `mSelectedPosition`. Callers change it through `setPosition`, the `position` property or
 * `select(name)`, and each change redraws every row.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.adapter

import android.util.Log
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.base.ZhiYiThemeStrategy
import com.talravel.aidata.common.frame.base.BaseThemeStrategy
import com.talravel.aidata.utils.AppUtils

open class BaseRankAdapter(layout: Int = R.layout.item_inspiration_rank) : BaseQuickAdapter<String, BaseViewHolder>(layout) {

    /**
     * Starts at 0, so the first row shows as selected before any call. The value is not checked
     * against the data size, so an out-of-range index leaves no row highlighted.
     */
    var mSelectedPosition = 0

    /**
     * Supplies the highlight color on each bind. Replacing it affects only rows bound after the
     * change.
     */
    var mThemeStrategy: BaseThemeStrategy = ZhiYiThemeStrategy

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.getView<TextView>(R.id.mTvContent).apply {
            // Both branches set a color because row views are recycled. A row that was once
            // highlighted must be reset explicitly.
            if (helper.adapterPosition == mSelectedPosition) {
                setTextColor(mThemeStrategy.getThemeColor())
            } else {
                setTextColor(AppUtils.getResource().getColor(R.color.black_21))
            }
            text = item
        }
    }

    fun setPosition(position: Int) {
        Log.d("setPosition", "$mSelectedPosition/$position")
        mSelectedPosition = position
        // Redraws all rows so that both the old and the new selected row are rebound.
        notifyDataSetChanged()
    }

    /**
     * The selected position as a property; setting it goes through setPosition.
     */
    var position: Int
        /**
         * The accessors are renamed for the JVM because the default setter name would clash with
         * the `setPosition(Int)` function above.
         */
        @JvmName("selectedPositionValue") get() = mSelectedPosition
        @JvmName("selectedPositionAssign") set(value) = setPosition(value)

    open fun select(name: String) {
        // `indexOf` returns the first matching string, so with duplicate names the earliest one
        // wins. An unknown name leaves the selection unchanged.
        val indexOf = data.indexOf(name)
        if (indexOf != -1) {
            setPosition(indexOf)
        }
    }
}
