/*
 * Shows plain and centred toasts built on the application context captured when the object is
 * first used, and clickable snackbar-style toasts drawn by ClickableToastUtils. Plain toasts come
 * from the get* builders, and the single and centre builders keep their toast in mToast so
 * getToastLocation can read it. A clickable toast takes three steps: a showClickToast overload
 * stores ids in the m* fields, sets the text and click action on ClickableToastUtils, and shows it
 * over the content view of mActivity. setActivity must therefore run first. When that page is
 * closing, showing is put off through mIsNeedShowClickToast until one of the three later show
 * methods runs. mShowTime drives isShowing.
 */
package com.talravel.aidata.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import com.talravel.aidata.common.frame.base.CommonActivity
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.ShopGroupSettingDialog
import com.talravel.aidata.mvp.aidata.mine.view.dialog.BloggerGroupSettingDialog
import com.talravel.aidata.mvp.tiktok.host.view.dialog.HostGroupSettingDialog
import com.talravel.aidata.mvp.tiktok.shop.view.dialog.TiktokShopGroupSettingDialog
import com.talravel.aidata.mvp.zhikuan.inspiration.view.activity.InspirationDetailActivity

object ToastUtils {
    /**
     * Read once, when the object is first used. The resource-id overloads and
     * showCenterToast(type, message) apply `!!` to it, so they throw if no app context existed
     * then.
     */
    private val context: Context? = AppUtils.getAppContext()
    private var mToast: Toast? = null
    /**
     * Cast to CommonActivity by the first showClickToast overload, by the second when it shows at
     * once, and by showSnackToast. A null or other activity there throws.
     */
    var mActivity: Activity? = null
    var mShowTime = 0L
    /**
     * Set only when the second showClickToast overload finds its page closing. The first of
     * showSnackToast, showClickToast() or showSnackToastInDialog to find it clears it, so a
     * put-off toast appears once at most.
     */
    private var mIsNeedShowClickToast = false

    /**
     * The id is set by both showClickToast overloads. startInspirationActivity opens it unless the
     * sub id is non-empty.
     */
    private var mId = ""
    private var mSubId = ""
    private var mSubName = ""

    /**
     * Runs whatever click action was last given to ClickableToastUtils.setFunction.
     */
    fun doFunction() {
        ClickableToastUtils.doFunction()
    }

    fun setActivity(activity: Activity) {
        mActivity = activity
    }

    fun showSingleToast(@StringRes resId: Int) {
        getSingleToast(resId, Toast.LENGTH_SHORT).show()
    }

    fun showSingleToast(text: String) {
        getSingleToast(text, Toast.LENGTH_SHORT).show()
    }

    fun showSingleLongToast(@StringRes resId: Int) {
        getSingleToast(resId, Toast.LENGTH_LONG).show()
    }

    fun showSingleLongToast(text: String) {
        getSingleToast(text, Toast.LENGTH_LONG).show()
    }

    fun showCenterToast(@StringRes resId: Int) {
        getCenterToast(resId, Toast.LENGTH_SHORT).show()
    }

    fun showCenterToast(text: String) {
        getCenterToast(text, Toast.LENGTH_SHORT).show()
    }

    fun showCenterLongToast(@StringRes resId: Int) {
        getCenterToast(resId, Toast.LENGTH_LONG).show()
    }

    fun showCenterLongToast(text: String) {
        getCenterToast(text, Toast.LENGTH_LONG).show()
    }

    fun showCenterSingleToast(@StringRes resId: Int) {
        getCenterSingleToast(resId, Toast.LENGTH_SHORT).show()
    }

    fun showCenterSingleToast(text: String) {
        getCenterSingleToast(text, Toast.LENGTH_SHORT).show()
    }

    fun showCenterSingleLongToast(@StringRes resId: Int) {
        getCenterSingleToast(resId, Toast.LENGTH_LONG).show()
    }

