/*
 * Declares the MVP contract for a goods-by-category-model screen. The Presenter takes paged goods
 * queries, model deletion and model lookup. The View has a success and an error callback for each.
 */
package com.talravel.aidata.mvp.aidata.opt.impl

import com.talravel.aidata.base.BaseContract
import com.talravel.aidata.base.BasePageResponse
import com.talravel.aidata.mvp.aidata.opt.model.OptCategoryModelBean
import com.talravel.aidata.mvp.aidata.shop.model.CompetitorGoodsBean

interface ModelGoodsContract {
    interface View : BaseContract.BaseView {
        /**
         * The null default on errorDesc binds every implementation, because Kotlin forbids
         * overriding functions from redeclaring default values.
         */
        fun onGetGoodsDataError(pageNo: Int, errorDesc: String? = null)
        fun onGetGoodsDataSuccess(pageNo: Int, resultList: BasePageResponse<CompetitorGoodsBean>?)
        fun deleteSuccess()
        fun deleteError(errorDesc: String? = null)
        fun onGetModelError(errorDesc: String? = null)
        fun onGetModelSuccess(bean: OptCategoryModelBean)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getGoodsData(mPageNo: Int, map: HashMap<String, String>)
        fun deleteModel(id: String?)
        fun getModelList(data: String)
    }
}
