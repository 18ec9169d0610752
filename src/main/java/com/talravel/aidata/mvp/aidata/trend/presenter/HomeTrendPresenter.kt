/*
 * Presents the trend home screen's data by building JSON request bodies, firing requests through
 * RetrofitHelper and pushing parsed results to the bound view. Each request is registered with
 * addSubscribe and passed through rxSchedulerHelper before a BaseSubscriber unwraps the response.
 * Two pairs of date fields link calls in order: getWordsDate fills the hot-word dates that
 * getOtherWords sends, and getIntelligentWordsDate fills the intelligent-word dates that
 * getIntelligentWords sends. getTrendData and getOverViewInfo pick between an industry endpoint
 * and a monitor endpoint and shape each reply for a shared view callback. getMonitorList ends by
 * calling getCategoryData, which serves categories from CategoryUtils when that list is non-empty
 * and fetches them otherwise.
 */
package com.talravel.aidata.mvp.aidata.trend.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.trend.impl.HomeTrendContract
import com.talravel.aidata.mvp.aidata.trend.model.HotWordsModel
import com.talravel.aidata.mvp.aidata.trend.model.IndustryTrendBeanV2
import com.talravel.aidata.mvp.aidata.trend.model.OverViewInfoEntity
import com.talravel.aidata.mvp.aidata.mine.model.MonitorBean
import com.talravel.aidata.mvp.aidata.shop.model.SaleTrendBean
import com.talravel.aidata.mvp.aidata.top.model.WordsDateModel
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import io.reactivex.Flowable

import okhttp3.RequestBody

import javax.inject.Inject

/**
 * Injected with RetrofitHelper; mView and addSubscribe come from RxPresenter, and every view call
 * goes through mView?, so a result that arrives while no view is attached is dropped.
 */
class HomeTrendPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<HomeTrendContract.View>(), HomeTrendContract.Presenter<HomeTrendContract.View> {

    /**
     * Written only by getWordsDate and read by getOtherWords as lastUpdateDate, so getOtherWords
     * sends whatever value the last date lookup left here.
     */
    private var mHotStartDate = "";
    private var mHotEndDate = "";
    /**
     * Written only by getIntelligentWordsDate and sent by getIntelligentWords as
     * lastKeyWordVersion; the end date goes out as keyWordVersion.
     */
    private var mIntelligentStartDate = "";
    private var mIntelligentEndDate = "";
    /**
     * Public and never assigned in this class; getTrendData's industry branch sends this pair in
     * place of its computed defaults, so callers must set them before requesting industry trends.
     */
    var mIndustryTrendStartDate = "";
    var mIndustryTrendEndDate = "";

