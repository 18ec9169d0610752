/*
 * A centered dialog fragment that shows a WeChat QR code image and reports a consultation through
 * its presenter. It reads three arguments: the QR image URL, a serialized map of report
 * parameters, and a consultation type name. The type falls back to FABRIC when absent, and the map
 * falls back to empty when absent or not a Map. initDialogConfig sizes the window to the screen
 * width minus 40 dp, so it keeps 20 dp margins at each side.
 */
package com.talravel.aidata.mvp.aidata.goods.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFixDialogFragment
import com.talravel.aidata.mvp.aidata.goods.impl.FabricConsultationContract
import com.talravel.aidata.mvp.aidata.goods.presenter.FabricConsultationPresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil

class FabricConsultationDialogFragment :
    BaseInjectFixDialogFragment<FabricConsultationContract.View, FabricConsultationPresenter>(),
    FabricConsultationContract.View {

    companion object {

        /**
         * Its value must be the exact name of a ConsultationType constant, because valueOf throws
         * IllegalArgumentException for any other string.
         */
        val EXTRA_KEY_CONSULTATION_TYPE = "extra_key_consultation_type"
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val closeButton = view.findViewById<View>(R.id.mIvClose)
        val qrCodeIv = view.findViewById<ImageView>(R.id.mIvQrCode)

        closeButton.setOnClickListener {
            dismiss()
        }
        // 二维码渲染
        val localWechatQrCode = arguments?.getString("local_wechat_qr") ?: ""
        GlideUtil.loadImage(localWechatQrCode, qrCodeIv)
    }

    override fun initPresenter(): FabricConsultationPresenter {
        // The fragment is attached as the presenter's view before the presenter is returned.
        return FabricConsultationPresenter().also {
            it.attachView(this)
        }
    }

    override fun initData() {
        // 数据请求
        val reportArgsMap =
            arguments?.getSerializable("local_request_params_map") as? Map<String, String> ?: emptyMap()
        // Only a missing argument falls back to FABRIC, while a present but unknown name fails in
        // valueOf.
        val consultationType = arguments?.getString(EXTRA_KEY_CONSULTATION_TYPE)?.let {
            FabricConsultationPresenter.ConsultationType.valueOf(it)
        } ?: FabricConsultationPresenter.ConsultationType.FABRIC

        mPresenter.reportConsultation(consultationType, reportArgsMap)
    }

    override fun initDialogConfig(dialog: Dialog) {
        super.initDialogConfig(dialog)

        dialog.window?.attributes?.apply {
            // 位置正中
            gravity = Gravity.CENTER
            // 宽度
            width = AppUtils.getScreenWidth() - AppUtils.dp2px(40f)
            // 高度
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // 去除系统默认的动画
            windowAnimations = -1
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.frag_fabric_consultation
    }
}
