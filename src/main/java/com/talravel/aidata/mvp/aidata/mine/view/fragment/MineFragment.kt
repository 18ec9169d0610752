/*
 * Builds a user panel that shows the stored nickname and avatar, shows or hides one-time guide
 * markers and feature entries based on stored auth codes, and routes taps to activities or
 * EventBus posts. initInject fills mPresenter, initPresenter attaches this view, and initWidget
 * registers on EventBus, sizes the status bar spacer, wires the listeners and binds the profile.
 * onDestroyView unregisters from EventBus. refreshData asks the presenter for user, member, team
 * and, with the right auth, monitor data; setTeamName and onGetMonitorSuccess are the contract's
 * View callbacks. Sticky event 6 sets the invite badge, and event 5 rebinds the profile.
 */
package com.talravel.aidata.mvp.aidata.mine.view.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat

import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.mine.impl.MineFragmentContract
import com.talravel.aidata.mvp.aidata.mine.presenter.MineFragmentPresenter
import com.talravel.aidata.mvp.aidata.mine.view.activity.GoodsViewHistoryActivity
import com.talravel.aidata.mvp.aidata.mine.view.activity.SettingActivity
import com.talravel.aidata.mvp.aidata.mine.view.activity.UserProfileActivity
import com.talravel.aidata.mvp.aidata.radar.view.activity.NewsRadarActivity
import com.talravel.aidata.mvp.aidata.radar.view.activity.RadarNoJurisdictionActivity
import com.talravel.aidata.mvp.aidata.shop.model.MonitorCountBean
import com.talravel.aidata.mvp.aidata.team.view.activity.MineTeamActivity
import com.talravel.aidata.mvp.zhikuan.home.view.ZkHomeActivity
import com.talravel.aidata.mvp.zhikuan.home.view.ZkNoAuthActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.SpUserInfoUtils
import com.talravel.aidata.utils.StatusBarUtil
import com.talravel.aidata.utils.ToastUtils

