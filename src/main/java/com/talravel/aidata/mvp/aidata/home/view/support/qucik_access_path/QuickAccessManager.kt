/*
 * Saves quick-access page paths to the server and reopens or validates saved ones. `save` copies
 * the content map, adds `otherParams` and a version marker, and serializes the result to JSON as
 * "content". It maps the path through a route strategy and posts it through Retrofit, posting
 * `AccessSaveEvent` on EventBus only on success. Each subscription is held in an `RxManager` that
 * `onDestroy` disposes and `save` recreates. `getPagePath` builds a path by walking the fragment
 * and activity chain, while `jump` and `checkPathEffect` pick one of three parse strategies from
 * the path's first segment.
 */
package com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path

import android.content.Context

import androidx.fragment.app.Fragment

import com.google.gson.reflect.TypeToken
import com.talravel.aidata.App
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.RxManager
import com.talravel.aidata.mvp.aidata.home.view.adapter.QuickPathEntity
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.parse_strategy.IParseStrategy
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.parse_strategy.LeaderBoardParseStrategy
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.parse_strategy.MonitorParseStrategy
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.parse_strategy.StyleLibParseStrategy
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.parse_strategy.path_route.PathRouteStrategyFactory
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.utils.trial_limit.interceptor.support.PageUtils

import org.greenrobot.eventbus.EventBus

object QuickAccessManager {

    /**
     * Page name that keeps a page in the chain while adding no segment to the built path.
     */
    const val PAGE_SPACE = "placeHolder"

    private lateinit var mRetrofitHelper: RetrofitHelper
    private var mRxManager: RxManager? = null

    val zkDesignList by lazy {
        listOf(
            "liningFirstName", "patternsFirstName", "ingredientsFirstName",
            "collarTypeFirstName", "technologyFirstName", "categoryFirstName",
        )
    }

    /**
     * Runs on first access of the object, so `App.instance` and its API component must already
     * exist by then.
     */
    init {
        mRetrofitHelper = App.instance.mApiComponent.getRetrofitHelper()
        mRxManager = RxManager()
    }

    fun save(path: String, content: Map<String,Any?>, otherParams:Map<String, Any?> = emptyMap()) {
        val map = hashMapOf<String, Any?>()
        // The copy leaves the caller's map untouched, and `otherParams` overwrite equal keys; e.g.
        // {"a":1} with {"a":3,"b":2} gives {"a":3,"b":2,"zy_version":"1"}.
        content.toMutableMap().apply {
            putAll(otherParams)
            put("zy_version", "1")
        }.let { map["content"] = GsonUtil.mGson.toJson(it) }

        // The path is sent in mapped form; it stays unchanged when no route strategy matches or
        // the strategy returns null.
        map["path"] = transformPath(path)
        KhLog.e("QuickAccessManager==> path $path")
        KhLog.e("QuickAccessManager==> otherParams $otherParams")
        KhLog.e("QuickAccessManager==> content ${map["content"]}")
        KhLog.e("QuickAccessManager==> map $map")
        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        // Failures are logged; only a successful save posts AccessSaveEvent.
        val disposable = mRetrofitHelper.saveAccessPath(body).compose(rxSchedulerHelper())
            .subscribe({ EventBus.getDefault().post(AccessSaveEvent()) },
                { KhLog.e("QuickAccessManager==> save failed ${it.message}") })

        // `onDestroy` nulls the manager, so a save after it still gets a fresh manager to track
        // its subscription.
        if (mRxManager == null) {
            mRxManager = RxManager()
        }
        mRxManager!!.add(disposable)
    }

    private fun transformPath(path: String,): String {
        val pathRouteStrategy = PathRouteStrategyFactory.getPathRouteStrategy(path)
        if (pathRouteStrategy != null) {
            return pathRouteStrategy.mapToTargetPath(path) ?: path
        }
        return path
    }

    /**
     * Builds the full page path by joining the parent page paths with "/".
     * Pages named [PAGE_SPACE] contribute no segment of their own.
     */
    fun getPagePath(pagePath: IPagePath?): String {
        // Ends the recursion; a null or blank page contributes nothing.
        if (pagePath == null || pagePath.getPagePath().isBlank()) {
            return ""
        }

        // Resolves the parent chain first; e.g. activity "A", fragment "placeHolder", then child
        // "C" gives "A", then "A", then "A/C".
        var parentPath = getPagePath(getParentPagePath(pagePath))
        val selfPath = getPagePathName(pagePath.getPagePath())

        // A blank self segment keeps the parent path, and a blank parent path yields the self
        // segment alone.
        if (selfPath.isNotBlank() && parentPath.isNotBlank()) {
            parentPath += "/${selfPath}"
        } else if (parentPath.isBlank()) {
            parentPath = selfPath
        }
        return parentPath
    }

    private fun getPagePathName(pagePath: String): String {
        return if (pagePath == PAGE_SPACE) "" else pagePath
    }

    /**
     * Only fragments have a parent here: the parent fragment if it is an `IPagePath`, otherwise
     * the hosting activity if it is one; activities return null, which stops `getPagePath`.
     */
    private fun getParentPagePath(path: IPagePath): IPagePath? {
        return if (path is Fragment) {
            path.parentFragment.let {
                if (it is IPagePath) {
                    it
                } else {
                    path.activity?.let { activity ->
                        if (activity is IPagePath) {
                            activity
                        } else {
                            null
                        }
                    }
                }
            }
        } else {
            null
        }
    }


    /**
     * Disposes every pending save subscription; the next `save` creates a new manager.
     */
    fun onDestroy() {
        mRxManager?.dispose()
        mRxManager =null
    }

    fun jump(context:Context,bean: QuickPathEntity) {
        // An unrecognised first segment selects no strategy, so the call does nothing.
        val split = bean.pathName.split("/")
        if (split.isEmpty()) return
        val first = split[0]
        val parseStrategy: IParseStrategy? = when (first) {
            "监控中心" -> MonitorParseStrategy
            "款式库" -> StyleLibParseStrategy
            "排行榜" -> LeaderBoardParseStrategy
            else -> null
        }
        // The strategy receives the full path including its first segment.
        parseStrategy?.execute(context,bean.pathName,bean.content)
    }

    fun checkPathEffect(bean: QuickPathEntity):Boolean{
        val split = bean.pathName.split("/")
        if (split.isEmpty()) return false
        val first = split[0]
        val parseStrategy: IParseStrategy? = when (first) {
            "监控中心" -> MonitorParseStrategy
            "款式库" -> StyleLibParseStrategy
            "排行榜" -> LeaderBoardParseStrategy
            else -> null
        }
        // Only the segments after the first are checked; e.g. "X/Y/Z" passes ["Y","Z"], and an
        // unknown first segment returns false.
        val toMutableList = split.toMutableList()
        popFirst(toMutableList)
        return parseStrategy?.checkPathEffect(toMutableList)?:false
    }

    /**
     * Removes the head in place and returns it, or "" for an empty list.
     */
    fun popFirst(list: MutableList<String>): String {
        if (list.isEmpty()) return ""
        val first = list[0]
        list.removeAt(0)
        return first
    }

    /**
     * Falls back to an empty map when Gson yields null.
     */
    fun parseJson(json:String): Map<String,Any> {
        return PageUtils.mMapGson.fromJson<Map<String, Any>>(json,
            object : TypeToken<Map<String,Any>>() {}.type) ?: emptyMap()
    }
}
