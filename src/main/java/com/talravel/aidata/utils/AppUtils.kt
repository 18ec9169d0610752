/*
 * Gathers app-wide helpers in one singleton: resource and device queries, main-thread posting,
 * image sizing and picture-URL size suffixes, saving pictures to the media store, compact number
 * text with 万 and 亿 units, permission checks against stored auth code lists, platform lookup
 * tables and deep-link dispatch. Most resource getters read appContext with !!, so init must run
 * before them or they throw. Launch helpers first try an installed app's scheme through jumpToApp
 * and fall back to a web page. A deep link is stored in mUrl by setDeepLinkUrl or bannerPageJump,
 * then read and cleared by checkDeepLinkUrl, which routes it to an activity or a home-page event.
 */
package com.talravel.aidata.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.common.BaseApp
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.model.TeamGroupBean
import com.talravel.aidata.common.utils.FileUtils
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.ScreenUtils
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.dp2px
import com.talravel.aidata.common.utils.px2dp
import com.talravel.aidata.constants.Constants
import com.talravel.aidata.mvp.aidata.brand.view.activity.BrandLibraryActivity
import com.talravel.aidata.mvp.aidata.findshop.view.activity.FindShopPackageDetailActivity
import com.talravel.aidata.mvp.aidata.home.model.HomePageSelectEvent
import com.talravel.aidata.mvp.aidata.home.model.HomeSelectionPageSelectEvent
import com.talravel.aidata.mvp.aidata.home.model.TypeGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.home.support.LocalDeepLinkMapper
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity
import com.talravel.aidata.mvp.aidata.lib.view.activity.LibManageActivity
import com.talravel.aidata.mvp.aidata.piclib.view.activity.PicLibManageActivity
import com.talravel.aidata.mvp.aidata.radar.view.activity.NewsRadarActivity
import com.talravel.aidata.mvp.aidata.shop.model.ShopMonitorItemBean
import com.talravel.aidata.mvp.aidata.shop.view.activity.FabricShopDetailActivity
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity
import com.talravel.aidata.mvp.aidata.trend.view.activity.TrendActivity
import com.talravel.aidata.mvp.tiktok.host.view.activity.TikTokHostDetailActivity
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity
import com.talravel.aidata.mvp.zhikuan.findblogger.view.activity.CompilationAlbumDetailActivity
import com.talravel.aidata.mvp.zhikuan.findbrand.view.activity.FindBrandActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.view.activity.InspirationDetailActivity
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean.BoxLabelRet
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean.BoxLabelRet.FinalLabelArray
import com.talravel.aidata.mvp.zhikuan.publish.view.PublishDetailActivity
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.widget.EmptyView
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ExecutionException
import java.util.regex.Pattern
import kotlin.math.roundToInt
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus

/**
 * Being an object, a single instance holds all shared mutable state: appContext and mUiThread from
 * init, the main-thread handler, lastClickTime for tap filtering, the pending deep link mUrl, and
 * the lazily built lookup tables.
 */
object AppUtils {

    // 淘宝包名
    const val TAOBAO_PACKAGE = "com.taobao.taobao"

    // 天猫包名
    const val TMALL_PACKAGE = "com.tmall.wireless"

    // 抖音包名
    const val DOUYIN_PACKAGE = "com.ss.android.ugc.aweme"

    // ins包名
    const val INS_PACKAGE = "com.instagram.android"

    // 小红书包名
    const val XHS_PACKAGE = "com.xingin.xhs"

    // 微信包名
    const val WX_PACKAGE = "com.tencent.mm"

    // 钉钉包名
    const val DINGDING_PACKAGE = "com.alibaba.android.rimet"

    /**
     * The getter gets its own JVM name because the default name getAppContext would clash with the
     * getAppContext() function below. The setter is private, so only init assigns it, and it stays
     * null until init runs.
     */
    @get:JvmName("appContextValue")
    var appContext: Context? = null
        private set
    /**
     * Thread that called init. isUIThread compares against it by identity, so init is expected to
     * run on the main thread for that check to mean the UI thread.
     */
    private var mUiThread: Thread? = null

    /**
     * Same value as the appContext property, null before init.
     */
    fun getAppContext()= appContext

    /**
     * False on every thread before init, because mUiThread is still null and currentThread never
     * is.
     */
    fun isUIThread(): Boolean {
        return Thread.currentThread() === mUiThread
    }

    fun getAssets(): AssetManager {
        return appContext!!.assets
    }

    fun getResource(): Resources {
        return appContext!!.resources
    }

    /**
     * Stores the context used by the resource getters below and records the calling thread;
     * calling it again replaces both.
     */
    fun init(context: Context) {
        appContext = context
        mUiThread = Thread.currentThread()
    }

    fun getDimension(id: Int): Float {
        return getResource().getDimension(id)
    }

    /**
     * Resolved through the application resources with the one-argument Resources calls, so no
     * theme is applied; an unknown id throws Resources.NotFoundException.
     */
    fun getDrawable(resId: Int): Drawable {
        return appContext!!.resources.getDrawable(resId)
    }

    fun getColor(resId: Int): Int {
        return appContext!!.resources.getColor(resId)
    }

    fun getString(resId: Int): String {
        return appContext!!.resources.getString(resId)
    }

    fun getStringArray(resId: Int): Array<String>{
        return appContext!!.resources.getStringArray(resId)
    }

    /**
     * 设备唯一Id
     */
    fun getAndroidID(): String {
        // Settings.Secure.getString can return null; that becomes an empty string, so callers
        // always get a non-null value.
        return Settings.Secure.getString(appContext!!.contentResolver, Settings.Secure.ANDROID_ID)?:""
    }

    /**
     * 获取设备品牌
     */
    fun getDeviceBrand(): String {
        return Build.BRAND
    }

    /**
     * 获取设备型号
     */
    fun getDeviceType(): String {
        return Build.MODEL
    }


    /**
     * 获取app版本
     */
    fun getAppVersionName(): String {
        // 获取软件版本
        var versionName = ""
        // Any failure, including a missing appContext caught as an Exception, is logged and leaves
        // the empty string set before the try.
        try {
            val app = appContext!!
            val pm = app.packageManager
            val appPackageName = app.packageName
            val pi = pm.getPackageInfo(appPackageName, 0)
            versionName = pi.versionName
            return if (versionName.isEmpty()) {
                ""
            } else versionName
        } catch (e: Exception) {
            Log.e("VersionInfo", "Exception", e)
        }
        return versionName
    }

