/*
 * Debug settings screen with three rows, each labelled from a value stored through SpUtils-backed
 * properties and opening a dialog that writes the value back. The server row builds a new bottom
 * dialog on every click; confirming a radio choice stores 1 or 2, which takes effect after a
 * restart. The visibility and Bugtags rows each build one DebugSettingDialog on their first click
 * and keep it in a field for later clicks.
 */
package com.talravel.aidata.mvp.aidata.mine.view.activity

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout

import com.bugtags.library.Bugtags
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.base.BaseBottomDialog
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.mvp.aidata.mine.view.dialog.DebugSettingDialog
import com.talravel.aidata.utils.SpUtils
import com.talravel.aidata.utils.StatusBarUtil
import com.talravel.aidata.utils.ToastUtils

import kotlinx.android.synthetic.main.activity_settting_for_test.*
import kotlinx.android.synthetic.main.dialog_change_http_type.view.*

import org.greenrobot.eventbus.EventBus

class DebugSettingActivity : BaseActivity() {

    /**
     * Defaults to 1 when nothing is stored, so a fresh install shows the label for type 1.
     */
    private var httpType by SpUtils("http_type", 1)
    /**
     * An empty string means the shown state; "1" is stored only when 隐藏 is picked.
     */
    private var httpTypeVisibility by SpUtils("httpTypeVisibility", "")
    /**
     * Holds "0", "1" or "2" as text once a choice is made, and is empty before that; the mappings
     * below treat empty the same as "2".
     */
    private var bugtagSetting by SpUtils("Bugtags", "")
    override fun getLayoutId(): Int {
        return R.layout.activity_settting_for_test
    }

    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setLightMode(this)
        // Sets the placeholder view mView to the status bar height so content sits below the
        // transparent bar; the cast requires that view's parent to be a LinearLayout.
        val frameLayout = mView.layoutParams as LinearLayout.LayoutParams
        frameLayout.height = StatusBarUtil.getStatusBarHeight(this)
    }


    @SuppressLint("SetTextI18n")
    override fun initWidget() {
        super.initWidget()

        if (httpType == 1) {
            mTvHttpSetting.text = "灰度"
        } else {
            mTvHttpSetting.text = "正式"
        }

        mClHttpSetting.setOnClickListener {
            object : BaseBottomDialog(this@DebugSettingActivity, R.layout.dialog_change_http_type) {

                /**
                 * A second delegate on the same key, so this dialog reads the value the activity
                 * stored and its writes persist under that key.
                 */
                private var httpType by SpUtils("http_type", 1)

                override fun initView(rootView: View) {
                    // Any stored value other than 1 or 2 leaves no radio button checked.
                    if (httpType == 1) {
                        rootView.mRgMenu.check(R.id.mRbGray)
                    } else if (httpType == 2) {
                        rootView.mRgMenu.check(R.id.mRbProd)
                    }
                    rootView.mTvConfirm.setOnClickListener {
                        dismiss()
                        // If no radio button is checked, nothing is stored, but the success toast
                        // still shows.
                        when (rootView.mRgMenu.checkedRadioButtonId) {
                            R.id.mRbGray -> {
                                httpType = 1
                            }
                            R.id.mRbProd -> {
                                httpType = 2
                            }
                        }
                        ToastUtils.showToast("切换服务器成功,杀掉进程重启后生效")
                    }
                    rootView.mTvCancel.setOnClickListener { dismiss() }
                }
            }.show()
        }

        if (httpTypeVisibility == "") {
            mTvSetting.text = "显示"
        } else {
            mTvSetting.text = "隐藏"
        }
        mClSetting.setOnClickListener {
            val list = arrayListOf("显示", "隐藏")
            // The dialog is built only on the first click, so selectedType gets the stored value
            // only at that moment.
            if (mTvShowDialog == null) {
                mTvShowDialog = DebugSettingDialog(this,R.layout.dialog_sale_trend_type){
                    mTvSetting.text = it
                    when (it) {
                        "隐藏" -> {
                            httpTypeVisibility = "1"
                        }
                        else -> {
                            httpTypeVisibility = ""
                        }
                    }
                    // Posts BaseEventBean(103) after every pick, even when the choice equals the
                    // stored value.
                    EventBus.getDefault().post(BaseEventBean(103))
                    ToastUtils.showLongToast(it)
                }
                mTvShowDialog?.selectedType(if (httpTypeVisibility == "1"){
                    list[1]
                }else{
                    list[0]
                },list)
            }
            mTvShowDialog?.show()
        }

        //显示悬浮球/摇一摇/不显示
        val bugTagsList = arrayListOf("显示悬浮球", "摇一摇", "不显示悬浮球")
        mClBugtagsSetting.setOnClickListener {
            if (mHttpDialog == null) {
                mHttpDialog = DebugSettingDialog(this,R.layout.dialog_sale_trend_type){
                    mTvBugtagsSetting.text = it
                    when (it) {
                        "不显示悬浮球" -> {
                            Bugtags.setInvocationEvent(0)
                            bugtagSetting = 0.toString()
                        }
                        "摇一摇" -> {
                            Bugtags.setInvocationEvent(1)
                            bugtagSetting = 1.toString()
                        }
                        else -> {
                            Bugtags.setInvocationEvent(2)
                            bugtagSetting = 2.toString()
                        }
                    }
                    ToastUtils.showLongToast(it)
                }
                // Maps the stored code to a list index: "0" to 2, "1" to 1, and anything else,
                // including the empty default, to 0. For example, a stored "1" preselects 摇一摇.
                val type = bugTagsList[when (bugtagSetting) {
                    "0" -> {
                        2
                    }
                    "1" -> {
                        1
                    }
                    else -> {
                        0
                    }
                }]
                mTvBugtagsSetting.text = type
                mHttpDialog?.selectedType(type, bugTagsList)
            }
            mHttpDialog?.show()
        }
        // Labels the row at startup with the same mapping, because the mapping above runs only
        // after a click.
        when (bugtagSetting) {
            "0" -> {
                mTvBugtagsSetting.text = bugTagsList[2]
            }
            "1" -> {
                mTvBugtagsSetting.text = bugTagsList[1]
            }
            else -> {
                mTvBugtagsSetting.text = bugTagsList[0]
            }
        }
    }

    var mHttpDialog: DebugSettingDialog? = null

    var mTvShowDialog: DebugSettingDialog? = null
}
