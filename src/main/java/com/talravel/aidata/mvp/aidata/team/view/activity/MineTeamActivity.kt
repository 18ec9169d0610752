/*
 * Lists the user's team through two exclusive tabs, members and auditing. Each tab is loaded
 * through MineTeamPresenter and the list is redrawn in its success and error callbacks. Accepting
 * or refusing from a row posts a request and then reloads the current tab. The badge with the
 * invite count comes from a sticky EventBus event. The activity registers for it in initWidget and
 * unregisters in onDestroy.
 */
package com.talravel.aidata.mvp.aidata.team.view.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.CompoundButton

import androidx.recyclerview.widget.LinearLayoutManager

import com.talravel.aidata.R
import com.talravel.aidata.adapter.TeamMemberAdapter
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.mvp.aidata.team.impl.MineTeamContract
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.mvp.aidata.team.presenter.MineTeamPresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.SpUserInfoUtils
import com.talravel.aidata.utils.StatusBarUtil
import com.talravel.aidata.utils.ToastUtils
import kotlinx.android.synthetic.main.activity_mine_team.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MineTeamActivity : BaseInjectActivity<MineTeamPresenter>(), MineTeamContract.View {

    private var mMemberAdapter: TeamMemberAdapter? = null

    private var mMemberType = ""
    /**
     * The query passed to getMemberList is "1" for members and "3" for auditing. It starts at "1",
     * so loadData fetches members first.
     */
    private var mQueryType = "1"

    override fun getLayoutId(): Int {
        return R.layout.activity_mine_team
    }


    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)
        // This has to run before initTab, because initTab reads mMemberType.
        checkType()
        initTab()
        initRecycler()
        initRight()
    }

    private fun initRight() {
        viewClick.setOnClickListener {
            val intent = Intent(this, InviteMemberActivity::class.java)
            startActivity(intent)
        }
    }

    private fun initRecycler() {

        rvTeamList.layoutManager = LinearLayoutManager(this)
        rvTeamList.addItemDecoration(RecyclerItemDecoration(1, AppUtils.dp2px(10f)))
        mMemberAdapter = TeamMemberAdapter(this, R.layout.item_team_member) { type, id ->
            postInviteRequest(type, id)
        }
        // Load-more is enabled with a no-op listener. Each successful fetch calls loadMoreEnd
        // because the whole list arrives in one response.
        mMemberAdapter?.setOnLoadMoreListener({}, rvTeamList)
        rvTeamList.adapter = mMemberAdapter

        setEmptyView()

        // The empty view stays hidden until the first response, and both callbacks switch it back
        // on.
        mMemberAdapter?.isUseEmpty(false)
    }

    private fun postInviteRequest(type: String, id: String) {
        showLoading()
        mPresenter.postInviteRequest(type, id)
    }

    private fun checkType() {
        val type by SpUserInfoUtils("memberType", "")
        // finish() does not return from this method, so the rest of setup still runs with a blank
        // mMemberType, which hides clTeam.
        if (type.isBlank()) {
            ToastUtils.showToast(resources.getString(R.string.system_error))
            finish()
        }
        mMemberType = type
    }

    private fun initTab() {
        if (mMemberType == "1" || mMemberType == "2") {
            clTeam.visibility = View.VISIBLE
        } else {
            clTeam.visibility = View.GONE
        }
        // The two buttons are kept exclusive by hand: checking one unchecks the other and reloads
        // with its own query type. The unchecked callback returns early, so each switch runs only
        // one fetch.
        rbAuditing.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (!isChecked) return
                rbMember.isChecked = false
                mQueryType = "3"
                getMemberData()
            }

        })

        rbMember.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (!isChecked) return
                mQueryType = "1"
                rbAuditing.isChecked = false
                getMemberData()
            }

        })
    }

    private fun getMemberData() {
        showLoading()
        mPresenter.getMemberList(mQueryType)
    }

    /**
     * The empty view is switched on before the data is replaced, so an empty result shows the
     * placeholder.
     */
    override fun onGetMemberSuccess(resultList: List<MemberInfoBean>?) {
        hideLoading()
        mMemberAdapter?.isUseEmpty(true)
        mMemberAdapter?.setNewData(resultList)
        mMemberAdapter?.loadMoreEnd()
    }

    /**
     * The list is cleared so that rows from the previous tab do not stay visible after a failure.
     */
    override fun onGetMemberError(errorDesc: String?) {
        showError(errorDesc)
        mMemberAdapter?.isUseEmpty(true)
        hideLoading()
        mMemberAdapter?.setNewData(null)
    }

    override fun onPostInviteError(errorDesc: String?) {
        hideLoading()
        showError(errorDesc)
    }

    /**
     * Types other than "1" and "4" show no toast but still reload with mQueryType.
     */
    override fun onPostInviteSuccess(type: String, userId: String) {
        when (type) {
            "1" -> ToastUtils.showToast(resources.getString(R.string.accept_success))
            "4" -> ToastUtils.showToast(resources.getString(R.string.refuse_success))
        }
        hideLoading()
        //刷新数据
        getMemberData()
    }


    private fun setEmptyView() {
        val emptyView =
                layoutInflater.inflate(R.layout.layout_empty_data, rvTeamList, false)
        mMemberAdapter?.setEmptyView(emptyView)
    }

    override fun loadData() {
        super.loadData()
        getMemberData()
    }

    override fun showError(msg: String?) {
        super.showError(msg)
        if (msg != null) {
            ToastUtils.showToast(msg)
        }
    }

    /**
     * Because the event is sticky, a count posted before this screen opened is still received.
     * Only eventId 6 is handled, and a payload that is not an Int becomes null, which hides the
     * badge.
     */
    @Subscribe(sticky = true)
    fun onEventSticky(event: BaseEventBean) {
        when (event.eventId) {
            6 -> {
                val count = event.eventObj
                setInviteCount(count as? Int)
            }
        }
    }

    /**
     * Null and 0 both hide the badge, and any other count is shown as text, so 3 shows "3".
     * Visibility is written only when it changes.
     */
    private fun setInviteCount(count: Int?) {
        val text = count ?: 0
        if (count == null || count == 0) {
            if (tvInviteCount.visibility != View.GONE) {
                tvInviteCount.visibility = View.GONE
            }
        } else {
            if (tvInviteCount.visibility != View.VISIBLE) {
                tvInviteCount.visibility = View.VISIBLE
            }
            tvInviteCount.text = text.toString()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
