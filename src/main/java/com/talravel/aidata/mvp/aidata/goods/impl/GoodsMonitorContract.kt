/*
 * Declares the contract between a goods monitoring view and its presenter. The presenter can
 * request group data, paged goods lists, recommendations and a group-id check, and the view gets
 * each result through a matching success or error callback.
 */
package com.talravel.aidata.mvp.aidata.goods.impl

import com.talravel.aidata.base.BaseContract
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean

import java.util.HashMap

interface GoodsMonitorContract {

    interface View : BaseContract.BaseView {

        fun onGetGroupDataSuccess(groupDataList: MutableList<GroupTypeBean>)

        fun onGetGroupDataError(errorDesc: String? = null)

        fun onGetGoodsListSuccess(pageNo: Int, goodsList: List<HomeMainGoodsBean>?)

        /**
         * pageNo is handed back on failure as well as on success, so the view can tell which page
         * request failed; errorDesc may be left out and then is null.
         */
        fun onGetGoodsListError(pageNo: Int, errorDesc: String? = null)

        fun onCheckGroupIdEnd()

        fun onGetRecommendListSuccess(recommendList: List<HomeMainGoodsBean>?)

        fun onGetRecommendListError(errorDesc: String? = null)

    }

    interface Presenter<in T> : BaseContract.BasePresenter<T> {

        fun getTeamList()

        fun getGoodsData(pageNo: Int, paramMap: HashMap<String, String>)

        fun checkGroupId()

        fun getRecommendGoodsData()

    }
}
