/*
 * Shows a paged list of hosts, either as a keyword search or library with sort, host-type,
 * industry and filter menus, or embedded in another screen through an `enterType` argument that
 * picks one of four other list adapters. Filter and category choices are kept in
 * mChooseResultParams, copied whole into the presenter's mMap, and followed by
 * `getHostList(true)`. The presenter answers through onHostDataSuc for the search adapter and
 * onListSearchDataSuc for the others; page 1 replaces the rows and later pages append.
 * Subscription changes come in over EventBus and update, reload or remove matching rows. loadData
 * reads mTitle and mEnterType, which initWidget sets.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.databinding.FragmentSearchShopTiktokBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.databinding.PopWindowMonitorShopBinding
import com.talravel.aidata.databinding.PopWindowRankBothListBinding
import com.talravel.aidata.databinding.PopWindowRankMenuListBinding
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorHostOverviewBean
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokCoopBean
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean
import com.talravel.aidata.mvp.aidata.monitor.view.adapter.MonitorHostOverviewAdapter
import com.talravel.aidata.mvp.aidata.monitor.view.adapter.MonitorShopCoopHostAdapter
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.TiktokLibraryFragment
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.mvp.aidata.search.view.activity.SearchActivity
import com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.filter.host.TiktokSearchHostDataFetcher
import com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.filter.host.TiktokSearchHostItemFilterRegister
import com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok.filter.host.TiktokSearchHostParamConvert
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopCategoryAdapter
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopCategorySecondAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryTree
import com.talravel.aidata.mvp.tiktok.category.view.DouyinCategoryPagePicker
import com.talravel.aidata.mvp.tiktok.host.view.activity.TikTokHostDetailActivity
import com.talravel.aidata.mvp.tiktok.search.impl.TiktokSearchHostContract
import com.talravel.aidata.mvp.tiktok.search.presenter.TiktokSearchHostPresenter
import com.talravel.aidata.mvp.tiktok.search.view.adapter.TiktokGoodsDetailSubAutherAdapter
import com.talravel.aidata.mvp.tiktok.search.view.adapter.TiktokSearchHostAdapter
import com.talravel.aidata.mvp.tiktok.shop.view.adapter.ShopDetailHostAdapter
import com.talravel.aidata.mvp.tiktok.top.model.DouyinRankCategoryCodec
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.TrackLogManager
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate
import com.talravel.aidata.widget.NestedScrolledLinearLayout
import com.talravel.filter_ease.core.base.FilterDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayList
import java.util.HashMap

/**
 * Fragment that implements the presenter's view contract and also takes keyword changes through
 * onTextChange.
 */
