/*
 * Shows one title and value pair per cell, formatting the value as an amount when isPrice is set
 * and as a plain number otherwise, then passing it through the sign-aware spannable. An optional
 * callback, given through setFunction, shows the next icon and makes the mLlClick area tappable;
 * without a callback the icon is hidden. setFunction does not refresh the list, so cells that are
 * already bound change their icon only when they are bound again.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.common.widget.SaleNumberTextView
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorHostOverviewSubBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NumberUtils

class MonitorHostCoopSubAdapter : BaseQuickAdapter<MonitorHostOverviewSubBean, BaseViewHolder>(R.layout.item_monitor_tiktok_host_coop_sub) {

    /**
     * While this is null, convert attaches no click handler to mLlClick.
     */
    private var mFunction: (() -> Unit)? = null

    fun setFunction(function: () -> Unit) {
        mFunction = function
    }

    override fun convert(helper: BaseViewHolder, item: MonitorHostOverviewSubBean) {
        helper.itemView.findViewById<TextView>(R.id.mTvTitle).text = item.title
        helper.itemView.findViewById<SaleNumberTextView>(R.id.mTvValue).text =
            AppUtils.changeNumberSignSpannableString(if (item.isPrice) NumberUtils.getAmountNumber(item.value)
            else NumberUtils.getNumber(item.value))

        // Both branches set the icon visibility, so a recycled cell does not keep the state from
        // its previous item.
        if (mFunction != null) {
            helper.itemView.findViewById<IconFontTextView>(R.id.mIconNext).visibility = View.VISIBLE
            helper.itemView.findViewById<LinearLayout>(R.id.mLlClick).setOnClickListener {
                // The field is read at click time, so a later setFunction call changes what an
                // already-bound cell does when tapped.
                mFunction?.invoke()
            }
        } else {
            helper.itemView.findViewById<IconFontTextView>(R.id.mIconNext).visibility = View.GONE
        }
    }
}
