/*
 * Shows the detail page for one video. It reads a video id from the launching intent and asks the
 * presenter for that video's data. When onVideoDetailSuc receives the bean, it fills the header,
 * the counters, the linked goods list and a daily trend chart. A radio group picks which metric
 * the chart plots: mDistribution holds "1", "2" or "3", and every change rebuilds the chart from
 * the shared mDataList. Collecting always registers a callback on mQuickCollectManager before
 * calling quickCollect. Camera search and image download first request runtime permissions through
 * RxPermissions.
 */
package com.talravel.aidata.mvp.tiktok.video.view.activity

import android.Manifest
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.data.Entry
import com.google.android.material.appbar.AppBarLayout
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.chart.ChartManager
import com.talravel.aidata.chart.ChartSettingModel
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityVideoDetailBinding
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.view.activity.ContractZxbActivity
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.aidata.monitor.model.OriginGoodsDataBean
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity.TiktokGoodsDetailActivity
import com.talravel.aidata.mvp.tiktok.host.model.HostInfoBean
import com.talravel.aidata.mvp.tiktok.host.view.activity.TikTokHostDetailActivity
import com.talravel.aidata.mvp.tiktok.video.impl.VideoDetailContract
import com.talravel.aidata.mvp.tiktok.video.presenter.VideoDetailPresenter
import com.talravel.aidata.mvp.tiktok.video.view.adapter.VideoDetailGoodsAdapter
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageBean
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PreviewPictureActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.HashMap
import kotlin.math.abs
import com.talravel.aidata.network.support.ApiConstants

/**
 * Gets results from VideoDetailPresenter through the VideoDetailContract.View callbacks, such as
 * onVideoDetailSuc.
 */
class VideoDetailActivity : BaseInjectActivity<VideoDetailPresenter>(), VideoDetailContract.View {
    private val mBinding by viewBinding(ActivityVideoDetailBinding::inflate)
    /**
     * Filled from the "id" intent extra in initWidget, or empty if that extra is missing. It is
     * sent to the presenter, put into the collect list and preview bean, and checked before
     * opening the Douyin page.
     */
    private var mVideoId = ""

    private lateinit var mAdapter: VideoDetailGoodsAdapter
    /**
     * Replaced by a new ChartManager on every onSaleTrendData call, so it only points to the chart
     * drawn last.
     */
    private var mSaleChartManager: ChartManager? = null
    /**
     * Selects the chart metric: "1" likes, "2" comments, "3" forwards. It starts as "1" to match
     * the button that initRb checks by default.
     */
    private var mDistribution = "1"
    /**
     * Set only by a non-null result in onVideoDetailSuc. The collect and search clicks read its
     * cover URL, so before a result arrives they see null.
     */
    var mBean: TiktokBaseVideoBean? = null
    /**
     * Daily records that pass the date filter in onVideoDetailSuc. Both the first chart draw and
     * every radio change read from this same list.
     */
    private var mDataList = ArrayList<HostInfoBean.VideoDaily>()

