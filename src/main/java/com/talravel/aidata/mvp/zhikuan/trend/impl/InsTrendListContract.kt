/*
 * Declares the view and presenter interfaces for a trend list, built on the shared picture
 * contract. The presenter asks to unlike, record viewed blogs and load blogger details and brand
 * types. The view gets success callbacks for unliking and blogger details.
 */
package com.talravel.aidata.mvp.zhikuan.trend.impl

import com.talravel.aidata.base.BasePictureContract
import com.talravel.aidata.mvp.aidata.home.model.RecentItemBean

interface InsTrendListContract {
    interface View : BasePictureContract.View {
        fun onUnLikeSuc(imageGroupEntityId: String)

        fun onGetRecentBloggerDetailSuc(list: ArrayList<RecentItemBean>?)
    }

    interface Presenter<View> : BasePictureContract.Presenter<View> {
        fun unlikePic(imageGroupEntityId: String)

        fun init(title: String?, categoryName: String)

        fun recordViewBlog(blogIdList: ArrayList<String>)

        fun getRecentBloggerDetailList()

        fun getBrandTypeList()
    }
}
