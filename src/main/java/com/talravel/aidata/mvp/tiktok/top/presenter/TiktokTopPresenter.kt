/*
 * Feeds the top-rank host screen. Category data comes straight from CategoryUtils.mTiktokCategory
 * with no request. The activity list is fetched over the network and tracked through addSubscribe.
 */
package com.talravel.aidata.mvp.tiktok.top.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.home.model.TiktokLibraryActivityBean
import com.talravel.aidata.mvp.tiktok.top.impl.TiktokTopContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import java.util.ArrayList

import javax.inject.Inject

class TiktokTopPresenter @Inject constructor(
    private val mRetrofit: RetrofitHelper
) : RxPresenter<TiktokTopContract.View>(), TiktokTopContract.Presenter<TiktokTopContract.View> {
    override fun getCategoryData() {
        mView?.onCategoryDataSuc(CategoryUtils.mTiktokCategory)
    }

    override fun getTiktokActivity() {
        mRetrofit.getTiktokLibraryActivity()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<ArrayList<TiktokLibraryActivityBean>>>(mView,true){
                override fun onSuccess(mData: BaseResponse<ArrayList<TiktokLibraryActivityBean>>) {
                    if (mData.success == true) {
                        mView?.onTiktokLibraryActivityDetailSuc(mData.result)
                    }else{
                        // On a failed reply the view gets the server's errorDesc instead of a
                        // result list.
                        mView?.showError(mData.errorDesc)
                    }
                }
            })
            .apply {
                addSubscribe(this)
            }
    }
}
