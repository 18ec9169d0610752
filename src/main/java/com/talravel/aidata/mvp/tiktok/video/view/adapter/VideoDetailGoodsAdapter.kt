/*
 * Binds each goods item into the shared single-list goods layout. It loads a rounded thumbnail and
 * fills in the title, a price with small currency and trailing digits, and the sales volume and
 * amount. It labels the source platform from the goods type code. The layout's rank, background
 * and shop-name views are turned off here, so they show no stale state.
 */
package com.talravel.aidata.mvp.tiktok.video.view.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemTiktokSingleListGoodsBinding
import com.talravel.aidata.mvp.aidata.monitor.model.OriginGoodsDataBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils

class VideoDetailGoodsAdapter :
    BaseQuickAdapter<OriginGoodsDataBean, BaseViewHolder>(R.layout.item_tiktok_single_list_goods) {

    override fun convert(helper: BaseViewHolder, item: OriginGoodsDataBean) {
        // Binding is created from the recycled item view on every convert call, so no binding is
        // cached per holder.
        val binding = ItemTiktokSingleListGoodsBinding.bind(helper.itemView)
        GlideUtil.loadRoundedImage(
            item.picUrl,
            binding.mIvHeader,
            AppUtils.dp2px(4f),
            placeholder = R.drawable.bg_corner_4_gray_f4_shape
        )
        binding.mTvName.text = item.goodsTitle
        val string = SpannableString("¥ ${NumberUtils.getPrice(item.goodsPrice)}")
        // Shrinks only the first character, the currency sign, to 75% size.
        string.setSpan(RelativeSizeSpan(0.75f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // Shrinks the last two characters. For example, if getPrice returns "12.50", the text "¥
        // 12.50" has 7 characters and indices 5–7 cover "50". If getPrice returns an empty string,
        // the span covers "¥ ", so indices never go negative.
        string.setSpan(
            RelativeSizeSpan(0.75f),
            string.length - 2,
            string.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.mTvPrice.text = string
        binding.mTvCollectNum.text =
            "抖音销量 ${NumberUtils.getNumber(item.saleVolume)}"
        binding.mTvSale.text = "抖音销售额 ${NumberUtils.getAmountNumber(item.saleAmount,"万")}"

        // Both rank badges are hidden with GONE, so they take no space in this list.
        binding.mTvNum.visibility = View.GONE
        binding.mTvNumMoreThanThree.visibility = View.GONE

        // INVISIBLE rather than GONE keeps the background's layout space while hiding it.
        binding.mIvBg.visibility = View.INVISIBLE



        // The mTvDate view is reused to show the platform. Codes "101" and "102" share one label,
        // and unknown codes leave it blank.
        binding.mTvDate.text = when (item.goodsType) {
            "100" -> "抖音"
            "101" -> "淘宝"
            "102" -> "淘宝"
            else -> ""
        }

        binding.mTvShopName.visibility = View.GONE

    }

}
