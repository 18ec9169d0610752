/*
 * Adapter for a tab strip of string titles that tracks one selected position. convert styles the
 * selected row with dark bold text, a visible indicator and an icon, and the other rows with grey
 * text. Clicks, select and selectByTitle all update mSelectPos and redraw the whole list, and
 * getSelectItem reads the title at that position.
 */
package com.talravel.aidata.mvp.zxh.host.view.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.widget.changeVisibleState

class BrightSpotTabLayoutAdapter(layoutId: Int = R.layout.adapter_tab_layout) : BaseQuickAdapter<String, BaseViewHolder>(layoutId) {

    /**
     * Starts at 0, so the first tab shows as selected before any click. select does not check the
     * range.
     */
    private var mSelectPos = 0

    override fun convert(helper: BaseViewHolder, item: String) {
        val isSelected = helper.adapterPosition == mSelectPos
        helper?.setText(com.talravel.aidata.common.R.id.tvTitle, item)
        val textColorId = if (isSelected) Color.parseColor("#212121") else Color.parseColor("#858585")
        helper?.itemView?.findViewById<TextView>(R.id.tvTitle)?.paint?.isFakeBoldText = isSelected
        helper.setTextColor(com.talravel.aidata.common.R.id.tvTitle, textColorId)

        helper.itemView.findViewById<View>(R.id.mViewIndicator).changeVisibleState(isSelected)
        helper.itemView.findViewById<ImageView>(R.id.ivIcon).changeVisibleState(isSelected)

        // Only these two titles set a drawable, and for any other title the icon image is not set
        // here.
        if (item == "种草最多") {
            helper.itemView.findViewById<ImageView>(R.id.ivIcon).setImageResource(R.drawable.ic_zxh_hot_best)
        }else if (item == "效果最好") {
            helper.itemView.findViewById<ImageView>(R.id.ivIcon).setImageResource(R.drawable.ic_zxh_effect_best)
        }
    }

    override fun setOnItemClickListener(listener: BaseQuickAdapter.OnItemClickListener?) {
        // Wraps the given listener so the selection changes before the caller's listener runs.
        // Even a null listener still moves the selection on click.
        super.setOnItemClickListener { adapter, view, position ->
            select(position)
            listener?.onItemClick(adapter, view, position)
        }
    }

    fun select(position: Int) {
        mSelectPos = position
        // Rebinds every row because both the old and the new selected rows must restyle.
        notifyDataSetChanged()
    }

    fun selectByTitle(title: String){
        // Matches by string equality, and duplicate titles select the first match. An unknown
        // title leaves the selection unchanged.
        val indexOf = data.indexOf(title)
        if (indexOf != -1) {
            select(indexOf)
        }
    }

    fun getSelectItem() = getItem(mSelectPos)
}
