/*
 * Runs the phone-number and SMS-code login screen and receives the login presenter's results
 * through LoginContract.View. On first launch it shows a chain of privacy dialogs, and only after
 * the user agrees does it persist the consent flags, start the SDKs and download the version file.
 * Text watchers on the phone and code fields drive the enabled state of the get-code and login
 * buttons, and a 60-second countdown blocks a resend while it runs. The area code is restored from
 * PhoneAreaCodeController, held in the presenter's mAreaCode and saved back on login success.
 * Presenter callbacks route to home, trial, contact or invalid-account screens, and most of them
 * finish this activity.
 */
package com.talravel.aidata.mvp.aidata.login.view.activity

import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.tencent.bugly.crashreport.CrashReport
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.utils.startActivity
import com.talravel.aidata.common.utils.template.selectStateChange
import com.talravel.aidata.databinding.ActivityLoginMainBinding
import com.talravel.aidata.databinding.DialogChangeHttpTypeBinding
import com.talravel.aidata.mvp.aidata.about.view.AboutZhiYiDialogFragment
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsFilterPresenter
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity
import com.talravel.aidata.mvp.aidata.login.impl.LoginContract
import com.talravel.aidata.mvp.aidata.login.model.AreaCodeBean
import com.talravel.aidata.mvp.aidata.login.presenter.LoginPresenter
import com.talravel.aidata.mvp.aidata.login.view.activity.tips.AgreementInfoActivity
import com.talravel.aidata.mvp.aidata.login.view.activity.tips.InvalidAccountActivity
import com.talravel.aidata.mvp.aidata.login.view.activity.tips.PrivacyPolicyWebActivity
import com.talravel.aidata.mvp.aidata.login.view.dialog.AuthTipsDialog
import com.talravel.aidata.mvp.aidata.login.view.dialog.PrivacyPolicyAutoAgreeDialog
import com.talravel.aidata.mvp.aidata.login.view.dialog.PrivacyPolicyDialog
import com.talravel.aidata.mvp.aidata.login.view.dialog.PrivacyPolicyTitleDialog
import com.talravel.aidata.mvp.aidata.login.view.dialog.area_code.PhoneAreaCodeController
import com.talravel.aidata.mvp.aidata.login.view.dialog.area_code.PhoneAreaCodeSelectDialog
import com.talravel.aidata.mvp.aidata.login.view.support.AppUpgradeHelper
import com.talravel.aidata.mvp.aidata.login.view.support.PhoneWatcher
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.aidata.record.view.activity.IncludeInformationActivity
import com.talravel.aidata.mvp.aidata.shop.presenter.ShopMonitorPresenter
import com.talravel.aidata.mvp.aidata.trial.view.activity.OpenTrialActivity
import com.talravel.aidata.mvp.aidata.trial.view.activity.PaidVersionIntroActivity
import com.talravel.aidata.mvp.aidata.trial.view.activity.TrialCheckStateActivity
import com.talravel.aidata.mvp.aidata.trial.view.activity.TrialFinishOrExpiredActivity
import com.talravel.aidata.mvp.aidata.trial.view.dialog.AlreadyTrialDialog
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.UploadInspirationActivity
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.PhoneNumberInputFilter
import com.talravel.aidata.utils.ScreenAdapterUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.firewall.AppFireWallManager
import com.talravel.aidata.widget.DropDownView
import kotlin.math.abs

/**
 * mPresenter comes from the component injection in initInject, and initPresenter binds it to this
 * view, so presenter calls depend on both having run.
 */
class LoginMainActivity : BaseInjectActivity<LoginPresenter>(), LoginContract.View {
    private val mBinding by viewBinding(ActivityLoginMainBinding::inflate)

    override fun enableAutoIdentifyLink(): Boolean {
        return false
    }

    override fun startInvalidAccountActivity() {
        startActivity(Intent(this, InvalidAccountActivity::class.java))
    }

    /**
     * Finishes the activities the App tracks, then gives shortcut launches priority and deep links
     * second; HomeActivity opens only when neither of them handles the launch.
     */
    override fun startHomeActivity() {
        App.getInstance().finishActivities()
        if (checkShortCutActivity()) return
        if(!AppUtils.checkDeepLinkUrl(this)) {
            startActivity(Intent(this, HomeActivity::class.java))
        }
    }

