/*
 * Shows a two-column grid of child inspirations for one parent inspiration and opens the detail
 * screen for a tapped item. initWidget gives the presenter the "id" and "url" arguments. After
 * that, loadData, pull-to-refresh and refresh events ask it for the list. Results come back
 * through onSubInspirationList, which fills the adapter and reports the count to the host
 * InspirationDetailActivity. The EventBus subscription lasts from initWidget to onDestroy, and
 * changeSort forwards a rank code only once the presenter exists.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.LayoutReswipeRecyclerBinding
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.WorkTabInspirationAdapter
import com.talravel.aidata.mvp.zhikuan.inspiration.impl.SubInspirationListContract
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationBean
import com.talravel.aidata.mvp.zhikuan.inspiration.present.SubInspirationListPresenter
import com.talravel.aidata.mvp.zhikuan.inspiration.view.activity.InspirationDetailActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.RecyclerItemDecoration

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.constants.Constants

class SubInspirationListFragment : BaseInjectFragment<SubInspirationListPresenter>(),
    SubInspirationListContract.View {

    private lateinit var mBinding: LayoutReswipeRecyclerBinding

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        val binding by viewBinding(LayoutReswipeRecyclerBinding::bind)
        mBinding = binding
    }

    private var mSubInspirationAdapter: WorkTabInspirationAdapter? = null
    override fun initWidget() {
        super.initWidget()
        // Registered here and unregistered only in onDestroy, so refresh events can still arrive
        // after the view is gone, until the fragment is destroyed.
        EventBus.getDefault().register(this)
        initSubAdapter()
        // The presenter must be initialised before any request, because the click handler reads
        // mPresenter.mUrl and the event handler compares against mPresenter.mId.
        mPresenter.init(arguments?.getString("id"), arguments?.getString("url"))

        mBinding.mSwList.apply {
            isRefreshing = false
            setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.app_color))
            setOnRefreshListener {
                // Pull-to-refresh passes false, while loadData and the event handler pass true;
                // onSubInspirationList stops the spinner when the result arrives.
                mPresenter.getSubInspiration(false)
            }
        }
    }

    override fun loadData() {
        super.loadData()
        mPresenter.getSubInspiration(true)
    }

    private fun initSubAdapter() {
        mBinding.mRvList.layoutManager = GridLayoutManager(activity, 2)
        mSubInspirationAdapter = WorkTabInspirationAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                val inspirationBean = mSubInspirationAdapter?.data?.get(position)

                // Only the id is always sent. The "type" and "shareUrl" extras are added only when
                // the presenter's url is non-empty. If the adapter data is null, the id extra is
                // null.
                startActivity(Intent(requireActivity(), InspirationDetailActivity::class.java).apply {
                    putExtra("id", inspirationBean?.id)
                    if (mPresenter.mUrl.isNotEmpty()) {
                        putExtra("type", "findInspiration")
                        putExtra("shareUrl", mPresenter.mUrl)
                    }
                })
            }
        }
        mBinding.mRvList.addItemDecoration(RecyclerItemDecoration(82, AppUtils.dp2px(5f)))
        mSubInspirationAdapter?.setOnLoadMoreListener({

        }, mBinding.mRvList)
        val emptyView =
            layoutInflater.inflate(R.layout.layout_base_empty, null).apply {
                findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
                findViewById<TextView>(R.id.mTvNoPicture).text =
                    "${getString(R.string.recommend_empty_tips)}"
            }
        mSubInspirationAdapter?.emptyView = emptyView
        // The 300dp bottom padding on the empty view's container lifts the message above the
        // middle of the list area.
        emptyView.findViewById<LinearLayout>(R.id.mLl)
            .setPadding(0, 0, 0, AppUtils.dp2px(300f))
        mSubInspirationAdapter?.isUseEmpty(true)
        mBinding.mRvList.adapter = mSubInspirationAdapter

    }

    fun changeSort(name: String){
        // Any name not matched below keeps the default "-2", the same code as "最近更新". For example,
        // "最近打开" gives "-9" and an unknown label gives "-2".
        var rank = "-2"
        when (name){
            "最近采集"->{
                rank = "-3"
            }
            "最近创建"->{
                rank = "-1"
            }
            "最近打开"->{
                rank = "-9"
            }
            "最近更新"->{
                rank = "-2"
            }
        }

        // Called before injection, the sort request is dropped silently rather than queued.
        if (!isPresenterInitialized()) return

        mPresenter.setRank(rank)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int = R.layout.layout_reswipe_recycler

    @Subscribe
    fun refresh(event: BaseEventBean) {
        if (event.eventId == Constants.EVENT_REFRESH_INSPIRATION) {
            // Reloads only while the host activity is alive. A null activity also passes, because
            // null != true holds for both checks.
            if (activity?.isFinishing != true &&
                activity?.isDestroyed != true
            ) {
                // A deletion of this very inspiration needs no reload
                if (!((event.eventObj as String?) == "delete" && event.eventObjId == mPresenter.mId)) {
                    mPresenter.getSubInspiration(true)
                }
            }
        }
    }

    override fun onSubInspirationList(list: java.util.ArrayList<InspirationBean>?) {
        // Clears the pull-to-refresh spinner started by the listener in initWidget.
        if (mBinding.mSwList.isRefreshing) {
            mBinding.mSwList.isRefreshing = false
        }
        // Replaces the whole list, so each response is treated as the complete set rather than a
        // page to append.
        mSubInspirationAdapter?.setNewData(list)
        // Load-more is ended after every response, which marks the list as having no further
        // pages.
        mSubInspirationAdapter?.loadMoreEnd()
        (activity as InspirationDetailActivity).onSubInspirationNum(list?.size ?: 0)
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        BuriedPointUtil.buriedPoint(context,"meinian_inspiration_detail_subset","美念-灵感集详情页-子灵感集列表")
    }

    fun checkIsContainsChildInsprition(inspirationId: String): Boolean{
        // Returns false when the adapter or its data is null, so a check made before the adapter
        // exists reports no match.
        return mSubInspirationAdapter?.data?.any{
            it.id == inspirationId
        } ?: false
    }

}