    /**
     * 获取可用运行内存（MB）
     */
    fun getDeviceUsableMemory(context: Context): Int {
        // availMem is in bytes; dividing by 1024 * 1024 truncates to whole megabytes, e.g.
        // 3,221,225,472 bytes gives 3072.
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val mi = ActivityManager.MemoryInfo()
        am.getMemoryInfo(mi)
        // 返回当前系统的可用内存
        return (mi.availMem / (1024 * 1024)).toInt()
    }
    fun getScreenWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    /**
     * Width in dp from the display metrics of BaseApp rather than appContext: 1080 px at density
     * 3.0 gives 360.0.
     */
    fun getScreenWidthDpi(): Float {
        val manager = (BaseApp.getInstance().getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        val outMetrics = DisplayMetrics()
        manager.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.widthPixels / outMetrics.density
    }

    fun getScreenHeight(): Int {
        return ScreenUtils.getScreenHeight()
    }

    fun getScreenFullHeight(): Int {
        return ScreenUtils.getScreenFullHeight()
    }

    /**
     * 获取屏幕Dpi
     */
    fun getScreenDpi(): String {
        return ScreenUtils.getScreenDpi().toString()
    }

    /**
     * Posts to a handler on the main looper, so r runs on the UI thread after the current message,
     * even when the caller is already on that thread.
     */
    fun runOnUI(r: Runnable) {
        sHandler.post(r)
    }

    fun runOnUIDelayed(r: Runnable, delayMills: Long) {
        sHandler.postDelayed(r, delayMills)
    }

    /**
     * Passing null clears every pending callback and message on the shared handler, including
     * those posted by other callers of runOnUI and runOnUIDelayed; a non-null r removes only that
     * runnable's pending posts.
     */
    fun removeRunnable(r: Runnable?) {
        if (r == null) {
            sHandler.removeCallbacksAndMessages(null)
        } else {
            sHandler.removeCallbacks(r)
        }
    }

    /**
     * Built from Looper.getMainLooper(), so it can be created during object initialisation
     * whatever thread first touches AppUtils.
     */
    private val sHandler = Handler(Looper.getMainLooper())

    /**
     * Returns 0 before init, because the Context extension is only reached through a non-null
     * appContext.
     */
    fun dp2px(value: Float): Int {
        return appContext?.dp2px(value) ?: 0
    }

    /** [dp2px] for a whole number of dp. */
    fun dp2px(value: Int): Int = dp2px(value.toFloat())

    /**
     * Same pre-init rule as dp2px: 0f until init has stored a context.
     */
    fun px2dp(pxValue: Int): Float {
        return appContext?.px2dp(pxValue) ?: 0f
    }

    /**
     * 获取当前手机的屏幕密度比例
     */
    fun getScreenScale(): Float {
        // density is the dp-to-px factor, e.g. 3.0 on a 480 dpi screen.
        return appContext!!.resources.displayMetrics.density
    }

    fun getScreenScaleDensity(): Float {
        // scaledDensity also includes the user's font-size setting, so it is the sp-to-px factor.
        return appContext!!.resources.displayMetrics.scaledDensity
    }

    fun getDisplayMetrics(): DisplayMetrics {
        return appContext!!.resources.displayMetrics
    }

    /**
     * Sizes mPicture to sWidth by the picture's aspect ratio, then loads pPath into it through
     * GlideUtil with a grey placeholder. An empty path leaves both size and image untouched.
     * calcPhotoHeight already turns a zero height into sWidth, so the 1.5 × width fallback only
     * applies to a negative result.
     */
    fun setPvLayParams(
        mPicture: ImageView,
        pPath: String,
        pwidth: Int,
        pheight: Int,
        sWidth: Int
    ) {
        if (TextUtils.isEmpty(pPath)) return
        val photoHeight = calcPhotoHeight(pwidth, pheight, sWidth)
        Log.d("photoHeight",photoHeight.toString())
        var sheight = photoHeight
        if (photoHeight <= 0) sheight = (sWidth * 1.5).toInt()
        val params = mPicture.layoutParams
        params.width = sWidth
        params.height = sheight
        mPicture.setLayoutParams(params)
        GlideUtil.loadImage(pPath, mPicture , sWidth, placeholder = R.color.gray_f2)
    }

    /**
     * Same sizing as setPvLayParams, but the height is capped at 400 dp and the image gets rounded
     * corners of radius. Example: a 400 × 1200 picture in a 300 px slot gives 1200 × 0.75 = 900
     * px, cut to dp2px(400f) when that is smaller.
     */
    fun setRadiusPvLayParams(
        mPicture: ImageView,
        pPath: String,
        pwidth: Int,
        pheight: Int,
        sWidth: Int,
        radius: Int
    ) {
        if (TextUtils.isEmpty(pPath)) return

        val photoHeight = calcPhotoHeight(pwidth, pheight, sWidth)
        var sheight = photoHeight
        if (photoHeight <= 0) sheight = (sWidth * 1.5).toInt()
        if(sheight> dp2px(400f)) sheight = dp2px(400f)
        val params = mPicture.layoutParams
        params.width = sWidth
        params.height = sheight
        mPicture.setLayoutParams(params)
        GlideUtil.loadRoundedImage(pPath, mPicture, sWidth, radius, placeholder = R.color.gray_f2)
    }

    //获取当前版本号
    fun getVerCode(context: Context): Int {
        // -1 is returned when the package lookup throws NameNotFoundException; versionCode is the
        // legacy int field of PackageInfo.
        var verCode = -1
        try {
            val packageName = context.packageName
            verCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return verCode
    }

    /**
     * maxMemory is in bytes, so the result is in kilobytes.
     */
    fun getMaxMemory(): Long {
        return Runtime.getRuntime().maxMemory() / 1024
    }

    /**
     * Stays the empty string when the package lookup throws NameNotFoundException.
     */
    fun getVerName(context: Context): String {
        var verName = ""
        try {
            val packageName = context.packageName
            verName = context.packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return verName
    }

    fun getMobileModel(): String {
        // trim with it <= ' ' strips spaces and control characters from both ends; a null model
        // becomes an empty string.
        return Build.MODEL?.trim { it <= ' ' }?: ""
    }

    fun getSdkVersion(): Int {
        return Build.VERSION.SDK_INT
    }

    /**
     * Steps: drop an existing trailing _NxN suffix with changeUrlSize, convert size from dp to px,
     * then add a size for the image host. Example with pxSize 300 on a host other than alicdn: the
     * URL gains ?x-oss-process=image/resize,w_300. A null or blank url gives an empty string.
     */
    fun formatPictureUrlFromDp(url: String?, size: Int): String{
        if (url.isNullOrBlank()) return ""
        val newUrl = changeUrlSize(url)
        val pxSize = dp2px(size.toFloat())
        // An alicdn URL gets a square suffix from the fixed SIZE_LIST chosen by getCDNSize, not
        // the exact pixel size; other hosts get a resize query with the exact width.
        return if (newUrl.contains("img.alicdn.com")) {
            val cdnSize = getCDNSize(pxSize)
            "${newUrl}_${cdnSize}x$cdnSize.jpg"
        } else {
            "$newUrl?x-oss-process=image/resize,w_$pxSize"
        }
    }

    /**
     * Walks Constants.SIZE_LIST in its own order and returns the first entry strictly greater than
     * pxSize; when no entry is larger, the last one is used.
     */
    private fun getCDNSize(pxSize: Int): Int {
        Constants.SIZE_LIST.forEach {
            if (it > pxSize) return it
        }
        return Constants.SIZE_LIST.last()
    }

    /**
     * 根据像素添加尺寸
     */
    fun formatPictureUrlFromPx(url: String?, size: Int?): String{
        // Unlike the dp form, an existing size suffix is kept, and a null size returns the url as
        // given, or an empty string for a null url.
        if (url.isNullOrBlank() || size == null) return url?:""
        val pxSize = size
        return if (url.contains("img.alicdn.com")) {
            val cdnSize = getCDNSize(pxSize)
            "${url}_${cdnSize}x$cdnSize.jpg"
        } else {
            "$url?x-oss-process=image/resize,w_$pxSize"
        }
    }

    /**
     * Entries with blank values are dropped before comparing, so a key mapped to an empty string
     * counts the same as an absent key: {q=""} equals {}.
     */
    fun strMapIsEquals(oldMap: Map<String, String>, newMap: Map<String, String>): Boolean {
        val a = oldMap.filter {
            !it.value.isNullOrBlank()
        }
        val b = newMap.filter {
            !it.value.isNullOrBlank()
        }
        return a == b
    }

    /**
     * Blocks the caller until Glide has fetched and decoded the bitmap; Glide refuses this
     * blocking get on the main thread, and load failures surface as ExecutionException.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    fun getImagePath(imgUrl: String,mActivity:Context): Bitmap {
        return Glide.with(mActivity)
                .asBitmap()
                .load(imgUrl)
                .submit()
                .get()
    }

    /**
     * Entry point for saving a batch of pictures; view is passed along to downloadPicture.
     */
    fun downloadMainUrl(urlList: List<String>, view: BaseContract.BaseView? = null) {
        downloadPicture(urlList, view)
    }

    private fun downloadPicture(urlList: List<String>, view: BaseContract.BaseView?) {
        if (urlList.isEmpty()) return
        // An empty list returned above before any toast. Only the first picture is started here;
        // each DownloadSinglePicSubscriber is built for a single index.
        ToastUtils.showCenterSingleLongToast("正在下载：0/${urlList.size}")
        downloadSinglePic(urlList, 0)
    }

    /** The subscriber that saves urlList[index] and then starts the next picture. */
    private fun downloadSinglePicSubscriber(urlList: List<String>, index: Int, view: EmptyView?) =
        DownloadSinglePicSubscriber(urlList, index, view)

    /**
     * index must lie within urlList or the lookup throws; nothing is saved when the app's base
     * context is null. Each call passes a new EmptyView to the subscriber.
     */
    fun downloadSinglePic(urlList: List<String>, index: Int) {
        val context = App.instance.baseContext ?: return
        val url = urlList[index]
        saveToGallery(context,url, downloadSinglePicSubscriber(urlList, index, EmptyView()))
    }

    /**
     * 下载网络图片并保存到相册
     */
    fun saveToGallery(context: Context, url:String, subscriber: BaseSubscriber<Any>? = null) {

        // Inserts a media-store row first, opens its output stream, and only then starts the
        // asynchronous OkHttp request; the callbacks run on an OkHttp worker thread and either
        // fill the row or delete it. Success reports onNext(true) to subscriber; failures report
        // onError, or a toast when no subscriber was given.
        val time = System.currentTimeMillis()
        // Treated as PNG unless the URL contains ".jpg" or ".jpeg" and not ".png". A URL with neither
        // extension is therefore saved as PNG.
        val isPNG = url.contains(".png") || !(url.contains(".jpg") || url.contains(".jpeg"))
        // Names have one-second resolution with the pattern yyyyMMdd-HHmmss, so two saves within
        // the same second ask for the same display name.
        val mImageFileName =
            SimpleDateFormat("yyyyMMdd-HHmmss").format(Date(time))
        val finalFileName =
            if (isPNG) "picapp_%s.png".format(mImageFileName) else "picapp_%s.jpg".format(
                mImageFileName
            )
        Log.d("saveToGallery","url:$url/mImageFileName:$finalFileName")

        val client = OkHttpClient()

        val contentValues =  ContentValues()

        // On API 30 and later the file is placed in a picapp folder under Pictures; below that no
        // relative path is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // API >= 30
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "picapp")
        }

        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, finalFileName)
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, if(isPNG) "image/png" else "image/jpeg")
        // DATE_ADDED and DATE_MODIFIED are in seconds, hence time / 1000.
        contentValues.put(MediaStore.Images.Media.DATE_ADDED, time / 1000)
        contentValues.put(MediaStore.Images.Media.DATE_MODIFIED, time / 1000)

