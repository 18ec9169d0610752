/*
 * Binds one search-result row for an inspiration group: rounded thumbnail, update date, item
 * count, title and two flags. The thumbnail falls back from the group's own cover to the first
 * blog's image, then to an empty placeholder. Row views are recycled, so every branch sets
 * visibility and background explicitly to keep a previous item's state from showing.
 */
package com.talravel.aidata.mvp.goodidea.search.view.adapter

import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.databinding.ItemSearchInspirationBinding
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationDetailBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil

class SearchInspirationAdapter : BaseQuickAdapter<InspirationDetailBean, BaseViewHolder>(R.layout.item_search_inspiration) {
    override fun convert(helper: BaseViewHolder, item: InspirationDetailBean) {
        val binding = ItemSearchInspirationBinding.bind(helper.itemView)
        // Each branch resets mIvEmpty and the background; skipping either would leave the previous
        // row's look on a recycled view.
        when {
            !item.coverImgUrl.isNullOrBlank() -> {
                GlideUtil.loadRoundedImage(item.coverImgUrl, binding.mIvHeader, radius = AppUtils.dp2px(4f))
                binding.mIvEmpty.isVisible = false
                binding.mIvHeader.setBackgroundResource(R.drawable.bg_translate_color)
            }
            !item.lastBlogList?.getOrNull(0)?.mainUrl.isNullOrBlank() -> {
                GlideUtil.loadRoundedImage(item.lastBlogList?.getOrNull(0)?.mainUrl, binding.mIvHeader, placeholder = R.drawable.bg_corner_4_gray_f4_shape
                    , radius = AppUtils.dp2px(4f))
                binding.mIvEmpty.isVisible = false
                binding.mIvHeader.setBackgroundResource(R.drawable.bg_translate_color)
            }
            else -> {
                // Clearing cancels any pending load so an older image cannot land in this row.
                Glide.with(binding.mIvHeader).clear(binding.mIvHeader)
                binding.mIvEmpty.isVisible = true
                binding.mIvHeader.setBackgroundResource(R.drawable.bg_corner_4_gray_shape)
            }
        }

        binding.mTvUpdateTime.text = DateUtils.formatToYMDHM(item.updatedAt, "yyyy-MM-dd")
        binding.mTvCount.isVisible = true
        // A null blogNum shows as "0款".
        binding.mTvCount.text = "${item.blogNum ?: "0"}款"
        binding.mTvTitle.text = item.name.toString()
        // A null parentId counts as 0, so the sub flag shows; only negative ids hide it.
        if ((item.parentId ?: 0) < 0) {
            binding.mTvSubFlag.isVisible = false
        } else {
            binding.mTvSubFlag.isVisible = true
        }
        val userId by SpUserInfoUtils("userId", 0)
        //团队协作
        if ((item.cooperation ?: 0) > 0 && (item.userId == null || item.userId != userId.toString())) {
            // Shown only when cooperation is positive and the row's userId, compared as text,
            // differs from the stored userId (default 0); a null userId counts as someone else's.
            binding.mTvTeamSign.isVisible = true
        } else {
            binding.mTvTeamSign.isVisible = false
        }
    }
}