    /**
     * Reads the "type" extra, and a missing or empty value returns false. Every non-empty value
     * returns true whether or not it matched one of the four shortcut labels, so startHomeActivity
     * stops after this call.
     */
    private fun checkShortCutActivity(): Boolean {
        val shortcutActivity = intent.getStringExtra("type") ?: ""
        if (shortcutActivity.isEmpty()) return false

        when {
            shortcutActivity == resources.getString(R.string.upload_pic) -> {
                startActivity(UploadInspirationActivity::class.java)
                finish()
            }
            shortcutActivity == resources.getString(R.string.commit_record) -> {
                startActivity(IncludeInformationActivity::class.java)
                finish()
            }
            shortcutActivity == resources.getString(R.string.take_photo_to_upload) -> {
                // This branch reuses the "type" key but sends a boolean true to the upload screen
                // instead of a label string.
                val intent = Intent(this, UploadInspirationActivity::class.java)
                intent.putExtra("type", true)
                startActivity(intent)
                finish()
            }
            shortcutActivity == resources.getString(R.string.search_pic_by_pic) -> {
                startActivity(CameraActivity::class.java)
                finish()
            }
        }


        return true
    }


    override fun getLayoutId(): Int = R.layout.activity_login_main


    override fun showOpenTrialView() {
        startActivity(OpenTrialActivity::class.java)
        finish()
    }


    override fun showTeamExpiredView() {
        //直接展示团队体验状态到期
        TrialFinishOrExpiredActivity.start(this, 2)
        finish()
    }

    /**
     * The dialog is built once and reused, but its result callback is reassigned on every show.
     */
    private var mAlreadyTrialDialog: AlreadyTrialDialog? = null
    override fun showAlreadyUseTrialVersionView() {
        if (mAlreadyTrialDialog == null) {
            mAlreadyTrialDialog = AlreadyTrialDialog(this)
        }
        mAlreadyTrialDialog!!.mOnResultCallback = (object : AlreadyTrialDialog.OnResultCallback {
            override fun onLearnMore() {
                startActivity(PaidVersionIntroActivity::class.java)
            }

            override fun onContactService() {
                startActivity(ContractUsActivity::class.java)
            }
        })
        mAlreadyTrialDialog!!.show()
    }

    override fun onRepeatApplyTrial() {
        ContractUsActivity.start(this, "source_open_trial")
        finish()
    }

    /**
     * The hint under the phone field depends on whether the presenter reports the trial as
     * enabled.
     */
    override fun onTrialFunctionStateChanged(enableTrial: Boolean) {
        mBinding.mTvTips.text =
            if (enableTrial) "未注册客户登录后将自动注册账号并获得试用"
            else "未注册的手机号将自动创建账号"
    }


    /**
     * Maps the server status to a screen state: 0 becomes CHECKING and 2 becomes FAILED. A status
     * of 1, null or any other value shows a network-error toast and keeps the user on this screen;
     * for example, status 1 never launches TrialCheckStateActivity.
     */
    override fun showTrialCheckState(status: Int?) {
        val trialStatus = when (status) {
            0 -> {
                TrialCheckStateActivity.Companion.TrialState.CHECKING
            }
            1 -> {
                null
            }
            2 -> {
                TrialCheckStateActivity.Companion.TrialState.FAILED
            }
            else -> null
        }
        if (trialStatus == null) {
            showError("网络异常")
        } else {
            TrialCheckStateActivity.launch(this, trialStatus)
            finish()
        }
    }

    override fun showTrialSuccessView() {
        TrialCheckStateActivity.launch(this, TrialCheckStateActivity.Companion.TrialState.SUCCESS)
        finish()
    }


    /**
     * Stores the area name and code chosen here so that readSelectArea in addViewListener restores
     * the same pair on the next visit.
     */
    override fun onLoginSuccess() {
        PhoneAreaCodeController.saveSelectAreaName(
            mCurrentSelectAreaName,
            mPresenter.mAreaCode
        )
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }


    /**
     * The privacy check runs first, then layout margins and the keyboard; button states are
     * computed before the listeners are attached, and addViewListener recomputes them when it
     * clears the phone field.
     */
    override fun initWidget() {
        firstInstall()
        widgetHeightAdapter()
        AppUtils.openKeyboard(mBinding.etPhone, this)
        initViewStatus()
        addViewListener()

        buildEnv()
    }

    /**
     * 设备屏幕高度自适应
     */
    private fun widgetHeightAdapter() {
        mBinding.apply {
            ScreenAdapterUtils.adaptScreenHeightForMarginTop(mTvRecommendSetting, 54, 812)
            ScreenAdapterUtils.adaptScreenHeightForMarginTop(mTvTitle, 153, 812)
            ScreenAdapterUtils.adaptScreenHeightForMarginTop(mDvAreaCode, 48, 812)
            ScreenAdapterUtils.adaptScreenHeightForMarginTop(mIvSelected, 34, 812)
            ScreenAdapterUtils.adaptScreenHeightForMarginBottom(mIvBottom1, 46, 812)
        }
    }

