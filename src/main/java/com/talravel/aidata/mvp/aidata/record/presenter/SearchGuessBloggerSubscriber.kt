/*
 * Handles a blogger search and accepts only the first result, and only when its redId exactly
 * equals the searched keywords. On a match it asks the presenter for the Xhs bind status and
 * passes a map of that blogger's fields. A mismatch, an unsuccessful response or a failed request
 * each report an empty error message to the view.
 */
package com.talravel.aidata.mvp.aidata.record.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.record.impl.AutoIdentifyLinkContract
import com.talravel.aidata.mvp.aidata.search.model.GuessBloggerBean

class SearchGuessBloggerSubscriber(
    private val presenter: AutoIdentifyLinkPresenter,
    private val keyWords: String,
    view: AutoIdentifyLinkContract.View?
) : BaseSubscriber<BaseResponse<BasePageResponse<GuessBloggerBean>>>(view) {

    override fun onSuccess(mData: BaseResponse<BasePageResponse<GuessBloggerBean>>) {
        if (mData.success == true) {
            val firstItem = mData.result?.resultList?.getOrNull(0)
            // When the list is missing or empty, no view callback is made.
            if (firstItem != null) {
                // The comparison is exact and case-sensitive, so a near match counts as a
                // mismatch.
                if (keyWords == firstItem.redId) {
                    // A null currentSubscribed becomes "0". For example, a value of 3 is passed on
                    // as "3".
                    presenter.getXhsBindStatus("", firstItem.bloggerId ?: "", false, hashMapOf<String, String>().apply {
                        put("id", firstItem.bloggerId ?: "")
                        put("avatar", firstItem.headImg ?: "")
                        put("username", firstItem.nickname ?: "")
                        put("account", firstItem.redId ?: "")
                        put("currentSubscribe", (firstItem.currentSubscribed ?: 0).toString())
                        put("fans", firstItem.fansNum ?: "")
                        put("status", "included")
                    })
                } else {
                    presenter.mView?.onExecuteErrorReturn("")
                }
            }
        } else {
            presenter.mView?.onExecuteErrorReturn("")
        }
    }

    override fun onError() {
        super.onError()
        presenter.mView?.onExecuteErrorReturn("")
    }
}
