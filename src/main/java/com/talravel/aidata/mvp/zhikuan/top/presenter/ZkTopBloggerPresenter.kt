/*
 * Loads a paged blogger ranking. getBloggerList moves the offset mStart and packs the filter
 * fields and paging values into a JSON body. It records the same map through saveAccessPath and
 * subscribes to getXhsBloggerTopList. The reply goes to the view as a replacement list on refresh,
 * or as a further page otherwise. setGender changes one filter and starts a refresh.
 */
package com.talravel.aidata.mvp.zhikuan.top.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.BaseTopPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.top.impl.ZkTopBloggerContract
import com.talravel.aidata.mvp.zhikuan.top.model.XhsBloggerTopBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class ZkTopBloggerPresenter @Inject constructor(private val mRetrofitHelper: RetrofitHelper) :
    BaseTopPresenter<ZkTopBloggerContract.View>(),
    ZkTopBloggerContract.Presenter<ZkTopBloggerContract.View> {

    /**
     * Filter and paging state is read by every request, so callers set these fields before calling
     * getBloggerList.
     */
    var mRankType = ""
    var mGender = ""
    var mStart = 0

    var mBlogTimeStart = ""
    var mBlogTimeEnd = ""

    /**
     * A refresh resets the offset to 0, and each load-more first adds 20. A refresh followed by
     * three loads requests starts 0, 20, 40 and 60.
     */
    override fun getBloggerList(isRefresh: Boolean, isShowLoading: Boolean) {
        if (isRefresh) {
            mStart = 0
        } else {
            mStart += 20
        }
        val conditionMap = HashMap<String, Any>(5)
        with(conditionMap) {
            put("blogTimeStart", mBlogTimeStart)
            put("blogTimeEnd", mBlogTimeEnd)
            put("rankType", mRankType)
            put("start", mStart)
            put("gender", mGender)
            put("pageSize", 20)
        }
        val requestStr = GsonUtil.mGson.toJson(conditionMap)
        // The same map that becomes the JSON body is recorded here, so both hold identical values.
        saveAccessPath(conditionMap)
        val body = NetworkUtils.buildJsonMediaType(requestStr)
        addSubscribe(mRetrofitHelper.getXhsBloggerTopList(
            body,
            mStart,
            20,
            configHeaders
        ).compose(rxSchedulerHelper()).subscribeWith(object :
            BaseSubscriber<BaseResponse<BasePageResponse<XhsBloggerTopBean>>>(
                mView,
                isShowLoading
            ) {
            override fun onSuccess(mData: BaseResponse<BasePageResponse<XhsBloggerTopBean>>) {
                val result = ArrayList<XhsBloggerTopBean>()
                // A false or null success flag, a null result or a null resultList still reaches
                // the view, as an empty list.
                if (mData.success == true) {
                    mData.result?.let { pageResponse ->
                        pageResponse.resultList?.let { result.addAll(it) }
                    }
                }
                // isRefresh is captured from the call, so the reply is routed by how it was
                // requested, not by later calls.
                if (isRefresh) {
                    mView?.refreshBloggerList(result)
                } else {
                    mView?.showMoreBloggerList(result)
                }
            }
        }))
    }

    /**
     * Passing the current gender again does nothing. A new gender reloads from offset 0 with
     * loading shown.
     */
    override fun setGender(gender: String) {
        if (mGender == gender) return
        mGender = gender
        getBloggerList(true, true)
    }
}
