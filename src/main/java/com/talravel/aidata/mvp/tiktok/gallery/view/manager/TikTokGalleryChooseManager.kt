/*
 * Runs a full-screen filter panel for a gallery list of TikTok works. It snapshots and blurs the
 * current window as a backdrop, builds sixteen collapsible FilterItemView sections, and keeps
 * every choice in one string map, mParamsMap, which goes to the caller's callback when the right
 * button of the LeftRightButton is pressed. Each section pairs a preset list adapter with a setter
 * that turns the stored map values back into the section's summary text and highlighted row. Count
 * ranges also have min and max EditTexts, and their TextChangedListener watchers write straight
 * into the map. Construction runs initPresenter, initRootView, onViewCreate, addStatusListener and
 * showView in that order. show() later replaces the map, takes the watchers off while it fills the
 * fields, and puts them back before sliding the panel in.
 */
package com.talravel.aidata.mvp.tiktok.gallery.view.manager

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsGroupFirstAdapter
import com.talravel.aidata.adapter.GoodsGroupSecondAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.utils.avoid_result.AvoidResultManager
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.model.TeamGroupBean
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.mvp.tiktok.monitor.presenter.TiktokBaseManagerPresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.FilterItemView
import com.talravel.aidata.widget.LeftRightButton
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.utils.NumberUtils
import android.content.Intent
import android.text.TextUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.utils.DateUtils
import android.annotation.SuppressLint
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import android.widget.ScrollView
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.text.Editable
import android.text.TextWatcher
import com.talravel.aidata.mvp.aidata.lib.model.MCNBean
import com.talravel.aidata.mvp.tiktok.monitor.model.TiktokFromAreaBean


/**
 * Acts as both the presenter's view, receiving category data and loading state, and the outer
 * screen's panel, receiving show, hide, dismiss and setFunction calls. The activity must be a
 * FragmentActivity, because init casts it for AvoidResultManager. The view must hold every section
 * id looked up below, since the lookups are used without null checks.
 */
class TikTokGalleryChooseManager(activity: Activity, view: View, paramsMap: HashMap<String, String>? = null, function: (HashMap<String, String>) -> Unit) : TiktokBaseManagerContract.View, GoodsMainManagerImpl {

    /**
     * Shown by showLoading and hidden by hideLoading; it stays null when the layout has no
     * viewLoading view, and the safe calls then do nothing.
     */
    var mViewLoading: View? = null

    /**
     * Created and attached in initPresenter before any section is built, because initCategory
     * already asks it for category data during construction; detached again in dismiss.
     */
    private lateinit var mPresenter: TiktokBaseManagerPresenter

    /**
     * Keys 1 to 16, filled in initRootView. Each key must equal the number that the same section
     * passes to collapseOtherItem in addStatusListener. Otherwise, expanding that section would
     * collapse the section itself or leave another one open.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null

    /**
     * Assigned in onViewCreate to the panel root. Every lookup, animation and visibility change
     * goes through it, so no code that touches it may run before onViewCreate.
     */
    private lateinit var mContentView: View

    var mActivity: Activity

    /**
     * Holds the whole filter state as string values, and an empty string turns that filter off.
     * The constructor and show() both build a fresh map and copy entries into it, so writes here
     * never change the map the caller passed in.
     */
    private var mParamsMap: HashMap<String, String>

    /**
     * Called with mParamsMap only from the right button, right after hide() starts; setFunction
     * can replace it.
     */
    private var mFunction: (HashMap<String, String>) -> Unit

    /**
     * Blurred snapshot of the activity window used as the panel backdrop; dismiss clears it from
     * the ImageView and recycles it.
     */
    var mBlur: Bitmap? = null

    /**
     * 达人粉丝数
     */
    private var mFansCountAdapter: GoodsSaleCountAdapter? = null
    /**
     * Preset fan ranges from initFansCountData. The fans click handler indexes this list by
     * adapter position, so it must be the same list the adapter was given.
     */
    private var mFansCount: List<SaleBean>? = null
    /**
     * The numbers 1 to 12 passed to TextChangedListener choose its branch in afterTextChanged.
     * Each watcher is kept in a field so that show() can remove and re-add the very same object.
     */
    private var mFansCountMinTextListener = TextChangedListener(1)
    private var mFansCountMaxTextListener = TextChangedListener(2)

    /**
     * 达人分组
     */
    private lateinit var mGoodsFirstGroupAdapter: GoodsGroupFirstAdapter
    private lateinit var mGoodsSecondGroupAdapter: GoodsGroupSecondAdapter
    /**
     * Points at HomePresenter.mTiktokHostMyList once the host group picker is built, and is set
     * again in show() when host monitoring is on.
     */
    private var mMyGroupData: ArrayList<TeamGroupBean> = arrayListOf()
    /**
     * Points at HomePresenter.mTiktokHostTeamList, with the same refresh points as mMyGroupData;
     * an empty list makes the team side show the empty view.
     */
    private var mTeamGroupData: ArrayList<TeamGroupBean> = arrayListOf()

    /**
     * 是否系列品
     */
    private var mIsBrandGoodsAdapter: BaseTypeAdapter? = null

    /**
     * 商品类目
     */
    private lateinit var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter
    private lateinit var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter

    /**
     * 点赞数
     */
    private var mLikeCountAdapter: GoodsSaleCountAdapter? = null
    /**
     * Built by initLikeCountData, the same preset table that the comment and forward sections also
     * use, each with its own instance.
     */
    private var mLikeCountData: List<SaleBean>? = null
    private var mLikeCountMinTextListener = TextChangedListener(3)
    private var mLikeCountMaxTextListener = TextChangedListener(4)

    /**
     * 评论数
     */
    private var mCommentCountAdapter: GoodsSaleCountAdapter? = null
    private var mCommentCountData: List<SaleBean>? = null
    private var mCommentCountMinTextListener = TextChangedListener(5)
    private var mCommentCountMaxTextListener = TextChangedListener(6)

    //转发数
    private var mForwardCountAdapter: GoodsSaleCountAdapter? = null
    private var mForwardCountData: List<SaleBean>? = null
    private var mForwardCountMinTextListener = TextChangedListener(7)
    private var mForwardCountMaxTextListener = TextChangedListener(8)

    /**
     * 是否推荐款
     */
    private var mIsRecommendAdapter: BaseTypeAdapter? = null

    /**
     * 是否视频款
     */
    private var mIsVideoGoodsAdapter: BaseTypeAdapter? = null

    /**
     * 发布时间
     */
    private var mDateAdapter: BaseTypeAdapter? = null

    /**
     * 商品类型
     */
    private var mGalleryTypeAdapter: BaseTypeAdapter? = null

    /**
     * 是否监控主播
     */
    private var mIsMonitorHostAdapter: BaseTypeAdapter? = null

    /**
     * 点赞粉丝比
     */
    private var mLikeFansRatioAdapter: BaseTypeAdapter? = null
    private var mLikeFansRatioMinTextListener = TextChangedListener(9)
    private var mLikeFansRatioMaxTextListener = TextChangedListener(10)
    /**
     * Built on first use. initLikeFansRatio takes its titles as the adapter rows, and the click
     * handler indexes it by row position, so rows and entries stay in the same order.
     */
    private val mLikeFansRatioList: List<PriceBean> by lazy { initLikeFansData() }

    /**
     * 预热新品
     */
    private var mWarmUpGalleryAdapter: BaseTypeAdapter? = null

    /**
     * 今日点赞数
     */
    private var mTodayLikeAdapter: GoodsSaleCountAdapter? = null
    private var mTodayLikeCountData: List<SaleBean>? = null
    private var mTodayLikeMinTextListener = TextChangedListener(11)
    private var mTodayLikeMaxTextListener = TextChangedListener(12)

    /**
     * 智选滤镜
     */
    private var mSmartFilterAdapter: BaseTypeAdapter? = null

    /**
     * Used only by the publish-time section, to start DatePickerActivity for a result under
     * request code 106.
     */
    private val mAvoidResultManager: AvoidResultManager


    init {
        mActivity = activity
        // The caller's entries are copied one by one into a new map, so later writes by this panel
        // stay out of the caller's map.
        mParamsMap = HashMap()
        mFunction = function
        paramsMap?.let { map ->
            for ((key, value) in map) {
                mParamsMap[key] = value
            }
        }

        // Throws ClassCastException if the activity is not a FragmentActivity.
        mAvoidResultManager = AvoidResultManager(activity as FragmentActivity)

        // Order matters. The presenter must exist before onViewCreate runs initCategory, which
        // calls getCategoryData. mContentView is only assigned inside onViewCreate, so
        // addStatusListener and showView must come after it. initRootView works on the passed view
        // alone, so it can run first.
        initPresenter()
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        showView()

        /**
         * 查看是否显示今日点赞数
         */
        val enableTodayLike = paramsMap?.get("enableTodayLike")
        // The today-like section is visible only when the caller's map has enableTodayLike equal
        // to "1"; a null map or any other value hides it. show() repeats the same check with its
        // new map.
        mContentView.findViewById<FilterItemView>(R.id.mFiTodayLike).apply {
            visibility = if(enableTodayLike == "1"){
                View.VISIBLE
            }else{
                View.GONE
            }
        }
    }

    /**
     * Draws the whole decor view into an ARGB_8888 bitmap of the same size, blurs it with radius
     * 20f, and sets it as the panel backdrop. It then wires the close icon, the section map and
     * the two bottom buttons. Bitmap.createBitmap rejects a zero width or height, so the window
     * must already be laid out.
     */
    private fun initRootView(view: View) {
        val rootView = mActivity.window.decorView
        val bitmap = Bitmap.createBitmap(rootView.width, rootView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        rootView.draw(canvas)
        mBlur = BlurBitmap.blur(mActivity as Context?, bitmap, 20f)

        val imageView = view.findViewById<ImageView>(R.id.ivBlur)
        imageView.setImageBitmap(mBlur)

        // The status-bar spacer is given the real status bar height so the content starts below
        // it; when the spacer or its layout params are missing nothing changes.
        val height = StatusBarUtil.getStatusBarHeight(mActivity as Context)
        val mViewStatusBar = view.findViewById<View>(R.id.viewStatusBar)
        val layoutParams: ViewGroup.LayoutParams? = mViewStatusBar?.layoutParams
        layoutParams?.height = height

        // Closing only animates the panel away. mFunction is not called, so the edits stay in
        // mParamsMap and are not sent.
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            if (AppUtils.isFastClick()) return@setOnClickListener
            hide()
        }

        // Keys here are the numbers addStatusListener passes to collapseOtherItem; hide() also
        // walks this map to collapse every open section once the panel has slid away.
        mFiItems = HashMap()
        mFiItems!![1] = view.findViewById(R.id.mFiFansCount)
        mFiItems!![2] = view.findViewById(R.id.mFiIsBrandGoods)
        mFiItems!![3] = view.findViewById(R.id.mFiIsZhiyiRecommend)
        mFiItems!![4] = view.findViewById(R.id.mFiIsMonitorHost)
        mFiItems!![5] = view.findViewById(R.id.mFiPublishTime)
        mFiItems!![6] = view.findViewById(R.id.mFiIsVideoGoods)
        mFiItems!![7] = view.findViewById(R.id.mFiCategory)
        mFiItems!![8] = view.findViewById(R.id.mFiLikeCount)
        mFiItems!![9] = view.findViewById(R.id.mFiCommentCount)
        mFiItems!![10] = view.findViewById(R.id.mFiForwardCount)
        mFiItems!![11] = view.findViewById(R.id.mFiGalleryCategory)
        mFiItems!![12] = view.findViewById(R.id.mFiLikeFansRatio)
        mFiItems!![13] = view.findViewById(R.id.mFiWarmUpGallery)
        mFiItems!![14] = view.findViewById(R.id.mFiFilter)
        mFiItems!![15] = view.findViewById(R.id.mFiHostGroup)
        mFiItems!![16] = view.findViewById(R.id.mFiTodayLike)

        val lrButton = view.findViewById<LeftRightButton>(R.id.lrButton)
        lrButton.setOnButtonClickListener(object : LeftRightButton.OnButtonClick {
            // Starts the hide animation and then hands the live mParamsMap to the callback, so the
            // callback receives this panel's own map object, not a copy.
            override fun onRightClick() {
                if (AppUtils.isFastClick()) return
                hide()
                mFunction.invoke(mParamsMap)
            }

            // Returns every section to no filter. Each reset writes empty strings to its keys,
            // clears its fields and highlight, and redraws its summary. The panel stays open, and
            // nothing is sent until the right button is pressed.
            override fun onLeftClick() {
                resetFansCount()
                resetIsBrandGoods()
                resetIsRecommend()
                resetIsMonitorHost()
                resetDate()
                resetIsVideo()
                resetLikeCount()
                resetCommentCount()
                resetForwardCount()
                resetGalleryType()
                resetLikeFansRatio()
                resetWarmUpGallery()
                resetSmartFilter()
                resetCategory()
                resetIsMonitorHost()
                resetTodayLikeCount()
            }
        })
    }

    /**
     * Each single-choice reset follows the same three steps: empty the map key, deselect the
     * adapter with an empty title, then clear the section summary.
     */
    private fun resetSmartFilter() {
        mParamsMap["wiseFilterFlag"] = ""
        mSmartFilterAdapter?.select("")
        setSmartFilterText("")
    }

