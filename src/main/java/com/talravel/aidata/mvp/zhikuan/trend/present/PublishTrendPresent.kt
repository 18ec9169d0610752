/*
 * Pages through the publish recommendation list, 20 items at a time, using the offset in mStart.
 * getFirstPage resets the offset to 0 and hands results to onNewListResult. getNextPageSearch adds
 * 20 to the offset before sending and hands results to onAddListResult, so successive calls ask
 * for offsets 20, 40, 60. Both send only the category from init as gender in the JSON body. The
 * page offset and size travel as separate arguments. Each subscription is registered with
 * addSubscribe.
 */
package com.talravel.aidata.mvp.zhikuan.trend.present

import com.talravel.aidata.base.BasePageResponse
import com.talravel.aidata.base.BaseResponse
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.zhikuan.trend.impl.PublishTrendListContract
import com.talravel.aidata.mvp.zhikuan.trend.view.model.BrandTrendBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class PublishTrendPresent @Inject constructor(private val mRetrofitHelper: RetrofitHelper) :
    RxPresenter<PublishTrendListContract.View>(),
    PublishTrendListContract.Presenter<PublishTrendListContract.View> {

    /**
     * Offset of the last page requested; getFirstPage resets it to 0 and each getNextPageSearch
     * adds 20.
     */
    var mStart = 0
    /**
     * Used as gender in every request, and keeps this initial value until init replaces it.
     */
    private var mCategoryName: String = "女装"


    override fun init(selectedCategoryName: String) {
        mCategoryName = selectedCategoryName
    }

    override fun getNextPageSearch() {
        // The offset is raised before the request is sent. Starting from 0, the first call
        // requests items from offset 20 onward.
        mStart += 20
        val mParam = hashMapOf<String, Any>()
        mParam["gender"] = mCategoryName
        val param = GsonUtil.mGson.toJson(mParam)
        val body = NetworkUtils.buildJsonMediaType(param)
        mRetrofitHelper.getPublishRecommendList(mStart, 20, body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<BrandTrendBean>>>(mView, false) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<BrandTrendBean>>) {
                    if (mData.success == true) {
                        // A null result, a null list and an empty list each mark the end of
                        // loading, so the view stops asking for more pages.
                        val isLoadMoreEnd = mData.result?.resultList.isNullOrEmpty()
                        mView?.onAddListResult(mData.result?.resultList, isLoadMoreEnd)
                    } else {
                        // On failure the view gets both the error text, which may be null, and the
                        // empty-list error callback.
                        mView?.showError(mData.errorDesc)
                        mView?.onListResultEmptyError()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            }).apply {
                addSubscribe(this)
            }
    }

    override fun getFirstPage() {
        // Resetting here keeps later getNextPageSearch offsets counted from the first page; the
        // request below passes 0 directly.
        mStart = 0
        val mParam = hashMapOf<String, Any>()
        mParam["gender"] = mCategoryName
        val param = GsonUtil.mGson.toJson(mParam)
        val body = NetworkUtils.buildJsonMediaType(param)
        mRetrofitHelper.getPublishRecommendList(0, 20, body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<BrandTrendBean>>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<BrandTrendBean>>) {
                    if (mData.success == true) {
                        val isLoadMoreEnd = mData.result?.resultList.isNullOrEmpty()
                        mView?.onNewListResult(mData.result?.resultList, isLoadMoreEnd)
                    } else {
                        mView?.showError(mData.errorDesc)
                        mView?.onListResultEmptyError()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            }).apply {
                addSubscribe(this)
            }
    }
}
