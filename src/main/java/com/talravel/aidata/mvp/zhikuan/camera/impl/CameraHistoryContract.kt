/*
 * Declares the calls between the picture-search history screen and its presenter. getHistory
 * defaults to a refresh. Most view callbacks have empty default bodies, so a screen overrides only
 * the ones it uses. onDeleteSuc, which follows deleteHistory, must be implemented.
 */
package com.talravel.aidata.mvp.zhikuan.camera.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgHistoryBean

/**
 * The picture-search history: paged loading (a refresh starts again at the first page) and
 * clearing it.
 */
interface CameraHistoryContract {

    interface View : BaseContract.BaseView {
        fun onRefreshHistorySuc(list: MutableList<ImgHistoryBean>) {}

        fun onLoadMoreHistorySuc(list: ArrayList<ImgHistoryBean>) {}

        fun onGetHistoryError(list: MutableList<ImgHistoryBean>?, isRefresh: Boolean) {}

        fun OnGetHistorySuc(list: List<ImgHistoryBean>?) {}

        fun OnGetHistoryError(list: List<ImgHistoryBean>?) {}

        fun onDeleteSuc()
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getHistory(isRefresh: Boolean = true)

        fun deleteHistory()
    }
}
