/*
 * Scan page for web-client login codes. initWidget builds a CaptureHelperV2 over the surface and
 * viewfinder and starts with the permission panel showing. Each time the fragment becomes visible
 * without permission, camera and coarse location are requested together. showCameraView is the
 * single switch between camera and panel, and it also sets the helper's shouldRecoverCamera. A
 * decoded code goes to ScanPresenter; a valid one opens ScanLoginActivity, and an invalid one
 * shows a toast and restarts the camera.
 */
package com.talravel.aidata.mvp.aidata.scan.view.fragment

import android.Manifest
import android.content.Intent
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentScanBinding
import com.talravel.aidata.mvp.aidata.scan.impl.ScanContract
import com.talravel.aidata.mvp.aidata.scan.presenter.ScanPresenter
import com.talravel.aidata.mvp.aidata.scan.view.activity.ScanLoginActivity
import com.talravel.aidata.utils.CaptureHelperV2
import com.talravel.aidata.utils.ToastUtils
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * 扫一扫：扫描电脑端的登录二维码。Camera and coarse location are both required, for the
 * security of the company account; without them a request panel is shown instead of the camera.
 * A scanned code is checked with the server, then the login is confirmed on ScanLoginActivity.
 */
class ScanFragment : BaseInjectFragment<ScanPresenter>(), ScanContract.View {

    private lateinit var mBinding: FragmentScanBinding

    /**
     * Created in initWidget; the ?. in showCameraView tolerates calls made before that.
     */
    private var mCaptureHelper: CaptureHelperV2? = null

    /**
     * Set only on a grant and never cleared; while false, every visible event asks again.
     */
    private var mHasPermission = false

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        // The delegate is read once here and the binding is kept in mBinding for the other
        // methods.
        val binding by viewBinding(FragmentScanBinding::bind)
        mBinding = binding
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_scan
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        super.initWidget()
        mCaptureHelper = CaptureHelperV2(this, mBinding.surfaceView, mBinding.viewfinderView).apply {
            // Nothing is opened until the permissions are granted.
            shouldRecoverCamera = false
            // Each decoded string is sent straight to the server for checking.
            setOnCaptureCallback { result ->
                mPresenter.qrCodeRead(result)
                true
            }
        }
        mBinding.mTvPermissionRequest.setOnClickListener { requestPermission() }
        // The panel shows until a permission result arrives.
        showCameraView(false)
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        if (!mHasPermission) {
            // Asked on each visit until granted, so a denial is retried the next time the page
            // shows.
            requestPermission()
        }
    }

    private fun requestPermission() {
        // requestEachCombined emits one combined result: granted only when both permissions are
        // granted.
        RxPermissions(this).requestEachCombined(
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ).subscribe { permission ->
            when {
                permission.granted -> {
                    mHasPermission = true
                    showCameraView(true)
                }
                // At least one permission was denied but can still be asked for again; the panel's
                // button retries.
                permission.shouldShowRequestPermissionRationale -> {
                    showCameraView(false)
                    ToastUtils.showToast("请先授权所需权限")
                }
                else -> {
                    // Denied with no further prompt allowed, so only system settings can grant it;
                    // the panel stays.
                    showCameraView(false)
                    ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、定位权限\"")
                }
            }
        }
    }

    private fun showCameraView(show: Boolean) {
        // The helper's recover flag follows the same switch as the views, so the camera is only
        // allowed back while its view shows.
        mCaptureHelper?.shouldRecoverCamera = show
        mBinding.mClCamera.visibility = if (show) View.VISIBLE else View.GONE
        mBinding.viewfinderView.visibility = if (show) View.VISIBLE else View.GONE
        mBinding.mClNoAuth.visibility = if (show) View.GONE else View.VISIBLE
        // The surface is recreated when shown, which opens the camera.
        mBinding.surfaceView.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onQrCodeReadSuc(qrCode: String) {
        // The checked code travels under EXTRA_QR_CODE to the confirm page.
        startActivity(Intent(requireContext(), ScanLoginActivity::class.java).putExtra(ScanLoginActivity.EXTRA_QR_CODE, qrCode))
    }

    override fun onQrCodeReadFail(message: String) {
        ToastUtils.showToast(message)
        // Reopens the camera so the next code can be scanned.
        showCameraView(false)
        showCameraView(true)
    }
}
