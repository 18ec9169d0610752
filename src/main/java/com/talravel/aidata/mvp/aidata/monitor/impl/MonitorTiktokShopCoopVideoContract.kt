/*
 * Follows the same View and Presenter pairing as the live contract, but the list holds
 * TikTokGalleryItem and arrives as a read-only List rather than a MutableList.
 */
package com.talravel.aidata.mvp.aidata.monitor.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryItem

interface MonitorTiktokShopCoopVideoContract {
    
    interface View : BaseContract.BaseView {
        fun onListResultEmptyError()
        fun onListResultNextError()
        fun onAddListResult(data: List<TikTokGalleryItem>?, noMore: Boolean)
        fun onNewListResult(data: List<TikTokGalleryItem>?, noMore: Boolean)
        fun onGetTiktokGroupSuc(bean: TypeGroupBean?)
    }
    
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        /**
         * A call with no argument passes true, because implementing classes cannot change this
         * default.
         */
        fun getVideoList(showLoading:Boolean=true)
        fun setRank(field: String, type: String)
        fun getTiktokGroup()
    }
}
