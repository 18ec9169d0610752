/*
 * Entry screen that registers four launcher shortcuts, places the logo, stores any incoming deep
 * link and then picks the next screen. Logged-out users wait two seconds and go to the guide pages
 * or login. For logged-in users, SplashPresenter checks the account and answers through the View
 * callbacks below. Each of those callbacks opens one destination and usually finishes this screen.
 * State is shared through preference-backed delegates and mShortCutType, which initWidget reads
 * from the launching intent before the account check starts, so shortcut routing in
 * startHomeActivity can rely on it.
 */
package com.talravel.aidata.mvp.aidata.splash.view

import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Color
import android.graphics.drawable.Icon
import android.os.Build
import android.util.Log
import android.view.ViewGroup
import com.tencent.bugly.crashreport.CrashReport
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.utils.startActivity
import com.talravel.aidata.databinding.ActivitySplashBinding
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsFilterPresenter
import com.talravel.aidata.mvp.aidata.guide.view.activity.GuidePagesActivity
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity
import com.talravel.aidata.mvp.aidata.login.view.activity.InvalidAccountState
import com.talravel.aidata.mvp.aidata.login.view.activity.LoginFirstActivity
import com.talravel.aidata.mvp.aidata.login.view.activity.tips.InvalidAccountActivity
import com.talravel.aidata.mvp.aidata.record.view.activity.IncludeInformationActivity
import com.talravel.aidata.mvp.aidata.shop.presenter.ShopMonitorPresenter
import com.talravel.aidata.mvp.aidata.shortcut.view.activity.ShortCutCameraActivity
import com.talravel.aidata.mvp.aidata.shortcut.view.activity.ShortCutCameraUploadActivity
import com.talravel.aidata.mvp.aidata.shortcut.view.activity.ShortCutCommitRecordActivity
import com.talravel.aidata.mvp.aidata.shortcut.view.activity.ShortCutUploadActivity
import com.talravel.aidata.mvp.aidata.splash.impl.SplashContract
import com.talravel.aidata.mvp.aidata.splash.presenter.SplashPresenter
import com.talravel.aidata.mvp.aidata.trial.view.activity.OpenTrialActivity
import com.talravel.aidata.mvp.aidata.trial.view.activity.TrialCheckStateActivity
import com.talravel.aidata.mvp.aidata.trial.view.activity.TrialFinishOrExpiredActivity
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.UploadInspirationActivity
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.firewall.AppFireWallManager

class SplashActivity : BaseInjectActivity<SplashPresenter>(), SplashContract.View {

    private val mBinding: ActivitySplashBinding by viewBinding(ActivitySplashBinding::inflate)
    /**
     * Filled from the "type" intent extra, or empty when there is none. It is passed on to
     * LoginFirstActivity and matched in checkShortCutActivity; empty means no shortcut routing.
     */
    private var mShortCutType: String = ""

    /**
     * Only the value "1" turns on crash reporting, the WeChat API and the firewall manager in
     * initWidget.
     */
    private val isFirstInstallAgree by SpUtils("is_first_install_agree","")
    /**
     * Set to "1" when logged out or when a deep link arrives with at most one tracked activity,
     * and to "0" for a deep link with more.
     */
    private var enterType by SpUserInfoUtils("enterType","")
    private val isLogin by SpUserInfoUtils("isLogin",false)

    /**
     * Decides on the logged-out path whether the guide pages have already been shown.
     */
    private var guides by SpUtils("guide_pages",false)
    /**
     * Bound to the same "guide_pages" key as guides, with the same default.
     */
    private var type by SpUtils("guide_pages",false)
    
    /**
     * When non-empty, showInvalidAccount finishes every activity instead of only this one.
     */
    private var deepEnterType by SpUserInfoUtils("deepEnterType","")

