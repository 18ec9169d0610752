/*
 * Loads a customer's goods list page by page and marks single items as recommended or not
 * recommended for that customer, reporting results through the contract view.
 * getFirstCustomerGoodsList stores the type and customer id and resets the page to 1,
 * getNextCustomerGoodsList advances the page, and both feed one private request that merges the
 * current filters into the JSON body. Each response is tagged with the page it asked for, so it
 * goes to the new-list or append callbacks, and a failed later page rolls mPageNo back. Cancelling
 * first asks the server whether cancelling is allowed, then cancels. Both selecting and cancelling
 * post an EventBus refresh event carrying the item id and page type.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.presenter

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.choosehelper.impl.ChooseHelperCustomerSubBeforeContract
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseGoodsItemListBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject
import com.talravel.aidata.constants.Constants

class ChooseHelperCustomerSubBeforePresenter @Inject constructor(private val mRetrofit: RetrofitHelper): RxPresenter<ChooseHelperCustomerSubBeforeContract.View>(), ChooseHelperCustomerSubBeforeContract.Presenter<ChooseHelperCustomerSubBeforeContract.View> {

    private var mCustomerId:String=""
    private var mType:String=""
    /**
     * Page number of the latest request; starts at 1 and is reset by every first-page load.
     */
    var mPageNo = 1
    /**
     * Filters set by updateGoodsFilterMap; groupIdList is held as one comma-joined string and
     * turned into a list per request.
     */
    private var mFilterMap: HashMap<String, String> = HashMap()

    override fun getFirstCustomerGoodsList(type: String?, customerId: String?) {
        // A blank type or customer id shows a system error and leaves the stored type, customer
        // and page unchanged.
        if (type.isNullOrBlank() || customerId.isNullOrBlank()) {
            mView?.showError(AppUtils.getString(R.string.system_error))
            return
        }
        mPageNo = 1
        mCustomerId=customerId
        mType=type
        getCustomerGoodsList(true)
    }

    override fun getNextCustomerGoodsList() {
        // Incremented before the request is sent; onGetPageListError undoes it if this page fails.
        mPageNo++
        getCustomerGoodsList(false)
    }

    private fun getCustomerGoodsList(isShowLoading: Boolean){
        val params = HashMap<String, Any>().also {
            // Filters are copied in first, so customerTeamId, pageNo and pageSize below overwrite
            // any filter key with the same name.
            addFilterMap(it)
            it["customerTeamId"] = mCustomerId
            it["pageNo"] = mPageNo.toString()
            // This page size must match the 20-item threshold used in onGetPageListSuccess.
            it["pageSize"] = "20"
        }
        // Captures the page this request is for, because mPageNo can change before the response
        // arrives, e.g. when a reload resets it to 1.
        val current = mPageNo
        val path = HashMap<String, String>().also {
            // The type is sent in the path map rather than in the JSON body.
            it["type"] = mType
        }
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(params))
        val disposable = mRetrofit.getCustomerGoodsList(path,body).compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<ChooseGoodsItemListBean>>>(mView, isShowLoading) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<ChooseGoodsItemListBean>>) {
                    if (mData.success == true) {
                        onGetPageListSuccess(mData.result, current)
                    } else {
                        onGetPageListError(mData.errorDesc, current)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A null message here means only the list-state callbacks run in this method.
                    onGetPageListError(null, current)
                }
            })
        addSubscribe(disposable)
    }

    private fun addFilterMap(params: HashMap<String, Any>) {
        params.putAll(mFilterMap)
        (params["groupIdList"] as? String)?.takeIf { it.isNotEmpty() }?.let {
            // A value of "a,b" becomes ["a","b"]; a missing, empty or non-string value becomes an
            // empty list, so the body always carries groupIdList as an array.
            params["groupIdList"] = it.split(",")
        } ?: let {
            params["groupIdList"] = arrayListOf<String>()
        }

    }

    private fun onGetPageListError(errorMessage: String?, current: Int) {
        errorMessage?.takeIf { it.isNotBlank() }?.let {
            mView?.showError(it)
        }
        if (current == 1) {
            mView?.onListResultEmptyError()
        } else {
            // Rolls back only if no later call has moved mPageNo. For example, a failed page 3
            // with mPageNo still 3 returns it to 2, so the next call retries page 3.
            if (mPageNo == current) mPageNo = current - 1
            mView?.onListResultNextError()
        }
    }

    private fun onGetPageListSuccess(result: BasePageResponse<ChooseGoodsItemListBean>?, current: Int) {
        val list = result?.resultList
        // True when the page is null, empty or shorter than 20 items: 7 items gives true, 20 items
        // gives false.
        val isLoadMore = !(!list.isNullOrEmpty() && list.size >= 20)
        // A missing count is reported to the view as 0.
        val totalCount = result?.resultCount ?: 0
        if (current == 1) {
            mView?.onNewListResult(list, isLoadMore, totalCount)
        } else {
            mView?.onAddListResult(list, isLoadMore)
        }
    }

    /**
     * The mCustomerId parameter shadows the field, so this request uses the argument, not the
     * loaded customer.
     */
    override fun cancelSelectionItem(mCustomerId: String, itemId: String, pageType: String) {
        val path = HashMap<String, String>().also {
            it["customerTeamId"] = mCustomerId
            it["itemId"] = itemId
        }
        val disposable = mRetrofit.canCancelSelectionItem(path).compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Boolean>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Boolean>) {
                    if (mData.success == true) {
                        // Only an explicit true result goes on to cancelSelection; a false or null
                        // result shows a toast instead.
                        if(mData.result==true){
                            cancelSelection(mCustomerId, itemId, pageType)
                        }else{
                            ToastUtils.showToast(AppUtils.getString(R.string.choose_no_support_cancel_selection))
                        }
                    } else {
                        mView?.showError(mData.errorDesc)
                    }
                }
            })
        addSubscribe(disposable)
    }

    internal fun cancelSelection(mCustomerId: String, itemId: String, pageType: String) {
        val params = HashMap<String, Any>().also {
            // The body is shaped like the one in selectionItem: a one-element customer list plus
            // the item id.
            it["customerTeamIdList"] = listOf(mCustomerId)
            it["itemId"] = itemId
        }
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(params))
        val disposable = mRetrofit.cancelSelectionItem(body).compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Int>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Int>) {
                    if (mData.success == true) {
                        // The false flag marks the item as unselected; selectionItem posts the
                        // same event with true.
                        EventBus.getDefault().post(BaseEventBean(Constants.EVENT_REFRESH_CHOOSE_ITEM_SELECTION_STATUS,itemId,pageType, false))
                    } else {
                        mView?.showError(mData.errorDesc)
                    }
                }
            })
        addSubscribe(disposable)
    }

    override fun selectionItem(mCustomerId: String, itemId: String, customerName: String, mPageType: String) {
        val params = HashMap<String, Any>().also {
            it["customerTeamIdList"] = listOf(mCustomerId)
            it["itemId"] = itemId
        }
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(params))
        val disposable = mRetrofit.selectionItem(body).compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Int>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Int>) {
                    if (mData.success == true) {
                        // The customer name fills the placeholder in the localized message.
                        val msg = String.format(AppUtils.getString(R.string.you_recommend_to_customer), customerName)
                        ToastUtils.showToast(msg)
                        EventBus.getDefault().post(BaseEventBean(Constants.EVENT_REFRESH_CHOOSE_ITEM_SELECTION_STATUS,itemId,mPageType, true))
                    } else {
                        mView?.showError(mData.errorDesc)
                    }
                }
            })
        addSubscribe(disposable)
    }

    override fun updateGoodsFilterMap(filterMap: HashMap<String, String>) {
        mFilterMap=filterMap
        // Reloads from page 1 with the stored type and customer. If no first load has run, both
        // are empty, so this shows the system error instead of sending a request.
        getFirstCustomerGoodsList(mType,mCustomerId)
    }

}
