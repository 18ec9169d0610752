/*
 * Loads the filter menu data for one menu page through mRetrofit.getFindTitle2 and caches it per
 * menu page. It then turns the named entries into FilterChildItem lists for a filter entity and
 * passes them to mView. A call to showFilterItemList goes through getFilterItemList, which serves
 * the cache, waits on a request this instance already has running, or starts a new one. The cache
 * lives in the companion object and is shared by every instance. The in-flight marker mObservable
 * belongs to one instance, so only calls on the same instance share a request.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.pinterest

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.parseToItemTreeValue
import com.talravel.aidata.utils.aliyun_upload.support.observable.Observable
import com.talravel.aidata.utils.aliyun_upload.support.observable.Observer
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.widget.filter.base.BaseDataFetcher
import com.talravel.filter_ease.core.base.CommonDataFetcher
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

class CommonListMenuItemDelegate(val menuPage: String) : BaseDataFetcher() {

    companion object {
        /**
         * Keyed by menu page. A later put for the same page replaces the earlier list, and nothing
         * here removes entries.
         */
        private val mMenuItemMap: MutableMap<String, List<FliterDataBean>> = mutableMapOf()
        fun putMenuItemList(menuPage: String, list: List<FliterDataBean>) {
            mMenuItemMap[menuPage] = list
        }

        fun getMenuItemList(menuPage: String): List<FliterDataBean>? {
            return mMenuItemMap[menuPage]
        }
    }

    /**
     * Non-null only between starting a request and its doFinally. Callers arriving in that window
     * register an Observer instead of sending a second request.
     */
    private var mObservable: Observable? = null

    private fun getFilterItemList(
        menuPage: String,
        callback: CommonDataFetcher.OnGetDataCallback<FliterDataBean>,
    ): Disposable? {
        val menuItemList = getMenuItemList(menuPage)
        // An empty cached list counts as a miss, so a page whose last result was empty is fetched
        // again.
        if (menuItemList != null && menuItemList.isNotEmpty()) {
            callback.onGetData(menuItemList)
            return null
        }

        // A request is already running: wait for its result instead of fetching again
        mObservable?.also {
            it.addObserver(object : Observer {
                override fun onChanged() {
                    // Removing itself first means the callback runs once, even though observers
                    // are notified twice on success: once from onSuccess and again from doFinally.
                    // If the request fails, the cache stays unset and this callback is never
                    // called.
                    mObservable?.removeObserver(this)
                    getMenuItemList(menuPage)?.also {
                        callback.onGetData(it)
                    }
                }
            })
            return null
        }
        // Set before the request is built, so any call made before doFinally takes the waiting
        // branch above.
        mObservable = Observable()
        return mRetrofit.getFindTitle2(menuPage)
            .compose(rxSchedulerHelper())
            .doFinally {
                mObservable?.notifyAllObservers()
                mObservable = null
            }
            .subscribeWith(object :
                BaseSubscriber<BaseResponse<ArrayList<FliterDataBean>>>(mView as BaseContract.BaseView?, true) {
                override fun onSuccess(mData: BaseResponse<ArrayList<FliterDataBean>>) {
                    // Only a successful response fills the cache. A null result is stored as an
                    // empty list, which the check above still treats as not cached.
                    if (mData.success == true) {
                        val list = mutableListOf<FliterDataBean>()
                        list.addAll(mData.result ?: emptyList())
                        putMenuItemList(menuPage, list)
                        callback.onGetData(list)
                        mObservable?.notifyAllObservers()
                    }
                }
            })
    }

    /**
     * Returns the request's Disposable only when a new request starts. A cache hit or a wait on a
     * running request returns null.
     */
    fun showFilterItemList(
        affectedItem: FilterEntity<*>,
        name: String,
        addUnLimitAtFirst: Boolean = true,
        otherNamesList: List<String> = emptyList(),
    ): Disposable? {
        return getFilterItemList(menuPage, object : CommonDataFetcher.OnGetDataCallback<FliterDataBean> {
            override fun onGetData(list: List<FliterDataBean>) {
                val stringList = mutableListOf<String>()
                val itemList = mutableListOf<FliterDataBean>()
                // Copies otherNamesList and puts name first. For each name, the first bean with
                // that itemName is taken, and unmatched names are skipped. Example: name A, others
                // [B, C], beans exist for A and C only; the output is 不限, then A's values, then
                // C's values.
                val finalList = otherNamesList.toMutableList().apply {
                    add(0, name)
                }
                finalList.forEach {
                    list.firstOrNull { item ->
                        item.itemName == it
                    }?.also { item ->
                        itemList.add(item)
                    }
                }
                if (addUnLimitAtFirst) {
                    stringList.add("不限")
                }
                itemList.forEach {
                    stringList.addAll(it.parseToItemTreeValue())
                }
                mView?.onGetFilterItemDataSuccess(
                    affectedItem,
                    stringList.map {
                        FilterChildItem(it, it)
                    }
                )

            }

        })
    }

    /**
     * Returns null and fetches nothing; this delegate supplies data only through
     * showFilterItemList.
     */
    override fun getData(updateItems: List<FilterEntity<*>>, affectedItem: FilterEntity<*>): Disposable? {
        return null
    }
}
