/*
 * Renders a row of string tabs where exactly one position is highlighted. The highlighted tab gets
 * bold text, the select colour, a visible indicator and, when enabled, the right icon. A click
 * first moves the selection and then forwards to the caller's listener. Each selection change
 * redraws the whole list.
 */
package com.talravel.aidata.mvp.zxh.brand.view.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.widget.changeVisibleState

class TabLayoutAdapter(
    layoutId: Int = R.layout.adapter_tab_layout,
    val showRightIcon: Boolean = false,
    private val rightIconRes: Int = -1,
    private val normalTextColor: Int = Color.parseColor("#4D4D4D"),
    private var selectTextColor: Int = Color.parseColor("#212121")
) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutId) {

    /**
     * Starts at 0, so the first tab is highlighted before any click; the value is not
     * range-checked.
     */
    private var mSelectPos: Int = 0

    override fun convert(helper: BaseViewHolder, item: String?) {
        val isSelect = helper.adapterPosition == mSelectPos
        helper.setText(com.talravel.aidata.common.R.id.tvTitle, item)
        val textColor = if (isSelect) selectTextColor else normalTextColor
        helper.itemView.findViewById<TextView>(R.id.tvTitle).paint.isFakeBoldText = isSelect
        helper.setTextColor(com.talravel.aidata.common.R.id.tvTitle, textColor)
        helper.itemView.findViewById<View>(R.id.mViewIndicator).changeVisibleState(isSelect)
        helper.itemView.findViewById<ImageView>(R.id.ivIcon)
            .changeVisibleState(showRightIcon && isSelect)
        // -1 means no icon resource was given, so the layout's own image stays.
        if (rightIconRes != -1) {
            helper.itemView.findViewById<ImageView>(R.id.ivIcon).setImageResource(rightIconRes)
        }
    }

    override fun setOnItemClickListener(listener: OnItemClickListener?) {
        // The caller's listener is wrapped, so the selection updates even when the passed listener
        // is null.
        super.setOnItemClickListener { adapter, view, position ->
            select(position)
            listener?.onItemClick(adapter, view, position)
        }
    }

    fun select(position: Int) {
        mSelectPos = position
        notifyDataSetChanged()
    }

    fun selectByTitle(title: String) {
        // Only the first equal title counts; an unknown title leaves the selection unchanged.
        val pos = data.indexOf(title)
        if (pos != -1) {
            select(pos)
        }
    }

    fun getSelectItem(): String? {
        // Can be null when the stored position has no item, for example after the data is emptied.
        return getItem(mSelectPos)
    }

}
