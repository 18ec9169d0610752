/*
 * Serves as the shared activity base: it adds a touch-absorbing layer near the bottom of the
 * content view, runs per-resume onboarding and link-detection steps, and intercepts every touch
 * for rating tracking and keyboard dismissal. Subclasses hook in by overriding
 * preProcessBeforeLoadData, enableAutoIdentifyLink, hideSoftKb or getPagePath. Subscription
 * dialogs and camera image search are opened through helpers that pass their inputs as Bundle or
 * Intent extras. Permission results are passed to super and then forwarded to every fragment.
 */
package com.talravel.aidata.base

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.adapter.AuthTipsAdapter
import com.talravel.aidata.base.monitor.CommonMonitorDialogFragment
import androidx.core.app.ActivityCompat
import com.talravel.aidata.common.frame.base.CommonActivity
import com.talravel.aidata.common.frame.base.CommonActivityPermissionDelegate
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.IPagePath
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.QuickAccessManager
import com.talravel.aidata.mvp.aidata.rating.support.RatingGuideManager
import com.talravel.aidata.mvp.aidata.record.manager.AutoIdentifyLinkManager
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.home.view.dialog.AddIntoInspirationTipsDialog
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.app_permission.PermissionTipManager
import com.talravel.aidata.widget.titlebar.ITitleBarSupport

abstract class BaseActivity : CommonActivity(), ITitleBarSupport, IPagePath {
    private var mSubscribeDialog: CommonMonitorDialogFragment? = null

    /**
     * Only margin-capable layout params are changed; if the loading view is absent or uses other
     * params, nothing happens.
     */
    fun updateLoadingViewTopMargin(topMargin: Int) {
        val params = mViewLoading?.layoutParams
        if (params is ViewGroup.MarginLayoutParams) {
            params.topMargin = topMargin
        }
    }

    fun disableLoadingViewTopMargin() {
        updateLoadingViewTopMargin(0)
    }

    var layout: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 点击拦截层，放在距底部 80dp 处
        val root = findViewById<View>(android.R.id.content)
        // Inflated with attachToRoot false so its layout params come from the content root; it is
        // added manually below.
        layout =
            LayoutInflater.from(mContext).inflate(R.layout.item_base_onclick, root as ViewGroup, false)
        layout?.let { l ->
            l.setOnClickListener {  }
            root.addView(l)
            // Posted so that both heights are measured first; e.g. root 2000px, 80dp = 240px at
            // density 3, own height 150px gives topMargin 1610, leaving its bottom 80dp above the
            // root's bottom.
            l.post {
                val h1 = l.height
                val layoutParams = l.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = root.height - AppUtils.dp2px(80F) - h1
                l.requestLayout()
            }
        }

