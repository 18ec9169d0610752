/*
 * Defines the view/presenter contract for the top screen: the presenter fetches categories and
 * activities, and the view receives them. Categories arrive as a non-null list, while the
 * activities list may be null.
 */
package com.talravel.aidata.mvp.aidata.top.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.model.GoodsLibActiveBean

import java.util.ArrayList

interface TopContract {

    interface View : BaseContract.BaseView {
        fun onCategoryDataSuc(list: ArrayList<CategoryBean>)
        fun onGetActivities(list: List<GoodsLibActiveBean>?)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getCategoryData()
        fun getActivities()
    }

}
