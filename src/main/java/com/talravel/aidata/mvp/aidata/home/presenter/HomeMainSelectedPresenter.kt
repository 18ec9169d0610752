/*
 * Drives a home screen that loads a banner carousel, shortcut entries, recent categories and a
 * paged feed whose source depends on a data-type label, and it reports views, dislikes and
 * shortcut clicks to the server. Each call builds a JSON body, runs the Retrofit Flowable through
 * rxSchedulerHelper and delivers the result to mView through a BaseSubscriber registered with
 * addSubscribe. Feed paging is shared state: getDataList resets or advances mPageNo, and each
 * loader turns that into a page number or a start offset of 20 per page; the 淘系店铺 loader also
 * carries a lastItemId cursor. Every loader snapshots its request in mFinalRequestParamsCached.
 * restoreStateFromFinalRequestParams rebuilds paging from such a snapshot using
 * mCurrentDataPlatformId, so getDataList must have run before it.
 */
package com.talravel.aidata.mvp.aidata.home.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.home.impl.HomeMainSelectedContract
import com.talravel.aidata.mvp.aidata.home.model.BannerBloggerPackBean
import com.talravel.aidata.mvp.aidata.home.model.RecentCategoryBean
import com.talravel.aidata.mvp.aidata.home.model.ShortCutBean
import com.talravel.aidata.mvp.aidata.home.support.LocalDeepLinkMapper
import com.talravel.aidata.mvp.aidata.report.model.BannerBean
import com.talravel.aidata.mvp.aidata.report.view.adapter.ReportBannerAdapter
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryRequestEncoder
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.HomeDouyinIndustrySelection
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean

import io.reactivex.Flowable

import javax.inject.Inject
import com.talravel.aidata.network.support.ApiConstants

class HomeMainSelectedPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<HomeMainSelectedContract.View>(), HomeMainSelectedContract.Presenter<HomeMainSelectedContract.View> {

    /**
     * One-based feed page. A loading request resets it to 1 and each load-more request adds one.
     */
    private var mPageNo = 1
    /**
     * Paging cursor holding the last item id of the previous page. A loader sends it once and then
     * clears it, so it goes out only with the next request.
     */
    var mLastItemId = ""
    /**
     * Sent as rootCategoryId in the 淘系店铺 feed request; an empty string is sent unchanged.
     */
    var mRootCategoryId = ""
    /**
     * Sent as gender with trend-list, dislike and blogger view-history requests.
     */
    var mGender = ""

    /**
     * Passed to the BaseSubscriber of the banner, dislike and shortcut-list requests; getDataList
     * takes its own flag instead.
     */
    var isShowLoading = true
    /**
     * Upper bound on carousel entries, and also the page size requested from the trend report
     * endpoint.
     */
    val MAX_REPORT_NUM = 5

    /**
     * getDataList sets this for the chosen feed; restoreStateFromFinalRequestParams reads it to
     * decide how to rebuild the page.
     */
    var mCurrentDataPlatformId: Int = ApiConstants.PLATFORM_ID_TAOBAO
    /**
     * Every feed loader replaces this with a copy of its request; after a successful 淘系店铺 page it
     * is amended with the new cursor.
     */
    var mFinalRequestParamsCached: Map<String, Any?>? = null // for restoreStateFromFinalRequestParams

    /**
     * Fetches the configured banners. If there are fewer than MAX_REPORT_NUM, it pads the list
     * with blogger packs and trend reports before passing it to the view.
     */
    override fun getBannerData() {
        mRetrofit.getReportBannerList()
                .flatMap {
                    // Example: 3 configured banners give i = 3, so at most 2 extra entries are
                    // appended. With 5 or more banners the response passes through unchanged.
                    if ((it.result?.size ?: 0) < MAX_REPORT_NUM) {
                        val i = it.result?.size ?: 0
                        // Keys of banners whose urlType is "report", so the trend report source
                        // can skip reports already shown.
                        val bannerReportKeys = it.result?.take(MAX_REPORT_NUM)?.filter { x -> x.urlType == "report" }?.map { x -> x.realReportKey } ?: emptyList()
                        // concat keeps source order, so the blogger pack entry (at most one) comes
                        // before the trend reports and takes the slot when only one is free. Each
                        // source turns an error into an empty stream, so a failing source only
                        // yields fewer extras.
                        Flowable.concat(getBloggerPackObservable(), getReportListObservable(bannerReportKeys)).toList().map { data ->
                            val list = data.flatten().take(MAX_REPORT_NUM - i)
                            // Appends to the response's own list. If result is null, nothing is
                            // added and the view receives null.
                            it.result?.addAll(list)
                            it
                        }.toFlowable()
                    } else {
                        Flowable.just(it)
                    }
                }
                .compose(rxSchedulerHelper()).subscribeWith(object : BaseSubscriber<BaseListResponse<BannerBean>>(mView, isShowLoading) {

                    override fun onSuccess(mData: BaseListResponse<BannerBean>) {
                        // An unsuccessful response is passed to the view as null rather than as an
                        // error.
                        if (mData.success == true) {
                            mView?.onGetBannerDataSuc(mData.result)
                        } else {
                            mView?.onGetBannerDataSuc(null)
                        }
                    }

                }).run {
                    addSubscribe(this)
                }
    }

