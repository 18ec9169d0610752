package com.talravel.aidata.mvp.zhikuan.inspiration.view.activity

import com.talravel.aidata.mvp.aidata.worktab.model.InspirationTreeNodeBean

/**
 * "移动至": the inspiration picked in the dialog (targetId) becomes this one's new parent.
 */
internal class MoveDialogSelectCallback(private val activity: InspirationDetailActivity) :
    (InspirationTreeNodeBean?, String, Int) -> Unit {
    override fun invoke(node: InspirationTreeNodeBean?, targetId: String, mode: Int) {
        val parentId = activity.mInspirationBean?.parentId?.takeIf { it > 0 }?.toString()
        activity.mPresenter.moveChildInspiration(parentId, targetId)
    }
}
