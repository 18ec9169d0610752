/*
 * Loads a paged list of collected items of one type, 20 per page, and reports each page or failure
 * to the view along with its page number. initType sets the type used by later requests.
 * getCollectList either restarts at page 1 or moves on to the next page, so the view can tell a
 * refresh from an append.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.choosehelper.impl.ChooseHelperCollectAllContract
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseTodayCollectListBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class ChooseHelperCollectAllPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<ChooseHelperCollectAllContract.View>(), ChooseHelperCollectAllContract.Presenter<ChooseHelperCollectAllContract.View> {

    private var mType: Int = 1

    /**
     * Holds the page of the most recent request. It changes before the request is sent, so the
     * number reported back is the page that was asked for.
     */
    internal var mPageNo = 1

    /**
     * true means refresh: the page resets to 1 and the flag is also passed to BaseSubscriber.
     * false loads the following page; for example, after pages 1 and 2, the next false call asks
     * for page 3.
     */
    override fun getCollectList(isShowLoading: Boolean) {
        if (isShowLoading){
            mPageNo = 1
        }else{
            ++mPageNo
        }
        val subscription = mRetrofit.getChooseTodayCollectList(mPageNo,20,mType).compose(rxSchedulerHelper())
            .subscribeWith(object: BaseSubscriber<BaseResponse<BasePageResponse<ChooseTodayCollectListBean>>>(mView,isShowLoading){
                override fun onSuccess(mData: BaseResponse<BasePageResponse<ChooseTodayCollectListBean>>) {
                    if (mData.success == true){
                        mView?.onGetCollectSuccess(mPageNo,mData.result?.resultList)
                    }else{
                        mView?.onGetCollectError(mPageNo,mData.errorDesc)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.onGetCollectError(mPageNo)
                }
            })
        addSubscribe(subscription)
    }

    /**
     * Affects only requests made after this call; the default type is 1.
     */
    override fun initType(type: Int) {
        mType = type
    }
}
