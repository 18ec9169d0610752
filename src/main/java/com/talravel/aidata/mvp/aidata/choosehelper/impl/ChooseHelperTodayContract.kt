/*
 * Contract for the today recommendation screen: the presenter loads recommendations, counts
 * collects, tracks viewed items, follows shops and groups them, marks items uninteresting, and
 * handles customer selection, with a view callback for each outcome.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseRecommendCountBean
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseSelectionCustomerBean
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseStyleTodayListBean
import com.talravel.aidata.mvp.aidata.home.model.TeamGroupBean

interface ChooseHelperTodayContract {
    interface View : BaseContract.BaseView {
        /**
         * index goes with the list, so the view knows which entry to show.
         */
        fun showGoodsList(dataList: List<ChooseStyleTodayListBean>, index: Int)
        /**
         * sourceId goes with the message s.
         */
        fun showCollectToast(s: String, sourceId: Int)
        /**
         * Gets the viewed count and the list size together so the title can show both.
         */
        fun updateTitleView(viewedCount: Int, size: Int)
        fun onRecommendBefore()
        fun onChangeSuc(id: String?, picUrl: String)
        fun showSelectionDialog(result: ChooseSelectionCustomerBean, itemId: String)
        /**
         * isCancel tells the view whether the shop was followed or unfollowed.
         */
        fun onFollowSuccess(shopId: String, isCancel: Boolean)
        fun onGetCollectCountSuccess(result: ChooseRecommendCountBean)
        /**
         * The group list is returned as TeamGroupBean objects for the given shop.
         */
        fun onGetShopGroupSuc(shopId: String, list: java.util.ArrayList<TeamGroupBean>)
        fun onUninterestedSuccess(itemId: String)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun followShop(data: ChooseStyleTodayListBean)
        fun addGoodsToDefIns(data: ChooseStyleTodayListBean)
        fun getCollectCount()
        fun getRecommendList()
        /**
         * itemId is nullable here.
         */
        fun addViewedList(itemId: String?)
        fun getSelectionCustomerList(data: ChooseStyleTodayListBean)
        /**
         * Takes the chosen customer ids for one item, as with the selection dialog above.
         */
        fun updateListSelectionStatus(selectionIds: ArrayList<String>, itemId: String)
        fun refreshShopFollowStatus(shopId: String?, isCancel: Boolean)
        /**
         * Takes group ids as Strings, while onGetShopGroupSuc returns TeamGroupBean objects.
         */
        fun addIntoGroup(shopId: String, groupList: java.util.ArrayList<String>)
        /**
         * Takes a nullable item id plus an Int; onUninterestedSuccess reports back a non-null
         * itemId.
         */
        fun itemUninterested(itemId: String?, it: Int)
    }
}
