/*
 * Bottom sheet for reviewing and editing collaborators' roles before they are returned to the
 * caller. setData(list) copies the incoming members into mList, and each later change (search
 * text, a department from setDepartment, a role from setUserStatus) rebuilds the shown rows by
 * filtering mList into MemberAuthManageAdapter. Row actions and the department picker go out
 * through the constructor callbacks, and commit hands back all of mList. setAdapter must run after
 * initView and before any data call, because mAdapter is lateinit and the root view is sized
 * there.
 */
package com.talravel.aidata.mvp.goodidea.inspiration.view.dialog

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogAddMemberAuthBinding
import com.talravel.aidata.mvp.goodidea.inspiration.model.CooperationMemberBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.adapter.MemberAuthManageAdapter
import com.talravel.aidata.utils.AppUtils

class AddMemberAuthDialog(
    activity: Activity,
    currentRole: String,
    selectResult: (ArrayList<CooperationMemberBean>) -> Unit,
    startSelect: (String) -> Unit,
    changeCurrentStatus: (String, String,Boolean) -> Unit
) : BaseBottomDialog<DialogAddMemberAuthBinding>(
    activity, R.layout.dialog_add_member_auth, DialogAddMemberAuthBinding::inflate
) {

    private val mActivity: Activity = activity
    /**
     * Department id the filter compares against; empty means any department, and the current value
     * is passed to startSelect when the department view is clicked.
     */
    private var mDepartmentType = ""
    private val mSelectResult = selectResult
    /**
     * Working copies of the members; setUserStatus writes roles here rather than into the caller's
     * beans, since setData(list) builds new instances.
     */
    private val mList = ArrayList<CooperationMemberBean>()
    private lateinit var mAdapter: MemberAuthManageAdapter
    private var mKeyWords=""
    private val mCurrentRole=currentRole
    private val mChangeCurrentStatus=changeCurrentStatus
    private var mRootView:View?=null
    private val mStartSelect=startSelect


    override fun initView(rootView: View) {
        mBinding.mTvBack.setOnClickListener { dismiss() }
        // Returns the whole working list, not only the rows that the current search and department
        // filter show.
        mBinding.mTvCommit.setOnClickListener {
            mSelectResult.invoke(mList)
            dismiss()
        }

        mRootView=rootView

        mBinding.mEtSearch.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit, including the setText("") in setData(list), refilters the list with the
            // new keyword.
            override fun afterTextChanged(s: Editable) {
                mKeyWords=s.toString()
                setData()
            }

        })


        val list=ArrayList<String>()
        list.add("审核者")
        list.add("采集者")
        list.add("查看者")

       mBinding.mViewDepartment.setOnClickListener {
           mStartSelect.invoke(mDepartmentType)
       }

    }


    /**
     * Maps the picker's label to the id the filter uses: "所有部门" becomes empty so every department
     * passes, "无部门" becomes "-1", and any other name keeps the id given. setAdapter must have run
     * first, because setData() uses mAdapter.
     */
    fun setDepartment(name:String,id:String){
        var id1=id
        if (name=="所有部门"){
            id1=""
        }else if (name=="无部门"){
            id1="-1";
        }
        mDepartmentType=id1
        mBinding?.mTvDepartment?.text=name
        setData()
    }


    // Filters members by keyword (nickname or phone) and, unless all departments are selected, by department
    private fun setData(){
        // contains("") is true, so an empty search keeps every member whose nickname or phone is
        // non-null, and a member with both null never shows. Example: keyword "13" with department
        // "-1" keeps only members whose nickname or phone contains "13" and whose departmentId is
        // "-1".
        val filter=mList.filter { (it.nickName?.contains(mKeyWords) == true||it.phone?.contains(mKeyWords) == true)&&(mDepartmentType== ""|| mDepartmentType == it.departmentId) }
        mAdapter.mHasAuthEdit=true
        mAdapter.mCurrentRole=mCurrentRole
        mAdapter.setNewData(filter)
    }


    fun setAdapter(){
        // Stretches the sheet to the screen height minus 62dp; nothing is resized if initView has
        // not stored a root view or it has no layout params yet.
        val layoutParams = mRootView?.layoutParams;
        if (layoutParams!=null){
            layoutParams.height=AppUtils.getScreenHeight() - AppUtils.dp2px(62.0f);
        }
        // Row actions are forwarded as user id, role and marker flag, falling back to an empty id,
        // role "0" and false when the item or a field is null; the flag is true only when isMarker
        // equals "1".
        mAdapter = MemberAuthManageAdapter(mActivity) {
         mChangeCurrentStatus.invoke(it?.userId ?:"",it?.role ?:"0",it?.isMarker=="1")
        }

        // Returning true consumes the long press so it goes no further.
        mAdapter.setOnItemLongClickListener { adapter, view, position ->
            true
        }
        mBinding.mRvList.layoutManager = LinearLayoutManager(mActivity)
        mBinding.mRvList.adapter = mAdapter

    }


    /**
     * Sets the role on every member with this id, then refilters so the rows show it; an unknown
     * id changes nothing.
     */
    fun setUserStatus(userId:String,status:String){
        mList.forEach {
            if (it.userId==userId){
                it.role=status
            }
        }
        setData()
    }


    fun setData(list:ArrayList<CooperationMemberBean>){
        mList.clear()
        list.forEach {
           mList.add(
               CooperationMemberBean(
                   it.avatar,
                   it.inspirationPermissions,
                   it.isMarker,
                   it.memberType,
                   it.parentRole,
                   it.phone,
                   it.createdAt,
                   it.role,
                   it.userId,
                   it.nickName,
                   it.userName,
                   it.departmentId,
                   it.departmentName,
                   it.roleInherit,
                   it.roleInheritOperateAccess
               )
           )
        }
        // Clearing the search box fires the text watcher, which refilters with an empty keyword
        // and so shows the new list.
        mBinding.mEtSearch.setText("")
    }
}
