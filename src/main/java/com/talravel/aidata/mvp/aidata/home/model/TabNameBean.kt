/*
 * Holds a tab's code, name, validity and visibility flags and derives the edit operations the tab
 * allows from those flags. refreshOps must run after the flags change, or the can-checks read a
 * stale list.
 */
package com.talravel.aidata.mvp.aidata.home.model

data class TabNameBean(
    var isValid: Int?,
    val tabCode: String,
    var tabName: String,
    var isVisible: Int? = 1,
) {

    // 仅本地使用的字段，不参与序列化
    @Transient
    var localInValid: Int? = 0

    @Transient
    var supportOps: MutableList<SupportOp> =
        mutableListOf()

    /**
     * Valid visible tabs can be deleted or moved, and valid hidden tabs can only be added. Any
     * isValid other than 1 gives no operations.
     */
    fun refreshOps() {
        supportOps = mutableListOf()
        if (isValid == 1) {
            if (isVisible == 1) {
                supportOps.add(SupportOp.DELETE)
                supportOps.add(SupportOp.MOVE)
            } else {
                supportOps.add(SupportOp.ADD)
            }
        }
    }

    fun canDrag(): Boolean {
        return supportOps.contains(SupportOp.MOVE)
    }

    fun canAdd(): Boolean {
        return supportOps.contains(SupportOp.ADD) && isValid == 1
    }

    fun canDelete(): Boolean {
        return supportOps.contains(SupportOp.DELETE) && isValid == 1
    }

    fun hasCustomOp(): Boolean {
        return supportOps.isNotEmpty() && isValid == 1
    }

    /**
     * For example, false on a valid tab sets isVisible to 0 and leaves only ADD.
     */
    fun refreshOnlineStatus(isOnline: Boolean) {
        this.isVisible = if (isOnline) {
            1
        } else {
            0
        }
        refreshOps()
    }
}
