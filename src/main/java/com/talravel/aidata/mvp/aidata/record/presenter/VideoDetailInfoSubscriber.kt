/*
 * Turns the reply to a video-detail request into an ItemCheckBean under code 19, which has a null
 * goods part and a PicBean instead. Id, cover, name and like count come from bean. Only the
 * streamer avatar and name come from the reply, so a successful reply with a null result still
 * shows the item with empty streamer fields.
 */
package com.talravel.aidata.mvp.aidata.record.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.mvp.aidata.record.impl.AutoIdentifyLinkContract
import com.talravel.aidata.mvp.aidata.record.model.ItemCheckBean
import com.talravel.aidata.mvp.aidata.search.model.AnalysisUrlResultBean

class VideoDetailInfoSubscriber(
        private val presenter: AutoIdentifyLinkPresenter,
        private val bean: AnalysisUrlResultBean,
        view: AutoIdentifyLinkContract.View?
) : BaseSubscriber<BaseResponse<TiktokBaseVideoBean>>(view, true) {

    override fun onSuccess(mData: BaseResponse<TiktokBaseVideoBean>) {
        if (mData.success == true) {
            // A null like count becomes 0L and is shown as "0".
            presenter.mView?.showTaoBaoIncludeView(ItemCheckBean(
                    bean.videoId ?: "",
                    bean.picUrl ?: "",
                    19,
                    bean.videoName ?: "",
                    null,
                    ItemCheckBean.PicBean(
                            (bean.likeNum
                                    ?: 0L).toString(),
                            mData.result?.streamerAvatar ?: "",
                            mData.result?.streamerName ?: ""
                    )))
            // The success callback runs only after the item view has been given its bean.
            presenter.mView?.onExecuteSucReturn("抖音作品", null)
        } else {
            presenter.mView?.onExecuteErrorReturn(mData.errorDesc)
        }
    }

    override fun onError() {
        // The base error handling runs first, then the view gets an error with no message.
        super.onError()
        presenter.mView?.onExecuteErrorReturn(null)
    }
}
