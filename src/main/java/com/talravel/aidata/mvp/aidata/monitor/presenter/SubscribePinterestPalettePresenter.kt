/*
 * Loads pages of palette pictures for a subscription screen, reusing the request state kept by
 * SubscribeInsPresenter: the base filter map, page number, subscribe type, rank status, group id
 * and headers. Both the first-page call and the next-page call go to getPalettePicList. It sets
 * the page number, copies and rewrites the filter map, records it with saveAccessPath, and posts
 * it as a JSON body with a page size of 20. Results go to the attached view, flagged as an append
 * for every page after the first.
 */
package com.talravel.aidata.mvp.aidata.monitor.presenter

import android.os.Bundle
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.mine.impl.SubscribePinterestPaletteContract
import com.talravel.aidata.mvp.zhikuan.palette.model.PinterestPaletteBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

class SubscribePinterestPalettePresenter(
    val mRetrofit: RetrofitHelper
) : SubscribeInsPresenter(mRetrofit), SubscribePinterestPaletteContract.Presenter {

    /**
     * Recast from mView on each read, so it is null when no view is attached or the view is
     * another type, and results are then dropped silently.
     */
    val view: SubscribePinterestPaletteContract.View?
        get() = this.mView as? SubscribePinterestPaletteContract.View

    override fun initParams(arguments: Bundle?) {
        super.initParams(arguments)
        // Only a source type left at -1000 after the inherited setup is replaced with 7; any other
        // value is kept.
        if (mSourceType == -1000) {
            mSourceType = 7
        }
    }
    /**
     * showLoading is ignored; this call always reloads from page one.
     */
    override fun getFirstPictureList(showLoading: Boolean) {
        getPalettePicList(true)
    }

    override fun getNextPictureList() {
        getPalettePicList(false)
    }

    /**
     * Refresh resets the page to 1; otherwise the page advances before the request, so after pages
     * 1 and 2 the next call asks for page 3.
     */
    override fun getPalettePicList(isRefresh: Boolean) {
        if (isRefresh) {
            mPageNo = 1
        } else {
            mPageNo++
        }
        // Works on a copy, so the removals below leave the inherited map unchanged for later
        // requests.
        val map = mutableMapOf<String, Any>()
        map.putAll(this.map)
        map["subscribeType"] = mSubscribeType
        map["rankStatus"] = rankStatus

        // A positive group id is sent as a one-element list; otherwise the key is removed so a
        // value inherited from the base map is not sent.
        if (mGroupId > 0) {
            map["bloggerGroupIdList"] = listOf(mGroupId)
        } else {
            map.remove("bloggerGroupIdList")
        }
        // The client-side key is turned into the server's inverse flag: "1" gives "0", and any
        // other value, including a missing key, gives "1".
        if (map["not_show_sub_blogger_flag"] == "1") {
            map["showSubBloggerFlag"] = "0"
        } else {
            map["showSubBloggerFlag"] = "1"
        }
        map.remove("not_show_sub_blogger_flag")
        val mJson = GsonUtil.mGson.toJson(map)
        saveAccessPath(map)
        val create = NetworkUtils.buildJsonMediaType(mJson)
        mRetrofit.getPinterestPaletteList(
            create,
            mPageNo,
            20,
            configHeaders
        )
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<PinterestPaletteBean>>>(mView, isRefresh) {

                // When success is not true, an empty list is still delivered so the view can
                // finish its refresh or load-more state.
                override fun onSuccess(mData: BaseResponse<BasePageResponse<PinterestPaletteBean>>) {
                    val result = mutableListOf<PinterestPaletteBean>()
                    if (mData.success == true) {
                        mData.result?.resultList?.let { result.addAll(it) }
                    }
                    view?.onGetPaletteSuccess(result, !isRefresh)
                }

            }).apply { addSubscribe(this) }
    }
}
