/*
 * Builds and drives a shop detail page with sales-info cards, a sales trend chart, a
 * new/delisted-item trend chart, a top-category list and a similar-shop list. Each block is
 * requested through mPresenter and filled in by the matching on…Success/Error callback, which
 * stores the result in a field and redraws. setShopInfo runs after the binding and widgets exist.
 * It applies the follow state, swaps in permission or empty views, and, only for followed shops,
 * starts the trend, category and similar-shop requests. Dropdowns and dialogs change fields such
 * as mTrendType, mNewTrendType and mRootCategoryId, then either reload or redraw from cached data.
 * mTagPosition links the guide tag row and the scroll listener so that each keeps the other's
 * highlight in step.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment

import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import android.widget.PopupWindow
import android.widget.RadioButton
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.mikephil.charting.data.Entry
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.adapter.ShopDetailCategoryAdapter
import com.talravel.aidata.chart.ChartManager
import com.talravel.aidata.chart.ChartSettingModel
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.databinding.FragmentShopDetailMainBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.databinding.NoGoodsViewAuthorityViewBinding
import com.talravel.aidata.mvp.aidata.findshop.model.FindShopModel
import com.talravel.aidata.mvp.aidata.findshop.view.adapter.FindShopAdapter
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.ShopGroupSettingDialog
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.view.dialog.CategoryDialog
import com.talravel.aidata.mvp.aidata.search.view.TaobaoSearchActivity
import com.talravel.aidata.mvp.aidata.shop.impl.DetailMainContract
import com.talravel.aidata.mvp.aidata.shop.model.DataInfoDetailBean
import com.talravel.aidata.mvp.aidata.shop.model.SaleTrendBean
import com.talravel.aidata.mvp.aidata.shop.model.ShopDetailCategoryNewTrendBean
import com.talravel.aidata.mvp.aidata.shop.model.ShopInfoBean
import com.talravel.aidata.mvp.aidata.shop.model.ShopMonitorItemBean
import com.talravel.aidata.mvp.aidata.shop.model.TiktokShopDetailSaleDataInfoBean
import com.talravel.aidata.mvp.aidata.shop.model.TrendCategoryBean
import com.talravel.aidata.mvp.aidata.shop.presenter.DetailMainPresenter
import com.talravel.aidata.mvp.aidata.shop.presenter.ShopDetailPresenter
import com.talravel.aidata.mvp.aidata.shop.view.activity.CategoryGoodsListActivity
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity
import com.talravel.aidata.mvp.aidata.shop.view.adapter.DataInfoDetailAdapter
import com.talravel.aidata.mvp.aidata.shop.view.adapter.TitleGuideAdapter
import com.talravel.aidata.mvp.aidata.shop.view.dialog.DataQuestionDialog
import com.talravel.aidata.mvp.aidata.shop.view.dialog.NewTrendCategoryTypeDialog
import com.talravel.aidata.mvp.aidata.shop.view.dialog.NewTrendDataTypeDialog
import com.talravel.aidata.mvp.aidata.shop.view.dialog.SaleTrendDataTypeDialog
import com.talravel.aidata.mvp.aidata.shop.view.dialog.SaleTrendTypeDialog
import com.talravel.aidata.mvp.aidata.shop.view.fragment.base.BaseTaobaoShopDetailFragment
import com.talravel.aidata.mvp.tiktok.brand.view.widget.ContextPopupManager
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.TrackLogManager
import com.talravel.aidata.widget.DropDownView
import com.talravel.aidata.widget.TagSelector
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements the contract's view callbacks. It registers itself on EventBus in initWidget and
 * unregisters in onDestroy, so that subscription lasts exactly as long as the widgets it updates.
 */
class DetailMainFragment : BaseTaobaoShopDetailFragment<DetailMainPresenter>(), DetailMainContract.View {
    /**
     * Set only by isFollowed: any viewPermission other than 2 makes it true. It gates the
     * similar-shop list and its empty view, separately from the per-shop flags that setShopInfo
     * reads.
     */
    private var mIsFollow: Boolean = false
    private var mNewChartManager: ChartManager? = null
    /**
     * Full list from the last new-trend response. The category dialog offers these entries, and
     * each entry carries its own trend points.
     */
    private var mNewDialogData: ArrayList<ShopDetailCategoryNewTrendBean>? = null
    private var mNewTrendCategoryTypeDialog: NewTrendCategoryTypeDialog? = null
    /**
     * The entry whose trendDTOS showNewChartView plots. It is the first response entry by default
     * and is replaced by the category dialog's choice.
     */
    private var mNewTrendData: ShopDetailCategoryNewTrendBean? = null
    private var mNewTrendDataTypeDialog: NewTrendDataTypeDialog? = null
    private var mSaleChartManager: ChartManager? = null
    /**
     * Last sales-trend response. It is kept so the chart and sub-label can be redrawn from it
     * without a new request.
     */
    private var mSaleTrendData: SaleTrendBean? = null
    private var mSaleTrendDataTypeDialog: SaleTrendDataTypeDialog? = null
    private var mSaleTrendTypeDialog: SaleTrendTypeDialog? = null
    /**
     * Shop info received before the view was ready. resetData replays it, and setShopInfo clears
     * it once applied.
     */
    private var mShopInfoBean: ShopInfoBean? = null
    /**
     * Assigned in createViewByViewBinding. Every method that touches views depends on that having
     * run first.
     */
    lateinit var mBinding: FragmentShopDetailMainBinding
    private var mCategoryAdapter: ShopDetailCategoryAdapter? = null
    private var mCategoryDialog: CategoryDialog? = null
    private var mDataInfoDetailAdapter: DataInfoDetailAdapter? = null
    private var mFindShopAdapter: FindShopAdapter? = null
    /**
     * Empty means no root category has been picked yet. In that state onGetTrendCategorySuccess
     * first discovers one instead of showing the list.
     */
    var mRootCategoryId = ""
    var mShopId = ""
    private var mShopName = ""
    /**
     * "" means no category was chosen since the last new-trend load. When the dialog returns a
     * null item, it becomes "-1". It is passed to the dialog so the current choice is marked.
     */
    private var mSelectedCategoryId = ""
    /**
     * Index of a guide tag the user just tapped, or -1 when no tap is pending. While a tap is
     * pending, the scroll listener does not move the highlight away from the tapped tag until its
     * section is reached.
     */
    private var mTagPosition = -1
    private var mTitleGuideAdapter: TitleGuideAdapter? = null
    /**
     * Every category row from the last category response. The list shows at most five rows, but
     * this full list is sent as JSON to the category goods screen.
     */
    private var mTrendCategoryData = arrayListOf<TrendCategoryBean>()
    private var mCategoryList = arrayListOf<CategoryBean>()
    /**
     * Created on first use by initSortPopupManager and then shared by both date dropdowns.
     */
    private lateinit var mSimpleRankPopupManager: ContextPopupManager
    /**
     * Selects the new-trend query and the field plotted. "4" and "5" each add a firstOnShelfFlag;
     * any other value only changes distribution.
     */
    var mNewTrendType = "4"
    /**
     * Picks which per-day field the sales chart plots. "2" is the one whose values are divided by
     * 100 before plotting.
     */
    var mTrendType = "1"
    /**
     * Matched against DateBean.desc to choose the initially selected date tag, and prefixed to
     * every sales-info card title.
     */
    var mCurrentDataInfoDate: String = "近7日"
    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {

        fragmentComponent.inject(this)
    }

