/*
 * Declares an MVP contract for a Douyin new-product library. The presenter pages library details,
 * loads styles, sets sorting and fetches the Douyin category tree, and the view receives each
 * result.
 */
package com.talravel.aidata.mvp.aidata.selection.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryNode
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryTreeMetrics
import java.util.ArrayList

interface TikTokNewProductContract {

    interface View : BaseContract.BaseView {

        fun onTiktokLibraryDetailSuc(mPageNo: Int, result: ArrayList<Any>?)

        /**
         * 获取风格
         */
        fun onStyleDataSuc(result: ArrayList<String>?)

        /**
         * Unlike the category contract, these Douyin callbacks have no default bodies, so every
         * View implementation must provide them.
         */
        fun onGetDouyinCategoryDataSuccess(result: List<DouyinCategoryNode>, metrics: DouyinCategoryTreeMetrics,)

        fun onGetDouyinCategoryDataFailure(message: String)
    }

    interface Presenter<View> : BaseContract.BasePresenter<View> {
        fun getTiktokLibraryDetail(pageNo: Int, isShowLoading: Boolean)
        fun getStyleData(rootCategory: String)
        /**
         * Two setSort overloads exist; the longer one also carries a sort start date and end date.
         */
        fun setSort(sortType: String, sortField: String, isNeedGetFirstLoad: Boolean?)
        fun getDouyinCategoryData()
        fun setSort(sortType: String, sortField: String, sortStartDate: String, sortEndDate: String, isNeedGetFirstLoad: Boolean?)
    }
}
