/*
 * Sends paged image-similarity searches and adjusts the results before handing them to the view.
 * The view first calls init and setBean to store the main URL, rank and box; setRank later swaps
 * the rank and reloads from the first page. getRequestFlow merges mParam with the allowed platform
 * ids, rank, box and paging into a JSON body for getAlikeMultiSource, then rewrites size, image
 * URL and platformId on items from two image-search sources. onResultSuccess sends the params and
 * list to the view, replacing it on the first page and appending otherwise, and stores the last
 * item's sort values for later pages.
 */
package com.talravel.aidata.mvp.zhikuan.camera.present

import com.talravel.aidata.base.BasePicturePresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.camera.impl.CameraAllResultContract
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgBoxBean
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import io.reactivex.Flowable
import javax.inject.Inject
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.mvp.zhikuan.camera.view.support.ImageSearchConstants

class CameraAllResultPresent @Inject constructor(private val mRetrofitHelper: RetrofitHelper) :
    BasePicturePresenter<CameraAllResultContract.View>(mRetrofitHelper),
    CameraAllResultContract.Presenter<CameraAllResultContract.View> {

    /**
     * Holds 999 until init stores the caller's platform id.
     */
    var mPlatformId = 999
    var mBean: ImgBoxBean? = null
    /**
     * Extra request fields, copied first into every request map, so the fixed keys added after
     * them replace any entry with the same name.
     */
    var mParam = HashMap<String, Any>()
    var mRankStatus = ""
    var mMainUrl = ""

    override fun init(platformId: Int, mainUrl: String, rank: String?) {
        mMainUrl = mainUrl
        mPlatformId = platformId
        // A null rank is stored as "0", the only value that adds the rank and sort keys to the
        // request.
        mRankStatus = rank ?: "0"
    }

    override fun setBean(bean: ImgBoxBean) {
        mBean = bean
    }

    override fun setRank(rank: String?) {
        mRankStatus = rank ?: "0"
        // Reloads from the first page so the list matches the new rank.
        getFirstPictureList(true)
    }

    var mPageSize = 20

    override fun getRequestFlow(): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        val map = HashMap<String, Any?>().apply {
            putAll(mParam)
            put("platformIdList", getPlatformIds())
            put("mainUrl", mMainUrl)
            // Rank and sort keys go into the body only when rank is "0"; any other rank leaves
            // both keys out.
            if (mRankStatus == "0") {
                put("rankStatus", mRankStatus)
                put("sortOrderStatus", "0")
            }
            put("box", mBean)
            put("pageNo", mPageNo)
            put("pageSize", mPageSize)
        }

        // Page number and size travel both inside the JSON body and as separate arguments to the
        // call.
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        return mRetrofitHelper.getAlikeMultiSource(body, mPageNo, mPageSize, getConfigHeaders())
            .map {
                // An item whose imageSearchPlatformId equals PLATFORM_TIKTOK_GALLERY becomes
                // 180x240, takes its coverUrl as mainUrl and gets the ApiConstants gallery id; one
                // equal to PLATFORM_TIKTOK becomes 180x180 and takes its picUrl. Other items pass
                // unchanged, and the same response object is returned with its items changed in
                // place.
                if (it.result != null) {
                    val resultList = it.result?.resultList
                    // Map image-search platform ids to the display platform, cover and size
                    resultList?.forEach { bean ->
                        if (bean.imageSearchPlatformId == ImageSearchConstants.PLATFORM_TIKTOK_GALLERY) {
                            bean.width = 180
                            bean.height = 240
                            bean.mainUrl = bean.coverUrl
                            bean.platformId = ApiConstants.PLATFORM_ID_TIKTOK_GALLERY
                        } else if (bean.imageSearchPlatformId == ImageSearchConstants.PLATFORM_TIKTOK) {
                            bean.width = 180
                            bean.height = 180
                            bean.mainUrl = bean.picUrl
                            bean.platformId = ApiConstants.PLATFORM_ID_TIKTOK
                        }
                    }
                }
                it
            }
    }

    /**
     * Builds the id list from permission checks in a fixed order, each adding one or two ids.
     * PLATFORM_COLLECTED is appended last in every case, so with no permissions the list holds
     * only that id.
     */
    private fun getPlatformIds(): ArrayList<Int> {
        val platformIds = ArrayList<Int>()
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")) {
            platformIds.add(8)
            platformIds.add(ImageSearchConstants.PLATFORM_TAOBAO_NEW_IMAGE)
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")) {
            platformIds.add(ImageSearchConstants.PLATFORM_TIKTOK)
            platformIds.add(ImageSearchConstants.PLATFORM_TIKTOK_GALLERY)
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")) {
            platformIds.add(11)
        }
        if (AppUtils.checkHasVisibleXhsAuth()) {
            platformIds.add(37)
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dewu")) {
            platformIds.add(38)
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway")) {
            platformIds.add(2)
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")) {
            platformIds.add(9)
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_market")) {
            platformIds.add(7)
            platformIds.add(6)
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_pinterest")) {
            platformIds.add(ImageSearchConstants.PLATFORM_PINTEREST)
        }
        platformIds.add(ImageSearchConstants.PLATFORM_COLLECTED)
        return platformIds
    }

    override fun onResultSuccess(
        data: BaseResponse<BasePageResponse<BasePictureBean>>,
        start: Int
    ) {
        // True when the page's list is null or empty. The same flag goes to the view and decides
        // whether sort values are stored.
        val mHasMoreData = data.result?.resultList == null || data.result?.resultList!!.isEmpty()

        // On the first page (start 0), a list-typed param is sent to the view, and a non-null
        // param that is not a list sends nothing. On any later page, or when param is null, the
        // view gets null.
        if (data.result?.param != null && start == 0) {
            if (data.result?.param is List<*>) {
                mView?.onParamsReturn(data.result?.param as MutableList<String>)
            }
        } else {
            mView?.onParamsReturn(null)
        }

        if (start == 0) {
            mView?.onNewListResult(data.result?.resultList, mHasMoreData)
        } else {
            mView?.onAddListResult(data.result?.resultList, mHasMoreData)
        }

        // After a non-empty page, the last item's sortValues is kept; an empty page leaves the
        // earlier value in place.
        if (!mHasMoreData) {
            mSortValues = data.result?.resultList?.lastOrNull()?.sortValues
        }
    }

    /**
     * A failed first page clears the view's params before the base error handling runs.
     */
    override fun onResultError(errMsg: String?, start: Int) {
        if (start == 0) {
            mView?.onParamsReturn(null)
        }
        super.onResultError(errMsg, start)
    }
}
