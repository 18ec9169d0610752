/*
 * Base adapter for a row of tabs in which one position is marked as selected. convert styles each
 * row by comparing its position with the stored selection. select changes that position and
 * redraws every row. The wrapped click listener calls select before the caller's own listener
 * runs.
 */
package com.talravel.aidata.widget.tab

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.changeVisibleState

abstract class BaseTabLayoutAdapter<T>
    constructor(layoutId: Int = R.layout.adapter_tab_layout, val showRightIcon: Boolean = false,
                private val rightIconRes: Int = -1,
                private val normalTextColor: Int = AppUtils.getColor(R.color.black_21),
                private var selectTextColor: Int = AppUtils.getColor(R.color.black_21),
                val showIndicator: Boolean = true)
    : BaseQuickAdapter<T, BaseViewHolder>(layoutId) {

    /**
     * The selected position starts at 0, so the first item shows as selected until select is
     * called.
     */
    private var mSelectPos: Int = 0

    override fun convert(helper: BaseViewHolder, item: T) {
        val title = helper.getView<TextView>(com.talravel.aidata.common.R.id.tvTitle)
        val indicator = helper.getView<View>(R.id.indicator)
        val rightIcon = helper.getView<ImageView>(R.id.rightIcon)
        val adapterPosition = helper.adapterPosition
        val select = adapterPosition == mSelectPos
        helper.setText(com.talravel.aidata.common.R.id.tvTitle, getTabTitle(item))
        // Both colours default to the same value, so by default only the bold text and the
        // indicator mark the selected tab.
        val textColor = if (select) selectTextColor else normalTextColor
        title.paint.isFakeBoldText = select
        helper.setTextColor(com.talravel.aidata.common.R.id.tvTitle, textColor)
        indicator?.changeVisibleState(select && showIndicator)
        rightIcon.changeVisibleState(showRightIcon && select)
        // A value of -1 means no image is set here, which leaves whatever the layout already
        // supplies.
        if (rightIconRes != -1) {
            rightIcon.setImageResource(rightIconRes)
        }
    }

    abstract fun getTabTitle(item: T): CharSequence

    override fun setOnItemClickListener(listener: OnItemClickListener?) {
        // The caller's listener is wrapped so the selection is updated first, and getSelectItem
        // already returns the clicked item inside it.
        super.setOnItemClickListener { adapter, view, position ->
            select(position)
            listener?.onItemClick(adapter, view, position)
        }
    }

    fun select(position: Int) {
        mSelectPos = position
        // A full refresh is needed because both the previously selected row and the newly selected
        // row must be restyled.
        notifyDataSetChanged()

    }

    fun getSelectItem(): T {
        return getItem(mSelectPos)
    }
}
