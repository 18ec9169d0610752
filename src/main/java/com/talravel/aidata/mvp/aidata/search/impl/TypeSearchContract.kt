/*
 * Declares the MVP contract for the type-search screen: the presenter fetches categories, sale
 * times and, for a given id, age and season lists, and the view receives each list through its own
 * success callback.
 */
package com.talravel.aidata.mvp.aidata.search.impl

import com.talravel.aidata.base.BaseContract
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.search.model.SaleTimeModel

interface TypeSearchContract {
    interface View : BaseContract.BaseView{
        fun onGetCategorySuc(list: ArrayList<CategoryBean>?)
        fun onGetSaleTimeSuc(list: ArrayList<SaleTimeModel>?)
        fun onGetAgeSuc(bean: List<String>?)
        fun onGetSeasonSuc(bean: List<String>?)
    }
    interface Presenter<T> : BaseContract.BasePresenter<T>{
        fun getCategoryData()
        fun getSaleTimeList()
        fun getAgeData(id:String)
        fun getSeasonData(id:String)
    }
}
