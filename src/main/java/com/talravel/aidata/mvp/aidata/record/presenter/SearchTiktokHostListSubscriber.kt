/*
 * Handles a host search and accepts only the first result, and only when the keywords equal its
 * douyinStreamerDO uniqueId or shortId. On a match it shows the include view directly, making no
 * further request. A mismatch, an unsuccessful response or a failed request each send an empty
 * error message. The base subscriber is built with an extra false argument, unlike the other
 * searches.
 */
package com.talravel.aidata.mvp.aidata.record.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean
import com.talravel.aidata.mvp.aidata.record.impl.AutoIdentifyLinkContract

class SearchTiktokHostListSubscriber(private val presenter: AutoIdentifyLinkPresenter, private val keyWords: String, view: AutoIdentifyLinkContract.View?) :
    BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseHostBean>>>(view, false) {

    override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseHostBean>>) {
        if (mData.success == true) {
            val firstItem = mData.result?.resultList?.getOrNull(0)
            if (firstItem != null) {
                // If douyinStreamerDO is null, both safe calls yield null, which never equals the
                // non-null keywords, so the result counts as a mismatch.
                if (keyWords == firstItem.douyinStreamerDO?.uniqueId || keyWords == firstItem.douyinStreamerDO?.shortId) {
                    presenter.mView?.showZkIncludeView(18, hashMapOf<String, String>().apply {
                        put("id", firstItem.streamerId ?: "")
                        put("avatar", firstItem.avatar ?: "")
                        put("username", firstItem.userName ?: "暂未获取到达人昵称")
                        // Both account and shortId are filled from uniqueId, even when the match
                        // came through shortId.
                        put("account", firstItem.douyinStreamerDO.uniqueId ?: "")
                        put("fans", firstItem.fansNum ?: "")
                        put("shortId", firstItem.douyinStreamerDO.uniqueId ?: "")
                        // Only isFollowed == true gives "1". A false or null value gives "0".
                        put("currentSubscribe", (if (firstItem.isFollowed == true) 1 else 0).toString(10))
                        // A null isActivated is treated like false and yields "notActivated".
                        put("status", if (firstItem.isActivated == true) "included" else "notActivated")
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
