/*
 * Contract for a category-filtered picture list whose presenter can also unlike an image group and
 * report its id back.
 */
package com.talravel.aidata.mvp.zhikuan.trend.impl

import com.talravel.aidata.base.BasePictureContract

interface BloggerTrendListContract {
    interface Presenter<T> : BasePictureContract.Presenter<T> {
        fun init(selectedCategoryName: String)

        fun unlikePic(imageGroupEntityId: String)
    }

    interface View : BasePictureContract.View {
        fun onUnLikeSuc(imageGroupEntityId: String)
    }
}
