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

class TikTokGalleryChooseManager(activity: Activity, view: View, paramsMap: HashMap<String, String>? = null, function: (HashMap<String, String>) -> Unit) : TiktokBaseManagerContract.View, GoodsMainManagerImpl {

    var mViewLoading: View? = null

    private lateinit var mPresenter: TiktokBaseManagerPresenter

    private var mFiItems: HashMap<Int, FilterItemView>? = null

    private lateinit var mContentView: View

    var mActivity: Activity

    private var mParamsMap: HashMap<String, String>

    private var mFunction: (HashMap<String, String>) -> Unit

    var mBlur: Bitmap? = null

    /**
     * 达人粉丝数
     */
    private var mFansCountAdapter: GoodsSaleCountAdapter? = null
    private var mFansCount: List<SaleBean>? = null
    /**
     * Each min/max input pair gets its own id. Ranges use consecutive ids: odd for the min field
     * and even for the max field, from 1 and 2 up to 11 and 12.
     */
    private var mFansCountMinTextListener = TextChangedListener(1)
    private var mFansCountMaxTextListener = TextChangedListener(2)

    /**
     * 达人分组
     */
    private lateinit var mGoodsFirstGroupAdapter: GoodsGroupFirstAdapter
    private lateinit var mGoodsSecondGroupAdapter: GoodsGroupSecondAdapter
    private var mMyGroupData: ArrayList<TeamGroupBean> = arrayListOf()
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
     * The ratio options are built on first access only, not when the panel is constructed.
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

    private val mAvoidResultManager: AvoidResultManager


    init {
        mActivity = activity
        mParamsMap = HashMap()
        mFunction = function
        // Entries are copied into a fresh map, so later edits from this panel never touch the
        // caller's map.
        paramsMap?.let { map ->
            for ((key, value) in map) {
                mParamsMap[key] = value
            }
        }

        // The activity must be a FragmentActivity; any other Activity makes this cast throw during
        // construction.
        mAvoidResultManager = AvoidResultManager(activity as FragmentActivity)

        initPresenter()
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        showView()

        /**
         * 查看是否显示今日点赞数
         */
        val enableTodayLike = paramsMap?.get("enableTodayLike")
        // Only the exact string "1" shows the today-like row; a null map or a missing key hides
        // it. The flag is read from the caller's map, not from the copy.
        mContentView.findViewById<FilterItemView>(R.id.mFiTodayLike).apply {
            visibility = if(enableTodayLike == "1"){
                View.VISIBLE
            }else{
                View.GONE
            }
        }
    }

    private fun initRootView(view: View) {
        val rootView = mActivity.window.decorView
        // This snapshots the whole window to use as a blurred backdrop. createBitmap throws if the
        // decor view has not been laid out yet and its width or height is 0.
        val bitmap = Bitmap.createBitmap(rootView.width, rootView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        rootView.draw(canvas)
        mBlur = BlurBitmap.blur(mActivity as Context?, bitmap, 20f)

        val imageView = view.findViewById<ImageView>(R.id.ivBlur)
        imageView.setImageBitmap(mBlur)

        val height = StatusBarUtil.getStatusBarHeight(mActivity as Context)
        val mViewStatusBar = view.findViewById<View>(R.id.viewStatusBar)
        val layoutParams: ViewGroup.LayoutParams? = mViewStatusBar?.layoutParams
        // Sizes the spacer to the status bar height so the content starts below it. If there are
        // no layout params, the height is left unchanged.
        layoutParams?.height = height

        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            if (AppUtils.isFastClick()) return@setOnClickListener
            hide()
        }

        // Keys 1 to 16 identify the filter rows. Key 16 is the today-like row whose visibility the
        // constructor sets.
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
            // Closes first, then hands the callback this panel's own map instance, not a copy. Any
            // later reset or edit on the panel changes the same map the callback received.
            override fun onRightClick() {
                if (AppUtils.isFastClick()) return
                hide()
                mFunction.invoke(mParamsMap)
            }

            // Reset only clears the values and their labels. It does not invoke the callback, so
            // the cleared filters reach the caller only when confirm is pressed. Unlike confirm
            // and close, it has no fast-click guard.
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

    private fun resetSmartFilter() {
        // Keys are set to an empty string rather than removed, so the map always keeps every
        // filter key after a reset.
        mParamsMap["wiseFilterFlag"] = ""
        mSmartFilterAdapter?.select("")
        setSmartFilterText("")
    }

    private fun resetWarmUpGallery() {
        mParamsMap["isPreheated"] = ""
        mWarmUpGalleryAdapter?.select("")
        setWarmUpGalleryText("")
    }

    private fun resetLikeFansRatio() {
        // A range filter clears both bounds together, so a lone min or max never survives a reset.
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

    private fun resetForwardCount() {
        mParamsMap["minForwardNum"] = ""
        mParamsMap["maxForwardNum"] = ""
        mForwardCountAdapter?.select("", "")
        setForwardCount()
    }

    private fun resetLikeCount() {
        mParamsMap["minLikeNum"] = ""
        mParamsMap["maxLikeNum"] = ""
        mLikeCountAdapter?.select("", "")
        setLikeCount()
    }

    private fun resetTodayLikeCount(){
        mParamsMap["minLikeNumToday"] = ""
        mParamsMap["maxLikeNumToday"] = ""
        mTodayLikeAdapter?.select("","")
        setTodayLikeCount()
    }

    private fun resetCommentCount() {
        mParamsMap["minCommentNum"] = ""
        mParamsMap["maxCommentNum"] = ""
        mCommentCountAdapter?.select("", "")
        setCommentCount()
    }

    private fun resetFansCount() {
        mParamsMap["minFansNum"] = ""
        mParamsMap["maxFansNum"] = ""
        mFansCountAdapter?.select("", "")
        setFansCountText()
    }

}
