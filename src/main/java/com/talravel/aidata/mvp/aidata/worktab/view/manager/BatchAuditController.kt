/*
 * Tracks batch selection over a fixed picture list and keeps each item's isBatchOpSelected flag in
 * step with a private set. toggleSelection is the only method here that flips a flag on, and
 * selectAll clears everything before rebuilding through it. selectedItems reads the flags, while
 * the temp properties read the set.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.manager

import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.utils.ToastUtils

class BatchAuditController(val items: List<BasePictureBean>) {

    // 批量操作最多可选中的数量
    var maxSelectCount = 2000
        set(max) {
            field = max
        }

    /**
     * Holds the items flipped on through toggleSelection since the last reset.
     */
    private val mTempSelectItems = mutableSetOf<BasePictureBean>()

    val tempSelectedItems: List<BasePictureBean>
        get() = mTempSelectItems.toList()

    val selectedItems: List<BasePictureBean>
        get() = items.filter { it.isBatchOpSelected }

    val tempSelectedItemsCount: Int
        get() = mTempSelectItems.size

    /**
     * Also counts items that cannot be selected because they lack check authority.
     */
    val tempUnSelectedItemsCount: Int
        get() = items.size - mTempSelectItems.size

    //是否启用权限限制
    protected var mIsEnableAuthLimit = true

    fun setIsEnableAuthLimit(isEnable: Boolean) {
        mIsEnableAuthLimit = isEnable
    }

    fun selectAll() {
        resetAllSelectState()
        // 只统计成功选中的条目，直到达到上限
        var count = 0
        for (item in items) {
            if (count >= maxSelectCount) {
                break
            }
            // The reset cleared every flag, so each toggle here selects. Refused items are not
            // counted, so with 2500 authorised items and a limit of 2000, the first 2000 are
            // selected.
            if (toggleSelection(item)) {
                count++
            }
        }
    }

    fun unSelectAll() {
        resetAllSelectState()
        mTempSelectItems.clear()
    }

    fun toggleSelection(item: BasePictureBean): Boolean {
        if (!item.hasCheckAuth() && mIsEnableAuthLimit) {
            return false
        }
        // Deselecting is still allowed at the limit; only turning a new item on is refused.
        if (tempSelectedItemsCount >= maxSelectCount && !item.isBatchOpSelected) {
            ToastUtils.showToast("最多选中${maxSelectCount}个款式")
            return false
        }
        item.isBatchOpSelected = !item.isBatchOpSelected
        updateTempSelectItems(item)
        return true
    }

    fun isSelectAll(): Boolean {
        // Checks only the first maxSelectCount eligible items, the same ones selectAll picks. With
        // no eligible items it returns true.
        return items.filter { it.hasCheckAuth() || !mIsEnableAuthLimit }
            .take(maxSelectCount)
            .all { it.isBatchOpSelected }
    }

    fun resetAllSelectState() {
        clearTempSelectItems()
        items.forEach {
            it.isBatchOpSelected = false
        }
    }

    private fun updateTempSelectItems(item: BasePictureBean) {
        if (item.isBatchOpSelected) {
            mTempSelectItems.add(item)
        } else {
            mTempSelectItems.remove(item)
        }
    }

    fun clearTempSelectItems() {
        mTempSelectItems.clear()
    }
}
