/*
 * Shows the signed-in user's team page: name, role and creation time are read from SpUserInfoUtils
 * preferences, and two grids show team quotas and data services. The presenter is injected,
 * attached as the view, and asked for data in loadData. It answers through showTeamQuota,
 * showExpireDateTime and showDataService. Renaming the team opens EditTeamNameActivity through
 * AvoidResultManager. Several margins are scaled against a 375dp design width.
 */
package com.talravel.aidata.mvp.aidata.mine.view.activity

import android.app.Activity
import android.content.Intent
import android.util.SparseArray
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.valueIterator
import androidx.recyclerview.widget.GridLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.utils.avoid_result.AvoidResultManager
import com.talravel.aidata.common.utils.startActivity
import com.talravel.aidata.mvp.aidata.mine.impl.MineTeamContract
import com.talravel.aidata.mvp.aidata.mine.model.AllAuthInfoBean
import com.talravel.aidata.mvp.aidata.mine.model.TeamQuotaBean
import com.talravel.aidata.mvp.aidata.mine.presenter.MineTeamPresenter
import com.talravel.aidata.mvp.aidata.mine.view.adapter.DataServiceAdapter
import com.talravel.aidata.mvp.aidata.mine.view.adapter.TeamQuotaAdapter
import com.talravel.aidata.mvp.aidata.mine.view.dialog.IndustryMessageDialog
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import kotlinx.android.synthetic.main.activity_mine_team_info.*

class MineTeamActivity : BaseInjectActivity<MineTeamPresenter>(), MineTeamContract.View {

    // Lazy, so the manager is built on first use from a click, not during construction.
    private val mAvoidResultManager: AvoidResultManager by lazy { AvoidResultManager(this) }

