/*
 * MVP contract for looking up one shop's tags. getShopTag takes the shop id, and the view receives
 * a ShopTagBean that may be null.
 */
package com.talravel.aidata.mvp.aidata.report.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.search.model.ShopTagBean

/**
 * 报告搜索：店铺标签
 */
interface ReportSearchContract {
    interface View : BaseContract.BaseView {
        fun onGetShopTag(bean: ShopTagBean?)
    }

    interface Presenter<T : View> : BaseContract.BasePresenter<T> {
        fun getShopTag(shopId: String)
    }
}
