/*
 * Contract for a hot blogger list that extends the paged list flow with filter loading and bulk
 * subscribe calls: getFliterData pairs with initFliter, the search calls pair with the new and add
 * result callbacks, and refreshSubAllUiStatus carries a status flag for one list type.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.impl

import com.talravel.aidata.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean
import java.util.ArrayList

interface HotBloggerListDetailContract {

    interface View : BaseContract.BaseView {

        fun onNewListResult(list: List<CommonBloggerBean>?, noMore: Boolean)

        fun onAddListResult(list: List<CommonBloggerBean>?, noMore: Boolean)

        fun onListResultEmptyError()

        fun onListResultNextError()

        fun refreshSubAllUiStatus(type: Boolean, listType: Int)
        fun initFliter(bean: ArrayList<FliterDataBean>?)
    }

    interface Presenter<in T> : BaseContract.BasePresenter<T> {
        fun getFliterData()

        /**
         * Unlike the detail contract no blogger id is taken, so a call with no arguments uses
         * source type 1 and the default tag.
         */
        fun setSearchParams(sourceType: Int? = 1, bloggerTag: String? = "推荐")

        fun getNextPageSearch()

        fun changSubscribeStatus(isCollect: Boolean, id: String?, sourceType: Int)

        fun subInsBloggerAll()

        fun subWbBloggerAll()
    }
}
