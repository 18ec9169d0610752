/*
 * Shows the INS blogger card for a link once the info request returns. It first sets the result
 * label through onExecuteSucReturn, then passes a string map to showZkIncludeView under code 11.
 * The "ins_bind" preference written by InsBloggerBindStatusSubscriber decides whether the card
 * offers account binding. A server-reported failure goes to onError, which reports an error with
 * no message.
 */
package com.talravel.aidata.mvp.aidata.record.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.record.impl.AutoIdentifyLinkContract
import com.talravel.aidata.mvp.aidata.record.model.InsBloggerInfoBean

class InsBloggerInfoSubscriber(
    private val presenter: AutoIdentifyLinkPresenter,
    private val nickName: String,
    private val url: String,
    view: AutoIdentifyLinkContract.View?
) : BaseSubscriber<BaseResponse<InsBloggerInfoBean>>(view, false) {
    override fun onSuccess(mData: BaseResponse<InsBloggerInfoBean>) {
        val isBindState by SpUserInfoUtils<Boolean>("ins_bind", false)

        if (mData.success == true) {
            // A successful response with no result means the blogger is not included. The map then
            // carries only the nickname and link passed in, with status notIncluded.
            if (mData.result == null) {
                presenter.mView?.onExecuteSucReturn("INS达人（未收录）", null)
                presenter.mView?.showZkIncludeView(11, HashMap<String, String>().apply {
                    put("username", nickName)
                    put("status", "notIncluded")
                    // "1" asks the view to offer binding, which happens only when the preference
                    // is false or was never written.
                    put("isShowAccountBinding", if (!isBindState) "1" else "0")
                    put("url", url)
                }
                )
            } else {
                mData.result?.let {
                    val link = url
                    presenter.mView?.onExecuteSucReturn("INS达人", null)
                    presenter.mView?.showZkIncludeView(11, HashMap<String, String>().apply {
                        put("id", it.bloggerId ?: "")
                        put("avatar", it.headImg ?: "")
                        put("username", it.nickName ?: "")
                        put("currentSubscribe", (it.currentSubscribed ?: 0).toString())
                        put("status", "included")
                        put("fans", (it.fansNum ?: 0).toString())
                        put("isShowAccountBinding", if (!isBindState) "1" else "0")
                        put("url", link)
                    }
                    )
                }
            }
        } else {
            onError()
        }

    }

    override fun onError() {
        super.onError()
        presenter.mView?.onExecuteErrorReturn(null)
    }
}
