/*
 * Fetches a keyword list for a selector screen and hands it to the view, while subclasses supply
 * the actual call through request(). getDataList stores the keywords first, then builds the
 * request, applies rxSchedulerHelper and registers the subscription through addSubscribe.
 */
package com.talravel.aidata.mvp.aidata.piclib.presenter

import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.piclib.impl.BaseSelectorListContract
import com.talravel.aidata.mvp.aidata.piclib.model.KeywordsBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import io.reactivex.Flowable

abstract class BaseSelectorListPresenter(private val mRetrofit: RetrofitHelper) : RxPresenter<BaseSelectorListContract.View>(),
    BaseSelectorListContract.Presenter<BaseSelectorListContract.View>{

    /**
     * Keywords of the latest getDataList call; each success callback compares its own keywords
     * against this, so only the newest search reaches the view.
     */
    protected var mCurrentKeyWords:String = ""

    override fun getDataList(keywords:String) {
        // Must be assigned before request() runs, since subclasses read the search text from this
        // field.
        mCurrentKeyWords = keywords
        val subscribeWith = request().compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<List<KeywordsBean>>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<List<KeywordsBean>>) {
                    // ignore responses for outdated keywords
                    if(mCurrentKeyWords != keywords){
                        return
                    }
                    // A null result still gives the view an empty, non-null list.
                    val mutableListOf = mutableListOf<KeywordsBean>()
                    mData.result?.let {
                        mutableListOf.addAll(it)
                    }

                    mView?.onGetDataListSuccess(mutableListOf)
                }
            })

        addSubscribe(subscribeWith)
    }

    /**
     * Implementations should take their search text from mCurrentKeyWords, which getDataList sets
     * just before calling this.
     */
    abstract fun request() : Flowable<BaseResponse<List<KeywordsBean>>>

}
