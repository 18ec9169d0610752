/*
 * Defines how the inspiration search page's view and presenter talk to each other. The presenter
 * has three loaders with no parameters. The view's callbacks receive a page of team members, the
 * all-inspiration data, and lists of category filter data, with a separate error callback that
 * still carries a list.
 */
package com.talravel.aidata.mvp.goodidea.search.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.AllInspirationBean

/**
 * 灵感搜索页：筛选用到的团队成员、灵感集和类目
 */
interface InspirationSearchContract {
    interface View : BaseContract.BaseView {
        /**
         * The name starts with a capital letter, so implementations must override it under exactly
         * this name.
         */
        fun OnMemberListSuc(bean: BasePageResponse<MemberInfoBean>?)

        fun onAllInspirationResultSuc(data: AllInspirationBean?)

        fun onListResultSuc(list: ArrayList<FliterDataBean>?)

        /**
         * 失败时带上已取到的部分类目
         */
        fun onListResultError(list: ArrayList<FliterDataBean>?)
    }

    interface Presenter<T : View> : BaseContract.BasePresenter<T> {
        fun getMemberList()

        fun getAllInspiration()

        fun loadCategoryList()
    }
}
