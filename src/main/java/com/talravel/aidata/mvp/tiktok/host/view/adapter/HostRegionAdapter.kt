/*
 * Lists fan cities as numbered rows, each with its share as a percentage and a bar whose width is
 * proportional to that share.
 */
package com.talravel.aidata.mvp.tiktok.host.view.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemHostFansRegionRateBinding
import com.talravel.aidata.mvp.tiktok.host.model.FansCityBean
import com.talravel.aidata.utils.AppUtils
import java.util.Formatter

class HostRegionAdapter : BaseQuickAdapter<FansCityBean, BaseViewHolder>(R.layout.item_host_fans_region_rate) {

    override fun convert(helper: BaseViewHolder, item: FansCityBean) {
        ItemHostFansRegionRateBinding.bind(helper.itemView).apply {
            // The rank comes from the adapter position plus one, so the first row reads "1.". A
            // null name shows as nothing after the dot.
            mTvName.text = "${helper.adapterPosition + 1}.${item.item ?: ""}"
            // The share is a fraction, so 0.1234 gives "12.34%". A null share counts as 0.
            mTvRate.text = "${Formatter().format("%.2f", (item.percentage ?: 0.0) * 100)}%"
            // For example, a 1080 px screen less 169dp (507 px at density 3) leaves 573 px, and a
            // 0.25 share gives a 143 px bar.
            val width = ((AppUtils.getScreenWidth() - AppUtils.dp2px(169.0F)) * (item.percentage ?: 0.0)).toInt()
            val params = mViewRate.layoutParams as ConstraintLayout.LayoutParams
            params.width = width
        }
    }

}
