/*
 * Binds each cooperating-shop row: loads the shop logo and name, sets the follow button to
 * selected or unselected, and fills four counters. The mCoopType field, set by the owner of the
 * adapter, decides whether three of the counters come from the video fields or the live fields of
 * HostCoopShopBean. The goods counter reads the same field in both modes. Clicks on mBtnSub are
 * registered as child clicks, so the follow action is handled by whichever listener receives this
 * adapter's item child clicks.
 */
package com.talravel.aidata.mvp.tiktok.host.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.SpanUtils
import com.talravel.aidata.databinding.AdapterTiktokHostShopBinding
import com.talravel.aidata.mvp.tiktok.host.model.HostCoopShopBean
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.TextStrategyHelper
import com.talravel.aidata.utils.TextStrategyHelper.Companion.TYPE_0_6
import com.talravel.aidata.widget.LoadingButton
import com.talravel.aidata.widget.changeVisibleState

/**
 * @desc    合作店铺适配器
 */
class TikTokHostShopAdapter:
    BaseQuickAdapter<HostCoopShopBean, BaseViewHolder>(R.layout.adapter_tiktok_host_shop) {

    /**
     * Only the exact value "VideoSale" selects the video figures. Any other value, including the
     * default empty string, selects the live figures. A change only shows in rows bound after it,
     * so visible rows need a refresh.
     */
    var mCoopType = ""

    override fun convert(helper: BaseViewHolder, item: HostCoopShopBean) {
        val binding = AdapterTiktokHostShopBinding.bind(helper.itemView)
        GlideUtil.loadUserCircle(mContext, item.shopLogo, binding.ivAvatar)
        binding.tvShopName.text = item.shopName
        // Registered on every bind because recycled rows go through convert again.
        helper.addOnClickListener(R.id.mBtnSub)

        // A null isFollowed is treated as not followed, so the button shows unselected.
        val isFollow = item.isFollowed == true
        binding.mBtnSub.changeStatus(
            if (isFollow) LoadingButton.STATUS_SELECTED else LoadingButton.STATUS_UNSELECTED
        )
        // The icon's state follows the same follow flag as the button.
        changeVisibleState(binding.mIconDown, isFollow)

        // For example, with mCoopType "VideoSale", coopVideoNum is shown under the label 本期合作作品.
        // With "", coopLiveNum is shown under 本期合作直播.
        if (mCoopType == "VideoSale") {
            binding.tvCoopSaleVolume.text = SpanUtils.getUnitString(
                NumberUtils.getNumber(item.coopVideoSaleVolume),
                TextStrategyHelper.obtainSaleNumStrategy(TYPE_0_6)
            )

            // The amount is formatted with getAmountNumber, while the volume and count fields use
            // getNumber.
            binding.tvCoopSaleAmount.text = SpanUtils.getUnitString(
                NumberUtils.getAmountNumber(item.coopVideoSaleAmount),
                TextStrategyHelper.obtainSaleNumStrategy(TYPE_0_6)
            )

            binding.tvCoopVideoLabel.text = "本期合作作品"
            binding.tvCoopVideo.text = SpanUtils.getUnitString(
                NumberUtils.getNumber(item.coopVideoNum),
                TextStrategyHelper.obtainSaleNumStrategy(TYPE_0_6)
            )

        } else {
            binding.tvCoopSaleVolume.text = SpanUtils.getUnitString(
                NumberUtils.getNumber(item.coopLiveSaleVolume),
                TextStrategyHelper.obtainSaleNumStrategy(TYPE_0_6)
            )

            binding.tvCoopSaleAmount.text = SpanUtils.getUnitString(
                NumberUtils.getAmountNumber(item.coopLiveSaleAmount),
                TextStrategyHelper.obtainSaleNumStrategy(TYPE_0_6)
            )
            binding.tvCoopVideoLabel.text = "本期合作直播"
            binding.tvCoopVideo.text = SpanUtils.getUnitString(
                NumberUtils.getNumber(item.coopLiveNum),
                TextStrategyHelper.obtainSaleNumStrategy(TYPE_0_6)
            )
        }

        // Shown the same way whichever cooperation type is selected.
        binding.tvCoopGoods.text = SpanUtils.getUnitString(
            NumberUtils.getNumber(item.coopGoodsNum),
            TextStrategyHelper.obtainSaleNumStrategy(TYPE_0_6)
        )

    }
}
