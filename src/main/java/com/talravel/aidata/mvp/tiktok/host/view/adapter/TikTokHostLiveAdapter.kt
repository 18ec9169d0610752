/*
 * Binds each TiktokBaseLiveBean to one row of the live-session list. The cover, title, start time
 * and sales figures come from the item, while the avatar and name come from the adapter's shared
 * fields. Those fields are the same for every row, so they must be set before rows are bound, or
 * the list refreshed, for them to appear.
 */
package com.talravel.aidata.mvp.tiktok.host.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.AdapterTiktokHostLiveBinding
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseLiveBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils

class TikTokHostLiveAdapter :
    BaseQuickAdapter<TiktokBaseLiveBean, BaseViewHolder>(R.layout.adapter_tiktok_host_live) {

    /**
     * These are shared by all rows and stay empty until the caller sets them.
     */
    var mHostName: String = ""
    var mHostAvatar: String = ""

    override fun convert(helper: BaseViewHolder, item: TiktokBaseLiveBean) {

        val binding = AdapterTiktokHostLiveBinding.bind(helper.itemView)

        //封面
        GlideUtil.loadRoundedImage(
            item.coverUrl,
            binding.ivCover,
            radius = AppUtils.dp2px(4f),
            placeholder = R.drawable.bg_corner_4_gray_f5_shape
        )

        //标题
        binding.tvTitle.text = item.liveTitle

        //开播日期
        binding.tvLiveDate.text = "开播 " + DateUtils.formatToYMDHM(item.startTime)

        //头像
        GlideUtil.loadUserCircle(mContext, mHostAvatar, binding.ivAvatar)

        //昵称
        binding.tvAuthor.text = mHostName

        //直播销售件数
        binding.tvSaleVolume.text = NumberUtils.getNumber(item.saleVolume)

        //直播销售额
        binding.tvSaleAmount.text = NumberUtils.getAmountNumber(item.saleAmount)

        //直播售卖商品数
        binding.tvSellGoods.text = NumberUtils.getNumber(item.onShelfGoodsNum)

    }
}
