/*
 * Loads the paged warm-up video list for one live stream and passes each page to the view.
 * getWarmUpVideoList advances or resets the shared cursor mPageNo and requests 20 videos with
 * fixed sort fields plus the presenter's config headers. It then replaces the list for page 1 or
 * appends later pages. The onError override rolls a failed load-more back and tells the view the
 * load failed.
 */
package com.talravel.aidata.mvp.tiktok.live.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.mvp.tiktok.live.impl.TikTokWarmUpGalleryContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class TikTokWarmUpGalleryPresenter @Inject constructor(
    private val mRetrofit: RetrofitHelper
) : RxPresenter<TikTokWarmUpGalleryContract.View>(),
    TikTokWarmUpGalleryContract.Presenter<TikTokWarmUpGalleryContract.View>{
    /**
     * If both flags are set, the reset to 1 overrides the increment made just before it.
     */
    override fun getWarmUpVideoList(liveId: String, isResetPage: Boolean, isLoadMore: Boolean) {
        if (isLoadMore){
            mPageNo++
        }

        if (isResetPage){
            mPageNo = 1
        }

        val requestPage = mPageNo
        // All values, including the page number, go as strings in a map that is passed with
        // getConfigHeaders() to getShopVideoList.
        val map = HashMap<String, Any>()
        map["pageNo"] = requestPage.toString()
        map["pageSize"] = "20"
        map["liveId"] = liveId
        map["sortField"] = "1"
        map["sortType"] = "1"
        addSubscribe(mRetrofit.getShopVideoList(map, getConfigHeaders())
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseVideoBean>>>(mView, false) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseVideoBean>>) {
                    if (mData.success == true){
                        // Only success is checked here: a null result or list becomes an empty
                        // page rather than an error.
                        val resultList = mData.result?.resultList ?: ArrayList(1)
                        // The page number sent with this request is used, so page 1, including
                        // after a reset, means a fresh list.
                        if (requestPage == 1){
                            mView?.refreshWarmUpVideoSuccess(resultList)
                        }else{
                            mView?.showMoreWarmUpVideo(resultList, resultList.isEmpty())
                        }
                    }else{
                        onError(Exception(mData.errorDesc))
                    }
                }

                override fun onError() {
                    if (isLoadMore){
                        // Undoes the increment of a failed load-more without letting the cursor
                        // fall below 1. The view is told of the failure whether or not this was a
                        // load-more.
                        mPageNo--
                        mPageNo = if (mPageNo >0)mPageNo else 1
                    }

                    mView?.onGetWarmUpVideoListFailed()
                }
            }))
    }

    private var mPageNo =1
}
