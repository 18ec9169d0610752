/*
 * Sets up process-wide services when the application starts, then offers helpers that other
 * screens call to navigate or shut the app down. onCreate publishes the instance in the companion
 * before the rest of startup runs, then initialises utilities, the crash handler, the sync module
 * registry, the firewall (gated on a stored agreement flag), rating guidance, the RxJava error
 * handler and filter resources. exitApp undoes much of that setup, finishing activities first and
 * then releasing managers and data sources. The navigation helpers walk mAllActivities, inherited
 * from BaseApp, and return at once when it is null.
 */
package com.talravel.aidata

import android.app.Activity
import android.content.Context
import android.util.Log

import androidx.multidex.MultiDex

import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.talravel.aidata.common.BaseApp
import com.talravel.aidata.common.utils.CrashHandler
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.common.utils.startActivity
import com.talravel.aidata.di.component.ApiComponent
import com.talravel.aidata.di.component.DaggerApiComponent
import com.talravel.aidata.di.module.ApiModule
import com.talravel.aidata.mvp.aidata.home.model.SitePlatformDataSource
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.QuickAccessManager
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.taobao.goods.MonitorTaoBaoGoodsModule
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.taobao.shop.MonitorTaoBaoShopModule
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.host.MonitorTikTokHostModule
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.tiktok.shop.MonitorTikTokShopModule
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.blogger.MonitorBloggerModule
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.brand.MonitorBrandModule
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.brand.MonitorBrandRootModule
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.sync.zhikuan.topic.MonitorTopicModule
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.sync.PicLibTaobaoModule
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.sync.PicLibTiktokModule
import com.talravel.aidata.mvp.aidata.rating.support.RatingGuideManager
import com.talravel.aidata.mvp.aidata.selection.view.fragment.rank.filter.taobao.sync.taobao.TopTaobaoModule
import com.talravel.aidata.mvp.aidata.selection.view.fragment.rank.filter.tiktok.sync.TiktokLeaderBoardModule
import com.talravel.aidata.mvp.aidata.shop.view.fragment.sync.TaobaoShopDetailModule
import com.talravel.aidata.mvp.tiktok.gallery.view.sync.TiktokGalleryModule
import com.talravel.aidata.mvp.tiktok.shop.view.fragment.sync.TiktokShopDetailGoodsModule
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.camera.view.fragment.sync.CameraSearchSyncModule
import com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.sync.XhsBloggerLibModule
import com.talravel.aidata.mvp.zhikuan.top.view.fragment.sync.XhsLeaderBoardModule
import com.talravel.aidata.mvp.zxh.brand.model.ZxhDesignLabelDataSource
import com.talravel.aidata.mvp.zxh.home.view.ZxhHomeActivity
import com.talravel.aidata.utils.AppConfig
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.firewall.AppFireWallManager
import com.talravel.aidata.utils.sync.manager.SyncModuleManager
import com.talravel.aidata.utils.trial_limit.TrialLimitManager
import com.talravel.aidata.widget.filter.initer.FilterEaseInitializer

import io.reactivex.plugins.RxJavaPlugins

class App : BaseApp(){

    companion object {
        /**
         * The explicit JVM name keeps the property's generated getter from clashing with the
         * getInstance() function below, which has the same JVM signature; reading this before
         * onCreate assigns it throws UninitializedPropertyAccessException.
         */
        @get:JvmName("obtainInstance")
        lateinit var instance: App

        fun getInstance(): App = instance
    }

    /**
     * Assigned only by setWxApi, so reading it before that call throws.
     */
    lateinit var mWxApi: IWXAPI

