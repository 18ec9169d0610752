/*
 * Shows string titles as tabs. The title at mPosition is drawn bold in blue, and the rest are
 * drawn in normal dark text.
 */
package com.talravel.aidata.mvp.tiktok.host.view.adapter

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils

class HostTitleAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_host_detail_main_guide) {

    /**
     * This is the index of the highlighted title. Only convert applies the style, so the rows must
     * be rebound after it changes.
     */
    var mPosition = 0

    override fun convert(helper: BaseViewHolder, item: String) {
        // Both branches set the color and the typeface, so a recycled row loses any stale
        // highlight.
        if(mPosition == helper.adapterPosition){
            helper.itemView.findViewById<TextView>(R.id.mTvTitle).setTextColor(AppUtils.getColor(R.color.blue_2f54eb))
            helper.itemView.findViewById<TextView>(R.id.mTvTitle).typeface = Typeface.DEFAULT_BOLD
        }else{
            helper.itemView.findViewById<TextView>(R.id.mTvTitle).typeface = Typeface.DEFAULT
            helper.itemView.findViewById<TextView>(R.id.mTvTitle).setTextColor(AppUtils.getColor(R.color.black_21))
        }
        helper.itemView.findViewById<TextView>(R.id.mTvTitle).text = item
    }
}