    override fun initInject() {
        // Must run before initPresenter, which dereferences the injected mPresenter.
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mine_team_info
    }

    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setLightMode(this)
        val statusHeight = StatusBarUtil.getStatusBarHeight(this)
        (mClTitle.layoutParams as ViewGroup.MarginLayoutParams).topMargin += statusHeight
        mClTitle.setRightIcon(getString(R.string.icon_contact_us)) {
            startActivity(ContractUsActivity::class.java)
        }
        mClTitle.titleBarViewHolder.setTextSize(R.id.titleBarIvRightIcon, 20f)
    }

    private lateinit var mTeamQuotaAdapter: TeamQuotaAdapter

    private lateinit var mDataServiceAdapter: DataServiceAdapter

    // Copied from preferences in showTeamMessage and passed as the "teamId" extra to the rename
    // screen.
    private var mTeamId: String? = null

    private var mTeamName: String? = null

    // Holds the raw preference code ("1", "2" or anything else) that showTeamMessage maps to a
    // role label.
    private var mTeamMemberType: String? = null

    override fun enableAutoIdentifyLink(): Boolean {
        return false
    }

    override fun initWidget() {
        initTeamQuotaRv()
        initDataServiceRv()
        // Posted so it runs after the view is attached; 40dp is scaled by screenWidth/375dp, e.g.
        // 1080px at density 3 gives 120 × 1080/1125 ≈ 115px.
        mTvTeamName.post {
            val layoutParams = mTvTeamName.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.leftMargin =
                (AppUtils.dp2px(40F) * (AppUtils.getScreenWidth().toFloat() / AppUtils.dp2px(375F))).toInt()
        }
        iv_top_card_right.post {
            val layoutParams = iv_top_card_right.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.rightMargin =
                (AppUtils.dp2px(8F) * (AppUtils.getScreenWidth().toFloat() / AppUtils.dp2px(375F))).toInt()
        }

        view_top_bg.post {
            // Read after layout so both bottoms are known; the background spans from the top down
            // to the card's bottom plus the title's bottom.
            view_top_bg.layoutParams.height = (cdView.bottom + mClTitle.bottom)
        }

        showTeamMessage()

        ivEditTeamName.setOnClickListener {
            //修改团队名称
            val intent = Intent(this, EditTeamNameActivity::class.java)
            intent.putExtra("teamId", mTeamId)
            intent.putExtra("teamName", mTeamName)
            mAvoidResultManager.startForResult(intent, 18, object : AvoidResultManager.OnResultCallback {
                override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                    if (resultCode == Activity.RESULT_OK) {
                        // The new name is taken from preferences, not from the result intent, so
                        // the edit screen must have stored it there before returning RESULT_OK.
                        val spTeamName by SpUserInfoUtils("teamName", "")
                        mTeamName = spTeamName
                        mTvTeamName.text = spTeamName
                    }
                }
            })
        }
    }

    /**
     * 展示团队数据
     */
    private fun showTeamMessage() {
        val spTeamName by SpUserInfoUtils("teamName", "")
        mTeamName = spTeamName
        mTvTeamName.text = spTeamName
        val spTeamId by SpUserInfoUtils("teamId", "")
        mTeamId = spTeamId
        val spMemberType by SpUserInfoUtils("memberType", "")
        mTeamMemberType = spMemberType
        // The empty default, like any unknown code, falls into the regular-user branch.
        val memberTypeName = when (spMemberType) {
            "1" -> "超级管理员"
            "2" -> "管理员"
            else -> "普通用户"
        }
        mTvRole.text = "您的角色：" + memberTypeName
        val spCreateTime by SpUserInfoUtils("department_create_time", "")
        mTvCreateTime.text = DateUtils.formatToYMDHM(spCreateTime, DateUtils.YMDHMS_BREAK) + " " + "创建"
    }

    /**
     * 数据服务
     */
    private fun initDataServiceRv() {
        mDataServiceAdapter = DataServiceAdapter()
        // With HORIZONTAL, the span count 2 means two rows that scroll sideways.
        mRvDataService.layoutManager = GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false)
        mRvDataService.adapter = mDataServiceAdapter
        mDataServiceAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_non_activated -> {
                    startActivity(ContractUsActivity::class.java)
                }
                R.id.tv_open_industry -> {
                    //我要开通该行业
                    showOpenIndustryDialog(adapter.data[position] as AllAuthInfoBean)
                }
            }
        }
    }

    private var mIndustryMessageDialog: IndustryMessageDialog? = null

    private fun showOpenIndustryDialog(item: AllAuthInfoBean) {
        // Created once and reused; each call only replaces its text, with null fields shown as
        // empty strings.
        if (mIndustryMessageDialog == null) {
            mIndustryMessageDialog = IndustryMessageDialog(this)
        }
        mIndustryMessageDialog?.setData(item.name ?: "", item.industries ?: "")
        mIndustryMessageDialog?.show()
    }

    /**
     * 团队配额
     */
    private fun initTeamQuotaRv() {
        mTeamQuotaAdapter = TeamQuotaAdapter()
        val gridLayoutManager = GridLayoutManager(
            this,
            2,
            GridLayoutManager.VERTICAL,
            false
        )
        mRvTeamQuota.layoutManager = gridLayoutManager
        mRvTeamQuota.adapter = mTeamQuotaAdapter
    }

    override fun loadData() {
        super.loadData()
        // Quotas and services are requested independently and may return in either order.
        mPresenter.getDataService(0)
        mPresenter.getTeamQuota()
    }

    override fun showTeamQuota(list: MutableList<TeamQuotaBean.Item>) {
        mTeamQuotaAdapter.setNewData(list)
    }

    override fun showExpireDateTime(date: String) {
        mTvDataServiceExpireDate.text = "于 ${DateUtils.formatToYMD(date)} 服务到期"
    }

    override fun showDataService(list: MutableList<AllAuthInfoBean>) {

        val sparseArray = SparseArray<AllAuthInfoBean>()

        // The horizontal grid fills column by column, so the first half goes to even
        // positions (top row) and the rest to odd positions (bottom row)
        var index = 0

        // Example with 5 items A–E: this loop runs 3 times and puts A, B, C at keys 0, 2, 4; the
        // next loop runs 2 times and puts D, E at 1, 3.
        for (i in 0 until list.size / 2 + (list.size % 2)) {
            sparseArray.put(i * 2, list[index++])
        }

        // Runs size/2 times, so together with the first loop every item is placed exactly once; an
        // empty list places nothing.
        for (i in 0 until list.size / 2) {
            sparseArray.put(i * 2 + 1, list[index++])
        }

        val dataList: MutableList<AllAuthInfoBean> = mutableListOf()

        // SparseArray iterates keys in ascending order, so the 5-item example becomes A, D, B, E,
        // C, which the two-row grid shows as A B C over D E.
        sparseArray.valueIterator().forEach {
            dataList.add(it)
        }

        mDataServiceAdapter.setNewData(dataList)
    }

}
