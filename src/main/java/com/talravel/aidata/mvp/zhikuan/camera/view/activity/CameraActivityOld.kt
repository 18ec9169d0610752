/*
 * Runs a Camera2 preview on a TextureView, takes JPEG stills through an ImageReader, and sends the
 * saved or album-picked photo to the presenter for upload and region detection. While initializing
 * it also launches CameraActivity with the same platformId and url extras. Camera work follows a
 * fixed order: startBackgroundThread, then openCamera, then cameraStateCallback.onOpened, then
 * openCameraPreviewSession. For a photo the order is takePhoto, then OnJpegImageAvailableListener,
 * captureResult, startSearchPicture and uploadImg. The presenter answers through onUploadImgSuc or
 * onUploadImgError, which draw tag views and a draggable box (mDsView) and open the result sheet
 * (mBTL). startSearchDialog closes the camera, and hide then onBTLHide reset the view and reopen
 * it; mIvTop, the box margins and cameraOpenCloseLock tie these steps together.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.graphics.drawable.BitmapDrawable
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.media.Image
import android.media.ImageReader
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.util.Size
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.SelectPicBgView
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity
import com.talravel.aidata.mvp.zhikuan.camera.config.CameraConfig
import com.talravel.aidata.mvp.zhikuan.camera.impl.CameraContract
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgBoxBean
import com.talravel.aidata.mvp.zhikuan.camera.present.CameraPresenter
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.CameraResultSubFragment
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CameraTransformation
import com.talravel.aidata.utils.GlideRoundedCornersCrop
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.TagLocation
import com.talravel.aidata.widget.new_guide.NewGuide
import com.talravel.aidata.widget.new_guide.model.GuidePage
import com.talravel.album.photo.PhotoPicker

import java.io.FileOutputStream
import java.io.IOException
import java.util.Comparator
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_camera.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.constants.Constants
import com.talravel.aidata.network.support.ApiConstants

/**
 * Camera2的实现
 */

class CameraActivityOld : BaseInjectActivity<CameraPresenter>(), CameraContract.View {


    /**
     * Filled from cameraIdList in initCamera and walked only while CameraConfig.init is still
     * false.
     */
    private var cameraList: Array<String>? = null
    private var cameraManager: CameraManager? = null
    /**
     * Sensor mounting angle in degrees, read in initCamera. takePhoto uses it for the JPEG
     * orientation, and captureResult uses it to rotate front-camera shots.
     */
    var sensorOrientation = 0;


    /**
     * Created only when null by startBackgroundThread, so repeated onResume or onBTLHide calls
     * reuse one thread. stopBackgroundThread clears it in onDestroy.
     */
    private var backgroundThread: HandlerThread? = null
    /**
     * Bound to backgroundThread's looper. It delivers camera state, session, repeating-request and
     * image-available callbacks off the UI thread.
     */
    private var backgroundHandler: Handler? = null
    /**
     * Set in onOpened and cleared in closeCamera and onDisconnected. onConfigured and takePhoto
     * check it for null so they skip work once the camera has been closed.
     */
    private var cameraDevice: CameraDevice? = null

    //预览参数
    private var previewSize: Size? = null
    /**
     * Assigned in onConfigured. takePhoto stops its repeating preview before a still capture, and
     * closeCamera closes it.
     */
    private var previewSession: CameraCaptureSession? = null
    /**
     * Wraps the TextureView's SurfaceTexture. It is released and recreated for every session and
     * released again in onDestroy.
     */
    private var previewSurface: Surface? = null
    /**
     * A JPEG reader holding at most one image, recreated by every initPreview call and closed by
     * closeCamera.
     */
    private var previewImageReader: ImageReader? = null
    /**
     * Added to every session when JPEG output is supported. Only still captures target it, never
     * the repeating preview.
     */
    private var previewImageReaderSurface: Surface? = null
    /**
     * A TEMPLATE_RECORD builder that targets only previewSurface, with CONTROL_MODE set to auto.
     */
    private var previewBuilder: CaptureRequest.Builder? = null
    private var previewRequest: CaptureRequest? = null

    /**
     * Enabled in initCamera and disabled in onDestroy.
     */
    private var orientationEventListener: OrientationEventListener? = null;


    /**
     * 图片上下居中时的顶部留白
     */
    private var mIvTop = 0

