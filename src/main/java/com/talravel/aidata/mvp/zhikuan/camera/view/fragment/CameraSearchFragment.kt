/*
 * Runs a camera search screen: Camera2 previews on a TextureView, and the picture to search comes
 * from a captured JPEG, an album pick, a history event or an intent URL. The picture is shown in a
 * scrollable preview and uploaded through the presenter, and tappable tags are drawn for the boxes
 * that come back. Picking a tag or dragging the selection box moves the box view and loads that
 * region into a bottom sheet that hosts a result sub-fragment. Camera work runs on a background
 * HandlerThread, and a one-permit semaphore orders openCamera, the device state callback and
 * closeCamera. While the bottom sheet is visible the camera stays closed, and hiding the sheet
 * resets the preview and reopens the camera.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.graphics.drawable.BitmapDrawable
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.media.Image
import android.media.ImageReader
import android.media.MediaScannerConnection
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
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.SelectPicBgView
import com.talravel.aidata.databinding.FragmentCameraBinding
import com.talravel.aidata.mvp.zhikuan.camera.config.CameraConfig
import com.talravel.aidata.mvp.zhikuan.camera.impl.CameraContract
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgBoxBean
import com.talravel.aidata.mvp.zhikuan.camera.present.CameraPresenter
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraHistoryActivity
import com.talravel.aidata.mvp.zhikuan.camera.view.support.OnBottomSheetStatusCallback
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
import java.util.Collections
import java.util.Comparator
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.constants.Constants

/**
 * The presenter calls back into this fragment through CameraContract.View, via onUploadImgSuc,
 * onUploadImgError and changeOldUrl. The host reaches it through OnBottomSheetStatusCallback
 * (expand and shrink) and the public onKeyDown.
 */
