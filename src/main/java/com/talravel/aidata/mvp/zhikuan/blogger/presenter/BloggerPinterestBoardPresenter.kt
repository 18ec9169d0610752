/*
 * Loads one page of Pinterest palettes for a blogger and hands them to the view. The caller sets
 * mBloggerId, mRankStatus, mGender and any extra mParam entries, then calls getBoardList. That
 * method resets or advances mPageNO and builds a JSON body from a copy of mParam plus those
 * fields. It posts the body with a fixed page size of 20. The result list goes to
 * onGetBoardListSuccess, and it is empty when the response fails or carries no data.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.blogger.impl.BloggerPinterestBoardContract
import com.talravel.aidata.mvp.zhikuan.palette.model.PinterestPaletteBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class BloggerPinterestBoardPresenter @Inject constructor(private val mRetrofit: RetrofitHelper
) : RxPresenter<BloggerPinterestBoardContract.View>(), BloggerPinterestBoardContract.Presenter<BloggerPinterestBoardContract.View> {
    var mBloggerId:String = ""
    var mRankStatus:String = ""
    var mGender:String = ""
    val mParam:MutableMap<String,Any> = mutableMapOf()
    /**
     * One-based page counter shared across calls: a refresh resets it to 1 and each load-more adds
     * one, so successive calls request pages 1, 2, 3 in order.
     */
    var mPageNO:Int = 1
    override fun getBoardList(isRefresh: Boolean) {
        if (isRefresh){
            mPageNO = 1
        }else{
            mPageNO++
        }
        // Working on a copy keeps the per-call keys (category, rankStatus, bloggerId) out of
        // mParam, so a later call starts again from only what the caller put there.
        val map = mutableMapOf<String,Any>()
        map.putAll(mParam)

        // Either of these two labels means no filter, so the key is dropped; any other value is
        // sent under "category", not "gender".
        if (mGender == "不限" || mGender == "行业" ){
            map.remove("category")
        }else{
            map["category"] = mGender
        }

        map["rankStatus"] = mRankStatus
        map["bloggerId"] = mBloggerId


        val gson = GsonUtil.mGson
        val json = gson.toJson(map)
        addSubscribe(mRetrofit.getPinterestPaletteList(NetworkUtils.buildJsonMediaType(json),mPageNO,20)
                .compose(rxSchedulerHelper())
                .subscribeWith(object :BaseSubscriber<BaseResponse<BasePageResponse<PinterestPaletteBean>>>(mView,isRefresh){
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<PinterestPaletteBean>>) {
                        val list = mutableListOf<PinterestPaletteBean>()
                        if (mData.success == true){
                            val result = mData.result
                            val resultList = result?.resultList
                            if (resultList != null) {
                                list.addAll(resultList)
                            }
                        }
                        // The second argument is true for load-more, so the view can append rather
                        // than replace. A non-success response still reaches here, with an empty
                        // list.
                        this@BloggerPinterestBoardPresenter.mView?.onGetBoardListSuccess(list,!isRefresh)
                    }


                }))
    }

}
