/*
 * Supplies the goods tab's overview cards and needs no extra view methods, so it is typed on the
 * base sub-contract view. Its only override appends three item count cards to the caller's list:
 * the total, then the live and video selling counts. All three open the same hot-selling goods
 * list. The live and video cards narrow that list with isLiveItem or isVideoItem set to "1", and a
 * null bean still yields three cards with null values.
 */
package com.talravel.aidata.mvp.tiktok.host.presenter

import com.talravel.aidata.mvp.tiktok.host.impl.BaseTikTokHostDataAnalysisSubContract
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostDetailJumpEvent
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostOverviewBean
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostDataInfoBean
import com.talravel.aidata.network.helper.RetrofitHelper
import javax.inject.Inject

class TikTokHostGoodsPresenter @Inject constructor(mRetrofit: RetrofitHelper) : BaseTikTokHostDataAnalysisSubPresenter<BaseTikTokHostDataAnalysisSubContract.View>(mRetrofit) {
    override fun onProcessOverViewInfo(bean: TikTokHostOverviewBean?, list: MutableList<HostDataInfoBean>) {

        list.add(
            HostDataInfoBean(
                "商品数",
                bean?.itemNum,
                bean?.itemNumRatio,
                true,
                TikTokHostDetailJumpEvent("商品", "商品列表", "热销")
            )
        )
        list.add(
            HostDataInfoBean(
                "直播带货数",
                bean?.liveItemNum,
                bean?.liveItemNumRatio,
                true,
                TikTokHostDetailJumpEvent("商品", "商品列表", "热销", mutableMapOf("isLiveItem" to "1"))
            )
        )

        list.add(
            HostDataInfoBean(
                "作品带货数",
                bean?.videoItemNum,
                bean?.videoItemNumRatio,
                true,
                TikTokHostDetailJumpEvent("商品", "商品列表", "热销", mutableMapOf("isVideoItem" to "1"))
            )
        )
    }

}
