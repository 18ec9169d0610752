/*
 * Hosts the app's five-tab home screen: a RadioGroup of bottom tabs drives changeFragmentByTag,
 * which adds each tab's fragment once and afterwards only shows and hides it, while changeRbStatus
 * swaps each tab's static icon for a Lottie animation. Navigation requests come from launch-intent
 * extras, from EventBus events and from public methods such as setPage. Events that carry sub-page
 * data park it in a field, and the next real switch to that tab hands it to the fragment and
 * clears it. On load the activity fetches user data and checks for a newer version, and dismissing
 * the version dialog leads on to the notice dialog. A chain of once-only guide overlays, each
 * guarded by a stored flag, hands off from one step to the next, and filter panels for other pages
 * are built lazily and cached here.
 */
package com.talravel.aidata.mvp.aidata.home.view.activity

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.utils.template.visibleStateChange
import com.talravel.aidata.databinding.ActivityMainBinding
import com.talravel.aidata.mvp.aidata.home.impl.HomeContract
import com.talravel.aidata.mvp.aidata.home.model.HomePageSelectEvent
import com.talravel.aidata.mvp.aidata.home.model.HomeSelectionPageSelectEvent
import com.talravel.aidata.mvp.aidata.home.model.NoticeBean
import com.talravel.aidata.mvp.aidata.home.model.SitePlatformDataSource
import com.talravel.aidata.mvp.aidata.home.model.VersionYmlBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.home.support.function_sort.FunctionUserSortManager
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.impl.showGoodsMainPanel
import com.talravel.aidata.mvp.aidata.home.view.manager.GoodsTbMonitorChooseManager
import com.talravel.aidata.mvp.aidata.report.view.manager.FindInspirationChooseManager
import com.talravel.aidata.mvp.aidata.report.view.manager.HomeReportChooseManager
import com.talravel.aidata.mvp.aidata.monitor.view.manager.MonitorTiktokShopChooseManager
import com.talravel.aidata.mvp.aidata.home.view.dialog.NoticeDialog
import com.talravel.aidata.mvp.aidata.home.view.dialog.UpdateVersionDialog
import com.talravel.aidata.mvp.aidata.home.view.fragment.HomeMineFragment
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeMainFragment
import com.talravel.aidata.mvp.aidata.login.view.support.AppUpgradeHelper
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.HomeMonitoringFragment
import com.talravel.aidata.mvp.aidata.selection.view.fragment.HomeSelectionFragment
import com.talravel.aidata.mvp.aidata.shop.model.RecordShopBean
import com.talravel.aidata.mvp.aidata.shop.model.ShopMonitorItemBean
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity
import com.talravel.aidata.mvp.aidata.shop.view.dialog.RecordShopDialog
import com.talravel.aidata.mvp.aidata.trial.manager.TrialCountDownTimerManager
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.WorkTabFragment
import com.talravel.aidata.mvp.tiktok.host.view.activity.TikTokHostDetailActivity
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity
import com.talravel.aidata.mvp.zhikuan.home.view.dialog.AddIntoInspirationTipsDialog
import com.talravel.aidata.mvp.zhikuan.publish.view.PublishDetailActivity
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.receiver.DateChangeReceiver
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.TrackLogManager
import com.talravel.aidata.utils.VersionManager
import com.talravel.aidata.utils.aliyun_upload.BasePutFileBean
import com.talravel.aidata.utils.aliyun_upload.BaseUploadBean
import com.talravel.aidata.utils.aliyun_upload.UploadStyleManager
import com.talravel.aidata.widget.GuideLayout
import com.talravel.aidata.widget.HomeSelectSignSlidingTabLayout
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.constants.Constants

/**
 * Implements HomeContract.View, so the presenter attached in initPresenter reports back through
 * the overridden callbacks onNoticeSuc, onRecordSuc and refreshView.
 */
class HomeActivity : BaseInjectActivity<HomePresenter>(), HomeContract.View {

    private val mBinding by viewBinding(ActivityMainBinding::bind)
    /**
     * Each tab fragment field is set only when newInstanceByTag first creates that fragment.
     * mSelectionFragment can also be recovered by tag in changeFragmentByTag. Until then the field
     * is null, and every ?. call on it does nothing.
     */
    private var mHomeMainFragment: HomeMainFragment? = null
    private var mSelectionFragment: HomeSelectionFragment? = null
    private var mWorkTabFragment: WorkTabFragment? = null
    private var mMonitoringFragment: HomeMonitoringFragment? = null
    private var mMineFragment: HomeMineFragment? = null
    /**
     * Created on the first showUpdateVersion and reused afterwards. downloadVersionFile's finish
     * callback tests it for null to tell whether an update dialog was offered.
     */
    private var mVersionDialog: UpdateVersionDialog? = null
    /**
     * Built from the first NoticeBean only. Later calls to onNoticeSuc show that same dialog
     * again.
     */
    private var mNoticeDialog: NoticeDialog? = null
    /**
     * Tag of the fragment now on screen. It starts empty, so the first changeFragmentByTag never
     * returns early and finds no previous fragment to hide.
     */
    var mLastFragmentTag = ""
    /**
     * Time of the last back press that showed the exit toast. The starting value of 0 makes the
     * very first press always prompt.
     */
    private var mExitTime = 0L
    private lateinit var mDateChangeReceiver: DateChangeReceiver
    /**
     * Pending jump into the selection tab, taken from a HomeSelectionPageSelectEvent. It is
     * cleared as soon as changeFragmentByTag or newInstanceByTag hands it to the fragment.
     */
    private var mSelectionPagesJumpBean: HomeSelectionPageSelectEvent? = null
    /**
     * Pending monitor-tab request, from page 2 of a HomePageSelectEvent, consumed the same way.
     * While it is set, the monitor branch of the tab listener skips sendUmEvent.
     */
    private var mHomePageSelectEvent: HomePageSelectEvent? = null
    /**
     * Drives the tab-strip scroll during the bar guide. mTimerIsRunning lets onStop and
     * closeBarGuide cancel the timer only while it runs, and onFinish clears the flag again.
     */
    var mTimer: CountDownTimer? = null
    var mTimerIsRunning = false

    override fun initWidget() {
        super.initWidget()
        // Registered before any tab is checked, so page-select events reach this activity from the
        // start. onDestroy unregisters it.
        EventBus.getDefault().register(this)
        bindViews()
        App.getInstance().redoAuthActivities(this)

        // The callback is registered before recoverTransmit, so any transfer it resumes reports to
        // mUploadCallback. Reading mUploadStyleManager here needs initInject to have run first;
        // otherwise the lateinit access throws UninitializedPropertyAccessException.
        mUploadStyleManager.registerCallback(mUploadCallback)
        mUploadStyleManager.recoverTransmit()
        initTrialCountDown()
        // 初始化功能排序
        FunctionUserSortManager.init(HomeFunctionModules)
    }

    private fun initTrialCountDown() {
        // The value under this key is used as an epoch-millisecond end time. It is 0 when nothing
        // is stored, which puts it in the past.
        val expiredDateTime by SpUserInfoUtils("seet", 0L)
        val currentDate =
            Calendar.getInstance(Locale.CHINA).also { it.time = Date() }
        val endDate = Calendar.getInstance(Locale.CHINA)
            .also { it.timeInMillis = expiredDateTime }
        // Both Calendars only carry epoch millis, so the locale does not change the difference.
        // For example, an end time one hour ahead gives 3,600,000 ms.
        val millisInFuture = endDate.timeInMillis - currentDate.timeInMillis
        // An expired or missing end time starts no countdown. A difference of exactly 0 still
        // reaches start.
        if (millisInFuture < 0L) return
        TrialCountDownTimerManager.start(millisInFuture)
    }

