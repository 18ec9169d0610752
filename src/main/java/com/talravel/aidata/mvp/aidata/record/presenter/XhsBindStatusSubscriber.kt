/*
 * Handles the Xiaohongshu bind-status list: it stores whether any account is bound, posts a change
 * event, then either starts the blogger lookup or shows the include view at once. The size of the
 * returned list becomes the bound-account count passed on. When the status can't be read, 20 is
 * passed, which the threshold below turns into hiding the binding option.
 */
package com.talravel.aidata.mvp.aidata.record.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.record.impl.AutoIdentifyLinkContract
import com.talravel.aidata.mvp.tiktok.mine.event.AccountBindStateChangeEvent
import com.talravel.aidata.mvp.tiktok.mine.model.XhsBindBloggerInfo

import org.greenrobot.eventbus.EventBus

class XhsBindStatusSubscriber(
        private val isNeedGetDetail: Boolean?,
        private val map: java.util.HashMap<String, String>?,
        private val presenter: AutoIdentifyLinkPresenter,
        private val url: String,
        private val bloggerId: String,
        view: AutoIdentifyLinkContract.View?,
) : BaseSubscriber<BaseListResponse<XhsBindBloggerInfo>>(view) {

    override fun onSuccess(mData: BaseListResponse<XhsBindBloggerInfo>) {
        if (mData.success == true) {
            // This is a delegated property, so the assignment on the next line goes through the
            // SpUserInfoUtils setter for key "xhs_bind".
            var isBindState: Boolean by SpUserInfoUtils("xhs_bind", false)
            // A null list and an empty list both store false.
            isBindState = !mData.result.isNullOrEmpty()
            // 更新用户小红书授权绑定信息
            EventBus.getDefault().post(AccountBindStateChangeEvent(37))
            // Takes the lookup path when details are asked for or there is no map to fill.
            // Otherwise it fills the given map in place and shows it.
            if (isNeedGetDetail == true || map == null) {
                presenter.getXhsBloggerInfo(url, bloggerId, mData.result?.size ?: 0)
            } else {
                // For example, 3 bound accounts give "1", 20 or more give "0", and a null list
                // counts as 0, which gives "1".
                map["isShowAccountBinding"] = if ((mData.result?.size
                                ?: 0) < 20) "1" else "0"
                presenter.mView?.showZkIncludeView(37, map)
            }
        } else {
            // The bind status is unknown here, so the blogger lookup runs as it does on error.
            presenter.getXhsBloggerInfo(url, bloggerId, 20)
        }
    }

    override fun onError() {
        super.onError()
        presenter.getXhsBloggerInfo(url, bloggerId, 20)
    }
}
