/*
 * Loads a paged list of lucky bag entries for one live stream and hands each page to the view.
 * getLuckyBagsAnalyze moves the shared page cursor mPageNo and sends it with a fixed page size of
 * 20 as a JSON body. On the response it either replaces the view's list or appends to it, and the
 * onError override moves a failed load-more's cursor back.
 */
package com.talravel.aidata.mvp.tiktok.live.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.tiktok.live.impl.TikTokLiveLuckyBagAnalyzeContract
import com.talravel.aidata.mvp.tiktok.live.model.LuckyBagsBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class TikTokLiveLuckyBagAnalyzePresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<TikTokLiveLuckyBagAnalyzeContract.View>(),TikTokLiveLuckyBagAnalyzeContract.Presenter<TikTokLiveLuckyBagAnalyzeContract.View>{
    /**
     * When both flags are true the reset wins: the increment runs first and is then overwritten
     * with 1.
     */
    override fun getLuckyBagsAnalyze(liveId: String, isResetPage: Boolean, isLoadMore: Boolean) {
        if (isLoadMore) {
            mPageNo++
        }
        if (isResetPage) {
            mPageNo = 1
        }
        val requestPage = mPageNo
        val map = HashMap<String, String>().apply {
            this["pageNo"] = requestPage.toString()
            this["pageSize"] = "20"
            this["liveId"] = liveId
        }
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))

        addSubscribe(mRetrofit.getLuckyBagsAnalyze(body)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<LuckyBagsBean>>>(mView, isResetPage) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<LuckyBagsBean>>) {
                    val result = mData.result
                    if (mData.success == true && result != null){
                        // A null list is treated as an empty page, so an empty append passes true
                        // as its second argument.
                        val resultList = result.resultList ?: ArrayList<LuckyBagsBean>(1)
                        // The page number sent with this request is used: page 1, including after
                        // a reset, replaces the list and later pages append.
                        if (requestPage == 1) {
                            mView?.refreshLuckyBagsSuccess(resultList)
                        } else {
                            mView?.showMoreLuckyBags(resultList, resultList.isEmpty())

                        }
                    } else {
                        // An unsuccessful response or a null result is passed to onError with the
                        // server's errorDesc as the message.
                        onError(Exception(mData.errorDesc))
                    }
                }

                override fun onError() {
                    //上拉加载失败，页码出错处理
                    if (isLoadMore) {
                        // Example: a load-more from page 2 sent page 3, and on failure the cursor
                        // returns to 2. A cursor that would reach 0 is clamped to 1.
                        mPageNo--
                        mPageNo = if (mPageNo > 0) mPageNo else 1
                    }
                }
            }))
    }

    private var mPageNo = 1
}
