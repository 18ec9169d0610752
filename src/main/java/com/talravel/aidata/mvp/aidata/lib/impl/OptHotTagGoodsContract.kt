/*
 * Declares the presenter and view for hot-tag goods. getGoodsData loads a page using a map of
 * request parameters, and results or errors come back to the view keyed by page number.
 */
package com.talravel.aidata.mvp.aidata.lib.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean

import java.util.ArrayList

interface OptHotTagGoodsContract {

    interface Presenter<T> : BaseContract.BasePresenter<T> {

        fun getGoodsData(pageNo: Int,map: Map<String, Any>,savePath: Boolean = false)

        /**
         * Unlike the other calls, initCategoryData returns its list directly rather than through a
         * view callback.
         */
        fun initCategoryData(mRootCategoryId: String, data: String):ArrayList<CategoryBean>
    }

    interface View : BaseContract.BaseView {

        fun onGetGoodsDataSuccess(pageNo: Int, resultList: List<HomeMainGoodsBean>?)

        fun onGetGoodsDataError(pageNo: Int, errorDesc: String? = null)

        fun checkIsDefRank(): Boolean
    }
}
