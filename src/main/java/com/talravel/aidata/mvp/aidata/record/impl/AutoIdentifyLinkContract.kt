/*
 * MVP contract for recognising a pasted link and recording its target. The presenter parses the
 * content, records Taobao shops and downloads single pictures. The view receives the resulting
 * states: a platform-specific record screen, recording in progress, success, failure, a
 * not-yet-recorded target, and completion with or without an exception.
 */
package com.talravel.aidata.mvp.aidata.record.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.record.model.ItemCheckBean

import java.util.HashMap

interface AutoIdentifyLinkContract {
    interface View : BaseContract.BaseView {
        fun showZkIncludeView(platformId: Int, map: HashMap<String, String>)
        fun showTaoBaoIncludeView(bean: ItemCheckBean)
        fun onZkIncluding(includeDate: String)
        fun onIncludeFailed(error: String)
        fun onIncludeSuccess(platformId: Int, displayDate: String = "")

        fun onExecuteSucReturn(des: String, error: String? = null)

        fun onShowNotIncludeView(platformId: Int, url: String)

        fun onExecuteErrorReturn(error: String?)
        fun executeFinish()
        fun executeFinishWithException()
    }


    interface Presenter<T> : BaseContract.BasePresenter<T> {
        /**
         * isPassHttpLimit is nullable and defaults to false, so callers may omit it.
         */
        fun parseIncludeUrl(content: String, isPassHttpLimit: Boolean? = false)
        fun includeTaobaoShop(url: String)
        fun downloadSinglePic(url: String)
    }
}
