package com.talravel.aidata.mvp.tiktok.live.view.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.PieChart
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.common.widget.SquareView
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryChildItem
import com.talravel.aidata.mvp.tiktok.gallery.view.widget.SimpleMenuPopupManager
import com.talravel.aidata.mvp.tiktok.live.impl.TiktokLiveDetailContract
import com.talravel.aidata.mvp.tiktok.live.presenter.TiktokLiveDetailPresenter
import com.talravel.aidata.mvp.tiktok.live.view.adapter.TikTokAudioSourceAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.DropDownView

class TiktokLiveDetailActivity : BaseInjectActivity<TiktokLiveDetailPresenter>(), TiktokLiveDetailContract.View {

    companion object {
        /**
         * The title and cover URL default to empty strings when the caller omits them.
         */
        fun start(context: Context, id: String, title: String = "", coverUrl: String = "") {
            val intent = Intent(context, TiktokLiveDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("title", title)
            intent.putExtra("coverUrl", coverUrl)
            context.startActivity(intent)
        }
    }

    private var mBringGoodsRankAdapter: BaseRankAdapter? = null

    private var mSimpleMenuPopupManager: SimpleMenuPopupManager? = null

    private lateinit var mTikTokAudioSourceAdapter: TikTokAudioSourceAdapter

    /**
     * lateinit, so initBringGoodSingleSort must run before initConfig. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBringGoodRankSortList: MutableList<TikTokGalleryChildItem>

    var mBringGoodRankType: String? = null

    private fun initLikeCollectRatioRv() {
        mTikTokAudioSourceAdapter = TikTokAudioSourceAdapter()
        // Two columns per row.
        findViewById<RecyclerView>(R.id.mRvAudioSourceList).layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.mRvAudioSourceList).adapter = mTikTokAudioSourceAdapter
        mTikTokAudioSourceAdapter.setOnItemClickListener { adapter, view, position ->
            findViewById<PieChart>(R.id.mPieChartAudioSource).highlightValue(position, 0, true)
            findViewById<PieChart>(R.id.mPieChartAudioSource).invalidate()
        }
    }

    private fun showMenuPopWindow() {
        // Built once on first tap and reused for later taps.
        if (mSimpleMenuPopupManager == null) {
            mSimpleMenuPopupManager = SimpleMenuPopupManager(this,
                object : SimpleMenuPopupManager.OnMenuPopupCallback {
                    override fun onBindData(data: MutableList<String>) {
                        data.add(getString(R.string.back_to_home))
                    }

                    override fun onItemClickListener(item: String) {
                        when (item) {
                            // The menu is matched on the displayed text, so onBindData and this
                            // branch must use the same string resource.
                            getString(R.string.back_to_home) -> App.getInstance()
                                .backToFirstActivity()
                        }
                    }

                })
        }
        mSimpleMenuPopupManager?.showPopupWindow(findViewById<IconFontTextView>(R.id.mLiveIconMenu))
    }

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
        // Tapping the bubble or the overlay hides both together.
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
        anchor.setOnClickListener { view ->
            findViewById<View>(R.id.mView).visibility = View.VISIBLE
            val array = IntArray(2)
            view?.getLocationOnScreen(array)
            val params = findViewById<ConstraintLayout>(R.id.mClQuestion).layoutParams as ConstraintLayout.LayoutParams
            // Places the bubble just under the anchor. For example, an anchor at screen y 300 with
            // height 40 gives a topMargin of 340.
            params.topMargin = array[1] + view.height
            val lp = findViewById<SquareView>(R.id.svUp).layoutParams as ConstraintLayout.LayoutParams
            // Both arrow views get the same 20dp offset from the anchor's left edge so they stay
            // stacked on each other.
            lp.leftMargin = array[0] - AppUtils.dp2px(20f)
            val lp1 = findViewById<SquareView>(R.id.svUpDown).layoutParams as ConstraintLayout.LayoutParams
            lp1.leftMargin = array[0] - AppUtils.dp2px(20f)
            findViewById<TextView>(R.id.mTvDetail).text = tip
            findViewById<ConstraintLayout>(R.id.mClQuestion).visibility = View.VISIBLE
        }
    }

    private fun initConfig() {
        var content: String = ""
        var index = 0
        // The last item whose type matches wins. With no match, the dropdown text stays empty and
        // index 0 (the first option) is selected.
        mBringGoodRankSortList.forEachIndexed { i, item ->
            if (item.type == mBringGoodRankType) {
                content = item.name
                index = i
            }
        }
        // With no adapter yet, only the dropdown text is updated.
        mBringGoodsRankAdapter?.setPosition(index)
        findViewById<DropDownView>(R.id.mDpSort).setContent(content)
        findViewById<DropDownView>(R.id.mDpBarrage).setContent("全部")
    }

    private fun initBringGoodSingleSort() {
        mBringGoodRankSortList = mutableListOf()
        // Display order differs from the type codes (1, 2, 5, 6, 7, 8, 3, 4), so selection is
        // found by type, never by type-as-index.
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

}
