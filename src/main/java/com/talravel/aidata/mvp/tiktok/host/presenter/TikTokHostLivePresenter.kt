/*
 * Supplies the live streaming tab: a profile of per-session averages plus the overview cards.
 * processOverViewExtraInfo builds its own list and hands it straight to the view.
 * onProcessOverViewInfo only appends to the list its caller passes in. The two outputs are
 * independent, so neither method relies on the other having run.
 */
package com.talravel.aidata.mvp.tiktok.host.presenter

import com.talravel.aidata.mvp.tiktok.host.impl.TikTokHostLiveContract
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostDetailJumpEvent
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostOverviewBean
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostDataInfoBean
import com.talravel.aidata.network.helper.RetrofitHelper
import javax.inject.Inject

class TikTokHostLivePresenter @Inject constructor(mRetrofit: RetrofitHelper) : BaseTikTokHostDataAnalysisSubPresenter<TikTokHostLiveContract.View>(mRetrofit), TikTokHostLiveContract.Presenter<TikTokHostLiveContract.View> {

    /**
     * Builds a fresh list on each call, covering viewers, likes, sales volume, sales amount and
     * price per customer. It uses the three-argument card constructor, so these cards carry no
     * jump event. A null bean still produces five cards with null values.
     */
    override fun processOverViewExtraInfo(bean: TikTokHostOverviewBean?) {

        val list = ArrayList<HostDataInfoBean>()

        list.add(HostDataInfoBean("场均观看数", bean?.avgLiveTotalUserNum, bean?.avgLiveTotalUserNumRatio))
        list.add(HostDataInfoBean("场均点赞数", bean?.avgLiveLikeNum, bean?.avgLiveLikeNumRatio))
        list.add(HostDataInfoBean("场均销量", bean?.avgLiveSaleVolume, bean?.avgLiveSaleVolumeRatio))
        list.add(HostDataInfoBean("场均销售额", bean?.avgLiveSaleAmount, bean?.avgLiveSaleAmountRatio))
        list.add(HostDataInfoBean("场均客单价", bean?.avgLivePricePreCust, bean?.avgLivePricePreCustRatio))

        mView?.onShowDataExtraProfile(list)
    }

    /**
     * Appends six live cards in a fixed order. The volume and amount cards open the live analysis
     * page at the named trend chart. The item, shop and brand cards reuse the goods and
     * cooperation targets with the same live filters, isLiveItem "1" and commerceType LiveSale,
     * that those tabs use.
     */
    override fun onProcessOverViewInfo(bean: TikTokHostOverviewBean?, list: MutableList<HostDataInfoBean>) {

        list.add(
            HostDataInfoBean(
                "直播场次",
                bean?.liveNum,
                bean?.liveNumRatio,
                true,
                TikTokHostDetailJumpEvent("直播", "直播列表")
            )
        )
        list.add(
            HostDataInfoBean(
                "直播销量",
                bean?.liveSaleVolume,
                bean?.liveSaleVolumeRatio,
                true,
                TikTokHostDetailJumpEvent("直播", "直播分析", "直播销量趋势")
            )
        )
        list.add(
            HostDataInfoBean(
                "直播销售额",
                bean?.liveSaleAmount,
                bean?.liveSaleAmountRatio,
                true,
                TikTokHostDetailJumpEvent("直播", "直播分析", "直播销售额趋势")
            )
        )
        // Reads the same liveItemNum field and opens the same target as the goods tab's live
        // selling card, only under a different label.
        list.add(
            HostDataInfoBean(
                "带货商品数",
                bean?.liveItemNum,
                bean?.liveItemNumRatio,
                true,
                TikTokHostDetailJumpEvent("商品", "商品列表", "热销", mutableMapOf("isLiveItem" to "1"))
            )
        )
        list.add(
            HostDataInfoBean(
                "合作店铺数",
                bean?.liveCoopShopNum,
                bean?.liveCoopShopNumRatio,
                true,
                TikTokHostDetailJumpEvent("合作", "合作店铺", params = mutableMapOf("commerceType" to "LiveSale"))
            )
        )
        list.add(
            HostDataInfoBean(
                "合作品牌数",
                bean?.liveCoopBrandNum,
                bean?.liveCoopBrandNumRatio,
                true,
                TikTokHostDetailJumpEvent("合作", "合作品牌", params = mutableMapOf("commerceType" to "LiveSale"))
            )
        )

    }
}
