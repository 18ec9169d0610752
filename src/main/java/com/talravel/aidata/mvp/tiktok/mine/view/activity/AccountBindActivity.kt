/*
 * Lets the user bind an account by entering a profile link, in one of two modes picked by the
 * intent's type extra: TYPE_INS, the default, or TYPE_XHS. The link is typed on the before layout,
 * and requestBind hands it to the presenter, which answers through the contract's view callbacks.
 * In INS mode the presenter first returns blogger info, which is shown on the after layout, and
 * that layout's buttons then ask for the bind; XHS mode binds straight away. On success an
 * AccountBindStateChangeEvent is posted and XhsBindDetailActivity replaces this screen. Failures
 * reuse one TipDialog that is created on first use.
 */
package com.talravel.aidata.mvp.tiktok.mine.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.SoftKeyboardStateHelper
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityInsBindBinding
import com.talravel.aidata.mvp.aidata.record.view.activity.AccountTipActivity
import com.talravel.aidata.mvp.tiktok.mine.event.AccountBindStateChangeEvent
import com.talravel.aidata.mvp.tiktok.mine.impl.AccountBindContract
import com.talravel.aidata.mvp.tiktok.mine.model.BindingBloggerInfoBean
import com.talravel.aidata.mvp.tiktok.mine.presenter.AccountBindPresenter
import com.talravel.aidata.mvp.tiktok.mine.view.dialog.TipDialog
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import org.greenrobot.eventbus.EventBus

/**
 * 绑定ins/小红书账号
 */
class AccountBindActivity : BaseInjectActivity<AccountBindPresenter>(), AccountBindContract.View {

    companion object {
        const val TYPE_INS = 1
        const val TYPE_XHS = 5
        const val EXTRA_TYPE = "extra_type"
        // linkUrl
        const val EXTRA_URL = "extra_url"
        const val EXTRA_IS_CHANGE_ACCOUNT = "extra_is_change_account"
        /**
         * url is added only when it is non-null, and initPresenter reads a missing url as "".
         * isChangeAccount is passed on to the detail screen after a successful bind.
         */
        fun start(context: Context, type: Int, isChangeAccount: Boolean = false, url: String? = null) {
            val intent = Intent(context, AccountBindActivity::class.java)
            intent.putExtra(EXTRA_TYPE, type)
            url?.let { intent.putExtra(EXTRA_URL, url) }
            intent.putExtra(EXTRA_IS_CHANGE_ACCOUNT, isChangeAccount)
            context.startActivity(intent)
        }
    }

    private val mBinding by viewBinding(ActivityInsBindBinding::inflate)
    private val mBindBeforeBinding by lazy { mBinding.mLayoutBindBefore }
    private val mBindAfterBinding by lazy { mBinding.mLayoutBindAfter }
    private var mSourceType  = TYPE_INS
    /**
     * Link to prefill into the input. It is cleared after the first prefill so it is applied only
     * once.
     */
    private var mBindingUrl = ""
    /**
     * Created on the first failure. Both failure callbacks check isInitialized before using it,
     * because reading it earlier would throw.
     */
    lateinit var mErrorTipDialog: TipDialog

    private var isChangeAccount = false

    override fun getLayoutId(): Int {
        return R.layout.activity_ins_bind
    }

    /**
     * Reads the extras and copies mSourceType into the presenter. initWidget branches on the
     * mSourceType set here.
     */
    override fun initPresenter() {
        mPresenter.attachView(this)
        mSourceType = intent.getIntExtra(EXTRA_TYPE, TYPE_INS)
        isChangeAccount = intent.getBooleanExtra(EXTRA_IS_CHANGE_ACCOUNT, false)
        mBindingUrl = intent.getStringExtra(EXTRA_URL) ?: ""
        mPresenter.mSourceType = mSourceType
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setDarkMode(this)
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }


    override fun initWidget() {
        super.initWidget()
        // 小红书权限判断
        if (mSourceType == TYPE_XHS) {
            // Without the check passing, the screen closes before any listener is set up.
            if (!AppUtils.checkHasVisibleXhsAuth()) {
                finish()
                return
            }
            initXhsConfig()
        }
        mBinding.mTvBack.setOnClickListener {
            backAction()
        }

        mBinding.mTvInfo.setOnClickListener {
            // 11 for INS and 37 for XHS. The same numbers are posted in
            // AccountBindStateChangeEvent on success.
            var type = 11
            if (mSourceType == TYPE_XHS) {
                type = 37
            }
            AccountTipActivity.start(this@AccountBindActivity, type, 1)
        }


        initLayoutBindBeforeView()
        initLayoutBindAfterView()
    }

    private fun backAction() {
        // The screen closes unless it is in INS mode and the after layout is showing, in which
        // case it steps back to the before layout. No shown code makes the after layout visible in
        // XHS mode.
        if (mSourceType != TYPE_INS || mBinding.mLayoutBindAfter.root.visibility != View.VISIBLE) {
            finish()
        } else {
            backToBeforeView()
        }
    }

    private fun initXhsConfig() {
        mBinding.mTvInfo.text = "如何找到主页链接？"
        mBindBeforeBinding.ivLogo.setImageResource(R.drawable.ic_xhs)
        mBindBeforeBinding.tvTitle.text = "绑定小红书账号"
        mBindBeforeBinding.tvDesc.text = "绑定你的小红书账号后，您可以监控在小红书关注的博主，全面获取关注博主的时尚图片"
        mBindBeforeBinding.mEtLink.hint = "请输入小红书主页链接"
        mBindAfterBinding.tvAfterTitle.text = "绑定小红书账号"
    }

