/*
 * Shows the detail screen for one live session: a collapsing header with the streamer and the
 * session's figures, a tab strip, and stacked sections for the trend chart, the goods list with
 * filter chips, goods analysis, warm-up works, audience source, funnel, barrage words, audience
 * portrait and lucky bags. start() puts the session id into the intent, and initWidget reads it
 * and wires every list and listener. loadData then sends the presenter requests, and the presenter
 * answers through the View callbacks, each of which fills one section. mFilterGoodsMap holds the
 * goods filter state: each filter popup rewrites it before reloading the list. mScrollInfoMap maps
 * each tab position to its section's scroll offset, for tab clicks, the scroll listener and popups
 * that must scroll the goods section into view.
 */
package com.talravel.aidata.mvp.tiktok.live.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.core.view.drawToBitmap
import com.github.mikephil.charting.data.PieEntry
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.chart.ChartManager
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.selection.view.support.adapter.ChooseItemListAdapter
import com.talravel.aidata.mvp.aidata.selection.view.support.manager.PricePopManager
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.tiktok.gallery.model.ScrollData
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryChildItem
import com.talravel.aidata.mvp.tiktok.gallery.view.widget.SimpleMenuPopupManager
import com.talravel.aidata.mvp.tiktok.host.view.activity.TikTokHostDetailActivity
import com.talravel.aidata.mvp.tiktok.live.impl.TiktokLiveDetailContract
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveSelectorBean
import com.talravel.aidata.mvp.tiktok.live.presenter.TiktokLiveDetailPresenter
import com.talravel.aidata.mvp.tiktok.live.view.adapter.LiveAreaDistributedAdapter
import com.talravel.aidata.mvp.tiktok.live.view.adapter.LiveBringGoodsAnalyzeAdapter
import com.talravel.aidata.mvp.tiktok.live.view.adapter.LiveDetailGoodsNewAdapter
import com.talravel.aidata.mvp.tiktok.live.view.adapter.LiveDetailWarmUpAdapter
import com.talravel.aidata.mvp.tiktok.live.view.adapter.LiveTrendTitleAdapter
import com.talravel.aidata.mvp.tiktok.live.view.adapter.LuckyBagsAdapter
import com.talravel.aidata.mvp.tiktok.live.view.adapter.TabAdapter
import com.talravel.aidata.mvp.tiktok.live.view.adapter.TikTokAudioSourceAdapter
import com.talravel.aidata.mvp.tiktok.live.view.manager.BrandSearchPopManager
import kotlinx.android.synthetic.main.activity_tiktok_live_detail.*
import kotlin.math.abs
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.PieChart
import com.talravel.aidata.App
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.common.widget.SquareView
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.DropDownView
import android.text.TextUtils
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.utils.SkipActivityUtil
import android.widget.RadioButton
import android.os.Bundle
import android.widget.PopupWindow
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.mvp.aidata.selection.view.support.adapter.ChooseItem
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.legacy.widget.Space
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.widget.WordsCloudView
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity.TiktokGoodsDetailActivity
import com.talravel.aidata.mvp.tiktok.live.model.BarrageBean
import com.talravel.aidata.mvp.tiktok.live.model.LuckyBagsBean
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveBean
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveGoodsBean
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveTrendBean
import com.talravel.aidata.utils.ToastUtils
import android.graphics.Color
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.talravel.aidata.mvp.tiktok.live.model.AudioSourcePieChartBean
import com.talravel.aidata.mvp.tiktok.live.model.DataAnalyzeBean
import com.talravel.aidata.mvp.tiktok.live.model.GenderPct
import com.talravel.aidata.mvp.tiktok.live.model.ProvinceCityPct
import com.talravel.aidata.mvp.tiktok.live.model.TikTokAudioSource
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.FunnelView
import java.util.Formatter
import android.widget.ImageView
import com.talravel.aidata.common.utils.StringUtils
import com.talravel.aidata.common.utils.TimeUtils
import com.talravel.aidata.common.widget.SaleNumberTextView
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryNode
import com.talravel.aidata.mvp.tiktok.category.view.DouyinCategoryDialogFragment
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.chart.AmountOnePointValueFormatter
import com.talravel.aidata.chart.ChartSettingModel
import com.talravel.aidata.chart.HorizontalSwipeLineChartView
import com.talravel.aidata.chart.NumOnePointValueFormatter
import com.talravel.aidata.common.widget.ChartSquareView
import com.talravel.aidata.utils.ext.checkIsUnLimit
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryRequestEncoder
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryTree

/**
 * Acts as the View of TiktokLiveDetailContract. The injected presenter is attached in
 * initPresenter and calls back into the override methods below once its requests finish.
 */
class TiktokLiveDetailActivity : BaseInjectActivity<TiktokLiveDetailPresenter>(), TiktokLiveDetailContract.View {

    /**
     * INDEX_TAB_BRING_GOODS_LIST is the only index constant read in this class. It serves as the
     * key into mScrollInfoMap whenever a filter popup scrolls back to the goods list section.
     */
    companion object {
        const val EXTRA_ID = "id"
        private const val INDEX_TAB_OVERVIEW = 0
        private const val INDEX_TAB_BRING_GOODS_LIST = 1
        private const val INDEX_TAB_BRING_GOODS_ANALYSIS = 2
        private const val INDEX_TAB_WARM_VIDEO_LIST = 3
        private const val INDEX_TAB_INTERACTION = 4

        /**
         * Only EXTRA_ID is read back by this class, in initWidget. If the id is empty, the "view
         * all" buttons do nothing and every request is sent with an empty id.
         */
        fun start(context: Context, id: String, title: String = "", coverUrl: String = ""){
            val intent = Intent(context, TiktokLiveDetailActivity::class.java)
            intent.putExtra(EXTRA_ID, id)
            intent.putExtra("title", title)
            intent.putExtra("coverUrl", coverUrl)

            context.startActivity(intent)
        }
    }

    private lateinit var mLiveDetailWarmUpAdapter: LiveDetailWarmUpAdapter
    private lateinit var mLuckyBagsAdapter: LuckyBagsAdapter
    private lateinit var mRegionAdapter: LiveAreaDistributedAdapter
    private lateinit var mLiveTrendTitleAdapter: LiveTrendTitleAdapter
    private var mTabAdapter: TabAdapter? = null
    private lateinit var mBringGoodsAdapter: LiveDetailGoodsNewAdapter
    private lateinit var mBringGoodsAnalyzeAdapter: LiveBringGoodsAnalyzeAdapter
    private lateinit var mTikTokAudioSourceAdapter: TikTokAudioSourceAdapter
    private var mBringGoodsRankAdapter: BaseRankAdapter? = null
    private var mBringGoodsRankPopWindow: SimpleRankPopupManager? = null
    private var mSimpleMenuPopupManager: SimpleMenuPopupManager? = null
    private var mBarragePopWindow: SimpleRankPopupManager? = null
    private lateinit var mPricePopManager: PricePopManager
    private var mChartManager: ChartManager? = null
    private lateinit var mChooseItemListAdapter: ChooseItemListAdapter
    private var mShopManager: SimpleRankPopupManager? = null
    private lateinit var mBrandManager: BrandSearchPopManager
    private lateinit var mProductManager: SimpleRankPopupManager

    /**
     * Falls back to an empty string when the intent has no id. Every click handler that opens a
     * sub-list checks isEmpty before using it.
     */
    var mLiveId = ""

    /**
     * Running sum compared with REQUEST_COUNT in finishLoadData. Once the threshold is reached it
     * is set to Int.MIN_VALUE, so any later additions stay far below the threshold and do not run
     * the completion steps again.
     */
    private var mCurrentRequestCount = 0

    /**
     * Maps tab position to ScrollData (the section heading and its top offset).
     * calculateScrollData fills it with keys 0..n-1 without gaps, and the scroll listener depends
     * on that when it indexes the map by position. It stays empty until the first calculation, so
     * lookups use ?: 0 until then.
     */
    private var mScrollInfoMap = SparseArray<ScrollData>()

    /**
     * Stays null until onLiveInfoSuc copies it from the bean. Until then, tapping the user area
     * does nothing.
     */
    private var mStreamerId: String? = null

    /**
     * Rebuilt on every industry selector response, with a "不限" group first and a "-1" "其他" group
     * last. processCategoryList flattens it into the two fields below.
     */
    private var mCategoryList = arrayListOf<CategoryBean>()

    /**
     * Brand labels for the brand popup. Index 0 is always "不限" after a selector response, so
     * selecting index 0 means no brand filter.
     */
    private var mBrandList = arrayListOf<String>()

    /**
     * Shops for the shop popup. A blank-id "不限" entry comes first, and only shops with a non-empty
     * name follow, so every label can be matched back to its id by name.
     */
    private var mShopList =  arrayListOf<TiktokLiveSelectorBean.Shop>()

    /**
     * Raw text from the price popup, kept so the next showPriceSelector can restore it. The
     * numeric values sent to the server live in mFilterGoodsMap.
     */
    private var mMinPrice = ""

    private var mMaxPrice = ""

    /**
     * First-level category names in list order. processCategoryList skips blank names.
     */
    private val mIndustryNameList = ArrayList<String>()

    /**
     * First-level category name mapped to its non-blank second-level names. Filled together with
     * mIndustryNameList.
     */
    private val mCategoryMap: MutableMap<String, ArrayList<String>> = HashMap()

    /**
     * The single category id picked in the category dialog, or null for none. It is passed back to
     * the dialog as the preselected id, and "-1" marks the extra "其他行业" root.
     */
    private var mSelectedDouyinCategoryId: String? = null

    /**
     * Tag used to find the open category dialog, to close it on a second tap, and to deliver the
     * loaded tree into it.
     */
    private val mDouyinCategoryDialogTag = "TiktokLiveDetailDouyinCategory"

    /**
     * Sort code sent as rankType with the goods list and passed to the full goods screen. Its
     * default "5" matches the third entry of mBringGoodRankSortList, so initConfig shows that
     * entry's label and selects position 2.
     */
    internal var mBringGoodRankType = "5"

    lateinit var mBringGoodRankSortList: MutableList<TikTokGalleryChildItem>

    /**
     * Compared with "全部" in showBarrageWindow. While it equals "全部", the popup preselects position
     * 0 instead of looking up the drop-down text.
     */
    internal var mBarrageStyle = "全部"