    /**
     * Opens the shared date popup for whichever dropdown expanded. item is that dropdown's current
     * text, selectorView is the dropdown, and showView is the anchor.
     */
    private fun initSortPopupManager(item: String, selectorView: DropDownView, showView: View) {
        val list = listOf<String>(
            "近7天",
            "近30天",
            "近半年-按周",
            "近半年-按月"
        )
        // The popup is built once, but the callback below is replaced on every call. That
        // replacement is what routes a pick to the dropdown that opened it.
        if (!::mSimpleRankPopupManager.isInitialized) {
            mSimpleRankPopupManager = ContextPopupManager(mContext!!, null, true)
        }
        mSimpleRankPopupManager.setCallback(object : SimpleRankPopupManager.OnDropDownPopupCallback {
            override fun configWindows(window: PopupWindow) {
                window.setOnDismissListener {
                    selectorView.shrink()
                }
            }

            override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                val selected = list[position]
                // Choosing the already-shown period does nothing, so no duplicate request is sent.
                if (selected == item) return
                selectorView.setContent(selected)
                // The dropdowns are told apart by identity. mDpDate reloads the sales trend, and
                // any other selector reloads the new-item trend.
                if (selectorView == mBinding.mDpDate) {
                    getSaleTrendSaleDate(selected)
                } else {
                    getNewTrendData(selected)
                }
            }

        })
        // Offsets the popup horizontally to the selector's left edge minus 75dp, and 30dp
        // vertically.
        mSimpleRankPopupManager.setPadding(selectorView.left - AppUtils.dp2px(75f), AppUtils.dp2px(30f))
        mSimpleRankPopupManager.adapterData = list
        // indexOf returns -1 when the current text is not one of the four options, so nothing is
        // preselected.
        mSimpleRankPopupManager.setSelect(list.indexOf(item))
        mSimpleRankPopupManager.showPopupWindow(showView)
    }

    private fun initDateSelectorView() {

        // This text must be one of the popup's options. getSaleTrendSaleDate and showSaleChartView
        // match on it.
        mBinding.mDpDate.setContent("近7天")
        mBinding.mDpDate.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                // The current label is read on every expand, so the popup marks whatever period is
                // showing now.
                initSortPopupManager(mBinding.mDpDate.getContent().toString(), mBinding.mDpDate, mBinding.llSaleTrendType as View)
            }

            override fun onShrink() {
            }
        })
    }

    private fun initNewDateSelectorView() {
        mBinding.mDpNewDate.setContent("近7天")
        mBinding.mDpNewDate.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                initSortPopupManager(mBinding.mDpNewDate.getContent().toString(), mBinding.mDpNewDate, mBinding.llNewTrendType as View)
            }

            override fun onShrink() {
            }
        })
    }

    /**
     * Runs the setup steps that create adapters, listeners and default dropdown texts. Methods
     * such as setShopInfo and the response callbacks read those later.
     */
    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)
        initSaleChartView()
        initNewChartView()
        initCategory()
        initAdapter()
        initDateSelectorView()
        initNewDateSelectorView()
        initDataInfoDateAdapter()
        mBinding.mLlHotCategoryType.setOnClickListener {
            // Before onGetCategorySuc has filled mCategoryList, tapping the hot-category selector
            // does nothing.
            if (mCategoryList.isEmpty()) {
                return@setOnClickListener
            }
            // The dialog receives a copy, so any changes it makes to its list do not alter
            // mCategoryList.
            val categoryList = arrayListOf<CategoryBean>()
            categoryList.addAll(mCategoryList)
            // The dialog is built once. Later taps refresh it with the current list, and initRv
            // marks mRootCategoryId as selected before showing.
            if (mCategoryDialog == null) {
                mCategoryDialog = CategoryDialog(mContext!!, categoryList) { category ->
                    mRootCategoryId = category.first?.id ?: ""
                    // The label prefers the short root name, then the name, then "全部". The
                    // category list is reloaded with the new root id.
                    mBinding.mTvHotCategoryAll.text = category.first?.rootCategoryShortName
                        ?: category.first?.name ?: "全部"
                    getSaleTrendCategoryTop()
                }
            } else {
                mCategoryDialog!!.reFresh()
                mCategoryDialog!!.initList(categoryList)
            }
            mCategoryDialog!!.initRv(mRootCategoryId)
            mCategoryDialog!!.show()
        }

        //引导tag
        val list = arrayListOf<String>()
        list.add("概况")
        list.add("趋势")
        list.add("上下架")
        list.add("热销")
        list.add("推荐")
        mBinding.mRvGuide.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        mTitleGuideAdapter = TitleGuideAdapter().also {
            it.setOnItemClickListener { _, _, position ->
                if (mTitleGuideAdapter?.mPosition == position) return@setOnItemClickListener
                mTitleGuideAdapter?.mPosition = position
                // Records the tapped tag as pending so that the scroll listener keeps this
                // highlight while the page jumps.
                mTagPosition = position

                mTitleGuideAdapter?.notifyDataSetChanged()
                (activity as ShopDetailActivity).setTopClose()
                when (position) {
                    0 -> {
                        mBinding.mNsv.fullScroll(NestedScrollView.FOCUS_UP)
                        return@setOnItemClickListener
                    }
                    1 -> {
                        // Each section jump scrolls to that section header's top inside the
                        // NestedScrollView. The headers must be direct content of mNsv for these
                        // offsets to line up.
                        mBinding.mNsv.scrollTo(0, mBinding.tvSaleTrendLabel.top)
                        return@setOnItemClickListener

                    }
                    2 -> {
                        mBinding.mNsv.scrollTo(0, mBinding.tvTitleNewTrend.top)
                        return@setOnItemClickListener
                    }
                    3 -> {
                        mBinding.mNsv.scrollTo(0, mBinding.tvTitleCategoryTrend.top )
                        return@setOnItemClickListener
                    }
                    else -> {

                        mBinding.mNsv.scrollTo(0, mBinding.mTvTitleSimilarShop.top)
                        return@setOnItemClickListener

                    }

                }
            }
        }
        mBinding.mRvGuide.adapter = mTitleGuideAdapter
        mTitleGuideAdapter?.setNewData(list)

        // 根据滚动位置同步引导tag的选中状态
        mBinding.mNsv.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            when {
                scrollY < mBinding.tvSaleTrendLabel.top -> {
                    if (mTagPosition == -1) {
                        if (!(mTitleGuideAdapter != null && mTitleGuideAdapter?.mPosition == 0)) {
                            mTitleGuideAdapter?.mPosition = 0
                            mTitleGuideAdapter?.notifyDataSetChanged()
                            return@setOnScrollChangeListener
                        }
                    }
                    if (mTagPosition == 0) {
                        mTagPosition = -1
                        if (!(mTitleGuideAdapter != null && mTitleGuideAdapter?.mPosition == 0)) {
                            mTitleGuideAdapter?.mPosition = 0
                            mTitleGuideAdapter?.notifyDataSetChanged()
                        }
                    }
                }
                scrollY >= mBinding.tvSaleTrendLabel.top - 1 && scrollY <= mBinding.tvTitleNewTrend.top - 1 -> {
                    if (mTagPosition == -1) {
                        if (!(mTitleGuideAdapter != null && mTitleGuideAdapter?.mPosition == 1)) {
                            mTitleGuideAdapter?.mPosition = 1
                            mTitleGuideAdapter?.notifyDataSetChanged()
                            return@setOnScrollChangeListener
                        }
                    }
                    if (mTagPosition == 1) {
                        mTagPosition = -1
                        if (!(mTitleGuideAdapter != null && mTitleGuideAdapter?.mPosition == 1)) {
                            mTitleGuideAdapter?.mPosition = 1
                            mTitleGuideAdapter?.notifyDataSetChanged()
                            return@setOnScrollChangeListener
                        }
                    }
                }
                scrollY >= mBinding.tvTitleNewTrend.top - 1 && scrollY <= mBinding.tvTitleCategoryTrend.top - 1 -> {
                    if (mTagPosition == -1) {
                        if (!(mTitleGuideAdapter != null && mTitleGuideAdapter?.mPosition == 2)) {
                            mTitleGuideAdapter?.mPosition = 2
                            mTitleGuideAdapter?.notifyDataSetChanged()
                            return@setOnScrollChangeListener

                        }
                    }
                    if (mTagPosition == 2) {
                        mTagPosition = -1
                        if (!(mTitleGuideAdapter != null && mTitleGuideAdapter?.mPosition == 2)) {
                            mTitleGuideAdapter?.mPosition = 2
                            mTitleGuideAdapter?.notifyDataSetChanged()
                            return@setOnScrollChangeListener
                        }
                    }
                }
                // Reaching the similar-shop header clears any pending tap and selects tag 4. A
                // pending tap on tag 4 also keeps tag 4 selected anywhere past the category-trend
                // header.
                mBinding.mTvTitleSimilarShop.top <= scrollY || mTagPosition == 4 -> {
                    if (mBinding.mTvTitleSimilarShop.top <= scrollY) {
                        mTagPosition = -1
                    }
                    mTitleGuideAdapter?.mPosition = 4
                    mTitleGuideAdapter?.notifyDataSetChanged()

                }
                else -> {
                    mTagPosition = -1
                    mTitleGuideAdapter?.mPosition = 3
                    mTitleGuideAdapter?.notifyDataSetChanged()
                }
            }
        }
        mBinding.mViewSearch.setOnClickListener {
            // Search is opened with the shop id, so it can be limited to this shop. mShopId stays
            // empty until setShopInfo sets it.
            val intent = Intent(activity, TaobaoSearchActivity::class.java)
            intent.putExtra("shopId", mShopId)
            startActivity(intent)
        }
    }

    /**
     * 淘系销售趋势
     */
    private fun initSaleChartView() {
        mBinding.lcTrend.setNoDataText("暂无相关数据")//没有数据时的文字
        mBinding.lcTrend.setNoDataTextColor(Color.BLACK)//文字的颜色。

        // The type dialog is built once. Its callback writes tvSaleTrendAll, which
        // getSaleTrendData reads to choose the endpoint, and then reloads with the current period.
        mBinding.llSaleTrendType.setOnClickListener {
            val context = context
            if (context != null) {
                if (mSaleTrendTypeDialog == null) {
                    mSaleTrendTypeDialog = SaleTrendTypeDialog(context, R.layout.dialog_sale_trend_type) { type ->
                        mBinding.tvSaleTrendAll.text = type
                        getSaleTrendSaleDate(mBinding.mDpDate.getContent().toString())
                    }
                }
                // Syncs the dialog's selection with the visible label before every show.
                mSaleTrendTypeDialog?.selectedType(mBinding.tvSaleTrendAll.text.toString())
                mSaleTrendTypeDialog?.show()
            }
        }

        mBinding.llSaleTrendDataType.setOnClickListener {
            val context = context
            if (context != null) {
                if (mSaleTrendDataTypeDialog == null) {
                    // The callback also sets mTrendType, so the plotted field follows the choice;
                    // the already-loaded data is redrawn without a request.
                    mSaleTrendDataTypeDialog = SaleTrendDataTypeDialog(context, R.layout.dialog_sale_trend_type, SaleTrendTypeCallback(this))
                }
                // Syncs the data-type dialog with the visible label. showSaleChartView reads that
                // same label for its sub-label and subtotal.
                mSaleTrendDataTypeDialog?.selectedType(mBinding.tvSaleTrendDataAll.text.toString())
                mSaleTrendDataTypeDialog?.show()
            }

        }
    }

    // 新品/下架商品趋势
    private fun initNewChartView() {
        mBinding.lcNewTrend.setNoDataText("暂无相关数据")//没有数据时的文字
        mBinding.lcNewTrend.setNoDataTextColor(Color.BLACK)//文字的颜色。

        mBinding.llNewTrendType.setOnClickListener {
            showNewTrendCategoryDialog()
        }

        mBinding.llNewTrendDataType.setOnClickListener {
            val context = context
            if (context != null) {
                if (mNewTrendDataTypeDialog == null) {
                    // The callback sets mNewTrendType, which changes the request, and reloads.
                    mNewTrendDataTypeDialog = NewTrendDataTypeDialog(context, R.layout.dialog_sale_trend_type, NewTrendTypeCallback(this))
                }
                mNewTrendDataTypeDialog?.selectedType(mBinding.tvNewTrendDataAll.text.toString())
                mNewTrendDataTypeDialog?.show()
            }

        }
    }

    /**
     * Wires the 7-day/30-day radio group, the category list and the tap-through into the goods
     * list.
     */
    private fun initCategory() {
        //品类趋势
        mBinding.rbCategorySevenDay.paint.isFakeBoldText = true
        // Only the checked button is drawn bold. Every change reloads the category list, whose
        // request depends on which button is checked.
        mBinding.rgCategoryTrendDay.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbCategorySevenDay -> {
                    mBinding.rbCategorySevenDay.paint.isFakeBoldText = true
                    mBinding.rbCategoryMonthDay.paint.isFakeBoldText = false

                }
                R.id.rbCategoryMonthDay -> {
                    mBinding.rbCategorySevenDay.paint.isFakeBoldText = false
                    mBinding.rbCategoryMonthDay.paint.isFakeBoldText = true
                }
                else -> {

                }
            }
            getSaleTrendCategoryTop()
        }
        mBinding.rvCategoryList.layoutManager = LinearLayoutManager(context)
        mCategoryAdapter = ShopDetailCategoryAdapter(R.layout.item_detail_trend)
        mBinding.rvCategoryList.adapter = mCategoryAdapter
        // Inflated with a null parent, so the empty view takes the list's layout params instead of
        // its own root's.
        val view = layoutInflater.inflate(R.layout.layout_empty_data, null)

        //空布局
        mCategoryAdapter?.emptyView = view
        //查看更多
        mCategoryAdapter?.setOnItemClickListener { adapter, _, position ->
            val intent = Intent(activity, CategoryGoodsListActivity::class.java)
            // The screen is sent a day count: 30 when the month button is checked, otherwise 7. It
            // matches the period the list was loaded with.
            val startDate = if (mBinding.rgCategoryTrendDay?.checkedRadioButtonId == R.id.rbCategoryMonthDay) {
                30
            } else {
                7
            }
            val item = adapter.data[position] as TrendCategoryBean
            // The full category list is sent, not only the five rows on screen.
            val list = GsonUtil.mGson.toJson(mTrendCategoryData)
            intent.putExtra("followNum", ShopDetailPresenter.mCanMonitorCount)
            Log.d("followNum", ShopDetailPresenter.mCanMonitorCount.toString())
            intent.putExtra("categoryList", list)
            intent.putExtra("categoryId", item.getCategoryId())
            intent.putExtra("startDate", startDate)
            intent.putExtra("rootCategoryId", mRootCategoryId)
            intent.putExtra("shopId", mShopId)
            intent.putExtra("shopName", mShopName)
            intent.putExtra("isFollow", mIsFollow)
            startActivity(intent)
            (activity as ShopDetailActivity).overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)

        }
    }

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        // The delegate is read once here and stored. All later view access goes through mBinding.
        val binding by viewBinding(FragmentShopDetailMainBinding::bind)
        mBinding = binding
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_shop_detail_main
    }

    /**
     * Sets an adapter's empty view by follow state. Unfollowed shops get a permission view with a
     * highlighted count, and followed shops get the plain empty layout. setNewData(null) then
     * clears the rows, so the empty view is what shows.
     */
    private fun initEmptyView(adapter: BaseQuickAdapter<*, *>, isFollow: Boolean) {
        if (!isFollow) {
            val view = layoutInflater.inflate(R.layout.no_goods_view_authority_view, null)
            val binding = NoGoodsViewAuthorityViewBinding.bind(view)
            binding.llAuthority.setBackgroundResource(R.drawable.shape_white)
            val message: String = resources.getString(R.string.can_monitor_count)
            // The count is formatted into the string resource. The span colours the count's digits
            // from character 28 onward. For example, with a count of 15 the span covers characters
            // 28 to 30.
            val msg = String.format(message, ShopDetailPresenter.mCanMonitorCount)
            val length = ShopDetailPresenter.mCanMonitorCount.toString().length
            val spannableString = SpannableString(msg)
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(App.instance, R.color.app_color)),
                28, 28 + length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.tvMonitor.text = spannableString

            adapter.emptyView = view

        } else {
            adapter.emptyView = layoutInflater.inflate(R.layout.layout_empty_data, null)
        }

        adapter.setNewData(null)
    }

    private fun initDataInfoDateAdapter() {
        val mDateTagSelector = mBinding.mDateTagSelector
        val dateList = arrayListOf<DateBean>()
        // Both ranges end yesterday. One starts two days back and the other seven days back.
        dateList.add(DateBean(DateUtils.getDate(-2), DateUtils.getYesterdayDate(), "前日"))
        dateList.add(DateBean(DateUtils.getDate(-7), DateUtils.getYesterdayDate(), "近7日"))
        val dateAdapter = object : TagSelector.Adapter<DateBean>(dateList) {
            override fun convertItem(rb: RadioButton, index: Int) {
                rb.text = getItem(index).desc
            }

            override fun onItemClick(rb: RadioButton, index: Int) {
            }

        }
        // Returns the index of the tag whose desc equals mCurrentDataInfoDate. The default "近7日"
        // gives 1, and a value that matches nothing gives -1.
        val selectIndex = run {
            dateList.forEachIndexed { index, dateBean ->
                if (dateBean.desc == mCurrentDataInfoDate) return@run index
            }
            return@run -1
        }

        mDateTagSelector.setAdapter(dateAdapter, selectIndex)
    }


    /**
     * Applies shop info that setShopInfo stored because the view was not ready. It does nothing
     * when nothing is pending.
     */
    fun resetData() {
        mShopInfoBean?.let {
            setShopInfo(it)
        }
    }

    /**
     * Switches every block between the permission view and normal content. The sales-trend and
     * new-trend permission panels show only when the shop is not followed, and the category title
     * group shows only when it is.
     */
    private fun setNoAuthView(isFollow: Boolean) {
        mCategoryAdapter?.let { initEmptyView(it, isFollow) }

        if (mFindShopAdapter != null) initEmptyView(mFindShopAdapter!!, isFollow)

        val message: String = resources.getString(R.string.can_monitor_count)
        // The same highlighted count text, built as in initEmptyView, goes into both the
        // sales-trend and the new-trend permission panels.
        val msg = String.format(message, ShopDetailPresenter.mCanMonitorCount)
        val length = ShopDetailPresenter.mCanMonitorCount.toString().length
        val spannableString = SpannableString(msg)
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(App.instance, R.color.app_color)),
            28, 28 + length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        mBinding.mTvSaleTrendMonitor.text = spannableString
        mBinding.mLlSaleTrendAuthority.visibility = if (isFollow) {

            View.GONE
        } else {

            View.VISIBLE
        }

        mBinding.mGroupCategoryTitle.visibility = if (isFollow) {
            View.VISIBLE
        } else {
            View.GONE
        }

        mBinding.mTvNewMonitor.text = spannableString

        mBinding.mLlNewAuthority.visibility = if (!isFollow) {

            View.VISIBLE
        } else {
            View.GONE
        }


    }

    /**
     * Entry point for shop data. It sets ids, the question dialog and permission views, and always
     * requests the on-sale info. Only followed shops, meaning the shop's followFlag or
     * teamFollowFlag is true, go on to load the sales trend, new-item trend, categories and
     * similar shops.
     */
    fun setShopInfo(result: ShopInfoBean) {
        // When the question view is not available, the info is stored and applied later through
        // resetData.
        if (mBinding.mTvQuestion == null) {
            mShopInfoBean = result
            return
        }
        val isFollow = result.followFlag == true || result.teamFollowFlag == true
        mBinding.mTvQuestion.setOnClickListener {
            DataQuestionDialog(
                requireContext(),
                AppUtils.resource.getStringArray(R.array.array_taobao_shop_detail_data_info_intro).toList()
            ).show()
        }
        mShopId = result.shopId ?: ""
        mShopName = result.shopName ?: ""
        setNoAuthView(isFollow = isFollow)
        // This request goes out whatever the follow state, so the sales-info cards are filled for
        // every shop.
        mPresenter.getTiktokShopDetailOnSaleSkuInfo(mShopId, "3")
        if (!isFollow) {
            return
        }
        // Uses the default "近7天" period, which matches the text initDateSelectorView sets on
        // mDpDate.
        getSaleTrendSaleDate()
        getNewTrendData(mBinding.mDpNewDate.getContent().toString())
        getSaleTrendCategoryTop()
        mPresenter.getSimilarShopList(mShopId)
        // Drops any stored copy once it has been applied, so resetData will not apply it again.
        mShopInfoBean?.let {
            mShopInfoBean = null
        }
    }

    /**
     * Builds the new-item trend query from mNewTrendType and the period label, then requests it.
     * For example, type "5" with "近半年-按周" sends distribution "2", firstOnShelfFlag "-1", startDate
     * 180 days back, endDate yesterday and granularity "2".
     */
    fun getNewTrendData(dateType: String) {
        showLoading()
        val map = hashMapOf<String, String>()
        when (mNewTrendType) {
            "4" -> {
                map["distribution"] = "2"
                map["firstOnShelfFlag"] = "1"
            }
            "5" -> {
                map["distribution"] = "2"
                map["firstOnShelfFlag"] = "-1"
            }
            else -> {
                map["distribution"] = "10"
            }
        }
        map["entrance"] = "3"
        val endTime = DateUtils.getYesterdayDate()
        var startTime = ""
        map["endDate"] = endTime
        map["granularity"] = "1"
        // Any label other than the first three, including "近半年-按月", falls to the 180-day monthly
        // branch with granularity "3".
        when (dateType) {
            "近7天" -> {
                startTime = DateUtils.getDate(-7)
            }
            "近30天" -> {
                startTime = DateUtils.getDate(-30)
            }
            "近半年-按周" -> {
                startTime = DateUtils.getDate(-180)
                map["granularity"] = "2"
            }
            else -> {
                startTime = DateUtils.getDate(-180)
                map["granularity"] = "3"
            }
        }
        map["startDate"] = startTime
        map["shopId"] = mShopId
        mPresenter.getNewCountTrend(2, map)
    }


    /**
     * The first entry becomes the plotted default and the category label. mSelectedCategoryId is
     * reset so that the dialog starts with no prior choice.
     */
    override fun onGetNewTrendSuccess(result: ArrayList<ShopDetailCategoryNewTrendBean>?) {
        hideLoading()
        var item = result?.getOrNull(0)
        mBinding.tvNewTrendAll.text = item?.secondCategoryName
        mNewTrendData = item
        mNewDialogData = result
        mSelectedCategoryId = ""
        showNewChartView()
        // Fewer than two entries, including a null result, hide the chart content and show the
        // no-data panel. The empty click listener makes the panel consume taps.
        if ((result?.size ?: 0) < 2) {
            mBinding.llNewContent.visibility = View.GONE
            mBinding.viewNewSv.visibility = View.GONE
            mBinding.llNewNoData.visibility = View.VISIBLE
            mBinding.llNewNoData.setOnClickListener { }
        }
    }

    override fun onGetNewTrendError(errorDesc: String?) {
        hideLoading()
        mBinding.llNewNoData.visibility = View.VISIBLE
        mBinding.llNewNoData.setOnClickListener { }
        showError(errorDesc)
    }


    /**
     * The empty view is refreshed first, so it matches mIsFollow. Unfollowed shops stop there. An
     * empty list returns without replacing rows. More than 20 results are cut to the first 20; for
     * example, 35 results show 20. loadMoreEnd then ends paging.
     */
    override fun onGetShopSimilarShopList(result: ArrayList<FindShopModel>?) {
        setSimilarEmptyView()
        if (!mIsFollow) return

        if (result != null && result.size == 0) return
        if ((result?.size ?: 0) > 20) {
            mFindShopAdapter?.setNewData(result?.subList(0, 20))
        } else {
            mFindShopAdapter?.setNewData(result)
        }

        mFindShopAdapter?.loadMoreEnd()
    }


    private fun initAdapter() {
        // Runs once. Later calls return early, so listeners and the item decoration are not added
        // again.
        if (mFindShopAdapter != null) return
        // The callback receives a shop and a position within the row. Position 4 opens that shop's
        // detail with isGoodsPage set. Any other position p opens item p-1 of topNewItemList; for
        // example, p=2 opens index 1. A short list or a missing itemId shows a system-error toast
        // instead.
        mFindShopAdapter = FindShopAdapter(this, "") { item, position ->
            if (position == 4) {
                val shopMonitorItemBean = ShopMonitorItemBean(
                    shopId = item.shopId,
                    shopName = item.shopName,
                    shopUrl = item.shopUrl,
                    isTmall = item.isTmall,
                    follow = item.follow,
                    sellerName = item.sellerName,
                )
                val intent = Intent(mActivity, ShopDetailActivity::class.java).putExtra(
                    "shopInfo",
                    GsonUtil.mGson.toJson(shopMonitorItemBean)
                )
                intent.putExtra("isGoodsPage", true)
                startActivity(intent)
            } else if (item.topNewItemList?.size ?: 0 < position - 1) {
                ToastUtils.showToast(resources.getString(R.string.system_error))
                return@FindShopAdapter
            } else {
                val shopGoodsBean = item.topNewItemList?.getOrNull(position - 1)
                val picUrl = shopGoodsBean?.picUrl
                val collect = shopGoodsBean?.collect
                val itemId = shopGoodsBean?.itemId
                val price = shopGoodsBean?.cPrice
                val shopId = shopGoodsBean?.shopId
                val shopName = item.shopName
                val title = shopGoodsBean?.title
                val saleTime = shopGoodsBean?.saleTime
                if (itemId == null) {
                    ToastUtils.showToast(resources.getString(R.string.system_error))
                    return@FindShopAdapter
                }

                val intent = Intent(requireContext(), TaoBaoGoodsDetailActivity::class.java)
                intent.putExtra("itemId", itemId)
                intent.putExtra("picUrl", picUrl)
                intent.putExtra("collect", collect)
                intent.putExtra("price", price)
                intent.putExtra("shopName", shopName)
                intent.putExtra("shopId", shopId)
                intent.putExtra("title", title)
                intent.putExtra("saleTime", saleTime)

                startActivity(intent)
            }

        }
        //点击相似店铺进入店铺详情
        mFindShopAdapter!!.setOnItemClickListener { _, _, position ->
            val data = mFindShopAdapter!!.data[position]
            var shopItemBean = ShopMonitorItemBean(
                shopId = data.shopId,
                shopName = data.shopName,
                shopUrl = data.shopUrl,
                isTmall = data.isTmall,
                follow = data.follow,
                sellerName = data.sellerName
            )
            val intent = Intent(mActivity, ShopDetailActivity::class.java).putExtra(
                "shopInfo",
                GsonUtil.mGson.toJson(shopItemBean)
            )
            startActivity(intent)
        }
        // For a shop already followed, this opens the follow-settings dialog, and both of its
        // callbacks reload the similar-shop list. For an unfollowed shop, it records two tracking
        // events and hands the follow action to onBaseSubscribeItemClick.
        mFindShopAdapter?.setOnSubscribeChangeListener {
            if (it.follow == true) {
                val dialog = FollowSettingDialog(
                    requireContext(),
                    it.shopId ?: "",
                    { mPresenter.getSimilarShopList(mShopId) },
                    { mPresenter.getSimilarShopList(mShopId) }
                )
                if (dialog.isShowing) {
                    return@setOnSubscribeChangeListener
                } else {
                    dialog.show()
                }
            } else {
                val map = hashMapOf<String, Any>()
                map.put("monitored_entity", "淘系店铺")
                BuriedPointUtil.buriedPoint(context, "monitoring_click", "监控点击", map)
                TrackLogManager.sendZhiyiNewTrackLog(
                    5400011,
                    "",
                    monitored_entity = "淘系店铺"
                )
                onBaseSubscribeItemClick(
                    "淘系店铺", it.shopId,
                    false, this@DetailMainFragment.javaClass.name
                )
            }


        }

        mBinding.mRvSimilarShopList.adapter = mFindShopAdapter
        mFindShopAdapter?.setOnLoadMoreListener({ }, mBinding.mRvSimilarShopList)
        setSimilarEmptyView()
        mBinding.mRvSimilarShopList.layoutManager = LinearLayoutManager(
            this.context,
            LinearLayoutManager.VERTICAL, false
        )

        // The spacing is set with a dp value converted to pixels for this device.
        mBinding.mRvSimilarShopList.addItemDecoration(
            RecyclerItemDecoration(
                13,
                AppUtils.dp2px(15f)
            )
        )
    }

    /**
     * Picks the similar-shop empty view by mIsFollow. Followed shops get a "no similar shop"
     * message padded 100dp top and bottom, and others get the permission view with the highlighted
     * count.
     */
    private fun setSimilarEmptyView() {
        // 设置相似店铺接口缺省页
        if (mIsFollow) {
            val view = layoutInflater.inflate(R.layout.layout_base_empty, null)
            val binding = LayoutBaseEmptyBinding.bind(view)
            binding.mTvNoPictureTitle.visibility = View.VISIBLE
            binding.mTvNoPictureTitle.text = getString(R.string.tips_no_similar_shop)
            binding.mTvNoPicture.text = getString(R.string.tips_no_similar_shop_detail)
            binding.mLl.setPadding(0, AppUtils.dp2px(100f), 0, AppUtils.dp2px(100f))
            mFindShopAdapter?.setEmptyView(view)
            mFindShopAdapter?.isUseEmpty(true)
        } else {
            val view = layoutInflater.inflate(R.layout.no_goods_view_authority_view, null)
            val binding = NoGoodsViewAuthorityViewBinding.bind(view)
            // With no activity the format string is empty, so the message and span are built from
            // an empty resource text.
            val message: String = mActivity?.resources?.getString(R.string.can_monitor_count) ?: ""
            val msg = String.format(message, ShopDetailPresenter.mCanMonitorCount)
            val length = ShopDetailPresenter.mCanMonitorCount.toString().length
            val spannableString = SpannableString(msg)
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(App.instance, R.color.app_color)),
                28, 28 + length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.llAuthority.setPadding(0, 0, 0, 0)
            binding.llAuthority.setBackgroundResource(R.drawable.bg_translate_color)
            binding.tvMonitor.text = spannableString
            mFindShopAdapter?.setEmptyView(view)
            mFindShopAdapter?.isUseEmpty(true)
        }
    }

    override fun onFollowShopError() {

        // Redraws the rows so that each follow control shows the model's stored state again after
        // the failed request.
        mFindShopAdapter?.notifyDataSetChanged()
    }

    override fun onGetShopSaleInfoSuc(result: TiktokShopDetailSaleDataInfoBean?) {
        initDataInfo(result)


    }

    override fun onGetShopSaleInfoError(errorDesc: String?) {
        errorDesc?.let {
            ToastUtils.showToast(it)
        }
        initDataInfo(null)

    }

    /**
     * Builds the four sales-info cards: volume, revenue, new items and on-sale items. The adapter
     * and its two-column grid are created on first call. A null result marks the adapter empty,
     * and all values and rates are then built from nulls, with rates falling back to 0.0.
     */
    private fun initDataInfo(result: TiktokShopDetailSaleDataInfoBean?) {
        if (mBinding.mRvDataInfoList.adapter == null) {
            mDataInfoDetailAdapter = DataInfoDetailAdapter()
            mBinding.mRvDataInfoList.adapter = mDataInfoDetailAdapter
            mBinding.mRvDataInfoList.layoutManager = GridLayoutManager(context, 2)
        }
        mDataInfoDetailAdapter?.setIsEmpty(result == null)
        val dataList = arrayListOf<DataInfoDetailBean>()

        // The value uses getNumber's three-argument form, and the unit is taken from its
        // one-argument form. When that text contains 万 or 亿, its last character is put before "件".
        // For example, "1.2万" gives the unit "万件".
        val saleNum = DataInfoDetailBean(
            "${mCurrentDataInfoDate}销量",
            NumberUtils.getNumber(result?.getSalesVolume(), "", ""),
            if (NumberUtils.getNumber(result?.getSalesVolume())
                    .contains("万") || NumberUtils.getNumber(result?.getSalesVolume()).contains("亿")
            ) "${NumberUtils.getNumber(result?.getSalesVolume()).last()}件"
            else {
                "件"
            }
            ,
            "较上期",
            result?.getSalesVolumeRate()?.toDoubleOrNull() ?: 0.0
        )
        dataList.add(saleNum)
        // For an amount such as "3.5亿", the value becomes "3.5" and the unit "亿元". A plain amount
        // keeps its text with the unit "元".
        val money1 = NumberUtils.getAmountNumber(result?.getSales())
        val saleMoney = DataInfoDetailBean(
            "${mCurrentDataInfoDate}销售额",
            if (money1.endsWith("万"))
                money1.replace("万", "")
            else if (money1.endsWith("亿")) money1.replace("亿", "") else {
                money1
            },
            if (money1.contains("万") || money1.contains("亿")) "${money1.last()}元" else "元"
            ,
            "较上期",
            result?.getSalesRate()?.toDoubleOrNull() ?: 0.0
        )
        dataList.add(saleMoney)

        val newShop = DataInfoDetailBean(
            "${mCurrentDataInfoDate}上新",
            NumberUtils.getNumber(result?.getNewItemCount(), "", ""),

            if (NumberUtils.getNumber(result?.getNewItemCount())
                    .contains("万") || NumberUtils.getNumber(result?.getNewItemCount()).contains("亿")) "${NumberUtils.getNumber(result?.getNewItemCount()).last()}" else "",
            "较上期",
            result?.getNewItemCountRate()?.toDoubleOrNull() ?: 0.0
        )
        dataList.add(newShop)

        // The fourth card pairs the shelf count with the period's 动销率. Its rate comes from
        // getMarketingRate and not from a period-over-period change.
        val saleItemCount = DataInfoDetailBean(
            "${mCurrentDataInfoDate}在售商品数",
            NumberUtils.getNumber(result?.getShelvesCount(), "", ""),
            if (NumberUtils.getNumber(result?.getShelvesCount())
                    .contains("万") || NumberUtils.getNumber(result?.getShelvesCount()).contains("亿")
            ) "${NumberUtils.getNumber(result?.getShelvesCount()).last()}" else {
                ""
            },

            "${mCurrentDataInfoDate}动销率",
            result?.getMarketingRate()?.toDoubleOrNull() ?: 0.0


        )
        dataList.add(saleItemCount)

        mDataInfoDetailAdapter?.setNewData(dataList)

    }

    /**
     * Reloads the sales trend for a period label. With no argument it uses the "近7天" query.
     */
    fun getSaleTrendSaleDate(dateType: String = "近7天") {

        val post = initSaleTrendParams(dateType)
        getSaleTrendData(post)
    }

    /**
     * Builds the sales-trend query. For example, "近30天" gives startDate 30 days back, endDate
     * yesterday and granularity "1". The 半年 labels go 180 days back, with granularity "2" for
     * weekly and "3" for everything else. distribution is always "1".
     */
    fun initSaleTrendParams(dateType: String): HashMap<String, String> {
        val endTime = DateUtils.getYesterdayDate()
        var startTime = ""
        val map = hashMapOf<String, String>()
        map["granularity"] = "1"
        when (dateType) {
            "近7天" -> {
                startTime = DateUtils.getDate(-7)
            }
            "近30天" -> {
                startTime = DateUtils.getDate(-30)
            }
            "近半年-按周" -> {
                startTime = DateUtils.getDate(-180)
                map["granularity"] = "2"
            }
            else -> {
                startTime = DateUtils.getDate(-180)
                map["granularity"] = "3"
            }
        }
        map["startDate"] = startTime
        map["endDate"] = endTime
        map["distribution"] = "1"
        map["shopId"] = mShopId
        return map
    }


    /**
     * The type sent, 4 for the month button and otherwise 3, is echoed back to
     * onGetTrendCategorySuccess. That callback only fills the list for these two values.
     */
    fun getSaleTrendCategoryTop() {
        val post = buildSaleTrendCategoryParams()
        val type = if (mBinding.rgCategoryTrendDay != null && mBinding.rgCategoryTrendDay.checkedRadioButtonId == R.id.rbCategoryMonthDay) {
            4
        } else {
            3
        }
        showLoading()
        mPresenter.getTrendCategory(type, post)
    }

    private fun buildSaleTrendCategoryParams(): HashMap<String, String> {

        val post = hashMapOf<String, String>()

        // An empty root id is left out of the query, so the request is not limited to one root
        // category.
        if (mRootCategoryId != "") {
            post["rootCategoryId"] = mRootCategoryId
        }
        post["startDate"] = if (mBinding.rgCategoryTrendDay != null && mBinding.rgCategoryTrendDay.checkedRadioButtonId == R.id.rbCategoryMonthDay) DateUtils.getMonthBeforeDayDate() else DateUtils.getSevenBeforeDate()
        post["endDate"] = DateUtils.getYesterdayDate()
        post["distribution"] = "1"
        post["shopId"] = mShopId
        return post
    }


    /**
     * The label set by the type dialog picks the endpoint: "新品" uses getSaleTrendData, and any
     * other text uses getSaleTrendAllData.
     */
    fun getSaleTrendData(post: HashMap<String, String>) {
        showLoading()
        if (mBinding.tvSaleTrendAll.text == "新品") {
            mPresenter.getSaleTrendData(post)
        } else {
            mPresenter.getSaleTrendAllData(post)
        }
    }

    /**
     * A null or empty list hides the hot-category selector. Otherwise the current root id is kept
     * if it exists in the list. If it does not, it falls back to the first entry, and the category
     * list is reloaded for that root.
     */
    override fun onGetCategorySuc(list: ArrayList<CategoryBean>?) {
        if (list.isNullOrEmpty()) {
            mBinding.mLlHotCategoryType.visibility = View.GONE
            return
        }
        mCategoryList = list
        var data = mCategoryList.filter {
            it.first?.id == mRootCategoryId
        }
        if (data.isEmpty()) {
            mRootCategoryId = mCategoryList.getOrNull(0)?.first?.id ?: ""
            data = mCategoryList.filter {
                it.first?.id == mRootCategoryId
            }
        }
        //品类默认值
        getSaleTrendCategoryTop()
        mBinding.mTvHotCategoryAll.text = data.getOrNull(0)?.first?.rootCategoryShortName
            ?: data.getOrNull(0)?.first?.name ?: "全部"
        mBinding.mLlHotCategoryType.visibility = View.VISIBLE
    }

    /**
     * Both marker views are hidden before redrawing, so a marker from the previous data is not
     * left showing.
     */
    override fun onGetSaleTrendSuccess(result: SaleTrendBean?) {
        hideLoading()
        mSaleTrendData = result
        mBinding.viewSv.visibility = View.GONE
        mBinding.llContent.visibility = View.GONE
        showSaleChartView()
    }

    /**
     * Sets the sub-label and its total, then plots the stored data. For "新品", the totals come from
     * the server's summed fields. For any other type they are summed per point. For example,
     * volumes "10", "abc" and null add up to 10, since unparseable or missing values count as 0.
     */
    fun showSaleChartView() {
        mBinding.tvSubLabelValue.text = if (mBinding.tvSaleTrendAll.text == "新品") {
            when (mBinding.tvSaleTrendDataAll.text.toString()) {
                "销量" -> NumberUtils.getNumber(mSaleTrendData?.sumDaySalesVolumeTotal ?: "0")
                "销售额" -> NumberUtils.getAmountNumber(mSaleTrendData?.sumDaySalesTotal ?: "0")
                else -> NumberUtils.getNumber(mSaleTrendData?.shelvesCountTotal ?: "0")
            }
        } else {
            var value = 0.0
            mSaleTrendData?.trendDTOS?.forEach {
                value += when (mBinding.tvSaleTrendDataAll.text.toString()) {
                    "销量" -> it.dailySumDaySalesVolume?.toDoubleOrNull() ?: 0.0
                    "销售额" -> it.dailySumDaySale?.toDoubleOrNull() ?: 0.0
                    else -> it.dailyShelvesCount?.toDoubleOrNull() ?: 0.0
                }
            }
            if (mBinding.tvSaleTrendDataAll.text.toString() == "销售额") {
                NumberUtils.getAmountNumber(value)
            } else {
                NumberUtils.getNumber(value)
            }
        }
        // The prefix is the period name, or "近半年" for both half-year options. 销售额 and 销量 read as
        // "累计…", and any other metric reads as "…总和".
        mBinding.tvSubLabel.text =
            "${if (mBinding.mDpDate.getContent() == "近7天" || mBinding.mDpDate.getContent() == "近30天") {
                mBinding.mDpDate.getContent()
            } else {
                "近半年"
            }}${if (mBinding.tvSaleTrendDataAll.text.toString() == "销售额" || mBinding.tvSaleTrendDataAll.text.toString() == "销量") "累计${mBinding.tvSaleTrendDataAll.text}" else "${mBinding.tvSaleTrendDataAll.text}总和"}"


        mSaleTrendData?.let {
            // This return leaves showSaleChartView, not just the let. With no points, the labels
            // above are updated and the chart is cleared to its no-data text.
            if (it.trendDTOS.isNullOrEmpty()) {
                mBinding.lcTrend.clear()
                return
            }
            val dataList = arrayListOf<Entry>()
            if ((it.trendDTOS?.size ?: 0) > 0) {
                it.trendDTOS?.forEachIndexed { index, _ ->
                    val item = it.trendDTOS?.get(index)
                    // Each point's y value depends on mTrendType. For "2" the revenue is divided
                    // by 100, so "12345" plots as 123.45. The x value is the index, and the item
                    // is attached for the marker.
                    val valueType = when (mTrendType) {
                        "1" -> item?.dailySumDaySalesVolume?.toFloatOrNull() ?: 0f
                        "2" -> (item?.dailySumDaySale?.toFloatOrNull() ?: 0f).div(100)
                        "3" -> item?.dailyShelvesCount?.toFloatOrNull() ?: 0f
                        else -> item?.onsaleSkuNum?.toFloatOrNull() ?: 0f
                    }
                    val entry = Entry(index.toFloat(), valueType, item)
                    dataList.add(entry)
                }
            }
            mBinding.viewSv.visibility = View.GONE
            mBinding.llContent.visibility = View.GONE
            val model = ChartSettingModel(
                chartView = mBinding.lcTrend,
                markerLinear = mBinding.llContent,
                markerSv = mBinding.viewSv,
                tvDate = mBinding.tvDate,
                tvCount = mBinding.tvCount,
                llNoData = mBinding.llSaleNoData,
                dateType = when (mBinding.mDpDate.getContent().toString()) {
                    "近半年-按周" -> "周"
                    "近半年-按月" -> "月"
                    else -> "日"
                },
            )
            // A new manager is built for each redraw. mTrendType is set on it before initChartView
            // so that it formats values for the current metric.
            mSaleChartManager = ChartManager(model = model)
            mSaleChartManager!!.mTrendType = mTrendType
            model.dataList = dataList
            model.type = mBinding.tvSaleTrendAll.text.toString()

            mSaleChartManager?.initChartView(model)
        }
    }

    override fun onGetSaleTrendError(errorDesc: String?) {
        hideLoading()
        mBinding.llSaleNoData.visibility = View.VISIBLE
        showError(errorDesc)
    }

    /**
     * Sums the plotted metric over all points as a Long, with nulls counted as 0. It then builds
     * the sub-label and redraws the new-item chart from mNewTrendData without a request.
     */
    private fun showNewChartView() {
        var value = 0L
        mNewTrendData?.trendDTOS?.forEach {
            value += when (mNewTrendType) {
                "4" -> it.dailyAllSalesVolume ?: 0
                "5" -> it.secondShelvesTotalNum ?: 0
                else -> it.lowerShelvesItemNum ?: 0
            }
        }
        mBinding.tvNewSubLabelValue.text = NumberUtils.getNumber(value)
        // "商品" is added after the data type, except for "下架商品", which already contains it.
        mBinding.tvNewSubLabel.text =
            "${if (mBinding.mDpNewDate.getContent() == "近7天" || mBinding.mDpNewDate.getContent() == "近30天") {
                mBinding.mDpNewDate.getContent()
            } else {
                "近半年"
            }}${mBinding.tvNewTrendDataAll.text}${if (mBinding.tvNewTrendDataAll.text == "下架商品") "" else "商品"}数总和"

        mNewTrendData?.let {
            // Returns from showNewChartView. With no points, the chart is cleared to its no-data
            // text while the labels above change.
            if (it.trendDTOS.isNullOrEmpty()) {
                mBinding.lcNewTrend.clear()
                return
            }
            val dataList = arrayListOf<Entry>()
            if ((it.trendDTOS?.size ?: 0) > 0) {
                it.trendDTOS?.forEachIndexed { index, _ ->
                    val item = it.trendDTOS?.get(index)
                    // Uses the same mNewTrendType choice as the total above, so the chart and the
                    // sub-label always show one metric.
                    val valueType = when (mNewTrendType) {
                        "4" -> item?.dailyAllSalesVolume?.toFloat() ?: 0f
                        "5" -> item?.secondShelvesTotalNum?.toFloat() ?: 0f
                        else -> item?.lowerShelvesItemNum?.toFloat() ?: 0f
                    }

                    val entry = Entry(index.toFloat(), valueType, item)
                    dataList.add(entry)
                }
            }
            mBinding.llNewContent.visibility = View.GONE
            mBinding.viewNewSv.visibility = View.GONE
            val model = ChartSettingModel(
                chartView = mBinding.lcNewTrend,
                markerLinear = mBinding.llNewContent,
                markerSv = mBinding.viewNewSv,
                tvDate = mBinding.tvNewDate,
                tvCount = mBinding.tvNewCount,
                llNoData = mBinding.llNewNoData,
                dateType = when (mBinding.mDpNewDate.getContent().toString()) {
                    "近半年-按周" -> "周"
                    "近半年-按月" -> "月"
                    else -> "日"
                },
            )
            mNewChartManager = ChartManager(model = model)
            // Set before initChartView so the manager formats values for the current metric.
            mNewChartManager!!.mTrendType = mNewTrendType
            model.dataList = dataList
            mNewChartManager?.initChartView(model)
        }
    }

    /**
     * With no root id yet, this response only supplies one: the first result's root, else the
     * first entry of CategoryUtils.mTaobaoCategory. getCategory then runs, and onGetCategorySuc
     * requests the list again. So the list is filled by the second response.
     */
    override fun onGetTrendCategorySuccess(type: Int, result: ArrayList<TrendCategoryBean>?) {
        hideLoading()
        //品类id为空，获取品类id
        if (mRootCategoryId == "") {
            mRootCategoryId = result?.getOrNull(0)?.getRootCategoryId()
                ?: CategoryUtils.mTaobaoCategory.getOrNull(0)?.first?.id ?: ""
            mPresenter.getCategory()
            return
        }
        if (type == 3 || type == 4) {
            // Cleared on every type 3 or 4 response, so the goods list screen never receives stale
            // categories. A null or empty result also clears the list on screen.
            mTrendCategoryData.clear()
            if (result.isNullOrEmpty()) {
                mCategoryAdapter?.setNewData(result)
                return
            }
            mTrendCategoryData.addAll(result)

            // At most five rows are shown. For example, eight results show the first five while
            // all eight stay in mTrendCategoryData.
            if (result.size <= 5) {

                mCategoryAdapter?.setNewData(result)
            } else {
                mCategoryAdapter?.setNewData(result.take(5))
            }
        }
    }

    /**
     * The dialog is built once. The latest list and selection are pushed in on every open, and a
     * pick redraws the chart from that entry's points without a request.
     */
    private fun showNewTrendCategoryDialog() {
        if (mNewTrendCategoryTypeDialog == null) {
            val context = context
            if (context != null) {
                // When no context is available the dialog is not created, and the calls below do
                // nothing.
                mNewTrendCategoryTypeDialog = NewTrendCategoryTypeDialog(context, R.layout.dialog_sale_trend_type, mNewDialogData
                ) { item: ShopDetailCategoryNewTrendBean? ->
                    mSelectedCategoryId = item?.categoryId ?: "-1"
                    mBinding.tvNewTrendAll.text = item?.secondCategoryName
                    mNewTrendData = item
                    showNewChartView()
                }
            }
        }
        mNewTrendCategoryTypeDialog?.setData(mNewDialogData, mSelectedCategoryId)
        mNewTrendCategoryTypeDialog?.show()
    }

    override fun onGetTrendCategoryError(type: Int, errorDesc: String?) {
        hideLoading()
        showError(errorDesc)
    }

    /**
     * Adds a toast on top of the base handling whenever a message is present.
     */
    override fun showError(msg: String?) {
        super.showError(msg)
        msg?.apply {
            ToastUtils.showToast(this)
        }
    }

    /**
     * Unregisters from EventBus and closes any dialog still on screen, so none outlives this
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (mSaleTrendTypeDialog?.isShowing == true) mSaleTrendTypeDialog?.dismiss()
        if (mNewTrendCategoryTypeDialog?.isShowing == true) mNewTrendCategoryTypeDialog?.dismiss()
        if (mCategoryDialog?.isShowing == true) mCategoryDialog?.dismiss()
        if (mSaleTrendDataTypeDialog?.isShowing == true) mSaleTrendDataTypeDialog?.dismiss()
        if (mNewTrendDataTypeDialog?.isShowing == true) mNewTrendDataTypeDialog?.dismiss()
    }

    /**
     * Called from outside with a permission code. The similar-shop request goes out only once the
     * presenter is ready, because it is injected in initInject.
     */
    fun isFollowed(viewPermission: Int) {
        mIsFollow = viewPermission != 2

        if (mIsFollow) {
            if (isPresenterInitialized())
                mPresenter.getSimilarShopList(mShopId)
        }
    }

    override fun onGetShopGroupSuc(shopId: String, list: ArrayList<TeamGroupBean>?) {
        // The group list is not passed on. The dialog opens with the shop id and an empty string.
        ShopGroupSettingDialog(requireActivity(), shopId, "").show()
    }

    /**
     * Keeps follow controls current when the follow state changes elsewhere. Only "淘系店铺" events
     * with an id are used. Each similar-shop row with that shopId gets the new flag and is redrawn
     * on its own.
     */
    @Subscribe
    fun onEventMainThread(event: SubscribeStatusChangeEventBean) {
        if (event.type == "淘系店铺") {
            event.id?.let { id ->
                val payload = event.isSubscribed
                mFindShopAdapter?.data?.forEachIndexed { index, findShopModel ->
                    if (id == findShopModel.shopId) {
                        findShopModel.follow = payload

                        mFindShopAdapter?.notifyItemChanged(index)
                    }
                }
            }
        }

    }

    companion object {
        /**
         * The same values as the 4 and 3 that getSaleTrendCategoryTop sends as the category-trend
         * type.
         */
        const val MONTH_SALE = 4
        const val SEVEN_SALE = 3
    }


}
