/*
 * Declares the presenter and view for the Tiktok goods library, which loads two kinds of category
 * data and a host group. The view callbacks have empty default bodies, so a view overrides only
 * the ones it uses. Only the Douyin category load has a failure callback.
 */
package com.talravel.aidata.mvp.aidata.lib.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryNode
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryTreeMetrics

import java.util.ArrayList

interface HomeTiktokGoodsLibraryContract {

    interface Presenter<T> : BaseContract.BasePresenter<T> {

        fun getTiktokCategoryData()

        fun getDouyinCategoryData()

        fun getTiktokGroup()
    }

    interface View : BaseContract.BaseView {

        fun onGetTiktokCategoryDataSuccess(result: ArrayList<CategoryBean>?) {}

        fun onGetDouyinCategoryDataSuccess(result: List<DouyinCategoryNode>, metrics: DouyinCategoryTreeMetrics) {}

        fun onGetDouyinCategoryDataFailure(message: String) {}
    }
}
