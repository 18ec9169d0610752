/*
 * Shows a report's page images in a ViewPager with a horizontal thumbnail strip. It switches
 * between portrait and landscape layouts either from a toggle button or from rotation readings. It
 * lists the entities mentioned on the current page in a dialog, and each row opens the matching
 * detail screen. On a page change it reuses the per-page entity cache in mMap or asks the
 * presenter, passing links from the extractor set by a sticky EventBus event; the presenter
 * answers through onGetContentEntitySuc. The share button downloads the whole report PDF into the
 * cache directory with OkHttp and shares it, with PdfUtils' per-report downloading flag guarding
 * against a second download.
 */
package com.talravel.aidata.mvp.aidata.report.view.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityPicOrientationChangeBinding
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.report.impl.ReportPicOrientationChangeContract
import com.talravel.aidata.mvp.aidata.report.model.ReportContentDialogEntityBean
import com.talravel.aidata.mvp.aidata.report.model.ReportContentEntityBean
import com.talravel.aidata.mvp.aidata.report.model.ReportContentEventBean
import com.talravel.aidata.mvp.aidata.report.presenter.ReportPicOrientationChangePresenter
import com.talravel.aidata.mvp.aidata.report.view.adapter.ReportPicPageAdapter
import com.talravel.aidata.mvp.aidata.report.view.adapter.ReportPicPreviewAdapter
import com.talravel.aidata.mvp.aidata.report.view.dialog.DownloadFileDialog
import com.talravel.aidata.mvp.aidata.report.view.dialog.PicDownloadCancelTipsDialog
import com.talravel.aidata.mvp.aidata.report.view.dialog.ReportContentEntityDialog
import com.talravel.aidata.mvp.aidata.report.view.support.BaseLinkExtractor
import com.talravel.aidata.mvp.aidata.report.view.support.LinkExtractorSupport
import com.talravel.aidata.mvp.aidata.shop.model.ShopMonitorItemBean
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity.TiktokGoodsDetailActivity
import com.talravel.aidata.mvp.tiktok.host.view.activity.TikTokHostDetailActivity
import com.talravel.aidata.mvp.tiktok.shop.view.activity.TiktokShopDetailActivity
import com.talravel.aidata.mvp.tiktok.video.view.activity.VideoDetailActivity
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity
import com.talravel.aidata.mvp.zhikuan.brand.view.activity.BrandMainDetailActivity
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageDataEvent
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity
import com.talravel.aidata.mvp.zhikuan.publish.view.PublishDetailActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.PdfUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ScreenAutoRotationHelper
import com.talravel.aidata.utils.ToastUtils

