/*
 * Declares the view and presenter pair for the Tiktok home page. Presenter calls request hot
 * goods, hourly data, the latest update time, recent goods or shop details, and a category tree.
 * The view receives the results through separate callbacks. The category success and failure
 * callbacks have empty default bodies, so a view overrides them only when it needs category data.
 */
package com.talravel.aidata.mvp.aidata.home.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.home.model.RecentItemBean
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryNode
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryTreeMetrics

interface HomeMainTiktokContract {

    interface View : BaseContract.BaseView {
        fun onGetGoodsListSuccess(start: Int, resultList: List<MonitorTiktokGoodsBean>?)
        /**
         * errorDesc defaults to null, so implementations must handle a missing description.
         */
        fun onGetGoodsListError(start: Int, errorDesc: String? = null)
        fun onGetHourDataSuc(resultList: List<MonitorTiktokGoodsBean>?)
        fun onGetUpdateTimeSuc(time: String?)
        /**
         * Takes the same RecentItemBean.DataType that getRecentBodyDetailList accepts, so one
         * callback covers every data type.
         */
        fun onGetRecentBodyDetailSuc(type: RecentItemBean.DataType, list: List<RecentItemBean>?)
        /**
         * Unlike the other callbacks, the result list here is non-null and comes with tree
         * metrics.
         */
        fun onGetDouyinCategoryDataSuccess(
            result: List<DouyinCategoryNode>,
            metrics: DouyinCategoryTreeMetrics
        ) {

        }

        fun onGetDouyinCategoryDataFailure(message: String) {

        }
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {

        //首页热推
        fun getGoodsData(isShowLoading: Boolean, isSwaping: Boolean? = false)

        //获取小时详情
        fun getHourDataList(startDate: String, endDate: String, isShowLoading: Boolean)

        //获取最新更新时间
        fun getTodayUpdateTime(isShowLoading: Boolean)

        //获取最近观察的宝贝、店铺详情
        fun getRecentBodyDetailList(type: RecentItemBean.DataType)

        /**
         * 获取Tiktok人群数据
         */
        fun getTiktokGroup()

        /**
         * 获取Tiktok最近浏览数据
         */
        fun getRecentData()

        fun getDouyinCategoryData()
    }
}
