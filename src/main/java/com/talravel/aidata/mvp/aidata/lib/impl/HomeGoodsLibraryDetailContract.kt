/*
 * Pairs a presenter that loads goods with a view that receives each page, or its error, keyed by
 * the start offset. initType and sendViewHistory are declared apart from loading.
 */
package com.talravel.aidata.mvp.aidata.lib.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean

interface HomeGoodsLibraryDetailContract {

    interface Presenter<T> : BaseContract.BasePresenter<T> {

        fun initType(type: String)

        /**
         * isSwaping is nullable and defaults to false, so callers may omit it or pass null.
         */
        fun getGoodsData(isShowLoading: Boolean, isSwaping: Boolean? = false,savePath: Boolean = false)

        fun sendViewHistory(itemIdList: String, type: String)
    }

    interface View : BaseContract.BaseView {

        fun onGetGoodsListSuccess(start: Int, resultList: List<HomeMainGoodsBean>?)

        fun onGetGoodsListError(start: Int, errorDesc: String? = null)

        fun checkIsDefRank(): Boolean
    }
}
