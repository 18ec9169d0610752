package com.talravel.aidata.mvp.tiktok.live.view.activity

import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.mvp.aidata.selection.view.support.adapter.ChooseItem
import com.talravel.aidata.mvp.aidata.selection.view.support.adapter.ChooseItemListAdapter
import com.talravel.aidata.mvp.aidata.selection.view.support.manager.PricePopManager
import com.talravel.aidata.mvp.tiktok.gallery.model.ScrollData
import com.talravel.aidata.mvp.tiktok.live.impl.TiktokLiveDetailContract
import com.talravel.aidata.mvp.tiktok.live.presenter.TiktokLiveDetailPresenter
import com.talravel.aidata.mvp.tiktok.live.view.adapter.LiveBringGoodsAnalyzeAdapter
import com.talravel.aidata.mvp.tiktok.live.view.adapter.LiveDetailGoodsNewAdapter
import com.talravel.aidata.mvp.tiktok.live.view.adapter.LiveDetailWarmUpAdapter
import com.talravel.aidata.mvp.tiktok.live.view.adapter.TabAdapter
import com.talravel.aidata.mvp.tiktok.video.view.activity.VideoDetailActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.view.manager.TikTokGalleryCollectManager
import kotlinx.android.synthetic.main.activity_new_tiktok_live_detail.*

