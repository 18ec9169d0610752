/*
 * Binds each FansAgeBean into a row that shows its item label with its share as a percentage, and
 * fills a CircleView with the bean's hex color.
 */
package com.talravel.aidata.mvp.tiktok.host.view.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.CircleView
import com.talravel.aidata.mvp.tiktok.host.model.FansAgeBean
import java.util.Formatter

class HostAgeRateAdapter : BaseQuickAdapter<FansAgeBean, BaseViewHolder>(R.layout.item_fans_age_rate) {
    override fun convert(helper: BaseViewHolder?, item: FansAgeBean?) {
        val mPosition = helper?.adapterPosition
        helper?.itemView?.findViewById<TextView>(R.id.mTvSign)?.let {
            // percentage is a fraction, so 0.1234 shows as "12.34%". A null bean or percentage
            // shows "0.00%".
            it.text =
                "${item?.item} ${Formatter().format("%.2f", (item?.percentage ?: 0.0) * 100).toString()}%"

        }

        helper?.itemView?.findViewById<CircleView>(R.id.mCvSign)?.let {
            // color is stored without the leading "#", and a null color falls back to white.
            it.setmBgColor(Color.parseColor("#" + (item?.color ?: "ffffff")))
        }
    }
}
