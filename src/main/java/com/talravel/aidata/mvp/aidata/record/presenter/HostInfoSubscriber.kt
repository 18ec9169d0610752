/*
 * Handles the response to a host-info request for one identified link. A successful HostInfoBean
 * becomes a string map that the presenter's view shows through showZkIncludeView under code 18.
 * The id and the AnalysisUrlResultBean come from the caller: the bean supplies secUid and shortId,
 * and the response supplies the profile fields.
 */
package com.talravel.aidata.mvp.aidata.record.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.record.impl.AutoIdentifyLinkContract
import com.talravel.aidata.mvp.aidata.search.model.AnalysisUrlResultBean
import com.talravel.aidata.mvp.tiktok.host.model.HostInfoBean

class HostInfoSubscriber(
    private val presenter: AutoIdentifyLinkPresenter,
    private val id: String,
    private val bean: AnalysisUrlResultBean?,
    view: AutoIdentifyLinkContract.View?
) : BaseSubscriber<BaseResponse<HostInfoBean>>(view, true) {
    override fun onSuccess(mData: BaseResponse<HostInfoBean>) {
        // A false or null success flag counts as failure and passes the server's errorDesc on. A
        // successful response with a null result shows nothing at all.
        if (mData.success == true) {
            mData.result?.let {
                presenter.mView?.showZkIncludeView(18, HashMap<String, String>().apply {
                    put("id", id)
                    put("avatar", it.avatar ?: "")
                    put("username", it.userName ?: "")
                    put("currentSubscribe", if (it.douyinStreamerDO?.collectFlag == true) "1" else "0")
                    // Every value is a string: the subscribe flag becomes "1" or "0", activation
                    // becomes "included" or "notActivated", and a null text field becomes an empty
                    // string.
                    put("status", if (it.isActivated == true) "included" else "notActivated")
                    put("secUid", bean?.secUid ?: "")
                    put("shortId", bean?.uniqueId ?: "")
                    put("fans", it.fansNum ?: "")
                }
                )
            }
        } else {
            presenter.mView?.onExecuteErrorReturn(mData.errorDesc)
        }
    }

    override fun onError() {
        super.onError()
        presenter.mView?.onExecuteErrorReturn(null)
    }
}
