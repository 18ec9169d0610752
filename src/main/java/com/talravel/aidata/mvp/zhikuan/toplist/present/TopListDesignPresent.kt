/*
 * Requests ranked design data and hands it to the view. init stores one gender value under five
 * fixed platform ids; getFirstPage builds a JSON body from the design option, platform id, that
 * platform's gender and the rank type, then reports the list or an error. changeRankStatus only
 * stores the rank type, while changePlatformId also reloads at once.
 */
package com.talravel.aidata.mvp.zhikuan.toplist.present

import com.google.gson.JsonObject
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.mvp.zhikuan.design.model.DesignInfoBean
import com.talravel.aidata.mvp.zhikuan.toplist.impl.TopListDesignContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject
import com.talravel.aidata.network.support.ApiConstants

class TopListDesignPresent @Inject constructor(private val mRetrofitHelper: RetrofitHelper) : RxPresenter<TopListDesignContract.View>(), TopListDesignContract.Presenter<TopListDesignContract.View> {

    var mGender: HashMap<Int, String> = HashMap()
    private var mTopType: String = "3"
    var mPlatformId: Int = ApiConstants.PLATFORM_ID_INS //平台选择的id
    var mDesign: String = "色彩"//花型选择项

    override fun init(type: String) {
        mGender.put(11, type)
        mGender.put(37, type)
        mGender.put(9, type)
        mGender.put(2, type)
        mGender.put(38, type)
    }

    override fun getFirstPage() {
        val param = JsonObject()
        // The default design option is not sent as it is: it is replaced by a different design
        // name, and any other option goes through unchanged.
        if (mDesign == "色彩") {
            param.addProperty("design", "色系")
        } else
            param.addProperty("design", mDesign)
        param.addProperty("platformId", mPlatformId)
        // A stored gender containing 童 is sent as just 童装; otherwise the stored value is sent, or
        // 女装 when the current platform id has no entry, as when init was never called.
        if (mGender[mPlatformId]?.contains("童") == true) {
            param.addProperty("gender", "童装")
        } else {
            param.addProperty("gender", mGender[mPlatformId] ?: "女装")
        }
        param.addProperty("topType", mTopType)
        val body = NetworkUtils.buildJsonMediaType(param.toString())
        val mRequestFlow = mRetrofitHelper
                .getTopDesignList(body)
                .compose(rxSchedulerHelper())
        val subscriber = object : BaseSubscriber<BaseListResponse<DesignInfoBean>>(mView, true) {
            override fun onSuccess(mData: BaseListResponse<DesignInfoBean>) {
                if (mData.success == true) {
                    // A null or empty result is still passed on, with noMore set, so the view can
                    // tell that nothing was found.
                    val noMoreData = mData.result.isNullOrEmpty()

                    mView?.onNewListResult(mData.result, noMoreData)

                } else {

                    mView?.showError(mData.errorDesc)
                    mView?.onListResultEmptyError()
                }
            }
        }
        addSubscribe(mRequestFlow.subscribeWith(subscriber))
    }

    override fun getNextPageSearch() {
    }

    override fun changeRankStatus(type: String) {
        mTopType = type
    }

    override fun changePlatformId(id: Int) {
        mPlatformId = id
        getFirstPage()
    }

}
