/*
 * Contract for the trend home screen: the presenter fetches home-page items, a category list and
 * user info and sends an install event. The view receives filter data or a gender tree, each with
 * its own success and error callback.
 */
package com.talravel.aidata.mvp.zhikuan.trend.impl

import com.talravel.aidata.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean

interface TrendContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getHomePageItem()

        fun loadCategoryList()

        fun initUserInfo()

        fun sendBigDataForInstall()
    }

    interface View : BaseContract.BaseView {
        fun onListResultSuc(bean: ArrayList<FliterDataBean>)

        fun onListResultError(bean: ArrayList<FliterDataBean>?)

        /**
         * Home-page item failures hand the view a plain list of strings rather than filter beans.
         */
        fun onHomePageItemError(list: MutableList<String>)

        fun onGenderListResultSuc(bean: ItemTreeValueBean?)

        fun onGenderListResultError(bean: ItemTreeValueBean?)
    }
}
