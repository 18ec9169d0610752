package com.talravel.aidata.mvp.tiktok.live.view.activity

import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.tiktok.gallery.model.ScrollData
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryChildItem
import com.talravel.aidata.mvp.tiktok.live.impl.TiktokLiveDetailContract
import com.talravel.aidata.mvp.tiktok.live.presenter.TiktokLiveDetailPresenter
import com.talravel.aidata.mvp.tiktok.live.view.adapter.LiveAreaDistributedAdapter
import com.talravel.aidata.mvp.tiktok.live.view.adapter.LiveDetailWarmUpAdapter
import com.talravel.aidata.mvp.tiktok.live.view.adapter.LuckyBagsAdapter
import com.talravel.aidata.utils.SkipActivityUtil
import com.talravel.aidata.widget.DropDownView
import android.widget.RadioButton
import android.widget.TextView

class TiktokLiveDetailActivity : BaseInjectActivity<TiktokLiveDetailPresenter>(), TiktokLiveDetailContract.View {

    private var mBarragePopWindow: SimpleRankPopupManager? = null

    private var mBringGoodsRankPopWindow: SimpleRankPopupManager? = null

    private lateinit var mLiveDetailWarmUpAdapter: LiveDetailWarmUpAdapter

    private lateinit var mLuckyBagsAdapter: LuckyBagsAdapter

    private lateinit var mRegionAdapter: LiveAreaDistributedAdapter

    /**
     * A missing key reads as null, so the scroll target falls back to 0.
     */
    private val mScrollInfoMap = SparseArray<ScrollData>()

    var mBarrageStyle: String? = null

    lateinit var mBarrageDimList: MutableList<TikTokGalleryChildItem>

    lateinit var mBringGoodRankSortList: List<TikTokGalleryChildItem>

    private fun showRankPopWindow() {
        // scroll back to the start of the section stored under key 1 before showing the pop-up
        findViewById<NestedScrollView>(R.id.mNsv).scrollTo(0, mScrollInfoMap[1]?.minScrollY ?: 0)

        val contentList = mBringGoodRankSortList.map { it.name }

        if (mBringGoodsRankPopWindow == null) {
            // The pop-up is created once and reused. The callback, data and selection are set
            // again on every show, so they follow the current lists.
            mBringGoodsRankPopWindow = SimpleRankPopupManager(mContext!!, null, false, false)
        }

        mBringGoodsRankPopWindow?.apply {
            setCallback(ShowRankPopWindowCallback(contentList, this@TiktokLiveDetailActivity))

            setAdapterData(mBringGoodRankSortList.map { it.name })

            // If the dropdown text is not one of the names, indexOf gives -1.
            setSelect(contentList.indexOf(findViewById<DropDownView>(R.id.mDpSort).getContent().toString()))

            showPopupWindow(findViewById<DropDownView>(R.id.mDpSort))
        }

    }

    private fun showBarrageWindow() {
        val contentList = mBarrageDimList.map { it.name }

        if (mBarragePopWindow == null) {
            mBarragePopWindow = SimpleRankPopupManager(mContext!!, null, false, false)
        }

        mBarragePopWindow?.apply {
            setCallback(ShowBarrageWindowCallback(contentList, this@TiktokLiveDetailActivity))
            setAdapterData(mBarrageDimList.map { it.name })
            // The "全部" style always selects index 0, which is why "全部" must stay first in
            // mBarrageDimList. Otherwise the current dropdown text is matched, and a missing match
            // gives -1.
            setSelect(if (mBarrageStyle == "全部") 0 else contentList.indexOf(findViewById<DropDownView>(R.id.mDpBarrage).getContent().toString()))
            showPopupWindow(findViewById<DropDownView>(R.id.mDpBarrage))
        }
    }

    private fun initBarrageDimSort() {
        // The order of this list is the order shown in the pop-up.
        mBarrageDimList = mutableListOf<TikTokGalleryChildItem>().also {
            it.add(TikTokGalleryChildItem("全部", null, "全部"))
            it.add(TikTokGalleryChildItem("人群", null, "人群"))
            it.add(TikTokGalleryChildItem("图案", null, "图案"))
            it.add(TikTokGalleryChildItem("风格", null, "风格"))
            it.add(TikTokGalleryChildItem("颜色", null, "颜色"))
            it.add(TikTokGalleryChildItem("流行元素/工艺", null, "流行元素/工艺"))
            it.add(TikTokGalleryChildItem("品牌", null, "品牌"))
            it.add(TikTokGalleryChildItem("材质", null, "材质"))
        }

        findViewById<DropDownView>(R.id.mDpBarrage).setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                showBarrageWindow()
            }

