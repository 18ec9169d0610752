/*
 * Shows a QR image whose URL comes from the presenter, and saves it to the gallery on request.
 * loadData asks the presenter for the URL, and the presenter answers through onGetPicUrlSuc, which
 * loads it into mIvWechatQR. Tapping either the save button or the image checks write-storage
 * permission. If it is held, savePicture runs at once. If not, requestStoragePermission either
 * shows a settings hint or asks the system, and onRequestPermissionsResult calls savePicture once
 * the grant arrives. savePicture reads the bitmap back from the ImageView, so it only saves after
 * a bitmap has loaded.
 */
package com.talravel.aidata.mvp.aidata.home.view.activity

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityContractZxbBinding
import com.talravel.aidata.mvp.aidata.home.impl.ContractZxbContract
import com.talravel.aidata.mvp.aidata.home.presenter.ContractZxbPresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.ToastUtils

class ContractZxbActivity : BaseInjectActivity<ContractZxbPresenter>(), ContractZxbContract.View {

    private val mBinding by viewBinding(ActivityContractZxbBinding::inflate)

    override fun initPresenter() {
        super.initPresenter()
        // Registers this activity as the presenter's view so that getPicUrl can answer through
        // onGetPicUrlSuc.
        mPresenter.attachView(this)
    }

    override fun onGetPicUrlSuc(url: String?) {
        // If loading fails, the default drawable is shown, and a later save does nothing, since
        // that drawable is not a bitmap.
        GlideUtil.loadImage(url, mBinding.mIvWechatQR, error = R.drawable.icon_contract_zxb_def)
    }

    override fun initInject() {
        super.initInject()
        activityComponent.inject(this)
    }

    override fun loadData() {
        super.loadData()
        mPresenter.getPicUrl()
    }

    override fun initStatusBar() {
        StatusBarUtil.setColor(this, -1, 0)
    }

    override fun initWidget() {
        super.initWidget()
        mBinding.mTvBack.setOnClickListener {
            finish()
        }

        mBinding.mTvSavePic.setOnClickListener {
            //存储权限
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                savePicture()
            } else {
                requestStoragePermission()
            }
        }

        // The image is a second save trigger with the same permission path as the save button.
        mBinding.mIvWechatQR.setOnClickListener {
            //存储权限
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                savePicture()
            } else {
                requestStoragePermission()
            }
        }
    }

    /**
     * 请求存储权限
     */
    private fun requestStoragePermission() {
        //存储权限
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            //曾被拒绝
            ToastUtils.showToast("保存图片失败，请点击\"设置\"-\"应用权限\"打开所需权限")
        } else {
            // The code 101 here must match the branch in onRequestPermissionsResult, which is how
            // a grant is routed back to savePicture. When the rationale check is true instead, no
            // request is made and only the settings hint is shown.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                101
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            //存储请求码
            101 -> {
                // Exactly one permission was requested, so one result is expected. An empty array,
                // which Android returns when the request is interrupted, falls to the failure
                // toast.
                if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    savePicture()
                } else {
                    ToastUtils.showToast("保存图片失败，请点击\"设置\"-\"应用权限\"打开所需权限")
                }
            }
            else -> {

            }
        }
    }

    private fun savePicture() {
        // The tracking event is logged before the drawable check, so it fires even when no bitmap
        // is available to save.
        BuriedPointUtil.buriedPoint(this, "home_zhixiaobu_saveQRCode", "首页_知小布_二维码保存")
        val drawable = mBinding.mIvWechatQR.drawable as? BitmapDrawable ?: return
        val bitmap = drawable.bitmap
        AppUtils.saveToGallery(this, bitmap)

        ToastUtils.showToast(resources.getString(R.string.qr_save_success))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_contract_zxb
    }
}
