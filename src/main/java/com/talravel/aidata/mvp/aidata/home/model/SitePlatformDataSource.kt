/*
 * Caches the site platform list fetched from the remote config endpoint and hands it to callers
 * through callbacks. Each callback method registers a weak reference to its callback, then goes
 * through execute. Execute runs the action at once when the cache is filled; otherwise it queues a
 * one-shot observer and starts loadData. A successful response fills the cache and notifies the
 * queued observers. Each action checks that its callback is still registered before delivering, so
 * unRegisterResultCallback suppresses a pending delivery, and destroy resets all shared state.
 */
package com.talravel.aidata.mvp.aidata.home.model

import com.talravel.aidata.App
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.utils.RxManager
import com.talravel.aidata.mvp.aidata.worktab.model.SmartSortMap
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.aliyun_upload.support.observable.Observable
import com.talravel.aidata.utils.aliyun_upload.support.observable.Observer
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.widget.EmptyView

import java.lang.ref.WeakReference

object SitePlatformDataSource {

    private val mRetrofitHelper = App.instance.mApiComponent.getRetrofitHelper()
    private val mRxManager = RxManager()
    private val mHostView = EmptyView()
    /**
     * Guards against overlapping requests and is cleared on success, on error and by destroy.
     */
    private var isRequesting = false
    private var mSitePlatforms = mutableListOf<SitePlatformBean>()
    private var mObservable = Observable()
    /**
     * Weak references keep registered callers from being held alive here, and isCallbackLegal
     * looks callbacks up in this list.
     */
    private var mCallbackList = mutableListOf<WeakReference<OnResultCallback>>()

    fun init() {
        loadData()
    }

    private fun loadData() {
        // A filled cache or an in-flight request makes this a no-op, so repeated calls issue at
        // most one request until destroy.
        if (isRequesting || mSitePlatforms.isNotEmpty()){
            return
        }
        isRequesting = true
        // retry(2) resubscribes up to two more times after an error before onError is reached.
        mRetrofitHelper.getSitePlatformConfig()
            .retry(2)
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseListResponse<SitePlatformBean>>(mHostView) {
                override fun onSuccess(mData: BaseListResponse<SitePlatformBean>) {
                    mSitePlatforms.clear()
                    // A null result leaves the cache empty, so later execute calls queue again and
                    // trigger a new load.
                    mSitePlatforms.addAll(mData.result ?: emptyList())
                    isRequesting = false
                    mObservable.notifyAllObservers()
                }

                override fun onError(e: Throwable) {
                    // Queued observers stay registered on failure and run only after a later
                    // successful load.
                    isRequesting = false
                }
            })
            .let {
                // Kept so that destroy can dispose a pending request.
                mRxManager.add(it)
            }
    }

    /**
     * Delivers only platforms whose id is not an authorized site data source, and a null id is
     * checked as an empty string.
     */
    fun getStandaloneSitesPlatformSites(resultCallback: OnResultCallback) {
        mCallbackList.add(WeakReference(resultCallback))
        execute {
            val result =
                mSitePlatforms.filter { !AppUtils.isAuthorizedSiteDataSource(it.platformId ?: "") }
            if (isCallbackLegal(resultCallback)) {
                resultCallback.onGetData(result)
            }
        }
    }

    /**
     * Reads the current cache without loading, so it returns an empty list before the first
     * successful response; null ids are dropped.
     */
    fun getStandaloneSitesPlatformSites(): List<String> {
        val result =
            mSitePlatforms.filter { !AppUtils.isAuthorizedSiteDataSource(it.platformId ?: "") }
        return result.mapNotNull { it.platformId }
    }

    fun getAllSitesPlatformSites(): List<String> {
        return mSitePlatforms.mapNotNull { it.platformId }
    }

    /**
     * Builds a fixed list from these ids without touching the cache and calls back synchronously
     * without registering. Each entry gets the mapped name or the fallback when that name is
     * blank.
     */
    fun getMeinianPlatformSites(resultCallback: OnResultCallback) {
        val meinian = listOf(-999, 51,44,48,42,43)
        val result = mutableListOf<SitePlatformBean>()
        result.addAll(meinian.map {
            val id = it.toString()
            var name = SmartSortMap.mapName(it)
            if (name.isNullOrBlank()) {
                name = "知款独立站"
            }
            SitePlatformBean(null, null, id, name, 3)
        })
        resultCallback.onGetData(result)
    }

    fun getAllPlatformSites(resultCallback: OnResultCallback) {
        mCallbackList.add(WeakReference(resultCallback))
        execute {
            if (isCallbackLegal(resultCallback)) {
                resultCallback.onGetData(mSitePlatforms)
            }
        }
    }

    fun execute(action: Runnable) {
        // The observer removes itself after running, so each action fires once.
        val o = object : Observer {
            override fun onChanged() {
                action.run()
                mObservable.removeObserver(this)
            }
        }
        // With data present, the action runs synchronously on the calling thread.
        if (mSitePlatforms.isNotEmpty()) {
            o.onChanged()
        } else {
            mObservable.addObserver(o)
            loadData()
        }
    }

    /**
     * Compares each live referent by equality, and cleared references never match.
     */
    private fun isCallbackLegal(callback: OnResultCallback): Boolean {
        for (cb in mCallbackList) {
            if (cb.get() == callback) {
                return true
            }
        }
        return false
    }

    /**
     * Delivers only cached platforms whose id appears in ids, ordered by position in ids.
     */
    fun getPlatformSitesInfoByIds(ids: List<String>, resultCallback: OnResultCallback) {
        mCallbackList.add(WeakReference(resultCallback))
        execute {
            val result = getPlatformSitesInfoByIdsInternal(ids)
            if (isCallbackLegal(resultCallback)) {
                resultCallback.onGetData(result)
            }
        }
    }

    private fun getPlatformSitesInfoByIdsInternal(ids: List<String>): List<SitePlatformBean> {
        return mSitePlatforms.filter {
            ids.contains(it.platformId)
        }.toMutableList().also {
            // For example, ids ["7","3"] and a cache holding 3 then 7 yields 7 then 3. A repeated
            // id uses its first index, and a missing index sorts last.
            it.sortWith(Comparator { o1, o2 ->
                val index1 = ids.indexOf(o1.platformId).let { index ->
                    if (index == -1) {
                        Int.MAX_VALUE
                    } else {
                        index
                    }
                }
                val index2 = ids.indexOf(o2.platformId).let {
                    if (it == -1) {
                        Int.MAX_VALUE
                    } else {
                        it
                    }
                }
                index1.compareTo(index2)
            })
        }
    }

    /**
     * Removes every entry for this callback, so its queued delivery is skipped.
     */
    fun unRegisterResultCallback(resultCallback: OnResultCallback) {
        mCallbackList.removeAll {
            it.get() == resultCallback
        }
    }

    /**
     * After this call, init or any callback method starts a fresh load.
     */
    fun destroy() {
        mCallbackList.clear()
        mObservable.removeAllObservers()
        mSitePlatforms.clear()
        mRxManager.dispose()
        isRequesting = false
    }

    interface OnResultCallback {
        fun onGetData(sitePlatforms: List<SitePlatformBean>)
    }
}
