/*
 * Contract for a paged list of duplicate styles: the presenter loads a page, and the view gets it
 * through a refresh or load-more callback, with a flag for whether more remain.
 */
package com.talravel.aidata.mvp.aidata.worktab.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.worktab.model.DuplicateStyleBean

interface StyleDuplicateCheckContract {
    interface View:BaseContract.BaseView{
        fun onRefreshStyleListSuccess(list: List<DuplicateStyleBean>, isNoMoreData: Boolean)

        fun onLoadMoreStyleListSuccess(list: List<DuplicateStyleBean>, isNoMoreData: Boolean)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        /**
         * Defaults to true, so a call with no argument is a refresh.
         */
        fun getDuplicateStyleList(isRefresh: Boolean = true)
    }
}
