/*
 * Sends paged requests for the palette list. Each call merges the inherited filters, style,
 * industry and rank status into one JSON body and tracks the page in mPageNO. Each returned page
 * is passed to the view.
 */
package com.talravel.aidata.mvp.zhikuan.palette.present

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.findblogger.present.BaseBloggerLibPresenter
import com.talravel.aidata.mvp.zhikuan.palette.impl.PinterestPaletteListContact
import com.talravel.aidata.mvp.zhikuan.palette.model.PinterestPaletteBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.utils.ext.checkIsUnLimit

import javax.inject.Inject

class PaletteLibPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : BaseBloggerLibPresenter<PinterestPaletteListContact.View>(), PinterestPaletteListContact.Presenter<PinterestPaletteListContact.View> {

    var mPageNO: Int = 1
    var mPageSize: Int = 20
    var mRankStatus: String = ""

    override fun getPaletteList(isRefresh: Boolean) {
        // Refresh restarts at page 1, and otherwise the page advances first. For example, a
        // refresh followed by two load-mores requests page 3.
        if (isRefresh) mPageNO = 1 else mPageNO++

        val param = mutableMapOf<String, Any>()
        param.putAll(mFilterParam)
        // The filter flag is inverted into showSubBloggerFlag: a value of "1" gives "0", and any
        // other value or no key gives "1". The original key is then removed so it is not sent.
        if (param["not_show_sub_blogger_flag"] == "1") {
            param["showSubBloggerFlag"] = "0"
        } else {
            param["showSubBloggerFlag"] = "1"
        }
        param.remove("not_show_sub_blogger_flag")
        param["rankStatus"] = mRankStatus
        // Style and industry are sent only when set and not the unlimited choice, each wrapped as
        // a one-element list.
        if (!mStyle.checkIsUnLimit() && mStyle.isNotBlank()) {
            param["styleList"] = listOf(mStyle)
        }
        if (!mIndustry.checkIsUnLimit() && mIndustry.isNotBlank()) {
            param["category"] = listOf(mIndustry)
        }
        val json = GsonUtil.mGson.toJson(param)
        val requestBody = NetworkUtils.buildJsonMediaType(json)
        addSubscribe(
            mRetrofit.getPinterestPaletteList(requestBody, mPageNO,mPageSize).compose(
                rxSchedulerHelper()
            ).subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<PinterestPaletteBean>>>(mView, isShowLoading = isRefresh) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<PinterestPaletteBean>>) {
                    // A fresh list is built each time, so a delivered response whose success is
                    // not true or that has no result list still calls the view, with an empty
                    // list.
                    val list: MutableList<PinterestPaletteBean> = arrayListOf()
                    if (mData.success == true) {
                        mData.result?.resultList?.let {
                            list.addAll(it)
                        }
                    }
                    mView?.onGetPaletteListSuccess(list, !isRefresh)
                }
            })
        )

    }
}
