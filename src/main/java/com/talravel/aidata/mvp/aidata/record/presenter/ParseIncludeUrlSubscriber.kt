/*
 * Handles the response of a link-parsing request and sends the parsed link to a follow-up
 * presenter call or a view callback, chosen by the link type. Most type branches first check a
 * platform permission key with AppUtils.checkHasDlPlatformAuth. Without that permission the view
 * gets a fixed error message. With it, the branch either starts another presenter request or
 * builds the view's data directly from the response fields. The url is held in a Ref.ObjectRef and
 * read through element when the response arrives, so the branches see whatever value it holds at
 * that moment.
 */
package com.talravel.aidata.mvp.aidata.record.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.record.impl.AutoIdentifyLinkContract
import com.talravel.aidata.mvp.aidata.search.model.AnalysisUrlResultBean
import com.talravel.aidata.utils.AppUtils
import kotlin.jvm.internal.Ref

class ParseIncludeUrlSubscriber(
    private val presenter: AutoIdentifyLinkPresenter,
    private val url: Ref.ObjectRef<String>,
    view: AutoIdentifyLinkContract.View?
) :
    BaseSubscriber<BaseResponse<AnalysisUrlResultBean>>(view) {
    override fun onSuccess(mData: BaseResponse<AnalysisUrlResultBean>) {
        // success is compared to true, so a null flag counts as failure and falls through to the
        // errorDesc branch.
        if (mData.success == true) {
            val resultBean = mData.result
            resultBean?.let {
                when (it.type) {
                    // Both of these types only finish the view, with no permission check and no
                    // further request.
                    AutoIdentifyLinkPresenter.TYPE_XHS_BLOGGER,
                    AutoIdentifyLinkPresenter.TYPE_XHS_POST -> {
                        presenter.mView?.executeFinish()
                    }
                    AutoIdentifyLinkPresenter.TYPE_TIKTOK_HOST -> {
                        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")) {
                            // A status of 1 fetches host details, and 0 shows a not-included view
                            // from the response fields. Any other status, such as 2 or null,
                            // reports an include success.
                            if (resultBean.status == 1) {
                                presenter.getHostInfo(resultBean.streamerId ?: "", resultBean)
                            } else if (resultBean.status == 0) {
                                // The map is built only from this response. A missing streamer
                                // name gets fixed placeholder text, and currentSubscribe is always
                                // "0".
                                presenter.mView?.showZkIncludeView(18, hashMapOf<String, String>().apply {
                                    put("id", resultBean.streamerId ?: "")
                                    put("avatar", resultBean.streamerAvatar ?: "")
                                    put("username", resultBean.streamerName ?: "暂未获取到达人昵称")
                                    put("currentSubscribe", "0")
                                    put("status", "notIncluded")
                                    put("secUid", resultBean.secUid ?: "")
                                    put("shortId", resultBean.uniqueId ?: "")
                                    put("url", url.element)
                                })
                            } else {
                                presenter.mView?.onIncludeSuccess(18)
                            }
                        } else {
                            presenter.mView?.onExecuteErrorReturn("识别到抖音达人链接，联系售后开通抖音权限即可访问详情")
                        }
                    }
                    AutoIdentifyLinkPresenter.TYPE_TIKTOK_GALLERY -> {
                        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")) {
                            presenter.getVideoDetailInfo(resultBean.videoId ?: "", resultBean)
                        } else {
                            presenter.mView?.onExecuteErrorReturn("识别到抖音作品链接，联系售后开通抖音权限即可访问详情")
                        }
                    }
                    AutoIdentifyLinkPresenter.TYPE_TIKTOK_GOODS -> {
                        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")) {
                            // A null or empty itemId skips the goods request and shows the
                            // not-included view with the raw url. In the else branch, itemId is
                            // smart-cast to a non-empty String.
                            if (resultBean.itemId.isNullOrEmpty()) {
                                presenter.mView?.onShowNotIncludeView(18, url.element)
                            } else {
                                presenter.getTiktokGoodsInfo(resultBean.itemId, resultBean, url.element)
                            }
                        } else {
                            presenter.mView?.onExecuteErrorReturn("识别到抖音商品链接，联系售后开通抖音权限即可访问详情")
                        }
                    }
                    AutoIdentifyLinkPresenter.TYPE_TIKTOK_LIVE -> {
                        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")) {
                            // Live links make no further request and are shown at once with status
                            // "included". The avatar comes from picUrl and the name from liveName.
                            presenter.mView?.showZkIncludeView(-1004, hashMapOf<String, String>().apply {
                                put("id", resultBean.liveId ?: "")
                                put("avatar", resultBean.picUrl ?: "")
                                put("username", resultBean.liveName ?: "")
                                put("currentSubscribe", "0")
                                put("status", "included")
                                put("url", url.element)
                            })
                        } else {
                            presenter.mView?.onExecuteErrorReturn("识别到抖音直播链接，联系售后开通抖音权限即可访问详情")
                        }
                    }
                    AutoIdentifyLinkPresenter.TYPE_INS_BLOGGER -> {
                        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")) {
                            // This branch sends the url and nickname, not an id, so the
                            // bind-status lookup keys on the link itself.
                            presenter.getInsBloggerBindStatus(url.element, resultBean.nickName ?: "")
                        } else {
                            presenter.mView?.onExecuteErrorReturn("识别到INS博主链接，联系售后开通INS权限即可访问详情")
                        }
                    }
                    AutoIdentifyLinkPresenter.TYPE_TAOBAO_GOODS -> {
                        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")) {
                            // The goods call takes the url first and the id second. The shop call
                            // below takes them in the opposite order.
                            presenter.getTaoBaoGoodsInfo(url.element,resultBean.itemId?:"")
                        } else {
                            presenter.mView?.onExecuteErrorReturn("识别到淘系商品链接，联系售后开通淘系权限即可访问详情")
                        }
                    }
                    AutoIdentifyLinkPresenter.TYPE_TAOBAO_SHOP -> {
                        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")) {
                            presenter.getTaobaoShopInfo(resultBean.shopId?:"",url.element)
                        } else {
                            presenter.mView?.onExecuteErrorReturn("识别到淘系店铺链接，联系售后开通淘系权限即可访问详情")
                        }
                    }
                    else -> {
                        // Unknown types go through onError, so they end the same way as a failed
                        // request, with a null message.
                        onError()
                    }
                }
            }
        } else {
            // errorDesc is passed on unchanged and may be null.
            presenter.mView?.onExecuteErrorReturn(mData.errorDesc)
        }
    }

    /**
     * The base handling runs first, then the view gets a null message.
     */
    override fun onError() {
        super.onError()
        presenter.mView?.onExecuteErrorReturn(null)
    }
}
