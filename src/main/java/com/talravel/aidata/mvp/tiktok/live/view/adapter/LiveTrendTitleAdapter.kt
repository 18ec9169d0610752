/*
 * Shows title strings in item_trend_title rows, drawing the selected one dark and fake-bold and
 * the others gray. The selection is held as title text in mSelect, and setSelect replaces it and
 * rebinds every row.
 */
package com.talravel.aidata.mvp.tiktok.live.view.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

class LiveTrendTitleAdapter : BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_trend_title){
    private var mSelect:String = ""
    override fun convert(helper: BaseViewHolder, item: String?) {
        // With no selection yet, the first row is drawn as selected, though getSelect still
        // returns the empty string.
        if (item == mSelect || (mSelect == "" && helper.adapterPosition == 0)){
           helper.itemView.findViewById<TextView>(R.id.tvTitle).setTextColor( mContext.resources.getColor(R.color.black_21))
            helper.itemView.findViewById<TextView>(R.id.tvTitle).paint.isFakeBoldText = true
        }else{
            helper.itemView.findViewById<TextView>(R.id.tvTitle).paint.isFakeBoldText = false
            helper.itemView.findViewById<TextView>(R.id.tvTitle).setTextColor( mContext.resources.getColor(R.color.gray_85))
        }

        helper.itemView.findViewById<TextView>(R.id.tvTitle).text = item
    }

    /**获取当前选中的title*/
    fun getSelect() = mSelect

    /**设置要选中的title*/
    fun setSelect(title:String) {
        // Skips the full rebind when the title is unchanged.
        if (title == mSelect) return
        mSelect = title
        notifyDataSetChanged()
    }
}
