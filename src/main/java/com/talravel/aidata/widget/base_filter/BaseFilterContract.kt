/*
 * MVP contract for loading filter data. Most Presenter requests take a string key, and the View's
 * success and error callbacks each carry a key as well. getCategoryData alone returns its list
 * directly instead of returning nothing. getProperty is overloaded: one form takes a single
 * category id, the other a root id plus a category id list passed as one string.
 */
package com.talravel.aidata.widget.base_filter

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean

interface BaseFilterContract {
    interface View:BaseContract.BaseView{
        fun onGetDataSuc(key:String,data:ArrayList<out Any>?)
        fun onGetDataError(key:String,errorMessage:String?)
    }
    interface Presenter<T>:BaseContract.BasePresenter<T>{
        fun getShopTypeList(key:String,id:String)
        fun getTeamList()
        fun getCategoryData(key:String):ArrayList<CategoryBean>
        fun getWordsCategory(key:String,rootCategoryId:String,categoryId:String)
        fun getAgeData(key:String,rootCategoryId:String,categoryId:String)
        fun getProperty(categoryId:String)
        fun getProperty(rootCategoryId:String,categoryIdList:String)
        fun getSeasonDate(key: String,id: String)
        fun getTaobaoTopGoodsStyle(key:String, rootId: String, categoryId: String, shopType: String)
        fun getUserCustom(key:String,id:String)
        fun getCityTree(key:String)
    }
}
