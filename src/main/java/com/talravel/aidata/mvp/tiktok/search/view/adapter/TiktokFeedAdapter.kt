/*
 * Renders a feed of recent videos. Each row shows the cover, title, streamer avatar and name,
 * publish time, and like and comment counts. The Fragment passed in is kept and handed to
 * GlideUtil for every image load.
 */
package com.talravel.aidata.mvp.tiktok.search.view.adapter

import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemTiktokFeedBinding
import com.talravel.aidata.mvp.tiktok.host.model.HostInfoBean
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils

class TiktokFeedAdapter(fragment: Fragment) : BaseQuickAdapter<HostInfoBean.LatestVideoInfoBean, BaseViewHolder>(R.layout.item_tiktok_feed) {
    private var mFragment: Fragment = fragment
    /**
     * The item may be null, so every field is read through ?. with an empty-string fallback for
     * text and image URLs.
     */
    override fun convert(helper: BaseViewHolder, item: HostInfoBean.LatestVideoInfoBean?) {
        val binding = ItemTiktokFeedBinding.bind(helper.itemView)
        GlideUtil.loadImage(mFragment, item?.coverUrl ?: "", binding.mIvVideo)
        binding.mTvVideoName.text = item?.title ?: ""
        GlideUtil.loadUserCircle(mFragment, item?.streamerAvatar ?: "", binding.mIvVideoHost)
        binding.mTvVideoHostName.text = item?.streamerName ?: ""
        // The publish time is formatted by DateUtils.formatToYMDHM and followed by 发布; a missing
        // time is passed in as an empty string.
        binding.mTvVideoTime.text = DateUtils.formatToYMDHM(item?.publishTime ?: "") + "发布"
        // The counts come from the nested douYinDTO and are null when it is absent; they reach
        // NumberUtils.getNumber with no fallback.
        binding.mTvTagOne.text = "点赞数 ${NumberUtils.getNumber(item?.douYinDTO?.likeNum)}"
        binding.mTvTagTwo.text = "评论数 ${NumberUtils.getNumber(item?.douYinDTO?.commentNum)}"

    }
}
