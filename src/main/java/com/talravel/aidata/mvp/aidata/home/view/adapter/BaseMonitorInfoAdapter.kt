/*
 * Binds platform monitoring rows into one item layout that holds two alternative containers:
 * mClSingle is used when the adapter's list has exactly one item, and mCl is used otherwise. In
 * either container, a non-null item with a non-zero monitorNumber shows a count and a label chosen
 * by platformName. A null item or a zero count shows the monitor-center link and arrow instead.
 * Both containers' visibility is set on every bind, so a rebound holder switches to the layout
 * that matches the current list size.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.common.widget.PriceTextView
import com.talravel.aidata.mvp.aidata.home.model.BaseMonitorInfoBean

class BaseMonitorInfoAdapter : BaseQuickAdapter<BaseMonitorInfoBean, BaseViewHolder>(R.layout.item_select_base_monitor_info)
{
    override fun convert(helper: BaseViewHolder, item: BaseMonitorInfoBean?) {
        // The whole list's size is checked on each bind, not the item, so going from one item to
        // two changes a row's layout only when that row is rebound, for example after the data set
        // is refreshed.
        if (data.size == 1) {
            helper.itemView.findViewById<ConstraintLayout>(R.id.mClSingle).visibility = View.VISIBLE
            helper.itemView.findViewById<ConstraintLayout>(R.id.mCl).visibility = View.GONE
            // A null item is treated the same as a zero monitorNumber and falls to the link
            // branch.
            if (item != null && item.monitorNumber != 0) {
                //有监控
                helper.itemView.findViewById<TextView>(R.id.mTvMonitorNumSingle).visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.mTvMonitorSignSingle).visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.mTvMonitorNumSingle).text = item.monitorNumber.toString()

                helper.itemView.findViewById<TextView>(R.id.mTvToMonitorCenterSingle).visibility = View.GONE
                helper.itemView.findViewById<IconFontTextView>(R.id.mIconNextSingle).visibility = View.GONE

                // Two platform names get their own labels, and any other name falls to the else
                // label.
                helper.itemView.findViewById<TextView>(R.id.mTvMonitorSignSingle).text = when(item.platformName){
                    "淘系店铺"-> "昨日上新"
                    "抖音达人"->"昨日带货"
                    else->"昨日发帖"
                }
            } else {
                helper.itemView.findViewById<TextView>(R.id.mTvMonitorNumSingle).visibility = View.GONE
                helper.itemView.findViewById<TextView>(R.id.mTvMonitorSignSingle).visibility = View.GONE

                helper.itemView.findViewById<TextView>(R.id.mTvToMonitorCenterSingle).visibility = View.VISIBLE
                helper.itemView.findViewById<IconFontTextView>(R.id.mIconNextSingle).visibility = View.VISIBLE
            }
            // A null item gives null text here, which the TextView shows as empty.
            helper.itemView.findViewById<TextView>(R.id.mTvPlatformNameSingle).text = item?.platformName
        }else{
            helper.itemView.findViewById<ConstraintLayout>(R.id.mClSingle).visibility = View.GONE
            helper.itemView.findViewById<ConstraintLayout>(R.id.mCl).visibility = View.VISIBLE
            // monitorNumber decides the branch here, as it does in the single layout, but the
            // number shown comes from a different field.
            if (item != null && item.monitorNumber != 0) {
                //有监控
                helper.itemView.findViewById<PriceTextView>(R.id.mTvMonitorNum).visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.mTvMonitorSign).visibility = View.VISIBLE
                // This shows blogNum, not monitorNumber: monitorNumber 3 with blogNum 12 shows
                // "12", while monitorNumber 0 hides the count whatever blogNum is.
                helper.itemView.findViewById<PriceTextView>(R.id.mTvMonitorNum).text = item.blogNum.toString()

                helper.itemView.findViewById<TextView>(R.id.mTvToMonitorCenter).visibility = View.GONE
                helper.itemView.findViewById<IconFontTextView>(R.id.mIconNext).visibility = View.GONE

                helper.itemView.findViewById<TextView>(R.id.mTvMonitorSign).text = when(item.platformName){
                    "淘系店铺"-> "昨日上新"
                    "抖音达人"->"昨日带货"
                    else->"昨日发帖"
                }
            } else {
                // The count and label are hidden and the link and arrow shown, the reverse of the
                // branch above, so a recycled holder never shows both.
                helper.itemView.findViewById<PriceTextView>(R.id.mTvMonitorNum).visibility = View.GONE
                helper.itemView.findViewById<TextView>(R.id.mTvMonitorSign).visibility = View.GONE

                helper.itemView.findViewById<TextView>(R.id.mTvToMonitorCenter).visibility = View.VISIBLE
                helper.itemView.findViewById<IconFontTextView>(R.id.mIconNext).visibility = View.VISIBLE
            }
            helper.itemView.findViewById<TextView>(R.id.mTvPlatformName).text = item?.platformName
        }
    }
}
