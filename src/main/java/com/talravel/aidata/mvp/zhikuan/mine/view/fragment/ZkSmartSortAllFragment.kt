/*
 * Fragment that asks its presenter for a smart-sort summary and shows one group of it at a time in
 * a three-column grid. onGetSmartSortDataSuc builds a row of tab titles from the groups that have
 * data, then shows the first one. setType switches the shown group, whether from a tab tap or the
 * all/recent toggle. mRvList swaps between two adapters that share one grid. Tapping a cell posts
 * a sticky SmartSortEventBean and opens WorkTabSmartSortResultActivity. The EventBus subscription
 * lives from initWidget until onDestroy, and an event with id 10 requests the data again.
 */
package com.talravel.aidata.mvp.zhikuan.mine.view.fragment

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseZkInjectFragment
import com.talravel.aidata.mvp.aidata.worktab.impl.WorkTabSmartSortContract
import com.talravel.aidata.mvp.aidata.worktab.model.SmartSortEventBean
import com.talravel.aidata.mvp.aidata.worktab.model.WorkTabSmartSortBean
import com.talravel.aidata.mvp.aidata.worktab.presenter.WorkTabSmartSortPresenter
import com.talravel.aidata.mvp.aidata.worktab.view.activity.WorkTabSmartSortResultActivity
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.SmartSortCategoryAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.WorkTabSmartSortAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.WorkTabSmartSortTitleAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.widget.HomeLoadMoreView

