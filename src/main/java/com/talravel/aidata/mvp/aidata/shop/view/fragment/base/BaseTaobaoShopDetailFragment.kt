/*
 * Keeps each shop-detail page's chosen filter parameters as JSON in user preferences and applies
 * them again when sync recovery runs. Lazy loading, becoming visible and syncParams() all reach
 * recoverSyncParams, which reads the stored filter once through readLocalFilterInfo and passes it
 * to onSyncRecoverParams. onSyncRecoverParams compares the incoming choose params with the stored
 * ones through compareMapContains, which writes the new params to storage when they differ. It
 * then rebuilds mChooseResultParams, pushes the values into mFilterFragment and notifies the page.
 * Each outgoing sync also stores its params, and subclasses can override getSamePageId to give a
 * page its own stored key.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment.base

import android.util.Log
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.talravel.aidata.base.BaseInjectLazyLoadFragment
import com.talravel.aidata.common.ext.toNotNullValueMap
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.home.model.PropertyModel
import com.talravel.aidata.mvp.aidata.shop.view.fragment.sync.TaobaoShopDetailPageFactory
import com.talravel.aidata.mvp.aidata.shop.view.fragment.sync.recover.TaobaoShopDetailSyncRecover
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.sync.model.SyncPage
import com.talravel.aidata.utils.sync.recover.BaseSyncRecover

abstract class BaseTaobaoShopDetailFragment<T : BaseContract.BasePresenter<*>> :
    BaseInjectLazyLoadFragment<T>() {

    /**
     * Lets readLocalFilterInfo apply the stored filter at most once per fragment instance, because
     * this class never sets it back to true.
     */
    private var mIsNeedRecover = true
    override fun getSyncModuleId(): String = "tb_shop_detail"

    override fun setRecoverParams(requestParams: String) {
        if (requestParams.isBlank()) return
        mRequestParams = requestParams
        isRecovered = false
        // When the presenter is not initialized yet, the params are only stored here and loadData
        // is not called.
        if (isPresenterInitialized()) {
            loadData()
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        recoverRequestParams()
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        recoverSyncParams()
    }

    override fun readLocalFilterInfo() {
        // When nothing is stored, the flag stays true, so a later call can still apply a filter
        // that was saved after this one.
        if (mIsNeedRecover && getPageFilter().isNotEmpty()) {
            onSyncRecoverParams(getPageFilter())
            mIsNeedRecover = false
        }
    }

    fun syncParams() {
        recoverSyncParams()
    }

    override fun createPageSyncRecover(): BaseSyncRecover {
        return TaobaoShopDetailSyncRecover()
    }

    fun quickSyncParams() {
        syncParams(mChooseResultParams.toMutableMap())
    }

    override fun syncParams(params: Map<String, Any?>) {
        super.syncParams(params)
        savePageFilter(params.toNotNullValueMap())
    }

    override fun recoverSyncParams() {
        super.recoverSyncParams()
        readLocalFilterInfo()
    }

    override fun onSyncRecoverParams(params: Map<String, Any?>) {
        // A missing or non-map CHOOSE_PARAMS gives an empty map. All checks on an empty key set
        // pass, so that case always counts as a match and the stored filter is used.
        var paramsToUse = params[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any?> ?: emptyMap()
        val match = compareMapContains(paramsToUse)
        if (match) {
            paramsToUse = getPageFilter()
        }
        Log.d("onSyncRecoverParams", paramsToUse.toString())
        mChooseResultParams.clear()
        // Order matters: clearing first, then applying the subclass defaults, then putAll means
        // stored values override any default that uses the same key.
        resetDefaultParams()
        mChooseResultParams.putAll(paramsToUse.toNotNullValueMap())
        if (match) {
            // On a match, the restored params are synced and stored again.
            quickSyncParams()
        }
        mFilterFragment.forceBatchUpdateFilterValue(paramsToUse.toNotNullValueMap())
        notifyDataChanged()
    }

    /**
     * Checks whether the given params match the locally saved filter; saves them when they don't.
     */
    private fun compareMapContains(params: Map<String, Any?>): Boolean {
        val pageFilter = getPageFilter()
        // Only keys present in params are checked, so extra stored keys are ignored: params {a=1}
        // with stored {a=1, b=2} gives true.
        val keysAll = params.keys.all {
            pageFilter[it] == params[it]
        }
        if (!keysAll) {
            val exceptParams = params.keys.filter { pageFilter[it] != params[it] }
            // When propertyList is the only differing key, properties are matched by name and
            // values instead of by list equality.
            if (exceptParams.size == 1 && exceptParams.first() == "propertyList") {
                val newParamList = params["propertyList"] as? ArrayList<*>
                val oldParamList = pageFilter["propertyList"] as? ArrayList<*>
                Log.d("compareMapContains1", newParamList.toString())
                Log.d("compareMapContains2", oldParamList.toString())
                val newParamContain = newParamList?.all {
                    oldParamList?.any { ele ->
                        (ele as? PropertyModel)?.name == (it as? PropertyModel)?.name && (ele as? PropertyModel)?.values == (it as? PropertyModel)?.values
                    } ?: true
                } ?: false
                // Example: new [(color, red)] and stored [(color, red)] pass both checks and
                // return true without saving. New [(color, red)] with stored [(color, red), (size,
                // L)] fails the size check, so the new params are saved.
                if (newParamContain && oldParamList?.size == newParamList?.size) {
                    return true
                } else {
                    savePageFilter(params)
                }
            } else {
                savePageFilter(params)
            }
        }
        // Returns false after saving whenever any key differs, except in the propertyList case
        // above.
        return keysAll
    }

    protected fun savePageFilter(params: Map<String, Any?>) {
        // The preference key ends with getSamePageId(), so pages that override it keep separate
        // stored filters.
        var filterInfo by SpUserInfoUtils("taobao_shop_detail_filter_info${getSamePageId()}", "")
        Log.d("savePageFilter", GsonUtil.mGson.toJson(params))
        filterInfo = GsonUtil.mGson.toJson(params)
    }

    open fun getSamePageId(): String = ""

    protected fun getPageFilter(): Map<String, Any?> {
        val filterInfo by SpUserInfoUtils("taobao_shop_detail_filter_info${getSamePageId()}", "")
        Log.d("getPageFilter", filterInfo)
        // Nothing stored yields an empty map, which readLocalFilterInfo treats as nothing to
        // recover.
        val localMap: Map<String, Any?> = if (filterInfo.isEmpty()) {
            emptyMap()
        } else {
            val newMap = GsonUtil.mGson.fromJson<Map<String, Any?>?>(
                filterInfo,
                object : TypeToken<Map<String, Any?>>() {}.type
            )
            val mutableMap = (newMap ?: emptyMap()).toMutableMap()
            if (mutableMap.keys.contains("propertyList")) {
                val propertyList = mutableMap["propertyList"]
                // Gson restores saved properties as LinkedTreeMap; convert them back to PropertyModel
                if (propertyList is ArrayList<*> && propertyList.firstOrNull() is LinkedTreeMap<*, *>) {
                    val properties = ArrayList<PropertyModel>()
                    for (item in propertyList) {
                        val property = item as? LinkedTreeMap<*, *> ?: continue
                        properties.add(PropertyModel(property["name"] as? String, property["values"] as? String))
                    }
                    mutableMap["propertyList"] = properties
                }
            }
            mutableMap
        }
        return localMap
    }

    /**
     * Hook that onSyncRecoverParams calls after clearing and before applying restored values. The
     * base version does nothing.
     */
    open fun resetDefaultParams() {

    }

    override fun createSyncPage(): SyncPage {
        return TaobaoShopDetailPageFactory.getTaobaoShopSyncPage(getSyncPageId())
    }
}
