/*
 * Links a view that shows two paged lists, similar goods and gallery items, with a presenter that
 * exposes one loader. Each list has its own refresh and load-more success callbacks, and its error
 * callback carries isRefresh to tell which kind of load failed.
 */
package com.talravel.aidata.mvp.zhikuan.camera.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokSimilarGoodsBean
import com.talravel.aidata.mvp.zhikuan.camera.model.CameraTiktokGalleryBean

interface CameraResultTiktokContract {
    interface View : BaseContract.BaseView {
        fun onParamsReturn(list: List<String>?)
        fun onGetGoodsListError(errorDesc: String?, isRefresh: Boolean)
        fun onRefreshGoodsListSuccess(result: ArrayList<TiktokSimilarGoodsBean>)
        fun onLoadMoreGoodsListSuccess(list: ArrayList<TiktokSimilarGoodsBean>)
        fun onGetGalleryListError(errorDesc: String?, isRefresh: Boolean)
        fun onRefreshGalleryListSuccess(list: ArrayList<CameraTiktokGalleryBean>)
        fun onLoadMoreGalleryListSuccess(list: ArrayList<CameraTiktokGalleryBean>)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T>{
        /**
         * Defaults to a refresh, matching the refresh and load-more split in the view callbacks.
         */
        fun getDyDataList(isRefresh: Boolean = true)
    }
}
