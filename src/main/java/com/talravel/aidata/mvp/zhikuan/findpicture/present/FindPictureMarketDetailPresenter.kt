/*
 * Builds and sends the paged request for a market picture list and makes it depend on a platform
 * permission. The setters (init, changeTitle, initList, changeRankStatus) only store filter
 * values. getRequestFlow reads those values on every call, writes them into the shared mParam map
 * and sends that map as a JSON body. getPictureList subscribes to that request and passes the
 * result, together with the start offset the request used, to the success or error handler.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.present

import com.talravel.aidata.base.BasePicturePresenter
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureMarketDetailContract
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import io.reactivex.Flowable
import javax.inject.Inject

class FindPictureMarketDetailPresenter @Inject constructor(
    private val mRetrofitHelper: RetrofitHelper
) : BasePicturePresenter<FindPictureMarketDetailContract.View>(mRetrofitHelper),
    FindPictureMarketDetailContract.Presenter<FindPictureMarketDetailContract.View> {

    var mRankStatus = "1"
    var mGender = "女装"
    var mBrand = ""
    var mBloggerIdList = arrayListOf<String>()
    var mType = 7
    /**
     * One map is reused for every request, so a key stays set until it is overwritten; only
     * sortValues is ever removed.
     */
    var mParam = hashMapOf<String, Any>()

    override fun getRequestFlow(): Flowable<BaseResponse<BasePageResponse<BasePictureBean>>>? {
        mParam["rankStatus"] = mRankStatus
        mParam["platformId"] = mType
        // Any gender containing "鞋" is replaced by "女装"
        if (mGender.contains("鞋")) {
            mGender = "女装"
        }
        if (mGender.isNotEmpty()) {
            mParam["gender"] = mGender
        }
        mParam["start"] = mStart
        mParam["pageSize"] = 20
        // When the cursor is null, the key is removed so a value left from an earlier page is not
        // sent with a first-page request.
        if (mSortValues != null) {
            mParam["sortValues"] = mSortValues!!
        } else {
            mParam.remove("sortValues")
        }
        // A non-empty blogger list takes precedence, and brand is not written on that call.
        if (mBloggerIdList.isNotEmpty()) {
            mParam["bloggerIdList"] = mBloggerIdList
        } else {
            mParam["brand"] = mBrand
        }
        val param = GsonUtil.mGson.toJson(mParam)
        return mRetrofitHelper.getBlogTrendList(
            NetworkUtils.buildJsonMediaType(param),
            getConfigHeaders()
        )
    }

    override fun getNextPictureList() {
        // Without the permission, the call returns without any request or view callback.
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_market")) {
            return
        }
        super.getNextPictureList()
    }

    override fun getFirstPictureList(showLoading: Boolean) {
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_market")) {
            return
        }
        super.getFirstPictureList(showLoading)
    }

    override fun init(type: Int) {
        mType = type
    }

    override fun getPictureList(isShowLoading: Boolean) {
        // The offset is captured before the request so the callbacks report the page this request
        // asked for, even if mStart changes before it returns.
        val position = mStart
        getRequestFlow()
            ?.compose(rxSchedulerHelper())
            ?.subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<BasePictureBean>>>(mView, isShowLoading) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<BasePictureBean>>) {
                    // success is compared with true, so a null flag counts as a failure.
                    if (mData.success == true) {
                        onResultSuccess(mData, position)
                    } else {
                        onResultError(mData.errorDesc, position)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // This error path passes no message, only the captured offset.
                    onResultError(start = position)
                }
            })
            ?.let { addSubscribeWithCancel(it) }
    }

    override fun changeRankStatus(rankStatus: String) {
        this.mRankStatus = rankStatus
        // The cursor and offset are reset before the reload because getRequestFlow reads them when
        // building the first-page request.
        mSortValues = null
        mStart = 0
        getFirstPictureList(true)
    }

    override fun changeTitle(title: String) {
        // This only stores the value; the next request uses it.
        this.mGender = title
    }

    override fun initList(list: ArrayList<String>) {
        this.mBloggerIdList = list
    }
}
