/*
 * Lets the user enter a shop, blogger or creator link for one platform, submit it for inclusion,
 * and see the outcome in dialogs. The platform id from the arguments sets the tip, hint, help text
 * and logo, picks the presenter call the confirm button makes, and picks the wording of the result
 * dialogs. The presenter answers through the contract callbacks at the bottom, each of which
 * clears the clipboard first. The binding must be set in createViewByViewBinding before initWidget
 * touches any view.
 */
package com.talravel.aidata.mvp.aidata.record.view.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.SoftKeyboardStateHelper
import com.talravel.aidata.databinding.FragmentIncludeInfoBinding
import com.talravel.aidata.mvp.aidata.record.impl.IncludeInfoContract
import com.talravel.aidata.mvp.aidata.record.presenter.IncludeInfoPresenter
import com.talravel.aidata.mvp.aidata.record.view.activity.AccountTipActivity
import com.talravel.aidata.mvp.aidata.record.view.dialog.IncludeSubmitSuccessDialog
import com.talravel.aidata.mvp.aidata.record.view.dialog.IncludeTipDialog
import com.talravel.aidata.utils.AppUtils

import java.util.HashMap
import com.talravel.aidata.network.support.ApiConstants

class IncludeInfoFragment : BaseInjectFragment<IncludeInfoPresenter>(), IncludeInfoContract.View {

    /**
     * Assigned in createViewByViewBinding; reading it before then throws, because it is lateinit.
     */
    private lateinit var mBinding: FragmentIncludeInfoBinding
    /**
     * Platform id taken from the arguments, read by the click handlers and by every result
     * callback.
     */
    var mPlatformId = 0

    companion object {

        /**
         * Stores the id under "platformId", the key initWidget reads back.
         */
        fun newInstance(platformId: Int): IncludeInfoFragment {
            val fragment = IncludeInfoFragment()
            val args = Bundle()
            args.putInt("platformId", platformId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        val binding by viewBinding {
            FragmentIncludeInfoBinding.bind(it)
        }
        mBinding = binding
    }

    override fun initInject() {
        super.initInject()
        // Fills mPresenter, so this must run before initPresenter attaches the view.
        getFragmentComponent().inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        super.initWidget()

        // Bundle.getInt gives 0 for a missing key, so the fallback 8 applies only when no
        // arguments bundle was set at all.
        mPlatformId = arguments?.getInt("platformId") ?: 8
        updateViewWithPlatform(mPlatformId)

        // Consumes only ACTION_UP and turns it into a click; returning false for other events
        // leaves them to the default handling.
        mBinding.mTvHelp.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                mBinding.mTvHelp.performClick()
                return@setOnTouchListener true
            }
            false
        }
        mBinding.mTvHelp.setOnClickListener {
            // Ins, TikTok and XHS open the tip screen with 2, and every other platform opens it
            // with 4.
            AccountTipActivity.start(supportActivity, mPlatformId, when (mPlatformId) {
                ApiConstants.PLATFORM_ID_INS, ApiConstants.PLATFORM_ID_TIKTOK, ApiConstants.PLATFORM_ID_XHS -> 2
                else -> 4
            })
        }
        mBinding.mTvConfirm.setOnClickListener {
            // Leading and trailing whitespace is dropped before the text reaches the presenter.
            val url = mBinding.mEtLink.text.trim().toString()
            // Taobao and TikTok have their own presenter calls, and every other platform goes to
            // parseIncludeUrl with its id.
            when(mPlatformId) {
                ApiConstants.PLATFORM_ID_TAOBAO -> {
                    mPresenter.includeTaobaoShop(url)
                }
                ApiConstants.PLATFORM_ID_TIKTOK -> mPresenter.parseTiktokUrl(url)
                else -> mPresenter.parseIncludeUrl(url, mPlatformId)
            }

        }

        initEditText()
    }

