/*
 * Declares the presenter and view contract for the leaderboard root screen. The presenter loads
 * category and activity data, and the view receives a category list plus two kinds of activity
 * result.
 */
package com.talravel.aidata.mvp.tiktok.top.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.model.TiktokLibraryActivityBean
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopActivityBean

import java.util.ArrayList

interface TikTokLeaderBoardRootContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getCategoryData()

        fun getTiktokActivity()
    }

    interface View : BaseContract.BaseView {
        fun onCategoryDataSuc(list: ArrayList<CategoryBean>)
        fun onTiktokLibraryActivityDetailSuc(result: ArrayList<TiktokLibraryActivityBean>)
        /**
         * Unlike TiktokTopContract, this view takes non-null lists and has an extra callback for a
         * single top-activity bean.
         */
        fun onTiktokTopActivityDetailSuc(result: TiktokTopActivityBean)
    }
}
