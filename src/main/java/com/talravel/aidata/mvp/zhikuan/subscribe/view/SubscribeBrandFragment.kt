/*
 * Shows the user's subscribed brands as a paged vertical list, with a drop-down that switches
 * between "我的订阅" (type "1") and "团队订阅" (type "2"). The presenter is given a type through init and
 * then asked for the first page or the next page. Its callbacks, onNewListResult and
 * onAddListResult, replace or extend the adapter data and set the load-more state. Tapping an item
 * opens a brand detail or a show detail on the parent fragment. The EventBus registration in
 * initWidget is paired with the unregister in onDestroyView, and a subscription-change event
 * reloads the first page.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.view

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.base.BaseZkInjectFragment
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.WorkTabRankAdapter
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandInfoBean
import com.talravel.aidata.mvp.zhikuan.brand.view.BrandDetailFragment
import com.talravel.aidata.mvp.zhikuan.publish.view.PublishDetailFragment
import com.talravel.aidata.mvp.zhikuan.subscribe.impl.SubscribeBrandContract
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.mvp.zhikuan.subscribe.presenter.SubscribeBrandPresent
import com.talravel.aidata.mvp.zhikuan.subscribe.view.adapter.SubscribeBrandAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration

import kotlinx.android.synthetic.main.fragment_subscribe_brand_topic.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 订阅品牌列表
 */
