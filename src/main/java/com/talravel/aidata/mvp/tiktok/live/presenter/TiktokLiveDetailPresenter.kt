/*
 * Drives a live-stream detail screen. Each public method sends one request through RetrofitHelper
 * (the goods analysis sends four and zips them), turns the reply into view calls and registers the
 * subscription with addSubscribe, and most handlers then call finishLoadData. State shared across
 * calls includes the goods page cursor, a cached fan portrait that lets province and city views
 * switch without a new request, a cached trend list, and root category ids that the industry
 * selector collects and the goods list later sends as exclusions. Category trees are also cached
 * in the shared DouyinCategoryStore and CategoryUtils.
 */
package com.talravel.aidata.mvp.tiktok.live.presenter

import android.util.Log
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore
import com.talravel.aidata.mvp.tiktok.live.impl.TiktokLiveDetailContract
import com.talravel.aidata.mvp.tiktok.live.model.BarrageBean
import com.talravel.aidata.mvp.tiktok.live.model.BringGoodsAnalyzeBean
import com.talravel.aidata.mvp.tiktok.live.model.DataAnalyzeBean
import com.talravel.aidata.mvp.tiktok.live.model.FanPortraitBean
import com.talravel.aidata.mvp.tiktok.live.model.GoodAnalyzeBean
import com.talravel.aidata.mvp.tiktok.live.model.LuckyBagsBean
import com.talravel.aidata.mvp.tiktok.live.model.TikTokAudioSource
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveBean
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveGoodsBean
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveSelectorBean
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveTrendBean
import com.talravel.aidata.mvp.tiktok.live.view.activity.filter.DouyinLiveCategoryCodec
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import io.reactivex.Flowable
import javax.inject.Inject


/**
 * 构造直播带货分析请求参数
 */
fun buildBringGoodsAnalyzeParams(
    liveId: String,
    keyType: String,
    tabType: String
): HashMap<String, String>{
    return HashMap<String, String>().apply {
        this["keyType"] = keyType
        this["tabType"] = tabType
        this["liveId"] = liveId
        // 最新类目库版本
        this["categoryVersion"] = "latest"
        // Only the category tab gets rootCategoryId "-1". The price, shop and brand tabs send just
        // liveId, keyType, tabType and categoryVersion.
        if (tabType == "categoryAnalyse"){
            this["rootCategoryId"] = "-1"
        }
    }

}

class TiktokLiveDetailPresenter @Inject constructor(retrofit: RetrofitHelper) : RxPresenter<TiktokLiveDetailContract.View>(), TiktokLiveDetailContract.Presenter<TiktokLiveDetailContract.View> {

    /**
     * Last non-empty fan portrait from getFanPortraitList, which getAreaDistributed reads. It is
     * set back to null when a reply is unsuccessful or has no data.
     */
    var mFanPortraitBean: FanPortraitBean? = null
    private val mRetrofit: RetrofitHelper = retrofit
    private var mTrendList: ArrayList<TiktokLiveTrendBean>? = null
    /**
     * Page cursor for getGoodsList. It starts at 1, and a failed load-more never leaves it below
     * 1.
     */
    internal var mBringGoodsPageNo: Int = 1
    var mId: String = ""
    var mRankType: Int = 1
    /**
     * Root category ids appended from CategoryUtils.mTiktokCategory each time the industry
     * selector replies, with a null id stored as "". getGoodsList sends them as
     * excludeRootCategoryIdList for the "other" category, so they are missing until that reply has
     * arrived.
     */
    private val mOtherRootCategoryList: ArrayList<String> = arrayListOf()

    override fun getLiveInfo(id: String) {
        mId = id
        mRetrofit.getTiktokLiveInfo(id).compose(rxSchedulerHelper()).subscribeWith(object : BaseSubscriber<BaseResponse<TiktokLiveBean>>(mView, true) {
            override fun onSuccess(mData: BaseResponse<TiktokLiveBean>) {
                if (mData.success == true && mData.result != null) {
                    mView?.onLiveInfoSuc(mData.result)
                }
                mView?.finishLoadData()
            }
        }).apply { addSubscribe(this) }
    }

