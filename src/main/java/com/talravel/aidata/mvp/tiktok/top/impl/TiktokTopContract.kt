/*
 * Contract for a leaderboard screen that has the same two presenter calls as the root contract.
 * Its view callbacks accept nullable lists, and it has no top-activity callback.
 */
package com.talravel.aidata.mvp.tiktok.top.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.model.TiktokLibraryActivityBean

import java.util.ArrayList

interface TiktokTopContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getCategoryData()

        fun getTiktokActivity()
    }

    interface View : BaseContract.BaseView {
        /**
         * A null list is allowed here, while the root contract requires a non-null one.
         */
        fun onCategoryDataSuc(list: ArrayList<CategoryBean>?)
        fun onTiktokLibraryActivityDetailSuc(result: ArrayList<TiktokLibraryActivityBean>?)
    }
}
