/*
 * Lets the user pick team members to share with in a bottom dialog, then hands the chosen ids to
 * mOnEditFinish. The caller passes the preselected ids and an activity through initMemberIdList,
 * which seeds mIdList, builds the adapter and asks the presenter for members. The presenter exists
 * only after show has run, so the search is skipped if initMemberIdList comes first. Results
 * arrive in onSearchTeamMemberSuc, which drops the current user, force-selects members whose
 * memberType is "1" and fills the list. Item taps toggle ids in mIdList, which is also handed to
 * the adapter and drives the count label and the confirm button.
 */
package com.talravel.aidata.mvp.aidata.group.view.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.databinding.DialogEditGroupSelectMemberBinding
import com.talravel.aidata.mvp.aidata.group.impl.SelectShareMemberContract
import com.talravel.aidata.mvp.aidata.group.presenter.SelectShareMemberPresenter
import com.talravel.aidata.mvp.aidata.group.view.adapter.SelectShareMemberAdapter
import com.talravel.aidata.mvp.aidata.team.model.TeamManageMemberBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

class SelectShareMemberDialog(context: Context, private var mOnEditFinish: (List<String>) -> Unit) : BaseBottomDialog<DialogEditGroupSelectMemberBinding>(context, R.layout.dialog_edit_group_select_member, DialogEditGroupSelectMemberBinding::inflate), SelectShareMemberContract.View {

    /**
     * Created and attached in show, detached in dismiss.
     */
    private var mPresenter: SelectShareMemberPresenter? = null
    private var mActivity: Activity? = null
    /**
     * Selected member ids, including ids of memberType "1" members added on load, though those are
     * never returned on confirm.
     */
    private var mIdList = ArrayList<String>()
    private var mAdapter: SelectShareMemberAdapter?=null
    private var mMemberList = ArrayList<TeamManageMemberBean>()
    private var mViewLoading:View?=null

    override fun initView(rootView: View) {
        mBinding.mTvBack.setOnClickListener { dismiss() }
        // Walks the adapter rows in order and keeps each non-empty, selected id whose memberType
        // is not "1"; for example, mIdList [a, b] with rows a (type "1"), b and c yields [b].
        mBinding.mTvConfirm.setOnClickListener {
            val tempList = ArrayList<String>()
            mAdapter?.data?.forEach {
                val id = it.id
                if (!id.isNullOrEmpty()&&it.memberType!="1" ) {
                    if (mIdList.contains(id)) {
                        tempList.add(id)
                    }
                }
            }
            mOnEditFinish(tempList)
            dismiss()
        }
        mViewLoading=rootView.findViewById(R.id.viewLoading)
    }

    override fun refreshViewProperty(rootView: View) {
        super.refreshViewProperty(rootView)
        // The list area is the screen height minus 68dp.
        mBinding.mCl.layoutParams?.height = AppUtils.getScreenHeight() - AppUtils.dp2px(68f)
        mAdapter?.notifyDataSetChanged()
    }

