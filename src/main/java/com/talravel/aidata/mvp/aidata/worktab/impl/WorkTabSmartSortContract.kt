/*
 * Contract for a smart sort page. The presenter fetches sort details, members and all
 * inspirations, and the view gets each result, any of which may be null.
 */
package com.talravel.aidata.mvp.aidata.worktab.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.mvp.aidata.worktab.model.WorkTabSmartSortBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.AllInspirationBean

interface WorkTabSmartSortContract {
    interface View : BaseContract.BaseView {
        fun onGetSmartSortDataSuc(bean: WorkTabSmartSortBean?)
        /**
         * The member list arrives as one page of a paged response.
         */
        fun OnMemberListSuc(bean: BasePageResponse<MemberInfoBean>?)
        fun onAllInspirationResultSuc(bean: AllInspirationBean?)
    }

    interface Presenter<T>:BaseContract.BasePresenter<T> {
        fun getSmartSortDetail()
        fun getMemberList()
        fun getAllInspiration()
    }
}
