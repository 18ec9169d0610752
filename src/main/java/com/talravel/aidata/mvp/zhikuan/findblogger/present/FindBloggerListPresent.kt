/*
 * Fetches the filter title entries for the "hot_blogger" category under the current source type
 * and passes them to the view, or passes the error text to the view when the response reports
 * failure. initSourceType stores a new type and then reloads, so each load uses the most recently
 * set type. mType starts at 1 until a type is set.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.present

import com.talravel.aidata.base.BaseResponse
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.zhikuan.findblogger.impl.FindBloggerListContract
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class FindBloggerListPresent @Inject constructor(private val mRetrofitHelper: RetrofitHelper)
    : RxPresenter<FindBloggerListContract.View>(), FindBloggerListContract.Presenter<FindBloggerListContract.View> {
    var mType: Int = 1

    override fun loadTitle() {
        addSubscribe(
                mRetrofitHelper
                        .getFindTitle("hot_blogger", mType)
                        .compose(rxSchedulerHelper())
                        .subscribeWith(object :
                                BaseSubscriber<BaseResponse<ArrayList<FliterDataBean>>>(mView, true) {
                            override fun onSuccess(mData: BaseResponse<ArrayList<FliterDataBean>>) {
                                if (mData.success == true) {
                                    mView?.initTitle(mData.result)
                                } else {
                                    mView?.showError(mData.errorDesc)
                                }
                            }
                        })
        )
    }

    override fun initSourceType(type: Int) {
        // Stored before loadTitle, because loadTitle reads mType when it builds the request.
        mType = type
        loadTitle()
    }
}
