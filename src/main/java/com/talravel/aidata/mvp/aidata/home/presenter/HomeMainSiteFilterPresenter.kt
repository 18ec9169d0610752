/*
 * Loads the sites the user recently visited and hands them to the view as RecentItemBean entries.
 * The Retrofit result is converted with generate inside map, then composed with rxSchedulerHelper,
 * subscribed and registered through addSubscribe.
 */
package com.talravel.aidata.mvp.aidata.home.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.mvp.aidata.home.impl.HomeMainSiteFilterContract
import com.talravel.aidata.mvp.aidata.home.model.RecentItemBean
import com.talravel.aidata.mvp.zhikuan.site.model.SiteDetailInfoBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.utils.ext.generate
import com.talravel.aidata.utils.ext.toArrayList
import javax.inject.Inject

class HomeMainSiteFilterPresenter @Inject constructor(val retrofitHelper: RetrofitHelper) : RxPresenter<HomeMainSiteFilterContract.View>(),
    HomeMainSiteFilterContract.Presenter<HomeMainSiteFilterContract.View> {

    override fun getRecentViewSites() {
        retrofitHelper.getRecentVisitSites()
            .map {
                // convert visited sites into recent items
                it.generate { list: ArrayList<SiteDetailInfoBean>? ->
                    list?.run {
                        // Each site becomes one SITE_DETAIL item in the same order, with every
                        // null field replaced by an empty string. A null list stays null and
                        // becomes an empty list in onSuccess.
                        map { site ->
                            RecentItemBean(RecentItemBean.DataType.SITE_DETAIL, site.platformId ?: "", site.cover ?: "", site.platformName ?: "", site.visitTime ?: "")
                        }.toArrayList()
                    }
                }
            }
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseListResponse<RecentItemBean>>(mView, false) {
                override fun onSuccess(mData: BaseListResponse<RecentItemBean>) {
                    // An unsuccessful response first passes errorDesc to showError and then sends
                    // an empty list, so the view still gets onGetRecentViewSitesSuc.
                    if (mData.success == true) {
                        mView?.onGetRecentViewSitesSuc(mData.result ?: emptyList())
                    } else {
                        mView?.showError(mData.errorDesc)
                        mView?.onGetRecentViewSitesSuc(emptyList())
                    }
                }

                // Failures that reach this override also end with an empty list for the view.
                override fun onError() {
                    super.onError()
                    mView?.onGetRecentViewSitesSuc(emptyList())
                }
            })
            .run {
                addSubscribe(this)
            }
    }
}
