/*
 * Defines the image search within one inspiration set or across all sets. It extends the base
 * picture contract, adding keyword, sort type and tag lookup, plus moving an image between sets
 * and removing it. The view gets the tag list and the removed image's id.
 */
package com.talravel.aidata.mvp.goodidea.search.impl

import com.talravel.aidata.base.BasePictureContract
import com.talravel.aidata.mvp.goodidea.search.view.bean.ImgTagsBean

/**
 * 灵感集内（或全部灵感集）的图片搜索：关键词、排序、图片标签，以及移动、移除图片
 */
interface InspirationSingleSearchContract {
    interface View : BasePictureContract.View {
        fun onSearchTagsList(list: ArrayList<ImgTagsBean>?)

        fun onRemoveBlogFromInspiration(blogId: String)
    }

    /**
     * Unlike the other contracts here, T has no View bound, so any type is accepted.
     */
    interface Presenter<T> : BasePictureContract.Presenter<T> {
        fun setKeyWords(keyWord: String)

        fun setRankType(rankType: String)

        fun searchImgTags()

        fun editBlogFormSubInspiration(blogId: String, fromInspirationId: String, toInspirationId: String)

        /**
         * Both ids are nullable, so implementations must handle a missing image or set id.
         */
        fun removeBlogfromInspiration(blogId: String?, inspirationId: String?)
    }
}