class TiktokSearchHostFragment : BaseInjectFragment<TiktokSearchHostPresenter>(),
    TiktokSearchHostContract.View, OnSearchTextChangeListener {
    //搜索内容
    private var mSearchStr: String = ""
    /**
     * Set only by initSearchHostAdapter, so it stays null for every non-empty enter type and each
     * `mHostAdapter?.` call below does nothing there.
     */
    private var mHostAdapter: TiktokSearchHostAdapter? = null

    //搜索结果进入详情时的方式
    private var mEnterType: String = ""

    /**
     * "直播达人" and "作品达人" switch the list to a library mode with a preset query type, default sort
     * and category label; a blank title together with a blank enter type turns on the trial limit.
     */
    private var mTitle: String = ""

    /**
     * Assigned in createViewByViewBinding; being lateinit, every other member here needs that call
     * to have happened first.
     */
    private lateinit var mBinding: FragmentSearchShopTiktokBinding

    //监控指引
    private var mMonitorGuideWindow: PopupWindow? = null
    /**
     * Bound only when showShopGuidePopWindow first creates mMonitorGuideWindow, and reused on
     * later shows.
     */
    private lateinit var mGuidePopBinding: PopWindowMonitorShopBinding

    /**
     * Sort menu, created on first use in showPopWindow and reused afterwards; a null value means
     * it has never been opened.
     */
    private var mRankWindow: PopupWindow? = null
    private lateinit var mRankPopBinding: PopWindowRankMenuListBinding
    /**
     * Sort labels for the live query type; initRank fills it from a string array chosen by mTitle,
     * and its first entry is the initial text of mTvRank.
     */
    private val mLiveRankList = ArrayList<String>()
    /**
     * Sort labels for the works query type; showPopWindow and the host-type switch use it whenever
     * mQueryType is not "LiveStreamerLibrary".
     */
    private val mVideoRankList = ArrayList<String>()
    /**
     * initRankRv replaces this instance, so before the sort menu is first opened the host-type
     * switch calls setNewData on this initial adapter, which no list shows.
     */
    private var mRankAdapter = BaseRankAdapter()

    private var mHostTypeWindow: PopupWindow? = null
    private lateinit var mHostTypePopBinding: PopWindowRankMenuListBinding
    /**
     * Holds "直播达人" and "作品达人" once initHostTypeRv has run; mTvHostType's text is looked up in it
     * to mark the selected row.
     */
    private val mHostTypeList = ArrayList<String>()
    private var mHostTypeAdapter = BaseRankAdapter()

    private var mCategoryWindow: PopupWindow? = null
    private lateinit var mStylePopBinding: PopWindowRankBothListBinding
    private lateinit var mFirstAdapter: TopCategoryAdapter
    private lateinit var mSecondAdapter: TopCategorySecondAdapter
    /**
     * First-level categories, each holding its second-level style list once loaded; it is the same
     * list the first-level adapter shows, so an adapter position is also an index here.
     */
    private val mTiktokCategoryList: ArrayList<CategoryBean> = ArrayList()

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        // The viewBinding delegate is read once here and the result kept in mBinding, so later
        // code never goes through the delegate.
        val binding by viewBinding(FragmentSearchShopTiktokBinding::bind)
        mBinding = binding
    }

    override fun loadData() {
        super.loadData()
        // The keyword defaults to an empty string when the "content" argument is missing.
        mSearchStr = arguments?.getString("content") ?: ""
        // Only the plain search and library mode sets up the sort menus and starts a query here;
        // embedded modes load nothing in this method.
        if (mEnterType == "") {
            initRank()
            // An empty keyword still loads for the two library titles, so a library opens with
            // data; plain search with no keyword waits for onTextChange.
            if (mSearchStr != "" || mTitle == "直播达人" || mTitle == "作品达人") {
                mPresenter.setKeyWords(mSearchStr)
            }
        }
    }

    override fun initWidget() {
        super.initWidget()
        // mTitle must be set before initRank and the mode checks below read it.
        mTitle = arguments?.getString("title") ?: ""
        if (mTitle == "直播达人") {
            mPresenter.mQueryType = "LiveStreamerLibrary"
            // Presets a single industry from the current category name; when that name matches no
            // unique node the id passed on is null.
            DouyinRankCategoryCodec.applyTo(
                mChooseResultParams,
                DouyinRankCategoryCodec.industrySelection(
                    DouyinCategoryTree.uniqueNodeByName(
                        DouyinCategoryStore.roots,
                        CategoryUtils.getCurrentCategoryName("tiktok")
                    )?.id
                )
            )
        } else if (mTitle == "作品达人") {
            mPresenter.mQueryType = "VideoStreamerLibrary"
            DouyinRankCategoryCodec.applyTo(
                mChooseResultParams,
                DouyinRankCategoryCodec.industrySelection(
                    DouyinCategoryTree.uniqueNodeByName(
                        DouyinCategoryStore.roots,
                        CategoryUtils.getCurrentCategoryName("tiktok")
                    )?.id
                )
            )
        }
        // The presenter's query map starts as a copy of the current selection so the first request
        // already carries the preset industry.
        mPresenter.mMap.putAll(mChooseResultParams)

        mBinding.mIvSearch.visibility = View.GONE
        mBinding.mViewSearch.visibility = View.GONE

        mBinding.mTvChoose.visibility = View.VISIBLE
        mBinding.mTvIconChoose.visibility = View.VISIBLE
        // The filter dialog gets a copy, so edits made in it do not touch mChooseResultParams
        // until the result callback runs.
        mBinding.mViewChoose.setOnClickListener {
            val mSourceParams = mChooseResultParams.toMutableMap()
            mFilterFragment.setFilterData(mSourceParams) { result ->
                mChooseResultParams.clear()
                // The result replaces the selection wholesale, then the presenter map is rebuilt
                // from it, the badge and empty view are refreshed, and page 1 is requested again.
                mChooseResultParams.putAll(result)
                mPresenter.mMap.clear()
                mPresenter.mMap.putAll(mChooseResultParams)
                setFilterNum()
                mPresenter.getHostList(true)
            }.show(childFragmentManager, getFilterName())
        }
        // Paired with the unregister in onDestroy; EventBus rejects registering the same
        // subscriber twice, so this must run once per registration.
        EventBus.getDefault().register(this)
        mEnterType = arguments?.getString("enterType") ?: ""
        // The presenter gets the same enter type, which keeps it in step with the adapter chosen
        // below.
        mPresenter.mEnterType = mEnterType
        // Each enter type installs its own adapter; onListSearchDataSuc, refreshSubUiStatus,
        // setmMap and onTextChange later cast mRvList.adapter back to the class installed here, so
        // the two must match.
        when (mEnterType) {
            "shopDetailHost" -> {
                initHostAdapter()
            }
            "monitorHost" -> {
                initMonitorHostAdapter()
            }
            "monitorCoopHost" -> {
                initMonitorShopCoopHostAdapter()
            }
            "goodsDetailHost" -> {
                initGoodsDetailHostAdapter()
            }
            else -> {
                initSearchHostAdapter()
            }
        }
        // Embedded lists hide the title bar with its sort and category controls and stop the outer
        // layout from scrolling.
        if (mEnterType != "") {
            mBinding.mClTitle.visibility = View.GONE
            mBinding.mCl.setScrollMode(NestedScrolledLinearLayout.ScrollMode.NO_SCROLL)
        } else {
            mBinding.mClTitle.visibility = View.VISIBLE
        }
    }

    override fun initInject() {
        // Fills this fragment's injected members from the fragment component, including
        // mPresenter.
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        // Attaches this fragment as the view, so the presenter's callbacks (onHostDataSuc,
        // onListSearchDataSuc, onStyleDataSuc) land here.
        mPresenter.attachView(this)
    }

    /**
     * List for the "shopDetailHost" mode; row taps open host detail by streamerId and load-more
     * asks for the next page.
     */
    private fun initHostAdapter() {
        val mAdapter = ShopDetailHostAdapter(this)
        mBinding.mRvList.layoutManager = LinearLayoutManager(context)
        mBinding.mRvList.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position] as TiktokBaseHostBean
            val intent = Intent(activity as Context, TikTokHostDetailActivity::class.java)
            intent.putExtra("id", item.streamerId)
            startActivity(intent)
        }

        mAdapter.setOnLoadMoreListener({
            mPresenter.getHostList(false)
        }, mBinding.mRvList)
        // This mode never shows the filter-count variant of the empty view; setEmptyView only
        // updates mHostAdapter.
        val mEmptyBinding = LayoutBaseEmptyBinding.inflate(layoutInflater)
        mEmptyBinding.mTvNoPictureTitle.visibility = View.GONE
        mEmptyBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        mAdapter.emptyView = mEmptyBinding.root
    }


    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        val title = arguments?.getString("title")
        val enterType = arguments?.getString("enterType")
        // The filter offers no category item only in plain search, that is no enter type and
        // neither library title; for example enterType null with title "直播达人" gives false.
        var noCategory = enterType.isNullOrEmpty() && title != "直播达人" && title != "作品达人"
        mFilterFragment.setFilterItemRegister(TiktokSearchHostItemFilterRegister(noCategory))
            .setDataFetcher(TiktokSearchHostDataFetcher())
            .setDataParamsConvert(TiktokSearchHostParamConvert())
    }


    private fun initRank() {
        when {
            mTitle == "直播达人" -> {
                // Live library: live sort labels, the current category name as label, and category
                // taps passed to the parent, which the cast requires to be a TiktokLibraryFragment
                // or it throws ClassCastException.
                mLiveRankList.addAll(resources.getStringArray(R.array.array_tiktok_lib_live_host_rank).toList())
                mBinding.mTvCategory.text = CategoryUtils.getCurrentCategoryName("tiktok")
                mBinding.mViewCategoryType.setOnClickListener {
                    (parentFragment as TiktokLibraryFragment).showSingleCategoryPopWindow(
                        mBinding.mTvCategory,
                        mBinding.mIvCategoryDown
                    )
                }
                // Default sort for the live library, matching the "月直播销量降序" label the host-type
                // switch also uses for this type.
                mPresenter.setSort("desc", "monthLiveSaleVolume")
            }
            mTitle == "作品达人" -> {
                // In the works library both lists get the works array, so mTvRank starts on the
                // first works label.
                mLiveRankList.addAll(resources.getStringArray(R.array.array_tiktok_lib_video_host_rank).toList())
                mVideoRankList.addAll(resources.getStringArray(R.array.array_tiktok_lib_video_host_rank).toList())
                mBinding.mTvCategory.text = CategoryUtils.getCurrentCategoryName("tiktok")
                mBinding.mViewCategoryType.setOnClickListener {
                    (parentFragment as TiktokLibraryFragment).showSingleCategoryPopWindow(
                        mBinding.mTvCategory,
                        mBinding.mIvCategoryDown
                    )
                }
                mPresenter.setSort("desc", "monthProductLikeNum")
            }
            else -> {
                // Plain search: the works list comes from the library array and the live list from
                // the search array, and the industry and host-type selectors are made visible.
                mVideoRankList.addAll(resources.getStringArray(R.array.array_tiktok_lib_video_host_rank).toList())
                mLiveRankList.addAll(resources.getStringArray(R.array.array_tiktok_search_host_rank).toList())
                mBinding.mViewCategoryType.visibility = View.VISIBLE
                mBinding.mTvCategory.visibility = View.VISIBLE
                mBinding.mIvCategoryDown.visibility = View.VISIBLE
                mBinding.mTvCategory.text = "行业"
                mBinding.mViewCategoryType.setOnClickListener {
                    // The picker edits mChooseResultParams directly; the callback then reads the
                    // chosen industry back out and applies it.
                    DouyinCategoryPagePicker.show(
                        host = this,
                        params = mChooseResultParams,
                        anchor = mBinding.mViewCategoryType,
                        contentIndustrySelection = true
                    ) {
                        initRankCategoryCallback()
                    }
                }
                //类别操作
                mBinding.mViewHostType.visibility = View.VISIBLE
                mBinding.mTvHostType.visibility = View.VISIBLE
                mBinding.mIvHostTypeDown.visibility = View.VISIBLE
                mBinding.mViewHostType.setOnClickListener {
                    showHostTypeWindow()
                }
            }
        }
        // Takes the first live label as the initial sort text; an empty array would throw
        // IndexOutOfBoundsException here.
        mBinding.mTvRank.text = mLiveRankList[0]
        mBinding.mViewRank.setOnClickListener {
            showPopWindow()
        }
    }

    private fun initRankCategoryCallback() {
        // Returns when the fragment is not attached, before the steps below touch the filter
        // fragment, binding and presenter.
        if (!isAdded) return
        val firstCategory = DouyinRankCategoryCodec.selectedIds(mChooseResultParams)
            .firstOrNull()
        // Only the first selected id is used; with nothing selected null is passed, which clears
        // the industry.
        selectSearchCategory(firstCategory)
    }

    /**
     * Applies one industry selection, drops the older keys, keeps styleTag only when the industry
     * is unchanged, syncs the presenter, filter dialog, label and badge, then requests page 1.
     * Example: old "A" and id "B" removes styleTag and mStyleTag becomes ""; id "A" again keeps
     * it.
     */
    fun selectSearchCategory(id: String?) {
        val old = DouyinRankCategoryCodec.selectedIds(mChooseResultParams).firstOrNull()
        val selection = DouyinRankCategoryCodec.industrySelection(id)
        DouyinRankCategoryCodec.applyTo(mChooseResultParams, selection)
        // These keys are removed after applyTo, so the codec's own key is the only industry field
        // sent.
        listOf("industry", "rootCategoryId", "categoryId").forEach {
            mChooseResultParams.remove(it)
        }
        if (old != id) mChooseResultParams.remove("styleTag")
        mPresenter.mIndustry = ""
        mPresenter.mStyleTag = mChooseResultParams["styleTag"]?.toString() ?: ""
        mPresenter.mMap.clear()
        mPresenter.mMap.putAll(mChooseResultParams)
        // Pushes the same selection into the filter dialog so reopening it shows this industry.
        mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)
        mBinding.mTvCategory.text = if (id == null) "行业" else DouyinRankCategoryCodec.title(selection)
        checkScrollViewStatus()
        setFilterNum()
        mPresenter.getHostList(true)
    }

    /**
     * Builds the sort menu once, then on each show lines the list's top up with mRvList and marks
     * the current sort.
     */
    private fun showPopWindow() {
        if (mRankWindow == null) {
            val view = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mRankPopBinding = PopWindowRankMenuListBinding.bind(view)
            mRankWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            initRankRv(view)

            // Dismissing by any path reverses the arrow animation started when the menu opened.
            mRankWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mBinding.mTvRank, mBinding.mIconRank, false)
            }

            // Tapping the dimmed area outside the list closes the menu.
            mRankPopBinding.mRankCl.setOnClickListener {
                mRankWindow?.dismiss()
            }

            mRankWindow?.isOutsideTouchable = true
            mRankWindow?.isFocusable = true
        }
        val location = IntArray(2)
        mBinding.mRvList.getLocationOnScreen(location)
        (mRankPopBinding.mRvRank.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            location[1] - StatusBarUtil.getStatusBarHeight(requireContext())
        AnimationUtil.setRankAnimation(mBinding.mTvRank, mBinding.mIconRank, true)
        // The label is looked up in the list for the current query type; if it is not there
        // indexOf returns -1 and no row is marked.
        mRankAdapter.mSelectedPosition = if (mPresenter.mQueryType == "LiveStreamerLibrary") {
            mLiveRankList.indexOf(mBinding.mTvRank.text)
        } else {
            mVideoRankList.indexOf(mBinding.mTvRank.text)
        }
        mRankAdapter.notifyDataSetChanged()

        mRankWindow?.showAtLocation(mBinding.mRvList, Gravity.TOP, 0, 0)
    }

    private fun initRankRv(rootView: View) {
        mRankPopBinding.mRvRank.layoutManager = LinearLayoutManager(activity as Context)
        // A new adapter is made here, replacing the field's initial one, and this is the instance
        // the menu shows.
        mRankAdapter = BaseRankAdapter()
        mRankPopBinding.mRvRank.adapter = mRankAdapter
        // Each tap closes the menu; tapping the already selected row changes nothing.
        mRankAdapter.setOnItemClickListener { adapter, view, position ->
            mRankWindow?.dismiss()
            //判断是否是点击同一个，不支持取消
            if (position == mRankAdapter.mSelectedPosition) return@setOnItemClickListener
            // Each label maps to a sort order and field on the presenter; a label missing from
            // this when still updates the text and selection below.
            when (mRankAdapter.data[position]) {
                "月直播销售额升序" -> {
                    mPresenter.setSort("asc", "monthLiveSaleAmount")
                }
                "月直播销售额降序" -> {
                    mPresenter.setSort("desc", "monthLiveSaleAmount")
                }
                "月作品数降序" -> {
                    mPresenter.setSort("desc", "monthProductNum")
                }
                "月作品点赞数升序" -> {
                    mPresenter.setSort("asc", "monthProductLikeNum")
                }
                "月作品点赞数降序" -> {
                    mPresenter.setSort("desc", "monthProductLikeNum")
                }
                "月作品评论数降序" -> {
                    mPresenter.setSort("desc", "monthProductCommentNum")
                }
                "月直播商品数降序" -> {
                    mPresenter.setSort("desc", "monthLiveGoodsNum")
                }
                "月直播销量升序" -> {
                    mPresenter.setSort("asc", "monthLiveSaleVolume")
                }
                "月直播销量降序" -> {
                    mPresenter.setSort("desc", "monthLiveSaleVolume")
                }
                "月带货作品数降序" -> {
                    mPresenter.setSort("desc", "monthHasGoodsProductNum")
                }
                "月带货直播数降序" -> {
                    mPresenter.setSort("desc", "monthHasGoodsLiveNum")
                }
                "粉丝数升序" -> {
                    mPresenter.setSort("asc", "fansNum")
                }
                "粉丝数降序" -> {
                    mPresenter.setSort("desc", "fansNum")
                }
                "月涨粉数降序" -> {
                    mPresenter.setSort("desc", "monthDeltaFansNum")
                }
            }
            // Also true when mHostAdapter is null, so it only skips scrolling when the search
            // adapter exists and is empty.
            if (mHostAdapter?.data?.isEmpty() != true) {
                mBinding.mRvList.scrollToPosition(0)
            }
            mBinding.mTvRank.text = mRankAdapter.data[position]
            checkScrollViewStatus()
            mRankAdapter.mSelectedPosition = position
            mRankAdapter.notifyDataSetChanged()
        }
        // The first data set follows mQueryType at creation time; the host-type switch replaces it
        // later.
        mRankAdapter.mSelectedPosition = 0
        if (mPresenter.mQueryType == "LiveStreamerLibrary") {
            mRankAdapter.setNewData(mLiveRankList)
        } else {
            mRankAdapter.setNewData(mVideoRankList)
        }
    }

    /**
     * Same lazy build, position and mark steps as showPopWindow, for the host-type menu.
     */
    private fun showHostTypeWindow() {
        if (mHostTypeWindow == null) {
            val view = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mHostTypePopBinding = PopWindowRankMenuListBinding.bind(view)
            mHostTypeWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            initHostTypeRv(view)

            mHostTypeWindow?.setOnDismissListener {
                //返回一个动画
                AnimationUtil.setRankAnimation(mBinding.mTvHostType, mBinding.mIvHostTypeDown, false)
            }

            mHostTypePopBinding.mRankCl.setOnClickListener {
                mHostTypeWindow?.dismiss()
            }

            mHostTypeWindow?.isOutsideTouchable = true
            mHostTypeWindow?.isFocusable = true
        }
        val location = IntArray(2)
        mBinding.mRvList.getLocationOnScreen(location)
        (mHostTypePopBinding.mRvRank.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            location[1]-StatusBarUtil.getStatusBarHeight(requireContext())
        //设置动画
        AnimationUtil.setRankAnimation(mBinding.mTvHostType, mBinding.mIvHostTypeDown, true)
        // If the label text is in neither entry, indexOf gives -1 and no row is marked.
        mHostTypeAdapter.mSelectedPosition = mHostTypeList.indexOf(mBinding.mTvHostType.text)
        mHostTypeAdapter.notifyDataSetChanged()

        mHostTypeWindow?.showAtLocation(mBinding.mRvList, Gravity.TOP, 0, 0)
    }

    /**
     * Two-level category menu: it is built once, but the dismiss listener is set on every show
     * because it animates whichever label and arrow were passed in.
     */
    private fun showCategoryPopWindow(textView: TextView, mIvCategoryDown: IconFontTextView) {
        if (mCategoryWindow == null) {
            val view = layoutInflater.inflate(R.layout.pop_window_rank_both_list, null)
            mStylePopBinding = PopWindowRankBothListBinding.bind(view)
            mCategoryWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            initCategoryView(view)

            // The root only gets touches its lists do not take, and returning false leaves the
            // event unconsumed.
            mStylePopBinding.mBothCl.setOnTouchListener { _, _ ->
                mCategoryWindow?.dismiss()
                return@setOnTouchListener false
            }

            mCategoryWindow?.isOutsideTouchable = true
            mCategoryWindow?.isFocusable = true
        }
        mCategoryWindow?.setOnDismissListener {
            AnimationUtil.setRankAnimation(textView, mIvCategoryDown, false)
        }
        val location = IntArray(2)
        textView.getLocationOnScreen(location)
        // Top padding places the lists 35 dp below the anchor's screen y, less the status bar
        // height.
        mStylePopBinding.mBothCl.setPadding(0,location[1]-StatusBarUtil.getStatusBarHeight(requireActivity())+AppUtils.dp2px(35f),0,0)
        AnimationUtil.setRankAnimation(textView, mIvCategoryDown, true)
        // The lists are rebuilt for the presenter's current root id and style on every show.
        initCategoryRv(mPresenter.mRootCategoryId, mPresenter.mStyleTag)
        mCategoryWindow?.showAtLocation(textView, Gravity.TOP, 0, 0)
    }

    private fun initCategoryView(rootView: View) {
        mStylePopBinding.mRvListFirst.layoutManager = LinearLayoutManager(activity as Context, LinearLayoutManager.VERTICAL, false)
        mFirstAdapter = TopCategoryAdapter()
        // A first-level tap marks it and shows its styles; the "不限" entry with an empty id instead
        // clears the industry, style and root, closes the menu, resets the label to "带货风格" and
        // reloads.
        mFirstAdapter.setOnItemClickListener { _, _, position ->
            mFirstAdapter.mSelectedId = (mFirstAdapter.data[position] as CategoryBean).first?.id ?: ""
            val mData = ArrayList<CategoryBean.Second>()
            mSecondAdapter.mCurrentFirstId = (mFirstAdapter.data[position] as CategoryBean).first?.id ?: ""
            mFirstAdapter.notifyDataSetChanged()
            if (mSecondAdapter.mCurrentFirstId == "") {
                mSecondAdapter.setNewData(null)
                mSecondAdapter.mSelectedFirstId = ""
                mFirstAdapter.mSelectedId = ""
                mPresenter.mIndustry = ""
                mPresenter.mStyleTag = ""
                mPresenter.mRootCategoryId = ""
                mCategoryWindow?.dismiss()
                mBinding.mTvCategory.text = "带货风格"
                checkScrollViewStatus()
                mPresenter.getHostList(true)
            } else {
                //如果已经有数据了则直接显示，否则请求接口
                if (mTiktokCategoryList.getOrNull(position)?.second.isNullOrEmpty()) {
                    // Clears the second list while the styles are fetched; onStyleDataSuc caches
                    // and shows them if this first-level entry is still current.
                    mSecondAdapter.setNewData(null)
                    mPresenter.getStyleData(mFirstAdapter.mSelectedId)
                } else {
                    // Cached styles are copied into a new list before being handed to the adapter.
                    mData.addAll((mFirstAdapter.data[position] as CategoryBean).second!!)
                    mSecondAdapter.setNewData(mData)
                }
            }
        }
        mStylePopBinding.mRvListFirst.adapter = mFirstAdapter
        mSecondAdapter = TopCategorySecondAdapter()
        // A second-level tap sets the industry and style on the presenter, relabels and reloads
        // page 1.
        mSecondAdapter.setOnItemClickListener { _, _, position ->
            val id = mSecondAdapter.data[position].id ?: ""
            // Ignored only when both the same style and the same first-level entry are already
            // selected.
            if (id == mSecondAdapter.mSelectedId && mSecondAdapter.mSelectedFirstId == mSecondAdapter.mCurrentFirstId) return@setOnItemClickListener
            mSecondAdapter.mSelectedId = id
            mSecondAdapter.mSelectedFirstId = mSecondAdapter.mCurrentFirstId
            mSecondAdapter.notifyDataSetChanged()
            mPresenter.mRootCategoryId = id
            // The industry is the name of the first-level entry now shown in the second list.
            mPresenter.mIndustry = mTiktokCategoryList.filter { it.first?.id == (mSecondAdapter.mCurrentFirstId ?: "") }.getOrNull(0)?.first?.name ?: ""
            mPresenter.mStyleTag = mSecondAdapter.data[position].name ?: ""
            // The blank placeholder row leaves the style empty, so the label falls back to the
            // industry name.
            mBinding.mTvCategory.text =
                if (mPresenter.mStyleTag == "") mPresenter.mIndustry else mPresenter.mStyleTag
            // mRootCategoryId ends as the first-level id; the style id written to it above is
            // replaced here.
            mPresenter.mRootCategoryId = mSecondAdapter.mCurrentFirstId ?: ""
            mPresenter.getHostList(true)
            checkScrollViewStatus()
            mCategoryWindow?.dismiss()
        }
        mStylePopBinding.mRvListSecond.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        mStylePopBinding.mRvListSecond.adapter = mSecondAdapter
    }

    /**
     * Rebuilds the category list with a "不限" entry with an empty id at index 0 and first-level
     * data only, so every style list is fetched again on demand.
     */
    private fun setList(list: ArrayList<CategoryBean>) {
        mTiktokCategoryList.clear()
        mTiktokCategoryList.add(CategoryBean(first = CategoryBean.First("", "不限")))
        list.forEach {
            mTiktokCategoryList.add(CategoryBean(first = it.first))
        }
    }

    /**
     * Fills the second list for rootId, or when no entry matches falls back to entry 0 with no
     * style selected.
     */
    private fun initCategoryRv(rootId: String, id: String) {
        val mData = ArrayList<CategoryBean.Second>()
        val filterList = mTiktokCategoryList.filter { it.first?.id == rootId }
        if (filterList.isNotEmpty()) {
            filterList.getOrNull(0)?.second?.let { mData.addAll(it) }
            // The first row's id is forced to "" so it works as "no style"; the list holds the
            // same objects as the cache, so the cached row changes too.
            mData.getOrNull(0)?.id = ""
            mSecondAdapter.mSelectedId = id
            mSecondAdapter.mSelectedFirstId = rootId
            mSecondAdapter.mCurrentFirstId = rootId
        } else {
            mTiktokCategoryList.getOrNull(0)?.second?.let { mData.addAll(it) }
            mData.getOrNull(0)?.id = ""
            mSecondAdapter.mSelectedId = ""
            mSecondAdapter.mSelectedFirstId = mTiktokCategoryList.getOrNull(0)?.first?.id ?: ""
            mSecondAdapter.mCurrentFirstId = mTiktokCategoryList.getOrNull(0)?.first?.id ?: ""
        }
        mSecondAdapter.setNewData(mData)
        // 列表高度：多于 6 项时按 6 项计，少于 4 项时取固定高度
        val listHeight = when {
            // Height follows the first-level count, capped at 6 rows of 50 dp with a floor of 200
            // dp below 4 entries; for example 5 entries give 250 dp for both lists.
            mTiktokCategoryList.size > 6 -> AppUtils.dp2px(50f) * 6
            mTiktokCategoryList.size < 4 -> AppUtils.dp2px(200f)
            else -> AppUtils.dp2px(50f) * mTiktokCategoryList.size
        }
        mStylePopBinding.mRvListSecond.layoutParams?.height = listHeight
        mStylePopBinding.mRvListFirst.layoutParams?.height = listHeight
        // The first-level adapter gets mTiktokCategoryList itself, which keeps its positions equal
        // to indexes in that list.
        mFirstAdapter.mSelectedId = rootId
        mFirstAdapter.setNewData(mTiktokCategoryList)
    }

    /**
     * Adds the two host types and wires switching; picking "作品达人" sets the label "月作品点赞数降序", query
     * type "VideoStreamerLibrary", sort desc monthProductLikeNum, and gives the sort menu
     * mVideoRankList.
     */
    private fun initHostTypeRv(view: View) {
        mHostTypeList.add("直播达人")
        mHostTypeList.add("作品达人")
        mHostTypePopBinding.mRvRank.layoutManager = LinearLayoutManager(activity as Context)
        mHostTypeAdapter = BaseRankAdapter()
        mHostTypePopBinding.mRvRank.adapter = mHostTypeAdapter
        mHostTypeAdapter.setOnItemClickListener { adapter, view, position ->
            mHostTypeWindow?.dismiss()
            //判断是否是点击同一个，不支持取消
            if (position == mHostTypeAdapter.mSelectedPosition) return@setOnItemClickListener
            when (mHostTypeList[position]) {
                "直播达人" -> {
                    mBinding.mTvRank.text = "月直播销量降序"
                    mPresenter.mQueryType = "LiveStreamerLibrary"
                    mPresenter.setSort("desc", "monthLiveSaleVolume")
                }
                "作品达人" -> {
                    mBinding.mTvRank.text = "月作品点赞数降序"
                    mPresenter.mQueryType = "VideoStreamerLibrary"
                    mPresenter.setSort("desc", "monthProductLikeNum")
                }
            }
            // The sort menu's data follows the new query type so its next open lists the matching
            // labels.
            if (mPresenter.mQueryType == "LiveStreamerLibrary") {
                mRankAdapter.setNewData(mLiveRankList)
            } else {
                mRankAdapter.setNewData(mVideoRankList)
            }
            if (mHostAdapter?.data?.isEmpty() != true) {
                mBinding.mRvList.scrollToPosition(0)
            }
            mBinding.mTvHostType.text = mHostTypeList[position]
            checkScrollViewStatus()
            mHostTypeAdapter.mSelectedPosition = position
            mHostTypeAdapter.notifyDataSetChanged()
        }
        // Row 0 ("直播达人") starts marked, whatever mTvHostType shows.
        mHostTypeAdapter.mSelectedPosition = 0
        mHostTypeAdapter.setNewData(mHostTypeList)
    }

    /**
     * After label text changes, waits 100 ms so the scroller and its child are measured again,
     * then shows the edge shadow only when the child is wider; for example 360 px against 420 px
     * shows it.
     */
    private fun checkScrollViewStatus() {
        mBinding.apply {
            AppUtils.runOnUIDelayed({
                val hsvWidth = mHsv?.measuredWidth ?: 0
                val childWidth = mHsv?.getChildAt(0)?.measuredWidth ?: 0
                // 内容未超出横向滚动区域时隐藏阴影
                if (hsvWidth >= childWidth) {
                    mViewShadow?.visibility = View.GONE
                } else {
                    mViewShadow?.visibility = View.VISIBLE
                }
            }, 100L)
        }
    }

    /**
     * Default list used by plain search and both libraries; it is the only adapter that
     * onHostDataSuc, setEmptyView and checkSubBtn act on.
     */
    private fun initSearchHostAdapter() {
        mHostAdapter = TiktokSearchHostAdapter(this)
        mHostAdapter?.setIsNeedHideShadow(true)
        mHostAdapter?.mTitle = mTitle
        mHostAdapter?.setOnSubscribeChangeListener {
            // A followed host opens the follow settings dialog, whose callbacks refresh the rows
            // or pass the host back to onBaseSubscribeItemClick; an unfollowed host is subscribed
            // at once and the tap is logged.
            if (it.isFollowed == true) {
                val mShopDialog = FollowSettingDialog(requireActivity(), "",
                    { _ -> mHostAdapter?.notifyDataSetChanged() },
                    { _ ->
                        onBaseSubscribeItemClick("抖音达人", it.streamerId, true, javaClass.name)
                    })
                mShopDialog.initHideShopSetting(true)
                mShopDialog.show()
                mHostAdapter?.notifyDataSetChanged()
            } else {
                onBaseSubscribeItemClick("抖音达人", it.streamerId, false, javaClass.name)

                val map = HashMap<String, String>()
                map["monitored_entity"] = "抖音达人"
                BuriedPointUtil.buriedPoint(context, "monitoring_click", "监控点击", map)
                TrackLogManager.sendZhiyiNewTrackLog(5400011, "", module = "抖音达人")
            }
        }

        // The guide flag is read once here; the scroll listener is added only while it is false,
        // and checkSubBtn reads it again on each call.
        val guides by SpUtils("TIKTOK_HOST_MONITOR_GUIDE", false)
        if (!guides) {
            mBinding.mRvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    when (newState) {
                        //停止滑动
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            Log.d("position", "SCROLL_STATE_IDLE")
                            // The guide check runs only when scrolling stops, because the
                            // completely visible range is settled then.
                            checkSubBtn(recyclerView)
                        }
                        //正在滚动
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            Log.d("position", "SCROLL_STATE_DRAGGING")
                        }
                        //手指抛动时
                        RecyclerView.SCROLL_STATE_SETTLING -> {
                            Log.d("position", "SCROLL_STATE_SETTLING")
                        }
                    }
                }
            })
        }
        mBinding.mRvList.layoutManager = LinearLayoutManager(context)
        mBinding.mRvList.addItemDecoration(RecyclerItemDecoration(13, AppUtils.dp2px(1f)))
        mBinding.mRvList.adapter = mHostAdapter
        mHostAdapter?.setOnItemClickListener { adapter, view, position ->
            if (activity is SearchActivity) {
                BuriedPointUtil.buriedPoint(context, "search_result_click", "搜索结果点击", mapOf("tab" to "抖音"))
            }
            val item = adapter.data[position] as TiktokBaseHostBean
            val intent = Intent(activity as Context, TikTokHostDetailActivity::class.java)
            intent.putExtra("id", item.streamerId)
            startActivity(intent)
        }

        mHostAdapter?.setOnLoadMoreListener({
            mPresenter.getHostList(false)
        }, mBinding.mRvList)
        // Sets the initial empty view; setFilterNum replaces it whenever the filter count changes.
        setEmptyView()
    }


    private fun initGoodsDetailHostAdapter() {
        // Reads "type" from the presenter map, falling back to "1" when it is absent or not a
        // String; a non-numeric string makes toInt throw NumberFormatException.
        val type = mPresenter.mMap["type"] as? String ?: "1"
        val mAdapter = TiktokGoodsDetailSubAutherAdapter(
            this,
            type.toInt()
        )
        mBinding.mRvList.layoutManager = LinearLayoutManager(context)
        mBinding.mRvList.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as TiktokBaseHostBean
            val intent = Intent(activity as Context, TikTokHostDetailActivity::class.java)
            intent.putExtra("id", item.streamerId)
            startActivity(intent)
        }
        mBinding.mRvList.addItemDecoration(RecyclerItemDecoration(13, AppUtils.dp2px(8f)))
        mAdapter.setOnLoadMoreListener({ mPresenter.getHostList(false) }, mBinding.mRvList)
        val mEmptyBinding = LayoutBaseEmptyBinding.inflate(layoutInflater)
        mEmptyBinding.mTvNoPictureTitle.visibility = View.GONE
        mEmptyBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        mAdapter.emptyView = mEmptyBinding.root
    }

    /**
     * Handles results for mHostAdapter only. An empty page 1 clears the list; an empty later page
     * lets the trial delegate wrap the footer and passes its answer to loadMoreEnd, for example
     * page 3 empty with the delegate returning true gives loadMoreEnd(true).
     */
    override fun onHostDataSuc(page: Int, data: java.util.ArrayList<TiktokBaseHostBean>?) {
        if (data.isNullOrEmpty()) {
            var isShowRestriction = false
            if (page == 1) {
                mHostAdapter?.setNewData(null)
            } else {
                isShowRestriction = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            }
            mHostAdapter?.isUseEmpty(true)
            mHostAdapter?.loadMoreEnd(isShowRestriction)
        } else {
            if (page == 1) {
                // A fresh first page resets the trial wrapper before the new rows are shown.
                mTrialRestrictionViewDelegate?.resetWrapper()
                mHostAdapter?.setNewData(data)
                // Waits 250 ms so the new rows are laid out before the guide looks for visible
                // unfollowed hosts.
                AppUtils.runOnUIDelayed({
                    checkSubBtn(mBinding.mRvList)
                }, 250L)
            } else {
                mHostAdapter?.addData(data)
            }
            mHostAdapter?.isUseEmpty(false)
            mHostAdapter?.loadMoreComplete()
        }
    }

    override fun onStyleDataSuc(id: String, data: ArrayList<String>) {
        // Returns in plain search with no library title, so style data is used only in the other
        // modes.
        if (mEnterType.isEmpty() && mTitle != "直播达人" && mTitle != "作品达人") {
            return
        }
        // A blank placeholder goes first and each name serves as both id and name; for example
        // ["A","B"] becomes "", "A", "B".
        val list = ArrayList<CategoryBean.Second>()
        list.add(CategoryBean.Second("", ""))
        data?.forEach { item ->
            list.add(CategoryBean.Second(item, item))
        }
        // Caches the styles on the first-level entry with this id, so the next tap on it skips the
        // request.
        mTiktokCategoryList.filter { it.first?.id == id }
            .getOrNull(0)?.second = list
        // A reply for an entry that is no longer shown is cached but not displayed.
        if (mSecondAdapter.mCurrentFirstId == id)
            mSecondAdapter.setNewData(list)
    }

    /**
     * Results for the four embedded adapters, each cast back by enter type; an unknown enter type
     * returns on empty data and ignores non-empty data. The unchecked casts do not check element
     * types, so a wrong type fails only when a row is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onListSearchDataSuc(page: Int, data: java.util.ArrayList<Any>?) {
        if (data.isNullOrEmpty()) {
            val mAdapter = when (mEnterType) {
                "monitorCoopHost" -> {
                    mBinding.mRvList.adapter as MonitorShopCoopHostAdapter
                }
                "monitorHost" -> {
                    mBinding.mRvList.adapter as MonitorHostOverviewAdapter
                }
                "shopDetailHost" -> {
                    mBinding.mRvList.adapter as ShopDetailHostAdapter
                }
                "goodsDetailHost" -> {
                    mBinding.mRvList.adapter as TiktokGoodsDetailSubAutherAdapter
                }
                else -> {
                    return
                }
            }
            if (page == 1) {
                mAdapter.setNewData(null)
            }
            mAdapter.isUseEmpty(true)
            mAdapter.loadMoreEnd()
        } else {
            when (mEnterType) {
                "monitorCoopHost" -> {
                    val mData = data as ArrayList<MonitorTiktokCoopBean>
                    val mAdapter = mBinding.mRvList.adapter as MonitorShopCoopHostAdapter
                    // The cooperation adapter is told which kind to render from the "coopType"
                    // query value: "liveCoop" gives "live", anything else "video".
                    mAdapter.setType(if (mPresenter.mMap["coopType"] == "liveCoop") "live" else "video")
                    if (page == 1) {
                        mAdapter.setNewData(mData)
                    } else {
                        mAdapter.addData(mData)
                    }
                    mAdapter.isUseEmpty(false)
                    mAdapter.loadMoreComplete()
                }
                "monitorHost" -> {
                    val mData = data as ArrayList<MonitorHostOverviewBean>
                    val mAdapter = mBinding.mRvList.adapter as MonitorHostOverviewAdapter
                    if (page == 1) {
                        mAdapter.setNewData(mData)
                    } else {
                        mAdapter.addData(mData)
                    }
                    mAdapter.isUseEmpty(false)
                    mAdapter.loadMoreComplete()
                }
                "shopDetailHost" -> {
                    val mData = data as ArrayList<TiktokBaseHostBean>
                    val mAdapter = mBinding.mRvList.adapter as ShopDetailHostAdapter
                    if (page == 1) {
                        mAdapter.setNewData(mData)
                    } else {
                        mAdapter.addData(mData)
                    }
                    mAdapter.isUseEmpty(false)
                    mAdapter.loadMoreComplete()
                }
                "goodsDetailHost" -> {
                    val mData = data as ArrayList<TiktokBaseHostBean>
                    val mAdapter = mBinding.mRvList.adapter as TiktokGoodsDetailSubAutherAdapter
                    if (page == 1) {
                        mAdapter.setNewData(mData)
                    } else {
                        mAdapter.addData(mData)
                    }
                    mAdapter.isUseEmpty(false)
                    mAdapter.loadMoreComplete()
                }
            }
        }
    }

    /**
     * Delivered on the posting thread under EventBus's default mode, and only events of type
     * "抖音达人" are handled.
     */
    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        if (event.type != "抖音达人") return
        when (mEnterType) {
            "shopDetailHost" -> {
                val mAdapter = mBinding.mRvList.adapter as ShopDetailHostAdapter
                mAdapter.data.forEachIndexed { index, item ->
                    if (event.id == item.streamerId) {
                        item?.isFollowed = event.isSubscribed
                        mAdapter.notifyItemChanged(index)
                    }
                }
            }
            "monitorCoopHost" -> {
                val mAdapter = mBinding.mRvList.adapter as MonitorShopCoopHostAdapter
                // Iterates over a copy because remove() below changes the adapter's data while the
                // loop runs.
                mAdapter.data.toList().forEach { item ->
                    if (event.id == item.streamerId) {
                        if (event.isSubscribed) {
                            // A newly subscribed host in this mode reloads page 1 instead of
                            // editing the row in place.
                            mPresenter.getHostList(true)
                        } else {
                            // remove() also refreshes the list when its last row goes, as the
                            // load-more footer then disappears too.
                            mAdapter.remove(mAdapter.data.indexOfFirst { event.id == it.streamerId })
                        }
                    }
                }
            }
            "monitorHost" -> {
                val mAdapter = mBinding.mRvList.adapter as MonitorHostOverviewAdapter
                // Monitor and shop rows only flip their follow flag and redraw in place.
                mAdapter.data.forEachIndexed { index, item ->
                    if (event.id == item.streamerId) {
                        item.isFollowed= event.isSubscribed
                        mAdapter.notifyItemChanged(index)
                    }
                }
            }
            "goodsDetailHost" -> {
                val mAdapter = mBinding.mRvList.adapter as TiktokGoodsDetailSubAutherAdapter
                mAdapter.data.toList().forEach { item ->
                    if (event.id == item.streamerId) {
                        if (event.isSubscribed) {
                            mPresenter.getHostList(true)
                        } else {
                            // remove() also refreshes the list when its last row goes, as the
                            // load-more footer then disappears too.
                            mAdapter.remove(mAdapter.data.indexOfFirst { event.id == it.streamerId })
                        }
                    }
                }
            }
            else -> {
                // The default list updates each matching row's flag, so one host shown twice is
                // updated in both rows.
                mHostAdapter?.data?.forEachIndexed { index, item ->
                    if (event.id == item.streamerId) {
                        item?.isFollowed = event.isSubscribed
                        mHostAdapter?.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the EventBus registration made in initWidget.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Merges the given non-null values into the presenter map without clearing it or reloading,
     * then passes "type" on to the embedded adapter.
     */
    fun setmMap(map: HashMap<String, Any>) {
        map.forEach {
            if (map.containsKey(it.key)) {
                map[it.key]?.let { it1 -> mPresenter.mMap.put(it.key, it1) }
            }
        }
        if (mEnterType == "goodsDetailHost") {
            // Compares the raw value with "1"; "1" or a missing key gives 1, and anything else,
            // including a non-String 1, gives 2.
            val type = mPresenter.mMap["type"] ?: "1"
            (mBinding.mRvList.adapter as TiktokGoodsDetailSubAutherAdapter).mType = if (type == "1") 1 else 2
        } else if (mEnterType == "shopDetailHost") {
            // A non-String value falls back to "1" here.
            val type = mPresenter.mMap["type"] as? String ?: "1"
            (mBinding.mRvList.adapter as ShopDetailHostAdapter).mType = type
        }
    }

    /**
     * Returns until the presenter exists. In plain mode it resolves the id from rootId's path,
     * falling back to a unique name match, and applies it unless the codec already holds that id.
     */
    fun initRootCategoryId(rootId: String, name: String) {
        if (!isPresenterInitialized()) return
        if (mEnterType == "") {
            val selectedId = DouyinCategoryTree.pathTo(DouyinCategoryStore.roots, rootId)
                ?.lastOrNull()?.id
                ?: DouyinCategoryTree.uniqueNodeByName(DouyinCategoryStore.roots, name)?.id
            // Skips a reload when the same industry is already selected under the codec's key.
            if (mChooseResultParams.containsKey("zy_douyin_rank_category") &&
                DouyinRankCategoryCodec.selectedIds(mChooseResultParams).firstOrNull() == selectedId
            ) return
            selectSearchCategory(selectedId)
            return
        }
        // Embedded modes: the same industry name is skipped; otherwise every other filter value is
        // dropped and only the root id and industry remain.
        if (mChooseResultParams["industry"] == name) return
        mBinding.mTvCategory.text = name
        mChooseResultParams.clear()
        mChooseResultParams["rootCategoryId"] = rootId
        mChooseResultParams["industry"] = name
        // The filter dialog is reset only when it has been initialised.
        if (isFilterInit()) {
            mFilterFragment.resetAllFilterItemValue()
        }
        mPresenter.mMap.clear()
        mPresenter.mMap.putAll(mChooseResultParams)
        setFilterNum()
        mPresenter.getHostList(true)
    }

    override fun onTextChange(string: String) {
        // Returns until the presenter has been initialised, since setKeyWords below needs it.
        if (!mIsInitPresenter) return
        checkSubBtn(mBinding.mRvList)
        // An unchanged non-empty keyword is skipped; an empty keyword always goes through, so
        // clearing twice queries twice.
        if (string == mSearchStr && string != "") return
        //先清空数据，避免数据滞后而无法清空
        when (mEnterType) {
            "shopDetailHost" -> {
                val mAdapter = mBinding.mRvList.adapter as ShopDetailHostAdapter
                // The empty view is turned off and footers removed so no stale rows or empty
                // message show while the new query loads.
                mAdapter.isUseEmpty(false)
                mAdapter.setNewData(null)
                mAdapter.removeAllFooterView()
            }
            "goodsDetailHost" -> {
                val mAdapter = mBinding.mRvList.adapter as TiktokGoodsDetailSubAutherAdapter
                mAdapter.isUseEmpty(false)
                mAdapter.setNewData(null)
                mAdapter.removeAllFooterView()
            }
            "monitorHost" -> {
                val mAdapter = mBinding.mRvList.adapter as MonitorHostOverviewAdapter
                mAdapter.isUseEmpty(false)
                mAdapter.setNewData(null)
                mAdapter.removeAllFooterView()
            }
            else -> {
                mHostAdapter?.isUseEmpty(false)
                mHostAdapter?.setNewData(null)
                mHostAdapter?.removeAllFooterView()
            }
        }

        mSearchStr = string
        // Stores the keyword before querying, so the check above compares later text against it.
        mPresenter.setKeyWords(mSearchStr)
    }

    /**
     * Shows the selected-filter count only when it is non-zero and the filter button is visible,
     * then picks the empty view from the badge's visibility, so the badge must be updated first.
     */
    fun setFilterNum() {
        val num = mFilterFragment.getFilterSelectedNum()
        if (mBinding.mTvLibChooseNum != null) {
            if (num == 0 || mBinding.mTvChoose.visibility != View.VISIBLE) {
                mBinding.mTvLibChooseNum.visibility = View.GONE
            } else {
                mBinding.mTvLibChooseNum.visibility = View.VISIBLE
            }
            mBinding.mTvLibChooseNum.text = num.toString()
        }
        setEmptyView()
    }

    /**
     * Inflates a new empty view on each call: a filter-empty message while the badge is visible,
     * the recommendation tip otherwise; only mHostAdapter receives it.
     */
    private fun setEmptyView() {
        val mEmptyBinding = LayoutBaseEmptyBinding.inflate(layoutInflater)
        if (mBinding.mTvLibChooseNum.visibility == View.GONE) {
            mEmptyBinding.mTvNoPictureTitle.visibility = View.GONE
            mEmptyBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        } else {
            mEmptyBinding.mTvNoPictureTitle.visibility = View.VISIBLE
            mEmptyBinding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            mEmptyBinding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
        }
        mHostAdapter?.emptyView = mEmptyBinding.root
    }

    /**
     * List for the "monitorCoopHost" mode; rows open host detail and load-more fetches the next
     * page.
     */
    private fun initMonitorShopCoopHostAdapter() {
        val mAdapter = MonitorShopCoopHostAdapter()
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position] as MonitorTiktokCoopBean
            val intent = Intent(activity as Context, TikTokHostDetailActivity::class.java)
            intent.putExtra("id", item.streamerId)
            startActivity(intent)
        }
        mBinding.mRvList.layoutManager = LinearLayoutManager(context)
        mBinding.mRvList.adapter = mAdapter
        mBinding.mRvList.addItemDecoration(RecyclerItemDecoration(13, AppUtils.dp2px(8f)))
        mAdapter.setOnLoadMoreListener({
            mPresenter.getHostList(false)
        }, mBinding.mRvList)
        val mEmptyBinding = LayoutBaseEmptyBinding.inflate(layoutInflater)
        mEmptyBinding.mTvNoPictureTitle.visibility = View.GONE
        mEmptyBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        mAdapter.emptyView = mEmptyBinding.root
    }

    /**
     * 监控达人
     */
    private fun initMonitorHostAdapter() {
        // List for the "monitorHost" mode, built the same way with MonitorHostOverviewBean rows.
        val mAdapter = MonitorHostOverviewAdapter()
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position] as MonitorHostOverviewBean
            val intent = Intent(activity as Context, TikTokHostDetailActivity::class.java)
            intent.putExtra("id", item.streamerId)
            startActivity(intent)
        }
        mBinding.mRvList.layoutManager = LinearLayoutManager(context)
        mBinding.mRvList.adapter = mAdapter
        mBinding.mRvList.addItemDecoration(RecyclerItemDecoration(13, AppUtils.dp2px(8f)))
        mAdapter.setOnLoadMoreListener({
            mPresenter.getHostList(false)
        }, mBinding.mRvList)
        val mEmptyBinding = LayoutBaseEmptyBinding.inflate(layoutInflater)
        mEmptyBinding.mTvNoPictureTitle.visibility = View.GONE
        mEmptyBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        mAdapter.emptyView = mEmptyBinding.root
    }

    /**
     * Builds the monitor guide once and then, on each call, pads it so its content starts 4 dp
     * below the anchor's screen y.
     */
    private fun showShopGuidePopWindow(view: View) {
        if (mMonitorGuideWindow == null) {
            val monitorShopView = layoutInflater.inflate(R.layout.pop_window_monitor_shop, null)
            mGuidePopBinding = PopWindowMonitorShopBinding.bind(monitorShopView)
            mMonitorGuideWindow = PopupWindow(monitorShopView, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)

            mMonitorGuideWindow?.isOutsideTouchable = true
            mMonitorGuideWindow?.isFocusable = true

            mGuidePopBinding.mClMonitorShop.visibility = View.VISIBLE
            val tips = resources.getString(R.string.monitor_host_tips)
            // Bolds the first "监控" in the tips; if the text lacks it, indexOf returns -1 and
            // setSpan throws.
            val string = SpannableString(tips)
            //设置监控背影粗体样式
            string.setSpan(
                StyleSpan(Typeface.BOLD), tips.indexOf("监控", 0, false), tips.indexOf(
                    "监控",
                    0,
                    false
                ) + 2
                , Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            mGuidePopBinding.mTvMonitorTips.text = string
            mGuidePopBinding.mTvMonitorTips.movementMethod = LinkMovementMethod.getInstance()
            mGuidePopBinding.mSvMonitor.setFullColor(AppUtils.getColor(R.color.blue_8ca3ff))
            // The tap-to-dismiss listener is attached only after 250 ms, so touches in that
            // interval leave the guide open.
            AppUtils.runOnUIDelayed(
                {
                    mGuidePopBinding.mClMonitorShop.setOnTouchListener { _, _ ->
                        mMonitorGuideWindow?.dismiss()
                        return@setOnTouchListener false
                    }
                }, 250L
            )
        }
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        mGuidePopBinding.mClMonitorShop.setPadding(0, location[1] + AppUtils.dp2px(4f), 0, 0)
        mMonitorGuideWindow?.showAtLocation(view, Gravity.TOP, 0, 0)
    }


    /**
     * 处理关注按钮
     */
    private fun checkSubBtn(recyclerView: RecyclerView) {
        // Nothing happens once the guide flag is set or while the fragment is hidden; assigning
        // guides below goes through the same SpUtils delegate this check reads.
        var guides by SpUtils("TIKTOK_HOST_MONITOR_GUIDE", false)
        if (guides || !mIsFragmentVisible) return
        // Only completely visible rows count; when none are, both positions are -1 and no index
        // falls in the range.
        val indexFirst = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        val indexLast = (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
        // The first visible unfollowed host gets the guide and later rows are skipped; for example
        // rows 2 to 5 visible with 2 and 3 followed anchors it on row 4.
        mHostAdapter?.data?.forEachIndexed { index, item ->
            //筛选显示范围内还未关注的店铺
            if (indexFirst <= index && index <= indexLast) {
                if (!guides && item?.isFollowed != true) {
                    // Set before the view lookup, so a null icon view still ends the search and no
                    // guide is shown this time.
                    guides = true
                    (mHostAdapter?.getViewByPosition(index, R.id.mIconHostList))?.let {
                        showShopGuidePopWindow(it)
                    }
                }
            }
        }
    }

    /**
     * Hides the monitor guide when the fragment is no longer visible, so it does not stay over
     * another page.
     */
    override fun onFragmentInVisible() {
        super.onFragmentInVisible()
        // 不可见时，隐藏弹窗
        if (mMonitorGuideWindow?.isShowing == true) {
            mMonitorGuideWindow?.dismiss()
        }
    }

    override fun enablePageTrialLimit(): Boolean {
        // The trial limit applies only to plain search with no enter type and no library title.
        return mEnterType.isBlank() && mTitle.isBlank()
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        // The delegate wraps mRvList; onHostDataSuc resets it on page 1 and asks it on empty later
        // pages.
        return TrialRestrictionViewDelegate(supportActivity, mBinding.mRvList)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_shop_tiktok
    }

    override fun getFilterName(): String {
        // Used as the fragment tag when the filter dialog is shown.
        return "抖音达人搜索"
    }
}
