/*
 * Contact screen with a phone number to dial, a WeChat id to copy and a QR image that a long press
 * saves to the gallery. loadData asks AboutZhiyiPresenter for the QR URL and id, which arrive in
 * onUrlReturnSuc. The source extra given to start selects the trial-success variant, which changes
 * the header in initWidget and opens LoginFirstActivity from onDestroy. Saving needs
 * WRITE_EXTERNAL_STORAGE; without it the long press requests it with code 101, and
 * onRequestPermissionsResult completes the save once it is granted.
 */
package com.talravel.aidata.mvp.aidata.mine.view.activity

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.about.impl.AboutZhiyiContract
import com.talravel.aidata.mvp.aidata.about.presenter.AboutZhiyiPresenter
import com.talravel.aidata.mvp.aidata.login.view.activity.LoginFirstActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.titlebar.ZhiYiNormalTitleBarSupport
import kotlinx.android.synthetic.main.activity_contract_us.*

/**
 * 联系我们
 */
class ContractUsActivity : BaseInjectActivity<AboutZhiyiPresenter>(), AboutZhiyiContract.View {

    companion object {
        /**
         * 来源页面：意向客户试用成功联系我们
         */
        const val SOURCE_OPEN_TRIAL = "source_open_trial"
        /**
         * Key under which start stores the source; initWidget reads it back with the same key.
         */
        const val EXTRA_SOURCE = "type"

        /**
         * Callers that pass anything other than SOURCE_OPEN_TRIAL get the default contact header
         * and no redirect when the screen closes.
         */
        fun start(context: Context, source: String) {
            Intent(context, ContractUsActivity::class.java).run {
                putExtra(EXTRA_SOURCE, source)
                context.startActivity(this)
            }
        }

    }

    // Read once in initWidget and checked again in onDestroy to decide on the redirect to
    // LoginFirstActivity.
    private var mType: String = ""

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun loadData() {
        super.loadData()
        mPresenter.loadContractUrl()
    }

    override fun initInject() {
        super.initInject()
        activityComponent.inject(this)
    }

    /**
     * 申请存储权限
     */
    private fun requestStoragePermission() {
        // When the rationale flag is true, meaning the permission was denied before, only a toast
        // pointing to the app settings is shown. Otherwise the system dialog is requested with
        // code 101, which onRequestPermissionsResult matches.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            ToastUtils.showToast("保存图片失败，请点击\"设置\"-\"应用权限\"打开所需权限")
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                101
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_contract_us

    override fun createAndAttachTitleBar() {
        ZhiYiNormalTitleBarSupport.Builder(this)
            .setTitleBarOffsetTop(StatusBarUtil.getStatusBarHeight(this))
            .titleViewBackgroundColor(Color.WHITE)
            .showRightIcon(false)
            .build()
    }

    override fun initStatusBar() {
        // Makes the status bar transparent; createAndAttachTitleBar offsets the title bar by the
        // status bar height so the bar does not sit underneath it.
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setLightMode(this)
    }

    override fun initWidget() {
        super.initWidget()
        mType = intent.getStringExtra(EXTRA_SOURCE) ?: ""
        if (mType == SOURCE_OPEN_TRIAL) {
            tvTitle.text = "预约成功"
            tvSubTitle.visibility = View.VISIBLE
        }

        // 跳转拨号
        tvPhoneNumber.setOnClickListener {
            // ACTION_DIAL only fills in the dialer and does not place the call, so no CALL_PHONE
            // permission is needed.
            Intent(Intent.ACTION_DIAL).run {
                data = Uri.parse("tel:4000000000")
                startActivity(this)
            }
        }
        // 复制微信号
        tvWechatValue.setOnClickListener {
            (getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.run {
                // Copies whatever the view currently shows, which is the server-provided name once
                // onUrlReturnSuc has set it.
                setPrimaryClip(ClipData.newPlainText("url", tvWechatValue.text))
            }
            ToastUtils.showToast(resources.getString(R.string.copy_success))
        }
        // 长按二维码保存
        ivWechatQR.setOnLongClickListener {
            // 0 is the value of PackageManager.PERMISSION_GRANTED.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == 0
            ) {
                // Nothing is saved unless the view currently holds a BitmapDrawable.
                val drawable = ivWechatQR.drawable as? BitmapDrawable ?: return@setOnLongClickListener true
                val bitmap = drawable.bitmap
                AppUtils.saveToGallery(this@ContractUsActivity, bitmap)
                ToastUtils.showToast(resources.getString(R.string.qr_save_success))
            } else {
                requestStoragePermission()
            }
            // Returning true consumes the long press in every branch, including when the
            // permission is missing.
            return@setOnLongClickListener true
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 101) {
            // Only one permission was requested, so success needs a single granted entry; a denial
            // or a cancelled dialog, which gives an empty array, ends in the settings toast.
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                savePicture()
            } else {
                ToastUtils.showToast("保存图片失败，请点击\"设置\"-\"应用权限\"打开所需权限")
            }
        }
    }

    // Called after the permission dialog returns granted, and follows the same save steps as the
    // long-press branch; it returns silently when the view holds no BitmapDrawable.
    fun savePicture() {
        val drawable = ivWechatQR.drawable as? BitmapDrawable ?: return
        val bitmap = drawable.bitmap
        AppUtils.saveToGallery(this@ContractUsActivity, bitmap)
        ToastUtils.showToast(resources.getString(R.string.qr_save_success))
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mType == SOURCE_OPEN_TRIAL) {
            // Runs whenever the activity is destroyed with the trial source, so closing this
            // screen continues to LoginFirstActivity.
            startActivity(Intent(this, LoginFirstActivity::class.java))
        }
    }

    override fun onUrlReturnSuc(url: String, name: String) {
        // An empty URL or name keeps the layout's default QR image or WeChat id.
        if (url.isNotEmpty()) {
            GlideUtil.loadImage(url, ivWechatQR)
        }
        if (name.isNotEmpty()) {
            tvWechatValue.text = name
        }
    }
}
