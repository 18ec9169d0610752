/*
 * Declares an MVP contract in which the presenter fetches category data and activities, and the
 * view receives the category list and a possibly null activity list.
 */
package com.talravel.aidata.mvp.aidata.selection.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.model.GoodsLibActiveBean
import java.util.ArrayList

interface TaoBaoLeaderBoardRootContract{
    interface View: BaseContract.BaseView{
        fun onCategoryDataSuc(result: ArrayList<CategoryBean>)

        fun onGetActivities(items: List<GoodsLibActiveBean>?)
    }

    interface Presenter<View>: BaseContract.BasePresenter<View>{
        fun getCategoryData()

        fun getActivities()
    }
}
