/*
 * Shows a report's page images in a vertical list and offers download, share, landscape viewing,
 * an image-set screen and a dialog of entities linked from the report text. initWidget seeds the
 * URL, id and key from intent extras. loadData then starts a size lookup and asks the presenter
 * for report data, whose callback onGetReportPicDataSuc overrides those values, fills the image
 * list and requests entity data that returns in onGetContentEntitySuc. Sharing downloads the PDF
 * into the cache directory with OkHttp and shares it, coordinating through a per-reportKey
 * downloading flag in PdfUtils that the share dialog and onDestroy also read. Image download is
 * handed to the presenter with mUrlList.
 */
package com.talravel.aidata.mvp.aidata.report.view.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityReportPicViewerBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.report.impl.ReportPicViewerContract
import com.talravel.aidata.mvp.aidata.report.model.ReportContentDialogEntityBean
import com.talravel.aidata.mvp.aidata.report.model.ReportContentEntityBean
import com.talravel.aidata.mvp.aidata.report.model.ReportContentEventBean
import com.talravel.aidata.mvp.aidata.report.model.ReportPicViewBean
import com.talravel.aidata.mvp.aidata.report.presenter.ReportPicViewerPresenter
import com.talravel.aidata.mvp.aidata.report.view.adapter.ReportPicAdapter
import com.talravel.aidata.mvp.aidata.report.view.dialog.DownloadFileDialog
import com.talravel.aidata.mvp.aidata.report.view.dialog.PicDownloadCancelTipsDialog
import com.talravel.aidata.mvp.aidata.report.view.dialog.ReportContentEntityDialog
import com.talravel.aidata.mvp.aidata.report.view.support.LinkExtractorSupport
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.PdfUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.BufferedSink
import okio.buffer
import okio.sink
import org.greenrobot.eventbus.EventBus

/**
 * 报告图集详情
 */
class ReportPicViewerActivity : BaseInjectActivity<ReportPicViewerPresenter>(), ReportPicViewerContract.View {

    private val mBinding by viewBinding(ActivityReportPicViewerBinding::inflate)

    /**
     * Starts as the "url" extra and is replaced by fileUrl from the report data; downloadPdf only
     * fetches it when it contains "http".
     */
    private var mPdfUrl = ""

    /**
     * Starts as the "id" extra; a non-null bean id replaces it, and it is forwarded to the
     * landscape viewer.
     */
    private var mPdfId: String = ""

    /**
     * Keys the PdfUtils downloading flag and the presenter's report data request.
     */
    private var mReportKey: String = ""

    /**
     * Formatted size from the HEAD request in getNetworkFileSize. It is empty until that request
     * answers and "0B" after an IOException; share treats both as unknown and fetches the size
     * again instead of offering the download.
     */
    private var mFileSize: String = ""

    /**
     * Image URLs parsed from imageFileUrl. The download and landscape buttons do nothing while it
     * is empty, and the whole list is passed to the landscape viewer.
     */
    private val mUrlList = arrayListOf<String>()

    /**
     * Holds the last non-null entity data received; within this class it is only assigned.
     */
    var mReportContentEntityBean: ReportContentEntityBean? = null

    /**
     * The most recently created download dialog; the share flow, the size callback and the
     * download success path dismiss or update whichever one is stored here.
     */
    private var mDialog: DownloadFileDialog? = null

    /**
     * Last report data received; its content and editorVersion are posted as a sticky event before
     * the landscape viewer opens, and its fields feed the image-set screen, so they are null
     * before data arrives.
     */
    private var mDataBean: ReportPicViewBean? = null

    /**
     * The call queued by downloadPdf; the share dialog cancels it, and onResponse and onDestroy
     * read its state.
     */
    private var mCall: Call?= null

    /**
     * Extras are read before the title, bottom and list setup so their click handlers see them; a
     * missing extra becomes an empty string.
     */
    override fun initWidget() {
        super.initWidget()
        mPdfUrl = intent.getStringExtra("url") ?: ""
        mPdfId = intent.getStringExtra("id") ?: ""
        mReportKey = intent.getStringExtra("reportKey") ?: ""
        initTitle()
        initBottomView()
        initAdapter()
    }