    /**
     * Registered in initWidget and unregistered in onDestroy with this same instance, so the
     * manager can match it on removal.
     */
    private val mUploadCallback = object : UploadStyleManager.OnUploadCallback {

        override fun onStartUpload(item: BaseUploadBean<*>) {
        }

        override fun onUploadProgress(item: BaseUploadBean<*>?, currentSize: Long, totalSize: Long) {
        }

        override fun onUploadSuccess(item: BaseUploadBean<*>, data: BasePutFileBean?) {
        }

        override fun onUploadFailed(item: BaseUploadBean<*>) {
        }

    }

    /**
     * 注册日期变化监听
     */
    private fun registerDataReceiver() {
        mDateChangeReceiver = DateChangeReceiver()
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_DATE_CHANGED)
        registerReceiver(mDateChangeReceiver, filter)
    }

    override fun initPresenter() {
        // After this call, presenter results come back through onNoticeSuc, onRecordSuc and
        // refreshView.
        mPresenter.attachView(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    @Inject
    lateinit var mUploadStyleManager: UploadStyleManager

    override fun initInject() {
        // Fills the @Inject fields, mUploadStyleManager among them. This has to happen before
        // initWidget reads that field.
        activityComponent.inject(this)
    }

    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setLightMode(this)
        // 0 is ConstraintLayout's MATCH_CONSTRAINT, so once the window is transparent the status
        // spacer takes its height from its constraints rather than from a fixed size.
        val layoutParams: ConstraintLayout.LayoutParams =
            mBinding.viewStatus.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = 0
    }

    override fun loadData() {
        //首次安装接口是否发送大数据
        val isFirstInstall by SpUtils("is_first_install", "")
        // Nothing in this class writes is_first_install. The install report is therefore requested
        // on every load until the stored value is "1".
        if (isFirstInstall != "1") {
            mPresenter.sendBigDataForInstall()
        }
        //初始化用户信息
        mPresenter.initUserInfo()
        //初始化自更新文件
        downloadVersionFile()
        SitePlatformDataSource.init()
    }

    /**
     * Checking a radio button reaches the rgMenu listener only when it changes the selection, so
     * asking for the page already shown does nothing. Positions outside 0–4 are ignored.
     */
    fun setPage(position: Int) {
        when (position) {
            0 -> {
                mBinding.mRbMain.isChecked = true
            }
            //选品
            1 -> {
                mBinding.mRbSelection.isChecked = true
            }
            //监控
            2 -> {
                mBinding.mRbMonitor.isChecked = true
            }
            //美念
            3 -> {
                mBinding.mRbGoodIdea.isChecked = true
            }

            //我的
            4 -> {
                mBinding.mRbMine.isChecked = true
            }
        }
    }

    private fun bindViews() {
        // Each tab has a tap overlay. A tap on the tab already selected scrolls its fragment back;
        // otherwise the overlay records analytics and checks the radio button, whose change
        // reaches the rgMenu listener below. The mine tab has no overlay here, so its analytics
        // are sent from the listener instead.
        mBinding.mViewMain.setOnClickListener {
            if (mBinding.mRbMain.isChecked) {
                mHomeMainFragment?.setFragmentScroll()
            } else {
                val argument = HashMap<String, String>().also { it["features"] = "首页" }
                BuriedPointUtil.buriedPoint(this, "tab_click", "底部tab点击统计", argument)
                TrackLogManager.sendZhiyiNewTrackLog(5_400_001,"home","首页")
                mBinding.mRbMain.isChecked = true
            }

        }
        mBinding.mViewSelection.setOnClickListener {
            if (mBinding.mRbSelection.isChecked) {
                mSelectionFragment?.scrollToTop()
            } else {
                val argument = HashMap<String, String>().also { it["features"] = "选品" }
                BuriedPointUtil.buriedPoint(this, "tab_click", "底部tab点击统计", argument)
                TrackLogManager.sendZhiyiNewTrackLog(5_400_001,"home","选品")
                mBinding.mRbSelection.isChecked = true
            }
        }
        mBinding.mViewMonitor.setOnClickListener {
            if (mBinding.mRbMonitor.isChecked) {
                mMonitoringFragment?.scrollToTopHome()
            } else {
                val argument = HashMap<String, String>().also { it["features"] = "监控" }
                BuriedPointUtil.buriedPoint(this, "tab_click", "底部tab点击统计", argument)
                TrackLogManager.sendZhiyiNewTrackLog(5_400_001,"home","监控")
                mBinding.mRbMonitor.isChecked = true
            }

        }
        mBinding.mViewGoodIdea.setOnClickListener {
            if (mBinding.mRbGoodIdea.isChecked) {
                mWorkTabFragment?.setScroll()
            } else {
                val argument = HashMap<String, String>().also { it["features"] = "美念" }
                BuriedPointUtil.buriedPoint(this, "tab_click", "底部tab点击统计", argument)
                TrackLogManager.sendZhiyiNewTrackLog(5_400_001,"home","美念")
                mBinding.mRbGoodIdea.isChecked = true
            }

        }
        val httpTypeVisibility by SpUtils("httpTypeVisibility", "")
        if (httpTypeVisibility != "") {
            mBinding.mTvHttpType.visibility = View.GONE
        } else {
            mBinding.mTvHttpType.visibility = View.GONE
        }

        // Read before the page branch, but acted on only when it equals "3" and no page extra is
        // present.
        val position = intent.getStringExtra("position")
        // 监听点击事件
        mBinding.rgMenu.setOnCheckedChangeListener { button, _ ->
            when (button.id) {
                //选品
                R.id.mRbSelection -> {
                    changeRbStatus("home_selection")
                    changeFragmentByTag("home_selection")
                }
                //我的
                R.id.mRbMine -> {
                    val argument = HashMap<String, String>().also { it["features"] = "我的" }
                    BuriedPointUtil.buriedPoint(this, "tab_click", "底部tab点击统计", argument)
                    TrackLogManager.sendZhiyiNewTrackLog(5_400_001,"home","我的")
                    changeFragmentByTag("home_mine")
                    changeRbStatus("home_mine")
                }
                //首页
                R.id.mRbMain -> {
                    // Skipped on the very first selection of the home tab, before newInstanceByTag
                    // has created the fragment. The bar guide and analytics therefore start from a
                    // later selection.
                    if (mHomeMainFragment != null) {
                        showHomeBarGuide()
                        mHomeMainFragment?.sendUmEvent()
                    }
                    changeFragmentByTag("home_main")
                    changeRbStatus("home_main")
                }
                //监控
                R.id.mRbMonitor -> {
                    // Checked before changeFragmentByTag consumes mHomePageSelectEvent, so a
                    // switch caused by a page-2 event skips this analytics call.
                    if (mMonitoringFragment != null && mHomePageSelectEvent == null) {
                        mMonitoringFragment?.sendUmEvent()
                    }
                    changeRbStatus("monitor")
                    changeFragmentByTag("monitor")
                }
                //美念
                R.id.mRbGoodIdea -> {
                    mWorkTabFragment?.sendUMEvent()
                    changeFragmentByTag("home_good_idea")
                    changeRbStatus("home_good_idea")

                }
            }
        }
        // A non-empty page extra first checks the home tab, so the home fragment exists
        // underneath, and then opens the target. Detail screens open only with the matching
        // platform permission and a non-empty id; otherwise the user simply lands on home.
        val pageStr = intent.getStringExtra("page") ?: ""
        if (pageStr.isNotEmpty()) {
            mBinding.rgMenu.check(R.id.mRbMain)
            when (pageStr) {
                "bloggerDetail" -> {
                    val platformId = intent.getStringExtra("platformId")
                    val id = intent.getStringExtra("id")
                    if ((AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins") && platformId == "11") || (AppUtils.checkHasVisibleXhsAuth() && platformId == "37")) {
                        if (!id.isNullOrEmpty()) {
                            // This local intent shadows the activity's intent for the rest of the
                            // block.
                            val intent = Intent(this, BloggerDetailActivity::class.java)
                            intent.putExtra("bloggerId", id)
                            // platformId cannot be null here, because the check above matched it
                            // to "11" or "37". For example, "37" becomes type 37.
                            intent.putExtra("type", platformId!!.toInt())
                            startActivity(intent)
                        }
                    }
                }
                "monitor" -> {
                    val platformId = intent.getStringExtra("platformId")
                    val subTitle = intent.getStringExtra("subTitle")
                    // Rewrites the activity intent's subTitle extra into a display title before
                    // the monitor tab is checked. newInstanceByTag copies the intent's subPage and
                    // subTitle into a new monitor fragment when no event is pending. For example,
                    // platformId "37" with "blogger" gets the first title, and any other platform
                    // with "blogger" gets the second.
                    if (platformId == "37" && subTitle == "blogger") {
                        intent.putExtra("subTitle", "小红书博主")
                    } else if (subTitle == "blogger") {
                        intent.putExtra("subTitle", "INS帖子")
                    } else if (subTitle == "taobaoShop") {
                        intent.putExtra("subTitle", "淘系店铺")
                    } else if (subTitle == "dyHost") {
                        intent.putExtra("subTitle", "抖音达人")
                    }
                    mBinding.rgMenu.check(R.id.mRbMonitor)
                }
                "taobaoShopDetail" -> {
                    val id = intent.getStringExtra("id")
                    if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")) {
                        if (!id.isNullOrEmpty()) {
                            // Only the id slot of the bean is filled. Gson serializes it and it is
                            // passed as the shopInfo JSON, carrying the id with nulls and blanks
                            // everywhere else.
                            val itemBean = ShopMonitorItemBean(
                                null, null, null, null, null, "", null, null, null, null,
                                null, null, null, null, null, "", null, null, id, "", ""
                            )
                            val intent = Intent(this, ShopDetailActivity::class.java)
                                .putExtra("shopInfo", GsonUtil.mGson.toJson(itemBean))
                            startActivity(intent)
                        }
                    }

                }
                "dyHostDetail" -> {
                    val id = intent.getStringExtra("id")
                    if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")) {
                        if (!id.isNullOrEmpty()) {
                            val intent = Intent(this, TikTokHostDetailActivity::class.java)
                            intent.putExtra("id", id)
                            startActivity(intent)
                        }
                    }

                }
                "runwayDetail" -> {
                    val id = intent.getStringExtra("id")
                    if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway")) {
                        if (!id.isNullOrEmpty()) {
                            val intent = Intent(this, PublishDetailActivity::class.java)
                            intent.putExtra("showId", id)
                            startActivity(intent)
                        }
                    }
                }
            }
        } else if (position == "3") {
            // Checking home first adds the home fragment. The second check then adds the work-tab
            // fragment and hides home, so both fragments exist afterwards.
            mBinding.rgMenu.check(R.id.mRbMain)
            mBinding.rgMenu.check(R.id.mRbGoodIdea)
        } else {
            // With no page extra and no position "3", the home tab opens; through the listener
            // this creates HomeMainFragment.
            mBinding.rgMenu.check(R.id.mRbMain)
        }

    }

    private fun changeRbStatus(rbName: String) {
        // Every tab is first reset to its static icon, and then only the named tab gets its
        // animation played. Any name other than the four listed, such as "home_mine", falls to the
        // else branch and selects the mine tab.
        onChangeTabState(false, mBinding.mAVSelection, mBinding.mIvUnSelectedSelection)
        onChangeTabState(false, mBinding.mAVMain, mBinding.mIvUnSelectedMain)
        onChangeTabState(false, mBinding.mAVMine, mBinding.mIvUnSelectedMine)
        onChangeTabState(false, mBinding.mAVGoodIdea, mBinding.mIvUnSelectedGoodIdea)
        onChangeTabState(false, mBinding.mAVMonitor, mBinding.mIvUnselectedMonitor)

        when (rbName) {
            "home_selection" -> {
                onChangeTabState(true, mBinding.mAVSelection, mBinding.mIvUnSelectedSelection)
            }
            "home_good_idea" -> {
                mBinding.mAVMain.visibility = View.GONE
                mBinding.mIvUnSelectedMain.visibility = View.VISIBLE

                mBinding.mAVGoodIdea.visibility = View.VISIBLE
                mBinding.mIvUnSelectedGoodIdea.visibility = View.GONE

                mBinding.mAVMonitor.visibility = View.GONE
                mBinding.mIvUnselectedMonitor.visibility = View.VISIBLE

                mBinding.mAVMine.visibility = View.GONE
                mBinding.mIvUnSelectedMine.visibility = View.VISIBLE

                setComposition(mBinding.mAVGoodIdea)
            }
            "home_main" -> {
                mBinding.mAVMain.visibility = View.VISIBLE
                mBinding.mIvUnSelectedMain.visibility = View.GONE

                mBinding.mAVGoodIdea.visibility = View.GONE
                mBinding.mIvUnSelectedGoodIdea.visibility = View.VISIBLE

                mBinding.mAVMonitor.visibility = View.GONE
                mBinding.mIvUnselectedMonitor.visibility = View.VISIBLE

                mBinding.mAVMine.visibility = View.GONE
                mBinding.mIvUnSelectedMine.visibility = View.VISIBLE

                setComposition(mBinding.mAVMain)
            }
            "monitor" -> {
                mBinding.mAVMain.visibility = View.GONE
                mBinding.mIvUnSelectedMain.visibility = View.VISIBLE

                mBinding.mAVMine.visibility = View.GONE
                mBinding.mIvUnSelectedMine.visibility = View.VISIBLE

                mBinding.mAVGoodIdea.visibility = View.GONE
                mBinding.mIvUnSelectedGoodIdea.visibility = View.VISIBLE

                mBinding.mAVMonitor.visibility = View.VISIBLE
                mBinding.mIvUnselectedMonitor.visibility = View.GONE
                setComposition(mBinding.mAVMonitor)
            }
            else -> {
                mBinding.mAVMain.visibility = View.GONE
                mBinding.mIvUnSelectedMain.visibility = View.VISIBLE

                mBinding.mAVGoodIdea.visibility = View.GONE
                mBinding.mIvUnSelectedGoodIdea.visibility = View.VISIBLE

                mBinding.mAVMonitor.visibility = View.GONE
                mBinding.mIvUnselectedMonitor.visibility = View.VISIBLE

                mBinding.mAVMine.visibility = View.VISIBLE
                mBinding.mIvUnSelectedMine.visibility = View.GONE

                setComposition(mBinding.mAVMine)
            }
        }
    }

    private fun onChangeTabState(isSelected: Boolean, av: LottieAnimationView, iv: ImageView) {
        // The animation view receives the flag and the static icon receives its negation, so the
        // pair always gets opposite states. Only the selected tab's animation restarts.
        visibleStateChange(isSelected, av)
        visibleStateChange(isSelected.not(), iv)
        if (isSelected) {
            setComposition(av)
        }
    }

    private fun setComposition(av: LottieAnimationView) {
        val animationView: LottieAnimationView = av
        // Rewound to 0 and set not to loop, so each selection plays once from the start at 1.8
        // times normal speed.
        animationView.progress = 0f
        animationView.loop(false)
        // 此为设置硬件加速，动画更流畅
        av.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // The listener removes itself when the animation ends, so repeated tab switches do not
        // pile up listeners on the same view.
        animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                av.removeAnimatorListener(this)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animationView.setSpeed(1.8f)
        animationView.playAnimation()
    }

    private fun showUpdateVersion(result: VersionYmlBean) {
        // Built once with the first result; a later call shows the same dialog with its original
        // VersionYmlBean. The download callback passes an empty string when the dialog hands back
        // null.
        if (mVersionDialog == null) {
            mVersionDialog = UpdateVersionDialog(this, result) {
                VersionManager.downloadApp(this, it ?: "")
            }
        }
        // Dismissing the version dialog is what fetches the recent notice, so the notice dialog
        // only follows once the update prompt is gone.
        mVersionDialog?.setOnDismissListener {
            mPresenter.getRecentNotice()
        }
        mVersionDialog?.show()
    }

    override fun onNoticeSuc(result: NoticeBean) {
        // As with the version dialog, only the first NoticeBean builds the dialog. Its callback
        // passes the dialog's value on to readNotice.
        if (mNoticeDialog == null) {
            mNoticeDialog = NoticeDialog(this, result) {
                mPresenter.readNotice(it)
            }
        }
        mNoticeDialog?.show()
    }

    private fun changeFragmentByTag(tag: String) {
        // Re-selecting the tab already shown does nothing. A pending jump for that tab therefore
        // stays set until a later switch to it.
        if (tag == mLastFragmentTag) return

        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        // An existing fragment is shown and given any pending request through a method call. A new
        // fragment gets the request through arguments in newInstanceByTag. Either way the pending
        // field is cleared.
        if (fm.findFragmentByTag(tag) != null) {
            transaction.show(fm.findFragmentByTag(tag)!!)
            if (tag == "monitor") {
                // Called even with no pending event; in that case every argument is null.
                mMonitoringFragment?.setSubTitle(
                    mHomePageSelectEvent?.subPage,
                    mHomePageSelectEvent?.subTitle,
                    mHomePageSelectEvent?.requestParams,
                    mHomePageSelectEvent?.tag
                )
                mHomePageSelectEvent = null
            } else if (tag == "home_selection") {
                if (mSelectionPagesJumpBean != null) {
                    // Recovers the fragment by tag when the field is still null. changeCurrentTab
                    // then receives "榜单", 999 and empty strings for any missing values.
                    if (mSelectionFragment == null) mSelectionFragment = fm.findFragmentByTag(tag) as? HomeSelectionFragment
                    mSelectionFragment?.changeCurrentTab(
                        mSelectionPagesJumpBean?.firstPage ?: "榜单",
                        mSelectionPagesJumpBean?.platformId ?: 999,
                        mSelectionPagesJumpBean?.topType ?: "",
                        mSelectionPagesJumpBean?.secondPage ?: "",
                        mSelectionPagesJumpBean?.params
                    )
                    mSelectionPagesJumpBean = null
                }
            }
        } else {
            transaction.add(R.id.frame_home_content, newInstanceByTag(tag), tag)
        }
        // Looked up after the add or show and hidden in the same transaction. On the first switch,
        // the empty tag finds nothing to hide.
        val last = fm.findFragmentByTag(mLastFragmentTag)
        if (last != null) {
            transaction.hide(last)
        }
        // commitAllowingStateLoss does not throw when state has already been saved.
        // executePendingTransactions then applies the transaction at once, so the fragment is
        // attached before this method records the new tag.
        transaction.commitAllowingStateLoss()
        fm.executePendingTransactions()
        mLastFragmentTag = tag
        // An open team-group tip is closed on every real switch.
        if (mBinding.mClTeamGroupTips.visibility != View.GONE) {
            mBinding.mClTeamGroupTips.visibility = View.GONE
        }
    }

    private fun newInstanceByTag(tag: String): Fragment {
        val fragment: Fragment
        // Creates the fragment for a tag and stores it in the matching field for later calls; an
        // unknown tag gets a HomeMainFragment. Pending jump data is copied into the arguments here
        // and cleared, so it is read only once.
        when (tag) {
            //首页
            "home_main" -> {
                mHomeMainFragment = HomeMainFragment()
                fragment = mHomeMainFragment!!
            }
            //选品
            "home_selection" -> {
                mSelectionFragment = HomeSelectionFragment()
                if (mSelectionPagesJumpBean != null) {
                    val bundle = Bundle()
                    bundle.putString("title", mSelectionPagesJumpBean?.firstPage)
                    bundle.putInt("platformId", mSelectionPagesJumpBean?.platformId ?: ApiConstants.PLATFORM_ID_TAOBAO)
                    bundle.putString("topType", mSelectionPagesJumpBean?.topType ?: "")
                    bundle.putString("subPage", mSelectionPagesJumpBean?.secondPage)
                    // Only the REQUEST_PARAMS entry of params is passed on, as a string. A missing
                    // map or missing entry gives an empty string.
                    bundle.putString(
                        ApiConstants.REQUEST_PARAMS,
                        mSelectionPagesJumpBean?.params?.get(ApiConstants.REQUEST_PARAMS)
                            ?.toString() ?: ""
                    )
                    mSelectionFragment!!.arguments = bundle
                    mSelectionPagesJumpBean = null
                }
                fragment = mSelectionFragment!!
            }
            //美念
            "home_good_idea" -> {
                mWorkTabFragment = WorkTabFragment()
                fragment = mWorkTabFragment!!
            }
            //监控
            "monitor" -> {
                mMonitoringFragment = HomeMonitoringFragment()
                val bundleMonitor = Bundle()
                // A pending page-2 event takes priority. Otherwise subPage and subTitle come from
                // the launch intent, which the "monitor" deep link may already have rewritten,
                // with empty strings when absent.
                if (mHomePageSelectEvent != null) {
                    bundleMonitor.putString("subPage", mHomePageSelectEvent?.subPage)
                    bundleMonitor.putString("subTitle", mHomePageSelectEvent?.subTitle)
                    bundleMonitor.putString(
                        ApiConstants.REQUEST_PARAMS,
                        mHomePageSelectEvent?.requestParams
                    )
                    bundleMonitor.putString("tag", mHomePageSelectEvent?.tag)
                    mHomePageSelectEvent = null
                } else {
                    bundleMonitor.putString("subPage", intent.getStringExtra("subPage") ?: "")
                    bundleMonitor.putString("subTitle", intent.getStringExtra("subTitle") ?: "")
                }
                mMonitoringFragment!!.arguments = bundleMonitor
                fragment = mMonitoringFragment!!
            }
            //我的
            "home_mine" -> {
                mMineFragment = HomeMineFragment()
                fragment = mMineFragment!!
            }
            else -> {
                mHomeMainFragment = HomeMainFragment()
                fragment = mHomeMainFragment!!
            }
        }
        return fragment
    }

    private fun exitApp() {
        // A second back press within 2000 ms of the toast exits the app. For example, presses at
        // 10,000 ms and 11,500 ms exit, while a second press at 12,500 ms only shows the toast
        // again and restarts the window.
        if (System.currentTimeMillis() - mExitTime > 2000L) {
            ToastUtils.showToast("再按一次退出应用")
            mExitTime = System.currentTimeMillis()
        } else {
            App.getInstance().exitApp()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results get past this check, and they are just logged.
        if (Activity.RESULT_OK != resultCode) return
        Log.d("requestCode", "$requestCode")
    }

    /**
     * These handlers use EventBus's default POSTING mode, so each runs on the thread that posted
     * the event. Because they touch views, the posts must come from the main thread.
     */
    @Subscribe
    fun onMainThread(eventBean: HomePageSelectEvent) {
        when (eventBean.page) {
            //首页
            0 -> {
                mBinding.mRbMain.isChecked = true
            }
            //选品
            1 -> {
                mBinding.mRbSelection.isChecked = true
            }
            //监控
            2 -> {
                // Only page 2 keeps the event, so its subPage, subTitle, requestParams and tag
                // reach the monitor fragment through changeFragmentByTag. The other pages just
                // check their tab.
                mHomePageSelectEvent = eventBean
                mBinding.mRbMonitor.isChecked = true
            }
            //美念
            3 -> {
                mBinding.mRbGoodIdea.isChecked = true
            }
            //我的
            4 -> {
                mBinding.mRbMine.isChecked = true
            }
        }
    }

    @Subscribe
    fun onSideBarClickEvent(eventBean: BaseEventBean) {
        // Every BaseEventBean posted on the bus arrives here, but only EVENT_HTTP_TYPE_SHOW is
        // acted on.
        if (eventBean.eventId == Constants.EVENT_HTTP_TYPE_SHOW) {
            val httpTypeVisibility by SpUtils("httpTypeVisibility", "")
            if (httpTypeVisibility != "") {
                mBinding.mTvHttpType.visibility = View.GONE
            } else {
                mBinding.mTvHttpType.visibility = View.GONE
            }
        }
    }

    @Subscribe
    fun onMainThread(eventBean: HomeSelectionPageSelectEvent) {
        // Stored before the tab is checked, so the listener's changeFragmentByTag finds it. If the
        // selection tab is already checked, the listener does not fire and the bean waits for the
        // next switch.
        mSelectionPagesJumpBean = eventBean
        Log.d(
            "mSelection",
            "${mSelectionPagesJumpBean?.firstPage}/${mSelectionPagesJumpBean?.platformId}/${mSelectionPagesJumpBean?.topType}/${mSelectionPagesJumpBean?.secondPage}"
        )
        mBinding.mRbSelection.isChecked = true

    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the same callback instance that initWidget registered.
        mUploadStyleManager.unRegisterCallback(mUploadCallback)
        TrialCountDownTimerManager.destroy()
        EventBus.getDefault().unregister(this)
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed here.
        if (mVersionDialog != null && mVersionDialog?.isShowing == true) {
            mVersionDialog?.dismiss()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        // Any key, not only back, first closes a visible bar guide or search-update guide, and the
        // key is consumed. Back then goes through the double-press exit instead of finishing the
        // activity.
        if (mBinding.mClScrollBarGuide.visibility == View.VISIBLE) {
            closeBarGuide()
            return true
        }
        if (mBinding.mGuide.mClSearchUpdateGuide.visibility == View.VISIBLE) {
            mBinding.mGuide.mClSearchUpdateGuide.performClick()
            return true
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitApp()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Cached panel controllers. Each is built on first use and kept for the activity's lifetime,
     * so later calls only re-show it.
     */
    private var mChooseLayout: GoodsMainManagerImpl? = null

    private var mFilterLayout: MonitorTiktokShopChooseManager? = null

    /**
     * The Taobao goods monitor's filter panel: inflated into flRootTbGoodsMonitor on the first call,
     * re-shown with the new params and callback later. The root, laid before the page, is brought
     * in front of it.
     */
    fun showChooseView(mParamMap: HashMap<String, String>, function: (HashMap<String, String>) -> Unit) {
        // The returned controller replaces mChooseLayout, so the next call passes it back in and
        // reuses it.
        mChooseLayout = showGoodsMainPanel(mChooseLayout, { findViewById<FrameLayout>(R.id.flRootTbGoodsMonitor).apply { bringToFront() } },
            R.layout.layout_goods_tb_monitor_choose, mParamMap, function) {
            GoodsTbMonitorChooseManager(this, it, mParamMap, function)
        }
    }

    /**
     * The monitor lists' filter panel for a page type ("shop", ...): inflated into flRoot on the
     * first call, re-shown with the new params, type and callback later.
     */
    fun showFilter(paramMap: HashMap<String, String>, type: String, function: (HashMap<String, String>) -> Unit) {
        // A single controller is kept whatever the type, so a later call with another type
        // re-shows the same panel with that type rather than inflating a second one.
        if (mFilterLayout == null) {
            val root = findViewById<FrameLayout>(R.id.flRoot)
            layoutInflater.inflate(R.layout.monitor_shop_choose_blur_view, root)
            mFilterLayout = MonitorTiktokShopChooseManager(this, root, type, paramMap, function)
        } else {
            mFilterLayout?.show(paramMap, type, function)
        }
    }

    /**
     * The Taobao goods monitor's filter panel under the name the all-goods monitor page uses.
     */
    fun showTbGoodsChooseView(mParamMap: HashMap<String, String>, function: (HashMap<String, String>) -> Unit) {
        showChooseView(mParamMap, function)
    }

    private var mGoodsLibChooseLayout: GoodsMainManagerImpl? = null

    private var mGoodsSelectedChooseLayout: GoodsMainManagerImpl? = null

    /**
     * A container of its own inside the given root, so two panels inflated from the same layout
     * never find each other's views.
     */
    private fun newPanelRoot(rootId: Int): FrameLayout {
        val panelRoot = FrameLayout(this)
        // Each call adds one more child container. The callers only ask for one when their cached
        // controller does not exist yet.
        findViewById<FrameLayout>(rootId).addView(
            panelRoot, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        return panelRoot
    }

    /**
     * The goods library's filter panel: inflated into flRootGoods on the first call, re-shown with
     * the new params and callback later.
     */
    fun showGoodsChooseView(mParamMap: HashMap<String, String>, function: (HashMap<String, String>) -> Unit) {
        // The goods-library panel and the 精选 panel each get a fresh child of flRootGoods. The two
        // inflations of goods_choose_base_blur_view therefore stay apart.
        mGoodsLibChooseLayout = showGoodsMainPanel(mGoodsLibChooseLayout, { newPanelRoot(R.id.flRootGoods) },
            R.layout.goods_choose_base_blur_view, mParamMap, function) {
            com.talravel.aidata.mvp.aidata.home.view.manager.GoodsLibChooseManager(this, it, mParamMap, function)
        }
    }

    /**
     * The filter panel of the goods library's 精选 pages, inflated and re-shown like
     * showGoodsChooseView.
     */
    fun showGoodsSelectedChooseView(mParamMap: HashMap<String, String>, function: (HashMap<String, String>) -> Unit) {
        mGoodsSelectedChooseLayout = showGoodsMainPanel(mGoodsSelectedChooseLayout, { newPanelRoot(R.id.flRootGoods) },
            R.layout.goods_choose_base_blur_view, mParamMap, function) {
            com.talravel.aidata.mvp.aidata.home.view.manager.GoodsNewsSelectedChooseManager(this, it, mParamMap, function)
        }
    }

    /**
     * Controllers keyed by platform id, so each platform's panel is built once and keeps its own
     * state between openings.
     */
    private val mGroupFilterLayouts = HashMap<Int, com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureImpl>()

    /**
     * Keyed by sourceType in the same way.
     */
    private val mMonitorBrandFilterLayouts = HashMap<Int, com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureImpl>()

    /**
     * The subscribed monitors' filter panel of one platform (11 INS, 37 小红书, 9 品牌, 2 发布会,
     * 38 得物 ...), one panel per platform in that platform's root. 得物 has a panel of its own kind.
     * Inflated on the first call, re-shown with the new params and callback later.
     */
    fun showFliter(platformId: Int, paramMap: HashMap<String, String>, function: (HashMap<String, String>) -> Unit) {
        val layout = mGroupFilterLayouts[platformId]
        if (layout != null) {
            layout.show(paramMap, "", null, platformId, function)
            return
        }
        // Platform ids not matched above share flRootGroupWb, though each still gets its own child
        // container and cache entry.
        val rootId = when (platformId) {
            ApiConstants.PLATFORM_ID_INS -> R.id.flRootGroupIns
            ApiConstants.PLATFORM_ID_XHS -> R.id.flRootGroupXhs
            ApiConstants.PLATFORM_ID_BRAND -> R.id.flRootGroupBrand
            ApiConstants.PLATFORM_ID_DEWU -> R.id.flRootGroupDewu
            ApiConstants.PLATFORM_ID_PUBLISHED -> R.id.flRootMonitorPublished
            else -> R.id.flRootGroupWb
        }
        val root = newPanelRoot(rootId)
        layoutInflater.inflate(R.layout.subscribe_choose_blur_view, root)
        // PLATFORM_ID_DEWU gets MonitorDewuChooseManager. Every other id gets
        // SubscribeChooseManager with that platform id.
        mGroupFilterLayouts[platformId] = if (platformId == ApiConstants.PLATFORM_ID_DEWU) {
            com.talravel.aidata.mvp.aidata.home.view.manager.MonitorDewuChooseManager(this, root, paramMap, null, function)
        } else {
            com.talravel.aidata.mvp.zhikuan.subscribe.view.manager.SubscribeChooseManager(this, root, paramMap, null, platformId, function)
        }
    }

    /**
     * The monitored brand (9) or release (2) books' filter panel, in flRootBrand or flRootPublish:
     * inflated on the first call, re-shown with the new params and callback later.
     */
    fun showMonitorBrandFilter(paramMap: HashMap<String, String>, sourceType: Int, function: (HashMap<String, String>) -> Unit) {
        val layout = mMonitorBrandFilterLayouts[sourceType]
        if (layout != null) {
            layout.show(paramMap, "", null, sourceType, function)
            return
        }
        // Only sourceType 2 uses flRootPublish; every other value goes to flRootBrand, each with
        // its own cache entry.
        val root = newPanelRoot(if (sourceType == 2) R.id.flRootPublish else R.id.flRootBrand)
        layoutInflater.inflate(R.layout.find_picture_brand_choose_blur_view, root)
        mMonitorBrandFilterLayouts[sourceType] = com.talravel.aidata.mvp.aidata.home.view.manager.MonitorBrandChooseManager(
            this, root, paramMap, null, "", sourceType, function
        )
    }

    private var mTopicFilterLayout: com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureImpl? = null

    /**
     * The monitored topics' filter panel: topics are INS pictures, so it is the INS (11)
     * subscription panel, in flRootTopicMonitor. Inflated on the first call, re-shown later.
     */
    fun showTopicFliter(paramMap: HashMap<String, String>, function: (HashMap<String, String>) -> Unit) {
        if (mTopicFilterLayout == null) {
            val root = newPanelRoot(R.id.flRootTopicMonitor)
            layoutInflater.inflate(R.layout.subscribe_choose_blur_view, root)
            mTopicFilterLayout = com.talravel.aidata.mvp.zhikuan.subscribe.view.manager.SubscribeChooseManager(this, root, paramMap, null, 11, function)
        } else {
            mTopicFilterLayout?.show(paramMap, "", null, 11, function)
        }
    }

    private var mReportChooseLayout: GoodsMainManagerImpl? = null

    private var mFindInspirationChooseLayout: GoodsMainManagerImpl? = null

    /**
     * The report list's filter panel (business, type, quarter): inflated into flRootReport on the
     * first call, re-shown with the new params and callback later.
     */
    fun showReportChooseView(mParamMap: HashMap<String, String>, function: (HashMap<String, String>) -> Unit) {
        mReportChooseLayout = showGoodsMainPanel(mReportChooseLayout, { findViewById(R.id.flRootReport) },
            R.layout.report_choose_blur_view, mParamMap, function) {
            HomeReportChooseManager(this, it, mParamMap, function)
        }
    }

    /**
     * The inspiration list's filter panel (business): inflated into flRootFindInspiration on the
     * first call, re-shown with the new params and callback later.
     */
    fun showFindInspirationChooseView(mParamMap: HashMap<String, String>, function: (HashMap<String, String>) -> Unit) {
        mFindInspirationChooseLayout = showGoodsMainPanel(mFindInspirationChooseLayout, { findViewById(R.id.flRootFindInspiration) },
            R.layout.find_inspiration_choose_blur_view, mParamMap, function) {
            FindInspirationChooseManager(this, it, mParamMap, function)
        }
    }

    override fun refreshView() {
        // Broadcasts REFRESH_USER_INFO on the bus. This activity receives it too, in
        // onSideBarClickEvent, and ignores it.
        EventBus.getDefault().post(BaseEventBean(Constants.REFRESH_USER_INFO))
    }

    override fun onResume() {
        super.onResume()
        //是否展示首页采集提示
        var addedGuide by SpUtils("guide_zk_inspiration_added,", false)
        if (addedGuide) {
            addedGuide = false
            var guide by SpUtils("guide_inspiration_dialog,", false)
            if (!guide) {
                // Written through the SpUtils delegate's setter before the dialog shows, so
                // checkReturnHomeTips finds it set when the dialog is dismissed.
                guide = true
                val addIntoInspirationTipsDialog = AddIntoInspirationTipsDialog(this)
                addIntoInspirationTipsDialog.setOnDismissListener {
                    checkReturnHomeTips()
                }
                addIntoInspirationTipsDialog.show()
            }
        } else {
            checkReturnHomeTips()
        }
        //当前页  返回切回原页面
        val page by SpUserInfoUtils("page", "")
        // A stored "monitor" page switches back to the monitor tab on every resume, and other
        // values are ignored. Nothing here clears the stored page.
        if (page != "") {
            when (page) {
                //监控
                "monitor" -> {
                    mBinding.rgMenu.check(R.id.mRbMonitor)
                }
            }
        }
        // Page analytics are sent for the monitor or home tab only, after any switch made above.
        if (mBinding.mRbMonitor.isChecked) {
            mMonitoringFragment?.sendUmEvent()
        } else if (mBinding.mRbMain.isChecked) {
            mHomeMainFragment?.sendUmEvent()
        }
    }

    private fun checkReturnHomeTips() {
        val addedDialogGuide by SpUtils("guide_inspiration_dialog,", false)
        // True once the inspiration dialog has been shown. showHomeAddIntoInspirationTips then
        // applies its own once-only flag.
        if (addedDialogGuide) {
            showHomeAddIntoInspirationTips()
        }
    }

    override fun onRecordSuc(result: RecordShopBean?) {
        // A new dialog is built on each call, and a null result shows an empty date.
        val dialog =
            RecordShopDialog(this, result?.displayDate ?: "")
        dialog.setOnDismissListener {
        }
        dialog.show()
    }

    /**
     * 自跟新文件下载
     */
    private fun downloadVersionFile() {
        val helper = AppUpgradeHelper(this)
        // A newer version goes to showUpdateVersion, whose dismissal fetches the recent notice;
        // without one the notice is fetched when the check ends.
        helper.download({ if (mVersionDialog == null) mPresenter.getRecentNotice() }, ::showUpdateVersion)
    }

    /**
     * 选中监控按钮
     */
    fun checkMonitorBtn() {
        mBinding.mRbMonitor.isChecked = true
    }

    /**
     * 监控滑动到顶部
     */
    fun scrollToTop() {
        mMonitoringFragment?.scrollToTop()
    }

    /**
     * 显示监控提示
     */
    fun showMonitorTips() {
        // Third step of the guide chain, after the bar and search guides. Once HOME_MONITOR_GUIDE
        // is set, the chain skips straight to the home fragment's selection guide.
        var guides by SpUtils("HOME_MONITOR_GUIDE", false)
        if (guides) {
            homeSelectedShowGuide()
            return
        }
        mBinding.mClMonitorTips.visibility = View.VISIBLE
        val builder = resources.getString(R.string.tips_home_monitor)
        val ss = SpannableString(builder)
        // The string resource must contain this 14-character phrase, or indexOf gives -1 and
        // setSpan throws. For example, if the phrase starts at index 6, characters 6 to 19 are
        // bold.
        ss.setSpan(
            StyleSpan(Typeface.BOLD),
            builder.indexOf("店铺、小店、博主、品牌、话题"), builder.indexOf("店铺、小店、博主、品牌、话题") + 14,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        mBinding.mTvDetail.text = ss
        mBinding.mTvDetail.movementMethod = LinkMovementMethod.getInstance()
        // After 3000 ms, and only if the tip is still up, the guide view appears; touching it
        // closes the tip and moves the chain on. The listener returns false, so the touch is not
        // consumed.
        AppUtils.runOnUIDelayed({
            if (mBinding.mClMonitorTips.visibility != View.GONE)
                mBinding.mViewGuide.visibility = View.VISIBLE
        }, 3000L)
        mBinding.mViewGuide.setOnTouchListener { _, _ ->
            mBinding.mClMonitorTips.visibility = View.GONE
            mBinding.mViewGuide.visibility = View.GONE
            homeSelectedShowGuide()
            false
        }
        mBinding.svUp.setFullColor(AppUtils.getColor(R.color.blue_8ca3ff))
        // Set as soon as the tip shows rather than when it is closed, so the tip appears at most
        // once.
        guides = true
    }

    override fun onStart() {
        super.onStart()
        // Once the monitor tip has been seen, every start calls homeSelectedShowGuide. Whether
        // that shows anything is up to HomeMainFragment.
        var guides by SpUtils("HOME_MONITOR_GUIDE", false)
        if (guides) {
            homeSelectedShowGuide()
        }
    }

    override fun onStop() {
        super.onStop()
        // Every tip overlay is hidden. If the bar guide was up, the tab group it hid is restored
        // and its scroll timer cancelled, like closeBarGuide, but the guide chain does not
        // continue.
        mBinding.mClMonitorTips.visibility = View.GONE
        mBinding.mViewGuide.visibility = View.GONE
        mBinding.mClAddInspirationTips.visibility = View.GONE
        mBinding.mClTeamGroupTips.visibility = View.GONE
        mBinding.mGuide.mClSearchUpdateGuide.visibility = View.GONE
        if (mBinding.mClScrollBarGuide.visibility != View.GONE) {
            mBinding.mClScrollBarGuide.visibility = View.GONE
            mHomeMainFragment?.stlGroup?.visibility = View.VISIBLE
            if (mTimerIsRunning) {
                mTimer?.cancel()
                mTimerIsRunning = false
            }
        }
    }

    /**
     * 显示首页采集提示
     */
    private fun showHomeAddIntoInspirationTips() {
        var addedGuide by SpUtils("guide_home_inspiration_added,", false)
        if (addedGuide) {
            return
        }
        // Written through the delegate's setter on entry, so this tip shows once.
        addedGuide = true
        mBinding.mClAddInspirationTips.visibility = View.VISIBLE
        val builder = resources.getString(R.string.add_into_inspiration_home_tips)
        val ss = SpannableString(builder)
        // Bolds the two-character word "采集". As with the monitor tip, the resource must contain
        // it.
        ss.setSpan(
            StyleSpan(Typeface.BOLD),
            builder.indexOf("采集"), builder.indexOf("采集") + 2,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        mBinding.mTvUpAddInspirationDetail.text = ss
        mBinding.mTvUpAddInspirationDetail.movementMethod = LinkMovementMethod.getInstance()
        // Uses the same delayed guide view as showMonitorTips, but touching it only hides this
        // tip. mViewGuide is shared, so whichever method sets its touch listener last owns it.
        AppUtils.runOnUIDelayed({
            if (mBinding.mClAddInspirationTips.visibility != View.GONE)
                mBinding.mViewGuide.visibility = View.VISIBLE
        }, 3000L)
        mBinding.mViewGuide.setOnTouchListener { _, _ ->
            mBinding.mClAddInspirationTips.visibility = View.GONE
            mBinding.mViewGuide.visibility = View.GONE
            false
        }
        mBinding.mSvUpAddInspiration.setFullColor(AppUtils.getColor(R.color.blue_8ca3ff))
    }

    /**
     * 首页工具栏更新提示
     */
    private fun showSearchUpdateGuide() {
        // Second step of the guide chain; once it has been done, each call hands straight to
        // showMonitorTips.
        var addedGuide by SpUtils("HOME_SEARCH_UPDATE_GUIDE", false)
        if (addedGuide) {
            showMonitorTips()
            return
        }
        // Without a measured search-view rect, the method returns before HOME_SEARCH_UPDATE_GUIDE
        // is written, so the next call tries again.
        val rect = mHomeMainFragment?.searchViewLocation ?: return
        mBinding.mGuide.mClSearchUpdateGuide.visibility = View.VISIBLE
        mBinding.mGuide.mClSearchUpdateGuide.setOnDrawHollowOutListener(
            object : GuideLayout.OnDrawHollowOutListener {
                override fun onDraw(canvas: Canvas, paint: Paint) {
                    // 镂空出搜索框所在区域
                    canvas.drawRect(rect, paint)
                }
            }
        )
        mBinding.mGuide.tvConfirm.setOnClickListener {
            mBinding.mGuide.mClSearchUpdateGuide.visibility = View.GONE
            showMonitorTips()
        }
        // A tap anywhere on the overlay acts like the confirm button.
        mBinding.mGuide.mClSearchUpdateGuide.setOnClickListener {
            mBinding.mGuide.tvConfirm.performClick()
        }
        val layoutParams = mBinding.mGuide.ivArrow.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            // rect.top + rect.height() is the rect's bottom edge, so the arrow sits just under the
            // search box. For example, top 120 and height 40 give a 160 px margin.
            layoutParams.topMargin = rect.top + rect.height()
            mBinding.mGuide.ivArrow.layoutParams = layoutParams
        }
        mBinding.mGuide.mClSearchUpdateGuide.invalidate()
        // Written only after the overlay is fully set up.
        addedGuide = true
    }

    /**
     * 首页导航栏详情，引导页
     */
    fun showHomeBarGuide() {
        // First step of the guide chain. Once HOME_BAR_GUIDE is set, each call goes straight to
        // the search-update guide and the home fragment's filter guide.
        var guides by SpUtils("HOME_BAR_GUIDE", false)
        if (guides) {
            showSearchUpdateGuide()
            Log.d("MoreFilterGuide", "1")
            mHomeMainFragment?.getFirstFragmentMoreFilterGuide()
            return
        }
        // The guide itself starts only while the home tab is checked.
        if (!mBinding.mRbMain.isChecked) return
        // The tab strip's on-screen y becomes mViewScroll's top margin, lining the guide up with
        // the strip. For example, a strip at y 210 gives a 210 px margin.
        val l = intArrayOf(0, 0)
        mHomeMainFragment?.stl?.getLocationOnScreen(l)
        val layoutParams =
            mBinding.mViewScroll.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = l[1]
        mBinding.mViewScroll.layoutParams = layoutParams
        // After 100 ms the bar animation plays at 1.5 times scale. After 600 ms the bottom blocker
        // is removed, the strip starts scrolling, and a touch-down on the guide closes it. Until
        // then mViewBottom swallows every touch, so the guide cannot be closed early.
        AppUtils.runOnUIDelayed({
            mBinding.mAvBar.scaleX = 1.5f
            mBinding.mAvBar.scaleY = 1.5f
            setComposition(mBinding.mAvBar)
        }, 100L)
        AppUtils.runOnUIDelayed({
            mBinding.mViewBottom.visibility = View.GONE
            Log.d("MoreFilterGuide", "3")
            setTimer()
            mBinding.mClScrollBarGuide.setOnTouchListener { _, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                    closeBarGuide()
                }
                return@setOnTouchListener true
            }
        }, 400L + 200L)
        mBinding.mViewBottom.setOnTouchListener { _, _ ->
            return@setOnTouchListener true
        }
        Log.d("MoreFilterGuide", "2")
        mBinding.mViewBottom.visibility = View.VISIBLE
        mBinding.mClScrollBarGuide.visibility = View.VISIBLE
        // The fragment's tab group stays hidden while the guide shows; closeBarGuide and onStop
        // put it back.
        mHomeMainFragment?.stlGroup?.visibility = View.GONE
        // Stored as soon as the guide starts, so the guide is shown once even if the activity
        // stops before it is closed.
        guides = true
    }

    private fun closeBarGuide() {
        mBinding.mViewBottom.visibility = View.GONE
        mBinding.mClScrollBarGuide.visibility = View.GONE
        mHomeMainFragment?.stlGroup?.visibility = View.VISIBLE
        if (mTimerIsRunning) {
            mTimer?.cancel()
            mTimerIsRunning = false
        }
        // The chain continues to the search-update guide only if the home fragment is still the
        // one on screen.
        if (mBinding.mRbMain.isChecked && "home_main" == mLastFragmentTag) {
            showSearchUpdateGuide()
            Log.d("MoreFilterGuide", "2")
            mHomeMainFragment?.getFirstFragmentMoreFilterGuide()
        }
    }

    private fun setTimer() {
        mTimerIsRunning = true
        val layout: HomeSelectSignSlidingTabLayout? = mHomeMainFragment?.stl
        // Ticks every 5 ms for 800 ms, scrolling the strip 2 px per tick: at most 160 ticks, about
        // 320 px, before onFinish snaps it back to 0. CountDownTimer delivers fewer ticks when the
        // main thread is busy.
        mTimer = object : CountDownTimer(800L, 5L) {
            override fun onTick(millisUntilFinished: Long) {
                // 引导期间让导航栏缓慢滚动
                layout?.scrollBy(2, 0)
            }

            override fun onFinish() {
                layout?.scrollTo(0, 0)
                mTimerIsRunning = false
            }
        }
        mTimer?.start()
    }

    fun homeSelectedShowGuide() {
        // Delegates to the home fragment and does nothing before that fragment exists.
        mHomeMainFragment?.homeSelectedShowGuide()
    }

    /**
     * 工作台引导：只显示一次，在底部导航上方提示工作台的常用功能。
     */
    fun showWorkTabGuide() {
        // This flag is read through SpUserInfoUtils rather than SpUtils. It is written inside the
        // posted block, just before the guide is built.
        var worktabGuide: Boolean by SpUserInfoUtils("guide_work_tab,", false)
        if (worktabGuide) {
            return
        }
        // Posted so the bottom bar is laid out before the guide measures it.
        mBinding.rgMenu.post {
            worktabGuide = true
            val guideBuilder = com.binioter.guideview.GuideBuilder()
            guideBuilder.setTargetView(mBinding.rgMenu)
                .setOutsideTouchable(true)
                .isShowAtTop(true)
                .setOverlayTarget(false)
                .isAutoDismissWhitDelay(true)
                .setAlpha(0)
            guideBuilder.addComponent(object : com.binioter.guideview.Component {
                override fun getGsView(inflater: android.view.LayoutInflater): View {
                    // The square's layout offsetY and getYOffset both use -9, and its targetAnchor
                    // and getAnchor both use 2, so the square and the text are placed with the
                    // same settings.
                    val squareView = com.talravel.aidata.widget.SquareView(applicationContext, null, 0)
                    val layoutParams = com.binioter.guideview.MaskView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    layoutParams.offsetY = -9
                    layoutParams.targetAnchor = 2
                    squareView.setFullColor(AppUtils.getColor(R.color.app_color))
                    squareView.layoutParams = layoutParams
                    return squareView
                }

                override fun getView(inflater: android.view.LayoutInflater): View {
                    val textView = inflater.inflate(R.layout.layout_guide_text, null) as android.widget.TextView
                    textView.text = AppUtils.getString(R.string.guide_work_tab)
                    // The text gets a 4 dp rounded background in app_color, built in code instead
                    // of coming from a drawable resource.
                    val drawable = android.graphics.drawable.GradientDrawable()
                    drawable.cornerRadius = AppUtils.dp2px(4f).toFloat()
                    drawable.setColor(AppUtils.getColor(R.color.app_color))
                    textView.background = drawable
                    textView.setTextColor(android.graphics.Color.WHITE)
                    return textView
                }

                override fun getAnchor(): Int = 2

                override fun getFitPosition(): Int = 48

                override fun getXOffset(): Int = 0

                override fun getYOffset(): Int = -9
            })
            guideBuilder.createGuide().show(this)
        }
    }

}
