/*
 * MVP contract for the live detail screen, pairing presenter loaders with view callbacks. It
 * covers live info and trend, warm-up videos, lucky bags, barrage, goods selectors and goods
 * pages, goods analysis, audience source and portraits, area distribution, and the category tree.
 * Most view callbacks accept nullable data. Goods paging runs through getGoodsList, which takes
 * its request parameters as a HashMap rather than a live id.
 */
package com.talravel.aidata.mvp.tiktok.live.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryNode
import com.talravel.aidata.mvp.tiktok.live.model.BarrageBean
import com.talravel.aidata.mvp.tiktok.live.model.DataAnalyzeBean
import com.talravel.aidata.mvp.tiktok.live.model.GenderPct
import com.talravel.aidata.mvp.tiktok.live.model.LuckyBagsBean
import com.talravel.aidata.mvp.tiktok.live.model.ProvinceCityPct
import com.talravel.aidata.mvp.tiktok.live.model.TikTokAudioSource
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveBean
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveGoodsBean
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveSelectorBean
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveTrendBean

interface TiktokLiveDetailContract{
    interface View: BaseContract.BaseView {
        fun onLiveInfoSuc(bean: TiktokLiveBean?)
        fun onLiveTrendSuc(list: ArrayList<TiktokLiveTrendBean>?)
        fun onGetGoodsSelectorListSuc(bean: TiktokLiveSelectorBean?)
        fun onGetGoodsIndustrySelectorListSuc(bean: List<CategoryBean>?)
        fun onGoodsDataSuc(pageNo: Int, list: ArrayList<TiktokLiveGoodsBean>)
        fun showWarmUpVideoList(list: List<TiktokBaseVideoBean>?)
        fun showLuckyBagsList(list: MutableList<LuckyBagsBean>?)
        fun showBarrageList(list: List<BarrageBean>?)
        fun showBringGoodsAnalyze(list: List<DataAnalyzeBean>?)
        fun showMoreGoodsList(list: List<TiktokLiveGoodsBean>?, noMoreData: Boolean)
        fun refreshGoodsDataSuccess(list: MutableList<TiktokLiveGoodsBean>?)
        fun showGenderDistributed(list: List<GenderPct>?)
        fun showAreaDistributed(list: List<ProvinceCityPct>?)
        fun showConversionFunnel(source: TikTokAudioSource)
        fun showAudioSource(source: TikTokAudioSource.AudiSource?)
        /**
         * requestCount defaults to 1, so a caller finishing after a single request can omit it.
         */
        fun finishLoadData(requestCount: Int = 1)
        fun onDouyinCategoryTreeLoaded(roots: List<DouyinCategoryNode>)
        fun showEmptyFanPortraitView()
        fun showEmptyAudiencePortraitView()
    }
    interface Presenter<V>: BaseContract.BasePresenter<V> {
        fun getLiveInfo(id:String)
        fun getLiveTrend(liveId: String)
        fun getWarmUpVideoList(liveId: String)
        fun getLuckyBagsAnalyze(liveId: String)
        /**
         * style defaults to 全部, so a call with only a live id passes that value.
         */
        fun getBarrageList(liveId: String,style:String="全部")
        fun getTiktokLiveSelectorList(liveId: String, rootCategoryId: String, categoryId: String)
        fun getTiktokLiveIndustrySelectorList(liveId: String)
        /**
         * Both paging flags default to false.
         */
        fun getGoodsList(map: HashMap<String, Any>, isResetPage: Boolean =false, isLoadMore: Boolean =false)
        fun getBringGoodsAnalyzeInfo(liveId: String, keyType: String, isShowLoading: Boolean = false)
        fun getTiktokDetailAudioSource(liveId: String)
        /**
         * isProvince defaults to true here.
         */
        fun getFanPortraitList(liveId: String, isProvince: Boolean = true)
        /**
         * Unlike the other loaders, this takes no live id, and its isProvince flag has no default.
         */
        fun getAreaDistributed(isProvince: Boolean)
        fun getDouyinCategoryTree()
    }
}
