package com.talravel.aidata.mvp.tiktok.gallery.view.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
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
import com.talravel.aidata.widget.FilterItemView

class TikTokGalleryChooseManager(private val mActivity: Activity) : TiktokBaseManagerContract.View,
    GoodsMainManagerImpl {

    private lateinit var mContentView: View
    private var mParamsMap = HashMap<String, String>()

    //是否关注达人
    private var mIsMonitorHostAdapter: BaseTypeAdapter? = null
    private var mIsRecommendAdapter: BaseTypeAdapter? = null
    private var mGoodsFirstGroupAdapter: GoodsGroupFirstAdapter? = null
    private var mGoodsSecondGroupAdapter: GoodsGroupSecondAdapter? = null
    private var mMyGroupData = ArrayList<TeamGroupBean>()
    private var mTeamGroupData = ArrayList<TeamGroupBean>()

    private fun initMonitorHostList() {
        val list = ArrayList<String>()
        list.addAll(mActivity.resources.getStringArray(R.array.array_is_monitor_host))
        mIsMonitorHostAdapter =
            BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        mContentView.findViewById<RecyclerView>(R.id.rvPresell).apply {
            layoutManager = LinearLayoutManager(mActivity)
            adapter = mIsMonitorHostAdapter
        }
        mIsMonitorHostAdapter?.run {
            setOnItemClickListener { adapter, _, position ->
                val title = adapter.data[position] as String
                // Re-tapping the current choice returns early, so the selected host group is not
                // reset back to "-4".
                if (title == mIsMonitorHostAdapter?.mTitle) return@setOnItemClickListener
                // Only the label shown in the filter blanks out "不限"; the raw title is still used
                // for the indexOf lookup below, so index 1 sends "1", index 2 sends "0", anything
                // else "".
                val showTitle = if (title == "不限") "" else title
                mParamsMap["isMonitorStreamer"] =
                    when (list.indexOf(title)) {
                        //只看监控达人
                        1 -> "1"
                        //不看监控达人
                        2 -> {
                            // This is overwritten with the same "0" by setIsMonitorHostText below,
                            // which runs after this map write.
                            mParamsMap["streamerGroupIds"] = "0"
                            "0"
                        }
                        //不限
                        else -> ""
                    }
                mIsMonitorHostAdapter?.select(title)
                setIsMonitorHostText(showTitle)
            }
        }
        // Initial state: the group filter is hidden and streamerGroupIds is "".
        setIsMonitorHostText("")
    }

    //设置是否关注达人
    private fun setIsMonitorHostText(title: String, isReset: Boolean = true) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsMonitorHost).setValue(title)
        when (title) {
            "只看监控达人" -> {
                // The group filter must be made visible before resetHostGroup runs, because that
                // method returns early while the filter is GONE.
                mContentView.findViewById<FilterItemView>(R.id.mFiHostGroup).visibility = View.VISIBLE
                if (isReset) resetHostGroup()
            }
            "不看监控达人" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiHostGroup).visibility = View.GONE
                mParamsMap["streamerGroupIds"] = "0"
            }
            else -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiHostGroup).visibility = View.GONE
                mParamsMap["streamerGroupIds"] = ""
            }
        }
    }

    /**
     * Clears the host filter back to "不限". setIsMonitorHostText("") then hides the group filter
     * and empties streamerGroupIds.
     */
    private fun resetIsMonitorHost() {
        mParamsMap["isMonitorStreamer"] = ""
        mIsMonitorHostAdapter?.select("")
        setIsMonitorHostText("")
    }

    @SuppressLint("InflateParams")
    private fun showShopGroupView() {
        // The group panel is built once, on first show. Later calls reuse the same adapters and
        // listeners.
        if (mGoodsFirstGroupAdapter == null) {
            val view =
                mActivity.layoutInflater.inflate(
                    R.layout.layout_goods_category,
                    mContentView.findViewById<FilterItemView>(R.id.mFiHostGroup).mView
                        .findViewById<FrameLayout>(R.id.flContent)
                )
            //商品分组相关
            mGoodsFirstGroupAdapter =
                GoodsGroupFirstAdapter(mActivity, R.layout.item_goods_first).apply {
                    view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst)
                        .setAdapter(this)
                    selectId("")
                }
            //构建一级分组
            val firstList = ArrayList<String>().apply {
                add("我的监控")
                add("团队监控")
            }
            mMyGroupData = HomePresenter.mTiktokHostMyList
            mTeamGroupData = HomePresenter.mTiktokHostTeamList

            mGoodsFirstGroupAdapter?.setNewData(firstList)

            // The first-level list defaults to "我的监控", matching the "-4" set by resetHostGroup.
            mGoodsFirstGroupAdapter?.selectId("我的监控")
            mGoodsFirstGroupAdapter?.setOnItemClickListener { adapter, view, position ->
                when (position) {
                    0 -> {
                        if (mGoodsFirstGroupAdapter?.mSelectName == "我的监控") return@setOnItemClickListener
                        mGoodsFirstGroupAdapter?.selectId("我的监控")
                        //二级分组切换为我的监控数据
                        mGoodsSecondGroupAdapter?.newData(mMyGroupData, "-4")
                        //根据分组id设置不同的显示文本
                        setHostGroupText(mMyGroupData.getOrNull(0))
                        //刷新params参数
                        mParamsMap["streamerGroupIds"] = "-4"
                        //更改回初始状态
                        mGoodsSecondGroupAdapter?.isUseEmpty(false)
                    }
                    1 -> {
                        if (mGoodsFirstGroupAdapter?.mSelectName == "团队监控") return@setOnItemClickListener
                        mGoodsFirstGroupAdapter?.selectId("团队监控")
                        // With no team groups, the second list switches to its empty view.
                        // isUseEmpty(false) in the "我的监控" branch turns the empty view off again.
                        if (mTeamGroupData.size > 0) {
                            //切换之前需要通过数据源的第一个元素来更新文本的显示
                            setHostGroupText(mTeamGroupData[0])
                            mGoodsSecondGroupAdapter
                                ?.newData(mTeamGroupData, mTeamGroupData[0].groupId ?: "")
                            //参数取数据源的第一个元素的分组id
                            mParamsMap["streamerGroupIds"] = mTeamGroupData[0].groupId ?: ""
                        } else {
                            // The current selection id is passed so an empty list keeps whatever
                            // id was already selected.
                            mGoodsSecondGroupAdapter?.newData(
                                mTeamGroupData,
                                mGoodsSecondGroupAdapter?.mSelectId ?: ""
                            )
                            mGoodsSecondGroupAdapter?.isUseEmpty(true)
                        }
                    }
                }
            }
            //构建二级分组
            mGoodsSecondGroupAdapter =
                GoodsGroupSecondAdapter(mActivity, R.layout.item_goods_second).apply {
                    view.findViewById<RecyclerView>(R.id.rvCategorySecond)
                        .setAdapter(this)
                }
            view.findViewById<RecyclerView>(R.id.rvCategorySecond)
                .layoutManager = LinearLayoutManager(mActivity)
            view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst)
                .layoutManager = LinearLayoutManager(mActivity)

            mGoodsSecondGroupAdapter?.setOnItemClickListener { adapter, view, position ->
                val data = adapter.data[position] as TeamGroupBean
                // Tapping the group that is already in the params does nothing, so there is no
                // redundant re-select or text update.
                if (data.groupId == mParamsMap["streamerGroupIds"]) return@setOnItemClickListener
                mParamsMap["streamerGroupIds"] = data.groupId ?: ""
                mGoodsSecondGroupAdapter?.selectId(data.groupId ?: "")
                //设置显示文本
                setHostGroupText(data)
            }

            // The empty view is inflated with no parent, which is why InflateParams is suppressed.
            // The adapter attaches it itself.
            val groupEmptyView = mActivity.layoutInflater.inflate(R.layout.empty_team_group, null)
            mGoodsSecondGroupAdapter?.setEmptyView(groupEmptyView)

            //设置显示文本
            resetHostGroup()
        }
    }

    //设置达人分组的文本
    private fun setHostGroupText(data: TeamGroupBean?) {
        val groupName = when {
            data?.groupId.isNullOrBlank() -> ""
            // "-3" and "-4" are the ids of the whole-team and my-monitor entries, shown with their
            // first-level names. A null or blank id shows an empty value.
            data?.groupId == "-3" -> "团队监控"
            data?.groupId == "-4" -> "我的监控"
            else -> data?.groupName
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiHostGroup).setValue(groupName)
    }

    //重置达人分组
    private fun resetHostGroup() {
        mParamsMap["streamerGroupIds"] = ""
        // While the group filter is hidden, the id stays "" and the group adapters are left
        // untouched. The "-4" default is applied only when the filter is visible.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiHostGroup).visibility == View.GONE) return
        mGoodsFirstGroupAdapter?.selectId("我的监控")
        setHostGroupText(mMyGroupData.getOrNull(0))
        mGoodsSecondGroupAdapter?.newData(mMyGroupData, "-4")
        // "-4" matches the id selected in the second list above, so the params and the highlighted
        // row agree.
        mParamsMap["streamerGroupIds"] = "-4"
    }

    @SuppressLint("InflateParams")
    private fun initIsRecommend() {
        val view =
            mActivity.layoutInflater.inflate(
                R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiIsZhiyiRecommend).mView
                    .findViewById<FrameLayout>(R.id.flContent)
            )
        view.findViewById<RecyclerView>(R.id.rvPresell).apply {
            layoutManager = LinearLayoutManager(mActivity)
        }
        val list = ArrayList<String>()
        list.addAll(mActivity.resources.getStringArray(R.array.array_is_zhiyi_recommend))
        mIsRecommendAdapter =
            BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        view.findViewById<RecyclerView>(R.id.rvPresell).apply {
            adapter = mIsRecommendAdapter
        }
        mIsRecommendAdapter?.run {
            setOnItemClickListener { adapter, _, position ->
                var title = adapter.data[position] as String
                if (title == mIsRecommendAdapter?.mTitle) return@setOnItemClickListener
                // After blanking, "不限" no longer matches any list entry, so indexOf returns -1 and
                // the else branch sends "".
                if (title == "不限") title = ""
                mParamsMap["isRecommend"] = when (list.indexOf(title)) {
                    //AI智能推荐
                    1 -> "1"
                    0 -> ""
                    else -> ""
                }
                mIsRecommendAdapter?.select(title)
                setIsRecommend(title)
            }
        }
        //默认初始值为空
        setIsRecommend("")
    }
}
