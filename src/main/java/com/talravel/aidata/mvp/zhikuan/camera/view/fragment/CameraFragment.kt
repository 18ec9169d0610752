/*
 * Runs a camera screen on top of camera2 and also takes still pictures from the album. Each
 * picture is saved, uploaded for box detection, and shown with tag markers and a draggable
 * selection box, and a bottom sheet pages through search results for the selected region. The
 * camera opens on a background HandlerThread, the state callback builds the preview session,
 * takePhoto captures into previewImageReader, and the reader listener saves the JPEG before
 * startSearchPicture uploads it through the presenter. The presenter answers through
 * onUploadImgSuc or onUploadImgError, which call startSearchDialog; that closes the camera, places
 * mDsView and fills the pager. Hiding the sheet runs onBTLhide, which resets everything and
 * reopens the camera.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.media.ExifInterface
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
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.flyco.tablayout.listener.OnTabSelectListener
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseZkInjectFragment
import com.talravel.aidata.mvp.zhikuan.camera.config.CameraConfig
import com.talravel.aidata.mvp.zhikuan.camera.impl.CameraContract
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgBoxBean
import com.talravel.aidata.mvp.zhikuan.camera.present.CameraPresenter
import com.talravel.aidata.mvp.zhikuan.camera.view.manager.CameraResultManager
import com.talravel.aidata.mvp.zhikuan.design.model.ChooseManagerEvent
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureImpl
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.home.view.ZkHomeActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CameraTransformation
import com.talravel.aidata.utils.GlideRoundedCornersCrop
import com.talravel.aidata.utils.KhLog
import com.talravel.aidata.utils.StatusBarUtil
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.SelectPicBgView
import com.talravel.aidata.widget.TagLocation
import com.talravel.album.photo.PhotoPicker
import io.reactivex.disposables.Disposable
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Comparator
import java.util.HashMap
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_camera.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 *
 * @description:拍照
 *
 */
class CameraFragment : BaseZkInjectFragment<CameraPresenter>(), CameraContract.View {