    fun showCenterSingleLongToast(text: String) {
        getCenterSingleToast(text, Toast.LENGTH_LONG).show()
    }

    fun showToast(@StringRes resId: Int) {
        getToast(resId, Toast.LENGTH_SHORT).show()
    }

    fun showToast(text: String) {
        // Blank text shows nothing here; the other String show methods do not check for blank
        // text.
        if (text.isBlank()) return
        getToast(text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Reads a field declared on the object's own class, not an inherited one, after lifting access
     * checks.
     */
    @Throws(NoSuchFieldException::class, IllegalAccessException::class)
    private fun getField(obj: Any, fieldName: String): Any? {
        val declaredField = obj.javaClass.getDeclaredField(fieldName)
        if (declaredField != null) {
            declaredField.isAccessible = true
            return declaredField.get(obj)
        }
        return null
    }

    fun showLongToast(@StringRes resId: Int) {
        getToast(resId, Toast.LENGTH_LONG).show()
    }

    fun showLongToast(text: String) {
        getToast(text, Toast.LENGTH_LONG).show()
    }

    // 上次点击吐司显示后4秒内视为仍在显示
    fun isShowing(): Boolean {
        // Logs the current time, the stored show time and the 4-second test result.
        KhLog.d("${System.currentTimeMillis()}- $mShowTime =${System.currentTimeMillis() - mShowTime < 4000L} ")
        return System.currentTimeMillis() - mShowTime < 4000L
    }

    fun getSingleToast(@StringRes resId: Int, duration: Int): Toast {
        // Turns the resource into a string through the app context, then uses the String overload.
        return getSingleToast(context!!.resources.getText(resId).toString(), duration)
    }

    fun getSingleToast(text: String, duration: Int): Toast {
        // Stored so that getToastLocation reads this toast's position once it is shown.
        mToast = Toast.makeText(context, text, duration)
        return mToast!!
    }

    fun getToast(@StringRes resId: Int, duration: Int): Toast {
        return getToast(context!!.resources.getText(resId).toString(), duration)
    }

    fun getToast(text: String, duration: Int): Toast {
        // Not kept in mToast, so getToastLocation does not see these toasts.
        return Toast.makeText(context, text, duration)
    }

    fun getCenterSingleToast(@StringRes resId: Int, duration: Int): Toast {
        return getCenterSingleToast(context!!.resources.getText(resId).toString(), duration)
    }

    fun getCenterSingleToast(text: String, duration: Int): Toast {
        // Logs the calling thread's name.
        KhLog.e("当前线程名：" + Thread.currentThread().name)
        mToast = Toast.makeText(context, text, duration)
        mToast?.run {
            setGravity(Gravity.CENTER, 0, 0)
        }
        return mToast!!
    }

    fun getCenterToast(@StringRes resId: Int, duration: Int): Toast {
        return getCenterToast(context!!.resources.getText(resId).toString(), duration)
    }

    fun getCenterToast(text: String, duration: Int): Toast {
        // Same as getCenterSingleToast but without the thread log.
        mToast = Toast.makeText(context, text, duration)
        mToast?.run {
            setGravity(Gravity.CENTER, 0, 0)
        }
        return mToast!!
    }

    /**
     * 打开灵感详情页,有子id时优先传子id
     */
    private fun startInspirationActivity(activity: Activity?) {
        // A quick repeat click, as judged by AppUtils.isFastClick, opens nothing.
        if (AppUtils.isFastClick()) {
            return
        }
        // Starts nothing when there is no activity or it is finishing or destroyed.
        if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
            val intent = Intent(activity, InspirationDetailActivity::class.java)
            if (mSubId == "") {
                intent.putExtra("id", mId)
            } else {
                intent.putExtra("id", mSubId)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Says that a picture went into the inspiration [inspirationName], with a link that opens the
     * inspiration [id]. [url] is the picture.
     */
    fun createToast(inspirationName: String, id: String, url: String?) {
        // A String in the fourth place selects the second showClickToast overload, with an empty
        // sub id and the default TYPE_GO_TO_CHECK, so a click opens [id].
        showClickToast("已采集至「$inspirationName」", id, "", inspirationName)
    }

    /** A centred toast with the icon [imgRes] above [text]. */
    fun showToastWithImg(text: String, imgRes: Int) {
        val appContext = context ?: return
        // Turns dp into pixels: at a density of 2.0, the 16 dp padding becomes 32 px and the 32 dp
        // icon becomes 64 px.
        val density = appContext.resources.displayMetrics.density
        val layout = android.widget.LinearLayout(appContext).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            val padding = (16 * density).toInt()
            setPadding(padding, padding, padding, padding)
            background = android.graphics.drawable.GradientDrawable().apply {
                // An ARGB colour: black with 0xCC alpha, about 80% opaque.
                setColor(0xCC000000.toInt())
                cornerRadius = 8 * density
            }
        }
        val icon = android.widget.ImageView(appContext).apply { setImageResource(imgRes) }
        val size = (32 * density).toInt()
        layout.addView(icon, android.widget.LinearLayout.LayoutParams(size, size))
        val textView = android.widget.TextView(appContext).apply {
            this.text = text
            setTextColor(android.graphics.Color.WHITE)
            textSize = 14f
            gravity = Gravity.CENTER
        }
        layout.addView(textView, android.widget.LinearLayout.LayoutParams(
            android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
            android.widget.LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply { topMargin = (8 * density).toInt() })
        val toast = Toast(appContext)
        @Suppress("DEPRECATION")
        toast.view = layout
        toast.duration = Toast.LENGTH_SHORT
        // Centred with no x or y offset, like the other centre toasts.
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    fun getToastLocation(): Int {
        val location = IntArray(2)
        // Leaves the location at {0, 0} when mToast or its view is null, so the method then
        // returns 0.
        mToast?.view?.getLocationOnScreen(location)
        return location[1]
    }

    fun showClickToast(
        text: String?,
        id: String,
        type: String,
        sourceType: Int? = null
    ) {
        // Null or blank text returns before any state changes.
        if (text.isNullOrBlank()) return
        mId = id
        ClickableToastUtils.setShowType(text)
        ClickableToastUtils.setFunction {
            // The text decides what a click does. An exact "监控成功" opens a group-setting dialog
            // chosen by type. Text that contains "复制" opens another app.
            if (text == "监控成功") {
                // Any other type does nothing. "站点" passes a fixed "8". "博主" passes sourceType as
                // a string, so a null sourceType gives "null".
                when (type) {
                    "淘系商品" -> {
                        ShopGroupSettingDialog(mActivity!!, "", id).show()
                    }
                    "淘系店铺" -> {
                        ShopGroupSettingDialog(mActivity!!, id, "").show()
                    }
                    "站点" -> {
                        BloggerGroupSettingDialog(mActivity!!, id, "8").show()
                    }
                    "博主" -> {
                        BloggerGroupSettingDialog(mActivity!!, id, "$sourceType").show()
                    }
                    "抖音达人" -> {
                        HostGroupSettingDialog(mActivity!!, id).show()
                    }
                    "抖音店铺" -> {
                        TiktokShopGroupSettingDialog(mActivity!!, id).show()
                    }
                }
            } else if (text.contains("复制")){
                try {
                    // Launches the package com.tencent.mm. If that launch fails, the catch shows a
                    // prompt to install WeChat.
                    val intent = context!!.packageManager.getLaunchIntentForPackage("com.tencent.mm")
                    context.startActivity(intent)
                } catch (e: Exception) {
                    showToast("请先安装微信")
                }
            }
        }
        // Stamped before showing, so isShowing counts its 4 seconds from here.
        mShowTime = System.currentTimeMillis()
        // Shown at once with LENGTH_SHORT and no check on the activity's state, unlike the other
        // overload.
        ClickableToastUtils.showSnackToast(
            (ToastUtils.mActivity as CommonActivity).contentView,
            Snackbar.LENGTH_SHORT
        )
    }

    /**
     * 页面正在关闭或已销毁时暂不显示,需之后调用showSnackToast或showSnackToastInDialog
     */
    fun showClickToast(
        text: String?,
        id: String?,
        subId: String,
        subName: String,
        clickType: ClickType = ClickType.TYPE_GO_TO_CHECK,
        clickCallback: ((String, ClickType) -> Unit)? = null,
    ) {
        if (text.isNullOrBlank()) return
        mSubName = subName
        mSubId = subId
        mId = id ?: ""
        // The click type goes along with the text.
        ClickableToastUtils.setShowType(text, clickType)
        ClickableToastUtils.setFunction {
            when (clickType) {
                // mActivity is read when the user clicks, not when the toast is built.
                ClickType.TYPE_GO_TO_CHECK -> startInspirationActivity(mActivity)
                // With no callback, a TYPE_MODIFY click does nothing.
                ClickType.TYPE_MODIFY -> clickCallback?.invoke(text, clickType)
            }
        }
        mShowTime = System.currentTimeMillis()
        // Puts the toast off instead of showing it over a closing page. The text and action stay
        // stored in ClickableToastUtils for the later show.
        if (mActivity?.isFinishing == true || mActivity?.isDestroyed == true) {
            mIsNeedShowClickToast = true
        } else {
            ClickableToastUtils.showSnackToast(
                (ToastUtils.mActivity as CommonActivity).contentView,
                Snackbar.LENGTH_LONG
            )
        }
    }

    fun showSnackToast() {
        // Clears the flag before showing, so a repeat call shows nothing.
        if (!mIsNeedShowClickToast) return
        mIsNeedShowClickToast = false
        ClickableToastUtils.showSnackToast(
            (ToastUtils.mActivity as CommonActivity).contentView,
            Snackbar.LENGTH_LONG
        )
    }

    /**
     * Shows the clickable toast that was put off while its page was closing, over the current
     * activity's content; does nothing when none is waiting.
     */
    fun showClickToast() {
        if (!mIsNeedShowClickToast) return
        // Finds android.R.id.content, so this works for any activity. If mActivity or the view is
        // missing, it returns with the flag still set, so a later call can still show the toast.
        val contentView = mActivity?.findViewById<View>(android.R.id.content) ?: return
        mIsNeedShowClickToast = false
        ClickableToastUtils.showSnackToast(contentView, Snackbar.LENGTH_LONG)
    }

    fun showSnackToastInDialog(contentView: View) {
        // The caller supplies the host view, such as a dialog's content.
        if (!mIsNeedShowClickToast) return
        mIsNeedShowClickToast = false
        ClickableToastUtils.showSnackToast(
            contentView,
            Snackbar.LENGTH_LONG
        )
    }

    fun showCenterToast(
        type: String,
        message: String,
        isSystemTips: Boolean? = true
    ) {
        if (message.isBlank()) return
        TipsToastUtils.setShowType(type, message)
        // A null isSystemTips counts as false; the default is true.
        TipsToastUtils.showCenterToast(context!!, Toast.LENGTH_SHORT, isSystemTips == true)
    }

    fun getClickableToastLocation(): Int {
        val location = IntArray(2)
        // Reads the position of the toast held by ClickableToastUtils; gives 0 when there is none.
        ClickableToastUtils.mToast?.view?.getLocationOnScreen(location)
        Log.d("mToast", location[1].toString())
        return location[1]
    }

    /**
     * Picks the click action in the second showClickToast overload. The label is a constructor
     * parameter only and is not kept as a property.
     */
    enum class ClickType(label: String) {
        TYPE_GO_TO_CHECK("去查看"),
        TYPE_MODIFY("去修改"),
    }
}