    private fun resetWarmUpGallery() {
        mParamsMap["isPreheated"] = ""
        mWarmUpGalleryAdapter?.select("")
        setWarmUpGalleryText("")
    }

    /**
     * The fields are cleared while their watchers are attached, so each setText also runs
     * saveLikeFansRatioCount with the field contents at that moment. The explicit writes below
     * then leave both keys empty no matter what those passes stored.
     */
    private fun resetLikeFansRatio() {
        mContentView.findViewById<EditText>(R.id.etMinLikeFansNum).setText("")
        mContentView.findViewById<EditText>(R.id.etMaxLikeFansNum).setText("")
        mParamsMap["minLikeFansRatio"] = ""
        mParamsMap["maxLikeFansRatio"] = ""
        mLikeFansRatioAdapter?.select("")
        setLikeFansRatioText()
    }

    private fun resetGalleryType() {
        mParamsMap["productType"] = ""
        mGalleryTypeAdapter?.select("")
        setGalleryTypeText("")
    }

    /**
     * Same sequence as the other count resets: clearing the fields fires the watchers, the map
     * writes settle both keys to empty, and the adapter is given two empty bounds before the
     * summary is redrawn.
     */
    private fun resetForwardCount() {
        mContentView.findViewById<EditText>(R.id.etMinForwardCount).setText("")
        mContentView.findViewById<EditText>(R.id.etMaxForwardCount).setText("")
        mParamsMap["minForwardNum"] = ""
        mParamsMap["maxForwardNum"] = ""
        mForwardCountAdapter?.select("", "")
        setForwardCount()
    }

    private fun resetLikeCount() {
        mContentView.findViewById<EditText>(R.id.etMinLikeCount).setText("")
        mContentView.findViewById<EditText>(R.id.etMaxLikeCount).setText("")
        mParamsMap["minLikeNum"] = ""
        mParamsMap["maxLikeNum"] = ""
        mLikeCountAdapter?.select("", "")
        setLikeCount()
    }

    /**
     * Clears the today-like bounds the same way as the other count ranges; it runs even when the
     * today-like section is hidden.
     */
    private fun resetTodayLikeCount(){
        mContentView.findViewById<EditText>(R.id.etMinLikeTodayCount).setText("")
        mContentView.findViewById<EditText>(R.id.etMaxLikeTodayCount).setText("")
        mParamsMap["minLikeNumToday"] = ""
        mParamsMap["maxLikeNumToday"] = ""
        mTodayLikeAdapter?.select("","")
        setTodayLikeCount()
    }

    private fun resetCommentCount() {
        mContentView.findViewById<EditText>(R.id.etMinCommentCount).setText("")
        mContentView.findViewById<EditText>(R.id.etMaxCommentCount).setText("")
        mParamsMap["minCommentNum"] = ""
        mParamsMap["maxCommentNum"] = ""
        mCommentCountAdapter?.select("", "")
        setCommentCount()
    }

    /**
     * Clears the fans fields, which runs saveFansCount with partly cleared fields. The map is then
     * set to two empty bounds, and setFansCountText redraws the summary and re-selects the adapter
     * from the map.
     */
    private fun resetFansCount() {
        mContentView.findViewById<EditText>(R.id.etMinFansNum).setText("")
        mContentView.findViewById<EditText>(R.id.etMaxFansNum).setText("")
        mParamsMap["minFansNum"] = ""
        mParamsMap["maxFansNum"] = ""
        mFansCountAdapter?.select("", "")
        setFansCountText()
    }

    /**
     * Stores the panel root and then builds each section. Each init inflates its own layout into
     * its section's flContent frame. initMonitorHostList runs before showShopGroupView, so the
     * host group section is already hidden when showShopGroupView ends with resetHostGroup.
     */
    private fun onViewCreate(rootView: View) {
        mContentView = rootView

        mViewLoading = rootView.findViewById(R.id.viewLoading)

        // Some inits also write to the map. initMonitorHostList sets streamerGroupIds to empty,
        // and initPublishDate ends with resetDate, which clears minPublishTime and maxPublishTime
        // even when the constructor's map had them. show() later restores values from the map it
        // receives.
        initFansCount()
        initIsBrandGoods()
        initIsRecommend()
        initMonitorHostList()
        initPublishDate()
        initIsVideoGoods()
        initCategory()
        initLikeCount()
        initCommentCount()
        initForwardCount()
        initGalleryType()
        initWarmUpGallery()
        initSmartFilter()
        initLikeFansRatio()
        showShopGroupView()
        initTodayLikeCount()

    }

    /**
     * The presenter is attached to this object, so its results come back through
     * onCategoryDataSuc, showLoading, hideLoading and the other contract methods below.
     */
    private fun initPresenter() {
        mPresenter = TiktokBaseManagerPresenter().also {
            it.attachView(this)
        }
    }

    /**
     * Builds the two-column category picker: the left list holds root categories and the right
     * list the children of the selected root. Choosing a root stores rootCategoryId and clears
     * categoryId, while choosing a child stores categoryId. The root list itself is filled later
     * by onCategoryDataSuc after the getCategoryData request at the end.
     */
    private fun initCategory() {
        val contentView = mActivity.layoutInflater.inflate(
            R.layout.layout_goods_category,
            mContentView.findViewById<FilterItemView>(R.id.mFiCategory).mView
                .findViewById<FrameLayout>(R.id.flContent)
        )
        contentView.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager =
            LinearLayoutManager(mActivity)
        contentView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager =
            LinearLayoutManager(mActivity)

        mGoodsCategorySecondAdapter = BaseCategorySecondAdapter(R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = BaseCategoryFirstAdapter(R.layout.item_goods_first)

        contentView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter =
            mGoodsCategoryFirstAdapter
        contentView.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter =
            mGoodsCategorySecondAdapter

        // BaseQuickAdapter shows this view in the child list whenever it has no rows, for example
        // after resetCategory empties it.
        val emptyView = mActivity.layoutInflater.inflate(R.layout.empty_category_list, null)
        mGoodsCategorySecondAdapter?.setEmptyView(emptyView)

        // Tapping the root that is already stored does nothing. The leading "不限" row that
        // onCategoryDataSuc adds has an empty id, so tapping it while no root is stored also
        // returns here.
        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter, _, position ->
            val categoryBean = adapter.data[position] as? CategoryBean
                ?: return@setOnItemClickListener
            val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""

            val parentId = categoryBean.first?.id
                ?: return@setOnItemClickListener
            if (parentId.contentEquals(rootCategoryId)) return@setOnItemClickListener

            // The child id is cleared before the new children load, so a child of the previous
            // root is never sent along with the new root.
            mParamsMap["rootCategoryId"] = categoryBean.first?.id ?: ""
            mParamsMap["categoryId"] = ""
            mGoodsCategorySecondAdapter?.selectId("")
            mGoodsCategorySecondAdapter?.setNewData(categoryBean.second)
            mGoodsCategoryFirstAdapter?.selectId(parentId)

            // Asks the presenter for style data of the new root; the matching onStyleDataSuc below
            // has an empty body.
            categoryBean.first?.id?.let {
                mPresenter?.getStyleData(it)
            }

            (categoryBean.first?.name ?: "").let {
                setCategoryText(it)
            }

            // Scrolls the child list back to its top so the new root's children start from their
            // first row.
            contentView.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
        }

        // Finds the selected root by comparing each first-level id with the first adapter's id.
        // first() throws NoSuchElementException when no root matches, so a child tap needs a
        // selected root. Example: with short name "A" and child "B" at position 2, categoryId
        // becomes B's id and the summary reads "A B"; position 0 shows only "A".
        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val goodsCategory = adapter.data[position] as? CategoryBean.Second
                ?: return@setOnItemClickListener
            val firstCategory = mGoodsCategoryFirstAdapter!!.data.first { categoryBean ->
                categoryBean.first?.id == mGoodsCategoryFirstAdapter!!.id
            }.first as CategoryBean.First

            val categoryId = mParamsMap["categoryId"] ?: ""
            // A child without an id cannot be stored, so the tap is ignored; re-tapping the stored
            // child also returns just below.
            val secondCategoryId = goodsCategory.id ?: return@setOnItemClickListener

            if (secondCategoryId.contentEquals(categoryId)) return@setOnItemClickListener

            // The first entry stands for the whole first-level category, so no second id is kept
            var selectId = ""
            val text = if (position == 0) {
                firstCategory.rootCategoryShortName ?: firstCategory.name ?: ""
            } else {
                selectId = secondCategoryId
                "${firstCategory.rootCategoryShortName ?: firstCategory.name} ${goodsCategory.name}"
            }
            mParamsMap["categoryId"] = selectId
            mGoodsCategorySecondAdapter?.selectId(selectId)
            setCategoryText(text)
        }

