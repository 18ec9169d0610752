/*
 * Loads a paged list of brand updates for one type string and passes each page to the view, asking
 * for ten items per request. getFirstPage resets the offset to zero and delivers its page as a new
 * list, while getNextPageSearch asks for the following offset and delivers its page as an
 * addition. Both requests read mStart and mType, so init should run first; otherwise the type sent
 * is the empty string. A response that is not successful shows its error text and then reports an
 * empty-list error to the view.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.presenter

import com.talravel.aidata.base.BasePageResponse
import com.talravel.aidata.base.BaseResponse
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandInfoBean
import com.talravel.aidata.mvp.zhikuan.subscribe.impl.SubscribeBrandContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class SubscribeBrandPresent @Inject constructor(private val mRetrofitHelper: RetrofitHelper): RxPresenter<SubscribeBrandContract.View>(),SubscribeBrandContract.Presenter<SubscribeBrandContract.View> {


    /**
     * Offset of the last page that arrived, moving in steps of ten: 0 after the first page, then
     * 10, then 20 as further pages come in.
     */
    var mStart=0
    private var mType=""


    override fun init(type: String) {
        mType=type
    }


    override fun getNextPageSearch() {

        // Advanced only once the page arrives, so a failed page is asked for again.
        val next = mStart + 10

        val brandUpdateList = mRetrofitHelper.getBrandUpdateList(next, 10,mType)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<BrandInfoBean>>>(mView,false){
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<BrandInfoBean>>) {
                        if(mData.success==true){

                            mStart = next
                            // The second argument is true when the page came back null or empty.
                            mView?.onAddListResult(mData.result?.resultList,mData.result?.resultList.isNullOrEmpty())
                        }else{

                            mView?.let { it.showError(mData.errorDesc) }
                            mView?.onListResultEmptyError()


                        }

                    }

                    // Transport errors are left to BaseSubscriber, and mStart stays where it was.
                    override fun onError(e: Throwable) {
                        super.onError(e)

                    }
                })


        // The subscription goes to the base presenter through addSubscribe rather than being kept
        // here.
        addSubscribe(brandUpdateList)

    }

    override fun getFirstPage() {
        // Because of this reset, the next getNextPageSearch asks for offset 10 again, even if
        // earlier pages had moved the offset further.
        mStart=0

        val brandUpdateList = mRetrofitHelper.getBrandUpdateList(mStart, 10,mType)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<BrandInfoBean>>>(mView,true){
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<BrandInfoBean>>) {
                        if(mData.success==true){

                            mView?.onNewListResult(mData.result?.resultList,mData.result?.resultList.isNullOrEmpty())
                        }else{

                            mView?.let { it.showError(mData.errorDesc) }
                            mView?.onListResultEmptyError()


                        }

                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)

                    }
                })


        addSubscribe(brandUpdateList)
    }

}
