/*
 * Fetches the tag lists behind the site filter menus, keyed by gender and menu title. One request
 * per gender returns data for all titles, which FilterItemListSubscriber stores in a companion
 * cache shared by all instances, so later lookups for any title of that gender are answered from
 * memory. The per-instance mObservable marks a request in flight. Callers arriving meanwhile
 * register an observer and read the cache when notified.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.other_site

import com.talravel.aidata.mvp.aidata.home.model.SiteFilterDataBean
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.utils.aliyun_upload.support.observable.Observable
import com.talravel.aidata.utils.aliyun_upload.support.observable.Observer
import com.talravel.aidata.widget.filter.base.BaseDataFetcher
import com.talravel.filter_ease.core.base.CommonDataFetcher
import com.talravel.filter_ease.core.model.FilterEntity
import io.reactivex.disposables.Disposable

class SiteListMenuItemDelegate : BaseDataFetcher() {
    companion object {
        /**
         * A null gender is stored and looked up under "不限", so both helpers must use the same
         * fallback.
         */
        private var mMenuItemMap: MutableMap<String, List<SiteFilterDataBean>>? =
            LinkedHashMap()

        fun putMenuItemList(
            gender: String?,
            list: List<SiteFilterDataBean>
        ) {
            mMenuItemMap?.let {
                it[gender ?: "不限"] = list
            }
        }

        fun getMenuItemList(gender: String?, title: String): List<String> {
            // Returns the tags of the first entry whose rootTag equals the title, or an empty list
            // when the gender or the title is absent.
            return mMenuItemMap?.get(
                gender ?: "不限"
            )?.find { it.rootTag == title }?.tagList ?: listOf()
        }
    }

    /**
     * Non-null while a request is in flight, so later callers wait on it instead of sending a
     * second request. It is cleared when the request ends, successful or not.
     */
    var mObservable: Observable? = null

    /**
     * 获取筛选内容列表
     */
    private fun getFilterItemList(
        title: String,
        callback: CommonDataFetcher.OnGetDataCallback<String>,
        gender: String? = null
    ): Disposable? {

        return getMenuItemList(gender, title)
            .let {
                // An empty list counts as not cached, so a title with no tags goes on to wait for
                // a request or send one.
                if (it.isNotEmpty()) {//已缓存
                    callback.onGetData(it)
                    null
                } else {
                    if (mObservable != null) {//请求中，添加等待
                        // Waiters read the cache when notified. On success the list was stored
                        // first; on failure they receive whatever the cache holds, possibly an
                        // empty list.
                        mObservable?.addObserver(object : Observer {
                            override fun onChanged() {
                                mObservable?.removeObserver(this)
                                getMenuItemList(gender, title).let {
                                    callback.onGetData(it)
                                }
                            }
                        })
                        null
                    } else {//请求网络
                        // The marker is set before subscribing, so calls made while the request
                        // runs take the waiting branch.
                        mObservable = Observable()
                        mRetrofit
                            .getPlatformFilterList(gender ?: "")
                            .compose(rxSchedulerHelper())
                            .doFinally {
                                // Runs on completion, error and disposal, so waiters are released
                                // and the next call can send a fresh request.
                                mObservable?.notifyAllObservers()
                                mObservable = null
                            }
                            .subscribeWith(
                                FilterItemListSubscriber(
                                    gender,
                                    callback,
                                    title,
                                    this,
                                    this.mView
                                )
                            )
                    }
                }
            }
    }

    fun getFilterDataList(
        name: String,
        callback: CommonDataFetcher.OnGetDataCallback<String>
    ): Disposable? {
        return this.getFilterItemList(name, callback)
    }

    /**
     * 显示指定名称的筛选项数据
     * @param gender 性别标识
     */
    fun showFilterItemList(
        affectedItem: FilterEntity<*>,
        name: String,
        addUnLimitAtFirst: Boolean = true,
        gender: String?
    ): Disposable? {
        return this.getFilterItemList(
            name,
            ShowFilterItemListCallback(addUnLimitAtFirst, this, affectedItem),
            gender
        )
    }

    override fun getData(
        updateItems: List<FilterEntity<*>>,
        affectedItem: FilterEntity<*>
    ): Disposable? = null
}
