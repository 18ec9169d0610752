/*
 * Defines the contract for a paged gallery list, with separate view callbacks for a fresh list and
 * for an appended page.
 */
package com.talravel.aidata.mvp.tiktok.gallery.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryItem

interface TiktokGallerySubContract {

    interface View : BaseContract.BaseView {

        fun refreshGalleryListSuccess(resultList: List<TikTokGalleryItem>)

        /**
         * noMoreData tells the view whether this appended page is the last one.
         */
        fun showMoreGalleryList(resultList: List<TikTokGalleryItem>, noMoreData: Boolean)
    }


    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getTikTokGalleryInfo(
            paramsMap: Map<String, @JvmSuppressWildcards Any>,
            isResetPage: Boolean,
            isLoadMore: Boolean
        )
    }
}
