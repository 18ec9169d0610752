/*
 * Shows smart-sort data as a row of type tabs above a three-column grid, and switches the grid
 * between two adapters according to the chosen type. The presenter's getSmartSortDetail runs on
 * loadData and again whenever an eventId 10 event arrives over EventBus. Its result comes back
 * through onGetSmartSortDataSuc, which builds the tabs from whichever lists are non-empty and
 * shows the first one. Tab clicks and outside callers go through setType, which records mType and
 * rebinds the grid. Grid clicks post a sticky SmartSortEventBean and open
 * WorkTabSmartSortResultActivity, while loading and empty states are handed to the parent
 * WorkTabFragment.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseInjectFragment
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
import com.talravel.aidata.utils.TrackLogManager
import com.talravel.aidata.widget.HomeLoadMoreView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class WorkTabSmartSortAllFragment : BaseInjectFragment<WorkTabSmartSortPresenter>(), WorkTabSmartSortContract.View {

    /**
     * mAdapter serves the "来源", "其他" and "最近访问" lists, and mCategoryAdapter serves "品类" and
     * "设计要素". Both are lateinit and set only in initWidget.
     */
    private lateinit var mAdapter: WorkTabSmartSortAdapter
    private lateinit var mCategoryAdapter: SmartSortCategoryAdapter
    private var mTitleAdapter: WorkTabSmartSortTitleAdapter? = null

    /**
     * Label of the list now bound to the grid; the grid click handlers read it to pick the type
     * code they post.
     */
    private var mType = ""
    /**
     * Last bean that had any data; setType dereferences it with !!, so calling setType before the
     * first successful load throws.
     */
    private var mData: WorkTabSmartSortBean? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_smart_sort_detail
    }

    override fun loadData() {
        super.loadData()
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

    override fun initWidget() {
        super.initWidget()

        EventBus.getDefault().register(this)
        requireView().findViewById<RecyclerView>(R.id.mRvTypeList).layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        mTitleAdapter = WorkTabSmartSortTitleAdapter(requireActivity()).apply {
            // A repeat click on the tab that is already selected returns early, so no track log is
            // sent and the grid is not rebound.
            setOnItemClickListener { _, _, i ->
                if (data[i] == selectPosition) {
                    return@setOnItemClickListener
                }

                selectPosition = data[i]
                // Sent after selectPosition is updated, so the log carries the newly chosen label.
                TrackLogManager.sendAiDataTrackLog(5100014,mTitleAdapter?.selectPosition)
                setType(data[i])
            }
        }
        requireView().findViewById<RecyclerView>(R.id.mRvTypeList).adapter = mTitleAdapter

        requireView().findViewById<RecyclerView>(R.id.mRvList).layoutManager = GridLayoutManager(requireContext(), 3)
        requireView().findViewById<RecyclerView>(R.id.mRvList).addItemDecoration(RecyclerItemDecoration(29, AppUtils.dp2px(4F)))
        mAdapter = WorkTabSmartSortAdapter(R.layout.item_worktab_smart_sort)
        // Maps mType to a code: "来源" gives 1, "其他" gives 4, and anything else, including "最近访问",
        // gives 5.
        mAdapter.setOnItemClickListener { _, _, i ->
            val type = when (mType) {
                "来源" -> 1
                "其他" -> 4
                else -> 5
            }
            // Posted sticky, so EventBus keeps it for subscribers that register later. It carries
            // the whole bean plus the clicked position i.
            EventBus.getDefault().postSticky(SmartSortEventBean(type, mData, i))
            requireActivity().startActivity(Intent(activity, WorkTabSmartSortResultActivity::class.java))
        }
        mAdapter.setLoadMoreView(HomeLoadMoreView())
        // The load-more listener is empty, and every setNewData below is followed by loadMoreEnd,
        // so the footer only ever shows its end state.
        mAdapter.setOnLoadMoreListener({}, requireView().findViewById<RecyclerView>(R.id.mRvList))

        mCategoryAdapter = SmartSortCategoryAdapter(R.layout.item_worktab_smart_sort)
        // "设计要素" gives 3, and any other type shown by this adapter ("品类") gives 2.
        mCategoryAdapter.setOnItemClickListener { _, _, i ->
            val type = when (mType) {
                "设计要素" -> 3
                else -> 2
            }
            EventBus.getDefault().postSticky(SmartSortEventBean(type, mData, i))
            requireActivity().startActivity(Intent(activity, WorkTabSmartSortResultActivity::class.java))
        }
        mCategoryAdapter.setLoadMoreView(HomeLoadMoreView())
        mCategoryAdapter.setOnLoadMoreListener({}, requireView().findViewById<RecyclerView>(R.id.mRvList))

        // Each adapter inflates its own empty view, because a single View can belong to only one
        // parent.
        mAdapter.setEmptyView(layoutInflater.inflate(R.layout.empty_smart_sort, requireView().findViewById<RecyclerView>(R.id.mRvList), false))
        mAdapter.isUseEmpty(true)
        mCategoryAdapter.setEmptyView(layoutInflater.inflate(R.layout.empty_smart_sort, requireView().findViewById<RecyclerView>(R.id.mRvList), false))
        mCategoryAdapter.isUseEmpty(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initWidget, so no events arrive after the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun refresh(eventBean: BaseEventBean) {
        // Only eventId 10 triggers a reload; every other BaseEventBean is ignored.
        if (eventBean.eventId == 10) {
            mPresenter.getSmartSortDetail()
        }
    }

    override fun onGetSmartSortDataSuc(bean: WorkTabSmartSortBean?) {
        // A null bean or one with all five parts empty makes the parent show its empty state and
        // clears the grid. mData is left unchanged, so setType still works on the previous data.
        if (bean?.categoryList.isNullOrEmpty() && bean?.recentList.isNullOrEmpty() && bean?.designList.isNullOrEmpty() && bean?.other == null && bean?.sourceList.isNullOrEmpty()) {
            (parentFragment as WorkTabFragment).initEmptyView(true)
            requireView().findViewById<RecyclerView>(R.id.mRvList).adapter = mAdapter
            mAdapter.setNewData(null)
            mAdapter.loadMoreEnd()
            return
        }
        (parentFragment as WorkTabFragment).initEmptyView(false)

        mData = bean
        if (mData == null) {
            return
        }
        // Tabs are added in a fixed order: 来源, 品类, 设计要素, 其他. recentList never gets a tab and is
        // reachable only through setType("最近访问").
        val typeList = ArrayList<String>()

        if (!mData!!.sourceList.isNullOrEmpty()) {
            typeList.add("来源")
        }

        if (!mData!!.categoryList.isNullOrEmpty()) {
            typeList.add("品类")
            // Leading "全部" entry that gathers the items of every category
            val itemCategories = WorkTabSmartSortBean.CategoryBean(null, "全部", 1)
            itemCategories.itemList = ArrayList<WorkTabSmartSortBean.ItemBean>()
            mData!!.categoryList!!.forEach {
                if (it.itemList != null) {
                    itemCategories.itemList!!.addAll(it.itemList!!)
                }
            }
            // The "全部" entry is inserted at index 0 of the bean's own list, so positions sent on
            // click count it. For example, categories A with 2 items and B with 3 give [全部(5), A,
            // B], and a click on A posts i = 1.
            mData!!.categoryList!!.add(0, itemCategories)
        }

        if (!mData!!.designList.isNullOrEmpty()) {
            typeList.add("设计要素")
        }

        if (mData!!.other != null) {
            typeList.add("其他")
        }
        // The first tab becomes both mType and the selected title. With no tabs the tab row is
        // hidden, and the grid keeps whatever adapter and data it had before.
        if (typeList.size != 0) {
            val item = typeList[0]
            mType = item
            when (item) {
                "来源" -> {
                    requireView().findViewById<RecyclerView>(R.id.mRvList).adapter = mAdapter
                    mAdapter.setNewData(mData!!.sourceList)
                    mAdapter.loadMoreEnd()
                }
                "品类" -> {
                    requireView().findViewById<RecyclerView>(R.id.mRvList).adapter = mCategoryAdapter
                    mCategoryAdapter.setNewData(mData!!.categoryList!!)
                    mCategoryAdapter.loadMoreEnd()
                }
                "设计要素" -> {
                    requireView().findViewById<RecyclerView>(R.id.mRvList).adapter = mCategoryAdapter
                    mCategoryAdapter.setNewData(mData!!.designList!!)
                    mCategoryAdapter.loadMoreEnd()
                }
                "其他" -> {
                    requireView().findViewById<RecyclerView>(R.id.mRvList).adapter = mAdapter
                    mAdapter.setNewData(arrayListOf(mData!!.other))
                    mAdapter.loadMoreEnd()
                }
            }
            mTitleAdapter?.selectPosition = typeList[0]
            requireView().findViewById<RecyclerView>(R.id.mRvTypeList).visibility = View.VISIBLE
        } else {
            requireView().findViewById<RecyclerView>(R.id.mRvTypeList).visibility = View.GONE
        }
        // The title list is replaced even when it is empty, which clears any earlier tabs.
        mTitleAdapter?.setNewData(typeList)
    }

    /**
     * Besides tab clicks, callers may pass "1" to re-apply the selected tab or "最近访问" to show the
     * recent list; an unknown label changes nothing.
     */
    fun setType(type: String) {
        // "1" re-applies the currently selected title
        val newType = if (type == "1") mTitleAdapter?.selectPosition else type
        // Null when there is no title adapter yet or nothing has been selected.
        if (newType == null) {
            return
        }
        when (newType) {
            "最近访问" -> {
                // Hides the tab row but leaves selectPosition alone, so a later setType("1")
                // returns to the tab chosen before.
                mType = "最近访问"
                requireView().findViewById<RecyclerView>(R.id.mRvTypeList).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.mRvList).adapter = mAdapter
                mAdapter.setNewData(mData!!.recentList)
                mAdapter.loadMoreEnd()
            }
            "品类" -> {
                mType = "品类"
                mTitleAdapter?.selectPosition = "品类"
                requireView().findViewById<RecyclerView>(R.id.mRvList).adapter = mCategoryAdapter
                requireView().findViewById<RecyclerView>(R.id.mRvTypeList).visibility = View.VISIBLE
                // This list already holds the leading "全部" entry added in onGetSmartSortDataSuc.
                mCategoryAdapter.setNewData(mData!!.categoryList!!)
                mCategoryAdapter.loadMoreEnd()
            }
            "设计要素" -> {
                mType = "设计要素"
                mTitleAdapter?.selectPosition = "设计要素"
                requireView().findViewById<RecyclerView>(R.id.mRvTypeList).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.mRvList).adapter = mCategoryAdapter
                mCategoryAdapter.setNewData(mData!!.designList!!)
                mCategoryAdapter.loadMoreEnd()
            }
            "来源" -> {
                mType = "来源"
                requireView().findViewById<RecyclerView>(R.id.mRvList).adapter = mAdapter
                mTitleAdapter?.selectPosition = "来源"
                mAdapter.setNewData(mData!!.sourceList!!)
                requireView().findViewById<RecyclerView>(R.id.mRvTypeList).visibility = View.VISIBLE
                mAdapter.loadMoreEnd()
            }
            "其他" -> {
                mType = "其他"
                requireView().findViewById<RecyclerView>(R.id.mRvList).adapter = mAdapter
                mTitleAdapter?.selectPosition = "其他"
                requireView().findViewById<RecyclerView>(R.id.mRvTypeList).visibility = View.VISIBLE
                // The single other object is wrapped in a one-item list, so clicks on it always
                // post position 0.
                mAdapter.setNewData(arrayListOf(mData!!.other))
                mAdapter.loadMoreEnd()
            }
        }
    }

    /**
     * Both loading hooks cast parentFragment to WorkTabFragment, so this fragment must be hosted
     * by one.
     */
    override fun showLoading() {
        (parentFragment as WorkTabFragment).showLoading()
    }

    override fun hideLoading() {
        (parentFragment as WorkTabFragment).hideLoading()
    }
}