    /**
     * The version download runs here only once consent is stored; on a first install the agreement
     * callback in firstInstall starts it instead.
     */
    override fun loadData() {
        super.loadData()
        if (guideAgreePrivacyPolicy) {
            downloadVersionFile()
        }
    }

    /**
     * The loading indicator stays up until AppUpgradeHelper invokes its completion lambda.
     */
    internal fun downloadVersionFile() {
        showLoading()
        AppUpgradeHelper(this).download { hideLoading() }
    }


    private fun buildEnv() {
    }

    private fun onBuildEnvLongClick(activity: LoginMainActivity, view: View) :Boolean {
        ChangeHttpTypeDialog(this, DialogChangeHttpTypeBinding::inflate).show()
        return true
    }

    private var mPrivacyPolicyExitDialog: PrivacyPolicyTitleDialog? = null
    var mPrivacyPolicyDialog: PrivacyPolicyDialog? = null


    /**
     * Both values are persisted through SpUtils. isFirstInstallAgree stays empty until the user
     * agrees and is then "1", and guideAgreePrivacyPolicy gates the download in loadData.
     */
    private var isFirstInstallAgree by SpUtils("is_first_install_agree", "")
    private var guideAgreePrivacyPolicy by SpUtils("guide_AGREE_PRIVACY_POLICY,", false)

    /**
     * An empty isFirstInstallAgree means consent was never given, so the policy dialog is built
     * once and shown. Otherwise the guide flag is forced to true so that later loadData calls
     * download the version file.
     */
    private fun firstInstall() {
        if (isFirstInstallAgree.isEmpty()) {
            if (mPrivacyPolicyDialog == null) {
                mPrivacyPolicyDialog = PrivacyPolicyDialog(this, this) {
                    if (it) {
                        // After agreement, AuthTipsDialog's callback writes both consent flags
                        // before it starts the SDKs and the download, so a crash after this point
                        // does not ask for consent again.
                        AuthTipsDialog(this) {
                            isFirstInstallAgree = "1"
                            // 同意时给引导缓存为true
                            guideAgreePrivacyPolicy = true
                            initSdk()
                            downloadVersionFile()
                        }.show()
                    } else {
                        // On refusal, a confirmation dialog appears: true reopens the policy
                        // dialog and false exits the whole app.
                        if (mPrivacyPolicyExitDialog == null) {
                            mPrivacyPolicyExitDialog = PrivacyPolicyTitleDialog(this, this) {
                                if (it) mPrivacyPolicyDialog?.show() else App.getInstance()
                                    .exitApp()
                            }
                        }
                        mPrivacyPolicyExitDialog?.show()
                    }
                }
            }
            mPrivacyPolicyDialog?.show()
        } else {
            if (!guideAgreePrivacyPolicy) {
                guideAgreePrivacyPolicy = true
            }
        }
        // Runs on every entry, whichever consent branch was taken.
        clearMemoryCache()

    }

    /**
     * SDK setup is deferred until consent; in this file only the agreement callback in
     * firstInstall calls it.
     */
    internal fun initSdk() {
        App.getInstance().setWxApi()
        AppFireWallManager.init()
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
    }

