/*
 * Binds each live session that sold a product to a row. The row shows the cover, title, streamer
 * avatar and name, and start time, plus that session's sales volume, sales amount and price for
 * the product; the labels for these figures are set in code.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseLiveBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import kotlinx.android.synthetic.main.adapter_tiktok_host_live.view.*

class TiktokGoodsLiveAdapter : BaseQuickAdapter<TiktokBaseLiveBean, BaseViewHolder>(R.layout.adapter_tiktok_host_live) {

    override fun convert(helper: BaseViewHolder, item: TiktokBaseLiveBean) {
        // Both dp values are converted to pixels on every bind.
        GlideUtil.loadRoundedImage(
            item.coverUrl,
            helper.itemView.ivCover,
            AppUtils.dp2px(120F),
            AppUtils.dp2px(4F)
        )
        helper.itemView.tvTitle.text = item.liveTitle
        // A null streamer object passes a null avatar to the loader and leaves the author text
        // null.
        GlideUtil.loadBloggerCircle(
            item.streamerBus?.avatar,
            helper.itemView.ivAvatar

        )
        helper.itemView.tvAuthor.text = item.streamerBus?.userName
        helper.itemView.tvLiveDate.text = "开播 ${item.startTime}"
        helper.itemView.tvSaleVolumeLabel.text = "本场该商品销量"
        helper.itemView.tvSaleVolume.text = NumberUtils.getNumber(item.saleVolume)
        helper.itemView.tvSaleAmountLabel.text = "本场该商品销售额"
        helper.itemView.tvSaleAmount.text = NumberUtils.getAmountNumber(item.saleAmount)
        helper.itemView.tvSellGoodsLabel.text = "本场该商品价格"
        // Only the first price entry is shown. A null or empty list passes null to getPrice, and
        // the yuan sign is prepended in every case.
        helper.itemView.tvSellGoods.text = "¥" + NumberUtils.getPrice(item.goodsPriceInfo?.getOrNull(0)?.price)
    }
}
