/*
 * A debug settings screen where a tester picks the server type, a rating test channel, whether the
 * http-type indicator is shown, and whether buried-point logs are on. When the widgets are set up,
 * each row's label is read from preference-backed delegates (SpUtils), except the server row,
 * which reads HttpUrl.httpType. Clicking a row opens a bottom dialog. The dialog's callback writes
 * the choice back to preferences and updates that row's label. Only the visibility change also
 * posts an EventBus event.
 */
package com.talravel.aidata.mvp.aidata.mine.view.activity.setting

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.DialogChangeHttpTypeBinding
import com.talravel.aidata.mvp.aidata.mine.view.dialog.DebugSettingDialog
import com.talravel.aidata.network.api.HttpUrl
import com.talravel.aidata.utils.ChannelManager
import com.talravel.aidata.utils.ToastUtils
import kotlinx.android.synthetic.main.activity_settting_for_test.*
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.constants.Constants

class DebugSettingActivity : BaseActivity() {

    companion object {
        /**
         * Always the first channel option. Choosing it clears the stored channel instead of saving
         * this text, so an empty preference and this label mean the same thing.
         */
        private const val RATING_CHANNEL_FOLLOW_PACKAGE = "跟随安装包"
    }

    /**
     * Empty string is the unset default. For httpTypeVisibility "1" means the hide option was
     * chosen; for buriedPointLogVisibility "1" means logging was switched on.
     */
    private var ratingTestChannel by SpUtils("ratingTestChannel", "")
    private var httpTypeVisibility by SpUtils("httpTypeVisibility", "")
    private var buriedPointLogVisibility by SpUtils("buriedPointLogVisibility", "")

    /**
     * Kept across clicks so this dialog is built once; its initial selection is passed only when
     * it is created.
     */
    private var mTvShowDialog: DebugSettingDialog? = null