    /**
     * Runs injection through activityComponent; initPresenter then uses mPresenter and attaches
     * this view to it.
     */
    override fun initInject() {
        super.initInject()
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        super.initWidget()
        // Makes the loading overlay stop handling clicks.
        mViewLoading?.isClickable = false
        mVideoId = intent.getStringExtra("id") ?: ""
        mBinding.mTvBack.setOnClickListener { finish() }
        mBinding.mLlConsult.setOnClickListener {
            startActivity(Intent(this, ContractZxbActivity::class.java))
        }
        mBinding.mIconBackHome.setOnClickListener {
            App.instance.backToFirstActivity()
        }
        // With no id there is nothing to open, so the click is ignored.
        mBinding.mLlTiktok.setOnClickListener {
            if (mVideoId.isEmpty()) {
                return@setOnClickListener
            }
            AppUtils.startJumpToDouyinVideoDetail(this, mVideoId)
        }
        mBinding.mAbl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalScrollRange = abs(verticalOffset).toFloat()
            // The fraction of a 120dp scroll covered so far. For example, a 60dp collapse gives
            // 0.5: alpha becomes 0.5 and y becomes -0.5 × height, so the bar is half slid in. At
            // 120dp or more, the value is clamped to alpha 1 and y 0. At rest it is alpha 0 and y
            // = -height, fully above the top.
            val mapping = totalScrollRange / AppUtils.dp2px(120f)
            mBinding.mClTitleBtl.alpha = if ((mapping > 1f)) 1f else mapping
            mBinding.mClTitleBtl.y = mBinding.mClTitleBtl.height * (mBinding.mClTitleBtl.alpha-1)

        })
        // mAdapter is lateinit and onVideoDetailSuc calls setNewData on it, so it has to be
        // created here.
        initAdapter()

        // The bottom-bar collect tags the video with platform id 19. The long-press collect in
        // initAdapter uses 18 for a single goods item.
        mBinding.mLlCollect.setOnClickListener {
            if (AppUtils.isFastClick()) {
                return@setOnClickListener
            }
            val data = HashMap<String, String>()
            data.put("dataSource", AppUtils.transPlatformIdIntoName(19,true))
            data.put("source", "详情页底栏")
            BuriedPointUtil.buriedPoint(this, "collect_click", "采集点击", data)
            val list = ArrayList<AddIntoInspirationBlogBean>()
            list.add(AddIntoInspirationBlogBean(mVideoId, 19))
            // The callback is registered before quickCollect receives the same list. Its body runs
            // only when the manager invokes it.
            mQuickCollectManager.registerOnCollectByManualCallback {
                // A sticky post keeps event 16 with the JSON list stored by EventBus, so
                // AddIntoInspirationActivity can read it after it starts and registers.
                EventBus.getDefault().postSticky(
                    BaseEventBean(
                        16,
                        GsonUtil.mGson.toJson(list)
                    )
                )
                startActivity(Intent(this, AddIntoInspirationActivity::class.java).apply {
                    putExtra("url", mBean?.coverUrl ?: "")
                })
                overridePendingTransition(R.anim.activity_pop_open,R.anim.activity_pop_stay)
            }
            mQuickCollectManager.quickCollect(list)
        }
    }

    /**
     * Results come back through onVideoDetailSuc. The request is sent even when mVideoId is empty.
     */
    override fun loadData() {
        super.loadData()

        mPresenter.getVideoDetailInfo(mVideoId)
    }

    override fun getLayoutId(): Int = R.layout.activity_video_detail

    /**
     * setTransparentForWindow lets content draw under the status bar. The status-bar spacer height
     * and the back button's top margin are both set to the status bar height to keep controls
     * below it.
     */
    override fun initStatusBar() {
        (mBinding.mViewStatusBtl.layoutParams as ConstraintLayout.LayoutParams).height =
            StatusBarUtil.getStatusBarHeight(this)
        (mBinding.mTvBack.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            StatusBarUtil.getStatusBarHeight(this)
        StatusBarUtil.setDarkMode(this)
        // mCl cannot shrink below the status bar plus 50dp.
        mBinding.mCl.minHeight = StatusBarUtil.getStatusBarHeight(this)+ AppUtils.dp2px(50f)
        StatusBarUtil.setTransparentForWindow(this)
    }

    private fun initAdapter() {
        mAdapter = VideoDetailGoodsAdapter()
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mAdapter.data[position] as OriginGoodsDataBean
            val mainUrl = bean.picUrl
            val id = bean.itemId
            val price = bean.goodsPrice
            val shopName = bean.shopName
            val title = bean.goodsTitle
            // Only an explicit false blocks opening; a null isRecorded still opens the detail
            // page.
            if (bean.isRecorded == false) {
                return@setOnItemClickListener
            }
            val json = GsonUtil.mGson.toJson(bean)
            KhLog.e(json)
            // goodsType "101" or "102" opens the Taobao goods page. Any other value, including
            // null, opens the Tiktok goods page. Both receive the same five extras.
            val intent = when (bean.goodsType) {
                "101", "102" -> {
                    Intent(this, TaoBaoGoodsDetailActivity::class.java)
                }
                else -> {
                    Intent(this, TiktokGoodsDetailActivity::class.java)
                }
            }
            intent.putExtra("itemId", id)

            intent.putExtra("picUrl", mainUrl)
            intent.putExtra("price", price)
            intent.putExtra("shopName", shopName)
            intent.putExtra("title", title)
            startActivity(intent)
        }
        // A long press opens BasePictureDialog for the pressed goods item with collect, download
        // and picture-search actions. The handler returns true at the end to mark the long press
        // as handled.
        mAdapter.setOnItemLongClickListener { adapter, view, position ->
            val bean = mAdapter.data[position] as OriginGoodsDataBean

            BasePictureDialog(
                this,
                onCollect = {
                    if (AppUtils.isFastClick()) {
                        // This returns only from the onCollect lambda, so a fast repeat tap just
                        // does nothing.
                        return@BasePictureDialog
                    }
                    val list = ArrayList<AddIntoInspirationBlogBean>()
                    val manualBean = AddIntoInspirationBlogBean(bean.itemId ?: "", 18)

                    list.add(manualBean)
                    var whalePickBean = WhalePickBean()
                    whalePickBean.mainUrl = bean.picUrl
                    whalePickBean.itemName = bean.goodsTitle
                    whalePickBean.shopId = bean.shopId
                    whalePickBean.shopName = bean.shopName
                    whalePickBean.categoryId = bean.categoryId
                    whalePickBean.price = bean.goodsPrice
                    whalePickBean.itemId = bean.itemId
                    mQuickCollectManager.registerOnCollectByManualCallback {
                        // Like the video collect, but the goods fields are also sent as
                        // eventSubObj. The opened page gets the goods picture and isItem "0".
                        EventBus.getDefault().postSticky(
                            BaseEventBean(
                                16,
                                GsonUtil.mGson.toJson(list),
                                eventSubObj = GsonUtil.mGson.toJson(whalePickBean)
                            )
                        )
                        startActivity(Intent(this, AddIntoInspirationActivity::class.java).apply {
                            putExtra("url", bean.picUrl)
                            putExtra("isItem", "0")
                        })
                        overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)

                    }
                    mQuickCollectManager.quickCollect(list)

                    var data = HashMap<String, String>()
                    data.put("dataSource", "抖音")
                    data.put("source", "长按弹窗")
                    BuriedPointUtil.buriedPoint(this, "collect_click", "采集点击", data)
                },
                onDownLoad = {
                    val list = ArrayList<String>()
                    bean.picUrl?.let { list.add(it) }
                    if (list.size == 0) {
                        // With no picture URL, there is nothing to download and no permission
                        // request is made.
                        return@BasePictureDialog
                    }
                    RxPermissions(this).requestEachCombined(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ).subscribe {
                        // requestEachCombined emits one combined result, which is granted only
                        // when both storage permissions are granted.
                        if (it.granted) {
                            AppUtils.downloadMainUrl(list)
                        } else {
                            // The rationale flag means the user can still be asked again, so a
                            // short hint is shown. Otherwise the message points to the system
                            // settings.
                            if (it.shouldShowRequestPermissionRationale) {
                                ToastUtils.showToast("请先授权所需权限")
                            } else {
                                ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                            }
                        }
                    }
                },
                onRemove = {
                    //取消
                },
                false,
                null,
                null,
                null,
                false,
                null,
                true,
                null,
                true
            ).apply {
                // Goods picture search also needs the camera permission. It opens CameraActivity
                // with PLATFORM_ID_TIKTOK and the goods picture. The video cover search in
                // onVideoDetailSuc uses PLATFORM_ID_TIKTOK_GALLERY instead.
                setOnPicSearch {
                    RxPermissions(this@VideoDetailActivity).requestEachCombined(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    ).subscribe {
                        if (it.granted) {
                            startActivity(Intent(this@VideoDetailActivity, CameraActivity::class.java).apply {
                                putExtra("platformId", ApiConstants.PLATFORM_ID_TIKTOK)
                                putExtra("url", bean.picUrl)
                            })
                        } else {
                            if (it.shouldShowRequestPermissionRationale) {
                                ToastUtils.showToast("请先授权所需权限")
                            } else {
                                ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                            }
                        }
                    }
                }
                show()
            }

            return@setOnItemLongClickListener true
        }
        // Goods are shown as a vertical list.
        mBinding.mRvGoodsList.layoutManager = LinearLayoutManager(this)
        mBinding.mRvGoodsList.adapter = mAdapter
    }

    /**
     * A null bean only shows a toast: mBean stays unchanged, the search entry stays hidden and no
     * chart is drawn.
     */
    override fun onVideoDetailSuc(bean: TiktokBaseVideoBean?) {
        if (bean == null) {
            ToastUtils.showToast("数据异常")
            return
        }
        mBean = bean
        // The search entry is shown only after a successful load, so it never appears without
        // mBean.
        mBinding.mLlSearch.visibility = View.VISIBLE
        mBinding.mLlSearch.setOnClickListener {
            // Without the "dl_mobile_platform_dy" authority, the user is sent to the contact page
            // with type "抖音" instead of the search. A missing cover URL stops the search with a
            // toast.
            if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")) {
                startActivity(Intent(this, ContractUsActivity::class.java).apply {
                    putExtra("type", "抖音")
                })
                return@setOnClickListener
            }
            if (mBean?.coverUrl.isNullOrEmpty()) {
                ToastUtils.showToast("数据异常")
                return@setOnClickListener
            }

            // Cover search needs the camera as well as both storage permissions, all requested as
            // one combined result.
            RxPermissions(this).requestEachCombined(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            ).subscribe {
                if (it.granted) {
                    startActivity(Intent(this, CameraActivity::class.java).apply {
                        putExtra("platformId", ApiConstants.PLATFORM_ID_TIKTOK_GALLERY)
                        putExtra("url", mBean?.coverUrl)
                    })
                } else {
                    if (it.shouldShowRequestPermissionRationale) {
                        ToastUtils.showToast("请先授权所需权限")
                    } else {
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
            }
        }
        GlideUtil.loadRoundedImage(
            this,
            bean.coverUrl,
            mBinding.mIvVideo,
            AppUtils.dp2px(8f)
        )
        mBinding.mTvVideoName.text = bean.title ?: ""
        // Duration is in seconds. For example, 3725 gives 1小时2分5秒 and 125 gives 2分5秒. Exactly 3600
        // is not above 3600, so it shows 60分0秒. Exactly 60 shows 60秒. A null or non-positive value
        // shows 0秒.
        mBinding.mTvVideoInfo1.text =
            "时长 " + (bean.duration ?: 0).let {
                if (it > 3600) {
                    "${it / 3600}小时${it % 3600 / 60}分${it % 60}秒"
                } else if (it > 60) {
                    "${it / 60}分${it % 60}秒"
                } else if (it > 0) {
                    "${bean.duration}秒"
                } else {
                    "0秒"
                }
            }
        // The preview gets a one-item list as JSON, starting at index 0. The item is the cover,
        // tagged with the video id and the gallery platform id.
        mBinding.mIvVideo.setOnClickListener {
            var list = ArrayList<PictureDetailPageBean>().apply {
                add(
                    PictureDetailPageBean(
                        url = bean.coverUrl,
                        imageGroupEntityId = mVideoId,
                        platformId = ApiConstants.PLATFORM_ID_TIKTOK_GALLERY
                    )
                )
            }
            startActivity(Intent(this, PreviewPictureActivity::class.java).apply {
                putExtra("index", 0)
                putExtra("dataList", GsonUtil.mGson.toJson(list))
            })
        }

        // The publish and music lines are hidden rather than shown empty when their values are
        // missing.
        if (null != bean.publishTime) {
            mBinding.mTvVideoInfo2.text =
                "发布 " + DateUtils.formatToYMDHMChinese(bean.publishTime)
            mBinding.mTvVideoInfo2.visibility = View.VISIBLE
        } else {
            mBinding.mTvVideoInfo2.visibility = View.GONE
        }
        if (!bean.douYinDTO?.musicName.isNullOrEmpty()) {
            mBinding.mTvVideoInfo3.text = "音乐 " + bean.douYinDTO?.musicName
            mBinding.mTvVideoInfo3.visibility = View.VISIBLE
        } else {
            mBinding.mTvVideoInfo3.visibility = View.GONE
        }


        GlideUtil.loadBloggerCircle(
            this,
            bean.streamerAvatar,
            mBinding.mIvHost
        )
        mBinding.mTvHostName.text = bean.streamerName
        mBinding.mTvFans.text = "粉丝数 " + NumberUtils.getNumber(bean.fansNum)
        // The bottom bar opens the streamer's detail page, passing streamerId as "id".
        mBinding.mViewBottom.setOnClickListener {
            val intent = Intent(this, TikTokHostDetailActivity::class.java)
            intent.putExtra("id", bean.streamerId)
            startActivity(intent)
        }


        // When the formatted count carries a 万 or 亿 unit, it goes through
        // changeNumberSignSpannableString for styled text; plain numbers are shown as is. The
        // comment and forward counts below follow the same rule. Yesterday's new counts are always
        // shown as plain strings.
        var tempStr = NumberUtils.getNumber(bean.douYinDTO?.likeNum)
        mBinding.mTvLikeNum.text = if (tempStr.contains("万") || tempStr.contains("亿")) {
            AppUtils.changeNumberSignSpannableString(tempStr)
        } else {
            tempStr
        }
        mBinding.mTvYesterdayNewLikeNum.text =
            NumberUtils.getNumber(bean.douYinDTO?.newLikeNum)
        tempStr = NumberUtils.getNumber(bean.douYinDTO?.commentNum)
        mBinding.mTvCommentNum.text = if (tempStr.contains("万") || tempStr.contains("亿")) {
            AppUtils.changeNumberSignSpannableString(tempStr)
        } else {
            tempStr
        }
        mBinding.mTvYesterdayNewCommentNum.text =
            NumberUtils.getNumber(bean.douYinDTO?.newCommentNum)
        tempStr = NumberUtils.getNumber(bean.douYinDTO?.forwardNum)
        mBinding.mTvTranspondNum.text = if (tempStr.contains("万") || tempStr.contains("亿")) {
            AppUtils.changeNumberSignSpannableString(tempStr)
        } else {
            tempStr
        }
        mBinding.mTvYesterdayNewTranspondNum.text =
            NumberUtils.getNumber(bean.douYinDTO?.newForwardNum)
        // With no linked goods, the divider, title and list are hidden and the adapter keeps
        // whatever data it had.
        if (bean.originGoodsDataList.isNullOrEmpty()) {
            mBinding.mViewSlip.visibility = View.GONE
            mBinding.mTvTitle.visibility = View.GONE
            mBinding.mRvGoodsList.visibility = View.GONE
        } else {
            mAdapter.setNewData(bean.originGoodsDataList)
        }
        // initRb checks the likes button before attaching its listener, so no chart is drawn
        // there. The first draw happens after the daily records are collected below.
        initRb()

        // Keeps records whose date compares at or after getDate(-30). A record with no date is
        // compared using getDate(-31) instead.
        bean.videoDailyList?.forEach {
            Log.d("videoDaily", "${it.date ?: DateUtils.getDate(-31)}///" + DateUtils.getDate(-30))
            if (DateUtils.compareDate(
                    it.date ?: DateUtils.getDate(-31),
                    DateUtils.getDate(-30)
                ) >= 0
            ) {
                mDataList.add(it)
            }
        }
        // Draws the chart for the current mDistribution from the filtered records.
        onSaleTrendData(mDistribution, mDataList)
    }


    /**
     * Gives the button with rbId bold text and the selected drawable below it. It clears both on
     * every other button and unchecks any of them that are still checked.
     */
    private fun changeStatus(rbId: Int, rbs: MutableList<RadioButton>) {
        for (rb in rbs) {
            if (rb.id == rbId) {
                rb.paint.isFakeBoldText = true
                rb.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    resources.getDrawable(R.drawable.icon_rg_selected)
                )
            } else {
                rb.paint.isFakeBoldText = false
                if (rb.isChecked) {
                    rb.isChecked = false
                }
                rb.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        }
    }

    /**
     * Builds the three-button list that changeStatus walks, and sets likes as the default
     * selection.
     */
    private fun initRb() {
        val rbs = mutableListOf<RadioButton>().apply {
            add(mBinding.mRbLikeNum)
            add(mBinding.mRbCommentNum)
            add(mBinding.mRbTranspondNum)
        }
        // The default is set by hand because the listener is not attached yet. This also means no
        // extra chart draw happens here.
        mBinding.mRgTrendChart.check(R.id.mRbLikeNum)
        changeStatus(R.id.mRbLikeNum, rbs)
        // Each change restyles the buttons, sets the metric code and subtitle, and then rebuilds
        // the chart from mDataList. An id not listed below leaves mDistribution as it was.
        mBinding.mRgTrendChart.setOnCheckedChangeListener { _, checkedId ->
            changeStatus(checkedId, rbs)
            when (checkedId) {
                R.id.mRbLikeNum -> {
                    mDistribution = "1"
                    mBinding.mTvSubTitles.text = resources.getText(R.string.video_like_number)
                }
                R.id.mRbCommentNum -> {
                    mDistribution = "2"
                    mBinding.mTvSubTitles.text = resources.getText(R.string.video_comment_number)
                }
                R.id.mRbTranspondNum -> {
                    mDistribution = "3"
                    mBinding.mTvSubTitles.text = resources.getText(R.string.video_transpond_number)
                }
            }
            onSaleTrendData(mDistribution, mDataList)
        }
    }

    /**
     * 销售趋势图数据
     * @param list 趋势数据源
     */
    fun onSaleTrendData(
        distribution: String,
        list: List<HostInfoBean.VideoDaily>?
    ) {
        // Builds one Entry per day, with x as the list index, y as the chosen counter, and the
        // VideoDaily attached as data. For example, under "1", likeNum values 5, null and 9 become
        // points (0,5), (1,0) and (2,9). An unknown distribution code adds no points.
        val listData = ArrayList<Entry>()
        var i = 0
        val size = list?.size ?: 0
        // A do-while always runs its body once. This guard keeps a null or empty list from
        // reaching get(0).
        if (size > 0) {
            do {
                val data = list?.get(i)
                when (distribution) {
                    "1" -> {
                        listData.add(Entry(i.toFloat(), data?.likeNum?.toFloat() ?: 0f, data))
                    }
                    "2" -> {
                        listData.add(Entry(i.toFloat(), data?.commentNum?.toFloat() ?: 0f, data))
                    }
                    "3" -> {
                        listData.add(Entry(i.toFloat(), data?.forwardNum?.toFloat() ?: 0f, data))
                    }

                }


                i++
            } while (i < size)
        }
        // Links the chart to its marker, date, count and no-data views. A new ChartManager is
        // built for each draw, with mTrendType set to the current metric.
        val model = ChartSettingModel(
            chartView = mBinding.mLcSaleTrends,
            markerLinear = mBinding.mLlSaleContents,
            markerSv = mBinding.mViewSaleSvs,
            tvDate = mBinding.mTvSaleDates,
            tvCount = mBinding.mTvSaleCounts,
            llNoData = mBinding.mLlSaleNoDatas
        )
        mSaleChartManager = ChartManager(model).apply {
            this.mTrendType = distribution
        }

        // dataList has to be filled before initChartView reads the model.
        model.dataList = listData
        mSaleChartManager?.initChartView(model)
        // Hides mViewSaleSvs after every redraw, including the one triggered by switching metric.
        mBinding.mViewSaleSvs.visibility = View.GONE
    }
}