    /**
     * Built lazily on first access; if nothing has used it by the time exitApp runs, that call
     * creates the component just to destroy its upload style manager.
     */
    val mApiComponent: ApiComponent by lazy {
        DaggerApiComponent.builder()
            .apiModule(ApiModule())
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before the init calls below, so any of them that reach App.instance already
        // find it set.
        instance = this
        AppUtils.init(this)

        AppConfig.init()
        KhLog.setDebuggable(false)

        MultiDex.install(this)

        initCrashHandler()
        initSyncModuleManager()
        // Read through the SpUtils delegate under the key "is_first_install_agree"; only the exact
        // value "1" turns on the firewall init below.
        val isFirstInstallAgree: String by SpUtils("is_first_install_agree", "")
        // attach runs on every start, while init(true) runs only once the flag above is "1".
        AppFireWallManager.attach(this)
        if (isFirstInstallAgree == "1") {
            AppFireWallManager.init(true)
        }
        RatingGuideManager.init(this)
        // Errors that RxJava cannot deliver to a subscriber are routed here and only printed.
        RxJavaPlugins.setErrorHandler {
            it.printStackTrace()
        }
        //初始化筛选基础资源
        FilterEaseInitializer.init(this@App)

    }

    /**
     * 统一注册
     */
    private fun initSyncModuleManager() {
        // registerModule returns the manager, which lets the registrations chain; exitApp reverses
        // them all with unRegisterAllModule.
        SyncModuleManager.registerModule(MonitorTaoBaoShopModule)
            .registerModule(MonitorTaoBaoGoodsModule)
            .registerModule(MonitorTikTokHostModule)
            .registerModule(MonitorTikTokShopModule)
            .registerModule(MonitorBloggerModule)
            .registerModule(MonitorBrandModule)
            .registerModule(MonitorBrandRootModule)
            .registerModule(MonitorTopicModule)
            .registerModule(TopTaobaoModule)
            .registerModule(TiktokLeaderBoardModule)
            .registerModule(XhsLeaderBoardModule)
            .registerModule(PicLibTaobaoModule)
            .registerModule(PicLibTiktokModule)
            .registerModule(TaobaoShopDetailModule)
            .registerModule(TiktokShopDetailGoodsModule)
            .registerModule(TiktokGalleryModule)
            .registerModule(XhsBloggerLibModule)
            .registerModule(CameraSearchSyncModule)
    }

    private fun initCrashHandler() {
        CrashHandler.init(this)
    }

    fun setWxApi() {
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true)
        mWxApi.registerApp("YOUR_WX_APP_ID")
    }

    /**
     * Synchronized on the App instance, so overlapping calls run the teardown one after another
     * rather than interleaved.
     */
    @Synchronized
    override fun exitApp() {
        // Activities are finished before the managers they may use are torn down.
        finishActivities()
        mApiComponent.getUploadStyleManager().onDestroy()
        GSYVideoManager.releaseAllVideos()
        QuickAccessManager.onDestroy()
        SyncModuleManager.unRegisterAllModule()
        ZxhDesignLabelDataSource.destroy()
        SitePlatformDataSource.destroy()
        TrialLimitManager.INSTANCE.destroy()
    }

    /*如果有和相机相关的activity，执行关闭操作*/
    fun checkCameraActivity(activity: Activity) {
        // Finishes every CameraActivity except the one passed in, skipping any that are already
        // finishing.
        for (existing in mAllActivities ?: return) {
            if (existing is CameraActivity) {
                if (!existing.isFinishing && activity != existing) {
                    existing.finish()
                }
            }
        }
    }

    /**
     * Keeps the first tracked activity and finishes the rest that are non-null and not finishing.
     */
    fun backToFirstActivity() {
        var index = 0
        for (activity in mAllActivities ?: return) {
            // The post-increment logs the old value, so the check below sees 1 on the first pass.
            // With [Home, A, B], pass one logs 0 and skips Home, calling setPage(0) on it; A and B
            // are finished on the next two passes.
            Log.d("index", "${index++}")
            if (activity != null && !activity.isFinishing && index != 1) {
                activity.finish()
            } else {
                Log.d("index", "${activity?.localClassName}")
                (activity as? HomeActivity)?.setPage(0)
            }
        }
    }

    fun backToZxhHomeActivity(context: Context) {
        // Returns without navigating when the visibility check fails.
        if (!AppUtils.checkHasVisibleZxhAuth()) {
            return
        }
        context.startActivity(ZxhHomeActivity::class.java)
    }
}
