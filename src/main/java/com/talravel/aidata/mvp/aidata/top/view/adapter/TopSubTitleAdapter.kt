/*
 * Highlights one title in a list of plain strings, matching by text rather than position.
 * changeSelectedTitle stores the chosen title and rebinds every row so that convert repaints each
 * background.
 */
package com.talravel.aidata.mvp.aidata.top.view.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

class TopSubTitleAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_taobao_top_sub_title) {

    /**
     * Empty means nothing has been chosen: convert then highlights position 0, yet
     * getSelectedTitle still returns "". If titles repeat, every equal item is highlighted.
     */
    private var mSelectedTitle = ""

    override fun convert(helper: BaseViewHolder?, item: String?) {
        helper?.itemView?.findViewById<TextView>(R.id.mTvSubTitle)?.text = item
        // With no title chosen yet, the first item is shown as selected
        val isSelected = (mSelectedTitle == "" && helper?.adapterPosition == 0) || (item == mSelectedTitle)

        helper?.itemView?.findViewById<TextView>(R.id.mTvSubTitle)?.setBackgroundResource(if (isSelected) R.drawable.bg_taobao_top_sub_title_selected_shape else R.drawable.bg_taobao_top_sub_title_unselected_shape)
        helper?.itemView?.findViewById<TextView>(R.id.mTvSubTitle)?.invalidate()
    }

    fun changeSelectedTitle(title: String){
        if (mSelectedTitle == title){
            return
        }

        mSelectedTitle = title
        notifyDataSetChanged()
    }

    fun getSelectedTitle() = mSelectedTitle
}
