/*
 * Extends the picture-list contract with filter data. The presenter loads category lists,
 * collectors, members and all inspirations, and it sets a rank. The view gets each result, along
 * with gender filter results, a style count and a blog removed from an inspiration.
 */
package com.talravel.aidata.mvp.aidata.worktab.impl

import com.talravel.aidata.base.BasePictureContract
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.mvp.aidata.worktab.model.CollectorBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.AllInspirationBean

interface WorkTabAllContract {
    interface View : BasePictureContract.View {
        /**
         * Success carries the gender key together with a tree bean that may be null, while the
         * error callback gets only the bean.
         */
        fun onGenderListResultSuc(gender: String, bean: ItemTreeValueBean?)
        fun onGenderListResultError(bean: ItemTreeValueBean?)
        fun onListResultSuc(list: ArrayList<FliterDataBean>?)
        fun onListResultError(list: ArrayList<FliterDataBean>?)
        fun onCollectorListSuc(list: List<CollectorBean>)
        /**
         * Members arrive as one page of a paged response, which may be null.
         */
        fun OnMemberListSuc(bean: BasePageResponse<MemberInfoBean>?)
        fun onAllInspirationResultSuc(bean: AllInspirationBean?)

        fun onGetStyleAmountSuccess(count: Int)

        fun onRemoveBlogFromInspiration(blogId: String)
    }

    interface Presenter<T> : BasePictureContract.Presenter<T> {
        fun loadCategoryList()
        /**
         * A null rank is accepted.
         */
        fun setRank(rank: String?)
        fun getCollectorList()
        fun getMemberList()
        fun getAllInspiration()
    }

}
