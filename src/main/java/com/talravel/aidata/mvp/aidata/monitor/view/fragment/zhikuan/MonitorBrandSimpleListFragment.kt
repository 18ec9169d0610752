/*
 * Adapts the brand simple-list screen for enterType "monitor". In that mode it picks the sync page
 * by the presenter's mType and uses the monitor runway simple-list recover object and the
 * "monitor_brand" module id; otherwise it defers to the superclass. Filter selection,
 * subscribe-type clicks and restored requests all end in quickSyncParams, which copies the chosen
 * filters, adds the subscribe type with its group label and passes them to syncParams.
 * onSyncRecoverParams goes the other way: it rebuilds presenter state and filters from the
 * incoming map, then hands the type and filters to whichever parent fragment matches mType. Both
 * load hooks are empty.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.home.view.support.IFilterChangedObserver
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.brand.MonitorBrandPageFactory
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.brand.recover.MonitorRunwaySimpleListSyncRecover
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.FindPictureBrandSimpleListFragment
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.sync.model.SyncPage
import com.talravel.aidata.utils.sync.recover.BaseSyncRecover

class MonitorBrandSimpleListFragment : FindPictureBrandSimpleListFragment() {

    override fun initWidget() {
        super.initWidget()
        // The empty view is enabled only after the superclass has built the widgets.
        setEmptyView(true)
    }

    override fun lazyLoadData() {
        // A pending industry sync is applied once. The presenter gender, the gender filter item
        // and the parent's selected-filter count are updated and the flag is cleared, all before
        // super.lazyLoadData() runs, so the new gender is already in place when it does.
        if (shouldProcessIndustrySync) {
            mPresenter.mGender = mNewCategoryName
            mFilterFragment.updateFilterItemValue(
                "ZhiKuan_item_gender",
                mapOf("gender" to mNewCategoryName)
            )
            (parentFragment as? IFilterChangedObserver)?.onUpdateSelectFilterNum(
                getFilterSelectCount()
            )
            shouldProcessIndustrySync = false
        }
        super.lazyLoadData()

    }

    override fun createSyncPage(): SyncPage? {
        if (enterType == "monitor") {
            // Both runway types share one page. Any type not named here, such as "SSENSE" or
            // "MUSINSA", gets the getMonitorFaFaQi page.
            return when (mPresenter.mType) {
                "得物" ->
                    MonitorBrandPageFactory.getMonitorDewuPage(getSyncPageId())

                "大片" ->
                    MonitorBrandPageFactory.getMonitorFashionShoots(getSyncPageId())

                "品牌预售" ->
                    MonitorBrandPageFactory.getMonitorRunwaySimpleListPage(getSyncPageId())

                "秀场" ->
                    MonitorBrandPageFactory.getMonitorRunwaySimpleListPage(getSyncPageId())

                else ->
                    MonitorBrandPageFactory.getMonitorFaFaQi(getSyncPageId())
            }

        }
        return super.createSyncPage()
    }

    override fun createPageSyncRecover(): BaseSyncRecover? {
        if (enterType == "monitor") {
            return MonitorRunwaySimpleListSyncRecover()
        }
        return super.createPageSyncRecover()
    }

    override fun getSyncModuleId(): String {
        if (enterType == "monitor") {
            return "monitor_brand"
        }
        return ""
    }

    override fun quickSyncParams() {
        super.quickSyncParams()
        // The copy keeps the added keys out of mChooseResultParams. Subscribe type 2 is labelled
        // "团队监控", and every other value is labelled "我的监控".
        val params = mChooseResultParams.toMutableMap()
        val name = when (mPresenter.mSubscribeType.toString()) {
            "2" -> "团队监控"
            else -> "我的监控"
        }

        params["zy_group_name"] = name
        params["subscribeType"] = mPresenter.mSubscribeType.toString()
        syncParams(params)
    }

    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        super.onRecoverRequestParams(recoverParams)
        quickSyncParams()
    }

    /**
     * Restores without calling the superclass. A non-numeric subscribeType such as "x" becomes
     * type 1 with the "我的监控" label.
     */
    override fun onSyncRecoverParams(recoverParams: Map<String, Any?>) {
        val subscribeType = recoverParams.getStringValue("subscribeType")
        val name = when (subscribeType) {
            "2" -> "团队监控"
            else -> "我的监控"
        }
        mPresenter.mSubscribeType = subscribeType.toIntOrNull() ?: 1

        // A missing or non-map choose entry becomes an empty map, which is still passed to the
        // filter fragment and the parent.
        val chooseMap = recoverParams[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any> ?: mapOf()
        mFilterFragment.forceBatchUpdateFilterValue(chooseMap)
        val recoverExtraParams = recoverParams["recover_extra_params"] as? Map<String, Any>
        // The presenter's extras are replaced only when the map carries them; otherwise the
        // previous entries remain.
        if (recoverExtraParams != null) {
            mPresenter.mOtherParams.clear()
            mPresenter.mOtherParams.putAll(recoverExtraParams)
        }


        // The expected parent class depends on mType. ?: return ends quietly on a mismatch, and
        // unlisted types stop after the presenter and filter updates.
        when (mPresenter.mType) {
            "品牌预售" -> {
                val parentFragment = this.parentFragment as? MonitorBrandFragment ?: return
                parentFragment.setMonitorType(name)
                parentFragment.setNewSubscribeType(mPresenter.mSubscribeType)
                parentFragment.onChooseTypeResult(chooseMap, false)

            }

            "大片",
            "秀场" -> {
                val parentFragment = this.parentFragment as? MonitorPublishFragment ?: return
                parentFragment.setMonitorType(name)
                parentFragment.setNewSubscribeType(mPresenter.mSubscribeType)
                parentFragment.onChooseTypeResult(chooseMap, false)
            }

            "发发奇",
            "N-A-P",
            "SHOPBOP",
            "SSENSE",
            "得物",
            "MUSINSA" -> {
                val parentFragment = this.parentFragment as? MonitorDewuFragment ?: return
                parentFragment.setMonitorType(name)
                parentFragment.setNewSubscribeType(mPresenter.mSubscribeType)
                parentFragment.onChooseTypeResult(chooseMap, false)
            }
        }
    }

    /**
     * Both load hooks do nothing in this fragment, so calls to them fetch no data here.
     */
    override fun loadData() {

    }

    override fun loadFirstData() {

    }

    override fun onFilterSelect() {
        super.onFilterSelect()
        quickSyncParams()
    }

    /**
     * Calls the superclass first, then sends the new subscribe type and label out through
     * quickSyncParams.
     */
    override fun onSubscribeTypeChangedByClick() {
        super.onSubscribeTypeChangedByClick()
        quickSyncParams()
    }
}
