/*
 * Pages through brand recommendations for one category, twenty at a time, feeding a view that
 * replaces its list on the first page and appends on later ones. getFirstPage resets the offset
 * and getNextPageSearch advances it, so paging has to restart with getFirstPage after init changes
 * the category. Both send only the category in the JSON body, with the offset and page size as
 * separate arguments.
 */
package com.talravel.aidata.mvp.zhikuan.trend.present

import com.talravel.aidata.base.BasePageResponse
import com.talravel.aidata.base.BaseResponse
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.zhikuan.trend.impl.BrandTrendListContract
import com.talravel.aidata.mvp.zhikuan.trend.view.model.BrandTrendBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class BrandTrendListPresent @Inject constructor(private val mRetrofitHelper: RetrofitHelper) :
    RxPresenter<BrandTrendListContract.View>(), BrandTrendListContract.Presenter<BrandTrendListContract.View> {
    private var mCategoryName = "女装"
    /**
     * Offset of the current page: 0 after getFirstPage, then 20, 40 and so on after each
     * getNextPageSearch.
     */
    var mStart = 0

    override fun init(selectedCategoryName: String) {
        mCategoryName = selectedCategoryName
    }

    override fun getNextPageSearch() {
        // Advanced before the request, so the first next-page call asks for items 20 to 39.
        mStart += 20
        val param = GsonUtil.mGson.toJson(
            hashMapOf(
                "gender" to mCategoryName
            )
        )
        mRetrofitHelper.getBrandRecommendList(mStart, 20, NetworkUtils.buildJsonMediaType(param))
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<BrandTrendBean>>>(mView, false) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<BrandTrendBean>>) {
                    if (mData.success == true) {
                        // A null result or list counts as empty, so noMore is true and the view
                        // stops asking for more.
                        val isEmpty = mData.result?.resultList?.isEmpty() ?: true
                        mView?.onAddListResult(mData.result?.resultList, isEmpty)
                    } else {
                        // Unsuccessful responses show the server text and take the empty-error
                        // path, on the first page and on later pages alike.
                        mView?.showError(mData.errorDesc)
                        mView?.onListResultEmptyError()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }

            }).let { addSubscribe(it) }
    }

    override fun getFirstPage() {
        // Reset here so a category change or refresh starts again from the top.
        mStart = 0

        val param = GsonUtil.mGson.toJson(
            hashMapOf(
                "gender" to mCategoryName
            )
        )
        mRetrofitHelper.getBrandRecommendList(mStart, 20, NetworkUtils.buildJsonMediaType(param))
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<BrandTrendBean>>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<BrandTrendBean>>) {
                    if (mData.success == true) {
                        val isEmpty = mData.result?.resultList?.isEmpty() ?: true
                        mView?.onNewListResult(mData.result?.resultList, isEmpty)
                    } else {
                        mView?.showError(mData.errorDesc)
                        mView?.onListResultEmptyError()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }

            }).let { addSubscribe(it) }
    }

}
