/*
 * Loads presale goods page by page. getGoodsList builds a JSON body from the caller-filled mMap
 * plus paging and sort fields, chooses one of three endpoints by mType, and reports each outcome
 * to the view with its page number. setSort stores a new sort and reloads from page 1. Because
 * mPageNo persists between calls, each call without loading moves on to the next page.
 */
package com.talravel.aidata.mvp.aidata.industrypresale.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.industrypresale.impl.IndustryPreSaleDetailContract
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import okhttp3.RequestBody

class IndustryPreSaleDetailPresenter @Inject constructor(private val mRetrofit: RetrofitHelper): RxPresenter<IndustryPreSaleDetailContract.View>(), IndustryPreSaleDetailContract.Presenter<IndustryPreSaleDetailContract.View>{

    @JvmField
    var mPageNo = 1

    private var mSortType : String = ""
    private var mSortField : String = ""

    /**
     * 预售类型
     */
    var mType: String = "新品预热"

    /**
     * 查询条件
     */
    var mMap = HashMap<String, Any>()

    override fun getGoodsList(isShowLoading: Boolean) {
        // A call with loading restarts at page 1; a call without loading advances the page, for
        // example from 1 to 2.
        if (isShowLoading){
            mPageNo = 1
        }else{
            mPageNo++
        }

        // The filters are copied so that the removals below do not strip the flag keys from mMap.
        val map = HashMap<String, Any>().apply { putAll(mMap) }

        map["limit"] = 3000
        // The page is captured here so the callback reports the page this request asked for, even
        // if mPageNo changes before the response arrives.
        val requestPageNo = mPageNo
        map["pageNo"] = requestPageNo
        map["pageSize"] = 20

        map["sortType"] = mSortType
        map["sortField"] = mSortField

        // When the pre-sale flag is present and not "", startDate and endDate are also sent as
        // insert dates and the flag key is dropped. A missing key skips this block through the
        // containsKey check.
        if (mMap["IS_PRE_SALE"] != "" && mMap.containsKey("IS_PRE_SALE")) {
            map["insertStartDate"] = mMap["startDate"] ?: ""
            map["insertEndDate"] = mMap["endDate"] ?: ""
            map.remove("IS_PRE_SALE")
        }
        // This works the same way for the today-sale flag but uses sale dates. If both flags are
        // set, both date pairs are sent.
        if (mMap["IsTodaySale"] != "" && mMap.containsKey("IsTodaySale")) {
            map["saleStartDate"] = mMap["startDate"] ?: ""
            map["saleEndDate"] = mMap["endDate"] ?: ""
            map.remove("IsTodaySale")
        }
        map.remove("Sell_type")
        map["wiseFilterFlag"] = "1"

        val body: RequestBody = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        // "新品预热", which is the default, uses the new list endpoint, and "全款预售" uses the full list
        // endpoint. Any other value uses the pay list endpoint.
        val tempRequest = if (mType == "新品预热") {
            mRetrofit.getIndustryPreNewList(body)
        } else if (mType == "全款预售"){
            mRetrofit.getIndustryPreFullList(body)
        } else {
            mRetrofit.getIndustryPrePayList(body)
        }

        val subscribe: Disposable = tempRequest.compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<HomeMainGoodsBean>>>(mView,isShowLoading) {
                    override fun onSuccess(mData: BaseResponse<BasePageResponse<HomeMainGoodsBean>>) {
                        // On failure and on error, a null list is reported for the requested page,
                        // so the view hears back about every page it asked for.
                        if (mData.success == true){
                            mView?.onGetGoodsListSuc(requestPageNo, mData.result?.resultList)
                        }else{
                            mView?.showError(mData.errorDesc)
                            mView?.onGetGoodsListSuc(requestPageNo, null)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView?.onGetGoodsListSuc(requestPageNo, null)
                    }
                })
        // The disposable is passed to RxPresenter through addSubscribe.
        addSubscribe(subscribe)
    }

    override fun setSort(sortType: String, sortField: String) {
        // Asking again for the same field and order does nothing. Any change reloads starting from
        // page 1.
        if(mSortField==sortField&&mSortType==sortType){
            return
        }
        mSortField=sortField
        mSortType=sortType
        getGoodsList(true)
    }
}
