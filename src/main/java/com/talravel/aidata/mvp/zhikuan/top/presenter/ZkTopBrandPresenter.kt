/*
 * Loads a paged brand ranking through getXhsBrandTopList. It uses the same steps as the blogger
 * presenter: move the offset, send the filters and paging values as a JSON body, record them with
 * saveAccessPath, then replace or extend the view's list. It also tags each returned
 * XhsBrandTopBean with a type chosen from the rank type of its request. setGender reloads from the
 * first page when the gender changes.
 */
package com.talravel.aidata.mvp.zhikuan.top.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.BaseTopPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.top.impl.ZkTopBrandContract
import com.talravel.aidata.mvp.zhikuan.top.model.XhsBrandTopBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class ZkTopBrandPresenter @Inject constructor(private val mRetrofitHelper: RetrofitHelper) :
    BaseTopPresenter<ZkTopBrandContract.View>(),
    ZkTopBrandContract.Presenter<ZkTopBrandContract.View> {

    /**
     * These fields are read on every request, so they must be set before getBrandList is called.
     */
    var mRankType = ""
    var mGender = ""

    var mStart = 0

    var mBlogTimeStart = ""
    var mBlogTimeEnd = ""

    /**
     * A refresh resets the offset to 0, and each load-more first adds 20, so three loads after a
     * refresh ask for starts 20, 40 and 60.
     */
    override fun getBrandList(isRefresh: Boolean, isShowLoading: Boolean) {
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
        // The rank type is copied before the asynchronous call, so the callback tags items with
        // the rank type sent in this request even if mRankType changes before the reply.
        val rankType = mRankType
        saveAccessPath(conditionMap)
        val body = NetworkUtils.buildJsonMediaType(requestStr)
        addSubscribe(mRetrofitHelper.getXhsBrandTopList(
            body,
            mStart,
            20,
            configHeaders
        ).compose(rxSchedulerHelper()).subscribeWith(object :
            BaseSubscriber<BaseResponse<BasePageResponse<XhsBrandTopBean>>>(
                mView,
                isShowLoading
            ) {
            // A false or null success flag, a null result or a null resultList delivers an empty
            // list, and no tagging is done.
            override fun onSuccess(mData: BaseResponse<BasePageResponse<XhsBrandTopBean>>) {
                val result = ArrayList<XhsBrandTopBean>()
                if (mData.success == true) {
                    mData.result?.let { pageResponse ->
                        pageResponse.resultList?.let { list ->
                            result.addAll(list)
                            // Rank type "3" marks every item TYPE_BLOGGER. Any other value,
                            // including the empty default, marks it TYPE_BRAND.
                            result.forEach {
                                it.type = if (rankType == "3") XhsBrandTopBean.TYPE_BLOGGER else XhsBrandTopBean.TYPE_BRAND
                            }
                        }
                    }
                }
                // isRefresh is captured from the call and decides whether the view replaces its
                // list or appends to it.
                if (isRefresh) {
                    mView?.refreshBrandList(result)
                } else {
                    mView?.showMoreBrandList(result)
                }
            }
        }))
    }

    /**
     * Passing the same gender again does nothing. A new gender reloads from offset 0 with loading
     * shown.
     */
    override fun setGender(gender: String) {
        if (mGender == gender) return
        mGender = gender
        getBrandList(true, true)
    }
}
