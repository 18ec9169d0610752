/*
 * Builds and sends a paged "alike picture" search for a selected image box and passes each page of
 * results to the view. init, setBean and setRank store the platform, main URL, rank code and box,
 * and getRequestFlow reads them on every request. getFirstPictureList fetches the site platform
 * ids once before handing off to the base presenter. getPictureList builds the flow, subscribes,
 * and routes each response to onResultSuccess or onResultError. mParam, mPlatformId and mRank are
 * shared with the base presenter's paging state (mPageNo, mStart, mSortValues).
 */
package com.talravel.aidata.mvp.zhikuan.camera.present

import android.util.Log
import androidx.collection.ArrayMap
import com.talravel.aidata.base.BasePicturePresenter
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.SitePlatformBean
import com.talravel.aidata.mvp.aidata.home.model.SitePlatformDataSource
import com.talravel.aidata.mvp.zhikuan.camera.impl.CameraResultPicContract
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgBoxBean
import com.talravel.aidata.mvp.zhikuan.camera.view.manager.CameraPlatformHelper
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import io.reactivex.Flowable
import javax.inject.Inject
import com.talravel.aidata.network.support.ApiConstants

class CameraResultPicPresent @Inject constructor(private val mRetrofitHelper: RetrofitHelper) :
    BasePicturePresenter<CameraResultPicContract.View>(mRetrofitHelper),
    CameraResultPicContract.Presenter<CameraResultPicContract.View> {

    /**
     * Set only inside the site-platform callback, so every first-page load before that callback
     * runs starts another fetch.
     */
    private var isLoadSites = false

    internal var isLoading: Boolean = false

    /**
     * Sent as the "box" field of every request body.
     */
    var mBean: ImgBoxBean? = null

    var resortByComposite = false

    var mPlatformId: Int = ApiConstants.PLATFORM_ID_INS
    /**
     * Extra body fields copied first into each request, so a key the presenter puts later with the
     * same name replaces the value from here.
     */
    var mParam: HashMap<String, Any> = hashMapOf()
    /**
     * Code that getRequestFlow maps to rankStatus and sortOrderStatus; an unmatched code adds
     * neither key.
     */
    var mRank: String = ""
    var mMainUrl = ""
    private val mAllSitePlatformIds = mutableListOf<String>()


    /**
     * The first call fetches the site platforms, then calls itself again, and that second pass
     * reaches the base implementation because the flag is now set.
     */
    override fun getFirstPictureList(showLoading: Boolean) {
        if (isLoadSites) {
            super.getFirstPictureList(showLoading)
        } else {
            SitePlatformDataSource.getAllPlatformSites(object :
                SitePlatformDataSource.OnResultCallback {
                override fun onGetData(sitePlatforms: List<SitePlatformBean>) {
                    // Clearing first keeps the list from collecting duplicates if the fetch runs
                    // more than once; mapNotNull drops platforms without an id.
                    mAllSitePlatformIds.clear()
                    mAllSitePlatformIds.addAll(sitePlatforms.mapNotNull { it.platformId })
                    isLoadSites = true
                    getFirstPictureList(showLoading)
                }
            })
        }
    }

    /**
     * Builds the JSON body from the stored state and picks one of two endpoints; both requests ask
     * for page mPageNo with 20 items.
     */
    override fun getRequestFlow(): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        // putAll copies mParam's entries into a new map, so the puts and the removals further down
        // leave mParam unchanged.
        val params = ArrayMap<String, Any>().apply {
            putAll(mParam)
            if (mPlatformId == ApiConstants.PLATFORM_ID_RUNNWAY_AND_PRESELL || mPlatformId == ApiConstants.PLATFORM_ID_INSPIRATION) {
                // A value that is not a List casts to null and is handled like a missing list.
                val platformIdList = (mParam["platformIdList"] as? List<*>)
                when (platformIdList) {
                    // With no list given, the helper supplies the default platforms, and the
                    // runway platform excludes ids 7, 6 and 46.
                    null, emptyList<Any>() -> {
                        put(
                            "platformIdList", CameraPlatformHelper.getPlatformByPlatformName(
                                mainPlatformId = mPlatformId,
                                excludePlatformIds = if (mPlatformId == ApiConstants.PLATFORM_ID_RUNNWAY_AND_PRESELL) listOf(7, 6, 46) else listOf()
                            )
                        )
                    }
                }
                // Each entry is parsed through toString, and entries that are not numbers are
                // dropped: ["3", "x", 5] becomes [3, 5].
                val idList = mutableListOf<Int>().apply {
                    addAll((platformIdList
                        ?: emptyList<Any>()).mapNotNull {
                        it.toString().toIntOrNull()
                    })
                }
                // -999 is moved to the end and followed by the authorized site platforms
                if (platformIdList?.contains(-999) == true) {
                    // For example, [-999, 3, 5] becomes [3, 5, -999] followed by the authorized
                    // ids.
                    idList.remove(-999)
                    idList.add(-999)
                    idList.addAll(AppUtils.getAuthorizedSitePlatformIds())
                    put("platformIdList", idList)
                }
            } else {
                // Every other platform searches only itself, as a one-element list holding its id
                // as a string.
                put("platformIdList", arrayListOf(mPlatformId.toString()))
            }
            put("box", mBean)
            put("type", 1)
            when (mRank) {
                "0" -> {
                    put("rankStatus", "0")
                    put("sortOrderStatus", "0")
                }
                "1" -> {
                    put("rankStatus", "1")
                    put("sortOrderStatus", "0")
                }
                "2" -> {
                    put("rankStatus", "1")
                    put("sortOrderStatus", "1")
                }
                "3" -> {
                    // Rank "3" gives rankStatus "2" on INS and "20" on XHS; on other platforms it
                    // adds no rank keys, so any values copied from mParam stay.
                    if (mPlatformId == ApiConstants.PLATFORM_ID_INS) {
                        put("rankStatus", "2")
                        put("sortOrderStatus", "0")
                    } else if (mPlatformId == ApiConstants.PLATFORM_ID_XHS) {
                        put("rankStatus", "20")
                        put("sortOrderStatus", "0")
                    }
                }
                "4" -> {
                    if (mPlatformId == ApiConstants.PLATFORM_ID_INS) {
                        put("rankStatus", "3")
                        put("sortOrderStatus", "0")
                    } else if (mPlatformId == ApiConstants.PLATFORM_ID_XHS) {
                        put("rankStatus", "21")
                        put("sortOrderStatus", "0")
                    }
                }
                "5" -> {
                    // Rank "5" adds keys only on XHS.
                    if (mPlatformId == ApiConstants.PLATFORM_ID_XHS) {
                        put("rankStatus", "22")
                        put("sortOrderStatus", "0")
                    }
                }
                "6" -> {
                    put("rankStatus", "33")
                    put("sortOrderStatus", "0")
                }
                "7" -> {
                    put("rankStatus", "48")
                    put("sortOrderStatus", "0")
                }
                "8" -> {
                    put("rankStatus", "40")
                    put("sortOrderStatus", "0")
                }
                "9" -> {
                    put("rankStatus", "26")
                    put("sortOrderStatus", "0")
                }
                "10" -> {
                    put("rankStatus", "1")
                    put("sortOrderStatus", "0")
                }
                "11" -> {
                    put("rankStatus", "1")
                    put("sortOrderStatus", "1")
                }
                "12" -> {
                    put("rankStatus", "1")
                    put("sortOrderStatus", "0")
                }
                "13" -> {
                    put("rankStatus", "1")
                    put("sortOrderStatus", "1")
                }
                "14" -> {
                    put("rankStatus", "27")
                    put("sortOrderStatus", "0")
                }
                else -> {

                }
            }
            // mainUrl is put last, so it always overrides a "mainUrl" copied from mParam.
            put("mainUrl", mMainUrl)
        }
        // Inspiration requests drop platformId and type and add newest "1" and searchType "0";
        // then they go to a different endpoint.
        return if (mPlatformId == ApiConstants.PLATFORM_ID_INSPIRATION) {
            params.remove("platformId")
            params.remove("type")
            params["newest"] = "1"
            params["searchType"] = "0"
            val json = GsonUtil.mGson.toJson(params)
            mRetrofitHelper.getAlikeInspirationItem(
                NetworkUtils.buildJsonMediaType(json),
                mPageNo,
                20,
                configHeaders
            )
        } else {
            val json = GsonUtil.mGson.toJson(params)
            mRetrofitHelper.getAlikePicPage(
                NetworkUtils.buildJsonMediaType(json),
                mPageNo,
                20,
                configHeaders
            )
        }
    }

    /**
     * Stores state without loading; a null rank becomes "0", which sends rankStatus "0" and
     * sortOrderStatus "0".
     */
    override fun init(platformId: Int, mainUrl: String, rank: String?) {
        mMainUrl = mainUrl
        mPlatformId = platformId
        mRank = rank ?: "0"
    }

    /**
     * Stores the box only; the next request picks it up.
     */
    override fun setBean(bean: ImgBoxBean) {
        mBean = bean
        Log.d("PIC_RESULT_START", "3")
    }

    /**
     * A rank change restarts the list from the first page, with loading shown.
     */
    override fun setRank(rank: String?) {
        mRank = rank ?: "0"
        getFirstPictureList(true)
    }

    /**
     * A null or empty page counts as the end of the list.
     */
    override fun onResultSuccess(
        data: BaseResponse<BasePageResponse<BasePictureBean>>,
        start: Int
    ) {
        val pictureList = data.result?.resultList
        val isEnd = pictureList.isNullOrEmpty()
        // Only a first-page response whose param is a List is forwarded. On later pages, or when
        // param is null, the view gets null. A first page with a non-List param sends nothing.
        if (data.result?.param != null && start == 0) {
            if (data.result?.param is List<*>) {
                // The cast does not check that the elements are strings.
                mView?.onParamsReturn(data.result?.param as MutableList<String>)
            }
        } else {
            mView?.onParamsReturn(null)
        }
        // Start 0 replaces the view's list, and any other start appends to it.
        if (start == 0) {
            mView?.onNewListResult(pictureList, isEnd)
        } else {
            mView?.onAddListResult(pictureList, isEnd)
        }
        //有数据时保存sortValue
        if (isEnd.not()) {
            // Updated only when the page has items, so an empty last page keeps the previous sort
            // values.
            mSortValues = pictureList?.lastOrNull()?.sortValues
        }
    }

    override fun getPictureList(isShowLoading: Boolean) {
        // Captured now, so the callbacks report the start this request was made with, even if
        // mStart changes meanwhile.
        val start = mStart
        // The default is written into mParam itself, so later pages reuse the same platform list
        // without asking the helper again.
        if ((mPlatformId == ApiConstants.PLATFORM_ID_RUNNWAY_AND_PRESELL || mPlatformId == ApiConstants.PLATFORM_ID_INSPIRATION) && (mParam["platformIdList"] as? List<*>).isNullOrEmpty()) {
            mParam["platformIdList"] = CameraPlatformHelper.getPlatformByPlatformName(
                mainPlatformId = mPlatformId,
                excludePlatformIds = if (mPlatformId == ApiConstants.PLATFORM_ID_RUNNWAY_AND_PRESELL) listOf(7, 6, 46) else listOf()
            )
        }
        val flow = getRequestFlow()
        if (isShowLoading) {
            mView?.showLoading()
        }
        flow
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<BasePictureBean>>>(mView) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<BasePictureBean>>) {
                    if (isShowLoading) {
                        mView?.hideLoading()
                    }
                    // Only an explicit true counts as success; null or false goes to onResultError
                    // with the server's errorDesc.
                    if (mData.success == true) {
                        onResultSuccess(mData, start)
                    } else {
                        onResultError(mData.errorDesc, start)
                    }
                }

                // After the base error handling, this clears isLoading, hides loading and reports
                // the failure with no message.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    isLoading = false
                    if (isShowLoading) {
                        mView?.hideLoading()
                    }
                    onResultError(start = start)
                }
            }).apply { addSubscribeWithCancel(this) }
        if (isShowLoading) {
            mView?.showLoading()
        }
    }

    /**
     * Clears the view's params on a first-page failure before the base error handling runs.
     */
    override fun onResultError(errMsg: String?, start: Int) {
        if (start == 0) {
            mView?.onParamsReturn(null)
        }
        super.onResultError(errMsg, start)
    }

}
