/*
 * Bottom sheet of member-management actions, where each button passes a fixed key such as "ban",
 * "setRole" or "remove" to the one mFunction callback. initView caches three row containers and
 * wires the clicks. initDialogView then toggles those rows by role status, so it must run after
 * initView, or its null-safe calls change nothing.
 */
package com.talravel.aidata.mvp.aidata.team.view.dialog

import android.content.Context
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.databinding.DialogManageMemberBinding

class ManageMemberDialog(context: Context, private val mFunction: ((String) -> Unit)) :
    BaseBottomDialog<DialogManageMemberBinding>(context, R.layout.dialog_manage_member, DialogManageMemberBinding::inflate) {

    private var mVActive: View? = null
    private var mVActiveMember: View? = null
    private var mVRemoveMember: View? = null

    override fun initView(rootView: View) {
        mVActive = mBinding.mLlActive
        mVActiveMember = mBinding.mLlActiveMember
        mVRemoveMember = mBinding.mLlRemoveMember
        mBinding.mTvBan.setOnClickListener {
            mFunction("ban")
            dismiss()
        }
        // Reads memberType through the SpUserInfoUtils delegate with an empty default. The value
        // is read once here, and the set-role button is hidden only when it equals "2".
        val spMemberType by SpUserInfoUtils("memberType", "")
        if (spMemberType != "2") {
            mBinding.mTvSetRole.visibility = View.VISIBLE
        } else {
            mBinding.mTvSetRole.visibility = View.GONE
        }
        mBinding.mTvSetRole.setOnClickListener {
            mFunction("setRole")
            // setRole and changeDepartment use hide() instead of dismiss(), so this dialog object
            // is kept and can be shown again. Every action runs the callback before closing.
            hide()
        }
        mBinding.mTvChangeDepartment.setOnClickListener {
            mFunction("changeDepartment")
            hide()
        }
        mBinding.mTvGiveAuth.setOnClickListener {
            mFunction("giveAuth")
            dismiss()
        }
        mBinding.mTvActiveMember.setOnClickListener {
            mFunction("active")
            dismiss()
        }
        mBinding.mTvRemoveMember.setOnClickListener {
            mFunction("remove")
            dismiss()
        }
        mBinding.mTvCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Status "1" shows only mVActive, and "2" shows only the remove row. Any other value,
     * including an empty string, shows both the activate and remove rows.
     */
    fun initDialogView(roleStatus: String) {
        if (roleStatus == "1") {
            mVActive?.visibility = View.VISIBLE
            mVActiveMember?.visibility = View.GONE
            mVRemoveMember?.visibility = View.GONE
        } else if (roleStatus == "2") {
            mVActive?.visibility = View.GONE
            mVActiveMember?.visibility = View.GONE
            mVRemoveMember?.visibility = View.VISIBLE
        } else {
            mVActive?.visibility = View.GONE
            mVActiveMember?.visibility = View.VISIBLE
            mVRemoveMember?.visibility = View.VISIBLE
        }
    }
}
