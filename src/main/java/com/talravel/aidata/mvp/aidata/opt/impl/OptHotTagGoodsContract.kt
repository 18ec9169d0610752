/*
 * Declares the MVP contract for a hot-tag goods screen. It covers paged goods loading, a paged
 * inspiration list, and adding or removing a blog from an inspiration.
 */
package com.talravel.aidata.mvp.aidata.opt.impl

import com.talravel.aidata.base.BaseContract
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.zhikuan.mine.model.InspirationBean

interface OptHotTagGoodsContract {
    interface View : BaseContract.BaseView {
        /**
         * isShowDown is true when callers pass only a name.
         */
        fun setCategoryTitle(name: String?, isShowDown: Boolean = true)
        fun onGetGoodsDataSuccess(pageNo: Int, resultList: List<HomeMainGoodsBean>?)
        fun onGetGoodsDataError(pageNo: Int, errorDesc: String? = null)
        fun onChangeSuc(id: String, isAdd: Boolean)
        fun onAddInspirationListResult(list: List<InspirationBean>?, noMore: Boolean)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        /**
         * Unlike the other requests, this returns its category list directly instead of reporting
         * through a View callback.
         */
        fun initCategoryData(mRootCategoryId: String, data: String): ArrayList<CategoryBean>
        fun getGoodsData(pageNo: Int, map: HashMap<String, Any>)
        fun getInspirationList(blogId: String?, start: Int)
        fun removeBlogfromInspiration(blogId: String?, inspirationId: String?)
        fun addToInspiration(blogId: String?, inspirationId: String?)
    }
}
