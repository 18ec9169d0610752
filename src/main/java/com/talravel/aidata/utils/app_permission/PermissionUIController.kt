/*
 * Inflates the permission tip layout into the given FrameLayout and lists the requested
 * permissions in a RecyclerView through AuthTipsAdapter. showTip fills and reveals the list, and
 * hideTip hides it again.
 */
package com.talravel.aidata.utils.app_permission

import android.Manifest
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.AuthTipsAdapter
import com.talravel.aidata.widget.changeVisibleState

class PermissionUIController(rootContainer: FrameLayout) {
    private val mAuthTipsAdapter = AuthTipsAdapter()
    /**
     * The whole inflated layout is added to the container once, at construction. The field keeps
     * only the RecyclerView inside it, which showTip and hideTip toggle.
     */
    private val mRvPermissionTip: RecyclerView = LayoutInflater.from(rootContainer.context).inflate(
        R.layout.layout_permission_tip,
        rootContainer,
        false
    ).let {
        it.findViewById<RecyclerView>(R.id.mRvPermissionTips).also { rv ->
            initRvAuthTip(rv)
        }.apply {
            rootContainer.addView(it)
        }
    }

    private fun initRvAuthTip(rvPermissionTips: RecyclerView) {
        rvPermissionTips.layoutManager = LinearLayoutManager(rvPermissionTips.context).apply {
        }
        rvPermissionTips.adapter = mAuthTipsAdapter
    }

    /**
     * For example, [WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, CAMERA] yields tips for write
     * and camera only, while READ_EXTERNAL_STORAGE requested alone keeps its tip.
     */
    fun showTip(permissions: List<String>) {
        // When both storage permissions are requested, only the write permission tip is shown
        val lists = permissions.toMutableList().filter { data ->
            !(permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    && permissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE)
                    && data == Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        mRvPermissionTip.changeVisibleState(true)
        mAuthTipsAdapter.setNewData(lists.toMutableList())
    }

    fun hideTip() {
        mRvPermissionTip.changeVisibleState(false)
    }
}
