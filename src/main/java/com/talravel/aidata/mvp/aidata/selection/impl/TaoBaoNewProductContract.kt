/*
 * Declares an MVP contract for a new-product list. The presenter loads goods, categories and style
 * properties and reports detail views, and the view receives successes and errors for each.
 */
package com.talravel.aidata.mvp.aidata.selection.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import java.util.ArrayList

interface TaoBaoNewProductContract {

    interface View : BaseContract.BaseView {
        /**
         * The start value is handed back with both goods success and error, so the view can tell
         * which page a result belongs to.
         */
        fun onGetGoodsListSuccess(start: Int, resultList: MutableList<HomeMainGoodsBean>?)
        fun onGetGoodsListError(start: Int, errorDesc: String? = null)
        fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>)
        fun onGetPropertyDataSuccess(result: List<PropertyBean>?)
        fun onGetPropertyDataError(errorDesc: String?)
    }

    interface Presenter<View> : BaseContract.BasePresenter<View> {
        fun getGoodsData(isShowLoading: Boolean, isSwaping: Boolean? = false)
        fun getCategoryData()

        /**获取筛选里面的风格属性*/
        fun getProperty(rootCategoryId:String,categoryId:String)

        /**详情浏览上报*/
        fun sendViewHistory(itemIdList:String,type:String)
    }
}
