/*
 * Fetches bind status for TikTok, Ins and Xhs through three separate presenter calls. Each view
 * callback takes a success flag plus a list that may be null. Views therefore need to handle a
 * null list as well as a false flag.
 */
package com.talravel.aidata.mvp.tiktok.mine.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.mine.model.InsBindState
import com.talravel.aidata.mvp.tiktok.mine.model.StreamerUserBean
import com.talravel.aidata.mvp.tiktok.mine.model.XhsBindBloggerInfo

interface MineAccountBindContract {
    interface View : BaseContract.BaseView {
        fun showTikTokBindStatus(isSuc: Boolean, result: ArrayList<StreamerUserBean>?)
        fun showInsBindStatus(isSuc: Boolean, result: ArrayList<InsBindState>?)
        fun showXhsBindStatus(isSuc: Boolean, result: ArrayList<XhsBindBloggerInfo>?)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getTiktokBindStatus()
        fun getInsBloggerBindStatus()
        fun getXhsBindStatus()

    }
}
