/*
 * Binds ZxhLibTabItem rows to tab cells and keeps one tab chosen. A click passes through the
 * wrapped listener, which calls select before the caller's listener runs. select updates the
 * items' isSelected flags and redraws every row, and convert then copies each flag onto the tab
 * text.
 */
package com.talravel.aidata.mvp.zxh.note.view.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.template.resetSelectState
import com.talravel.aidata.common.utils.template.singleSelect
import com.talravel.aidata.widget.changeVisibleState

/**
 * 知小红-笔记库TabLayout适配器
 */
class ZxhLibTabLayoutAdapter<T> :
    BaseQuickAdapter<ZxhLibTabItem<T>, BaseViewHolder>(R.layout.adapter_prefecture_tab) {
    override fun convert(helper: BaseViewHolder, item: ZxhLibTabItem<T>) {
        changeVisibleState(helper.itemView.findViewById(R.id.tvIdentify), item.isShowIdentify)
        helper.itemView.findViewById<TextView>(R.id.tvContent).text = item.title
        helper.itemView.findViewById<TextView>(R.id.tvContent).isSelected = item.isSelected
    }

    override fun setOnItemClickListener(listener: OnItemClickListener?) {
        // Selection runs before the caller's listener, so that listener already sees the new
        // state, and a null listener still selects.
        super.setOnItemClickListener { adapter, view, position ->
            select(position)
            listener?.onItemClick(adapter, view, position)
        }
    }

    /**
     * Positions outside data.indices, such as -1 or any index on an empty list, are ignored with
     * no redraw.
     */
    fun select(position: Int) {
        if (position in data.indices) {
            resetSelectState(data)
            singleSelect(data, position)
            notifyDataSetChanged()
        }
    }
}