import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.ArrayList
import java.util.HashMap

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import okio.BufferedSink
import okio.buffer
import okio.sink

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ReportPicOrientationChangeActivity :
    BaseInjectActivity<ReportPicOrientationChangePresenter>(),
    ReportPicOrientationChangeContract.View,
    SensorEventListener {

    /**
     * True from the start to the end of the bottom bar's slide; while it is true, doAnimation
     * drops every request, so taps during a 300 ms slide are ignored.
     */
    private var mIsAnimationShowing: Boolean = false
    /**
     * Whether the title and bottom bars are shown. It starts true and changes only in
     * onAnimationEnd, so it lags the request by the animation's length.
     */
    private var mCurrentExpendStatus: Boolean = true
    /**
     * The call of the most recent PDF download. onResponse checks whether it was cancelled, and
     * onDestroy checks it before clearing the downloading flag.
     */
    private var mCall: Call? = null
    /**
     * Holds "port" or "land" and is written wherever the layout or requested orientation changes.
     */
    private var mOrientation: String = "port"
    /**
     * Sensor manager and gravity sensor registered in initTitleView and unregistered in onDestroy.
     */
    private var mSManager: SensorManager? = null
    private var mSensorOrientation: Sensor? = null
    /**
     * Baseline rotation reading in degrees, taken from ScreenAutoRotationHelper at start and on
     * each manual toggle. -1 means no baseline, so the next reading in a portrait or landscape
     * zone switches without the 30-degree distance check.
     */
    private var mCurrentOrientationRotation: Int = 0
    /**
     * Report id from the "id" extra, or "" when absent.
     */
    private var mId: String = ""
    /**
     * Page image URLs from the "imgUrlList" extra. An index here is both a ViewPager page and a
     * thumbnail position, and the download button reads it at the ViewPager's current page.
     */
    private var mUrlList = ArrayList<String>()
    /**
     * Entity data for the page currently on screen, set in onGetContentEntitySuc. The dialog
     * callback looks up the full DTO here by the tapped row's id.
     */
    private var mReportContentEntityBean: ReportContentEntityBean? = null
    /**
     * Flattened rows for the mentions dialog, rebuilt from scratch for the current page in
     * onGetContentEntitySuc. When it is empty, both content entries are hidden and
     * openContentDialog returns early.
     */
    private var mContentEntityList = ArrayList<ReportContentDialogEntityBean>()
    /**
     * Thumbnail adapter. Its selectPosition marks the highlighted thumbnail, and it is compared
     * against a new position so that the same page is not handled twice.
     */
    private val mReportPicPreviewAdapter: ReportPicPreviewAdapter = ReportPicPreviewAdapter()
    /**
     * Page adapter, created once in initPhotoVp on the first call.
     */
    private var mReportPicPage: ReportPicPageAdapter? = null
    /**
     * URL of the whole report PDF from the "url" extra, used for both the size check and the
     * download.
     */
    private var mPdfUrl = ""
    /**
     * Key under which PdfUtils tracks whether this report's PDF is downloading.
     */
    private var mReportKey = ""
    /**
     * Local copy of the PDF once it is found in the cache directory or written by downloadPdf.
     * While it is null, the share button has to download first.
     */
    private var mPdfFile: File? = null

    /**
     * Confirm dialog for downloading. The download callbacks dismiss it when they finish or fail.
     */
    private var mDialog: DownloadFileDialog? = null

    /**
     * Main-thread handler, created lazily in onResponse to post the share step back to the UI
     * thread.
     */
    private var mHandler: Handler? = null
    /**
     * Link extractor built from the sticky ReportContentEventBean. While it is null, the presenter
     * receives an empty link list for a page.
     */
    private var mLinkExtractor: BaseLinkExtractor? = null

    /**
     * Entity data cached per page index. A null answer is stored as an empty bean, so a later
     * visit to that page finds an entry and sends no request.
     */
    private val mMap = HashMap<Int, ReportContentEntityBean>()

    /**
     * The "orientation" extra forces orientation: "1" requests sensor landscape and "0" sensor
     * portrait; any other value leaves requestedOrientation as it is. The extra is set to "" after
     * use, so a later call with the same intent no longer overrides the orientation chosen since.
     */
    override fun setScreenOrientation() {
        if (intent.getStringExtra("orientation") == "1") {
            intent.putExtra("orientation", "")
            mOrientation = "land"
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else if (intent.getStringExtra("orientation") == "0") {
            intent.putExtra("orientation", "")
            mOrientation = "port"
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
    }

    /**
     * Reads the extras, then builds the title bar, the thumbnail strip and the pager in that
     * order; the pager's first entity request already needs mPresenter and mLinkExtractor.
     */
    override fun initWidget() {
        super.initWidget()
        mId = intent.getStringExtra("id") ?: ""
        mUrlList = intent.getStringArrayListExtra("imgUrlList") ?: ArrayList<String>()
        mPdfUrl = intent.getStringExtra("url") ?: ""
        mPdfName = intent.getStringExtra("fileName") ?: ""

        mReportKey = intent.getStringExtra("reportKey") ?: ""

        // A sticky ReportContentEventBean already posted is delivered to getStickyContent during
        // this register call, so registering before initPhotoVp lets the first page's links be
        // extracted.
        EventBus.getDefault().register(this)


        // Size text of the PDF as passed in. "" or "0B" counts as unknown and triggers a HEAD
        // request in loadData and on share.
        mFileSize = intent.getStringExtra("size") ?: ""
        initTitleView()
        initPreviewAdapter()
        initPhotoVp()
        // Sets the first layout from the orientation requested in setScreenOrientation. Any value
        // other than sensor portrait, including when no orientation extra was given, picks the
        // landscape layout here.
        onChangeOrientation(requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
    }

    private fun initTitleView() {
        // The status bar is made transparent in initStatusBar, so the title bar is padded down by
        // the status bar height to keep its content below it.
        mBinding.mClTitle.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0)
        // The title comes from the "title" extra with every ".pdf" removed, or "未命名" when the
        // extra is missing.
        mBinding.mTvTitle.text =
            intent.getStringExtra("title")?.replace(".pdf", "") ?: "未命名"

        // Back from the title bar: while the presenter reports a download in progress, a tips
        // dialog asks first and only its confirm action finishes the activity.
        mBinding.mTvBack.setOnClickListener {
            if (mPresenter.checkIsDownloading()) {
                showDownloadingTipsDialog()
            } else
                finish()
        }

        // Downloads just the page on screen. The single URL is taken at the ViewPager's current
        // index and wrapped in a one-element list for the presenter.
        mBinding.mIconDownload.setOnClickListener {
            BuriedPointUtil.buriedPoint(
                this,
                "trend_detail_single_click",
                "报告详情_单页_按钮点击",
                mapOf("features" to "下载")
            )
            var urls = ArrayList<String>()
            urls.add(mUrlList[mBinding.mPhotoVp.currentItem])
            mPresenter.startDownload(urls)
        }

        // The gravity sensor is registered at UI rate with this activity as listener.
        mSManager = getSystemService(SENSOR_SERVICE) as SensorManager
        mSensorOrientation = mSManager!!.getDefaultSensor(Sensor.TYPE_GRAVITY)
        mSManager?.registerListener(this, mSensorOrientation, SensorManager.SENSOR_DELAY_UI)

        // The rotation helper reports device rotation in degrees. Its current reading becomes the
        // first baseline before any change arrives.
        mScreenAutoRotationHelper = ScreenAutoRotationHelper(this)
        mScreenAutoRotationHelper?.register()
        mCurrentOrientationRotation = mScreenAutoRotationHelper!!.currentOrientation

        mScreenAutoRotationHelper?.setOnOrientationEventListener(object :
            ScreenAutoRotationHelper.OnRotationChangeListener {
            // Works on a copy of the reading so the folding below does not change the logged
            // value's source. Nothing happens unless the system auto-rotate setting is 1; a
            // missing setting reads as 0.
            override fun onChanged(rotation: Int) {
                var rotationCopy = rotation
                val autoRotationOn =
                    Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1
                if (autoRotationOn) {

                    //竖屏/根据一定阈值屏蔽临界点的旋转-变竖屏
                    if (rotationCopy !in (31..329) || rotationCopy in (170..210)) {
                        Log.d(
                            "orientation",
                            "orientation:" + rotationCopy + "/" + mCurrentOrientationRotation + "  竖屏"
                        )

                        // Only a landscape screen is switched to portrait here; a portrait screen
                        // in the portrait zone needs no change.
                        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {

                            // Readings above 329 are folded to their distance from 360, so 350
                            // becomes 10 and compares closely with a baseline such as 5. The
                            // baseline is folded the same way below.
                            if (rotationCopy > 329) {

                                rotationCopy -= 360
                                rotationCopy = Math.abs(rotationCopy)
                            }

                            // Switches only when the folded reading is more than 30 degrees from
                            // the folded baseline, or there is no baseline. Example: after a
                            // manual switch to landscape at reading 5, a reading of 350 folds to
                            // 10 and |10 - 5| = 5 keeps landscape, while a reading of 200 gives
                            // |200 - 5| = 195 and switches to portrait.
                            if ((Math.abs(rotationCopy - if (mCurrentOrientationRotation > 329) {
                                    val lastRotation: Int =
                                        mCurrentOrientationRotation - 360
                                    Math.abs(lastRotation)
                                } else {
                                    mCurrentOrientationRotation
                                })) > 30 || mCurrentOrientationRotation == -1
                            ) {
                                // Clears the baseline, so that after the first automatic switch
                                // later switches only depend on the zone.
                                mCurrentOrientationRotation = -1
                                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

                            }
                        }
                    }
                    //横屏/根据一定阈值屏蔽临界点的旋转-变横屏
                    else if (rotationCopy in (76..294)) {
                        Log.d(
                            "orientation",
                            "orientation:" + rotationCopy + "/" + mCurrentOrientationRotation + "  横屏"
                        )

                        // Only a portrait screen is switched to landscape. Here the reading and
                        // the baseline are compared without folding.
                        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {

                            // Example: after a manual switch to portrait at reading 80, a reading
                            // of 100 gives |100 - 80| = 20 and keeps portrait, while a reading of
                            // 120 gives 40 and switches to landscape. With baseline -1, any
                            // landscape-zone reading switches.
                            if ((Math.abs(rotationCopy - mCurrentOrientationRotation) > 30 || mCurrentOrientationRotation == -1)
                            ) {
                                mCurrentOrientationRotation = -1
                                requestedOrientation =
                                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                            }
                        }
                    }


                }
            }
        })



        // Manual toggle in one bar. The analytics event is logged with the mode being switched to,
        // worked out before the flip.
        mBinding.mLlChangeOrientation.setOnClickListener() {
            BuriedPointUtil.buriedPoint(
                this,
                "trend_detail_single_click",
                "报告详情_单页_按钮点击",
                mapOf(
                    "features" to if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) "竖屏模式"
                    else "横屏模式"
                )
            )
            // The current rotation is saved as the baseline, so the rotation listener does not
            // undo the manual choice until the device moves more than 30 degrees away from where
            // it was held.
            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                mCurrentOrientationRotation = mScreenAutoRotationHelper!!.currentOrientation
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                mOrientation = "port"
            } else {
                mCurrentOrientationRotation = mScreenAutoRotationHelper!!.currentOrientation
                mOrientation = "land"
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }

        }

        // Same toggle as the other bar, kept in step with it by hand: any change to one should be
        // made to both.
        mBinding.mLlChangeOrientationBottom.setOnClickListener() {
            BuriedPointUtil.buriedPoint(
                this,
                "trend_detail_single_click",
                "报告详情_单页_按钮点击",
                mapOf(
                    "features" to if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) "竖屏模式"
                    else "横屏模式"
                )
            )
            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                mCurrentOrientationRotation = mScreenAutoRotationHelper!!.currentOrientation
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                mOrientation = "port"
            } else {
                mCurrentOrientationRotation = mScreenAutoRotationHelper!!.currentOrientation
                mOrientation = "land"
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }

        }

        // Both content entries open the same dialog. onGetContentEntitySuc shows or hides them
        // together.
        mBinding.mLlContentBottom.setOnClickListener() {
            openContentDialog()
        }


        mBinding.mLlContent.setOnClickListener() {
            openContentDialog()
        }



        // Share first looks for a PDF of the same name in the cache directory, so a file left by
        // an earlier download is reused.
        mBinding.mIconShare.setOnClickListener {
            BuriedPointUtil.buriedPoint(
                this,
                "trend_detail_single_click",
                "报告详情_单页_按钮点击",
                mapOf("features" to "分享报告")
            )
            // Recomputed on each tap from cacheDir. downloadPdf builds the same path from
            // mCacheUrl and mPdfName.
            mCacheUrl = this.cacheDir.absolutePath
            val fileUrl = File(mCacheUrl, mPdfName)
            if (fileUrl.exists()) {
                mPdfFile = fileUrl
            }
            // The downloading check comes before the file check because onResponse creates the
            // file before writing it. A half-written file then exists, and this branch keeps it
            // from being shared; the dialog is shown in its downloading state instead.
            if (PdfUtils.checkIsDownloading(mReportKey)) {
                mDialog = DownloadFileDialog(this, mFileSize, true) {
                    downloadPdf()
                }
                mDialog?.show()
            } else if (mPdfFile == null) {
                if (mFileSize.isNotEmpty() && mFileSize != "0B") {
                    mDialog = DownloadFileDialog(
                        this,
                        mFileSize,
                        PdfUtils.checkIsDownloading(mReportKey)
                    ) {
                        downloadPdf()
                    }
                    mDialog?.show()
                } else {
                    getNetworkFileSize(mPdfUrl, true)
                }
            } else {
                AppUtils.doShare(this, mPdfFile)
            }
        }


    }

    /**
     * The tap is logged even when there is nothing to show, before the empty check returns.
     */
    private fun openContentDialog() {
        BuriedPointUtil.buriedPoint(
            this,
            "trend_detail_single_click",
            "报告详情_单页_按钮点击",
            mapOf("features" to "文中提及")
        )
        if (mContentEntityList.isEmpty()) {
            return
        }
        // For a tapped row, first checks the user's permission for the row's platform and stops
        // with a toast naming that platform. Otherwise the row's type picks a DTO list in
        // mReportContentEntityBean, where the entry with the row's id is found. Each matching
        // entry starts its own screen, so duplicate ids open the screen more than once.
        var reportContentEntityDialog = ReportContentEntityDialog(mContentEntityList) { bean ->
            BuriedPointUtil.buriedPoint(
                this, "trend_detail_single_refer_click",
                "报告详情_单页_文中提及内容点击"
            )
            if (!AppUtils.checkHasDlPlatformAuth(AppUtils.transPlatformIdIntoDL(bean.platformId))) {
                ToastUtils.showToast("该功能需要开通${AppUtils.transPlatformIdIntoName(bean.platformId)}数据源权限，请联系客服开通")
                return@ReportContentEntityDialog
            }
            when (bean.type) {
                "品牌" -> {
                    // Brand rows carry the brand name as id, and that name is passed on as the
                    // "brand" extra.
                    mReportContentEntityBean?.let {
                        it.brandDTOS?.forEach { brandDTOS ->
                            if (brandDTOS.brand == bean.id) {

                                val toBrandDetailIntent =
                                    Intent(this, BrandMainDetailActivity::class.java)
                                toBrandDetailIntent.putExtra(
                                    "brand",
                                    brandDTOS.brand
                                )
                                startActivity(toBrandDetailIntent)
                            }
                        }
                    }

                }
                "秀场系列" -> {
                    mReportContentEntityBean?.runwayDataDTOS?.forEach { runwayDataDTO ->
                        if (runwayDataDTO.showId == bean.id) {
                            val intent = Intent(this, PublishDetailActivity::class.java)
                            intent.putExtra("showId", runwayDataDTO.showId)
                            startActivity(intent)
                        }
                    }
                }
                "INS博主", "小红书博主" -> {
                    // Both blogger types open the same screen. The list and the "type" extra, 11
                    // for INS and 37 otherwise, follow the row's type.
                    var bloggerDTOS =
                        if ("INS博主" == bean.type)
                            mReportContentEntityBean?.insBloggerDTOS
                        else mReportContentEntityBean?.xhsBloggerDTOS
                    bloggerDTOS?.forEach { insBLoggerDTO ->
                        if (insBLoggerDTO.bloggerId == bean.id) {
                            val intent =
                                Intent(
                                    this,
                                    BloggerDetailActivity::class.java
                                )
                            intent.putExtra(
                                "bloggerId",
                                insBLoggerDTO.bloggerId
                            )
                            intent.putExtra(
                                "type",
                                if ("INS博主" == bean.type) 11
                                else 37

                            )
                            startActivity(intent)
                        }
                    }
                }
                "INS帖子", "品牌预售", "秀场", "小红书帖子" -> {
                    // 帖子类型不跳转
                    if ("INS帖子" == bean.type) {
                        // INS and Xiaohongshu posts leave the callback without opening anything,
                        // as the comment above says.
                        mReportContentEntityBean?.insBlogDTOS
                        return@ReportContentEntityDialog
                    } else if ("小红书帖子" == bean.type) {
                        mReportContentEntityBean?.xhsBlogDTOS
                        return@ReportContentEntityDialog
                    }

                    // Only 品牌预售 and 秀场 get here. 品牌预售 looks in brandSelectedBlogDTOS and the
                    // other type looks in runwayBlogDTOS.
                    var allSourceBlogDTOS =
                        if ("品牌预售" == bean.type)
                            mReportContentEntityBean?.brandSelectedBlogDTOS
                        else mReportContentEntityBean?.runwayBlogDTOS

                    allSourceBlogDTOS?.forEach { allSourceDTO ->
                        if (allSourceDTO.imageGroupEntityId == bean.id) {
                            // Builds a one-picture list for the post. The platform id is chosen
                            // from the row's type, and the post's image group id and union id are
                            // copied over.
                            var blogInfoList = ArrayList<BasePictureBean>();
                            blogInfoList.add(
                                BasePictureBean(
                                    imageGroupEntityId = allSourceDTO.imageGroupEntityId,
                                    platformId = if ("INS帖子" == bean.type) 11
                                    else if ("小红书帖子" == bean.type) 37
                                    else if ("品牌预售" == bean.type) 9 else 2,
                                    unionId = allSourceDTO.unionId

                                )
                            )

                            val intent =
                                Intent(
                                    this,
                                    PictureDetailPageActivity::class.java
                                )


                            // The list is posted sticky before startActivity so the picture screen
                            // can pick it up when it registers, with index 0 selecting the only
                            // entry.
                            EventBus.getDefault().postSticky(
                                PictureDetailPageDataEvent(
                                    blogInfoList,
                                    0,
                                    ""
                                )
                            )
                            startActivity(intent)
                        }
                    }
                }
                "淘系商品" -> {
                    // Taobao items pass their id, picture, collect count, current price, shop,
                    // title and sale time to the goods screen as separate extras.
                    mReportContentEntityBean?.let {
                        it.taobaoItemDTOS?.forEach { taobaoItemDTOS ->
                            if (taobaoItemDTOS.itemId == bean.id) {

                                val intent =
                                    Intent(
                                        this,
                                        TaoBaoGoodsDetailActivity::class.java
                                    )
                                intent.putExtra(
                                    "itemId",
                                    taobaoItemDTOS.itemId
                                )
                                intent.putExtra(
                                    "picUrl",
                                    taobaoItemDTOS.picUrl
                                )
                                intent.putExtra(
                                    "collect",
                                    taobaoItemDTOS.collect
                                )
                                intent.putExtra(
                                    "price",
                                    taobaoItemDTOS.curCprice
                                )
                                intent.putExtra(
                                    "shopName",
                                    taobaoItemDTOS.shopName
                                )
                                intent.putExtra(
                                    "shopId",
                                    taobaoItemDTOS.shopId
                                )
                                intent.putExtra(
                                    "title",
                                    taobaoItemDTOS.title
                                )

                                intent.putExtra(
                                    "saleTime",
                                    taobaoItemDTOS.saleTime
                                )
                                startActivity(intent)
                            }
                        }
                    }
                }
                "抖音商品" -> {
                    mReportContentEntityBean?.let {
                        it.dyItemDTOS?.forEach { dyItemDTOS ->
                            if (dyItemDTOS.itemId == bean.id) {
                                // Values are copied before the id check, because a missing id must
                                // stop the flow with a system-error toast instead of opening a
                                // screen without an id.
                                val picUrl = dyItemDTOS.picUrl
                                val itemId = dyItemDTOS.itemId
                                val goodsPrice = dyItemDTOS.goodsPrice
                                val shopName = dyItemDTOS.shopName
                                val goodsTitle = dyItemDTOS.goodsTitle
                                // The labelled return leaves the whole dialog callback, so any
                                // later matching entries are skipped too.
                                if (itemId.isNullOrEmpty()) {
                                    ToastUtils.showToast(resources.getString(R.string.system_error))
                                    return@ReportContentEntityDialog
                                }
                                // A missing goodsType becomes "", which is neither 101 nor 102, so
                                // such items open the Douyin goods screen.
                                val goodsType = dyItemDTOS.goodsType ?: ""
                                KhLog.e(GsonUtil.mGson.toJson(bean))
                                // 101、102 类型的商品走淘系商品详情
                                val intent =
                                    if (goodsType != "101" && goodsType != "102")
                                        Intent(this, TiktokGoodsDetailActivity::class.java)
                                    else Intent(this, TaoBaoGoodsDetailActivity::class.java)
                                intent.putExtra("itemId", itemId)
                                intent.putExtra("picUrl", picUrl)
                                intent.putExtra("price", goodsPrice)
                                intent.putExtra("shopName", shopName)
                                intent.putExtra("title", goodsTitle)
                                startActivity(intent)
                            }
                        }
                    }
                }
                "抖音作品" -> {
                    mReportContentEntityBean?.let {
                        it.dyVideoDTOS?.forEach { dyVideoDTOS ->
                            if (dyVideoDTOS.videoId == bean.id) {

                                val intent =
                                    Intent(
                                        this,
                                        VideoDetailActivity::class.java
                                    )
                                // A null video id is sent as "" in the "id" extra.
                                intent.putExtra(
                                    "id",
                                    dyVideoDTOS.videoId ?: ""
                                )
                                startActivity(intent)
                            }
                        }
                    }
                }
                "抖音店铺" -> {
                    mReportContentEntityBean?.let {
                        it.dyShopDTOS?.forEach { dyShopDTOS ->
                            if (dyShopDTOS.shopId == bean.id) {

                                val intent =
                                    Intent(
                                        this,
                                        TiktokShopDetailActivity::class.java
                                    )
                                intent.putExtra(
                                    "id",
                                    dyShopDTOS.shopId
                                )
                                startActivity(intent)
                            }
                        }
                    }
                }
                "淘系店铺" -> {
                    mReportContentEntityBean?.let {
                        it.taobaoShopDTOS?.forEach { taobaoShopDTOS ->
                            if (taobaoShopDTOS.shopId == bean.id) {
                                // ShopMonitorItemBean is filled by position: the logo, seller
                                // name, shop id and shop name are set, the other positions are
                                // null and the last is "". It reaches ShopDetailActivity as JSON
                                // in the "shopInfo" extra.
                                val itemBean = ShopMonitorItemBean(
                                    null, null, null, null, null,
                                    taobaoShopDTOS.shopLogo,
                                    null, null, null, null, null, null, null, null, null,
                                    taobaoShopDTOS.sellerName,
                                    null, null,
                                    taobaoShopDTOS.shopId,
                                    taobaoShopDTOS.shopName,
                                    ""
                                )

                                startActivity(
                                    Intent(this, ShopDetailActivity::class.java).putExtra(
                                        "shopInfo",
                                        GsonUtil.mGson.toJson(itemBean)
                                    )
                                )
                            }
                        }
                    }
                }
                "抖音达人" -> {
                    // Streamer rows open the host detail screen with the streamer id as the "id"
                    // extra.
                    mReportContentEntityBean?.let {
                        it.dyStreamerDTOS?.forEach { dyStreamerDTOS ->
                            if (dyStreamerDTOS.streamerId == bean.id) {
                                val intent =
                                    Intent(
                                        this,
                                        TikTokHostDetailActivity::class.java
                                    )
                                intent.putExtra(
                                    "id",
                                    dyStreamerDTOS.streamerId
                                )
                                startActivity(intent)
                            }
                        }
                    }
                }
            }
        }
        // The dialog is shown as a fragment on the support fragment manager, with its click
        // handler captured over the current page's entity data.
        reportContentEntityDialog.show(supportFragmentManager, "ReportContentEntityDialog")
    }

    /**
     * Logs the page view with the requested orientation. When the size is still unknown, it
     * fetches it without showing a dialog, so the size is ready for the share flow.
     */
    override fun loadData() {
        super.loadData()
        BuriedPointUtil.buriedPoint(
            this,
            "trend_detail_single_page",
            "报告详情_单页",
            mapOf("orientation" to if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) "竖屏"
            else "横屏")
        )

        if (mFileSize.isEmpty() || mFileSize == "0B")
            getNetworkFileSize(mPdfUrl, false)

        // 200 ms later on the UI thread, the thumbnail strip is scrolled to the current page. In
        // portrait the offset is 0. In landscape it is the top of the strip's child at the page
        // index, which counts attached views and not adapter positions. When no such child exists
        // the offset is null and no scroll happens.
        AppUtils.runOnUIDelayed({
            var recyclerViewOffset = if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
                0
            } else {
                mBinding.mRvPicList.getChildAt(mBinding.mPhotoVp.currentItem)?.top
            }
            if (recyclerViewOffset != null)
                (mBinding.mRvPicList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    mBinding.mPhotoVp.currentItem,
                    recyclerViewOffset ?: 0
                )
            // Marks the current page's thumbnail as selected. As a result, onPageSelected later
            // ignores this same position.
            mReportPicPreviewAdapter.selectPosition = mBinding.mPhotoVp.currentItem
            mBinding.mPhotoVp.invalidate()
        }, 200L)
    }


    /**
     * Builds the pager once. In the tap callback, true always hides the bars and false toggles
     * them from the current expand state.
     */
    private fun initPhotoVp() {
        if (mReportPicPage == null) {
            mReportPicPage = ReportPicPageAdapter(
                mUrlList, this
            ) {
                if (it) doAnimation(false) else doAnimation(!mCurrentExpendStatus)
            }
            mBinding.mPhotoVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    // Returns when the thumbnail already marks this page, which also skips the
                    // entity lookup below. Thumbnail taps get through because they change the page
                    // only when it differs from the selected one.
                    if (mReportPicPreviewAdapter.selectPosition == position)
                        return
                    mReportPicPreviewAdapter.selectPosition = position
                    // A cached page is shown at once. Otherwise the page's links go to the
                    // presenter, which answers through onGetContentEntitySuc; that method rebuilds
                    // the list only if the page is still current.
                    if (mMap[position] != null)
                        onGetContentEntitySuc(position, mMap[position])
                    else {
                        val list: ArrayList<String> = arrayListOf()
                        mLinkExtractor?.extractUrl(position)?.let { list.addAll(it) }

                        mPresenter.getUrlEntityData(position, list)
                    }

                    // Same offset rule as in loadData: 0 in portrait, else the top of the child at
                    // the current index, with no scroll when that child is missing.
                    var recyclerViewOffset = if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
                        0
                    } else {
                        mBinding.mRvPicList.getChildAt(mBinding.mPhotoVp.currentItem)?.top
                    }
                    if (recyclerViewOffset != null)
                        (mBinding.mRvPicList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                            position,
                            recyclerViewOffset ?: 0
                        )
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
            mBinding.mPhotoVp.adapter = mReportPicPage
        }
        // The "position" extra chooses the first page, 0 when absent. Setting it after the adapter
        // is attached lets the page listener see the change.
        val curPosition = intent.getIntExtra("position", 0)
        mBinding.mPhotoVp.currentItem = if (curPosition != 0) {
            curPosition
        } else 0
        // Requests the first page's entities with links extracted at the starting position. The
        // extractor is already set if the sticky event arrived during register.
        if (mMap[0] != null)
            onGetContentEntitySuc(0, mMap[0])
        else {
            val list: ArrayList<String> = arrayListOf()
            mLinkExtractor?.extractUrl(curPosition)?.let { list.addAll(it) }
            mPresenter.getUrlEntityData(curPosition, list)
        }
    }


    /**
     * Thumbnails lie in one horizontal row, with 92 passed as the item decoration's spacing.
     */
    private fun initPreviewAdapter() {
        mBinding.mRvPicList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding.mRvPicList.adapter = mReportPicPreviewAdapter
        mBinding.mRvPicList.addItemDecoration(
            RecyclerItemDecoration(
                space = 92,
            )
        )

        // A tap on the selected thumbnail is ignored. Any other tap only moves the pager, and
        // onPageSelected then updates the selection, the entities and the strip's scroll.
        mReportPicPreviewAdapter.setOnItemClickListener { _, _, position ->
            if (mReportPicPreviewAdapter.selectPosition == position)
                return@setOnItemClickListener
            mBinding.mPhotoVp.currentItem = position
        }

        // The thumbnail list is the same URL list as the pages, so the positions line up.
        mReportPicPreviewAdapter.setNewData(mUrlList)
    }

    /**
     * Slides the title bar up and the bottom bar down to hide them, or back in to show them. The
     * call does nothing while an animation runs or when the bars are already in the asked state.
     */
    private fun doAnimation(isExpend: Boolean) {
        Log.d("mIsAnimationShowing", "${mIsAnimationShowing}")
        if (mIsAnimationShowing) {
            return
        }
        if (mCurrentExpendStatus == isExpend) return
        // The offsets are fractions of the bar's own height. -1.0 puts the title bar one full
        // height above its place, so expanding slides it from -1.0 to 0 and collapsing from 0 to
        // -1.0.
        var headerAnim = if (isExpend) {
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0f
            )
        } else {
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1.0f
            )
        }
        headerAnim.duration = 300L
        headerAnim.repeatCount = 0

        // The bottom bar travels 1.2 of its own height, a little more than its full height, below
        // its place.
        var bottomAnim = if (isExpend) {

            var bottomNumber =

                TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 1.2f, Animation.RELATIVE_TO_SELF, 0f
                )


            bottomNumber
        } else {
            var bottomNumber =

                TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1.2f
                )
            bottomNumber
        }
        bottomAnim.duration = 300L
        bottomAnim.repeatCount = 0
        // Only the bottom animation has a listener, and it updates both bars and the state. Both
        // animations are 300 ms long, so they end together.
        bottomAnim.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation?) {
                mIsAnimationShowing = true
            }

            // Visibility changes only after the slide ends, so collapsing bars stay drawn while
            // they slide out. clearAnimation comes first so the final visibility is not overridden
            // by the animation's end position.
            override fun onAnimationEnd(animation: Animation?) {
                mIsAnimationShowing = false
                mCurrentExpendStatus = isExpend
                mBinding.mClTitle.clearAnimation()
                mBinding.mClBottom.clearAnimation()
                if (isExpend) {
                    mBinding.mClTitle.visibility = View.VISIBLE
                    mBinding.mClBottom.visibility = View.VISIBLE
                } else {
                    mBinding.mClBottom.visibility = View.GONE
                    mBinding.mClTitle.visibility = View.GONE
                }

            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        })

        mBinding.mClTitle.startAnimation(headerAnim)
        mBinding.mClBottom.startAnimation(bottomAnim)

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pic_orientation_change
    }

    /**
     * View binding for the layout, created through the project's viewBinding delegate.
     */
    private val mBinding: ActivityPicOrientationChangeBinding by viewBinding(
        ActivityPicOrientationChangeBinding::inflate
    )

    /**
     * Human-readable PDF size, taken from the "size" extra or from PdfUtils.formatFileSize after a
     * HEAD request. "" and "0B" both mean unknown.
     */
    private var mFileSize: String = ""


    /**
     * The layout follows the configuration actually applied, not the requested orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        onChangeOrientation(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
    }

    /**
     * Portrait shows the title, download and share icons and the bottom bar mLlBottom. Landscape
     * hides them and shows the top bar mLlTop instead.
     */
    private fun onChangeOrientation(isPort: Boolean) {

        if (isPort) {
            mBinding.mTvTitle.visibility = View.VISIBLE
            mBinding.mIconDownload.visibility = View.VISIBLE
            mBinding.mIconShare.visibility = View.VISIBLE

            mBinding.mLlTop.visibility = View.GONE
            mBinding.mLlBottom.visibility = View.VISIBLE
            mOrientation = "port"
            Log.d("onChangeOrientation", "竖屏")
        } else {
            Log.d("onChangeOrientation", "横屏")
            mBinding.mTvTitle.visibility = View.GONE
            mBinding.mIconDownload.visibility = View.GONE
            mBinding.mIconShare.visibility = View.GONE

            mBinding.mLlTop.visibility = View.VISIBLE
            mBinding.mLlBottom.visibility = View.GONE
            mOrientation = "land"
        }


        // Same delayed strip sync as in loadData. It reads requestedOrientation and not isPort, so
        // the offset rule follows what was last requested.
        AppUtils.runOnUIDelayed({
            var recyclerViewOffset = if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
                0
            } else {
                mBinding.mRvPicList.getChildAt(mBinding.mPhotoVp.currentItem)?.top
            }
            if (recyclerViewOffset != null)
                (mBinding.mRvPicList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    mBinding.mPhotoVp.currentItem,
                    recyclerViewOffset ?: 0
                )
            mReportPicPreviewAdapter.selectPosition = mBinding.mPhotoVp.currentItem
            mBinding.mPhotoVp.invalidate()
        }, 200L)
    }

    /**
     * Draws the content under a transparent status bar with dark status icons. initTitleView pads
     * the title to compensate.
     */
    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setDarkMode(this)
    }

    /**
     * File name of the PDF in the cache directory. The "fileName" extra replaces "error" in
     * initWidget, with "" when it is missing.
     */
    private var mPdfName = "error"


    /**
     * Absolute path of cacheDir, set again before each use in share and downloadPdf.
     */
    private var mCacheUrl = ""

    private var mScreenAutoRotationHelper: ScreenAutoRotationHelper? = null

    /**
     * Unregisters EventBus, the rotation helper and the gravity sensor.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        mScreenAutoRotationHelper?.unregister()
        // The flag is cleared only when a download of this report is marked running and its call
        // was started and not cancelled. The call itself keeps running; its onResponse sees
        // isDestroyed, closes the response and writes nothing.
        if (PdfUtils.checkIsDownloading(mReportKey) && (mCall?.isExecuted() == true) && (mCall?.isCanceled() == false)) {
            PdfUtils.setIsDownloading(mReportKey, false, "8")
        }
        mSManager?.unregisterListener(this)
    }

    /**
     * Attaches this activity as the presenter's view, which is needed before the presenter can
     * answer getUrlEntityData through onGetContentEntitySuc.
     */
    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent?) {
    }


    override fun initInject() {
        super.initInject()
        activityComponent.inject(this)
    }

    /**
     * Called from the download dialog's confirm action. It returns at once while PdfUtils marks
     * this report as downloading, so repeated taps start only one download.
     */
    fun downloadPdf() {
        try {
            mCacheUrl = this.cacheDir.absolutePath
            val fileUrl = File(mCacheUrl, mPdfName)
            if (PdfUtils.checkIsDownloading(mReportKey))
                return

            // An existing cache file is shared at once after the dialog is dismissed.
            if (fileUrl.exists()) {
                if (mDialog?.isShowing == true) {

                    mDialog?.dismiss()
                }
                AppUtils.doShare(this, fileUrl)

            } else if (mPdfUrl.contains("http") || mPdfUrl.contains("https")) {
                PdfUtils.setIsDownloading(mReportKey, true, "5")


                try {
                    var okHttpClient = OkHttpClient()

                    var request: Request? = null
                    // Request.Builder.url throws IllegalArgumentException for a URL OkHttp cannot
                    // parse; the catch below turns that into the address-error toast.
                    request = Request.Builder().url(mPdfUrl).build()
                    // 获取要请求的call任务
                    val call =
                        okHttpClient.newCall(request)

                    mCall = call
                    // 发送请求,并处理回调
                    // 开启异步线程请求
                    call.enqueue(object : Callback {
                        // Runs on an OkHttp worker thread, so the toast is posted to the UI
                        // thread.
                        override fun onFailure(call: Call, e: IOException) {
                            PdfUtils.setIsDownloading(mReportKey, false, "6")
                            // 如果请求失败,这里会回调
                            AppUtils.runOnUI { ToastUtils.showLongToast("文件加载失败") }
                        }

                        // Runs on an OkHttp worker thread. A cancelled call or a destroyed
                        // activity closes the response and writes nothing.
                        override fun onResponse(call: Call, response: Response) {
                            if (mCall?.isCanceled() == true || isDestroyed) {
                                response.close()
                                return
                            }
                            // A non-2xx reply closes the response and reuses onFailure, which
                            // clears the flag and shows the failure toast.
                            if (!response.isSuccessful) {
                                response.close()
                                onFailure(call, IOException("HTTP ${response.code()}"))
                                return
                            }
                            var sink: BufferedSink? = null
                            try {
                                // Creates the file if needed and streams the whole response body
                                // into it through an okio buffered sink.
                                val file = fileUrl.apply {
                                    if (!exists()) {
                                        createNewFile()
                                    }
                                }

                                sink = file.sink()
                                    .buffer()

                                sink.writeAll(response.body()!!.source())
                                // The explicit close flushes the data before the file is handed
                                // on. The close in finally then only covers the error paths, since
                                // closing the okio sink again does nothing.
                                sink.close()
                                if (mHandler == null) {
                                    mHandler = Handler(Looper.getMainLooper())
                                }
                                // mPdfFile is set on the worker thread before the share step is
                                // posted to the main thread.
                                mPdfFile = file
                                mHandler!!.post {

                                    if (mDialog != null) {
                                        if (mDialog?.isShowing == true) {

                                            mDialog?.dismiss()
                                        }
                                    }


                                    AppUtils.doShare(this@ReportPicOrientationChangeActivity, mPdfFile)
                                    // The flag is cleared only after sharing, so until then the
                                    // share button treats the file as still downloading.
                                    PdfUtils.setIsDownloading(mReportKey, false, "7")
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // Deletes the partial file so that the share button's existence
                                // check never takes it for a complete PDF, then clears the flag
                                // and dismisses the dialog on the UI thread.
                                fileUrl.delete()
                                PdfUtils.setIsDownloading(mReportKey, false, "6")
                                AppUtils.runOnUI {
                                    if (mDialog?.isShowing == true) {
                                        mDialog?.dismiss()
                                    }
                                }


                            } finally {
                                sink?.close()
                            }
                        }

                    })
                } catch (e: IllegalArgumentException) {
                    ToastUtils.showLongToast("文件下载地址错误，下载失败")
                }


            } else ToastUtils.showLongToast("文件下载地址错误，下载失败")
        } catch (e: Exception) {

        }

    }

    /**
     * Stores the presenter's answer for targetPosition in mMap, with null stored as an empty bean.
     * The dialog list is rebuilt only when that page is still on screen; an answer for a page the
     * user already left just fills the cache.
     */
    override fun onGetContentEntitySuc(
        targetPosition: Int,
        bean: ReportContentEntityBean?
    ) {
        if (bean == null) {
            mMap[targetPosition] = ReportContentEntityBean()
        } else {
            if (mMap[targetPosition] != bean)
                mMap[targetPosition] = bean
        }

        if (mBinding.mPhotoVp.currentItem == targetPosition) {
            mContentEntityList.clear()
            // The raw answer is kept, so a null answer leaves mReportContentEntityBean null, the
            // list stays empty and both content entries are hidden.
            mReportContentEntityBean = bean
            mReportContentEntityBean?.apply {
                // The order of these loops is the order shown in the dialog. Each type string must
                // match a branch in openContentDialog to be handled there.
                taobaoShopDTOS?.forEach {
                    mContentEntityList.add(
                        ReportContentDialogEntityBean(
                            it.shopName ?: "",
                            it.shopLogo,
                            it.shopId ?: "",
                            "淘系店铺",
                            8
                        )
                    )
                }
            }
            mReportContentEntityBean?.taobaoItemDTOS?.forEach {
                mContentEntityList.add(
                    ReportContentDialogEntityBean(
                        it.title ?: "",
                        it.picUrl,
                        it.itemId ?: "",
                        "淘系商品",
                        8
                    )
                )
            }
            mReportContentEntityBean?.dyShopDTOS?.forEach {
                mContentEntityList.add(
                    ReportContentDialogEntityBean(
                        it.shopName ?: "",
                        it.shopLogo,
                        it.shopId ?: "",
                        "抖音店铺",
                        18
                    )
                )
            }
            mReportContentEntityBean?.dyStreamerDTOS?.forEach {
                mContentEntityList.add(
                    ReportContentDialogEntityBean(
                        it.userName ?: "",
                        it.avatar,
                        it.streamerId ?: "",
                        "抖音达人",
                        18
                    )
                )
            }
            mReportContentEntityBean?.dyItemDTOS?.forEach {
                mContentEntityList.add(
                    ReportContentDialogEntityBean(
                        it.goodsTitle ?: "",
                        it.picUrl,
                        it.itemId ?: "",
                        "抖音商品",
                        18
                    )
                )
            }

            mReportContentEntityBean?.dyVideoDTOS?.forEach {
                mContentEntityList.add(
                    ReportContentDialogEntityBean(
                        it.title ?: "",
                        it.coverUrl,
                        it.videoId ?: "",
                        "抖音作品",
                        18
                    )
                )
            }

            mReportContentEntityBean?.xhsBloggerDTOS?.forEach {
                mContentEntityList.add(
                    ReportContentDialogEntityBean(
                        it.nickname ?: "",
                        it.headImg,
                        it.bloggerId ?: "",
                        "小红书博主",
                        37
                    )
                )
            }
            mReportContentEntityBean?.xhsBlogDTOS?.forEach {
                mContentEntityList.add(

                    ReportContentDialogEntityBean(
                        it.xhsDataDTO?.title ?: "",
                        it.mainUrl,
                        it.imageGroupEntityId ?: "",
                        "小红书帖子",
                        37,

                        )
                )
            }
            mReportContentEntityBean?.insBloggerDTOS?.forEach {
                mContentEntityList.add(
                    ReportContentDialogEntityBean(
                        it.nickName ?: "",
                        it.headImg,
                        it.bloggerId ?: "",
                        "INS博主",
                        11
                    )
                )
            }
            mReportContentEntityBean?.insBlogDTOS?.forEach {
                mContentEntityList.add(

                    ReportContentDialogEntityBean(
                        it.insDataDTO?.textContent ?: "",
                        it.mainUrl,
                        it.imageGroupEntityId ?: "",
                        "INS帖子",
                        11,

                        )
                )
            }
            // Brand rows use the brand name as both the label and the id, with "" as the image.
            mReportContentEntityBean?.brandDTOS?.forEach {
                mContentEntityList.add(
                    ReportContentDialogEntityBean(
                        it.brand ?: "",
                        "",
                        it.brand ?: "",
                        "品牌",
                        9
                    )
                )
            }
            // The runway show title is season, city, classification, gender and "发布会", followed by
            // "合集" when brand, English and Chinese names are all blank. Example: a null season,
            // city "巴黎", class "女装", a null gender and blank names give "巴黎女装发布会合集".
            mReportContentEntityBean?.runwayDataDTOS?.forEach {
                // 品牌、英文名、中文名都为空时标题以“合集”结尾
                var validBrand =
                    if (it.brand.isNullOrBlank() && it.enName.isNullOrBlank() && it.cnName.isNullOrBlank()) "合集"
                    else ""

                // "鞋靴" and "童装" are left out of the title, and a null or empty classification
                // becomes "".
                var showClassify = when (it.showClassify) {
                    "鞋靴",
                    "童装",
                    -> ""

                    else -> it.showClassify.takeIf { !it.isNullOrEmpty() }
                        ?: ""
                }

                mContentEntityList.add(
                    ReportContentDialogEntityBean(
                        "${it.season ?: ""}${it.city}${showClassify}${it.gender ?: ""}发布会$validBrand",
                        "",
                        it.showId ?: "",
                        "秀场系列",
                        2
                    )
                )
            }
            // Runway post rows use the original show title of the linked runway data, and "" when
            // there is none.
            mReportContentEntityBean?.runwayBlogDTOS?.forEach {
                mContentEntityList.add(

                    ReportContentDialogEntityBean(
                        it.runwayDataDTO?.originShowTitle ?: "",
                        it.mainUrl,
                        it.imageGroupEntityId ?: "",
                        "秀场",
                        2,

                        )
                )
            }
            mReportContentEntityBean?.brandSelectedBlogDTOS?.forEach {
                mContentEntityList.add(
                    ReportContentDialogEntityBean(
                        it.brandSelectedDataDTO?.brand ?: "",
                        it.mainUrl,
                        it.imageGroupEntityId ?: "",
                        "品牌预售",
                        9
                    )
                )
            }

            Log.d("mContentEntityList", "${mContentEntityList.size}")
            // Both content entries are hidden or shown together, depending on whether the current
            // page has any mention.
            if (mContentEntityList.isEmpty()) {
                mBinding.mLlContent.visibility = View.GONE
                mBinding.mLlContentBottom.visibility = View.GONE
            } else {
                mBinding.mLlContent.visibility = View.VISIBLE
                mBinding.mLlContentBottom.visibility = View.VISIBLE
            }
        }


    }

    /**
     * Gets the PDF size with a HEAD request on a new thread. The result comes back through a
     * main-looper handler, which stores it and, when isNeedShowDialog is true, shows the download
     * dialog with it.
     */
    private fun getNetworkFileSize(fileUrl: String, isNeedShowDialog: Boolean) {

        val handler: Handler =

            object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) {
                    // The size arrives in the message bundle under "fileSize", and a null value is
                    // stored as "".
                    val fileSize = msg.data.getString("fileSize")
                    Log.d("fileSize", fileSize ?: "")
                    mFileSize = fileSize ?: ""

                    if (isNeedShowDialog)
                        AppUtils.runOnUI {
                            mDialog = DownloadFileDialog(
                                this@ReportPicOrientationChangeActivity,
                                mFileSize,
                                PdfUtils.checkIsDownloading(mReportKey)
                            ) {
                                downloadPdf()
                            }
                            mDialog?.show()
                        }
                }
            }

        // An empty URL or one that URL cannot parse ends the call without a request, so the size
        // stays unknown and no dialog appears.
        if (fileUrl.isEmpty()) {
            return
        }

        val url: URL = try {
            URL(fileUrl)
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            return
        }

        val thread = Thread {
            try {
                val connection: HttpURLConnection =
                    url.openConnection() as HttpURLConnection
                connection.requestMethod = "HEAD"
                connection.connect()
                // contentLength is the Content-Length header as an int, and -1 when the server
                // sends none.
                val fileS: Int = connection.contentLength

                val bundle = Bundle()
                bundle.putString("fileSize", PdfUtils.formatFileSize(fileS.toLong()))
                val message = handler.obtainMessage()
                message.data = bundle
                handler.sendMessage(message)
            } catch (e: IOException) {
                // On a network error the size becomes "0B", set from the background thread, so it
                // still counts as unknown and the next share tap asks again; no dialog is shown
                // for this attempt.
                mFileSize = "0B"
                e.printStackTrace()
            }
        }

        thread.start()
    }

    /**
     * The hardware back key follows the same rule as the title bar's back button: while a page
     * download is running, it shows the tips dialog and consumes the event.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && mPresenter.checkIsDownloading()) {
            showDownloadingTipsDialog()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The tips dialog's confirm action finishes the activity, and cancelling it keeps the user on
     * the page.
     */
    private fun showDownloadingTipsDialog() {
        PicDownloadCancelTipsDialog(this){
            finish()
        }.show()
    }

    /**
     * As a sticky subscriber it also receives an event posted before registration, during register
     * in initWidget. An event with empty content is ignored and keeps any earlier extractor.
     * Otherwise the extractor is built from the event's editVersion and content, with "" for a
     * missing version.
     */
    @Subscribe(sticky = true)
    fun getStickyContent(bean: ReportContentEventBean) {
        if (bean.content.isNullOrEmpty()) return
        mLinkExtractor = LinkExtractorSupport.getLinkExtractor(bean.editVersion ?: "", bean.content ?: "")
    }
}
