/*
 * Requests a style list for the home screen and passes it to the view. getStyleList turns a fixed
 * map of paging fields plus the given id into a JSON body and sends it through RetrofitHelper. The
 * call switches threads with rxSchedulerHelper and registers its subscriber with addSubscribe. The
 * view gets the result list on success, or null on failure.
 */
package com.talravel.aidata.mvp.aidata.home.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.impl.HomeMainStyleContract
import com.talravel.aidata.mvp.aidata.home.model.HomeMainStyleBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class HomeMainStylePresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<HomeMainStyleContract.View>() ,HomeMainStyleContract.Presenter<HomeMainStyleContract.View>{
    override fun getStyleList(rootCategoryId: String) {
        // The id goes out under the key "genderStatus". Only the first 30 items are requested,
        // since start is 0 and both limit and pageSize are 30.
        val mapParams = mapOf(
                "genderStatus" to rootCategoryId, "limit" to 30, "start" to 0,"pageSize" to 30)
        val json = GsonUtil.mGson.toJson(mapParams)
        val params = NetworkUtils.buildJsonMediaType(json)

        mRetrofit.getHomeMainStyleList(params)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseListResponse<HomeMainStyleBean>>(mView, true) {
                    override fun onSuccess(mData: BaseListResponse<HomeMainStyleBean>) {
                        if (mData.success == true) {
                            mView?.onGetStyleListSuc(mData.result)
                        } else {
                            // The toast appears only when errorDesc is non-null, but the view is
                            // told with null in either case.
                            mData.errorDesc?.let { ToastUtils.showToast(it) }
                            mView?.onGetStyleListSuc(null)
                        }
                    }
                }).apply { addSubscribe(this) }
    }

}
