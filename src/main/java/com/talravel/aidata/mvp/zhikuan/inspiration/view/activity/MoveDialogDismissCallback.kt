package com.talravel.aidata.mvp.zhikuan.inspiration.view.activity

import android.content.Intent
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.InspirationEditActivity

/**
 * "移动至" dialog's 新建: the dialog closes and a new inspiration is created (under parentId when
 * one is given).
 */
internal class MoveDialogDismissCallback(private val activity: InspirationDetailActivity) : (String, String) -> Unit {
    override fun invoke(parentId: String, parentName: String) {
        val intent = Intent(activity, InspirationEditActivity::class.java)
        if (parentId.isNotEmpty()) {
            intent.putExtra("parentId", parentId)
            intent.putExtra("parentName", parentName)
        } else {
            intent.putExtra("isHideParent", true)
        }
        activity.startActivity(intent)
    }
}
