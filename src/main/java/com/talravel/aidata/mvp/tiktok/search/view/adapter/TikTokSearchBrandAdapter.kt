/*
 * Fills each brand row with its name, its on-sale product count and yesterday's sales volume and
 * sales amount. Each number is formatted by NumberUtils and then styled by AppUtils. A flag set
 * through setIsNeedHideShadow swaps the row backgrounds and forces a full redraw.
 */
package com.talravel.aidata.mvp.tiktok.search.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemTiktokSearchBrandBinding
import com.talravel.aidata.mvp.tiktok.search.model.TiktokBaseBrandBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NumberUtils

class TikTokSearchBrandAdapter : BaseQuickAdapter<TiktokBaseBrandBean, BaseViewHolder>(R.layout.item_tiktok_search_brand) {

    private var mIsNeedHideShadow = false

    /**
     * Calls notifyDataSetChanged so rows already on screen are bound again with the new flag.
     */
    fun setIsNeedHideShadow(isNeedHideShadow: Boolean) {
        this.mIsNeedHideShadow = isNeedHideShadow
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: TiktokBaseBrandBean) {
        // The binding is rebuilt from the item view on every bind rather than kept in the holder.
        val binding = ItemTiktokSearchBrandBinding.bind(helper.itemView)
        // This block only sets the flat backgrounds; when the flag is false it sets no background
        // at all.
        if (mIsNeedHideShadow) {
            binding.mLl.setBackgroundResource(R.drawable.bg_translate_color)
            binding.mCl.setBackgroundResource(R.drawable.bg_white_corner_4_line_gray_f0_1_shape)
        }
        binding.mTvBrandName.text = item.brand
        binding.mTvSaleGoodsInfo.text = "在售商品数 ${NumberUtils.getNumber(item.onSaleNum)}"

        // A missing sales figure falls back to "0" before formatting, so the formatter never
        // receives null here.
        binding.mTvSale.text = AppUtils.changeNumberSignSpannableString(
            NumberUtils.getNumber(item.salesVolume ?: "0")
        )
        binding.mTvSaleTitle.text = "昨日销量"

        // Amounts go through getAmountNumber rather than getNumber, then get the same spannable
        // styling.
        binding.mTvSaleAmount.text = AppUtils.changeNumberSignSpannableString(
            NumberUtils.getAmountNumber(item.salesAmount ?: "0")
        )
        binding.mTvSaleAmountTitle.text = "昨日销售额"
    }

}