    override fun enableAutoIdentifyLink(): Boolean {
        return false
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initStatusBar() {
        StatusBarUtil.setColor(this,Color.WHITE,0)
    }

    override fun loadData() {
    }

    /**
     * The shortcut type and deep link are recorded before the login check, because the presenter
     * callbacks triggered by checkAccountAuth read them.
     */
    override fun initWidget() {
        createShortCut()

        initSplashLogo()

        Log.d("screenWidth",AppUtils.getScreenWidth().toString() + "*" + AppUtils.getScreenHeight())

        mShortCutType = intent.getStringExtra("type") ?: ""

        if(isFirstInstallAgree == "1"){
            CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
            App.instance.setWxApi()
            AppFireWallManager.init()
        }

        (intent.data)?.let{
            AppUtils.setDeepLinkUrl(it)
        }

        // A deep link launch counts as a fresh entry when the app tracks zero or one activities.
        // For example, a size of 2 gives "0", while a size of 1 gives "1".
        if((intent.data) != null){
            intent.data?.query?.let {
                Log.d("uri", it)
            }

            Log.d("getActivitySize",App.instance.getActivitySize().toString())

            enterType = if (App.instance.getActivitySize() == 0 || App.instance.getActivitySize() == 1){
                "1"
            }else {
                "0"
            }
        }

        // 自定义启动页停留时间
        if(isLogin){
            // Logged in: routing waits for the presenter, which calls startHomeActivity, a trial
            // callback, showInvalidAccount or startErrorRetryActivity.
            mPresenter.checkAccountAuth()
        }else{
            enterType = "1"
            // Holds the splash for 2000 ms before routing a logged-out user.
            AppUtils.runOnUIDelayed({
                // On a first launch guides is false, so it is set to true and guide mode 1 is
                // shown; later launches go straight to login and carry the shortcut type.
                if(guides){
                    startActivity(Intent(this,LoginFirstActivity::class.java).putExtra("type",mShortCutType))
                    overridePendingTransition(0, 0)
                }else{
                    guides = true
                    GuidePagesActivity.start(this, 1)
                }
                // Runs after either branch, so the splash never stays under the next screen.
                finish()
            },2000)
        }
    }

    /**
     * 创建桌面长按快捷方式
     */
    private fun createShortCut(){
        // ShortcutManager and ShortcutInfo exist only from API 25, so older devices get no
        // shortcuts.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1){
            val shortcutManager = getSystemService(ShortcutManager::class.java)
            // The !! throws if the system returns no ShortcutManager.
            Log.e("count",shortcutManager!!.maxShortcutCountPerActivity.toString())
            val shortcutList = mutableListOf<ShortcutInfo>()

            //第一个快捷 查看上传记录
            val shortcutInfoCommit = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1){
                // The id stays fixed across launches, so the same shortcut is updated rather than
                // added again.
                ShortcutInfo.Builder(this, "commit_record")
                    .setShortLabel(resources.getText(R.string.commit_record))
                    .setLongLabel(resources.getText(R.string.commit_record))
                    .setIcon(Icon.createWithResource(this, R.drawable.icon_shortcut_commit_record))
                    .setIntent(Intent().apply {
                        action = Intent.ACTION_MAIN
                        setClass(this@SplashActivity,ShortCutCommitRecordActivity::class.java)
                    })
                    .build()
            }else{
                null
            }

            shortcutInfoCommit?.let { shortcutList.add(it) }

            //第二个快捷 拍照上传款式
            val shortcutInfoCameraUpload = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1){
                ShortcutInfo.Builder(this, "take_photo_to_upload")
                    .setShortLabel(resources.getText(R.string.take_photo_to_upload))
                    .setLongLabel(resources.getText(R.string.take_photo_to_upload))
                    .setIcon(Icon.createWithResource(this, R.drawable.icon_shortcut_camera_upload))
                    .setIntent(Intent().apply {
                        action = Intent.ACTION_MAIN
                        setClass(this@SplashActivity,ShortCutCameraUploadActivity::class.java)
                    })
                    .build()
            }else{
                null
            }
            shortcutInfoCameraUpload?.let { shortcutList.add(it) }

