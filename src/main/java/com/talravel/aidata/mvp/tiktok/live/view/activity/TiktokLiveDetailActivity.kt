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

class TiktokLiveDetailActivity : BaseInjectActivity<TiktokLiveDetailPresenter>(), TiktokLiveDetailContract.View {

    companion object {
        const val EXTRA_ID = "id"

        /**
         * Title and cover URL are optional extras and default to empty strings.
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
    private var mPricePopManager: PricePopManager? = null
    private var mChartManager: ChartManager? = null
    private var mChooseItemListAdapter: ChooseItemListAdapter? = null
    private var mShopManager: SimpleRankPopupManager? = null
    private var mBrandManager: BrandSearchPopManager? = null
    private var mProductManager: SimpleRankPopupManager? = null

    var mLiveId = ""

    private var mCurrentRequestCount = 0

    /**
     * Keyed by tab position; the scroll listener reads keys 0 up to size() - 1.
     */
    private var mScrollInfoMap = SparseArray<ScrollData>()

    private var mStreamerId: String? = null

    private var mCategoryList = arrayListOf<CategoryBean>()

    private var mBrandList = arrayListOf<String>()

    private var mShopList =  arrayListOf<TiktokLiveSelectorBean.Shop>()

    private var mMinPrice = ""

    private var mMaxPrice = ""

    private val mIndustryNameList = ArrayList<String>()

    private val mCategoryMap: Map<String, ArrayList<String>> = HashMap()

    private var mSelectedDouyinCategoryId: String? = null

    private val mDouyinCategoryDialogTag = "TiktokLiveDetailDouyinCategory"

    internal var mBringGoodRankType = "5"

    internal var mBringGoodRankSortList: List<TikTokGalleryChildItem>? = null

    internal var mBarrageStyle = "全部"

    internal var mBarrageDimList: List<TikTokGalleryChildItem>?= null

    private var REQUEST_COUNT = 8

    private var mYValues =  ArrayList<PieEntry>()

    /**
     * This is lazy because findViewById only works once the content view is set.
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

    internal var mFilterGoodsMap: HashMap<String, Any> = HashMap()

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setDarkMode(this)
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
        val mTvTitleLayoutParams = mTvTitle.layoutParams as ViewGroup.MarginLayoutParams
        // The window is drawn under a transparent status bar, so the title, toolbar padding and
        // collapsed minimum height each grow by the bar height to stay below it.
        mTvTitleLayoutParams.topMargin += statusBarHeight
        mLiveToolbar.setPadding(0, statusBarHeight, 0, 0)
        mCtlRoot.minimumHeight = mCtlRoot.minimumHeight + statusBarHeight

        // Use the toolbar-sized top slice of the background image as the toolbar background
        mLiveToolbar.post {
            // This is posted so the toolbar has been laid out before its width and height are
            // used. Before layout both would be 0.
            mLiveToolbar.background = Bitmap.createBitmap(ivBg.drawToBitmap(), 0, 0, mLiveToolbar.width, mLiveToolbar.height)?.let { mBitmap: Bitmap ->
                BitmapDrawable(resources, mBitmap)
            }
        }

    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initWidget() {
        // A missing id becomes an empty string. The "check all" handlers below test for empty and
        // do nothing.
        mLiveId = intent.getStringExtra(EXTRA_ID)?:""

        // With clicks off, the loading view does not consume taps meant for views beneath it.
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

        mAbl.addOnOffsetChangedListener{appBarLayout, verticalOffset ->

            if (abs(verticalOffset)> StatusBarUtil.getStatusBarHeight(this) + mTvTitle.height) {
                mIvLiveLabel.visibility = View.GONE
                mTvLiveNameTitle.visibility = View.VISIBLE
            } else {
                mIvLiveLabel.visibility = View.VISIBLE
                mTvLiveNameTitle.visibility = View.GONE
            }

            // The fade distance runs from the top edge of the cover image, through its full
            // height, minus the toolbar height. For example, a top of 100, a height of 300 and a
            // toolbar of 150 give a range of 250. An offset of -125 then sets alpha to 0.5.
            val mScrollRange = mIvCover.top + mIvCover.height - mLiveToolbar.height
            mClTop.alpha = 1 - (abs(verticalOffset.toFloat()) / mScrollRange)

            // Once the offset passes the range, the formula goes below zero, so alpha is clamped
            // at 0.
            if (mClTop.alpha < 0) {
                mClTop.alpha = 0f
            }
        }

        mStlBringGoods.setOnCheckedChangeListener { _, checkedId ->
            val sortKey = when(checkedId) {
                R.id.mRbGoodsNum -> "itemNum"
                R.id.mRbSaleAmountAnalyze -> "saleAmount"
                R.id.mRbSaleNumAnalyze -> "saleVolume"
                else -> "saleAmount"
            }
            mPresenter.getBringGoodsAnalyzeInfo( mLiveId, sortKey, true)
        }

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

        mViewUser.setOnClickListener {
            // Taps on the user area do nothing until mStreamerId has been assigned.
            if (mStreamerId != null) {
                val intent = Intent(this, TikTokHostDetailActivity::class.java)
                intent.putExtra("id", mStreamerId)
                startActivity(intent)
            }
        }

        // Select the tab of the last section whose start has been scrolled past
        mNsv.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            for (i in mScrollInfoMap.size() - 1 downTo 0) {
                if (scrollY >= mScrollInfoMap[i].minScrollY) {
                    mRvTab.smoothScrollToPosition(i)
                    mTabAdapter?.mSelectPos = i
                    // Notifying the whole adapter redraws every tab, so the old selection is
                    // cleared as well as the new one marked.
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
}
