/*
 * Bottom sheet that offers three ways to pass on a link with a title, description and optional
 * cover: a WeChat web-page message, a DingTalk web-page message, and a plain-text copy to the
 * clipboard. The constructor stores its arguments in fields. initView wires the buttons, and hides
 * the WeChat or DingTalk entry when that app is missing. Each button dismisses the sheet before
 * acting. Both message builders cut the title, prefix the description, and turn the cover, or the
 * app icon when there is none, into JPEG thumbnail bytes through bitmap2Bytes and compressImage.
 * initCheckStatus drives a separate share switch whose 0/1 state lives in mShareStatus and is
 * reported through the callback.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog

import android.app.Activity
import android.content.ClipData
import android.view.WindowManager
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory
import com.android.dingtalk.share.ddsharemodule.IDDShareApi
import com.android.dingtalk.share.ddsharemodule.message.DDMediaMessage
import com.android.dingtalk.share.ddsharemodule.message.DDWebpageMessage
import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.databinding.DialogInviteBinding
import com.talravel.aidata.mvp.zhikuan.inspiration.view.activity.InspirationDetailActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

import java.io.ByteArrayOutputStream

class InspirationShareDialog(
    context: Activity,
    layoutRes: Int,
    link: String,
    title: String,
    description: String,
    cover: Bitmap? = null,
    shareStatus: Int = 0,
    changeShareStatus: (Int) -> Unit = {},
) :
    BaseBottomDialog<DialogInviteBinding>(context, layoutRes, DialogInviteBinding::inflate) {
    // Assigned only in initView; the DingTalk click handler and sendWebPageMessage treat null as
    // unsupported or send nothing.
    private var mIddShareApi: IDDShareApi? = null
    private var WECHAT_SHARE_TYPE_TALK = 0 //微信好友
    var mLink = ""
    var mTitle = ""
    var mDescription = ""
    var mActivity: Activity = context
    // Share flag, 1 for on and 0 for off; seeded by the constructor, then overwritten by
    // initCheckStatus and by each switch toggle.
    private var mShareStatus = 0
    private var mChangeShareStatus: (Int) -> Unit = {}
    private var mCoverBitmap: Bitmap? = null

    init {
        this.mCoverBitmap = cover
        this.mLink = link
        this.mTitle = title
        this.mActivity = context
        this.mDescription = description
        this.mShareStatus = shareStatus
        this.mChangeShareStatus = changeShareStatus

    }

    /**
     * 是否显示设置分享
     * isShowSettingShare：是否显示分享开关
     * 是：1，打开，0，关闭
     * 有无权限：没有权限默认不能改
     */
    fun initCheckStatus(shareStatus: Int, isShowSettingShare: Boolean, hasAuthEdit: Boolean) {
        if (isShowSettingShare) {
            mBinding.mGroupShare.visibility = View.VISIBLE
            this.mShareStatus = shareStatus
            // Within this call, the switch state is set before its change listener is attached, so
            // this initial value does not invoke mChangeShareStatus.
            mBinding.mSwitch.isChecked = this.mShareStatus == 1
            if (!hasAuthEdit) {//没有编辑权限时禁止切换
                mBinding.mSwitch.isEnabled = false
                // With the switch disabled, taps are caught by mViewSwitch instead, and the toast
                // wording depends on whether sharing is currently 1 or not.
                mBinding.mViewSwitch.setOnClickListener {
                    if (this.mShareStatus != 1) {
                        ToastUtils.showToast("暂无权限，需要联系拥有者/审核者开启分享")
                    } else {
                        ToastUtils.showToast("暂无权限，需要联系拥有者/审核者关闭分享")
                    }
                }
            } else {
                mBinding.mSwitch.isEnabled = true
                // Each toggle updates mShareStatus, shows or hides mCl and the divider, and
                // reports the new value to the caller.
                mBinding.mSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) {
                        this.mShareStatus = 1
                        mBinding.mCl?.visibility = View.VISIBLE
                        mChangeShareStatus(this.mShareStatus)
                        mBinding.mViewLine?.visibility = View.VISIBLE
                    } else {
                        this.mShareStatus = 0
                        mBinding.mCl?.visibility = View.GONE
                        mBinding.mViewLine?.visibility = View.INVISIBLE
                        mChangeShareStatus(this.mShareStatus)
                    }
                }
            }
            // Sets the starting visibility of mCl and the divider from the switch, because the
            // listener reacts only to later changes; the divider uses INVISIBLE so it keeps its
            // space.
            if (mBinding.mSwitch.isChecked) {
                mBinding.mViewLine.visibility = View.VISIBLE
                mBinding.mCl.visibility = View.VISIBLE
            } else {
                mBinding.mViewLine.visibility = View.INVISIBLE
                mBinding.mCl.visibility = View.GONE
            }
        } else {
            mBinding.mGroupShare.visibility = View.GONE
        }

    }

    /**
     * Blurs what lies behind the dialog, for pages that show it over their own content.
     */
    @Suppress("DEPRECATION")
    fun initBlur() {
        window?.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
    }

    override fun initView(rootView: View) {
        mBinding.mClWechat.setOnClickListener {
            dismiss()
            shareToWx()
        }
        mBinding.mIconClose?.setOnClickListener {
            dismiss()
        }
        //检查是否装了微信，没装隐藏微信分享
        if (!App.instance.mWxApi.isWXAppInstalled) {
            mBinding.mClWechat.visibility = View.GONE
        } else {
            mBinding.mClWechat.visibility = View.VISIBLE
        }
        //注册IDDShareApi
        mIddShareApi = DDShareApiFactory.createDDShareApi(
            rootView.context,
            "YOUR_DINGTALK_APP_ID",
            true
        )
        mBinding.mClDing.setOnClickListener {
            dismiss()
            mIddShareApi.run {
                // A null api, or a DingTalk install without API support, both give the
                // not-supported toast; only otherwise is the message built.
                if (this == null || !this!!.isDDSupportAPI) {
                    ToastUtils.showToast(AppUtils.getString(R.string.dd_not_suppor))
                } else {
                    sendWebPageMessage()
                }
            }
        }
        //检查是否装了钉钉，没装隐藏钉钉分享
        if (mIddShareApi==null || !mIddShareApi!!.isDDAppInstalled) {
            mBinding.mClDing.visibility = View.GONE
        } else {
            mBinding.mClDing.visibility = View.VISIBLE
        }

        // Puts the link and title, wrapped in a fixed sentence, on the system clipboard under the
        // label "url".
        mBinding.mClCopy.setOnClickListener {
            dismiss()
            //获取剪贴板管理器：
            val cm: ClipboardManager =
                rootView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // 创建普通字符型ClipData
            val mClipData =
                ClipData.newPlainText(
                    "url",
                    "【示例应用】${mLink}，点击链接，登录后查看灵感集《${mTitle}》"
                )
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData)
            ToastUtils.showToast(AppUtils.getString(R.string.copy_success))
        }
    }

    // Rechecks installation at send time and shows a toast if WeChat is missing; otherwise builds
    // a web-page message and sends it through the shared App WeChat api as a chat message.
    private fun shareToWx() {
        val api = App.instance.mWxApi
        if (!api.isWXAppInstalled) {
            ToastUtils.showToast("微信未安装")
            dismiss()
        } else {
            val webpage = WXWebpageObject()
            webpage.webpageUrl = mLink
            val msg = WXMediaMessage(webpage)
            // Titles longer than nine characters keep the first nine plus "..". A 12-character
            // "abcdefghijkl" becomes "abcdefghi..", while a 9-character title is kept whole.
            if (mTitle.length > 9) {
                msg.title = mTitle.subSequence(0, 9).toString() + ".."
            } else {
                msg.title = mTitle
            }
            msg.description = "来自${mDescription}"
            // Without a cover, the app icon resource is decoded and used as the thumbnail, with 30
            // KB as the size target.
            val value = mCoverBitmap ?: BitmapFactory.decodeResource(
                context.resources, R.mipmap.app_icon
            )
            msg.thumbData = bitmap2Bytes(
                value, 30
            )
            val req = SendMessageToWX.Req()
            // The transaction tag joins a fixed prefix with the current time in milliseconds, so
            // successive requests get different tags.
            req.transaction = "webpage" + System.currentTimeMillis()
            req.message = msg
            req.scene = WECHAT_SHARE_TYPE_TALK
            api.sendReq(req)
        }
    }

    /**
     * Bitmap转成byte[]
     */
    private fun bitmap2Bytes(bm: Bitmap, size: Int): ByteArray {
        val byteArrayOutputStream = compressImage(bm, size)
        val result: ByteArray = byteArrayOutputStream.toByteArray()
        try {
            byteArrayOutputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 质量压缩
     *
     * @param image
     * 图片
     * @param maxkb
     * 压缩的最大大小
     * @return
     */
    private fun compressImage(image: Bitmap, maxkb: Int): ByteArrayOutputStream {
        // Starts with a quality-100 JPEG. While the output exceeds maxkb kilobytes, it
        // recompresses at 90, 80 and so on down to 0. Integer division means 30 KB passes until
        // the size reaches 31 × 1024 bytes. After the quality-0 pass, options becomes -10 and the
        // loop stops, so the result can still exceed maxkb.
        val baos = ByteArrayOutputStream()
        var options = 90
        //第二个参数：质量压缩方式，原始图片的大小
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        //大于maxkb时逐步降低质量重新压缩
        while (baos.toByteArray().size / 1024 > maxkb && options >= 0) {
            // reset drops the previous attempt, so each pass writes a fresh image instead of
            // appending to the old bytes.
            baos.reset()
            image.compress(Bitmap.CompressFormat.JPEG, options, baos)
            options -= 10
        }
        return baos
    }

    // Builds the DingTalk counterpart of shareToWx, with the same nine-character title cut, "来自"
    // prefix and 30 KB thumbnail; when mIddShareApi is null nothing is sent.
    private fun sendWebPageMessage() {
        var webpageObject = DDWebpageMessage()
        webpageObject.mUrl = mLink
        var msg = DDMediaMessage()
        msg.mMediaObject = webpageObject
        if (mTitle.length > 9) {
            msg.mTitle = mTitle.subSequence(0, 9).toString() + ".."
        } else {
            msg.mTitle = mTitle
        }
        msg.mContent = "来自${mDescription}"
        val value = mCoverBitmap ?: BitmapFactory.decodeResource(
            context.resources, R.mipmap.app_icon
        )
        msg.mThumbData = bitmap2Bytes(
            value, 30
        )
        val sendMessageToDD = SendMessageToDD.Req()
        sendMessageToDD.mMediaMessage = msg
        mIddShareApi?.sendReq(sendMessageToDD)
    }
}
