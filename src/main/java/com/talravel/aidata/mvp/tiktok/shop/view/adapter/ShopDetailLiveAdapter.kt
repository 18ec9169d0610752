/*
 * Fills one row of a shop's live-session list from a TiktokBaseLiveBean. Each row shows a rounded
 * cover, the host's name and avatar taken from streamerBus, the live title and the start time. It
 * also shows three figures: sales volume, goods on shelf and sales amount. Each figure falls back
 * to "0" when absent, is formatted by NumberUtils, and is then styled by
 * changeNumberSignSpannableString with a 0.85f argument.
 */
package com.talravel.aidata.mvp.tiktok.shop.view.adapter

import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemShopDetailLiveBinding
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseLiveBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils

/**
 * 小店详情直播适配器
 */
class ShopDetailLiveAdapter(fragment: Fragment) : BaseQuickAdapter<TiktokBaseLiveBean, BaseViewHolder>(R.layout.item_shop_detail_live) {
    private var mFragment = fragment

    override fun convert(helper: BaseViewHolder, item: TiktokBaseLiveBean?) {
        val binding = ItemShopDetailLiveBinding.bind(helper.itemView)
        // The 4dp corner radius is converted to pixels, so the rounding scales with screen
        // density.
        GlideUtil.loadRoundedImage(mFragment, item?.coverUrl, binding.mIvLive, AppUtils.dp2px(4f))
        binding.mTvLiveHostName.text = item?.streamerBus?.userName ?: ""
        // An empty avatar loads the default image, which also replaces a recycled row's request.
        GlideUtil.loadUserCircle(mFragment, item?.streamerBus?.avatar, binding.mIvLiveHost)
        binding.mTvLiveName.text = item?.liveTitle ?: ""
        // startTime goes to formatToYMDHM as it is, even when null, and follows a fixed label.
        binding.mTvLiveTime.text = "开播时间 ${DateUtils.formatToYMDHM(item?.startTime)}"

        val saleNum = NumberUtils.getNumber(item?.saleVolume ?: "0")
        binding.mTvSale.text = AppUtils.changeNumberSignSpannableString(saleNum, 0.85f)

        val goodsNum = NumberUtils.getNumber(item?.onShelfGoodsNum ?: "0")
        binding.mTvGoodsNum.text = AppUtils.changeNumberSignSpannableString(goodsNum, 0.85f)

        // The amount uses getAmountNumber, unlike the two counts above, which use getNumber.
        val saleAmount = NumberUtils.getAmountNumber(item?.saleAmount ?: "0")
        binding.mTvSaleAmount.text = AppUtils.changeNumberSignSpannableString(saleAmount, 0.85f)
    }


}