        // This class's override is empty, so no title bar is attached unless a subclass overrides
        // it.
        createAndAttachTitleBar()
    }

    override fun loadDatas() {
        // Runs the subclass hook before the parent's loading, so subclasses can prepare state the
        // load depends on.
        preProcessBeforeLoadData()
        super.loadDatas()
    }

    protected open fun preProcessBeforeLoadData() {

    }

    override fun onResume() {
        super.onResume()
        ToastUtils.setActivity(this)
        ToastUtils.showSnackToast()
        // Reading and assigning these delegated vars goes through SpUtils, so the flag is consumed
        // once: outside HomeActivity it is reset to false, and the tips dialog shows only while
        // the second flag is still false.
        var addedGuide by SpUtils("guide_zk_inspiration_added,", defValue = false)
        if (this !is HomeActivity && addedGuide) {
            addedGuide = false
            var guide by SpUtils("guide_inspiration_dialog,", defValue = false)
            if (!guide) {
                guide = true
                AddIntoInspirationTipsDialog(this).show()
            }
        }
        val privacyGuide by SpUtils("guide_AGREE_PRIVACY_POLICY,", defValue = false)
        // Link detection runs only after the privacy flag is set; the manager is created once per
        // activity and execute() runs on every resume.
        if (enableAutoIdentifyLink() && privacyGuide) {
            if (!isAutoIdentifyLinkManagerInit())
                mAutoIdentifyLinkManager = AutoIdentifyLinkManager(this)
            mAutoIdentifyLinkManager.execute()
        }
    }

    open fun enableAutoIdentifyLink(): Boolean {
        return true
    }

    /**
     * Needed because reading an unassigned lateinit property throws
     * UninitializedPropertyAccessException.
     */
    fun isAutoIdentifyLinkManagerInit() = this::mAutoIdentifyLinkManager.isInitialized

    lateinit var mAutoIdentifyLinkManager: AutoIdentifyLinkManager

    override fun createAndAttachTitleBar() {
    }

    override fun initToolbar() {
        findViewById<IconFontTextView>(R.id.tv_back)?.setOnClickListener {
            finish()
        }
    }

    override fun getAuthTipsAdapter(): BaseQuickAdapter<*, *> {
        return AuthTipsAdapter()
    }

    override fun setScreenOrientation() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
    }

    override fun onPause() {
        super.onPause()
    }

    private var mAbsolutePagePath: String = ""

    //当前页自定义标识
    override fun getAbsolutePagePath(): String {
        // The result is cached once it is non-blank; a blank result is fetched again on the next
        // call.
        if (mAbsolutePagePath.isBlank()) {
            mAbsolutePagePath = QuickAccessManager.getPagePath(this)
        }
        return mAbsolutePagePath
    }

    // 当前activity自定义名称(由子类获取的内容)
    override fun getPagePath(): String {
        return ""
    }

    // The delegate this screen sets on resume (shows the auth tips); restored after a tracked request.
    fun getPermissionDelegate(): ActivityCompat.PermissionCompatDelegate = CommonActivityPermissionDelegate(this)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Every touch event, not only taps, is reported before normal dispatch continues.
        RatingGuideManager.onUserInteraction(this)
        hideSoftKb(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * A touch that goes down outside the focused input hides the soft keyboard. Screens that keep
     * the keyboard open override this with an empty body.
     */
    open fun hideSoftKb(ev: MotionEvent) {
        if (ev.action != MotionEvent.ACTION_DOWN) return
        // Only an EditText with focus qualifies; any other focused view leaves the keyboard alone.
        val focus = currentFocus as? android.widget.EditText ?: return
        val rect = android.graphics.Rect()
        focus.getGlobalVisibleRect(rect)
        if (!rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
            (getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as? android.view.inputmethod.InputMethodManager)
                ?.hideSoftInputFromWindow(focus.windowToken, 0)
        }
    }

    override fun getLoadingViewId(): Int? {
        return R.layout.loading_view
    }

    fun openImageSearch(url: String, platformId: Int) {
        // requestEachCombined emits one combined result: granted only when all three permissions
        // are granted, rationale when any denial can still be asked again, otherwise the settings
        // hint.
        RxPermissions(this).requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA)
            .subscribe {
                if (it.granted) {
                    val intent = Intent(this, CameraActivity::class.java)
                    intent.putExtra("platformId", platformId)
                    intent.putExtra("url", url)
                    startActivity(intent)
                } else if (it.shouldShowRequestPermissionRationale) {
                    ToastUtils.showToast("请先授权所需权限")
                } else {
                    ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                }
            }
    }


    /**
     * 打开或创建监控提示弹框
     * @param type 监控类型,当前类型...
     * @param id 关联id,当前关联...id
     * @param isSubscribe true:已监控...falase:未监控...
     * @param showTag 监控弹框tag
     * @param sourceType 监控来源类型（默认无类型）
     * @param fromPage 监控来源
     */
    open fun onBaseSubscribeItemClick(
        type: String,
        id: String?,
        isSubscribe: Boolean,
        showTag: String,
        sourceType: Int? = null,
        fromPage: String = ""
    ) {
        // A null or empty id only logs a warning and opens no dialog.
        if (id.isNullOrEmpty()) {
            Log.w("onSubscribeItemClick", "id为空，无法监控")
            return
        }
        val position = Bundle()
        position.putString("type", type)
        position.putString("id", id)
        // The isSubscribe value is stored under the "subscribeType" key; sourceType and fromPage
        // are added only when supplied.
        position.putBoolean("subscribeType", isSubscribe)
        sourceType?.let {
            position.putInt("sourceType", it)
        }
        if (fromPage.isNotEmpty()) {
            position.putString("fromPage", fromPage)
        }
        // A new dialog is created on each call, replacing the stored reference.
        mSubscribeDialog = CommonMonitorDialogFragment()
        mSubscribeDialog?.arguments = position
        mSubscribeDialog?.show(supportFragmentManager, showTag)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Called after super so fragments get the result after the activity has handled it.
        PermissionTipManager.dispatchOnRequestPermissionsResultToAllFragments(
            supportFragmentManager, requestCode, permissions, grantResults
        )
    }
}
