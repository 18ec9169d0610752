/*
 * MVP contract for picture preview. The presenter edits a blog image from a request body and
 * downloads a list of URLs. The view hears of a successful edit with the deleted URL and position.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.impl

import com.talravel.aidata.common.frame.base.BaseContract

import java.util.ArrayList

import okhttp3.RequestBody

interface PreviewPictureContract {
    interface View : BaseContract.BaseView {
        fun editBlogImageSuc(deleteUrl: String,position : Int)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun editBlogImage(requestBody: RequestBody,deleteUrl: String,position: Int)

        fun startDownload(urlList: ArrayList<String>)
    }
}
