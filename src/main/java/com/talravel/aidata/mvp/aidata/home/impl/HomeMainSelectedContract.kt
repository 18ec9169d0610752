/*
 * Defines the MVP pair for the selected-content home feed. The presenter loads banners, shortcuts,
 * recent categories and paged data lists by type, records viewed items, downloads URLs, marks a
 * picture group unliked, restores state from saved request parameters and handles shortcut clicks.
 */
package com.talravel.aidata.mvp.aidata.home.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.home.model.RecentCategoryBean
import com.talravel.aidata.mvp.aidata.home.model.ShortCutBean
import com.talravel.aidata.mvp.aidata.report.model.BannerBean

interface HomeMainSelectedContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getBannerData()
        fun getShortCut()
        fun getRecentCategories()
        /**
         * isRefresh is a nullable Boolean that defaults to false.
         */
        fun getDataList(
            dataType: String,
            isShowLoading: Boolean,
            isRefresh: Boolean? = false
        )

        fun sendViewHistory(dataType: String, itemIdList: ArrayList<String>)
        fun startDownload(urlList: ArrayList<String>)
        fun unlikePic(platformId: Int, imageGroupEntityId: String)
        fun restoreStateFromFinalRequestParams(
            requestParams: Map<String, Any?>,
            isSourceList: Boolean
        )

        fun clickShortCut(shortCutId: Int)
    }

    interface View : BaseContract.BaseView {
        fun onGetBannerDataSuc(list: List<BannerBean>?)
        fun onGetShortCutListSuc(list: ArrayList<ShortCutBean>?)
        fun onGetRecentCategoriesSuc(bean: RecentCategoryBean?)
        /**
         * Items arrive as Any with their type and page number, so the view must cast them itself;
         * the list may be null.
         */
        fun onGetDataListSuccess(type: String, pagoNo: Int, resultList: ArrayList<Any>?)
        fun onUnLikeSuc(imageGroupEntityId: String)
    }
}
