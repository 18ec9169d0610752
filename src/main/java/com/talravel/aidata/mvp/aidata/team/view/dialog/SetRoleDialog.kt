/*
 * Shows a bottom dialog that lists role or department names, marks the current one, and reports a
 * different pick by its index through `function`. `initView` sets up the list, the item tap
 * handler and the back button. `setRvData` and `initTips` fill in the rows and the title
 * afterwards. They depend on `initView` having already set `mAdapter`, `mRv` and `mTvTitle`;
 * otherwise their `?.` calls do nothing.
 */
package com.talravel.aidata.mvp.aidata.team.view.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogSetMemberRoleBinding
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.utils.AppUtils

import java.util.ArrayList

class SetRoleDialog(
    context: Context,
    backFunction: () -> Unit,
    function: (Int) -> Unit
) : BaseBottomDialog<DialogSetMemberRoleBinding>(
    context,
    R.layout.dialog_set_member_role,
    DialogSetMemberRoleBinding::inflate
) {
    private var mAdapter: BaseRankAdapter? = null
    private var mTvTitle:TextView? = null
    private var mRv:RecyclerView? = null
    private val mFunction = function
    private val mBackFunction = backFunction

    override fun initView(rootView: View) {
        // The list height is capped at the screen height minus 112 dp (converted to pixels).
        mBinding.mRvList.setMaxHeight(AppUtils.getScreenHeight() - AppUtils.dp2px(112f))
        mBinding.mRvList.layoutManager = LinearLayoutManager(AppUtils.getAppContext(), RecyclerView.VERTICAL, false)
        mAdapter = BaseRankAdapter()
        // Every tap closes the dialog, but the callback fires only for a new index. For example,
        // with rows 0..2 and row 1 selected, tapping row 1 just closes the dialog, while tapping
        // row 2 calls `mFunction(2)`.
        mAdapter?.setOnItemClickListener { _, _, position ->
            dismiss()
            // Selecting the already selected role does nothing
            if (mAdapter?.mSelectedPosition == position){
                return@setOnItemClickListener
            }else{
                mFunction.invoke(position)
            }
        }
        mRv = mBinding.mRvList
        // The back callback runs before the dialog is dismissed.
        mBinding.mTvBack.setOnClickListener {
            mBackFunction.invoke()
            dismiss()
        }
        mBinding.mRvList.adapter = mAdapter
        mTvTitle = mBinding.mTvSetRoleTitle
    }

    fun setRvData(list:ArrayList<String>,selectedTitle:String){
        // `indexOf` returns -1 when `selectedTitle` is not in the list, so no row is marked as
        // selected.
        mAdapter?.mSelectedPosition = list.indexOf(selectedTitle)
        mAdapter?.setNewData(list)
        // Scrolling happens only when the selected index is above 0. Row 0 is already at the top,
        // and -1 (title not found) is skipped.
        if (list.isNotEmpty() && list.indexOf(selectedTitle) >0 && list.indexOf(selectedTitle)<list.size){
            mRv?.scrollToPosition(list.indexOf(selectedTitle))
        }
    }

    fun initTips(memberName: String, type: String) {
        // Any other `type` leaves the title unchanged. Each branch inserts `memberName` into its
        // own string resource.
        when(type){
            "setRole" -> {
               mTvTitle?.text = String.format(AppUtils.getResource().getString(R.string.tips_set_member_role_title), memberName)
            }
            "setDepartment" -> {
                mTvTitle?.text = String.format(AppUtils.getResource().getString(R.string.tips_set_member_department_title), memberName)
            }
        }

    }
}