import kotlinx.android.synthetic.main.fragment_user_drawer.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragment : BaseInjectFragment<MineFragmentPresenter>(), MineFragmentContract.View {

    /**
     * Must run before initPresenter, because the injection is what assigns mPresenter.
     */
    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        // Registers here and unregisters in onDestroyView, so each created view holds exactly one
        // registration.
        EventBus.getDefault().register(this)
        // The spacer's params are changed in place so that its height equals the status bar
        // height, which makes the content start below the bar.
        val params = view_status.layoutParams as ConstraintLayout.LayoutParams
        params.height = StatusBarUtil.getStatusBarHeight(App.instance.applicationContext)
        // Delegated to SpUserInfoUtils under key "guide" with "" as default. The value is a string
        // of comma-terminated markers, and a marker's presence means that guide was dismissed.
        var guide: String by SpUserInfoUtils("guide", "")
        if(guide.contains("guide_history,")){
            viewGuide.visibility = View.GONE
        }else{
            viewGuide.visibility = View.VISIBLE
        }
        // The ZK guide shows only if the user has the "dl_ins" code and "guide_zk_sidebar," is not
        // yet in the guide string.
        if (checkHasZkAuth()) {
            if(guide.contains("guide_zk_sidebar,")){
                mViewGuideZk.visibility = View.GONE
            }else{
                mViewGuideZk.visibility = View.VISIBLE
            }
        }else{
            mViewGuideZk.visibility = View.GONE
        }
        initViewListener()
        // The AI data block shows only when at least one of the two codes required by
        // checkHasAiDataAuth is missing.
        if (!checkHasAiDataAuth()) {
            mClAiData.visibility = View.VISIBLE
        } else {
            mClAiData.visibility = View.GONE
        }
        bindData()
    }

    fun setShopMonitorTips(tips: String) {
        mTvShopMonitorTips.text = tips
    }

    private fun bindData() {
        val nickName: String by SpUserInfoUtils("name", "")
        val avatar: String by SpUserInfoUtils("avatar", "")
        tv_nick_name.text = nickName
        GlideUtil.loadUserCircle(this, AppUtils.formatPictureUrlFromDp(avatar, 60), iv_avatar)
    }


    /**
     * Both codes are required. With the empty default list, the result is false.
     */
    private fun checkHasAiDataAuth(): Boolean {
        var userAuthCode: List<String> by SpUserInfoUtils("userAuthCodeList", emptyList())
        return userAuthCode.contains("shop_follow_or_cancel")
                && userAuthCode.contains("item_collect_or_cancel")
    }

    private fun checkHasZkAuth(): Boolean {
        var userAuthCode: List<String> by SpUserInfoUtils("userAuthCodeList", emptyList())
        return userAuthCode.contains("dl_ins")
    }

    private fun checkHasRadarAuth(): Boolean {
        var userAuthCode: List<String> by SpUserInfoUtils("userAuthCodeList", emptyList())
        return userAuthCode.contains("dl_new_item_radar")
    }

    private fun initViewListener() {
        mLlTeam.setOnClickListener {
            startActivity(Intent(activity, MineTeamActivity::class.java))
        }

        mLlZk.setOnClickListener {
            if(mViewGuideZk.visibility == View.VISIBLE){
                // The += assigns through the delegate's setter under key "guide", appending the
                // marker that initWidget checks. It runs only while the guide is visible, so the
                // marker is appended once per visible guide.
                var guide: String by SpUserInfoUtils("guide", "")
                guide += "guide_zk_sidebar,"
                mViewGuideZk.visibility = View.GONE
            }
            if (checkHasZkAuth()) {
                val intent=Intent(context, ZkHomeActivity::class.java)
                activity?.apply {
                    startActivity(intent)
                }
            } else {
                startActivity(Intent(activity, ZkNoAuthActivity::class.java))
            }
        }

        mLlNewsRadar.setOnClickListener {
            if (checkHasRadarAuth()) {
                activity?.apply {
                    startActivity(Intent(context, NewsRadarActivity::class.java))
                }
            } else {
                activity?.apply {
                    startActivity(Intent(context, RadarNoJurisdictionActivity::class.java))
                }
            }
        }

        mLlMonitor.setOnClickListener {
            // Posts event 16 with object "shop". The quick selection entry posts the same id with
            // "opt", so receivers must tell the two apart by the object.
            EventBus.getDefault().post(BaseEventBean(16, "shop"))
        }

        iv_avatar.setOnClickListener {
            startActivity(Intent(activity, UserProfileActivity::class.java))
        }
        tv_nick_name.setOnClickListener {
            startActivity(Intent(activity, UserProfileActivity::class.java))
        }
        mLlQuickSelection.setOnClickListener {
            EventBus.getDefault().post(BaseEventBean(16, "opt"))
        }
        llSetting.setOnClickListener {
            startActivity(Intent(activity, SettingActivity::class.java))
        }
        ll_view.setOnClickListener {
            if(viewGuide.visibility == View.VISIBLE){
                var guide: String by SpUserInfoUtils("guide", "")
                guide += "guide_history,"
                viewGuide.visibility = View.GONE
            }
            startActivity(Intent(activity, GoodsViewHistoryActivity::class.java))
        }
    }


    /**
     * When the system says a rationale should be shown, it shows a toast instead of requesting.
     * Otherwise it requests write storage access with request code 101.
     */
    private fun requestStoragePermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(supportActivity as Activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ToastUtils.showToast("保存图片失败，请点击\"设置\"-\"应用权限\"打开所需权限")
        } else {
            ActivityCompat.requestPermissions(supportActivity as Activity,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 101)
        }
    }

    override fun getLayoutId() = R.layout.fragment_user_drawer

    override fun setTeamName(spTeamName: String?) {
        mTvTeamName.text = spTeamName
    }

    /**
     * A null or zero count hides the badge. Visibility is written only when it differs from the
     * current state.
     */
    private  fun setInviteCount(count:Int?){
        if (count == null ||count==0){
            if (tvInviteCount.visibility!=View.GONE){
                tvInviteCount.visibility=View.GONE
            }
        }else{
            if (tvInviteCount.visibility!=View.VISIBLE){
                tvInviteCount.visibility=View.VISIBLE
            }
            tvInviteCount.text=(count?:0).toString()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread. Event 5 reloads the nickname and avatar from stored user info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: BaseEventBean) {
        if (event.eventId == 5) {
            bindData()
        }
    }

    /**
     * Because it is sticky, the last event posted before registration is delivered when initWidget
     * registers. The safe cast yields null for a non-Int object, and a null count hides the badge.
     */
    @Subscribe(sticky = true)
    fun onEventSticky(event: BaseEventBean) {
        if (event.eventId == 6) {
            setInviteCount(event.eventObj as? Int)
        }
    }

    fun refreshData() {
        mPresenter.initUserInfo()
        mPresenter.getMemberList()
        mPresenter.getTeamInfo()
        // The monitor count is requested only with AI data auth, so onGetMonitorSuccess follows
        // only in that case.
        if (checkHasAiDataAuth()) {
            mPresenter.initTeamMonitorNumber()
        }
    }

    override fun onGetMonitorSuccess(result: MonitorCountBean?) {
        // A monitoredNumber of 0 picks the fixed shop_monitor_0 string. Any other case, such as 3,
        // formats shop_monitor_counts_tips with that number.
        if (result != null && result.monitoredNumber == 0) {
            setShopMonitorTips(AppUtils.getString(R.string.shop_monitor_0))
        } else {
            setShopMonitorTips(String.format(resources.getString(R.string.shop_monitor_counts_tips), result?.monitoredNumber))
        }
    }
}
