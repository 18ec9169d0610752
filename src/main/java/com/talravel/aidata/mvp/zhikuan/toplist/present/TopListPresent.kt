/*
 * Fetches the category filter list each time loadCategoryList is called and reports it through the
 * TopListContract view callbacks; the subscription is handed to addSubscribe.
 */
package com.talravel.aidata.mvp.zhikuan.toplist.present

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.toplist.impl.TopListContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

/**
 * Loads the category filter data the top-list pages are built from.
 */
class TopListPresent @Inject constructor(private val mRetrofitHelper: RetrofitHelper) : RxPresenter<TopListContract.View>(), TopListContract.Presenter<TopListContract.View> {

    override fun loadCategoryList() {
        val subscribe = mRetrofitHelper.getFliterData()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<FliterDataBean>>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<ArrayList<FliterDataBean>>) {
                    // Only an explicit true counts as success; any other response goes to the
                    // error path, which still passes along whatever result came back and then
                    // shows the error text.
                    if (mData.success == true) {
                        mView?.onListResultSuc(mData.result)
                    } else {
                        mView?.onListResultError(mData.result)
                        mView?.showError(mData.errorDesc)
                    }
                }
            })
        addSubscribe(subscribe)
    }
}
