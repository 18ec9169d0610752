/*
 * Loads the user's subscribed brands for the fixed source type 3 as a paged list of 10 and passes
 * each page to the contract's View. getFirstPage resets the offset mStart and getNextPageSearch
 * advances it. Both go through getBloggerList, which records the request parameters with
 * saveAccessPath before sending. The mType set by init decides whether orderByBlogTime is added.
 * As in the blogger presenter, each request's captured offset chooses between replacing and
 * appending, and a failed later page rolls mStart back.
 */
package com.talravel.aidata.mvp.aidata.mine.presenter

import com.google.gson.JsonObject
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.ext.toNotNullValueMap
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.QuickAccessManager
import com.talravel.aidata.mvp.aidata.mine.impl.SubscribeMyBrandContract
import com.talravel.aidata.mvp.aidata.monitor.presenter.BaseMonitorPresenter
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandInfoBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class SubscribeMyBrandPresent @Inject constructor(private val mRetrofitHelper: RetrofitHelper):
        BaseMonitorPresenter<SubscribeMyBrandContract.View>(), SubscribeMyBrandContract.Presenter<SubscribeMyBrandContract.View> {


    var mStart:Int=0
    /**
     * Any value other than this default adds orderByBlogTime -1 to the request.
     */
    var mType="全部监控"
    /**
     * Sent as it is, with none of the 2-to-3 translation used for the blogger list.
     */
    var mSubscribeType:Int=1

    override fun init(type: String) {
        mType=type
    }

    override fun getNextPageSearch() {
        // Steps by the page size of 10; onResultError undoes this if the page fails.
        mStart+=10
        getBloggerList(false)
    }

    override fun getFirstPage() {
        mStart=0
        // The first page always shows loading, while later pages never do.
        getBloggerList(true)
    }

    private fun getBloggerList(showLoading:Boolean){

        val json= JsonObject().apply {
            addProperty("sourceType",3)
            addProperty("subscribeType",mSubscribeType)
            addProperty("start",mStart)
            if (mType!="全部监控"){
                addProperty("orderByBlogTime",-1)
            }
            addProperty("pageSize",10)
        }
        // Copy of this request's offset, kept because mStart may move before the response arrives.
        val start=mStart
        // Runs for every page requested, later pages included, using the parameters parsed back
        // from the same JSON that is sent.
        saveAccessPath(QuickAccessManager.parseJson(json.toString()).toNotNullValueMap())
        val body= NetworkUtils.buildJsonMediaType(json.toString())
        addSubscribe(mRetrofitHelper.getSubscribeBrandList(mStart,10,body)
                .compose(rxSchedulerHelper())
                .subscribeWith(object :BaseSubscriber<BaseResponse<BasePageResponse<BrandInfoBean>>>(mView,showLoading){
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<BrandInfoBean>>) {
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
        if (start==0){
            mView?.onListResultEmptyError()
        }else{
            // Rolls back only if no newer page was requested meanwhile: a failed request at 30
            // with mStart still 30 sets mStart to 20, so the next page call retries 30.
            if (mStart == start) mStart = start - 10
            mView?.onListResultNextError()
        }

    }

    private fun onResultSuccess(data: BaseResponse<BasePageResponse<BrandInfoBean>>, start: Int) {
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

}
