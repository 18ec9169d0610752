package com.talravel.aidata.mvp.aidata.opt.view.activity

import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.GoodsGroupFirstAdapter
import com.talravel.aidata.adapter.GoodsGroupSecondAdapter
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.mvp.aidata.home.model.TeamGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.opt.impl.NewCategoryModelContract
import com.talravel.aidata.mvp.aidata.opt.presenter.NewCategoryModelPresenter
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.NesRecyclerView

class NewCategoryModelActivity : BaseInjectActivity<NewCategoryModelPresenter>(), NewCategoryModelContract.View {


    private var mGoodsFirstGroupAdapter: GoodsGroupFirstAdapter? = null
    private var mGoodsSecondGroupAdapter: GoodsGroupSecondAdapter? = null
    private val mParamsMap = HashMap<String, String>()
    private val mMyGroupData = ArrayList<TeamGroupBean>()
    private val mTeamGroupData = ArrayList<TeamGroupBean>()
    private var mAllGroupData = ArrayList<TeamGroupBean>()
    private var mIsEdit = false





    private fun showShopGroupView() {
        // These lists are filled from HomePresenter's shared lists and appended to on every call.
        mMyGroupData.addAll(HomePresenter.mMyList)
        mTeamGroupData.addAll(HomePresenter.mTeamList)
        // The adapters and click listeners are built only once, while the edit-mode restore below
        // runs on every call.
        if (mGoodsFirstGroupAdapter == null) {
            // Passing the content frame as root attaches the category layout straight into the
            // FilterItemView.
            val shopGroupView = layoutInflater.inflate(R.layout.layout_goods_category, findViewById<FilterItemView>(R.id.fiShopGroup).mView.findViewById<FrameLayout>(R.id.flContent))
            mGoodsFirstGroupAdapter = GoodsGroupFirstAdapter(this, R.layout.item_goods_first)
            shopGroupView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).run {
                adapter = mGoodsFirstGroupAdapter
            }
            mGoodsFirstGroupAdapter?.selectId("")
            val firstData = java.util.ArrayList<String>()
            firstData.add("全部")
            firstData.add("我的监控")
            firstData.add("团队监控")
            mGoodsFirstGroupAdapter?.setNewData(firstData)
            mGoodsFirstGroupAdapter?.selectId("全部")
            mGoodsFirstGroupAdapter?.setOnItemClickListener { _, _, position ->
                when (position) {
                    0 -> {
                        // Tapping the tab that is already selected returns early, so the chosen
                        // second-level group is not reset.
                        if (mGoodsFirstGroupAdapter?.mSelectName == "全部") {
                            return@setOnItemClickListener
                        }
                        mGoodsSecondGroupAdapter?.isUseEmpty(false)
                        mGoodsFirstGroupAdapter?.selectId("全部")
                        mGoodsSecondGroupAdapter?.newData(mAllGroupData, "")
                        // An empty groupId means no group filter.
                        mParamsMap["groupId"] = ""
                        resetShopGroup()
                    }
                    1 -> {
                        if (mGoodsFirstGroupAdapter?.mSelectName == "我的监控") {
                            return@setOnItemClickListener
                        }
                        mGoodsFirstGroupAdapter?.selectId("我的监控")
                        // "-4" and "-3" are the groupIds for the whole "我的监控" and "团队监控" lists.
                        // setShopGroupText turns these two back into tab labels.
                        mGoodsSecondGroupAdapter?.newData(mMyGroupData, "-4")
                        setShopGroupText(mMyGroupData[0])
                        mParamsMap["groupId"] = "-4"
                    }
                    2 -> {
                        if (mGoodsFirstGroupAdapter?.mSelectName == "团队监控") {
                            return@setOnItemClickListener
                        }
                        mGoodsFirstGroupAdapter?.selectId("团队监控")
                        // Only the team tab turns on the empty view. Every other path turns it off
                        // before calling newData.
                        mGoodsSecondGroupAdapter?.isUseEmpty(true)
                        mGoodsSecondGroupAdapter?.newData(mTeamGroupData, "-3")
                        // With no team groups the empty view is shown, but the label and groupId
                        // keep the values of the previous tab.
                        if (mTeamGroupData.size == 0) return@setOnItemClickListener
                        setShopGroupText(mTeamGroupData[0])
                        mParamsMap["groupId"] = "-3"
                    }
                }
            }

            mGoodsSecondGroupAdapter = GoodsGroupSecondAdapter(this, R.layout.item_goods_second)
            shopGroupView.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsSecondGroupAdapter
            // The empty view is inflated without a parent. The adapter decides when to show it.
            val empty = layoutInflater.inflate(R.layout.empty_team_group, null)
            mGoodsSecondGroupAdapter?.setEmptyView(empty)
            mGoodsSecondGroupAdapter?.isUseEmpty(false)

            shopGroupView.findViewById<RecyclerView>(R.id.rvCategorySecond).run {
                layoutManager = LinearLayoutManager(this@NewCategoryModelActivity)
            }
            shopGroupView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).run {
                layoutManager = LinearLayoutManager(this@NewCategoryModelActivity)
            }