class TiktokLiveDetailActivity : BaseInjectActivity<TiktokLiveDetailPresenter>(),
    TiktokLiveDetailContract.View {

    private lateinit var mBringGoodsAnalyzeAdapter: LiveBringGoodsAnalyzeAdapter
    private var mTabAdapter: TabAdapter? = null
    private var mScrollInfoMap = SparseArray<ScrollData>()
    private lateinit var mLiveDetailWarmUpAdapter: LiveDetailWarmUpAdapter
    private lateinit var mChooseItemListAdapter: ChooseItemListAdapter
    private lateinit var mBringGoodsAdapter: LiveDetailGoodsNewAdapter
    private var mMinPrice: String = ""
    private var mMaxPrice: String = ""
    private var mFilterGoodsMap = HashMap<String, Any>()
    private lateinit var mPricePopManager: PricePopManager

    // Opens the detail page of a tapped warm-up video
    private fun onWarmUpVideoClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        val bean = adapter.getItem(position) as TiktokBaseVideoBean
        val intent = Intent(this, VideoDetailActivity::class.java)
        // A null video id is passed as an empty string.
        intent.putExtra("id", bean.videoId ?: "")
        startActivity(intent)
    }

    // Shows the collect dialog for a long-pressed warm-up video
    private fun onWarmUpVideoLongClick(position: Int): Boolean {
        val bean = mLiveDetailWarmUpAdapter.data[position]
        mTikTokGalleryCollectManager.showCollectDialog(bean.videoId ?: "", bean.coverUrl ?: "")
        return true
    }

    private fun initBringGoodRv() {
        initBringGoodsFilterRv()

        mBringGoodsAdapter = LiveDetailGoodsNewAdapter(this)

        mRvGoodsList.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mRvGoodsList.adapter = mBringGoodsAdapter

        mBringGoodsAdapter.setOnItemClickListener { _, view, position ->
            if (view.id == R.id.mTvContentCopy) {
                CopyUtil.copyText(this, mBringGoodsAdapter.data[position].content)
                mActivity.showShortToast("复制成功")
            } else {
                startDestActivity<TikTokGoodDetailActivity>(Bundle().apply {
                    putString(Key.KEY_TIKTOK_GOODS_ID, mBringGoodsAdapter.data[position].productId)
                })
            }
        }

        val emptyView = layoutInflater.inflate(
            R.layout.layout_data_empty,
            mRvGoodsList,
            false
        )
        mBringGoodsAdapter.emptyView = emptyView
        mBringGoodsAdapter.isUseEmpty(true)

        mBringGoodsAdapter.setOnItemLongClickListener { _, _, position ->
            val mPopContentList = mutableListOf<String>()
            mPopContentList.add("复制带货标题")

            PopManager(
                mActivity,
                mPopContentList,
                object : PopManager.OnPopCallback1 {
                    override fun onItemClick(position: Int) {
                        // The menu has a single entry, so index 0 is the copy-title action.
                        when (position) {
                            0 -> {
                                CopyUtil.copyText(
                                    this@TiktokLiveDetailActivity,
                                    mBringGoodsAdapter.data[position].content
                                )
                            }
                        }
                    }
                }).showPopupWindow()

            // Returning true consumes the long press.
            return@setOnItemLongClickListener true
        }
    }

    private fun initPricePopManager() {
        val priceList = mutableListOf<PriceBean>()

        // The manager and its callback are created once; later calls only reset the adapter list.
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

                        // 3 is the price item, which is both its type and its position in the
                        // filter list built in initBringGoodsFilterRv.
                        mChooseItemListAdapter.updateChooseItemValue(
                            3,
                            priceTitle
                        )

                        // A blank or non-numeric minimum is sent as an empty string rather than
                        // being dropped from the map.
                        if (mMinPrice.toLongOrNull() == null) {
                            mFilterGoodsMap["minPrice"] = ""
                        } else {
                            // Price bounds are scaled by 100 before they go into the filter map,
                            // so "50" is sent as 5000.
                            mFilterGoodsMap["minPrice"] = (mMinPrice.toLongOrNull() ?: 0L) * 100
                        }

                        // The maximum follows the same rule: a non-numeric bound is sent as an
                        // empty string, otherwise it is multiplied by 100.
                        if (mMaxPrice.toLongOrNull() == null) {
                            mFilterGoodsMap["maxPrice"] = ""
                        } else {
                            mFilterGoodsMap["maxPrice"] = (mMaxPrice.toLongOrNull() ?: 0L) * 100
                        }

                        mPresenter.getGoodsList(mFilterGoodsMap, true)
                    }

                    override fun configWindows(window: PopupWindow) {
                        window.setOnDismissListener {
                            // Dismissing the popup in any way folds the price item again, so its
                            // expanded state follows the popup.
                            mChooseItemListAdapter.foldChooseItem(3)
                        }
                    }
                })
        }

        mPricePopManager.setAdapter(priceList)
    }

    companion object {
        const val KEY_TIKTOK_LIVE_ID = "KEY_TIKTOK_LIVE_ID"

        /**
         * These indices follow the order of the titles in initTabRv and are the keys of
         * mScrollInfoMap.
         */
        private const val INDEX_TAB_OVERVIEW = 0
        private const val INDEX_TAB_BRING_GOODS_LIST = 1
        private const val INDEX_TAB_BRING_GOODS_ANALYSIS = 2
        private const val INDEX_TAB_WARM_VIDEO_LIST = 3
        private const val INDEX_TAB_INTERACTION = 4
    }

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
        // The analysis list's empty view hides its title and shows only the recommendation tip.
        emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
        emptyView.findViewById<TextView>(R.id.mTvNoPicture)
            .text = getString(R.string.recommend_empty_tips)

        mBringGoodsAnalyzeAdapter.emptyView = emptyView
        mBringGoodsAnalyzeAdapter.isUseEmpty(true)
    }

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
                // Collapses the app bar before scrolling the content to the section.
                mAbl.setExpanded(false)
                // Falls back to the top when a section's offset has not been recorded yet.
                mNsv.smoothScrollTo(0, mScrollInfoMap.get(position)?.minScrollY ?: 0)
            }
        }
    }

    // Records each section's top offset so a tab click can scroll to it
    private fun calculateScrollData() {
        // Posted so offsets are read after layout; before layout every view.top would be 0.
        mRvTab.post {
            // One entry per tab, so mScrollViews must hold a view for each tab, in the same order
            // as the tab titles.
            mTabAdapter?.data?.forEachIndexed { index, _ ->
                val view = mScrollViews[index]
                mScrollInfoMap.put(index, ScrollData(view, view.top))
            }
        }
    }

    private fun initBringGoodsFilterRv() {
        mRvChoose.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        // With no item animator, updating a chip's text redraws it without a change animation.
        mRvChoose.itemAnimator = null

        mChooseItemListAdapter = ChooseItemListAdapter()
        mChooseItemListAdapter.bindToRecyclerView(mRvChoose)
        mRvChoose.adapter = mChooseItemListAdapter

        val list = mutableListOf<ChooseItem>()
        list.add(ChooseItem("品类", 1))
        list.add(ChooseItem("店铺", 6))
        list.add(ChooseItem("品牌", 8))
        list.add(ChooseItem("价格区间", 3))
        list.add(ChooseItem("引流产品", 7))
        mChooseItemListAdapter.setNewData(list)
        // Dispatch goes by item type, not position, so reordering the list keeps each chip's
        // action.
        mChooseItemListAdapter.setOnItemClickListener { _, _, position ->
            mChooseItemListAdapter.getItem(position)?.apply {
                when (type) {
                    3 -> {
                        showPriceSelector()
                    }
                    8 -> {
                        showBrandPopupManager()
                    }
                    1 -> {
                        showIndustryCategorySelector()
                    }
                    7 -> {
                        showProductPopupManager()
                    }
                    6 -> {
                        showShopPopupManager()
                    }
                }
            }

            // Keeps the tapped chip visible in the horizontal row.
            mRvChoose.scrollToPosition(position)
        }
    }

    private fun showIndustryCategorySelector() {
    }

    private fun showPriceSelector() {
        mPricePopManager.setPrice(mMinPrice, mMaxPrice)
        // Jumps to the goods list section before the popup opens, so the popup anchored to
        // mRvChoose appears under the visible filter row.
        mNsv.scrollTo(0, mScrollInfoMap.get(INDEX_TAB_BRING_GOODS_LIST)?.minScrollY ?: 0)
        mPricePopManager.showPopupWindow(mRvChoose)
    }

    private fun updateChooseFilterItem(type: Int, newValue: String?) {
        val bean = mChooseItemListAdapter.data.firstOrNull {
            type == it.type
        }
        mChooseItemListAdapter.updateItemAt(mChooseItemListAdapter.data.indexOf(bean), bean?.apply {
            // A null value resets the chip to its bare name; otherwise it reads as name plus
            // value, e.g. "店铺" and "A" give "店铺(A)".
            value = if (newValue == null) {
                name
            } else {
                "$name($newValue)"
            }
        })
    }

    override fun injectComponent() {
        DaggerTiktokLiveDetailComponent.builder().appComponent(App.getAppComponent())
            .tiktokLiveDetailModule(TiktokLiveDetailModule())
            .build()
            .inject(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_new_tiktok_live_detail
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        initLoadingAndRetryManager(mAbl)
        mLoadingAndRetryManager.setOnLoadingAndRetryListener(object :
            LoadingAndRetryManager.OnLoadingAndRetryListener() {
            override fun onRetry() {
                // Retry reloads the whole detail.
                loadDetail()
            }
        })

        // This callback touches mChooseItemListAdapter, which is set up later in initBringGoodRv.
        // It runs only when a price is selected, which is after onInitView has finished.
        initPricePopManager()
        initWarmUpGalleryRv()

        initTabRv()
        initBringGoodAnalyzeRv()
        initBringGoodRv()

        initVideoInfoRv()

        loadDetail()

        // Runs after the sections are set up; the measuring itself is posted until after layout.
        calculateScrollData()

        mTikTokGalleryCollectManager = TikTokGalleryCollectManager(this)
    }

    private var mMarketId = ""
    private var mVideoId = ""
    private var mAuthorId1 = ""
    private fun bindMainData(result: DetailBean?) {
        result?.apply {
            mAuthorId1 = authorId?:""
            mTvVideoName.text = title

            mTvBannerTitle.text = authorName

            mMarketId = marketId ?: ""

            mVideoId = aid ?: ""

            mDbvUserHead.setProperty(authorAvatar, mDbvUserHead.width, 0, authorRatioScale)
            // The avatar is marked selected only when authorGenderCode is "0".
            mDbvUserHead.isSelected = authorGenderCode == "0"
        }
    }


    override fun onGetDetailResult(result: DetailBean?) {
        mAbl.visibility = View.VISIBLE
        mRvVideoList.visibility = View.VISIBLE
        mAsbTabContainer.visibility = View.VISIBLE
        mRvWarmUpVideoList.visibility = View.VISIBLE
        mLoadingAndRetryManager.showContent()
        guideTips.showGuideTips(context)
        bindMainData(result)

        bindVideoRvData(result)

        // Must follow bindMainData, which sets mAuthorId1 from the detail result.
        getFollowerCount()
    }

    private fun getFollowerCount() {
        mPresenter.getFansCount(mAuthorId1)
    }

    override fun onTikTokLiveDetailDataChanged(data: ZYResponse<DetailBean>?) {
        mLoadingAndRetryManager.showContent()
        // A null response shows content without rebinding any data.
        data?.apply {
            onGetDetailResult(this.data)
        }
    }

    override fun onGetGoodsListResult(result: Boolean) {
        if (result) {
            val data = mBringGoodsAdapter.data

            // A missing or non-numeric bdGpmz counts as 0. On an empty list maxBy returns null and
            // a blank BringGoodItem is passed instead.
            val maxBean = data.maxBy { it.bdGpmz?.toIntOrNull() ?: 0 }
            val pddBean = data.maxBy { it.pddGmv }
            val taobaoBean = data.maxBy { it.taobaoGmv }

            mBringGoodsAdapter.setProductGmaValueCode(maxBean?:BringGoodItem())
            mBringGoodsAdapter.setAlimamaGmaValueCode(pddBean?:BringGoodItem())
            mBringGoodsAdapter.setTaobaoGmaValueCode(taobaoBean?:BringGoodItem())
        }
    }

    override fun getPresenter(): TiktokLiveDetailPresenter {
        return mPresenter
    }

    override fun onGetFansInfo(result: FansInfoBean?) {
        mDbvUserFollowers.setText(result?.followerCount?.formatWithUnit())
        mDbvUserFollowers.setTertiaryText(result?.videoCount?.formatWithUnit())
    }
}
