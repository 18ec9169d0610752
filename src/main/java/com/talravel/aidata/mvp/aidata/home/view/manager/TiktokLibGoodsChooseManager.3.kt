package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsGroupFirstAdapter
import com.talravel.aidata.adapter.GoodsGroupSecondAdapter
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.impl.OnChooseItemClick
import com.talravel.aidata.mvp.aidata.home.model.TeamGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContractExt
import com.talravel.aidata.widget.FilterItemView

class TiktokLibGoodsChooseManager(
    private val mActivity: Activity,
    private val mParamsMap: HashMap<String, String>,
    private val mOnChooseItemClick: OnChooseItemClick,
    private val mEnterType: String
) : TiktokBaseManagerContractExt.View,
    GoodsMainManagerImpl {

    /**
     * Must be assigned before initEnterType, showShopGroupView or resetHostGroup runs, or reading
     * it throws.
     */
    private lateinit var mContentView: View

    /**
     * 我的分组数据
     */
    private var mMyGroupData: ArrayList<TeamGroupBean> = arrayListOf()

    /**
     * 团队分组数据
     */
    private var mTeamGroupData: ArrayList<TeamGroupBean> = arrayListOf()

    private var mGoodsFirstGroupAdapter: GoodsGroupFirstAdapter? = null

    private var mGoodsSecondGroupAdapter: GoodsGroupSecondAdapter? = null

    /**
     * Defaults are set first and each enter type then overrides them, so this order matters. Only
     * "热销" shows mFiCountDate and only "今日" shows mFiOnlyToday. "推荐" and "实时" hide both sale
     * filters, and any other type uses the yesterday titles.
     */
    private fun initEnterType() {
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
            "推荐" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).visibility = View.GONE
            }
            "实时" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).visibility = View.GONE
            }
            "今日" -> {
                mContentView.findViewById<CardView>(R.id.mFiOnlyToday).visibility = View.VISIBLE

                mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).setTitle("今日销量")
                mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).setTitle("今日销售额")
            }
            else -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).setTitle("昨日销量")
                mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).setTitle("昨日销售额")
            }
        }
        // The category filter shows only when the value is exactly "1"; a missing key hides it.
        if (mParamsMap["IS_SHOW_CATEGORY"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiCategory).visibility = View.VISIBLE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiCategory).visibility = View.GONE
        }
    }

    private fun showShopGroupView() {
        // The group panel is built only once; later calls find the adapter set and do nothing, so
        // the view, listeners and empty view are never added twice.
        if (mGoodsFirstGroupAdapter == null) {
            val contentView = mActivity.layoutInflater.inflate(
                R.layout.layout_goods_category,
                mContentView.findViewById<FilterItemView>(R.id.mFiHostGroup).mView.findViewById<FrameLayout>(R.id.flContent))
            mGoodsFirstGroupAdapter = GoodsGroupFirstAdapter(mActivity, R.layout.item_goods_first)
            contentView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsFirstGroupAdapter
            mGoodsFirstGroupAdapter?.selectId("")
            val firstGroupData = arrayListOf<String>()
            firstGroupData.add("我的监控")
            firstGroupData.add("团队监控")
            // Read only when the panel is first built, so a later replacement of these
            // HomePresenter fields is not seen here.
            mMyGroupData = HomePresenter.mTiktokHostMyList
            mTeamGroupData = HomePresenter.mTiktokHostTeamList
            mGoodsFirstGroupAdapter?.setNewData(firstGroupData)
            mGoodsFirstGroupAdapter?.selectId("我的监控")
            mGoodsFirstGroupAdapter?.setOnItemClickListener { _, _, position ->
                when(position){
                    0 -> {
                        // Tapping the tab that is already selected returns early, so the second
                        // list and streamerGroupIds are not reset.
                        if (mGoodsFirstGroupAdapter?.mSelectName == "我的监控") {
                            return@setOnItemClickListener
                        }
                        mGoodsFirstGroupAdapter?.selectId("我的监控")
                        // "-4" is the id that setHostGroupText shows as "我的监控". Switching tabs
                        // never calls mOnChooseItemClick; only a pick in the second list does.
                        mGoodsSecondGroupAdapter?.newData(mMyGroupData, "-4")
                        // On an empty list, getOrNull gives null and the shown value becomes "".
                        setHostGroupText(mMyGroupData.getOrNull(0))
                        mParamsMap["streamerGroupIds"] = "-4"
                        mGoodsSecondGroupAdapter?.isUseEmpty(false)
                    }
                    1 -> {
                        if (mGoodsFirstGroupAdapter?.mSelectName == "团队监控") {
                            return@setOnItemClickListener
                        }
                        mGoodsFirstGroupAdapter?.selectId("团队监控")
                        // With no team groups, streamerGroupIds keeps its previous value (for
                        // example "-4") and only the empty view is shown.
                        if (mTeamGroupData.size > 0) {
                            setHostGroupText(mTeamGroupData[0])
                            mGoodsSecondGroupAdapter?.newData(
                                mTeamGroupData,
                                mTeamGroupData[0].groupId ?: ""
                            )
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
            }
            mGoodsSecondGroupAdapter =
                GoodsGroupSecondAdapter(mActivity, R.layout.item_goods_second)
            contentView.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter =
                mGoodsSecondGroupAdapter
            contentView.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager =
                LinearLayoutManager(mActivity)
            contentView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager =
                LinearLayoutManager(mActivity)
            mGoodsSecondGroupAdapter?.setOnItemClickListener { adapter, _, position ->
                val item = adapter.data[position] as TeamGroupBean
                // Picking the group that is already selected does nothing and sends no callback.
                if (item.groupId != mParamsMap["streamerGroupIds"]) {
                    mParamsMap["streamerGroupIds"] = item.groupId ?: ""
                    mGoodsSecondGroupAdapter?.selectId(item.groupId ?: "")
                    setHostGroupText(item)

                    mOnChooseItemClick.onClick(mContentView.findViewById<FilterItemView>(R.id.mFiHostGroup).getTitle(), mContentView.findViewById<FilterItemView>(R.id.mFiHostGroup).getValue())
                }
            }
            val mView = mActivity.layoutInflater.inflate(R.layout.empty_team_group, null)
            mGoodsSecondGroupAdapter?.setEmptyView(mView)
            // Sets the starting selection after both adapters exist.
            resetHostGroup()
        }
    }

    private fun setHostGroupText(data: TeamGroupBean?) {
        // Example: groupId "-3" shows "团队监控", "-4" shows "我的监控", null or blank shows "", and any
        // other id shows its groupName.
        val groupConfig = if (data?.groupId.isNullOrBlank()) {
            ""
        } else if (data?.groupId == "-3") {
            "团队监控"
        } else if (data?.groupId == "-4") {
            "我的监控"
        } else {
            data?.groupName
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiHostGroup).setValue(groupConfig)
    }

    private fun resetHostGroup() {
        // The key is removed before the visibility check, so when the host-group filter is hidden
        // no streamerGroupIds is sent at all. When it is shown, the selection goes back to "我的监控"
        // with id "-4".
        mParamsMap.remove("streamerGroupIds")
        if (mContentView.findViewById<FilterItemView>(R.id.mFiHostGroup).visibility == View.GONE) {
            return
        }
        mGoodsFirstGroupAdapter?.selectId("我的监控")
        setHostGroupText(mMyGroupData.getOrNull(0))
        mGoodsSecondGroupAdapter?.newData(mMyGroupData, "-4")
        mParamsMap["streamerGroupIds"] = "-4"
    }

    companion object {

    }
}
