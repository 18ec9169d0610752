/*
 * Shows a list of member entries from the team presenter and lets the user act on each row through
 * the adapter's callback. loadData starts the request. onGetMemberSuccess or onGetMemberError then
 * fills the adapter. A row action goes to postInviteRequest, and onPostInviteSuccess updates the
 * matching row's status locally and redraws instead of reloading. The empty placeholder stays
 * disabled until the first result or error arrives.
 */
package com.talravel.aidata.mvp.aidata.team.view.activity

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.team.impl.MineTeamContract
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.mvp.aidata.team.presenter.MineTeamPresenter
import com.talravel.aidata.mvp.aidata.team.view.adapter.CheckNewMemberAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import kotlinx.android.synthetic.main.activity_check_new_member.*
import kotlinx.android.synthetic.main.layout_base_empty.view.*
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.constants.Constants

class CheckNewMemberActivity : BaseInjectActivity<MineTeamPresenter>(), MineTeamContract.View {

    private var mMemberAdapter: CheckNewMemberAdapter? = null

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setLightMode(this)
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    override fun loadData() {
        super.loadData()
        // The list is requested once with the filter value "3". Nothing pages beyond this call.
        mPresenter.getMemberList("3")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_check_new_member
    }

    override fun initInject() {
        super.initInject()
        activityComponent.inject(this)
    }

    override fun initWidget() {
        super.initWidget()
        mTvBack.setOnClickListener { finish() }
        initRecycler()
    }

    override fun onGetMemberSuccess(resultList: List<MemberInfoBean>?) {
        // Enabling the empty view only now means a null or empty result shows the placeholder.
        // Before this, the blank list shows nothing while loading.
        mMemberAdapter?.isUseEmpty(true)
        mMemberAdapter?.setNewData(resultList)
        // The whole list comes in one call, so load-more is closed straight away.
        mMemberAdapter?.loadMoreEnd()
    }

    override fun onGetMemberError(errorDesc: String?) {
        showError(errorDesc)
        mMemberAdapter?.isUseEmpty(true)
        // Clearing the data while the empty view is enabled leaves the placeholder on screen after
        // a failure.
        mMemberAdapter?.setNewData(null)
    }

    override fun onPostInviteError(errorDesc: String?) {
        showError(errorDesc)
    }

    private fun initRecycler() {
        mRvList.layoutManager = LinearLayoutManager(this)
        mRvList.addItemDecoration(RecyclerItemDecoration(1, AppUtils.dp2px(10f)))
        // The callback forwards the action type and the row's id to the presenter. A row with a
        // null id sends no request.
        mMemberAdapter = CheckNewMemberAdapter(this) { type: String, mId: String? ->
            mId?.let {
                mPresenter.postInviteRequest(type, mId)
            }
        }
        // The listener is empty, and together with loadMoreEnd no further page is ever requested.
        mMemberAdapter!!.setOnLoadMoreListener({
        }, mRvList)
        mRvList.adapter = mMemberAdapter
        // This must run after the adapter is built, because setEmptyView reaches it through a
        // null-safe call and would do nothing otherwise. Disabling the empty view right after
        // keeps it hidden until data loads.
        setEmptyView()
        mMemberAdapter?.isUseEmpty(false)
    }

    override fun onPostInviteSuccess(type: String, userId: String) {
        when (type) {
            "1" -> {//接受邀请
                val string = resources.getString(R.string.accept_success)
                ToastUtils.showToast(string)
                // Only acceptance posts EVENT_ACCEPT_NEW_MEMBER on the default bus; refusal only
                // shows a toast.
                EventBus.getDefault().post(BaseEventBean(Constants.EVENT_ACCEPT_NEW_MEMBER))
            }
            "4" -> {//拒绝邀请
                val string = resources.getString(R.string.refuse_success)
                ToastUtils.showToast(string)
            }
        }
        // Every row whose id equals userId gets its status set to the action type, and then the
        // whole list is redrawn. For example, accepting user "42" sets that row's status to "1". A
        // type other than "1" or "4" skips the toast but still updates the status.
        mMemberAdapter?.data?.forEach {
            if (it.id == userId)
                it.status = type
        }
        mMemberAdapter?.notifyDataSetChanged()
    }

    private fun setEmptyView() {
        val view = layoutInflater.inflate(R.layout.layout_base_empty, null, false)
        // The shared empty layout is reused with its title hidden and its tip text replaced.
        view.mTvNoPictureTitle.visibility = View.GONE
        view.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        mMemberAdapter?.setEmptyView(view)
    }
}