    /**
     * Builds a JSON body from the page cursor and the caller's filter map. The map's keys are
     * added last, so a pageNo or pageSize in the map overrides the cursor values, and the caller's
     * map is itself changed when the "other" category is chosen.
     */
    override fun getGoodsList(map: HashMap<String, Any>, isResetPage: Boolean, isLoadMore: Boolean) {
        if (isLoadMore) {
            mBringGoodsPageNo++
        }
        if (isResetPage) {
            mBringGoodsPageNo = 1
        }
        val params = hashMapOf<String, Any>().apply {
            // Sent as a number here, while the other requests in this file send pageNo as a
            // string.
            put("pageNo", mBringGoodsPageNo)
            put("pageSize", 20)
        }
        val rootCategoryId = map["rootCategoryId"] as? String
        val categoryId = map["categoryId"] as? String
        // "-1" for both ids means the "other" category: exclude the known root categories instead
        if (rootCategoryId == "-1" && categoryId == "-1") {
            // Example: a map holding rootCategoryId "-1" and categoryId "-1" ends up holding only
            // excludeRootCategoryIdList with the collected root ids before it is merged into
            // params.
            map["excludeRootCategoryIdList"] = mOtherRootCategoryList
            map.remove("rootCategoryId")
            map.remove("categoryId")
        }
        params.putAll(map)
        val jsonString = GsonUtil.mGson.toJson(params)
        val requestBody = NetworkUtils.buildJsonMediaType(jsonString)
        mRetrofit.getTiktokLiveGoodsList(requestBody).compose(rxSchedulerHelper()).subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<TiktokLiveGoodsBean>>>(mView, isResetPage) {
            override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokLiveGoodsBean>>) {
                val result = mData.result
                if (mData.success == true && result != null) {
                    val mDataList: MutableList<TiktokLiveGoodsBean> = result.resultList ?: ArrayList(1)
                    // Page 1 replaces the view's goods list and any later page is appended, with
                    // an empty page flagged by the second argument.
                    if (mBringGoodsPageNo == 1) {
                        mView?.refreshGoodsDataSuccess(mDataList)
                    } else {
                        mView?.showMoreGoodsList(mDataList, mDataList.isEmpty())
                    }
                    mView?.finishLoadData()
                } else {
                    onError(Exception(mData.errorDesc))
                }
            }

            override fun onError() {
                if (isLoadMore) {
                    // A failed load-more undoes its increment, while a reset or first load leaves
                    // the cursor as it is.
                    mBringGoodsPageNo--
                    mBringGoodsPageNo = if (mBringGoodsPageNo > 0) {
                        mBringGoodsPageNo
                    } else {
                        1
                    }
                }
            }
        }).apply { addSubscribe(this) }
    }

    /**
     * Fires the category, price, shop and brand analysis requests together. zip waits for one
     * reply from each, so the view is updated once with all four sections, and an error from any
     * one of them ends the combined stream with no sections shown.
     */
    override fun getBringGoodsAnalyzeInfo(liveId: String, keyType: String, isShowLoading: Boolean) {
        val categoryAnalysis = bringGoodsAnalyzeReq(liveId, keyType, "categoryAnalyse")
        val priceAnalysis = bringGoodsAnalyzeReq(liveId, keyType, "priceAnalyse")
        val shopAnalysis = bringGoodsAnalyzeReq(liveId, keyType, "shopAnalyse")
        val brandAnalysis = bringGoodsAnalyzeReq(liveId, keyType, "brandAnalyse")
        // The combined bean is wrapped in a BaseResponse so it can use the same BaseSubscriber
        // handling as the single requests.
        Flowable.zip(categoryAnalysis, priceAnalysis, shopAnalysis, brandAnalysis) { category, priceRange, shop, brand ->
            BaseResponse(null, null, GoodAnalyzeBean(category, priceRange, shop, brand), true, 0)
        }.compose(rxSchedulerHelper()).subscribeWith(object : BaseSubscriber<BaseResponse<GoodAnalyzeBean>>(mView, isShowLoading) {
            override fun onSuccess(mData: BaseResponse<GoodAnalyzeBean>) {
                if (mData.success == true && mData.result != null) {
                    val result = mData.result
                    val list = mutableListOf<DataAnalyzeBean>()
                    // Each section is added only when its own reply succeeded, in the fixed order
                    // category, price, shop, brand. A tab whose reply failed is left out.
                    if (result?.category?.success == true) {
                        list.addAll(processAnalyzeData(result?.category?.result, "热销类目", DataAnalyzeBean.DATA_TYPE_CATEGORY))
                    }
                    if (result?.priceAnalyse?.success == true) {
                        list.addAll(processAnalyzeData(result?.priceAnalyse?.result, "价格带分析", DataAnalyzeBean.DATA_TYPE_PRICE))
                    }
                    if (result?.shopAnalyse?.success == true) {
                        list.addAll(processAnalyzeData(result?.shopAnalyse?.result, "小店分析", DataAnalyzeBean.DATA_TYPE_SHOP_ANALYZE))
                    }
                    if (result?.brandAnalyse?.success == true) {
                        list.addAll(processAnalyzeData(result?.brandAnalyse?.result, "品牌分析", DataAnalyzeBean.DATA_TYPE_BRAND))
                    }
                    list.forEach {
                        Log.d("result", it.title + it.isLastItem)
                    }
                    mView?.showBringGoodsAnalyze(list)
                    mView?.finishLoadData()
                }
            }
        }).apply { addSubscribe(this) }
    }

    /**
     * Turns one analysis tab into rows: a title row followed by up to three items ranked by
     * itemRatio, highest first. Null or empty input gives no rows at all, not even the title.
     */
    internal fun processAnalyzeData(
        list: List<BringGoodsAnalyzeBean>?,
        title: String,
        dateType: Int
    ): List<DataAnalyzeBean> {
        if (list.isNullOrEmpty()) {
            return ArrayList(1)
        }
        val result = mutableListOf<DataAnalyzeBean>()
        result.add(
            DataAnalyzeBean(
                itemType = DataAnalyzeBean.TYPE_TITLE,
                dataType = -1,
                position = -1,
                title = title
            )
        )
        // isLastItem marks the third item, or the final item when there are fewer than three.
        // Example: with 2 beans index 1 is last (size - 1), with 5 beans only index 2 is, and with
        // 1 bean index 0 is. Positions run from 1 to 3, and the title row uses -1 for both
        // dataType and position.
        list.sortedByDescending { it.itemRatio }
            .take(3)
            .forEachIndexed { index, bean ->
                result.add(
                    DataAnalyzeBean(
                        dataType = dateType,
                        position = index + 1,
                        isLastItem = (index == 2 || index == list.size - 1),
                        item = bean
                    )
                )
            }
        return result
    }

    /**
     * Only builds the Flowable for one tab, and getBringGoodsAnalyzeInfo subscribes to it through
     * the zip.
     */
    private fun bringGoodsAnalyzeReq(liveId: String, keyType: String, tabType: String): Flowable<BaseListResponse<BringGoodsAnalyzeBean>> {
        val map = buildBringGoodsAnalyzeParams(liveId, keyType, tabType)
        return mRetrofit.bringGoodsAnalyze(map)
    }

    /**
     * Fetches a short preview of the first five warm-up videos with the same sort fields as the
     * paged gallery. An unsuccessful reply shows nothing, and a successful reply with a null
     * result shows an empty list.
     */
    override fun getWarmUpVideoList(liveId: String) {
        val map = HashMap<String, Any>().apply {
            put("pageNo", "1")
            put("pageSize", "5")
            put("liveId", liveId)
            put("sortField", "1")
            put("sortType","1")
        }
        mRetrofit.getShopVideoList(map, getConfigHeaders()).compose(rxSchedulerHelper()).subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseVideoBean>>>(mView, false) {
            override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseVideoBean>>) {
                val mDataList = mData.result?.resultList ?: ArrayList(1)
                if (mData.success == true) {
                    mView?.showWarmUpVideoList(mDataList)
                }
                mView?.finishLoadData()
            }
        }).apply { addSubscribe(this) }
    }

    /**
     * Passes style through unchanged alongside liveId. The reply's list, or an empty one if it is
     * null, is shown only when the reply succeeded.
     */
    override fun getBarrageList(liveId: String, style: String) {
        val map = hashMapOf<String, String>().apply {
            put("liveId", liveId)
            put("style",style)
        }
        val jsonString = GsonUtil.mGson.toJson(map)
        val requestBody = NetworkUtils.buildJsonMediaType(jsonString)
        mRetrofit.getBarrageList(requestBody).compose(rxSchedulerHelper()).subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<BarrageBean>>>(mView, false) {
            override fun onSuccess(mData: BaseResponse<BasePageResponse<BarrageBean>>) {
                val mDataList = mData.result?.resultList ?: ArrayList(1)
                if (mData.success == true) {
                    mView?.showBarrageList(mDataList)
                }
                mView?.finishLoadData()
            }
        }).apply { addSubscribe(this) }
    }

    /**
     * One reply feeds two view calls: its audiSource field goes to the audio source view and the
     * whole result goes to the conversion funnel.
     */
    override fun getTiktokDetailAudioSource(liveId: String) {
        mRetrofit.getTiktokDetailAudioSource(liveId)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<TikTokAudioSource>>(
                mView,
                false
            ) {
                override fun onSuccess(mData: BaseResponse<TikTokAudioSource>) {
                    val result = mData.result
                    if (mData.success == true && result != null) {
                        mView?.showAudioSource(result.audiSource)
                        mView?.showConversionFunnel(result)
                    }
                    mView?.finishLoadData()
                }
            })
            .apply { addSubscribe(this) }
    }

    /**
     * Requests only the first five lucky bag entries. The reply's list is shown without checking
     * success, with an empty list standing in when the result or its list is null.
     */
    override fun getLuckyBagsAnalyze(liveId: String) {
        val map = hashMapOf<String, String>().apply {
            put("pageNo", "1")
            put("pageSize","5")
            put("liveId", liveId)
        }
        val jsonString = GsonUtil.mGson.toJson(map)
        mRetrofit.getLuckyBagsAnalyze(NetworkUtils.buildJsonMediaType(jsonString)).compose(rxSchedulerHelper()).subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<LuckyBagsBean>>>(mView, false) {
            override fun onSuccess(mData: BaseResponse<BasePageResponse<LuckyBagsBean>>) {
                val mDataList = mData.result?.resultList ?: ArrayList(1)
                mView?.showLuckyBagsList(mDataList)
                mView?.finishLoadData()
            }
        }).apply { addSubscribe(this) }
    }

    /**
     * isProvince only chooses which area breakdown is shown after a successful load. The request
     * itself sends just liveId.
     */
    override fun getFanPortraitList(liveId: String, isProvince: Boolean) {
        val map = hashMapOf<String, String>().apply {
            put("liveId", liveId)
        }
        val jsonString = GsonUtil.mGson.toJson(map)
        mRetrofit.getFanPortraitList(NetworkUtils.buildJsonMediaType(jsonString)).compose(rxSchedulerHelper()).subscribeWith(object : BaseSubscriber<BaseResponse<FanPortraitBean>>(mView, false) {
            override fun onSuccess(mData: BaseResponse<FanPortraitBean>) {
                val mDataList = mData.result
                // Empty means a null result, or gender, province and city lists that are all null
                // or empty. Example: no gender data but a non-empty city list still counts as
                // data, so the gender chart gets its empty list and the portrait is cached.
                val isEmpty = mDataList == null || (mDataList.gender_pct.isNullOrEmpty()
                        && mDataList.province_pct.isNullOrEmpty() && mDataList.city_pct.isNullOrEmpty())
                if (mData.success == true && isEmpty.not()) {
                    mView?.showGenderDistributed(mDataList?.gender_pct)
                    mFanPortraitBean = mDataList
                    // Runs after the cache is set so the area view reads the new portrait.
                    getAreaDistributed(isProvince)
                } else {
                    mFanPortraitBean = null
                    mView?.showEmptyFanPortraitView()
                }
                mView?.finishLoadData()
            }
        }).apply { addSubscribe(this) }
    }

    /**
     * Does nothing until a portrait is cached, so switching between province and city before a
     * successful load shows nothing. Once a portrait is cached, it switches without a new request.
     */
    override fun getAreaDistributed(isProvince: Boolean) {
        mFanPortraitBean?.let {
            if (isProvince) {
                mView?.showAreaDistributed(it.province_pct)
            } else {
                mView?.showAreaDistributed(it.city_pct)
            }
        }
    }

    override fun getLiveTrend(liveId: String) {
        if (mTrendList != null) {
            mView?.onLiveTrendSuc(mTrendList)
            return
        }
        // An empty list is set before the request, so calls made while it is pending get this
        // empty list instead of starting a second request. A successful, non-null result replaces
        // the list, and a failed or empty response clears it so that a later call requests again.
        mTrendList = ArrayList()
        mRetrofit.getTiktokLiveTrend(liveId).compose(rxSchedulerHelper()).subscribeWith(object : BaseSubscriber<BaseListResponse<TiktokLiveTrendBean>>(mView, false) {
            override fun onSuccess(mData: BaseListResponse<TiktokLiveTrendBean>) {
                if (mData.success == true && mData.result != null) {
                    mTrendList = mData.result
                    mView?.onLiveTrendSuc(mTrendList)
                } else {
                    mTrendList = null
                }
                mView?.finishLoadData()
            }

            override fun onError() {
                mTrendList = null
            }
        }).apply { addSubscribe(this) }
    }

    /**
     * Example: ("-1", "-1") sends no category fields, while ("12", "-1") sends both ids. The
     * fields are dropped only when both ids are "-1".
     */
    override fun getTiktokLiveSelectorList(liveId: String, rootCategoryId: String, categoryId: String) {
        val requestBody = if (rootCategoryId == "-1" && categoryId == "-1") {
            emptyMap()
        } else {
            mapOf(
                "rootCategoryId" to rootCategoryId,
                "categoryId" to categoryId
            )
        }
        getTiktokLiveSelectorList(liveId, requestBody)
    }

    /**
     * The request body is built by DouyinLiveCategoryCodec from liveId, the category fields and
     * the current roots in DouyinCategoryStore, then sent as JSON.
     */
    fun getTiktokLiveSelectorList(liveId: String, categoryParams: Map<String, Any>) {
        val requestBody = DouyinLiveCategoryCodec.selectorRequest(
            liveId = liveId,
            fields = categoryParams,
            roots = DouyinCategoryStore.roots
        )
        mRetrofit.getTiktokLiveSelectorList(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(requestBody))).compose(rxSchedulerHelper()).subscribeWith(object : BaseSubscriber<BaseResponse<TiktokLiveSelectorBean>>(mView, false) {
            override fun onSuccess(mData: BaseResponse<TiktokLiveSelectorBean>) {
                if (mData.success == true && mData.result != null) {
                    mView?.onGetGoodsSelectorListSuc(mData.result)
                }
                mView?.finishLoadData()
            }
        }).apply { addSubscribe(this) }
    }

    /**
     * Answers from DouyinCategoryStore when it already holds fetched data. Otherwise it fetches
     * the tree, and the view hears of it only if the reply succeeds and update returns non-null.
     * This request does not use BaseSubscriber: its error handler does nothing and finishLoadData
     * is not called.
     */
    override fun getDouyinCategoryTree() {
        if (DouyinCategoryStore.hasRemoteData) {
            mView?.onDouyinCategoryTreeLoaded(DouyinCategoryStore.roots)
            return
        }
        mRetrofit.getTiktokCategoryListV2()
            .compose(rxSchedulerHelper())
            .subscribe({ response ->
                if (response.success == true) {
                    DouyinCategoryStore.update(response.result)?.let {
                        mView?.onDouyinCategoryTreeLoaded(DouyinCategoryStore.roots)
                    }
                }
            }, {
            })
            .let(::addSubscribe)
    }

    /**
     * Asks which industries the live covers, then resolves them to full categories through
     * getTiktokAllCategoryList. Its reply is what fills mOtherRootCategoryList, which getGoodsList
     * needs for the "other" category.
     */
    override fun getTiktokLiveIndustrySelectorList(liveId: String) {
        val body = mapOf("liveId" to liveId)
        mRetrofit.getTiktokLiveIndustrySelectorList(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(body))).compose(rxSchedulerHelper()).subscribeWith(object : BaseSubscriber<BaseResponse<TiktokLiveSelectorBean>>(mView, false) {
            override fun onSuccess(mData: BaseResponse<TiktokLiveSelectorBean>) {
                val result = mData.result
                if (mData.success == true && result != null) {
                    getTiktokAllCategoryList(result)
                }
                // Runs on every reply, successful or not.
                CategoryUtils.mTiktokCategory.forEach {
                    mOtherRootCategoryList.add(it.first?.id ?: "")
                }
                mView?.finishLoadData()
            }
        }).apply { addSubscribe(this) }
    }

    /**
     * Keeps only categories whose first id matches some industry's rootCategoryId, and a null
     * industryList keeps none. The shared CategoryUtils.mTiktokAllCategory is used when it is
     * non-empty, so the full list is fetched only while that cache is empty.
     */
    private fun getTiktokAllCategoryList(bean: TiktokLiveSelectorBean) {
        if (CategoryUtils.mTiktokAllCategory.isNotEmpty()) {
            mView?.onGetGoodsIndustrySelectorListSuc(CategoryUtils.mTiktokAllCategory.filter {
                    category -> bean.industryList?.any { industry ->
                    category.first?.id == industry.rootCategoryId
                } ?: false
            })
            return
        }
        mRetrofit.getTiktokAllCategoryList().compose(rxSchedulerHelper()).subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<CategoryBean>>>(mView, false) {
            override fun onSuccess(mData: BaseResponse<ArrayList<CategoryBean>>) {
                val result = mData.result
                // The shared cache is replaced whatever success says. A null result empties it, so
                // the next call fetches again.
                CategoryUtils.mTiktokAllCategory.clear()
                CategoryUtils.mTiktokAllCategory.addAll(result ?: listOf())
                if (mData.success == true && result != null) {
                    mView?.onGetGoodsIndustrySelectorListSuc(result.filter { category -> bean.industryList?.any { industry -> category.first?.id == industry.rootCategoryId} ?: false})
                }
                mView?.finishLoadData()
            }
        }).apply { addSubscribe(this) }
    }

}
