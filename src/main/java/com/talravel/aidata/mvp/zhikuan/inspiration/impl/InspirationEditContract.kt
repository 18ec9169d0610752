package com.talravel.aidata.mvp.zhikuan.inspiration.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationDetailBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationGuestBean
import java.util.ArrayList

/**
 * Creates or edits an inspiration.
 */
interface InspirationEditContract {

    interface View : BaseContract.BaseView {

        /**
         * Receives the id of the saved inspiration.
         */
        fun commitSuc(id : String)

        fun initInspirationData(bean: InspirationDetailBean?) {
            initImsprationData(bean)
        }

        /**
         * The name the team-sharing edit screens fill the loaded inspiration under.
         */
        fun initImsprationData(bean: InspirationDetailBean?) {}

        /**
         * Upload or save failed, with the message to show.
         */
        fun onSaveError(msg: String) {}

        /**
         * The cover picture was uploaded to url.
         */
        fun onSaveSuc(url: String) {}

        fun OnDeleteSuc() {}

        fun OnDeleteError(msg: String) {}

        /**
         * The team members the inspiration can be shared with.
         */
        fun OnMemberListSuc(bean: BasePageResponse<MemberInfoBean>?) {}

        // Only the screens that pick a parent inspiration use the next two.
        fun onGetTeamNeedMarkTime(num: Int) {}

        fun onAddInspirationListResult(list: List<InspirationBean>?, noMore: Boolean) {}

        fun OnAllGuestSuc(list: ArrayList<InspirationGuestBean>?)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {

        fun init(id: String?)

        fun loadInspirationInfo()

        fun getTeamNeedMarkTimes()

        /**
         * introduction and parentId are optional. needMarkTimes is an Int, matching
         * onGetTeamNeedMarkTime.
         */
        fun commitInspiration(name: String?, introduction: String?, parentId: String?, needMarkTimes: Int)

        /**
         * keyword may be null. start selects the page, and noMore in onAddInspirationListResult
         * marks the last page.
         */
        fun getInspirationList(keyword: String, start: Int)

        fun allUserList()
    }
}
