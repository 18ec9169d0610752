/*
 * Adapts the brand detail list for enterType "monitor": in that mode it supplies the monitor
 * runway book-list sync page, its recover object and the "monitor_brand" module id, and otherwise
 * defers to the superclass. Filter selection, subscribe-type clicks and restored requests all end
 * in quickSyncParams, which copies the chosen filters, adds the subscribe type with its group
 * label and passes them to syncParams. Incoming sync data goes the other way through
 * onSyncRecoverParams into the presenter, the filter fragment and the parent fragment. Both load
 * hooks are empty, so data comes from lazyLoadData's first-page request.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.brand.MonitorBrandPageFactory
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.brand.recover.MonitorRunwayBookListSyncRecover
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureBrandDetailContract
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.FindPictureBrandDetailFragment
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.sync.model.SyncPage
import com.talravel.aidata.utils.sync.recover.BaseSyncRecover

class MonitorBrandBookListFragment : FindPictureBrandDetailFragment() {

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The empty view is switched off before the first-page request, and the ?. skips this when
        // the adapter is null. The presenter cast uses as, so it throws if the presenter is not
        // that contract's Presenter.
        mBrandTrendAdapter?.isUseEmpty(false)
        (mPresenter as FindPictureBrandDetailContract.Presenter<*>).getFirstPage()
    }
    override fun createSyncPage(): SyncPage? {
        if (enterType == "monitor") {
            return MonitorBrandPageFactory.getMonitorRunwayBookListPage(getSyncPageId())
        }
        return super.createSyncPage()
    }

    override fun createPageSyncRecover(): BaseSyncRecover? {
        if (enterType == "monitor") {
            return MonitorRunwayBookListSyncRecover()
        }
        return super.createPageSyncRecover()
    }

    override fun getSyncModuleId(): String {
        if (enterType == "monitor") {
            return "monitor_brand"
        }
        return ""
    }

    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        super.onRecoverRequestParams(recoverParams)
        quickSyncParams()
    }

    override fun quickSyncParams() {
        super.quickSyncParams()
        // toMutableMap makes a new map, so the added keys never reach mChooseResultParams itself.
        val params = mChooseResultParams.toMutableMap()
        // Subscribe type 2 gets the "团队监控" label, and every other value gets "我的监控".
        val name = when (mPresenter.mSubscribeType.toString()) {
            "2" -> "团队监控"
            else -> "我的监控"
        }

        params["zy_group_name"] = name
        params["subscribeType"] = mPresenter.mSubscribeType.toString()
        syncParams(params)
    }

    override fun onSyncRecoverParams(params: Map<String, Any?>) {
        super.onSyncRecoverParams(params)
        val subscribeType = params.getStringValue("subscribeType")
        val name = when (subscribeType) {
            "2" -> "团队监控"
            else -> "我的监控"
        }
        // Non-numeric text such as "x" falls back to type 1 with the "我的监控" label, while "2" gives
        // type 2 with "团队监控".
        mPresenter.mSubscribeType = subscribeType.toIntOrNull() ?: 1

        val chooseMap = params[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any> ?: mapOf()
        val recoverExtraParams = params["recover_extra_params"] as? Map<String, Any>
        // The presenter's extras are replaced as a whole only when the map carries them; otherwise
        // the previous entries stay.
        if (recoverExtraParams != null) {
            mPresenter.mOtherParams.clear()
            mPresenter.mOtherParams.putAll(recoverExtraParams)
        }

        mFilterFragment.forceBatchUpdateFilterValue(chooseMap)

        // Only these presenter types forward the restored state to the parent. ?: return stops
        // quietly when the parent is another class, and any other mType ends after the presenter
        // and filter updates.
        when (mPresenter.mType) {
            "品牌预售" -> {
                val parentFragment = this.parentFragment as? MonitorBrandFragment ?: return
                parentFragment.setMonitorType(name)
                parentFragment.setNewSubscribeType(mPresenter.mSubscribeType)
                parentFragment.onChooseTypeResult(chooseMap, false)

            }

            "大片", "秀场" -> {
                val parentFragment = this.parentFragment as? MonitorPublishFragment ?: return
                parentFragment.setMonitorType(name)
                parentFragment.setNewSubscribeType(mPresenter.mSubscribeType)
                parentFragment.onChooseTypeResult(chooseMap, false)
            }
        }
    }

    /**
     * Both load hooks are empty, so the getFirstPage call in lazyLoadData is what fetches data.
     */
    override fun loadFirstData() {
    }
    override fun loadData() {
    }

    override fun onFilterSelect() {
        super.onFilterSelect()
        quickSyncParams()
    }

    /**
     * Unlike onFilterSelect, this does not call the superclass before syncing.
     */
    override fun onSubscribeTypeChangedByClick() {
        quickSyncParams()
    }
}
