/*
 * Binds one ranked region row. It shows the 1-based rank with the region name, the share as a
 * two-decimal percentage, and a bar whose width is proportional to the share, which is treated as
 * a fraction from 0 to 1.
 */
package com.talravel.aidata.mvp.tiktok.live.view.adapter

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.tiktok.live.model.ProvinceCityPct
import com.talravel.aidata.utils.AppUtils

import java.util.Formatter

class LiveAreaDistributedAdapter : BaseQuickAdapter<ProvinceCityPct,BaseViewHolder>(R.layout.item_host_fans_region_rate) {
    override fun convert(helper: BaseViewHolder?, item: ProvinceCityPct?) {
        val number = (helper?.adapterPosition ?: 0) + 1
        helper?.itemView?.findViewById<TextView>(R.id.mTvName)?.text = "$number.${item?.item ?: ""}"
        // The fraction is scaled to percent, so a pct of 0.1234 shows as "12.34%". A null pct
        // shows "0.00%".
        helper?.itemView?.findViewById<TextView>(R.id.mTvRate)?.text = "${Formatter().format("%.2f",(item?.pct ?: 0.0)*100)}%"
        // The widest possible bar is the screen width minus 169dp. For example, a 1080px screen at
        // 3x density gives 1080 − 507 = 573px, and a pct of 0.25 gives a bar of 143px.
        val maxWidth = (AppUtils.getScreenWidth() - AppUtils.dp2px(169F)).toDouble()
        val params = helper?.itemView?.findViewById<View>(R.id.mViewRate)?.layoutParams as ConstraintLayout.LayoutParams
        params.width = (maxWidth * (item?.pct?: 0.0)).toInt()
    }
}