    init {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            TODO("VERSION.SDK_INT < LOLLIPOP")
        }
    }

    /**
     * The last frame shown: a TextureView snapshot taken before the album opens, or the scaled
     * bitmap passed to showBlurImage.
     */
    private var mBitmap: Bitmap? = null

    /**
     * 管理fragment的adatper
     */
    private lateinit var mFragmentAdapter: FragmentAdapter

    /**
     * 所有fragment列表
     */
    private var mFragments = ArrayList<Fragment>()

    /**
     * 是否可以拖动
     */
    private var mIsDragger = false

    /**
     * Image URL taken from the intent, a history event or changeOldUrl. onEventPost passes it to
     * getBoxInfo.
     */
    private var mSelectedUrl = ""


    /**
     * Passes this activity to the activity component for injection.
     */
    override fun initInject() {
        activityComponent.inject(this)
    }

    /**
     * Attaches this view so the presenter's upload callbacks (onUploadImgSuc, onUploadImgError,
     * changeOldUrl) reach this activity.
     */
    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    /**
     * Makes the status bar transparent. On Android P and later it also lets the window extend into
     * short-edge display cutouts.
     */
    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        //设置全面屏刘海，防止刘海区域白色修改之后的去label
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val window = window
            val lp = window?.attributes
            if (lp != null) {
                // The window attributes must be written back for the cutout mode to take effect.
                lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                window.attributes = lp
            }
        }
    }

    /**
     * Forwards platformId (default 999) and url to CameraActivity, then registers for events.
     * Without any of the checked platform permissions it sends the user to HomeActivity; otherwise
     * it asks for storage and camera permissions.
     */
    override fun initWidget() {
        super.initWidget()
        startActivity(
            Intent(this@CameraActivityOld, CameraActivity::class.java).apply {
                putExtra("platformId", intent.getIntExtra("platformId", 999))
                putExtra("url", intent.getStringExtra("url"))
            })
        // Paired with unregister in onDestroy. It lets onEventPost receive history and layout
        // events.
        EventBus.getDefault().register(this)
        App.instance.checkCameraActivity(this)
        // This check passes only when none of the seven platform-authorization keys is held.
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao") && !AppUtils.checkHasDlPlatformAuth(
                "dl_mobile_platform_dy"
            ) && !AppUtils.checkHasDlPlatformAuth(
                "dl_mobile_platform_ins"
            ) && !AppUtils.checkHasDlPlatformAuth(
                "dl_mobile_platform_xhs"
            ) && !AppUtils.checkHasDlPlatformAuth(
                "dl_mobile_platform_brand_selected"
            ) && !AppUtils.checkHasDlPlatformAuth(
                "dl_mobile_platform_runway"
            ) && !AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_market")
        ) {
            // CLEAR_TASK together with NEW_TASK replaces the whole task, so Back cannot return
            // here. The return skips the permission request after finish.
            val intentHome = Intent(this, HomeActivity::class.java)
            intentHome.putExtra("type", "淘系")
            intentHome.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intentHome)
            finish()
            return
        }
        val mRxPermissions = RxPermissions(this)
        // requestEachCombined emits one combined result: granted only if all three permissions are
        // granted, and shouldShowRequestPermissionRationale if any denial can still be asked
        // again.
        mRxPermissions.requestEachCombined(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
            .subscribe { permission ->
                when {
                    permission.granted -> {
                        // initView wires the UI first. The camera is set up only if
                        // lacksPermission reports CAMERA granted.
                        initView()
                        if (!lacksPermission(Manifest.permission.CAMERA)) return@subscribe
                        // A fresh list makes initViewPage build the result fragment again on its
                        // first call.
                        mFragments = ArrayList()
                        initCamera()
                    }
                    // A denial that can still be asked again only shows a toast. The else branch
                    // covers permanent denial and points the user to the system settings.
                    permission.shouldShowRequestPermissionRationale -> {
                        ToastUtils.showToast("请先授权所需权限")
                    }
                    else -> {
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
            }
    }


    /**
     * Sets up the preview container, the capture and album buttons, the sheet progress behaviour
     * and the selection box. It runs only after every requested permission is granted.
     */
    private fun initView() {
        // The preview container covers the full screen height.
        mVPreview.layoutParams.height = AppUtils.getScreenHeight()
        // Writing the same params object back is what requests a new layout after its height was
        // changed.
        mVPreview.layoutParams = mVPreview.layoutParams
        // The button stays disabled during a capture so a second capture cannot start. It is
        // re-enabled after onCaptureStarted's short animation, or on an early return or exception
        // in takePhoto.
        mVTakePhoto.setOnClickListener {
            if (!lacksPermission(Manifest.permission.CAMERA)) return@setOnClickListener
            mVTakePhoto.isEnabled = false
            takePhoto()
        }
        //BottomSheet状态回调监听
        var isOnShowGuidePageCallbackCalled = false
        // value is the sheet's expansion progress. The top background shows only above 0.95, and
        // its alpha maps 0.95..1 to 0..1; for example, 0.975 gives 0.5. The flag is captured per
        // initView call, so the guide step runs once per call.
        mBTL.setOnProgressListener { value ->
            if (mBTL.visibility == View.GONE) return@setOnProgressListener
            mViewTopBg.visibility = if (value > 0.95f) View.VISIBLE else View.GONE
            mViewTopBg.alpha = (value - 0.95f) / (1 - 0.95f)
            // At full expansion, a guide page anchored on mIvBg is built, and each fragment
            // implementing OnShowGuidePageCallback is notified.
            if (value >= 1.0f && !isOnShowGuidePageCallbackCalled) {
                isOnShowGuidePageCallbackCalled = true
                NewGuide.with(this)
                    .addGuidePage(
                        GuidePage.obtain()
                            .anchor(mIvBg)
                            .setLayoutRes(R.layout.guide_common, "识别主体")
                            .offsetYWithDp(5)
                    )
                mFragments.forEach {
                    if (it is OnShowGuidePageCallback) {
                        it.onShow()
                    }
                }
            }
        }
        (mBTL.layoutParams as ConstraintLayout.LayoutParams).height = AppUtils.getScreenHeight()
        //图片选择
        mTvAlbums.setOnClickListener {
            // The album button is disabled until onResume or onBTLHide re-enables it. The current
            // preview frame is snapshotted into mBitmap, and the picker asks for one photo,
            // returned through onActivityResult.
            mTvAlbums.isEnabled = false
            if (mTuvCamera.isAvailable) mBitmap = mTuvCamera.getBitmap()
            PhotoPicker.builder()
                .setPhotoCount(1)
                .setShowCamera(true)
                .setGridColumnCount(3)
                .setPreviewEnabled(false)
                .start(this)
        }
        // Opens the history screen. A picked history image comes back as EVENT_SELECT_HISTORY_PIC
        // in onEventPost.
        mTvHistory.setOnClickListener {
            startActivity(Intent(this, CameraHistoryActivity::class.java))
        }
        // Rebuilds the selection-box background and its touch handling.
        initBox()
        // Tapping the thumbnail in the sheet collapses the sheet.
        mIvBg.setOnClickListener {
            mBTL.collapse()
        }
    }

    /**
     * Hit test against mDsView's layout bounds, with 20 px of slack on every side. For a box
     * spanning left 100 to right 300, x from 80 to 320 counts as inside.
     */
    private fun isInDsView(x: Int, y: Int): Boolean {
        if (mDsView.top - 20 <= y && mDsView.bottom + 20 >= y && mDsView.left - 20 <= x && mDsView.right + 20 >= x) {
            return true
        }
        return false
    }

    /**
     * Replaces mFlRoot's content with a SelectPicBgView bound to mDsView. It routes scroll-view
     * touches either to the box or to the scroll, and turns each finished box move into a
     * normalized ImgBoxBean.
     */
    private fun initBox() {
        mFlRoot.removeAllViews()
        val selectPicBg = SelectPicBgView(this, mDsView)
        selectPicBg.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Storing the background here lets later code redraw it through
        // mDsView.bingdingView?.invalidate().
        mDsView.bingdingView = selectPicBg

        // On each event the box is given the current scroll offset. A down, move or up that lands
        // on the box sets mIsDragger, and from then on events go to mDsView until its redraw
        // listener clears the flag; any other touch scrolls.
        mScroll.setOnTouchListener { view, event ->
            mDsView.setmViewYOffset(mScroll.scrollY - mScroll.top)
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                    //按下，移动，抬起时才会监听
                    if (!mIsDragger) {
                        //当未发生过拖动时
                        mIsDragger = isInDsView(event.x.toInt(), event.y.toInt())
                    }
                    // While dragging, the box's own touch result is returned, so the scroll view
                    // does not move.
                    return@setOnTouchListener if (mIsDragger) {
                        //如果在拖动
                        return@setOnTouchListener mDsView.onTouchEvent(event)
                    } else {
                        mScroll.onTouchEvent(event)
                    }
                }
                else -> {
                    //其他事件
                    return@setOnTouchListener mScroll.onTouchEvent(event)
                }
            }
        }

        // Runs after the box is redrawn and clears the drag flag. Vertical edges become fractions
        // of the image area, (edge − mIvTop) / (previewHeight − 2·mIvTop); for example, mIvTop
        // 100, height 1200 and top 400 give 0.3. Horizontal edges are divided by the screen width.
        mDsView.setReDrawListener {
            mIsDragger = false
            if (mBTL != null && mBTL.visibility == View.VISIBLE) {
                mDsView.setmViewYOffset(mScroll.scrollY - mScroll.top)
                val heightRatioOne =
                    (mDsView.bottom - mIvTop).toDouble() / (mIvPreview.height - mIvTop * 2)
                val heightRatioTwo =
                    (mDsView.top - mIvTop).toDouble() / (mIvPreview.height - mIvTop * 2)
                val widthRatioOne =
                    mDsView.right.toDouble() / AppUtils.getScreenWidth()
                val widthRatioTwo =
                    mDsView.left.toDouble() / AppUtils.getScreenWidth()
                // A max fraction above 1 is stored as 1.0. This bean feeds startSearchDialog,
                // which repositions the box and refreshes the results.
                val dsViewImgBean = ImgBoxBean(
                    gender = "",
                    category = null,
                    xmax = if (widthRatioOne > 1) 1.0 else widthRatioOne,
                    xmin = if (widthRatioTwo > 1) 0.0 else widthRatioTwo,
                    ymax = if (heightRatioOne > 1) 1.0 else heightRatioOne,
                    ymin = if (heightRatioTwo > 1) 0.0 else heightRatioTwo
                )
                startSearchDialog(dsViewImgBean)
                // After a manual box move, every tag is returned to its unselected look (selected
                // group hidden, circle shown).
                val childCount = mFlContent.childCount
                if (childCount > 0) {
                    for (i in 0 until childCount) {
                        val tagItem = mFlContent.getChildAt(i)
                        tagItem.findViewById<Group>(R.id.mGroupSelected).visibility = View.GONE
                        tagItem.findViewById<FrameLayout>(R.id.mViewCircle).visibility =
                            View.VISIBLE
                    }
                }
            }
        }
        mFlRoot.addView(selectPicBg)
    }


    /**
     * 创建ImgBox的标签
     */
    private fun initBoxViews(
        list: List<ImgBoxBean>?, //图片主体列表
        imgWidth: Int,
        imgHeight: Int,
        context: Context
    ) {
        // When no bean is selected, the first one is marked selected so exactly one tag starts
        // active. A null or empty list adds nothing.
        val selectedImgBean = list?.filter {
            it.isSelected
        }?.getOrNull(0)
        if (selectedImgBean == null) {
            list?.getOrNull(0)?.isSelected = true
        }
        // A lone bean with blank rootCategory and gender whose box is exactly 0..1 on both axes
        // gets no tag. Every other bean gets one.
        list?.forEachIndexed { i, it ->
            if (list.size != 1 || "" != it.rootCategory || "" != it.gender || 1.0 != it.xmax
                || 1.0 != it.ymax || 0.0 != it.xmin || 0.0 != it.ymin
            ) {
                //如果是全局识别，则不加入ImgBox标签
                val left = ((it.xmin ?: 0.0) + ((it.xmax
                    ?: 0.0) - (it.xmin ?: 0.0)) / 2) * (imgWidth)
                // The tag is anchored at the box centre, measured in image pixels, with y shifted
                // down by mIvTop. For example, xmin 0.2 and xmax 0.6 give a centre of 0.4, which
                // is 432 px on a 1080 px wide image.
                val top = ((it.ymin ?: 0.0) + ((it.ymax
                    ?: 0.0) - (it.ymin ?: 0.0)) / 2) * imgHeight + mIvTop
                // A centre at or right of 0.5 uses item_top_picture_tag_left, and anything else
                // uses item_top_picture_tag_right. The same comparison is stored as TagLocation's
                // flag.
                val tagItemView = if (((it.xmin ?: 0.0) + ((it.xmax
                        ?: 0.0) - (it.xmin ?: 0.0)) / 2) >= 0.5
                ) {
                    //右边一个视图
                    LayoutInflater.from(context)
                        .inflate(
                            R.layout.item_top_picture_tag_left,
                            mFlContent,
                            false
                        )
                } else {
                    //左边一个视图
                    LayoutInflater.from(context)
                        .inflate(
                            R.layout.item_top_picture_tag_right,
                            mFlContent,
                            false
                        )
                }
                // The view tag carries the anchor coordinates and the side flag computed above.
                tagItemView.tag = TagLocation(
                    left.toFloat(),
                    top.toFloat(),
                    ((it.xmin ?: 0.0) + ((it.xmax
                        ?: 0.0) - (it.xmin ?: 0.0)) / 2) >= 0.5
                )
                // category is the label when it is non-empty; otherwise rootCategory is used.
                val title = if (!it.category.isNullOrEmpty()) {
                    it.category
                } else {
                    it.rootCategory
                }
                tagItemView.findViewById<TextView>(R.id.mTvName).text = title
                mFlContent.addView(tagItemView)
                // The selected tag shows its selected group, hides its circle and opens results
                // for its bean. A blank title hides the label content and the connector line but
                // keeps their space (INVISIBLE).
                if (it.isSelected) {
                    tagItemView.findViewById<Group>(R.id.mGroupSelected).visibility = View.VISIBLE
                    tagItemView.findViewById<FrameLayout>(R.id.mViewCircle).visibility = View.GONE
                    startSearchDialog(it)
                    if (title == "") {
                        tagItemView.findViewById<LinearLayout>(R.id.mLlContent).visibility =
                            View.INVISIBLE
                        tagItemView.findViewById<View>(R.id.mViewLine).visibility = View.INVISIBLE
                    } else {
                        tagItemView.findViewById<LinearLayout>(R.id.mLlContent).visibility =
                            View.VISIBLE
                        tagItemView.findViewById<View>(R.id.mViewLine).visibility = View.VISIBLE
                    }
                } else {
                    tagItemView.findViewById<Group>(R.id.mGroupSelected).visibility = View.GONE
                    tagItemView.findViewById<FrameLayout>(R.id.mViewCircle).visibility =
                        View.VISIBLE
                }
                // A click marks only this index as selected in the shared list and loads its
                // results. Every other child of mFlContent then goes back to the unselected look.
                tagItemView.setOnClickListener { _ ->
                    list.forEachIndexed { index, imgBoxBean ->
                        imgBoxBean.isSelected = i == index
                    }
                    startSearchDialog(it)
                    tagItemView.findViewById<Group>(R.id.mGroupSelected).visibility = View.VISIBLE
                    tagItemView.findViewById<FrameLayout>(R.id.mViewCircle).visibility = View.GONE
                    //当点击时其他下标还原
                    val childCount = mFlContent.childCount
                    if (childCount > 0) {
                        for (index in 0 until childCount) {
                            val otherTagItem = mFlContent.getChildAt(index)
                            if (otherTagItem != tagItemView) {
                                otherTagItem.findViewById<Group>(R.id.mGroupSelected).visibility =
                                    View.GONE
                                otherTagItem.findViewById<FrameLayout>(R.id.mViewCircle).visibility =
                                    View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * While the result sheet is visible the camera stays closed. Otherwise the album button is
     * re-enabled, and with CAMERA granted the background thread is started before openCamera so
     * the callbacks have a handler. If the texture is not ready, the listener opens the camera
     * later.
     */
    override fun onResume() {
        super.onResume()
        if (mBTL.visibility == View.VISIBLE) return
        mTvAlbums.isEnabled = true
        if (!lacksPermission(Manifest.permission.CAMERA)) return
        mVTakePhoto.isEnabled = true
        startBackgroundThread()
        if (mTuvCamera.isAvailable) openCamera()
        else mTuvCamera.setSurfaceTextureListener(surfaceTextureListener)
    }


    /**
     * Closing here pairs with reopening in onResume, which frees the camera while the activity is
     * not visible.
     */
    override fun onStop() {
        super.onStop()
        closeCamera()
    }

    /**
     * Disables the orientation listener, releases the preview surface, stops the background
     * thread, restores the light status-bar mode and unregisters from EventBus.
     */
    override fun onDestroy() {
        super.onDestroy()
        //关闭屏幕方向感应监听
        if (orientationEventListener != null) {
            orientationEventListener!!.disable()
        }
        previewSurface?.release()
        stopBackgroundThread()
        StatusBarUtil.setLightMode(this)
        EventBus.getDefault().unregister(this)
    }

    /**
     * 相机有关设置
     */
    private fun startBackgroundThread() {
        // Does nothing when a thread already exists, so a second call keeps the same handler.
        if (backgroundThread == null) {
            backgroundThread = HandlerThread("CameraBackground").also {
                it.start()
            }
            backgroundHandler = backgroundThread?.looper?.let { Handler(it) }
        }
    }


    /**
     * Stops the background thread and its [Handler].
     */
    private fun stopBackgroundThread() {
        // quitSafely, available from API 18, lets messages already due run first. join then waits
        // for the thread to end; the fields are cleared only when join returns normally, and an
        // interrupt leaves them set.
        if (Build.VERSION.SDK_INT >= 18) {
            backgroundThread?.quitSafely()
        }
        try {
            backgroundThread?.join()
            backgroundThread = null
            backgroundHandler = null
        } catch (e: InterruptedException) {
        }
    }

    /**
     * 初始化相机参数
     */
    private fun initCamera() {
        // Looks up camera ids and, the first time only, stores the front and back ids and
        // characteristics in CameraConfig. Every front lens found overwrites the stored one, while
        // a back lens is stored only when BACK_CAMERA_ID is still blank, so the first back lens
        // wins.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
            cameraList = cameraManager!!.cameraIdList
            //初始化摄像头特征参数
            if (!CameraConfig.init) {
                cameraList?.forEach {
                    val cameraCharacteristics = cameraManager?.getCameraCharacteristics(it)
                    if (cameraCharacteristics?.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT) {
                        //前摄像头
                        CameraConfig.FRONT_CAMERA_ID = it
                        CameraConfig.FRONT_CAMERA_CHARACTERISTIC = cameraCharacteristics
                    } else if (cameraCharacteristics?.get(CameraCharacteristics.LENS_FACING)
                        == CameraCharacteristics.LENS_FACING_BACK && CameraConfig.BACK_CAMERA_ID.isBlank()
                    ) {
                        //后摄像头
                        CameraConfig.BACK_CAMERA_ID = it
                        CameraConfig.BACK_CAMERA_CHARACTERISTIC = cameraCharacteristics
                    }
                }
                // Because CameraConfig.init stays true, later activities skip the scan and reuse
                // the stored values.
                CameraConfig.init = true
            }
            // The !! throws if the current camera's characteristics report no sensor orientation.
            sensorOrientation = CameraConfig.getCurrentCameraCameraCharacteristics()
                .get(CameraCharacteristics.SENSOR_ORIENTATION)!!
            //监听屏幕方向(加快相机方向的监听)
            orientationEventListener = object : OrientationEventListener(this) {
                override fun onOrientationChanged(orientation: Int) {
                }
            }
            //开启屏幕方向感应监听
            orientationEventListener!!.enable()
        }
    }


    /**
     * Tries to open a [CameraDevice]. The result is listened by `stateCallback`.
     */
    @SuppressLint("MissingPermission")
    private fun openCamera() {
        // Waits up to 3 s for the single permit. A timeout throws into the outer catch, which
        // shows the error toast.
        try {
            // The permit taken here is released by onOpened or onDisconnected, or directly below
            // if openCamera itself throws.
            if (!cameraOpenCloseLock.tryAcquire(3000, TimeUnit.MILLISECONDS)) {
                throw RuntimeException("Time out waiting to lock camera opening.")
            }
            if (Build.VERSION.SDK_INT >= 21) {
                try {
                    // Opens the camera stored in CameraConfig.last_camera_id. Its callbacks run on
                    // backgroundHandler.
                    cameraManager!!.openCamera(
                        CameraConfig.last_camera_id,
                        cameraStateCallback,
                        backgroundHandler
                    )
                } catch (e: Exception) {
                    cameraOpenCloseLock.release()
                    throw e
                }
            }
        } catch (e: Exception) {
            ToastUtils.showToast(getString(R.string.open_camera_error))
        }
    }

    /**
     * Closes current [CameraDevice].
     */
    private fun closeCamera() {
        // Taking the permit first makes closing wait for any open in progress, so it cannot
        // interleave with onOpened. The finally block returns the permit even after an interrupt.
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                cameraOpenCloseLock.acquire()
                previewSession?.close()
                cameraDevice?.close()
                cameraDevice = null
                previewImageReader?.close()
            } catch (e: InterruptedException) {
                Log.d("InterruptedException", e.toString())
            } finally {
                cameraOpenCloseLock.release()
            }
        }
    }


    /**
     * This a callback object for the [ImageReader]. "onImageAvailable" will be called when a
     * still image is ready to be saved.
     */
    private inner class OnJpegImageAvailableListener : ImageReader.OnImageAvailableListener {
        /**
         * The reader holds one image, so the previous image is closed before the newest is taken.
         * captureResult then runs on the background handler thread.
         */
        override fun onImageAvailable(reader: ImageReader) {
            captureImage?.let {
                it.close()
                captureImage = null
            }
            captureImage = reader.acquireLatestImage()
            captureResult()
        }
    }


    /**
     * 初始化预览需要的配置
     */
    private fun initPreview() {
        // The presenter receives the TextureView's height before its width. When it returns null,
        // the fallback is 1920x1080.
        if (previewSize == null) {
            previewSize = mPresenter.getMaxOptimalSize(
                CameraConfig.getCurrentCameraCameraCharacteristics(),
                SurfaceTexture::class.java,
                mTuvCamera.height,
                mTuvCamera.width
            )
            if (previewSize == null && Build.VERSION.SDK_INT >= 21) {
                previewSize = Size(MAX_PREVIEW_WIDTH.value, MAX_PREVIEW_HEIGHT.value)
            }
        }
        // A JPEG ImageReader is created only when the current camera can output JPEG. Otherwise
        // previewImageReaderSurface keeps its earlier value.
        if (Build.VERSION.SDK_INT >= 21) {

            // We use an ImageReader to get a JPEG from CameraDevice.
            if ((CameraConfig.getCurrentCameraCameraCharacteristics()
                    .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)?.isOutputSupportedFor(
                        ImageFormat.JPEG
                    ) == true)
            ) {
                //可以对摄像头数据格式JPEG处理
                previewImageReader = ImageReader.newInstance(
                    previewSize?.width ?: 0, previewSize?.height ?: 0,
                    ImageFormat.JPEG, 1
                ).also {
                    it.setOnImageAvailableListener(OnJpegImageAvailableListener(), backgroundHandler)
                }
                previewImageReaderSurface = previewImageReader?.surface
            }
        }
    }

    /**
     * 创建相机预览会话
     */
    private fun openCameraPreviewSession() {
        // Called from onOpened on the background thread while the open permit is still held. The
        // JPEG reader surface, when present, is configured into the session next to the preview
        // surface, but the repeating request targets only the preview.
        initPreview()
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                previewBuilder = cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_RECORD)
                val surfaces = ArrayList<Surface>().apply {
                    previewImageReaderSurface?.let { add(it) }
                }
                // The texture buffer is sized to previewSize so camera frames match the chosen
                // preview resolution.
                val texture = mTuvCamera.surfaceTexture
                // We configure the size of default buffer to be the size of camera preview we want
                texture?.setDefaultBufferSize(previewSize?.width ?: 0, previewSize?.height ?: 0)
                // The old Surface is released before the texture is wrapped again, so each session
                // gets a new Surface.
                previewSurface?.release()
                previewSurface = Surface(texture)
                surfaces.add(previewSurface!!)

                previewBuilder?.addTarget(previewSurface!!)
                previewBuilder?.set(
                    CaptureRequest.CONTROL_MODE,
                    CaptureRequest.CONTROL_MODE_AUTO
                )
                cameraDevice?.createCaptureSession(
                    surfaces,
                    object : CameraCaptureSession.StateCallback() {
                        override fun onConfigureFailed(cameraCaptureSession: CameraCaptureSession) {
                        }

                        // Stores the session and starts the repeating preview request on
                        // backgroundHandler.
                        override fun onConfigured(cameraCaptureSession: CameraCaptureSession) {
                            // 相机已关闭时不执行
                            if (cameraDevice == null) {
                                return
                            }
                            try {
                                // Finally, we start displaying the camera preview.
                                previewRequest = previewBuilder?.build()
                                previewSession = cameraCaptureSession
                                previewRequest?.let {
                                    previewSession?.setRepeatingRequest(
                                        it,
                                        null,
                                        backgroundHandler
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }, backgroundHandler
                )
            }
        } catch (e: Exception) {
            // A failure while building the session is only logged, so no preview starts.
            e.printStackTrace()
            KhLog.e("相机崩溃")
        }
    }

    /**
     * The latest still image. It is closed in captureResult's finally block, and again before the
     * next acquire.
     */
    var captureImage: Image? = null

    /**
     * Copies plane 0 of the JPEG Image into bytes and writes them to a time-stamped file in
     * CameraConfig.saveDir. Back-camera bytes are written unchanged. Front-camera frames are
     * mirrored horizontally, rotated by (sensorOrientation + 90) % 360 and re-encoded at quality
     * 80; a sensor angle of 270 gives 0°, and 90 gives 180°.
     */
    fun captureResult() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //这里开始正式得到图像
            captureImage?.let {
                //得到buffer
                val buffer = it.planes[0].buffer
                val bytes = ByteArray(buffer.remaining())
                buffer.get(bytes)
                //保存
                val currentTime = System.currentTimeMillis()
                val fileName = CameraConfig.saveDir + "/img_" + currentTime + ".jpg"
                val isBack = CameraConfig.last_camera_id == CameraConfig.BACK_CAMERA_ID


                val inputBitmap: Bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                var outputBitmap: Bitmap? = null
                var fOutputStream: FileOutputStream? = null
                try {
                    if (isBack) {
                        fOutputStream = FileOutputStream(fileName)
                        fOutputStream.write(bytes, 0, bytes.size)
                    } else {
                        //矩阵变换完成摄像头正向
                        val matrix = Matrix().apply {
                            postScale(-1F, 1F) // 镜像水平翻转
                            postRotate((sensorOrientation + 90F) % 360)
                        }
                        outputBitmap = Bitmap.createBitmap(
                            inputBitmap, 0, 0,
                            inputBitmap.width, inputBitmap.height, matrix, true
                        )
                        fOutputStream = FileOutputStream(fileName)
                        outputBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fOutputStream)
                    }
                    // The file is then indexed for the gallery and processed for display and
                    // upload, still on the background thread.
                    refreshAlbum(fileName)
                    startSearchPicture(fileName)
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    // The image, both bitmaps and the stream are freed whether or not writing
                    // failed.
                    it.close()
                    try {
                        inputBitmap.recycle()
                        outputBitmap?.recycle()
                        fOutputStream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Maps the EXIF orientation of the file at path to 90, 180 or 270 degrees. Any other value,
     * including flipped orientations, gives 0.
     */
    private fun readPictureDegree(path: String): Int {
        var degree = 0
        val exifInterface = ExifInterface(path)
        val orientation =
            exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> {
                degree = 90
            }
            ExifInterface.ORIENTATION_ROTATE_180 -> {
                degree = 180
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> {
                degree = 270
            }
        }
        return degree
    }


    /**
     * 拍摄后展示图片
     */
    private fun showBlurImage(matBitmap: Bitmap) {
        // Shows the scroll view, background and preview image and redraws the box background with
        // the current scroll offset. Glide then loads the bitmap into mIvPreview.
        mBitmap = matBitmap
        mScroll.visibility = View.VISIBLE
        mVBG.visibility = View.VISIBLE
        mIvPreview.visibility = View.VISIBLE
        mDsView.setmViewYOffset(mScroll.scrollY - mScroll.top)
        mDsView.bingdingView?.invalidate()
        Glide.with(mIvPreview)
            .load(mBitmap)
            .into(mIvPreview)
    }

    /**
     * Runs on the background thread. The image is scaled uniformly to the screen width and rotated
     * by its EXIF angle; for example, a 4000x3000 photo on a 1080 px screen becomes 1080x810.
     */
    private fun startSearchPicture(filePath: String) {
        val bitmap = BitmapFactory.decodeFile(filePath)
        val matrix = Matrix()
        matrix.postScale(
            AppUtils.getScreenWidth() / bitmap.width.toFloat(),
            AppUtils.getScreenWidth() / bitmap.width.toFloat()
        )
        matrix.postRotate(readPictureDegree(filePath).toFloat())
        val createBitmap =
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        runOnUiThread {
            val layoutParams = mIvPreview.layoutParams
            // Display height = bitmap height / bitmap width × screen width. The available height
            // is the screen height minus 200 dp.
            layoutParams.height =
                (createBitmap.height.toFloat() / createBitmap.width * AppUtils.getScreenWidth()).toInt()
            // A shorter image is centred vertically: mIvTop is half the gap, and the view fills
            // the available height. With 1740 px available and an 810 px image, mIvTop is 465.
            if (layoutParams.height < AppUtils.getScreenHeight() - AppUtils.dp2px(200F)) {
                //高度小于设定高度,则上下居中
                mIvTop = (AppUtils.getScreenHeight() - AppUtils.dp2px(200F) - layoutParams.height) / 2
                layoutParams.height = AppUtils.getScreenHeight() - AppUtils.dp2px(200F)
                mVPreview.visibility = View.VISIBLE
            } else {
                //超过设定高度，展示全部
                mIvTop = 0
            }
            mIvPreview.layoutParams = layoutParams
            // mIvTop must be set before the image is shown and uploaded, because the box and tag
            // positions later subtract it.
            showBlurImage(createBitmap)
            showLoading()
            mPresenter.uploadImg(filePath)
        }
    }

    /**
     * 开启结果展示
     */
    private fun startSearchDialog(bean: ImgBoxBean, type: Int = 0) {
        // The first call shows the sheet and hides the preview container. Every call closes the
        // camera. Each call shown uses type 0, so the box is also moved onto the bean before
        // initViewPage refreshes the results.
        if (mBTL.visibility == View.GONE) {
            mBTL.visibility = View.VISIBLE
            mVPreview.visibility = View.GONE
            mVBottom.visibility = View.INVISIBLE
        }
        closeCamera()
        if (type == 0) {
            //当识别位置发生变化时，修改DsView的位置变化
            mDsView.setmViewYOffset(mScroll.scrollY - mScroll.top)
            // Limits the box's vertical range to the image area between mIvTop and height −
            // mIvTop.
            mDsView.setMaxParentTopHeight(mIvTop, mIvPreview.height - mIvTop)
            val dsbox = mDsView.layoutParams as ViewGroup.MarginLayoutParams
            // A region narrower than 80 dp gets a fixed 81 dp box centred on it. For example, on a
            // 1080 px view with xmin 0.45 and xmax 0.5, the centre is 513; with 81 dp = 243 px,
            // leftMargin is 392 and rightMargin is 1080 − (513 + 121) = 446.
            if (((bean.xmax ?: 0.0) - (bean.xmin
                    ?: 0.0)) * mIvPreview.width < AppUtils.dp2px(80F)//当识别的宽度小于80时
            ) {
                dsbox.leftMargin =
                    (((bean.xmin ?: 0.0) + (bean.xmax ?: 0.0)) / 2 * (mIvPreview.width)).toInt() - AppUtils.dp2px(
                        81F
                    ) / 2
                dsbox.rightMargin =
                    (mIvPreview.width - (((((bean.xmin ?: 0.0) + (bean.xmax
                        ?: 0.0)) / 2) * (mIvPreview.width)).toInt() + AppUtils.dp2px(81F) / 2))
            } else {
                // A wider region uses its own edges as margins: xmin × width on the left and (1 −
                // xmax) × width on the right.
                dsbox.leftMargin = ((bean.xmin ?: 0.0) * mIvPreview.width).toInt()
                dsbox.rightMargin = ((1 - (bean.xmax
                    ?: 0.0)) * mIvPreview.width).toInt()
            }
            // The same rule applied vertically to the image area (height − 2·mIvTop), with mIvTop
            // added back to both margins.
            if (((bean.ymax ?: 0.0) - (bean.ymin
                    ?: 0.0)) * (mIvPreview.height - mIvTop * 2) < AppUtils.dp2px(
                    80F
                ) //当识别的高度小于80时
            ) {
                dsbox.topMargin =
                    (((bean.ymin ?: 0.0) + (bean.ymax ?: 0.0)) / 2 * (mIvPreview.height - mIvTop * 2)).toInt() - AppUtils.dp2px(
                        81F
                    ) / 2 + mIvTop
                dsbox.bottomMargin =
                    mIvPreview.height - mIvTop * 2 - ((((bean.ymin ?: 0.0) + (bean.ymax
                        ?: 0.0)) / 2 * (mIvPreview.height - mIvTop * 2)).toInt() + AppUtils.dp2px(
                        81F
                    ) / 2) + mIvTop
            } else {
                dsbox.topMargin =
                    ((bean.ymin ?: 0.0) * (mIvPreview.height - mIvTop * 2)).toInt() + mIvTop
                dsbox.bottomMargin =
                    ((1 - (bean.ymax
                        ?: 0.0)) * (mIvPreview.height - mIvTop * 2)).toInt() + mIvTop
            }
            // Minimum margins keep the box inside the image with padding: top at least 30 dp +
            // mIvTop, bottom at least 20 dp + mIvTop, and left and right at least 20 dp.
            if (dsbox.topMargin < AppUtils.dp2px(30F) + mIvTop) {
                dsbox.topMargin = AppUtils.dp2px(30F) + mIvTop
            }
            if (dsbox.bottomMargin < AppUtils.dp2px(20F) + mIvTop) {
                dsbox.bottomMargin = AppUtils.dp2px(20F) + mIvTop
            }
            if (dsbox.leftMargin < AppUtils.dp2px(20F)) {
                dsbox.leftMargin = AppUtils.dp2px(20F)
            }
            if (dsbox.rightMargin < AppUtils.dp2px(20F)) {
                dsbox.rightMargin = AppUtils.dp2px(20F)
            }
            //重绘背景图
            mDsView.bingdingView?.invalidate()
        }
        // Uses the presenter's main URL for the results and the thumbnail.
        initViewPage(bean, mPresenter.mMainUrl)
    }

    /**
     * 刷新相册
     */
    private fun refreshAlbum(filePath: String) {
        // Makes the media scanner index the new file so it appears in galleries. The completion
        // callback does nothing.
        MediaScannerConnection.scanFile(
            mContext,
            arrayOf(filePath),
            null,
            object : MediaScannerConnection.OnScanCompletedListener {
                override fun onScanCompleted(path: String?, uri: Uri?) {
                }
            }
        )
    }

    /**
     * The first call builds a single CameraResultSubFragment with url, type "goods" and the
     * platformId extra, plus its pager and back button. Later calls update that fragment with the
     * new url and bean.
     */
    private fun initViewPage(imgBoxBean: ImgBoxBean, url: String?) {
        if (mFragments.size == 0) {
            //添加款式看板视图
            val platformId = intent.getIntExtra("platformId", ApiConstants.PLATFORM_ID_TAOBAO)
            mFragments.add(CameraResultSubFragment().apply {
                setBeans(imgBoxBean)
                arguments = Bundle().apply {
                    putString("url", url)
                    putString("type", "goods")
                    putInt("platformId", platformId)
                }
            })

            mVp.isScrollEnabled(true)
            val mTitle = arrayOf("款式")
            mFragmentAdapter =
                FragmentAdapter(supportFragmentManager, mTitle, mFragments, false)
            mVp.adapter = mFragmentAdapter
            mVp.offscreenPageLimit = mTitle.size
            mTvDialogBack.setOnClickListener {
                hide()
            }
        } else {
            mFragments.forEach {
                if (it is CameraResultSubFragment) {
                    it.setViewPagerMainUrl(url ?: "", imgBoxBean)
                }
            }
        }

        // The thumbnail has 6 dp rounded corners. When the preview has a drawable, its bitmap is
        // cropped to the bean's region; otherwise the url is loaded as is.
        val options = RequestOptions.bitmapTransform(
            GlideRoundedCornersCrop(AppUtils.dp2px(6F))
        )
        if (mIvPreview.drawable != null) {
            val drawable = mIvPreview.drawable as BitmapDrawable
            val bitmap = drawable.bitmap
            Glide.with(this)
                .load(transform(imgBoxBean, bitmap))
                .apply(options)
                .into(mIvBg)
        } else {
            Glide.with(this)
                .load(url)
                .apply(options)
                .into(mIvBg)
        }
    }

    fun expandDialog() {
        mBTL.expand()
    }

    /**
     * Slides the sheet down by its own height over 500 ms and hides the top background as it
     * starts. At the end the sheet is set to GONE and onBTLHide restores the camera screen.
     */
    fun hide() {
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f, Animation.RELATIVE_TO_SELF,
            0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f
        )
        animation.duration = 500
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                mViewTopBg.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                mBTL.visibility = View.GONE
                onBTLHide()
            }
        })
        mBTL.startAnimation(animation)
    }

    /**
     * Crops toTransform to the bean's fractional region with an identity matrix. For a 1000x800
     * bitmap with x 0.1..0.5 and y 0.2..0.6, the crop is x 100, y 160, width 400, height 320.
     */
    private fun transform(mBean: ImgBoxBean, toTransform: Bitmap): Bitmap {
        val matrix = Matrix()
        matrix.setScale(1F, 1F)
        return Bitmap.createBitmap(
            toTransform,
            mBean.xmin?.let { (it * toTransform.width).toInt() } ?: 0,
            mBean.ymin?.let { (it * toTransform.height).toInt() } ?: 0,
            mBean.xmax?.let { (it - mBean.xmin!!) * toTransform.width }?.toInt()
                ?: 0,
            mBean.ymax?.let { (it - mBean.ymin!!) * toTransform.height }
                ?.toInt() ?: 0,
            matrix,
            true
        )
    }

    /**
     * Without an open camera or a ready texture, the button is re-enabled and nothing is captured.
     */
    private fun takePhoto() {
        if (cameraDevice == null || !mTuvCamera.isAvailable) {
            mVTakePhoto.isEnabled = true
            return
        }
        // The still request targets only the JPEG reader surface, sets the orientation from the
        // presenter, and sets continuous-picture autofocus with an AF trigger start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // This is the CaptureRequest.Builder that we use to take a picture.
                val captureBuilder =
                    cameraDevice?.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)?.apply {
                        previewImageReaderSurface?.let { it1 -> addTarget(it1) }
                        // Orientation
                        set(
                            CaptureRequest.JPEG_ORIENTATION,
                            mPresenter.getJpegOrientation(
                                CameraConfig.getCurrentCameraCameraCharacteristics(),
                                sensorOrientation
                            )
                        )
                        set(
                            CaptureRequest.CONTROL_AF_MODE,
                            CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
                        )
                        set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START)
                    }
                val callBack = object : CameraCaptureSession.CaptureCallback() {
                    override fun onCaptureStarted(
                        session: CameraCaptureSession,
                        request: CaptureRequest,
                        timestamp: Long,
                        frameNumber: Long
                    ) {
                        super.onCaptureStarted(session, request, timestamp, frameNumber)
                        // A 50 ms animation that keeps alpha at 1 serves only as a short delay,
                        // after which the capture button is enabled again.
                        runOnUiThread {
                            val aa = AlphaAnimation(1f, 1f)
                            aa.setDuration(50)
                            aa.setAnimationListener(object : Animation.AnimationListener {
                                override fun onAnimationStart(p0: Animation?) {

                                }

                                override fun onAnimationEnd(p0: Animation?) {
                                    mVTakePhoto.isEnabled = true
                                }

                                override fun onAnimationRepeat(p0: Animation?) {

                                }
                            })
                            mViewAction.startAnimation(aa)
                        }
                    }

                    override fun onCaptureCompleted(
                        session: CameraCaptureSession,
                        request: CaptureRequest,
                        result: TotalCaptureResult
                    ) {
                    }
                }
                // The repeating preview is stopped before the single capture, so the preview
                // freezes. With a null handler, the capture callbacks run on the calling thread's
                // looper.
                previewSession?.let {
                    it.stopRepeating()
                    captureBuilder?.build()?.let { it1 -> it?.capture(it1, callBack, null) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                mVTakePhoto.isEnabled = true
            }
        }
    }

    /**
     * When the intent carries a non-empty url, it is stored and shown in the preview through
     * CameraTransformation, without opening the sheet.
     */
    override fun loadData() {
        if (intent?.getStringExtra("url")?.isNotEmpty() == true) {
            mSelectedUrl = intent?.getStringExtra("url") ?: ""
            mScroll.visibility = View.VISIBLE
            mVBG.visibility = View.VISIBLE
            mDsView.setmViewYOffset(mScroll.scrollY - mScroll.top)
            mDsView.bingdingView?.invalidate()

            mIvPreview.visibility = View.VISIBLE
            val options = RequestOptions.bitmapTransform(
                CameraTransformation()
            )
            Glide.with(mIvPreview)
                .load(mSelectedUrl)
                .apply(options)
                .into(mIvPreview)
        }
    }

    /**
     * Uses the first path in SELECTED_PHOTOS, or "" if there is none. The upload starts before the
     * image is scaled to the screen width and rotated by EXIF, using the same vertical-centring
     * rule as startSearchPicture.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PhotoPicker.REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS")
                ?.firstOrNull() ?: ""
            showLoading()
            mPresenter.uploadImg(selectedPhotos)
            val bitmap = BitmapFactory.decodeFile(selectedPhotos)
            val matrix = Matrix()
            matrix.postScale(
                AppUtils.getScreenWidth() / bitmap.width.toFloat(),
                AppUtils.getScreenWidth() / bitmap.width.toFloat()
            )
            matrix.postRotate(readPictureDegree(selectedPhotos).toFloat())
            val bitmap2 =
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            val layoutParams = mIvPreview.layoutParams
            layoutParams.height =
                (bitmap2.height.toFloat() / bitmap2.width * AppUtils.getScreenWidth()).toInt()
            if (layoutParams.height < AppUtils.getScreenHeight() - AppUtils.dp2px(200F)) {
                //高度小于设定高度，上下居中
                mIvTop = (AppUtils.getScreenHeight() - AppUtils.dp2px(200F) - layoutParams.height) / 2
                mVPreview.visibility = View.VISIBLE
                layoutParams.height = AppUtils.getScreenHeight() - AppUtils.dp2px(200F)
            } else {
                //超过设定高度，展示全部
                mIvTop = 0
            }
            mIvPreview.layoutParams = layoutParams
            showBlurImage(bitmap2)
        }
    }

    override fun getLayoutId() = R.layout.fragment_camera

    /**
     * 检查相机权限
     */
    private fun lacksPermission(permission: String): Boolean {
        // Returns true when the permission is granted. Callers therefore stop early on
        // !lacksPermission(...) when the permission is missing.
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }

    override fun onKeyDown(
        keyCode: Int, event: KeyEvent
    ): Boolean {
        // While the sheet is visible, Back slides it away instead of leaving the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBTL.visibility == View.VISIBLE) {
            hide()
            return true
        }
        //调用父类的方法，按下其他键时一定不要忘记
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Hides loading, scrolls to the top, records history and shows the pick box. If the preview
     * has no measured height yet, it gets the available height. Tags are then laid out over the
     * image area (height − 2·mIvTop), and results open for the first bean.
     */
    override fun onUploadImgSuc(list: ArrayList<ImgBoxBean>?) {
        hideLoading()
        mScroll.scrollTo(0, 0)
        mPresenter.addSearchHistory()
        mClPickBox.visibility = View.VISIBLE
        if (!list.isNullOrEmpty()) {
            if (mIvPreview.height <= 0) {
                //高度小于设定高度,则上下居中
                val layoutParams = mIvPreview.layoutParams
                layoutParams.height = AppUtils.getScreenHeight() - AppUtils.dp2px(200F)
                mIvPreview.layoutParams = layoutParams
            }
            initBoxViews(
                list,
                mIvPreview.width,
                (if (mIvPreview.height > 0) mIvPreview.height else mIvPreview.layoutParams.height) - mIvTop * 2,
                this
            )
            startSearchDialog(list[0])
        } else {
            // An empty or null list falls back to a box covering 0.01..0.99 on both axes, so
            // nearly the whole image is searched.
            startSearchDialog(
                ImgBoxBean(
                    gender = "",
                    category = null,
                    xmax = 0.99,
                    xmin = 0.01,
                    ymax = 0.99,
                    ymin = 0.01
                )
            )
        }
    }

    /**
     * An upload error takes the same path as an empty result, using the near-full-image box.
     */
    override fun onUploadImgError(list: ArrayList<ImgBoxBean>?) {
        hideLoading()
        mScroll.scrollTo(0, 0)
        mPresenter.addSearchHistory()
        mClPickBox.visibility = View.VISIBLE
        startSearchDialog(
            ImgBoxBean(
                gender = "",
                category = null,
                xmax = 0.99,
                xmin = 0.01,
                ymax = 0.99,
                ymin = 0.01
            )
        )
    }

    /**
     * Lets the presenter replace the stored URL that later box requests use.
     */
    override fun changeOldUrl(url: String) {
        mSelectedUrl = url
    }


    /**
     * A history pick shows that image in the preview and stores its url. A layout event carries
     * [width, height]; the preview height is set with the same centring rule, and then box info
     * for mSelectedUrl is requested. EventBus's default mode runs this on the posting thread,
     * hence runOnUiThread.
     */
    @Subscribe
    fun onEventPost(event: BaseEventBean) {
        if (event.eventId == Constants.EVENT_SELECT_HISTORY_PIC) {
            mScroll.visibility = View.VISIBLE
            mVBG.visibility = View.VISIBLE
            mDsView.setmViewYOffset(mScroll.scrollY - mScroll.top)
            mDsView.bingdingView?.invalidate()

            mIvPreview.visibility = View.VISIBLE
            val options = RequestOptions.bitmapTransform(
                CameraTransformation()
            )
            Glide.with(mIvPreview)
                .load(event.eventObj as String)
                .apply(options)
                .into(mIvPreview)
            mSelectedUrl = (event.eventObj as String)
        } else if (event.eventId == Constants.EVENT_SELECT_PIC_LAYOUT) {
            runOnUiThread {
                //根据图片宽高设置预览自适应高度
                val imgWHList = event.eventObj as ArrayList<Int>
                // Only a two-element list changes the layout, but getBoxInfo is called either way.
                if (imgWHList.size == 2) {
                    val layoutParams = mIvPreview.layoutParams
                    layoutParams.height =
                        (imgWHList[1].toFloat() / imgWHList[0] * AppUtils.getScreenWidth()).toInt()
                    if (layoutParams.height < AppUtils.getScreenHeight() - AppUtils.dp2px(200F)) {
                        mIvTop =
                                (AppUtils.getScreenHeight() - AppUtils.dp2px(200F) - layoutParams.height) / 2
                        mVPreview.visibility = View.GONE
                        layoutParams.height = AppUtils.getScreenHeight() - AppUtils.dp2px(200F)
                    } else {
                        mIvTop = 0
                    }
                    mIvPreview.layoutParams = layoutParams
                }
                mPresenter.getBoxInfo(mSelectedUrl, true)
            }
        }
    }

    /**
     * BottomSheet隐藏时
     */
    private fun onBTLHide() {
        // Hides every result view, clears the drag flag and mIvTop, and resets the box margins to
        // 10 dp at the sides and bottom and 20 dp at the top. It also collapses the sheet, clears
        // the main URL, the preview image and all tags, and then reopens the camera the same way
        // onResume does.
        mVBottom.visibility = View.GONE
        mScroll.visibility = View.GONE
        mVBG.visibility = View.GONE
        mVPreview.visibility = View.GONE
        mViewTopBg.visibility = View.GONE
        mIvPreview.visibility = View.GONE
        mClPickBox.visibility = View.GONE
        mIsDragger = false
        mIvTop = 0

        val dsbox = mDsView.layoutParams as ViewGroup.MarginLayoutParams
        dsbox.leftMargin = AppUtils.dp2px(10F)
        dsbox.rightMargin = AppUtils.dp2px(10F)
        dsbox.bottomMargin = AppUtils.dp2px(10F)
        dsbox.topMargin = AppUtils.dp2px(20F)
        mBTL.collapse()
        mPresenter.mMainUrl = ""
        Glide.with(mIvPreview).clear(mIvPreview)
        mTvAlbums.isEnabled = true
        mFlContent.removeAllViews()
        if (!lacksPermission(Manifest.permission.CAMERA)) return
        mVTakePhoto.isEnabled = true
        startBackgroundThread()
        if (mTuvCamera.isAvailable) openCamera()
        else mTuvCamera.setSurfaceTextureListener(surfaceTextureListener)
    }

    /**
     * Implemented by fragments that need a call when the sheet first reaches full expansion.
     */
    interface OnShowGuidePageCallback {
        fun onShow()
    }

    /**
     * Orders sizes by pixel area, computed as Long so large products cannot overflow Int. For
     * example, 1920x1080 (2,073,600) against 1280x720 (921,600) gives 1.
     */
    class CompareSizesByArea : Comparator<Size> {
        override fun compare(lhs: Size, rhs: Size): Int {
            // We cast here to ensure the multiplications won't overflow
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                java.lang.Long.signum(
                    (lhs.width.toLong() * lhs.height - rhs.width.toLong() * rhs.height)
                )
            } else {
                TODO("VERSION.SDK_INT < LOLLIPOP")
            }
        }
    }

    /**
         * [TextureView.SurfaceTextureListener] handles several lifecycle events on a [TextureView].
         */
    private val surfaceTextureListener = object : TextureView.SurfaceTextureListener {

        // Opens the camera once the TextureView's surface exists. The width and height passed here
        // are not used.
        override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
            openCamera()
        }

        override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {

        }

        // Returning true lets the TextureView release the SurfaceTexture itself.
        override fun onSurfaceTextureDestroyed(texture: SurfaceTexture) = true

        override fun onSurfaceTextureUpdated(texture: SurfaceTexture) = Unit

    }

    /**
     * [CameraDevice.StateCallback] is called when the currently active [CameraDevice] changes its state.
     */
    private val cameraStateCallback = object : CameraDevice.StateCallback() {
        // Stores the device and builds the preview session. The finally block returns the permit
        // taken in openCamera even if session setup throws.
        override fun onOpened(cameraDevice: CameraDevice) {
            // This method is called when the camera is opened.  We start camera preview here.
            this@CameraActivityOld.cameraDevice = cameraDevice
            try {
                openCameraPreviewSession()
            } finally {
                cameraOpenCloseLock.release()
            }
        }

        // Releases the open permit, closes the device and clears the field, so takePhoto and
        // onConfigured treat the camera as gone.
        override fun onDisconnected(cameraDevice: CameraDevice) {
            cameraOpenCloseLock.release()
            cameraDevice.close()
            this@CameraActivityOld.cameraDevice = null
        }

        // Treats an error as a disconnect, shows the error toast and finishes the activity.
        override fun onError(cameraDevice: CameraDevice, error: Int) {
            onDisconnected(cameraDevice)
            ToastUtils.showToast(getString(R.string.open_camera_error))
            this@CameraActivityOld.finish()
        }

        override fun onClosed(camera: CameraDevice) {
            super.onClosed(camera)
        }
    }


    /**
     * Max preview width that is guaranteed by Camera2 API
     */
    private val MAX_PREVIEW_WIDTH = lazy {
        // Read only in initPreview, as the fallback width when the presenter finds no size.
        1920
    }

    /**
     * Max preview height that is guaranteed by Camera2 API
     */
    private val MAX_PREVIEW_HEIGHT = lazy {
        // The matching fallback height used in initPreview.
        1080
    }

    /**
     * A [Semaphore] to prevent the app from exiting before closing the camera.
     */
    private val cameraOpenCloseLock = Semaphore(1)

}
