/*
 * Opens the inspiration manage dialog, building it only on the first click and keeping it in the
 * fragment's mInspirationManageDialog. The dialog's choice pushes either the batch-select fragment
 * or the edit fragment, and each receives the fragment's mId.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment

import android.view.View
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationDetailBean
import com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog.InspirationManageDialog
import com.talravel.aidata.utils.SpUserInfoUtils
import kotlin.reflect.KProperty

class ManageDialogClickListener(
    private val fragment: InspirationDetailFragment,
    private val bean: InspirationDetailBean?,
    private val userId: Int
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        if (fragment.mInspirationManageDialog == null) {
            fragment.mInspirationManageDialog = InspirationManageDialog(fragment.context!!) {
                // Choice 0 opens batch selection, and any other value opens editing.
                if (it == 0) {
                    //批量选择
                    val batchFragment = InspirationBatchFragment()
                    batchFragment.setId(fragment.mId)
                    fragment.start(batchFragment)
                } else {
                    //编辑灵感集
                    val editFragment = InspirationEditFragment()
                    editFragment.setId(fragment.mId)
                    fragment.start(editFragment)
                }
            }
            // The flag is true only when the creator's userId equals userId as a string and the
            // name differs from the fixed default name. It is computed once, so later bean values
            // are not reflected.
            fragment.mInspirationManageDialog?.initDialog(
                bean?.creator?.userId == userId.toString() && bean?.name != "默认灵感集"
            )
        }
        // Taken together, the conditions show the dialog unless it is already showing.
        if (fragment.mInspirationManageDialog?.isShowing == false
            || !(fragment.mInspirationManageDialog?.isShowing
                ?: false)
        ) {
            fragment.mInspirationManageDialog?.show()
        }
    }
}
