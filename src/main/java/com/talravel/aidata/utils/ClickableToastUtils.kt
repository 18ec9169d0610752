/*
 * Builds and shows a styled Material Snackbar whose message, icons and action label depend on the
 * type string and click type set through setShowType. setFunction stores one callback, which both
 * the action button and doFunction run. The callback, the type and the last Snackbar are held in
 * this singleton, so each new call replaces the earlier ones. Set the type and the callback before
 * calling showSnackToast, since the label is chosen while the Snackbar is built.
 */
package com.talravel.aidata.utils

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import com.talravel.aidata.R
import java.lang.reflect.Field

/**
 * 可点击Toast，分主动监控提示，即点击后直接去掉并且执行监控操作
 */
object ClickableToastUtils {
    var mToast: Toast? = null
    private var mFunction: (() -> Unit)? = null
    val MONITOR_SUC = "监控成功"
    /**
     * Starts as the monitor-success message and keeps whatever setShowType last stored, even
     * across later snackbars.
     */
    private var mType = MONITOR_SUC
    private var mClickType = ToastUtils.ClickType.TYPE_GO_TO_CHECK

    /**
     * Holds the latest Snackbar so doFunction can dismiss it.
     */
    var mSnackToast: Snackbar? = null

    fun setFunction(function: () -> Unit) {
        mFunction = function
    }

    fun setShowType(type: String, clickType: ToastUtils.ClickType = ToastUtils.ClickType.TYPE_GO_TO_CHECK) {
        mType = type
        mClickType = clickType
    }

    private fun getField(obj: Any, fieldName: String): Any? {
        val field: Field? = obj.javaClass.getDeclaredField(fieldName)
        return if (field != null) {
            field.isAccessible = true
            field[obj]
        } else {
            null
        }
    }

    fun doFunction() {
        // The shown snackbar is dismissed before the callback runs.
        mSnackToast?.dismiss()
        mFunction?.invoke()
    }

    fun showSnackToast(view: View, duration: Int) {
        // mType is both the text shown and the key that chooses the action label below.
        mSnackToast = Snackbar.make(view, mType, duration)


        // The width is the screen width minus 40dp, and with the 20dp x offset set below this
        // leaves 20dp on each side; for example, a 360dp screen gives a 320dp bar.
        val params = FrameLayout.LayoutParams(
            (AppUtils.getScreenWidth() - AppUtils.dp2px(40F)),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.BOTTOM


        val snackView = mSnackToast!!.view
        mSnackToast!!.view.background = AppUtils.getDrawable(R.drawable.bg_translate_color)
        snackView.layoutParams = params
        snackView.x = AppUtils.dp2px(20F).toFloat()
        // The 44dp bottom padding lifts the visible content above the bottom edge of the snackbar
        // view.
        snackView.setPadding(0, 0, 0, AppUtils.dp2px(44F))

        // These casts rely on the Material Snackbar layout ids snackbar_text and snackbar_action.
        val contentTextView = snackView.findViewById<View>(R.id.snackbar_text) as TextView
        contentTextView.textAlignment = View.TEXT_ALIGNMENT_GRAVITY
        contentTextView.gravity = Gravity.CENTER_VERTICAL
        // The message is limited to one line, so long text is cut off.
        contentTextView.maxLines = 1
        contentTextView.textSize = 14F
        contentTextView.setTextColor(AppUtils.getResource().getColor(R.color.white))
        val snackbarButton = snackView.findViewById<View>(R.id.snackbar_action) as TextView
        snackbarButton.setTextColor(AppUtils.getResource().getColor(R.color.blue_829bff))
        snackbarButton.textSize = 14F

        (mSnackToast!!.view as ViewGroup).getChildAt(0).background =
            AppUtils.getDrawable(R.drawable.corner_8_black_21_10_shape)
        (mSnackToast!!.view as ViewGroup).getChildAt(0).layoutParams.height =
            AppUtils.dp2px(52F)

        // The when returns the action label and sets the success and arrow icons as a side effect.
        // MONITOR_SUC gives "加入分组 ". Any other type containing "复制" gives "打开微信 ". Otherwise
        // TYPE_MODIFY gives "去修改 " with icons, and TYPE_GO_TO_CHECK gives "去查看" with no icons.
        mSnackToast!!.setAction(
            when (mType) {
                MONITOR_SUC -> {
                    contentTextView.setCompoundDrawablesWithIntrinsicBounds(
                        AppUtils.getDrawable(R.drawable.icon_success), null, null, null
                    )
                    snackbarButton.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, AppUtils.getDrawable(R.drawable.icon_brand_next), null
                    )
                    "加入分组 "
                }

                else -> {
                    // This check runs before mClickType is looked at, so a type containing "复制"
                    // ignores the click type.
                    if (mType.contains("复制")) {
                        contentTextView.setCompoundDrawablesWithIntrinsicBounds(
                            AppUtils.getDrawable(R.drawable.icon_success), null, null, null
                        )
                        snackbarButton.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, AppUtils.getDrawable(R.drawable.icon_brand_next), null
                        )
                        "打开微信 "
                    } else {
                        // Because this when is used as an expression, it must cover every
                        // ClickType value.
                        when (mClickType) {
                            ToastUtils.ClickType.TYPE_MODIFY -> {
                                contentTextView.setCompoundDrawablesWithIntrinsicBounds(
                                    AppUtils.getDrawable(R.drawable.icon_success),
                                    null,
                                    null,
                                    null
                                )
                                snackbarButton.setCompoundDrawablesWithIntrinsicBounds(
                                    null,
                                    null,
                                    AppUtils.getDrawable(R.drawable.icon_brand_next),
                                    null
                                )
                                "去修改 "
                            }

                            ToastUtils.ClickType.TYPE_GO_TO_CHECK -> {
                                "去查看"
                            }
                        }
                    }
                }
            }
        ) {
            // Snackbar dismisses itself after an action click, so only the callback is run here.
            mFunction?.invoke()
        }
        // Raises the snackbar above its sibling views in the parent.
        snackView.bringToFront()


        mSnackToast!!.show()
    }
}
