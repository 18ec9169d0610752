/*
 * Turns the first entry of a picture-detail list into an ItemCheckBean with platform id 37 and
 * shows it through showTaoBaoIncludeView. A failed or empty list shows the not-included view for
 * 37 instead, and transport errors report an error with no message. Only picture fields are
 * filled: goodsBean stays null and the blogId passed in becomes the id.
 */
package com.talravel.aidata.mvp.aidata.record.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.mvp.aidata.record.impl.AutoIdentifyLinkContract
import com.talravel.aidata.mvp.aidata.record.model.ItemCheckBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean

class PictureDetailSubscriber(
    private val presenter: AutoIdentifyLinkPresenter,
    private val blogId: String?,
    view: AutoIdentifyLinkContract.View?
) : BaseSubscriber<BaseListResponse<PictureDetailBean>>(view, true) {
    override fun onSuccess(mData: BaseListResponse<PictureDetailBean>) {
        mData.let {
            // Success alone is not enough: a null or empty result list also takes the not-included
            // branch, and any entries after index 0 are ignored.
            if (it.success == true && !it.result.isNullOrEmpty()) {
                // Missing note data falls back to defaults: the like count becomes "0", the header
                // fields become empty, and isVideo is true only when noteType is exactly "video".
                it.result?.getOrNull(0)?.let { picBean ->
                    presenter.mView?.showTaoBaoIncludeView(
                        ItemCheckBean(
                            blogId ?: "",
                            picBean.mainUrl ?: "",
                            37,
                            title = picBean.xhsDataDTO?.title ?: "",
                            goodsBean = null,
                            picBean = ItemCheckBean.PicBean(
                                likeNum = picBean.xhsDataDTO?.likeNum?.toString()
                                    ?: "0",
                                headerUrl = picBean.xhsDataDTO?.bloggerObj?.headImg
                                    ?: "",
                                headerName = picBean.xhsDataDTO?.bloggerObj?.nickname
                                    ?: "",
                                isVideo = picBean.xhsDataDTO?.noteType == "video"
                            )
                        )
                    )
                }

            } else {
                presenter.mView?.onShowNotIncludeView(37, "")

            }
        }
    }

    override fun onError() {
        super.onError()
        presenter.mView?.onExecuteErrorReturn(null)
    }
}
