package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.view.View

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsGroupFirstAdapter
import com.talravel.aidata.adapter.GoodsGroupSecondAdapter
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.model.TeamGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.FilterItemView

class TiktokLibGoodsChooseManagerV2 : TiktokBaseManagerContract.View, GoodsMainManagerImpl {

    private lateinit var mActivity: Activity
    private lateinit var mEnterType: String

    private lateinit var mContentView: View

    private lateinit var mMyGroupData: ArrayList<TeamGroupBean>
    private lateinit var mTeamGroupData: ArrayList<TeamGroupBean>
    private var mGoodsFirstGroupAdapter: GoodsGroupFirstAdapter? = null
    private var mGoodsSecondGroupAdapter: GoodsGroupSecondAdapter? = null
    private var mCountDateAdapter: BaseTypeAdapter? = null
    private lateinit var mParamsMap: HashMap<String, String>

    private fun initEnterType() {
        // Reset every toggled filter to a common baseline first, so each enter type below only
        // states how it differs.
        mContentView.findViewById<FilterItemView>(R.id.mFiCountDate).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).visibility = View.VISIBLE
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).visibility = View.VISIBLE
        mContentView.findViewById<CardView>(R.id.mFiOnlyToday).visibility = View.GONE
        when (mEnterType) {
            "热销" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).setTitle("昨日销量")
                mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).setTitle("昨日销售额")
                mContentView.findViewById<FilterItemView>(R.id.mFiCountDate).visibility = View.VISIBLE
            }
            "今日" -> {
                mContentView.findViewById<CardView>(R.id.mFiOnlyToday).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).setTitle("今日销量")
                mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).setTitle("今日销售额")
            }
            "推荐" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).visibility = View.GONE
            }
            else -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).setTitle("昨日销量")
                mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).setTitle("昨日销售额")
            }
        }

        // The category filter shows only when IS_SHOW_CATEGORY is exactly "1"; a missing key or
        // any other value hides it.
        if (mParamsMap["IS_SHOW_CATEGORY"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiCategory).visibility = View.VISIBLE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiCategory).visibility = View.GONE
        }


    }

    private fun showShopGroupView() {

        // The adapter doubles as a built-once flag, so repeat calls keep the same views and the
        // current selection.
        if (mGoodsFirstGroupAdapter == null) {
            var mView: View = mActivity.layoutInflater.inflate(
                R.layout.layout_goods_category,
                mContentView.findViewById<FilterItemView>(R.id.mFiHostGroup).mView.findViewById(
                    R.id.flContent
                )
            )
            mGoodsFirstGroupAdapter =
                GoodsGroupFirstAdapter(mActivity, R.layout.item_goods_first)
            mView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst)
                .setAdapter(mGoodsFirstGroupAdapter)
            mGoodsFirstGroupAdapter?.selectId("")
            val groupData = ArrayList<String>()
            groupData.add("我的监控")
            groupData.add("团队监控")

            // These lists are assigned only here; resetHostGroup reads mMyGroupData whenever the
            // host group filter is visible, so this must run first.
            mMyGroupData = HomePresenter.mTiktokHostMyList
            mTeamGroupData = HomePresenter.mTiktokHostTeamList
            mGoodsFirstGroupAdapter?.setNewData(groupData)
            mGoodsFirstGroupAdapter?.selectId("我的监控")
            // This listener uses mGoodsSecondGroupAdapter, which is created further down; that
            // works only because clicks arrive after this method returns.
            mGoodsFirstGroupAdapter?.setOnItemClickListener { adapter, view, position ->
                if (position == 0) {
                    // Tapping the tab that is already selected does nothing, so the chosen
                    // second-level group is kept.
                    if (mGoodsFirstGroupAdapter?.mSelectName == "我的监控") {
                        return@setOnItemClickListener
                    }
                    mGoodsFirstGroupAdapter?.selectId("我的监控")
                    // "-4" is the id that setHostGroupText shows as "我的监控".
                    mGoodsSecondGroupAdapter?.newData(mMyGroupData, "-4")

                    // getOrNull gives null on an empty list, which makes the shown text "".
                    setHostGroupText(mMyGroupData.getOrNull(0))
                    mParamsMap["streamerGroupIds"] = "-4"
                    mGoodsSecondGroupAdapter?.isUseEmpty(false)
                } else if (position == 1) {
                    if (mGoodsFirstGroupAdapter?.mSelectName == "团队监控") {
                        return@setOnItemClickListener
                    }
                    mGoodsFirstGroupAdapter?.selectId("团队监控")
                    // With no team groups, streamerGroupIds keeps its previous value and only the
                    // empty view is shown.
                    if (mTeamGroupData.size > 0) {
                        setHostGroupText(mTeamGroupData[0])
                        mGoodsSecondGroupAdapter?.newData(mTeamGroupData, mTeamGroupData[0].groupId ?: "")
                        mParamsMap["streamerGroupIds"] = mTeamGroupData[0].groupId ?: ""
                    } else {
                        mGoodsSecondGroupAdapter?.newData(
                            mTeamGroupData,
                            mGoodsSecondGroupAdapter?.mSelectId ?: ""
                        )
                        mGoodsSecondGroupAdapter?.isUseEmpty(true)
                    }
                }
            }
            mGoodsSecondGroupAdapter =
                GoodsGroupSecondAdapter(mActivity, R.layout.item_goods_second)
            mView.findViewById<RecyclerView>(R.id.rvCategorySecond)
                .setAdapter(mGoodsSecondGroupAdapter)
            mView.findViewById<RecyclerView>(R.id.rvCategorySecond)
                .setLayoutManager(LinearLayoutManager(mActivity))
            mView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst)
                .setLayoutManager(LinearLayoutManager(mActivity))
            mGoodsSecondGroupAdapter?.setOnItemClickListener { adapter, view, position ->
                val groupBean = adapter.data[position] as TeamGroupBean
                // Re-tapping the current group is ignored. A null groupId with no stored key also
                // counts as a match.
                if (groupBean.groupId == mParamsMap["streamerGroupIds"]) {
                    return@setOnItemClickListener
                }
                mParamsMap["streamerGroupIds"] = groupBean.groupId ?: ""
                mGoodsSecondGroupAdapter?.selectId(groupBean.groupId ?: "")
                setHostGroupText(groupBean)
            }

            // Inflated without a parent, so the layout's root layout params are not applied.
            var emptyView = mActivity.layoutInflater.inflate(R.layout.empty_team_group, null)
            mGoodsSecondGroupAdapter?.setEmptyView(emptyView)
            resetHostGroup()
        }
    }

    private fun setHostGroupText(data: TeamGroupBean?) {
        // Null or blank ids show "", "-3" and "-4" get fixed labels, and any other id shows
        // groupName, which may be null.
        val text = if(data?.groupId.isNullOrBlank()){
            ""
        }else if(data?.groupId =="-3"){
            "团队监控"
        }else if(data?.groupId =="-4"){
            "我的监控"
        }else{
            data?.groupName
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiHostGroup)
            .setValue(text)
    }

    private fun resetHostGroup() {
        // The key is removed before the visibility check, so a hidden host group filter sends no
        // streamerGroupIds.
        mParamsMap.remove("streamerGroupIds")
        if (mContentView.findViewById<FilterItemView>(R.id.mFiHostGroup).visibility == View.GONE) {
            return
        }
        mGoodsFirstGroupAdapter?.selectId("我的监控")
        setHostGroupText(mMyGroupData.getOrNull(0))
        mGoodsSecondGroupAdapter?.newData(mMyGroupData, "-4")
        // After a reset the filter matches the first-tab state: "我的监控" selected and id "-4".
        mParamsMap["streamerGroupIds"] = "-4"
    }

    private fun initCountDate() {
        val view1 = mActivity.layoutInflater.inflate(
            R.layout.layout_one_line_filter,
            mContentView.findViewById<FilterItemView>(R.id.mFiCountDate).mView.findViewById(R.id.flContent)
        )
        (view1.findViewById<ConstraintLayout>(R.id.mCl).layoutParams).height = AppUtils.dp2px(144f)
        // Three columns inside a container fixed at 144dp, so long option lists scroll instead of
        // growing the panel.
        view1.findViewById<RecyclerView>(R.id.mRvFliter)
            .setLayoutManager(GridLayoutManager(mActivity, 3))
        val countData = ArrayList<String>()
        countData.addAll(
            AppUtils.resource.getStringArray(R.array.array_tiktok_lib_goods_count_date)
        )
        mCountDateAdapter =
            BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, countData)
        view1.findViewById<RecyclerView>(R.id.mRvFliter).setAdapter(mCountDateAdapter)
        mCountDateAdapter?.setOnItemClickListener { adapter, view, position ->
            onCountDateItemClick(adapter, view, position)
        }
        // Fills in the initial displayed value once the options are bound.
        setCountDateText()
    }

}
