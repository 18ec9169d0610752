/*
 * MVP contract for recording a TikTok host or Taobao shop from a URL. The presenter parses the
 * link and records the target, and the view shows the record screen, recording in progress, an
 * already-recorded result, failure or success.
 */
package com.talravel.aidata.mvp.aidata.record.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.record.model.RecordHostBean

import java.util.HashMap

interface IncludeInfoContract {
    interface View : BaseContract.BaseView {
        fun showTikTokIncludeView(dataMap: HashMap<String, String>)
        fun onIncluding(includeDate: String)
        fun onAlreadyInclude(dataMap: HashMap<String, String>)
        fun onIncludeFailed(error: String)
        /**
         * displayDate is nullable and defaults to null.
         */
        fun onIncludeSuccess(displayDate: String? = null)
    }


    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun parseIncludeUrl(url: String, platformId: Int)
        fun parseTiktokUrl(link: String)
        fun includeTaobaoShop(url: String)
        fun includeTiktokHost(bean: RecordHostBean)
    }
}
