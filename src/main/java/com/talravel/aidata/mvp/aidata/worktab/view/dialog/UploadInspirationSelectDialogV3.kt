/*
 * Adds a setter to the V2 picker that fills the inherited mDisabledIds with the ids of the
 * collections the pictures are already in.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.dialog

import android.app.Activity
import com.talravel.aidata.mvp.aidata.worktab.model.InspirationTreeNodeBean

/**
 * 批量移动、移动灵感集时选择目标灵感集：在 V2 的基础上，图片当前所在的灵感集不可作为目标
 */
class UploadInspirationSelectDialogV3(
    activity: Activity,
    confirmMethod: (InspirationTreeNodeBean?, String, Int) -> Unit,
    createMethod: (String, String) -> Unit,
    isSelectAnyInspiration: Boolean = false
) : UploadInspirationSelectDialogV2(activity, confirmMethod, createMethod, isSelectAnyInspiration) {

    /**
     * 图片当前所在的灵感集，不能移动到这些灵感集
     */
    fun setSelectedInspirationId(ids: List<String>) {
        // Clearing first makes each call replace the earlier set rather than add to it; empty
        // strings are dropped, so ["a", ""] keeps only "a".
        mDisabledIds.clear()
        mDisabledIds.addAll(ids.filter { it.isNotEmpty() })
    }
}
