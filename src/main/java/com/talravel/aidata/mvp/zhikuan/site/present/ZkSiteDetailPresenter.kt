/*
 * Fetches a site's detail and reports a view of that site, both keyed by mPlatformId. The detail
 * result goes to the attached view. After a successful view report, a RecentRefreshBean tagged
 * SITE_DETAIL is posted on the default EventBus. Each subscription is handed to addSubscribe.
 */
package com.talravel.aidata.mvp.zhikuan.site.present

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.home.model.RecentItemBean
import com.talravel.aidata.mvp.aidata.home.model.RecentRefreshBean
import com.talravel.aidata.mvp.zhikuan.site.impl.ZkSiteDetailContract
import com.talravel.aidata.mvp.zhikuan.site.model.SiteDetailInfoBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class ZkSiteDetailPresenter @Inject constructor(
    private val mRetrofitHelper: RetrofitHelper
) : RxPresenter<ZkSiteDetailContract.View>(),
    ZkSiteDetailContract.Presenter<ZkSiteDetailContract.View> {

    /**
     * Empty until the owner assigns it, and both requests send whatever value it holds. It must
     * therefore be set before either call.
     */
    var mPlatformId: String = ""

    override fun getSiteDetailInfo() {
        val subscribe =
            mRetrofitHelper.getSiteDetailInfo(mPlatformId).compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<SiteDetailInfoBean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<SiteDetailInfoBean>) {
                        mView?.onGetSiteDetailInfoSuccess(mData.result)
                    }
                })
        addSubscribe(subscribe)
    }

    override fun reportSiteView() {
        val subscribe =
            mRetrofitHelper.reportSiteView(mPlatformId).compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Any>>(mView, false) {
                    override fun onSuccess(mData: BaseResponse<Any>) {
                        // Only the success path broadcasts. A failed report leaves recent-item
                        // listeners without a refresh.
                        EventBus.getDefault().post(RecentRefreshBean(RecentItemBean.DataType.SITE_DETAIL))
                    }
                })
        addSubscribe(subscribe)
    }

}
