/*
 * Contract for paging a blogger's Pinterest boards into a view list.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.palette.model.PinterestPaletteBean

interface BloggerPinterestBoardContract {

    interface View : BaseContract.BaseView {
        /**
         * isLoadMore lets the view tell an appended page from a replaced list.
         */
        fun onGetBoardListSuccess(data: MutableList<PinterestPaletteBean>, isLoadMore: Boolean)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        /**
         * Defaults to refreshing from the start.
         */
        fun getBoardList(isRefresh: Boolean = true)
    }
}
