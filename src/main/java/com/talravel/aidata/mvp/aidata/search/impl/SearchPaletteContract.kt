/*
 * Board list contract: the presenter fetches boards, and the view gets either results or an error,
 * each flagged with whether it was a load-more.
 */
package com.talravel.aidata.mvp.aidata.search.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.palette.model.PinterestPaletteBean

interface SearchPaletteContract {
    interface View : BaseContract.BaseView {
        fun onGetBoardListSuccess(resultList: MutableList<PinterestPaletteBean>, isLoadMore: Boolean)
        fun onGetBoardListError(isLoadMore: Boolean)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        /**
         * isRefresh defaults to true, so a bare call asks for a refresh.
         */
        fun getBoardList(isRefresh: Boolean = true)
    }


}
