/*
 * Fetches one page of category goods: the caller's parameter map is serialized to JSON, posted
 * through the Retrofit helper, and the page's goods list or an error is passed to the attached
 * view.
 */
package com.talravel.aidata.mvp.aidata.shop.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.shop.impl.CategoryGoodsListContract
import com.talravel.aidata.mvp.aidata.shop.model.CategoryGoodsBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import java.util.HashMap

import javax.inject.Inject

class CategoryGoodsListPresenter @Inject constructor(
    private val mRetrofit: RetrofitHelper
) : RxPresenter<CategoryGoodsListContract.View>(), CategoryGoodsListContract.Presenter<CategoryGoodsListContract.View> {
    override fun getGoodsData(params: HashMap<String, String>) {
        val paramsStr = GsonUtil.mGson.toJson(params)
        val body = NetworkUtils.buildJsonMediaType(paramsStr)
        addSubscribe(mRetrofit.getTrendCategoryGoods(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<CategoryGoodsBean>>>(mView) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<CategoryGoodsBean>>) {
                    // success is a nullable Boolean, so a null value is handled like false and
                    // takes the error branch with the server's errorDesc.
                    if (mData.success == true) {
                        // The first-page flag is true only when pageNo is exactly the string "1";
                        // a missing key or a value like "01" is reported as a later page.
                        mView?.onGetGoodsDataSuccess(params["pageNo"] == "1", mData.result?.resultList)
                    } else {
                        mView?.onGetGoodsDataError(mData.errorDesc)
                    }
                }

                override fun onError(e: Throwable) {
                    // The base subscriber's own onError runs first; the view then gets the error
                    // callback without a message.
                    super.onError(e)
                    mView?.onGetGoodsDataError()
                }
            }))
    }
}
