/*
 * Fetches blogger recommendations for the monitor screen by blogger id and source type and passes
 * them to the view. loadRecommendMonitorList sends mId and mSourceType as text. On a successful
 * response it copies the result list, or nothing if that list is null, into a new list for
 * showBloggerRecommendMonitorList.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.zhikuan.blogger.impl.BloggerRecommendMonitorContract
import com.talravel.aidata.mvp.zhikuan.blogger.model.BloggerRecommend
import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class BloggerRecommendMonitorPresenter @Inject constructor(private val mRetrofit: RetrofitHelper
) : RxPresenter<BloggerRecommendMonitorContract.View>(), BloggerRecommendMonitorContract.Presenter<BloggerRecommendMonitorContract.View> {
    /**
     * Set this before calling loadRecommendMonitorList. Both values go into the request as they
     * stand; for example, mSourceType 7 is sent as "7".
     */
    var mId = ""
    var mSourceType = 1


    override fun loadRecommendMonitorList() {
        addSubscribe(mRetrofit.getBloggerRecommendMonitorList(mId, mSourceType.toString())
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BloggerRecommend>>(mView, true) {
                    override fun onSuccess(t: BaseResponse<BloggerRecommend>) {
                        if (t.success == true) {
                            val list = mutableListOf<CommonBloggerBean>()
                            val resultList = t.result?.resultList
                            if (resultList != null) {
                                list.addAll(resultList)
                            }
                            this@BloggerRecommendMonitorPresenter.mView?.showBloggerRecommendMonitorList(list)
                        } else {
                            // A failed response becomes an exception carrying the server's error
                            // description and goes to the single-argument onError, not to the
                            // empty no-argument override below, so the view receives no list in
                            // this case.
                            onError(Exception(t.errorDesc))
                        }
                    }

                    override fun onError() {

                    }

                }))
    }
}
