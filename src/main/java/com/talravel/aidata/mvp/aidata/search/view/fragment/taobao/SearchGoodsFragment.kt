/*
 * Shows a searchable grid of goods for the "淘系" tab and re-queries the presenter whenever the
 * search text, sort order, listing date range, industry, sub-categories or filter dialog selection
 * changes. Every path ends in getData, which merges the filter dialog's params with the fragment's
 * own state (root category, sub-category ids, search text, start and end dates) into one request.
 * The presenter reports back through onSearchSuccess or onSearchError with the page number, and
 * the adapter either replaces or appends rows. The four popups are inflated on first use and
 * reused after that. initWidget must run before loadData, and it registers for EventBus events
 * that onDestroyView unregisters.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.taobao

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.databinding.FragmentSearchGoodsRecyclerBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.databinding.PopWindowRankMenuListBinding
import com.talravel.aidata.databinding.PopWindowSelectSingleWindowBinding
import com.talravel.aidata.databinding.PopWindowSingleRankListBinding
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.model.BaseRootCategoryChangeEvent
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeMainGoodsAdapter
import com.talravel.aidata.mvp.aidata.home.view.support.GoodsShieldDelegate
import com.talravel.aidata.mvp.aidata.piclib.view.adapter.SubCategoryAdapter
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.mvp.aidata.search.impl.SearchGoodsContract
import com.talravel.aidata.mvp.aidata.search.presenter.SearchGoodsPresenter
import com.talravel.aidata.mvp.aidata.search.view.fragment.taobao.filter.TaoBaoSearchGoodsDataFetcher
import com.talravel.aidata.mvp.aidata.search.view.fragment.taobao.filter.TaoBaoSearchGoodsItemRegister
import com.talravel.aidata.mvp.aidata.search.view.fragment.taobao.filter.TaoBaoSearchGoodsParamsConvert
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopCategoryAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ext.toString
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate
import com.talravel.filter_ease.core.base.FilterDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayList
import java.util.HashMap

/**
 * Acts as the presenter's view and as the receiver of search text changes. The presenter is
 * injected and holds the sort field, sort type and shop id that this fragment sets.
 */
class SearchGoodsFragment : BaseInjectFragment<SearchGoodsPresenter>(), SearchGoodsContract.View, OnSearchTextChangeListener {

    /**
     * Stays null until the first onTextChange. loadData fetches nothing while this is null or
     * empty.
     */
    private var mSearchStr: String? = null
    private lateinit var mBinding: FragmentSearchGoodsRecyclerBinding

    private lateinit var mGoodsAdapter: HomeMainGoodsAdapter

    /**
     * An empty id means no industry is chosen. In that case initRootCategoryId hides the
     * sub-category controls.
     */
    private var mRootCategoryId = CategoryUtils.getCurrentCategoryId("taobao")
    /**
     * Holds the selected sub-category ids. It is sent as categoryIdList only when non-empty, and
     * it is cleared whenever the root category changes.
     */
    private var mCategoryIds = arrayListOf<String>()
    /**
     * Holds the industry choices shown in the single-category popup. The first entry is a "不限"
     * item with an empty id, so picking it clears the root category.
     */
    private var mList: ArrayList<CategoryBean> = arrayListOf()
    private lateinit var mSingleAdapter: TopCategoryAdapter
    private var mSingleCategoryWindow: PopupWindow? = null
    private lateinit var mIndustryPopBinding: PopWindowSingleRankListBinding

    private lateinit var mSubCategoryPopBinding: PopWindowSelectSingleWindowBinding
    private lateinit var mSubAdapter: SubCategoryAdapter
    private var mSubCategoryWindow: PopupWindow? = null

    private lateinit var mRankPopBinding: PopWindowRankMenuListBinding
    private var mRankWindow: PopupWindow? = null
    /**
     * The order of this list defines the adapter positions. When a shop id is set, "综合" is left
     * out, so every later label sits one position earlier.
     */
    private var mRankList: ArrayList<String> = arrayListOf()

    /**
     * Replaced with a fresh instance in initRankRv when the popup is first built. This initial
     * instance only keeps the field non-null.
     */
    private var mRankAdapter = BaseRankAdapter()
    /**
     * Replaced in initDateRangeRv like the rank adapter. Until then, onActivityResult writes its
     * selected position into this initial instance.
     */
    private var mDateRangeAdapter = BaseRankAdapter()

    private var mDateRangeWindow: PopupWindow? = null
    private lateinit var mDatePopBinding: PopWindowRankMenuListBinding
    private var mDateRangeList: ArrayList<String> = ArrayList()

    /**
     * The start and end dates are only sent when both are non-empty. Two empty strings mean no
     * listing-date filter.
     */
    private var mStartDate = ""
    private var mEndDate = ""

