package com.talravel.aidata.mvp.aidata.shop.presenter

import com.talravel.aidata.App
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.frame.base.BaseListResponse
import com.talravel.aidata.common.utils.RxManager
import com.talravel.aidata.mvp.aidata.shop.model.FabricFilterBean
import com.talravel.aidata.mvp.aidata.shop.view.manager.area.two_level.SelectorItem
import com.talravel.aidata.mvp.aidata.shop.view.manager.area.two_level.strategy.SelectorItemIdGenerator
import com.talravel.aidata.mvp.aidata.shop.view.manager.area.two_level.strategy.isUnLimitId
import com.talravel.aidata.utils.rxSchedulerHelper
import com.talravel.aidata.widget.EmptyView

/**
 * The fabric selection dictionary (品类, 季节, 图案, 用途, 工艺, 功能性, 成分 ...), loaded once and kept
 * in memory. Each dictionary row belongs to the label named by its columnComment; a row whose
 * parentId names another row of the same label is that row's child.
 */
object FabricFilterDataSource {

    private val mRetrofitHelper = App.instance.mApiComponent.getRetrofitHelper()
    private val mRxManager = RxManager()
    private val mHostView = EmptyView()
    private var isRequesting = false
    private val mDictList = mutableListOf<FabricFilterBean>()

    /**
     * Requests the dictionary unless it is loaded or a request is running. A failed load leaves
     * it empty, so the next call tries again.
     */
    fun loadConfig() {
        if (isRequesting || mDictList.isNotEmpty()) {
            return
        }
        isRequesting = true
        mRetrofitHelper.getFabricShopFilterList()
            .compose(rxSchedulerHelper())
            .subscribeWith(object : BaseSubscriber<BaseListResponse<FabricFilterBean>>(mHostView) {
                override fun onSuccess(mData: BaseListResponse<FabricFilterBean>) {
                    mDictList.clear()
                    mDictList.addAll(mData.result ?: emptyList())
                    isRequesting = false
                }

                override fun onError(e: Throwable) {
                    isRequesting = false
                }
            })
            .let { mRxManager.add(it) }
    }

    /**
     * The label's first-level items, sorted. With withChildren each item carries its sorted
     * children, led by a “不限” child; without, children are left null.
     */
    fun getFilterDataByLabelName(labelName: String, withChildren: Boolean = false): List<SelectorItem> {
        val rows = labelRows(labelName)
        val ids = rows.mapNotNull { it.id }.toSet()
        return rows.filter { it.parentId.isNullOrBlank() || !ids.contains(it.parentId) }
            .sortedBy { it.sort ?: 0 }
            .map { first ->
                val itemId = first.itemId()
                val children = if (withChildren) {
                    rows.filter { it.parentId != null && it.parentId == first.id }
                        .sortedBy { it.sort ?: 0 }
                        .map { SelectorItem(it.itemId(), it.columnValue) }
                        .takeIf { it.isNotEmpty() }
                        ?.let { listOf(SelectorItem(SelectorItemIdGenerator.generateUnLimitId(itemId), "不限")) + it }
                } else {
                    null
                }
                SelectorItem(itemId, first.columnValue, children)
            }
    }

    /**
     * The display name of the label's item with this id, or "" when there is none.
     */
    fun getNameById(labelName: String, id: String?): String {
        if (id.isNullOrBlank()) return ""
        return labelRows(labelName).firstOrNull { it.itemId() == id }?.columnValue ?: ""
    }

    /**
     * Selected ids as the server takes them: “不限” ids and ids not in the label are dropped.
     */
    fun transIdList(labelName: String, ids: List<String>): List<String> {
        val labelIds = labelRows(labelName).map { it.itemId() }.toSet()
        return ids.filter { !it.isUnLimitId() && labelIds.contains(it) }.distinct()
    }

    private fun labelRows(labelName: String): List<FabricFilterBean> {
        return mDictList.filter { it.columnComment == labelName }
    }

    private fun FabricFilterBean.itemId(): String = columnKey ?: id ?: ""
}
