/*
 * Connects an activity to AutoIdentifyLinkPresenter: it reads clipboard text and sends it to the
 * presenter for parsing. The presenter's callbacks come back as dialogs, toasts and tracking
 * events. The isIdentifyRunning flag keeps a new execute from starting while a run is open, and
 * executeFinish clears that flag and the clipboard. Lifecycle callbacks keep isResume current, so
 * results that arrive while the activity is paused or the manager is disabled show no UI.
 * ON_DESTROY detaches the presenter and unregisters the observer.
 */
package com.talravel.aidata.mvp.aidata.record.manager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.frame.base.CommonActivity
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.mvp.aidata.record.impl.AutoIdentifyLinkContract
import com.talravel.aidata.mvp.aidata.record.model.ItemCheckBean
import com.talravel.aidata.mvp.aidata.record.presenter.AutoIdentifyLinkPresenter
import com.talravel.aidata.mvp.aidata.record.view.dialog.IncludeSubmitSuccessDialog
import com.talravel.aidata.mvp.aidata.record.view.dialog.IncludeTipDialog
import com.talravel.aidata.mvp.aidata.record.view.dialog.ItemCheckDialog
import com.talravel.aidata.mvp.aidata.record.view.fragment.AnalysisBodyInfoDialogFragment
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.ToastUtils

import java.util.HashMap
import com.talravel.aidata.network.support.ApiConstants

