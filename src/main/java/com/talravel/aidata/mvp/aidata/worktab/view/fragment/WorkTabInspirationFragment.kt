/*
 * Shows the user's own inspiration collections in a two-column, paged list, with a filter dialog,
 * a horizontal sort bar and an empty-state view. The presenter loads the data, and its callbacks
 * fill the list adapter and stop the refresh and load-more indicators. Filter results are copied
 * into mChooseResultParams and turned into a cooperation type for the presenter, while sort taps
 * send an order code to it. initWidget registers with EventBus and builds the adapter, and
 * onDestroy unregisters, so a broadcast event can reload the first page while the fragment lives.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment

import android.content.Intent
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.databinding.FragmentWorktabInspirationBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.worktab.impl.WorkTabInspirationContract
import com.talravel.aidata.mvp.aidata.worktab.presenter.WorkTabInspirationPresenter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.WorkTabInspirationAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.WorkTabSortAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.dialog.StopUploadDialog
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.filter.inspiration.WorkTabInspirationDataFetcher
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.filter.inspiration.WorkTabInspirationFilterItemRegister
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.filter.inspiration.WorkTabInspirationParamsConvert
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationBean
import com.talravel.aidata.mvp.zhikuan.inspiration.view.activity.InspirationDetailActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.filter_ease.core.base.FilterDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Description:我的创建-美念灵感
 */
class WorkTabInspirationFragment : BaseInjectFragment<WorkTabInspirationPresenter>(), WorkTabInspirationContract.View {

    override fun getLayoutId(): Int = R.layout.fragment_worktab_inspiration

