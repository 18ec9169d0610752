/*
 * Shows the recent smart-sort entries in a three-column grid fed by a sticky EventBus event, and
 * opens a result screen when an entry is tapped. initWidget builds the list and its empty view,
 * then registers for events. onEventSticky then stores the bean and loads its recent list. A tap
 * reposts that stored bean as a sticky event, so the result activity can read it.
 */
package com.talravel.aidata.mvp.zhikuan.mine.view.fragment

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.mvp.aidata.worktab.model.SmartSortEventBean
import com.talravel.aidata.mvp.aidata.worktab.model.WorkTabSmartSortBean
import com.talravel.aidata.mvp.aidata.worktab.view.activity.WorkTabSmartSortResultActivity
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.WorkTabSmartSortAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.widget.HomeLoadMoreView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ZkSmartSortRecentFragment : BaseZkFragment(){

    private lateinit var mAdapter: WorkTabSmartSortAdapter
    private var mData: WorkTabSmartSortBean? = null

    override fun initWidget() {
        super.initWidget()
        view!!.findViewById<RecyclerView>(R.id.mRvList).layoutManager = GridLayoutManager(requireContext(), 3)
        view!!.findViewById<RecyclerView>(R.id.mRvList).addItemDecoration(RecyclerItemDecoration(29, AppUtils.dp2px(4f)))
        mAdapter = WorkTabSmartSortAdapter(R.layout.item_worktab_smart_sort)
        // The whole bean goes out with event code 5 and the tapped index, so the receiver picks
        // the entry from the full data rather than from the adapter.
        mAdapter.setOnItemClickListener { _, _, position ->
            EventBus.getDefault().postSticky(SmartSortEventBean(5, mData, position))
            startActivity(Intent(getActivity(), WorkTabSmartSortResultActivity::class.java))
        }
        mAdapter.setLoadMoreView(HomeLoadMoreView())
        // the recent list arrives complete, so loading more does nothing
        mAdapter.setOnLoadMoreListener({}, view!!.findViewById<RecyclerView>(R.id.mRvList))
        view!!.findViewById<RecyclerView>(R.id.mRvList).adapter = mAdapter
        mAdapter.emptyView =
            layoutInflater.inflate(R.layout.empty_smart_sort, view!!.findViewById(R.id.mRvList), false)
        mAdapter.isUseEmpty(true)
        // The shared layout also holds a type list, which this screen hides.
        view!!.findViewById<RecyclerView>(R.id.mRvTypeList).visibility = View.GONE
        // Registering last matters: a sticky event already posted arrives during register, and it
        // needs mAdapter to be initialized.
        EventBus.getDefault().register(this)
        attachRootRecyclerView(view!!.findViewById(R.id.mRvList))
    }

    override fun initStatusBar(viewStatus: View?) {

    }
    override fun getLayoutId(): Int = R.layout.fragment_smart_sort_detail


    @Subscribe(sticky = true)
    fun onEventSticky(event: BaseEventBean) {
        when (event.eventId){
            86 ->{
                mData = event.eventObj as WorkTabSmartSortBean
                val data = mData ?: return
                mAdapter.setNewData(data.recentList)
                // This marks the list as complete so the load-more footer shows its end state.
                mAdapter.loadMoreEnd()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the register call in initWidget.
        EventBus.getDefault().unregister(this)
    }
}
