/*
 * Binds each video that sells a product to a row showing the rounded cover, title, the video's
 * sales volume and its like count.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import kotlinx.android.synthetic.main.adapter_tiktok_host_video.view.*

class TiktokGoodsVideoAdapter : BaseQuickAdapter<TiktokBaseVideoBean, BaseViewHolder>(R.layout.adapter_tiktok_host_video){

    override fun convert(helper: BaseViewHolder, item: TiktokBaseVideoBean) {
        // The two dp values are converted to pixels on every bind.
        GlideUtil.loadRoundedImage(
            item.coverUrl,
            helper.itemView.ivCover,
            AppUtils.dp2px(116F),
            AppUtils.dp2px(4F)
        )
        helper.itemView.mTvName.text = item.title
        helper.itemView.tvSaleVolume.text = NumberUtils.getNumber(item.videoSaleVolume)
        // Likes are formatted with two digits, while sales volume uses getNumber's default. A null
        // nested object passes null through.
        helper.itemView.tvLike.text = NumberUtils.getNumber(item.douYinDTO?.likeNum, digits = 2)
    }
}
