/*
 * Builds a string map from the blogger-info reply and shows it under code 37. A null result or
 * status 0 gives a placeholder map marked notIncluded. Any other result gives the profile fields
 * marked included. Both maps carry id, username, currentSubscribe, status, isShowAccountBinding
 * and url, so the view can read these keys in either case. xhsNumber is the bound-account count,
 * and values below 20 set isShowAccountBinding to "1".
 */
package com.talravel.aidata.mvp.aidata.record.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.record.impl.AutoIdentifyLinkContract
import com.talravel.aidata.mvp.zhikuan.blogger.model.BloggerInfoBean

class XhsBloggerInfoSubscriber(
        private val presenter: AutoIdentifyLinkPresenter,
        private val bloggerId: String,
        private val xhsNumber: Int,
        private val url: String,
        view: AutoIdentifyLinkContract.View?
) : BaseSubscriber<BaseResponse<BloggerInfoBean>>(view, true) {
    override fun onSuccess(mData: BaseResponse<BloggerInfoBean>) {
        if (mData.success == true) {
            // A status of 0 is handled the same way as a missing result.
            if (mData.result == null || mData.result?.status == 0) {
                // No map is built when no view is attached.
                presenter.mView?.let {
                    val map: HashMap<String, String> = HashMap()
                    map["id"] = bloggerId
                    map["username"] = "暂未获取到博主昵称"
                    map["currentSubscribe"] = "0"
                    map["status"] = "notIncluded"
                    // 已绑定账号数少于 20 时显示关联账号绑定
                    map["isShowAccountBinding"] = if (xhsNumber < 20) "1" else "0"
                    map["url"] = url
                    it.showZkIncludeView(37, map)
                }
            } else {
                // The result was checked just above, but it is read again as a property. If it is
                // null here, the error path runs and the method returns without showing anything.
                val result = mData.result ?: kotlin.run {
                    onError()
                    return
                }

                presenter.mView?.let {
                    val map: HashMap<String, String> = HashMap()
                    map["id"] = bloggerId
                    map["avatar"] = result.headImg ?: ""
                    map["username"] = result.nickname ?: "暂未获取到博主昵称"
                    map["fans"] = result.fansNum ?: ""
                    map["account"] = result.redId ?: ""
                    // A missing subscription count is shown as "0".
                    map["currentSubscribe"] = (result.currentSubscribed ?: 0).toString()
                    map["status"] = "included"
                    // 已绑定账号数少于 20 时显示关联账号绑定
                    map["isShowAccountBinding"] = if (xhsNumber < 20) "1" else "0"
                    map["url"] = url
                    it.showZkIncludeView(37, map)
                }
            }
        } else {
            // A failed flag goes through onError, so the view gets a null message instead of
            // errorDesc.
            onError()
        }
    }

    override fun onError() {
        super.onError()
        presenter.mView?.onExecuteErrorReturn(null)
    }
}
