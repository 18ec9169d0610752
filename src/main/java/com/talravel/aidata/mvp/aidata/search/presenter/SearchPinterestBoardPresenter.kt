/*
 * Loads Pinterest boards one page at a time. Each call copies mParam and then adds the rank
 * status, the keyword and, when set, the blogger id. The result is sent as a JSON body for page
 * mPageNO with 20 items. The view receives the list together with a flag that is true for any page
 * other than a refresh.
 */
package com.talravel.aidata.mvp.aidata.search.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.search.impl.SearchPaletteContract
import com.talravel.aidata.mvp.zhikuan.palette.model.PinterestPaletteBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class SearchPinterestBoardPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<SearchPaletteContract.View>(),
    SearchPaletteContract.Presenter<SearchPaletteContract.View> {

    var mKeywords: String = ""
    var mRankStatus: String = "1"
    var mBloggerId: String = ""

    val mParam: MutableMap<String, Any> = mutableMapOf()

    var mPageNO = 1

    override fun getBoardList(isRefresh: Boolean) {
        // A refresh resets to page 1, and any other call moves forward, so page 2 becomes 3.
        mPageNO = if (isRefresh) 1 else mPageNO + 1
        // rankStatus and keyword replace any entries with the same keys in mParam, and bloggerId
        // is only added when it is not blank.
        val map = mutableMapOf<String, Any>().also {
            it.putAll(mParam)
            it["rankStatus"] = mRankStatus
            it["keyword"] = mKeywords
            if (mBloggerId.isNotBlank()) {
                it["bloggerId"] = mBloggerId
            }
        }

        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))

        mRetrofit.getPinterestPaletteList(body, mPageNO, 20)
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<PinterestPaletteBean>>>(
                    mView, isRefresh
                ) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<PinterestPaletteBean>>) {
                    // A response that is not successful, or one with a null list, still goes to
                    // onGetBoardListSuccess, but with an empty list.
                    val bloggerList = mutableListOf<PinterestPaletteBean>().also {
                        if (mData.success == true) {
                            mData.result?.resultList?.let {
                                list -> it.addAll(list)
                            }
                        }
                    }

                    mView?.onGetBoardListSuccess(bloggerList, !isRefresh)
                }

                override fun onError() {
                    super.onError()
                    mView?.onGetBoardListError(!isRefresh)
                }
            }).apply {
                addSubscribe(this)
            }
    }

}