    /**
     * Cache directory path, refreshed on each share tap and each downloadPdf call.
     */
    private var mCacheUrl: String = ""
    /**
     * Cache file name for the PDF; it stays "error" until report data supplies fileName, and share
     * and downloadPdf both look up the file by this name.
     */
    private var mPdfName: String = "error"

    /**
     * Appends ".pdf" when missing, then swaps characters that cannot appear in file names for
     * underscores. For example, "A/B: C" becomes "A/B: C.pdf" and then "A_B_ C.pdf".
     */
    private fun initPdfName(title: String) {
        mPdfName = title
        mPdfName =if (!mPdfName.endsWith(".pdf")){
            "$mPdfName.pdf"
        }else{
            mPdfName
        }
        // Both ASCII and full-width colons and both curly quote marks are replaced. The suffix was
        // added first, so a name already ending in ".pdf" keeps a single suffix.
        mPdfName = mPdfName.replace("/", "_").replace("\\", "_")
            .replace("?", "_").replace("*", "_")
            .replace("<", "_").replace(">", "_")
            .replace("“", "_").replace("”", "_")
            .replace("：", "_").replace(":", "_")
    }


    /**
     * The window draws under the status bar, so the title bar gets a top margin equal to the
     * status bar height to stay below it.
     */
    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setLightMode(this)
        val rvParams = mBinding.mClTitle.layoutParams as ConstraintLayout.LayoutParams
        rvParams.topMargin = StatusBarUtil.getStatusBarHeight(this)
    }



    /**
     * Set when a cached PDF is found or a download completes. Once non-null, a share tap goes
     * straight to AppUtils.doShare; nothing here sets it back to null.
     */
    private var mPdfFile: File? = null

    private fun initTitle() {
        mBinding.mTvBack.setOnClickListener {
            // The back button asks the presenter whether its image download is running, not the
            // PdfUtils PDF flag.
            if (mPresenter.checkIsDownloading()) {
                //展示正在下载提醒对话框
                showDownloadingTipsDialog()
            } else {
                finish()
            }
        }

        mBinding.mIconDownload.setOnClickListener {
            BuriedPointUtil.buriedPoint(this,"trend_detail_click","报告详情_按钮点击",mapOf("features" to "下载"))
            // With no image URLs loaded yet, the tap is ignored after the tracking event.
            if (mUrlList.isEmpty()) return@setOnClickListener
            mPresenter.startDownload(mUrlList)
        }

        mBinding.mIconShare.setOnClickListener {
            BuriedPointUtil.buriedPoint(this,"trend_detail_click","报告详情_按钮点击",mapOf("features" to "分享报告"))
            // Looks for a PDF already saved under the current name in the cache directory before
            // touching the network.
            mCacheUrl = cacheDir.absolutePath
            val file = File(mCacheUrl, mPdfName)
            if (file.exists()) {
                mPdfFile = file
            }
            // While a PDF download for this key runs, the dialog opens in downloading state and
            // its button only closes it.
            if (PdfUtils.checkIsDownloading(mReportKey)) {
                mDialog = DownloadFileDialog(this, mFileSize, true) {
                    mDialog?.dismiss()
                }
                mDialog?.show()
                return@setOnClickListener
            }
            // No cached file, so a valid URL and a known size are needed before the download
            // dialog is offered.
            if (mPdfFile == null) {
                Log.d("mPdfUrl",mPdfUrl)
                if (mPdfUrl.isEmpty()){
                    ToastUtils.showToast("文件地址错误")
                    return@setOnClickListener
                }
                // With an unknown size, the size is fetched and a dialog showing it appears; that
                // dialog only dismisses, so a second share tap reaches the download dialog below.
                if (mFileSize.isEmpty() || mFileSize == "0B") {
                    getNetworkFileSize(mPdfUrl, true) //获取大小并显示内容
                    return@setOnClickListener
                }
                // The dialog's button toggles: it cancels a running download, or it starts one.
                mDialog = DownloadFileDialog(this, mFileSize, PdfUtils.checkIsDownloading(mReportKey)) {
                    //如果没下载完成，点击确认取消下载
                    if (PdfUtils.checkIsDownloading(mReportKey)) {
                        // Cancelling the call and clearing the flag here lets the dialog redraw in
                        // idle state from the flag.
                        mCall?.cancel()
                        KhLog.d("取消下载 , mReportKey = $mReportKey")
                        PdfUtils.setIsDownloading(mReportKey, false, "5")
                        mDialog?.updateState(PdfUtils.checkIsDownloading(mReportKey))
                    } else {
                        //开始下载
                        downloadPdf()
                        // The dialog is switched to downloading state right after downloadPdf
                        // returns.
                        mDialog?.updateState(true)
                    }
                }.apply {
                    show()
                }

            } else {
                // A cached or freshly downloaded file is shared without another request.
                AppUtils.doShare(this, mPdfFile)
            }
        }
    }

    private fun initAdapter(){
        mBinding.mRvList.layoutManager = LinearLayoutManager(this)
        mBinding.mRvList.adapter = mAdapter
        // The empty view is inflated without a parent, and isUseEmpty(false) keeps it hidden until
        // onGetReportPicDataSuc turns it on, so the empty hint does not show while data loads.
        val emptyView = LayoutInflater.from(this).inflate(R.layout.layout_base_empty, null, false)
        val emptyBinding = LayoutBaseEmptyBinding.bind(emptyView)
        emptyBinding.mTvNoPictureTitle.visibility = View.GONE
        emptyBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        mAdapter.setEmptyView(emptyView)
        mAdapter.isUseEmpty(false)
        mBinding.mRvList.addItemDecoration(RecyclerItemDecoration(47,AppUtils.dp2px(4f)))
        // Tapping an image opens the landscape viewer at that image's position with orientation
        // "0" and the same file details.
        mAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(this, ReportPicOrientationChangeActivity::class.java)
            intent.putExtra("position", position)
            intent.putExtra("id", mPdfId)
            intent.putExtra("url",mPdfUrl)
            intent.putExtra("fileName",mPdfName)
            intent.putExtra("title",mBinding.mTvTitle.text.toString())
            intent.putExtra("reportKey",mReportKey)
            intent.putExtra("imgUrlList",mUrlList)
            intent.putExtra("orientation","0")
            intent.putExtra("size",mFileSize)
            // The report content is posted as a sticky event before startActivity, so the next
            // screen can read it even if it registers after the post.
            EventBus.getDefault().postSticky(ReportContentEventBean(mDataBean?.content, mDataBean?.editorVersion))
            startActivity(intent)
        }
    }

    /**
     * At this point mPdfUrl is still the intent extra, so the silent size lookup only runs when
     * that extra starts with "http".
     */
    override fun loadData() {
        super.loadData()
        if (mPdfUrl.startsWith("http")) {
            getNetworkFileSize(mPdfUrl, false) //获取大小不显示弹窗
        }
        // The result arrives in onGetReportPicDataSuc, which may replace the URL used above.
        mPresenter.getReportPicData(mReportKey)
    }

    private val mAdapter = ReportPicAdapter()

    private fun initBottomView() {
        mBinding.mLlContent.setOnClickListener {
            BuriedPointUtil.buriedPoint(this,"trend_detail_click","报告详情_按钮点击",mapOf("features" to "文中提及"))
            // mContentEntityList is filled by onGetContentEntitySuc; while it is empty, the tap
            // does nothing.
            if (mContentEntityList.isEmpty()) return@setOnClickListener
            // The dialog's callback checks the PdfUtils PDF flag, unlike the back button, which
            // asks the presenter.
            val dialog = ReportContentEntityDialog(mContentEntityList) {
                if (PdfUtils.checkIsDownloading(mReportKey)) {
                    showDownloadingTipsDialog()
                } else {
                    finish()
                }
            }
            dialog.show(supportFragmentManager, "ReportContentEntityDialog")
        }

        mBinding.mLlCheckPic.setOnClickListener {
            BuriedPointUtil.buriedPoint(this,"trend_detail_click","报告详情_按钮点击",mapOf("features" to "查看图集"))
            // Opens the image-set screen with values taken from mDataBean, which are null before
            // report data arrives.
            val intent = Intent(this, ReportDetailListActivity::class.java)
            intent.putExtra("title", mDataBean?.title)
            intent.putExtra("url", mDataBean?.fileUrl)
            intent.putExtra("id", mDataBean?.id)
            intent.putExtra("coverUrl", mDataBean?.picUrl)
            intent.putExtra("type", "2")
            intent.putExtra("reportKey", mDataBean?.reportKey)
            startActivity(intent)
        }

        // Same landscape viewer as an item tap, but it always starts at the first image and passes
        // orientation "1".
        mBinding.mLlChangeOrientation.setOnClickListener {
            BuriedPointUtil.buriedPoint(this,"trend_detail_click","报告详情_按钮点击",mapOf("features" to "横屏模式"))
            if (mUrlList.isEmpty()) return@setOnClickListener
            val intent = Intent(this, ReportPicOrientationChangeActivity::class.java)
            intent.putExtra("position", 0)
            intent.putExtra("id", mPdfId)
            intent.putExtra("size",mFileSize)
            intent.putExtra("url",mPdfUrl)
            intent.putExtra("fileName",mPdfName)
            intent.putExtra("title",mBinding.mTvTitle.text.toString())
            intent.putExtra("reportKey",mReportKey)
            intent.putExtra("imgUrlList",mUrlList)
            intent.putExtra("orientation","1")
            EventBus.getDefault().postSticky(ReportContentEventBean(mDataBean?.content, mDataBean?.editorVersion))
            startActivity(intent)

        }
    }

    /**
     * Injection runs before the presenter is used by initPresenter.
     */
    override fun initInject() {
        super.initInject()
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        // The presenter must be attached before loadData calls it.
        mPresenter.attachView(this)
    }


    /**
     * Shares the cached PDF if present; otherwise sets the flag, creates an empty file and queues
     * an async GET whose body is written to that file and then shared on the main thread. It
     * returns at once if a download for this key is already flagged.
     */
    internal fun downloadPdf() {
        try {
            mCacheUrl = cacheDir.absolutePath
            val dest = File(mCacheUrl, mPdfName)
            if (PdfUtils.checkIsDownloading(mReportKey)) return
            // A cache hit closes any open dialog and shares without a request.
            if (dest.exists()) {
                if (mDialog?.isShowing == true) mDialog?.dismiss()
                AppUtils.doShare(this, dest)
            } else if (!mPdfUrl.contains("http") && !mPdfUrl.contains("https")) {
                ToastUtils.showLongToast("文件下载地址错误，下载失败")
            } else {
                // The per-key flag is set before the request is queued and cleared in four cases,
                // each passing its own string: request failure (including an error status or a
                // failed write), share after success, cancel from the dialog, and onDestroy.
                PdfUtils.setIsDownloading(mReportKey, true, "1")
                try {
                    if (!dest.exists()) {
                        // An empty file is created up front; each failure path in the callback
                        // deletes it.
                        dest.createNewFile()
                    }
                    // A new client is built for each download, and the call is kept in mCall so it
                    // can be cancelled.
                    val client = OkHttpClient()
                    val request = Request.Builder().url(mPdfUrl).build()
                    mCall = client.newCall(request)
                    mCall?.enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            dest.delete()
                            PdfUtils.setIsDownloading(mReportKey, false, "2")
                            // The callback runs on an OkHttp worker thread, so the toast is shown
                            // on the UI thread.
                            AppUtils.runOnUI {
                                ToastUtils.showLongToast("文件加载失败")
                            }
                        }

                        override fun onResponse(call: Call, response: Response) {
                            // A cancelled call or a destroyed activity discards the response and
                            // the partial file, and the flag is left unchanged here.
                            if ((mCall!=null && mCall!!.isCanceled()) || isDestroyed){
                                response.close()
                                dest.delete()
                                return
                            }
                            // A non-success status goes through onFailure for the same cleanup and
                            // toast; for example, a 404 becomes IOException("HTTP 404").
                            if (!response.isSuccessful) {
                                response.close()
                                onFailure(call, IOException("HTTP ${response.code()}"))
                                return
                            }
                            var sink: BufferedSink? = null
                            try {
                                // The body is streamed into the file on the OkHttp worker thread.
                                sink = dest.sink().buffer()
                                sink!!.writeAll(response.body()!!.source())
                                sink.close()
                                // The main-thread handler is created lazily on the first
                                // successful download and reused after that.
                                if (mHandler == null) {
                                    mHandler = Handler(Looper.getMainLooper())
                                }
                                // Setting mPdfFile here makes later share taps skip the download.
                                mPdfFile = dest
                                // Dismissing, sharing and clearing the flag run on the main thread
                                // because they touch the UI.
                                mHandler!!.post {
                                    if (mDialog?.isShowing == true) mDialog?.dismiss()
                                    AppUtils.doShare(this@ReportPicViewerActivity, mPdfFile)
                                    PdfUtils.setIsDownloading(mReportKey, false, "3")
                                }
                            } catch (e: Exception) {
                                // A write error removes the partial file and clears the flag
                                // without a toast.
                                e.printStackTrace()
                                dest.delete()
                                PdfUtils.setIsDownloading(mReportKey, false, "2")
                            } finally {
                                // Closing again in finally covers the path where writeAll threw
                                // before the first close.
                                sink?.close()
                            }
                        }
                    })
                } catch (e: IllegalArgumentException) {
                    // Reached when building the request rejects the URL or the file cannot be
                    // created.
                    ToastUtils.showLongToast("文件下载地址错误，下载失败")
                } catch (e: IOException) {
                    ToastUtils.showLongToast("文件下载地址错误，下载失败")
                }
            }
        } catch (e: Exception) {
            ToastUtils.showLongToast("文件下载地址错误，下载失败")
        }
    }

    /**
     * Main-thread handler used only by the download success path; getNetworkFileSize uses its own
     * local handler.
     */
    private var mHandler: Handler? = null

    /**
     * The presenter reports whether the report has an image set; true hides the button that opens
     * it.
     */
    override fun onGetReportImageListSuc(isEmpty: Boolean) {
        //true表示没有图集
        if (isEmpty) {
            mBinding.mLlCheckPic.visibility = View.GONE
        } else {
            mBinding.mLlCheckPic.visibility = View.VISIBLE
        }

    }

    override fun onGetReportPicDataSuc(bean: ReportPicViewBean?) {
        // Enabling the empty view now lets an empty or missing image list show the hint.
        mAdapter.isUseEmpty(true)
        mDataBean = bean
        // Server values replace the intent values only when non-null, so a missing field keeps the
        // extra.
        bean?.fileUrl?.let{
            mPdfUrl = it
        }
        bean?.id?.let{
            mPdfId = it.toString()
            // The view history is recorded only when the bean carries an id.
            mPresenter.addViewHistory(mPdfId)
        }
        bean?.fileName?.let{
            // Without fileName, mPdfName stays "error" and the cache file uses that name.
            initPdfName(it)
        }
        mBinding.mTvTitle.text = bean?.title
        if (mDataBean?.content.isNullOrEmpty()){
            mBinding.mLlContent.visibility = View.GONE
        }else{
            // Links are extracted from the content with an extractor chosen by editorVersion; null
            // values become empty strings.
            val linkExtractor = LinkExtractorSupport.getLinkExtractor(mDataBean?.editorVersion ?: "",mDataBean?.content ?: "")
            // New URLs are appended to mContentUrlList, keeping anything it already held.
            mContentUrlList.addAll(linkExtractor.extractUrl())
            if (mContentUrlList.isEmpty()){
                mBinding.mLlContent.visibility = View.GONE
            }else{
                // The entity data for these URLs comes back in onGetContentEntitySuc.
                mPresenter.getUrlEntityData(mContentUrlList)
                mBinding.mLlContent.visibility = View.VISIBLE
            }
        }

        val imageFileUrl = bean?.imageFileUrl
        if (imageFileUrl.isNullOrEmpty()){
            // Passing null clears the list and shows the empty hint; mUrlList keeps its previous
            // entries.
            mAdapter.setNewData(null)
        }else{
            // imageFileUrl holds a JSON array of strings; for example, ["a.jpg","b.jpg"] gives two
            // list items and two URLs.
            val picUrlList = GsonUtil.mGson.fromJson<ArrayList<String>>(
                imageFileUrl, object : TypeToken<ArrayList<String>>() {}.type
            )
            // mUrlList is replaced rather than appended, so the download and the landscape viewer
            // use exactly the images shown.
            mUrlList.clear()
            mUrlList.addAll(picUrlList)
            mAdapter.setNewData(picUrlList)
        }
    }

    private val mContentUrlList = arrayListOf<String>()

    private val mContentEntityList = arrayListOf<ReportContentDialogEntityBean>()

    /**
     * Flattens each non-null source list of the bean into dialog entries in a fixed order, each
     * with title, image, id, category label and numeric code. Null titles and ids become "".
     * Entries are appended to mContentEntityList, which is never cleared here. A null bean only
     * hides the button.
     */
    override fun onGetContentEntitySuc(bean: ReportContentEntityBean?){
        if (bean == null){
            mBinding.mLlContent.visibility = View.GONE
        }else{
            mReportContentEntityBean = bean

            bean.let {
                val taobaoShopDTOS = it.taobaoShopDTOS
                if (taobaoShopDTOS != null) {
                    for (taobaoShopDTOSBean in taobaoShopDTOS) {
                        mContentEntityList.add(
                            ReportContentDialogEntityBean(
                            taobaoShopDTOSBean.shopName ?: "",
                            taobaoShopDTOSBean.shopLogo,
                            taobaoShopDTOSBean.shopId ?: "",
                            "淘系店铺",
                                8
                            )
                        )
                    }
                }
                val taobaoItemDTOS = it.taobaoItemDTOS
                if (taobaoItemDTOS != null) {
                    for (taobaoItemDTOSBean in taobaoItemDTOS) {
                        mContentEntityList.add(
                            ReportContentDialogEntityBean(
                            taobaoItemDTOSBean.title ?: "",
                            taobaoItemDTOSBean.picUrl,
                            taobaoItemDTOSBean.itemId ?: "",
                            "淘系商品",
                                8
                            )
                        )
                    }
                }

                val dyShopDTOS = it.dyShopDTOS
                if (dyShopDTOS != null) {
                    for (dyShopDTOSBean in dyShopDTOS) {
                        mContentEntityList.add(
                            ReportContentDialogEntityBean(
                            dyShopDTOSBean.shopName ?: "",
                            dyShopDTOSBean.shopLogo,
                            dyShopDTOSBean.shopId ?: "",
                            "抖音店铺",
                                18
                            )
                        )
                    }
                }

                val dyStreamerDTOS = it.dyStreamerDTOS
                if (dyStreamerDTOS != null) {
                    for (dyStreamerDTOSBean in dyStreamerDTOS) {
                        mContentEntityList.add(
                            ReportContentDialogEntityBean(
                            dyStreamerDTOSBean.userName ?: "",
                            dyStreamerDTOSBean.avatar,
                            dyStreamerDTOSBean.streamerId ?: "",
                            "抖音达人",
                                18
                            )
                        )
                    }
                }
                val dyItemDTOS = it.dyItemDTOS
                if (dyItemDTOS != null) {
                    for (dyItemDTOSBean in dyItemDTOS) {
                        mContentEntityList.add(
                            ReportContentDialogEntityBean(
                            dyItemDTOSBean.goodsTitle ?: "",
                            dyItemDTOSBean.picUrl,
                            dyItemDTOSBean.itemId ?: "",
                            "抖音商品",
                                18
                            )
                        )
                    }
                }
                val dyVideoDTOS = it.dyVideoDTOS
                if (dyVideoDTOS != null) {
                    for (dyVideoDTOSBean in dyVideoDTOS) {
                        mContentEntityList.add(
                            ReportContentDialogEntityBean(
                            dyVideoDTOSBean.title ?: "",
                            dyVideoDTOSBean.coverUrl,
                            dyVideoDTOSBean.videoId ?: "",
                            "抖音作品",
                                18
                            )
                        )
                    }
                }
                val xhsBloggerDTOS = it.xhsBloggerDTOS
                if (xhsBloggerDTOS != null) {
                    for (xhsBloggerDTOSBean in xhsBloggerDTOS) {
                        mContentEntityList.add(ReportContentDialogEntityBean(
                            xhsBloggerDTOSBean.nickname ?: "",
                            xhsBloggerDTOSBean.headImg,
                            xhsBloggerDTOSBean.bloggerId ?: "",
                            "小红书博主",
                            37
                            )
                        )
                    }
                }
                val xhsBlogDTOS = it.xhsBlogDTOS
                if (xhsBlogDTOS != null) {
                    for (xhsBlogDTOSBean in xhsBlogDTOS) {
                        mContentEntityList.add(ReportContentDialogEntityBean(
                            xhsBlogDTOSBean.xhsDataDTO?.title ?: "",
                            xhsBlogDTOSBean.mainUrl,
                            xhsBlogDTOSBean.imageGroupEntityId ?: "",
                            "小红书帖子",
                            37
                        )
                        )
                    }
                }
                val insBloggerDTOS = it.insBloggerDTOS
                if (insBloggerDTOS != null) {
                    for (insBloggerDTOSBean in insBloggerDTOS) {
                        mContentEntityList.add(ReportContentDialogEntityBean(
                            insBloggerDTOSBean.nickName ?: "",
                            insBloggerDTOSBean.headImg,
                            insBloggerDTOSBean.bloggerId ?: "",
                            "INS博主",
                            11
                        )
                        )
                    }
                }
                val insBlogDTOS = it.insBlogDTOS
                if (insBlogDTOS != null) {
                    for (insBlogDTOSBean in insBlogDTOS) {
                        mContentEntityList.add(
                            ReportContentDialogEntityBean(
                            insBlogDTOSBean.insDataDTO?.textContent ?: "",
                            insBlogDTOSBean.mainUrl,
                            insBlogDTOSBean.imageGroupEntityId ?: "",
                            "INS帖子",
                                11
                        )
                        )
                    }
                }
                // Brand entries have no image, and the brand text serves as both title and id.
                val brandDTOS = it.brandDTOS
                if (brandDTOS != null) {
                    for (brandDTOSBean in brandDTOS) {
                        mContentEntityList.add(ReportContentDialogEntityBean(
                            brandDTOSBean.brand ?: "",
                            "",
                            brandDTOSBean.brand ?: "",
                            "品牌",
                            9)
                        )
                    }
                }
                val runwayDataDTOS = it.runwayDataDTOS
                if (runwayDataDTOS != null) {
                    for (runwayDataDTOSBean in runwayDataDTOS) {
                        val brand = runwayDataDTOSBean.brand
                        // The "合集" suffix is added only when brand and enName are blank and cnName
                        // is also blank; for example, a null brand, an empty enName and a null
                        // cnName give "合集", and any non-blank brand gives "".
                        val type = when {
                            !brand.isNullOrBlank() -> ""
                            !runwayDataDTOSBean.enName.isNullOrBlank() -> ""
                            runwayDataDTOSBean.cnName.isNullOrBlank() -> "合集"
                            else -> ""
                        }

                        var classify = runwayDataDTOSBean.showClassify
                        // The classify values "鞋靴" and "童装", and empty values, are left out of the
                        // title; for example, season "SS", classify "童装" and gender "女" produce
                        // "SS" + city + "女发布会".
                        classify = if (classify == "鞋靴" || classify == "童装" || classify.isNullOrEmpty()) "" else classify
                        val title = "${runwayDataDTOSBean.season ?: ""}${runwayDataDTOSBean.city}${classify}${runwayDataDTOSBean.gender ?: ""}发布会$type"
                        mContentEntityList.add(
                            ReportContentDialogEntityBean(title, "", runwayDataDTOSBean.showId ?: "", "秀场系列",2)
                        )
                    }
                }
                val runwayBlogDTOS = it.runwayBlogDTOS
                if (runwayBlogDTOS != null) {
                    for (runwayBlogDTOSBean in runwayBlogDTOS) {
                        mContentEntityList.add(ReportContentDialogEntityBean(
                            runwayBlogDTOSBean.runwayDataDTO?.originShowTitle ?: "",
                            runwayBlogDTOSBean.mainUrl,
                            runwayBlogDTOSBean.imageGroupEntityId ?: "",
                            "秀场",
                            2
                        )
                        )
                    }
                }
                val brandSelectedBlogDTOS = it.brandSelectedBlogDTOS
                if (brandSelectedBlogDTOS != null) {
                    for (brandSelectedBlogDTOSBean in brandSelectedBlogDTOS) {
                        mContentEntityList.add(ReportContentDialogEntityBean(
                            brandSelectedBlogDTOSBean.brandSelectedDataDTO?.brand ?: "",
                            brandSelectedBlogDTOSBean.mainUrl,
                            brandSelectedBlogDTOSBean.imageGroupEntityId ?: "",
                            "品牌预售",
                            9
                        )
                        )
                    }
                }
            }
            // Visibility follows the accumulated list, so the button shows whenever any entry has
            // been added.
            if (mContentEntityList.size == 0) {
                mBinding.mLlContent.visibility = View.GONE
            } else {
                mBinding.mLlContent.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Runs a HEAD request on a new thread, formats the length with PdfUtils.formatFileSize, and
     * hands the text to a main-looper handler that stores it in mFileSize and, if asked, shows an
     * info dialog whose button only closes it.
     */
    private fun getNetworkFileSize(fileUrl: String, isNeedShowDialog: Boolean) {

        // The handler is created on each call and captures isNeedShowDialog from that call.
        val mHandler = @SuppressLint("HandlerLeak")
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                val bundle = msg.data
                val fileSize = bundle.getString("fileSize") ?: ""
                KhLog.d("fileSize$fileSize")
                mFileSize = fileSize
                if (isNeedShowDialog) {
                    AppUtils.runOnUI {
                        mDialog = DownloadFileDialog(this@ReportPicViewerActivity, mFileSize, PdfUtils.checkIsDownloading(mReportKey)) {
                            mDialog?.dismiss()
                        }
                        mDialog?.show()
                    }
                }
            }
        }
        // An empty or malformed URL returns without a request, leaving mFileSize as it was.
        if (fileUrl.isEmpty()) return
        var url: URL? = null
        try {
            url = URL(fileUrl)
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
        if (url == null) return
        val finalUrl = url
        Thread {
            try {
                val connection = finalUrl.openConnection() as HttpURLConnection
                // HEAD fetches only headers, so the length comes from Content-Length without
                // downloading the file; HttpURLConnection reports -1 when the header is missing.
                connection.requestMethod = "HEAD"
                connection.connect()
                val contentLength = connection.contentLength //这里得到的是字节长度
                val fileSize = PdfUtils.formatFileSize(contentLength.toLong())
                val bundle = Bundle()
                bundle.putString("fileSize", fileSize)
                val message = mHandler.obtainMessage()
                message.data = bundle
                mHandler.sendMessage(message)
            } catch (e: IOException) {
                // On a network error mFileSize becomes "0B", so the next share tap fetches the
                // size again.
                mFileSize = "0B"
                e.printStackTrace()
            }
        }.start()
    }


    /**
     * While the presenter reports a download, the back key shows the warning dialog and is
     * consumed by returning true.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (mPresenter.checkIsDownloading()) {
                //正在下载的提醒操作
                showDownloadingTipsDialog()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The flag is cleared only for a call that has run and was not cancelled, since the cancel
        // path already cleared it.
        if (PdfUtils.checkIsDownloading(mReportKey)) {
            if (mCall?.isExecuted() == true){
                if (mCall?.isCanceled() == false){
                    PdfUtils.setIsDownloading(mReportKey, false, "4")
                }
            }
        }
    }

    /**
     * Confirming the warning dialog closes the activity.
     */
    private fun showDownloadingTipsDialog() {
        //正在下载的提醒操作
        val dialog = PicDownloadCancelTipsDialog(this) {
            finish()
        }
        dialog.show()
    }

    override fun getLayoutId() = R.layout.activity_report_pic_viewer
}
