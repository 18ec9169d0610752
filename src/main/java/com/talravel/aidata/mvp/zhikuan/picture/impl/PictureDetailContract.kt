/*
 * Declares the presenter and view pair for a picture detail screen: the presenter fetches detail,
 * downloads a list of URLs and applies to include a blogger. onGetDetailSuccess is the only
 * abstract view method. The rest have empty bodies, so a view overrides just the callbacks it
 * uses.
 */
package com.talravel.aidata.mvp.zhikuan.picture.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import java.util.ArrayList

import com.talravel.aidata.mvp.zhikuan.camera.model.ImgBoxBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.ItemSkuBean
import com.talravel.aidata.mvp.zhikuan.mine.model.InspirationBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PicTagBean

interface PictureDetailContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        /**
         * unionId and blogId are both nullable and platformId defaults to null, so callers may
         * pass any subset of identifiers.
         */
        fun getPictureDetail(unionId: String?, blogId: String?, platformId: Int? = null)

        fun startDownload(urlList: ArrayList<String>)

        fun applyBloggerInclude(bloggerId: String, nickName: String)
    }

    interface View : BaseContract.BaseView {
        /**
         * result may be null, so the view must handle a missing detail list.
         */
        fun onGetDetailSuccess(result: ArrayList<PictureDetailBean>?)

        // The callbacks below answer the picture pages that show a picture of an inspiration.

        fun onRefreshDetailSuccess(result: ArrayList<PictureDetailBean>?) {}

        fun onGetSKUDetailSuccess(result: ItemSkuBean?) {}

        fun onGetTagSuccess(result: ArrayList<PicTagBean>?) {}

        fun onChangeMark(markStatus: Int) {}

        fun onBoxSuc(list: ArrayList<ImgBoxBean>?, url: String) {}

        fun onAddInspirationListResult(resultList: ArrayList<InspirationBean>?, noMore: Boolean) {}

        fun onChangeSuc(id: String, isAdd: Boolean) {}
    }
}
