/*
 * Loads the bound-account lists for three platforms (Ins, Xhs and TikTok) and reports whether each
 * has any binding. Each method takes the same path: fetch from RetrofitHelper, apply
 * rxSchedulerHelper, handle the reply in a BaseSubscriber tied to mView, and register it with
 * addSubscribe. When success is exactly true, the method computes a bound flag and writes it
 * through SpUserInfoUtils under its own key ("ins_bind", "xhs_bind" or "tiktok_bind"). It then
 * calls the view with that flag and the raw list. The three calls do not depend on each other, and
 * InsBindDetailImportSuccessPresenter also writes "ins_bind".
 */
package com.talravel.aidata.mvp.tiktok.mine.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.tiktok.mine.impl.MineAccountBindContract
import com.talravel.aidata.mvp.tiktok.mine.model.InsBindState
import com.talravel.aidata.mvp.tiktok.mine.model.StreamerUserBean
import com.talravel.aidata.mvp.tiktok.mine.model.XhsBindBloggerInfo
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class MineAccountBindPresenter @Inject constructor(
    private val mRetrofit: RetrofitHelper
) : RxPresenter<MineAccountBindContract.View>(), MineAccountBindContract.Presenter<MineAccountBindContract.View> {

    override fun getInsBloggerBindStatus() {
        addSubscribe(mRetrofit.getInsBindList()
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseListResponse<InsBindState>>(mView,true) {
                    override fun onSuccess(mData: BaseListResponse<InsBindState>) {
                        if (mData.success == true) {
                            // Bound means the list has at least one entry, so a null list or []
                            // gives false and [x] gives true.
                            val isBind = !mData.result.isNullOrEmpty()
                            var isBindState by SpUserInfoUtils("ins_bind", false)
                            // The flag is written before the view is notified, and mData.result is
                            // passed on unchanged, so the view may receive null.
                            isBindState = isBind
                            mView?.showInsBindStatus(isBind, mData.result)
                        }
                    }
                }))
    }

    override fun getXhsBindStatus() {
        addSubscribe(mRetrofit.getXhsBindList()
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseListResponse<XhsBindBloggerInfo>>(mView, true) {
                override fun onSuccess(mData: BaseListResponse<XhsBindBloggerInfo>) {
                    if (mData.success == true) {
                        val isBind = !mData.result.isNullOrEmpty()
                        var isBindState by SpUserInfoUtils("xhs_bind", false)
                        isBindState = isBind
                        mView?.showXhsBindStatus(isBind, mData.result)
                    }
                }
            }))
    }

    override fun getTiktokBindStatus() {
        addSubscribe(mRetrofit.getStreamerUserList()
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<ArrayList<StreamerUserBean>>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<ArrayList<StreamerUserBean>>) {
                    // A false or null success leaves both the stored flag and the view unchanged.
                    if (mData.success == true) {
                        val isBind = !mData.result.isNullOrEmpty()
                        var isBindState by SpUserInfoUtils("tiktok_bind", false)
                        isBindState = isBind
                        mView?.showTikTokBindStatus(isBind, mData.result)
                    }
                }
            }))
    }
}
