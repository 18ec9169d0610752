/*
 * Links one inspiration's detail screen to its presenter. Several presenter calls, such as
 * loadInspirationInfo, exitInspiration, getLink and setTop, name no inspiration. The presenter
 * must therefore already hold an id, and init(id) is the method here that supplies one. Each
 * action has a matching success callback on the View.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.inspiration.model.CheckUrlBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationDetailBean
import java.util.ArrayList

interface InspirationDetailContract {

    interface View : BaseContract.BaseView {

        fun initInspirationInfo(bean: InspirationDetailBean?)

        fun onDeleteInspirationSuc()

        fun onLinkSuc(s: String?)

        /**
         * Receives back the same link that was passed to checkLink, together with a check result
         * that may be null.
         */
        fun onCheckLinkResult(link: String, bean: CheckUrlBean?)

        /**
         * Reports the same flag that setTop was given.
         */
        fun onSetTopSuc(isSetTop: Boolean)

        fun onEditShareStatus(shareStatus: Int)

    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {

        fun init(id: String)

        fun loadInspirationInfo()

        fun startDownload(urlList: ArrayList<String>)

        fun deleteInspiration(inspirationId: String)

        fun exitInspiration()

        fun createSubInspiration(blogId: String?, name: String?)

        fun moveChildInspiration(parentId: String?, targetId: String?)

        fun getLink()

        fun checkLink(link: String)

        fun setTop(isSetTop: Boolean)

        fun editShareStatus(shareStatus: Int, inspirationId: String?)

    }
}
