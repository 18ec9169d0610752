/*
 * Shows a blogger's Pinterest boards as a paged list, with an industry dropdown, a sort dropdown
 * and a filter dialog narrowing the query. Each control writes its choice into presenter fields
 * (mGender, mRankStatus, mParam) and then asks the presenter for boards again. Results come back
 * through onGetBoardListSuccess, which either replaces or appends to the adapter. The blogger id
 * is read in initPresenter, the controls and presenter defaults are set up in initWidget, and the
 * first request is sent from loadData.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.databinding.FragmentBloggerPostBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.zhikuan.blogger.function.RadiusBgChange
import com.talravel.aidata.mvp.zhikuan.blogger.impl.BloggerPinterestBoardContract
import com.talravel.aidata.mvp.zhikuan.blogger.presenter.BloggerPinterestBoardPresenter
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.filter.pinterest.board.PinterestBoardItemRegister
import com.talravel.aidata.mvp.zhikuan.palette.model.PinterestPaletteBean
import com.talravel.aidata.mvp.zhikuan.palette.view.adapter.PinterestPaletteAdapter
import com.talravel.aidata.mvp.zhikuan.palette.view.fragment.PaletteDetailActivity
import com.talravel.aidata.mvp.zhikuan.palette.view.fragment.filter.PinterestPaletteDataFetcher
import com.talravel.aidata.mvp.zhikuan.palette.view.fragment.filter.PinterestPaletteParamsConvert
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.ext.checkIsUnLimit
import com.talravel.filter_ease.core.base.FilterDialogFragment

class BloggerPinterestBoardFragment : BaseInjectFragment<BloggerPinterestBoardPresenter>(),
    BloggerPinterestBoardContract.View, RadiusBgChange {

    private lateinit var mBinding: FragmentBloggerPostBinding

    /**
     * Created in initRvList; callbacks that touch it assume initWidget has already run.
     */
    protected lateinit var mAdapter: PinterestPaletteAdapter

    /**
     * Stays empty when the fragment is built without the EXTRA_ID argument.
     */
    private var mBloggerId: String = ""

    private lateinit var mGenderIndustryPopupManager: SimpleRankPopupManager
    private val GENDER_INDUSTRY_RANK_DEFAULT = "不限"
    /**
     * The first entry doubles as the default selection, so its index resolves to 0.
     */
    private val mGenderIndustryList by lazy { arrayListOf("不限", "女装", "男装", "男童", "女童", "童装", "鞋靴") }

    private lateinit var mSortPopupManager: SimpleRankPopupManager
    /**
     * Refilled in initSortPopupManager; its order must match the rank codes mapped in
     * requestDataListWithSort.
     */
    private val mSortList = ArrayList<String>()
    private val SORT_RANK_DEFAULT = "最近更新"

    companion object {
        const val EXTRA_ID = "extra_id"

        fun newInstance(id: String): BloggerPinterestBoardFragment {
            val fragment = BloggerPinterestBoardFragment()
            val bundle = Bundle()
            bundle.putString(EXTRA_ID, id)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentBloggerPostBinding::bind)
        mBinding = binding
    }

    override fun getLayoutId() = R.layout.fragment_blogger_post

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
        // A missing argument falls back to "", and that value is still handed to the presenter.
        mBloggerId = arguments?.getString(EXTRA_ID) ?: ""
        mPresenter.mBloggerId = mBloggerId
    }

    override fun initWidget() {
        super.initWidget()
        // This screen has no switch group, so the shared layout's switch is hidden.
        mBinding.groupSwitch.visibility = View.GONE
        initChoose()
        initGenderIndustryPopupManager()
        mBinding.mViewTitle.setOnClickListener {
            mGenderIndustryPopupManager.showPopupWindow(mBinding.mViewTitle)
            showExpandOrShrinkAnimation(mBinding.mTvTitle, mBinding.mTvDown, true)
        }
        initSortPopupManager()
        initRvList()
    }

    override fun loadData() {
        super.loadData()
        mPresenter.getBoardList()
    }

    private fun initRvList() {
        mAdapter = PinterestPaletteAdapter()
        mBinding.mRvList.layoutManager = LinearLayoutManager(activity)
        mBinding.mRvList.adapter = mAdapter
        setEmptyView(mAdapter)
        // The load-more callback passes false; onGetBoardListSuccess then receives isLoadMore and
        // appends instead of replacing.
        mAdapter.setOnLoadMoreListener({
            mPresenter.getBoardList(false)
        }, mBinding.mRvList)
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.getItem(position)?.let {
                // A board without an id still opens the detail screen, with "" as its id.
                PaletteDetailActivity.start(supportActivity, it.boardId ?: "")
            }
        }
    }

    private fun setEmptyView(adapter: BaseQuickAdapter<*, *>) {
        val emptyView =
            LayoutInflater.from(activity).inflate(R.layout.layout_base_empty, null, false)
        val binding = LayoutBaseEmptyBinding.bind(emptyView)
        binding.mTvNoPictureTitle.visibility = View.GONE
        binding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        adapter.emptyView = emptyView
        // The empty view stays off until a first-page response arrives. This keeps it from
        // flashing before any data has loaded.
        adapter.isUseEmpty(false)
    }

    private fun initGenderIndustryPopupManager() {
        val list = mGenderIndustryList
        mGenderIndustryPopupManager =
            SimpleRankPopupManager(mContext!!, object : SimpleRankPopupManager.OnDropDownPopupCallback {
                override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                    // The choice is recorded in the popup before the reload, so the popup shows
                    // the new selection the next time it opens.
                    mGenderIndustryPopupManager.setSelect(position)
                    requestDataListByGenderIndustry(list[position])
                    updateIndustryView(list[position])
                }

                override fun configWindows(window: PopupWindow) {
                    // The arrow animation collapses whenever the popup closes, whether by picking
                    // an item or dismissing it.
                    window.setOnDismissListener {
                        showExpandOrShrinkAnimation(mBinding.mTvTitle, mBinding.mTvDown, false)
                    }
                }
            })
        mGenderIndustryPopupManager.setAdapterData(list)
        mGenderIndustryPopupManager.setSelect(
            mGenderIndustryList.indexOf(
                GENDER_INDUSTRY_RANK_DEFAULT
            )
        )
        updateIndustryView(GENDER_INDUSTRY_RANK_DEFAULT)
    }

    fun updateIndustryView(industry: String) {
        // Whenever checkIsUnLimit holds for the value, the title shows the generic "行业" label
        // instead of the value itself.
        mBinding.mTvTitle.text = if (industry.checkIsUnLimit()) "行业" else industry
    }

    private fun initSortPopupManager() {
        mSortList.clear()
        mSortList.addAll(listOf("最近更新", "最新创建", "关注最多", "图片最多"))
        val list = mSortList
        mSortPopupManager =
            SimpleRankPopupManager(mContext!!, object : SimpleRankPopupManager.OnDropDownPopupCallback {
                override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                    mSortPopupManager.setSelect(position)
                    requestDataListWithSort(list[position])
                    mBinding.mTvSortTitle.text = list[position]
                }

                override fun configWindows(window: PopupWindow) {
                    window.setOnDismissListener {
                        showExpandOrShrinkAnimation(mBinding.mTvSortTitle, mBinding.mTvSortDown, false)
                    }
                }
            })
        mSortPopupManager.setAdapterData(list)
        mSortPopupManager.setSelect(list.indexOf(SORT_RANK_DEFAULT))
        mBinding.mTvSortTitle.text = SORT_RANK_DEFAULT
        // Passing true only sets the presenter's rank code to "1". Nothing is fetched here,
        // because loadData sends the first request, and fetching now would send it twice.
        requestDataListWithSort(SORT_RANK_DEFAULT, true)
        mBinding.mViewSort.setOnClickListener {
            mSortPopupManager.showPopupWindow(mBinding.mViewSort)
            showExpandOrShrinkAnimation(mBinding.mTvSortTitle, mBinding.mTvSortDown, true)
        }
    }

    private fun requestDataListWithSort(rankName: String, notLoadData: Boolean = false) {
        // Maps the label to the presenter's rank code by position, so "关注最多" becomes "3". Any
        // label not listed leaves mRankStatus unchanged.
        when (rankName) {
            "最近更新" -> mPresenter.mRankStatus = "1"
            "最新创建" -> mPresenter.mRankStatus = "2"
            "关注最多" -> mPresenter.mRankStatus = "3"
            "图片最多" -> mPresenter.mRankStatus = "4"
        }
        if (!notLoadData) mPresenter.getBoardList()
    }

    /**
     * Changing industry starts a fresh query. It clears the filter fragment, the stored choice map
     * and the presenter's params, then refreshes the badge and puts sorting back to its default
     * before fetching.
     */
    private fun requestDataListByGenderIndustry(type: String) {
        mPresenter.mGender = type
        mFilterFragment.resetAllFilterItemValue()
        mChooseResultParams.clear()
        mPresenter.mParam.clear()
        setFilterNum()
        mSortPopupManager.setSelect(mSortList.indexOf(SORT_RANK_DEFAULT))
        mBinding.mTvSortTitle.text = SORT_RANK_DEFAULT
        // Set directly to the code that "最近更新" maps to, because requestDataListWithSort would also
        // trigger a second fetch.
        mPresenter.mRankStatus = "1"
        // Unlike the load-more path, which passes false, this call passes true.
        mPresenter.getBoardList(true)
    }

    private fun showExpandOrShrinkAnimation(
        tvTitle: TextView,
        tvDown: IconFontTextView,
        isExpand: Boolean
    ) {
        AnimationUtil.setRankAnimation(tvTitle, tvDown, isExpand)
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        // Filter items, parameter conversion and data fetching are plugged in as one chain on the
        // shared filter fragment.
        mFilterFragment.setFilterItemRegister(PinterestBoardItemRegister(supportActivity))
            .setDataParamsConvert(PinterestPaletteParamsConvert())
            .setDataFetcher(PinterestPaletteDataFetcher())
    }

    private fun initChoose() {
        mBinding.mVChoose.setOnClickListener {
            val originParams = mutableMapOf<String, Any>()
            // The default industry is sent to the filter as an empty gender rather than as its
            // label.
            originParams["gender"] = if (mPresenter.mGender == "不限") {
                ""
            } else {
                mPresenter.mGender
            }
            mFilterFragment.setFilterData(originParams) {
                // Returns early if the dialog result equals the current selection, so confirming
                // unchanged filters causes no reload.
                if (it == mChooseResultParams) return@setFilterData
                // The presenter params and the local copy are cleared and refilled together. This
                // keeps them identical, and the equality check above depends on that.
                mPresenter.mParam.clear()
                mChooseResultParams.clear()
                mPresenter.mParam.putAll(it)
                mChooseResultParams.putAll(it)
                mPresenter.getBoardList()
                setFilterNum()
            }.show(childFragmentManager, filterName)
        }
    }

    fun setFilterNum() {
        // Before the filter is set up, the count is treated as 0 and the badge stays hidden.
        var count = if (isFilterInit()) {
            mFilterFragment.getFilterSelectedNum()
        } else {
            0
        }
        if (count == 0) {
            mBinding.mTvChooseNum.visibility = View.GONE
        } else {
            mBinding.mTvChooseNum.visibility = View.VISIBLE
        }
        mBinding.mTvChooseNum.text = count.toString()
    }

    override fun getFilterName() = "博主详情-Pinterest画板"

    override fun onChange(showRadiusBg: Boolean) {
        // The view may not exist yet, or may already be destroyed, when the tab changes its
        // background; the check skips the update then.
        if (mView != null) {
            if (showRadiusBg) {
                mBinding.flRoot.setBackgroundResource(R.drawable.trend_tab_corners)
            } else {
                mBinding.flRoot.setBackgroundResource(R.drawable.shape_white)
            }
        }
    }

    override fun onGetBoardListSuccess(list: MutableList<PinterestPaletteBean>, isLoadMore: Boolean) {
        if (!isLoadMore) {
            // For a first page, the empty view is enabled only when the page has no items. Because
            // of that, an empty first page shows the empty tip, and a non-empty one shows the
            // list.
            mAdapter.isUseEmpty(list.isEmpty())
            mAdapter.setNewData(list)
        } else {
            mAdapter.addData(list)
            // A non-empty extra page keeps paging open. An empty one calls loadMoreEnd, which
            // stops further load-more requests.
            if (list.isNotEmpty()) {
                mAdapter.loadMoreComplete()
            } else {
                mAdapter.loadMoreEnd()
            }
        }
    }
}
