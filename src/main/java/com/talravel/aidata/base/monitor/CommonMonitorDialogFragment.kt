/*
 * Runs one monitor or cancel-monitor request as soon as the dialog is created, then closes once
 * the result is shown. onCreate builds and attaches the presenter and calls doMonitor, which reads
 * the target from the arguments. The presenter's subscribers call back onMonitorSuc or
 * onMonitorFail. These toast the outcome, post a status-change event on success, and dismiss. The
 * window has no dim and a transparent status bar, and the loading and view hooks do nothing.
 */
package com.talravel.aidata.base.monitor

import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFixDialogFragment
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.mvp.aidata.rating.support.RatingGuideManager
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.utils.ClickableToastUtils
import com.talravel.aidata.utils.TipsToastUtils
import com.talravel.aidata.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

class CommonMonitorDialogFragment : BaseFixDialogFragment(), CommonMonitorContract.View {
    /**
     * Types whose monitor success gets a plain toast instead of the clickable one, matched by
     * exact string.
     */
    private val mUnClickableSubTypeList by lazy {
        ArrayList<String>().apply {
            add("话题")
            add("品牌")
        }
    }

    override fun complete() {

    }

    override fun getContentViewId(): Int {
        return R.layout.layout_base_recycler
    }

    override fun hideLoading() {

    }


    override fun showLoading() {

    }


    override fun initView(view: View, savedInstanceState: Bundle?) {

    }


    private var mPresenter: CommonMonitorPresenter? = null

    private var mFromPage: String? = null

    private fun doMonitor() {
        val type = arguments?.getString("type") ?: "博主"
        // Bundle.getInt yields 0 for a missing key, so the default 1 applies only when arguments
        // itself is null. The same holds for the other defaults.
        val sourceType = arguments?.getInt("sourceType") ?: 1
        val isSubscribe = arguments?.getBoolean("subscribeType") ?: false
        val id = arguments?.getString("id")
        mFromPage = arguments?.getString("fromPage")
        // A null or empty id skips the request and goes straight to the failure toast with this
        // message, then dismisses.
        if (id.isNullOrEmpty()) {
            onMonitorFail(type, sourceType, id, isSubscribe, "监控异常，监控对象id为空")
            return
        }

        // Removing the id after reading it means a second doMonitor on the same arguments finds no
        // id and takes the failure path instead of sending the request again. This covers cases
        // such as the fragment being recreated.
        arguments?.remove("id")
        // subscribeType false means not yet monitored, so the request monitors; true cancels.
        if (!isSubscribe) {
            mPresenter?.monitor(type, sourceType, id)
        } else {
            mPresenter?.cancelMonitor(type, sourceType, id)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter?.detachView()
        Log.d("onDestroyView", "onDestroyView")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter = CommonMonitorPresenter(App.instance.mApiComponent.getRetrofitHelper())
        mPresenter?.attachView(this)
        // attachView comes before doMonitor so that results have a view to reach through
        // presenter.mView, which the subscribers null-check.
        doMonitor()
        Log.d("onDestroyView", "onCreate")
    }

    override fun onMonitorSuc(type: String, sourceType: Int, id: String, isShield: Boolean) {
        if (isShield) {
            // Example: a successful monitor of type "话题" shows the plain success toast, while "博主"
            // gets the clickable toast carrying id, type and sourceType.
            if (mUnClickableSubTypeList.contains(type)) {
                ToastUtils.showCenterToast(TipsToastUtils.SUCCESS, "监控成功", true)
            } else {
                ToastUtils.showClickToast(ClickableToastUtils.MONITOR_SUC, id, type, sourceType)
            }
        } else {
            ToastUtils.showCenterToast(TipsToastUtils.SUCCESS, "取消监控成功", true)
        }
        // Posted for both monitor and cancel. isShield carries the new state, and type goes out as
        // the event type.
        EventBus.getDefault().post(SubscribeStatusChangeEventBean(
                id,
                isShield,
                sourceType,
                mFromPage,
                type = type))
        // 监控成功后通知评价引导
        if (isShield) {
            // activity is null once the fragment is detached, in which case the rating guide is
            // skipped.
            activity?.let {
                RatingGuideManager.onMonitorSuccess(it)
            }
        }
        dismiss()
    }

    override fun onMonitorFail(
        type: String,
        sourceType: Int,
        id: String?,
        isShield: Boolean,
        errorDesc: String?
    ) {
        // The fallback text is used only when errorDesc is null. isShield false gives the monitor
        // wording and true the cancel wording.
        ToastUtils.showCenterToast(TipsToastUtils.FAIL, errorDesc ?: "${if (!isShield) "监控" else "取消监控"}失败，请稍后再试", errorDesc.isNullOrEmpty())
        dismiss()
        if (!id.isNullOrEmpty()) {

        }
    }

    override fun showError(msg: String?) {
        if (msg != null) {
            ToastUtils.showToast(msg)
        }
    }

    override fun showInvalidAccount(type: Int) {
        // Dismisses, then asks the host to show its invalid-account dialog, but only when the host
        // is a BaseInjectActivity.
        dismiss()
        if (requireActivity() is BaseInjectActivity<*>) {
            (requireActivity() as BaseInjectActivity<*>).dialogShowInvalidAccount(type)
        }
    }

    override fun initDialogConfig(dialog: Dialog) {
        super.initDialogConfig(dialog)
        // A dim amount of 0 leaves the content behind the dialog undimmed.
        dialog.window?.attributes?.dimAmount = 0f
        dialog.window?.attributes?.windowAnimations = -1
        dialog.window?.apply {
            // On API 21 and up the status bar is made transparent and the layout extends under it.
            // On 19 and 20 the translucent-status flag is set instead, and older versions keep the
            // default.
            if (Build.VERSION.SDK_INT >= 21) {
                statusBarColor = Color.TRANSPARENT
                decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            } else if (Build.VERSION.SDK_INT >= 19) {
                setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                )
            }
        }
    }
}