    private fun initAdapter() {
        // Needs mActivity, so it only works after initMemberIdList has stored the activity.
        mAdapter = SelectShareMemberAdapter(mActivity!!)
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = mAdapter?.data?.get(position)
            val selectId = bean?.id
            // Members of type "1" ignore taps, so their selection stays as loaded.
            if (bean?.memberType != "1") {
                if (!selectId.isNullOrEmpty()) {
                    if (mIdList.contains(selectId)) {
                        mIdList.remove(selectId)
                    } else {
                        mIdList.add(selectId)
                    }
                    // Confirm is enabled whenever any id is selected, counting type "1" ids too.
                    if (mIdList.size > 0) {
                        mBinding.mTvConfirm.isEnabled=true
                        mBinding.mTvConfirm.setTextColor(AppUtils.getResource().getColor(R.color.blue_2f54eb))
                    } else {
                        mBinding.mTvConfirm.isEnabled=false
                        mBinding.mTvConfirm.setTextColor(AppUtils.getResource().getColor(R.color.blue_2f_40))
                    }
                    mBinding.mTvSelectNumber.text= String.format(AppUtils.getResource().getString(R.string.select_member_num),"${mIdList.size}")
                    // Hands the updated mIdList to the adapter after each toggle.
                    mAdapter?.setIdList(mIdList)
                }
            }
        }
        mBinding.mRvMemberList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding.mRvMemberList.adapter = mAdapter
        setEmptyView()
    }

    fun initMemberIdList(idList: ArrayList<String>, activity: Activity) {
        mActivity = activity
        // Replaces rather than merges any previous selection.
        mIdList.clear()
        mIdList.addAll(idList)
        if (mIdList.size > 0) {
            mBinding.mTvConfirm.isEnabled=true
            mBinding.mTvConfirm.setTextColor(AppUtils.getResource().getColor(R.color.blue_2f54eb))
        } else {
            mBinding.mTvConfirm.isEnabled=false
            mBinding.mTvConfirm.setTextColor(AppUtils.getResource().getColor(R.color.blue_2f_40))
        }
        mBinding.mTvSelectNumber.text= String.format(AppUtils.getResource().getString(R.string.select_member_num),"${mIdList.size}")
        initAdapter()
        // Does nothing unless show has already created the presenter.
        mPresenter?.searchTeamMember()
    }

    private fun setEmptyView() {
        val view = layoutInflater.inflate(R.layout.layout_base_empty, null, false);
        // Hides the empty-view title and shows only the recommend_empty_tips text.
        view.findViewById<TextView>(R.id.mTvEmptyView).visibility = View.GONE
        view.findViewById<TextView>(R.id.mTvEmptyTips).text = AppUtils.getString(R.string.recommend_empty_tips)
        mAdapter?.setEmptyView(view)
        mAdapter?.isUseEmpty(true)
    }

    override fun complete() {
    }

    override fun onSearchTeamMemberError(errorDesc: String?) {
        errorDesc?.let { ToastUtils.showToast(it) }
    }

    override fun onSearchTeamMemberSuc(result: ArrayList<TeamManageMemberBean>?) {
        mMemberList.clear()
        // Reads the stored userId with default 0 and compares it as a string, so a member with id
        // "123" is dropped when userId is 123.
        val userId by SpUserInfoUtils("userId",0)
        // The current user is left out of the selectable members
        val duplicateList = result?.filter {
            it.id!=userId.toString()
        }
        duplicateList?.forEach {
            // Type "1" members are auto-selected without duplicates, and because taps cannot
            // change them they stay in mIdList.
            if (it.memberType == "1") {
                val id = it.id
                if (id!=null&&!mIdList.contains(id)){
                    mIdList.add(id)
                }
            }
        }
        if (duplicateList != null) {
            mMemberList.addAll(duplicateList)
        }
        mAdapter?.setIdList(mIdList)
        mAdapter?.setNewData(mMemberList)
        // The label fills select_member_num with the count as a string, so three selected ids pass
        // "3".
        mBinding.mTvSelectNumber.text= String.format(AppUtils.getResource().getString(R.string.select_member_num),"${mIdList.size}")
        if (mIdList.size > 0) {
            mBinding.mTvConfirm.isEnabled=true
            mBinding.mTvConfirm.setTextColor(AppUtils.getResource().getColor(R.color.blue_2f54eb))
        } else {
            mBinding.mTvConfirm.isEnabled=false
            mBinding.mTvConfirm.setTextColor(AppUtils.getResource().getColor(R.color.blue_2f_40))
        }
    }

    override fun showError(msg: String?) {
        msg?.let { ToastUtils.showToast(it) }
    }

    override fun showInvalidAccount(type: Int) {
        // Dismisses first, then lets the hosting activity, if it is a BaseInjectActivity, show its
        // invalid-account dialog.
        dismiss()
        (mActivity as? BaseInjectActivity<*>)?.dialogShowInvalidAccount(type)
    }

    override fun showLoading() {
        mViewLoading?.visibility=View.VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility=View.GONE
    }

    override fun show() {
        super.show()
        // The presenter is created once; later shows reuse the same instance without attaching
        // again.
        if (mPresenter == null) {
            mPresenter = SelectShareMemberPresenter()
            mPresenter?.attachView(this)
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Detaches after super.dismiss, which also runs on confirm, on back and on an invalid
        // account.
        mPresenter?.detachView()
    }
}
