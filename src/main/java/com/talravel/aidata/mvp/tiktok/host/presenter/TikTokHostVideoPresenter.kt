/*
 * Builds the video-related metric rows for a host's data overview from one overview bean.
 * processOverViewExtraInfo creates four average-metric rows and hands them straight to the view.
 * onProcessOverViewInfo instead appends six period-metric rows to a list the caller owns. Every
 * row pairs a value with its matching ratio field, and the six main rows also carry a true flag
 * plus a jump event naming the detail tab path to open. The view and the Retrofit helper come from
 * the base sub-presenter.
 */
package com.talravel.aidata.mvp.tiktok.host.presenter

import com.talravel.aidata.mvp.tiktok.host.impl.TikTokHostVideoContract
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostDetailJumpEvent
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostOverviewBean
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostDataInfoBean
import com.talravel.aidata.network.helper.RetrofitHelper

import javax.inject.Inject

class TikTokHostVideoPresenter @Inject constructor(mRetrofit: RetrofitHelper) :
    BaseTikTokHostDataAnalysisSubPresenter<TikTokHostVideoContract.View>(mRetrofit),
    TikTokHostVideoContract.Presenter<TikTokHostVideoContract.View> {
    override fun processOverViewExtraInfo(bean: TikTokHostOverviewBean?) {
        // A null bean still yields all four rows, each with a null value and a null ratio.
        val extraInfo = mutableListOf<HostDataInfoBean>().apply {
            add(
                HostDataInfoBean(
                    "平均点赞数",
                    bean?.avgVideoLikeNum,
                    bean?.avgVideoLikeNumRatio
                )
            )
            add(
                HostDataInfoBean(
                    "平均作品带货销量",
                    bean?.avgVideoSaleVolume,
                    bean?.avgVideoSaleVolumeRatio
                )
            )
            add(
                HostDataInfoBean(
                    "平均评论数",
                    bean?.avgVideoCommentNum,
                    bean?.avgVideoCommentNumRatio
                )
            )
            add(
                HostDataInfoBean(
                    "平均作品带货销售额",
                    bean?.avgVideoSaleAmount,
                    bean?.avgVideoSaleAmountRatio
                )
            )
        }
        // Because of the safe call, when no view is attached the list is built and then dropped.
        mView?.onShowDataExtraProfile(extraInfo)
    }

    /**
     * Mutates the passed list in place rather than returning one, so rows land after whatever the
     * caller already added, and calling it twice on the same list duplicates all six rows.
     */
    override fun onProcessOverViewInfo(
        bean: TikTokHostOverviewBean?,
        list: MutableList<HostDataInfoBean>
    ) {
        // The add order below is the order the rows appear in the list.
        list.apply {
            // Jump events list up to three destination levels; this first row stops at two.
            add(
                HostDataInfoBean(
                    "新增作品数",
                    bean?.videoNum,
                    bean?.videoNumRatio,
                    true,
                    TikTokHostDetailJumpEvent("作品", "作品列表")
                )
            )
            add(
                HostDataInfoBean(
                    "新增点赞数",
                    bean?.videoLikeNum,
                    bean?.videoLikeNumRatio,
                    true,
                    TikTokHostDetailJumpEvent("作品", "作品分析", "作品点赞趋势")
                )
            )
            add(
                HostDataInfoBean(
                    "新增评论数",
                    bean?.videoCommentNum,
                    bean?.videoCommentNumRatio,
                    true,
                    TikTokHostDetailJumpEvent("作品", "作品分析", "作品评论趋势")
                )
            )
            add(
                HostDataInfoBean(
                    "作品带货销量",
                    bean?.videoSaleVolume,
                    bean?.videoSaleVolumeRatio,
                    true,
                    TikTokHostDetailJumpEvent("作品", "作品分析", "作品带货销量趋势")
                )
            )
            add(
                HostDataInfoBean(
                    "作品带货销售额",
                    bean?.videoSaleAmount,
                    bean?.videoSaleAmountRatio,
                    true,
                    TikTokHostDetailJumpEvent("作品", "作品分析", "作品带货销售额趋势")
                )
            )
            // Unlike the other rows, this jump has no third level (null) and passes an extra
            // parameter map with commerceType set to VideoSale.
            add(
                HostDataInfoBean(
                    "合作店铺数",
                    bean?.videoCoopShopNum,
                    bean?.videoCoopShopNumRatio,
                    true,
                    TikTokHostDetailJumpEvent(
                        "合作", "合作店铺", null, mutableMapOf(
                            "commerceType" to "VideoSale"
                        )
                    )
                )
            )
        }
    }

}