    /**
     * Created in initWidget, so setFilterNum, setEmptyView and every presenter callback need
     * initWidget to have run first.
     */
    private lateinit var mAdapter: WorkTabInspirationAdapter
    private lateinit var mBinding: FragmentWorktabInspirationBinding
    override fun getFilterName(): String = "美念灵感集列表"

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentWorktabInspirationBinding::bind)
        mBinding = binding
    }

    /**
     * Nothing here assigns it; onDestroy only dismisses it if something else has shown it.
     */
    private var mStopUploadDialog: StopUploadDialog? = null

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    fun scrollToTop() {
        // Does nothing on an empty list, so there is no scroll when there is nothing to show.
        if (mAdapter.data.isEmpty()) {
            return
        }
        mBinding.mRvList.scrollToPosition(0)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mStopUploadDialog?.isShowing == true) {
            mStopUploadDialog?.dismiss()
        }
        // Balances the register call in initWidget, so refreshRv is no longer delivered after
        // destruction.
        EventBus.getDefault().unregister(this)
    }

    override fun loadData() {
        super.loadData()
        // The initial load passes true, while pull-to-refresh passes false.
        mPresenter.getFirstPictureList(true)
    }

    internal fun setFilterNum() {
        // The filter dialog's selected count goes onto the filter badge, and the empty view is
        // rebuilt because its text depends on the filter count.
        val num = mFilterFragment.getFilterSelectedNum()
        mBinding.mFilterView.setNum(num)
        setEmptyView()
    }


    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        mFilterFragment
                .setFilterItemRegister(WorkTabInspirationFilterItemRegister())
                .setDataFetcher(WorkTabInspirationDataFetcher())
                .setDataParamsConvert(WorkTabInspirationParamsConvert())
    }

    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)
        mBinding.mFilterView.setOnClickListener {
            val map = LinkedHashMap<String, Any>()
            val isWhalePick by SpUserInfoUtils("isWhalePick", false)
            if (isWhalePick) {
                map["isWhalePick"] = isWhalePick
            }
            mFilterFragment
                    .setFilterData {
                        // Replaces the previous choices rather than merging them, so a cleared
                        // filter does not linger.
                        mChooseResultParams.clear()
                        it.forEach { item ->
                            mChooseResultParams[item.key] = item.value
                        }
                        // The owner choice maps to a type code: "我拥有的" gives "1", "我协作的" gives
                        // "2", and anything else, including no choice at all, gives "3".
                        val cooperType = mChooseResultParams["cooperType"]
                        when(cooperType){
                            "我拥有的" -> mPresenter.changeType("1")
                            "我协作的" -> mPresenter.changeType("2")
                            else -> mPresenter.changeType("3")
                        }
                        setFilterNum()
                    }
                    .show(childFragmentManager, getFilterName())
        }
        val layoutManager = GridLayoutManager(requireContext(), 2)
        mBinding.mRvList.layoutManager = layoutManager
        mBinding.mSwList.isRefreshing = false
        mBinding.mSwList.setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.app_color))
        // Pull-to-refresh reloads the first page through the same presenter path as the initial
        // load.
        mBinding.mSwList.setOnRefreshListener { mPresenter.getFirstPictureList(false) }
        mAdapter = WorkTabInspirationAdapter()
        //跳转灵感详情
        mAdapter.setOnItemClickListener { _, _, position ->
            val data = mAdapter.data[position] as InspirationBean
            val intent = Intent(activity, InspirationDetailActivity::class.java)
            intent.putExtra("id",data.id)
            startActivity(intent)
        }
        mBinding.mRvList.addItemDecoration(RecyclerItemDecoration(73,
                AppUtils.dp2px(5F)))
        // When the list is scrolled to its end, the next page is requested, and the result arrives
        // in onAddListResult or onListResultNextError.
        mAdapter.setOnLoadMoreListener({
            mPresenter.getNextPictureList()
        }, mBinding.mRvList)
        mBinding.mRvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val exposeRect = Rect()
                mBinding.mRvList.getHitRect(exposeRect)
            }
        })
        //设置筛选数目
        setFilterNum()
        mBinding.mRvList.adapter = mAdapter
        initSortList()
    }

    private fun initSortList() {
        // This local adapter shadows the field, so inside this method mAdapter means the sort bar,
        // not the inspiration list.
        val mAdapter = WorkTabSortAdapter(false)
        mBinding.mRvSortList.adapter = mAdapter
        mBinding.mRvSortList.addItemDecoration(RecyclerItemDecoration(6,
                AppUtils.dp2px(16F)))
        mBinding.mRvSortList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val sortList = arrayListOf<String>()
        sortList.add("最近更新")
        sortList.add("最近采集")
        sortList.add("最近打开")
        sortList.add("最近创建")
        mAdapter.setNewData(sortList)
        mAdapter.setOnItemClickListener { _, _, position ->
            if (mAdapter.mSelectTitle == mAdapter.data[position]) return@setOnItemClickListener
            when (mAdapter.data[position]) {
                "最近更新" -> {
                    changeStatus("-2")
                }
                "最近采集" -> {
                    changeStatus("-3")
                }
                "最近打开" -> {
                    changeStatus("-9")
                }
                "最近创建" -> {
                    changeStatus("-1")
                }
            }
            // The highlight moves only after changeStatus has sent the new order.
            mAdapter.selectItem(position)
        }
        // Selects the first entry and sets the matching order on the presenter directly, without
        // calling changeStatus, so no reload or scroll happens here.
        mAdapter.selectItem(0)
        mPresenter.mSort = "-2"
    }

    private fun setEmptyView(){
        // Inflates a new empty layout on each call and replaces the adapter's previous empty view.
        val contentView = LayoutInflater.from(activity).inflate(R.layout.layout_base_empty, null, false)
        val contentLayoutBaseEmptyBinding = LayoutBaseEmptyBinding.bind(contentView)
        val chooseNum = mBinding.mFilterView.getChooseNum()
        if (chooseNum == 0) {
            //未添加筛选条件和排序
            contentLayoutBaseEmptyBinding.mTvNoPictureTitle.visibility = View.GONE
            contentLayoutBaseEmptyBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        } else if (chooseNum == 1 && mPresenter.mSort == "-2") {
            //添加了排序，但是没有筛选条件
            contentLayoutBaseEmptyBinding.mTvNoPictureTitle.visibility = View.GONE
            contentLayoutBaseEmptyBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        } else {
            //添加了筛选条件
            contentLayoutBaseEmptyBinding.mTvNoPictureTitle.visibility = View.VISIBLE
            contentLayoutBaseEmptyBinding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            contentLayoutBaseEmptyBinding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
        }
        mAdapter.emptyView = contentView
        // Keeps the empty view hidden until a result arrives; onNewListResult and
        // onListResultEmptyError turn it back on.
        mAdapter.isUseEmpty(false)
    }

    @Subscribe
    fun refreshRv(eventBean: BaseEventBean) {
        when (eventBean.eventId) {
            // Only event 66 is handled, and it reloads the first page with the same flag as the
            // initial load; every other event id is ignored.
            66 -> {
                mPresenter.getFirstPictureList(true)
            }
        }
    }

    override fun onListResultNextError() {
        hideLoading()
        // A failed next page ends load-more, so no further pages are requested until the list is
        // reloaded.
        mAdapter.loadMoreEnd()
    }
    override fun onGetInspirationAmountSuccess(count: Int) {
        // The count is forwarded under "type_inspiration" only when the parent is a
        // WorkTabFragment; otherwise it is dropped.
        val parent=parentFragment as? WorkTabFragment
        parent?.onChangeTabNum("type_inspiration",count)
    }

    override fun onAddListResult(data: java.util.ArrayList<InspirationBean>?, noMore: Boolean) {
        hideLoading()
        // A null page appends nothing, but the load-more state is still settled by noMore.
        if (data != null) {
            mAdapter.addData(data)
        }
        if (noMore) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    private fun changeStatus(newOrder: String) {
        // The loading header views are hidden and the list is scrolled to the top only when there
        // are rows; an empty list just sends the new order.
        if (mAdapter.data.size != 0) {
            if (mBinding.mViewLoadBgTitle.visibility == View.VISIBLE) {
                mBinding.mViewLoadBgTitle.visibility = View.GONE
                mBinding.mViewLoadTitle.visibility = View.GONE
            }
            mBinding.mRvList.scrollToPosition(0)
        }
        mPresenter.changeStatus(newOrder.toString())
        // Rebuilt after the presenter call so the check on mPresenter.mSort sees the new order.
        setEmptyView()
    }

    override fun onListResultEmptyError() {
        hideLoading()
        if (mBinding.mSwList.isRefreshing) {
            mBinding.mSwList.isRefreshing = false
        }
        // Lets the empty view show, ends load-more and clears the rows, so the empty state
        // replaces any earlier content.
        mAdapter.isUseEmpty(true)
        mAdapter.loadMoreEnd()
        mAdapter.setNewData(null)
    }

    override fun onNewListResult(data: java.util.ArrayList<InspirationBean>?, noMore: Boolean) {
        // Enabled first so that a null or empty first page shows the empty view set up by
        // setEmptyView.
        mAdapter.isUseEmpty(true)
        hideLoading()
        if (mBinding.mSwList.isRefreshing) {
            mBinding.mSwList.isRefreshing = false
        }
        if (data == null || data.isEmpty()) {
            // An empty first page returns before the load-more state is touched, leaving the empty
            // view as the only content.
            mAdapter.setNewData(null)
            return
        }
        mAdapter.setNewData(data)
        // A fresh first page always starts at the top, even if the previous list was scrolled.
        mBinding.mRvList.scrollToPosition(0)
        if (noMore) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
    }
}
