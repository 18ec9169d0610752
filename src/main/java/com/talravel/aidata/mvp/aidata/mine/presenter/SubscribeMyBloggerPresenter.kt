/*
 * Loads the user's subscribed bloggers for one source type as a paged list of 20, and also fetches
 * the subscription summary and the blogger group list, passing each result to the contract's View.
 * getFirstPageList resets the offset and getNextPageList advances it. Both build a JSON body from
 * the current source type, subscription type, rank status and optional group id, so those fields
 * should be set before paging. Items for source types 7 and 8 are rewritten to fill the common
 * bloggerId, nickName and headImg fields. The offset mStart is shared state: each request captures
 * its own start, and a failed later page rolls mStart back so that page can be retried.
 */
package com.talravel.aidata.mvp.aidata.mine.presenter

import android.os.Bundle
import com.google.gson.JsonObject
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.mine.impl.SubscribeMyBloggerContract
import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.BloggerGroupListBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeBloggerInfoBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class SubscribeMyBloggerPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :RxPresenter<SubscribeMyBloggerContract.View>(),SubscribeMyBloggerContract.Presenter<SubscribeMyBloggerContract.View>{

    /**
     * Offset of the first item of the latest requested page; it steps by 20, as in 0, 20, 40.
     */
    var mStart:Int=0

    /**
     * Sent with every list, info and group request, and also selects the item rewrite in
     * getBloggerList.
     */
    var mSourceType:Int=1

    /**
     * Translated by getTrueSubscribeType before it is sent, so a value of 2 goes out as 3.
     */
    var mSubscribeType:Int=1

    /**
     * Only values above 0 are sent, so both the initial -1 and the 0 set for a null group mean no
     * group filter.
     */
    var mGroupId:Int=-1

    /**
     * Group lists keyed by source type; filled only on successful non-null responses and never
     * cleared here.
     */
    var mGroupMap= hashMapOf<Int,BloggerGroupListBean>()

    var mRankStatus=5


    override fun initParams(arguments: Bundle?) {
        // Falls back to 1 when the bundle is null or has no sourceType entry.
        mSourceType = arguments?.getInt("sourceType", 1) ?: 1
    }
    override fun getNextPageList() {
        // Advances before the request; onResultError undoes this if the page fails.
        mStart+=20
        getBloggerList(false)
    }

    override fun getFirstPageList(isShowLoading:Boolean) {
        mStart=0
        getBloggerList(isShowLoading)
    }

    private fun getBloggerList(showLoading:Boolean){

        val json= JsonObject()
        json.addProperty("sourceType",mSourceType)
        json.addProperty("subscribeType",getTrueSubscribeType(mSubscribeType))
        json.addProperty("start",mStart)
        json.addProperty("rankStatus",mRankStatus)
        if (mGroupId>0){
            json.addProperty("bloggerGroupId",mGroupId)
        }
        // Copy of this request's offset, because mStart can change before the response arrives;
        // the callbacks use it to tell the first page from later ones.
        val start=mStart
        json.addProperty("pageSize",20)
        val body= NetworkUtils.buildJsonMediaType(json.toString())
        addSubscribe(mRetrofit.getSubscribeBloggerBlogList(mStart,20,body)
                .map {
                   //来源7、8的博主用其他字段补齐通用的bloggerId等字段
                    if (mSourceType==7){
                        // Source 7 items carry their id in userId, which is copied into bloggerId.
                        it.result?.resultList?.let {
                            for (bean in it){
                                bean.bloggerId=bean.userId
                            }
                        }
                    }
                    else if (mSourceType==8){
                        it.result?.resultList?.let {
                            for (bean in it){
                                // Source 8 items take bloggerId, nickName and headImg from
                                // platformId, platformName and cover.
                                bean.bloggerId=bean.platformId.toString()
                                bean.nickName=bean.platformName
                                bean.headImg=bean.cover
                            }
                        }
                    }
                    // Returns the same response object, mutated in place.
                    it
                }
                .compose(rxSchedulerHelper())
                .subscribeWith(object :BaseSubscriber<BaseResponse<BasePageResponse<CommonBloggerBean>>>(mView,showLoading){
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<CommonBloggerBean>>) {
                        // A null success flag counts as failure.
                        if (mData.success==true){
                            onResultSuccess(mData,start)
                        }else{
                            onResultError(mData.errorDesc,start)
                        }
                    }
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onResultError(start = start)
                    }
                }))
    }

    private fun  onResultError(errorDesc: String? = null,start:Int){
        mView?.showError(errorDesc)
        // A failed first page reports an empty-list error. A failed later page rolls back by 20
        // only if no newer page was requested meanwhile: if the request at 40 fails with mStart
        // still 40, mStart becomes 20, and the next getNextPageList asks for 40 again.
        if (start==0){
            mView?.onListResultEmptyError()
        }else{
            if (mStart == start) mStart = start - 20
            mView?.onListResultNextError()
        }

    }

    private fun onResultSuccess(data: BaseResponse<BasePageResponse<CommonBloggerBean>>, start: Int) {
        var result = data.result
        var list = result?.resultList
        // empty is true for both a null and an empty list; offset 0 replaces the shown list, and
        // any other offset appends to it.
        var empty = list.isNullOrEmpty()
        if (start == 0) {
            mView?.onNewListResult(list, empty)
        } else {
            mView?.onAddListResult(list, empty)
        }
    }


    override fun getSubscribeBloggerInfo(isShowLoading:Boolean) {
        // onError is not overridden, so network failures are left to BaseSubscriber's own
        // handling.
        addSubscribe(mRetrofit.getSubscribeBloggerList(mSourceType)
                .compose(rxSchedulerHelper())
                .subscribeWith(object :BaseSubscriber<BaseResponse<SubscribeBloggerInfoBean>>(mView,isShowLoading){
                    override fun onSuccess(mData: BaseResponse<SubscribeBloggerInfoBean>) {
                        if (mData.success==true){
                            mView?.bindInfoData(mData.result)
                        }else{
                            mView?.showError(mData.errorDesc)
                        }
                    }
                }))
    }

    override fun getBloggerGroupList() {
        // Cache hit: answers from mGroupMap without a request.
        if (mGroupMap.containsKey(mSourceType)){
            mGroupMap[mSourceType]?.let { mView?.onBloggerGroupListSuc(it) }
            return
        }
        addSubscribe(mRetrofit.getBloggerGroupList(mSourceType)
                .compose(rxSchedulerHelper())
                .subscribeWith(object:BaseSubscriber<BaseResponse<BloggerGroupListBean>>(mView,true){
                    override fun onSuccess(mData: BaseResponse<BloggerGroupListBean>) {
                        if (mData.success==true){
                            // Failures and null results are not cached, so the next call fetches
                            // again; a null result also gets no callback.
                            if (mData.result!=null)
                                mGroupMap[mSourceType]=mData.result!!
                            mData.result?.let { mView?.onBloggerGroupListSuc(it) }
                        }else{
                            mView?.onBloggerGroupListError()
                        }
                    }
                }))
    }

    fun setSubscribeTypeAndGroupId(subscribeType: Int?, groupId: Int?) {
        subscribeType?.let {
            mSubscribeType=it
        }
        // A null subscribeType keeps the previous value; a null groupId becomes 0, which
        // getBloggerList treats as no group filter.
        mGroupId= groupId?:0
        // Only the subscription summary is refreshed here; the blogger list keeps its old data
        // until getFirstPageList is called.
        getSubscribeBloggerInfo(false)
    }

    private fun getTrueSubscribeType(type:Int):Int{
        // Maps 2 to 3 and passes every other value through, so 1 stays 1.
        return if (type==2){
            3
        }else{
            type
        }
    }
}