class AutoIdentifyLinkManager(val activity: CommonActivity): AutoIdentifyLinkContract.View,
    LifecycleObserver {
    /**
     * Created and attached to this manager in init, and detached on ON_DESTROY.
     */
    var mPresenter: AutoIdentifyLinkContract.Presenter<AutoIdentifyLinkContract.View>
    private var mNotIncludeDialog: IncludeTipDialog? = null
    private var mZkIncludedBloggerInfoDialogFragment: AnalysisBodyInfoDialogFragment? = null
    private var mIncludeSubmitSuccessDialog: IncludeSubmitSuccessDialog? = null
    /**
     * When false, execute returns at once, and intercept() makes result callbacks skip their UI.
     */
    var isEnable = true
    /**
     * True only between ON_RESUME and ON_PAUSE; read by intercept().
     */
    private var isResume = false
    /**
     * Set by execute and cleared only in executeFinish; while it is true, execute returns
     * immediately.
     */
    private var isIdentifyRunning = false

    init {
        mPresenter = AutoIdentifyLinkPresenter(App.getInstance().mApiComponent.getRetrofitHelper()).apply {
            attachView(this@AutoIdentifyLinkManager)
        }
        // addObserver replays events up to the activity's current state, so a manager created
        // while the activity is already resumed gets onResume at once and starts with isResume
        // true.
        activity.lifecycle.apply {
            addObserver(this@AutoIdentifyLinkManager)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        isResume = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        isResume = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        mPresenter.detachView()
        activity.lifecycle.removeObserver(this)
    }

    fun execute() {
        if (isIdentifyRunning || !isEnable) return
        isIdentifyRunning = true

        // The clipboard read, the parse request, the tracking and the clipboard clear all run
        // later on the UI thread, after execute has returned with the running flag already set.
        activity.window.decorView.post {
            val cachedPasteUrl = AppUtils.getPasteString(activity)
            KhLog.e("execute $cachedPasteUrl")
            mPresenter.parseIncludeUrl(cachedPasteUrl)

            // The recognition event is logged only when the text contains "http"; the text goes to
            // the presenter either way.
            if (cachedPasteUrl.contains("http"))
                BuriedPointUtil.buriedPoint(
                    activity,
                    "jzss_link_recognize",
                    "精准搜索_链接识别次数",
                    mapOf(Pair("source", "粘贴板识别"))
                )

            // Any non-empty text is cleared once it has been handed to the presenter, so the same
            // link is not read again by a later execute.
            if (cachedPasteUrl != "")
                AppUtils.clearClipboard(activity)
        }
    }

    /**
     * Parses text passed in directly, without the clipboard and without the isIdentifyRunning and
     * isEnable guards; isPassHttpLimit is forwarded unchanged.
     */
    fun checkLink(content: String, isPassHttpLimit: Boolean) {
        mPresenter.parseIncludeUrl(content, isPassHttpLimit)
    }

    /**
     * Example: a result that arrives after ON_PAUSE sees isResume false, so this returns true and
     * the callback only finishes the run.
     */
    fun intercept() = !isResume || !isEnable

    /**
     * Both paths finish the run first, so the running flag is clear before any dialog shows.
     */
    override fun onShowNotIncludeView(platformId: Int, url: String) {
        if (intercept()) {
            executeFinishWithException()
            return
        }
        executeFinish()

        // One dialog is created lazily and reused; each call overwrites its title, message, button
        // text and confirm action.
        if (mNotIncludeDialog == null) {
            mNotIncludeDialog = IncludeTipDialog(activity)
        }
        mNotIncludeDialog!!.apply {
            when(platformId){
                ApiConstants.PLATFORM_ID_TAOBAO -> {
                    BuriedPointUtil.buriedPoint(
                        activity,
                        "jzss_successful",
                        "精准搜索_识别成功提示",
                        mapOf(Pair("type", "淘系商品（未收录）"))
                    )

                    setTitle("检测到淘口令链接")
                    setMessage(activity.getString(R.string.tips_unchecked_shop))
                    setBtText("提交收录")
                    setTip("")
                    setShowCloseBt(true)
                    setMConfirmFun {
                        // The permission is checked when the button is tapped, so the dialog still
                        // appears without it and the tap shows only a toast.
                        if (!AuthUtils.checkAuth(platformId)){
                            ToastUtils.showToast("该功能需要开通淘系数据源权限，请联系客服开通")
                            return@setMConfirmFun
                        }

                        BuriedPointUtil.buriedPoint(
                            activity,
                            "jzss_click",
                            "精准搜索_操作点击",
                            mapOf(Pair("features", "仅收录"))
                        )

                        mPresenter.includeTaobaoShop(url)
                    }

                    show()
                }
                // These ids get a toast only; any other id just finishes the run.
                ApiConstants.PLATFORM_ID_TIKTOK -> ToastUtils.showToast("该商品链接未收录，我们将为你尝试收录该店铺")
                ApiConstants.PLATFORM_ID_TIKTOK_GALLERY -> ToastUtils.showToast("该作品链接未收录，我们将为你尝试收录该达人")
                ApiConstants.PLATFORM_ID_XHS -> ToastUtils.showToast("该笔记链接未收录，我们将为你尝试收录该博主")
            }
        }
    }

    override fun showZkIncludeView(platformId: Int, map: HashMap<String, String>) {
        if (intercept()) {
            executeFinishWithException()
            return
        }
        executeFinish()
        if (mZkIncludedBloggerInfoDialogFragment == null) {
            mZkIncludedBloggerInfoDialogFragment = AnalysisBodyInfoDialogFragment()
        }
        // The single fragment is reused; its dismiss callback calls executeFinish a second time,
        // which clears the flag and the clipboard again.
        mZkIncludedBloggerInfoDialogFragment!!.run {
            setBloggerInfo(platformId, true, map)
            setMOnDismissCallback {
                executeFinish()
            }
            show(this@AutoIdentifyLinkManager.activity.supportFragmentManager, "ZkAlreadyIncludedDialogFragment")
        }
    }


    override fun showTaoBaoIncludeView(bean: ItemCheckBean) {
        // Unlike the other result views, this one neither checks intercept() nor finishes the run
        // up front. The run ends only when the dialog is dismissed. The item the dialog passes
        // back goes to downloadSinglePic.
        ItemCheckDialog(activity, bean) {
            mPresenter.downloadSinglePic(it)
        }.apply {
            setOnDismissListener { executeFinish() }

            show()
        }
    }

    override fun onZkIncluding(includeDate: String) {
        // A new dialog is built each time, with the date inserted into the message; the running
        // flag is not touched here.
        IncludeTipDialog(activity).apply {
            setMessage("该博主已在${includeDate}提交收录申请，我们将会尽快为你更新博主数据，请耐心等待")
            show()
        }
    }

    override fun onIncludeSuccess(platformId: Int, displayDate: String) {
        if (intercept()) {
            executeFinishWithException()
            return
        }
        executeFinish()

        var showTip = false
        var desc = ""
        // Only ApiConstants.PLATFORM_ID_TAOBAO sets a description; for any other id desc stays
        // blank and no dialog appears.
        when(platformId) {
            ApiConstants.PLATFORM_ID_TAOBAO -> {
                showTip = true
                desc = "感谢你的提交，我们将于${displayDate}呈现该店铺数据"
            }
        }
        if (desc.isNotBlank()) {
            // Created lazily and reused, like the other dialogs.
            if (mIncludeSubmitSuccessDialog == null) {
                mIncludeSubmitSuccessDialog = IncludeSubmitSuccessDialog(activity)
            }
            mIncludeSubmitSuccessDialog!!.apply {
                setShowTipView(showTip)
                mDesc = desc

                show()
            }
        }
    }

    override fun onIncludeFailed(error: String) {
        IncludeTipDialog(activity).apply {
            setMessage(error)
            show()
        }
    }

    override fun executeFinishWithException() {
        // Has exactly the same effect as executeFinish.
        executeFinish()
    }

    override fun executeFinish() {
        isIdentifyRunning = false
        // Clearing here as well as in execute also discards anything copied while the run was
        // open.
        AppUtils.clearClipboard(activity)
    }

    override fun hideLoading() {
        activity.hideLoading()
    }

    override fun showError(msg: String?) {
        // The message is forwarded only when the activity implements BaseContract.BaseView;
        // otherwise it is dropped.
        if (activity is BaseContract.BaseView)
            (activity as BaseContract.BaseView).showError(msg)
    }

    override fun showInvalidAccount(type: Int) {
    }

    override fun showLoading() {
        activity.showLoading()
    }

    override fun complete() {
    }

    override fun onExecuteSucReturn(des: String, error: String?) {
        // Only a non-null error ends the run and shows a toast; with a null error the running flag
        // stays as it is, and des is never used.
        if (error != null) {
            executeFinishWithException()
            ToastUtils.showToast(error)
        }
    }

    override fun onExecuteErrorReturn(error: String?) {
        // A null error shows the default text, an empty string shows nothing, and any other text
        // is shown as is; in all three cases the run ends and the failure event is logged.
        if (error != "") {
            ToastUtils.showToast(error ?: "未识别到有效链接，请重新尝试")
        }
        executeFinishWithException()

        BuriedPointUtil.buriedPoint(
            activity,
            "jzss_lose",
            "精准搜索_识别失败提示"
        )
    }
}
