/*
 * Shows a list of label strings as chips. The label equal to the stored sub-title is drawn with a
 * blue background and bold blue text. Every other label gets a gray background and dark text. The
 * selection changes only through setSubTitle, which redraws every row.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter.monitor

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils
import kotlinx.android.synthetic.main.item_home_monitor_sub_type.view.*

class HomeMonitorSubTypeAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_monitor_sub_type) {

    private var mSubTitle = ""

    override fun convert(helper: BaseViewHolder, item: String) {
        val isSelect = mSubTitle == item
        helper.itemView.mTvSubTitle.text = item
        helper.itemView.mTvSubTitle.setBackgroundResource(if (isSelect) R.drawable.bg_corner_4_blue_2f_92_shape else R.drawable.bg_corner_4_gray_f4_shape)
        helper.itemView.mTvSubTitle.setTextColor(AppUtils.getResource().getColor(if (isSelect) R.color.blue_2f54eb else R.color.black_4d))
        helper.itemView.mTvSubTitle.paint.isFakeBoldText = isSelect
    }

    fun setSubTitle(subTitle: String) {
        // Returning early on an unchanged value avoids redrawing every row.
        if (mSubTitle == subTitle) return
        mSubTitle = subTitle
        notifyDataSetChanged()
    }
}
