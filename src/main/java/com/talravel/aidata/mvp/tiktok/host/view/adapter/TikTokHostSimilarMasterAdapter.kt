/*
 * Binds each similar-streamer row with an avatar, the streamer name, a fan count followed by 粉丝,
 * and a verification badge. Enterprise status is checked first: a streamer flagged both enterprise
 * and verified gets only the blue badge.
 */
package com.talravel.aidata.mvp.tiktok.host.view.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.AdapterTiktokHostSimilarMasterBinding
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostSimilarBean
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils

class TikTokHostSimilarMasterAdapter : BaseQuickAdapter<TikTokHostSimilarBean, BaseViewHolder>(
    R.layout.adapter_tiktok_host_similar_master
) {

    override fun convert(helper: BaseViewHolder, item: TikTokHostSimilarBean) {
        val binding = AdapterTiktokHostSimilarMasterBinding.bind(helper.itemView)
        GlideUtil.loadUserCircle(mContext, item.avatar, binding.ivAvatar)
        //主播名称
        binding.tvHostName.text = item.streamerName
        //粉丝数
        binding.tvHostFans.text = NumberUtils.getNumber(item.fansNum) + "粉丝"

        // If douyinStreamerDO is null, both comparisons with "1" fail, and the badge is hidden.
        if (item.douyinStreamerDO?.enterprise == "1") {
            //企业认证：蓝V
            binding.ivUserAuth.visibility = View.VISIBLE
            Glide.with(mContext).load(R.drawable.icon_host_rank_v_blue).into(binding.ivUserAuth)
        } else {
            if (item.douyinStreamerDO?.isVerified == "1") {
                //个人认证：黄V
                Glide.with(mContext).load(R.drawable.icon_host_rank_v_yellow)
                    .into(binding.ivUserAuth)
                binding.ivUserAuth.visibility = View.VISIBLE
            } else {
                // Visibility is set in every branch so that a recycled row never keeps the
                // previous streamer's badge.
                binding.ivUserAuth.visibility = View.GONE
            }

        }
    }

}
