/*
 * Answers connectivity questions through the Android ConnectivityManager, and loads and caches
 * category data through the shared RetrofitHelper. Each loader builds an Rx chain: an optional map
 * that reshapes the response, compose(rxSchedulerHelper()), then a BaseSubscriber. On success,
 * onSuccess stores the result in a cache and calls the caller's callback; otherwise it shows the
 * server's errorDesc as a toast. categoryData is the shared cache for filter categories:
 * loadCategoryList replaces it, setData appends per-gender entries, and getZkCategoryByGender and
 * getItemName read from it. When a cache already holds the answer, the industry loaders return
 * null instead of a Disposable.
 */
package com.talravel.aidata.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log

import com.google.gson.reflect.TypeToken
import com.talravel.aidata.App
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueListBean
import com.talravel.aidata.mvp.zxh.home.model.ZxhIndustryBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.ext.generate
import com.talravel.aidata.utils.ext.toArrayList

import io.reactivex.disposables.Disposable

import okhttp3.MediaType
import okhttp3.RequestBody

object NetworkUtils {


    /**
     * Read from App.instance when NetworkUtils is first touched, so App.instance and its
     * mApiComponent must already exist by then.
     */
    var mRetrofitHelper: RetrofitHelper = App.instance.mApiComponent.getRetrofitHelper()

    private fun getConnectivityManager(context: Context): ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * 获取系统电话管理服务
     */
    fun getTelephonyManager(context: Context): TelephonyManager =
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    /**
     * 判断网络是否可用
     * @param context 上下文
     */

    fun isConnected(context: Context): Boolean {
        // activeNetworkInfo is null when there is no default network, which falls through to
        // false.
        getConnectivityManager(context).activeNetworkInfo?.let {
            return it.isConnected
        }
        return false
    }