import kotlinx.android.synthetic.main.fragment_smart_sort_detail.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ZkSmartSortAllFragment : BaseZkInjectFragment<WorkTabSmartSortPresenter>() ,
    WorkTabSmartSortContract.View {

    /**
     * Serves the "来源", "其他" and "最近访问" groups, while mCategoryAdapter serves "品类" and "设计要素". Only
     * one of the two is attached to mRvList at a time.
     */
    private lateinit var mAdapter: WorkTabSmartSortAdapter
    private lateinit var mCategoryAdapter: SmartSortCategoryAdapter
    /**
     * Holds the tab titles in the order onGetSmartSortDataSuc adds them. Its selectPosition marks
     * the active tab, and setType("1") reads that tab back.
     */
    private var mTitleAdapter: WorkTabSmartSortTitleAdapter? = null
    /**
     * Title of the group now shown. Both click listeners map it to the integer they put into the
     * posted event.
     */
    private var mType = ""
    /**
     * Last response that had any data. An all-empty response takes the early return and leaves the
     * previous value here.
     */
    private var mData: WorkTabSmartSortBean? = null
    override fun loadData() {
        super.loadData()
        // The result comes back through onGetSmartSortDataSuc.
        mPresenter.getSmartSortDetail()
    }



    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initStatusBar(viewStatus: View) {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_smart_sort_detail
    }

    override fun initWidget() {
        super.initWidget()
        // Pairs with the unregister in onDestroy. Registering twice without unregistering makes
        // EventBus throw.
        EventBus.getDefault().register(this)
        mRbAll.setOnClickListener {
            mRbAll.setTextColor(resources.getColor(R.color.black_21))
            mRbHistory.setTextColor(resources.getColor(R.color.gray_ad))
            mRbAll.isChecked = true
            mRbHistory.isChecked = false
            // "1" is not a group title: setType treats it as "show whichever tab is selected in
            // the title row".
            setType("1")
        }

        mRbHistory.setOnClickListener {
            mRbHistory.setTextColor(resources.getColor(R.color.black_21))
            mRbAll.setTextColor(resources.getColor(R.color.gray_ad))
            mRbHistory.isChecked = true
            mRbAll.isChecked = false
            // The recent view hides the title row and leaves the tab selection as it was, so the
            // all toggle can bring that tab back.
            setType("最近访问")
        }

        mRvTypeList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        mTitleAdapter = WorkTabSmartSortTitleAdapter(activity!!)
        mTitleAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            if (position == mTitleAdapter?.selectPosition) {
                return@OnItemClickListener
            }
            mTitleAdapter?.selectPosition = position
            setType(mTitleAdapter?.data?.get(position) ?: "")
        }

        mRvTypeList.adapter = mTitleAdapter


        mRvList.layoutManager = GridLayoutManager(context!!, 3)
        mRvList.addItemDecoration(RecyclerItemDecoration(29, AppUtils.dp2px(4f)))
        mAdapter = WorkTabSmartSortAdapter(R.layout.item_worktab_smart_sort)

        // Maps the active group to an integer: "其他" gives 4, "来源" gives 1, and anything else gives
        // 5, which includes "最近访问". For example, tapping the third cell on the recent view posts
        // (5, mData, 2).
        mAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val mTitleData: Int = when (mType) {
                "其他" -> {
                    4
                }
                "来源" -> {
                    1
                }
                else -> {
                    5
                }
            }
            // Posted as sticky and before startActivity, so the result activity can read it after
            // it starts, even though it is not yet subscribed.
            EventBus.getDefault().postSticky(SmartSortEventBean(mTitleData, mData, position))
            activity!!.startActivity(Intent(activity, WorkTabSmartSortResultActivity::class.java))
        }
        mAdapter.setLoadMoreView(HomeLoadMoreView())
        // The listener does nothing. Each setNewData below is followed by loadMoreEnd, so the
        // load-more view only shows the end state.
        mAdapter.setOnLoadMoreListener({}, mRvList)

        mCategoryAdapter = SmartSortCategoryAdapter(R.layout.item_worktab_smart_sort)
        mCategoryAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val mTitleData: Int = when (mType) {
                "设计要素" -> {
                    3
                }
                "品类" -> {
                    2
                }
                else -> {
                    2
                }
            }

            EventBus.getDefault().postSticky(SmartSortEventBean(mTitleData, mData, position))
            activity!!.startActivity(Intent(activity, WorkTabSmartSortResultActivity::class.java))
        }
        mCategoryAdapter.setLoadMoreView(HomeLoadMoreView())
        mCategoryAdapter.setOnLoadMoreListener({  }, mRvList)
        // Each adapter gets its own inflated empty view, because an Android View can have only one
        // parent.
        var mEmptyView = layoutInflater.inflate(R.layout.empty_smart_sort, mRvList, false)
        mAdapter.emptyView = mEmptyView
        mAdapter.isUseEmpty(true)
        mEmptyView = layoutInflater.inflate(R.layout.empty_smart_sort, mRvList, false)
        mCategoryAdapter.emptyView = mEmptyView
        mCategoryAdapter.isUseEmpty(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /** This page lists no team members. */
    override fun OnMemberListSuc(bean: com.talravel.aidata.common.frame.base.BasePageResponse<com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean>?) {
    }

    /** This page keeps no inspiration tree. */
    override fun onAllInspirationResultSuc(bean: com.talravel.aidata.mvp.zhikuan.inspiration.model.AllInspirationBean?) {
    }

    override fun onGetSmartSortDataSuc(bean: WorkTabSmartSortBean?) {
        // The nested checks reach the clear-and-return only when the category, recent, design and
        // source lists are all null or empty and other is null. A null bean also ends up here.
        if (bean?.categoryList == null || bean.categoryList!!.isEmpty()) {
            if (bean?.recentList == null || bean.recentList!!.isEmpty()) {
                if (bean?.designList == null || bean.designList!!.isEmpty()) {
                    if (bean?.other == null) {
                        if (bean?.sourceList == null || bean.sourceList!!.isEmpty()) {
                            mRvList.adapter = mAdapter
                            mAdapter.setNewData(null)
                            mAdapter.loadMoreEnd()
                            return
                        }
                    }
                }
            }
        }
        // By this point bean cannot be null, because a null bean has already taken the early
        // return.
        mData = bean ?: return
        val mTitleData = arrayListOf<String>()

        //add title data
        if (mData?.sourceList?.isNotEmpty() == true) {
            mTitleData.add("来源")
        }

        if (mData?.categoryList?.isNotEmpty() == true) {
            mTitleData.add("品类")
            //add 全部
            val all = WorkTabSmartSortBean.ItemBean(rootClassifyName = "全部", type = 1)
            all.itemList = arrayListOf()
            mData!!.categoryList!!.forEach {
                it.itemList?.forEach{ itemBean->
                    all.itemList!!.add(itemBean)
                }
            }
            mData!!.categoryList!!.add(0, all)
        }

        if (mData?.designList?.isNotEmpty() == true) {
            mTitleData.add("设计要素")
        }

        if (mData?.other != null) {
            mTitleData.add("其他")
        }

        //deal type tabList
        if (mTitleData.isNotEmpty()) {
            mType = mTitleData[0]

            //deal dataList
            when (mType) {
                "来源" -> {
                    mRvList.adapter = mAdapter
                    mAdapter.setNewData(mData!!.sourceList)
                    mAdapter.loadMoreEnd()
                }
                "品类" -> {
                    mRvList.adapter = mCategoryAdapter
                    mCategoryAdapter.setNewData(mData!!.categoryList!!)
                    mCategoryAdapter.loadMoreEnd()
                }
                "设计要素" -> {
                    mRvList.adapter = mCategoryAdapter
                    mCategoryAdapter.setNewData(mData!!.designList!!)
                    mCategoryAdapter.loadMoreEnd()
                }
                "其他" -> {
                    mRvList.adapter = mAdapter
                    mAdapter.setNewData(arrayListOf(mData!!.other))
                    mAdapter.loadMoreEnd()
                }
            }
            // After new data arrives, the highlight goes back to the first tab.
            mTitleAdapter?.selectPosition = 0
            mRvTypeList.visibility = View.VISIBLE
        } else {
            mRvTypeList.visibility = View.GONE
        }
        mTitleAdapter?.setNewData(mTitleData)
        // If the recent toggle was checked, the recent list replaces the default tab just shown,
        // so the toggle stays in effect across refreshes.
        if (mRbHistory.isChecked) {
            setType("最近访问")
        }
    }

    @Subscribe
    fun refresh(eventBean: BaseEventBean) {
        // Only event id 10 reloads the data. Every other BaseEventBean posted on the default bus
        // is ignored here.
        if (eventBean.eventId == 10) {
            mPresenter.getSmartSortDetail()
        }
    }


    fun setType(type: String) {
        // getOrNull returns null for an index of -1 or one past the end. No branch of the when
        // matches null, so nothing changes.
        val mTitleData = if (type == "1") {
            mTitleAdapter?.data?.getOrNull(mTitleAdapter?.selectPosition ?: -1)
        } else {
            type
        }
        when(mTitleData) {
            "来源" -> {
                mType = "来源"
                // indexOf gives -1 when the title is absent. The ?: 0 applies only when the
                // adapter or its data is null.
                mTitleAdapter?.selectPosition = mTitleAdapter?.data?.indexOf("来源") ?: 0
                mRvList.adapter = mAdapter
                mAdapter.setNewData(mData!!.sourceList!!)
                mRvTypeList.visibility = View.VISIBLE
                mAdapter.loadMoreEnd()
            }
            "品类" -> {
                mType = "品类"
                mTitleAdapter?.selectPosition = mTitleAdapter?.data?.indexOf("品类") ?: 0
                mRvList.adapter = mCategoryAdapter
                mRvTypeList.visibility = View.VISIBLE
                mCategoryAdapter.setNewData(mData!!.categoryList!!)
                mCategoryAdapter.loadMoreEnd()
            }
            "设计要素" -> {
                mType = "设计要素"
                mTitleAdapter?.selectPosition = mTitleAdapter?.data?.indexOf("设计要素") ?: 0
                mRvTypeList.visibility = View.VISIBLE
                mRvList.adapter = mCategoryAdapter
                mCategoryAdapter.setNewData(mData!!.designList!!)
                mCategoryAdapter.loadMoreEnd()
            }
            "其他" -> {
                mType = "其他"
                mTitleAdapter?.selectPosition = mTitleAdapter?.data?.indexOf("其他") ?: 0
                mRvList.adapter = mAdapter
                mAdapter.setNewData(arrayListOf(mData!!.other))
                mRvTypeList.visibility = View.VISIBLE
                mAdapter.loadMoreEnd()
            }
            "最近访问" -> {
                mType = "最近访问"
                mRvTypeList.visibility = View.GONE
                mRvList.adapter = mAdapter
                mAdapter.setNewData(mData?.recentList)
                mAdapter.loadMoreEnd()
                // isUseEmpty stays set on mAdapter after this call. It therefore also decides
                // whether the empty view appears when the source or other group is shown later.
                if (mData?.recentList.isNullOrEmpty()) {
                    mAdapter.isUseEmpty(true)
                } else {
                    mAdapter.isUseEmpty(false)
                }
            }
        }
    }

}
