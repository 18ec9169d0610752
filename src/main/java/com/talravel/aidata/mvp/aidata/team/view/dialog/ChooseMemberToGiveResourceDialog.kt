/*
 * Bottom sheet that lists team members, lets the user select at most one, and reports the chosen
 * id and name through the constructor callback on confirm. initView wires the buttons and caches
 * the list and title views, then initData stores the activity, sets the title and fills the list,
 * creating the adapter on first use. Selection lives in mSelectedId and mSelectedName and is
 * toggled by item clicks.
 */
package com.talravel.aidata.mvp.aidata.team.view.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogChooseMemberToGiveResourceBinding
import com.talravel.aidata.mvp.aidata.team.model.TeamManageMemberBean
import com.talravel.aidata.mvp.aidata.team.view.adapter.ChooseMemberToGiveResourceAdapter
import com.talravel.aidata.utils.AppUtils

class ChooseMemberToGiveResourceDialog(context: Context, function: (String, String) -> Unit) :
    BaseBottomDialog<DialogChooseMemberToGiveResourceBinding>(
        context,
        R.layout.dialog_choose_member_to_give_resource,
        DialogChooseMemberToGiveResourceBinding::inflate
    ) {
    private var mFunction: (String, String) -> Unit = function
    /**
     * Current selection; both fields are set or cleared together by the item click handler.
     */
    private var mSelectedId = ""
    private var mSelectedName = ""
    private var mActivity: Activity? = null
    private var mRv: RecyclerView? = null
    private var mTv: TextView? = null
    private var mAdapter: ChooseMemberToGiveResourceAdapter? = null
    override fun initView(rootView: View) {
        mBinding.mTvBack.setOnClickListener {
            dismiss()
        }
        mBinding.mTvSure.setOnClickListener {
            // Looks up the selected id in the adapter's current data; if no item matches, name is
            // null and the callback is skipped.
            val name = mAdapter?.data?.filter {
                it.id == mSelectedId
            }?.getOrNull(0)?.name
            // The callback fires only when the match's name still equals the remembered name, so a
            // selection that no longer fits the loaded list is not reported; the dialog closes
            // either way.
            if (name == mSelectedName) {
                mFunction.invoke(mSelectedId, mSelectedName)
            }
            dismiss()
        }
        // Content height is the screen height less 68dp.
        mBinding.mCl.layoutParams.height = AppUtils.getScreenHeight() - AppUtils.dp2px(68f)
        mRv = mBinding.mRvList
        // mRv and mTv are assigned only here, so initView must run before initData for the title
        // and list to appear.
        mTv = mBinding.mTvTitle
    }

    fun initData(activity: Activity, list: List<TeamManageMemberBean>?, title: String?) {
        mActivity = activity
        if (!title.isNullOrEmpty()) {
            mTv?.text = title
        }
        // initRv needs mActivity, so it must follow the assignment above.
        initRv()
        mAdapter?.setNewData(list)
    }

    private fun initRv() {
        // The adapter is built and attached once; later initData calls only swap its data, and the
        // selection is kept.
        if (mAdapter != null)
            return
        mAdapter = ChooseMemberToGiveResourceAdapter(mActivity!!)
        mAdapter?.setOnItemClickListener { _, _, position ->
            val data = mAdapter?.data
            val item = if (data != null) {
                mAdapter?.data!![position]
            } else {
                null
            }
            // Tapping the selected item again clears the selection; tapping another item replaces
            // it.
            if (mSelectedId == item?.id) {
                mSelectedId = ""
                mSelectedName = ""
            } else {
                mSelectedId = item?.id ?: ""
                mSelectedName = item?.name ?: ""
            }
            // The adapter receives the current id after every click, including a cleared one.
            mAdapter?.setId(mSelectedId)
        }
        mRv?.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        mRv?.adapter = mAdapter
    }


}