    private fun initLayoutBindAfterView() {
        mBindAfterBinding.mTvBind.setOnClickListener {
            // Both buttons use the same request; the second passes true.
            mPresenter.requestBindInsBlogger()
        }
        mBindAfterBinding.mTvBindAndMonitor.setOnClickListener {
            mPresenter.requestBindInsBlogger(true)
        }
    }

    private fun initLayoutBindBeforeView() {

        SoftKeyboardStateHelper(window.decorView).addSoftKeyboardStateListener(object : SoftKeyboardStateHelper.SoftKeyboardStateListener {
            override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
                // 顶部区域的上移距离
                val topDistance = keyboardHeightInPx - mBindBeforeBinding.viewSpace.height + AppUtils.dp2px(24f)
                mBindBeforeBinding.mClTop.translationY = -topDistance.toFloat()
                // 确认按钮的上移距离
                val bottomDistance = keyboardHeightInPx
                mBindBeforeBinding.mTvConfirm.translationY = -bottomDistance.toFloat()

            }

            override fun onSoftKeyboardClosed() {
                mBindBeforeBinding.mClTop.translationY = 0f
                mBindBeforeBinding.mTvConfirm.translationY = 0f
            }
        })
        mBindBeforeBinding.mEtLink.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null or blank text such as "   " disables confirm, so an empty link is never
                // submitted from the button.
                mBindBeforeBinding.mTvConfirm.isEnabled = s != null && !s.isBlank()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // The search key submits like the confirm button. Returning false leaves the event to the
        // editor's default handling.
        mBindBeforeBinding.mEtLink.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                requestBind()
            }
            return@setOnEditorActionListener false
        }

        mBindBeforeBinding.mTvConfirm.setOnClickListener {
            requestBind()

        }

        // DOWN returns false so the view's own handling sets the pressed state. UP is consumed
        // here, so the view never sees it: the click is fired by hand and pressed is cleared
        // manually, giving one click per tap.
        mBindBeforeBinding.mTvConfirm.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                mBindBeforeBinding.mTvConfirm.performClick()
                mBindBeforeBinding.mTvConfirm.isPressed = false
                return@setOnTouchListener true
            }
            false
        }

        // setText fires the TextWatcher registered above, so a prefilled link enables confirm.
        // This must stay after the watcher is added.
        if (mBindingUrl.isNotEmpty()) {
            mBindBeforeBinding.mEtLink.setText(mBindingUrl)
            mBindingUrl = ""
        }
    }

    private fun requestBind() {
        // INS first fetches blogger info, which leads to showBloggerInfo. XHS binds directly and
        // answers through bindXhsBloggerSuccess or bindXhsBloggerFailed.
        if (mSourceType == TYPE_INS) {
            mPresenter.getBindingBloggerInfo(mBindBeforeBinding.mEtLink.text.toString())
        } else {
            mPresenter.requestBindXhsBlogger(mBindBeforeBinding.mEtLink.text.toString())
        }
    }

    private fun backToBeforeView() {
        mBinding.mLayoutBindBefore.root.visibility = View.VISIBLE
        mBinding.mLayoutBindAfter.root.visibility = View.GONE
    }

    override fun showBloggerInfo(info: BindingBloggerInfoBean.BloggerInfo) {
        // Fills the after layout and hides the name when full_name is null or blank, then swaps
        // the layouts so back returns to the input.
        GlideUtil.loadBloggerCircle(this, info.pic_oss_url, mBindAfterBinding.mIvAlreadyHost)
        mBindAfterBinding.mTvAlreadyHostName.text = info.full_name
        mBindAfterBinding.mTvAlreadyHostName.visibility = if (info.full_name.isNullOrBlank()) View.GONE else View.VISIBLE
        mBindAfterBinding.mTvAlreadyHostInfo.text = "INS账号 ${info.account}"


        mBinding.mLayoutBindBefore.root.visibility = View.GONE
        mBinding.mLayoutBindAfter.root.visibility = View.VISIBLE
    }

    override fun showBloggerInfoFailed(desc: String, code: String) {
        if (!this::mErrorTipDialog.isInitialized) {
            mErrorTipDialog = TipDialog(this)
        }

        // For this code a fixed message replaces the server's desc; every other code shows desc as
        // it is.
        if (code == "INS0027") {
            mErrorTipDialog.message = "该INS账号不存在，\n请重新填入需要绑定的账号"
        } else {

            mErrorTipDialog.message = desc
        }
        mErrorTipDialog.show()
    }

    override fun onInsBloggerBindSuccess() {
        // Posts event 11 and adds a sourceType extra of 1, which the XHS success path does not
        // add. finish removes this screen, so back from the detail screen skips it.
        EventBus.getDefault().post(AccountBindStateChangeEvent(11))
        var intent = Intent(this, XhsBindDetailActivity::class.java)
        intent.putExtra(EXTRA_IS_CHANGE_ACCOUNT, isChangeAccount)
        intent.putExtra("sourceType", 1)
        startActivity(intent)
        finish()
    }

    override fun bindXhsBloggerSuccess() {
        EventBus.getDefault().post(AccountBindStateChangeEvent(37))
        val intent = Intent(this, XhsBindDetailActivity::class.java)
        intent.putExtra(EXTRA_IS_CHANGE_ACCOUNT, isChangeAccount)
        startActivity(intent)
        finish()
    }

    /**
     * Shares the same dialog instance as the INS failure path, so only one error dialog is ever
     * built.
     */
    override fun bindXhsBloggerFailed(error: String) {
        if (!this::mErrorTipDialog.isInitialized) {
            mErrorTipDialog = TipDialog(this)
        }
        val content = error
        mErrorTipDialog.message = content
        mErrorTipDialog.show()
    }

    /**
     * System back follows the same rule as the mTvBack button.
     */
    override fun onBackPressed() {
        backAction()
    }

    override fun enableAutoIdentifyLink(): Boolean {
        return false
    }
}
