/*
 * Pairs a view that receives a site detail bean, possibly null, with a presenter that fetches that
 * detail and sends a report.
 */
package com.talravel.aidata.mvp.zhikuan.site.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.site.model.SiteDetailInfoBean

interface ZkSiteDetailContract {

    interface View : BaseContract.BaseView {
        /**
         * 获取站点详情
         */
        fun onGetSiteDetailInfoSuccess(bean: SiteDetailInfoBean?)
    }

    /**
     * T passes unchanged to BaseContract.BasePresenter.
     */
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        /**
         * 获取站点详情
         */
        fun getSiteDetailInfo()

        /**
         * 上报
         */
        fun reportSiteView()
    }
}
