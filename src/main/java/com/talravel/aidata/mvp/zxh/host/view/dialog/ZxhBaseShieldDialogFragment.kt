/*
 * Runs a shield or unshield request for one blogger as soon as the dialog is created, then closes
 * itself when the presenter reports back. onCreate builds a ZxhBaseShieldPresenter from the app's
 * Retrofit helper, attaches this view and calls doSearch, and onDestroyView detaches it again.
 * Both the success and failure callbacks dismiss the dialog and post a BaseZxhShieldResultEvent on
 * the default EventBus, except that a failure with an empty id posts nothing. The window is set up
 * with no dimming and a status bar that content can draw under.
 */
package com.talravel.aidata.mvp.zxh.host.view.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFixDialogFragment
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.mvp.zxh.host.impl.ZxhBaseShieldContract
import com.talravel.aidata.mvp.zxh.host.model.BaseZxhShieldResultEvent
import com.talravel.aidata.mvp.zxh.host.presenter.ZxhBaseShieldPresenter
import com.talravel.aidata.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

class ZxhBaseShieldDialogFragment : BaseFixDialogFragment(), ZxhBaseShieldContract.View {

    private var mPresenter: ZxhBaseShieldPresenter? = null

    override fun getContentViewId(): Int {
        return R.layout.fragment_dialog_zxh_subcribe
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
    }

    fun doSearch() {
        // A true "subscribeStatus" means the blogger is already shielded, so the request is
        // cancelShield; missing arguments default to false, which sends a shield request.
        val isShield = arguments?.getBoolean("subscribeStatus") ?: false
        val bloggerId = arguments?.getString("id")
        if (bloggerId.isNullOrEmpty()) {
            onShieldFail("BLOGGER", bloggerId, isShield, "屏蔽异常，屏蔽对象id为空")
            return
        }
        // Removing the id means a later doSearch on the same arguments, for example after the
        // fragment is recreated, takes the empty-id failure path instead of sending the request
        // again.
        arguments?.remove("id")
        if (!isShield) {
            // 屏蔽
            mPresenter?.shield("BLOGGER", bloggerId)
        } else {
            // 取消屏蔽
            mPresenter?.cancelShield("BLOGGER", bloggerId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with attachView in onCreate, so the presenter holds this view only while the
        // fragment's view exists.
        mPresenter?.detachView()
        Log.d("onDestroyView", "onDestroyView")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inject = App.instance.mApiComponent.getRetrofitHelper()
        mPresenter = ZxhBaseShieldPresenter(inject)
        mPresenter?.attachView(this)
        // doSearch must come after attachView, because the calls through mPresenter are skipped
        // while it is still null.
        doSearch()
        Log.d("onDestroyView", "onCreate")
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun complete() {
    }

    /**
     * Posts the values the presenter passes back without changing them, then closes the dialog.
     */
    override fun onShieldSuc(type: String, id: String, isShield: Boolean) {
        // 屏蔽成功
        EventBus.getDefault()
            .post(BaseZxhShieldResultEvent(type, id, isShield))
        dismiss()
    }

    override fun onShieldFail(type: String, id: String?, isShield: Boolean, errorDesc: String?) {
        // 屏蔽失败
        if (errorDesc != null) {
            Log.d("isShield", errorDesc)
            ToastUtils.showToast(errorDesc)
        }
        dismiss()
        // A null or empty id, as sent by doSearch's early return, still closes the dialog after
        // the toast, but no event is posted.
        if (id.isNullOrEmpty()) {
            return
        }
        EventBus.getDefault()
            .post(BaseZxhShieldResultEvent(type, id, isShield))
    }

    /**
     * Unlike onShieldFail, this only shows a toast and leaves the dialog open.
     */
    override fun showError(msg: String?) {
        msg?.let { ToastUtils.showToast(msg) }
    }

    override fun showInvalidAccount(type: Int) {
        dismiss()
        // Only a BaseInjectActivity host can show the invalid-account dialog; any other host just
        // sees this dialog close.
        if (requireActivity() is BaseInjectActivity<*>)
            (requireActivity() as BaseInjectActivity<*>).dialogShowInvalidAccount(type)
    }

    override fun initDialogConfig(dialog: Dialog) {
        super.initDialogConfig(dialog)
        dialog.window?.attributes?.dimAmount = 0.0f//设置昏暗度为0
        dialog.window?.attributes?.windowAnimations = -1//设置窗口动画
        dialog.window?.apply {
            if (Build.VERSION.SDK_INT >= 21) {
                //21表示5.0
                statusBarColor = Color.TRANSPARENT
                // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets the content draw under the transparent
                // status bar.
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            } else if (Build.VERSION.SDK_INT >= 19) {
                //19表示4.4
                setFlags(
                    WindowManager.LayoutParams
                        .FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams
                        .FLAG_TRANSLUCENT_STATUS
                )
            }
        }
    }

}
