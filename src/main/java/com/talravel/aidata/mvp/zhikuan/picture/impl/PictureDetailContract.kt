package com.talravel.aidata.mvp.zhikuan.picture.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import java.util.ArrayList

interface PictureDetailContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        /**
         * platformId is nullable and defaults to null, so callers may omit it. The detail comes
         * back as a list, not as a single bean.
         */
        fun getPictureDetail(unionId: String?, blogId: String?, platformId: Int? = null)

        fun startDownload(urlList: ArrayList<String>)

        fun applyBloggerInclude(bloggerId: String, nickName: String)
    }

    interface View : BaseContract.BaseView {
        fun onGetDetailSuccess(result: ArrayList<PictureDetailBean>?)
    }
}
