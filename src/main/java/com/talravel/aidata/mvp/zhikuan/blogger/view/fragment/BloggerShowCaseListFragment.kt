/*
 * Shows a blogger's showcased goods in a two-column grid that the presenter fills page by page,
 * and opens a goods detail screen when an item is tapped. initWidget passes the "id" argument to
 * the presenter before loadData asks for the first page. The presenter then calls back
 * onNewListResult, onAddListResult or one of the error methods, which replace, append or end the
 * adapter's data and its load-more state. The empty view is built up front but stays off until an
 * empty first result is reported.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.view.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentShowcaseRecyclerBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.zhikuan.blogger.impl.BloggerShowCaseListContract
import com.talravel.aidata.mvp.zhikuan.blogger.model.ShowGoodsBean
import com.talravel.aidata.mvp.zhikuan.blogger.presenter.BloggerShowCaseListPresent
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity
import com.talravel.aidata.mvp.zhikuan.blogger.view.adapter.BloggerShowCaseListAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration

class BloggerShowCaseListFragment : BaseInjectFragment<BloggerShowCaseListPresent>(), BloggerShowCaseListContract.View {

    private lateinit var mBloggerShowCaseListAdapter: BloggerShowCaseListAdapter

    private lateinit var mBinding: FragmentShowcaseRecyclerBinding

    /**
     * Set once in initWidget. It is passed to the adapter and also decides whether a tapped item
     * opens the detail screen.
     */
    private var mIsHasAuth: Boolean = false

    override fun getLayoutId() = R.layout.fragment_showcase_recycler

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentShowcaseRecyclerBinding::bind)
        mBinding = binding
    }

    override fun initWidget() {
        super.initWidget()
        // A missing "id" argument becomes an empty string. The presenter is set up here, before
        // loadData requests any page.
        mPresenter.init(arguments?.getString("id") ?: "")
        mBinding.mRvList.layoutManager = GridLayoutManager(context, 2)
        // The three checks are OR-ed, so any one of them is enough to enable taps.
        mIsHasAuth = AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins") || AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_wb") || AppUtils.checkHasVisibleXhsAuth()
        mBloggerShowCaseListAdapter =
            BloggerShowCaseListAdapter(this, R.layout.item_picture_show_case, mIsHasAuth)
        mBinding.mRvList.adapter = mBloggerShowCaseListAdapter
        mBinding.mRvList.addItemDecoration(RecyclerItemDecoration(11, AppUtils.dp2px(4f)))
        setEmptyView(mBloggerShowCaseListAdapter)
        mBloggerShowCaseListAdapter.isUseEmpty(false)
        // Fires when the list is scrolled to its end. The presenter then answers through
        // onAddListResult or onListResultNextError.
        val listener = BaseQuickAdapter.RequestLoadMoreListener {
            mPresenter.getNextPageSearch()
        }
        mBloggerShowCaseListAdapter.setOnLoadMoreListener(listener, mBinding.mRvList)
        mBloggerShowCaseListAdapter.setOnItemClickListener { adapter, view, position ->
            if ((adapter.data[position] as ShowGoodsBean).existenceStatus == 1) {
                if (!mIsHasAuth) {
                    return@setOnItemClickListener
                }
                // The detail screen gets the item id, main picture URL and title as extras.
                val intent = Intent(activity, TaoBaoGoodsDetailActivity::class.java)
                intent.putExtra("itemId", (adapter.data[position] as ShowGoodsBean).itemId)
                intent.putExtra("picUrl", (adapter.data[position] as ShowGoodsBean).ossMainPicUrl)
                intent.putExtra("title", (adapter.data[position] as ShowGoodsBean).itemTitle)
                activity?.startActivity(intent)
            }
        }
    }

    override fun loadData() {
        mPresenter.getFirstPage()
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    /**
     * Because of the as? cast, no loading indicator appears when another activity hosts this
     * fragment.
     */
    override fun showLoading() {
        (activity as? BloggerDetailActivity)?.showLoading()
    }

    override fun hideLoading() {
        (activity as? BloggerDetailActivity)?.hideLoading()
    }

    private fun setEmptyView(adapter: BloggerShowCaseListAdapter) {
        // Inflated with no parent because the adapter attaches the view itself.
        val view = layoutInflater.inflate(R.layout.layout_base_empty, null)
        val binding = LayoutBaseEmptyBinding.bind(view)
        binding.mTvNoPictureTitle.visibility = View.GONE
        binding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        adapter.setEmptyView(view)
        adapter.isUseEmpty(false)
    }

    /**
     * An empty first page turns the empty view on, stops further load-more and clears the data so
     * the empty view shows.
     */
    override fun onListResultEmptyError() {
        hideLoading()
        mBloggerShowCaseListAdapter.isUseEmpty(true)
        mBloggerShowCaseListAdapter.loadMoreEnd()
        mBloggerShowCaseListAdapter.setNewData(null)
    }

    /**
     * A failed next page only ends load-more and keeps the items already shown.
     */
    override fun onListResultNextError() {
        mBloggerShowCaseListAdapter.loadMoreEnd()
    }

    override fun onNewListResult(list: MutableList<ShowGoodsBean>?, noMore: Boolean) {
        hideLoading()
        mBloggerShowCaseListAdapter.setNewData(list)
        // An empty or null list scrolls back to the top.
        if (list.isNullOrEmpty()) {
            mBinding.mRvList?.scrollToPosition(0)
        }
        // When noMore is true, the list shows its end state and stops asking for pages. Otherwise
        // loadMoreComplete lets the next scroll trigger a load again.
        if (noMore) {
            mBloggerShowCaseListAdapter.loadMoreEnd()
        } else {
            mBloggerShowCaseListAdapter.loadMoreComplete()
        }
    }

    override fun onAddListResult(list: MutableList<ShowGoodsBean>?, noMore: Boolean) {
        // An empty page adds nothing, but the load-more state below is still updated.
        if (!list.isNullOrEmpty()) {
            mBloggerShowCaseListAdapter.addData(list)
        }
        if (noMore) {
            mBloggerShowCaseListAdapter.loadMoreEnd()
        } else {
            mBloggerShowCaseListAdapter.loadMoreComplete()
        }
    }
}