    fun isConnectedOrConnecting(context: Context): Boolean {
        // From API 21, each network from allNetworks is checked with isConnected. Below API 21,
        // each entry of allNetworkInfo is checked with isConnectedOrConnecting. The first match
        // returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getConnectivityManager(context).allNetworks.forEach {
                getConnectivityManager(context).getNetworkInfo(it)?.let {
                    if (it.isConnected) return true
                }
            }
        } else {
            getConnectivityManager(context).allNetworkInfo.forEach {
                if (it.isConnectedOrConnecting) return true
            }
        }
        return false
    }

    /**
     * 获取网络类型
     */
    fun getConnectedType(context: Context): NetType {
        // Only the active network is classified. For example, an active TYPE_WIFI network gives
        // Wifi, any type besides mobile and wifi gives Other, and no active network gives None.
        getConnectivityManager(context).activeNetworkInfo?.let {
            when (it.type) {
                ConnectivityManager.TYPE_MOBILE -> {
                    return NetType.Mobile
                }

                ConnectivityManager.TYPE_WIFI -> {
                    return NetType.Wifi
                }

                else -> {
                    return NetType.Other
                }
            }
        }
        return NetType.None
    }

    /**
     * 判断是否是wifi联网
     */
    fun isWifiConnected(context: Context): Boolean {
        // Only an active network of TYPE_WIFI can yield true, and then only when it is connected.
        getConnectivityManager(context).activeNetworkInfo?.let {
            if (it.type == ConnectivityManager.TYPE_WIFI) {
                return it.isConnected
            }
        }
        return false
    }

    /**
     * 判断是否是数据联网
     */
    fun isMobileConnected(context: Context): Boolean {
        getConnectivityManager(context).activeNetworkInfo?.let {
            if (it.type == ConnectivityManager.TYPE_MOBILE) {
                return it.isConnected
            }
        }
        return false
    }


    /**
     * Stays null until loadCategoryList succeeds, and getZkCategoryByGender treats null as "load
     * first". The function below it is renamed for the JVM because this property's own getter
     * already takes the name getCategoryData.
     */
    var categoryData: ArrayList<FliterDataBean>? = null

    /** The categories loaded by loadCategoryList, in call form. */
    @JvmName("getCategoryDataCall")
    fun getCategoryData(): ArrayList<FliterDataBean>? = categoryData

    /**
     * Saves the pictures at [urlList] to the gallery one after another, with a progress toast
     * (see AppUtils.downloadMainUrl).
     */
    fun downloadMainUrl(urlList: List<String>, view: BaseContract.BaseView? = null) {
        AppUtils.downloadMainUrl(urlList, view)
    }

    /**
     * 构建JSON请求体
     */
    fun buildJsonMediaType(data: String): RequestBody {
        return RequestBody.create(MediaType.parse("application/json"), data)
    }

    /**
     * 获取类目配置参数
     */
    fun loadCategoryList(
        activity: Context? = null,
        view: BaseContract.BaseView?,
        function: (ArrayList<FliterDataBean>?) -> Unit
    ): Disposable {
        // On success, the cache is replaced with the server result, which may be null, and that
        // same list is passed to function. On failure, only a toast is shown and function is not
        // called.
        return mRetrofitHelper.getFliterData()
            .compose(rxSchedulerHelper())
            .subscribeWith(
                object : BaseSubscriber<BaseResponse<ArrayList<FliterDataBean>>>(view) {
                    override fun onSuccess(mData: BaseResponse<ArrayList<FliterDataBean>>) {
                        if (mData.success == true) {
                            categoryData = mData.result
                            function.invoke(categoryData)
                        } else {
                            ToastUtils.showToast(mData.errorDesc ?: "")
                        }
                    }

                }
            )
    }

    /**
     * 根据性别获取类目
     */
    fun getZkCategoryByGender(
        gender: String, view: BaseContract.BaseView?,
        isShowLoading: Boolean = false,
        callback: ((List<ChildrenBean>) -> Unit)? = null
    ): Disposable? {
        // With an empty cache, the full list is fetched first and the gender request is started
        // from its callback. The Disposable returned here belongs only to the first request.
        if (categoryData == null) return loadCategoryList(view = view) {
            loadGenderList(view, gender, isShowLoading, callback)
        }
        // Per-gender entries are keyed by the gender followed by "-品类". For example, gender "X"
        // looks up itemName "X-品类", the same key setData writes.
        val bean = categoryData?.firstOrNull { it.itemName == "$gender-品类" }

        // The request falls back to the network when the entry is missing, when its itemTreeValue
        // is not an ItemTreeValueBean, or when that tree has no children. The is-check also lets
        // the next lines read children without a cast.
        if (bean == null || !(bean.itemTreeValue is ItemTreeValueBean)
            || bean.itemTreeValue.children.isNullOrEmpty()
        ) return loadGenderList(view, gender, isShowLoading, callback)
        val data = bean.itemTreeValue.children

        // The Gson round trip hands the callback new ChildrenBean objects, so edits made by the
        // caller do not reach the cached tree. Null is returned because no request was started.
        callback?.invoke(
            GsonUtil.mGson.fromJson(
                GsonUtil.mGson.toJson(data),
                object : TypeToken<ArrayList<ChildrenBean>>() {}.type
            )
        )
        return null
    }

    private fun loadGenderList(
        view: BaseContract.BaseView?,
        gender: String,
        isShowLoading: Boolean = false,
        callback: ((List<ChildrenBean>) -> Unit)?
    ): Disposable {
        return mRetrofitHelper.getGenderCategoryList(
            gender
        ).map {
            // Deduplication runs on each child's own children, not across children. For example,
            // grandchildren named [A, B, A] become [A, B], and two different children may still
            // share a name.
            val value = it.generate<ItemTreeValueBean, ItemTreeValueBean?> { tree ->
                // 子类目按名称去重，保留首次出现的项
                tree?.children?.forEach { child ->
                    child.children = child.children?.distinctBy { it.name }?.toArrayList()
                }
                tree
            }
            value
        }
            .compose(rxSchedulerHelper())
            .subscribeWith(
                object : BaseSubscriber<BaseResponse<ItemTreeValueBean?>>(
                    view, isShowLoading
                ) {
                    // A successful result is cached through setData first. The callback then gets
                    // a Gson copy of the top-level children, or an empty list when the result or
                    // its children are null.
                    override fun onSuccess(mData: BaseResponse<ItemTreeValueBean?>) {
                        if (mData.success == true) {
                            setData(gender, mData.result)
                            val temp = arrayListOf<ChildrenBean>()
                            mData.result?.children?.let { temp.addAll(it) }
                            callback?.invoke(
                                GsonUtil.mGson.fromJson(
                                    GsonUtil.mGson.toJson(temp),
                                    object : TypeToken<List<ChildrenBean>>() {}.type
                                )
                            )
                        } else {
                            // On failure the callback still runs, with an empty list, so callers
                            // waiting on it are not left hanging.
                            callback?.invoke(emptyList())
                            ToastUtils.showToast(mData.errorDesc ?: "")
                        }
                    }

                }
            )
    }

    /**
     * An entry is appended only when no entry with the same name exists. An existing entry is
     * never replaced. When categoryData is null, indexOfFirst is not called, position is null
     * rather than -1, and nothing is added.
     */
    private fun setData(
        gender: String,
        bean: ItemTreeValueBean?
    ) {
        val itemName = "$gender-品类"
        val categoryList = FliterDataBean(itemName = itemName, itemTreeValue = bean)
        val position = categoryData?.indexOfFirst { it.itemName == itemName }
        if (position == -1) categoryData?.add(categoryList)
    }

    /**
     * The first-level entry is matched by itemName and its tree re-parsed as ItemTreeValueListBean
     * through Gson. The result is the itemTreeValue of the child whose itemName equals secondName.
     * A null or empty secondName returns null at the first match. If no child matches, later
     * entries with the same firstName are still searched.
     */
    fun getItemName(firstName: String, secondName: String?): Any? {
        categoryData?.forEach {
            if (it.itemName == firstName) {
                val json = GsonUtil.mGson.toJson(it.itemTreeValue)
                val bean = GsonUtil.mGson.fromJson(json, ItemTreeValueListBean::class.java)
                if (secondName.isNullOrEmpty()) return null
                bean.children?.forEach {
                    if (it.itemName == secondName) return it.itemTreeValue
                }
            }
        }
        return null
    }

    fun loadZxhIndustryList(
        view: BaseContract.BaseView?,
        function: (ArrayList<ZxhIndustryBean>?) -> Unit
    ): Disposable? {
        // A cache hit passes the cached list itself, not a copy, and returns null because no
        // request is made.
        if (!CategoryUtils.mZxhIndustry.isNullOrEmpty()) {
            function.invoke(CategoryUtils.mZxhIndustry)
            return null
        }

        // Here the map stage comes after compose. It overwrites both the display names and the
        // parent names with the raw values, on both levels of the tree.
        return mRetrofitHelper.getZxhIndustryList()
            .compose(rxSchedulerHelper())
            .map {
                it.result?.forEach { bean ->
                    bean.classifyName = bean.classifyValue
                    bean.parentClassifyName = bean.parentClassifyValue
                    bean.childList?.forEach {
                        it.classifyName = it.classifyValue
                        it.parentClassifyName = it.parentClassifyValue
                    }
                }
                it
            }
            .subscribeWith(
                object : BaseSubscriber<BaseListResponse<ZxhIndustryBean>>(view) {
                    override fun onSuccess(mData: BaseListResponse<ZxhIndustryBean>) {
                        if (mData.success == true) {
                            // The cache is cleared and refilled so it mirrors only the latest
                            // response. A null result leaves it empty, so the next call requests
                            // again.
                            CategoryUtils.mZxhIndustry.clear()
                            mData.result?.let { CategoryUtils.mZxhIndustry.addAll(it) }
                            function.invoke(mData.result)
                        } else {
                            ToastUtils.showToast(mData.errorDesc ?: "")
                        }
                    }
                }
            )
    }

    fun loadZxhGoodsIndustryList(
        view: BaseContract.BaseView?,
        function: (ArrayList<ZxhIndustryBean>?) -> Unit
    ): Disposable? {
        // This is the same cache-or-request pattern as loadZxhIndustryList, but it uses the
        // goods-category cache and endpoint.
        if (!CategoryUtils.mZxhGoodsCategory.isNullOrEmpty()) {
            function.invoke(CategoryUtils.mZxhGoodsCategory)
            return null
        }

        // Goods categories are turned into a two-level ZxhIndustryBean tree. A top-level bean uses
        // its own cateId and cateName for both its own and its parent fields. Each sub-bean,
        // passed as the constructor's first argument, points its parent fields at the bean that
        // owns it. For example, a bean with cateId "10" and a sub-bean with cateId "11" give a
        // child with classifyValue "11" and parentClassifyValue "10".
        return mRetrofitHelper.getZxhGoodsCategory()
            .map {
                // 将商品类目转换为行业类目结构
                val value = it.generate { list ->
                    list?.map { bean ->
                        ZxhIndustryBean(
                            bean.subList?.map { subBean ->
                                ZxhIndustryBean(
                                    classifyValue = subBean.cateId,
                                    classifyName = subBean.cateName,
                                    parentClassifyValue = bean.cateId,
                                    parentClassifyName = bean.cateName
                                )
                            },
                            classifyValue = bean.cateId,
                            classifyName = bean.cateName,
                            parentClassifyValue = bean.cateId,
                            parentClassifyName = bean.cateName
                        )
                    }?.toArrayList()
                }
                value
            }
            .compose(rxSchedulerHelper())
            .subscribeWith(
                object : BaseSubscriber<BaseListResponse<ZxhIndustryBean>>(view) {
                    override fun onSuccess(mData: BaseListResponse<ZxhIndustryBean>) {
                        if (mData.success == true) {
                            CategoryUtils.mZxhGoodsCategory.clear()
                            mData.result?.let { CategoryUtils.mZxhGoodsCategory.addAll(it) }
                            function.invoke(mData.result)
                        } else {
                            ToastUtils.showToast(mData.errorDesc ?: "")
                        }
                    }
                }
            )
    }

    /**
     * 网络类型枚举
     * @param value Int
     * @param desc String
     * @constructor
     */
    enum class NetType(var value: Int, var desc: String) {
        /**
         * None is what getConnectedType returns when there is no active network.
         */
        None(1, "无网络连接"),
        Mobile(2, "移动网络"),
        Wifi(4, "Wifi网络"),
        Other(8, "未知网络");
    }


    /**
     * Only logs the state carried in the broadcast. Code 2 is logged as mobile, 1 as Wi-Fi, and -1
     * as no network; -1 also covers a missing extra, because it is the default. Any other code is
     * ignored. These codes differ from the NetType values.
     */
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.let {
                val CURRENT_NETWORK_STATE = intent.getIntExtra(NET_STATE_NAME, -1)
                when (CURRENT_NETWORK_STATE) {
                    2 -> {
                        Log.i(
                            TAG, "网络更改为 移动网络  CURRENT_NETWORK_STATE =" +
                                    CURRENT_NETWORK_STATE
                        )
                    }

                    1 -> {
                        Log.i(
                            TAG, "网络更改为 WIFI网络  CURRENT_NETWORK_STATE=" +
                                    CURRENT_NETWORK_STATE
                        )
                    }

                    -1 -> {
                        Log.i(
                            TAG, "网络更改为 无网络  CURRENT_NETWORK_STATE =" +
                                    CURRENT_NETWORK_STATE
                        )
                    }

                    else -> {
                    }
                }
            }
        }
    }


    private val TAG = "NetworkUtils"
    //网络广播Action
    val NET_BROADCAST_ACTION = "com.network.state.action"
    //网络广播Key
    val NET_STATE_NAME = "network_state"


}
