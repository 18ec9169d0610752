/*
 * Shows search results for either runway shows or editorial shoots in a two-column grid, with the
 * injected presenter doing the loading. The hosting search screen reports each text change, which
 * clears the list and hands the query to the presenter. The presenter calls back with a total
 * count, a first page, later pages or errors, and the fragment passes these to the adapter and its
 * header. A tap first checks access, then opens a detail screen chosen by the platform id read
 * from the fragment arguments.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.zk

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.HeaderZkSearchTopicBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.databinding.LayoutCircleRecyclerBinding
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkBookDataAdapter
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.mvp.aidata.search.view.activity.SearchActivity
import com.talravel.aidata.mvp.zhikuan.fashion_shoots.view.FashionShootsDetailActivity
import com.talravel.aidata.mvp.zhikuan.publish.view.PublishDetailActivity
import com.talravel.aidata.mvp.zhikuan.search.impl.SearchPublishContract
import com.talravel.aidata.mvp.zhikuan.search.presenter.SearchPublishPresent
import com.talravel.aidata.mvp.zhikuan.trend.view.model.BrandTrendBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate
import com.talravel.aidata.network.support.ApiConstants

class ZkSearchPublishFragment : BaseInjectFragment<SearchPublishPresent>(), SearchPublishContract.View,
    OnSearchTextChangeListener {
    override fun getLayoutId(): Int = R.layout.layout_circle_recycler

    /**
     * Last query sent to the presenter, so onTextChange can ignore a repeat of the same text.
     */
    private var mSearchStr: String? = null
    private var mBrandPublishAdapter: ZkBookDataAdapter? = null
    private lateinit var mBinding: LayoutCircleRecyclerBinding
    private lateinit var mHeaderViewBinding: HeaderZkSearchTopicBinding

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        val binding: LayoutCircleRecyclerBinding by viewBinding(LayoutCircleRecyclerBinding::bind)
        mBinding = binding
    }

    override fun initWidget() {
        super.initWidget()
        // The fallback of 2 applies only when there is no arguments bundle; a bundle without the
        // "platformId" key makes getInt return 0.
        mPresenter.mPlatformId = arguments?.getInt("platformId") ?: 2
        initAdapter()
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    private fun initAdapter() {
        mBinding.mRvList.setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
        mBinding.mRvList.layoutManager = GridLayoutManager(context, 2)
        val headerView = LayoutInflater.from(requireContext())
            .inflate(R.layout.header_zk_search_topic, mBinding.mRvList, false)
        mHeaderViewBinding = HeaderZkSearchTopicBinding.bind(headerView)
        mBrandPublishAdapter = ZkBookDataAdapter(false, R.layout.item_book_data_base_picture)
        mBrandPublishAdapter?.setHeaderView(headerView)
        mBinding.mRvList.adapter = mBrandPublishAdapter
        mBinding.mRvList.addItemDecoration(
            RecyclerItemDecoration(
                101,
                AppUtils.dp2px(5f)
            )
        )
        // The empty view is installed but kept hidden until a result callback calls
        // isUseEmpty(true); setHeaderAndEmpty keeps the count header visible above it.
        setEmptyView(mBrandPublishAdapter)
        mBrandPublishAdapter?.isUseEmpty(false)
        mBrandPublishAdapter?.setHeaderAndEmpty(true)
        // Scrolling to the end asks the presenter for the next page, which comes back through
        // onAddListResult or onListResultNextError.
        mBrandPublishAdapter?.setOnLoadMoreListener({ mPresenter.getNextPageSearch() }, mBinding.mRvList)
        mBrandPublishAdapter?.setOnItemClickListener nextPair@{ adapter, view, position ->
            val am = mapOf(
                "tab" to if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_PUBLISHED) {
                "秀场"
            } else {
                "大片"
            }
            )
            BuriedPointUtil.buriedPoint(
                context,
                "search_result_click",
                "搜索结果点击",
                am
            )
            Log.d("MobclickAgent", "search_result_click")
            // Without this access the user is sent to the contact screen, and no detail screen
            // opens.
            if (!AppUtils.checkHasZkAuth()) {
                val intent = Intent(
                    requireActivity(),
                    ContractUsActivity::class.java
                )
                intent.putExtra("type", "知款")
                requireActivity().startActivity(intent)
                return@nextPair
            }
            if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_PUBLISHED) {
                // 发布会
                val dataSet = adapter.data[position] as BrandTrendBean
                // The city "其他" or a blank city is dropped, so it never appears in the title.
                val city = dataSet.city.let {
                    if (it == "其他" || it.isNullOrEmpty()) {
                        ""
                    }
                    else {
                        it
                    }
                }
                // For these footwear and children's gender categories the show classification is
                // left out of the title.
                val showClassify = (if (dataSet.gender.orEmpty() in setOf("鞋靴", "童装", "男鞋", "女鞋", "男童", "女童")) {
                   ""
                }
                else {
                    dataSet.showClassify.let { if (it.isNullOrEmpty()) "" else it } })
                val intent = Intent(
                    activity,
                    PublishDetailActivity::class.java
                )
                intent.putExtra("showId", dataSet.showId ?: "")
                intent.putExtra("brand", dataSet.brand)
                // When brand, English name and Chinese name are all blank, "合集" is appended to the
                // title.
                val isNullBrand = if (dataSet.brand.isNullOrBlank() && dataSet.enName.isNullOrBlank() && dataSet.cnName.isNullOrBlank()) {
                    "合集"
                } else {
                    ""
                }
                // For example, season "春夏", city "巴黎", classification "成衣" and gender "女装" give
                // "春夏巴黎成衣女装发布会", with "合集" added if all brand names are blank.
                intent.putExtra("title", "${dataSet.season ?: ""}$city$showClassify${dataSet.gender ?: ""}发布会${isNullBrand}")
                activity?.startActivity(intent)
            } else {
                // 大片
                val dataSet = adapter.data[position] as BrandTrendBean
                val intent = Intent(
                    activity,
                    FashionShootsDetailActivity::class.java
                )
                // Null brand or article id are passed as empty strings, so the detail screen
                // always gets both extras.
                intent.putExtra("brand", dataSet.brand ?: "")
                intent.putExtra("articleId", dataSet.articleId ?: "")
                activity?.startActivity(intent)
            }
        }
    }

    override fun onTextChange(string: String) {
        // The same text is skipped, so an unchanged query causes no reload.
        if (string == mSearchStr) {
            return
        }
        // Text that arrives before the presenter is ready is dropped without saving mSearchStr, so
        // the same text sent later still starts a search.
        if (!mIsInitPresenter) {
            return
        }
        val dataSet = mBrandPublishAdapter?.data
        // The list is scrolled to the top only when it held data, before those results are
        // cleared.
        if (!dataSet.isNullOrEmpty()) {
            mBinding.mRvList?.scrollToPosition(0)
        }
        // The empty view is hidden while the new search loads, so the empty tip does not flash
        // before results arrive.
        mBrandPublishAdapter?.isUseEmpty(false)
        mBrandPublishAdapter?.setNewData(null)
        // Footers left from the previous result, such as one added by the trial wrapper, are
        // removed before the new search.
        mBrandPublishAdapter?.removeAllFooterView()
        mSearchStr = string
        mPresenter.setSearchParams(1, 2, string)
    }

    override fun showLoading() {
        // Visibility is set only when it differs from the current state, so repeated calls do
        // nothing.
        if (mViewLoading?.visibility != View.VISIBLE) {
            mViewLoading?.visibility = View.VISIBLE
        }
    }

    override fun hideLoading() {
        if (mViewLoading?.visibility != View.GONE) {
            mViewLoading?.visibility = View.GONE
        }
    }

    private fun setEmptyView(
        adapter: ZkBookDataAdapter?
    ) {
        // The empty view hides its title and shows the recommendation tip; inside SearchActivity
        // it also gets a gray background.
        val layoutBaseEmptyBinding = LayoutBaseEmptyBinding.inflate(layoutInflater)
        layoutBaseEmptyBinding.mTvNoPictureTitle.visibility = View.GONE
        layoutBaseEmptyBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        if (activity is SearchActivity) {
            layoutBaseEmptyBinding.mLl.setBackgroundColor(AppUtils.getColor(R.color.gray_fafbfc))
        }
        adapter?.setEmptyView(layoutBaseEmptyBinding.root)
        adapter?.isUseEmpty(false)
    }

    override fun onGetTotalNumSuc(num: String) {
        // The count from the presenter is formatted by NumberUtils before it goes into the header
        // text.
        mHeaderViewBinding.mTvTotalNum?.text = "共 ${NumberUtils.getNumber(num)} 条相关内容"
    }

    override fun onListResultEmptyError() {
        // The empty view is turned on, load-more is ended and the data is cleared, so only the
        // header and the empty tip remain.
        mBrandPublishAdapter?.isUseEmpty(true)
        mBrandPublishAdapter?.loadMoreEnd()
        mBrandPublishAdapter?.setNewData(null)
    }

    override fun onListResultNextError() {
        // Only the paging footer changes; the items already loaded stay in the list.
        mBrandPublishAdapter?.loadMoreFail()
    }

    override fun onNewListResult(list: List<BrandTrendBean>?, noMore: Boolean) {
        // The trial wrapper is reset for each first page, so a restriction added in an earlier
        // search does not carry over.
        mTrialRestrictionViewDelegate?.resetWrapper()
        mBrandPublishAdapter?.isUseEmpty(true)
        mBrandPublishAdapter?.setNewData(list)
        // An empty first page scrolls to the top so the header and empty tip are in view.
        if (list.isNullOrEmpty()) {
            mBinding.mRvList?.scrollToPosition(0)
        }
        if (noMore) {
            mBrandPublishAdapter?.loadMoreEnd()
        } else {
            mBrandPublishAdapter?.loadMoreComplete()
        }
    }

    override fun onAddListResult(list: List<BrandTrendBean>?, noMore: Boolean) {
        if (!list.isNullOrEmpty()) {
            mBrandPublishAdapter?.addData(list)
        }
        if (noMore) {
            // On the last page the delegate may wrap a trial restriction view; the result, or
            // false when there is no delegate, is passed to loadMoreEnd.
            val wrapTrialRestrictionView = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            mBrandPublishAdapter?.loadMoreEnd(wrapTrialRestrictionView)
        } else {
            mBrandPublishAdapter?.loadMoreComplete()
        }
    }

    /**
     * The delegate works on this fragment's RecyclerView, so its restriction view sits with the
     * result list.
     */
    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate =
        TrialRestrictionViewDelegate(supportActivity, mBinding.mRvList)

    override fun enablePageTrialLimit(): Boolean = true
}
