/*
 * Loads paged goods lists for a customer team and changes which customers an item is recommended
 * to, sending results to the view and broadcasting selection changes over EventBus.
 * getFirstCustomerGoodsList must run first: it stores mType and mSubType, which later page, filter
 * and reload calls reuse. mType picks one of two list endpoints, and mFilterMap is merged into
 * every list request body. Each list request remembers the page it asked for, so its callbacks can
 * choose between replacing or appending, and can roll back the counter. Successful selection
 * changes post refresh events instead of updating the view directly.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.presenter

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.choosehelper.impl.ChooseHelperMineSubContract
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseGoodsItemListBean
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseSelectionCustomerBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import org.greenrobot.eventbus.EventBus

import javax.inject.Inject
import com.talravel.aidata.constants.Constants

class ChooseHelperMineSubPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<ChooseHelperMineSubContract.View>(), ChooseHelperMineSubContract.Presenter<ChooseHelperMineSubContract.View> {
    private var mType: Int = 0
    private var mSubType: String = ""
    /**
     * One-based page counter. Page 1 means a fresh list, so callbacks use it to choose between the
     * new-list and append paths.
     */
    var mPageNo: Int = 1

    /**
     * Filter values are sent with every list request. Both setters store the caller's map itself
     * rather than a copy.
     */
    private var mFilterMap: HashMap<String, String> = HashMap()

    override fun getFirstCustomerGoodsList(type: Int?, subType: String?) {
        // A null type or blank subtype shows a generic error and sends no request, leaving the
        // previous type, subtype and page unchanged.
        if (type != null && !subType.isNullOrBlank()) {
            mPageNo = 1
            mType = type
            mSubType = subType

            // Only the first page shows the loading indicator; later pages use the default false.
            getCustomerGoodsList(true)
        } else {
            mView?.showError(AppUtils.getString(R.string.system_error))
        }
    }

    override fun getNextCustomerGoodsList() {
        // The page counter moves forward before the request is made and moves back if the request
        // fails.
        mPageNo++
        getCustomerGoodsList()
    }

    private fun getCustomerGoodsList(isShowLoading: Boolean = false) {
        // The page number is captured now so the callbacks know which page this response answers,
        // even if mPageNo changes before it arrives, for example when a filter change resets it to
        // 1.
        val pageNo = mPageNo
        // Type 2 uses the selection-list endpoint and any other type uses the buy-list endpoint.
        // Both send the subtype as the query value "type" and build the same body.
        val observable = if (mType == 2) {
            mRetrofit.getChooseMineSelectionGoodsList(
                hashMapOf(
                    "type" to mSubType
                ), HashMap<String, Any>().apply {
                    addFilterMap(this)
                    // Paging keys are written after the filter merge, so any filter entry with the
                    // same key is overwritten. The page size of 20 matches the end-of-list check
                    // in onGetPageListSuccess.
                    this["pageNo"] = mPageNo.toString()
                    this["pageSize"] = "20"
                }.run {
                    NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(this))
                }
            )
        } else {
            mRetrofit.getChooseMineBuyGoodsList(
                hashMapOf(
                    "type" to mSubType
                ),
                HashMap<String, Any>().apply {
                    addFilterMap(this)
                    this["pageNo"] = mPageNo.toString()
                    this["pageSize"] = "20"
                }.run {
                    NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(this))
                }
            )
        }
        addSubscribe(observable
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<ChooseGoodsItemListBean>>>(mView, isShowLoading) {
                override fun onSuccess(mData: BaseResponse<BasePageResponse<ChooseGoodsItemListBean>>) {
                    if (mData.success == true) {
                        onGetPageListSuccess(mData.result, pageNo)
                    } else {
                        onGetPageListError(mData.errorDesc, pageNo)
                    }

                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A null message is passed, so this class shows no error text itself and only
                    // the list error callbacks run.
                    onGetPageListError(null, pageNo)
                }

            })
        )
    }

    // The filter keeps group ids as one comma-separated string; the request needs a list
    private fun addFilterMap(params: HashMap<String, Any>) {
        params.putAll(mFilterMap)

        // For example "a,b" becomes ["a", "b"]. Spaces are not trimmed, so "a, b" gives " b". A
        // missing or empty value becomes an empty list, so the key is always sent as a list.
        val groupIdList = params["groupIdList"] as? String
        if (!groupIdList.isNullOrEmpty()) {
            params["groupIdList"] = groupIdList.split(",")
        } else {
            params["groupIdList"] = ArrayList<String>()
        }
    }

    private fun onGetPageListError(errorMessage: String?, pageNo: Int) {
        // A null or blank message skips showError, but the list error callback below still runs.
        if (errorMessage?.isNotBlank() == true) {
            mView?.showError(errorMessage)
        }
        // If the first page fails, the view shows its empty error state. The counter needs no
        // rollback because it is already 1.
        if (pageNo == 1) {
            mView?.onListResultEmptyError()
        } else {
            // The counter is rolled back only if it still points at the failed page. For example,
            // if page 3 fails while mPageNo is 3, it becomes 2 and the next call asks for page 3
            // again. If a reload has since reset the counter, it is left alone.
            if (mPageNo == pageNo) {
                mPageNo--
            }
            mView?.onListResultNextError()
        }
    }

    private fun onGetPageListSuccess(result: BasePageResponse<ChooseGoodsItemListBean>?, pageNo: Int) {
        val data = result?.resultList
        data?.let {
            // Every returned bean is marked as selected before the list reaches the view.
            it.forEach { bean ->
                bean.isSelection = true
            }
        }
        // A null list, an empty list or fewer than 20 items means there are no more pages. For
        // example, 7 items ends paging, but exactly 20 allows one more request, which may come
        // back empty.
        val isFinish = if (data.isNullOrEmpty() || data.size < 20) {
            true
        } else {
            false
        }
        // The total count is passed only with the first page.
        val mTotal = result?.resultCount ?: 0


        if (pageNo == 1) {
            mView?.onNewListResult(data, isFinish, mTotal)
        } else {
            mView?.onAddListResult(data, isFinish)
        }
    }

    /**
     * Cancelling takes two requests. This one asks whether cancelling is allowed, and only a true
     * result goes on to cancelSelection. A false or null result shows a toast, and a failed
     * response shows the server error.
     */
    override fun cancelSelectionItem(mCustomerId: String, itemId: String, pageType: String) {
        addSubscribe(mRetrofit.canCancelSelectionItem(
            HashMap<String, Any>().apply {
                this["customerTeamId"] = mCustomerId
                this["itemId"] = itemId
            }
        )
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Boolean>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Boolean>) {
                    if (mData.success == true) {
                        if (mData.result == true) {
                            cancelSelection(mCustomerId, itemId, pageType)
                        } else {
                            ToastUtils.showToast(AppUtils.getString(R.string.choose_no_support_cancel_selection))
                        }
                    } else {
                        mView?.showError(mData.errorDesc)
                    }
                }

            })
        )
    }

    private fun cancelSelection(mCustomerId: String, itemId: String, pageType: String) {
        // The single customer is sent as a one-element id list.
        addSubscribe(mRetrofit.cancelSelectionItem(
            NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(
                mapOf(
                    "customerTeamIdList" to listOf(mCustomerId),
                    "itemId" to itemId
                )
            ))
        )
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Int>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Int>) {
                    if (mData.success == true) {
                        // The false flag marks the item as no longer selected for this page type.
                        // selectionItem posts the same event with true.
                        EventBus.getDefault()
                            .post(BaseEventBean(Constants.EVENT_REFRESH_CHOOSE_ITEM_TODAY_SELECTION_STATUS, itemId, pageType, false))
                    } else {
                        mView?.showError(mData.errorDesc)
                    }
                }

            })
        )
    }

    override fun selectionItem(mCustomerId: String, itemId: String, customerName: String, pageType: String) {
        addSubscribe(
            mRetrofit.selectionItem(
                NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(
                    mapOf(
                        "customerTeamIdList" to listOf(mCustomerId),
                        "itemId" to itemId
                    )
                ))
            )
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<Int>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<Int>) {
                        if (mData.success == true) {
                            // The customer name fills the placeholder in the recommendation
                            // message.
                            ToastUtils.showToast(
                                String.format(
                                    AppUtils.getString(R.string.you_recommend_to_customer),
                                    customerName
                                )
                            )
                            EventBus.getDefault()
                                .post(BaseEventBean(Constants.EVENT_REFRESH_CHOOSE_ITEM_TODAY_SELECTION_STATUS, itemId, pageType, true))
                        } else {
                            mView?.showError(mData.errorDesc)
                        }
                    }

                })
        )
    }

    override fun updateGoodsFilterMap(filterMap: HashMap<String, String>) {
        mFilterMap = filterMap
        // Changing the filter reloads from page 1 with the stored type and subtype. If no first
        // load has happened, the subtype is still blank and this shows the system error instead.
        getFirstCustomerGoodsList(mType, mSubType)
    }

    override fun initFilterMap(filterMap: HashMap<String, String>) {
        // Stores the filter without sending a request, so it takes effect on the next first load.
        mFilterMap = filterMap
    }

    override fun getSelectionCustomerList(itemId: String) {
        addSubscribe(
            mRetrofit.getSelectionCustomerList(itemId)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<ChooseSelectionCustomerBean>>(mView, true) {
                    override fun onSuccess(mData: BaseResponse<ChooseSelectionCustomerBean>) {
                        // A successful response with no result is treated as an error.
                        if (mData.success == true && mData.result != null) {
                            mView?.showSelectionDialog(mData.result!!, itemId)
                        } else {
                            mView?.showError(mData.errorDesc)
                        }
                    }

                })
        )
    }

    /**
     * Sends the full set of customer ids for the item; an empty list shows the cancel toast
     * instead of the selected toast. On success it posts two events without an item id or page
     * type, unlike the single-customer paths.
     */
    override fun updateListSelectionStatus(selectionIds: ArrayList<String>, itemId: String) {
        addSubscribe(mRetrofit.updateListSelectionStatus(
            NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(
                mapOf(
                    "itemId" to itemId,
                    "customerTeamIdList" to selectionIds
                )
            ))
        )
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseResponse<Int>>(mView, true) {
                override fun onSuccess(mData: BaseResponse<Int>) {
                    if (mData.success == true) {
                        if (selectionIds.isEmpty()) {
                            ToastUtils.showToast(AppUtils.getString(R.string.choose_goods_cancel_selection))
                        }
                        else {
                            ToastUtils.showToast(AppUtils.getString(R.string.choose_goods_selected))
                        }
                        EventBus.getDefault().post(BaseEventBean(Constants.EVENT_REFRESH_CHOOSE_SELECTION_COUNT))
                        EventBus.getDefault().post(BaseEventBean(Constants.EVENT_REFRESH_CHOOSE_ITEM_TODAY_SELECTION_STATUS))
                    } else {
                        mView?.showError(mData.errorDesc)
                    }
                }
            })
        )
    }
}
