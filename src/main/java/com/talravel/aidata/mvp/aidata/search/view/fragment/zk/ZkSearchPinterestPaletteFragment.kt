/*
 * Shows a searchable, sortable and paged list of boards, with SearchPinterestBoardPresenter doing
 * the loading. Arguments from newInstance set the presenter's blogger id and whether the sort
 * header is used, and initWidget then builds the sort header and the list. A keyword that arrives
 * before the presenter is ready is held in mSearchStr and replayed in loadData. After that, each
 * new keyword clears the list and requests a first page, and scrolling requests further pages. The
 * presenter answers through onGetBoardListSuccess or onGetBoardListError, which replace or append
 * data and finish load-more, asking the trial-restriction delegate when a page is empty.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.zk

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.template.visibleStateChange
import com.talravel.aidata.databinding.FragmentZkSearchPictureBinding
import com.talravel.aidata.databinding.HeaderSearchPictureBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.mvp.aidata.search.impl.SearchPaletteContract
import com.talravel.aidata.mvp.aidata.search.presenter.SearchPinterestBoardPresenter
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity
import com.talravel.aidata.mvp.zhikuan.camera.model.SortItem
import com.talravel.aidata.mvp.zhikuan.palette.model.PinterestPaletteBean
import com.talravel.aidata.mvp.zhikuan.palette.view.adapter.PinterestPaletteAdapter
import com.talravel.aidata.mvp.zhikuan.palette.view.fragment.PaletteDetailActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate
import com.talravel.aidata.widget.NestedScrolledLinearLayout
import com.talravel.aidata.widget.SortViewController
import java.io.Serializable

/**
 * Pinterest 灵感画板搜索
 */
