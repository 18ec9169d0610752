/*
 * Loads one blogger's showcase goods list in pages of 20 and hands each page to the view. init
 * stores the blogger id, which should be set before either load call, otherwise an empty string is
 * sent. getFirstPage resets the offset to 0 and replaces the list through onNewListResult, while
 * getNextPageSearch advances the offset first and appends through onAddListResult. Both loads
 * share mStart, and a failed next-page request or a response whose success is not true moves it
 * back so the same page can be asked for again.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.zhikuan.blogger.impl.BloggerShowCaseListContract
import com.talravel.aidata.mvp.zhikuan.blogger.model.ShowGoodsBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

/**
 * 买手橱窗商品列表页
 */
class BloggerShowCaseListPresent @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<BloggerShowCaseListContract.View>(),
    BloggerShowCaseListContract.Presenter<BloggerShowCaseListContract.View> {
    //分页参数
    var mStart: Int = 0

    // 请求参数
    var mParam: HashMap<String, Any?> = HashMap()
    /**
     * Blogger id sent with every list request; it stays null until init runs.
     */
    var mId: String? = null

    override fun init(id: String) {
        this.mId = id
    }

    override fun getNextPageSearch() {
        // The offset moves before the request, so from 0 the call asks for items starting at 20;
        // doOnError and the unsuccessful branch below undo this step.
        mStart += 20
        addSubscribe(mRetrofit.getBloggerGoodsList(this.mStart, mId?:"")
            .compose(rxSchedulerHelper())
            .doOnError { mStart -= 20 }
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<ShowGoodsBean>>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<ShowGoodsBean>>) {
                    if (mData.success==true){
                        // The second argument is true when the page is null or empty, so the view
                        // is told no items came back.
                        mView?.onAddListResult(mData.result?.resultList, mData.result?.resultList?.isNullOrEmpty()?:true)
                    }else{
                        // Unsuccessful response: undo the advance, report errorDesc, and only when
                        // no items came back also signal the empty-list error.
                        mStart -= 20
                        mView?.showError(mData.errorDesc)
                        if (mData.result?.resultList.isNullOrEmpty()){
                            mView?.onListResultEmptyError()
                        }
                    }
                }
            }))
    }

    override fun getFirstPage() {
        // Resetting here discards any paging done before, so every call requests the first page
        // again.
        mStart = 0
        addSubscribe(mRetrofit.getBloggerGoodsList(this.mStart, mId?:"")
            .compose(rxSchedulerHelper())
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<BasePageResponse<ShowGoodsBean>>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<ShowGoodsBean>>) {
                    if (mData.success==true){
                        mView?.onNewListResult(mData.result?.resultList, mData.result?.resultList?.isNullOrEmpty()?:true)
                    }else{
                        mView?.showError(mData.errorDesc)
                        // Unlike the next-page path, a failed first page signals the empty-list
                        // error without checking the result list.
                        mView?.onListResultEmptyError()
                    }
                }
            }))
    }

}