class SubscribeBrandFragment: BaseZkInjectFragment<SubscribeBrandPresent>(), SubscribeBrandContract.View {
    /**
     * Assigned in initWidget, so every presenter callback and click handler needs initWidget to
     * have run first.
     */
    private lateinit var mSubscribeBrandAdapter: SubscribeBrandAdapter
    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)
        // The type is set before loadData asks for the first page, so the first load is always the
        // user's own subscriptions.
        mPresenter.init(type = "1")
        mRvList.layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,false)
        mSubscribeBrandAdapter = SubscribeBrandAdapter(this,R.layout.item_subscribe_brand)
        mRvList.adapter = mSubscribeBrandAdapter
        mRvList.addItemDecoration(RecyclerItemDecoration(16, AppUtils.dp2px(20f)))
        // The empty view is attached but kept hidden until a result or error reports an empty
        // list, so it does not show before the first load.
        setEmptyView(mSubscribeBrandAdapter)
        mSubscribeBrandAdapter.isUseEmpty(false)
        // Scrolling to the end asks the presenter for the next page, and the rows arrive in
        // onAddListResult.
        mSubscribeBrandAdapter.setOnLoadMoreListener(
            { mPresenter.getNextPageSearch()}, mRvList)

        mSubscribeBrandAdapter.setOnItemClickListener { adapter, view, position ->
            val info = mSubscribeBrandAdapter.data[position] as BrandInfoBean
            val showClassify = info.showClassify
            // items without a show classification open the brand detail, the others the show detail
            if (showClassify.isNullOrEmpty()){
                val detailFragment = BrandDetailFragment()
                // Missing brand, season or gender values are passed as empty strings, never null.
                detailFragment.initBrand(
                    (mSubscribeBrandAdapter.data[position] as BrandInfoBean).brand ?: "",
                    (mSubscribeBrandAdapter.data[position] as BrandInfoBean).season?:"",
                    (mSubscribeBrandAdapter.data[position] as BrandInfoBean).gender?:"")
                (parentFragment as? BaseZkFragment)?.start(detailFragment)
            }else{
                val publishFragment = PublishDetailFragment()
                publishFragment.initPublish((mSubscribeBrandAdapter.data[position] as BrandInfoBean).showId ?: "")
                (parentFragment as? BaseZkFragment)?.start(publishFragment)
            }
        }
        attachRootRecyclerView(mRvList)
        // The arrow rotated 180 degrees marks the menu as open, and the shadow's visibility
        // decides which way the toggle goes.
        mVDown.setOnClickListener {
            if (mViewShadow.visibility==View.VISIBLE){
                mViewShadow.visibility = View.GONE
                mRvRank.visibility = View.GONE
                mTvDown.rotation = 0F
            }else{
                mTvDown.rotation = 180F
                mViewShadow.visibility = View.VISIBLE
                mRvRank.visibility = View.VISIBLE
            }
        }
        mViewShadow.setOnClickListener {
            mViewShadow.visibility = View.GONE
            mRvRank.visibility = View.GONE
            mTvDown.rotation = 0F
        }
        mRvRank.layoutManager = LinearLayoutManager(activity)
        val adapter = WorkTabRankAdapter()
        val rankList = ArrayList<String>()
        // Index 0 is "我的订阅", which matches the header text and the type "1" set above.
        adapter.position = 0
        mTvType.text = "我的订阅"
        rankList.add("我的订阅")
        rankList.add("团队订阅")
        // The menu always closes. The list reloads only when the selection changes: tapping index
        // 1 ("团队订阅") sets type "2" and fetches page one, while tapping the current row again does
        // nothing more.
        adapter.setOnItemClickListener { _, _, position ->
            mRvRank.visibility = View.GONE
            mViewShadow.visibility = View.GONE
            mTvDown.rotation = 0F
            if (position != adapter.position){
                adapter.position = position
                adapter.notifyDataSetChanged()
                val type = adapter.data[position]
                if (type == "我的订阅"){
                    mPresenter.init(type = "1")
                }else{
                    mPresenter.init(type = "2")
                }
                mTvType.text = type
                mPresenter.getFirstPage()
            }
        }
        mRvRank.adapter = adapter
        adapter.setNewData(rankList)
    }

    override fun loadData() {
        mPresenter.getFirstPage()
    }

    override fun getLayoutId(): Int = R.layout.fragment_subscribe_brand_topic

    override fun initStatusBar(viewStatus: View) {
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }
    /**
     * Null and empty lists are handled alike: the empty view is switched on and the rows are
     * cleared. The load-more footer then ends or completes according to noMore.
     */
    override fun onNewListResult(list: List<BrandInfoBean>?, noMore: Boolean) {
        hideLoading()
        if(list.isNullOrEmpty()){
            mSubscribeBrandAdapter.isUseEmpty(true)
            mSubscribeBrandAdapter.setNewData(null)
        }else{
            mSubscribeBrandAdapter.setNewData(list)
        }
        if (noMore) {
            mSubscribeBrandAdapter.loadMoreEnd()
        } else {
            mSubscribeBrandAdapter.loadMoreComplete()

        }
    }

    /**
     * Any subscription status change reloads the first page with the type currently selected.
     */
    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        mPresenter.getFirstPage()
    }

    /**
     * Empty pages add no rows but still update the load-more state, so a final empty page ends
     * paging.
     */
    override fun onAddListResult(list: List<BrandInfoBean>?, noMore: Boolean) {
        if (!list.isNullOrEmpty()){
            mSubscribeBrandAdapter.addData(list)
        }
        if (noMore) {
            mSubscribeBrandAdapter.loadMoreEnd()
        } else {
            mSubscribeBrandAdapter.loadMoreComplete()
        }
    }

    /**
     * A first-page error is shown the same as an empty result, and load-more is ended.
     */
    override fun onListResultEmptyError() {
        hideLoading()
        mSubscribeBrandAdapter.isUseEmpty(true)
        mSubscribeBrandAdapter.loadMoreEnd()
        mSubscribeBrandAdapter.setNewData(null)
    }

    /**
     * The rows already loaded are kept; only further paging stops.
     */
    override fun onListResultNextError() {
        mSubscribeBrandAdapter.loadMoreEnd()
    }
    /**
     * 设置空布局
     * @param adapter SubscribeBrandAdapter
     */
    private fun setEmptyView(adapter: SubscribeBrandAdapter) {
        // The RecyclerView is passed as parent with attachToRoot false, so the empty view gets
        // proper layout params without being added twice.
        val view = layoutInflater.inflate(R.layout.empty_picture, mRvList, false)
        view.findViewById<TextView>(R.id.mTvNoPicture).text=getString(R.string.search_brand_empty)
        adapter.emptyView = view
        adapter.isUseEmpty(false)
    }

    override fun onDestroyView() {
        // Unregistering here stops events from reaching a fragment whose views are gone.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

}