    /**
     * The mView spacer gets the status bar's height so the content sits below the transparent bar;
     * the cast requires mView to have LinearLayout.LayoutParams.
     */
    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setLightMode(this)
        (mView.layoutParams as LinearLayout.LayoutParams).height =
            StatusBarUtil.getStatusBarHeight(this@DebugSettingActivity)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_settting_for_test
    }

    override fun initWidget() {
        super.initWidget()

        // http type: 1 = gray, 2 = prod, 3 = blue
        when (HttpUrl.httpType) {
            1 -> {
                mTvHttpSetting.text = "灰度"
            }

            3 -> {
                mTvHttpSetting.text = "蓝色"
            }

            else -> {
                // Reached for type 2 and for any value other than 1 or 3.
                mTvHttpSetting.text = "正式"
            }
        }


        mClHttpSetting.setOnClickListener {
            object : BaseBottomDialog<DialogChangeHttpTypeBinding>(
                this@DebugSettingActivity,
                R.layout.dialog_change_http_type,
                DialogChangeHttpTypeBinding::inflate
            ) {

                /**
                 * Persists the choice under "http_type" with default 1; nothing here assigns
                 * HttpUrl.httpType, which is why the toast asks for a restart.
                 */
                private var httpTypes by SpUtils("http_type", 1)

                override fun initView(rootView: View) {
                    val mRgMenu = mBinding.mRgMenu
                    val mTvConfirm = mBinding.mTvConfirm
                    // Preselects the radio matching the current type; any other value leaves none
                    // checked.
                    when (HttpUrl.httpType) {
                        1 -> {
                            mRgMenu.check(R.id.mRbGray)
                        }

                        2 -> {
                            mRgMenu.check(R.id.mRbProd)
                        }

                        3 -> {
                            mRgMenu.check(R.id.mRbBlue)
                        }
                    }

                    mTvConfirm.setOnClickListener {
                        this!!.dismiss()
                        // With no radio checked, httpTypes keeps its stored value and the label
                        // below follows it.
                        when (mRgMenu.checkedRadioButtonId) {
                            R.id.mRbBlue -> {
                                httpTypes = 3
                            }

                            R.id.mRbGray -> {
                                httpTypes = 1
                            }

                            R.id.mRbProd -> {
                                httpTypes = 2
                            }
                        }
                        // The label comes from the persisted value, so a stored 1 falls to the
                        // else branch.
                        mTvHttpSetting.text = when (httpTypes) {
                            3 -> {
                                "蓝色"
                            }

                            2 -> {
                                "正式"
                            }

                            else -> "灰度"
                        }
                        ToastUtils.showToast("切换服务器成功,杀掉进程重启后生效")
                    }

                    rootView.findViewById<TextView>(com.talravel.filter_ease.R.id.mTvCancel).setOnClickListener {
                        dismiss()
                    }
                }
            }.show()
        }

        updateRatingChannelText()
        mClRatingChannel.setOnClickListener {
            // Rebuilt on each click, sentinel first, then whatever ChannelManager currently
            // returns.
            val channels = arrayListOf(RATING_CHANNEL_FOLLOW_PACKAGE)
            channels.addAll(ChannelManager.getRatingSupportedChannels())
            val dialog = DebugSettingDialog(this, R.layout.dialog_sale_trend_type) { selectedChannel ->
                if (selectedChannel == RATING_CHANNEL_FOLLOW_PACKAGE) {
                    SpUtils.clearPreference("ratingTestChannel")
                } else {
                    ratingTestChannel = selectedChannel
                }
                updateRatingChannelText()
                ToastUtils.showLongToast("评分测试渠道：$selectedChannel")
            }
            // After clearPreference the stored channel is blank, so the sentinel is preselected.
            dialog.selectedType(
                ratingTestChannel.ifBlank { RATING_CHANNEL_FOLLOW_PACKAGE },
                channels
            )
            dialog.show()
        }

        // An empty value maps to the show label, matching the "" written when show is chosen.
        if (httpTypeVisibility == "") {
            mTvSetting.text = "显示"
        } else {
            mTvSetting.text = "隐藏"
        }

        mClSetting.setOnClickListener {
            val list = ArrayList<String>()
            list.add("显示")
            list.add("隐藏")
            if (mTvShowDialog == null) {
                mTvShowDialog =
                    DebugSettingDialog(this, R.layout.dialog_sale_trend_type) { selectedType ->
                        mTvSetting.text = selectedType
                        httpTypeVisibility = if (selectedType == "隐藏") "1" else ""
                        EventBus.getDefault().post(BaseEventBean(Constants.EVENT_HTTP_TYPE_SHOW))
                        ToastUtils.showLongToast(selectedType)
                    }
                // Only used when the dialog is first created; a stored "1" selects list[1].
                val selectedType = if (httpTypeVisibility == "1") list[1] else list[0]
                mTvShowDialog?.selectedType(selectedType, list)
            }
            mTvShowDialog?.show()
        }

        // Only "1" shows the on label; unset or any other value shows off.
        val buriedPointText = if (buriedPointLogVisibility == "1") "开启" else "关闭"
        mClBuriedPoint.findViewById<TextView>(R.id.mTvBuriedPoint).text = buriedPointText

        mClBuriedPoint.setOnClickListener {
            val list = ArrayList<String>()
            list.add("开启")
            list.add("关闭")
            // Unlike the visibility dialog, a new one is built per click, so its preselection
            // always reflects the stored value.
            val dialog = DebugSettingDialog(
                this@DebugSettingActivity,
                R.layout.dialog_sale_trend_type
            ) { selectedType ->
                buriedPointLogVisibility = if (selectedType == "开启") "1" else ""
                mTvBuriedPoint.text =
                    selectedType
                ToastUtils.showLongToast(selectedType)
            }

            val selectedType = if (
                buriedPointLogVisibility == "1"
            ) list[0] else list[1]

            dialog.selectedType(selectedType, list)
            dialog.show()

        }

    }

    /**
     * Falls back to the sentinel label when no channel is stored; called at setup and after every
     * channel choice.
     */
    fun updateRatingChannelText() {
        mTvRatingChannel.text = ratingTestChannel.ifBlank { RATING_CHANNEL_FOLLOW_PACKAGE }
    }
}
