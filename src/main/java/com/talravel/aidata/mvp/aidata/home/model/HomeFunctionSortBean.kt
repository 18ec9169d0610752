/*
 * Describes a home function entry whose allowed operations follow isShow: shown entries may be
 * deleted or moved, and hidden ones only added. Changing isShow directly leaves supportOps stale
 * until refreshOps runs.
 */
package com.talravel.aidata.mvp.aidata.home.model

/**
 * 首页功能布局
 * @param functionId     功能模块标识
 * @param imageId        图标
 * @param name           名称
 * @param isShow         当前状态 是展示还是隐藏
 */
class HomeFunctionSortBean(
    var functionId: String,
    var imageId: Int,
    var name: String,
    var isShow: Boolean
) {
    var supportOps: MutableList<SupportOp> = ArrayList()

    init {
        refreshOps()
    }

    fun refreshOps() {
        // A fresh list prevents duplicates on repeated refreshes; for example, isShow true yields
        // [DELETE, MOVE].
        supportOps = ArrayList()
        if (isShow) {
            supportOps.add(SupportOp.DELETE)
            supportOps.add(SupportOp.MOVE)

        } else {
            supportOps.add(SupportOp.ADD)
        }
    }

    //是否可以拖拽移动
    fun canDrag(): Boolean {
        return supportOps.contains(SupportOp.MOVE)
    }

    // 可以添加到我的
    fun canAdd(): Boolean {
        return supportOps.contains(SupportOp.ADD)
    }

    // 可以从我的删除
    fun canDelete(): Boolean {
        return supportOps.contains(SupportOp.DELETE)
    }

    fun hasCustomOp(): Boolean {
        // True when any op exists, and refreshOps always adds at least one.
        return supportOps.any { true }
    }

    fun refreshOnlineStatus(isOnline: Boolean) {
        this.isShow = isOnline
        refreshOps()
    }
}
