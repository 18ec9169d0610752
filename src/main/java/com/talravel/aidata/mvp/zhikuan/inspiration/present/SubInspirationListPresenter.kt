/*
 * Fetches the child inspirations of one inspiration in a single request and hands the list to the
 * view. init stores the id and url, and setRank changes the sort type and reloads with the loading
 * indicator shown. getSubInspiration runs the call through rxSchedulerHelper and registers the
 * subscription with addSubscribe. On a failed response the view gets null and the error text is
 * shown as a toast.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.present

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.zhikuan.inspiration.impl.SubInspirationListContract
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class SubInspirationListPresenter @Inject constructor(private val mRetrofitHelper: RetrofitHelper)
    : RxPresenter<SubInspirationListContract.View>(),
    SubInspirationListContract.Presenter<SubInspirationListContract.View> {

    var mId: String = ""

    var mUrl: String = ""

    /**
     * Sort type sent with each request; stays "-2" until setRank replaces it.
     */
    var mSubSortType: String = "-2"


    override fun getSubInspiration(isShowLoading: Boolean?) {

        // Apart from sort type, url and id, every argument is a fixed literal, so each call asks
        // for the same slice of results.
        val disposable = mRetrofitHelper.searchChildInspirationList(
                "3",
                mSubSortType,
                "1",
                0,
                100,
                mUrl,
                mId
        )
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<InspirationBean>>>(
                        mView, isShowLoading
                ) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<InspirationBean>>) {
                        // Comparing with true means a null success flag is treated as failure.
                        if (mData.success == true) {
                            // resultList can itself be null, so the view must accept null on the
                            // success path as well as the failure path.
                            mView?.onSubInspirationList(
                                    mData.result?.resultList
                            )
                        } else {
                            mView?.onSubInspirationList(null)
                            ToastUtils.showToast(
                                    mData.errorDesc ?: ""
                            )
                        }
                    }
                })

        addSubscribe(disposable)
    }

    override fun init(id: String?, url: String?) {
        mId = id ?: ""
        mUrl = url ?: ""
    }

    override fun setRank(type: String) {
        mSubSortType = type
        getSubInspiration(true)
    }


}