    private fun initEditText() {
        SoftKeyboardStateHelper(supportActivity.window.decorView).addSoftKeyboardStateListener(
                object : SoftKeyboardStateHelper.SoftKeyboardStateListener {

                    override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
                        // Places the help text 32dp below the keyboard top: with an 800px keyboard
                        // at density 3, it moves up 800 - 96 = 704px.
                        var offsetY = keyboardHeightInPx - AppUtils.dp2px(32.0f)
                        mBinding.mTvHelp.translationY = -offsetY.toFloat()

                        // Content moves up only by the amount the keyboard exceeds viewSpace's
                        // height. An 800px keyboard with a 300px space gives -500px, while a 900px
                        // space gives -100, which fails the takeIf and leaves the content at 0.
                        offsetY = keyboardHeightInPx - mBinding.viewSpace.height
                        mBinding.mClContent.translationY = (offsetY.toFloat()).takeIf { it >= 0 }?.let { -it }
                                ?: 0.0f
                    }

                    // Both views return to their layout positions.
                    override fun onSoftKeyboardClosed() {
                        mBinding.mTvHelp.translationY = 0f
                        mBinding.mClContent.translationY = 0f
                    }
                })
        mBinding.mEtLink.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Confirm stays enabled only while the field holds non-whitespace text.
                mBinding.mTvConfirm.isEnabled = !s.isNullOrBlank()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    private fun updateViewWithPlatform(platformId: Int) {
        // Ids other than these four keep the layout's own texts and logo.
        when (platformId) {
            ApiConstants.PLATFORM_ID_TAOBAO -> {
                mBinding.tvTip.text = "成功收录店铺后，我们将在24小时内呈现该相关数据并自动监控该店铺"
                mBinding.mTvHelp.text = "如何获取在售商品淘口令?"
                mBinding.mEtLink.hint = "输入店铺在售商品链接或淘口令"
                mBinding.mIvLogo.setImageResource(R.drawable.ic_include_taobao)
            }
            ApiConstants.PLATFORM_ID_INS -> {
                mBinding.tvTip.text = "成功收录博主后，我们将在24小时内呈现该相关数据并自动监控该博主"
                mBinding.mTvHelp.text = "如何获取INS账号/主页链接?"
                mBinding.mEtLink.hint = "请输入博主主页链接或账号"
                mBinding.mIvLogo.setImageResource(R.drawable.ic_include_ins)
            }
            ApiConstants.PLATFORM_ID_TIKTOK -> {
                mBinding.tvTip.text = "成功收录达人后，我们将在24小时内呈现该相关数据并自动监控该达人"
                mBinding.mTvHelp.text = "如何获取抖音达人主页链接?"
                mBinding.mEtLink.hint = "输入达人主页链接"
                mBinding.mIvLogo.setImageResource(R.drawable.ic_include_tiktok)
            }
            ApiConstants.PLATFORM_ID_XHS -> {
                mBinding.tvTip.text = "成功收录博主后，我们将在24小时内呈现该相关数据并自动监控该博主"
                mBinding.mTvHelp.text = "如何获取小红书博主主页链接?"
                mBinding.mEtLink.hint = "请输入博主主页链接"
                mBinding.mIvLogo.setImageResource(R.drawable.ic_include_xhs)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_include_info
    }

    override fun onIncludeSuccess(displayDate: String?) {
        // Clearing the text also disables confirm through the watcher set up in initEditText.
        mBinding.mEtLink.setText("")
        AppUtils.clearClipboard(supportActivity)
        val dialog = IncludeSubmitSuccessDialog(supportActivity)
        var tips = ""
        // Only Taobao shows the extra tip view, and a platform outside these cases gets an empty
        // description.
        when (mPlatformId) {
            ApiConstants.PLATFORM_ID_TAOBAO -> {
                tips = "感谢你的提交，我们将于$displayDate" + "呈现该店铺数据"
                dialog.setShowTipView(true)
            }
            ApiConstants.PLATFORM_ID_XHS,ApiConstants.PLATFORM_ID_INS -> {
                tips = "已收录你提交的博主信息\n" +
                        "博主收录成功后将会为你自动监控博主，你可在监控中查看博主最新帖子"
            }
            ApiConstants.PLATFORM_ID_TIKTOK -> {
                tips = "达人数据将会在48小时内更新"
            }

        }
        dialog.mDesc = tips
        dialog.show()
    }

    override fun onAlreadyInclude(dataMap: HashMap<String, String>) {
        // 1.已收录提示弹窗
        // 2.提交时，粘贴板进行数据清除
        AppUtils.clearClipboard(supportActivity)
        // One dialog fragment is created lazily, reused on later calls, and always shown under the
        // tag "fragment".
        if (mZkAlreadyIncludedDialogFragment == null) {
            mZkAlreadyIncludedDialogFragment = AnalysisBodyInfoDialogFragment()
        }

        // Passes the current platform id with false, unlike showTikTokIncludeView, which passes
        // the literal 18 with true.
        mZkAlreadyIncludedDialogFragment!!.setBloggerInfo(mPlatformId, false, dataMap)
        mZkAlreadyIncludedDialogFragment!!.show(childFragmentManager, "fragment")
    }

    /**
     * Shared by onAlreadyInclude and the TikTok callbacks; it stays null until one of them first
     * needs it.
     */
    private var mZkAlreadyIncludedDialogFragment: AnalysisBodyInfoDialogFragment? = null


    private fun showTikTokAlreadyIncludeView(map: HashMap<String, String>) {
        AppUtils.clearClipboard(supportActivity)
        if (mZkAlreadyIncludedDialogFragment == null) {
            mZkAlreadyIncludedDialogFragment = AnalysisBodyInfoDialogFragment()
        }
        mZkAlreadyIncludedDialogFragment!!.setBloggerInfo(18, true, map)
        mZkAlreadyIncludedDialogFragment!!.show(childFragmentManager, "fragment")
    }

    override fun onIncluding(includeDate: String) {
        AppUtils.clearClipboard(supportActivity)

        // Only Ins and XHS get a dialog; for other platforms this callback only clears the
        // clipboard.
        if (mPlatformId == ApiConstants.PLATFORM_ID_INS || mPlatformId == ApiConstants.PLATFORM_ID_XHS) {
            val dialog = IncludeTipDialog(supportActivity)
            dialog.setMessage("该博主已在${includeDate}提交收录申请，我们将会尽快为你更新博主数据，请耐心等待")
            dialog.show()
        }
    }

    override fun onIncludeFailed(error: String) {
        AppUtils.clearClipboard(supportActivity)
        // Shows the presenter's error text unchanged.
        val dialog = IncludeTipDialog(supportActivity)
        dialog.setMessage(error)
        dialog.show()
    }

    override fun showTikTokIncludeView(dataMap: HashMap<String, String>) {
        AppUtils.clearClipboard(supportActivity)
        if (mZkAlreadyIncludedDialogFragment == null) {
            mZkAlreadyIncludedDialogFragment = AnalysisBodyInfoDialogFragment()
        }
        // Reuses the same cached dialog fragment and tag as onAlreadyInclude, so both callbacks
        // share one instance.
        mZkAlreadyIncludedDialogFragment!!.setBloggerInfo(18, true, dataMap)
        mZkAlreadyIncludedDialogFragment!!.show(childFragmentManager, "fragment")
    }
}
