/*
 * Shows a row of title labels with one marked as selected through selected state, fake bold text
 * and an indicator view; until a title is chosen, the first position is marked.
 */
package com.talravel.aidata.mvp.zxh.host.view.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

class ZxhHostDetailOverviewTitleAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_zxh_host_detail_overview_title) {

    /**选中标题*/
    private var mSelectedTitle = ""

    override fun convert(helper: BaseViewHolder, item: String) {
        // While mSelectedTitle is "", only position 0 is selected. If titles repeat, every row
        // matching the chosen one is marked.
        val isSelected = mSelectedTitle == item || (mSelectedTitle == "" && helper.adapterPosition == 0)
        helper.itemView.findViewById<TextView>(R.id.tvTitle).text = item
        helper.itemView.findViewById<TextView>(R.id.tvTitle).isSelected = isSelected
        helper.itemView.findViewById<TextView>(R.id.tvTitle).paint.isFakeBoldText = isSelected
        helper.itemView.findViewById<View>(R.id.viewSelected).visibility = if (isSelected) View.VISIBLE else View.GONE
    }

    /**
     * 改变选中项
     */
    fun setSelectTitle(title: String) {
        // An unchanged title returns early. Otherwise every row is rebound, because the previously
        // selected position is not kept.
        if (title == mSelectedTitle) {
            return
        }
        mSelectedTitle = title
        notifyDataSetChanged()
    }

}