    override fun getWordsCategory(rootId: String, id: String) {
        addSubscribe(mRetrofit.getWordsCategoryList(rootId, id)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<String>>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<ArrayList<String>>) {
                    if (mData.success == true) {
                        mView?.onGetWordCategorySuccess(mData.result)
                    } else {
                        ToastUtils.showLongToast(mData.errorDesc ?: "")
                        mView?.onGetWordCategorySuccess(null)
                    }
                }
            })
        )
    }

    override fun getPopularWords(
        rootId: String,
        id: String,
        type: Int,
        category: String
    ) {
        // The request sends the date from DateUtils.getDate(-2) with a fixed dateRange of 1;
        // category is added only when it differs from the 全部 label, so choosing that label leaves
        // the category filter out of the JSON.
        val params: MutableMap<String, Any> = hashMapOf()
        params["analysisType"] = type
        params["date"] = DateUtils.getDate(-2)
        params["dateRange"] = 1
        if (category != "全部") {
            params["category"] = category
        }
        params["categoryId"] = id
        params["rootCategoryId"] = rootId
        val string = GsonUtil.mGson.toJson(params)
        val requestBody: RequestBody = NetworkUtils.buildJsonMediaType(string)

        addSubscribe(
            mRetrofit.getPopularWords(requestBody)
                .compose(rxSchedulerHelper())
                .subscribeWith(object :
                    BaseSubscriber<BaseResponse<BasePageResponse<HotWordsModel>>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<HotWordsModel>>) {
                        if (mData.success == true) {
                            mView?.onGetPopularWordsSuccess(mData.result?.resultList)
                        } else {
                            ToastUtils.showLongToast(mData.errorDesc ?: "")
                            mView?.onGetPopularWordsSuccess(null)
                        }
                    }
                })
        )
    }

    override fun getMonitorList(type: String, isShowLoading: Boolean?) {
        // Requests with the literal arguments 1, 20 and type; isShowLoading is handed straight to
        // BaseSubscriber instead of the constant true used by the other requests.
        addSubscribe(
            mRetrofit.getMonitorList(1, 20, type)
                .compose(rxSchedulerHelper())
                .subscribeWith(object :
                    BaseSubscriber<BaseResponse<BasePageResponse<MonitorBean>>>(
                        mView,
                        isShowLoading
                    ) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<MonitorBean>>) {
                        if (mData.success == true) {
                            mView?.onGetMonitorSuc(1, mData.result?.resultList)
                        } else {
                            // The failure callback also gets the result list, which may be null,
                            // and the leading 1 matches the value in the success callback.
                            mView?.onGetMonitorFail(
                                1,
                                mData.result?.resultList
                            )
                        }
                        // Runs after either branch, so the category load starts only once the
                        // monitor reply has been handled, whether or not it succeeded.
                        getCategoryData()
                    }
                })
        )
    }

    override fun getIntelligentWords(
        rootId: String,
        id: String,
        type: Int,
        category: String
    ) {
        val params: MutableMap<String, Any> = hashMapOf()
        // Depends on getIntelligentWordsDate having run first; called directly, it sends the
        // previous dates or the initial values.
        params["keyWordVersion"] = mIntelligentEndDate
        params["lastKeyWordVersion"] = mIntelligentStartDate
        if (category != "全部") {
            params["category"] = category
        }
        params["categoryId"] = id
        params["rootCategoryId"] = rootId
        val string = GsonUtil.mGson.toJson(params)
        val requestBody: RequestBody = NetworkUtils.buildJsonMediaType(string)

        addSubscribe(
            mRetrofit.getHotWords(requestBody)
                .compose(rxSchedulerHelper())
                .subscribeWith(object :
                    BaseSubscriber<BaseResponse<ArrayList<HotWordsModel>>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<ArrayList<HotWordsModel>>) {
                        if (mData.success == true) {
                            mView?.onGetHotWordsSuccess(mData.result)
                        } else {
                            ToastUtils.showLongToast(mData.errorDesc ?: "")
                            mView?.onGetHotWordsSuccess(null)
                        }
                    }
                })
        )
    }

    override fun getOtherWords(
        rootId: String,
        id: String,
        type: Int,
        category: String
    ) {
        val params: MutableMap<String, Any> = hashMapOf()
        // Unlike the other word requests, category is never sent here, so that parameter is
        // unused; type goes out as wordType.
        params["wordType"] = type
        params["updateDate"] = mHotEndDate
        params["lastUpdateDate"] = mHotStartDate
        params["categoryId"] = id
        params["rootCategoryId"] = rootId
        val string = GsonUtil.mGson.toJson(params)
        val requestBody: RequestBody = NetworkUtils.buildJsonMediaType(string)

        addSubscribe(
            mRetrofit.getOtherWords(requestBody)
                .compose(rxSchedulerHelper())
                .subscribeWith(object :
                    BaseSubscriber<BaseResponse<ArrayList<HotWordsModel>>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<ArrayList<HotWordsModel>>) {
                        if (mData.success == true) {
                            mView?.onGetHotWordsSuccess(mData.result)
                        } else {
                            ToastUtils.showLongToast(mData.errorDesc ?: "")
                            mView?.onGetHotWordsSuccess(null)
                        }
                    }
                })
        )
    }

    override fun getTrendData(type: Int, isIndustry: Boolean, rootId: String, id: String) {

        val params: MutableMap<String, Any> = hashMapOf()
        // These defaults, computed from offsets -31 and -2 with DateUtils.getDate, reach only the
        // monitor request; the industry branch replaces both with the public industry-trend
        // fields.
        params["startDate"] = DateUtils.getDate(-31)
        params["endDate"] = DateUtils.getDate(-2)
        params["rootCategoryId"] = rootId
        // A blank id leaves categoryId out, so the request is scoped by rootCategoryId alone.
        if (id.isNotBlank()) {
            params["categoryId"] = id
        }

        if (isIndustry) {
            params["startDate"] = mIndustryTrendStartDate
            params["endDate"] = mIndustryTrendEndDate
            params["dateType"] = "month"
            params["orderType"] = "saleVolume"

            // Type selects the grouping: 0 is category, 1 color, 2 a property grouping keyed by
            // the 风格 property, and any other value falls to brand. For example, type 2 sends
            // groupType property with propertyKey 风格.
            when (type) {
                0 -> params["groupType"] = "category"
                1 -> params["groupType"] = "color"
                2 -> {
                    params["groupType"] = "property"
                    params["propertyKey"] = "风格"
                }
                else -> params["groupType"] = "brand"
            }
            val s = GsonUtil.mGson.toJson(params)
            getTrendIndustry(
                type, isIndustry,
                NetworkUtils.buildJsonMediaType(s)
            )
        } else {
            // The monitor request names the dimension through propertyName instead of groupType,
            // using the same 0, 1, 2 and other mapping as the industry branch.
            params["entrance"] = "1"
            params["distribution"] = "1"
            params["granularity"] = "1"
            when (type) {
                0 -> params["propertyName"] = "类目"
                1 -> params["propertyName"] = "颜色"
                2 -> params["propertyName"] = "风格"
                else -> params["propertyName"] = "品牌"
            }

            val s = GsonUtil.mGson.toJson(params)
            getTrendMonitor(
                type,
                isIndustry,
                NetworkUtils.buildJsonMediaType(s)
            )
        }
    }


    private fun getTrendMonitor(type: Int, isIndustry: Boolean, requestBody: RequestBody) {
        // Only type 0 uses the category endpoint; every other type goes to the property endpoint
        // with the same request body.
        val observable =
            if (type == 0) {
                mRetrofit.getCategoryTrendMonitor(
                    requestBody
                )
            } else {
                mRetrofit.getPropertyTrendMonitor(
                    requestBody
                )
            }

        addSubscribe(
            observable
                .compose(rxSchedulerHelper())
                .subscribeWith(object :
                    BaseSubscriber<BaseResponse<ArrayList<SaleTrendBean>>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<ArrayList<SaleTrendBean>>) {
                        // An unsuccessful reply triggers no view callback and no toast here, so
                        // the view keeps its previous chart. Monitor data fills the third argument
                        // and the industry slot is null.
                        if (mData.success == true) {

                            mView?.onGetTrendDataSuccess(type, isIndustry, mData.result, null)
                        }
                    }
                }
                )
        )
    }


    private fun getTrendIndustry(type: Int, isIndustry: Boolean, requestBody: RequestBody) {
        addSubscribe(
            mRetrofit.getTrendIndustry(
                requestBody
            )
                .compose(rxSchedulerHelper())
                .subscribeWith(object :
                    BaseSubscriber<BaseListResponse<IndustryTrendBeanV2>>(mView, true) {
                    // No success flag is checked on this list response; the result always goes to
                    // the fourth argument, with the monitor slot null, so the view tells the two
                    // shapes apart by which one is set.
                    override fun onSuccess(mData: BaseListResponse<IndustryTrendBeanV2>) {
                        mView?.onGetTrendDataSuccess(type, isIndustry, null, mData.result)
                    }
                })
        )
    }

    override fun getCategoryData() {
        // A non-empty shared list in CategoryUtils skips the network. This method never writes
        // that list, so a fetched result is prepared again on every call until something else
        // fills it.
        if (CategoryUtils.mTaobaoCategory.size > 0) {
            mView?.onGetCategoryDataSuccess(CategoryUtils.mTaobaoCategory)
            return
        }
        addSubscribe(
            mRetrofit.getCategoryList()
                .compose(rxSchedulerHelper())
                .subscribeWith(object :
                    BaseSubscriber<BaseResponse<ArrayList<CategoryBean>>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<ArrayList<CategoryBean>>) {
                        if (mData.success == true) {
                            // The fetched list is changed in place by initCategoryData before
                            // delivery; a failed response reaches the view as nothing at all.
                            mView?.onGetCategoryDataSuccess(initCategoryData(mData.result))
                        }
                    }
                })
        )
    }

    /**
     * 初始化分类数据
     */
    private fun initCategoryData(list: ArrayList<CategoryBean>?): ArrayList<CategoryBean> {
        // Puts a header entry at index 0 of each bean's second-level list, with an empty first
        // field and the parent's name. Beans whose second list is null are skipped by the safe
        // call. The name prefers rootCategoryShortName, then name, then 不限; a parent with no short
        // name and name "A" gets "A" as its first child.
        list?.forEach { bean ->
            val b = bean.second
            val name: String = bean.first?.rootCategoryShortName ?: bean.first?.name ?: "不限"
            b?.add(
                0,
                CategoryBean.Second(
                    "",
                    name
                )
            )
        }
        // A null input gives a new empty list, so callers never receive null.
        return list ?: arrayListOf()
    }

    override fun getWordsDate(
        rootId: String,
        id: String,
        type: Int,
        category: String
    ) {
        // Sends rootId and the literal "2"; id, type and category are only passed on to
        // getOtherWords once the reply arrives.
        addSubscribe(
            mRetrofit.getWordsTimeList(rootId, "2")
                .compose(rxSchedulerHelper())
                .subscribeWith(object :
                    BaseSubscriber<BaseResponse<ArrayList<WordsDateModel>>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<ArrayList<WordsDateModel>>) {
                        if (mData.success == true) {
                            // A reply whose list is null or empty falls back to fixed start and
                            // end dates; getOrNull(0) covers the empty case. When success is
                            // false, the dates keep their previous values.
                            if (mData.result != null) {
                                mHotStartDate =
                                    mData.result?.getOrNull(0)?.startDate ?: "2020-11-17"
                                mHotEndDate = mData.result?.getOrNull(0)?.endDate ?: "2020-11-24"
                            } else {
                                mHotStartDate = "2020-11-17"
                                mHotEndDate = "2020-11-24"
                            }
                        }
                        // Called whatever the outcome, so the hot-word list is requested even
                        // after the date lookup failed.
                        getOtherWords(rootId, id, type, category)
                    }
                })
        )
    }

    override fun getIntelligentWordsDate(
        rootId: String,
        id: String,
        type: Int,
        category: String
    ) {
        addSubscribe(
            mRetrofit.getWordsDate(rootId, "2")
                .compose(rxSchedulerHelper())
                .subscribeWith(object :
                    BaseSubscriber<BaseResponse<ArrayList<WordsDateModel>>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<ArrayList<WordsDateModel>>) {
                        if (mData.success == true) {
                            if (mData.result != null) {
                                mIntelligentStartDate =
                                    mData.result?.getOrNull(0)?.startDate ?: "2020-11-17"
                                mIntelligentEndDate =
                                    mData.result?.getOrNull(0)?.endDate ?: "2020-11-24"
                            } else {
                                mIntelligentStartDate = "2020-11-17"
                                mIntelligentEndDate = "2020-11-24"
                            }
                            // Unlike getWordsDate, the word request sits inside the success
                            // branch, so a failed date lookup stops the chain and the view gets no
                            // word callback.
                            getIntelligentWords(rootId, id, type, category)
                        }
                    }

                }
                )
        )
    }

    override fun getOverViewInfo(rootId: String, categoryId: String, isIndustry: Boolean, startDate: String, endDate: String) {
        // A LinkedHashMap keeps the insertion order, so the JSON fields come out in the order
        // written below.
        val params = linkedMapOf<String, Any>()
        params["startDate"] = startDate
        params["endDate"] = endDate
        params["rootCategoryId"] = rootId
        params["categoryId"] = categoryId

        // Both helpers map their endpoint's own reply into BaseResponse<OverViewInfoEntity>, so
        // one subscriber serves industry and monitor data alike.
        addSubscribe(
                (if (isIndustry) getIndustryOverViewInfo(params) else getMonitorOverViewInfo(params))
                        .compose(rxSchedulerHelper())
                        .subscribeWith(object : BaseSubscriber<BaseResponse<OverViewInfoEntity>>(mView, true) {
                            override fun onSuccess(mData: BaseResponse<OverViewInfoEntity>) {
                                val result = mData.result
                                // The mapped result is never null, because both helpers always
                                // build an entity; in practice only the success flag decides
                                // whether the view is updated.
                                if (mData.success == true && result != null) {
                                    mView?.onShowOverViewInfo(result)
                                }
                            }
                        })
        )
    }

    private fun getIndustryOverViewInfo(params: Map<String, Any>): Flowable<BaseResponse<OverViewInfoEntity>> {
        // toMutableMap hands Gson a copy of the caller's map.
        val s = GsonUtil.mGson.toJson(params.toMutableMap())
        val requestBody = NetworkUtils.buildJsonMediaType(s)


        return mRetrofit.getTrendIndustryOverViewInfo(requestBody)
                .map {
                    // The aggregate sale volume and amount become goodsVolume and goodsAmount,
                    // with empty strings when the reply or a field is missing; errorCode,
                    // errorDesc, success and code are copied so the success check in
                    // getOverViewInfo still applies.
                    val overviewEntity = OverViewInfoEntity(
                            goodsVolume = it.result?.aggSaleVolume ?: "",
                            goodsAmount = it.result?.aggSaleAmount ?: ""
                    )

                    val buildResponse = BaseResponse<OverViewInfoEntity>(
                            errorCode = it.errorCode,
                            errorDesc = it.errorDesc,
                            success = it.success,
                            code = it.code,
                            result = overviewEntity
                    )
                    buildResponse
                }
    }

    private fun getMonitorOverViewInfo(params: Map<String, Any>): Flowable<BaseResponse<OverViewInfoEntity>> {
        val s = GsonUtil.mGson.toJson(params.toMutableMap())
        val requestBody = NetworkUtils.buildJsonMediaType(s)


        return mRetrofit.getTrendMonitorOverViewInfo(requestBody)
                .map {
                    // Same shaping as the industry helper, but the values come from the
                    // per-category daily sums sumDaySalesVolumeByCategory and
                    // sumDaySaleByCategory.
                    val overviewEntity = OverViewInfoEntity(
                            goodsVolume = it.result?.sumDaySalesVolumeByCategory ?: "",
                            goodsAmount = it.result?.sumDaySaleByCategory?: ""
                    )

                    val buildResponse = BaseResponse<OverViewInfoEntity>(
                            errorCode = it.errorCode,
                            errorDesc = it.errorDesc,
                            success = it.success,
                            code = it.code,
                            result = overviewEntity
                    )
                    buildResponse
                }
    }


}
