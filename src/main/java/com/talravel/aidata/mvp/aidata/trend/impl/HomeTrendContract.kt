/*
 * Defines the MVP contract for the trend screen. A Presenter<T> exposes requests for trend data,
 * categories, several word lists, monitor lists and an overview. A View receives the results
 * through its callbacks.
 */
package com.talravel.aidata.mvp.aidata.trend.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.mine.model.MonitorBean
import com.talravel.aidata.mvp.aidata.shop.model.SaleTrendBean
import com.talravel.aidata.mvp.aidata.trend.model.HotWordsModel
import com.talravel.aidata.mvp.aidata.trend.model.IndustryTrendBeanV2
import com.talravel.aidata.mvp.aidata.trend.model.OverViewInfoEntity

interface HomeTrendContract {

    interface Presenter<T> : BaseContract.BasePresenter<T> {

        fun getTrendData(type: Int, isIndustry: Boolean, rootId: String, id: String)

        fun getCategoryData()

        fun getPopularWords(rootId: String, id: String,type:Int,category:String)

        fun getIntelligentWords(rootId: String, id: String,type:Int,category:String)

        /**
         * isShowLoading is nullable and defaults to false, so callers can leave it out.
         */
        fun getMonitorList(type: String,isShowLoading: Boolean? = false)

        fun getWordsCategory(rootId: String, id: String)

        fun getWordsDate(rootId: String, id: String,type: Int,category:String)

        fun getOtherWords(rootId: String, id: String,type:Int,category:String)

        fun getIntelligentWordsDate(rootId: String, id: String,type:Int,category:String)

        fun getOverViewInfo(rootId: String, categoryId: String, isIndustry: Boolean, startDate: String, endDate: String) //获取行业信息概览
    }

    interface View : BaseContract.BaseView {

        /**
         * Receives the type and isIndustry values together with two nullable lists, one of
         * SaleTrendBean and one of IndustryTrendBeanV2, so either list may be absent.
         */
        fun onGetTrendDataSuccess(type: Int, isIndustry: Boolean, monitor: ArrayList<SaleTrendBean>?, industry: ArrayList<IndustryTrendBeanV2>?)

        fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>)

        fun onGetPopularWordsSuccess(result: ArrayList<HotWordsModel>?)

        fun onGetHotWordsSuccess(result: ArrayList<HotWordsModel>?)

        /**
         * Both the success and the failure callback pass the page number and a nullable list, so a
         * failure callback can still carry data.
         */
        fun onGetMonitorSuc(pageNo: Int, list: ArrayList<MonitorBean>?)

        fun onGetMonitorFail(pageNo: Int, list: ArrayList<MonitorBean>?)

        fun onGetWordCategorySuccess(result: ArrayList<String>?)

        fun onShowOverViewInfo(entity: OverViewInfoEntity)
    }
}