            //第三个快捷 图搜款式
            val shortcutInfoPicSearch = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1){
                ShortcutInfo.Builder(this, "search_pic_by_pic")
                    .setShortLabel(resources.getText(R.string.search_pic_by_pic))
                    .setLongLabel(resources.getText(R.string.search_pic_by_pic))
                    .setIcon(Icon.createWithResource(this, R.drawable.icon_shortcut_search_pic_by_pic))
                    .setIntent(Intent().apply {
                        action = Intent.ACTION_MAIN
                        setClass(this@SplashActivity,ShortCutCameraActivity::class.java)
                    })
                    .build()
            }else{
                null
            }
            shortcutInfoPicSearch?.let { shortcutList.add(it) }

            //第四个快捷 上传图片款式
            val shortcutInfoUploadPic = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1){
                ShortcutInfo.Builder(this, "upload_pic")
                    .setShortLabel(resources.getText(R.string.upload_pic))
                    .setLongLabel(resources.getText(R.string.upload_pic))
                    .setIcon(Icon.createWithResource(this, R.drawable.icon_shortcut_pic_upload))
                    .setIntent(Intent().apply {
                        action = Intent.ACTION_MAIN
                        setClass(this@SplashActivity,ShortCutUploadActivity::class.java)
                    })
                    .build()
            }else{
                null
            }
            shortcutInfoUploadPic?.let { shortcutList.add(it) }

            // Replaces the whole dynamic shortcut set on every splash launch, so the list always
            // holds exactly these four.
            shortcutManager?.dynamicShortcuts = shortcutList
        }
    }

    private fun initSplashLogo() {
        mBinding.run {
            // 使用黄金分割点
            mIvLogo.post{
                (mIvLogo.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    // 减去状态栏高度
                    it.topMargin = (AppUtils.screenFullHeight * 0.382f).toInt() - mIvLogo.height / 2 - StatusBarUtil.getStatusBarHeight(this@SplashActivity)
                    mIvLogo.requestLayout()
                }
            }

        }
    }

    /**
     * Opens the retry screen without a transition animation and leaves the back stack without the
     * splash.
     */
    override fun startErrorRetryActivity() {
        startActivity(Intent(this, AuthCheckErrorActivity::class.java))
        overridePendingTransition(0, 0)
        finish()
    }

    override fun startHomeActivity() {
        // Shortcut routing comes first, then deep link handling; HomeActivity opens only when
        // neither one takes over.
        if (checkShortCutActivity()) return
        // When the stored deep link is handled, the splash just finishes and does not open Home.
        if (AppUtils.checkDeepLinkUrl(this)) {
            finish()
            return
        }
        startActivity(Intent(this, HomeActivity::class.java))
        overridePendingTransition(0, 0)
        finish()

    }

    override fun showOpenTrialView() {
        // Shares the "guide_pages" flag, so the first call shows guide mode 2 and sets the flag;
        // later calls open OpenTrialActivity directly.
        if(type){
           startActivity(OpenTrialActivity::class.java)
        }else{
            type = true
            GuidePagesActivity.start(this, 2)
        }
        finish()
    }

    override fun showTrialCheckState(status: Int?) {
        // Only 0 (checking) and 2 (failed) map to a trial state. Any other value, including null
        // and 1, shows the network error toast and takes the invalid-account path.
        val state = when (status) {
            0 -> TrialCheckStateActivity.Companion.TrialState.CHECKING
            2 -> TrialCheckStateActivity.Companion.TrialState.FAILED
            else -> null
        }
        if (state == null) {
            showError("网络异常")
            showInvalidAccount()
        } else {
            TrialCheckStateActivity.launch(this, state)
            finish()
        }
    }

    override fun showTrialSuccessView() {
        // Success is shown on the same state screen that is used for checking and failed.
        TrialCheckStateActivity.launch(this, TrialCheckStateActivity.Companion.TrialState.SUCCESS)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        AppUtils.removeRunnable(null)
    }

    /**
     * Routes by account state, then clears stored user info and the in-memory caches. The
     * trial-finished and team-expired cases return early and skip that clean-up.
     */
    override fun showInvalidAccount(type: Int) {
        AppUtils.setDeepLinkUrl(null)
        when(type){
            // Type 1 restarts at login in a cleared task and keeps the shortcut type.
            1 ->{
                if(!App.instance.activityIsExist("javaClass")){
                    val i = Intent(this, LoginFirstActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("type",mShortCutType)
                    startActivity(i)
                }
            }
            // Type 0 does the same, then puts InvalidAccountActivity on top of the login screen.
            0 ->{
                if(!App.instance.activityIsExist("javaClass")){
                    val i = Intent(this, LoginFirstActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("type",mShortCutType)
                    startActivity(i)
                    startActivity(Intent(this,InvalidAccountActivity::class.java))
                }
            }
            // 1 and 2 are passed to TrialFinishOrExpiredActivity.start to tell a finished trial
            // from an expired team.
            InvalidAccountState.TRIAL_FINISH.type ->{
                TrialFinishOrExpiredActivity.start(this, 1)
                finish()
                return
            }
            InvalidAccountState.TEAM_EXPIRED.type ->{
                TrialFinishOrExpiredActivity.start(this, 2)
                finish()
                return
            }
            else ->{
                if(!App.instance.activityIsExist("javaClass")){
                    InvalidAccountActivity.start(this,type)
                }
            }
        }
        // Entry through a deep link closes all tracked activities; otherwise only the splash
        // finishes.
        if (deepEnterType.isNotEmpty()){
            enterType = "1"
            App.instance.finishActivities()
        }else{
            finish()
        }

        // Clears user-info preferences only after the next screen has been started.
        SpUserInfoUtils.clearPreference()


        clearMemoryCache()
    }

    /**
     * Resets static presenter caches, so the next session starts without lists, categories,
     * properties or a monitor count from the invalidated account.
     */
    private fun clearMemoryCache() {
        HomePresenter.mMyList.clear()
        HomePresenter.mTeamList.clear()
        GoodsFilterPresenter.mCategoryListData = null
        ShopMonitorPresenter.mCanMonitorCount = 0
        GoodsFilterPresenter.mPropertyMap.clear()
    }

    /**
     * Returns true whenever mShortCutType is non-empty, and the caller then skips its own routing.
     * Labels are compared against string resources in the current locale, so the extra must equal
     * one of the four localized shortcut labels.
     */
    private fun checkShortCutActivity(): Boolean {
        if (mShortCutType.isEmpty()) return false
        when (mShortCutType) {
            resources.getString(R.string.upload_pic) -> {
                startActivity(UploadInspirationActivity::class.java)
                finish()
            }

            resources.getString(R.string.commit_record) -> {
                startActivity(IncludeInformationActivity::class.java)
                finish()
            }
            resources.getString(R.string.take_photo_to_upload) -> {
                // The same upload screen as upload_pic, with the boolean "type" extra set to true
                // for the camera variant.
                startActivity(Intent(this,UploadInspirationActivity::class.java).putExtra("type",true))
                finish()
            }
            resources.getString(R.string.search_pic_by_pic) -> {
                startActivity(CameraActivity::class.java)
                finish()
            }
        }
        return true
    }
}