class CameraSearchFragment : BaseInjectFragment<CameraPresenter>(), CameraContract.View,
    OnBottomSheetStatusCallback {
    /**
     * Fills the injected fields, including the mPresenter that initPresenter attaches this view
     * to.
     */
    override fun initInject() {
        fragmentComponent.inject(this)
    }


    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    /**
     * Assigned in createViewByViewBinding. Every view access in this class goes through it, so no
     * code may touch views before that call.
     */
    internal lateinit var mBinding: FragmentCameraBinding

    override fun createViewByViewBinding() {
        // The viewBinding delegate binds FragmentCameraBinding. Reading it here stores the binding
        // in mBinding.
        val binding by viewBinding(FragmentCameraBinding::bind)
        mBinding = binding
    }

    /**
     * Created only once, in initViewPage, when the first result sub-fragment is built.
     */
    private lateinit var mFragmentAdapter: FragmentAdapter

    /**
     * The EventBus registration lets onEventPost receive history and layout events. It is undone
     * in onDestroy.
     */
    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)
        checkPermission()
    }

    /**
     * Does nothing while the fragment is hidden; onFragmentVisible calls it again on the first
     * show. A grant sets up listeners through initView. Only if the checkSelfPermission test also
     * passes does it start with a fresh fragment list and open the camera.
     */
    private fun checkPermission() {
        if (!mIsFragmentVisible) return
        val rxPermissions = RxPermissions(this)
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA)
            .subscribe {
                when {
                    it.granted -> {
                        initView()
                        // lacksPermission returns true when the permission IS granted, so this
                        // branch returns when the system reports the camera permission as missing.
                        if (!lacksPermission(Manifest.permission.CAMERA)) {
                            return@subscribe
                        }
                        // An empty list makes initViewPage build a new result sub-fragment and
                        // adapter the next time a search dialog opens.
                        mFragments = ArrayList()
                        startCamera()
                    }
                    // A denial that can still be asked again gets a short toast. A permanent
                    // denial gets a toast pointing to the system settings.
                    it.shouldShowRequestPermissionRationale -> {
                        ToastUtils.showToast("请先授权所需权限")
                    }
                    else -> {
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机权限\"")
                    }
                }
            }

    }

    private fun initView() {
        // Stretches the camera preview container to the full screen height.
        val lp = mBinding.mVPreview.layoutParams
        lp.height = AppUtils.screenHeight
        mBinding.mVPreview.layoutParams = lp
        // Capture needs both camera and storage permission. The button is disabled before
        // takePhoto so a second tap cannot issue another capture. takePhoto re-enables it when it
        // cannot capture, and startCamera or onBTLHide re-enable it later.
        mBinding.mVTakePhoto.setOnClickListener {
            RxPermissions(this).requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            ).subscribe {
                when {
                    it.granted -> {
                        // Stops unless both permissions report as granted, because lacksPermission
                        // is true on grant.
                        if (!lacksPermission(Manifest.permission.CAMERA) || !lacksPermission(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        ) {
                            return@subscribe
                        }
                        mBinding.mVTakePhoto.isEnabled = false
                        takePhoto()
                    }
                    it.shouldShowRequestPermissionRationale -> {
                        ToastUtils.showToast("请先授权所需权限")
                    }
                    else -> {
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机写入权限\"")
                    }
                }
            }
        }
        // Local to this initView call, so the guide page opens at most once per listener set up
        // here.
        var isOnShowGuidePageCallbackCalled = false
        // slide is the bottom sheet's drag progress. The top background appears only above 0.95
        // and fades in linearly over the last 5%: slide 0.975 gives alpha (0.025 / 0.05) = 0.5,
        // and slide 1 gives alpha 1.
        mBinding.mBTL.setOnProgressListener { slide ->
            if (mBinding.mBTL.visibility == View.GONE) {
                return@setOnProgressListener
            }
            mBinding.mViewTopBg.visibility = if (slide > 0.95f) View.VISIBLE else View.GONE
            mBinding.mViewTopBg.alpha = (slide - 0.95f) / (1 - 0.95f)
            // On the first full expansion, shows the guide anchored to the sheet thumbnail. It
            // also notifies every child fragment that implements OnShowGuidePageCallback.
            if (slide >= 1 && !isOnShowGuidePageCallbackCalled) {
                isOnShowGuidePageCallbackCalled = true
                NewGuide.with(supportActivity)
                    .addGuidePage(
                        GuidePage.obtain()
                            .anchor(mBinding.mClDialog.mIvBg)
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
        // Before opening the picker, grabs the current preview frame into mBitmap when the
        // TextureView has one. The album button stays disabled until startCamera or onBTLHide
        // re-enables it. The pick comes back in onActivityResult under PhotoPicker.REQUEST_CODE.
        mBinding.mTvAlbums.setOnClickListener {
            RxPermissions(this).requestEachCombined(
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).subscribe {
                when {
                    it.granted -> {
                        mBinding.mTvAlbums.isEnabled = false
                        if (mBinding.mTuvCamera.isAvailable) {
                            mBitmap = mBinding.mTuvCamera.getBitmap()
                        }
                        PhotoPicker.builder()
                            .setPhotoCount(1)
                            .setShowCamera(true)
                            .setGridColumnCount(3)
                            .setPreviewEnabled(false)
                            .start(this)
                    }
                    it.shouldShowRequestPermissionRationale -> {
                        ToastUtils.showToast("请先授权所需权限")
                    }
                    else -> {
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相册权限\"")
                    }
                }
            }
        }

        initBtlHeight()

        mBinding.mTvHistory.setOnClickListener {
            activity?.startActivity(Intent(activity, CameraHistoryActivity::class.java))
        }
        initBox()
        // Tapping the thumbnail in the sheet collapses the sheet.
        mBinding.mClDialog.mIvBg.setOnClickListener {
            mBinding.mBTL.collapse()
        }
    }

    /**
     * A configuration change can change the content height, so the sheet height is computed again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        initBtlHeight()
    }

    /**
     * Waits 300 ms so the content view has been measured. It then sets the sheet height to the
     * content height minus the status bar, for example 2000 − 80 = 1920 px. The layout is touched
     * only when the height differs, and the selection box then picks up the current scroll offset.
     */
    private fun initBtlHeight() {
        AppUtils.runOnUIDelayed({
            val lp = mBinding.mBTL.layoutParams as ConstraintLayout.LayoutParams
            val view = requireActivity().findViewById<View>(android.R.id.content)
            if (lp.height !=
                view.height - StatusBarUtil.getStatusBarHeight(requireContext())
            ) {
                Log.d(
                    "initBtlHeight",
                    "AppUtils.screenFullHeight:${AppUtils.screenFullHeight}/AppUtils.screenHeight:${AppUtils.screenHeight}/statusBarHeight:${StatusBarUtil.getStatusBarHeight(requireContext())}/view.height:${
                        view.height
                    }"
                )
                lp.height = view.height - StatusBarUtil.getStatusBarHeight(requireContext())
                mBinding.mBTL.requestLayout()
                mBinding.mDsView.setmViewYOffset(mBinding.mScroll.scrollY - mBinding.mScroll.top)
                mBinding.mDsView.requestLayout()
                mBinding.mDsView.bingdingView?.requestLayout()
            }
        }, 300)
    }


    /**
     * Sticky for a gesture. Once a touch lands near the selection box, later events keep going to
     * the box until the redraw listener clears the flag.
     */
    private var mIsDragger: Boolean = false
    /**
     * Pixels of empty padding above (and below) the picture inside mIvPreview when the picture is
     * shorter than its frame. Box fractions map onto the preview height minus 2 × mIvTop.
     */
    private var mIvTop = 0
    /**
     * Hit test on the box bounds with 20 px of slop on every side. For example, with the box left
     * edge at 100, a touch at x = 85 still counts as inside.
     */
    private fun isInDsView(x: Int, y: Int): Boolean {
        return mBinding.mDsView.top - 20 <= y && mBinding.mDsView.bottom + 20 >= y
                && mBinding.mDsView.left - 20 <= x && mBinding.mDsView.right + 20 >= x
    }

    /**
     * Replaces whatever mFlRoot held with a new SelectPicBgView bound to mDsView. The two views
     * are linked through bingdingView, so later invalidate and requestLayout calls on the box
     * reach the drawn background.
     */
    private fun initBox() {
        mBinding.mFlRoot.removeAllViews()
        val ds = SelectPicBgView(supportActivity as Context, mBinding.mDsView)
        ds.layoutParams = FrameLayout.LayoutParams(-1, -1)
        mBinding.mDsView.bingdingView = ds
        // Every event first refreshes the box's view offset from the scroll position. Down, move
        // and up events go to the box while a drag is active and to the scroll view otherwise; any
        // other action always goes to the scroll view. The listener returns whatever the chosen
        // onTouchEvent returns.
        mBinding.mScroll.setOnTouchListener { _, event ->
            mBinding.mDsView.setmViewYOffset(mBinding.mScroll.scrollY - mBinding.mScroll.top)
            if (event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_DOWN
                || event.action == MotionEvent.ACTION_UP
            ) {
                if (!mIsDragger) {
                    mIsDragger = this.isInDsView(event.x.toInt(), event.y.toInt())
                }
                if (mIsDragger) {
                    mBinding.mDsView.onTouchEvent(event)
                } else {
                    mBinding.mScroll.onTouchEvent(event)
                }
            } else {
                mBinding.mScroll.onTouchEvent(event)
            }
        }
        // When the box view reports a redraw, the drag flag is cleared and the box's pixel bounds
        // are turned back into image fractions. Vertical values exclude the padding: with mIvTop
        // 100, preview height 1200 and the box spanning 400..700, ymin = 300/1000 = 0.3 and ymax =
        // 0.6. Horizontal values divide by screen width.
        mBinding.mDsView.setReDrawListener {
            mIsDragger = false
            if (mBinding.mBTL.visibility == View.VISIBLE) {
                mBinding.mDsView.setmViewYOffset(mBinding.mScroll.scrollY - mBinding.mScroll.top)
                val ymax = (mBinding.mDsView.bottom - mIvTop) * 1.0 / (mBinding.mIvPreview.height - mIvTop * 2)
                val ymin = (mBinding.mDsView.top - mIvTop) * 1.0 / (mBinding.mIvPreview.height - mIvTop * 2)
                val xmax = mBinding.mDsView.right * 1.0 / AppUtils.screenWidth
                val xmin = mBinding.mDsView.left * 1.0 / AppUtils.screenWidth
                // A minimum above 1 resets to 0 and a maximum above 1 clamps to 1 before the
                // region opens in the sheet. The region has an empty rootCategory because it comes
                // from a manual box.
                startSearchDialog(
                    ImgBoxBean(
                        rootCategory = "",
                        xmin = if (xmin > 1.0) 0.0 else xmin,
                        xmax = if (xmax > 1.0) 1.0 else xmax,
                        ymin = if (ymin > 1.0) 0.0 else ymin,
                        ymax = if (ymax > 1.0) 1.0 else ymax
                    )
                )
                // A manual box replaces any tag choice, so every tag is drawn in its unselected
                // state.
                for (i in 0 until mBinding.mFlContent.childCount) {
                    val child = mBinding.mFlContent.getChildAt(i)
                    val group = child.findViewById<Group>(R.id.mGroupSelected)
                    val flNonSelect = child.findViewById<FrameLayout>(R.id.mViewCircle)
                    group.visibility = View.GONE
                    flNonSelect.visibility = View.VISIBLE
                }
            }
        }
        mBinding.mFlRoot.addView(ds)
    }

    /**
     * width and height are the picture area in pixels; the caller already subtracts the top and
     * bottom padding from height. Each kept box gets a tag view in mFlContent anchored at its
     * centre.
     */
    private fun initBoxViews(labelList: List<ImgBoxBean>?, width: Int, height: Int, context: Context) {
        //没有选中的框时默认选中第一个
        if (labelList?.filter { it.isSelected }?.getOrNull(0) == null) {
            labelList?.getOrNull(0)?.isSelected = true
        }
        labelList?.forEachIndexed { i, it ->
            //如果只有一个框，且为整图框，跳过
            if (labelList.size != 1
                || !(it.rootCategory == "" && it.gender == "" && it.xmax == 1.0 && it.ymax == 1.0 && it.xmin == 0.0 && it.ymin == 0.0)
            ) {
                // Box centre as fractions, with null coordinates treated as 0. For example, xmin
                // 0.2 and xmax 0.6 give x = 0.4.
                val x = (it.xmin ?: 0.0) + ((it.xmax ?: 0.0) - (it.xmin ?: 0.0)) / 2
                val y = (it.ymin ?: 0.0) + ((it.ymax ?: 0.0) - (it.ymin ?: 0.0)) / 2
                // Converts to pixels and shifts down by the padding: with height 1000, y 0.5 and
                // mIvTop 100, absY = 600.
                val absX = width * x
                val absY = height * y + mIvTop
                // A centre in the right half (x ≥ 0.5) uses item_top_picture_tag_left, otherwise
                // item_top_picture_tag_right. The same test is stored in TagLocation.
                val v = if (x >= 0.5) LayoutInflater.from(context)
                    .inflate(R.layout.item_top_picture_tag_left, mBinding.mFlContent, false) else
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_top_picture_tag_right, mBinding.mFlContent, false)
                // the tag layouts' own names (as their bindings and PictureVpAdapter read them)
                val tvTag = v.findViewById<TextView>(R.id.mTvName)
                val group = v.findViewById<Group>(R.id.mGroupSelected)
                val flNonSelect = v.findViewById<FrameLayout>(R.id.mViewCircle)
                val ll = v.findViewById<LinearLayout>(R.id.mLlContent)
                val vLine = v.findViewById<View>(R.id.mViewLine)
                // The absolute anchor and side travel with the view as its tag.
                v.tag = TagLocation(absX.toFloat(), absY.toFloat(), x >= 0.5)
                // The label prefers category and falls back to rootCategory when category is null
                // or empty.
                val tag = if (it.category.isNullOrEmpty()) it.rootCategory else it.category
                tvTag.text = tag
                mBinding.mFlContent.addView(v)
                // The selected tag opens its box in the sheet at once. An empty label hides the
                // text row and line with INVISIBLE, so they keep their space.
                if (it.isSelected) {
                    group.visibility = View.VISIBLE
                    flNonSelect.visibility = View.GONE
                    startSearchDialog(it)
                    if (tag == "") {
                        ll.visibility = View.INVISIBLE
                        vLine.visibility = View.INVISIBLE
                    } else {
                        ll.visibility = View.VISIBLE
                        vLine.visibility = View.VISIBLE
                    }
                } else {
                    group.visibility = View.GONE
                    flNonSelect.visibility = View.VISIBLE
                }
                // A tap marks only this index selected in the list, opens its box, and turns on
                // its selected state. Every other child in mFlContent is switched back to the
                // unselected look.
                v.setOnClickListener { _ ->
                    labelList.forEachIndexed { _i, it1 -> it1.isSelected = i == _i }
                    startSearchDialog(it)
                    group.visibility = View.VISIBLE
                    flNonSelect.visibility = View.GONE
                    for (i in 0 until mBinding.mFlContent.childCount) {
                        val child = mBinding.mFlContent.getChildAt(i)
                        val group = child.findViewById<Group>(R.id.mGroupSelected)
                        val flNonSelect = child.findViewById<FrameLayout>(R.id.mViewCircle)
                        if (child != v) {
                            group.visibility = View.GONE
                            flNonSelect.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

    }

    /**
     * Restores the camera that onStop closed, but only while visible. If the fragment is hidden,
     * the flag stays set and onFragmentVisible takes over, clearing it there.
     */
    override fun onStart() {
        super.onStart()
        if (shouldRecoveryCamera) {
            if (mIsFragmentVisible) {
                startCamera()
                shouldRecoveryCamera = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Builds the camera manager on first use. While the result sheet is visible it returns without
     * opening, so the camera stays closed behind results. The album button is re-enabled even when
     * camera permission is missing. With no surface yet, opening is deferred to
     * surfaceTextureListener.
     */
    fun startCamera() {
        if (cameraManager == null) {
            initCamera()
        }
        if (mBinding.mBTL.visibility == View.VISIBLE) {
            return
        }
        mBinding.mTvAlbums.isEnabled = true
        if (!lacksPermission(Manifest.permission.CAMERA)) {
            return
        }
        mBinding.mVTakePhoto.isEnabled = true
        startBackgroundThread()
        if (mBinding.mTuvCamera.isAvailable) {
            openCamera()
        } else {
            mBinding.mTuvCamera.surfaceTextureListener = surfaceTextureListener
        }
        KhLog.e("camera==> ${mBinding.mTuvCamera.isAvailable} startCamera")
    }

    /**
     * Closes the device on every stop and flags it for reopening in onStart.
     */
    override fun onStop() {
        super.onStop()
        closeCamera()
        shouldRecoveryCamera = true
        KhLog.e("camera==> $shouldRecoveryCamera")
    }

    /**
     * Set by onStop, and cleared when onStart or onFragmentVisible brings the camera back.
     */
    var shouldRecoveryCamera = false

    /**
     * The last JPEG taken from the reader. It is closed before the next one is acquired and again
     * at the end of captureResult.
     */
    var captureImage: Image? = null


    /**
     * Stops orientation updates, frees the preview Surface and joins the camera thread before
     * unregistering from EventBus.
     */
    override fun onDestroy() {
        super.onDestroy()
        orientationEventListener?.disable()
        previewSurface?.release()
        stopBackgroundThread()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Idempotent: a thread and its handler are created only when none exists, so repeated
     * startCamera calls reuse one background looper.
     */
    private fun startBackgroundThread() {
        if (backgroundThread == null) {
            backgroundThread = HandlerThread("CameraBackground").also { it.start() }
            backgroundHandler = backgroundThread?.looper?.let { Handler(it) }
        }
    }

    /**
     * quitSafely is called only from API 18 on. join then waits for the thread to end before the
     * fields are cleared. If the wait is interrupted, the fields keep their old values.
     */
    private fun stopBackgroundThread() {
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

    private var cameraManager: CameraManager? = null
    private var cameraList: Array<String>? = null
    /**
     * Created in initCamera. It keeps sensorOrientation in step with how the device is held.
     */
    private var orientationEventListener: OrientationEventListener? = null
    /**
     * Starts as the sensor's mounting angle, then is replaced by the device rotation bucket. Both
     * takePhoto's JPEG orientation and the front-camera rotation in captureResult read it.
     */
    private var sensorOrientation = 0

    /**
     * Returns when camera permission is not granted. Camera ids are scanned once per process,
     * guarded by CameraConfig.init. For front lenses the last one listed wins; for back lenses the
     * first one found is kept.
     */
    private fun initCamera() {
        if (!lacksPermission(Manifest.permission.CAMERA)) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cameraManager = activity?.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            cameraList = cameraManager?.cameraIdList
            if (!CameraConfig.init) {
                cameraList?.forEach {
                    cameraManager?.getCameraCharacteristics(it)?.let { cha ->
                        when (cha.get(CameraCharacteristics.LENS_FACING)) {
                            CameraCharacteristics.LENS_FACING_FRONT -> {
                                CameraConfig.FRONT_CAMERA_ID = it
                                CameraConfig.FRONT_CAMERA_CHARACTERISTIC = cha
                            }
                            CameraCharacteristics.LENS_FACING_BACK -> {
                                if (CameraConfig.BACK_CAMERA_ID.isBlank()) {
                                    CameraConfig.BACK_CAMERA_ID = it
                                    CameraConfig.BACK_CAMERA_CHARACTERISTIC = cha
                                }
                            }
                            else -> {

                            }
                        }
                    }
                }
                CameraConfig.init = true
            }
            // The starting angle comes from whichever characteristics CameraConfig reports as
            // current.
            sensorOrientation =
                CameraConfig.currentCameraCameraCharacteristics
                    .get(CameraCharacteristics.SENSOR_ORIENTATION)!!
            orientationEventListener = object : OrientationEventListener(context) {
                override fun onOrientationChanged(orientation: Int) {
                    // Buckets the raw device angle into quarter turns: 100 gives 90, 200 gives
                    // 180, 300 gives 270, and 10 or 350 gives 0. ORIENTATION_UNKNOWN (−1) matches
                    // no range and also gives 0.
                    sensorOrientation = when (orientation) {
                        in 45..134 -> 90
                        in 135..224 -> 180
                        in 225..314 -> 270
                        else -> 0
                    }
                }
            }
            orientationEventListener?.enable()
        }
    }

    /**
     * Opens the camera once the TextureView has a surface. The larger side is passed as width to
     * match the camera's landscape size lists: a 1080×2000 surface calls setupCameraOutputs(2000,
     * 1080).
     */
    private val surfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            setupCameraOutputs(if (width > height) width else height, if (width < height) width else height)
            Log.d("setupCameraOutputs", "$width/$height")
            openCamera()
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

        // Returning true lets the TextureView release the SurfaceTexture itself.
        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture) = true
        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
    }

    /**
     * Waits up to 3 s for the single permit. A timeout throws, and the outer catch turns that into
     * a toast. After a successful request the permit is handed to cameraStateCallback, which
     * releases it. If the request itself throws, the permit is released here before rethrowing.
     */
    private fun openCamera() {
        try {
            if (!cameraOpenCloseLock.tryAcquire(3000, TimeUnit.MILLISECONDS)) {
                throw RuntimeException("Time out waiting to lock camera opening.")
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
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
        } catch (ce: Exception) {
            ToastUtils.showToast(getString(R.string.open_camera_error))
        }
    }

    /**
     * Blocks on the permit, so it cannot run in the middle of an open. It then closes the session,
     * device and JPEG reader, and the finally block returns the permit even after an interrupt.
     */
    private fun closeCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                cameraOpenCloseLock.acquire()
                previewSession?.close()
                cameraDevice?.close()
                cameraDevice = null
                previewImageReader?.close()

            } catch (ie: InterruptedException) {
                Log.d("InterruptedException", ie.toString())
            } finally {
                cameraOpenCloseLock.release()
            }
        }
    }

    /**
     * JPEG reader that receives still captures. Its listener runs captureResult on the background
     * handler.
     */
    private var previewImageReader: ImageReader? = null
    private var previewImageReaderSurface: Surface? = null
    /**
     * The Surface wrapping the TextureView. It is released and recreated on each session setup and
     * released in onDestroy.
     */
    private var previewSurface: Surface? = null
    private var previewBuilder: CaptureRequest.Builder? = null
    private var previewRequest: CaptureRequest? = null
    private var previewSize: Size? = null

    /**
     * Keeps the cached previewSize only when it equals the view size with axes swapped: view
     * 1080×1920 keeps 1920×1080. Otherwise the presenter picks a size, falling back to screen
     * height × width. A JPEG reader with that size and at most one image is made only if the
     * stream map supports JPEG.
     */
    private fun initPreview() {
        val pSize = previewSize
        if (pSize == null
            || !(pSize.height == mBinding.mTuvCamera.width && pSize.width == mBinding.mTuvCamera.height)
        ) {
            previewSize = mPresenter.getMaxOptimalSize(
                CameraConfig.currentCameraCameraCharacteristics, SurfaceTexture::class.java,
                mBinding.mTuvCamera.height, mBinding.mTuvCamera.width
            ) ?: Size(MAX_PREVIEW_HEIGHT, MAX_PREVIEW_WIDTH)
        }
        val map =
            CameraConfig.currentCameraCameraCharacteristics
                .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
        if (map?.isOutputSupportedFor(ImageFormat.JPEG) == true) {
            previewImageReader = ImageReader.newInstance(
                previewSize?.width ?: 1,
                previewSize?.height ?: 1,
                ImageFormat.JPEG,
                /*maxImages*/1
            )
            previewImageReader?.setOnImageAvailableListener(
                OnJpegImageAvailableListener(),
                backgroundHandler
            )
            previewImageReaderSurface = previewImageReader?.surface
        }
    }

    /**
     * Lazy, so screen metrics are read on first use, not at construction.
     */
    private val MAX_PREVIEW_WIDTH by lazy { AppUtils.screenWidth }

    private val MAX_PREVIEW_HEIGHT by lazy { AppUtils.screenHeight }

    private var backgroundThread: HandlerThread? = null
    private var backgroundHandler: Handler? = null
    private var cameraDevice: CameraDevice? = null
    /**
     * One permit shared by openCamera, the state callback and closeCamera, so an open and a close
     * never overlap.
     */
    private val cameraOpenCloseLock = Semaphore(1)

    private var previewSession: CameraCaptureSession? = null

    /**
     * Order matters: initPreview creates the reader surface that initSurface adds to the session
     * outputs.
     */
    private fun openCameraPreviewSession() {
        initPreview()
        initSurface()
    }


    /**
     * Device callbacks arrive on backgroundHandler. Whichever of onOpened or onDisconnected runs
     * releases the permit openCamera took.
     */
    private val cameraStateCallback = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) object : CameraDevice.StateCallback() {

        // Keeps the device, then builds the preview session. The permit is released in finally, so
        // closeCamera is never left waiting even if setup throws.
        override fun onOpened(cameraDevice: CameraDevice) {
            // This method is called when the camera is opened.  We start camera preview here.
            this@CameraSearchFragment.cameraDevice = cameraDevice
            try {
                openCameraPreviewSession()
            } finally {
                cameraOpenCloseLock.release()
            }
        }

        override fun onDisconnected(cameraDevice: CameraDevice) {
            cameraOpenCloseLock.release()
            cameraDevice.close()
            this@CameraSearchFragment.cameraDevice = null
        }

        // Handles an error like a disconnect, shows a toast and finishes the host activity.
        override fun onError(cameraDevice: CameraDevice, error: Int) {
            onDisconnected(cameraDevice)
            ToastUtils.showToast(getString(R.string.open_camera_error))
            activity?.finish()
        }

        override fun onClosed(camera: CameraDevice) {
            super.onClosed(camera)
        }
    } else TODO("VERSION.SDK_INT < LOLLIPOP")

    /**
     * Chooses an output size for the active camera id and applies its aspect ratio to the
     * TextureView on the UI thread. When no size is found, 0 × 0 is applied.
     */
    private fun setupCameraOutputs(width: Int, height: Int) {
        try {
            val characteristics = cameraManager?.getCameraCharacteristics(CameraConfig.last_camera_id)
            val map = characteristics?.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
            val optimalSize = chooseOptimalSize(map?.getOutputSizes(SurfaceTexture::class.java), width, height)
            Log.d("chooseOptimalSize", "${optimalSize?.width}/${optimalSize?.height}")
            AppUtils.runOnUI { mBinding.mTuvCamera.setAspectRatio(optimalSize?.width ?: 0, optimalSize?.height ?: 0) }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * Prefers the smallest supported size covering the request, otherwise the largest smaller one.
     * With choices 1920×1080, 1280×720 and 640×480, a request for 1600×900 gives 1920×1080. A
     * request for 2400×1080 has no cover, so the largest by area, 1920×1080, is used.
     */
    private fun chooseOptimalSize(choices: Array<Size>?, width: Int, height: Int): Size? {
        // Collect the supported resolutions that are at least as big as the preview Surface
        val bigEnough = ArrayList<Size>()
        val small = ArrayList<Size>()
        choices?.forEach {
            if (it.width >= width && it.height >= height) {
                bigEnough.add(it)
            } else {
                small.add(it)
            }
        }

        // Pick the smallest of those, assuming we found any
        return when {
            bigEnough.isNotEmpty() -> Collections.min(bigEnough, CompareSizesByArea())
            else -> Collections.max(small, CompareSizesByArea())
        }
    }

    /**
     * Builds a preview request from TEMPLATE_RECORD that targets only the TextureView surface,
     * with the buffer sized to previewSize. The session is given both that surface and the JPEG
     * reader surface, so takePhoto can capture into the reader without a new session.
     */
    private fun initSurface() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                previewBuilder = cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_RECORD)
                val list = ArrayList<Surface>()
                previewImageReaderSurface?.let { list.add(it) }

                val surfaceTexture = mBinding.mTuvCamera.surfaceTexture
                surfaceTexture?.setDefaultBufferSize(previewSize?.width?:0, previewSize?.height?:0)
                Log.d("previewSize", "${previewSize?.width?:0}/${previewSize?.height?:0}")

                previewSurface?.release()
                previewSurface = Surface(surfaceTexture)
                previewBuilder?.addTarget(previewSurface as Surface)
                setupCameraOutputs(previewSize?.width?:0, previewSize?.height?:0)
                previewBuilder?.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO)
                list.add(previewSurface!!)
                cameraDevice?.createCaptureSession(list,object: CameraCaptureSession.StateCallback(){
                    override fun onConfigured(session: CameraCaptureSession) {
                        // The device may have been closed while the session was configuring; in
                        // that case the repeating preview is not started.
                        if (cameraDevice == null) {
                            return;
                        }
                        try {
                            previewRequest = previewBuilder?.build();
                            previewSession = session;
                            previewRequest?.let {
                                previewSession?.setRepeatingRequest(it, null, backgroundHandler)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace();
                        }
                    }

                    override fun onConfigureFailed(session: CameraCaptureSession) {

                    }
                },backgroundHandler)
            }

        } catch (ce: Exception) {
            ce.printStackTrace()
            KhLog.e("相机崩溃")
        }
    }


    /**
     * Closes the previous image before acquiring, so the reader's one-image limit is not exceeded.
     * It runs on the background handler, so captureResult's file and bitmap work stays off the UI
     * thread.
     */
    private inner class OnJpegImageAvailableListener : ImageReader.OnImageAvailableListener {
        override fun onImageAvailable(reader: ImageReader) {
            captureImage?.close()
            captureImage = reader.acquireLatestImage()
            captureResult()
        }
    }

    /**
     * Writes the JPEG to CameraConfig.saveDir under a millisecond timestamp name, adds it to the
     * media store and starts the search. Back-camera bytes are saved unchanged. Front-camera
     * frames are mirrored horizontally, rotated by (90 + sensorOrientation) % 360 and recompressed
     * at quality 80; with sensorOrientation 90 that is 180°.
     */
    fun captureResult() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return
        captureImage?.run {
            val buffer = planes[0].buffer
            // remaining() is the byte count of the encoded JPEG in the single plane.
            val position = buffer.remaining()
            val bytes = ByteArray(position)
            buffer[bytes]
            val dst = bytes

            val fileName = "img_${System.currentTimeMillis()}.jpg"
            val savePath = "${CameraConfig.saveDir}/${fileName}"
            val isBackCamera = CameraConfig.last_camera_id == CameraConfig.BACK_CAMERA_ID
            var output: FileOutputStream? = null
            val bit1 = BitmapFactory.decodeByteArray(dst, 0, dst.size)
            var bit2: Bitmap? = null
            try {
                if (isBackCamera) {
                    output = FileOutputStream(savePath).apply {
                        write(dst, 0, dst.size)
                    }
                } else {
                    val matrix = Matrix()
                    matrix.setScale(-1f, 1f)
                    matrix.postRotate(((90f + sensorOrientation) % 360))
                    bit2 = Bitmap.createBitmap(
                        bit1, 0, 0, bit1.width,
                        bit1.height, matrix, true
                    )
                    output = FileOutputStream(savePath)
                    bit2!!.compress(Bitmap.CompressFormat.JPEG, 80, output)
                }
                refreshAlbum(savePath)
                startSearchPicture(savePath)
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // Inside run, close() closes the Image itself. The decoded bitmaps are recycled
                // afterwards, whether or not saving succeeded.
                close()
                try {
                    bit1.recycle()
                    bit2?.recycle()
                    output?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }


    /*读取图片属性：旋转的角度*/
    private fun readPictureDegree(path: String): Int {
        // Only the three pure rotations map to degrees. Flip and transpose tags, a missing tag, or
        // ORIENTATION_NORMAL all give 0.
        val exifInterface = ExifInterface(path)
        val orientation = exifInterface.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    }

    /**
     * Stores the bitmap, reveals the scroll, background and preview views, and loads the bitmap
     * with Glide. It then tells CameraActivity that the preview overlay is showing.
     */
    private fun showBlurImage(matBitmap: Bitmap) {
        mBitmap = matBitmap
        mBinding.mScroll.visibility = View.VISIBLE
        mBinding.mVBG.visibility = View.VISIBLE
        mBinding.mIvPreview.visibility = View.VISIBLE
        mBinding.mDsView.setmViewYOffset(mBinding.mScroll.scrollY - mBinding.mScroll.top)
        mBinding.mDsView.bingdingView?.invalidate()
        Glide.with(mBinding.mIvPreview).load(mBitmap).into(mBinding.mIvPreview)
        notifyParentTabLayoutStateChanged(true)
    }

    private var mBitmap: Bitmap? = null


    //开始请求数据
    private fun startSearchPicture(filePath: String) {
        // Called from captureResult on the background thread. Scales uniformly to the screen width
        // (a 3000 px wide photo on a 1080 px screen scales by 0.36), then rotates by the EXIF
        // angle.
        val bitmap = BitmapFactory.decodeFile(filePath)
        val matrix = Matrix()
        matrix.postScale(
            AppUtils.screenWidth / bitmap.width.toFloat(),
            AppUtils.screenWidth / bitmap.width.toFloat()
        )//长和宽放大缩小的比例
        matrix.postRotate(readPictureDegree(filePath).toFloat())
        val resizeBmp =
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

        // View changes happen on the UI thread. A picture shorter than the screen minus 200 dp is
        // centred in a frame of that height. For example, screen 2200 and 200 dp = 600 give a
        // frame of 1600; a 1200 px picture then gets mIvTop = 200. The upload result later arrives
        // in onUploadImgSuc or onUploadImgError.
        activity?.runOnUiThread {
            val layoutParams = mBinding.mIvPreview.layoutParams
            layoutParams.height =
                (resizeBmp.height / resizeBmp.width.toFloat() * AppUtils.screenWidth).toInt()
            if (layoutParams.height < AppUtils.screenHeight - AppUtils.dp2px(200f)) {
                mIvTop = (AppUtils.screenHeight - AppUtils.dp2px(200f) - layoutParams.height) / 2
                layoutParams.height = AppUtils.screenHeight - AppUtils.dp2px(200f)
                mBinding.mVPreview.visibility = View.VISIBLE
            } else {
                mIvTop = 0
            }
            mBinding.mIvPreview.layoutParams = layoutParams
            showBlurImage(resizeBmp)
            showLoading()
            mPresenter.uploadImg(filePath)
            //截取后开始进行识图操作，具体操作放在刷新图片请求成功的回调
        }
    }

    /**
     * Shows the sheet on first use and always closes the camera. With type 0, the selection box
     * margins are set from the bean's fractions. The sub-fragment and thumbnail are then refreshed
     * through initViewPage.
     */
    private fun startSearchDialog(bean: ImgBoxBean, type: Int = 0/*0 根据位置初始化 1 不根据位置初始化*/) {
        //显示底部弹窗
        if (mBinding.mBTL.visibility == View.GONE) {
            mBinding.mBTL.visibility = View.VISIBLE
            mBinding.mVPreview.visibility = View.GONE
            mBinding.mVBottom.visibility = View.INVISIBLE
        }
        closeCamera()
        if (type == 0) {
            mBinding.mDsView.setmViewYOffset(mBinding.mScroll.scrollY - mBinding.mScroll.top)
            mBinding.mDsView.setMaxParentTopHeight(mIvTop, mBinding.mIvPreview.height - mIvTop)
            val l = mBinding.mDsView.layoutParams as ViewGroup.MarginLayoutParams
            // A box narrower than 80 dp is replaced by an 81 dp box centred on it. With preview
            // width 1000, xmin 0.40, xmax 0.45 and 81 dp = 243 px, the centre is 425, so left =
            // 425 − 121 = 304 and right = 1000 − 425 − 121 = 454.
            if (((bean.xmax ?: 0.0) - (bean.xmin ?: 0.0)) * mBinding.mIvPreview.width < AppUtils.dp2px(
                    80f
                )) {
                l.leftMargin =
                    ((((bean.xmin ?: 0.0) + (bean.xmax ?: 0.0)) / 2 * mBinding.mIvPreview.width).toInt() - AppUtils.dp2px(
                        81f
                    ) / 2)
                l.rightMargin =
                    (mBinding.mIvPreview.width - (((bean.xmin ?: 0.0) + (bean.xmax ?: 0.0)) / 2 * mBinding.mIvPreview.width).toInt() - AppUtils.dp2px(
                        81f
                    ) / 2)
            } else {
                l.leftMargin = ((bean.xmin ?: 0.0) * mBinding.mIvPreview.width).toInt()
                l.rightMargin = ((1 - (bean.xmax ?: 0.0)) * mBinding.mIvPreview.width).toInt()
            }
            // Vertical values use the picture height without padding, and mIvTop is added back to
            // each margin. A box shorter than 80 dp gets the same 81 dp centring as the horizontal
            // case.
            if (((bean.ymax ?: 0.0) - (bean.ymin ?: 0.0)) * (mBinding.mIvPreview.height - 2 * mIvTop) < AppUtils.dp2px(
                    80f
                )) {
                l.topMargin =
                    (((bean.ymin ?: 0.0) + (bean.ymax ?: 0.0)) / 2 * (mBinding.mIvPreview.height - 2 * mIvTop)).toInt() - AppUtils.dp2px(
                        81f
                    ) / 2 + mIvTop
                l.bottomMargin =
                    (mBinding.mIvPreview.height - 2 * mIvTop - (((bean.ymin ?: 0.0) + (bean.ymax ?: 0.0)) / 2 * (mBinding.mIvPreview.height - 2 * mIvTop)).toInt() - AppUtils.dp2px(
                        81f
                    ) / 2) + mIvTop
            } else {
                l.bottomMargin =
                    ((1 - (bean.ymax ?: 0.0)) * (mBinding.mIvPreview.height - 2 * mIvTop)).toInt() + mIvTop
                l.topMargin =
                    ((bean.ymin ?: 0.0) * (mBinding.mIvPreview.height - 2 * mIvTop)).toInt() + mIvTop
            }
            // Final clamps keep the box off the edges: top at least 30 dp below the picture top,
            // bottom at least 20 dp above it, and each side at least 20 dp.
            if (l.topMargin < AppUtils.dp2px(30f) + mIvTop) {
                l.topMargin = AppUtils.dp2px(30f) + mIvTop
            }
            if (l.bottomMargin < AppUtils.dp2px(20f) + mIvTop) {
                l.bottomMargin = AppUtils.dp2px(20f) + mIvTop
            }
            if (l.leftMargin < AppUtils.dp2px(20f)) {
                l.leftMargin = AppUtils.dp2px(20f)
            }
            if (l.rightMargin < AppUtils.dp2px(20f)) {
                l.rightMargin = AppUtils.dp2px(20f)
            }
            mBinding.mDsView.bingdingView?.invalidate()
        }
        initViewPage(bean, mPresenter.mMainUrl)
    }

    /**
     * Asks the media scanner to index the saved file so gallery apps can list it; the completion
     * callback does nothing.
     */
    private fun refreshAlbum(filePath: String) {
        MediaScannerConnection.scanFile(
            mContext, arrayOf(filePath),
            null,
            { _, _ -> }
        )
    }

    /**
     * On first use, builds one CameraResultSubFragment with the URL, type "goods" and platform id,
     * plus the pager and adapter. On later calls, the new URL and box are pushed into the existing
     * sub-fragments instead. The platform id is 8 when the extra is missing and 0 when there is no
     * activity.
     */
    private fun initViewPage(bean: ImgBoxBean, mainUrl: String) {
        if (mFragments.size == 0) {
            var id = activity?.intent?.getIntExtra("platformId", 8) ?: 0
            //部分平台id需转换后再传给结果页
            if (id == 49) {
                id = 37
            } else if (id == 50) {
                id = 11
            }
            //新建一个Fragment
            CameraResultSubFragment().apply {
                setBeans(bean)
                arguments = Bundle().apply {
                    putString("url", mainUrl)
                    putString("type", "goods")
                    putInt("platformId", id)
                }
            }.also { mFragments.add(it) }
            mBinding.mClDialog.mVp.isScrollEnabled(true)
            val titles = mutableListOf<String>().apply {
                add("款式")
            }
            mFragmentAdapter = FragmentAdapter(
                childFragmentManager,
                titles.toTypedArray(), mFragments, false
            )
            mBinding.mClDialog.mVp.adapter = mFragmentAdapter
            mBinding.mClDialog.mVp.offscreenPageLimit = titles.size
            mBinding.mClDialog.mTvDialogBack.setOnClickListener {
                hide()
            }
        } else {
            mFragments.forEach {
                if (it is CameraResultSubFragment) {
                    it.setViewPagerMainUrl(mainUrl, bean)
                }
            }
        }
        // The sheet thumbnail shows the box region cropped from the preview bitmap when the
        // preview holds a drawable. Otherwise it loads mainUrl. Either way it gets 6 dp rounded
        // corners.
        val requestOptions = RequestOptions.bitmapTransform(
            GlideRoundedCornersCrop(AppUtils.dp2px(6f))
        )

        if (null != mBinding.mIvPreview.drawable) {
            val bitmap = (mBinding.mIvPreview.drawable as BitmapDrawable).bitmap
            Glide.with(this).load(transform(bean, bitmap))
                .apply(requestOptions).into(mBinding.mClDialog.mIvBg)
        } else {
            Glide.with(this).load(mainUrl)
                .apply(requestOptions).into(mBinding.mClDialog.mIvBg)
        }
    }


    /**
     * Only a CameraActivity host is told; any other host is ignored.
     */
    private fun notifyParentTabLayoutStateChanged(isShow: Boolean) {
        val activity = (activity as? CameraActivity)
        activity?.notifyBottomSheetVisibleChanged(isShow)
    }

    /**
     * Ignores expand requests unless the fragment is resumed.
     */
    private fun expandDialog() {
        if (!isResumed) return
        mBinding.mBTL.expand()
    }

    override fun expand() = expandDialog()

    //底部框隐藏时调用
    fun hide() {
        // Slides the sheet down by its own height over 500 ms. The top background is hidden at the
        // start. At the end the sheet is GONE and onBTLHide resets the screen and reopens the
        // camera.
        val animation = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 1f
        )
        animation.duration = 500
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                mBinding.mBTL.visibility = View.GONE
                onBTLHide()
                notifyParentTabLayoutStateChanged(false)
            }

            override fun onAnimationStart(animation: Animation?) {
                mBinding.mViewTopBg.visibility = View.GONE
            }

        })
        mBinding.mBTL.startAnimation(animation)
    }

    override fun shrink() {
    }

    /**
     * Crops the bitmap to the box fractions with an identity matrix. For a 1000×800 bitmap with x
     * 0.2..0.5 and y 0.1..0.6, the crop is x 200, y 80, width 300, height 400.
     */
    private fun transform(mBean: ImgBoxBean, toTransform: Bitmap): Bitmap {
        val matrix = Matrix()
        matrix.setScale(1F, 1F)
        val xx = (mBean.xmin?.times(toTransform.width))?.toInt() ?: 0
        val yy = (mBean.ymin?.times(toTransform.height))?.toInt() ?: 0
        val ww = (mBean.xmax?.minus(mBean.xmin!!))?.times(toTransform.width)?.toInt() ?: 0
        val hh = (mBean.ymax?.minus(mBean.ymin!!))?.times(toTransform.height)?.toInt() ?: 0
        return Bitmap.createBitmap(toTransform, xx, yy, ww, hh, matrix, true)
    }

    private fun takePhoto() {
        // Without an open device or a ready surface, the button is re-enabled and nothing is
        // captured.
        if (cameraDevice == null || !mBinding.mTuvCamera.isAvailable) {
            mBinding.mVTakePhoto.isEnabled = true
            return
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return
        try {
            // The still request targets only the JPEG reader. It sets JPEG orientation from the
            // presenter using sensorOrientation and starts a continuous-picture autofocus trigger.
            val captureBuilder =
                cameraDevice?.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)?.apply {
                    previewImageReaderSurface?.let { addTarget(it) }
                    set(
                        CaptureRequest.JPEG_ORIENTATION,
                        mPresenter.getJpegOrientation(
                            CameraConfig.currentCameraCameraCharacteristics,
                            sensorOrientation
                        )
                    )
                    set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
                    set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START)
                }
            // When the capture starts, mViewAction is shown for 50 ms as a shutter flash. The
            // alpha stays at 1, so the animation only times the show and hide.
            val captureCallback = object : CameraCaptureSession.CaptureCallback() {
                override fun onCaptureStarted(
                    session: CameraCaptureSession,
                    request: CaptureRequest,
                    timestamp: Long,
                    frameNumber: Long
                ) {
                    super.onCaptureStarted(session, request, timestamp, frameNumber)
                    activity?.runOnUiThread {
                        mBinding.mViewAction.startAnimation(AlphaAnimation(1f, 1f).apply {
                            duration = 50
                            setAnimationListener(object : Animation.AnimationListener {
                                override fun onAnimationStart(animation: Animation?) {
                                    mBinding.mViewAction.visibility = View.VISIBLE
                                }

                                override fun onAnimationEnd(animation: Animation?) {
                                    mBinding.mViewAction.visibility = View.GONE
                                }

                                override fun onAnimationRepeat(animation: Animation?) {
                                }
                            })
                        })
                    }
                }

                override fun onCaptureCompleted(
                    session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult
                ) {
                }
            }
            // Stops the repeating preview before the single capture. The preview is not restarted
            // here, and startSearchDialog later closes the camera. A null handler delivers the
            // callback on the calling thread's looper.
            previewSession?.apply {
                stopRepeating()
                captureBuilder?.build()?.let { capture(it, captureCallback, null) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mBinding.mVTakePhoto.isEnabled = true
        }
    }


    /**
     * When the host intent carries a "url" extra, that image becomes the selected URL and is shown
     * in the preview with CameraTransformation, and the activity is told the overlay is showing.
     */
    override fun loadData() {
        val path = activity?.intent?.getStringExtra("url")
        if (!path.isNullOrEmpty()) {
            mSelectedUrl = activity?.intent?.getStringExtra("url") ?: ""
            mBinding.mScroll.visibility = View.VISIBLE
            mBinding.mVBG.visibility = View.VISIBLE
            mBinding.mDsView.setmViewYOffset(mBinding.mScroll.scrollY - mBinding.mScroll.top)
            mBinding.mDsView.bingdingView?.invalidate()
            mBinding.mIvPreview.visibility = View.VISIBLE
            val requestOptions = RequestOptions.bitmapTransform(CameraTransformation())
            Glide.with(mBinding.mIvPreview).load(mSelectedUrl).apply(requestOptions)
                .into(mBinding.mIvPreview)
            notifyParentTabLayoutStateChanged(true)
        }
    }

    /**
     * Result sub-fragments shown in the sheet's pager. Empty until initViewPage adds the first
     * one.
     */
    private var mFragments: ArrayList<Fragment> = ArrayList()

    /**
     * Handles a PhotoPicker result. The first selected path, or "" when there is none, is uploaded
     * first. The picture is then decoded, scaled to screen width, EXIF-rotated and laid out with
     * the same centring rule as startSearchPicture, here on the UI thread.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PhotoPicker.REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val pic =
                data.getStringArrayListExtra("SELECTED_PHOTOS")?.firstOrNull() ?: ""
            showLoading()
            mPresenter.uploadImg(pic)

            //拿图
            val bitmap = BitmapFactory.decodeFile(pic)
            val matrix = Matrix()
            matrix.postScale(
                AppUtils.screenWidth / bitmap.width.toFloat(),
                AppUtils.screenWidth / bitmap.width.toFloat()
            )//长和宽放大缩小的比例
            matrix.postRotate(readPictureDegree(pic).toFloat())
            val resizeBmp =
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

            val layoutParams = mBinding.mIvPreview.layoutParams
            layoutParams.height =
                (resizeBmp.height / resizeBmp.width.toFloat() * AppUtils.screenWidth).toInt()
            if (layoutParams.height < AppUtils.screenHeight - AppUtils.dp2px(200f)) {
                mIvTop =
                    (AppUtils.screenHeight - AppUtils.dp2px(200f) - layoutParams.height) / 2
                mBinding.mVPreview.visibility = View.VISIBLE
                layoutParams.height = AppUtils.screenHeight - AppUtils.dp2px(200f)
            } else {
                mIvTop = 0
            }
            mBinding.mIvPreview.layoutParams = layoutParams
            showBlurImage(resizeBmp)
        }
    }

    /**
     * Returns true when the permission is granted. Callers that bail on a false result therefore
     * bail when permission is missing.
     */
    private fun lacksPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            supportActivity as Context, permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The host forwards key presses here. Back is consumed only to hide a visible result sheet;
     * everything else returns false.
     */
    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (!isAdded) return false
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mBinding.mBTL.visibility == View.VISIBLE) {
                hide()
                return true
            }
        }
        return false
    }

    /**
     * Records history and shows the box picker. An empty or null result opens a near-full
     * 0.01..0.99 box. Otherwise the preview height is filled in when it is still unmeasured, tags
     * are drawn over the padding-free picture height, and the first box opens in the sheet.
     */
    override fun onUploadImgSuc(list: ArrayList<ImgBoxBean>?) {
        hideLoading()
        mBinding.mScroll.scrollTo(0, 0)
        mPresenter.addSearchHistory()
        mBinding.mClPickBox.visibility = View.VISIBLE
        if (list.isNullOrEmpty()) {
            startSearchDialog(
                ImgBoxBean(
                    rootCategory = "",
                    xmin = 0.01,
                    xmax = 0.99,
                    ymin = 0.01,
                    ymax = 0.99
                )
            )
        } else {
            if (mBinding.mIvPreview.height <= 0) {
                val layoutParams = mBinding.mIvPreview.layoutParams
                layoutParams.height = AppUtils.screenHeight - AppUtils.dp2px(200f)
                mBinding.mIvPreview.layoutParams = layoutParams
            }
            initBoxViews(
                list,
                mBinding.mIvPreview.width,
                (if (mBinding.mIvPreview.height > 0) mBinding.mIvPreview.height else mBinding.mIvPreview.layoutParams.height) - mIvTop * 2,
                supportActivity as Context
            )
            val bean = list[0]
            startSearchDialog(bean)
        }
    }

    /**
     * Same recovery as an empty success: history is still added and a near-full box opens, so the
     * user can search the whole picture.
     */
    override fun onUploadImgError(list: ArrayList<ImgBoxBean>?) {
        hideLoading()
        mBinding.mScroll.scrollTo(0, 0)
        mPresenter.addSearchHistory()
        mBinding.mClPickBox.visibility = View.VISIBLE
        startSearchDialog(
            ImgBoxBean(
                rootCategory = "",
                xmin = 0.01,
                xmax = 0.99,
                ymin = 0.01,
                ymax = 0.99
            )
        )
    }

    /**
     * URL of the picture being searched. Set from the intent, history events and the presenter's
     * changeOldUrl, and read when requesting box info.
     */
    private var mSelectedUrl = ""

    /**
     * A history pick loads that URL into the preview. A layout event carries [width, height] of
     * the picture; only a two-element list resizes the preview. For example, 1000×1500 on a 1080
     * px screen gives 1620 px, padded and centred when shorter than the screen minus 200 dp. Box
     * info for mSelectedUrl is requested in either layout case.
     */
    @Subscribe
    fun onEventPost(event: BaseEventBean) {
        if (event.eventId == Constants.EVENT_SELECT_HISTORY_PIC) {
            mBinding.mScroll.visibility = View.VISIBLE
            mBinding.mVBG.visibility = View.VISIBLE
            mBinding.mDsView.setmViewYOffset(mBinding.mScroll.scrollY - mBinding.mScroll.top)
            mBinding.mDsView.bingdingView?.invalidate()
            mBinding.mIvPreview.visibility = View.VISIBLE
            val requestOptions = RequestOptions.bitmapTransform(CameraTransformation())
            Glide.with(mBinding.mIvPreview).load(event.eventObj as String).apply(requestOptions)
                .into(mBinding.mIvPreview)
            mSelectedUrl = event.eventObj as String
            notifyParentTabLayoutStateChanged(true)
        } else if (event.eventId == Constants.EVENT_SELECT_PIC_LAYOUT) {
            activity?.runOnUiThread {
                val list = event.eventObj as ArrayList<Int>
                if (list.size == 2) {
                    val layoutParams = mBinding.mIvPreview.layoutParams
                    layoutParams.height =
                        (list[1] / list[0].toFloat() * AppUtils.screenWidth).toInt()
                    //如果获取到的图片高度小于屏幕高度-200，则使用屏幕高度-200，并且图片在框中居中显示
                    if (layoutParams.height < AppUtils.screenHeight - AppUtils.dp2px(200f)) {
                        mIvTop =
                            (AppUtils.screenHeight - AppUtils.dp2px(200f) - layoutParams.height) / 2
                        mBinding.mVPreview.visibility = View.GONE
                        layoutParams.height = AppUtils.screenHeight - AppUtils.dp2px(200f)
                    } else {
                        mIvTop = 0
                    }
                    mBinding.mIvPreview.layoutParams = layoutParams
                }
                mPresenter.getBoxInfo(mSelectedUrl, true)
            }
        }
    }

    /**
     * Lets the presenter replace the URL used for later box requests.
     */
    override fun changeOldUrl(url: String) {
        mSelectedUrl = url
    }

    /**
     * Returns the screen to live camera mode. Overlays are hidden, padding and the drag flag
     * cleared, the box reset to 10/10/10/20 dp margins, the main URL and preview image cleared,
     * and the tags removed. The camera then reopens like startCamera, without its sheet check,
     * since the sheet is already GONE.
     */
    private fun onBTLHide() {
        mBinding.mVBottom.visibility = View.GONE
        mBinding.mScroll.visibility = View.GONE
        mBinding.mVBG.visibility = View.GONE
        mBinding.mVPreview.visibility = View.GONE
        mBinding.mViewTopBg.visibility = View.GONE
        mBinding.mIvPreview.visibility = View.GONE
        mBinding.mClPickBox.visibility = View.GONE
        mIsDragger = false
        mIvTop = 0
        val l = mBinding.mDsView.layoutParams as ViewGroup.MarginLayoutParams
        l.leftMargin = AppUtils.dp2px(10f)
        l.rightMargin = AppUtils.dp2px(10f)
        l.bottomMargin = AppUtils.dp2px(10f)
        l.topMargin = AppUtils.dp2px(20f)
        mBinding.mBTL.collapse()
        mPresenter.mMainUrl = ""
        Glide.with(mBinding.mIvPreview).clear(mBinding.mIvPreview)

        mBinding.mTvAlbums.isEnabled = true
        mBinding.mFlContent.removeAllViews()
        if (!lacksPermission(Manifest.permission.CAMERA)) {
            return
        }
        mBinding.mVTakePhoto.isEnabled = true
        startBackgroundThread()
        if (mBinding.mTuvCamera.isAvailable) {
            openCamera()
        } else {
            mBinding.mTuvCamera.surfaceTextureListener = surfaceTextureListener
        }
    }

    /**
     * Clearing the cached size makes initPreview pick a new preview size on the next open.
     */
    fun clearSize() {
        previewSize = null
    }

    private var isFirstShow = true
    /**
     * Posted to the UI thread. The first show goes through checkPermission, which starts the
     * camera on grant; later shows call startCamera directly. Either way the pending recovery from
     * onStop is cleared.
     */
    override fun onFragmentVisible() {
        super.onFragmentVisible()
        AppUtils.runOnUI {
            if (isFirstShow) {
                checkPermission()
                isFirstShow = false
            } else {
                startCamera()
            }
            KhLog.e("Camera Search Visible")
            shouldRecoveryCamera = false
        }
    }

    /**
     * Closes the device whenever the fragment is hidden, so a hidden page does not hold the
     * camera.
     */
    override fun onFragmentInVisible() {
        super.onFragmentInVisible()
        KhLog.e("Camera Search InVisible")
        closeCamera()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_camera
    }

    /**
     * Child fragments implementing this are notified when the sheet first fully expands and the
     * guide page opens.
     */
    interface OnShowGuidePageCallback {
        fun onShow()
    }

    /**
     * Orders sizes by pixel area, returning −1, 0 or 1 through signum: 1920×1080 against 1280×720
     * gives 1.
     */
    class CompareSizesByArea : Comparator<Size> {
        override fun compare(lhs: Size, rhs: Size): Int {
            // We cast here to ensure the multiplications won't overflow
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                TODO("VERSION.SDK_INT < LOLLIPOP")
            }
            return java.lang.Long.signum(
                lhs.width.toLong() * lhs.height - rhs.width.toLong() * rhs.height
            )
        }
    }
}