    private var mAreaCodeDialog: PhoneAreaCodeSelectDialog? = null
    private fun addViewListener() {
        // Clearing the text fires the watcher below, which recomputes every button state.
        mBinding.etPhone.setText("")
        mBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // A phone change re-evaluates the get-code button, the login button and the recommend
            // switch.
            override fun afterTextChanged(s: Editable?) {
                initViewStatus()
            }
        })

        mBinding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                setLoginButtonStatus()
            }
        })

        // The button is disabled and the countdown started before the request goes out, so
        // repeated taps cannot send two requests; the phone is normalized by
        // PhoneNumberInputFilter.processPhone.
        mBinding.tvGetCode.setOnClickListener {
            it.isEnabled = false
            setTimer()
            mPresenter.getMessageCode(
                PhoneNumberInputFilter.processPhone(
                    mBinding.etPhone.text.toString().trim()
                )
            )
        }

        mBinding.mViewSelected.setOnClickListener {
            // Toggles agreement and swaps the checkbox image. The overlay mViewTipsClick is
            // visible only while unchecked, so it catches taps that should offer auto-agreement.
            mIsSelected = !mIsSelected

            Glide.with(mBinding.mIvSelected)
                .load(if (mIsSelected) R.drawable.ic_login_agree_selected else R.drawable.ic_login_agree_unselected)
                .into(mBinding.mIvSelected)
            mBinding.mViewTipsClick.isVisible = !mIsSelected

            selectStateChange(
                mIsSelected, mBinding.tvTips, mBinding.tvTipsClick, mBinding.mTvCombine,
                mBinding.mTvSelfClick, mBinding.mTvTipEnd
            )
            initViewStatus()
        }
        // Login normalizes the phone with PhoneWatcher.processPhone, a different helper from the
        // one the get-code request uses.
        mBinding.tvEnter.setOnClickListener {
            mPresenter.login(
                PhoneWatcher.processPhone(mBinding.etPhone.text.toString().trim()),
                mBinding.etCode.text.toString().trim()
            )
        }

        mBinding.mTvSelfClick.setOnClickListener {
            startActivity(Intent(this, PrivacyPolicyWebActivity::class.java))
        }
        mBinding.tvTipsClick.setOnClickListener {
            startActivity(Intent(this, AgreementInfoActivity::class.java))
        }
        mBinding.mViewTipsClick.setOnClickListener {
            // The auto-agree offer appears only when the box is unchecked and both fields are
            // already valid enough to enable login.
            if (!mIsSelected && mBinding.tvEnter.isEnabled) {
                showPrivacyPolicyAutoAgreeDialog()
            }
        }

        // A plain tap on the bottom area opens the about dialog on ACTION_UP, and an upward drag
        // past 30 px opens it once per gesture. For example, with down at y=500 and a move to
        // y=460, the 40 px difference shows the dialog, and the following up event does not show
        // it again.
        mBinding.mBottomView.setOnTouchListener(object : View.OnTouchListener {
            var mDownY = 0f
            var isMove = false
            var isShown = false
            val touchSlop = 30
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                event?.let {
                    when (it.action) {
                        MotionEvent.ACTION_DOWN -> {
                            mDownY = it.y
                            isMove = false
                            isShown = false
                            return true
                        }
                        MotionEvent.ACTION_UP -> {
                            if (!isMove && !isShown) {
                                showAboutDialog()
                            }
                            return true
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // The absolute distance is used here, so a downward drag past the slop
                            // also cancels the tap without opening anything.
                            isMove = abs(mDownY - it.y) > touchSlop
                            if (mDownY - it.y > touchSlop) {
                                if (!isShown) {
                                    isShown = true
                                    showAboutDialog()
                                }
                                return true
                            }
                        }
                    }
                }
                // Events not handled above, including small moves and a null event, return false.
                return false
            }
        })

        mBinding.mDvAreaCode.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onShrink() {

            }

            override fun onExpand() {
                initAreaCodeSelectorAndShow()
            }
        })
        // Restores the saved area name and code; the presenter's mAreaCode has to be set here
        // before any code request or login uses it.
        PhoneAreaCodeController.readSelectArea().let {
            mCurrentSelectAreaName = it.first
            mPresenter.mAreaCode = it.second
            mBinding.mDvAreaCode.setContent(mPresenter.mAreaCode)
        }
    }

    /**
     * Acts as the initial value until readSelectArea overwrites it, and selectByName uses it to
     * preselect the matching row.
     */
    private var mCurrentSelectAreaName = "中国大陆"
    private fun initAreaCodeSelectorAndShow() {
        if (mAreaCodeDialog == null) {
            mAreaCodeDialog = PhoneAreaCodeSelectDialog(this)
        }
        // Closing the dialog in any way collapses the drop-down arrow so the view does not stay
        // expanded.
        mAreaCodeDialog!!.setOnDismissListener { mBinding.mDvAreaCode.shrink() }
        mAreaCodeDialog!!.setOnPhoneAreaCodeSelectCallback(object :
            PhoneAreaCodeSelectDialog.OnPhoneAreaCodeSelectCallback {
            override fun onSelect(item: AreaCodeBean) {
                // The code is trimmed before the presenter and the drop-down receive it.
                mPresenter.mAreaCode = item.code.trim()
                mBinding.mDvAreaCode.setContent(mPresenter.mAreaCode)
                mCurrentSelectAreaName = item.cn
            }
        }).selectByName(mCurrentSelectAreaName).show()
    }

    private var mAboutZhiyiDialog: AboutZhiYiDialogFragment? = null
    private fun showAboutDialog() {
        if (mAboutZhiyiDialog == null) {
            mAboutZhiyiDialog = AboutZhiYiDialogFragment()
        }
        // The same fragment instance is shown again each time under a fixed tag.
        mAboutZhiyiDialog!!.show(supportFragmentManager, "AboutZhiYiDialogFragment")
    }

    private var mPrivacyPolicyAutoAgreeDialog: PrivacyPolicyAutoAgreeDialog? = null

    private fun showPrivacyPolicyAutoAgreeDialog() {
        if (mPrivacyPolicyAutoAgreeDialog == null) {
            mPrivacyPolicyAutoAgreeDialog =
                PrivacyPolicyAutoAgreeDialog(this, object : PrivacyPolicyAutoAgreeDialog.OnResultCallback {
                    override fun onConfirm() {
                        // This dialog only opens while the box is unchecked, so the first
                        // performClick turns agreement on and the second then submits the login.
                        mBinding.mViewSelected.performClick()
                        mBinding.tvEnter.performClick()
                    }

                    override fun onCancel() {
                    }

                })
        }
        mPrivacyPolicyAutoAgreeDialog!!.show()
    }

    private var mTimerIsRunning = false
    private var mTimer : CountDownTimer?= null
    /**
     * Counts 60 000 ms with 1 000 ms ticks and shows the whole seconds remaining; for example, 59
     * 400 ms left displays 59s.
     */
    private fun setTimer() {
        mTimerIsRunning = true
        mTimer = object : CountDownTimer(60 * 1000.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                mBinding.tvGetCode.text = "重新获取 ${seconds}s"
            }

            // Restores the label and clears the running flag; setCodeButtonStatus then re-enables
            // the button only if the phone field is not blank.
            override fun onFinish() {
                mBinding.tvGetCode.text = getString(R.string.get_code)
                mTimer?.cancel()
                mTimerIsRunning = false
                setCodeButtonStatus()
            }
        }
        mTimer!!.start()
    }

    private var mIsSelected: Boolean = false
    private fun initViewStatus() {
        setCodeButtonStatus()
        setLoginButtonStatus()
        setRecommendStatus()
    }

    private var userRecommendStatus by SpUtils("USER_RECOMMEND_STATUS", "打开")
    private fun setRecommendStatus(){
        // The switch state is persisted as one of two text values, and "打开", the default, means
        // checked.
        mBinding.mSwitch.isChecked = userRecommendStatus == "打开"
        mBinding.mSwitch.setOnCheckedChangeListener { _, isChecked ->
            userRecommendStatus = if (isChecked) "打开" else "关闭"
        }
    }


    private fun setLoginButtonStatus() {
        mBinding.apply {
            // Login needs a non-blank phone and a code of at least 6 characters; for example, a
            // 5-digit code keeps the button disabled.
            tvEnter.isEnabled =
                !etPhone.text.isNullOrBlank() && etCode.text.length >= 6
        }

    }

    private fun setCodeButtonStatus() {
        mBinding.apply {
            // Getting a code needs a non-blank phone and no running countdown, which is what stops
            // resends within the 60 seconds.
            tvGetCode.isEnabled = !etPhone.text.isNullOrBlank() && !mTimerIsRunning
        }

    }

    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setLightMode(this)

    }

    override fun onDestroy() {
        // Cancelling stops pending ticks that would otherwise keep updating the binding after
        // destruction.
        mTimer?.cancel()
        App.getInstance().removeActivity(this)
        super.onDestroy()
    }

    override fun showError(msg: String?) {
        // A null message shows nothing; any other message becomes a long toast.
        if (msg != null) ToastUtils.showLongToast(msg)
    }

    /**
     * After the base update, the loading view is pushed 148 dp down; the cast requires its parent
     * to use LinearLayout parameters.
     */
    override fun updateLoadingStatus() {
        super.updateLoadingStatus()
        (mViewLoading?.layoutParams as LinearLayout.LayoutParams).topMargin = AppUtils.dp2px(148f)
    }

    /**
     * Resets static lists, maps and counters held by other presenters, so none of the values they
     * held earlier carry over once this screen is shown.
     */
    private fun clearMemoryCache() {
        HomePresenter.mTeamList.clear()
        HomePresenter.mMyList.clear()
        GoodsFilterPresenter.mCategoryListData = null
        ShopMonitorPresenter.mCanMonitorCount = 0
        GoodsFilterPresenter.mPropertyMap.clear()
    }


}
