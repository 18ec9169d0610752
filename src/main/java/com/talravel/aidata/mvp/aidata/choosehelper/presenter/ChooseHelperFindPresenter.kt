/*
 * Drives a paged customer-team search and a per-customer preference editor for one view.
 * getFirstCustomerList, getNextCustomerList and updateSort change the shared offset mStart, the
 * stored search text and the sort, and then getCustomerList sends one 20-row page request. Its
 * subscriber calls back onGetPageListSuccess or onGetPageListError with the offset that request
 * was sent with. Preference reads and writes go through their own subscribers, and a successful
 * write comes back to computePerferCount, which posts a count on the default EventBus. All three
 * requests are registered with addSubscribe.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.presenter

import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.choosehelper.impl.ChooseHelperFindContract
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseCustomerListBean
import com.talravel.aidata.mvp.aidata.choosehelper.model.MyPreferBean
import com.talravel.aidata.mvp.aidata.choosehelper.model.UpdateFindPerferCountBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class ChooseHelperFindPresenter @Inject constructor(private val mRetrofit: RetrofitHelper)
    : RxPresenter<ChooseHelperFindContract.View>(), ChooseHelperFindContract.Presenter<ChooseHelperFindContract.View> {
    /**
     * Offset of the most recently requested page, moving in steps of 20; it is public and can be
     * read or changed from outside.
     */
    var mStart = 0
    /**
     * A blank value means the request carries no customerTeamName filter.
     */
    private var mSearchText = ""
    /**
     * Sent as the sort parameter; updateSort reloads only when a different value arrives.
     */
    private var mSort = 2

    /**
     * Starts a fresh search: the offset goes back to 0, so the result replaces the list rather
     * than being appended.
     */
    override fun getFirstCustomerList(text: String) {
        mStart = 0
        mSearchText = text
        getCustomerList(true)
    }

    /**
     * isShowLoading is passed to the subscriber as its loading flag; getNextCustomerList leaves it
     * false.
     */
    private fun getCustomerList(isShowLoading: Boolean = false) {
        val paramsHashMap = java.util.HashMap<String, String>()
        // Snapshots the offset so the callbacks see this request's page even if mStart moves
        // before the reply.
        val current = mStart
        paramsHashMap["pageSize"] = "20"
        paramsHashMap["start"] = current.toString()
        paramsHashMap["sort"] = mSort.toString()
        if (mSearchText.isNotBlank()) {
            paramsHashMap["customerTeamName"] = mSearchText
        }
        // Every value is sent as a string, e.g. pageSize "20", start "40", sort "2".
        val body: RequestBody = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(paramsHashMap))
        val mGetCustomerSubscriber = mRetrofit.getCustomerList(body)
                .compose(rxSchedulerHelper())
                .subscribeWith(GetCustomerListSubscriber(this, current, isShowLoading, mView))
        addSubscribe(mGetCustomerSubscriber)
    }

    internal fun onGetPageListError(errorMessage: String?, current: Int) {
        if (!errorMessage.isNullOrBlank()){
            mView?.showError(errorMessage)
        }

        // Offset 0 means the first page failed, so the view gets its empty-list error; any later
        // offset reports a load-more error instead, and steps back so the next load-more asks it
        // again.
        if (current == 0) {
            mView?.onListResultEmptyError()
        } else {
            // Steps back only if no later load-more has moved the offset. Example: the page at 40
            // fails while mStart is 40, so mStart becomes 20 and the next load-more asks for 40
            // again.
            if (current == mStart) mStart -= 20
            mView?.onListResultNextError()
        }
    }

    /**
     * Offset 0 replaces the view's list; any other offset appends to it.
     */
    internal fun onGetPageListSuccess(result: BasePageResponse<ChooseCustomerListBean>?, current: Int) {
        val mList = result?.resultList
        // A short page ends paging. With 13 rows noMore is true; with exactly 20 it is false, and
        // the next load-more finds out. The !! only runs once the list is known to be non-null.
        val noMore = mList.isNullOrEmpty() || mList!!.size < 20
        if (current == 0) {
            mView?.onNewListResult(mList, noMore)
        } else {
            mView?.onAddListResult(mList, noMore)
        }
    }

    /**
     * Advances the offset before sending, so the page at 20, then 40, and so on, is requested
     * without a loading indicator.
     */
    override fun getNextCustomerList() {
        mStart += 20
        getCustomerList()
    }

    /**
     * The team id is handed to the subscriber so the view learns which customer the preferences
     * belong to.
     */
    override fun getCustomerPerfer(customerTeamId: String) {
        val mGetCustomerSubscriber = mRetrofit.getCustomerPrefer(customerTeamId)
                .compose(rxSchedulerHelper())
                .subscribeWith(GetCustomerPreferSubscriber(this, customerTeamId, mView))
        addSubscribe(mGetCustomerSubscriber)
    }

    /**
     * The same bean that is serialized is given to the subscriber, so the count after a save comes
     * from what was sent.
     */
    override fun sendPreferData(bean: MyPreferBean, customerId: String) {
        val body: RequestBody = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(bean))
        val mSubscriber = mRetrofit.setCustomerPrefer(body, customerId)
                .compose(rxSchedulerHelper())
                .subscribeWith(SendPreferDataSubscriber(this, customerId, bean, mView))
        addSubscribe(mSubscriber)

    }

    // Counts the preference groups that are set and posts the count for the customer
    internal fun computePerferCount(customerId: String, bean: MyPreferBean) {
        // Each range pair adds one if either end is set. For example, priceStart "10" with a blank
        // priceEnd adds 1. Each flag field adds one unless it equals "-1", and a null group also
        // counts for those flags.
        var count = 0
        if (!bean.itemPreference?.rootCategoryId.isNullOrBlank()
                || !bean.itemPreference?.categoryId.isNullOrBlank()) count++

        if (!bean.itemPreference?.collectStart.isNullOrBlank()
                || !bean.itemPreference?.collectEnd.isNullOrBlank()) count++

        if (!bean.itemPreference?.saleVolumeStart.isNullOrBlank()
                || !bean.itemPreference?.saleVolumeEnd.isNullOrBlank()) count++

        if (!bean.itemPreference?.monthSaleVolumeStart.isNullOrBlank()
                || !bean.itemPreference?.monthSaleVolumeEnd.isNullOrBlank()) count++

        if (!bean.itemPreference?.priceStart.isNullOrBlank()
                || !bean.itemPreference?.priceEnd.isNullOrBlank()) count++

        if (!bean.itemPreference?.saleTimeStart.isNullOrBlank()
                || !bean.itemPreference?.saleTimeEnd.isNullOrBlank()) count++

        if (!bean.shopPreference?.groupIdList.isNullOrEmpty()) count++

        if (bean.shopPreference?.mallStatus != "-1") count++

        if (!bean.shopPreference?.shopTypes.isNullOrEmpty()) count++
        if (!bean.shopPreference?.styleTags.isNullOrEmpty()) count++

        if (bean.itemSalePreference?.dyFlag != "-1") count++
        if (bean.itemSalePreference?.isJhsItem != "-1") count++
        if (bean.itemSalePreference?.isLiveItem != "-1") count++
        if (bean.itemSalePreference?.isMallItem != "-1") count++

        if (!bean.itemPreference?.yearSeason.isNullOrBlank()) count++

        EventBus.getDefault().post(UpdateFindPerferCountBean(customerId, count))
    }

    override fun updateSort(sort: Int) {
        // An unchanged sort keeps the list and its offset. A different sort reloads, starting from
        // the first page with the loading indicator.
        if (mSort == sort) return
        // The offset is reset before reloading so that the reply is treated as a new first page.
        mStart = 0
        mSort = sort

        getCustomerList(true)
    }


}
