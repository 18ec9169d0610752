/*
 * Loads inspirations matching a type and keyword in pages of 20. changeType and setKeyWords both
 * restart from offset 0, while getFirstPictureList with showLoading false moves on to the next
 * page, so one method serves both refresh and load-more. Each reply either replaces or extends the
 * list according to the offset it was sent with, and replies that belong to an earlier refresh are
 * discarded.
 */
package com.talravel.aidata.mvp.goodidea.search.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.goodidea.search.impl.SearchInspirationContract
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationDetailBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class SearchInspirationPresenter @Inject
constructor(private val mRetrofit: RetrofitHelper):RxPresenter<SearchInspirationContract.View>(),
        SearchInspirationContract.Presenter<SearchInspirationContract.View>  {

    private var mKeyWords = ""
    // Sent as the type argument and starts at "3".
    private var mType = "3"
    // Offset of the latest request: 0 on refresh, raised by 20 on each load-more.
    private var mStart = 0
    // Counts first-page requests, so a reply sent before a newer one (another type or keyword)
    // is dropped.
    private var mRefreshCount = 0

    // Setting the current type does nothing; a new one triggers a refresh.
    override fun changeType(type: String) {
        if (mType == type) return
        mType = type
        getFirstPictureList(true)
    }

    override fun getFirstPictureList(showLoading: Boolean) {
        // A refresh sets offset 0 and raises the counter; two load-mores after it send offsets 20
        // and then 40 and leave the counter alone, so their replies are kept unless another
        // refresh comes in between.
        if (showLoading) { mStart = 0; mRefreshCount++ } else mStart += 20
        // Captured so the callback checks this request's offset and counter, not values changed by
        // later calls.
        val start = mStart
        val refreshCount = mRefreshCount

        val subscription = mRetrofit.searchInspirationList(mType,mKeyWords,20,mStart)
                .compose(rxSchedulerHelper())
                .subscribeWith(object :BaseSubscriber<BaseResponse<BasePageResponse<InspirationDetailBean>>>(mView,true){
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<InspirationDetailBean>>) {
                        if (refreshCount != mRefreshCount) return
                        if (mData.success == true){
                            // The offset is the one this request was sent with. An offset of 0
                            // replaces the list; otherwise results are appended.
                            if (start == 0){
                                mView?.onNewListResult(mData.result?.resultList, mData.result?.resultList.isNullOrEmpty())
                            }else{
                                mView?.onAddListResult(mData.result?.resultList, mData.result?.resultList.isNullOrEmpty())
                            }
                        }else{
                            // On failure the view still gets a replace or append call, with the
                            // second argument forced to true.
                            mView?.showError(mData.errorDesc)
                            if (start == 0){
                                mView?.onNewListResult(mData.result?.resultList, true)
                            }else{
                                mView?.onAddListResult(mData.result?.resultList, true)
                            }
                        }
                    }

                })
        addSubscribe(subscription)
    }

    // Unlike changeType, even an unchanged or empty keyword triggers a refresh.
    override fun setKeyWords(keyWords: String) {
        mKeyWords = keyWords
        getFirstPictureList(true)
    }

}