    lateinit var mBarrageDimList: MutableList<TikTokGalleryChildItem>

    /**
     * Threshold for finishLoadData. loadData raises it to 11: the eight requests sent there plus
     * the three that onLiveInfoSuc either sends or counts directly.
     */
    private var REQUEST_COUNT = 8

    /**
     * The pie entries currently on the chart, in the same order as the audio source adapter's
     * list. A selected entry's index therefore doubles as the adapter position.
     */
    private var mYValues =  ArrayList<PieEntry>()

    /**
     * Section headings in the same order as the tab labels; calculateScrollData pairs tab i with
     * element i. When the goods analysis tab is removed in onLiveInfoSuc, its heading is removed
     * here too, so tab 2 then maps to mTvWarmUpGallery.
     */
    val mScrollViews: MutableList<View> by lazy {
        mutableListOf(
            findViewById(R.id.mTvShopDataTitles),
            findViewById(R.id.mTvBringGood),
            findViewById(R.id.mTvBringGoodAnalyze),
            findViewById(R.id.mTvWarmUpGallery),
            findViewById(R.id.mLayoutAudioSource)
        )
    }

    /**
     * Query parameters for the goods list. loadData seeds rankType and liveId, and the filter
     * popups add or remove shopId, brand, isYinLiu, minPrice, maxPrice and category keys.
     * refreshGoodsDataSuccess treats a map with exactly two keys as having no filter.
     */
    internal var mFilterGoodsMap: HashMap<String, Any> = HashMap()

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    /**
     * Makes the status bar transparent and then pushes the title down, pads the toolbar and raises
     * the collapsing layout's minimum height by the status bar height, so header content is not
     * drawn beneath the status bar.
     */
    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setDarkMode(this)
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
        val mTvTitleLayoutParams = mTvTitle.layoutParams as ViewGroup.MarginLayoutParams
        mTvTitleLayoutParams.topMargin += statusBarHeight
        mLiveToolbar.setPadding(0, statusBarHeight, 0, 0)
        mCtlRoot.minimumHeight = mCtlRoot.minimumHeight + statusBarHeight

        // Use the toolbar-sized top slice of the background image as the toolbar background
        mLiveToolbar.post {
            // Runs inside post so the toolbar already has its measured width and height.
            // Bitmap.createBitmap throws if the rendered background is smaller than that crop.
            mLiveToolbar.background = Bitmap.createBitmap(ivBg.drawToBitmap(), 0, 0, mLiveToolbar.width, mLiveToolbar.height)?.let { mBitmap: Bitmap ->
                BitmapDrawable(resources, mBitmap)
            }
        }

    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    /**
     * The order matters in places: mLiveId is read before any listener can use it, and
     * initBringGoodSingleSort must fill mBringGoodRankSortList before initConfig reads that
     * lateinit list. Data requests are not sent here; they are sent from loadData.
     */
    override fun initWidget() {
        mLiveId = intent.getStringExtra(EXTRA_ID)?:""

        // Makes the loading overlay non-clickable.
        mViewLoading?.isClickable = false

        initTabRv()

        initBringGoodRv()

        initBringGoodAnalyzeRv()

        initWarmUpGalleryRv()

        initLikeCollectRatioRv()

        initRegionRv()

        initLuckyBagsRv()

        initBringGoodSingleSort()

        initBarrageDimSort()

        initTabTip()

        initConfig()

        initTrendRv()

        initPricePopManager()

        // Once the header has scrolled further than the status bar plus the title height, the live
        // label icon is swapped for the live name in the toolbar. Scrolling back below that point
        // restores the icon.
        mAbl.addOnOffsetChangedListener{appBarLayout, verticalOffset ->

            if (abs(verticalOffset)> StatusBarUtil.getStatusBarHeight(this) + mTvTitle.height) {
                mIvLiveLabel.visibility = View.GONE
                mTvLiveNameTitle.visibility = View.VISIBLE
            } else {
                mIvLiveLabel.visibility = View.VISIBLE
                mTvLiveNameTitle.visibility = View.GONE
            }

            // The range is the distance from the toolbar's bottom to the cover's bottom. The top
            // block fades linearly over it: with a range of 400, an offset of -100 gives alpha
            // 0.75, and -500 gives -0.25, which is clamped to 0.
            val mScrollRange = mIvCover.top + mIvCover.height - mLiveToolbar.height
            mClTop.alpha = 1 - (abs(verticalOffset.toFloat()) / mScrollRange)

            if (mClTop.alpha < 0) {
                mClTop.alpha = 0f
            }
        }

        // Maps the checked radio button to the server sort key, with saleAmount as the fallback
        // for any other id. The analysis list is then reloaded with the refresh flag set.
        mStlBringGoods.setOnCheckedChangeListener { _, checkedId ->
            val sortKey = when(checkedId) {
                R.id.mRbGoodsNum -> "itemNum"
                R.id.mRbSaleAmountAnalyze -> "saleAmount"
                R.id.mRbSaleNumAnalyze -> "saleVolume"
                else -> "saleAmount"
            }
            mPresenter.getBringGoodsAnalyzeInfo( mLiveId, sortKey, true)
        }

        // Opens the full goods list with the current sort code and the same filter map, so it
        // starts with the filters chosen here.
        mTvCheckAllGoods.setOnClickListener {
            if (mLiveId.isEmpty()) return@setOnClickListener

            TikTokBringGoodsActivity.start(this, mLiveId, mBringGoodRankType, mFilterGoodsMap)
        }

        mTvAllWarmUpGallery.setOnClickListener {
            if (mLiveId.isEmpty()) return@setOnClickListener
            TikTokWarmUpGalleryListActivity.start(this, mLiveId)
        }

        mTvAllLuckyBag.setOnClickListener {
            if (mLiveId.isEmpty()) return@setOnClickListener
            TikTokLiveLuckyBagAnalyzeActivity.start(this, mLiveId,)
        }

        // Opens the streamer's detail screen under the "id" extra, but only after onLiveInfoSuc
        // has provided mStreamerId.
        mViewUser.setOnClickListener {
            if (mStreamerId != null) {
                val intent = Intent(this, TikTokHostDetailActivity::class.java)
                intent.putExtra("id", mStreamerId)
                startActivity(intent)
            }
        }

        // Select the tab of the last section whose start has been scrolled past
        mNsv.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            for (i in mScrollInfoMap.size() - 1 downTo 0) {
                // With recorded tops 0, 800 and 1500 and scrollY 1000, index 2 fails and index 1
                // matches, so tab 1 is selected. While the map is empty the loop runs zero times.
                if (scrollY >= mScrollInfoMap[i].minScrollY) {
                    mRvTab.smoothScrollToPosition(i)
                    mTabAdapter?.mSelectPos = i
                    mTabAdapter?.notifyDataSetChanged()
                    break
                }
            }
        }

        mTvLiveBack.setOnClickListener {
            finish()
        }