    override fun initInject() = getFragmentComponent().inject(this)

    /**
     * The view must be attached before any request, since the presenter answers through
     * onSearchSuccess and onSearchError.
     */
    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }


    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        // The delegate binds lazily to the fragment's view. It is read once here and kept in
        // mBinding for all later access.
        val binding by viewBinding(FragmentSearchGoodsRecyclerBinding::bind)
        mBinding = binding
    }

    /**
     * Reads the shop id before initRankView, because the default sort order and the rank labels
     * depend on it. A non-empty shop id also hides the filter dialog button and its badge.
     */
    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)
        mPresenter.mShopId = arguments?.getString("shopId") ?: ""
        if (mPresenter.mShopId != "") {
            mBinding.mTvChooseNum.visibility = View.GONE
            mBinding.tvChoose.visibility = View.GONE
            mBinding.tvIconChoose.visibility = View.GONE
            mBinding.mViewChoose.visibility = View.GONE
        }

        // The guard fills the industry list only once per fragment instance. The placeholder comes
        // first so it sits at position 0.
        if (mList.isEmpty()) {
            mList.add(CategoryBean(first = CategoryBean.First("", "不限")))
            mList.addAll(CategoryUtils.mTaobaoCategory)
        }
        initAdapter()
        initRankView()

        //品类选择
        initCategoryView()
        //上架时间
        initDateRange()
    }

    /**
     * Delays the check by 100 ms so the scroll view and its child have been re-measured after a
     * label change. The shadow shows only when the content is wider than the viewport. For
     * example, a viewport of 1080 and content of 1200 makes it visible, while 1080 and 900 hide
     * it. A missing scroll view or child counts as width 0.
     */
    private fun checkScrollViewStatus() {
        mBinding.apply {
            AppUtils.runOnUIDelayed({
                val scrollWidth = mHsv?.measuredWidth ?: 0
                val hsv = mHsv?.getChildAt(0)
                val contentWidth = if (mHsv == null || hsv == null) 0 else hsv.measuredWidth
                if (scrollWidth >= contentWidth) mViewShadow?.visibility = View.GONE
                else mViewShadow?.visibility = View.VISIBLE
            }, 100)
        }
    }

    //商品列表展示样式
    private fun initAdapter() {
        mGoodsAdapter = HomeMainGoodsAdapter(requireActivity(), R.layout.item_aidata_goods, "3")

        //根据adapter数据逻辑，设置长按屏蔽还是移除
        mGoodsAdapter.setOnItemLongClickListener { _, _, position ->
            val bean = mGoodsAdapter.data[position]
            // Reads the stored flag with a default of false. The flag decides whether the dialog
            // offers the collect/buy option.
            val isWhalePick by SpUserInfoUtils("isWhalePick", false)

            val pictureDialog = BasePictureDialog(
                context = requireContext(),
                onCollect = {},
                onDownLoad = {},
                onRemove = {},
                isShowRemove = false,
                isShowCollectBuy = isWhalePick,
                isGoodsDownload = true,
                isShowShield = true
            )
            pictureDialog.setShieldFunction(bean.isShield) {}
            pictureDialog.setOnPicSearch {}
            pictureDialog.setShowCollectBuy {}
            pictureDialog.show()
            // Returning true consumes the long press, so the item click listener does not also
            // fire.
            return@setOnItemLongClickListener true
        }

        //设置列表相关属性
        mBinding.rvSearch.apply {
            // Shows the goods in two columns.
            layoutManager = GridLayoutManager(mContext, 2)
            adapter = mGoodsAdapter
        }
        // Loading more passes false, so paging requests do not cover the list with the loading
        // overlay.
        mGoodsAdapter.setOnLoadMoreListener({ getData(false) }, mBinding.rvSearch)
        mBinding.rvSearch.addItemDecoration(RecyclerItemDecoration(item_top = AppUtils.dp2px(5f).toInt()))

        //空布局
        setEmptyView()

        // Keeps the empty view hidden until the first response. onSearchSuccess and onSearchError
        // turn it back on.
        mGoodsAdapter.isUseEmpty(false)
        //点击事件
        mGoodsAdapter.setOnItemClickListener { adapter, _, position ->
            val map = mapOf("tab" to "淘系")
            // Logs a click event tagged with the "淘系" tab before opening the detail screen.
            BuriedPointUtil.buriedPoint(context, "search_result_click", "搜索结果点击", map)

            adapter.data[position].let { bean ->
                (bean as HomeMainGoodsBean).apply {
                    startActivity(Intent(activity, TaoBaoGoodsDetailActivity::class.java).apply {
                        putExtra("itemId", itemId)
                        putExtra("picUrl", picUrl)
                        putExtra("price", cprice)
                        putExtra("shopId", shopId)
                        putExtra("title", title)
                    })
                }
            }
        }
    }

    /**
     * Fetches only when the search text has already arrived. Otherwise the first request comes
     * from onTextChange.
     */
    override fun loadData() {
        super.loadData()
        if (!mSearchStr.isNullOrEmpty()) {
            getData(true)
        }
        checkScrollViewStatus()
    }

    //加载数据
    fun getData(isShowLoading: Boolean) {
        val requestParams = HashMap<String, Any>().apply {
            putAll(mChooseResultParams)
            if (mCategoryIds.isNotEmpty()) put("categoryIdList", mCategoryIds)
            put("rootCategoryId", mRootCategoryId)
            put("queryTitle", mSearchStr ?: "")
            if (mStartDate != "" && mEndDate != "") {
                put("saleStartDate", mStartDate)
                put("saleEndDate", mEndDate)
            }
        }
        if (isShowLoading) showLoading()
        // Refreshes the filter badge and the empty-view text before the request goes out. This way
        // an empty result shows the right message.
        setFilterNum()
        mPresenter.getGoodsData(requestParams, isShowLoading)
    }

    /**
     * Ignores repeated text. The new text is stored even before the presenter is ready, so a later
     * loadData can use it. A real change clears the filter dialog's selections and params, then
     * reloads from the top.
     */
    override fun onTextChange(string: String) {
        if (string == mSearchStr) return
        mSearchStr = string
        if (mIsInitPresenter.not()) return
        mChooseResultParams.clear()
        mFilterFragment.resetAllFilterItemValue()
        // Scrolls only when rows exist, so an empty list is left alone.
        if (mGoodsAdapter.data.size != 0) mBinding.rvSearch.scrollToPosition(0)
        getData(true)
    }

    /**
     * Makes the listing-date control visible and loads its labels from resources. The popup itself
     * is built on first click.
     */
    private fun initDateRange() {
        mBinding.apply {
            mTvDateRange.visibility = View.VISIBLE
            mIvDateRangeDown.visibility = View.VISIBLE
            mViewDateRange.visibility = View.VISIBLE
            mViewDateRange.setOnClickListener { showDateRangePopWindow() }
        }
        /*上架时间*/
        mDateRangeList.clear()
        mDateRangeList.addAll(resources.getStringArray(R.array.array_search_taobao_goods_date_range))
    }

    /**
     * Configures the date-range list inside the popup. A click either opens the custom date picker
     * or maps a preset label to a start/end pair, then reloads.
     */
    private fun initDateRangeRv() {
        mDatePopBinding.apply {
            mRvRank.layoutManager = LinearLayoutManager(activity)
            mDateRangeAdapter = BaseRankAdapter()
            mRvRank.adapter = mDateRangeAdapter

            mDateRangeAdapter.setOnItemClickListener { adapter, _, position ->
                mDateRangeWindow?.dismiss()
                // The custom entry is handled before the same-position check, so it can be picked
                // again to change an existing custom range. The chosen dates are applied in
                // onActivityResult through its startDate and endDate extras.
                if (mDateRangeList[position] == "自定义") {
                    val intent = Intent(mActivity, DatePickerActivity::class.java)
                    intent.putExtra("startDate", mStartDate)
                    intent.putExtra("endDate", mEndDate)
                    mActivity?.startActivityForResult(intent, ApiConstants.SEARCH_TAOBAO_GOODS_DATE_GET)
                    mActivity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                    return@setOnItemClickListener
                }
                // Picking the already selected preset closes the popup without a new request.
                if (position == mDateRangeAdapter.mSelectedPosition) return@setOnItemClickListener
                // Each preset ends at yesterday's date and starts at DateUtils.getDate with the
                // negative day count. "不限" clears both dates, which drops them from the request.
                when (mDateRangeList[position]) {
                    "不限" -> {
                        mEndDate = ""
                        mStartDate = ""
                    }
                    "近7天" -> {
                        mEndDate = DateUtils.getYesterdayDate()
                        mStartDate = DateUtils.getDate(-7)
                    }
                    "近15天" -> {
                        mEndDate = DateUtils.getYesterdayDate()
                        mStartDate = DateUtils.getDate(-15)
                    }
                    "近30天" -> {
                        mEndDate = DateUtils.getYesterdayDate()
                        mStartDate = DateUtils.getDate(-30)
                    }
                }
                if (mGoodsAdapter.data.size != 0) mBinding.rvSearch.scrollToPosition(0)
                // Position 0 restores the placeholder label instead of showing "不限".
                mBinding.mTvDateRange.text = if (position == 0) "上架时间" else mDateRangeAdapter.data[position]
                getData(true)
                checkScrollViewStatus()
                // The highlight moves only after the request is issued. The next popup opening
                // recomputes it from the label anyway.
                mDateRangeAdapter.mSelectedPosition = position
                mDateRangeAdapter.notifyDataSetChanged()
            }
            mDateRangeAdapter.mSelectedPosition = 0
            mDateRangeAdapter.setNewData(mDateRangeList)
        }
    }

    /**
     * Builds the popup and its list once, then on every call repositions the list, animates the
     * header into its open state, and restores the highlight from the current label.
     */
    private fun showDateRangePopWindow() {
        if (mDateRangeWindow == null) {
            val popupView = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mDatePopBinding = PopWindowRankMenuListBinding.bind(popupView)
            mDateRangeWindow = PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            initDateRangeRv()
            mDateRangeWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mBinding.mTvDateRange, mBinding.mIvDateRangeDown, false)
            }
            mDatePopBinding.mRankCl.setOnClickListener { mDateRangeWindow?.dismiss() }
            mDateRangeWindow?.isOutsideTouchable = true
            mDateRangeWindow?.isFocusable = true
        }
        val location = IntArray(2)
        mBinding.rvSearch.getLocationOnScreen(location)

        val layoutParams = mDatePopBinding.mRvRank.layoutParams as ConstraintLayout.LayoutParams
        // Places the list at the top of the results grid. The status bar height is subtracted
        // because the full-screen popup starts below it. For example, a grid top of 400 px and a
        // status bar of 60 px give a margin of 340.
        layoutParams.topMargin = location[1] - StatusBarUtil.getStatusBarHeight(requireContext())

        //改变状态为，选择状态
        AnimationUtil.setRankAnimation(mBinding.mTvDateRange, mBinding.mIvDateRangeDown, true)

        // The placeholder label maps to 0 and a preset label maps to its own index. Any other
        // label, such as "start 至 end" from onActivityResult, falls back to 4, the same index
        // onActivityResult assigns to a custom range.
        mDateRangeAdapter.mSelectedPosition =
                if (mBinding.mTvDateRange.text == "上架时间") {
                    0
                } else mDateRangeList.indexOf(mBinding.mTvDateRange.text).let {
                    if (it == -1) 4 else it
                }
        mDateRangeAdapter.notifyDataSetChanged()
        mDateRangeWindow?.showAtLocation(mBinding.rvSearch, Gravity.TOP, 0, 0)
    }


    /**
     * Configures the sort list. A click maps the chosen label to the presenter's sort field and
     * direction, then reloads from the top.
     */
    private fun initRankRv() {
        mRankPopBinding.apply {
            mRvRank.layoutManager = LinearLayoutManager(activity)
            mRankAdapter = BaseRankAdapter()
            mRvRank.adapter = mRankAdapter

            mRankAdapter.setOnItemClickListener { adapter, _, position ->
                mRankWindow?.dismiss()
                if (position == mRankAdapter.mSelectedPosition) return@setOnItemClickListener
                // Sort field and direction are picked by label, not by position, so the shop
                // variant without "综合" still maps correctly.
                when (mRankList[position]) {
                    "综合" -> {
                        mPresenter.mSortField = "score"
                        mPresenter.mSortType = "desc"
                    }
                    "最新" -> {
                        mPresenter.mSortField = "saleDate"
                        mPresenter.mSortType = "desc"
                    }
                    "销量降序" -> {
                        mPresenter.mSortField = "totalSaleVolume"
                        mPresenter.mSortType = "desc"
                    }
                    "收藏降序" -> {
                        mPresenter.mSortField = "collect"
                        mPresenter.mSortType = "desc"
                    }
                    "评价降序" -> {
                        mPresenter.mSortField = "commentCount"
                        mPresenter.mSortType = "desc"
                    }
                    "价格降序" -> {
                        mPresenter.mSortField = "cPrice"
                        mPresenter.mSortType = "desc"
                    }
                    "价格升序" -> {
                        mPresenter.mSortField = "cPrice"
                        mPresenter.mSortType = "asc"
                    }
                    "上架时间降序" -> {
                        mPresenter.mSortField = "saleTime"
                        mPresenter.mSortType = "desc"
                    }
                    "上架时间升序" -> {
                        mPresenter.mSortField = "saleTime"
                        mPresenter.mSortType = "asc"
                    }
                }
                if (mGoodsAdapter.data.size != 0) mBinding.rvSearch.scrollToPosition(0)
                // The header shows the chosen label. showPopWindow later finds the highlight again
                // by looking this label up in mRankList.
                mBinding.mTvRank.text = mRankAdapter.data[position]
                getData(true)
                checkScrollViewStatus()
                mRankAdapter.mSelectedPosition = position
                mRankAdapter.notifyDataSetChanged()
            }
            mRankAdapter.mSelectedPosition = 0
            mRankAdapter.setNewData(mRankList)
        }
    }

    //品类选择
    private fun initCategoryView() {
        mBinding.apply {
            mTvCategory.visibility = View.VISIBLE
            mViewCategoryType.visibility = View.VISIBLE
            mIvCategoryDown.visibility = View.VISIBLE
            mTvCategory.text = CategoryUtils.getCurrentCategoryName("taobao")
            mViewCategoryType.setOnClickListener {
                showSingleCategoryPopWindow(mBinding.mTvCategory, mBinding.mIvCategoryDown)
            }
            //子品类选择
            mViewSubCategoryType.setOnClickListener {
                showSubCategoryPopWindow(mBinding.mTvSubCategory, mBinding.mIvSubCategoryDown, mCategoryIds)
            }
            mTvSubCategory.visibility = View.VISIBLE
            mIvSubCategoryDown.visibility = View.VISIBLE
            mTvSubCategoryChooseNum.visibility = View.GONE
            mViewSubCategoryType.visibility = View.VISIBLE

            if (mBinding.mTvCategory != null) mBinding.mTvCategory!!.text = CategoryUtils.getCurrentCategoryName("taobao")
        }
    }

    //排序
    private fun initRankView() {
        mRankList.clear()
        if (mPresenter.mShopId == "") {
            mPresenter.mSortField = "score"
            mPresenter.mSortType = "desc"
            mRankList.add("综合")
        } else {
            mPresenter.mSortField = "saleDate"
            mPresenter.mSortType = "desc"
        }

        mRankList.add("最新")
        mRankList.add("销量降序")
        mRankList.add("收藏降序")
        mRankList.add("评价降序")
        mRankList.add("价格降序")
        mRankList.add("价格升序")
        mRankList.add("上架时间降序")
        mRankList.add("上架时间升序")

        mBinding.mTvRank.text = mRankList[0]
        /*排序*/
        mBinding.mViewRank.setOnClickListener { showPopWindow() }

        // Opens the filter dialog with the current root id and the sub-category ids joined by
        // commas. Results come back through ChooseResultSyncAction.
        mBinding.mViewChoose.setOnClickListener {
            val params = linkedMapOf(
                    "rootCategoryId" to mRootCategoryId,
                    "categoryId" to mCategoryIds.toString(",")
            )
            mFilterFragment.setFilterData(params, ChooseResultSyncAction(this))
                    .show(childFragmentManager, getFilterName())
        }

    }

    /**
     * Gives the filter dialog the "淘系" item register, data fetcher and params converter it uses to
     * build its items and results.
     */
    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        mFilterFragment
            .setFilterItemRegister(TaoBaoSearchGoodsItemRegister())
            .setDataFetcher(TaoBaoSearchGoodsDataFetcher())
            .setDataParamsConvert(TaoBaoSearchGoodsParamsConvert())
    }

    /**
     * The count is 0 while the filter dialog is not yet initialised. A zero count hides the badge,
     * and setEmptyView then reads that visibility to choose its message, so the badge must be set
     * first.
     */
    fun setFilterNum() {
        val num = if (isFilterInit()) mFilterFragment.getFilterSelectedNum() else 0
        if (num == 0) mBinding.mTvChooseNum.visibility = View.GONE else mBinding.mTvChooseNum.visibility = View.VISIBLE
        mBinding.mTvChooseNum.text = num.toString()
        setEmptyView()
    }

    /**
     * Replaces the sub-category selection and shows its count, for example "3" for three ids or
     * nothing for none. Because the filter options depend on the categories, any dialog selections
     * are cleared before reloading.
     */
    private fun initCategoryId(list: ArrayList<String>) {
        mCategoryIds.clear()
        mCategoryIds.addAll(list)
        mBinding.mTvSubCategoryChooseNum.text = mCategoryIds.size.toString()
        if (mCategoryIds.size > 0) mBinding.mTvSubCategoryChooseNum.visibility = View.VISIBLE else mBinding.mTvSubCategoryChooseNum.visibility = View.GONE
        if (isFilterInit()) {
            mChooseResultParams.clear()
            mFilterFragment.resetAllFilterItemValue()
            setFilterNum()
        }
        checkScrollViewStatus()
        getData(true)
    }

    /**
     * Does nothing when the same root is chosen again. A new root drops the sub-category selection
     * and the filter selections. An empty id hides every sub-category control and shows the
     * generic "行业" label, while a real id shows the sub-category control with a zero count hidden.
     */
    private fun initRootCategoryId(categoryId: String, categoryName: String) {
        if (mRootCategoryId == categoryId) return
        mRootCategoryId = categoryId
        mCategoryIds.clear()
        mBinding.mTvSubCategoryChooseNum.text = "0"
        if (mRootCategoryId == "") {
            mBinding.mTvSubCategory.visibility = View.GONE
            mBinding.mIvSubCategoryDown.visibility = View.GONE
            mBinding.mTvSubCategoryChooseNum.visibility = View.GONE
            mBinding.mViewSubCategoryType.visibility = View.GONE
            mBinding.mTvCategory?.text = "行业"
        } else {
            mBinding.mTvSubCategory.visibility = View.VISIBLE
            mBinding.mIvSubCategoryDown.visibility = View.VISIBLE
            mBinding.mTvSubCategoryChooseNum.visibility = View.GONE
            mBinding.mViewSubCategoryType.visibility = View.VISIBLE
            mBinding.mTvCategory?.text = categoryName
        }
        checkScrollViewStatus()
        if (isFilterInit()) {
            mChooseResultParams.clear()
            mFilterFragment.resetAllFilterItemValue()
            setFilterNum()
        }

        getData(true)
    }

    /**
     * Builds the sort popup once. Every opening positions it under the top of the results grid,
     * like the date popup, and highlights the entry matching the header label.
     */
    private fun showPopWindow() {
        if (mRankWindow == null) {
            val popupView = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mRankPopBinding = PopWindowRankMenuListBinding.bind(popupView)
            mRankWindow = PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            initRankRv()
            mRankWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mBinding.mTvRank, mBinding.mIconRank, false)
            }
            mRankPopBinding.mRankCl.setOnClickListener {
                mRankWindow?.dismiss()
            }
            mRankWindow?.isOutsideTouchable = true
            mRankWindow?.isFocusable = true
        }

        val location = IntArray(2)
        mBinding.rvSearch.getLocationOnScreen(location)

        val layoutParams = mRankPopBinding.mRvRank.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = location[1] - StatusBarUtil.getStatusBarHeight(requireContext())


        //改变状态为，选择状态
        AnimationUtil.setRankAnimation(mBinding.mTvRank, mBinding.mIconRank, true)

        // The header label always comes from mRankList, so indexOf finds a valid position here.
        mRankAdapter.mSelectedPosition = mRankList.indexOf(mBinding.mTvRank.text)
        mRankAdapter.notifyDataSetChanged()
        mRankWindow?.showAtLocation(mBinding.rvSearch, Gravity.TOP, 0, 0)
    }

    /**
     * The dismiss listener is set again on each call because it animates whichever label and icon
     * were passed in this time.
     */
    fun showSingleCategoryPopWindow(view: TextView, iconView: IconFontTextView) {
        if (mSingleCategoryWindow == null) {
            val popupView = layoutInflater.inflate(R.layout.pop_window_single_rank_list, null)
            mIndustryPopBinding = PopWindowSingleRankListBinding.bind(popupView)
            mSingleCategoryWindow = PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            initSingleCategoryView()
            mIndustryPopBinding.mSingleCl.setOnClickListener {
                mSingleCategoryWindow?.dismiss()
            }
            mSingleCategoryWindow?.isOutsideTouchable = true
            mSingleCategoryWindow?.isFocusable = true
        }
        mSingleCategoryWindow?.setOnDismissListener {
            AnimationUtil.setRankAnimation(view, iconView, false)
        }
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Starts the list 30 dp below the label's screen position, adjusted for the status bar, so
        // it opens just under the header row.
        mIndustryPopBinding.mSingleCl.setPadding(0, location[1] - StatusBarUtil.getStatusBarHeight(requireActivity()) + AppUtils.dp2px(30f), 0, 0)

        // Rebuilds the list each time so the current root id is the one marked as selected.
        initSingleCategoryRv(mRootCategoryId)

        // Caps the list height to the space left below it, minus another 44 dp. For example, a
        // screen of 2000 px, a label at 300 px, 30 dp of 90 px and 44 dp of 132 px give 2000 - 390
        // - 132 = 1478.
        val height = AppUtils.getScreenHeight() - (location[1] + AppUtils.dp2px(30f)) - AppUtils.dp2px(44f)
        mIndustryPopBinding.mRvSingleList.setMaxHeight(height.toFloat())
        //改变状态为，选择状态
        AnimationUtil.setRankAnimation(view, iconView, true)
        mSingleCategoryWindow?.showAtLocation(view, Gravity.TOP, 0, 0)
    }

    /**
     * A click reads the root id and prefers the short name over the full name for the header. The
     * popup is dismissed before initRootCategoryId reloads, and the new id is then saved under
     * "taobao".
     */
    private fun initSingleCategoryView() {
        mIndustryPopBinding.mRvSingleList.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        mSingleAdapter = TopCategoryAdapter()
        mSingleAdapter.mIsNeedSelect = false
        mSingleAdapter.setOnItemClickListener { adapter, _, position ->
            val id = (adapter.data[position] as CategoryBean).first?.id ?: ""
            val categoryName = (adapter.data[position] as CategoryBean).first?.rootCategoryShortName ?: (adapter.data[position] as CategoryBean).first?.name
            ?: ""
            mSingleCategoryWindow?.dismiss()
            initRootCategoryId(id, categoryName)
            mSingleAdapter.mSelectedId = mRootCategoryId
            mSingleAdapter.notifyDataSetChanged()
            CategoryUtils.changeSavedId(id, "taobao")
        }
        mIndustryPopBinding.mRvSingleList.adapter = mSingleAdapter
    }

    /**
     * Hands the adapter a copy, so the adapter's replacement of its data never touches mList. The
     * parameter is the root id to mark as selected.
     */
    private fun initSingleCategoryRv(gender: String) {
        val newList = arrayListOf<CategoryBean>()
        mList.forEach { newList.add(it) }
        mSingleAdapter.mSelectedId = gender
        mSingleAdapter.setNewData(newList)
    }

    //品类选择子分类展示-----------------------------------------------------------------------------
    private fun showSubCategoryPopWindow(view: TextView, iconView: IconFontTextView, list: java.util.ArrayList<String>) {
        if (mSubCategoryWindow == null) {
            val popView = layoutInflater.inflate(R.layout.pop_window_select_single_window, null)
            mSubCategoryPopBinding = PopWindowSelectSingleWindowBinding.bind(popView)
            mSubCategoryWindow = PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            initSubCategoryView()
            mSubCategoryPopBinding.mClSingleCategory.setOnClickListener { mSubCategoryWindow?.dismiss() }
            mSubCategoryPopBinding.mTvReset.setOnClickListener { mSubAdapter.clearSelectedId() }
            mSubCategoryPopBinding.mTvConfirm.setOnClickListener {
                initCategoryId(mSubAdapter.mSelectedId)
                mSubCategoryWindow?.dismiss()
            }
            mSubCategoryWindow?.isOutsideTouchable = true
            mSubCategoryWindow?.isFocusable = true
        }
        mSubCategoryWindow?.setOnDismissListener {
            AnimationUtil.setRankAnimation(view, iconView, false)
        }
        val location = IntArray(2)
        view.getLocationOnScreen(location)

        mSubCategoryPopBinding.mClSingleCategory.setPadding(0,
                location[1] - StatusBarUtil.getStatusBarHeight(requireActivity()) + AppUtils.dp2px(22f), 0, 0)

        // Takes the sub-categories of the first industry whose id matches the current root. If
        // none matches, the value is null and the popup list comes out empty.
        val categoryList = mList.filter { it.first?.id == mRootCategoryId }.getOrNull(0)?.second
        initSubCategoryRv(list, categoryList)

        // Caps the list height below the label, leaving 80 dp, 74 dp and 44 dp of room for the
        // other parts of the popup. For example, a screen of 2000 px, a label at 300 px and a 3x
        // density give 2000 - (300 + 240 + 222 + 132) = 1106.
        val height = AppUtils.getScreenHeight() - (location[1] + AppUtils.dp2px(80f) + AppUtils.dp2px(74f) + AppUtils.dp2px(44f))

        mSubCategoryPopBinding.mRvSingleCategoryList.setMaxHeight(height.toFloat())
        //改变状态为，选择状态
        AnimationUtil.setRankAnimation(view, iconView, true)
        mSubCategoryWindow?.showAtLocation(view, Gravity.TOP, 0, 0)
    }

    private fun initSubCategoryView() {
        mSubCategoryPopBinding.mRvSingleCategoryList.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        mSubAdapter = SubCategoryAdapter().apply {

            setOnItemClickListener { adapter, _, position ->
                val id = (adapter.data[position] as CategoryBean.Second).id ?: ""
                selectedId(id)
            }
        }

        mSubCategoryPopBinding.mRvSingleCategoryList.adapter = mSubAdapter
    }

    /**
     * Marks the given ids as selected, then shows the sub-categories with the first entry always
     * removed. A list of 5 shows 4, and a single entry shows nothing.
     */
    private fun initSubCategoryRv(list: java.util.ArrayList<String>, subCategoryList: java.util.ArrayList<CategoryBean.Second>?) {
        mSubAdapter.selectIds(list)
        val newList = arrayListOf<CategoryBean.Second>()
        subCategoryList?.run {
            newList.addAll(subCategoryList)
            if (newList.size >= 1) newList.removeAt(0)
        }
        mSubAdapter.setNewData(newList)
    }

    //数据请求------------------------------------------------------------------------------------
    override fun onSearchSuccess(pageNo: Int, result: MutableList<HomeMainGoodsBean>) {
        hideLoading()
        if (pageNo == 1) mTrialRestrictionViewDelegate?.resetWrapper()
        if (result.isNullOrEmpty()) {
            // 加载更多的时候，触发列表卡片限制
            val triggerFreeLimit = if (pageNo == 1) false else mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() == true
            if (pageNo == 1) {
                mGoodsAdapter.setNewData(null)
                mGoodsAdapter.isUseEmpty(true)
            }
            mGoodsAdapter.loadMoreEnd(triggerFreeLimit)
        } else {
            mGoodsAdapter.isUseEmpty(true)
            if (pageNo == 1) mGoodsAdapter.setNewData(result) else mGoodsAdapter.addData(result)
            mGoodsAdapter.loadMoreComplete()
        }
    }

    /**
     * Allows the empty view, marks a paging failure only beyond page 1, shows the error, and hides
     * the overlay.
     */
    override fun onSearchError(pageNo: Int, errorDesc: String?) {
        mGoodsAdapter.isUseEmpty(true)
        if (pageNo > 1) mGoodsAdapter.loadMoreFail()
        showError(errorDesc)
        hideLoading()
    }

    override fun showLoading() {
        if (mViewLoading?.visibility != View.VISIBLE) mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        if (mViewLoading?.visibility != View.GONE) mViewLoading?.visibility = View.GONE
    }

    //设置空数据
    private fun setEmptyView() {
        LayoutBaseEmptyBinding.inflate(layoutInflater).apply {
            if (mBinding.mTvChooseNum.visibility == View.GONE) {
                mTvNoPictureTitle.visibility = View.GONE
                mTvNoPicture.text = getString(R.string.recommend_empty_tips)
            } else {
                mTvNoPictureTitle.visibility = View.VISIBLE
                mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
                mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
            }
            mLl.setBackgroundColor(AppUtils.getColor(R.color.gray_fafbfc))
            mGoodsAdapter.emptyView = root
        }
        mGoodsAdapter.isUseEmpty(false)
    }

    /**
     * Wraps the results grid so the trial limit view can be attached to it when onSearchSuccess
     * asks for it.
     */
    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate? {
        return TrialRestrictionViewDelegate(supportActivity as Context, mBinding.rvSearch)
    }

    /**
     * Missing extras count as empty dates, so a picker closed without data clears the range unless
     * the range was already empty. An unchanged range returns early. Otherwise a range equal to a
     * preset is shown with that preset's label and index 1–3, an empty range with the placeholder
     * and index 0, and anything else with "start 至 end" and index 4.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val startDate = data?.getStringExtra("startDate") ?: ""
        val endDate = data?.getStringExtra("endDate") ?: ""

        if (mStartDate == startDate && endDate == mEndDate) {
            return
        }

        mStartDate = startDate
        mEndDate = endDate

        if (mStartDate == "" && mEndDate == "") {
            mBinding.mTvDateRange.text = "上架时间"
            mDateRangeAdapter.mSelectedPosition = 0
        } else if (mEndDate == DateUtils.getYesterdayDate() && mStartDate == DateUtils.getDate(-7)) {
            mBinding.mTvDateRange.text = "近7天"
            mDateRangeAdapter.mSelectedPosition = 1
        } else if (mEndDate == DateUtils.getYesterdayDate() && mStartDate == DateUtils.getDate(-15)) {
            mBinding.mTvDateRange.text = "近15天"
            mDateRangeAdapter.mSelectedPosition = 2
        } else if (mEndDate == DateUtils.getYesterdayDate() && mStartDate == DateUtils.getDate(-30)) {
            mBinding.mTvDateRange.text = "近30天"
            mDateRangeAdapter.mSelectedPosition = 3
        } else {
            mBinding.mTvDateRange.text = "$mStartDate 至 $mEndDate"
            mDateRangeAdapter.mSelectedPosition = 4
        }

        checkScrollViewStatus()

        if (mGoodsAdapter.data.size != 0) {
            mBinding.rvSearch.scrollToPosition(0)
        }
        getData(true)

        mDateRangeAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the registration done in initWidget.
        EventBus.getDefault().unregister(this)
    }

    /**
     * 屏蔽移除状态处理
     */
    @Subscribe
    fun onBaseEvent(eventBean: BaseEventBean) {
        // Applies shield state changes from elsewhere to the rows currently in the adapter.
        GoodsShieldDelegate.updateItemShieldState(mGoodsAdapter.data, eventBean)
    }

    /**
     * 品类更改响应处理
     */
    @Subscribe
    fun changeCategory(eventBean: BaseRootCategoryChangeEvent) {
        // Follows a root category change made elsewhere. initRootCategoryId ignores the event when
        // the id is already current, so no extra request is made.
        initRootCategoryId(eventBean.taobaoId, CategoryUtils.getCurrentCategoryName("taobao"))
    }

    override fun enablePageTrialLimit(): Boolean {
        return true
    }

    override fun getFilterName(): String {
        return "搜索-淘系商品"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_goods_recycler
    }
}
