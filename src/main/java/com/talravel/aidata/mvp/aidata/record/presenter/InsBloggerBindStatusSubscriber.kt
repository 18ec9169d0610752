/*
 * Checks whether the user has bound an INS blogger account and stores the answer in the "ins_bind"
 * preference. It then asks the presenter for the blogger's info on success, on a server-reported
 * failure and on a transport error, because each path ends in getInsBloggerInfo.
 */
package com.talravel.aidata.mvp.aidata.record.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.record.impl.AutoIdentifyLinkContract
import com.talravel.aidata.mvp.tiktok.mine.model.InsBindState

class InsBloggerBindStatusSubscriber(
    private val presenter: AutoIdentifyLinkPresenter,
    private val url: String,
    private val nickName: String,
    view: AutoIdentifyLinkContract.View?
) : BaseSubscriber<BaseResponse<InsBindState>>(view) {
    override fun onSuccess(mData: BaseResponse<InsBindState>) {
        if (mData.success == true) {
            // Persisted flag: whether the user has bound an INS blogger account
            var isBindState by SpUserInfoUtils<Boolean>("ins_bind", false)
            // The account counts as bound only when the result is non-null with a non-blank
            // bloggerId. This write comes before getInsBloggerInfo, whose subscriber reads the
            // same preference.
            isBindState = mData.result != null && !mData.result?.bloggerId.isNullOrBlank()
            presenter.getInsBloggerInfo(url, nickName)
        } else {
            onError()
        }
    }

    override fun onError() {
        super.onError()
        presenter.getInsBloggerInfo(url, nickName)
    }
}