        mPresenter?.getCategoryData()
    }

    /**
     * Clears both ids and the root highlight, and empties the child list through newData(null) so
     * its empty view shows.
     */
    private fun resetCategory() {
        mParamsMap["rootCategoryId"] = ""
        mParamsMap["categoryId"] = ""
        mGoodsCategoryFirstAdapter?.selectId("")
        mGoodsCategorySecondAdapter?.newData(null)
        setCategoryText("")
    }

    private fun setCategoryText(selectedText: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiCategory).setValue(selectedText)
    }

    /**
     * Section for the like-to-fans ratio: preset percentage bands in a three-column grid plus free
     * min and max fields. A preset tap writes the preset's bounds and clears the fields, while
     * typing goes through watcher types 9 and 10.
     */
    private fun initLikeFansRatio() {
        val contentView = mActivity.layoutInflater.inflate(
            R.layout.layout_like_fans_ratio,
            mContentView.findViewById<FilterItemView>(R.id.mFiLikeFansRatio).mView
                .findViewById<FrameLayout>(R.id.flContent)
        )

        contentView.findViewById<EditText>(R.id.etMinLikeFansNum).hint = "最低"
        contentView.findViewById<EditText>(R.id.etMaxLikeFansNum).hint = "最高"
        contentView.findViewById<EditText>(R.id.etMinLikeFansNum)
            .addTextChangedListener(mLikeFansRatioMinTextListener)
        contentView.findViewById<EditText>(R.id.etMaxLikeFansNum)
            .addTextChangedListener(mLikeFansRatioMaxTextListener)
        contentView.findViewById<RecyclerView>(R.id.rvFansNum).layoutManager =
            GridLayoutManager(mActivity, 3)

        // Titles are taken from mLikeFansRatioList in order, so a row position in the click
        // handler is also the index of its PriceBean.
        val list = mutableListOf<String>().apply {
            mLikeFansRatioList.forEach {
                add(it.title)
            }
        }

        mLikeFansRatioAdapter =
            BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)

        contentView.findViewById<RecyclerView>(R.id.rvFansNum).adapter = mLikeFansRatioAdapter
        mLikeFansRatioAdapter?.select("")
        // Re-tapping the band already stored is ignored. Clearing the two fields runs the
        // watchers, which briefly write bounds from the half-cleared fields; the two map writes
        // that follow put the preset's bounds back.
        mLikeFansRatioAdapter?.setOnItemClickListener { _, _, position ->
            val priceRatio = mLikeFansRatioList[position]
            if (priceRatio.minPrice == mParamsMap["minLikeFansRatio"] && priceRatio.maxPrice == mParamsMap["maxLikeFansRatio"])
                return@setOnItemClickListener

            contentView.findViewById<EditText>(R.id.etMinLikeFansNum).setText("")
            contentView.findViewById<EditText>(R.id.etMaxLikeFansNum).setText("")
            mParamsMap["minLikeFansRatio"] = priceRatio.minPrice ?: ""
            mParamsMap["maxLikeFansRatio"] = priceRatio.maxPrice ?: ""
            mLikeFansRatioAdapter?.select(list[position])
            setLikeFansRatioText()
        }

    }

    /**
     * Builds the summary from the stored bounds. A lower bound alone gives "N%以上", an upper bound
     * alone gives "N%以下", equal bounds give "N%", and otherwise the result is "min-max%". Bounds
     * go through toIntOrNull, so a value that is not an integer reaches the number helper as null.
     * The text is also passed to select, so typed bounds 5 and 10 can highlight the "5-10%" row
     * when the helper prints them plainly.
     */
    private fun setLikeFansRatioText() {
        val priceMin = mParamsMap["minLikeFansRatio"]
        val priceMax = mParamsMap["maxLikeFansRatio"]

        val sb = StringBuilder()

        if (priceMin.isNullOrBlank() || priceMax.isNullOrBlank()) {
            if (!priceMin.isNullOrBlank()) {
                sb.append(NumberUtils.getNumberWithoutPoint(priceMin.toIntOrNull()))
                sb.append("%")
                sb.append("以上")
            } else if (!priceMax.isNullOrBlank()) {
                sb.append(NumberUtils.getNumberWithoutPoint(priceMax.toIntOrNull()))
                sb.append("%")
                sb.append("以下")
            }
        } else {
            if (priceMin == priceMax) {
                sb.append(NumberUtils.getNumberWithoutPoint(priceMin.toIntOrNull()))
                sb.append("%")
            } else {
                sb.append(NumberUtils.getNumberWithoutPoint(priceMin.toIntOrNull()))
                sb.append("-")
                sb.append(NumberUtils.getNumberWithoutPoint(priceMax.toIntOrNull()))
                sb.append("%")
            }

        }


        mLikeFansRatioAdapter?.select(sb.toString())
        mContentView.findViewById<FilterItemView>(R.id.mFiLikeFansRatio).setValue(sb.toString())
    }

    /**
     * 点赞粉丝比
     */
    private fun initLikeFansData(): ArrayList<PriceBean> {
        // Seven entries. The first has two empty bounds and the title "不限", and the rest are
        // adjacent percentage bands ending in an open top band. Titles follow the forms
        // setLikeFansRatioText builds, which is how typed bounds that equal a band select that
        // band.
        val data: ArrayList<PriceBean> = ArrayList()
        data.add(PriceBean("", "", "不限"))
        data.add(PriceBean("5", "", "5%以下"))
        data.add(PriceBean("10", "5", "5-10%"))
        data.add(PriceBean("20", "10", "10-20%"))
        data.add(PriceBean("50", "20", "20-50%"))
        data.add(PriceBean("100", "50", "50-100%"))
        data.add(PriceBean("", "100", "100%以上"))
        return data
    }

    /**
     * 智能标签
     */
    private fun initSmartFilter() {
        // Two-row list. "不限" clears wiseFilterFlag and the second row sets it to "1". The flag
        // comes from the row's index in data, so reordering the rows changes what is sent.
        val inflate: View = mActivity.layoutInflater.inflate(R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiFilter).mView.findViewById<FrameLayout>(R.id.flContent))
        inflate.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        val data: ArrayList<String> = ArrayList()
        data.add("不限")
        data.add("只看识别作品")

        mSmartFilterAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, data)

        inflate.findViewById<RecyclerView>(R.id.rvPresell).adapter = mSmartFilterAdapter
        mSmartFilterAdapter?.setOnItemClickListener { adapter, _, position ->
            val value: String = adapter.data[position] as String
            // The adapter's mTitle is the row currently highlighted, so re-tapping it does
            // nothing; the other single-choice sections use the same check.
            if (value == mSmartFilterAdapter?.mTitle) {
                return@setOnItemClickListener
            } else {
                val tempValue: String = if (value == "不限") "" else value
                mParamsMap["wiseFilterFlag"] = if (data.indexOf(value) == 1) "1" else ""
                mSmartFilterAdapter?.select(value)
                setSmartFilterText(tempValue)
            }
        }
        // The summary starts empty; the flag itself is only set from the map later, by show().
        setSmartFilterText("")
    }

    private fun setSmartFilterText(value: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiFilter).setValue(value)
    }

    /**
     * 预热
     */
    private fun initWarmUpGallery() {
        // Three rows mapped by index to isPreheated: row 1 sends "1", row 2 sends "0", and "不限"
        // clears it. The summary shows the row text, except for "不限", which shows as empty.
        val inflate: View = mActivity.layoutInflater.inflate(R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiWarmUpGallery).mView.findViewById<FrameLayout>(R.id.flContent))
        inflate.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        val data: ArrayList<String> = ArrayList()
        data.add("不限")
        data.add("只看预热作品")
        data.add("不看预热作品")

        mWarmUpGalleryAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, data)

        inflate.findViewById<RecyclerView>(R.id.rvPresell).adapter = mWarmUpGalleryAdapter
        mWarmUpGalleryAdapter?.setOnItemClickListener { adapter, _, position ->
            val value: String = adapter.data[position] as String
            if (value == mWarmUpGalleryAdapter?.mTitle) {
                return@setOnItemClickListener
            } else {
                val tempValue: String = if (value == "不限") "" else value
                // show() maps "1" and "0" back to these same two row texts, so the rows and those
                // strings must change together.
                mParamsMap["isPreheated"] = when (data.indexOf(value)) {
                    1 -> "1"
                    2 -> "0"
                    else -> ""
                }
                mWarmUpGalleryAdapter?.select(value)
                setWarmUpGalleryText(tempValue)
            }
        }
        setWarmUpGalleryText("")
    }

    private fun setWarmUpGalleryText(value: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiWarmUpGallery).setValue(value)
    }

    /**
     * 图文类型
     */
    private fun initGalleryType() {
        // Three rows mapped by index to productType: "视频" sends "-68", "图文" sends "68", and "不限"
        // clears it. show() turns these two codes back into the same titles, so both places must
        // change together.
        val inflate: View = mActivity.layoutInflater.inflate(R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiGalleryCategory).mView.findViewById<FrameLayout>(R.id.flContent))
        inflate.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        val data: ArrayList<String> = ArrayList()
        data.add("不限")
        data.add("视频")
        data.add("图文")

        mGalleryTypeAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, data)

        inflate.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGalleryTypeAdapter
        mGalleryTypeAdapter?.setOnItemClickListener { adapter, _, position ->
            val value: String = adapter.data[position] as String
            if (value == mGalleryTypeAdapter?.mTitle) {
                return@setOnItemClickListener
            } else {
                val tempValue: String = if (value == "不限") "" else value
                mParamsMap["productType"] = when (data.indexOf(value)) {
                    1 -> "-68"
                    2 -> "68"
                    else -> ""
                }
                mGalleryTypeAdapter?.select(value)
                setGalleryTypeText(tempValue)
            }
        }
        setGalleryTypeText("")
    }

    private fun setGalleryTypeText(value: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiGalleryCategory).setValue(value)
    }

    /**
     * 转发量筛选
     */
    private fun initForwardCount() {
        // Forward counts use their own copy of the like-count presets. The grid starts highlighted
        // from whatever bounds the map holds. A preset tap clears the fields and stores the
        // preset's bounds, and typing goes through watcher types 7 and 8.
        mForwardCountData = initLikeCountData()
        val inflate: View = mActivity.layoutInflater.inflate(R.layout.layout_forward_count,
                mContentView.findViewById<FilterItemView>(R.id.mFiForwardCount).mView.findViewById<FrameLayout>(R.id.flContent))
        inflate.findViewById<EditText>(R.id.etMinForwardCount).addTextChangedListener(mForwardCountMinTextListener)
        inflate.findViewById<EditText>(R.id.etMaxForwardCount).addTextChangedListener(mForwardCountMaxTextListener)
        inflate.findViewById<RecyclerView>(R.id.rvForwardCount).layoutManager = GridLayoutManager(mActivity, 3)
        mForwardCountAdapter = GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mForwardCountData)
        inflate.findViewById<RecyclerView>(R.id.rvForwardCount).adapter = mForwardCountAdapter

        val minForwardCount: String? = mParamsMap["minForwardNum"]
        val maxForwardCount: String? = mParamsMap["maxForwardNum"]
        mForwardCountAdapter?.select(minForwardCount, maxForwardCount)

        mForwardCountAdapter?.setOnItemClickListener { adapter, _, position ->
            val saleBean = adapter.data[position] as SaleBean
            // Ignored when the tapped preset's bounds equal the stored ones. Clearing the fields
            // below fires the watchers first; the map writes that follow restore the preset's
            // bounds.
            if (saleBean.minSale == mParamsMap["minForwardNum"] && saleBean.maxSale == mParamsMap["maxForwardNum"]) {
                return@setOnItemClickListener
            }
            inflate.findViewById<EditText>(R.id.etMinForwardCount).setText("")
            inflate.findViewById<EditText>(R.id.etMaxForwardCount).setText("")
            mParamsMap["minForwardNum"] = saleBean.minSale ?: ""
            mParamsMap["maxForwardNum"] = saleBean.maxSale ?: ""
            mForwardCountAdapter?.select(saleBean.minSale, saleBean.maxSale)
            setForwardCount()
        }
    }

    /**
     * With both bounds set, the summary is one number when they are equal and "min-max" otherwise.
     * A single bound adds "以上" or "以下", and no bound gives empty text. Example: stored "1000" and
     * "" show the helper's form of 1000 followed by "以上".
     */
    private fun setForwardCount() {
        val minForwardCount: String? = mParamsMap["minForwardNum"]
        val maxForwardCount: String? = mParamsMap["maxForwardNum"]
        mContentView.findViewById<FilterItemView>(R.id.mFiForwardCount).setValue(
                when {
                    !minForwardCount.isNullOrBlank() && !maxForwardCount.isNullOrBlank() -> {
                        if (minForwardCount == maxForwardCount) {
                            "${NumberUtils.getNumberWithoutPoint(minForwardCount)}"
                        } else {
                            "${NumberUtils.getNumberWithoutPoint(minForwardCount)}" +
                                    "-${NumberUtils.getNumberWithoutPoint(maxForwardCount)}"
                        }
                    }
                    !minForwardCount.isNullOrBlank() -> {
                        "${NumberUtils.getNumberWithoutPoint(minForwardCount)}以上"
                    }
                    !maxForwardCount.isNullOrBlank() -> {
                        "${NumberUtils.getNumberWithoutPoint(maxForwardCount)}以下"
                    }
                    else -> {
                        ""
                    }
                }
        )
    }

    private fun initCommentCount() {
        // Comment counts follow the forward-count pattern, on their own instance of the like-count
        // presets, with watcher types 5 and 6.
        mCommentCountData = this.initLikeCountData()

        val layoutInflater = mActivity.layoutInflater
        val view =
            layoutInflater.inflate(
                R.layout.layout_comment_count,
                mContentView.findViewById<FilterItemView>(R.id.mFiCommentCount).mView
                    .findViewById<FrameLayout>(R.id.flContent)
            )

        //评论
        view.findViewById<EditText>(R.id.etMinCommentCount).addTextChangedListener(mCommentCountMinTextListener)
        view.findViewById<EditText>(R.id.etMaxCommentCount).addTextChangedListener(mCommentCountMaxTextListener)
        view.findViewById<RecyclerView>(R.id.rvCommentCount).layoutManager = GridLayoutManager(mActivity, 3)
        mCommentCountAdapter =
            GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mCommentCountData)
        view.findViewById<RecyclerView>(R.id.rvCommentCount).adapter = mCommentCountAdapter

        val minNumber = mParamsMap["minCommentNum"]
        val maxNumber = mParamsMap["maxCommentNum"]
        mCommentCountAdapter?.select(minNumber, maxNumber)


        // Same preset rules as the forward handler: an unchanged preset is ignored, and the fields
        // are cleared before the bounds are written.
        mCommentCountAdapter?.setOnItemClickListener { adapter, _, position ->
            val saleBean = adapter.data[position] as SaleBean
            val minCount = mParamsMap["minCommentNum"]
            val maxCount = mParamsMap["maxCommentNum"]
            if (saleBean.minSale == minCount && saleBean.maxSale == maxCount)
                return@setOnItemClickListener
            view.findViewById<EditText>(R.id.etMinCommentCount).setText("")
            view.findViewById<EditText>(R.id.etMaxCommentCount).setText("")
            mParamsMap["minCommentNum"] = saleBean.minSale ?: ""
            mParamsMap["maxCommentNum"] = saleBean.maxSale ?: ""
            mCommentCountAdapter?.select(saleBean.minSale, saleBean.maxSale)
            this.setCommentCount()
        }
    }

    /**
     * Same summary rules as setForwardCount, written as nested checks. Example: "2000" and "5000"
     * give "2000-5000" in the helper's format, and "2000" alone gives "2000以上".
     */
    private fun setCommentCount() {
        val minNumber = mParamsMap["minCommentNum"]
        val maxNumber = mParamsMap["maxCommentNum"]

        val value = StringBuilder()

        if (!minNumber.isNullOrBlank()) {
            if (!maxNumber.isNullOrBlank()) {

                if (minNumber == maxNumber) {
                    value.append(NumberUtils.getNumberWithoutPoint(minNumber))
                } else {
                    value.append(NumberUtils.getNumberWithoutPoint(minNumber))
                    value.append("-")
                    value.append(NumberUtils.getNumberWithoutPoint(maxNumber))
                }


            } else {
                value.append(NumberUtils.getNumberWithoutPoint(minNumber))
                value.append("以上")
            }
        } else {
            if (!maxNumber.isNullOrBlank()) {
                value.append(NumberUtils.getNumberWithoutPoint(maxNumber))
                value.append("以下")
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiCommentCount).value = value.toString()
    }

    private fun initLikeCount() {
        // Like counts use the nine-band preset table, with watcher types 3 and 4, and the grid
        // starts highlighted from the map.
        mLikeCountData = this.initLikeCountData()

        val layoutInflater = mActivity.layoutInflater
        val view =
            layoutInflater.inflate(
                R.layout.layout_like_count,
                mContentView.findViewById<FilterItemView>(R.id.mFiLikeCount).mView
                    .findViewById<FrameLayout>(R.id.flContent)
            )

        view.findViewById<EditText>(R.id.etMinLikeCount).addTextChangedListener(mLikeCountMinTextListener)
        view.findViewById<EditText>(R.id.etMaxLikeCount).addTextChangedListener(mLikeCountMaxTextListener)
        view.findViewById<RecyclerView>(R.id.rvLikeCount).layoutManager = GridLayoutManager(mActivity, 3)
        mLikeCountAdapter =
            GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mLikeCountData)
        view.findViewById<RecyclerView>(R.id.rvLikeCount).adapter = mLikeCountAdapter

        val minNumber = mParamsMap["minLikeNum"]
        val maxNumber = mParamsMap["maxLikeNum"]
        mLikeCountAdapter?.select(minNumber, maxNumber)


        mLikeCountAdapter?.setOnItemClickListener { adapter, _, position ->
            val saleBean = adapter.data[position] as SaleBean
            val minCount = mParamsMap["minLikeNum"]
            val maxCount = mParamsMap["maxLikeNum"]
            if (saleBean.minSale == minCount && saleBean.maxSale == maxCount)
                return@setOnItemClickListener
            view.findViewById<EditText>(R.id.etMinLikeCount).setText("")
            view.findViewById<EditText>(R.id.etMaxLikeCount).setText("")
            mParamsMap["minLikeNum"] = saleBean.minSale ?: ""
            mParamsMap["maxLikeNum"] = saleBean.maxSale ?: ""
            mLikeCountAdapter?.select(saleBean.minSale, saleBean.maxSale)
            this.setLikeCount()
        }
    }

    /**
     * Same range summary rules as the comment and forward sections, writing to the like-count
     * section through its value property.
     */
    private fun setLikeCount() {
        val minNumber = mParamsMap["minLikeNum"]
        val maxNumber = mParamsMap["maxLikeNum"]

        val value = StringBuilder()

        if (!minNumber.isNullOrBlank()) {
            if (!maxNumber.isNullOrBlank()) {

                if (minNumber == maxNumber) {
                    value.append(NumberUtils.getNumberWithoutPoint(minNumber))
                } else {
                    value.append(NumberUtils.getNumberWithoutPoint(minNumber))
                    value.append("-")
                    value.append(NumberUtils.getNumberWithoutPoint(maxNumber))
                }


            } else {
                value.append(NumberUtils.getNumberWithoutPoint(minNumber))
                value.append("以上")
            }
        } else {
            if (!maxNumber.isNullOrBlank()) {
                value.append(NumberUtils.getNumberWithoutPoint(maxNumber))
                value.append("以下")
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiLikeCount).value = value.toString()
    }

    private fun initLikeCountData(): MutableList<SaleBean> {
        // Nine presets: "不限" with two empty bounds, then adjacent bands from under 1000 up to an
        // open band above 50万. A new list is built on every call, so the like, comment and forward
        // sections each hold a separate instance.
        val mutableList = mutableListOf<SaleBean>()
        mutableList.add(SaleBean("", "", "不限"))
        mutableList.add(SaleBean("1000", "", "1000以下"))
        mutableList.add(SaleBean("2000", "1000", "1000-2000"))
        mutableList.add(SaleBean("5000", "2000", "2000-5000"))
        mutableList.add(SaleBean("10000", "5000", "5000-1万"))
        mutableList.add(SaleBean("50000", "10000", "1万-5万"))
        mutableList.add(SaleBean("100000", "50000", "5万-10万"))
        mutableList.add(SaleBean("500000", "100000", "10万-50万"))
        mutableList.add(SaleBean("", "500000", "50万以上"))
        return mutableList
    }

    private fun initTodayLikeCount() {
        // Today-like counts use their own smaller preset table and watcher types 11 and 12. The
        // grid id rvLikeCount is looked up inside this section's own frame, which inflate returns
        // here, so it does not reach the like-count grid.
        mTodayLikeCountData = this.initTodayLikeData()

        val layoutInflater = mActivity.layoutInflater
        val view =
            layoutInflater.inflate(
                R.layout.layout_today_like_count,
                mContentView.findViewById<FilterItemView>(R.id.mFiTodayLike).mView
                    .findViewById<FrameLayout>(R.id.flContent)
            )

        view.findViewById<EditText>(R.id.etMinLikeTodayCount).addTextChangedListener(mTodayLikeMinTextListener)
        view.findViewById<EditText>(R.id.etMaxLikeTodayCount).addTextChangedListener(mTodayLikeMaxTextListener)
        view.findViewById<RecyclerView>(R.id.rvLikeCount).layoutManager = GridLayoutManager(mActivity, 3)
        mTodayLikeAdapter =
            GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mTodayLikeCountData)
        view.findViewById<RecyclerView>(R.id.rvLikeCount).adapter = mTodayLikeAdapter

        val minNumber = mParamsMap["minLikeNumToday"]
        val maxNumber = mParamsMap["maxLikeNumToday"]
        mTodayLikeAdapter?.select(minNumber, maxNumber)


        mTodayLikeAdapter?.setOnItemClickListener { adapter, _, position ->
            val saleBean = adapter.data[position] as SaleBean
            val minCount = mParamsMap["minLikeNumToday"]
            val maxCount = mParamsMap["maxLikeNumToday"]
            if (saleBean.minSale == minCount && saleBean.maxSale == maxCount)
                return@setOnItemClickListener
            view.findViewById<EditText>(R.id.etMinLikeTodayCount).setText("")
            view.findViewById<EditText>(R.id.etMaxLikeTodayCount).setText("")
            mParamsMap["minLikeNumToday"] = saleBean.minSale ?: ""
            mParamsMap["maxLikeNumToday"] = saleBean.maxSale ?: ""
            mTodayLikeAdapter?.select(saleBean.minSale, saleBean.maxSale)
            this.setTodayLikeCount()
        }
    }

    /**
     * Same rules in one when. The first branch covers a missing lower bound, which gives an upper
     * bound alone or nothing, and the second a missing upper bound. After those come equal bounds
     * and then a range. Example: "50" and "100" give "50-100" in the helper's format.
     */
    private fun setTodayLikeCount() {
        val min = mParamsMap["minLikeNumToday"]
        val max = mParamsMap["maxLikeNumToday"]
        val builder = StringBuilder()
        when {
            min.isNullOrBlank() -> if (!max.isNullOrBlank()) {
                builder.append("${NumberUtils.getNumberWithoutPoint(max)}以下")
            }
            max.isNullOrBlank() -> builder.append("${NumberUtils.getNumberWithoutPoint(min)}以上")
            min == max -> builder.append(NumberUtils.getNumberWithoutPoint(min))
            else -> builder.append("${NumberUtils.getNumberWithoutPoint(min)}-${NumberUtils.getNumberWithoutPoint(max)}")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiTodayLike).setValue(builder.toString())
    }

    private fun initTodayLikeData(): List<SaleBean> {
        // Eight presets: "不限" first, then bands from under 50 to an open band above 5000.
        val list = ArrayList<SaleBean>()

        list.add(SaleBean("", "", "不限"))
        list.add(SaleBean("50", "", "50以下"))
        list.add(SaleBean("100", "50", "50-100"))
        list.add(SaleBean("200", "100", "100-200"))
        list.add(SaleBean("500", "200", "200-500"))
        list.add(SaleBean("1000", "500", "500-1000"))
        list.add(SaleBean("5000", "1000", "1000-5000"))
        list.add(SaleBean("", "5000", "5000以上"))

        return list
    }

    /**
     *  初始化是否带货
     */
    private fun initIsVideoGoods() {
        // Three rows mapped by index to hasSaleGoods: "带货" sends "1", "未带货" sends "0", and "不限"
        // clears it. show() maps "1" and "0" back to these row texts.
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiIsVideoGoods).mView.findViewById<FrameLayout>(
                R.id.flContent
            )
        )
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val list = ArrayList<String>()

        list.add("不限")
        list.add("带货")
        list.add("未带货")

        mIsVideoGoodsAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsVideoGoodsAdapter
        mIsVideoGoodsAdapter?.setOnItemClickListener { adapter, _, position ->
            val strItem = adapter.data[position] as String

            if (strItem == mIsVideoGoodsAdapter?.mTitle) return@setOnItemClickListener

            val presell = if (strItem == "不限") "" else strItem

            val params = when (list.indexOf(strItem)) {
                0 -> ""
                1 -> "1"
                2 -> "0"
                else -> ""
            }
            mParamsMap["hasSaleGoods"] = params

            mIsVideoGoodsAdapter?.select(strItem)
            setIsVideoText(presell)
        }

        setIsVideoText("")

    }

    private fun setIsVideoText(isVideoGoods: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsVideoGoods).setValue(isVideoGoods)
    }

    private fun resetIsVideo() {
        mParamsMap["hasSaleGoods"] = ""
        mIsVideoGoodsAdapter?.select("")
        setIsVideoText("")
    }

    private fun initPublishDate() {
        // Publish-time rows come from the string array tiktok_gallery_publish_sate, and the
        // handler matches rows by their text, not their position. Text not named in the handler
        // falls to the last branch and clears both dates. The method ends with resetDate, which
        // drops any dates the constructor's map held.
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_base_filter_zk,
            mContentView.findViewById<FilterItemView>(R.id.mFiPublishTime).mView.findViewById<FrameLayout>(
                R.id.flContent
            )
        )

        // The section container is fixed at 180dp high.
        val layoutParams = view.findViewById<ConstraintLayout>(R.id.mCl).layoutParams
        layoutParams.height = AppUtils.dp2px(180f)

        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(mActivity, 3)
        val list = ArrayList<String>()
        list.addAll(AppUtils.resource.getStringArray(R.array.tiktok_gallery_publish_sate))

        mDateAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, list)
        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mDateAdapter

        mDateAdapter?.setOnItemClickListener { adapter, _, position ->
            val strItem = adapter.data[position] as String

            // Tapping the highlighted preset again clears the dates instead of being ignored.
            // "自定义" is exempt, so it can always reopen the picker.
            if (strItem == mDateAdapter?.mTitle && !TextUtils.equals("自定义", strItem)) {
                resetDate()
                return@setOnItemClickListener
            }

            // Custom range. The section is collapsed, and DatePickerActivity opens seeded with the
            // current dates under request code 106. Nothing is written to the map here, so
            // setDateText below re-highlights whatever the stored dates already match.
            // onDatePickerResult is the method that stores a picked start and end.
            if (TextUtils.equals("自定义", strItem)) {
                mContentView.findViewById<FilterItemView>(R.id.mFiPublishTime).changeStatus()
                val intent = Intent(mActivity, DatePickerActivity::class.java)
                intent.putExtra("startDate", mParamsMap["minPublishTime"])
                intent.putExtra("endDate", mParamsMap["maxPublishTime"])
                intent.putExtra("isContainToday", true)
                intent.putExtra("isTiktok", true)

                mAvoidResultManager.startForResult(intent, 106, PublishDateResultCallback(this))

                mActivity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
            } else if (TextUtils.equals("近30天", strItem)) {
                // Each preset writes a start date and an end date that is yesterday, except "今天",
                // which uses today for both. setDateText recognises exactly these pairs to map
                // them back to their rows.
                mParamsMap["minPublishTime"] = DateUtils.getLastMonthDate()
                mParamsMap["maxPublishTime"] = DateUtils.getYesterdayDate()
            } else if (TextUtils.equals("近15天", strItem)) {
                mParamsMap["minPublishTime"] = DateUtils.getDate(-15)
                mParamsMap["maxPublishTime"] = DateUtils.getYesterdayDate()
            } else if (TextUtils.equals("近7天", strItem)) {
                mParamsMap["minPublishTime"] = DateUtils.getSevenBeforeDate()
                mParamsMap["maxPublishTime"] = DateUtils.getYesterdayDate()
            } else if (TextUtils.equals("近3天", strItem)) {
                mParamsMap["minPublishTime"] = DateUtils.getDate(-3)
                mParamsMap["maxPublishTime"] = DateUtils.getYesterdayDate()
            } else if (TextUtils.equals("昨天", strItem)) {
                mParamsMap["minPublishTime"] = DateUtils.getYesterdayDate()
                mParamsMap["maxPublishTime"] = DateUtils.getYesterdayDate()
            } else if (TextUtils.equals("今天", strItem)) {
                mParamsMap["minPublishTime"] = DateUtils.getTodayDate()
                mParamsMap["maxPublishTime"] = DateUtils.getTodayDate()
            } else {
                mParamsMap["minPublishTime"] = ""
                mParamsMap["maxPublishTime"] = ""
            }

            setDateText()
        }

        resetDate()

    }

    private fun resetDate() {
        mParamsMap["minPublishTime"] = ""
        mParamsMap["maxPublishTime"] = ""
        setDateText()
    }

    /**
     * Works backwards from the stored dates. Each pair that a preset in initPublishDate writes
     * maps to that preset's label, two empty dates mean no filter, and anything else counts as
     * custom. A custom range is shown as one date when start equals end, or "start至end" otherwise,
     * with the "自定义" row highlighted. The checks run in order, so if two presets ever give the
     * same pair the earlier label wins.
     */
    private fun setDateText() {
        val min = mParamsMap["minPublishTime"] ?: ""
        val max = mParamsMap["maxPublishTime"] ?: ""
        val builder = StringBuilder()
        val strItem = when {
            // The DateUtils values are computed again on every call, so a preset pair stored on an
            // earlier day no longer matches and shows as a custom range.
            min == DateUtils.getTodayDate() && max == DateUtils.getTodayDate() -> {
                builder.append("今天")
                "今天"
            }
            min == DateUtils.getYesterdayDate() && max == DateUtils.getYesterdayDate() -> {
                builder.append("昨天")
                "昨天"
            }
            min == DateUtils.getDate(-3) && max == DateUtils.getYesterdayDate() -> {
                builder.append("近3天")
                "近3天"
            }
            min == DateUtils.getSevenBeforeDate() && max == DateUtils.getYesterdayDate() -> {
                builder.append("近7天")
                "近7天"
            }
            min == DateUtils.getDate(-15) && max == DateUtils.getYesterdayDate() -> {
                builder.append("近15天")
                "近15天"
            }
            min == DateUtils.getLastMonthDate() && max == DateUtils.getYesterdayDate() -> {
                builder.append("近30天")
                "近30天"
            }
            min == "" && max == "" -> ""
            else -> {
                if (min == max) {
                    builder.append(min)
                } else {
                    builder.append(min)
                    builder.append("至")
                    builder.append(max)
                }
                "自定义"
            }
        }
        mDateAdapter?.select(strItem)
        mContentView.findViewById<FilterItemView>(R.id.mFiPublishTime).setValue(builder.toString())
    }

    private fun initMonitorHostList() {
        // Rows come from array_is_monitor_host and map by index. Row 1 sends isMonitorStreamer
        // "1", row 2 sends "0" and also sets streamerGroupIds to "0", and any other row clears it.
        // setIsMonitorHostText compares the row text with two literal titles, so the array must
        // contain exactly "只看监控达人" and "不看监控达人".
        val list = ArrayList<String>()
        list.addAll(mActivity.resources.getStringArray(R.array.array_is_monitor_host))
        mIsMonitorHostAdapter =
            BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiIsMonitorHost).mView
                .findViewById<FrameLayout>(R.id.flContent)
        )
        view.findViewById<RecyclerView>(R.id.rvPresell).apply {
            layoutManager = LinearLayoutManager(mActivity)
            adapter = mIsMonitorHostAdapter
        }
        mIsMonitorHostAdapter?.run {
            setOnItemClickListener { adapter, _, position ->
                val title = adapter.data[position] as String
                if (title == mIsMonitorHostAdapter?.mTitle) return@setOnItemClickListener
                val showTitle = if (title == "不限") "" else title
                mParamsMap["isMonitorStreamer"] =
                    when (list.indexOf(title)) {
                        //只看监控达人
                        1 -> "1"
                        //不看监控达人
                        2 -> {
                            // Choosing the not-monitored row forces streamerGroupIds to "0";
                            // setIsMonitorHostText then writes "0" again for the same title.
                            mParamsMap["streamerGroupIds"] = "0"
                            "0"
                        }
                        //不限
                        else -> ""
                    }
                mIsMonitorHostAdapter?.select(title)
                setIsMonitorHostText(showTitle)
            }
        }
        // Starts with the host group section hidden and streamerGroupIds cleared, through the else
        // branch of setIsMonitorHostText.
        setIsMonitorHostText("")
    }

    //设置是否关注达人
    private fun setIsMonitorHostText(title: String, isReset: Boolean = true) {
        // isReset is true for taps and resets, so choosing the monitored row puts the group picker
        // back on its default. show() passes false to keep the group it just restored. The
        // visibility change comes before resetHostGroup because that method returns early while
        // the section is gone.
        mContentView.findViewById<FilterItemView>(R.id.mFiIsMonitorHost).setValue(title)
        when (title) {
            "只看监控达人" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiHostGroup).visibility = View.VISIBLE
                if (isReset) resetHostGroup()
            }
            "不看监控达人" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiHostGroup).visibility = View.GONE
                mParamsMap["streamerGroupIds"] = "0"
            }
            else -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiHostGroup).visibility = View.GONE
                mParamsMap["streamerGroupIds"] = ""
            }
        }
    }

    /**
     * Clears isMonitorStreamer and, through setIsMonitorHostText with an empty title, hides the
     * host group section and clears streamerGroupIds.
     */
    private fun resetIsMonitorHost() {
        mParamsMap["isMonitorStreamer"] = ""
        mIsMonitorHostAdapter?.select("")
        setIsMonitorHostText("")
    }

    /**
     * Builds the host group picker once, guarded by the lateinit check. The left list has two
     * fixed rows, "我的监控" and "团队监控", and the right list shows the groups of the chosen side from
     * HomePresenter's lists. The result is stored in streamerGroupIds. It holds "-4", which
     * setHostGroupText labels "我的监控", the first team group's id, or the id of a tapped group.
     */
    @SuppressLint("InflateParams")
    private fun showShopGroupView() {
        if (!this::mGoodsFirstGroupAdapter.isInitialized) {
            val view =
                mActivity.layoutInflater.inflate(
                    R.layout.layout_goods_category,
                    mContentView.findViewById<FilterItemView>(R.id.mFiHostGroup).mView
                        .findViewById<FrameLayout>(R.id.flContent)
                )
            //商品分组相关
            mGoodsFirstGroupAdapter =
                GoodsGroupFirstAdapter(mActivity, R.layout.item_goods_first).apply {
                    view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst)
                        .setAdapter(this)
                    selectId("")
                }
            //构建一级分组
            val firstList = ArrayList<String>().apply {
                add("我的监控")
                add("团队监控")
            }
            mMyGroupData = HomePresenter.mTiktokHostMyList
            mTeamGroupData = HomePresenter.mTiktokHostTeamList

            mGoodsFirstGroupAdapter?.setNewData(firstList)

            mGoodsFirstGroupAdapter?.selectId("我的监控")
            // Row 0 always switches to the own list with "-4" stored and highlighted. Row 1 picks
            // the first team group when there is one. mGoodsSecondGroupAdapter is assigned further
            // down in this method, but this listener only runs on a tap, after construction.
            mGoodsFirstGroupAdapter?.setOnItemClickListener { adapter, view, position ->
                when (position) {
                    0 -> {
                        if (mGoodsFirstGroupAdapter?.mSelectName == "我的监控") return@setOnItemClickListener
                        mGoodsFirstGroupAdapter?.selectId("我的监控")
                        //二级分组切换为我的监控数据
                        mGoodsSecondGroupAdapter?.newData(mMyGroupData, "-4")
                        //根据分组id设置不同的显示文本
                        setHostGroupText(mMyGroupData.getOrNull(0))
                        //刷新params参数
                        mParamsMap["streamerGroupIds"] = "-4"
                        //更改回初始状态
                        mGoodsSecondGroupAdapter?.isUseEmpty(false)
                    }
                    1 -> {
                        if (mGoodsFirstGroupAdapter?.mSelectName == "团队监控") return@setOnItemClickListener
                        mGoodsFirstGroupAdapter?.selectId("团队监控")
                        if (mTeamGroupData.size > 0) {
                            //切换之前需要通过数据源的第一个元素来更新文本的显示
                            setHostGroupText(mTeamGroupData[0])
                            mGoodsSecondGroupAdapter
                                ?.newData(mTeamGroupData, mTeamGroupData[0].groupId ?: "")
                            //参数取数据源的第一个元素的分组id
                            mParamsMap["streamerGroupIds"] = mTeamGroupData[0].groupId ?: ""
                        } else {
                            // With no team groups, the right list is refreshed with the empty team
                            // list and keeps its current highlight id, and its empty view is
                            // switched on. streamerGroupIds keeps its previous value, and choosing
                            // row 0 switches the empty view off again.
                            mGoodsSecondGroupAdapter?.newData(
                                mTeamGroupData,
                                mGoodsSecondGroupAdapter?.mSelectId ?: ""
                            )
                            mGoodsSecondGroupAdapter?.isUseEmpty(true)
                        }
                    }
                }
            }
            //构建二级分组
            mGoodsSecondGroupAdapter =
                GoodsGroupSecondAdapter(mActivity, R.layout.item_goods_second).apply {
                    view.findViewById<RecyclerView>(R.id.rvCategorySecond)
                        .setAdapter(this)
                }
            view.findViewById<RecyclerView>(R.id.rvCategorySecond)
                .layoutManager = LinearLayoutManager(mActivity)
            view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst)
                .layoutManager = LinearLayoutManager(mActivity)

            // Tapping the group already stored is ignored; otherwise its id is stored, the
            // highlight moves to it and the summary shows its name.
            mGoodsSecondGroupAdapter?.setOnItemClickListener { adapter, view, position ->
                val data = adapter.data[position] as TeamGroupBean
                if (data.groupId == mParamsMap["streamerGroupIds"]) return@setOnItemClickListener
                mParamsMap["streamerGroupIds"] = data.groupId ?: ""
                mGoodsSecondGroupAdapter?.selectId(data.groupId ?: "")
                //设置显示文本
                setHostGroupText(data)
            }

            // Inflated without a parent, which is why InflateParams is suppressed; the adapter
            // shows it whenever the team list is empty and the empty view is enabled.
            val groupEmptyView = mActivity.layoutInflater.inflate(R.layout.empty_team_group, null)
            mGoodsSecondGroupAdapter?.setEmptyView(groupEmptyView)

            //设置显示文本
            resetHostGroup()
        }
    }

    //设置达人分组的文本
    private fun setHostGroupText(data: TeamGroupBean?) {
        // Maps a group to its summary. A blank or missing id gives empty text, "-3" and "-4" give
        // the two side titles, and any other id shows the group's own name. Example: a group with
        // id "12" and name "X" shows "X".
        val groupName = when {
            data?.groupId.isNullOrBlank() -> ""
            data?.groupId == "-3" -> "团队监控"
            data?.groupId == "-4" -> "我的监控"
            else -> data?.groupName
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiHostGroup).setValue(groupName)
    }

    //重置达人分组
    private fun resetHostGroup() {
        // Always clears streamerGroupIds. Only while the host group section is visible does it
        // switch back to the own side and store "-4", so callers that show the section must set
        // its visibility first.
        mParamsMap["streamerGroupIds"] = ""
        if (mContentView.findViewById<FilterItemView>(R.id.mFiHostGroup).visibility == View.GONE) return
        mGoodsFirstGroupAdapter?.selectId("我的监控")
        setHostGroupText(mMyGroupData.getOrNull(0))
        mGoodsSecondGroupAdapter?.newData(mMyGroupData, "-4")
        mParamsMap["streamerGroupIds"] = "-4"
    }

    @SuppressLint("InflateParams")
    private fun initIsRecommend() {
        // Rows come from array_is_zhiyi_recommend. The title becomes empty for "不限" before its
        // index is looked up, so that row gets index -1 and falls into the else branch; rows 1 and
        // 2 send "1" and "0". show() maps those codes to "只看知衣推荐" and "不看知衣推荐", so the array must
        // use the same texts.
        val view =
            mActivity.layoutInflater.inflate(
                R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiIsZhiyiRecommend).mView
                    .findViewById<FrameLayout>(R.id.flContent)
            )
        view.findViewById<RecyclerView>(R.id.rvPresell).apply {
            layoutManager = LinearLayoutManager(mActivity)
        }
        val list = ArrayList<String>()
        list.addAll(mActivity.resources.getStringArray(R.array.array_is_zhiyi_recommend))
        mIsRecommendAdapter =
            BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        view.findViewById<RecyclerView>(R.id.rvPresell).apply {
            adapter = mIsRecommendAdapter
        }
        mIsRecommendAdapter?.run {
            setOnItemClickListener { adapter, _, position ->
                var title = adapter.data[position] as String
                if (title == mIsRecommendAdapter?.mTitle) return@setOnItemClickListener
                if (title == "不限") title = ""
                mParamsMap["isRecommend"] = when (list.indexOf(title)) {
                    //AI智能推荐
                    1 -> "1"
                    2 -> "0"
                    0 -> ""
                    else -> ""
                }
                mIsRecommendAdapter?.select(title)
                setIsRecommend(title)
            }
        }
        //默认初始值为空
        setIsRecommend("")
    }

    private fun setIsRecommend(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsZhiyiRecommend).setValue(title)
    }

    private fun resetIsRecommend() {
        mParamsMap["isRecommend"] = ""
        mIsRecommendAdapter?.select("")
        setIsRecommend("")
    }

    private fun initIsBrandGoods() {
        // Three literal rows mapped by index to hasOfficialBrand: row 1 sends "1", row 2 sends
        // "0", and "不限" clears it. show() uses these same row texts when it restores the choice.
        val brandGoods = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiIsBrandGoods).mView.findViewById<FrameLayout>(R.id.flContent)
        )

        val rvPresell = brandGoods.findViewById<RecyclerView>(R.id.rvPresell)
        rvPresell.layoutManager = LinearLayoutManager(mActivity)

        val brandList = arrayListOf("不限", "只看品牌官方", "不看品牌官方")
        mIsBrandGoodsAdapter = BaseTypeAdapter(
            mActivity,
            R.layout.item_goods_choose_line_text,
            brandList
        )

        brandGoods.findViewById<RecyclerView>(R.id.rvPresell)
            .adapter = mIsBrandGoodsAdapter

        mIsBrandGoodsAdapter?.setOnItemClickListener { adapter, view, position ->
            val title = adapter.data[position] as String
            if (title == mIsBrandGoodsAdapter?.mTitle) return@setOnItemClickListener
            val value =
                if (title == "不限") {
                    ""
                } else title

            val index = brandList.indexOf(title)
            val hasOfficialBrand = when (index) {
                1 -> {
                    "1"
                }
                2 -> {
                    "0"
                }
                else -> ""
            }

            mParamsMap["hasOfficialBrand"] = hasOfficialBrand
            mIsBrandGoodsAdapter?.select(title)
            setIsBrandGoodsText(value)
        }

        setIsBrandGoodsText("")
    }

    private fun setIsBrandGoodsText(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsBrandGoods).setValue(title)
    }

    private fun resetIsBrandGoods() {
        mParamsMap["hasOfficialBrand"] = ""
        mIsBrandGoodsAdapter?.select("")
        setIsBrandGoodsText("")
    }

    private fun initFansCount() {
        // Fans-count section: seven presets in a three-column grid fixed at 150dp, plus min and
        // max fields watched by types 1 and 2. It starts with an empty highlight instead of one
        // read from the map. Its click handler reads the tapped preset from mFansCount by position
        // rather than from the adapter's data.
        mFansCount = initFansCountData()
        val fansCountLayout = mActivity.layoutInflater.inflate(
            R.layout.layout_host_fans_count,
            mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).mView.findViewById<FrameLayout>(R.id.flContent)
        )

        fansCountLayout.findViewById<EditText>(R.id.etMinFansNum).hint = "最低"
        fansCountLayout.findViewById<EditText>(R.id.etMaxFansNum).hint = "最高"

        fansCountLayout.findViewById<EditText>(R.id.etMinFansNum)
            .addTextChangedListener(mFansCountMinTextListener)
        fansCountLayout.findViewById<EditText>(R.id.etMaxFansNum)
            .addTextChangedListener(mFansCountMaxTextListener)

        fansCountLayout.findViewById<RecyclerView>(R.id.rvFansNum).layoutManager = GridLayoutManager(mActivity, 3)

        mFansCountAdapter = GoodsSaleCountAdapter(
            mActivity,
            R.layout.item_goods_choose_text,
            mFansCount
        )

        fansCountLayout.findViewById<RecyclerView>(R.id.rvFansNum)
            .adapter = mFansCountAdapter

        // The cast requires the grid's parent in layout_host_fans_count to be a ConstraintLayout;
        // any other parent type throws here.
        val layoutParams = fansCountLayout.findViewById<RecyclerView>(R.id.rvFansNum).layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = AppUtils.dp2px(150f)
        mFansCountAdapter?.select("", "")
        mFansCountAdapter?.setOnItemClickListener { adapter, view, position ->
            val saleBean = mFansCount!![position]

            // Ignored when the tapped preset's bounds equal the stored ones. Clearing the fields
            // then fires the watchers before the preset's bounds are written back.
            if (saleBean.minSale == mParamsMap["minFansNum"] && saleBean.maxSale == mParamsMap["maxFansNum"]) {
                return@setOnItemClickListener
            }

            fansCountLayout.findViewById<EditText>(R.id.etMinFansNum).setText("")
            fansCountLayout.findViewById<EditText>(R.id.etMaxFansNum).setText("")

            mParamsMap["minFansNum"] = saleBean.minSale ?: ""
            mParamsMap["maxFansNum"] = saleBean.maxSale ?: ""

            mFansCountAdapter?.select(saleBean.minSale ?: "", saleBean.maxSale ?: "")
            // Redraws every row so the new highlight shows, then setFansCountText selects the same
            // bounds again from the map.
            mFansCountAdapter?.notifyDataSetChanged()
            setFansCountText()

        }

    }

    // Builds the range label; when both ends are shown in 万, the unit is kept only on the upper end.
    private fun setFansCountText() {
        // isSalesNull is true when the lower bound is set, and isMaxSaleNull when the upper bound
        // is set. Example: if the helper renders 100000 and 500000 as "10(万)" and "50(万)", the
        // substring drops the last three characters, exactly "(万)", from the lower end and the
        // result is "10-50(万)".
        val minSale = mParamsMap["minFansNum"]
        val maxSale = mParamsMap["maxFansNum"]

        val stringBuilder = StringBuilder()

        val isSalesNull = !minSale.isNullOrBlank()
        val isMaxSaleNull = !maxSale.isNullOrBlank()

        if (isSalesNull && isMaxSaleNull) {
            if (minSale == maxSale) {
                stringBuilder.append(NumberUtils.getNumberWithoutPoint(minSale!!))
            } else {
                val minNumberStr = NumberUtils.getNumberWithoutPoint(minSale!!, "(万)")
                val maxNumberStr = NumberUtils.getNumberWithoutPoint(maxSale!!, "(万)")
                if (minNumberStr.contains("(万)") && maxNumberStr.contains("(万)")) {
                    stringBuilder.append(minNumberStr.substring(0, minNumberStr.length - 3))
                    stringBuilder.append("-")
                    stringBuilder.append(maxNumberStr)
                } else if (!minNumberStr.contains("(万)") && maxNumberStr.contains("(万)")) {
                    stringBuilder.append(minNumberStr)
                    stringBuilder.append("-")
                    stringBuilder.append(NumberUtils.getNumberWithoutPoint(maxSale!!))
                } else {
                    stringBuilder.append(NumberUtils.getNumberWithoutPoint(minSale!!))
                    stringBuilder.append("-")
                    stringBuilder.append(NumberUtils.getNumberWithoutPoint(maxSale!!))
                }
            }

        } else if (isSalesNull) {
            stringBuilder.append("${NumberUtils.getNumberWithoutPoint(minSale!!)}以上")
        } else if (isMaxSaleNull) {
            stringBuilder.append("${NumberUtils.getNumberWithoutPoint(maxSale!!)}以下")
        }

        // Re-selects the preset whose bounds equal the stored ones, so typed values that match a
        // band highlight it.
        mFansCountAdapter?.select(minSale, maxSale)
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).setValue(stringBuilder.toString())
    }

    private fun initFansCountData(): List<SaleBean> {
        // Seven presets: "不限", then bands from under 10万 up to an open band above 1000万. Bounds
        // are whole numbers, for example 100000 and 500000 for the "10-50(万)" row.
        val salesList = ArrayList<SaleBean>()

        salesList.add(
            SaleBean(
                "",
                "",
                "不限"
            )
        )

        salesList.add(
            SaleBean(
                "100000",
                "",
                "10万以下"
            )
        )

        salesList.add(
            SaleBean(
                "500000",
                "100000",
                "10-50(万)"
            )
        )

        salesList.add(
            SaleBean(
                "1000000",
                "500000",
                "50-100(万)"
            )
        )

        salesList.add(
            SaleBean(
                "5000000",
                "1000000",
                "100-500(万)"
            )
        )

        salesList.add(
            SaleBean(
                "10000000",
                "5000000",
                "500-1000(万)"
            )
        )

        salesList.add(
            SaleBean(
                "",
                "10000000",
                "1000万以上"
            )
        )


        return salesList
    }

    override fun dismiss() {
        // Final teardown. The panel is hidden if it is showing, the presenter is detached, and the
        // blur bitmap is released. The ImageView is cleared before recycle so it never draws a
        // recycled bitmap.
        if (mContentView.visibility == View.VISIBLE) {
            hide()
        }

        mPresenter?.detachView()

        mBlur?.let {
            if (!it.isRecycled) {
                mContentView.findViewById<ImageView>(R.id.ivBlur).setImageBitmap(null)
                it.recycle()
            }
        }
    }

    /**
     * 外部调用展示弹窗
     * @param paramsMap 外部传递的参数
     */
    override fun show(paramsMap: HashMap<String, String>) {
        // 默认是否显示实时点赞过滤项
        val enableTodayLike = paramsMap?.get("enableTodayLike")
        // Reloads the panel from a new map. It sets today-like visibility, replaces mParamsMap
        // with a copy, and pushes each filter's stored values into its summary, highlight and
        // fields before sliding the panel in. Every restore step reads mParamsMap, so they must
        // all come after the copy.
        mContentView.findViewById<FilterItemView>(R.id.mFiTodayLike).visibility =
            if ("1" == enableTodayLike) {
                View.VISIBLE
            } else {
                View.GONE
            }

        //清空或恢复默认值
        mParamsMap = HashMap<String, String>()
        // A fresh map is built, so values from the previous session that the new map lacks are
        // dropped.
        if (paramsMap != null) {
            for ((k, v) in paramsMap) {
                mParamsMap[k] = v
            }
        }

        //移除输入监听
        mContentView.findViewById<FilterItemView>(R.id.mFiTodayLike)
            .findViewById<EditText>(R.id.etMinLikeTodayCount).removeTextChangedListener(mTodayLikeMinTextListener)
        // The watchers come off before the fields are filled. Otherwise, each setText would run
        // them and rewrite the min and max keys from half-filled fields. They are added back near
        // the end, after every field holds its final text.
        mContentView.findViewById<FilterItemView>(R.id.mFiTodayLike)
            .findViewById<EditText>(R.id.etMaxLikeTodayCount).removeTextChangedListener(mTodayLikeMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiLikeCount)
            .findViewById<EditText>(R.id.etMinLikeCount).removeTextChangedListener(mLikeCountMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiLikeCount)
            .findViewById<EditText>(R.id.etMaxLikeCount).removeTextChangedListener(mLikeCountMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount)
            .findViewById<EditText>(R.id.etMinFansNum).removeTextChangedListener(mFansCountMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount)
            .findViewById<EditText>(R.id.etMaxFansNum).removeTextChangedListener(mFansCountMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiCommentCount)
            .findViewById<EditText>(R.id.etMinCommentCount).removeTextChangedListener(mCommentCountMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiCommentCount)
            .findViewById<EditText>(R.id.etMaxCommentCount).removeTextChangedListener(mCommentCountMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiForwardCount)
            .findViewById<EditText>(R.id.etMinForwardCount).removeTextChangedListener(mForwardCountMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiForwardCount)
            .findViewById<EditText>(R.id.etMaxForwardCount).removeTextChangedListener(mForwardCountMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiLikeFansRatio)
            .findViewById<EditText>(R.id.etMinLikeFansNum).removeTextChangedListener(mLikeFansRatioMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiLikeFansRatio)
            .findViewById<EditText>(R.id.etMaxLikeFansNum).removeTextChangedListener(mLikeFansRatioMaxTextListener)
        // Every show starts scrolled to the top of the section list.
        mContentView.findViewById<ScrollView>(R.id.mScroll).smoothScrollTo(0, 0)

        //设置初始值
        //粉丝数
        val fansNumMin = mParamsMap["minFansNum"] ?: ""
        val fansNumMax = mParamsMap["maxFansNum"] ?: ""
        mFansCountAdapter?.select(fansNumMin, fansNumMax)
        // A field gets its stored bound only when the pair matches no preset; a match leaves both
        // fields empty and relies on the highlight. Example: two empty bounds match the "不限"
        // entry, whose bounds are two empty strings, so the fields stay empty.
        var isDataExit = isDataExistInList(mFansCount, fansNumMin, fansNumMax)
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).findViewById<EditText>(R.id.etMinFansNum)
            .setText(if (isDataExit) "" else fansNumMin)
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).findViewById<EditText>(R.id.etMaxFansNum)
            .setText(if (isDataExit) "" else fansNumMax)
        setFansCountText()
        //品牌方
        val isBrandGoodsTitle = when (mParamsMap["hasOfficialBrand"] ?: "") {
            "1" -> {
                "只看品牌官方"
            }
            "0" -> {
                "不看品牌官方"
            }
            else -> {
                ""
            }
        }
        // Each single-choice filter maps its stored code back to the row text a tap would have
        // used; a missing or unknown code shows as no choice.
        setIsBrandGoodsText(isBrandGoodsTitle)
        mIsBrandGoodsAdapter?.select(isBrandGoodsTitle)

        //知衣推荐
        val isRecommendTitle = when (mParamsMap["isRecommend"] ?: "") {
            "1" -> {
                "只看知衣推荐"
            }
            "0" -> {
                "不看知衣推荐"
            }
            else -> {
                ""
            }
        }
        setIsRecommend(isRecommendTitle)
        mIsRecommendAdapter?.select(isRecommendTitle)

        //监控达人
        val isMonitorTitle = when(mParamsMap["isMonitorStreamer"]){
            "1" -> {
                // With isMonitorStreamer "1", the group lists are refreshed from HomePresenter,
                // and the stored group id picks the side. An empty id falls back to
                // resetHostGroup, "-3" and "-4" select the team or own side, and any other id is
                // searched in both lists. An id found in both ends on the team side, because that
                // loop runs last. An id found in neither leaves the picker as it was.
                mMyGroupData = HomePresenter.mTiktokHostMyList
                mTeamGroupData = HomePresenter.mTiktokHostTeamList
                when(val id = mParamsMap["streamerGroupIds"] ?: ""){
                    "" -> {
                        resetHostGroup()
                    }
                    "-3" -> {
                        mGoodsFirstGroupAdapter?.selectId("团队监控")
                        mGoodsSecondGroupAdapter?.newData(mTeamGroupData,"-3")
                        if(mTeamGroupData.size != 0){
                            setHostGroupText(mTeamGroupData[0])
                        }
                    }
                    "-4" -> {
                        mGoodsFirstGroupAdapter?.selectId("我的监控")
                        mGoodsSecondGroupAdapter?.newData(mMyGroupData,"-4")
                        if(mMyGroupData.size != 0){
                            setHostGroupText(mMyGroupData.getOrNull(0))
                        }
                    }
                    else -> {
                        for (bean in mMyGroupData) {
                            if(bean.groupId == id){
                                mGoodsFirstGroupAdapter?.selectId("我的监控")
                                mGoodsSecondGroupAdapter?.newData(mMyGroupData,id)
                                setHostGroupText(bean)
                                break
                            }
                        }
                        for (bean in mTeamGroupData) {
                            if(bean.groupId == id){
                                setHostGroupText(bean)
                                mGoodsFirstGroupAdapter?.selectId("团队监控")
                                mGoodsSecondGroupAdapter?.newData(mTeamGroupData,id)
                                break
                            }
                        }
                    }
                }
                "只看监控达人"
            }
            "0" -> {
                // The not-monitored choice always forces streamerGroupIds to "0", matching what
                // the row tap stores.
                mParamsMap["streamerGroupIds"] = "0"
                "不看监控达人"
            }
            else -> {
                mParamsMap["streamerGroupIds"] = ""
                ""
            }
        }
        mIsMonitorHostAdapter?.select(isMonitorTitle)
        // isReset is false so the group restored above is kept rather than reset to the default.
        setIsMonitorHostText(isMonitorTitle, false)
        //上架时间
        setDateText()
        //是否带货
        val isVideoGoodsTitle = when (mParamsMap["hasSaleGoods"] ?: "") {
            "1" -> {
                "带货"
            }
            "0" -> {
                "未带货"
            }
            else -> {
                ""
            }
        }
        setIsVideoText(isVideoGoodsTitle)
        mIsVideoGoodsAdapter?.select(isVideoGoodsTitle)
        //类目
        val categoryId = mParamsMap["rootCategoryId"] ?: ""
        val subCategoryId = mParamsMap["categoryId"] ?: ""
        // Restores the category highlights and summary from the root list already loaded. Before
        // categories arrive the list is empty and the text stays blank. onCategoryDataSuc then
        // does the same work with the map as it stands.
        mGoodsCategoryFirstAdapter?.selectId(categoryId)
        mGoodsCategorySecondAdapter?.selectId(subCategoryId)
        val categoryList = mGoodsCategoryFirstAdapter?.data
        val categoryBuild = StringBuilder()
        categoryList?.run {
            // With no root id, each pass only empties the child list. Otherwise, the matching root
            // adds its name and supplies the child list, and the child id is searched under every
            // root. Example: root "A" with selected child "B" yields "A B".
            forEach { rootCategoryBean ->
                if (categoryId.isBlank()) {
                    mGoodsCategorySecondAdapter?.setNewData(null)
                    return@forEach
                } else {
                    val id = rootCategoryBean.first?.id ?: ""
                    if (id.isNotBlank() && categoryId.contentEquals(id)) {
                        categoryBuild.append(rootCategoryBean.first?.name)
                        mGoodsCategorySecondAdapter?.setNewData(rootCategoryBean.second)
                    }
                }
                if (subCategoryId.isNotBlank()) {
                    rootCategoryBean.second?.forEach { categoryBean ->
                        if (subCategoryId.contentEquals(categoryBean.id ?: "")) {
                            categoryBuild.append(" ")
                            categoryBuild.append(categoryBean.name)
                        }
                    }
                }
            }
        }
        setCategoryText(categoryBuild.toString())
        //点赞数
        var minValue = mParamsMap["minLikeNum"] ?: ""
        var maxValue = mParamsMap["maxLikeNum"] ?: ""
        // Like counts are restored the same way as fans: highlight first, then fields only for
        // non-preset bounds, then the summary.
        mLikeCountAdapter?.select(minValue, maxValue)
        isDataExit = isDataExistInList(mLikeCountData, minValue, maxValue)
        mContentView.findViewById<FilterItemView>(R.id.mFiLikeCount).findViewById<EditText>(R.id.etMinLikeCount)
            .setText(if (isDataExit) "" else minValue)
        mContentView.findViewById<FilterItemView>(R.id.mFiLikeCount).findViewById<EditText>(R.id.etMaxLikeCount)
            .setText(if (isDataExit) "" else maxValue)
        setLikeCount()
        //评论数
        minValue = mParamsMap["minCommentNum"] ?: ""
        maxValue = mParamsMap["maxCommentNum"] ?: ""
        mCommentCountAdapter?.select(minValue, maxValue)
        isDataExit = isDataExistInList(mCommentCountData, minValue, maxValue)
        mContentView.findViewById<FilterItemView>(R.id.mFiCommentCount).findViewById<EditText>(R.id.etMinCommentCount)
            .setText(if (isDataExit) "" else minValue)
        mContentView.findViewById<FilterItemView>(R.id.mFiCommentCount).findViewById<EditText>(R.id.etMaxCommentCount)
            .setText(if (isDataExit) "" else maxValue)
        setCommentCount()
        //转发
        minValue = mParamsMap["minForwardNum"] ?: ""
        maxValue = mParamsMap["maxForwardNum"] ?: ""
        mForwardCountAdapter?.select(minValue, maxValue)
        isDataExit = isDataExistInList(mForwardCountData, minValue, maxValue)
        mContentView.findViewById<FilterItemView>(R.id.mFiForwardCount).findViewById<EditText>(R.id.etMinForwardCount)
            .setText(if (isDataExit) "" else minValue)
        mContentView.findViewById<FilterItemView>(R.id.mFiForwardCount).findViewById<EditText>(R.id.etMaxForwardCount)
            .setText(if (isDataExit) "" else maxValue)
        setForwardCount()
        //图文
        val galleryTypeTitle = when (mParamsMap["productType"] ?: ""){
            "-68" -> {
                "视频"
            }
            "68" -> {
                "图文"
            }
            else -> ""
        }
        setGalleryTypeText(galleryTypeTitle)
        // Sets the adapter's mTitle directly. The click handler compares taps with mTitle, so
        // re-tapping the restored row is ignored.
        mGalleryTypeAdapter?.mTitle = galleryTypeTitle
        //点赞粉丝比
        minValue = mParamsMap["minLikeFansRatio"] ?: ""
        maxValue = mParamsMap["maxLikeFansRatio"] ?: ""
        // The ratio presets are PriceBean, so the PriceBean variant of the preset lookup is used;
        // there is no separate select call because setLikeFansRatioText selects by its composed
        // label.
        val isLikeFansListContainData = isDataExistInList2(mLikeFansRatioList, minValue, maxValue)
        mContentView.findViewById<FilterItemView>(R.id.mFiLikeFansRatio).findViewById<EditText>(R.id.etMinLikeFansNum)
            .setText(if (isLikeFansListContainData) "" else minValue)
        mContentView.findViewById<FilterItemView>(R.id.mFiLikeFansRatio).findViewById<EditText>(R.id.etMaxLikeFansNum)
            .setText(if (isLikeFansListContainData) "" else maxValue)
        setLikeFansRatioText()
        //预热作品
        val warmUpGalleryTitle = when (mParamsMap["isPreheated"] ?: ""){
            "1" -> {
                "只看预热作品"
            }
            "0" -> {
                "不看预热作品"
            }
            else -> ""
        }
        setWarmUpGalleryText(warmUpGalleryTitle)
        mWarmUpGalleryAdapter?.select(warmUpGalleryTitle)
        //识别
        val smartFilterTitle = when (mParamsMap["wiseFilterFlag"] ?: ""){
            "1" -> {
                "只看识别作品"
            }
            "0" -> ""
            else -> ""
        }
        // Only "1" maps to the second row, and "0" or any other value shows as no choice. This
        // matches the click handler, which sends only "1" or an empty value.
        setSmartFilterText(smartFilterTitle)
        mSmartFilterAdapter?.select(smartFilterTitle)

        //实时点赞数
        minValue = mParamsMap["minLikeNumToday"] ?: ""
        maxValue = mParamsMap["maxLikeNumToday"] ?: ""
        //先设置选中值
        mTodayLikeAdapter?.select(minValue, maxValue)
        //在修改EditText
        isDataExit = isDataExistInList(mTodayLikeCountData, minValue, maxValue)
        mContentView.findViewById<FilterItemView>(R.id.mFiTodayLike).findViewById<EditText>(R.id.etMinLikeTodayCount)
            .setText(if (isDataExit) "" else minValue)
        mContentView.findViewById<FilterItemView>(R.id.mFiTodayLike).findViewById<EditText>(R.id.etMaxLikeTodayCount)
            .setText(if (isDataExit) "" else maxValue)
        setTodayLikeCount()

        //添加监听
        mContentView.findViewById<FilterItemView>(R.id.mFiTodayLike).findViewById<EditText>(R.id.etMinLikeTodayCount)
            .addTextChangedListener(mTodayLikeMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiTodayLike).findViewById<EditText>(R.id.etMaxLikeTodayCount)
            .addTextChangedListener(mTodayLikeMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiLikeCount).findViewById<EditText>(R.id.etMinLikeCount)
            .addTextChangedListener(mLikeCountMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiLikeCount).findViewById<EditText>(R.id.etMaxLikeCount)
            .addTextChangedListener(mLikeCountMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).findViewById<EditText>(R.id.etMinFansNum)
            .addTextChangedListener(mFansCountMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).findViewById<EditText>(R.id.etMaxFansNum)
            .addTextChangedListener(mFansCountMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiCommentCount).findViewById<EditText>(R.id.etMinCommentCount)
            .addTextChangedListener(mCommentCountMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiCommentCount).findViewById<EditText>(R.id.etMaxCommentCount)
            .addTextChangedListener(mCommentCountMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiForwardCount).findViewById<EditText>(R.id.etMinForwardCount)
            .addTextChangedListener(mForwardCountMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiForwardCount).findViewById<EditText>(R.id.etMaxForwardCount)
            .addTextChangedListener(mForwardCountMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiLikeFansRatio).findViewById<EditText>(R.id.etMinLikeFansNum)
            .addTextChangedListener(mLikeFansRatioMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiLikeFansRatio).findViewById<EditText>(R.id.etMaxLikeFansNum)
            .addTextChangedListener(mLikeFansRatioMaxTextListener)

        // The panel is made visible and slides in only after all state has been restored and the
        // watchers are back on.
        showView()
    }

    /**
     * Replaces the apply callback; the next right-button tap uses the new one.
     */
    override fun setFunction(function: (HashMap<String, String>) -> Unit) {
        mFunction = function
    }

    /**
     * Stores the picked range as given and lets setDateText choose the label. A picked range equal
     * to a preset's pair therefore highlights that preset instead of "自定义".
     */
    override fun onDatePickerResult(startDate: String, endDate: String) {
        mParamsMap["minPublishTime"] = startDate
        mParamsMap["maxPublishTime"] = endDate
        setDateText()
    }

    /**
     * Slides the panel up from one full height of its own below into place over 500 ms, making it
     * visible first. The dim background is only applied when the slide ends.
     */
    private fun showView() {
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0F,
            Animation.RELATIVE_TO_SELF,
            0F,
            Animation.RELATIVE_TO_SELF,
            1F,
            Animation.RELATIVE_TO_SELF,
            0F
        )
        translateAnimation.duration = 500L

        mContentView.visibility = View.VISIBLE
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot)
                    .setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationStart(animation: Animation?) {

            }
        })

        mContentView
            .startAnimation(translateAnimation)
    }

    /**
     * Reverse slide over 500 ms. The dim background is removed as the slide starts. When it ends,
     * every expanded section is collapsed and the panel is set GONE, so the next show starts with
     * all sections closed.
     */
    override fun hide() {
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0F,
            Animation.RELATIVE_TO_SELF,
            0F,
            Animation.RELATIVE_TO_SELF,
            0F,
            Animation.RELATIVE_TO_SELF,
            1F
        )
        translateAnimation.duration = 500L
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                mFiItems?.forEach { filterItemView ->
                    run {
                        if (!filterItemView.value.isCollapse) {
                            filterItemView.value.changeStatus()
                        }
                    }
                }
                mContentView.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot)
                    .setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }
        })
        mContentView
            .startAnimation(translateAnimation)
    }

    /**
     * Gives every section a listener that, whenever that section expands, collapses all the others
     * through collapseOtherItem. The number passed must equal that section's key in mFiItems.
     */
    private fun addStatusListener() {

        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).let {
            it.addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    // Only the expand event acts; collapsing a section triggers nothing.
                    if (!isCollapse) {
                        collapseOtherItem(1)
                    }
                }
            })
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiIsBrandGoods).let {
            it.addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(2)
                    }
                }
            })
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiIsZhiyiRecommend).let {
            it.addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(3)
                    }
                }
            })
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiIsMonitorHost).let {
            it.addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(4)
                    }
                }
            })
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiPublishTime).let {
            it.addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(5)
                    }
                }
            })
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiIsVideoGoods).let {
            it.addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(6)
                    }
                }
            })
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiCategory).let {
            it.addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(7)
                    }
                }
            })
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiLikeCount).let {
            it.addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(8)
                    }
                }
            })
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiCommentCount).let {
            it.addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(9)
                    }
                }
            })
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiForwardCount).let {
            it.addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(10)
                    }
                }
            })
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGalleryCategory).let {
            it.addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(11)
                    }
                }
            })
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiLikeFansRatio).let {
            it.addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(12)
                    }
                }
            })
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiWarmUpGallery).let {
            it.addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(13)
                    }
                }
            })
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiFilter).let {
            it.addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(14)
                    }
                }
            })
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiHostGroup).let {
            it.addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(15)
                    }
                }
            })
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiTodayLike).let {
            it.addOnImageStatusChangeListener(object : FilterItemView.OnStatusChangeListener {
                override fun onStatusChange(isCollapse: Boolean) {
                    if (!isCollapse) {
                        collapseOtherItem(16)
                    }
                }
            })
        }
    }

    /**
     * Walks every section except the given key and calls changeStatus on any that is open; a key
     * that is not in the map collapses every open section.
     */
    fun collapseOtherItem(item: Int) {
        mFiItems?.let {
            for (filterItemView in it.entries) {
                if (filterItemView.key != item) {
                    if (!filterItemView.value.isCollapse) {
                        filterItemView.value.changeStatus()
                    }
                }
            }
        }
    }

    /**
     * Returns true when some preset's bounds equal both arguments exactly. Entries whose two
     * bounds are both null are skipped. The "不限" entry holds empty strings instead, so two empty
     * arguments match it and return true. A null list returns false.
     */
    private fun isDataExistInList(list: List<SaleBean>?, min: String?, max: String?): Boolean {
        list?.forEach {
            if (it.minSale != null || it.maxSale != null) {
                if (it.minSale == min && it.maxSale == max) return true
            }
        }
        return false
    }

    /**
     * Same lookup for the PriceBean presets of the like-to-fans ratio, comparing minPrice and
     * maxPrice.
     */
    private fun isDataExistInList2(list: List<PriceBean>?, min: String?, max: String?): Boolean {
        list?.forEach {
            if (it.minPrice != null || it.maxPrice != null) {
                if (it.minPrice == min && it.maxPrice == max) return true
            }
        }
        return false
    }

    /**
     * Receives the root categories and, when the list is not empty, inserts a "不限" row with an
     * empty id at its head. The list object itself is changed before it goes to the adapter.
     * Selection and summary are then restored from mParamsMap the same way show() does it.
     */
    override fun onCategoryDataSuc(list: ArrayList<CategoryBean>) {

        if (list != null && list.size > 0) {
            list.add(
                0,
                CategoryBean(true, CategoryBean.First("", "不限"))
            )
        }
        mGoodsCategoryFirstAdapter?.setNewData(list)
        var firSelectId = mParamsMap["rootCategoryId"] ?: ""
        var secSelectId = mParamsMap["categoryId"] ?: ""
        mGoodsCategoryFirstAdapter?.selectId(firSelectId)
        mGoodsCategorySecondAdapter?.selectId(secSelectId)
        val dataList = mGoodsCategoryFirstAdapter?.data
        val categoryBuilder = StringBuilder()

        if (dataList != null) {
            dataList.forEach {
                // With no stored root, each pass just empties the child list and skips the name
                // lookup.
                if (firSelectId.isNullOrBlank()) {
                    mGoodsCategorySecondAdapter?.setNewData(null)
                    return@forEach
                }
                // The matching root supplies both the first word of the summary and the child
                // rows; with no child id set, the child search is skipped.
                if (!it.first?.id.isNullOrBlank() && firSelectId.contentEquals(it.first?.id)) {
                    categoryBuilder.append(it.first?.name)
                    mGoodsCategorySecondAdapter?.setNewData(it.second)
                }

                if (secSelectId.isNullOrBlank()) {
                    return@forEach
                }
                it.second?.forEach { second ->
                    if (!second.id.isNullOrBlank() && secSelectId.contentEquals(second.id)) {
                        categoryBuilder.append(" ").append(second.name)
                    }
                }
            }
        }
        setCategoryText(categoryBuilder.toString())
    }

    override fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    /**
     * The presenter's other result, error and completion callbacks have empty bodies here; this
     * panel uses only category data and loading state.
     */
    override fun onMCNDataSuc(list: ArrayList<MCNBean>) {
    }

    override fun onFromAreaSuc(list: ArrayList<TiktokFromAreaBean>) {
    }

    override fun onStyleDataSuc(list: ArrayList<String>) {
    }

    override fun showError(msg: String?) {
    }

    override fun showInvalidAccount(type: Int) {
    }

    override fun complete() {
    }

    companion object {
        /**
         * Handles a tap on the recommend list, given the panel and its row titles. It uses the
         * same mapping as the handler in initIsRecommend, but looks up the index from the
         * unchanged title. So "不限" gets index 0, and rows 1 and 2 send "1" and "0".
         */
        private fun onIsRecommendItemClick(
            manager: TikTokGalleryChooseManager,
            titles: ArrayList<String>,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int,
        ) {
            val title = adapter.data[position] as String
            if (title == manager.mIsRecommendAdapter?.mTitle) return
            val value =
                if (title == "不限") {
                    ""
                } else title

            val index = titles.indexOf(title)
            val isRecommend = when (index) {
                1 -> {
                    "1"
                }
                2 -> {
                    "0"
                }
                else -> ""
            }

            manager.mParamsMap["isRecommend"] = isRecommend
            manager.mIsRecommendAdapter?.select(title)
            manager.setIsRecommend(value)
        }
    }

    /**
     * Reads the min and max count fields, orders them, stores them as request
     * parameters and refreshes the matching adapter and summary text.
     */
    inner class TextChangedListener(private val mType: Int) : TextWatcher {
        /**
         * One leading zero is removed when the text is longer than one character. Editing the
         * Editable here makes the field run this watcher again, so "007" becomes "7" over two
         * passes, while a lone "0" stays.
         */
        override fun afterTextChanged(s: Editable?) {
            s?.let {
                if (it.length > 1 && it.startsWith("0")) it.delete(0, 1)
                // mType picks the filter and which end changed. Each branch reads the other end
                // from its sibling field, so both fields are always handled together.
                when (mType) {
                    //粉丝设置
                    1 -> minFansCount(it)
                    2 -> maxFansCount(it)
                    //点赞数
                    3 -> minLikeCount(it)
                    4 -> maxLikeCount(it)
                    //评论数
                    5 -> minCommentCount(it)
                    6 -> maxCommentCount(it)
                    //转发数
                    7 -> minForwardCount(it)
                    8 -> maxForwardCount(it)
                    //点赞粉丝比
                    9 -> minLikeFansRatioCount(it)
                    10 -> maxLikeFansRatioCount(it)
                    //当日新增点赞
                    11 -> minTodayLikeCount(it)
                    12 -> maxTodayLikeCount(it)
                }
            }
        }

        /**
         * The other bound is read from its field by id in mContentView. toIntOrNull gives null for
         * an empty field, for non-digits and for a value beyond the Int range, and null turns that
         * bound off.
         */
        private fun maxLikeFansRatioCount(s: Editable) {
            val toString = s.toString()
            val maxSale = toString.toIntOrNull()
            val minSale = mContentView.findViewById<EditText>(R.id.etMinLikeFansNum).text.toString().toIntOrNull()
            saveLikeFansRatioCount(minSale, maxSale)
        }

        /**
         * Swaps the bounds when both are set and the lower exceeds the upper, so 80 and 20 are
         * stored as "20" and "80" while the fields keep what was typed. There is no direct select
         * call here; setLikeFansRatioText selects by the label it builds.
         */
        private fun saveLikeFansRatioCount(minSale: Int?, maxSale: Int?) {
            var temp = minSale
            var minSale = minSale
            var maxSale = maxSale
            if (temp != null && maxSale != null && temp > maxSale) {
                temp = maxSale
                maxSale = minSale
                minSale = temp
            }
            mParamsMap.put("minLikeFansRatio", minSale?.toString() ?: "")
            mParamsMap.put("maxLikeFansRatio", maxSale?.toString() ?: "")
            setLikeFansRatioText()
        }

        private fun minLikeFansRatioCount(s: Editable) {
            val toString = s.toString()
            val minSale = toString.toIntOrNull()
            val maxSale = mContentView.findViewById<EditText>(R.id.etMaxLikeFansNum).text.toString().toIntOrNull()
            saveLikeFansRatioCount(minSale, maxSale)
        }

        private fun maxForwardCount(s: Editable) {
            val toString = s.toString()
            val maxSale = toString.toIntOrNull()
            val minSale = mContentView.findViewById<EditText>(R.id.etMinForwardCount).text.toString().toIntOrNull()
            saveForwardCount(minSale, maxSale)
        }

        /**
         * Same ordering rule: min 500 and max 100 are stored as "100" and "500". The preset with
         * exactly those bounds is then highlighted, if one exists, and the summary redrawn.
         */
        private fun saveForwardCount(minSale: Int?, maxSale: Int?) {
            var temp = minSale
            var minSale = minSale
            var maxSale = maxSale
            if (temp != null && maxSale != null && temp > maxSale) {
                temp = maxSale
                maxSale = minSale
                minSale = temp
            }
            mParamsMap.put("minForwardNum", minSale?.toString() ?: "")
            mParamsMap.put("maxForwardNum", maxSale?.toString() ?: "")
            mForwardCountAdapter?.select(minSale?.toString(), maxSale?.toString())
            setForwardCount()
        }

        private fun minForwardCount(s: Editable) {
            val toString = s.toString()
            val minSale = toString.toIntOrNull()
            val maxSale = mContentView.findViewById<EditText>(R.id.etMaxForwardCount).text.toString().toIntOrNull()
            saveForwardCount(minSale, maxSale)
        }

        private fun maxCommentCount(s: Editable) {
            val toString = s.toString()
            val maxSale = toString.toIntOrNull()
            val minSale = mContentView.findViewById<EditText>(R.id.etMinCommentCount).text.toString().toIntOrNull()
            saveCommentCount(minSale, maxSale)
        }

        /**
         * Same swap, store and refresh sequence, writing minCommentNum and maxCommentNum.
         */
        private fun saveCommentCount(minSale: Int?, maxSale: Int?) {
            var temp = minSale
            var minSale = minSale
            var maxSale = maxSale
            if (temp != null && maxSale != null && temp > maxSale) {
                temp = maxSale
                maxSale = minSale
                minSale = temp
            }
            mParamsMap.put("minCommentNum", minSale?.toString() ?: "")
            mParamsMap.put("maxCommentNum", maxSale?.toString() ?: "")
            mCommentCountAdapter?.select(minSale?.toString(), maxSale?.toString())
            setCommentCount()
        }

        private fun minCommentCount(s: Editable) {
            val toString = s.toString()
            val minSale = toString.toIntOrNull()
            val maxSale = mContentView.findViewById<EditText>(R.id.etMaxCommentCount).text.toString().toIntOrNull()
            saveCommentCount(minSale, maxSale)
        }

        private fun maxLikeCount(s: Editable) {
            val toString = s.toString()
            val maxSale = toString.toIntOrNull()
            val minSale = mContentView.findViewById<EditText>(R.id.etMinLikeCount).text.toString().toIntOrNull()
            saveLikeCount(minSale, maxSale)
        }

        /**
         * Same sequence for minLikeNum and maxLikeNum; the like-count summary is redrawn from the
         * map afterwards.
         */
        private fun saveLikeCount(minSale: Int?, maxSale: Int?) {
            var temp = minSale
            var minSale = minSale
            var maxSale = maxSale
            if (temp != null && maxSale != null && temp > maxSale) {
                temp = maxSale
                maxSale = minSale
                minSale = temp
            }
            mParamsMap.put("minLikeNum", minSale?.toString() ?: "")
            mParamsMap.put("maxLikeNum", maxSale?.toString() ?: "")
            mLikeCountAdapter?.select(minSale?.toString(), maxSale?.toString())
            setLikeCount()
        }

        private fun minLikeCount(s: Editable) {
            val toString = s.toString()
            val minSale = toString.toIntOrNull()
            val maxSale = mContentView.findViewById<EditText>(R.id.etMaxLikeCount).text.toString().toIntOrNull()
            saveLikeCount(minSale, maxSale)
        }

        private fun maxTodayLikeCount(s: Editable) {
            val toString = s.toString()
            val maxSale = toString.toIntOrNull()
            val minSale = mContentView.findViewById<EditText>(R.id.etMinLikeTodayCount).text.toString().toIntOrNull()
            saveTodayLikeCount(minSale, maxSale)
        }

        /**
         * Same sequence for the today-like keys; it runs even while the today-like section is
         * hidden.
         */
        private fun saveTodayLikeCount(minSale: Int?, maxSale: Int?) {
            var temp = minSale
            var minSale = minSale
            var maxSale = maxSale
            if (temp != null && maxSale != null && temp > maxSale) {
                temp = maxSale
                maxSale = minSale
                minSale = temp
            }
            mParamsMap.put("minLikeNumToday", minSale?.toString() ?: "")
            mParamsMap.put("maxLikeNumToday", maxSale?.toString() ?: "")
            mTodayLikeAdapter?.select(minSale?.toString(), maxSale?.toString())
            setTodayLikeCount()
        }

        private fun minTodayLikeCount(s: Editable) {
            val toString = s.toString()
            val minSale = toString.toIntOrNull()
            val maxSale = mContentView.findViewById<EditText>(R.id.etMaxLikeTodayCount).text.toString().toIntOrNull()
            saveTodayLikeCount(minSale, maxSale)
        }

        private fun maxFansCount(s: Editable) {
            val toString = s.toString()
            val maxSale = toString.toIntOrNull()
            val minSale = mContentView.findViewById<EditText>(R.id.etMinFansNum).text.toString().toIntOrNull()
            saveFansCount(minSale, maxSale)
        }

        private fun minFansCount(s: Editable) {
            val toString = s.toString()
            val minSale = toString.toIntOrNull()
            val maxSale = mContentView.findViewById<EditText>(R.id.etMaxFansNum).text.toString().toIntOrNull()
            saveFansCount(minSale, maxSale)
        }

        /**
         * Same sequence for minFansNum and maxFansNum. setFansCountText then selects the adapter a
         * second time from the map values.
         */
        private fun saveFansCount(minSale: Int?, maxSale: Int?) {
            var temp: Int? = minSale
            var minSale: Int? = minSale
            var maxSale: Int? = maxSale
            if (temp != null && maxSale != null) {
                if (temp > maxSale) {
                    temp = maxSale
                    maxSale = minSale
                    minSale = temp
                }
            }
            mParamsMap.put("minFansNum", minSale?.toString() ?: "")
            mParamsMap.put("maxFansNum", maxSale?.toString() ?: "")
            mFansCountAdapter?.select(minSale?.toString(), maxSale?.toString())
            setFansCountText()
        }

        /**
         * Only afterTextChanged does any work; the other two callbacks are empty.
         */
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    }

}
