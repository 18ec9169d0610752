/*
 * Shows a brand screen: a header with the brand name, season plus gender, update date and
 * selected-style count, above a two-column staggered picture feed that BasePictureActivity
 * manages. Intent extras seed brand, season, gender and select-brand id, which initWidget passes
 * to the presenter. loadData asks the presenter for brand info, and onInfoReturnSuc fills the
 * header, backfills any empty field from the response, re-inits the presenter and requests the
 * first picture page. A full-screen popup, built once and reused, sets the presenter's mGender as
 * a gender filter and reloads the feed.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view.activity

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.common.widget.MaxHeightRecyclerView
import com.talravel.aidata.databinding.ActivityBrandDetailBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.databinding.PopWindowSingleRankListBinding
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.support.INestScrollLayoutScrollStateChanged
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkBasePictureAdapter
import com.talravel.aidata.mvp.aidata.search.view.BasePictureActivity
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopCategoryAdapter
import com.talravel.aidata.mvp.zhikuan.brand.impl.BrandDetailContract
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandInfoBean
import com.talravel.aidata.mvp.zhikuan.brand.present.BrandDetailPresent
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageDataEvent
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.TrackLogManager

import org.greenrobot.eventbus.EventBus

class BrandDetailActivity : BasePictureActivity<BrandDetailPresent>(), BrandDetailContract.View, INestScrollLayoutScrollStateChanged {

    private val mBinding by viewBinding(ActivityBrandDetailBinding::inflate)

    private lateinit var mCategoryBinding: PopWindowSingleRankListBinding

    private lateinit var mSingleAdapter: TopCategoryAdapter

    private var mSingleCategoryWindow: PopupWindow? = null

    /**
     * Brand, season and gender start from the intent extras; season and gender are concatenated
     * for the subtitle, and all three may be replaced from the brand info response.
     */
    private var mBrand = ""

    private var mSeason = ""

    private var mGender = ""
    private var mSelectBrandId: String = ""


    override fun createAdapter(): BasePictureAdapter = ZkBasePictureAdapter(this, R.layout.item_base_zk_picture)

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_brand_detail

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Two vertical columns, so items of different heights stack independently.
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun createItemDecoration(): RecyclerItemDecoration {
        return RecyclerItemDecoration(72, AppUtils.dp2px(5f))
    }

    override fun initStatusBar() {
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.brand_color), 0)
        // Top padding equal to the status bar height keeps the header below the coloured status
        // bar.
        mBinding.mCdl.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0)
    }

    override fun loadData() {
        mPresenter.getBrandInfo()
        mPictureAdapter?.isUseEmpty(false)
        TrackLogManager.sendZhiyiNewTrackLog(5400012, "", null, "品牌预售")
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume because the paths that leave this screen switch the status bar to
        // light mode first.
        StatusBarUtil.setDarkMode(this)
    }

    override fun initWidget() {
        super.initWidget()
        setEmptyView()
        // A missing extra becomes an empty string, which onInfoReturnSuc treats as a value to fill
        // from the response.
        val brand = intent.getStringExtra("brand") ?: ""
        val season = intent.getStringExtra("season") ?: ""
        val gender = intent.getStringExtra("gender") ?: ""
        val selectBrandId = intent.getStringExtra("selectBrandId") ?: ""
        initBrand(brand, season, gender, selectBrandId)
        val layoutParams: ViewGroup.MarginLayoutParams =
            mBinding.mTvBrandEnName.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = AppUtils.dp2px(52f)
        mPresenter.init(mBrand, mSeason, mSelectBrandId)

        mBinding.mTvBrandBack.setOnClickListener { finish() }
        mBinding.mClBar.visibility = View.VISIBLE
        /**
         * 选择性别
         */
        mBinding.mViewCategory.setOnClickListener {
            // An empty presenter gender means no filter and is shown as the "不限" entry, so the
            // popup can mark it as selected.
            val text = if (mPresenter.mGender == "") "不限" else mPresenter.mGender
            showSingleCategoryPopWindow(
                text,
                mBinding.mTvCategory, mBinding.mIconCategory
            )
        }
    }

    /**
     * 展示分类选择框
     * @param gender 当前选中的性别
     */
    fun showSingleCategoryPopWindow(
        gender: String,
        view: TextView,
        iconView: IconFontTextView
    ) {
        // The popup and its adapter are created only on the first call; later calls reuse them and
        // only redo the padding, list data and height limit.
        if (mSingleCategoryWindow == null) {
            val inflate = layoutInflater
                .inflate(R.layout.pop_window_single_rank_list, null)
            mCategoryBinding = PopWindowSingleRankListBinding.bind(inflate)
            mSingleCategoryWindow =
                PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            initSingleCategoryView()
            mCategoryBinding.mSingleCl.setOnClickListener { mSingleCategoryWindow?.dismiss() }
            mSingleCategoryWindow?.isOutsideTouchable = true
            mSingleCategoryWindow?.isFocusable = true
        }
        // Replaced on each call so dismissing animates the text and icon passed this time.
        mSingleCategoryWindow?.setOnDismissListener {
            AnimationUtil.setRankAnimation(view, iconView, false)
        }

        val location = IntArray(2)
        view.getLocationOnScreen(location)
        //列表顶端距离为：控件屏幕位置-状态栏+35dp
        val single = mSingleCategoryWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mSingleCl)
        // The list starts 35dp below the trigger's on-screen top, measured inside the window. For
        // example, with the trigger at y=300px, a 60px status bar and 35dp=105px, the top padding
        // is 345px.
        single?.setPadding(
            0,
            (location[1] - StatusBarUtil.getStatusBarHeight(this)) + AppUtils.dp2px(35f),
            0,
            0
        )
        initSingleCategoryRv(gender)
        //最大列表高度为：屏幕高度-(控件屏幕位置+30dp)-44dp
        val mRvSingleList =
            mSingleCategoryWindow?.contentView?.findViewById<MaxHeightRecyclerView>(R.id.mRvSingleList)
        // The list may not grow past the screen bottom minus 44dp. With a 2000px screen, y=300px,
        // 30dp=90px and 44dp=132px, the maximum height is 2000-390-132=1478px.
        mRvSingleList?.setMaxHeight(
            AppUtils.getScreenHeight().toFloat() - (location[1] + AppUtils.dp2px(30f)) - AppUtils.dp2px(44f)
        )
        AnimationUtil.setRankAnimation(view, iconView, true)
        mSingleCategoryWindow?.showAtLocation(view, Gravity.TOP, 0, 0)
    }

    private fun initSingleCategoryView() {
        mCategoryBinding.mRvSingleList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mSingleAdapter = TopCategoryAdapter()
        mSingleAdapter.mIsNeedSelect = false
        // Items are CategoryBean values whose first entry carries the label shown, so the label
        // itself is the new gender.
        mSingleAdapter.setOnItemClickListener { _, _, position ->
            val first = (mSingleAdapter.data[position] as CategoryBean).first

            val name = first?.name ?: ""
            mBinding.mTvCategory.text = name
            // The "不限" label maps back to an empty gender, which means no filter.
            val newGender = if (name == "不限") "" else name
            mSingleCategoryWindow?.dismiss()
            // Picking the current gender only closes the popup and does not reload.
            if (mPresenter.mGender == newGender) {
                return@setOnItemClickListener
            }
            mSingleAdapter.mSelectedId = mPresenter.mGender
            mPresenter.mGender = newGender
            // The presenter reads the new mGender when it fetches the first picture page again.
            mPresenter.getFirstPictureList(true)
            mSingleAdapter.notifyDataSetChanged()
        }

        mCategoryBinding.mRvSingleList.adapter = mSingleAdapter
    }

    /**
     * 初始化分类
     */
    private fun initSingleCategoryRv(gender: String) {
        val list = mutableListOf<CategoryBean>()

        // The unrestricted entry always comes first and uses the same text for both fields.
        list.add(CategoryBean(first = CategoryBean.First("不限", "不限")))

        //性别列表
        val rankList = resources.getStringArray(R.array.inspiration_array_gender)
        // Each string in the gender array becomes one entry, with the same text for both fields.
        for (bandSuffix in rankList) {
            list.add(CategoryBean(first = CategoryBean.First(bandSuffix, bandSuffix)))
        }

        // The selection marker is matched against the label string, so passing "不限" marks the
        // first entry.
        mSingleAdapter.mSelectedId = gender
        mSingleAdapter.setNewData(list)
    }

    private fun setEmptyView() {
        val inflate = layoutInflater.inflate(R.layout.layout_base_empty, null, false)
        val emptyBinding = LayoutBaseEmptyBinding.bind(inflate)
        emptyBinding.mTvNoPictureTitle.visibility = View.GONE
        emptyBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        // The adapter shows this view when the feed has no pictures, with the title hidden and
        // only the tip text visible.
        mPictureAdapter?.setEmptyView(inflate)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun startPictureDetail(data: List<BasePictureBean>?, index: Int) {
        StatusBarUtil.setLightMode(this)
        val intent = Intent(this, PictureDetailPageActivity::class.java)
        // Posted as sticky so the detail page can still read the list and start index after it is
        // created.
        val event = PictureDetailPageDataEvent(data, index)
        EventBus.getDefault().postSticky(event)
        startActivity(intent)
    }

    override fun onInfoReturnSuc(bean: BrandInfoBean?) {
        mBinding.mTvBrandEnName.text = bean?.brand ?: ""
        mBinding.mTvBrandName.text = mSeason + mGender
        val date = bean?.sourceTime
        if (!date.isNullOrEmpty()) {
            // Only the part before the first space is kept. For example, "X Y" shows "X" followed
            // by the update suffix. A null or empty time leaves the text unchanged.
            mBinding.mTvUpdateTime.text = if (date.contains(" ")) {
                "${date.split(" ")[0]}更新"
            } else {
                "${date}更新"
            }
        }
        // A null count counts as 0, and the label and number are set only when the count is
        // positive.
        val styleNum = (bean?.brandSelectedImgNum ?: 0)
        if (styleNum > 0) {
            mBinding.mTvBrandStyle.text = resources.getText(R.string.style)
            mBinding.mTvStyleNum.text = "${styleNum}"
        }
        // If any of the three fields is empty, every field the response provides replaces the
        // local value, even non-empty ones. A null field keeps the old value. The presenter is
        // then re-initialised so the picture query uses the filled values.
        if (mBrand.isEmpty() || mGender.isEmpty() || mSeason.isEmpty()) {
            mBrand = bean?.brand ?: mBrand
            mGender = bean?.gender ?: mGender
            mSeason = bean?.season ?: mSeason
            mBinding.mTvBrandName.text = mSeason + mGender
            mPresenter.init(mBrand, mSeason, mSelectBrandId)
        }
        // The link to the full brand page needs a brand name, so it is hidden while mBrand is
        // still empty.
        if (mBrand.isEmpty()) {
            mBinding.mTvBrandDetail.visibility = View.GONE

        } else {
            mBinding.mTvBrandDetail.visibility = View.VISIBLE
        }
        // A brand name that wraps grows the header to 200dp plus 20dp per line. For example, 3
        // lines gives 260dp.
        if (mBinding.mTvBrandEnName.lineCount > 1) {
            val layoutParams = mBinding.mCl.layoutParams
            layoutParams.height = AppUtils.dp2px((200 + mBinding.mTvBrandEnName.lineCount * 20).toFloat())
        }

        mBinding.mTvBrandStyle.visibility = View.VISIBLE
        // The brand page gets the brand from the response, or an empty string when the response is
        // null.
        mBinding.mTvBrandDetail.setOnClickListener {
            StatusBarUtil.setLightMode(this@BrandDetailActivity)
            val intent = Intent(this@BrandDetailActivity, BrandMainDetailActivity::class.java)
            intent.putExtra("brand", bean?.brand ?: "")
            startActivity(intent)
        }
        // The feed is first requested only after the header data arrives, so the presenter has
        // been initialised with any backfilled fields.
        mPresenter.getFirstPictureList(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restores light mode so the next screen does not inherit this screen's dark status bar.
        StatusBarUtil.setLightMode(this)
    }

    private fun initBrand(brand: String, season: String, gender: String, selectBrandId: String) {
        mBrand = brand
        mSeason = season
        mGender = gender
        mSelectBrandId = selectBrandId
    }

    override fun collapsed() {
        // Called through INestScrollLayoutScrollStateChanged to fold the app bar header away.
        mBinding.mAbl.setExpanded(false)
    }

    // 品牌页禁用试用限制
    override fun enablePageTrialLimit(): Boolean {
        return false
    }
}