    /**
     * Written by onListResultSuc and onListResultError.
     */
    private var mCategoryData: ArrayList<FliterDataBean>? = null
    /**
     * Holds the last bitmap given to showBlurImage, or a snapshot of the live texture taken just
     * before the album picker opens.
     */
    private var mBitmap: Bitmap? = null
    /**
     * Set only by setBackWay. When true, the back button finishes the host activity instead of
     * popping, onDestroy also finishes the activity, and the result pager opens on tab 0 instead
     * of tab 1.
     */
    private var mBackToFinish = false
    /**
     * Becomes true once a down, move or up event lands within 20 px of mDsView. From then on the
     * scroll view's touch listener routes every such event to mDsView, until the redraw listener
     * or onBTLhide clears the flag.
     */
    private var isDragger = false
    private var mDisposable: Disposable? = null
    private lateinit var mFragmentAdapter: FragmentAdapter
    private lateinit var mFragments: ArrayList<Fragment>
    private var cameraManager: CameraManager? = null
    private var cameraList: Array<String>? = null
    /**
     * Starts as the current camera's SENSOR_ORIENTATION. It is then overwritten by the orientation
     * listener with the device rotation rounded to 0, 90, 180 or 270. The value feeds
     * getJpegOrientation and the front-camera rotation in captureResult.
     */
    private var sensorOrientation = 0
    private var cameraDevice: CameraDevice? = null
    private var orientationEventListener: OrientationEventListener? = null
    private var previewSize: Size? = null
    /**
     * JPEG reader with room for one image, which receives still captures. initPreview creates a
     * new one every time a preview session opens, and closeCamera closes it.
     */
    private var previewImageReader: ImageReader? = null
    /**
     * Wraps the TextureView's SurfaceTexture. It is released and rebuilt on every new session and
     * released again in onDestroy.
     */
    private var previewSurface: Surface? = null
    private var previewImageReaderSurface: Surface? = null
    private var previewSession: CameraCaptureSession? = null
    private var previewBuilder: CaptureRequest.Builder? = null
    private var previewRequest: CaptureRequest? = null
    private var backgroundThread: HandlerThread? = null
    private var backgroundHandler: Handler? = null
    /**
     * Latest still image from the reader. The listener closes the previous one before acquiring
     * the next, and captureResult closes it when done.
     */
    private var captureImage: Image? = null
    /**
     * Vertical inset in pixels used when the picture is shorter than the area reserved for it. Box
     * y fractions map onto the height (mIvPreview.height - 2 * mIvTop), offset by mIvTop. For
     * example, with a 1740 px view and a 1620 px picture the inset is 60.
     */
    private var mIvTop = 0
    private var mLastScrollStatus = 0


    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_camera
    }

    override fun initRootBottomBar() {
    }

    override fun loadData() {
    }

    /**
     * Makes the status bar transparent. On Android P and later it also lets the layout extend into
     * the display cutout on the short edges; the attributes object is assigned back so the window
     * applies the change.
     */
    override fun initStatusBar(viewStatus: View) {
        StatusBarUtil.setTransparentForWindow(supportActivity as Activity)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = activity?.window?.attributes
            if (lp != null) {
                lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                activity?.window?.attributes = lp
            }
        }
    }

    /**
     * Registers for EventBus here; onDestroy unregisters. Without camera permission the camera is
     * not initialised at this point. onResume and onBTLhide check the permission again before
     * opening.
     */
    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)
        initView()
        mFragments = arrayListOf()
        if (!lacksPermission(Manifest.permission.CAMERA))
            return
        (activity as? ZkHomeActivity)?.hideBottomBar()
        initCamera()
    }

    /**
     * Switches back navigation to finishing the activity. The same flag picks the pager's default
     * tab.
     */
    fun setBackWay() {
        mBackToFinish = true
    }

    /**
     * Installed only while the texture is not yet available; it opens the camera as soon as the
     * surface exists. Returning true from the destroyed callback lets the TextureView release the
     * SurfaceTexture itself.
     */
    private val surfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureSizeChanged(
            surface: SurfaceTexture?,
            width: Int,
            height: Int
        ) {
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture?) {
        }

        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture?): Boolean {
            return true
        }

        override fun onSurfaceTextureAvailable(surface: SurfaceTexture?, width: Int, height: Int) {
            openCamera()
        }
    }

    /**
     * 初始化UI
     */
    private fun initView() {
        // Stretches the camera overlay to the full screen height so it covers the area under the
        // transparent status bar.
        mVPreview.layoutParams = mVPreview.layoutParams.apply {
            height = AppUtils.getScreenHeight()
        }
        // The button stays disabled after a tap that starts a capture until onResume or onBTLhide
        // enables it again, so a second tap cannot start another capture.
        mVTakePhoto.setOnClickListener {
            if (!lacksPermission(Manifest.permission.CAMERA))
                return@setOnClickListener
            it.isEnabled = false
            takePhoto()
        }
        (mBTL.layoutParams as ConstraintLayout.LayoutParams).height =
            AppUtils.getScreenHeight() - AppUtils.dp2px(48F)
        // Finishes the host activity after setBackWay, otherwise pops this fragment.
        mTvBack.setOnClickListener {
            if (mBackToFinish) {
                supportActivity.finish()
            } else
                pop()
        }
        // The album button stays disabled until onResume or onBTLhide re-enables it. A texture
        // snapshot is kept in mBitmap before the picker takes over.
        mTvAlbums.setOnClickListener {
            it.isEnabled = false
            if (mTuvCamera.isAvailable) {
                mBitmap = mTuvCamera.bitmap
            }
            // Opens the picker for a single photo without a camera entry. The chosen path comes
            // back through onActivityResult under PhotoPicker.REQUEST_CODE.
            PhotoPicker.builder()
                .setPhotoCount(1)
                .setShowCamera(false)
                .setGridColumnCount(3)
                .setPreviewEnabled(false)
                .start(this)
        }
        mTvHistory.setOnClickListener {
            start(CameraHistoryFragment())
        }
        initBox()
    }

    /**
     * Hit test with 20 px of slack on every side, in mDsView's parent coordinates. For example,
     * with left 100 and right 300, any x from 80 to 320 counts as inside, provided y is in range
     * as well.
     */
    private fun isInDsView(x: Int, y: Int): Boolean {
        if (mDsView.top - 20 <= y && mDsView.bottom + 20 >= y && mDsView.left - 20 <= x && mDsView.right + 20 >= x)
            return true
        return false
    }

    /**
     * Clears mFlRoot first so repeated calls do not stack overlays. It then binds a new
     * SelectPicBgView to mDsView, which redraws the dimmed area around the box.
     */
    private fun initBox() {
        mFlRoot.removeAllViews()
        val selectBgView = SelectPicBgView(context!!, mDsView)
        selectBgView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        mDsView.setBingdingView(selectBgView)



        // Updates the box's y offset on every event so mDsView can convert coordinates. Down, move
        // and up events go to the box while isDragger is set and to the scroll view otherwise.
        // Every other action, such as cancel, always goes to the scroll view.
        mScroll.setOnTouchListener { _, event ->
            //处理方式，把整体Y坐标转为相对ScrollView的Y顶部的坐标即可
            mDsView.setmViewYOffset(mScroll.scrollY - mScroll.top)
            when {
                // Only checks for a new drag while none is active, so a drag that leaves the box
                // area keeps moving the box.
                event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_UP -> {
                    if (!isDragger) {
                        isDragger = isInDsView(event.x.toInt(), event.y.toInt())
                    }
                    return@setOnTouchListener if (isDragger) {
                        mDsView.onTouchEvent(event)
                    } else {
                        mScroll.onTouchEvent(event)
                    }
                }
                else -> return@setOnTouchListener mScroll.onTouchEvent(event)
            }

        }
        // Runs after the box is moved or resized. It turns the box's pixel bounds into picture
        // fractions and starts a new search for that region. Horizontal values divide by screen
        // width; vertical values subtract mIvTop and divide by (mIvPreview.height - 2 * mIvTop).
        // This only happens while the result sheet is visible.
        mDsView.setReDrawListener {
            isDragger = false
            if (mBTL != null && mBTL.visibility == View.VISIBLE) {
                mDsView.setmViewYOffset(mScroll.scrollY - mScroll.top)
                // Worked example: mIvTop 100 and a 1200 px preview give a 1000 px image area. A
                // box bottom of 700 gives (700 - 100) / 1000 = 0.6. Any value above 1 is capped at
                // 1.
                val bottom =
                    if ((mDsView.bottom - mIvTop).toDouble() / (mIvPreview.height - mIvTop * 2).toDouble()
                        > 1.toDouble()
                    ) {
                        1.toDouble()
                    } else {
                        (mDsView.bottom - mIvTop).toDouble() / (mIvPreview.height - mIvTop * 2).toDouble()
                    }
                val top =
                    if ((mDsView.top - mIvTop).toDouble() / (mIvPreview.height - mIvTop * 2).toDouble()
                        > 1.toDouble()
                    ) {
                        0.toDouble()
                    } else {
                        (mDsView.top - mIvTop).toDouble() / (mIvPreview.height - mIvTop * 2).toDouble()
                    }
                val right =
                    if (mDsView.right.toDouble() / AppUtils.getScreenWidth().toDouble() > 1.toDouble()) {
                        1.toDouble()
                    } else {
                        mDsView.right.toDouble() / AppUtils.getScreenWidth().toDouble()
                    }

                val left =
                    if (mDsView.left.toDouble() / AppUtils.getScreenWidth().toDouble() > 1.toDouble()) {
                        0.toDouble()
                    } else {
                        mDsView.left.toDouble() / AppUtils.getScreenWidth().toDouble()
                    }

                // The four trailing arguments are passed in the order right, left, bottom, top of
                // the new box.
                val mBean =
                    ImgBoxBean("", null, null, null, null, right, left, bottom, top)
                startSearchDialog(mBean)
                // A hand-drawn box belongs to no detected label, so every tag marker returns to
                // its unselected circle.
                for (i in 0 until mFlContent.childCount) {
                    val item = mFlContent.getChildAt(i)
                    item.findViewById<Group>(R.id.mGroupSelected).visibility = View.GONE
                    item.findViewById<FrameLayout>(R.id.mViewCircle).visibility = View.VISIBLE
                }
            }
        }
        mFlRoot.addView(selectBgView)
    }

    /**
     * Adds one tag view per detected box, anchored at the box centre. For example, xmin 0.2 and
     * xmax 0.6 give a centre of 0.4, so x = 0.4 * width (432 when width is 1080). y is the centre
     * fraction times height plus mIvTop. Tags at or right of the middle use the left-pointing
     * layout.
     */
    private fun initBoxViews(
        labelList: MutableList<ImgBoxBean>?,
        width: Int,
        height: Int,
        context: Context
    ) {
        // Looks for an already selected label. If none is found, the first label is marked
        // selected so that one tag opens expanded and triggers a search.
        val mCurrentBean =
            labelList?.filter { it == null || it.isSelected }?.getOrNull(0)
        if (mCurrentBean == null) {
            labelList?.getOrNull(0)?.isSelected = true
        }
        labelList?.forEachIndexed { i, bean ->
            val xLocation = ((bean?.xmin ?: 0.0) + ((bean?.xmax ?: 0.0) - (bean?.xmin ?: 0.0)) / 2f)
            val yLocation = ((bean?.ymin ?: 0.0) + ((bean?.ymax ?: 0.0) - (bean?.ymin ?: 0.0)) / 2f)
            val x =
                width * xLocation
            val y =
                height * yLocation + mIvTop
            val itemTopView = if (xLocation >= 0.5) {
                LayoutInflater.from(context)
                    .inflate(R.layout.item_top_picture_tag_left, mFlContent, false)
            } else {
                LayoutInflater.from(context)
                    .inflate(R.layout.item_top_picture_tag_right, mFlContent, false)
            }
            // The tag carries the pixel anchor and whether the label extends to the left, for use
            // by the mFlContent container.
            itemTopView.tag = TagLocation(x.toFloat(), y.toFloat(), xLocation >= 0.5)
            val tagTitle = if (bean?.category.isNullOrEmpty()) {
                bean?.rootCategory
            } else {
                bean?.category
            }
            itemTopView.findViewById<TextView>(R.id.mTvName).text = tagTitle
            mFlContent.addView(itemTopView)
            if (bean?.isSelected == true) {
                itemTopView.findViewById<Group>(R.id.mGroupSelected).visibility = View.VISIBLE
                itemTopView.findViewById<FrameLayout>(R.id.mViewCircle).visibility = View.GONE
                startSearchDialog(bean)
                // A title that is exactly the empty string hides the label box and its connecting
                // line, leaving only the selected marker.
                if (tagTitle == "") {
                    itemTopView.findViewById<LinearLayout>(R.id.mLlContent).visibility =
                        View.INVISIBLE
                    itemTopView.findViewById<View>(R.id.mViewLine).visibility = View.INVISIBLE
                } else {
                    itemTopView.findViewById<LinearLayout>(R.id.mLlContent).visibility =
                        View.VISIBLE
                    itemTopView.findViewById<View>(R.id.mViewLine).visibility = View.VISIBLE
                }
            } else {
                itemTopView.findViewById<Group>(R.id.mGroupSelected).visibility = View.GONE
                itemTopView.findViewById<FrameLayout>(R.id.mViewCircle).visibility = View.VISIBLE
            }

            // Makes only the tapped index selected, then clears the container and rebuilds every
            // tag with the same dimensions. The rebuild calls startSearchDialog for the new
            // selection.
            itemTopView.setOnClickListener {
                // 切换选中的标签后重新绘制
                labelList?.forEachIndexed { index, item ->
                    item.isSelected = index == i
                }
                mFlContent.removeAllViews()
                initBoxViews(labelList, width, height, context)
            }
        }
    }


    /**
     * 获取拍摄后的图片信息
     *
     * @return Image
     */
    fun getCaptureImage(): Image? {
        return this.captureImage
    }

    /**
     * 设置拍摄后的图片信息
     *
     * @param captureImage Image
     */
    fun setCaptureImage(captureImage: Image?) {
        this.captureImage = captureImage
    }

    /**
     * Preview size used by initPreview when the presenter finds no optimal size.
     */
    private val MAX_PREVIEW_WIDTH: Int by lazy { 1920 }
    private val MAX_PREVIEW_HEIGHT: Int by lazy { 1080 }

    /**
     * Keeps the host activity's bottom bar hidden whenever this page becomes visible.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            (activity as? ZkHomeActivity)?.hideBottomBar()
        }
    }

    /**
     * 界面显示时，加载Camera
     */
    override fun onResume() {
        // Adds window flag 1024, which onStop clears.
        super.onResume()
        activity!!.window.addFlags(1024)
        // While the result sheet is showing, the camera stays closed and the buttons keep their
        // state; onBTLhide reopens everything when the sheet goes away.
        if (mBTL.visibility == View.VISIBLE)
            return
        mTvAlbums.isEnabled = true
        if (!lacksPermission(Manifest.permission.CAMERA))
            return

        mVTakePhoto.isEnabled = true
        // Must come before openCamera, because openCamera passes backgroundHandler to
        // CameraManager and the session and reader callbacks also run on it.
        startBackgroundThread()
        if (mTuvCamera.isAvailable) {
            openCamera()
        } else {
            mTuvCamera.surfaceTextureListener = surfaceTextureListener
        }
    }

    /**
     * 界面不可见时，释放相机资源
     */
    override fun onStop() {
        // Closing here releases the device whenever the screen is no longer visible; onResume
        // opens it again.
        super.onStop()
        closeCamera()
        activity!!.window.clearFlags(1024)
    }

    /**
     * Disables the orientation listener, releases the preview surface, joins the background thread
     * and unregisters from EventBus. It finishes the host activity when setBackWay was used.
     */
    override fun onDestroy() {
        super.onDestroy()
        orientationEventListener?.disable()
        previewSurface?.release()
        stopBackgroundThread()
        EventBus.getDefault().unregister(this)
        if (mBackToFinish)
            activity?.finish()

    }

    /**
     * 启动相机后台线程
     */
    private fun startBackgroundThread() {
        // Does nothing if a thread already exists. The handler is bound to the new thread's
        // looper.
        if (backgroundThread == null) {
            backgroundThread = HandlerThread("CameraBackground")
            backgroundThread!!.start()
            backgroundHandler = Handler(backgroundThread!!.looper)
        }
    }

    /**
     * 终止相机后台线程
     */
    private fun stopBackgroundThread() {
        // On API 18 and later the looper first finishes messages already due. join then blocks
        // until the thread ends, and the fields are cleared so the next start creates a new
        // thread.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                backgroundThread?.quitSafely()
            }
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
        // Scans the camera list only once per process, guarded by CameraConfig.init. Among front
        // cameras the last one listed wins; among back cameras the first one listed wins, because
        // later ones are skipped once BACK_CAMERA_ID is not blank.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cameraManager = activity?.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            cameraList = cameraManager!!.cameraIdList
            if (!CameraConfig.init) {
                cameraList?.forEach {
                    val cc = cameraManager?.getCameraCharacteristics(it)
                    if (cc?.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT) {
                        CameraConfig.FRONT_CAMERA_ID = it
                        CameraConfig.FRONT_CAMERA_CHARACTERISTIC = cc
                    } else if (cc?.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK) {
                        if (CameraConfig.BACK_CAMERA_ID.isBlank()) {
                            CameraConfig.BACK_CAMERA_ID = it
                            CameraConfig.BACK_CAMERA_CHARACTERISTIC = cc
                        }
                    }
                }
                CameraConfig.init = true
            }
            // Seeds the value from the sensor of the camera CameraConfig currently reports; the
            // listener below replaces it once orientation events arrive.
            sensorOrientation =
                CameraConfig.currentCameraCameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION)!!
            // Rounds device rotation to quarter turns. For example, 100 gives 90, 200 gives 180,
            // 300 gives 270, and both 320 and 30 give 0. ORIENTATION_UNKNOWN (-1, reported when
            // the device lies flat) also falls to 0.
            orientationEventListener = object : OrientationEventListener(context) {
                override fun onOrientationChanged(orientation: Int) {
                    sensorOrientation = when {
                        45 <= orientation && 134 >= orientation -> 90
                        135 <= orientation && 224 >= orientation -> 180
                        225 <= orientation && 314 >= orientation -> 270
                        else -> 0
                    }
                }
            }
            orientationEventListener!!.enable()
        }
    }

    /**
     * Camera启动回调
     */
    private val cameraOpenCloseLock: Semaphore = Semaphore(1)
    /**
     * onOpened stores the device and builds the preview session inside try/finally, so the permit
     * is returned even if session setup throws. onError closes the device, shows a toast and pops
     * this fragment.
     */
    private val cameraStateCallback: CameraDevice.StateCallback =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            object : CameraDevice.StateCallback() {
                override fun onOpened(camera: CameraDevice) {
                    cameraDevice = camera
                    try {
                        openCameraPreviewSession()
                    } finally {
                        cameraOpenCloseLock.release()
                    }
                }

                override fun onDisconnected(camera: CameraDevice) {
                    cameraOpenCloseLock.release()
                    camera.close()
                    cameraDevice = null
                }

                override fun onError(camera: CameraDevice, error: Int) {
                    onDisconnected(camera)
                    ToastUtils.showToast(getString(R.string.open_camera_error))
                    pop()
                }
            }
        } else {
            TODO("VERSION.SDK_INT < LOLLIPOP")
        }

    /**
     * Camera启动
     */
    private fun openCamera() {
        // Waits at most 3000 ms for the permit. A timeout throws and is caught below, which shows
        // the open-error toast. The acquired flag makes sure only a permit actually taken is
        // returned on failure; on success it stays held until the state callback runs.
        var acquired = false
        try {
            if (!cameraOpenCloseLock.tryAcquire(3000, TimeUnit.MILLISECONDS)) {
                throw RuntimeException("Time out waiting to lock camera opening.")
            }
            acquired = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cameraManager!!.openCamera(
                    CameraConfig.last_camera_id,
                    cameraStateCallback,
                    backgroundHandler
                )
            }
        } catch (e: Exception) {
            if (acquired) cameraOpenCloseLock.release()
            ToastUtils.showToast(getString(R.string.open_camera_error))
        }

    }

    /**
     * Camera关闭
     */
    private fun closeCamera() {
        // Takes the permit so a pending open finishes first. It then closes session, device and
        // reader in that order and always returns the permit in finally.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                cameraOpenCloseLock.acquire()
                previewSession?.close()
                cameraDevice?.close()
                cameraDevice = null
                previewImageReader?.close()
            } catch (e: InterruptedException) {
            } finally {
                cameraOpenCloseLock.release()
            }
        }
    }

    /**
     * 相机预览初始化配置
     */
    private fun initPreview() {
        // Computes the preview size once and keeps it for later sessions. It falls back to
        // 1920x1080 when the presenter returns null. The texture height is passed as the first
        // dimension and the width as the second.
        if (previewSize == null) {
            val maxOptimalSize = mPresenter.getMaxOptimalSize(
                CameraConfig.currentCameraCameraCharacteristics,
                SurfaceTexture::class.java,
                mTuvCamera.height,
                mTuvCamera.width
            )
            previewSize = if (maxOptimalSize == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Size(MAX_PREVIEW_WIDTH, MAX_PREVIEW_HEIGHT)
            } else maxOptimalSize
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CameraConfig.currentCameraCameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                ?.let { streamConfigMap ->
                    if (streamConfigMap.isOutputSupportedFor(ImageFormat.JPEG)) {
                        // Still JPEGs use the preview size, and the reader holds one image, so
                        // each image must be closed before the next can be acquired. If JPEG
                        // output is not supported, no new reader is made.
                        previewImageReader =
                            ImageReader.newInstance(
                                previewSize?.width ?: 0,
                                previewSize?.height ?: 0,
                                ImageFormat.JPEG,
                                1
                            )
                        previewImageReader?.setOnImageAvailableListener(
                            OnJpegImageAvailableListener(),
                            backgroundHandler
                        )
                        previewImageReaderSurface = previewImageReader?.surface
                    }
                }
        }

    }

    /**
     * 切换相机
     */
    private fun changeCamera() {
        // Debounced by AppUtils.isFastClick. It closes the current camera, swaps last_camera_id
        // between the front and back ids, and reopens. An id matching neither is left unchanged.
        if (AppUtils.isFastClick())
            return
        closeCamera()
        when (CameraConfig.last_camera_id) {
            CameraConfig.FRONT_CAMERA_ID -> CameraConfig.last_camera_id = CameraConfig.BACK_CAMERA_ID
            CameraConfig.BACK_CAMERA_ID -> CameraConfig.last_camera_id = CameraConfig.FRONT_CAMERA_ID
        }
        openCamera()
    }

    /**
     * Camera 开启预览回话
     */
    private fun openCameraPreviewSession() {
        // Runs on the background thread from onOpened. The session is given the reader surface, so
        // still captures can target it, and a new Surface over the TextureView. Only the
        // TextureView surface is a target of the repeating preview request.
        initPreview()
        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                previewBuilder = cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_RECORD)
                val surfaces = ArrayList<Surface>()
                if (previewImageReaderSurface != null) {
                    surfaces.add(previewImageReaderSurface!!)
                }
                // Sets the texture's buffer size to the chosen preview size so camera frames are
                // delivered at that resolution.
                mTuvCamera.surfaceTexture.setDefaultBufferSize(
                    previewSize?.width ?: 0,
                    previewSize?.height ?: 0
                )
                previewSurface?.release()
                previewSurface = Surface(mTuvCamera.surfaceTexture)
                surfaces.add(previewSurface!!)
                previewBuilder?.addTarget(previewSurface!!)
                previewBuilder?.set(
                    CaptureRequest.CONTROL_MODE,
                    CaptureRequest.CONTROL_MODE_AUTO
                )
                // Session callbacks arrive on backgroundHandler. Configuration failure is ignored,
                // so the preview simply stays blank.
                cameraDevice?.createCaptureSession(
                    surfaces,
                    object : CameraCaptureSession.StateCallback() {
                        override fun onConfigured(session: CameraCaptureSession) {
                            // The camera may have been closed while the session was being
                            // configured; in that case no repeating request is started.
                            if (cameraDevice == null) return
                            try {
                                previewRequest = previewBuilder?.build()
                                previewSession = session
                                previewSession!!.setRepeatingRequest(
                                    previewRequest!!,
                                    null, backgroundHandler
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onConfigureFailed(session: CameraCaptureSession) {}


                    },
                    backgroundHandler
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            KhLog.e("相机崩溃")
        }
    }

    /**
     * 取消对焦并恢复预览
     */
    fun unlockFocus() {
        // Called after each still capture to restart the preview that takePhoto stopped. It
        // reopens the camera if the device is gone. Calls that come too soon after another are
        // dropped by isFastClick.
        if (AppUtils.isFastClick())
            return
        try {
            // Reset the auto-focus trigger
            if (cameraDevice == null)
                openCamera()
            else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    previewBuilder?.set(
                        CaptureRequest.CONTROL_AF_TRIGGER,
                        CameraMetadata.CONTROL_AF_TRIGGER_CANCEL
                    )
                    previewSession?.setRepeatingRequest(previewRequest!!, null, backgroundHandler)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Runs on the background thread from the reader listener. Plane 0 holds the whole JPEG. The
     * file goes to CameraConfig.saveDir under a millisecond timestamp, then is handed to the media
     * scanner and to startSearchPicture. The image is always closed and both bitmaps recycled in
     * finally.
     */
    fun captureResult() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val image = this.captureImage
            if (image != null) {
                val planes = image.planes
                val buffer: ByteBuffer = planes[0].buffer
                val bytes = ByteArray(buffer.remaining())
                buffer.get(bytes)
                var output: FileOutputStream? = null
                val time = System.currentTimeMillis()
                var captureBitmap: Bitmap? = null
                val mImagePath = CameraConfig.saveDir + "/img_" + time + ".jpg"
                val isBack = CameraConfig.last_camera_id == CameraConfig.BACK_CAMERA_ID
                val compareBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                try {
                    // Back-camera bytes are written unchanged, since JPEG_ORIENTATION was already
                    // set on the capture request. Front-camera pictures are decoded, mirrored and
                    // re-encoded.
                    if (!isBack) {
                        val matrix = Matrix()
                        matrix.setScale(-1f, 1f)
                        // Mirrors horizontally, then rotates by (90 + sensorOrientation) % 360.
                        // For example, 270 gives 0 and 90 gives 180. The source region is cut to
                        // at most screen size, and the result is compressed at quality 80.
                        matrix.postRotate((90 + sensorOrientation.toFloat()) % 360)
                        captureBitmap = Bitmap.createBitmap(
                            compareBitmap,
                            0,
                            0,
                            minOf(AppUtils.getScreenWidth(), compareBitmap.width),
                            minOf(AppUtils.getScreenHeight(), compareBitmap.height),
                            matrix,
                            true
                        )
                        output = FileOutputStream(mImagePath)
                        captureBitmap.compress(Bitmap.CompressFormat.JPEG, 80, output)
                    } else {
                        output = FileOutputStream(mImagePath).apply {
                            write(bytes, 0, bytes.size)
                        }
                    }
                    refreshAlbum(mImagePath)
                    startSearchPicture(mImagePath)
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    image.close()
                    try {
                        compareBitmap?.recycle()
                        captureBitmap?.recycle()
                        output?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Maps the EXIF orientation tag to clockwise degrees. Flipped or transposed values, and files
     * without the tag, give 0.
     */
    fun readPictureDegree(path: String): Int {
        var degree = 0
        val exifInterface = ExifInterface(path)
        val orientation = exifInterface.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )
        degree = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }

        return degree
    }

    /**
     * Picture url from event 83, replaced through changeOldUrl; event 22 sends it to the presenter
     * for box lookup.
     */
    private var url: String = ""
    @Subscribe
    fun onEventPost(event: BaseEventBean) {
        if (event.eventId == 83) {
            mScroll.visibility = View.VISIBLE
            mVBG.visibility = View.VISIBLE
            mDsView.setmViewYOffset(mScroll.scrollY - mScroll.top)
            mDsView.bingdingView?.invalidate()
            mIvPreview.visibility = View.VISIBLE
            val options =
                RequestOptions.bitmapTransform(CameraTransformation())
            Glide.with(mIvPreview).load(event.eventObj as String).apply(options).into(mIvPreview)
            url = event.eventObj as String
        } else if (event.eventId == 22) {
            activity?.runOnUiThread {
                (event.eventObj as ArrayList<Int>).let {
                    // Any list not of size 2 is ignored. Example: [1000, 1500] on a 1080 px wide
                    // screen gives height 1620. If screen height minus dp2px(200F) is 1740, then
                    // mIvTop = (1740 - 1620) / 2 = 60 and the view becomes 1740 high.
                    if (it.size == 2) {
                        mIvPreview.layoutParams = mIvPreview.layoutParams.let { lp ->
                            lp.height =
                                (it[1].toFloat() / it[0] * AppUtils.getScreenWidth()).toInt()
                            if (lp.height < AppUtils.getScreenHeight() - AppUtils.dp2px(200F)) {
                                mIvTop =
                                    (AppUtils.getScreenHeight() - AppUtils.dp2px(200F) - lp.height) / 2
                                mVPreview.visibility = View.GONE
                                lp.height = AppUtils.getScreenHeight() - AppUtils.dp2px(200F)
                            } else {
                                mIvTop = 0
                            }
                            return@let lp
                        }
                    }
                }
            }
            // Called on the event's posting thread right away, not inside the UI-thread block
            // above.
            mPresenter.getBoxInfo(url)
        }
    }

    /**
     * 刷新相册
     *
     * @param filePath String
     */
    private fun refreshAlbum(filePath: String) {
        // Asks the media scanner to index the saved JPEG so it appears in the gallery; the
        // completion callback does nothing.
        MediaScannerConnection.scanFile(
            mContext,
            arrayOf(filePath),
            null,
            object : MediaScannerConnection.OnScanCompletedListener {
                override fun onScanCompleted(path: String?, uri: Uri?) {
                }
            })
    }

    /**
     * Runs on backgroundHandler. The previous image is closed first because the reader holds only
     * one. The new image is then processed synchronously by captureResult.
     */
    private inner class OnJpegImageAvailableListener : ImageReader.OnImageAvailableListener {
        override fun onImageAvailable(imageReader: ImageReader) {
            if (captureImage != null)
                captureImage?.close()
            captureImage = imageReader.acquireLatestImage()
            captureResult()
        }
    }

    /** 开始拍照 */
    private fun takePhoto() {
        // With no open device or no texture, the take-photo button is re-enabled and nothing is
        // captured.
        if (cameraDevice == null || !mTuvCamera.isAvailable) {
            mVTakePhoto.isEnabled = true
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // The still request targets only the reader surface. It sets JPEG orientation from
                // the presenter, continuous-picture autofocus and an autofocus start trigger.
                var captureBuilder: CaptureRequest.Builder? =
                    cameraDevice?.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)
                captureBuilder = captureBuilder?.apply {

                    if (previewImageReaderSurface != null) {
                        addTarget(previewImageReaderSurface!!)
                    }
                    set(
                        CaptureRequest.JPEG_ORIENTATION,
                        mPresenter.getJpegOrientation(
                            CameraConfig.currentCameraCameraCharacteristics,
                            sensorOrientation
                        )
                    )
                    set(
                        CaptureRequest.CONTROL_AF_MODE,
                        CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
                    )
                    //锁住焦点
                    set(
                        CaptureRequest.CONTROL_AF_TRIGGER,
                        CameraMetadata.CONTROL_AF_TRIGGER_START
                    )
                }
                // Passing null as the handler means the completion callback runs on the looper of
                // the thread that called capture. unlockFocus then restarts the preview.
                val captureCallback = object : CameraCaptureSession.CaptureCallback() {
                    override fun onCaptureCompleted(
                        session: CameraCaptureSession,
                        request: CaptureRequest,
                        result: TotalCaptureResult
                    ) {
                        unlockFocus()
                    }
                }
                // Stopping the repeating preview first makes the still request the next one the
                // session processes; the preview stays frozen until unlockFocus.
                previewSession?.run {
                    stopRepeating()
                    capture(captureBuilder?.build(), captureCallback, null)
                }
            } catch (e: Exception) {
                // On any failure the button is re-enabled and the preview resumed before the error
                // toast.
                e.printStackTrace()
                mVTakePhoto.isEnabled = true
                unlockFocus()
                ToastUtils.showToast(getString(R.string.open_camera_error))
            }
        }

    }

    /**
     * 开始对图片进行搜索
     *
     * @param filePath String
     */
    private fun startSearchPicture(filePath: String) {
        // Called from captureResult on the background thread. The saved file is decoded and scaled
        // uniformly so its width matches the screen width, then rotated by its EXIF angle. For
        // example, a 3000x4000 picture on a 1080 px screen scales by 0.36 to 1080x1440.
        val captureBitmap = BitmapFactory.decodeFile(filePath)
        val matrix = Matrix()
        matrix.postScale(
            AppUtils.getScreenWidth().toFloat() / captureBitmap.width,
            AppUtils.getScreenWidth().toFloat() / captureBitmap.width
        )
        matrix.postRotate(readPictureDegree(filePath).toFloat())
        val result =
            Bitmap.createBitmap(
                captureBitmap,
                0,
                0,
                captureBitmap.width,
                captureBitmap.height,
                matrix,
                true
            )
        // The decode and scale above ran on the background thread; sizing the preview, showing the
        // image and uploading are moved to the UI thread.
        activity?.runOnUiThread {
            // Preview height follows the picture's aspect ratio at screen width. If it is shorter
            // than screen height minus dp2px(200F), the difference is split into mIvTop and the
            // view is stretched to that fixed height.
            mIvPreview.layoutParams = mIvPreview.layoutParams.let { lp ->
                lp.height =
                    (result.height.toFloat() / result.width * AppUtils.getScreenWidth()).toInt()
                if (lp.height < AppUtils.getScreenHeight() - AppUtils.dp2px(200F)) {
                    mIvTop = (AppUtils.getScreenHeight() - AppUtils.dp2px(200F) - lp.height) / 2
                    mVPreview.visibility = View.VISIBLE
                    lp.height = AppUtils.getScreenHeight() - AppUtils.dp2px(200F)
                } else {
                    mIvTop = 0
                }
                lp
            }
            showBlurImage(result)
            showLoading()
            mPresenter.uploadImg(filePath)
        }
    }

    /**
     * 显示模糊图片
     */
    private fun showBlurImage(matBitmap: Bitmap?) {
        // Loads the bitmap as given, with no transformation. It shows the scroll area, background
        // and preview, and refreshes the box overlay for the current scroll offset.
        mBitmap = matBitmap
        mScroll.visibility = View.VISIBLE
        mVBG.visibility = View.VISIBLE
        mIvPreview.visibility = View.VISIBLE
        mDsView.setmViewYOffset(mScroll.scrollY - mScroll.top)
        mDsView.bingdingView?.invalidate()
        Glide.with(mIvPreview).load(mBitmap).into(mIvPreview)
    }

    /**
     * 定位选框并打开搜索结果弹窗
     */
    fun startSearchDialog(mBean: ImgBoxBean, type: Int? = 0) {
        // The first call shows the result sheet and hides the camera overlay and bottom bar. Every
        // call closes the camera, which is why onResume skips reopening while the sheet is
        // visible. For type 0, the default, mDsView's margins are set from the box fractions.
        if (mBTL.visibility == View.GONE) {
            mBTL.visibility = View.VISIBLE
            mVPreview.visibility = View.GONE
            mVBottom.visibility = View.INVISIBLE
        }
        closeCamera()
        // Any non-zero type keeps mDsView where it is and only refreshes the pager.
        if (type == 0) {
            mDsView.setmViewYOffset(mScroll.scrollY - mScroll.top)
            mDsView.setMaxParentTopHeight(mIvTop, mIvPreview.height - mIvTop)
            (mDsView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // A box narrower than 80 dp gets a fixed 81 dp width centred on it. Example: xmin
                // 0.4, xmax 0.45 on 1080 px is 54 px wide with centre 459. If dp2px(81F) is 243
                // the half-width is 121, so left = 338 and right = 1080 - (459 + 121) = 500.
                if (((mBean.xmax ?: 0.toDouble()) - (mBean.xmin ?: 0.toDouble())) * mIvPreview.width < AppUtils.dp2px(
                        80F
                    )
                ) {
                    leftMargin = ((((mBean.xmin ?: 0.toDouble()) + (mBean.xmax
                        ?: 0.toDouble())) / 2 * mIvPreview.width).toInt() - (AppUtils.dp2px(81F)
                        .div(2)))
                    rightMargin = (mIvPreview.width - (
                            (((mBean.xmin ?: 0.toDouble()) + (mBean.xmax
                                ?: 0.toDouble())) / 2 * mIvPreview.width).toInt() + (AppUtils.dp2px(
                                81F
                            ).div(
                                2
                            )))
                        )
                } else {
                    // Wide enough boxes use their own edges; xmin 0.2 and xmax 0.8 on 1080 px give
                    // 216 px on each side.
                    leftMargin = ((mBean.xmin ?: 0.toDouble()) * mIvPreview.width).toInt()
                    rightMargin =
                        ((1.toDouble() - (mBean.xmax ?: 0.toDouble())) * mIvPreview.width).toInt()
                }
                // Same rule vertically. Fractions are measured over the image area
                // (mIvPreview.height - 2 * mIvTop), and the result is shifted by mIvTop.
                if (((mBean.ymax ?: 0.toDouble()) - (mBean.ymin ?: 0.toDouble())) * (mIvPreview.height - mIvTop * 2) < AppUtils.dp2px(
                        80F
                    )
                ) {
                    topMargin =
                        (((((mBean.ymin ?: 0.toDouble()) + (mBean.ymax ?: 0.toDouble()))) / 2).times(
                            (mIvPreview.height - mIvTop * 2).toDouble()
                        )).toInt() - (AppUtils.dp2px(81F).div(2)) + mIvTop
                    bottomMargin = (mIvPreview.height - mIvTop * 2 - (
                            (((((mBean.ymin ?: 0.toDouble()) + (mBean.ymax ?: 0.toDouble())))) / 2).times(
                                (mIvPreview.height - mIvTop * 2).toDouble()
                            ).toInt() + AppUtils.dp2px(81F).div(2)
                            )) + mIvTop
                } else {
                    bottomMargin =
                        ((1.toDouble() - (mBean.ymax ?: 0.toDouble())) * (mIvPreview.height - mIvTop * 2).toDouble()).toInt() + mIvTop
                    topMargin =
                        (((mBean.ymin ?: (0.toDouble())) * (mIvPreview.height - mIvTop * 2))).toInt() + mIvTop
                }
                // Minimum margins keep the box on the picture and clear of the edges: 30 dp plus
                // mIvTop at the top, 20 dp plus mIvTop at the bottom, and 20 dp at each side.
                if (topMargin < AppUtils.dp2px(30F) + mIvTop) {
                    topMargin = AppUtils.dp2px(30F) + mIvTop
                }

                if (bottomMargin < AppUtils.dp2px(20F) + mIvTop) {
                    bottomMargin = AppUtils.dp2px(20F) + mIvTop
                }
                if (leftMargin < AppUtils.dp2px(20F)) {
                    leftMargin = AppUtils.dp2px(20F)
                }
                if (rightMargin < AppUtils.dp2px(20F)) {
                    rightMargin = AppUtils.dp2px(20F)
                }
            }
            mDsView.bingdingView?.invalidate()
        }
        initViewPage(mBTL, mBean, mPresenter.mMainUrl)
    }


    /**
     * 设置底部ViewPager
     */
    private fun initViewPage(view: View, bean: ImgBoxBean, mainUrl: String) {
        // The first call creates the goods page at index 0 and the picture page at index 1, each
        // with the url argument and the bean. Later calls reuse them and push the new url and
        // bean. showChoose, showGoodsChoose and chooseMParamMap cast by these indexes.
        if (mFragments.size == 0) {
            val titles = arrayListOf(getString(R.string.goods), getString(R.string.picture))
            titles.forEachIndexed { index, _ ->
                if (index == 0)
                    mFragments.add(CameraResultGoodsFragment().apply {
                        setBeans(bean)
                        arguments = Bundle().apply {
                            putString("url", mainUrl)
                        }
                    })
                else {
                    mFragments.add(CameraPicResultFragment().apply {
                        setBeans(bean)
                        arguments = Bundle().apply {
                            putString("url", mainUrl)
                        }
                    })
                }
            }
            mFragmentAdapter = FragmentAdapter(childFragmentManager, titles.toTypedArray(), mFragments, false)
            mVp.adapter = mFragmentAdapter
            // A limit equal to the page count keeps both result pages alive, so the setters called
            // on later searches reach existing fragments.
            mVp.offscreenPageLimit = titles.size
            mSlTl.setViewPager(mVp, titles.toTypedArray())
            // The selected title is drawn bold at 20 sp; the others are reset to the default
            // typeface at 15 sp.
            mSlTl.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabReselect(position: Int) {
                }

                override fun onTabSelect(position: Int) {
                    mSlTl.getTitleView(position).typeface = Typeface.DEFAULT_BOLD
                    mSlTl.getTitleView(position).textSize = 20F
                    mSlTl.getTitleView(mSlTl.currentTab).typeface = Typeface.DEFAULT
                    mSlTl.getTitleView(mSlTl.currentTab).textSize = 15F
                }

            })
            mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    if (position == mSlTl.currentTab) {
                        mSlTl.getTitleView(mSlTl.currentTab + 1).typeface = Typeface.DEFAULT
                        mSlTl.getTitleView(mSlTl.currentTab + 1).textSize = 15F

                    } else {
                        mSlTl.getTitleView(mSlTl.currentTab).typeface = Typeface.DEFAULT
                        mSlTl.getTitleView(mSlTl.currentTab).textSize = 15F
                    }
                    mSlTl.getTitleView(position).typeface = Typeface.DEFAULT_BOLD
                    mSlTl.getTitleView(position).textSize = 20F
                }

            })
            // Opens on the goods tab when setBackWay was used, otherwise on the picture tab.
            val index = if (mBackToFinish) 0 else 1
            mSlTl.getTitleView(index).typeface = Typeface.DEFAULT_BOLD
            mSlTl.getTitleView(index).textSize = 20F
            mVp.currentItem = index
            // The sheet's own back control slides the sheet out through hide.
            mTvDialogBack.setOnClickListener {
                hide()
            }
        } else {
            //重置数据
            mVp.currentItem = if (mBackToFinish) {
                0
            } else {
                1
            }
            (mFragments[1] as CameraPicResultFragment).setViewPagerMainUrl(mainUrl, bean)
            (mFragments[0] as CameraResultGoodsFragment).setMainUrl(mainUrl)
            (mFragments[0] as CameraResultGoodsFragment).setBean(bean)

        }
        val options =
            RequestOptions.bitmapTransform(GlideRoundedCornersCrop(AppUtils.dp2px(4F)))
        // When the preview already shows a bitmap, the thumbnail is that bitmap cropped to the
        // box. Otherwise the full main url is loaded. Both use 4 dp rounded corners.
        if (mIvPreview.drawable != null) {
            val toTransform = (mIvPreview.drawable as BitmapDrawable).bitmap
            Glide.with(this@CameraFragment).load(
                transform(
                    bean,
                    toTransform
                )
            ).apply(options)
                .into(mIvBg)
        } else {
            Glide.with(this@CameraFragment).load(mainUrl).apply(options)
                .into(mIvBg)
        }
    }

    /**
     * Opens the result sheet to its expanded state.
     */
    fun expandDialog() {
        mBTL.expand()
    }

    /**
     * Slides the sheet down by its own height over 500 ms. When the slide ends, the sheet is
     * hidden and onBTLhide restores the camera screen.
     */
    fun hide() {
        val hiddenAction = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f
        )
        hiddenAction.duration = 500
        hiddenAction.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                mBTL.visibility = View.GONE
                onBTLhide()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        mBTL.startAnimation(hiddenAction)
    }


    /**
     * @param mBean ImgBoxBean 坐标与预览图对应
     * @param toTransform Bitmap 预览图
     */
    private fun transform(mBean: ImgBoxBean, toTransform: Bitmap): Bitmap {
        // Crops the preview bitmap to the box fractions with an identity matrix. Example: on
        // 1080x1440 with x from 0.25 to 0.75 and y from 0.1 to 0.5, the crop starts at (270, 144)
        // and is 540x576. The log calls only print sizes.
        Log.d(
            "CameraTransformation_)",
            "${toTransform.width.toFloat()}/${toTransform.height.toFloat()}"
        )
        Log.d(
            "CameraTransformation",
            "${AppUtils.dp2px(56F)}/${(toTransform.height.toFloat() / toTransform.width.toFloat() *
                    AppUtils.dp2px(56F)).toInt()
                    }"
        )
        val matrix1 = Matrix()
        matrix1.setScale(1f, 1f)
        val x = (if (mBean.xmin != null) (toTransform.width * mBean.xmin!!) else 0).toInt()
        val y = (if (mBean.ymin != null) (toTransform.height * mBean.ymin!!) else 0).toInt()
        val width =
            (if (mBean.xmax != null) ((mBean.xmax!! - mBean.xmin!!) * toTransform.width) else 0).toInt()
        val height =
            (if (mBean.ymax != null) ((mBean.ymax!! - mBean.ymin!!) * toTransform.height) else 0).toInt()
        val resbitmap = Bitmap.createBitmap(
            toTransform,
            x,
            y,
            width,
            height,
            matrix1, true
        )
        return resbitmap
    }


    /**
     * Only the PhotoPicker result is handled, and only with RESULT_OK and data present. A
     * cancelled pick changes nothing here; onResume re-enables the album button.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // 相册选择返回
            PhotoPicker.REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (null != data) {
                        // Takes the first selected path, or the empty string when the list is
                        // missing or empty.
                        val path =
                            data.getStringArrayListExtra("SELECTED_PHOTOS")?.firstOrNull()
                                ?: ""
                        // The upload starts before decoding. Unlike the camera path, the scaling
                        // and preview sizing below run directly on the UI thread.
                        showLoading()
                        mPresenter.uploadImg(path)
                        val captureBitmap = BitmapFactory.decodeFile(path)
                        val matrix = Matrix()
                        matrix.postScale(
                            AppUtils.getScreenWidth().toFloat() / captureBitmap.width,
                            AppUtils.getScreenWidth().toFloat() / captureBitmap.width
                        )
                        matrix.postRotate(readPictureDegree(path).toFloat())
                        val result =
                            Bitmap.createBitmap(
                                captureBitmap,
                                0,
                                0,
                                captureBitmap.width,
                                captureBitmap.height,
                                matrix,
                                true
                            )
                        mIvPreview.layoutParams = mIvPreview.layoutParams.let { lp ->
                            lp.height =
                                (result.height.toFloat() / result.width * AppUtils.getScreenWidth()).toInt()
                            if (lp.height < AppUtils.getScreenHeight() - AppUtils.dp2px(200F)) {
                                mIvTop =
                                    (AppUtils.getScreenHeight() - AppUtils.dp2px(200F) - lp.height) / 2
                                mVPreview.visibility = View.VISIBLE
                                lp.height = AppUtils.getScreenHeight() - AppUtils.dp2px(200F)
                            } else {
                                mIvTop = 0
                            }
                            lp
                        }
                        showBlurImage(result)
                    }
                }
            }
        }

    }

    /**
     * 权限已授予时返回true
     */
    private fun lacksPermission(permission: String): Boolean {
        // Each caller returns early when this is false.
        return ContextCompat.checkSelfPermission(
            context!!,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * One filter panel per filter type. Each is created on first use in showChoose or
     * showGoodsChoose, inflated into its own container, and then reused.
     */
    private var mChooseLayout: FindPictureImpl? = null
    private var mChooseLayoutWb: FindPictureImpl? = null
    private var mChooseLayoutPublish: FindPictureImpl? = null
    private var mChooseLayoutGoods: FindPictureImpl? = null
    private var mChooseLayoutBrand: FindPictureImpl? = null
    private var mChooseLayoutAll: FindPictureImpl? = null

    /**
     * Back first closes any visible filter panel that exists, then slides out the result sheet,
     * and otherwise pops. It always returns true, so the host never handles back itself.
     */
    override fun onBackPressedSupport(): Boolean {
        //筛选框显示时,应该呈现后退
        if (flRoot.visibility == View.VISIBLE) {
            mChooseLayout?.let {
                it.hide()
                return true
            }
        }
        if (flRootWb.visibility == View.VISIBLE) {
            mChooseLayoutWb?.let {
                it.hide()
                return true
            }
        }
        if (flRootPublish.visibility == View.VISIBLE) {
            mChooseLayoutPublish?.let {
                it.hide()
                return true
            }
        }
        if (flRootBrand.visibility == View.VISIBLE) {
            mChooseLayoutBrand?.let {
                it.hide()
                return true
            }
        }
        if (flRootAll.visibility == View.VISIBLE) {
            mChooseLayoutAll?.let {
                it.hide()
                return true
            }
        }
        if (flRootGoods.visibility == View.VISIBLE) {
            mChooseLayoutGoods?.let {
                it.hide()
                return true
            }
        }
        if (mBTL.visibility == View.VISIBLE) {
            hide()
            return true
        }
        // Reached only when no panel or sheet took the back press.
        pop()
        return true
    }

    /**
     * Called by the presenter after a successful upload. It resets the scroll, records search
     * history and shows the pick box. With labels, it places the tags and opens the first one;
     * with no labels, it searches a box spanning 0.01 to 0.99 on both axes.
     */
    override fun onUploadImgSuc(list: ArrayList<ImgBoxBean>?) {
        hideLoading()
        mScroll.scrollTo(0, 0)
        mPresenter.addSearchHistory()
        mClPickBox.visibility = View.VISIBLE
        if (!list.isNullOrEmpty()) {
            // Before the first layout pass the view reports 0 height. The fixed height is then set
            // and also used for tag placement.
            if (mIvPreview.height <= 0) {
                mIvPreview.layoutParams = mIvPreview.layoutParams.let { lp ->
                    lp.height = AppUtils.getScreenHeight() - AppUtils.dp2px(200F)
                    lp
                }
            }
            // The height passed is the image area without both insets; initBoxViews adds mIvTop
            // back to each y.
            initBoxViews(list, mIvPreview.width, (if (mIvPreview.height > 0) mIvPreview.height else mIvPreview.layoutParams.height) - mIvTop * 2, context!!)
            startSearchDialog(list[0])
        } else {
            startSearchDialog(
                ImgBoxBean("", null, null, null, null, 0.99, 0.01, 0.99, 0.01)
            )
        }
    }

    /**
     * The picture was re-hosted on the image server; later box searches use the new url.
     */
    override fun changeOldUrl(url: String) {
        this.url = url
    }

    /**
     * An upload error still opens the sheet, searching the whole picture with the 0.01 to 0.99
     * box.
     */
    override fun onUploadImgError(list: ArrayList<ImgBoxBean>?) {
        hideLoading()
        mScroll.scrollTo(0, 0)
        mPresenter.addSearchHistory()
        mClPickBox.visibility = View.VISIBLE
        startSearchDialog(ImgBoxBean("", null, null, null, null, 0.99, 0.01, 0.99, 0.01))
    }

    /**
     * Receives the chosen filter map from a CameraResultManager. It re-shows the sheet and sends
     * the map to the page currently displayed: index 1 is the picture results, anything else the
     * goods results.
     */
    fun chooseMParamMap(paramMap: HashMap<String, String>) {
        mBTL.visibility = View.VISIBLE
        mVBottom.visibility = View.INVISIBLE
        mVPreview.visibility = View.GONE
        if (mVp.currentItem == 1) {
            (mFragments[1] as CameraPicResultFragment).initMap(paramMap)
        } else {
            (mFragments[0] as CameraResultGoodsFragment).onChooseTypeResult(paramMap)
        }

    }

    /**
     * Picks a panel by event type: 11, 20, 9 and 2 each have their own container, and every other
     * type shares one registered as 999. The first use inflates the blur layout and builds a
     * manager over the picture page's map; later uses re-show it with the current map.
     * initViewPage must have run first.
     */
    fun showChoose(eventBean: ChooseManagerEvent) {
        val eventTypeRoot = eventBean.eventType
        when {
            eventTypeRoot == 11 -> {
                var mChooseLayoutTemp = mChooseLayout
                if (mChooseLayoutTemp == null) {
                    layoutInflater.inflate(
                        R.layout.camera_result_choose_blur_view,
                        flRoot
                    )
                    mChooseLayoutTemp = CameraResultManager(
                        requireActivity(),
                        flRoot,
                        (mFragments[1] as CameraPicResultFragment).getFragment().getmMap(),
                        11
                    ) { chooseMParamMap(it) }
                    mChooseLayout = mChooseLayoutTemp
                } else {
                    mChooseLayoutTemp.show(
                        (mFragments[1] as CameraPicResultFragment).getFragment().getmMap(),
                        "",
                        null,
                        11
                    )
                }
            }
            eventBean.eventType == 20 -> {
                var mChooseLayoutTemp = mChooseLayoutWb
                if (mChooseLayoutTemp == null) {
                    layoutInflater.inflate(
                        R.layout.camera_result_choose_blur_view,
                        flRootWb
                    )
                    mChooseLayoutTemp = CameraResultManager(
                        requireActivity(),
                        flRootWb,
                        (mFragments[1] as CameraPicResultFragment).getFragment().getmMap(),
                        20
                    ) { chooseMParamMap(it) }
                    mChooseLayoutWb = mChooseLayoutTemp
                } else {
                    mChooseLayoutTemp.show(
                        (mFragments[1] as CameraPicResultFragment).getFragment().getmMap(),
                        "",
                        null,
                        20
                    )
                }
            }
            eventBean.eventType == 9 -> {
                var mChooseLayoutTemp = mChooseLayoutBrand
                if (mChooseLayoutTemp == null) {
                    layoutInflater.inflate(
                        R.layout.camera_result_choose_blur_view,
                        flRootBrand
                    )
                    mChooseLayoutTemp = CameraResultManager(
                        requireActivity(),
                        flRootBrand,
                        (mFragments[1] as CameraPicResultFragment).getFragment().getmMap(),
                        9
                    ) { chooseMParamMap(it) }
                    mChooseLayoutBrand = mChooseLayoutTemp
                } else {
                    mChooseLayoutTemp.show(
                        (mFragments[1] as CameraPicResultFragment).getFragment().getmMap(),
                        "",
                        null,
                        9
                    )
                }
            }
            eventBean.eventType == 2 -> {
                var mChooseLayoutTemp = mChooseLayoutPublish
                if (mChooseLayoutTemp == null) {
                    layoutInflater.inflate(
                        R.layout.camera_result_choose_blur_view,
                        flRootPublish
                    )
                    mChooseLayoutTemp = CameraResultManager(
                        requireActivity(),
                        flRootPublish,
                        (mFragments[1] as CameraPicResultFragment).getFragment().getmMap(),
                        2
                    ) { chooseMParamMap(it) }
                    mChooseLayoutPublish = mChooseLayoutTemp
                } else {
                    mChooseLayoutTemp.show(
                        (mFragments[1] as CameraPicResultFragment).getFragment().getmMap(),
                        "",
                        null,
                        2
                    )
                }
            }
            else -> {
                var mChooseLayoutTemp = mChooseLayoutAll
                if (mChooseLayoutTemp == null) {
                    layoutInflater.inflate(
                        R.layout.camera_result_choose_blur_view,
                        flRootAll
                    )
                    mChooseLayoutTemp = CameraResultManager(
                        requireActivity(),
                        flRootAll,
                        (mFragments[1] as CameraPicResultFragment).getFragment().getmMap(),
                        999
                    ) { chooseMParamMap(it) }
                    mChooseLayoutAll = mChooseLayoutTemp
                } else {
                    mChooseLayoutTemp.show(
                        (mFragments[1] as CameraPicResultFragment).getFragment().getmMap(),
                        "",
                        null,
                        999
                    )
                }
            }
        }
        (activity as? ZkHomeActivity)?.hideBottomBar()
    }

    fun onListResultSuc(list: ArrayList<FliterDataBean>?) {
        mCategoryData = list
    }

    /**
     * A null list keeps the previously stored data.
     */
    fun onListResultError(list: ArrayList<FliterDataBean>?) {
        if (list == null)
            return
        mCategoryData = list
    }


    /**
     * Same pattern as showChoose for the goods page, with type 8, the goods page's map and its own
     * container.
     */
    fun showGoodsChoose() {
        var mChooseLayoutTemp = mChooseLayoutGoods
        if (mChooseLayoutTemp == null) {
            layoutInflater.inflate(
                R.layout.camera_result_choose_blur_view,
                flRootGoods
            )
            mChooseLayoutTemp = CameraResultManager(
                requireActivity(),
                flRootGoods,
                (mFragments[0] as CameraResultGoodsFragment).getmMap(),
                8
            ) { chooseMParamMap(it) }
            mChooseLayoutGoods = mChooseLayoutTemp
        } else {
            mChooseLayoutTemp.show(
                (mFragments[0] as CameraResultGoodsFragment).getmMap(),
                "",
                null,
                8
            )
        }
    }

    /**
     * Restores the camera screen. It hides result views, clears the drag flag and mIvTop, resets
     * mDsView margins to 10 dp on three sides and 20 dp on top, collapses the sheet, clears the
     * main url, the preview image and the tags. It then reopens the camera as onResume does, but
     * without onResume's sheet-visible check.
     */
    fun onBTLhide() {
        //状态恢复
        mVBottom.visibility = View.GONE
        mScroll.visibility = View.GONE
        mVBG.visibility = View.GONE
        mVPreview.visibility = View.GONE
        mIvPreview.visibility = View.GONE
        mClPickBox.visibility = View.GONE
        isDragger = false
        mIvTop = 0
        (mDsView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            leftMargin = AppUtils.dp2px(10F)
            rightMargin = AppUtils.dp2px(10F)
            bottomMargin = AppUtils.dp2px(10F)
            topMargin = AppUtils.dp2px(20F)
        }
        mBTL.collapse()
        mPresenter.mMainUrl = ""
        Glide.with(mIvPreview).clear(mIvPreview)
        mTvAlbums.isEnabled = true
        mFlContent.removeAllViews()
        if (!lacksPermission(Manifest.permission.CAMERA))
            return
        mVTakePhoto.isEnabled = true
        startBackgroundThread()
        if (mTuvCamera.isAvailable) {
            openCamera()
        } else {
            mTuvCamera.surfaceTextureListener = surfaceTextureListener
        }
    }

    /**
     * Expands or collapses the app bar.
     */
    fun setAblExpanded(result: Boolean) {
        mAbl.setExpanded(result)
    }


    /**
     * Orders sizes by pixel area. For example, 1920x1080 (2073600) against 1280x720 (921600) gives
     * 1, and equal areas give 0.
     */
    class CompareSizesByArea : Comparator<Size> {

        override fun compare(lhs: Size, rhs: Size) =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // We cast here to ensure the multiplications won't overflow
                java.lang.Long.signum(
                    lhs.width.toLong() * lhs.height - rhs.width.toLong() * rhs.height
                )
            } else {
                TODO("VERSION.SDK_INT < LOLLIPOP")
            }
    }

}
