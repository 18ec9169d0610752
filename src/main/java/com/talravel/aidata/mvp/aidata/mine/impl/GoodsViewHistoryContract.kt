package com.talravel.aidata.mvp.aidata.mine.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.mine.model.HistoryGoodsBean

interface GoodsViewHistoryContract {
    interface View: BaseContract.BaseView {
        fun onGetGoodsListSuccess(result: List<HistoryGoodsBean>)
        /**
         * Defaults to an empty string, unlike the nullable error texts of the delete and clear
         * callbacks.
         */
        fun onGetGoodsListError(error: String = "")
        fun onDeleteSuccess(itemId: HistoryGoodsBean)
        fun onDeleteError(errorDesc: String? = null)
        fun clearSuccess()
        fun clearError(errorDesc: String? = null)
        /** Paged form: pageNo is the page the answer belongs to. Empty unless a view pages. */
        fun onGetGoodsListSuccess(pageNo: Int, result: MutableList<HistoryGoodsBean>?) {}
        fun onGetGoodsListError(pageNo: Int, error: String?) {}
        /** Monitoring one goods item started / failed; empty unless a view offers it. */
        fun collectSuccess(itemId: String) {}
        fun collectError(errorDesc: String?) {}
        fun cancelCollectSuccess(itemId: String) {}
        fun cancelCollectError(errorDesc: String?) {}
    }

    interface Presenter<T: View> : BaseContract.BasePresenter<T> {
        fun getViewGoodsList(platformId: String)
        /**
         * Takes the whole bean, the same type that onDeleteSuccess hands back.
         */
        fun deleteGoods(itemId: HistoryGoodsBean)
        fun clearAllHistory()
    }
}