        mLiveIconMenu.setOnClickListener {
            showMenuPopWindow()
        }
    }

    /**
     * Two-column legend for the audience source pie. Tapping a row highlights the slice with the
     * same index in data set 0 and, because the last argument is true, fires the chart's selection
     * listener, which updates the selected name and rate.
     */
    private fun initLikeCollectRatioRv() {
        mTikTokAudioSourceAdapter = TikTokAudioSourceAdapter()
        findViewById<RecyclerView>(R.id.mRvAudioSourceList).layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.mRvAudioSourceList).adapter = mTikTokAudioSourceAdapter
        mTikTokAudioSourceAdapter.setOnItemClickListener { adapter, view, position ->
            findViewById<PieChart>(R.id.mPieChartAudioSource).highlightValue(position.toFloat(), 0, true)
            findViewById<PieChart>(R.id.mPieChartAudioSource).invalidate()
        }
    }

    /**
     * The menu popup is built once and reused. Its single item is matched by its string text and
     * returns the app to its first activity.
     */
    private fun showMenuPopWindow() {
        if (mSimpleMenuPopupManager == null) {
            mSimpleMenuPopupManager = SimpleMenuPopupManager(this,
                object : SimpleMenuPopupManager.OnMenuPopupCallback {
                    override fun onBindData(data: MutableList<String>) {
                        data.add(getString(R.string.back_to_home))
                    }

                    override fun onItemClickListener(item: String) {
                        when (item) {
                            getString(R.string.back_to_home) -> App.getInstance()
                                .backToFirstActivity()
                        }
                    }

                })
        }
        mSimpleMenuPopupManager?.showPopupWindow(findViewById<IconFontTextView>(R.id.mLiveIconMenu))
    }

    /**
     * Gives each info icon its tip text. Tapping either the bubble or the overlay hides both, and
     * the arrow view is painted once here.
     */
    private fun initTabTip() {
        bindTabTipData(findViewById<IconFontTextView>(R.id.mTvInfos1), resources.getString(R.string.live_detail_data_info))
        bindTabTipData(findViewById<IconFontTextView>(R.id.mTvPopularityInfo), resources.getString(R.string.live_detail_popularity_info))
        bindTabTipData(findViewById<IconFontTextView>(R.id.mTvBringGoodInfo), resources.getString(R.string.live_detail_bring_goods_info))
        bindTabTipData(findViewById<IconFontTextView>(R.id.mItvBringGoodAnalyze), getString(R.string.live_detail_bring_goods_analyze_info))
        bindTabTipData(findViewById<IconFontTextView>(R.id.mItvWarmUpGallery), "指达人近30天内发布且在直播期间有新增点赞的作品")
        bindTabTipData(findViewById<IconFontTextView>(R.id.mItvAudioSource), resources.getString(R.string.live_detail_audio_source))
        bindTabTipData(findViewById<IconFontTextView>(R.id.mItvBarrageAnalyze), "在本场直播弹幕中出现过的高频词汇")
        bindTabTipData(findViewById<IconFontTextView>(R.id.mItvAudPortrait), "在本场直播中发过弹幕用户的性别和地域分布")
        bindTabTipData(findViewById<IconFontTextView>(R.id.mItvLuckyBag), "在本场直播中挂过的福袋的参与条件、参与人数及奖品信息")
        findViewById<ConstraintLayout>(R.id.mClQuestion).setOnClickListener {
            findViewById<ConstraintLayout>(R.id.mClQuestion).visibility = View.GONE
            findViewById<View>(R.id.mView).visibility = View.GONE
        }
        findViewById<View>(R.id.mView).setOnClickListener {
            findViewById<ConstraintLayout>(R.id.mClQuestion).visibility = View.GONE
            findViewById<View>(R.id.mView).visibility = View.GONE
        }
        findViewById<SquareView>(R.id.svUp).initPaint(AppUtils.getColor(R.color.gray_2f_88))
    }

    // Shows the tip bubble right below the tapped anchor, with its arrow aligned to the anchor.
    private fun bindTabTipData(anchor: View, tip: String) {
        // Example: an anchor at screen position (300, 500) with height 40 gives the bubble a top
        // margin of 540 and both arrow parts a left margin of 300 minus 20dp. The overlay is shown
        // first so it catches the tap that closes the bubble.
        anchor.setOnClickListener { view ->
            findViewById<View>(R.id.mView).visibility = View.VISIBLE
            val array = IntArray(2)
            view?.getLocationOnScreen(array)
            val params = findViewById<ConstraintLayout>(R.id.mClQuestion).layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = array[1] + view.height
            val lp = findViewById<SquareView>(R.id.svUp).layoutParams as ConstraintLayout.LayoutParams
            lp.leftMargin = array[0] - AppUtils.dp2px(20f)
            val lp1 = findViewById<SquareView>(R.id.svUpDown).layoutParams as ConstraintLayout.LayoutParams
            lp1.leftMargin = array[0] - AppUtils.dp2px(20f)
            findViewById<TextView>(R.id.mTvDetail).text = tip
            findViewById<ConstraintLayout>(R.id.mClQuestion).visibility = View.VISIBLE
        }
    }

    /**
     * Finds the sort entry whose type equals mBringGoodRankType; if several matched, the last
     * would win. When none matches, the label stays empty and the position stays 0. The barrage
     * drop-down always starts at "全部".
     */
    private fun initConfig() {
        var content: String = ""
        var index = 0
        mBringGoodRankSortList.forEachIndexed { i, item ->
            if (item.type == mBringGoodRankType) {
                content = item.name
                index = i
            }
        }
        mBringGoodsRankAdapter?.setPosition(index)
        findViewById<DropDownView>(R.id.mDpSort).setContent(content)
        findViewById<DropDownView>(R.id.mDpBarrage).setContent("全部")
    }

    /**
     * The type codes are not in list order (1, 2, 5, 6, 7, 8, 3, 4). Popups work with positions in
     * this list, and the type code is what gets sent as the sort key.
     */
    private fun initBringGoodSingleSort() {
        mBringGoodRankSortList = mutableListOf()
        mBringGoodRankSortList.add(TikTokGalleryChildItem("上架时间降序", type = "1"))
        mBringGoodRankSortList.add(TikTokGalleryChildItem("上架时间升序", type = "2"))
        mBringGoodRankSortList.add(TikTokGalleryChildItem("直播销量降序", type = "5"))
        mBringGoodRankSortList.add(TikTokGalleryChildItem("直播销量升序", type = "6"))
        mBringGoodRankSortList.add(TikTokGalleryChildItem("直播销售额降序", type = "7"))
        mBringGoodRankSortList.add(TikTokGalleryChildItem("直播销售额升序", type = "8"))
        mBringGoodRankSortList.add(TikTokGalleryChildItem("价格降序", type = "3"))
        mBringGoodRankSortList.add(TikTokGalleryChildItem("价格升序", type = "4"))
        findViewById<DropDownView>(R.id.mDpSort).setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                showRankPopWindow()
            }

            override fun onShrink() {
            }

        })
    }

    /**
     * Scrolls to the goods section first so the popup, anchored under the sort drop-down, opens in
     * view. The popup is created once, but its callback, items and selection are reset on every
     * call. setSelect receives -1 when the drop-down text matches no label.
     */
    private fun showRankPopWindow() {
        // scroll back to the start of the section stored under key 1 before showing the pop-up
        findViewById<NestedScrollView>(R.id.mNsv).scrollTo(0, mScrollInfoMap[INDEX_TAB_BRING_GOODS_LIST]?.minScrollY ?: 0)

        val contentList = mBringGoodRankSortList.map { it.name }

        if (mBringGoodsRankPopWindow == null) {
            mBringGoodsRankPopWindow = SimpleRankPopupManager(mContext!!, null, false, false)
        }

        mBringGoodsRankPopWindow?.apply {
            setCallback(ShowRankPopWindowCallback(contentList, this@TiktokLiveDetailActivity))

            setAdapterData(mBringGoodRankSortList.map { it.name })

            setSelect(contentList.indexOf(findViewById<DropDownView>(R.id.mDpSort).getContent().toString()))

            showPopupWindow(findViewById<DropDownView>(R.id.mDpSort))
        }

    }

    /**
     * Same pattern as the rank popup, except that the "全部" state is pinned to position 0 rather
     * than looked up from the drop-down text.
     */
    private fun showBarrageWindow() {
        val contentList = mBarrageDimList.map { it.name }

        if (mBarragePopWindow == null) {
            mBarragePopWindow = SimpleRankPopupManager(mContext!!, null, false, false)
        }

        mBarragePopWindow?.apply {
            setCallback(ShowBarrageWindowCallback(contentList, this@TiktokLiveDetailActivity))
            setAdapterData(mBarrageDimList.map { it.name })
            setSelect(if (mBarrageStyle == "全部") 0 else contentList.indexOf(findViewById<DropDownView>(R.id.mDpBarrage).getContent().toString()))
            showPopupWindow(findViewById<DropDownView>(R.id.mDpBarrage))
        }
    }

    /**
     * Eight barrage dimensions, each built from the same label in two of its three arguments. The
     * first entry, "全部", is the one initConfig and showBarrageWindow treat as the default.
     */
    private fun initBarrageDimSort() {
        mBarrageDimList = mutableListOf<TikTokGalleryChildItem>().also {
            it.add(TikTokGalleryChildItem("全部", "", "全部"))
            it.add(TikTokGalleryChildItem("人群", "", "人群"))
            it.add(TikTokGalleryChildItem("图案", "", "图案"))
            it.add(TikTokGalleryChildItem("风格", "", "风格"))
            it.add(TikTokGalleryChildItem("颜色", "", "颜色"))
            it.add(TikTokGalleryChildItem("流行元素/工艺", "", "流行元素/工艺"))
            it.add(TikTokGalleryChildItem("品牌", "", "品牌"))
            it.add(TikTokGalleryChildItem("材质", "", "材质"))
        }

        findViewById<DropDownView>(R.id.mDpBarrage).setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                showBarrageWindow()
            }

            override fun onShrink() {

            }
        })
    }

    /**
     * Region list with the shared empty layout, its title hidden and its message replaced.
     */
    private fun initRegionRv() {
        val mRvRegionList = findViewById<RecyclerView>(R.id.mRvRegionList)
        mRvRegionList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mRegionAdapter = LiveAreaDistributedAdapter()
        mRvRegionList.adapter = mRegionAdapter
        val emptyView = layoutInflater.inflate(R.layout.layout_data_empty, mRvRegionList, false)
        emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
        emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
        mRegionAdapter.setEmptyView(emptyView)

        // Each listener acts only when the other button is still checked, that is, on a real
        // switch. Unchecking the other button then fires that button's listener with false, which
        // is ignored, so each switch sends exactly one request; true asks for provinces and false
        // for cities.
        findViewById<RadioButton>(R.id.mRbCity).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && findViewById<RadioButton>(R.id.mRbProvince).isChecked) {
                findViewById<RadioButton>(R.id.mRbProvince).isChecked = false

                mPresenter.getAreaDistributed(false)
            }
        }

        findViewById<RadioButton>(R.id.mRbProvince).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked&&findViewById<RadioButton>(R.id.mRbCity).isChecked) {
                findViewById<RadioButton>(R.id.mRbCity).isChecked = false

                mPresenter.getAreaDistributed(true)
            }
        }

    }

    /**
     * Lucky bags list with an empty view enabled. onLiveInfoSuc and showEmptyAudiencePortraitView
     * later rewrite the text of that empty view.
     */
    private fun initLuckyBagsRv() {
        mLuckyBagsAdapter = LuckyBagsAdapter()
        val mRvLuckyBag = findViewById<RecyclerView>(R.id.mRvLuckyBag)
        mRvLuckyBag.layoutManager = LinearLayoutManager(this)
        mRvLuckyBag.adapter = mLuckyBagsAdapter
        val emptyView = layoutInflater.inflate(R.layout.layout_data_empty, mRvLuckyBag, false)
        mLuckyBagsAdapter.setEmptyView(emptyView)
        mLuckyBagsAdapter.isUseEmpty(true)
    }

    private fun initWarmUpGalleryRv() {
        mLiveDetailWarmUpAdapter = LiveDetailWarmUpAdapter()
        val mRvWarmUpGallery = findViewById<RecyclerView>(R.id.mRvWarmUpGallery)
        mRvWarmUpGallery.layoutManager = LinearLayoutManager(this)
        mRvWarmUpGallery.adapter = mLiveDetailWarmUpAdapter

        // Opens a web page only for items whose productType is "video" and whose videoUrl is
        // non-empty. Other items do nothing on tap.
        mLiveDetailWarmUpAdapter.setOnItemClickListener { _, _, position ->
            mLiveDetailWarmUpAdapter.data[position].let {
                if (!TextUtils.isEmpty(it.videoUrl) && it.productType == "video") {
                    SkipActivityUtil.startWebActivity(it.videoUrl ?: "", it.title ?: "")
                }
            }
        }

        val emptyView = layoutInflater.inflate(R.layout.layout_data_empty, mRvWarmUpGallery, false)

        mLiveDetailWarmUpAdapter.setEmptyView(emptyView)
        mLiveDetailWarmUpAdapter.isUseEmpty(true)

        // The data position is shifted by headerLayoutCount to get the adapter position for the
        // view type check, so header rows are skipped. Only "img" items with a url start a
        // download, and returning true always consumes the long press.
        mLiveDetailWarmUpAdapter.setOnItemLongClickListener { adapter, _, position ->
            when (adapter.getItemViewType(position + adapter.headerLayoutCount)) {
                BaseQuickAdapter.HEADER_VIEW -> {
                }

                else -> {
                    mLiveDetailWarmUpAdapter.data[position].let {
                        if (!TextUtils.isEmpty(it.videoUrl) && it.productType == "img") {

                            AppUtils.downloadMainUrl(listOf(it.videoUrl ?: ""))
                        }
                    }
                }
            }

            true
        }
    }

    /**
     * The filter chip row is set up first. Taps and long presses on goods are handed to
     * onBringGoodsItemClick and onBringGoodsItemLongClick.
     */
    private fun initBringGoodRv() {
        initBringGoodsFilterRv()

        mBringGoodsAdapter = LiveDetailGoodsNewAdapter(this)

        mRvGoodsList.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mRvGoodsList.adapter = mBringGoodsAdapter

        mBringGoodsAdapter.setOnItemClickListener { adapter, view, position ->
            onBringGoodsItemClick(this, adapter, view, position)
        }

        val emptyView = layoutInflater.inflate(
            R.layout.layout_data_empty,
            mRvGoodsList,
            false
        )
        mBringGoodsAdapter.emptyView = emptyView
        mBringGoodsAdapter.isUseEmpty(true)

        mBringGoodsAdapter.setOnItemLongClickListener { adapter, view, position ->
            onBringGoodsItemLongClick(this, adapter, view, position)
        }
    }

    /**
     * The popup manager is created only once, guarded by isInitialized, although the empty price
     * list is pushed to it on every call.
     */
    private fun initPricePopManager() {
        val priceList = mutableListOf<PriceBean>()

        if (!::mPricePopManager.isInitialized) {
            mPricePopManager = PricePopManager(this,
                object : PricePopManager.OnPopManagerCallback {
                    override fun onPriceSelected(
                        minPrice: String,
                        maxPrice: String,
                        priceTitle: String
                    ) {
                        mMinPrice = minPrice
                        mMaxPrice = maxPrice

                        mChooseItemListAdapter.updateChooseItemValue(
                            3,
                            priceTitle
                        )

                        // Each bound is sent as an empty string unless its text parses as a whole
                        // number, in which case it is multiplied by 100. For example "50" becomes
                        // 5000; initTrend divides sale amounts by the same factor.
                        if (mMinPrice.toLongOrNull() == null) {
                            mFilterGoodsMap["minPrice"] = ""
                        } else {
                            mFilterGoodsMap["minPrice"] = (mMinPrice.toLongOrNull() ?: 0L) * 100
                        }

                        if (mMaxPrice.toLongOrNull() == null) {
                            mFilterGoodsMap["maxPrice"] = ""
                        } else {
                            mFilterGoodsMap["maxPrice"] = (mMaxPrice.toLongOrNull() ?: 0L) * 100
                        }

                        mPresenter.getGoodsList(mFilterGoodsMap, true)
                    }

                    // Dismissing the popup folds the price chip back, however the window was
                    // closed.
                    override fun configWindows(window: PopupWindow) {
                        window.setOnDismissListener {
                            mChooseItemListAdapter.foldChooseItem(ChooseItem.TYPE_PRICE)
                        }
                    }
                })
        }

        mPricePopManager.setAdapter(priceList)
    }

    /**
     * Goods analysis list with the shared empty layout, title hidden and message replaced.
     */
    private fun initBringGoodAnalyzeRv() {
        mBringGoodsAnalyzeAdapter = LiveBringGoodsAnalyzeAdapter()

        mRvSkuList.layoutManager =
            LinearLayoutManager(this)
        mRvSkuList.adapter = mBringGoodsAnalyzeAdapter

        val emptyView = layoutInflater.inflate(
            R.layout.layout_data_empty,
            mRvSkuList,
            false
        )
        emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
        emptyView.findViewById<TextView>(R.id.mTvNoPicture)
            .text = getString(R.string.recommend_empty_tips)

        mBringGoodsAnalyzeAdapter.emptyView = emptyView
        mBringGoodsAnalyzeAdapter.isUseEmpty(true)
    }

    /**
     * Five tab labels in the same order as mScrollViews. A tap collapses the app bar and
     * smooth-scrolls to the section's recorded top, or to 0 if no offsets have been recorded yet.
     */
    private fun initTabRv() {
        mTabAdapter = TabAdapter(
            mutableListOf(
                "直播概览",
                "带货列表",
                "带货分析",
                "预热作品",
                "互动分析"
            )
        )
        mRvTab.layoutManager =
            LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        mRvTab.adapter = mTabAdapter

        mTabAdapter?.setOnItemClickListener { _, _, position ->
            mTabAdapter?.let {
                mAbl.setExpanded(false)
                mNsv.smoothScrollTo(0, mScrollInfoMap.get(position)?.minScrollY ?: 0)
            }
        }
    }

    // Records each section's top offset so a tab click can scroll to it
    private fun calculateScrollData() {
        // Posted so it runs after layout, once the headings have their final tops. It loops over
        // the tab labels still present, so a removed tab also drops the last key. It runs again
        // after every goods refresh because the list height moves the sections below it.
        mRvTab.post {
            mTabAdapter?.data?.forEachIndexed { index, _ ->
                val view = mScrollViews[index]
                mScrollInfoMap.put(index, ScrollData(view, view.top))
            }
        }
    }

    /**
     * The item animator is removed so chip label updates redraw in place without change
     * animations. Chips are found by type, not by position, when a tap is routed.
     */
    private fun initBringGoodsFilterRv() {
        mRvChoose.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        mRvChoose.itemAnimator = null

        mChooseItemListAdapter = ChooseItemListAdapter()
        mChooseItemListAdapter.bindToRecyclerView(mRvChoose)
        mRvChoose.adapter = mChooseItemListAdapter

        val list = mutableListOf<ChooseItem>()
        list.add(ChooseItem("品类", ChooseItem.TYPE_CATEGORY))
        list.add(ChooseItem("店铺", ChooseItem.TYPE_SHOP))
        list.add(ChooseItem("品牌", ChooseItem.TYPE_BRAND))
        list.add(ChooseItem("价格区间", ChooseItem.TYPE_PRICE))
        list.add(ChooseItem("引流产品", ChooseItem.TYPE_DRAINAGE_PRODUCT))
        mChooseItemListAdapter.setNewData(list)
        mChooseItemListAdapter.setOnItemClickListener { _, _, position ->
            mChooseItemListAdapter.getItem(position)?.apply {
                when (type) {
                    ChooseItem.TYPE_PRICE -> {
                        showPriceSelector()
                    }
                    ChooseItem.TYPE_BRAND -> {
                        showBrandPopupManager()
                    }
                    ChooseItem.TYPE_CATEGORY -> {
                        showIndustryCategorySelector()
                    }
                    ChooseItem.TYPE_DRAINAGE_PRODUCT -> {
                        showProductPopupManager()
                    }
                    ChooseItem.TYPE_SHOP -> {
                        showShopPopupManager()
                    }
                }
            }

            // Scrolls the chip row so the tapped chip is fully visible under the popup that opens.
            mRvChoose.scrollToPosition(position)
        }
    }

    /**
     * Returns early once state is saved, because showing a DialogFragment after
     * onSaveInstanceState would throw. The result listener keeps an id only when exactly one comes
     * back; an empty or multiple selection becomes null, which clears the category. The tree
     * request is sent after show, and its result reaches the dialog through
     * onDouyinCategoryTreeLoaded.
     */
    private fun showIndustryCategorySelector() {
        if (supportFragmentManager.isStateSaved) {
            return
        }

        // 弹窗已显示时再次点击则关闭
        val existingDialog = supportFragmentManager.findFragmentByTag(mDouyinCategoryDialogTag)
        if (existingDialog != null) {
            (existingDialog as? DouyinCategoryDialogFragment)?.dismiss()
            return
        }

        supportFragmentManager.setFragmentResultListener(
            "douyin_category_selection_result",
            this
        ) { _, result ->
            val selectedId = result.getStringArrayList("douyin_category_selected_ids")
                ?.singleOrNull()
            applyDouyinCategorySelection(selectedId)
        }

        mNsv.scrollTo(
            0,
            mScrollInfoMap[INDEX_TAB_BRING_GOODS_LIST]?.minScrollY
                ?: 0
        )

        DouyinCategoryDialogFragment.newInstance(
            selectedIds = listOfNotNull(mSelectedDouyinCategoryId),
            singleSelection = true,
            additionalRoot = DouyinCategoryNode(
                id = "-1",
                name = "其他行业",
                level = 1
            ),
            anchorTop = DouyinCategoryDialogFragment.anchorBottom(mRvChoose)
        ).show(supportFragmentManager, mDouyinCategoryDialogTag)

        mPresenter.getDouyinCategoryTree()
    }

    /**
     * Restores the last chosen bounds before showing the popup and scrolls the goods section into
     * view, because the popup is anchored under the chip row.
     */
    private fun showPriceSelector() {
        mPricePopManager.setPrice(mMinPrice, mMaxPrice)
        mNsv.scrollTo(0, mScrollInfoMap.get(INDEX_TAB_BRING_GOODS_LIST)?.minScrollY ?: 0)
        mPricePopManager.showPopupWindow(mRvChoose)
    }


    /**
     * A null bean changes nothing. When the session sells no goods, the goods analysis block is
     * hidden, and its heading and tab are removed together so that tab positions and headings stay
     * aligned.
     */
    override fun onLiveInfoSuc(bean: TiktokLiveBean?) {
        bean?.let { liveBean ->
            bindAnchorInfo(liveBean)
            bingLiveData(liveBean)
            liveBean.apply {
                if (hasSaleGoods.isNullOrBlank() || hasSaleGoods =="0") {       // 数据为空或不带货
                    findViewById<TextView>(R.id.mTvShopDataTitles).visibility = View.GONE
                    findViewById<IconFontTextView>(R.id.mTvInfos1).visibility = View.GONE
                    findViewById<ConstraintLayout>(R.id.mClDataIndicator).visibility = View.GONE
                    findViewById<TextView>(R.id.mTvBringGoodAnalyze).visibility = View.GONE
                    findViewById<IconFontTextView>(R.id.mItvBringGoodAnalyze).visibility = View.GONE
                    findViewById<RadioGroup>(R.id.mStlBringGoods).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.mRvSkuList).visibility = View.GONE
                    findViewById<Space>(R.id.mRvSkuListSpace).visibility = View.GONE
                    mScrollViews.remove(findViewById<TextView>(R.id.mTvBringGoodAnalyze))
                    mTabAdapter?.apply {
                        data.remove("带货分析")
                        notifyDataSetChanged()
                    }
                }

                // The barrage count decides the last three sections. A blank count shows "not
                // supported" texts, a count below 50 (for example "30") shows the empty portrait,
                // and either way finishLoadData(3) stands in for the three requests that are
                // skipped. A count such as "120" sends all three requests instead.
                if (douyinLive?.bulletScreenNum.isNullOrBlank()) {
                    findViewById<LinearLayout>(R.id.mLlHotNoData).findViewById<TextView>(R.id.mTvBarrageNoData).text = "此达人暂不支持获取弹幕，监控达人后将对后续的直播获取弹幕数据"
                    findViewById<LinearLayout>(R.id.mLlHotNoData).findViewById<TextView>(R.id.mTvBarrageNoData).gravity = Gravity.CENTER
                    findViewById<LinearLayout>(R.id.mLlHotNoData).visibility = View.VISIBLE
                    findViewById<DropDownView>(R.id.mDpBarrage).visibility = View.GONE

                    findViewById<ConstraintLayout>(R.id.mClAudPortrait).visibility = View.GONE
                    findViewById<FrameLayout>(R.id.mFlAudPortrait).findViewById<View>(R.id.mAudPortraitEmptyLayout).visibility = View.VISIBLE
                    findViewById<FrameLayout>(R.id.mFlAudPortrait).findViewById<View>(R.id.mAudPortraitEmptyLayout).findViewById<TextView>(R.id.mTvNoPicture).text = "此达人暂不支持获取粉丝画像，监控达人后将对后续的直播获取粉丝画像数据"
                    mLuckyBagsAdapter.setNewData(null)
                    mLuckyBagsAdapter.emptyView.findViewById<TextView>(R.id.mTvNoPicture).text =
                        "此达人暂不支持获取福袋，监控达人后将对后续的直播获取福袋数据"
                    findViewById<TextView>(R.id.mTvAllLuckyBag).visibility = View.GONE
                    finishLoadData(3)
                } else if ((douyinLive?.bulletScreenNum?.toInt() ?: 0) < 50) {
                    showEmptyAudiencePortraitView()
                    finishLoadData(3)
                }   else {
                    mPresenter.getBarrageList(mLiveId)
                    mPresenter.getFanPortraitList(mLiveId)
                    mPresenter.getLuckyBagsAnalyze(mLiveId)
                }
            }
        }
    }

    override fun onLiveTrendSuc(list: ArrayList<TiktokLiveTrendBean>?) {
        initTrend(list)
    }

    /**
     * Shows at most five goods here. With 8 results, the first 5 are shown and the "view all"
     * button appears; with 5 or fewer it is hidden.
     */
    override fun refreshGoodsDataSuccess(list: MutableList<TiktokLiveGoodsBean>?) {
        mBringGoodsAdapter.setNewData(
            if (list?.size ?: 0 > 5) {
                    list?.subList(0, 5)
            } else {
                list
            }
        )
        findViewById<TextView>(R.id.mTvCheckAllGoods).visibility = if ((list?.size ?: 0) > 5) View.VISIBLE else View.GONE
        // With only the two base keys (no filter), an empty result hides the title row entirely.
        // Once any filter is set, the row stays visible so the filters can still be changed.
        if (mFilterGoodsMap.keys.size == 2) {
            if (list.isNullOrEmpty()) {
                findViewById<ConstraintLayout>(R.id.mClTitle).visibility = View.GONE
            } else {
                findViewById<ConstraintLayout>(R.id.mClTitle).visibility = View.VISIBLE
            }
        } else {
            findViewById<ConstraintLayout>(R.id.mClTitle).visibility = View.VISIBLE
        }
        calculateScrollData()
    }

    /**
     * Appends a page and ends the loading state. When noMoreData is true, no rows are added and
     * the adapter is marked as having no further pages.
     */
    override fun showMoreGoodsList(list: List<TiktokLiveGoodsBean>?, noMoreData: Boolean) {
        if (!noMoreData) {
            list?.let {
                mBringGoodsAdapter.addData(it)
            }
            mBringGoodsAdapter.loadMoreComplete()
        } else {
            mBringGoodsAdapter.loadMoreEnd()
        }
    }

    /**
     * All warm-up works go into the list. The "view all" button appears only when there are more
     * than three.
     */
    override fun showWarmUpVideoList(list: List<TiktokBaseVideoBean>?) {
        mLiveDetailWarmUpAdapter.setNewData(list)
        findViewById<TextView>(R.id.mTvAllWarmUpGallery).visibility = if (list.isNullOrEmpty() || list.size <= 3) View.GONE else View.VISIBLE
    }

    /**
     * Shows at most five bags. Unlike the goods list, the "view all" button appears whenever there
     * is at least one bag.
     */
    override fun showLuckyBagsList(list: MutableList<LuckyBagsBean>?) {
        mLuckyBagsAdapter.setNewData(
            if (list?.size ?: 0 > 5) {
                list?.subList(0, 5)
            } else {
                list
            }
        )
        findViewById<TextView>(R.id.mTvAllLuckyBag).visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * The cloud is cleared first so a reload never stacks words. Keywords are added in list order
     * with indexes 0, 1, 2 and so on.
     */
    override fun showBarrageList(list: List<BarrageBean>?) {
        findViewById<WordsCloudView>(R.id.mWCVHot).clearTextView()
        var i = 0
        if (list.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.mLlHotNoData).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.mLlHotNoData).findViewById<TextView>(R.id.mTvBarrageNoData).text = "暂无数据"
        } else {
            findViewById<LinearLayout>(R.id.mLlHotNoData).visibility = View.GONE
            for (item in list) {
                findViewById<WordsCloudView>(R.id.mWCVHot).addTextView(item.keyword, i++)
            }
        }
    }

    // 带货商品点击：已收录的进入商品详情，未收录的跳转外部商品页
    private fun onBringGoodsItemClick(
        activity: TiktokLiveDetailActivity,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ){
        // The goods type picks the target: with isRecorded true, "101" or "102" opens the TaoBao
        // detail screen and any other type opens the Tiktok one, with the same extras in both
        // cases. Unrecorded goods of type "101" or "102" go through startJumpPage, and all others
        // open an external Douyin product page built around the goods id.
        val bean = adapter.data[position] as TiktokLiveGoodsBean
        val goodsImg = bean.coverUrl
        val goodsId = bean.sourceGoodsId
        val price = bean.goodsPrice
        val shopName = bean.shopName
        val title = bean.goodsTitle

        // A missing source goods id stops the jump with a system error toast, because every target
        // needs that id.
        if (goodsId == null) {
            ToastUtils.showToast(activity.resources.getString(R.string.system_error))
        } else {
            val platform = bean.goodsType ?: ""

            when {
                bean.isRecorded == true -> {
                    KhLog.e(GsonUtil.mGson.toJson(bean))
                    val intent = when (platform) {
                        "101", "102" -> {
                            Intent(activity, TaoBaoGoodsDetailActivity::class.java)
                        }
                        else -> {
                            Intent(activity, TiktokGoodsDetailActivity::class.java)
                        }
                    }
                    intent.apply {
                        putExtra("itemId", goodsId)
                        putExtra("picUrl", goodsImg)
                        putExtra("price", price)
                        putExtra("shopName", shopName)
                        putExtra("title", title)
                        activity.startActivity(this)
                    }
                }
                platform == "101" || platform == "102" -> {
                    AppUtils.startJumpPage(activity, goodsId, true)
                }
                else -> {
                    val url = "https://haohuo.jinritemai.com/views/product/item2?id=$goodsId"
                    AppUtils.startJumpToDouyinGoodsDetail(activity, url, goodsId)
                }
            }
        }
    }

    // 长按带货商品弹出图片操作弹窗
    private fun onBringGoodsItemLongClick(
        activity: TiktokLiveDetailActivity,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) : Boolean{
        // Reads from the goods adapter, which is the adapter passed in. The picture dialog's first
        // two actions open the Tiktok goods detail by itemId, and the third only shows a toast.
        // Picture search opens the same screen with the cover url instead of an id.
        val bean = mBringGoodsAdapter.data[position] as TiktokLiveGoodsBean


        val dialog = BasePictureDialog(activity,
            {
                activity.startActivity(Intent(activity, TiktokGoodsDetailActivity::class.java).putExtra("itemId", bean.sourceGoodsId))
            }, {
                activity.startActivity(Intent(activity, TiktokGoodsDetailActivity::class.java).putExtra("itemId", bean.sourceGoodsId))
            }, {
                ToastUtils.showToast("该商品暂未接入详情")
            },
            false,
            isShowCollect = true
        )
        dialog.setOnPicSearch {
            activity.startActivity(Intent(activity, TiktokGoodsDetailActivity::class.java).putExtra("picUrl", bean.coverUrl))
        }
        dialog.show()
        // Returning true consumes the long press, so the click listener does not also fire.
        return true
    }

    /**
     * A null source leaves the list empty, which counts as empty just like four zero or negative
     * percentages, and only the empty state is shown.
     */
    override fun showAudioSource(source: TikTokAudioSource.AudiSource?) {

        val pieList = ArrayList<AudioSourcePieChartBean>()

        source?.apply {
            pieList.add(AudioSourcePieChartBean("粉丝", myFollowUser))
            pieList.add(AudioSourcePieChartBean("同城", cityUser))
            pieList.add(AudioSourcePieChartBean("视频推荐", videoDetailUser))
            pieList.add(AudioSourcePieChartBean("其他", otherUser))
        }

        val isEmpty = pieList.none {
            it.percentage > 0
        }

        if (isEmpty) {
            mLlAudioSourcEmpty.visibility = View.VISIBLE
            mRvAudioSourceList.visibility = View.GONE
            mPieChartAudioSource.visibility = View.GONE
            return
        }
        mLlAudioSourcEmpty.visibility = View.GONE
        mRvAudioSourceList.visibility = View.VISIBLE
        mPieChartAudioSource.visibility = View.VISIBLE

        // Sorting by largest share first gives the legend list and the pie the same order. The
        // selection listener depends on that, because it maps a slice back to a legend row by
        // index.
        pieList.sortByDescending {
            it.percentage
        }

        val array = this.resources.getStringArray(R.array.array_pie_color)

        pieList.forEachIndexed { index, itemBean ->
            val asSourcePieChartBean = itemBean
            // Colours cycle through index modulo 13 of the colour array, so the legend dots match
            // the slices coloured in getPieData for the same index.
            val colorString = array[index % 13]
            asSourcePieChartBean.color = Color.parseColor("#$colorString")
        }

        mTikTokAudioSourceAdapter.setNewData(pieList)

        mPieChartAudioSource.data = getPieData(mPieChartAudioSource, pieList)

        mPieChartAudioSource.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onNothingSelected() {
                mTvSelectedName.text = ""
                mTvSelectedRate.text = ""
            }

            // Looks the entry up in mYValues to get its position, then reads the name and
            // percentage from the legend adapter at that position.
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                if (e is PieEntry) {
                    val position = mYValues.indexOf(e)
                    val asSourcePieChartBean = mTikTokAudioSourceAdapter.getItem((position)) as AudioSourcePieChartBean
                    mTvSelectedName.text = asSourcePieChartBean.name
                    val percent = asSourcePieChartBean.percentage
                    mTvSelectedRate.text = NumberUtils.getPercent(percent)
                }
            }

        })

        // Preselects the first slice, the largest share, so its name and rate are shown as soon as
        // the chart appears.
        mPieChartAudioSource.highlightValue(0f, 0)
        mPieChartAudioSource.invalidate()

    }

    /**
     * Configures the chart as a borderless donut with no legend, description or rotation, and
     * clears any old highlight before the data is replaced. It returns from inside apply.
     */
    private fun getPieData(view: PieChart, list: List<AudioSourcePieChartBean>): PieData {
        view.apply {
            holeRadius = 65f
            transparentCircleRadius = 0f
            setTouchEnabled(true)
            setExtraOffsets(0f, 0f, 0f, 0f)
            val legend = view.legend
            // hide legend
            legend.isEnabled = false

            description.isEnabled = false

            setExtraOffsets(0f, 0f, 0f, 0f)

            setDrawCenterText(false)

            isRotationEnabled = false
            highlightValues(null)

            val yVals = ArrayList<PieEntry>()

            list.forEachIndexed { index, _ ->
                val percent = list[index].percentage
                // Each slice value is the percentage times 100, for example 0.325 becomes 32.5,
                // and carries its list index as entry data. mYValues is refilled from the same
                // list so selections can be mapped back.
                yVals.add(PieEntry((percent * 100).toFloat(), index))
            }

            mYValues.clear()
            mYValues.addAll(yVals)

            val pieDataSet = PieDataSet(yVals, "")

            pieDataSet.sliceSpace = 0f

            pieDataSet.setDrawValues(false)

            val colors = ArrayList<Int>()

            val array = this@TiktokLiveDetailActivity.resources.getStringArray(R.array.array_pie_color)

            // Colours repeat every array length, and selectionShift sets how far the selected
            // slice is pulled out.
            list.forEachIndexed { index, _ ->
                colors.add(Color.parseColor("#${array[index % array.size]}"))
            }

            pieDataSet.colors = colors

            pieDataSet.selectionShift = 8f

            return PieData(pieDataSet)
        }
    }

    override fun showConversionFunnel(source: TikTokAudioSource) {

        // The empty state appears only when all three totals are null. livePvNum is used only in
        // this check.
        if (source.totalSaleVolume == null && source.livePvNum == null && source.totalUser == null) {
            mLlFunnelEmpty.visibility = View.VISIBLE
            mFunnelView.visibility = View.GONE
            return
        }
        mLlFunnelEmpty.visibility = View.GONE
        mFunnelView.visibility = View.VISIBLE

        val dataList = ArrayList<FunnelView.Data>()
        // Two funnel stages, views and then sales; a null value is drawn as 0.
        dataList.add(FunnelView.Data("观看人次", source.totalUser ?: 0, Color.parseColor("#992F54EB")))
        dataList.add(FunnelView.Data("销量", source.totalSaleVolume ?: 0, Color.parseColor("#662F54EB")))

        val rightDataList = ArrayList<FunnelView.RightData>()
        val viewSaleDivideUser = source.volumeUserRatio ?: 0.0
        // The view-to-buy ratio is capped at 1.0, so a ratio of 1.3 is shown as 100%. A null ratio
        // is shown as 0.
        val data = FunnelView.RightData("观看-购买", NumberUtils.getPercent(if (viewSaleDivideUser > 1) 1.0 else viewSaleDivideUser))
        rightDataList.add(data)
        mFunnelView.addData(dataList, rightDataList)

    }

    /**
     * Any label other than "男" or "女" is ignored. Only the male share resizes the bar.
     */
    override fun showGenderDistributed(list: List<GenderPct>?) {
        if (list.isNullOrEmpty()) {
            (mLlSexEmpty as LinearLayout).visibility = View.VISIBLE
            return
        }
        (mLlSexEmpty as LinearLayout).visibility = View.GONE
        list.forEach {
            if (it.item == "男") {
                // Formats the share as a percentage with two decimals: 0.6234 becomes "62.34%".
                mTvMaleRate.text = Formatter().format("%.2f", (it.pct ?: 0.0) * 100).toString() + "%"

                val fl = AppUtils.screenWidth - AppUtils.dp2px(40f)
                val doubleCount = it.pct
                // The bar width is the usable width (screen width minus 40dp) times the share. For
                // example, 1000px at 0.6 gives 600px.
                val maleIndication = (fl * (doubleCount ?: 0.0)).toInt()
                (mViewMaleRate.layoutParams as ConstraintLayout.LayoutParams).width = maleIndication
            }

            if (it.item == "女") {
                mTvFemaleRate.text = Formatter().format("%.2f", (it.pct ?: 0.0) * 100).toString() + "%"
            }
        }
    }

    override fun showAreaDistributed(list: List<ProvinceCityPct>?) {
        var dataList: List<ProvinceCityPct>? = list
        // only the first five regions are shown
        if ((list?.size ?: 0) > 5) {
            // subList returns a view of the incoming list, not a copy.
            dataList = list?.subList(0, 5)
        }
        mRegionAdapter.setNewData(dataList)
    }

    override fun showBringGoodsAnalyze(list: List<DataAnalyzeBean>?) {
        mBringGoodsAnalyzeAdapter.setNewData(list)
    }

    /**
     * Each completed request adds its count, and onLiveInfoSuc adds 3 for the barrage-dependent
     * requests it skips. When the sum reaches REQUEST_COUNT, section offsets are recorded, the
     * counter is parked at Int.MIN_VALUE and the loading view is hidden.
     */
    override fun finishLoadData(requestCount: Int) {
        mCurrentRequestCount += requestCount
        if (mCurrentRequestCount < REQUEST_COUNT) return
        calculateScrollData()
        mCurrentRequestCount = Int.MIN_VALUE
        hideLoading()
    }

    /**
     * Used when too few barrages exist. Portrait, lucky bags and barrage words are all switched to
     * their empty texts, because none of the three is requested in that case.
     */
    override fun showEmptyAudiencePortraitView() {
        mClAudPortrait.visibility = View.GONE
        mFlAudPortrait.findViewById<View>(R.id.mAudPortraitEmptyLayout).visibility = View.VISIBLE
        mFlAudPortrait.findViewById<View>(R.id.mAudPortraitEmptyLayout)
                .findViewById<TextView>(R.id.mTvNoPicture).text = "本场直播暂无粉丝画像数据"
        mLuckyBagsAdapter.setNewData(null)
        mLuckyBagsAdapter.emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = "本场直播暂无福袋数据"
        mTvAllLuckyBag.visibility = View.GONE
        mLlHotNoData.visibility = View.VISIBLE
        mDpBarrage.visibility = View.GONE
        mLlHotNoData.findViewById<TextView>(R.id.mTvBarrageNoData).text = "本场直播暂无足够弹幕数据支持分析"
    }

    /**
     * Clears only the portrait section and leaves lucky bags and barrage words unchanged.
     */
    override fun showEmptyFanPortraitView() {
        mClAudPortrait.visibility = View.GONE
        mFlAudPortrait.findViewById<View>(R.id.mAudPortraitEmptyLayout).visibility = View.VISIBLE
        mFlAudPortrait.findViewById<View>(R.id.mAudPortraitEmptyLayout)
                .findViewById<TextView>(R.id.mTvNoPicture).text = "本场直播暂无粉丝画像数据"
    }

    /**
     * A null bean keeps the previous lists. Both lists are rebuilt with "不限" at position 0, which
     * is what the popups preselect when no matching filter is set.
     */
    override fun onGetGoodsSelectorListSuc(bean: TiktokLiveSelectorBean?) {
        if (bean == null) {
            return
        }
        mBrandList.clear()
        mBrandList.add("不限")
        bean.brandList?.let {
            mBrandList.addAll(it)
        }

        mShopList.clear()
        mShopList.add(TiktokLiveSelectorBean.Shop("", "不限"))
        bean.shopList?.let {
            val list = it.filter { !it.shopName.isNullOrEmpty() }
            mShopList.addAll(list)
        }
    }

    /**
     * 同步 DouyinCategoryTree 成功：将 Tree 数据注入已 attach 的 DouyinCategoryDialogFragment；
     * 若对话框未打开则不处理。
     */
    override fun onDouyinCategoryTreeLoaded(roots: List<DouyinCategoryNode>) {
        // The cast uses as?, so anything else registered under the tag is ignored as well.
        val dialog = supportFragmentManager.findFragmentByTag(mDouyinCategoryDialogTag) as? DouyinCategoryDialogFragment
        dialog?.updateCategoryTree(roots)
    }

    /**
     * A null response still leaves the "不限" group first and the "其他" group last. Each group's
     * second list is copied into a new list and written back onto the incoming bean.
     */
    override fun onGetGoodsIndustrySelectorListSuc(bean: List<CategoryBean>?) {

        mCategoryList.clear()
        mCategoryList.add(CategoryBean(true, CategoryBean.First("", "不限"), null, null))
        if (bean != null) {
            bean?.forEach {
                val list = arrayListOf<CategoryBean.Second>()
                it.second?.let {
                    list.addAll(it)
                }
                // 首个二级类目有 id 时，在最前面补一个"不限"
                if (!list.getOrNull(0)?.id.isNullOrEmpty()) {
                    list.add(0, CategoryBean.Second("", "不限"))
                }
                // The copied list, with "不限" possibly prepended, replaces the bean's own list
                // before the bean is stored.
                it.second = list
                mCategoryList.add(it)
            }
        }

        mCategoryList.add(
            CategoryBean(
                true, CategoryBean.First("-1", "其他"),
                arrayListOf(CategoryBean.Second("-1", "不限")), null
            )
        )

        // The flattened name lists are rebuilt after every response so they match mCategoryList.
        processCategoryList()
    }

    private fun bingLiveData(bean: TiktokLiveBean) {
        // Fills the header figures, using `!!` on each lookup.
        findViewById<SaleNumberTextView>(R.id.mTvLiveSaleNum)!!.text = AppUtils.changeNumberSignSpannableString(NumberUtils.getNumber(bean.saleVolume), .5f)
        // 直播转化率 = 销量 / 观看人数，观看人数为空或 0 时为 0
        findViewById<TextView>(R.id.mTvLiveRate)!!.text = "直播转化率 ${NumberUtils.getPercent(bean.douyinLive?.totalUser?.toLongOrNull()?.takeIf { it != 0L }?.let { (bean.saleVolume?.toLongOrNull()?.toDouble() ?: 0.0) / it } ?: 0.0)}"
        findViewById<SaleNumberTextView>(R.id.mTvLiveSaleAmount)!!.text = AppUtils.changeNumberSignSpannableString(NumberUtils.getAmountNumber(bean.saleAmount), .5f)
        findViewById<TextView>(R.id.mTvLiveGpm)!!.text = "GPM ${NumberUtils.getNumberWithPointOne(bean.gpm)}"
        findViewById<SaleNumberTextView>(R.id.mTvShelfGoodNum)!!.text = NumberUtils.getNumber(bean.onShelfGoodsNum)
        findViewById<SaleNumberTextView>(R.id.mTvShelfNewNum)!!.text = NumberUtils.getNumber(bean.onShelfNewGoods)
        findViewById<SaleNumberTextView>(R.id.mTvShelfTypeNum)!!.text = NumberUtils.getNumber(bean.onShelfGoodsTypes)
        findViewById<SaleNumberTextView>(R.id.mTvSalesRate)!!.text = NumberUtils.getPercent(bean.douyinLive?.shelfSalesRate ?: 0.0)
        findViewById<SaleNumberTextView>(R.id.mTvShopCount)!!.text = NumberUtils.getNumber(bean.coopShops)
        findViewById<SaleNumberTextView>(R.id.mTvBrandNum)!!.text = NumberUtils.getNumber(bean.coopBrands)
        findViewById<SaleNumberTextView>(R.id.mTvWatchNum)!!.text = AppUtils.changeNumberSignSpannableString(NumberUtils.getNumberWithPointOne(bean.douyinLive?.totalUser))
        findViewById<SaleNumberTextView>(R.id.mTvMaxOnlineNum)!!.text = AppUtils.changeNumberSignSpannableString(NumberUtils.getNumberWithPointOne(bean.douyinLive?.currentUserNum))
        findViewById<SaleNumberTextView>(R.id.mTvIncreaseNum)!!.text = AppUtils.changeNumberSignSpannableString(NumberUtils.getNumberWithPointOne(bean.douyinLive?.newFollowNum))
    }

    /**
     * Loads the cover and avatar, sets the title in both the header and the collapsed toolbar, and
     * records the streamer id for the user tap.
     */
    private fun bindAnchorInfo(bean: TiktokLiveBean) {
        GlideUtil.loadRoundedImage(this, bean.coverUrl, findViewById<ImageView>(R.id.mIvCover), AppUtils.dp2px(8f), R.drawable.bg_corner_8_gray_f5_shape)
        findViewById<TextView>(R.id.mTvTitle)!!.text = bean.liveTitle ?: ""
        findViewById<TextView>(R.id.mTvLiveNameTitle)!!.text = bean.liveTitle ?: ""
        val startTs = bean.startTimeTs?.toLongOrNull() ?: 0L
        // While the session is live, the duration runs up to the server time; otherwise it runs to
        // the end time. Missing or unparsable timestamps become 0.
        val endTs = if (bean.isOnLive == true) {
            bean.serverTimeTs?.toLongOrNull() ?: 0L
        } else {
            (bean.endTimeTs?.toLongOrNull() ?: 0L)
        }
        findViewById<TextView>(R.id.mTvLiveDuration)!!.text = StringUtils.format(R.string.format_live_time, TimeUtils.getDuration(startTs, endTs))
        findViewById<TextView>(R.id.mTvStartLive)!!.text = "开播 | ${DateUtils.formatToYMDHMChinese(bean.startTime)}"
        findViewById<TextView>(R.id.mTvEndLive)!!.text = "下播 | ${if (bean.endTime.isNullOrEmpty()) "-" else DateUtils.formatToYMDHMChinese(bean.endTime)}"
        GlideUtil.loadUserCircle(this, bean.streamerBus?.avatar, findViewById<ImageView>(R.id.mIvAvatar))

        findViewById<TextView>(R.id.mTvUserName)!!.text = bean.streamerBus?.userName
        // Caps the name width at the screen width minus 36dp minus the view's current x on screen,
        // measured at the moment of binding.
        val screenLocation = IntArray(2)
        findViewById<TextView>(R.id.mTvUserName).getLocationOnScreen(screenLocation)
        findViewById<TextView>(R.id.mTvUserName).maxWidth =
            AppUtils.screenWidth - AppUtils.dp2px(36f) - screenLocation[0]

        mStreamerId = bean.streamerId
        findViewById<TextView>(R.id.mTvHourList).apply {

            // The rank badge and its icon are shown only for ranks 1 to 100. Null, 0 and anything
            // above 100 hide both; a rank of 35 is shown as "小时榜第35名".
            if (bean.douyinLive?.maxHourRank == null || (bean.douyinLive != null && bean.douyinLive?.maxHourRank == 0L) || (bean.douyinLive?.maxHourRank ?: 0L) > 100L) {
                this@TiktokLiveDetailActivity.findViewById<ImageView>(R.id.iv_hour_list).visibility = View.GONE
                visibility = View.GONE
            } else {
                text = "小时榜第${bean.douyinLive?.maxHourRank}名"
                this@TiktokLiveDetailActivity.findViewById<ImageView>(R.id.iv_hour_list).visibility = View.VISIBLE
                visibility = View.VISIBLE

            }
        }


        findViewById<TextView>(R.id.mTvCarryList).apply {
            // Same rule as the hour rank, applied to the goods rank badge and its icon.
            if (bean.douyinLive?.maxGoodsRank == null || (bean.douyinLive != null && bean.douyinLive?.maxGoodsRank == 0L) || (bean.douyinLive?.maxGoodsRank ?: 0L) > 100L) {
                this@TiktokLiveDetailActivity.findViewById<ImageView>(R.id.iv_carry_list).visibility = View.GONE
                visibility = View.GONE
            } else {
                text = "带货榜第${bean.douyinLive?.maxGoodsRank}名"
                this@TiktokLiveDetailActivity.findViewById<ImageView>(R.id.iv_carry_list).visibility = View.VISIBLE
                visibility = View.VISIBLE
            }
        }


    }

    /**
     * Sets the threshold before sending requests: the eight sent here plus three handled in
     * onLiveInfoSuc make 11. rankType and liveId are put into the filter map before the first
     * goods and selector requests, and they become the two base keys.
     */
    override fun loadData() {
        super.loadData()
        REQUEST_COUNT = 11
        showLoading()
        mPresenter.getLiveInfo(mLiveId)
        mPresenter.getLiveTrend(mLiveId)
        mFilterGoodsMap["rankType"] = mBringGoodRankType
        mFilterGoodsMap["liveId"] = mLiveId
        mPresenter.getGoodsList(mFilterGoodsMap)
        mPresenter.getBringGoodsAnalyzeInfo(mLiveId,"saleAmount")

        mPresenter.getWarmUpVideoList(mLiveId)
        mPresenter.getTiktokDetailAudioSource(mLiveId)
        mPresenter.getTiktokLiveSelectorList(mLiveId, mFilterGoodsMap)
        mPresenter.getTiktokLiveIndustrySelectorList(mLiveId)

    }

    /**
     * Five metric tabs, with "观看人次" selected first. Choosing a tab requests the trend again, and
     * initTrend reads the selected label to pick the metric.
     */
    private fun initTrendRv(){
        findViewById<RecyclerView>(R.id.mRvListChartTitle).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mLiveTrendTitleAdapter = LiveTrendTitleAdapter()
        findViewById<RecyclerView>(R.id.mRvListChartTitle).adapter = mLiveTrendTitleAdapter
        mLiveTrendTitleAdapter.setOnItemClickListener { _, _, position ->
            val item = mLiveTrendTitleAdapter.getItem(position)
            mLiveTrendTitleAdapter.setSelect(item ?: "")
            mPresenter.getLiveTrend(mLiveId)
        }
        mLiveTrendTitleAdapter.setSelect("观看人次")
        mLiveTrendTitleAdapter.setNewData(
            listOf(
                "观看人次",
                "在线人数",
                "销量",
                "销售额",
                "GPM"
            )
        )
    }

    /**
     * The chart manager is built once from the chart views. After that, its stored settingModel is
     * reused.
     */
    private fun initTrend(list: List<TiktokLiveTrendBean>?) {
        val isYuan = mLiveTrendTitleAdapter.getSelect() == "销售额"
        val settingModel = mChartManager.let {
            if (it == null){
                ChartSettingModel(
                    findViewById<HorizontalSwipeLineChartView>(R.id.mLcTrend),
                    findViewById<LinearLayout>(R.id.mLlContent),
                    findViewById<ChartSquareView>(R.id.mViewSv),
                    null,
                    findViewById<TextView>(R.id.mTvDate),
                    findViewById<TextView>(R.id.mTvCount),
                    findViewById<LinearLayout>(R.id.mLlNoData)
                ).apply {
                    mChartManager = ChartManager(this)
                }
            }else{
                it.settingModel
            }
        }
        // Sale amounts use the amount formatter; every other metric uses the plain number
        // formatter.
        mChartManager?.yAxisValueFormatter = if (isYuan) AmountOnePointValueFormatter else NumOnePointValueFormatter
        val entityList = ArrayList<Entry>().apply {
            // Points whose selected metric is null are dropped before indexing, so x runs 0..n-1
            // over the kept points only. "在线人数" is handled by the else branch through
            // currentUserNum.
            list?.filter {
                return@filter when (mLiveTrendTitleAdapter.getSelect()) {
                    "观看人次" -> it.userNum?.toFloat() != null
                    "销量" -> it.saleVolume?.toFloat() != null
                    "销售额" -> it.saleAmount?.toFloat() != null
                    "GPM" -> it.gpm?.toFloat() != null
                    else -> it.currentUserNum?.toFloat() != null
                }
            }?.forEachIndexed { index, item ->
                add(
                    Entry(
                        index.toFloat(),
                        when (mLiveTrendTitleAdapter.getSelect()) {
                            "观看人次" -> item.userNum?.toFloat() ?: 0f
                            "销量" -> item.saleVolume?.toFloat() ?: 0f
                            "销售额" -> (item.saleAmount?.toFloat() ?: 0f) / 100
                            "GPM" -> item.gpm?.toFloat() ?: 0f
                            else -> item.currentUserNum?.toFloat() ?: 0f
                        }, item
                    )
                )
            }
        }
        // The data list is set on the model before initChartView reads it. The extra offsets are
        // applied after initialisation.
        settingModel?.dataList = entityList
        settingModel?.let {
            mChartManager?.initChartView(it)
            it.chartView.setExtraOffsets(14f, 0f, 14f, 16f)
        }
        findViewById<HorizontalSwipeLineChartView>(R.id.mLcTrend).requestLayout()
        findViewById<HorizontalSwipeLineChartView>(R.id.mLcTrend).invalidate()
    }

    /**
     * The popup is built once, but its labels and selection are refreshed on every call from
     * mShopList.
     */
    private fun showShopPopupManager() {
        if (mShopManager == null) {
            mShopManager = SimpleRankPopupManager(mContext!!, object :
                SimpleRankPopupManager.OnDropDownPopupCallback {
                override fun onItemClickListener(
                    adapter: BaseRankAdapter,
                    position: Int,
                ) {
                    // Choosing "不限" clears the chip and drops shopId. Any other label is mapped
                    // back to its id through the first shop with that name, so when names are
                    // duplicated the first shop's id is sent.
                    val shopName = adapter.getItem(position) ?: ""
                    if (shopName.checkIsUnLimit()) {
                        mChooseItemListAdapter.updateChooseItemValue(ChooseItem.TYPE_SHOP, "")
                        mFilterGoodsMap.remove("shopId")
                    } else {
                        mChooseItemListAdapter.updateChooseItemValue(ChooseItem.TYPE_SHOP, shopName)
                        val shopId = mShopList.first {
                            it.shopName == shopName
                        }
                        mFilterGoodsMap["shopId"] = shopId.shopId ?: ""
                    }
                    mPresenter.getGoodsList(mFilterGoodsMap,true)
                }

                override fun configWindows(window: PopupWindow) {
                    window.setOnDismissListener { mChooseItemListAdapter.foldChooseItem(ChooseItem.TYPE_SHOP) }
                }
            })
        }
        mShopManager?.setAdapterData(mShopList.map { it.shopName ?: "" })
        // Preselects the row whose id equals the stored shopId. A missing, empty or unknown id
        // preselects row 0, the "不限" entry.
        val shopId = mFilterGoodsMap["shopId"] as? String
        val index = shopId?.let { mShopList.map { it.shopId ?: "" }.indexOf(it) } ?: -1
        mShopManager?.setSelect(if (shopId.isNullOrEmpty() || index < 0) 0 else index)
        findViewById<NestedScrollView>(R.id.mNsv).scrollTo(0, mScrollInfoMap[INDEX_TAB_BRING_GOODS_LIST]?.minScrollY ?: 0)
        mShopManager?.showPopupWindow(findViewById<RecyclerView>(R.id.mRvChoose))
    }

    /**
     * 显示品牌选择弹窗
     */
    private fun showBrandPopupManager() {
        if (!::mBrandManager.isInitialized) {
            val onItemClickListener = object : SimpleRankPopupManager.OnDropDownPopupCallback {
                override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                    val name = adapter.getItem(position) ?: ""
                    if (name.checkIsUnLimit()) {
                        mChooseItemListAdapter.updateChooseItemValue(ChooseItem.TYPE_BRAND, "品牌")
                        mFilterGoodsMap.remove("brand")
                    } else {
                        mChooseItemListAdapter.updateChooseItemValue(ChooseItem.TYPE_BRAND, name)
                        mFilterGoodsMap["brand"] = name
                    }
                    mPresenter.getGoodsList(mFilterGoodsMap, true)
                }

                override fun configWindows(window: PopupWindow) {
                    window.setOnDismissListener {
                        mChooseItemListAdapter.foldChooseItem(ChooseItem.TYPE_BRAND)
                    }
                }

            }
            mBrandManager = BrandSearchPopManager(mContext!!, onItemClickListener)
        }
        val brandList = mBrandList
        mBrandManager.setAdapterData(brandList)
        val brandFilterName = mFilterGoodsMap["brand"] as? String

        // Preselects the stored brand's row, or row 0 when the brand is absent or no longer listed
        // after the selector lists were refreshed.
        mBrandManager.setSelect(
            if (brandFilterName.isNullOrEmpty() || brandList.indexOf(brandFilterName) < 0) 0
            else brandList.indexOf(brandFilterName)
        )

        mNsv.scrollTo(
            0,
            mScrollInfoMap[INDEX_TAB_BRING_GOODS_LIST]?.minScrollY
                ?: 0
        )

        mBrandManager.showPopupWindow(mRvChoose)
    }

    /**
     * 显示引流选择弹窗
     */
    private fun showProductPopupManager() {
        if (!::mProductManager.isInitialized) {
            val onItemClickListener = object : SimpleRankPopupManager.OnDropDownPopupCallback {
                override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                    val name = adapter.getItem(position) ?: ""
                    if (name.checkIsUnLimit()) {
                        mChooseItemListAdapter.updateChooseItemValue(ChooseItem.TYPE_DRAINAGE_PRODUCT, "引流产品")
                        mFilterGoodsMap.remove("isYinLiu")
                    } else {
                        mChooseItemListAdapter.updateChooseItemValue(ChooseItem.TYPE_DRAINAGE_PRODUCT, name)
                        mFilterGoodsMap["isYinLiu"] = "1"
                    }
                    mPresenter.getGoodsList(mFilterGoodsMap, true)
                }

                override fun configWindows(window: PopupWindow) {
                    window.setOnDismissListener {
                        mChooseItemListAdapter.foldChooseItem(ChooseItem.TYPE_DRAINAGE_PRODUCT)
                    }
                }

            }
            mProductManager =
                SimpleRankPopupManager(mContext!!, onItemClickListener)
                    .apply {
                        setAdapterData(
                            arrayListOf("不限", "仅展示引流产品")
                        )
                    }
        }
        val productFilterName = mFilterGoodsMap["isYinLiu"] as? String
        mProductManager.setSelect(if (productFilterName.isNullOrEmpty()) 0 else 1)
        mNsv.scrollTo(
            0,
            mScrollInfoMap[INDEX_TAB_BRING_GOODS_LIST]?.minScrollY
                ?: 0
        )
        mProductManager.showPopupWindow(mRvChoose)
    }

    /**
     * Every category change clears the shop and brand filters, re-requests the selector lists for
     * the new category and reloads the goods. Picking "-1" skips the encoder and removes the
     * encoded keys; otherwise the encoder writes its keys from the loaded roots, and the chip
     * shows the selected label, or "品类" when the selection is null.
     */
    private fun applyDouyinCategorySelection(selectedId: String?) {
        mSelectedDouyinCategoryId = selectedId
        mFilterGoodsMap.remove("excludeRootCategoryIdList")
        if (selectedId == "-1") {
            // 其他行业：不走品类编码，清掉新品类相关参数
            mFilterGoodsMap["rootCategoryId"] = "-1"
            mFilterGoodsMap["categoryId"] = "-1"
            listOf(
                "newRootCategoryId",
                "newCategoryIdList",
                "categoryIdList",
                "zy_douyin_category_info"
            ).forEach { mFilterGoodsMap.remove(it) }
            mChooseItemListAdapter.updateChooseItemValue(ChooseItem.TYPE_CATEGORY, "其他行业")
        } else {
            DouyinCategoryRequestEncoder.applyTo(
                mFilterGoodsMap,
                DouyinCategoryStore.roots,
                listOfNotNull(selectedId)
            )
            val label = selectedId?.let {
                DouyinCategoryTree.selectedLabel(DouyinCategoryStore.roots, it)
            } ?: "品类"
            mChooseItemListAdapter.updateChooseItemValue(ChooseItem.TYPE_CATEGORY, label)
        }
        mChooseItemListAdapter.updateChooseItemValue(ChooseItem.TYPE_SHOP, "")
        mFilterGoodsMap.remove("shopId")
        mChooseItemListAdapter.updateChooseItemValue(ChooseItem.TYPE_BRAND, "")
        mFilterGoodsMap.remove("brand")

        mPresenter.getTiktokLiveSelectorList(mLiveId, mFilterGoodsMap)
        mPresenter.getGoodsList(mFilterGoodsMap, true)
    }

    /**
     * 处理品类列表
     */
    private fun processCategoryList() {
        mIndustryNameList.clear()
        mCategoryMap.clear()
        mCategoryList.forEach { firstCategory: CategoryBean ->
            val name = firstCategory.first?.name
            if (!name.isNullOrBlank()) {
                mIndustryNameList.add(name)
                val secondNameList = arrayListOf<String>()
                mCategoryMap[name] = secondNameList
                firstCategory.second?.forEach { secondCategory: CategoryBean.Second ->
                    if (!secondCategory.name.isNullOrBlank()) {
                        secondNameList.add(secondCategory.name!!)
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_tiktok_live_detail
    }

    override fun onGoodsDataSuc(pageNo: Int, list: ArrayList<TiktokLiveGoodsBean>) {
    }
}
