/*
 * Binds tab titles to item_tab rows, coloring and bolding the row at mSelectPos. Each title gets
 * interval padding on both sides, except that the first row has 20dp on its left and the last row
 * has 20dp on its right.
 */
package com.talravel.aidata.mvp.tiktok.live.view.adapter

import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils

class TabAdapter(data: MutableList<String>, var interval: Int = AppUtils.dp2px(12f)) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tab, data) {
        /**
         * Setting this field alone does not rebind rows; the adapter must be notified separately.
         */
        var mSelectPos: Int = 0
    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.setText(R.id.tv_title, item)
        val textColor = if (helper.adapterPosition == mSelectPos) Color.parseColor("#FF2F54EB")
        else Color.parseColor("#FF212121")
        helper.itemView.findViewById<TextView>(R.id.tv_title).paint.isFakeBoldText = helper.adapterPosition == mSelectPos
        helper.setTextColor(R.id.tv_title, textColor)

        // The when takes the first matching branch, so with a single tab only the position-0
        // padding is applied.
        when (helper.adapterPosition) {
            0 -> {
                helper.itemView.findViewById<TextView>(R.id.tv_title)
                    .setPadding(AppUtils.dp2px(20f), 0, interval, 0)
            }
            data.size - 1 -> {
                helper.itemView.findViewById<TextView>(R.id.tv_title)
                    .setPadding(interval, 0, AppUtils.dp2px(20f), 0)
            }
            else -> {
                helper.itemView.findViewById<TextView>(R.id.tv_title)
                    ?.setPadding(interval, 0, interval, 0)
            }
        }


    }
}
