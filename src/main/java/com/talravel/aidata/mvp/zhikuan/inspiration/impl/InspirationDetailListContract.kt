/*
 * Extends the shared picture-list contract for one inspiration's pictures. It adds a callback for
 * the total picture count, plus presenter filters for mark status and sort order.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.impl

import com.talravel.aidata.base.BasePictureContract

interface InspirationDetailListContract {

    interface View : BasePictureContract.View {

        fun onAllPicNumReturn(num: Int)

    }

    interface Presenter<T> : BasePictureContract.Presenter<T> {

        fun init(id: String?, url: String?)

        fun setMarkStatus(markStatus: String)

        /**
         * Both the sort type and its order are passed as strings.
         */
        fun setRank(type: String, sortOrderStatus: String)

    }
}