            mGoodsSecondGroupAdapter?.setOnItemClickListener { adapter, view, position ->
                val bean = adapter.data[position] as TeamGroupBean
                // Tapping the group that is already selected changes nothing. A null groupId is
                // stored as "", the same as "全部".
                if (bean.groupId != mParamsMap["groupId"]) {
                    mParamsMap["groupId"] = bean.groupId ?: ""
                    mGoodsSecondGroupAdapter?.selectId(bean.groupId?:"")
                    setShopGroupText(bean)
                }
            }

        }

        //编辑时赋值
        if(mIsEdit){
            // In edit mode the saved groupId picks the tab. It is looked up in the "我的监控" list
            // first, then the team list, so an id found in both opens under "我的监控". An id found in
            // neither falls back to "全部" and is cleared.
            when(mParamsMap["groupId"]){
                ""-> {
                    mGoodsSecondGroupAdapter?.isUseEmpty(false)
                    mGoodsFirstGroupAdapter?.selectId("全部")
                    mGoodsSecondGroupAdapter?.newData(mAllGroupData, "")
                    mParamsMap["groupId"] = ""
                }
                else -> {
                    val list1 = mMyGroupData.filter {
                        it.groupId == mParamsMap["groupId"]
                    }
                    if(list1.isNotEmpty()){
                        mGoodsSecondGroupAdapter?.isUseEmpty(false)
                        mGoodsFirstGroupAdapter?.selectId("我的监控")
                        mGoodsSecondGroupAdapter?.newData(mMyGroupData, mMyGroupData.filter {
                            it.groupId == mParamsMap["groupId"]
                        }[0].groupId?:"")
                        setShopGroupText(mMyGroupData.filter {
                            it.groupId == mParamsMap["groupId"]
                        }[0])
                    }else{
                        val list2 = mTeamGroupData.filter {
                            it.groupId == mParamsMap["groupId"]
                        }
                        if(list2.isNotEmpty()){
                            mGoodsFirstGroupAdapter?.selectId("团队监控")
                            mGoodsSecondGroupAdapter?.isUseEmpty(true)
                            mGoodsSecondGroupAdapter?.newData(mTeamGroupData, mTeamGroupData.filter { teamGroupBean ->
                                teamGroupBean.groupId == mParamsMap["groupId"]
                            }[0].groupId?:"")
                            setShopGroupText(mTeamGroupData.filter { teamGroupBean ->
                                teamGroupBean.groupId == mParamsMap["groupId"]
                            }[0])
                        }else{
                            mGoodsSecondGroupAdapter?.isUseEmpty(false)
                            mGoodsFirstGroupAdapter?.selectId("全部")
                            mGoodsSecondGroupAdapter?.newData(mAllGroupData, "")
                            mParamsMap["groupId"] = ""
                        }
                    }
                }
            }

        }

    }

    private fun resetShopGroup() {
        mParamsMap["groupId"] = ""
        mGoodsSecondGroupAdapter?.isUseEmpty(false)
        mGoodsFirstGroupAdapter?.selectId("全部")
        mGoodsSecondGroupAdapter?.newData(mAllGroupData, "")
        setShopGroupText(null)
    }
    private fun setShopGroupText(data: TeamGroupBean?) {
        var text: String? = ""
        // A null or blank groupId, as with "全部" or a null bean, clears the label.
        if (data?.groupId.isNullOrBlank()) {
            text = ""
        } else {
            text = when {
                data?.groupId == "-3" -> "团队监控"
                data?.groupId == "-4" -> "我的监控"
                else -> data?.groupName
            }
        }
        findViewById<FilterItemView>(R.id.fiShopGroup).setValue(text)
    }

    override fun onGetGroupDataError(errorDesc: String?) {
        hideLoading()
        showError(errorDesc)
    }

    /**
     * The result list is not used here. Only the loading state is cleared.
     */
    override fun onGetGroupDataSuccess(mGroupData: java.util.ArrayList<GroupTypeBean>) {
        hideLoading()

    }



}
