/*
 * Defines the MVP pair for the home main screen. The presenter loads category lists for several
 * platforms, bind states, tab titles, team groups, banners and members, and it can save edited tab
 * titles. In the view, onTeamGroupListSuc, onTeamGroupListError and onGetMemberSuccess must be
 * implemented. Every other callback has an empty default body, so a view overrides only the ones
 * its page needs.
 */
package com.talravel.aidata.mvp.aidata.home.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.model.TabNameBean
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean

interface HomeMainContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getCategoryData()
        fun getTiktokCategoryData()
        fun getTiktokBindStatus()
        fun getAllTaobaoCategoryList()
        fun getFragmentTitle()
        /**
         * Takes the full edited tab list.
         */
        fun editFragmentTitle(list: ArrayList<TabNameBean>)
        fun getTeamGroupList()
        fun getBannerData()
        fun getInsBloggerBindStatus()
        fun getXhsBindStatus()
        fun getMemberList(queryType: String)
    }

    interface View : BaseContract.BaseView {
        fun onTiktokCategoryDataSuc(list: ArrayList<CategoryBean>) {}
        fun onAllTaobaoCategoryDataSuc(list: ArrayList<CategoryBean>) {}
        fun onTaobaoCategoryDataSuc(list: ArrayList<CategoryBean>) {}
        fun onGetAuthList(list: List<TabNameBean>?) {}
        fun onTeamGroupListSuc(bean: TypeGroupBean?)
        fun onTeamGroupListError()
        fun onBannerDataSuc(resultList: ArrayList<String>?) {}
        /**
         * The member list may be null.
         */
        fun onGetMemberSuccess(resultList: List<MemberInfoBean>?)
        /** Pages that track the member load's failure override this. */
        fun onGetMemberError(errorDesc: String?) {}
        /** Pages that keep a plain group list override this. */
        fun onGroupListSuc(bean: TypeGroupBean?) {}
    }
}
