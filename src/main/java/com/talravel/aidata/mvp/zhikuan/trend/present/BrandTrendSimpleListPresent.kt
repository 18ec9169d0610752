/*
 * Builds the request for a ranked blog trend list covering the last month, twenty per page, for
 * the platform chosen through init. The picture base presenter calls getRequestFlow for each load.
 * The base's mSortValues is forwarded when it is set and left out when it is not.
 */
package com.talravel.aidata.mvp.zhikuan.trend.present

import com.talravel.aidata.base.BasePageResponse
import com.talravel.aidata.base.BasePicturePresenter
import com.talravel.aidata.base.BaseResponse
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.trend.impl.BrandTrendSimpleListConstant
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.NetworkUtils

import io.reactivex.Flowable

import javax.inject.Inject
import com.talravel.aidata.network.support.ApiConstants

class BrandTrendSimpleListPresent @Inject constructor(private val mRetrofitHelper: RetrofitHelper) :
    BasePicturePresenter<BrandTrendSimpleListConstant.View>(mRetrofitHelper),
    BrandTrendSimpleListConstant.Presenter<BrandTrendSimpleListConstant.View> {


    var mParam = HashMap<String, Any>()
    /**
     * Defaults to the brand platform id until init supplies another.
     */
    private var mPlatformId = ApiConstants.PLATFORM_ID_BRAND
    override fun getRequestFlow(): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>> {
        mParam["platformId"] = mPlatformId
        if (mSortValues != null) {
            mParam["sortValues"] = mSortValues as Any
        } else {
            // mParam outlives calls, so a value from an earlier request is removed here instead of
            // being sent again.
            mParam.remove("sortValues")
        }
        mParam["pageSize"] = 20
        // The dates are recomputed on every call, so the window moves with the current day.
        mParam["blogTimeStart"] = DateUtils.getLastMonthDate()
        mParam["blogTimeEnd"] = DateUtils.getTodayDate()
        mParam["rankStatus"] = 1
        val param = GsonUtil.mGson.toJson(mParam)
        return mRetrofitHelper.getBlogTrendList(NetworkUtils.buildJsonMediaType(param))
    }

    override fun init(id: Int) {
        mPlatformId = id
    }
}