    /**
     * Requests the first MAX_REPORT_NUM trend reports with rankStatus 2. It keeps those with
     * reportType "2", a non-blank picture and a key not already in the carousel, converts them to
     * banners and sorts them newest first.
     */
    private fun getReportListObservable(bannerReportKeys: List<String?>) =
            mRetrofit.getTrendReport(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(mapOf("pageNo" to 1,
                    "pageSize" to MAX_REPORT_NUM,
                    "rankStatus" to 2))))
                    .map {
                        it.result?.resultList?.filter { x ->
                            x.reportKey !in bannerReportKeys && x.reportType == "2" && !x.picUrl.isNullOrBlank()
                        }?.map { x ->
                            val createTime = DateUtils.getTimestamp(x.createdAt, DateUtils.YMDHMS_BREAK)
                            // The sort key is the later of the creation and publish timestamps, so
                            // a report published after it was created sorts by its publish time.
                            val updateTime = DateUtils.getTimestamp(x.publishedAt, DateUtils.YMDHMS_BREAK)
                            BannerBean(
                                    fileUrl = x.reportKey,
                                    picUrl = x.picUrl,
                                    title = x.title,
                                    reportId = x.reportId,
                                    positionTaskTitle = x.title ?: "",
                                    localUpdateTime = Math.max(createTime, updateTime)
                            )
                        } ?: emptyList()
                    }
                    .map {
                        it.sortedByDescending { x -> x.localUpdateTime }
                    }
                    .onErrorResumeNext(Flowable.empty())

    /**
     * Builds at most one banner: it flattens the items of every pack with a supported content
     * type, sorts them by update time and keeps the newest. Any error produces an empty stream.
     */
    private fun getBloggerPackObservable(): Flowable<List<BannerBean>> {
        return mRetrofit.getBannerBloggerPackContent()
                .map {
                    // Each pack item becomes a banner whose fileUrl is a local deep link built
                    // from its id, content type and name. localOtherParams tags it with
                    // TYPE_BLOGGER_PACK, the pack type and the blogger count, which is 0 when
                    // absent.
                    it.result?.filter { model ->
                        model.contentType in BannerBloggerPackBean.supportContentTypes
                    }?.flatMap { bean ->
                        bean.bloggerPackDTOList?.map { item ->
                            BannerBean(
                                    fileUrl = LocalDeepLinkMapper.generateBloggerPackDeepLink(
                                            item.id ?: "",
                                            bean.contentType,
                                            title = item.packName ?: ""
                                    ),
                                    picUrl = item.coverImgUrl ?: "",
                                    title = item.packName ?: "",
                                    reportId = item.id,
                                    positionTaskTitle = item.packName ?: "",
                                    localUpdateTime = DateUtils.getTimestamp(item.updatedAt, DateUtils.YMDHMS_BREAK),
                                    localOtherParams = mapOf(
                                            "sub_type" to ReportBannerAdapter.TYPE_BLOGGER_PACK,
                                            "bloggerPackType" to bean.contentType,
                                            "blogNum" to (item.bloggerNum ?: 0)
                                    )
                            )
                        } ?: emptyList()
                    } ?: emptyList()
                }
                .map {
                    // take(1) limits this source to one entry, however many carousel slots are
                    // free.
                    it.sortedByDescending { x -> x.localUpdateTime }.take(1)
                }
                .onErrorResumeNext(Flowable.empty())
    }

    /**
     * Posts the entity id with the current gender and the given platform. On success the view is
     * told which entity to drop; otherwise the server's errorDesc is shown as a toast.
     */
    override fun unlikePic(platformId: Int, imageGroupEntityId: String) {
        mRetrofit.unlikePic(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(mapOf("entityId" to imageGroupEntityId,
                "gender" to mGender,
                "platformId" to platformId))))
                .compose(rxSchedulerHelper()).subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, isShowLoading) {

                    override fun onSuccess(mData: BaseResponse<Any>) {
                        if (mData.success == true) {
                            mView?.onUnLikeSuc(imageGroupEntityId)
                        } else {
                            ToastUtils.showToast(mData.errorDesc ?: "")
                        }
                    }

                }).run {
                    addSubscribe(this)
                }
    }

    /**
     * Hands the URL list directly to AppUtils.downloadMainUrl; no request is made here.
     */
    override fun startDownload(urlList: ArrayList<String>) {
        AppUtils.downloadMainUrl(urlList)
    }

    /**
     * Reports viewed item ids to the endpoint that matches the data type. Every branch yields a
     * Flowable that shares one subscriber with no loading indicator and an empty success handler,
     * so responses are ignored.
     */
    override fun sendViewHistory(dataType: String, itemIdList: java.util.ArrayList<String>) {
        (if (dataType == "淘系店铺") {
            // Joins ids with commas and drops the trailing comma: ["a","b"] becomes "a,b," and
            // then "a,b". An empty list leaves an empty string.
            var parmas = ""
            itemIdList.forEach {
                parmas += "$it,"
            }
            if (parmas.length > 1) {
                parmas = parmas.substring(0, parmas.length - 1)
            }
            mRetrofit.sendRecommendReadList("2", parmas)
        } else if (dataType == "抖音达人") {
            // newRootCategoryId is added only when the encoder returns a non-empty root for the
            // current industry selection; readItemList is always sent.
            mRetrofit.sendTiktokRecommendReadList(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(HashMap<String, Any>().apply {
                DouyinCategoryRequestEncoder.fields(
                    DouyinCategoryStore.roots,
                    listOf(HomeDouyinIndustrySelection.selectedId())
                ).rootCategoryId
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { put("newRootCategoryId", it) }
                put("readItemList", itemIdList)
            })))
        } else {
            // Read through the SpUserInfoUtils delegate, with 0 as the default when nothing is
            // stored.
            val userId: Int by SpUserInfoUtils("userId", 0)
            // Every data type other than the two above ends up here. Only "INS博主" maps to the INS
            // platform; any other label maps to XHS.
            val params = mapOf("viewBlogs" to itemIdList,
                    "gender" to mGender,
                    "platformId" to if (dataType == "INS博主") ApiConstants.PLATFORM_ID_INS else ApiConstants.PLATFORM_ID_XHS,
                    "userId" to userId)
            mRetrofit.recordZhikuanViewBlog(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(params)))
        }).compose(rxSchedulerHelper()).subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, false) {

            override fun onSuccess(mData: BaseResponse<Any>) {
            }

        }).run {
            addSubscribe(this)
        }
    }

    /**
     * A true isShowLoading means a fresh first-page load that resets the page and cursor; false
     * advances the page by one. The loader shows only when isShowLoading is true and isRefresh is
     * exactly false. For example, (true, true) silently resets to page 1.
     */
    override fun getDataList(dataType: String, isShowLoading: Boolean, isRefresh: Boolean?) {
        if (isShowLoading) {
            mPageNo = 1
            mLastItemId = ""
        } else {
            mPageNo++
        }
        // An unrecognized data type still changes mPageNo but starts no request and leaves
        // mCurrentDataPlatformId unchanged.
        when (dataType) {
            "淘系店铺" -> {
                mCurrentDataPlatformId = ApiConstants.PLATFORM_ID_TAOBAO
                getGoodsRecommend(isShowLoading && (isRefresh?.not() == true))
            }
            "INS博主" -> {
                mCurrentDataPlatformId = ApiConstants.PLATFORM_ID_INS
                getTrendList(dataType, isShowLoading && (isRefresh?.not() == true))
            }
            "小红书博主" -> {
                mCurrentDataPlatformId = ApiConstants.PLATFORM_ID_XHS
                getTrendList(dataType, isShowLoading && (isRefresh?.not() == true))
            }
            "抖音达人" -> {
                mCurrentDataPlatformId = ApiConstants.PLATFORM_ID_TIKTOK
                getTiktokGoodsRecommend(isShowLoading && (isRefresh?.not() == true))
            }
        }
    }

    /**
     * Offset-paged feed. The body carries platform and gender, and the offset (mPageNo - 1) * 20
     * is passed as a separate argument, so page 3 starts at 40.
     */
    private fun getTrendList(dataType: String, isShowLoading: Boolean) {
        val request = HashMap<String, Any>()
        request["platformId"] = if (dataType == "INS博主") ApiConstants.PLATFORM_ID_INS else ApiConstants.PLATFORM_ID_XHS
        request["gender"] = mGender
        // The snapshot adds start as a string so restoreStateFromFinalRequestParams can convert it
        // back to a page number; the request map itself is unchanged.
        mFinalRequestParamsCached = request.toMutableMap().also {
            it["start"] = ((mPageNo - 1) * 20).toString()
        }

        mRetrofit.getRecommendList(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(request)), ((mPageNo - 1) * 20))
            .compose(rxSchedulerHelper())
            ?.subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<BasePictureBean>>>(mView, isShowLoading) {

                override fun onSuccess(mData: BaseResponse<BasePageResponse<BasePictureBean>>) {
                    if (mData.success == true) {
                        // Only items with a platformId above 0 reach the view; a null platformId
                        // counts as 0 and is dropped.
                        mView?.onGetDataListSuccess(dataType, mPageNo, mData.result?.resultList?.filter { x ->
                            (x.platformId ?: 0) > 0
                        } as? ArrayList<Any>)
                    } else {
                        mView?.onGetDataListSuccess(dataType, mPageNo, null)
                    }
                }

                // A failure still reports null to the view for the same data type and page, so the
                // view gets a callback in every case.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.onGetDataListSuccess(dataType, mPageNo, null)
                }
            })
            ?.run {
                addSubscribe(this)
            }
    }

    /**
     * Page-number feed that also carries a cursor. It requests 20 items, sends autoReadRecommend
     * as false and includes the pending lastItemId at most once.
     */
    private fun getGoodsRecommend(isShowLoading: Boolean) {
        val params = HashMap<String, Any>()
        params["rootCategoryId"] = mRootCategoryId
        params["pageNo"] = mPageNo
        if (mLastItemId != "") {
            params["lastItemId"] = mLastItemId
            mLastItemId = ""
        }
        params["autoReadRecommend"] = false
        params["pageSize"] = 20
        // The snapshot is taken before the response arrives; the cursor is written into it on
        // success.
        mFinalRequestParamsCached = params.toMap()
        mRetrofit.getGoodsRecommmend(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(params)))
                .compose(rxSchedulerHelper()).subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>(mView, isShowLoading) {

                    override fun onSuccess(mData: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
                        if (mData.success == true) {
                            mData.result?.resultList?.let {
                                if (it.isNotEmpty()) {
                                    // The last item's id becomes the cursor for the next page,
                                    // with a null itemId stored as "". An empty page leaves the
                                    // cursor cleared.
                                    mLastItemId = it.last().itemId ?: ""
                                    mFinalRequestParamsCached = mFinalRequestParamsCached?.toMutableMap()?.also {
                                        it["lastItemId"] = mLastItemId
                                    }
                                }
                            }
                            // The safe cast passes null to the view when the result list is not an
                            // ArrayList.
                            mView?.onGetDataListSuccess("淘系店铺", mPageNo, mData.result?.resultList as? ArrayList<Any>)
                        } else {
                            // Unlike the other feed loaders, this one shows the server's errorDesc
                            // as a toast before sending the null callback.
                            ToastUtils.showToast(mData.errorDesc ?: "")
                            mView?.onGetDataListSuccess("淘系店铺", mPageNo, null)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.onGetDataListSuccess("淘系店铺", mPageNo, null)
                    }

                }).run {
                    addSubscribe(this)
                }
    }

    /**
     * Sends the page both as a start offset string and as a pageNo string, with 20 items per page.
     * The category fields come from DouyinCategoryRequestEncoder for the current industry
     * selection.
     */
    private fun getTiktokGoodsRecommend(isShowLoading: Boolean) {
        val params = HashMap<String, Any>()
        params["start"] = ((mPageNo - 1) * 20).toString()
        params["pageNo"] = "$mPageNo"
        params["pageSize"] = 20
        params["queryType"] = "GoodsLibraryRecommend"
        DouyinCategoryRequestEncoder.applyTo(
            params,
            DouyinCategoryStore.roots,
            listOf(HomeDouyinIndustrySelection.selectedId())
        )
        // All four date bounds are yesterday's date, so the query covers a single day.
        params["startDate"] = DateUtils.getYesterdayDate()
        params["endDate"] = DateUtils.getYesterdayDate()
        params["nearlySaleEndDate"] = DateUtils.getYesterdayDate()
        params["nearlySaleStartDate"] = DateUtils.getYesterdayDate()
        // A pending cursor is sent once and cleared, but this loader never reads a new cursor from
        // its response.
        if (mLastItemId != "") {
            params["lastItemId"] = mLastItemId
            mLastItemId = ""
        }

        // The snapshot keeps start and pageNo, which restoreStateFromFinalRequestParams uses to
        // rebuild paging.
        mFinalRequestParamsCached = params.toMap()

        mRetrofit.getTiktokLibraryRecommendGoodsList(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(params)))
            .compose(rxSchedulerHelper()).subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>>(mView, isShowLoading) {

                override fun onSuccess(mData: BaseResponse<BasePageResponse<MonitorTiktokGoodsBean>>) {
                    if (mData.success == true) {
                        mView?.onGetDataListSuccess("抖音达人", mPageNo, mData.result?.resultList as? ArrayList<Any>)
                    } else {
                        mView?.onGetDataListSuccess("抖音达人", mPageNo, null)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.onGetDataListSuccess("抖音达人", mPageNo, null)
                }
            }).run {
                addSubscribe(this)
            }
    }

    /**
     * On success the view receives the shortcut list; on an unsuccessful response only a toast is
     * shown.
     */
    override fun getShortCut() {
        mRetrofit.getShortCutList().compose(rxSchedulerHelper()).subscribeWith(object : BaseSubscriber<BaseListResponse<ShortCutBean>>(mView, isShowLoading) {
            override fun onSuccess(mData: BaseListResponse<ShortCutBean>) {
                if (mData.success == true) {
                    mView?.onGetShortCutListSuc(mData.result)
                } else {
                    ToastUtils.showToast(mData.errorDesc ?: "")
                }
            }
        }).run {
            addSubscribe(this)
        }
    }

    /**
     * An id of 0 is ignored. A successful click reloads the whole list through getShortCut, and
     * this subscriber always shows loading.
     */
    override fun clickShortCut(shortCutId: Int) {
        if (shortCutId == 0) {
            return
        }
        mRetrofit.clickShortCut(shortCutId)
                .compose(rxSchedulerHelper()).subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        if (mData.success == true) {
                            getShortCut()
                        } else {
                            ToastUtils.showToast(mData.errorDesc ?: "")
                        }
                    }
                }).run {
                    addSubscribe(this)
                }
    }

    /**
     * Shows no loading indicator, and an unsuccessful response reaches the view as null. A thrown
     * error goes only to the base handler, so the view gets no callback in that case.
     */
    override fun getRecentCategories() {
        mRetrofit.getRecentCategories()
                .compose(rxSchedulerHelper()).subscribeWith(object : BaseSubscriber<BaseResponse<RecentCategoryBean>>(mView, false) {
                    override fun onSuccess(mData: BaseResponse<RecentCategoryBean>) {
                        if (mData.success == true) {
                            mView?.onGetRecentCategoriesSuc(mData.result)
                        } else {
                            mView?.onGetRecentCategoriesSuc(null)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                }).run {
                    addSubscribe(this)
                }
    }

    /**
     * Rebuilds paging from a saved request snapshot, but only when isSourceList is true; otherwise
     * all state is left unchanged.
     */
    override fun restoreStateFromFinalRequestParams(requestParams: Map<String, Any?>, isSourceList: Boolean) {
        if (!isSourceList) {
            return
        }
        // Set the next page index
        when(mCurrentDataPlatformId) {
            // For platform id 8, pageNo and lastItemId are read directly; a missing or non-numeric
            // pageNo gives 0.
            8 -> {
                mPageNo = requestParams.getStringValue("pageNo").toIntOrNull() ?: 0
                mLastItemId = requestParams.getStringValue("lastItemId")
            }
            // For ids 11 and 37, the page is recomputed from the offset: start "40" gives 40 / 20
            // + 1 = 3, and a missing start gives page 1. Other ids leave paging unchanged.
            11, 37 -> {
                mPageNo = (requestParams.getStringValue("start").toIntOrNull() ?: 0) / 20 + 1
            }
        }
        // The snapshot is replaced even when no platform case matched.
        mFinalRequestParamsCached = requestParams
    }

}