        // 插入(创建文件占位)到系统媒体库
        val resolver = context.contentResolver
        // A null Uri means no row was created; the method then returns before any request and
        // without notifying subscriber.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        if(uri == null) {
            Log.e("saveImageToGallery2", "Uri=null")
            return
        }
        // Opened before the request so either callback can close it: onFailure closes it directly,
        // onResponse in its finally block.
        val ops: OutputStream? = resolver.openOutputStream(uri)
        client.newCall(Request.Builder().url(url).build()).enqueue(object : Callback {

            // Network failure: report it, close the stream, then delete the placeholder row so no
            // empty image entry stays behind.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                if (subscriber == null) {
                    ToastUtils.showCenterToast("保存失败")
                } else {
                    subscriber.onError(e)
                }
                try {
                    ops?.close()
                } catch (ignored: IOException) {
                }
                resolver.delete(uri, null, null)
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // A non-2xx status is treated like a failure: the response is closed and the
                    // row deleted.
                    if (!response.isSuccessful) { //请求失败
                        if (subscriber == null) {
                            ToastUtils.showCenterToast("保存失败")
                        } else {
                            subscriber.onError(IOException("Unexpected response"))
                        }
                        response.close()
                        resolver.delete(uri, null, null)
                    } else {
                        //请求成功，写入媒体库文件
                        val output = ops ?: throw IOException("OutputStream=null")
                        // Copies the body in 2048-byte chunks; use closes both the body stream and
                        // the buffered wrapper, which in turn closes output, before onNext(true)
                        // is sent.
                        response.body()!!.byteStream().use { `is` ->
                            BufferedOutputStream(output).use { outputStream ->
                                val buffer = ByteArray(2048)
                                var len: Int
                                while (`is`.read(buffer).also { len = it } != -1) {
                                    outputStream.write(buffer, 0, len)
                                }
                                outputStream.flush()
                            }
                        }
                        subscriber?.onNext(true)
                    }
                } catch (e: IOException) {
                    Log.e("saveImageToGallery2", "Exception")
                    e.printStackTrace()
                    subscriber?.onError(e)
                    // A read or write error in the middle of the copy also removes the partly
                    // written row.
                    resolver.delete(uri, null, null)
                } finally {
                    // Runs on every onResponse path; errors while closing are ignored.
                    try {
                        ops?.close()
                    } catch (ignored: IOException) {
                    }
                }
            }
        })

    }


    /**
     * Writes an in-memory bitmap to the media store synchronously on the calling thread, as PNG
     * when it has alpha and JPEG otherwise, with the same naming and folder rules as the URL form.
     */
    fun saveToGallery(context: Context, image: Bitmap) {

        val time = System.currentTimeMillis()
        val isPNG = image.hasAlpha()
        val mImageFileName =
            SimpleDateFormat("yyyyMMdd-HHmmss").format(Date(time))
        val finalFileName =
            if (isPNG) "picapp_%s.png".format(mImageFileName) else "picapp_%s.jpg".format(
                mImageFileName
            )

        val contentValues =  ContentValues()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // API >= 30
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "picapp")
        }

        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, finalFileName)
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, if(isPNG) "image/png" else "image/jpeg")
        contentValues.put(MediaStore.Images.Media.DATE_ADDED, time / 1000)
        contentValues.put(MediaStore.Images.Media.DATE_MODIFIED, time / 1000)

        // 插入(创建文件占位)到系统媒体库
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        if(uri == null) {
            Log.e("saveImageToGallery2", "Uri=null")
            return
        }
        var stream: OutputStream? = null
        try {

            // Opens the placeholder row for writing; in the compress call below, quality 100 only
            // affects JPEG, since PNG is lossless and ignores it.
            stream = resolver.openOutputStream(uri)

            // 将 Bitmap 资源写入 OuputStream 文件流
            image.compress(if(isPNG) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG,
                100,
                stream)

        } catch (ioException: IOException) {
            ioException.printStackTrace()
            //如果出现异常，将占位文件删除
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // The delete overload taking a Bundle exists only from API 30, so the placeholder
                // row is removed only there.
                resolver.delete(uri, null)
            }
        } finally {
            // 关闭资源
            try {
                stream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Picks the largest unit the size reaches, dividing by powers of 1024 and printing one decimal
     * with DecimalFormat ###.0: 1536 gives 1.5K, 1048576 gives 1.0M, 500 gives 500B, and zero or
     * negative gives 0B.
     */
    fun getNetFileSizeDescription(size: Long): String {
        val bytes = StringBuffer()
        val format = DecimalFormat("###.0")
        when {
            size >= 1024 * 1024 * 1024 -> {
                val gsize = size / (1024.0 * 1024.0 * 1024.0)
                bytes.append(format.format(gsize))
                bytes.append("G")
            }
            size >= 1024 * 1024 -> {
                val mbSize = size / (1024.0 * 1024.0)
                bytes.append(format.format(mbSize))
                bytes.append("M")
            }
            size >= 1024 -> {
                val kbSize = size / 1024.0
                bytes.append(format.format(kbSize))
                bytes.append("K")
            }
            // size < 1024 always holds at this point, so this branch takes every remaining value.
            size < 1024 -> if (size <= 0) {
                bytes.append("0B")
            } else {
                bytes.append(size)
                bytes.append("B")
            }
        }
        return bytes.toString()
    }

    /**
     * Uses v's window token, so v must be attached to a window for the keyboard to hide.
     */
    fun hideInputMethod(ctx: Context, v: View) {
        //隐藏键盘
        (ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(v.windowToken, 0)
    }

    /**
     *
     * @param editText
     * @param mContext
     * @param isForce 是否强制弹出软键盘，部分手机上有效
     */
    fun openKeyboard(editText: View, mContext: Activity, isForce: Boolean = false) {
        Log.d("openKeyboard","1")
        // The 200 ms post on the decor view runs the request after the current frame; isForce
        // selects SHOW_FORCED, otherwise RESULT_UNCHANGED_SHOWN is passed as the flag value.
        mContext.window.decorView.postDelayed( {
            val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // showSoftInput acts on the focused view, so focus is requested first.
            editText.requestFocus()
            imm.showSoftInput(editText, if(isForce) InputMethodManager.SHOW_FORCED else InputMethodManager.RESULT_UNCHANGED_SHOWN)
        }, 200)
    }

    /**
     * 检查包名是否已存在
     * @param context
     * @param pkgName
     * @return
     */
    fun isPkgInstalled(context: Context, pkgName: String): Boolean {
        // getPackageInfo throws NameNotFoundException for an absent package, which is the false
        // case; the != null test itself is true whenever the call returns.
        return try {
            context.packageManager.getPackageInfo(pkgName, 0) != null
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Tries the Pinterest app with path; when it is absent or cannot be opened, path goes to a
     * plain VIEW intent. Any exception from that, such as no handler for the URI, is swallowed.
     */
    fun jumpToPinterest(activity: Activity, path: String) {
        try {
            if (!jumpToApp(activity, path, "com.pinterest")) {
                val uri = Uri.parse(path)
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Builds a pinterest user scheme link from id; the fallback opens that same scheme link, not a
     * web address.
     */
    fun jumpToPinterestById(activity: Activity, id: String) {
        val path = "pinterest://user/$id"
        try {
            if (!jumpToApp(activity, path, "com.pinterest")) {
                val uri = Uri.parse(path)
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Returns true only after startActivity succeeds; false when the package is absent or the
     * launch throws, so callers can try a fallback. NEW_TASK starts the target in its own task.
     */
    fun jumpToApp(activity: Activity, jumpPath: String, packageName: String): Boolean {
        try {
            if (!isPkgInstalled(activity, packageName)) return false
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.data = Uri.parse(jumpPath)
            activity.startActivity(intent)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 进入抖音短视频
     * @param activity
     * @param id
     */
    fun startJumpToDouyinVideoDetail(
        activity: Activity,
        id: String
    ) {
        // Opens the video in the Douyin app through its scheme; otherwise shows a toast and opens
        // the web video page for the same id.
        if (jumpToApp(activity, "snssdk1128://aweme/detail/$id", DOUYIN_PACKAGE)) {
            return
        }
        try {
            ToastUtils.showToast("未安装抖音APP")
            val uri = Uri.parse("https://www.douyin.com/video/$id")
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = uri
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.showToast("打开抖音主页异常")
        }
    }

    /**
     * goodsUrl is used only for the web fallback and id only for the app scheme, where it is sent
     * as promotion_id.
     */
    fun startJumpToDouyinGoodsDetail(activity: Activity, goodsUrl: String, id: String) {
        if (jumpToApp(activity, "snssdk1128://ec_goods_detail?promotion_id=$id", DOUYIN_PACKAGE)) {
            return
        }
        try {
            ToastUtils.showToast("未安装抖音APP")
            val uri = Uri.parse(goodsUrl)
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = uri
            activity.startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.showToast("打开抖音主页异常")
        }
    }

    fun startJumpToInsDetail(
        activity: Activity,
        url: String
    ) {
        // An empty url is rejected with a toast before either the app or the browser is tried; the
        // same url serves both attempts.
        if (url.isEmpty()) {
            ToastUtils.showToast("INS链接异常")
            return
        }
        if (jumpToApp(activity, url, INS_PACKAGE)) {
            return
        }
        try {
            ToastUtils.showToast("未安装INS APP")
            val uri = Uri.parse(url)
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = uri
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showToast("打开INS主页异常")
        }
    }

    fun startJumpToXhsDetail(
        activity: Activity,
        id: String,
        detailType: String = ""
    ) {
        // detailType picks the app scheme path; an unknown or empty type opens a note item.
        // Example: id 123 with "goods" tries the goods_detail path with 123.
        val type = when(detailType) {
            "host" -> "xhsdiscover://user/$id"
            "goods" -> "xhsdiscover://goods_detail/$id"
            "video" -> "xhsdiscover://video_feed/$id"
            else -> "xhsdiscover://item/$id"
        }
        if (jumpToApp(activity, type, XHS_PACKAGE)) {
            return
        }
        try {
            // The web fallback has no video form: "video" falls to the else branch and opens the
            // item page, like an empty type.
            val uri = Uri.parse(
                    when(detailType) {
                        "host" -> "https://www.xiaohongshu.com/user/profile/$id"
                        "goods" -> "https://www.xiaohongshu.com/goods-detail/$id"
                        else -> "https://www.xiaohongshu.com/discovery/item/$id"
                    })
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = uri
            activity.startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.showToast("打开小红书${if (detailType == "goods")"商品" else "笔记"}主页异常")
        }
    }

    /**
     * Tries the Taobao app, then Tmall, then the web page: the item page when isItem, else the
     * shop page whose host carries the id.
     */
    fun startJumpPage(activity: Activity, id: String, isItem: Boolean) {
        if (jumpToApp(activity, buildPath(isItem, id, true), TAOBAO_PACKAGE)) {
            return
        }
        if (jumpToApp(activity, buildPath(isItem, id, false), TMALL_PACKAGE)) {
            return
        }
        val uri = if (isItem) {
            Uri.parse("https://item.taobao.com/item.htm?id=$id")
        } else {
            Uri.parse("https://shop$id.taobao.com/")
        }
        try {
            ToastUtils.showToast("未安装淘宝APP")
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = uri
            activity.startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.showToast("打开淘宝主页异常")
        }
    }

    /**
     * Tmall item links carry the id inside a JSON-like action string; Taobao links reuse the web
     * path under the taobao scheme.
     */
    private fun buildPath(isItem: Boolean, id: String, isTaobao: Boolean): String {
        return if (isItem) {
            if (isTaobao) "taobao://item.taobao.com/item.htm?id=$id" else "tmall://tmallclient/?{\"action\":\"item:id=$id\"}"
        } else {
            if (isTaobao) "taobao://shop$id.taobao.com/" else "tmall://page.tm/shop?shopId=$id"
        }
    }


    // 此处开始格式化大数字
    fun formatTotalNumber(total: Any?): String {
        // Handles Int and String; null and any other type, such as Long or Double, give "0".
        // Values of 10000 and up are divided by 10000, formatted by NumberUtils.getPercentNumber,
        // and given 万.
        var string = ""
        if (total == null) {
            string ="0"
        }else if(total is Int){
            if (total < 10000) {
                string = total.toString()
            } else {
                string = "${NumberUtils.getPercentNumber(total / 10000.0)}万"
            }
        }else if(total is String){
            // A non-numeric string parses as 0.0 and shows "0"; decimals are truncated for the
            // comparison, so "9999.9" shows "9999".
            val long = (total.toDoubleOrNull() ?: 0.0).toLong()
            if (long < 10000) {
                string = long.toString()
            } else {
                string = "${NumberUtils.getPercentNumber(total.toDouble() / 10000)}万"
            }
        }else string ="0"


        return string
    }


    /**
     * forcePositive turns negative counts into 0; with it false, "-5" prints as -5, since every
     * negative is below 10000. Null or non-numeric input shows "0".
     */
    fun formatLikeTotalNumber(total: String?,forcePositive: Boolean = true): String {
        var long = total?.toLongOrNull()
        if(forcePositive && long != null && long < 0){
            long = 0
        }
        var string = ""
        if (long == null) {
            string ="0"
        }else if (long < 10000) {
                string = long.toString()
        } else {
            // One decimal of the count in 万, with a trailing .0 removed: 12345 gives 1.2万 and
            // 20000 gives 2万.
            val string = String.format("%.1f", long / 10000f)
            return "${if (string.endsWith(".0")) string.replace(".0","") else string}万"
        }
        return string
    }



    /**
     * Rounds a decimal string to the nearest whole number first, so "12.6" becomes "13"; null or
     * unparsable input becomes 0 and shows "0".
     */
    fun formatFloatBloggerTotalNumber(total: String?): String {
        val totalNumber = total?.toFloatOrNull()?.roundToInt()?: 0
        return formatBloggerTotalNumber(totalNumber.toString())
    }


    /**
     * Three tiers: from 100000000 whole 亿, truncated; from 100000 whole 万, truncated; from 10000
     * one decimal of 万; below that the plain number. Examples: 250000000 gives 2亿, 150000 gives
     * 15万, 12345 gives 1.2万, 999 gives 999. Null or non-numeric input returns nullValue.
     */
    fun formatBloggerTotalNumber(total: String?,nullValue :String = "0"): String {
        var long = total?.toLongOrNull()
        var string :String = nullValue
        if (long == null) {
            string =nullValue
        } else if (long >= 10000_0000) {
            string = "${(long / 1f / 10000_0000f).toInt()}亿"
        } else if (long >= 10_0000) {
            string = "${(long / 10000f).toInt()}万"
        } else if (long >= 10000) {
            val string = String.format("%.1f", long / 10000f)
            return "${if (string.endsWith(".0")) string.replace(".0","") else string}万"
        }else{
            string = long.toString()
        }
        return string
    }


    /**
     * textSize is taken in sp and converted with scaledDensity; before init the paint keeps its
     * default size, so the width is measured at that size.
     */
    fun getTextWidth(text: String, textSize: Int): Float {
        val textPaint = TextPaint()
        appContext?.resources?.displayMetrics?.scaledDensity?.let {
            textPaint.textSize = textSize * it//通过代码设置的字体大小
        }
        return textPaint.measureText(text)
    }

    /**
     * Time of the last tap that was let through; one value shared by every caller in the process.
     */
    private var lastClickTime: Long = 0
    /**
     * The getter gets its own JVM name because the default isFastClick() would clash with the
     * isFastClick() function further down.
     */
    @get:JvmName("isFastClickValue")
    val isFastClick: Boolean
        get() {
            val time = System.currentTimeMillis()
            // Taps within 1000 ms of the last accepted one report true and do not move
            // lastClickTime, so a burst is timed from its first tap: taps at 0, 600 and 1100 ms
            // give false, true, false.
            if (time - lastClickTime < 1000) {
                return true
            }
            lastClickTime = time
            return false
        }


    fun setSignDate(date: String){
        // Assigning the delegated local writes date through SpUserInfoUtils under the key
        // signDate.
        var signDate: String by SpUserInfoUtils("signDate","")
        signDate = date
    }

    /**
     * 获取剪贴板文本
     */
    fun getPasteString(activity: Activity): String {
        // Returns the first clip item's text; an empty clipboard, a clip without text or any
        // exception gives an empty string.
        try {
            val cmb =
                activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            if ((cmb.primaryClip?.itemCount?: 0) > 0) {
                val text =
                        cmb.primaryClip?.getItemAt(0)?.text ?: ""
                Log.d("getFromClipboard", "getFromClipboard text=$text")
                return text.toString()
            }
        } catch (e: Exception) {
            Log.e("getFromClipboard", "getFromClipboard error")
            e.printStackTrace()
        }
        return ""
    }

    /**
     * setText(null) replaces the clip with one holding no text; a missing service or any error is
     * ignored.
     */
    fun clearClipboard(activity: Activity){
        (activity.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.let{
            try {
                it.setText(null)
            }catch (ignored:Exception){
            }
        }
    }

    /**
     * 检查某个APP有没有安装
     * @param context
     * @param packageName
     * @return
     */
    fun isAppAvilible(context: Context, packageName: String): Boolean {
        // Scans the whole installed-package list, logging each name, and returns true at the first
        // exact match.
        val packageManager = context.packageManager

        // 获取所有已安装程序的包信息
        val pinfo = packageManager.getInstalledPackages(0)
        for (i in pinfo.indices) {
            Log.i("isAvilible", "i=" + i + ", " + pinfo[i].packageName)
            if (pinfo[i].packageName == packageName)
            //应用已安装
                return true
        }
        return false
    }

    /**
     * getDeclaredField searches only obj's own class, not its superclasses, so a field declared in
     * a parent throws NoSuchFieldException; isAccessible lets private fields be read.
     */
    @Throws(NoSuchFieldException::class, IllegalAccessException::class)
    fun getField(obj: Any, fieldName: String): Any? {
        //获取对象的属性域
        val fields = obj.javaClass.getDeclaredField(fieldName)
        //设置对象的访问权限，保证对private的属性的访问
        fields.isAccessible = true
        //返回参数对象中指定名称变量的值
        return fields.get(obj)
    }



    /**
     * When the text has a dot, shrinks the last point + 1 characters, meaning the dot and the
     * decimals. Example: "12.34" with point 2 has length 5, so characters 2 to 5, ".34", are drawn
     * at 0.66 of the size. The text is expected to end with exactly point decimals.
     */
    fun changeNumberPointSpannableString(number:String,changeSize:Float? = 0.66f,point:Int = 2): SpannableString {
        val spannable = SpannableString(number)
        //小数点
        if(number.contains(".")){
            spannable.setSpan(RelativeSizeSpan(changeSize?:0.66f), spannable.length - point - 1, spannable.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        return spannable
    }

    /**
     * When the text contains 万, 亿 or w, the last character is set to normal style and scaled, so
     * the unit is expected to be the final character.
     */
    fun changeNumberSignSpannableString(number:String,changeSize:Float? = 0.66f): SpannableString {
        val spannable = SpannableString(number)
        //万
        if(number.contains("万") || number.contains("亿") || number.contains("w")){
            spannable.setSpan(StyleSpan(Typeface.NORMAL), spannable.length - 1,spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.setSpan(RelativeSizeSpan(changeSize?:0.66f), spannable.length - 1, spannable.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        return spannable
    }


    /**
     * Decimal rule first, then the unit rule. With a dot the last three characters are scaled by
     * changeSize, e.g. ".2万" in "1.2万", then the unit again by changeSignSize; RelativeSizeSpan
     * multiplies, so with the defaults the unit ends at 0.875 × 0.66, about 0.58. A null
     * changeSize falls back to 0.66, not the default 0.875.
     */
    fun changeNumberSignSpannableString(number:String,changeSize:Float? = 0.875f,changeSignSize:Float? = 0.66f): SpannableString {
        val spannable = SpannableString(number)
        //小数点
        if(number.contains(".")  ){
            spannable.setSpan(RelativeSizeSpan(changeSize?:0.66f), spannable.length - 3, spannable.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        //万
        if(number.contains("万") || number.contains("亿") || number.contains("w")){
            spannable.setSpan(StyleSpan(Typeface.NORMAL), spannable.length - 1,spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.setSpan(RelativeSizeSpan(changeSignSize?:0.66f), spannable.length - 1, spannable.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        return spannable
    }


    /**
     * 判断是否包含抖音权限
     */
    fun checkTiktokAuth():Boolean{
        // Reads the stored auth code list through SpUserInfoUtils, empty when nothing is stored,
        // and checks for the code "102"; the list is read again at each call.
        val list :List<String> by SpUserInfoUtils("userAuthCodeList", emptyList())
        return list.contains("102")
    }


    /**
     * 判断是否包含直客权限
     */
    fun checkHasZkAuth(): Boolean {
        // True when any one of the listed codes is present or either helper check passes;
        // evaluation stops at the first true term.
        val list :List<String> by SpUserInfoUtils("userAuthCodeList", emptyList())
        return (list.contains("103")
                || checkHasVisibleXhsAuth()
                || list.contains("106")
                || list.contains("105")
                || list.contains("107")
                || list.contains("109")
                || list.contains("110")
                || list.contains("113")
                || list.contains("112")
                || list.contains("114")
                || list.contains("115")
                || list.contains("116")
                || list.contains("117")
                || list.contains("118")
                || checkHasAllSiteAuth())
    }


    /**
     * 判断是否包含设计权限
     */
    fun checkHasZkDesignAuth(): Boolean {
        // A smaller subset of the codes in checkHasZkAuth, together with the XHS visibility check.
        val list :List<String> by SpUserInfoUtils("userAuthCodeList", emptyList())
        return (list.contains("103")
                || checkHasVisibleXhsAuth()
                || list.contains("106")
                || list.contains("105")
                || list.contains("109"))
    }

    /**
     * 判断是否包含特定站点权限
     */
    fun checkHasDlPlatformAuth(platform: String): Boolean {
        // Maps the platform key to its auth code with transDlIntoAuth and tests the stored list
        // for it; an unknown key maps to "0" and passes only if "0" is stored.
        val list :List<String> by SpUserInfoUtils("userAuthCodeList", emptyList())
        return list.filter {
            it == transDlIntoAuth(platform)
        }.isNotEmpty()
    }

    /**
     * Needs both a non-zero whitelist type and the dl_mobile_platform_xhs code; the whitelist is
     * tested first, so the code list is not read when it is 0.
     */
    fun checkHasVisibleXhsAuth() : Boolean{
        val whiteType: Int by SpUserInfoUtils("xhs_source_whitelist_type", 0)
        return whiteType != 0 && checkHasDlPlatformAuth("dl_mobile_platform_xhs")
    }


    /**
     * 判断是否包含特定站点权限合集
     */
    fun checkHasDlPlatformAuth(platformList: List<String>): Boolean {
        // True when the stored list holds the auth code of at least one key in platformList; an
        // empty platformList gives false.
        val list :List<String> by SpUserInfoUtils("userAuthCodeList", emptyList())
        return list.filter {
            platformList.any { platform ->
                it == transDlIntoAuth(platform)
            }
        }.isNotEmpty()
    }

    /**
     * 判断是否主营类目包含特定站点权限
     */
    fun checkIsUnSupportPlatformAuth(platform: String): Boolean {
        // When the stored list is empty, a list holding "108" is assigned through the delegate
        // before the check, and contains then reads the list through the delegate again.
        var list :List<String> by SpUserInfoUtils("unSupportPlatformAuthCodeList", emptyList())
        // 未保存过时写入默认列表
        if (list.isEmpty()) {
            val defaultList = ArrayList<String>()
            defaultList.add("108")
            list = defaultList
        }
        return list.contains(platform)
    }

    /**
     * 判断是否包含AI选品权限
     */
    fun checkHasAiDataAuth(): Boolean {
        val list :List<String> by SpUserInfoUtils("userAuthCodeList", emptyList())
        return list.contains("101")
    }

    /**
     * 判断是否包含是否支持站点接口
     */
    fun checkIsSupportPlatform(platform: String): Boolean {
        // Exact match against the string array resource array_support_platform; needs init to have
        // run.
        val platformList = getResource().getStringArray(R.array.array_support_platform)
        return platformList.contains(platform)
    }


    /**
     * 判断是否包含新品雷达权限
     */
    fun checkHasRadarAuth(): Boolean {
        val list :List<String> by SpUserInfoUtils("userAuthCodeList", emptyList())
        return list.contains("7")
    }

    fun checkHasAllSiteAuth():Boolean{
        val list :List<String> by SpUserInfoUtils("userAuthCodeList", emptyList())
        return list.contains("100000001")
    }

    fun checkHasPatternAuth():Boolean{
        val list :List<String> by SpUserInfoUtils("userAuthCodeList", emptyList())
        return list.contains("122")
    }

    fun checkHasStandaloneSitesAuth():Boolean{
        val list :List<String> by SpUserInfoUtils("userAuthCodeList", emptyList())
        return list.contains("121")
    }

    fun checkHasZxhAuth():Boolean{
        val list :List<String> by SpUserInfoUtils("userAuthCodeList", emptyList())
        return list.contains("119")
    }

    fun checkHasVisibleZxhAuth():Boolean{
        return false
    }

    /**
     * Returns the first http, https or ftp address with a domain or IPv4 host, optional port and
     * path. When nothing matches, matcher.group() throws IllegalStateException; findUrlList
     * catches this and keeps its own match.
     */
    fun getCompleteUrl(text: String?): String {
        val pattern = Pattern.compile(
            "((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?",
            Pattern.CASE_INSENSITIVE
        )
        val matcher = pattern.matcher(text)
        matcher.find()
        return matcher.group()
    }


    fun changeUrlSize(url:String) :String{
        // Removes a trailing _<w>x<h> suffix, with an optional .jpg or .png, by keeping the text
        // before its first occurrence: "a.jpg_400x400.jpg" becomes "a.jpg". Without a match,
        // group() throws and the catch returns url unchanged.
        val pattern =  Pattern.compile("_[0-9]+x[0-9]+(\\.jpg|\\.png){0,1}$", Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(url)
        matcher.find()
        var newUrl = url
        try{
            val split: String = matcher.group()
            if (!split.isNullOrEmpty()) {
                newUrl = url.split(split)[0]
            }
        }catch (ignore:Exception){}
        return newUrl
    }

    /**
     * Each table is built on first access by its create function below. mPlatformMap maps platform
     * names to integer ids, so id-to-name lookups scan it in reverse.
     */
    private val mPlatformMap by lazy { createMPlatformMap() }
    private val mMobileAuthMap by lazy { createMMobileAuthMap() }
    private val mPlatformIdMap by lazy { createMPlatformIdMap() }
    private val mPlatformIdAuthCodeMap by lazy { createMPlatformIdAuthCodeMap() }
    private val mDLAuthCodeMap by lazy { createMDLAuthCodeMap() }
    private val mAuthorizedSitePlatformIds by lazy { createMAuthorizedSitePlatformIds() }



    /**
     * 将站点ID转换为名称
     */
    fun transPlatformIdIntoName(platformId: String, isFitMarket: Boolean? = false): String{
        // Special cases before the table: with isFitMarket, "7" and "6" read 市场实拍, and "46" reads
        // 秀场. Otherwise the first name in map order whose id text equals platformId, or an empty
        // string.
        return if (isFitMarket == true && (platformId == "7" || platformId == "6")) "市场实拍"
        else if(platformId == "46"){
            "秀场"
        }else{
            mPlatformMap.filter {
                it.value.toString() == platformId
            }.keys.firstOrNull()?:""
        }
    }

    /**
     * Int form, using named constants instead of literals; an id missing from the table gives 未知
     * rather than the String form's empty string.
     */
    fun transPlatformIdIntoName(platformId: Int, isFitMarket: Boolean? = false): String{
        return when {
            platformId == ApiConstants.PLATFORM_ID_ALL_SITE -> "知款站点"
            isFitMarket == true && (platformId == ApiConstants.PLATFORM_ID_RETAIL || platformId == ApiConstants.PLATFORM_ID_MARKET)  -> "市场实拍"
            platformId == ApiConstants.PLATFORM_ID_PUBLISHED_DETAIL -> "秀场"
            else -> return mPlatformMap.filter {
                it.value == platformId
            }.keys.firstOrNull()?:"未知"
        }

    }

    /**
     * Inverse of the name lookup: 市场实拍 is fixed to 7, 知款站点 is looked up under 站点, and unknown
     * names give 0.
     */
    fun transNameIntoPlatformId(name: String): Int{
        return when(name){
            "市场实拍" -> 7
            else -> mPlatformMap[if(name == "知款站点") "站点" else name]?: 0
        }
    }

    fun getAuthorizedSitePlatformIds() = mAuthorizedSitePlatformIds

    /**
     * A non-numeric platform is tested as id 0.
     */
    fun isAuthorizedSiteDataSource(platform: String) =
        getAuthorizedSitePlatformIds().contains(
            platform.toIntOrNull() ?: 0
        )





    /**
     * Linear scan of the id-to-DL table; an unknown id gives an empty string.
     */
    fun transPlatformIdIntoDL(platformId: Int): String{
        return mPlatformIdMap.filter {
            it.key == platformId
        }.values.firstOrNull()?:""
    }

    /**
     * Unknown ids give the auth code "0".
     */
    fun transPlatformIdIntoAuth(platformId: Int): String{
        return mPlatformIdAuthCodeMap.filter {
            it.key == platformId
        }.values.firstOrNull()?:"0"
    }

    /**
     * Reverse lookup by auth code; an unknown code gives id 0.
     */
    fun transAuthIntoPlatformId(authCode: String): Int{
        return mPlatformIdAuthCodeMap.filter {
            it.value == authCode
        }.keys.firstOrNull()?:0
    }

    /**
     * Unknown DL keys give "0", which checkHasDlPlatformAuth then looks for in the stored list.
     */
    fun transDlIntoAuth(dl: String): String{
        return mDLAuthCodeMap.filter {
            it.key == dl
        }.values.firstOrNull()?:"0"
    }

    /**
     * Reverse lookup by DL key: the first matching platform id in map order, or null.
     */
    fun transDLIntoPlatformId(dl:String): Int?{
        return mPlatformIdMap.filter {
            it.value == dl
        }.keys.firstOrNull()
    }

    /**
     * Same reverse lookup by DL key as transDLIntoPlatformId, returning the platform id or null.
     */
    fun transDLIntoPlatformName(dl:String): Int?{
        return mPlatformIdMap.filter {
            it.value == dl
        }.keys.firstOrNull()
    }

    fun isRunnwayAndPreSalePlatformId(subPlatformId:Int):Boolean{
        return subPlatformId == ApiConstants.PLATFORM_ID_PUBLISHED || subPlatformId == ApiConstants.PLATFORM_ID_BRAND
    }


    /**
     * Copies the group lists of bean into static lists on HomePresenter, choosing the pair of
     * fields by type: 抖音达人, 抖音店铺 or the general one. Group objects are renamed in place, so the
     * beans inside bean change too. A null list leaves the matching HomePresenter field as it was.
     */
    fun saveGroupMessage(bean: TypeGroupBean?, type: String) {
        if (bean == null) {
            return
        }
        val myList = ArrayList<TeamGroupBean>()
        val teamList = ArrayList<TeamGroupBean>()
        // In my groups the entry with id "-4" is renamed 全部分组; in team groups the same name goes
        // to "-3".
        bean.myGroupList?.let {
            //设置全部分组名称
           it.forEach {
                if (it.groupId == "-4") {
                    it.groupName = "全部分组"
                }
            }
            myList.addAll(it)
            when(type){
                "抖音达人" -> HomePresenter.mTiktokHostMyList = myList
                "抖音店铺" -> HomePresenter.mTiktokShopMyList = myList
                else -> HomePresenter.mMyList = myList
            }
        }
        bean.teamGroupList?.let {
            teamList.addAll(it)
            // Team sharing settings come from stored user info; sharing type defaults to "1",
            // which keeps the whole-team entry.
            val teamSharingType: String by SpUserInfoUtils("teamSharingType", "1")
            Log.d("TEAM_SHARING_TYPE", teamSharingType)
            val memberType: String by SpUserInfoUtils("memberType", "")
            //设置全部分组名称
            teamList.forEach {
                if (it.groupId == "-3") {
                    Log.d("全部分组", "全部分组")
                    it.groupName = "全部分组"
                }
            }
            // A trailing group with id "-6" is dropped whenever memberType is not "1".
            if(memberType != "1" && teamList.isNotEmpty() && teamList[teamList.size - 1].groupId == "-6"){
                teamList.removeAt(teamList.size - 1)
            }
            //删除分组权限内最外面一栏整队分组，即 “-3”，根据团队分享权限限制
            if(
                !(
                        teamSharingType == "1"
                                ||(memberType != "3" && teamSharingType == "2")
                                ||(memberType == "1" && teamSharingType == "3")
                        )
                && teamList.size > 0
                && teamList[0].groupId == "-3"
            ){
                // The whole-team entry "-3" stays only for sharing type "1", for type "2" with
                // memberType other than "3", or for type "3" with memberType "1". Example: type
                // "2" with memberType "3" matches none, so a leading "-3" is removed. Only the
                // first position is checked.
                teamList.remove(teamList[0])
            }

            when(type){
                "抖音达人" -> HomePresenter.mTiktokHostTeamList = teamList
                "抖音店铺" -> HomePresenter.mTiktokShopTeamList = teamList
                else -> HomePresenter.mTeamList = teamList
            }
        }
    }

    /**
     * 判断SD是否可用
     *
     * @return true : 可用<br></br>false : 不可用
     */
    fun hasSdcard(): Boolean {
        // Only MEDIA_MOUNTED counts; a read-only mount counts as unavailable.
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }

    /**
     * 数据转换，将后台返回的标签数据转换成一个map
     */
    fun formatLabelList(labelList: BoxLabelRet?): HashMap<Int, ArrayList<FinalLabelArray>> {
        // Groups labels by type in input order; a label with no type goes under key 0, and a null
        // labelList or label array gives an empty map.
        val labelMap = hashMapOf<Int, ArrayList<FinalLabelArray>>()

        labelList?.let {
            it.finalLabelArray?.forEach { labelBean ->
                val type = labelBean?.type ?: 0
                if (labelMap[type] == null) {
                    val list = arrayListOf(labelBean)
                    labelMap[type] = list
                } else {
                    labelMap[type]?.add(labelBean)
                }
            }
        }
        return labelMap
    }

    /**
     * 标签排序显示（按标签类型的固定顺序）
     */
    fun sortLabel(labelMap: HashMap<Int, ArrayList<FinalLabelArray>>) :ArrayList<ArrayList<FinalLabelArray>>{
        // Fixed display order of types 2, 11, 3, 4, 5, 13, 20, 8, 159, 160; labels of any other
        // type are left out, and missing or empty groups are skipped. The group lists are added as
        // they are, not copied.
        val sortList = arrayListOf<ArrayList<FinalLabelArray>>()

        addListElement(labelMap, sortList, 2)
        addListElement(labelMap, sortList, 11)
        addListElement(labelMap, sortList, 3)
        addListElement(labelMap, sortList, 4)
        addListElement(labelMap, sortList, 5)
        addListElement(labelMap, sortList, 13)
        addListElement(labelMap, sortList, 20)
        addListElement(labelMap, sortList, 8)
        addListElement(labelMap, sortList, 159)
        addListElement(labelMap, sortList, 160)

        return sortList
    }

    fun addListElement(labelMap: HashMap<Int, ArrayList<FinalLabelArray>>, sortList: ArrayList<ArrayList<FinalLabelArray>>, type: Int) {
        val list = labelMap[type]
        if(!list.isNullOrEmpty()){
            sortList.add(list)
        }
    }

    /**
     * True only when the maps differ but become equal once the given keys are removed, so every
     * change lies within keys. Example: old {q=x, page=1}, new {q=x, page=2} with key page gives
     * true; equal maps give false. Blank values count as absent throughout.
     */
    fun isOnlyMapValueChanged(newMap: Map<String, String>, oldMap: Map<String, String>, vararg keys: String):Boolean{
        if (strMapIsEquals(oldMap, newMap)) return false
        val newMapFiltered = newMap.filter {
            !keys.contains(it.key)
        }
        val oldMapFiltered = oldMap.filter {
            !keys.contains(it.key)
        }
        return strMapIsEquals(newMapFiltered, oldMapFiltered)
    }

    /**
     * Only a url containing http, a fixed host string and openapp is treated as an in-app link; it
     * is stored and dispatched at once under the banner rules. Any other url returns false and
     * leaves mUrl untouched.
     */
    fun bannerPageJump(activity: Activity, url:String):Boolean{
        if (url.contains("http") && url.contains("picapp.example") && url.contains("openapp")) {
            val uri: Uri = Uri.parse(url)
            setDeepLinkUrl(uri)
            return checkDeepLinkUrl(activity, true)
        }
        return false
    }

    /**
     * Stores the link for a later checkDeepLinkUrl; null clears it.
     */
    fun setDeepLinkUrl(url: Uri?){
        mUrl = url
    }

    /**
     * 获取url后面参数值
     */
    fun getUrlParamsValue(url:String, paramsName:String):String{
        // A missing parameter, or any parse or query error such as an opaque URI where
        // getQueryParameter throws, gives an empty string.
        return try {
            val parse: Uri = Uri.parse(url)
            parse.getQueryParameter(paramsName)?:""
        }catch (e:Exception){
            ""
        }
    }

    /**
     * Pending deep link shared by setDeepLinkUrl, bannerPageJump and checkDeepLinkUrl;
     * checkDeepLinkUrl sets it back to null on every path except the banner permission refusal.
     */
    private var mUrl: Uri? = null//跳转链接
    /**
     * 获取链接id
     */
    private fun getUrlId(idName:String):String?{
        // Null when no link is pending or the parameter is absent.
        return mUrl?.getQueryParameter(idName)
    }

    /**
     * 检查跳转是否有权限
     */
    private fun checkLinkPermission(url:String, page:String, subPage:String):Boolean{
        // First match wins: taobao, presell or newItemRadar need the Taobao code; douyin the
        // TikTok check; ins or insBrand the INS code; xhs the XHS visibility check; lowercase
        // blogger the general check. Example: douyinHost uses checkTiktokAuth, and insBlogger
        // matches ins before blogger. Anything else is allowed.
        return when {
            subPage.contains("taobao") || page == "presell" || page == "newItemRadar" -> checkHasDlPlatformAuth("dl_mobile_platform_taobao")
            subPage.contains("douyin") -> checkTiktokAuth()
            subPage.contains("ins") || page == "insBrand" -> checkHasDlPlatformAuth("dl_mobile_platform_ins")
            subPage.contains("xhs") -> checkHasVisibleXhsAuth()
            subPage.contains("blogger") -> checkHasZkAuth()
            else -> true
        }
    }

    /**
     * 将真实跳转页面取出
     */
    private fun getRealSubPage(page:String, subPage:String):String{
        // Turns the link's page and subPage names into the labels or ids the target pages use.
        // Examples: lib with douyinShop gives 抖音店铺, ranking with xhs gives "37". Unknown lib,
        // style and ranking values fall back to the Taobao entry; unknown monitor values and other
        // pages pass subPage through.
        when(page){
            "lib" -> {
                return when(subPage){
                    "xhsBlogger" -> "小红书博主"
                    "douyinHost" -> "抖音达人"
                    "douyinShop" -> "抖音店铺"
                    "insBlogger" -> "INS博主"
                    "site" -> "站点"
                    "douyinVideo" -> "抖音作品"
                    else -> "淘系店铺"
                }
            }
            "style" -> {
                return when(subPage){
                    "douyin" -> "抖音"
                    "ins" -> "INS"
                    "xhs" -> "小红书"
                    else -> "淘系"
                }
            }
            "ranking" -> {
                return when(subPage){
                    "douyin" -> "18"
                    "ins" -> "11"
                    "xhs" -> "37"
                    else -> "8"
                }
            }
            "monitor" -> {
                return when(subPage){
                    "taobaoItem" -> "淘系商品"
                    "taobaoShop" -> "淘系店铺"
                    "douyinHost" -> "抖音达人"
                    "douyinShop" -> "抖音店铺"
                    "blogger" -> "博主"
                    else -> subPage
                }
            }
            else -> {
                return subPage
            }
        }
    }

    /**
     * Returns the pair (list tab, secondary list) for a ranking link; the second part is filled
     * only for ins and xhs. A blank ranklistType or unknown value gives two empty strings.
     * Example: xhs with soar gives 帖子 and 笔记飙升榜.
     */
    private fun getRankingTarget(subPage: String, rankListType: String?): Pair<String, String> {
        if (rankListType.isNullOrBlank()) return "" to ""
        return when (subPage) {
            "taobao" -> when (rankListType) {
                "item" -> "商品榜" to ""
                "shop" -> "店铺榜" to ""
                "brand" -> "品牌榜" to ""
                "hotword" -> "热词榜" to ""
                else -> "" to ""
            }
            "douyin" -> when (rankListType) {
                "item" -> "商品" to ""
                "live" -> "直播" to ""
                "shop" -> "店铺" to ""
                "work" -> "作品" to ""
                "brand" -> "品牌" to ""
                "topic" -> "话题" to ""
                "influencer" -> "达人" to ""
                else -> "" to ""
            }
            "ins" -> when (rankListType) {
                "hot" -> "帖子" to "热门帖子榜"
                "soar" -> "帖子" to "帖子飙升榜"
                "likeFansRate" -> "帖子" to "赞粉比榜"
                else -> "" to ""
            }
            "xhs" -> when (rankListType) {
                "hot" -> "帖子" to "热门笔记榜"
                "new" -> "帖子" to "新帖榜"
                "soar" -> "帖子" to "笔记飙升榜"
                "likeFansRate" -> "帖子" to "赞粉比榜"
                else -> "" to ""
            }
            else -> "" to ""
        }
    }
    /**
     * 跳转页面
     */
    fun checkDeepLinkUrl(activity: Activity, isBannerLink:Boolean = false):Boolean{
        // Dispatches the pending link and reports whether it was handled. A type of inspiration or
        // picturedetail opens InspirationDetailActivity; otherwise a page parameter is needed.
        // Returns true whenever page is non-empty, even for pages that open nothing, such as
        // presell, and false when no link is pending.
        if(mUrl == null) return false
        KhLog.d("mUrl"+mUrl?.query)
        val idType = getUrlId("type")
        // enterType "1" either opens HomeActivity before a detail or, for page links outside
        // banners, replaces the direct dispatch; it is read through SpUserInfoUtils at each call.
        val enterType:String by SpUserInfoUtils("enterType","")
        Log.d("mUrlenterType","$enterType/")
        if(idType == "inspiration"){ //灵感详情
            // HomeActivity starts first, with position "3", so the detail opens above it.
            if (enterType == "1") {
                val intent = Intent(activity, HomeActivity::class.java)
                intent.putExtra("position", "3")
                activity.startActivity(intent)
            }

            val id = getUrlId("id")

            val intent = Intent(activity, InspirationDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("deepEnterType", idType)
            intent.putExtra("shareUrl", getUrlId("shareUrl"))
            activity.startActivity(intent)
            mUrl = null
            return true
        }else if(idType == "picturedetail"){ //款式详情
            if (enterType == "1") {
                val intent = Intent(activity, HomeActivity::class.java)
                intent.putExtra("position", "3")
                activity.startActivity(intent)
            }
            val id = getUrlId("id")
            val intent = Intent(activity, InspirationDetailActivity::class.java)
            intent.putExtra("deepEnterType", idType)
            intent.putExtra("itemId", getUrlId("itemId"))
            intent.putExtra("platformId", getUrlId("platformId"))
            intent.putExtra("shareUrl", getUrlId("shareUrl"))
            intent.putExtra("unionId", getUrlId("unionId"))
            intent.putExtra("blogId", getUrlId("blogId"))
            intent.putExtra("id", id)
            activity.startActivity(intent)
            mUrl = null
            return true
        }

        val page = getUrlId("page")
        if(!page.isNullOrEmpty()){
            // Outside banners with enterType "1", the whole link goes to HomeActivity as page,
            // translated subPage, platformId and id, and no permission check runs.
            if (enterType == "1" && !isBannerLink) {
                val intent = Intent(activity, HomeActivity::class.java)
                intent.putExtra("page", page)
                val subPage = getUrlId("subPage")
                intent.putExtra("subPage", getRealSubPage(page, subPage?:""))
                intent.putExtra("platformId", getUrlId("platformId"))
                intent.putExtra("id", getUrlId("id"))
                activity.startActivity(intent)
                mUrl = null
                return true
            }

            val subPage = getUrlId("subPage")
            // The permission gate applies only to banner links; a refused link returns false and
            // leaves mUrl set.
            if(!checkLinkPermission(mUrl.toString(), page, subPage?:"") && isBannerLink){
                ToastUtils.showToast("账号未开通此功能，请联系售后开通")
                return false
            }

            when(page){
                "style" -> {
                    var subPage = getUrlId("subPage")
                    subPage = when(subPage){
                        null ->  ""
                        else -> subPage
                    }
                    val tag = getUrlId("tag")
                    val intent = Intent(activity, PicLibManageActivity::class.java)
                    intent.putExtra("platform", getRealSubPage(page, subPage))
                    // The tag filter is forwarded only for taobao, and an unknown tag maps to 全部.
                    if(!tag.isNullOrBlank() && subPage == "taobao"){
                        intent.putExtra("type", when(tag){
                            "new" -> "新品"
                            "presale" -> "预售"
                            "fabricSupply" -> "面料供应"
                            "hot" -> "热销"
                            "all" -> "全部"
                            else -> "全部"
                        })
                    }
                    activity.startActivity(intent)
                }
                "meinian" -> {
                    // Returns to the first activity and posts an EventBus event; switching the
                    // home tab is left to subscribers of HomePageSelectEvent.
                    App.instance.backToFirstActivity()
                    EventBus.getDefault().post(HomePageSelectEvent(3, "",""))
                }
                "monitor" -> {
                    App.instance.backToFirstActivity()
                    val subPage = getUrlId("subPage")
                    // Third field: 小红书博主 for a blogger link on platform "37", INS帖子 for any other
                    // blogger link, otherwise empty.
                    EventBus.getDefault().post(HomePageSelectEvent(2, getRealSubPage(page, subPage?:""),
                            if(getUrlId("platformId") == "37" && getUrlId("subPage") == "blogger") "小红书博主" else if(getUrlId("subPage") == "blogger") "INS帖子" else "", null, getUrlId("tag")))
                }
                "ranking" -> {
                    val subPage = getUrlId("subPage")?:""
                    // For ranking, getRealSubPage always returns one of "18", "11", "37" or "8",
                    // so toInt gets a number.
                    val subPageIndex = getRealSubPage(page,subPage).toInt()
                    val listTag = getRankingTarget(subPage, getUrlId("ranklistType"))
                    EventBus.getDefault().post(HomeSelectionPageSelectEvent("榜单", subPageIndex, listTag.first, listTag.second))
                }
                "lib" -> {
                    val subPage = getUrlId("subPage")?:""
                    val thirdGradePage = getUrlId("thirdGradePage") ?: ""
                    // Compilation album pages: sitePack opens type "3", and bloggerPack opens "0"
                    // for insBlogger and "1" for xhsBlogger; both return early after clearing
                    // mUrl.
                    if(subPage == "site" && thirdGradePage == "sitePack"){
                        val id = getUrlId("id")
                        val title = getUrlId("title")
                        val intent = Intent(activity, CompilationAlbumDetailActivity::class.java)
                        intent.putExtra("title", title)
                        intent.putExtra("type", "3")
                        intent.putExtra("id", id)
                        activity.startActivity(intent)
                        mUrl = null
                        return true
                    }
                    if((subPage == "insBlogger" || subPage == "xhsBlogger") && thirdGradePage == "bloggerPack"){
                        val id = getUrlId("id")
                        val title = getUrlId("title")
                        val intent = Intent(activity, CompilationAlbumDetailActivity::class.java)
                        intent.putExtra("title", title)
                        intent.putExtra("type", if(subPage == "insBlogger") "0" else "1")
                        intent.putExtra("id", id)
                        activity.startActivity(intent)
                        mUrl = null
                        return true
                    }

                    val intent = Intent(activity, LibManageActivity::class.java)
                    intent.putExtra("platform", getRealSubPage(page, subPage))
                    // The full link text goes along as DEEP_LINK_PARAMS before mUrl is cleared at
                    // the end.
                    intent.putExtra("sub_page", LocalDeepLinkMapper.getRealThirdGradlePage(page, subPage, thirdGradePage))
                    intent.putExtra(ApiConstants.DEEP_LINK_PARAMS, mUrl?.toString()?:"")
                    activity.startActivity(intent)
                }
                "runwayDetail" -> { //走秀详情
                    val id = getUrlId("id")
                    // Runway, host and blogger details open only with the matching platform code
                    // and a non-empty id; otherwise nothing opens and the method still returns
                    // true.
                    if (checkHasDlPlatformAuth("dl_mobile_platform_runway")) {
                        if (!id.isNullOrEmpty()) {
                            val intent = Intent(activity, PublishDetailActivity::class.java)
                            intent.putExtra("showId", id)
                            activity.startActivity(intent)
                        }
                    }
                }
                "dyHostDetail" -> {
                    val id = getUrlId("id")
                    if (checkHasDlPlatformAuth("dl_mobile_platform_dy")) {
                        if (!id.isNullOrEmpty()) {
                            val intent = Intent(activity, TikTokHostDetailActivity::class.java)
                            intent.putExtra("id", id)
                            activity.startActivity(intent)
                        }
                    }
                }
                "bloggerDetail" -> {//小红书，INS博主详情
                    val platformId = getUrlId("platformId")
                    val id = getUrlId("id")
                    if ((checkHasDlPlatformAuth("dl_mobile_platform_ins") && platformId == "11") || (checkHasVisibleXhsAuth() && platformId == "37")) {
                        if (!id.isNullOrEmpty()) {
                            val intent = Intent(activity, BloggerDetailActivity::class.java)
                            intent.putExtra("bloggerId", id)
                            // platformId is non-null here, because the condition above only passes
                            // for "11" or "37".
                            intent.putExtra("type", platformId!!.toInt())
                            activity.startActivity(intent)
                        }
                    }
                }
                "newItemRadar" -> { //雷达
                    when(getUrlId("subPage")?:""){
                        "new" -> {//上新雷达
                            if(checkHasRadarAuth()){
                                val intent = Intent(activity, NewsRadarActivity::class.java)
                                activity.startActivity(intent)
                            }else{
                                ToastUtils.showToast("账号未开通此功能，请联系售后开通")
                            }
                        }
                    }
                }
                "taobaoTrend" -> { //流行趋势
                    val intent = Intent(activity, TrendActivity::class.java)
                    activity.startActivity(intent)
                }
                "taobaoBrand" -> { //品牌库
                    val intent = Intent(activity, BrandLibraryActivity::class.java)
                    activity.startActivity(intent)
                }
                "taobaoShopDetail" -> { //淘系店铺详情
                    val shopId = getUrlId("id")
                    // Only the shop id of the bean is filled; the bean is serialized with Gson and
                    // passed as the shopInfo JSON.
                    val shopMonitorItemBean = ShopMonitorItemBean(null, null, null, null, null, "", null, null, null, null, null, null, null, null, null, "", null, null, shopId, "", "", null, null, null, null, null, null, null, null)
                    val shopDetail = Intent(activity, ShopDetailActivity::class.java).putExtra("shopInfo", GsonUtil.mGson.toJson(shopMonitorItemBean))
                    activity.startActivity(shopDetail)
                }
                "fabricShopDetail" -> { //面料店铺详情
                    val shopId = getUrlId("id")
                    // Opens only when canShowFabricDetail allows it and the id is not blank.
                    if (canShowFabricDetail()) {
                        shopId?.takeIf { it.isNotBlank() }?.let {
                            FabricShopDetailActivity.launch(activity, it)
                        }
                    }
                }
                "presell" -> { //预售
                }
                "insBrand" -> { //推荐品牌
                    val subPage = getUrlId("subPage")
                    if(subPage == "recommend"){
                        activity.startActivity(Intent(activity, FindBrandActivity::class.java))
                    }
                }
                "zkBrand" -> {
                    val subPage = getUrlId("subPage")
                    if(subPage == "brandCompilation"){
                        val id = getUrlId("id")
                        val title = getUrlId("title")
                        val intent = Intent(activity, CompilationAlbumDetailActivity::class.java)
                        intent.putExtra("title", title)
                        intent.putExtra("type", "2")
                        intent.putExtra("id", id)
                        activity.startActivity(intent)
                    }
                }

                "taobaoShopPackageDetail" -> {
                    val id = getUrlId("id")
                    if (!id.isNullOrBlank()) {
                        activity.startActivity(Intent(activity, FindShopPackageDetailActivity::class.java).apply {
                            putExtra("extra_package_id", id)
                            putExtra("extra_package_id_fallback", id)
                        })
                    }
                }
            }
        }
        // Reached after every page branch that does not return early, whether or not anything
        // opened.
        mUrl = null
        return !page.isNullOrEmpty()
    }

    /**
     * 是不是通过数据差转换的
     */
    fun checkIsMobileData(auth:String):Boolean{
        return ApiConstants.MOBILE_AUTH_LIST.contains(auth)
    }

    /**
     * 翻译手机端权限
     */
    fun translateMobileAuth(auth: String):String{
        // Unknown codes give 未知.
        return mMobileAuthMap[auth]?:"未知"
    }

    /**
     * 博主状态
     */
    fun checkBloggerStatus(status:Int?):Boolean{
        // Status 3 and 0 show their message and return true; null and other values return false
        // without a toast.
        return when(status){
            3 -> {
                ToastUtils.showToast(getString(R.string.blogger_is_including))
                true
            }
            0 -> {
                ToastUtils.showToast(getString(R.string.blogger_is_deleted))
                true
            }
            else -> false
        }
    }

    fun doShare(context: Context, file: File?) {
        if(file == null){
            ToastUtils.showToast(context.getString(R.string.system_error))
            return
        }
        val share = Intent(Intent.ACTION_SEND)
        val uri: Uri = FileUtils.uriFromFile(context, file)
        share.putExtra(Intent.EXTRA_STREAM, uri)
        // The chooser receives a content URI from FileUtils.uriFromFile with a read grant, and the
        // type is fixed to PDF whatever the file holds.
        share.flags = (Intent.FLAG_GRANT_READ_URI_PERMISSION)
        share.type="application/pdf"
        context.startActivity(Intent.createChooser(share, "文件分享"))
    }


    /**
     * Stored user id, 0 when none is stored.
     */
    fun getUserId():Int{
        val userId: Int by SpUserInfoUtils("userId", 0)
        return userId
    }


    /**
     * 截图长图
     */
    @Throws(IOException::class)
    fun viewToFile(view: View) {
        // 创建一个新的Bitmap对象，并将它作为参数传递给View的draw()方法
        val width = view.width
        // Draws the view at its current size: a view that is not laid out has width or height 0,
        // and createBitmap then throws IllegalArgumentException. The PNG goes to the public
        // Pictures directory, named by the current millisecond time.
        val height = view.height
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)

        // 获取文件路径
        val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val filename = System.currentTimeMillis().toString() + ".png"
        val file = File(path, filename)

        // 将Bitmap保存为文件
        val fileOutputStream = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
        fileOutputStream.flush()
        fileOutputStream.close()
    }

    /**
     * 外置浏览器打开
     */
    fun openLinkPage(context: Context, url:String){
        val uri = Uri.parse(url)
        val intent  = Intent(Intent.ACTION_VIEW, uri)
        // NEW_TASK is needed because context may not be an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    fun canShowFabricDetail(): Boolean {
        val hasZxb: Boolean by SpUserInfoUtils("has_zxb_auth", false)
        val team: String by SpUserInfoUtils("cooperationType", "")
        // Fabric details show when the has_zxb_auth flag is false, or when cooperationType is "3".
        return (!hasZxb || team == "3")
    }

    /**
     * @param pwidth     图片真实宽度
     * @param pheight    图片真实高度
     * @param width      ImageView 赋值后宽度
     * @return
     */
    fun calcPhotoHeight(pwidth: Int, pheight: Int, width: Int): Int {
        // Scales the real height to the target width: 800 × 1200 shown 400 wide gives 1200 × 0.5 =
        // 600. A zero real width, or a result that truncates to 0, falls back to width, giving a
        // square.
        val height = if (pwidth == 0) 0 else (pheight * (width * 1.0f / pwidth)).toInt()
        return if (height == 0) width else height
    }

    // ------------------------------------------------------------------ property forms

    /*
     * Callers read these as properties (AppUtils.resource ...); they are the getX() functions
     * above.
     */

    @get:JvmName("resourceValue")
    val resource: Resources
        get() = getResource()

    /**
     * These getters carry JVM names ending in Value because the default names, such as
     * getScreenWidth, would clash with the functions of the same signature above.
     */
    @get:JvmName("screenWidthValue")
    val screenWidth: Int
        get() = getScreenWidth()

    @get:JvmName("screenHeightValue")
    val screenHeight: Int
        get() = getScreenHeight()

    @get:JvmName("screenFullHeightValue")
    val screenFullHeight: Int
        get() = getScreenFullHeight()

    @get:JvmName("displayMetricsValue")
    val displayMetrics: DisplayMetrics
        get() = getDisplayMetrics()

    @get:JvmName("androidIDValue")
    val androidID: String
        get() = getAndroidID()

    @get:JvmName("deviceBrandValue")
    val deviceBrand: String
        get() = getDeviceBrand()

    @get:JvmName("deviceTypeValue")
    val deviceType: String
        get() = getDeviceType()

    @get:JvmName("screenDpiValue")
    val screenDpi: String
        get() = getScreenDpi()

    // ------------------------------------------------------------------ repeated taps

    /**
     * Whether this tap is a repeat to ignore: the same check as the isFastClick property (within
     * 1000 ms of the last accepted tap), in call form.
     */
    fun isFastClick(): Boolean = isFastClick

    // ------------------------------------------------------------------ lookup tables

    private fun createMPlatformMap() = PlatformMapInitializer()

    /**
     * Each create function constructs its table object; the lazy fields above call each one at
     * most once.
     */
    private fun createMMobileAuthMap() = MobileAuthMapInitializer()

    private fun createMPlatformIdMap() = PlatformIdMapInitializer()

    private fun createMPlatformIdAuthCodeMap() = PlatformIdAuthCodeMapInitializer()

    private fun createMDLAuthCodeMap() = DLAuthCodeMapInitializer()

    private fun createMAuthorizedSitePlatformIds() = AuthorizedSitePlatformIdsInitializer()

    // ------------------------------------------------------------------ keyboard, clipboard

    /** Shows the soft keyboard for [editText] (the same as openKeyboard). */
    fun openKeybord(editText: View, mContext: Activity) {
        // Always passes isForce as false.
        openKeyboard(editText, mContext)
    }

    /** Puts [text] on the clipboard. */
    fun copyText(context: Context, text: String) {
        // A missing clipboard service returns silently; the clip is labelled text.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("text", text))
    }

    /** Puts [text] on the clipboard and says so. */
    fun copyAndToast(context: Context, text: String) {
        copyText(context, text)
        ToastUtils.showToast("复制成功")
    }

    /** Saves the picture at [url] to the gallery. */
    fun savePicture(context: Context, url: String) {
        // The toast shows before the asynchronous download, and no subscriber is passed, so only a
        // failure shows a second toast.
        ToastUtils.showToast("正在保存图片")
        saveToGallery(context, url)
    }

    /**
     * The web addresses written in [text] (for example a blogger's bio), passed to [callback];
     * [type] names the kind of page the text belongs to.
     */
    fun findUrlList(type: String, text: String, callback: (List<String>) -> Unit) {
        val urls = Regex("(https?://|www\\.)[\\w\\-._~:/?#\\[\\]@!$&'()*+,;=%]+")
            .findAll(text)
            .map { runCatching { getCompleteUrl(it.value) }.getOrDefault(it.value) }
            .toList()
        callback(urls)
    }

    // ------------------------------------------------------------------ picture search

    private const val PLATFORM_TAOBAO = 8
    /**
     * Platform ids passed through startPictureSearch to CameraActivity as platformId.
     */
    private const val PLATFORM_DOUYIN = 18

    private fun startPictureSearch(activity: Activity?, picUrl: String, platformId: Int, itemId: String? = null) {
        // A null activity or blank picUrl shows 图片地址为空 and opens nothing; itemId is added only
        // when not blank.
        if (activity == null || picUrl.isBlank()) {
            ToastUtils.showToast("图片地址为空")
            return
        }
        val intent = Intent(activity, com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity::class.java)
        intent.putExtra("platformId", platformId)
        intent.putExtra("url", picUrl)
        if (!itemId.isNullOrBlank()) {
            intent.putExtra("itemId", itemId)
        }
        activity.startActivity(intent)
    }

    /** Searches Taobao goods like the picture at [picUrl] (of the goods [itemId], if known). */
    fun startJumpSameStyleList(activity: Activity?, itemId: String, picUrl: String) {
        startPictureSearch(activity, picUrl, PLATFORM_TAOBAO, itemId)
    }

    /** Searches Douyin goods like the picture at [picUrl]. */
    fun startJumpToSearchStyle(activity: Activity?, picUrl: String) {
        startPictureSearch(activity, picUrl, PLATFORM_DOUYIN)
    }

    /** Searches goods like the picture at [picUrl] of the Douyin goods [bean]. */
    fun startPicToSearchGoods(activity: Activity, picUrl: String, bean: Any?) {
        // bean is cast softly; anything other than a MonitorTiktokGoodsBean searches without an
        // item id.
        val itemId = (bean as? com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean)?.itemId
        startPictureSearch(activity, picUrl, PLATFORM_DOUYIN, itemId)
    }

    // ------------------------------------------------------------------ Douyin new-goods actions

    private fun isTaobaoGoods(data: com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean) =
        data.goodsType == "101" || data.goodsType == "102"

    /** The web address of a goods item: its Taobao page, or its Douyin shop page. */
    private fun goodsLinkOf(data: com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean): String {
        val itemId = data.itemId ?: ""
        // Goods types "101" and "102" link to the Taobao item page, others to the Douyin shop
        // product page; a null itemId leaves the id empty.
        return if (isTaobaoGoods(data)) {
            "https://item.taobao.com/item.htm?id=$itemId"
        } else {
            "https://haohuo.jinritemai.com/views/product/item2?id=$itemId"
        }
    }

    /** Shares the goods' link through the system share sheet. */
    fun createLink(data: com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean, fragment: androidx.fragment.app.Fragment) {
        val context = fragment.context ?: return
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        // Share text is the title and link separated by a space; trim removes that space when the
        // title is null.
        intent.putExtra(Intent.EXTRA_TEXT, "${data.title ?: ""} ${goodsLinkOf(data)}".trim())
        context.startActivity(Intent.createChooser(intent, "分享到"))
    }

    /** Copies the goods' link. */
    fun copyLinkValue(data: com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean, fragment: androidx.fragment.app.Fragment) {
        val context = fragment.context ?: return
        copyText(context, goodsLinkOf(data))
        ToastUtils.showToast("链接已复制")
    }

    /** Opens the goods in its shopping app, or its web page. */
    fun jumpLinkValue(data: com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean, fragment: androidx.fragment.app.Fragment) {
        val activity = fragment.activity ?: return
        // A null itemId ends the call; Taobao goods go through startJumpPage as an item, others to
        // the Douyin goods scheme with their web link as fallback.
        val itemId = data.itemId ?: return
        if (isTaobaoGoods(data)) {
            startJumpPage(activity, itemId, true)
        } else {
            startJumpToDouyinGoodsDetail(activity, goodsLinkOf(data), itemId)
        }
    }

    /** Searches goods like the goods' picture. */
    fun getPicSearch(data: com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean, activity: Activity) {
        // Taobao goods search on platform 8, others on 18, both with the item id; a missing
        // picture URL becomes blank and is rejected by startPictureSearch.
        startPictureSearch(
            activity, data.picUrl ?: "",
            if (isTaobaoGoods(data)) PLATFORM_TAOBAO else PLATFORM_DOUYIN, data.itemId
        )
    }

    /**
     * Opens the purchase list page for a Douyin shop ([departmentId], [securityId]), with the
     * picture [picUrl] of the goods when given.
     */
    fun jumpHomeCollectBuy(activity: Activity?, departmentId: String?, securityId: String?, picUrl: String?) {
        activity ?: return
        val intent = Intent(activity, com.talravel.aidata.mvp.aidata.collect.view.activity.CollectBuyActivity::class.java)
        // shop_id prefers securityId, then departmentId, then an empty string; department_id is
        // sent on its own, and the picture only when not blank.
        intent.putExtra("shop_id", securityId ?: departmentId ?: "")
        intent.putExtra("department_id", departmentId ?: "")
        intent.putExtra("shop_type", "1")
        if (!picUrl.isNullOrBlank()) {
            intent.putExtra(com.talravel.aidata.mvp.aidata.collect.view.activity.CollectBuyActivity.PIC, picUrl)
        }
        activity.startActivity(intent)
    }

    fun startVibrate() {
    }
}
