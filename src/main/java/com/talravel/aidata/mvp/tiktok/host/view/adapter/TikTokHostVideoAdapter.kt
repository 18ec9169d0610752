/*
 * Binds TiktokBaseVideoBean items to the adapter_tiktok_host_video row, showing each video's
 * rounded cover, title, sale volume and like count.
 */
package com.talravel.aidata.mvp.tiktok.host.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.AdapterTiktokHostVideoBinding
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils

class TikTokHostVideoAdapter :
    BaseQuickAdapter<TiktokBaseVideoBean, BaseViewHolder>(R.layout.adapter_tiktok_host_video) {
    override fun convert(helper: BaseViewHolder, item: TiktokBaseVideoBean) {
        // The binding is rebuilt from the recycled itemView on every convert call instead of being
        // cached on the holder.
        val binding = AdapterTiktokHostVideoBinding.bind(helper.itemView)
        GlideUtil.loadRoundedImage(item.coverUrl, binding.ivCover, radius = AppUtils.dp2px(4F))
        binding.mTvName.text = item.title
        binding.tvSaleVolume.text = NumberUtils.getNumber(item.videoSaleVolume)
        // When douYinDTO is null, the safe call hands null to NumberUtils.getNumber.
        binding.tvLike.text = NumberUtils.getNumber(item.douYinDTO?.likeNum)
    }
}
