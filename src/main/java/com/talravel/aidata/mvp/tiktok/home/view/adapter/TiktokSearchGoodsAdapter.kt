/*
 * Binds each goods search result into a half-screen-width card with its cover, title, shop name,
 * price and two monthly-stats tags. The price is one SpannableString: the leading "¥" and the last
 * two characters are drawn smaller than the rest. A hint view appears only on the row at adapter
 * position 0, and only when isShowGuide is on, the layout has mTvGuide, and the stored "guide"
 * preference lacks the "guide_history_item," marker. isShowGuide is read on every bind, so a
 * change reaches only rows bound after it.
 */
package com.talravel.aidata.mvp.tiktok.home.view.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.databinding.ItemTiktokGoodsBinding
import com.talravel.aidata.mvp.tiktok.home.model.TiktokBaseGoodsBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils

class TiktokSearchGoodsAdapter : BaseQuickAdapter<TiktokBaseGoodsBean, BaseViewHolder>(R.layout.item_tiktok_goods) {

    /**
     * Read inside convert for every row; rows already on screen keep their guide visibility until
     * they are rebound.
     */
    var isShowGuide: Boolean = false

    override fun convert(helper: BaseViewHolder, item: TiktokBaseGoodsBean) {
        val binding = ItemTiktokGoodsBinding.bind(helper.itemView)

        val params = binding.mCl?.layoutParams
        // Cards sit two per row, with 15dp taken off the screen width before halving; for example,
        // a 1080px screen with dp2px(15f) giving 45 yields (1080 - 45) / 2 = 517px.
        params?.width = (AppUtils.getScreenWidth() - AppUtils.dp2px(15f)) / 2
        binding.mCl?.layoutParams = params

        GlideUtil.loadImage(item.picUrl, binding.mIvCover)
        // goodsTitle wins when non-null; otherwise title is used, and an empty string is used when
        // both are null.
        binding.mTvGoodsName.text = item.goodsTitle ?: (item.title ?: "")

        binding.mTvHostName.apply {
            text = item.shopName
            visibility = View.VISIBLE
        }

        mutableListOf<TextView>(binding.mTvTagOne, binding.mTvTagTwo).apply {
            forEach { it.visibility = View.VISIBLE }
            val spanPrice = SpannableString("¥ ${NumberUtils.getPrice(item.goodsPrice)}")
            // Span 0..1 covers only the "¥" sign, scaled to about 86% of the text size.
            spanPrice.setSpan(
                RelativeSizeSpan(0.857142857f),
                0,
                1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // The "¥ " prefix makes the length at least 2, so the start index is never negative;
            // for "¥ 12.50" (length 7) the span covers 5..7, which is "50".
            spanPrice.setSpan(
                RelativeSizeSpan(0.785714286f),
                spanPrice.length - 2,
                spanPrice.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            binding.mTvPrice.text = spanPrice
            get(0).text = "月浏览 ${NumberUtils.getNumber(item.douyinGoods?.windowViewNum30day)}"
            get(1).text = "月销量 ${NumberUtils.getNumber(item.douyinGoods?.windowSaleVolume30day)}"
        }

        // When the flag is off, the guide is hidden.
        if (isShowGuide && binding.mTvGuide != null) {
            // Only the first bound position can show the hint; every other row hides it
            // explicitly, so recycled views never carry it over.
            if (helper.adapterPosition == 0) {
                // Delegated read of the "guide" preference, defaulting to "" when unset; the
                // marker is matched by substring, including the trailing comma.
                val guide by SpUserInfoUtils("guide", "")
                if (!guide.contains("guide_history_item,")) {
                    binding.mTvGuide.visibility = View.VISIBLE
                } else {
                    binding.mTvGuide.visibility = View.GONE
                }
            } else {
                binding.mTvGuide.visibility = View.GONE
            }
        } else {
            binding.mTvGuide?.visibility = View.GONE
        }
    }

    /**
     * Equivalent to assigning isShowGuide directly; call notifyDataSetChanged or similar for
     * visible rows to reflect it.
     */
    fun setIsShowGuide(isShow: Boolean) {
        this.isShowGuide = isShow
    }

}
