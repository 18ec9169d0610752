/*
 * Builds a JSON request for similar TikTok items and pages through the results. The request
 * combines the base filters, the selected sort option, an image box and a main URL. Depending on
 * mSearchContent, it sends the request to either a gallery endpoint or a goods endpoint. Callers
 * set mParam, mBean (through setBean), mMainUrl, mRankStatus and mSearchContent before calling
 * getDyDataList, which advances mPageNo before each request. A failed load-more steps mPageNo
 * back, and the goods path also keeps a running item count that it sends with the next request.
 */
package com.talravel.aidata.mvp.zhikuan.camera.present

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokSimilarGoodsBean
import com.talravel.aidata.mvp.zhikuan.camera.impl.CameraResultTiktokContract
import com.talravel.aidata.mvp.zhikuan.camera.model.CameraTiktokGalleryBean
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgBoxBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject
import okhttp3.RequestBody

/**
 * Receives RetrofitHelper by injection and reports every result or error to mView, which comes
 * from RxPresenter.
 */
class CameraResultTiktokPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<CameraResultTiktokContract.View>(),
    CameraResultTiktokContract.Presenter<CameraResultTiktokContract.View> {

    /**
     * Running count of goods items received: a refresh resets it to the refresh page's size and a
     * load-more adds to it; only the goods path reads or changes it.
     */
    var mCurrentDataSize = 0

    var resortByComposite = false

    /**
     * The value "2" routes getDyDataList to the gallery endpoint; any other value routes it to the
     * goods endpoint.
     */
    var mSearchContent = "1"
    val mPlatformId: Int = ApiConstants.PLATFORM_ID_TIKTOK

    /**
     * Base filters copied into every request; getDyDataList never changes this map, because it
     * works on a copy.
     */
    var mParam: HashMap<String, Any> = HashMap()

    var mBean: ImgBoxBean = ImgBoxBean()

    var mMainUrl: String = ""

    /**
     * isRefresh true restarts at page 1; false requests the next page using the same filters.
     */
    override fun getDyDataList(isRefresh: Boolean) {
        // Works on a copy, so the overrides and removals below never reach mParam.
        val map = HashMap<String, Any?>().apply {
            putAll(mParam)
        }

        // mPageNo is changed before the request, so it always holds the page being requested; the
        // response handlers undo a load-more increment on failure.
        when (isRefresh) {
            true -> mPageNo = 1
            else -> mPageNo++
        }
        // Overrides any platformIdList in mParam with a one-element list holding the platform id
        // as a string.
        map += Pair("platformIdList", listOf("$mPlatformId"))

        // A missing or blank searchType is dropped, so the request omits the key instead of
        // sending an empty value.
        if (map["searchType"] == null || map["searchType"].toString().isBlank()) {
            map.remove("searchType")
        }

        map += Pair("mainUrl", mMainUrl)

        // Map the selected sort option to the API's rankStatus and sort order
        when (mRankStatus) {
            "0" -> {
                map.run {
                    put("rankStatus", "0")
                    put("sortOrderStatus", "0")
                }
            }

            "1" -> {
                map.run {
                    put("rankStatus", "1")
                    put("sortOrderStatus", "0")
                }
            }

            "2" -> {
                map.run {
                    put("rankStatus", "2")
                    put("sortOrderStatus", "0")
                }
            }

            "3" -> {
                map.run {
                    put("rankStatus", "3")
                    put("sortOrderStatus", "0")
                }
            }

            "4" -> {
                map.run {
                    put("rankStatus", "4")
                    put("sortOrderStatus", "0")
                }
            }

            "5" -> {
                map.run {
                    put("rankStatus", "5")
                    put("sortOrderStatus", "0")
                }
            }

            "6" -> {
                // From option "6" onward the option number and rankStatus differ; for example "7"
                // and "8" both send rankStatus "14" and differ only in sortOrderStatus 0 versus 1.
                // A value outside "0" to "14" adds neither key, so whatever mParam held passes
                // through.
                map.run {
                    put("rankStatus", "9")
                    put("sortOrderStatus", "0")
                }
            }

            "7" -> {
                map.run {
                    put("rankStatus", "14")
                    put("sortOrderStatus", "0")
                }
            }

            "8" -> {
                map.run {
                    put("rankStatus", "14")
                    put("sortOrderStatus", "1")
                }
            }

            "9" -> {
                map.run {
                    put("rankStatus", "13")
                    put("sortOrderStatus", "0")
                }
            }

            "10" -> {
                map.run {
                    put("rankStatus", "13")
                    put("sortOrderStatus", "1")
                }
            }

            "11" -> {
                map.run {
                    put("rankStatus", "24")
                    put("sortOrderStatus", "0")
                }
            }

            "12" -> {
                map.run {
                    put("rankStatus", "7")
                    put("sortOrderStatus", "0")
                }
            }

            "13" -> {
                map.run {
                    put("rankStatus", "12")
                    put("sortOrderStatus", "0")
                }
            }

            "14" -> {
                map.run {
                    put("rankStatus", "18")
                    put("sortOrderStatus", "0")
                }
            }
        }


        // These keys are added after the copy, so they override any same-named entries in mParam.
        map += Pair("box", mBean)
        map += Pair("pageNo", mPageNo)
        map += Pair("pageSize", mPageSize)

        // Only the String "1" under ONLY_OLD_PIC sends newest "0"; any other value, or no entry,
        // sends "1". The key itself is then removed so it is never sent.
        if (map[ApiConstants.ONLY_OLD_PIC] == "1") {
            map += Pair("newest", "0")
        } else {
            map += Pair("newest", "1")
        }
        map.remove(ApiConstants.ONLY_OLD_PIC)

        val json = GsonUtil.mGson.toJson(map)
        val body = NetworkUtils.buildJsonMediaType(json)

        // The one body built above serves both endpoints; only the gallery/goods choice differs.
        if (mSearchContent == "2") {
            getDySimilarGalleryList(isRefresh, body)
        } else {
            getDySimilarDataList(isRefresh, body)
        }
    }

    /**
     * Passes mPageNo and mPageSize as separate arguments as well as inside the JSON body, so both
     * always carry the same page.
     */
    private fun getDySimilarGalleryList(isRefresh: Boolean, requestBody: RequestBody) {
        addSubscribe(
            mRetrofit.getDySimilarGalleryList(requestBody, mPageNo, mPageSize, getConfigHeaders())
                .compose(rxSchedulerHelper())
                .doOnError { if (!isRefresh) mPageNo-- }
                .subscribeWith(object :
                    BaseSubscriber<BaseResponse<BasePageResponse<CameraTiktokGalleryBean>>>(
                        mView,
                        isRefresh
                    ) {
                    // A successful response with a null resultList still counts as success and
                    // delivers an empty list.
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<CameraTiktokGalleryBean>>) {
                        (mData.result?.resultList).let { resultList ->
                            if (mData.success == true) {
                                val list: ArrayList<CameraTiktokGalleryBean> = arrayListOf()
                                resultList?.let { list.addAll(it) }
                                if (isRefresh) {
                                    // On refresh a List param goes to onParamsReturn; a null param
                                    // sends null; a non-null param that is not a List produces no
                                    // onParamsReturn call.
                                    if (mData.result?.param != null) {
                                        if (mData.result?.param is List<*>) {
                                            mView?.onParamsReturn(mData.result?.param as? List<String>)
                                        }
                                    } else {
                                        mView?.onParamsReturn(null)
                                    }
                                    mView?.onRefreshGalleryListSuccess(list)
                                } else {
                                    mView?.onLoadMoreGalleryListSuccess(list)
                                }
                            } else {
                                // A failure flag in the body is handled like a stream error: a
                                // load-more page is stepped back, and a refresh also clears the
                                // params.
                                mView?.onGetGalleryListError(mData.errorDesc, isRefresh)
                                if (!isRefresh) {
                                    mPageNo--
                                } else {
                                    mView?.onParamsReturn(null)
                                }
                                return
                            }
                        }
                    }
                }
                )
        )
    }

    /**
     * Same flow as the gallery path, but it also sends mCurrentDataSize, as a string, as the first
     * argument.
     */
    private fun getDySimilarDataList(isRefresh: Boolean, requestBody: RequestBody) {
        addSubscribe(
            mRetrofit.getDySimilarDataList2(
                "$mCurrentDataSize",
                requestBody,
                mPageNo,
                mPageSize,
                getConfigHeaders()
            )
                .compose(rxSchedulerHelper())
                .doOnError { if (!isRefresh) mPageNo-- }
                .subscribeWith(object :
                    BaseSubscriber<BaseResponse<BasePageResponse<TiktokSimilarGoodsBean>>>(
                        mView,
                        isRefresh
                    ) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokSimilarGoodsBean>>) {
                        (mData.result?.resultList).let { resultList ->
                            if (mData.success == true) {
                                val list: ArrayList<TiktokSimilarGoodsBean> = arrayListOf()
                                resultList?.let { list.addAll(it) }
                                if (isRefresh) {
                                    if (mData.result?.param != null) {
                                        if (mData.result?.param is List<*>) {
                                            mView?.onParamsReturn(mData.result?.param as? List<String>)
                                        }
                                    } else {
                                        mView?.onParamsReturn(null)
                                    }
                                    // Example: a refresh returning 20 items sets the count to 20,
                                    // and a following load-more returning 15 raises it to 35; that
                                    // 35 is sent with the next request.
                                    mCurrentDataSize = list.size
                                    mView?.onRefreshGoodsListSuccess(list)
                                } else {
                                    mCurrentDataSize += list.size
                                    mView?.onLoadMoreGoodsListSuccess(list)
                                }
                            } else {
                                mView?.onGetGoodsListError(mData.errorDesc, isRefresh)
                                if (!isRefresh) {
                                    mPageNo--
                                } else {
                                    mView?.onParamsReturn(null)
                                }
                                return
                            }
                        }
                    }
                }
                )
        )
    }

    /**
     * Sort option chosen by the caller; the default "0" sends rankStatus "0" with sortOrderStatus
     * "0".
     */
    var mRankStatus: String = "0"

    /**
     * Shared by both endpoints, so switching mSearchContent without a refresh continues from the
     * other path's page number.
     */
    var mPageNo = 1

    /**
     * Sent both in the body and as an argument.
     */
    var mPageSize = 20


    /**
     * Replaces the box that is serialized as "box" in every later request.
     */
    fun setBean(bean: ImgBoxBean) {
        mBean = bean
    }
}