class ZkSearchPinterestPaletteFragment : BaseInjectFragment<SearchPinterestBoardPresenter>(), SearchPaletteContract.View,
    OnSearchTextChangeListener {
    /**
     * Set in createViewByViewBinding; reading either binding before that throws, since both are
     * lateinit.
     */
    private lateinit var mBinding: FragmentZkSearchPictureBinding
    private lateinit var mHeaderBinding: HeaderSearchPictureBinding


    /**
     * Created in initRecyclerView; onTextChange and the presenter callbacks use it, so they must
     * not run before then.
     */
    protected lateinit var mAdapter: PinterestPaletteAdapter
    /**
     * Last keyword applied, or the pending one before the presenter is ready; onTextChange
     * compares against it to skip repeats.
     */
    private var mSearchStr = ""

    /**
     * 排序开关
     */
    private var enableSortView = true

    companion object {
        /**
         * Key inside the params map; a missing or non-Boolean value leaves sorting enabled.
         */
        const val EXTRA_ENABLE_SORT = "extra_enable_sort"
        fun newInstance(params: Map<String, Any?>): ZkSearchPinterestPaletteFragment {
            val fragment = ZkSearchPinterestPaletteFragment()
            val bundle = Bundle()
            // The cast throws if the given map instance is not Serializable.
            bundle.putSerializable("extra_key_params", params as Serializable)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        val binding by viewBinding(FragmentZkSearchPictureBinding::bind)
        mBinding = binding
        mHeaderBinding = mBinding.mHeader
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_zk_search_picture
    }

    override fun initWidget() {
        super.initWidget()
        initSortView()
        initRecyclerView()
    }

    override fun initVariables() {
        super.initVariables()
        (arguments?.getSerializable("extra_key_params") as? Map<*, *>)?.let {
            with(mPresenter) {
                mBloggerId = it.getStringValue("bloggerId")
            }
            this.enableSortView = it[EXTRA_ENABLE_SORT] as? Boolean ?: true
        }
    }

    override fun initRecyclerView() {
        mAdapter = PinterestPaletteAdapter()
        with(mBinding) {
            mRvList.layoutManager = LinearLayoutManager(activity)
            mRvList.adapter = mAdapter
        }

        setEmptyView(mAdapter)

        // Passes false, while keyword and sort changes use the call with no argument.
        mAdapter.setOnLoadMoreListener({
            mPresenter.getBoardList(false)
        }, mBinding.mRvList)

        mAdapter.setOnItemClickListener { _, _, position ->
            val dataBean = mAdapter.getItem(position) ?: return@setOnItemClickListener
            val params = mapOf("tab" to "Pinterest")
            BuriedPointUtil.buriedPoint(context, "search_result_click", "搜索结果点击", params)
            PaletteDetailActivity.start(supportActivity, dataBean.boardId ?: "")
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.getItem(position)
            val params = mapOf("tab" to "Pinterest")
            // The click is logged for any child view, even one the when below does not match.
            BuriedPointUtil.buriedPoint(context, "search_result_click", "搜索结果点击", params)
            when (view.id) {
                R.id.mIvPaletteHeader, R.id.mTvPaletteName -> {
                    val intent = Intent(activity, BloggerDetailActivity::class.java)
                    // A null item gives a null bloggerId extra.
                    intent.putExtra("bloggerId", item?.userId)
                    intent.putExtra("type", 50)
                    startActivity(intent)
                }
            }
        }
    }

    private fun setEmptyView(adapter: BaseQuickAdapter<*, *>) {
        val emptyBinding = LayoutBaseEmptyBinding.inflate(layoutInflater)
        with(emptyBinding) {
            mTvNoPictureTitle.visibility = View.GONE
            mTvNoPicture.text = getString(R.string.recommend_empty_tips)
            mLl.setBackgroundColor(AppUtils.getColor(R.color.gray_fafbfc))
        }
        adapter.setEmptyView(emptyBinding.root)
        // The placeholder starts disabled so it does not appear before the first result arrives.
        adapter.isUseEmpty(false)
    }

    override fun loadData() {
        super.loadData()
        // mSearchStr is cleared before the replay because onTextChange ignores a string equal to
        // it. For example, if "dress" was stored before init, clearing it lets
        // onTextChange("dress") pass that check and run the search.
        if (mSearchStr.isNotEmpty()) {
            val str = mSearchStr
            mSearchStr = ""
            onTextChange(str)
        }
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    private fun initSortView() {
        val arr1 = arrayOf<View>(mHeaderBinding.mHSv)
        // The horizontal header row is hidden whether or not sorting is enabled.
        visibleStateChange(false, *arr1)
        if (!enableSortView) {
            mBinding.mCl.setScrollMode(NestedScrolledLinearLayout.ScrollMode.NO_SCROLL)
            // With sorting off, the sort view stays hidden and mRankStatus is never set here.
            return
        }
        val arr = arrayOf<View>(mHeaderBinding.mSortView)
        visibleStateChange(true, *arr)
        SortViewController(mHeaderBinding.mSortView)
            .setOnItemClickListener(object : SortViewController.OnItemClickListener {
                override fun onItemClick(sortItem: SortItem) {
                    // The four listed names map to rank status 1 to 4, and any other name falls
                    // back to 1. Choosing the third name, for example, sends "3" and reloads the
                    // first page.
                    val sort = when (sortItem.name) {
                        "最近更新" -> 1
                        "最新创建" -> 2
                        "关注最多" -> 3
                        "图片最多" -> 4
                        else -> 1
                    }

                    mPresenter.mRankStatus = sort.toString()
                    mPresenter.getBoardList()
                }
            })
            .setData(listOf("最近更新", "最新创建", "关注最多", "图片最多").map { SortItem(it) })
            .selectItemByName("最近更新")
        // The presenter starts on status "1", matching the name selected just above.
        mPresenter.mRankStatus = 1.toString()
    }

    override fun onTextChange(string: String) {
        if (string == mSearchStr) {
            return
        }
        // Before the presenter is ready, the keyword is only stored, and loadData replays it
        // later.
        if (!mIsInitPresenter) {
            mSearchStr = string
            return
        }

        mAdapter.isUseEmpty(false)
        // The placeholder is disabled and the list emptied so old results and the empty view are
        // not shown while the new search loads.
        mAdapter.setNewData(null)
        mSearchStr = string
        mPresenter.mKeywords = mSearchStr
        mPresenter.getBoardList()
    }

    override fun onGetBoardListSuccess(resultList: MutableList<PinterestPaletteBean>, isLoadMore: Boolean) {
        if (!isLoadMore) {
            // A first page resets the trial wrapper and shows the empty view only when the list
            // comes back empty.
            mTrialRestrictionViewDelegate?.resetWrapper()
            mAdapter.isUseEmpty(resultList.isEmpty())
            mAdapter.setNewData(resultList)
        } else {
            mAdapter.addData(resultList)
        }

        if (resultList.isEmpty()) {
            // An empty page stops paging. The delegate's answer goes to loadMoreEnd, and false is
            // used when there is no delegate.
            val trial = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            mAdapter.loadMoreEnd(trial)
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    override fun onGetBoardListError(isLoadMore: Boolean) {
        if (isLoadMore) {
            // A failed next page only completes loading, so scrolling can request it again. A
            // failed first page clears the list and shows the empty view.
            mAdapter.loadMoreComplete()
        } else {
            mAdapter.isUseEmpty(true)
            mAdapter.setNewData(null)   // 初始化错误
        }
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        // Wraps mRvList, so mBinding must already be set when this is called.
        return TrialRestrictionViewDelegate(supportActivity, mBinding.mRvList)
    }

    override fun enablePageTrialLimit() = true

}
