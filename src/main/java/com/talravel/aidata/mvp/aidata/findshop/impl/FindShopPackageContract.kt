/*
 * Pairs a presenter that lists packages, loads a package's shops, and marks packages dismissed or
 * viewed with a view that gets one callback for each of those results.
 */
package com.talravel.aidata.mvp.aidata.findshop.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.findshop.model.FindShopPackageBean
import com.talravel.aidata.mvp.aidata.findshop.model.FindShopPackageShopBean

interface FindShopPackageContract {

    interface View : BaseContract.BaseView {
        fun onPackageListSuc(list: ArrayList<FindShopPackageBean>?)
        fun onPackageShopDataSuc(pageNo: Int, list: ArrayList<FindShopPackageShopBean>?)
        /**
         * Dismissal works on several Long ids at once, while viewing takes a single String id.
         */
        fun onPackagesDismissed(packageIds: List<Long>)
        fun onPackageViewed(packageId: String)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        /**
         * Unlike the detail contract, the loading flags here are non-null and default to true.
         */
        fun getPackageList(isShowLoading: Boolean = true)
        fun getPackageShopList(packageId: String, isShowLoading: Boolean = true)
        fun dismissPackageView(packageIds: List<Long>)
        fun viewPackage(packageId: String)
    }
}