            override fun onShrink() {

            }
        })
    }

    private fun initRegionRv() {
        val mRvRegionList = findViewById<RecyclerView>(R.id.mRvRegionList)
        mRvRegionList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mRegionAdapter = LiveAreaDistributedAdapter()
        mRvRegionList.adapter = mRegionAdapter
        // The view is inflated against the list for its layout params but not attached. The
        // adapter adds it when the data is empty.
        val emptyView = layoutInflater.inflate(R.layout.layout_data_empty, mRvRegionList, false)
        emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
        emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
        mRegionAdapter.setEmptyView(emptyView)

        // The two buttons are kept exclusive by hand. Only a switch away from province reloads
        // data. Unchecking province fires its listener with false, which does nothing.
        findViewById<RadioButton>(R.id.mRbCity).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && findViewById<RadioButton>(R.id.mRbProvince).isChecked) {
                findViewById<RadioButton>(R.id.mRbProvince).isChecked = false

                mPresenter.getAreaDistributed(false)
            }
        }

        // This mirrors the city listener. Province requests getAreaDistributed(true) and city
        // requests false.
        findViewById<RadioButton>(R.id.mRbProvince).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked&&findViewById<RadioButton>(R.id.mRbCity).isChecked) {
                findViewById<RadioButton>(R.id.mRbCity).isChecked = false

                mPresenter.getAreaDistributed(true)
            }
        }

    }

    private fun initLuckyBagsRv() {
        mLuckyBagsAdapter = LuckyBagsAdapter()
        val mRvLuckyBag = findViewById<RecyclerView>(R.id.mRvLuckyBag)
        mRvLuckyBag.layoutManager = LinearLayoutManager(this)
        mRvLuckyBag.adapter = mLuckyBagsAdapter
        val emptyView = layoutInflater.inflate(R.layout.layout_data_empty, mRvLuckyBag, false)
        mLuckyBagsAdapter.setEmptyView(emptyView)
        // The empty view shows only while the adapter has no items.
        mLuckyBagsAdapter.isUseEmpty(true)
    }

    private fun initWarmUpGalleryRv() {
        mLiveDetailWarmUpAdapter = LiveDetailWarmUpAdapter()
        val mRvWarmUpGallery = findViewById<RecyclerView>(R.id.mRvWarmUpGallery)
        mRvWarmUpGallery.layoutManager = LinearLayoutManager(this)
        mRvWarmUpGallery.adapter = mLiveDetailWarmUpAdapter

        mLiveDetailWarmUpAdapter.setOnItemClickListener { _, _, position ->
            mLiveDetailWarmUpAdapter.data[position].let {
                // Items with an empty url are ignored, as are items whose type is not "video".
                if (!TextUtils.isEmpty(it.url) && it.resourceType == "video") {
                    SkipActivityUtil.startWebActivity(it.url ?: "", it.name ?: "")
                }
            }
        }

        val emptyView = layoutInflater.inflate(R.layout.layout_data_empty, mRvWarmUpGallery, false)

        mLiveDetailWarmUpAdapter.setEmptyView(emptyView)
        mLiveDetailWarmUpAdapter.isUseEmpty(true)

        mLiveDetailWarmUpAdapter.setOnItemLongClickListener { adapter, _, position ->
            when (adapter.getItemViewType(position + adapter.headerLayoutCount)) {
                BaseQuickAdapter.HEADER_VIEW -> {
                }

                else -> {
                    mLiveDetailWarmUpAdapter.data[position].let {
                        // Only image items download on long press. Video items open through the
                        // click listener instead.
                        if (!TextUtils.isEmpty(it.url) && it.resourceType == "img") {

                            downLoadImg(it.url ?: "")
                        }
                    }
                }
            }

            // Returning true consumes the long press, so a normal click is not also fired.
            true
        }
    }

}
