/*
 * A bottom sheet for choosing team members by id, in single or multi mode, that passes the chosen
 * id list to onSelect when the commit button is tapped. setData loads the selected ids and the
 * member list, and in single mode puts an id-less "不限" entry first. show builds the adapter on its
 * first call only, then pushes the title, selection and data each time. Item taps edit mSelectList
 * in place, and the sheet height follows the member count through refreshViewProperty.
 */
package com.talravel.aidata.mvp.goodidea.inspiration.view.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.databinding.DialogTeamMemberPropertyChooseBinding
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.adapter.TeamMemberPropertyAdapter
import com.talravel.aidata.utils.AppUtils

class TeamMemberListChooseDialog(
        activity: Activity, multi: Boolean, title: String, onSelect: (selectList: java.util.ArrayList<String>) -> Unit) : BaseBottomDialog<DialogTeamMemberPropertyChooseBinding>(activity, R.layout.dialog_team_member_property_choose, DialogTeamMemberPropertyChooseBinding::inflate) {
    private var mAdapter: TeamMemberPropertyAdapter? = null
    private var mCl: ConstraintLayout? = null
    private lateinit var mActivity: Activity
    private var mMulti = false
    private var mIcon: IconFontTextView? = null
    private var mTitleView: TextView? = null
    private lateinit var mSelectList: ArrayList<String>
    private lateinit var mDataList: ArrayList<MemberInfoBean>
    private lateinit var mOnSelect: (selectList: java.util.ArrayList<String>) -> Unit
    /**
     * Must be assigned through setOnDismissListener before any dismiss, since dismiss calls it
     * unconditionally and an unassigned lateinit throws.
     */
    private lateinit var mOnDismissListener: () -> Unit
    private lateinit var mTitle: String

    fun setOnDismissListener(onDismissListener: () -> Unit) {
        this.mOnDismissListener = onDismissListener
    }

    fun getOnDismissListener(): () -> Unit = mOnDismissListener


    init {
        mActivity = activity
        mMulti = multi
        mOnSelect = onSelect
        mSelectList = ArrayList()
        mDataList = ArrayList()
        mTitle = title
    }

    override fun initView(rootView: View) {
        mBinding.mTvCommit.setOnClickListener {
            // Hands over the dialog's own list rather than a copy, so a later setData or tap
            // changes what the caller holds.
            mOnSelect(mSelectList)
            dismiss()
        }
        // Replaces the list built in init, so a setData call made before initView runs loses its
        // members.
        mDataList = ArrayList()

        mTitleView = mBinding.mTvTitle
        mIcon = mBinding.mTvClose
        mCl = mBinding.mCl

        mBinding.mTvClose.setOnClickListener { dismiss() }
    }

    override fun show() {
        super.show()
        // The click listener is attached only once because the adapter is kept across repeated
        // shows.
        if (mAdapter == null) {
            mBinding.mRvList.layoutManager = LinearLayoutManager(mActivity)
            mAdapter = TeamMemberPropertyAdapter(isMulti = mMulti)
            mBinding.mRvList.adapter = mAdapter
            mAdapter!!.setOnItemClickListener { _, view, position ->
                val bean = mAdapter!!.data[position]
                // The "不限" entry has no id, so choosing it clears every selection.
                if (bean.id.isNullOrEmpty()) {
                    mSelectList.clear()
                } else {
                    // In single mode, tapping the already chosen member leaves it selected; only
                    // multi mode toggles it off.
                    if (mSelectList.contains(bean.id)) {
                        if (mMulti) {
                            mSelectList.remove(bean.id)
                        }
                        //已选中的则取消
                    } else {
                        //未选中的则选中
                        if (!mMulti) {
                            // Single mode drops the previous choice so at most one id remains.
                            mSelectList.clear()
                        } //单选则只添加一个
                        mSelectList.add(bean.id!!)
                    }
                }
                //刷新选中状态
                mAdapter?.selectList(mSelectList.toMutableList() as java.util.ArrayList<String>)
            }
        }
        mTitleView?.text = mTitle
        mAdapter?.selectList(mSelectList)
        mAdapter?.setNewData(mDataList)
    }

    fun setData(selectList: java.util.ArrayList<String>?, list: ArrayList<MemberInfoBean>?) {
        mSelectList.clear()
        selectList?.let { mSelectList.addAll(it) }
        mDataList.clear()
        if (!mMulti) {
            //单选时添加一个不限属性
            mDataList.add(MemberInfoBean(name = "不限"))
        }
        list?.let { mDataList.addAll(it) }
        // Height is recalculated only when the root view already exists.
        mRoot?.let { refreshViewProperty(it) }
    }

    override fun refreshViewProperty(rootView: View) {
        super.refreshViewProperty(rootView)
        setDialogHeight(mDataList, rootView)
    }

    private fun setDialogHeight(list: java.util.ArrayList<MemberInfoBean>, rootView: View) {
        var defaultSize: Int
        // 64dp for the header plus 60dp per row, then clamped to 30%–80% of screen height. With
        // density 3 on a 2000px screen, 10 rows give 1992px, which is capped at 1600px; 1 row
        // gives 372px, which is raised to 600px.
        val height: Int = AppUtils.dp2px(64f) + list.size * AppUtils.dp2px(60f)
        defaultSize = if (height > AppUtils.getScreenHeight() * 0.8) {
            (AppUtils.getScreenHeight() * 0.8).toInt()
        } else {
            AppUtils.dp2px(64f) + list.size * AppUtils.dp2px(60f)
        }
        if (defaultSize < (AppUtils.getScreenHeight() * 0.3).toInt()) {
            defaultSize = (AppUtils.getScreenHeight() * 0.3).toInt()
        }
        // If the root view has no layout params yet, no height is set.
        rootView.layoutParams?.height = defaultSize
    }

    override fun dismiss() {
        super.dismiss()
        mOnDismissListener()
    }
}
