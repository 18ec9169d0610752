/*
 * Declares the contract for putting a host into groups, keyed by hostId: a recommended-group
 * request with success and failure callbacks, and an add request taking several group ids. The
 * success callback hands the hostId back with a nullable list.
 */
package com.talravel.aidata.mvp.tiktok.host.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.model.TeamGroupBean

interface BaseHostGroupSettingContract {
    interface View: BaseContract.BaseView {
        fun onGetHostGroupSuc(hostId: String, list: ArrayList<TeamGroupBean>?)
        fun onGetHostGroupFail(errorDesc: String?)
        fun onAddIntoShopSuc()
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getRecommendGroup(hostId: String)
        fun addIntoGroup(hostId: String, groupIds: ArrayList<String>)
    }
}
