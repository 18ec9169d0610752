/*
 * Defines both sides of a paged picture list. The presenter loads a first or next page, deletes
 * pictures and starts downloads, and the view gets a replacing list, an appended list, or a
 * separate error for each load kind.
 */
package com.talravel.aidata.base

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean

interface BasePictureContract {

    interface View : BaseContract.BaseView {

        fun onNewListResult(
            data: List<BasePictureBean>?,
            noMore: Boolean,
            isNotTrueEmpty: Boolean? = false
        )

        fun onAddListResult(
            data: List<BasePictureBean>?,
            noMore: Boolean,
            isNotTrueEmpty: Boolean? = false
        )

        /**
         * A failed next page and a failed first load are reported through separate callbacks.
         */
        fun onListResultNextError()

        fun onListResultEmptyError()
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {

        fun getStart(): Int

        fun deletePicture(id: String)

        fun getFirstPictureList(showLoading: Boolean = true)

        fun getNextPictureList()

        fun startDownload(urlList: ArrayList<String>)

    }
}
