/*
 * Loads a paged list of goods for one customer team and lets the user select goods for that
 * customer or cancel a selection. getFirstCustomerGoodsList stores the type and customer id and
 * restarts at page 1. getNextCustomerGoodsList advances the shared page counter. Both end in one
 * list request that captures its page number, so the response goes either to the new-list callback
 * or to the append callback. A filter change replaces the stored filters and reloads from page 1.
 * Cancelling first asks the server whether it is allowed, and both select and cancel broadcast the
 * new state over EventBus.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.presenter

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.choosehelper.impl.ChooseHelperCustomerSubTodayContract
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseGoodsItemListBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import org.greenrobot.eventbus.EventBus

import javax.inject.Inject
import com.talravel.aidata.constants.Constants

class ChooseHelperCustomerSubTodayPresenter
@Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<ChooseHelperCustomerSubTodayContract.View>(), ChooseHelperCustomerSubTodayContract.Presenter<ChooseHelperCustomerSubTodayContract.View> {

    // Page number of the latest list request. Page 1 rebuilds the list and higher pages append to
    // it; a failed next-page load rolls this value back.
    var mPageNo = 1
    // String filters merged into every list request; updateGoodsFilterMap replaces the whole map.
    private var mFilterMap = hashMapOf<String, String>()
    private var mCustomerId = ""
    private var mType = ""

    override fun getFirstCustomerGoodsList(type: String?, customerId: String?) {
        // Rejects missing arguments before any state changes, so the previous type, customer and
        // page are kept.
        if (type.isNullOrBlank() || customerId.isNullOrBlank()) {
            mView?.showError(AppUtils.getString(R.string.system_error))
            return
        }
        mPageNo = 1
        mCustomerId = customerId
        mType = type
        getCustomerGoodsList(true)
    }

    override fun getNextCustomerGoodsList() {
        // Incremented before the request is sent; onGetPageListError undoes this if that page
        // fails.
        mPageNo++
        getCustomerGoodsList()
    }

    private fun getCustomerGoodsList(isShowLoading: Boolean = false) {
        val headMap = hashMapOf<String, String>()
        // Snapshot of the requested page, so the callbacks decide between first page and append
        // from this request rather than from mPageNo, which may change before the response
        // arrives.
        val current = mPageNo
        headMap["type"] = mType
        val params = hashMapOf<String, Any>()
        params["customerTeamId"] = mCustomerId
        params["pageNo"] = mPageNo.toString()
        // Must match the 20 that onGetPageListSuccess uses to detect the last page.
        params["pageSize"] = "20"
        addFilterMap(params)
        val jsonBody = GsonUtil.mGson.toJson(params)
        val requestBody = NetworkUtils.buildJsonMediaType(jsonBody)
        // The type travels as a header and everything else as the JSON body.
        mRetrofit.getCustomerGoodsList(headMap, requestBody)
                .compose(rxSchedulerHelper())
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
                        // A network or parsing failure gets the same list handling as an
                        // unsuccessful response, but without a message of its own.
                        onGetPageListError(null, current)
                    }
                })
                .apply {
                    addSubscribe(this)
                }
    }

    private fun onGetPageListError(errorMessage: String?, current: Int) {
        if (!errorMessage.isNullOrBlank()) {
            mView?.showError(errorMessage)
        }
        // A failed first page leaves no rows, so the view shows its empty state; a failed later
        // page keeps the rows already loaded.
        if (current == 1) {
            mView?.onListResultEmptyError()
        } else {
            // Rolls back only if no newer request has moved the counter. For example, if page 3
            // fails while mPageNo is still 3, it becomes 2, and the next call asks for page 3
            // again.
            if (mPageNo == current) {
                mPageNo = current - 1
            }
            mView?.onListResultNextError()
        }
    }

    private fun onGetPageListSuccess(result: BasePageResponse<ChooseGoodsItemListBean>?, current: Int) {
        val resultList = result?.resultList
        // An empty list or fewer than 20 rows marks the end: 20 rows means more may follow, 7 rows
        // means this is the last page.
        val isLast = if (resultList.isNullOrEmpty()) true else resultList.size < 20
        val count = result?.resultCount ?: 0
        if (current == 1) {
            mView?.onNewListResult(resultList, isLast, count)
        } else {
            mView?.onAddListResult(resultList, isLast)
        }
    }

    override fun cancelSelectionItem(mCustomerId: String, itemId: String) {
        val params = hashMapOf<String, String>()
        params["customerTeamId"] = mCustomerId
        params["itemId"] = itemId
        // This call only checks whether cancelling is allowed; the actual cancel runs in
        // cancelSelection, and only when the result is true.
        mRetrofit.canCancelSelectionItem(params)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Boolean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<Boolean>) {
                        if (mData.success == true) {
                            if (mData.result == true) {
                                // Uses the parameter mCustomerId, which shadows the field of the
                                // same name.
                                cancelSelection(mCustomerId, itemId)
                            } else {
                                ToastUtils.showToast(AppUtils.getString(R.string.choose_no_support_cancel_selection))
                            }
                        } else {
                            mView?.showError(mData.errorDesc)
                        }
                    }
                })
                .apply {
                    addSubscribe(this)
                }
    }

    fun cancelSelection(mCustomerId: String, itemId: String) {
        val params = hashMapOf<String, Any>()
        // The endpoint takes a list of customer team ids, so the single id is wrapped in a list.
        params["customerTeamIdList"] = listOf(mCustomerId)
        params["itemId"] = itemId
        val jsonBody = GsonUtil.mGson.toJson(params)
        val requestBody = NetworkUtils.buildJsonMediaType(jsonBody)
        mRetrofit.cancelSelectionItem(requestBody)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Int>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<Int>) {
                        if (mData.success == true) {
                            // The false flag tells subscribers the item is now unselected;
                            // selectionItem posts true.
                            EventBus.getDefault().post(BaseEventBean(Constants.EVENT_REFRESH_CHOOSE_ITEM_TODAY_SELECTION_STATUS, itemId, null, false))
                        } else {
                            mView?.showError(mData.errorDesc)
                        }
                    }
                })
                .apply {
                    addSubscribe(this)
                }
    }


    override fun selectionItem(mCustomerId: String, itemId: String, customerName: String) {
        val params = hashMapOf<String, Any>()
        params["customerTeamIdList"] = listOf(mCustomerId)
        params["itemId"] = itemId
        val jsonBody = GsonUtil.mGson.toJson(params)
        val requestBody = NetworkUtils.buildJsonMediaType(jsonBody)
        mRetrofit.selectionItem(requestBody)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Int>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<Int>) {
                        if (mData.success == true) {
                            // customerName fills the placeholder in the format string.
                            ToastUtils.showToast(String.format(AppUtils.getString(R.string.you_recommend_to_customer), customerName))
                            EventBus.getDefault().post(BaseEventBean(Constants.EVENT_REFRESH_CHOOSE_ITEM_TODAY_SELECTION_STATUS, itemId, null, true))
                        } else {
                            mView?.showError(mData.errorDesc)
                        }
                    }
                })
                .apply {
                    addSubscribe(this)
                }
    }

    private fun addFilterMap(params: HashMap<String, Any>) {
        // Filter entries are added after the base keys, so a filter with the same name as a base
        // key would overwrite it.
        params.putAll(mFilterMap)
        // groupIdList arrives as a comma-joined string and is sent as a list, for example "a,b"
        // becomes ["a","b"]. A missing or empty value becomes an empty list, so the key is always
        // present.
        val groupIdList = params["groupIdList"] as? String
        if (!groupIdList.isNullOrEmpty()) {
            params["groupIdList"] = groupIdList.split(",")
        } else {
            params["groupIdList"] = arrayListOf<String>()
        }
    }

    override fun updateGoodsFilterMap(filterMap: HashMap<String, String>) {
        mFilterMap = filterMap
        // Reloads from page 1 with the last type and customer; if none are set yet, the blank
        // check reports an error.
        getFirstCustomerGoodsList(mType, mCustomerId)
    }


}
