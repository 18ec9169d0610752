/*
 * Builds the user's "mine" tab: a profile header, a role badge and a set of entry rows that each
 * open another screen. The profile header shows the name, avatar and department read from stored
 * user info. Set-up runs in this order: initInject fills mUploadStyleManager, which initWidget
 * then reads to draw the transmit badge, so injection must come first. initWidget also registers
 * with EventBus, wires the entry rows, the account-bind row and the trial countdown, and onResume
 * redraws the department and role badge. EventBus posts keep the name, avatar and pending-invite
 * tip current, and mUploadCallback keeps the transmit badge current. Each registration is paired
 * with a removal: the upload callback and trial listener in onDestroyView, and EventBus in
 * onDestroy.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.startActivity
import com.talravel.aidata.databinding.FragmentHomeMineBinding
import com.talravel.aidata.mvp.aidata.home.impl.HomeMineContract
import com.talravel.aidata.mvp.aidata.home.presenter.HomeMinePresenter
import com.talravel.aidata.mvp.aidata.mine.view.activity.AccountSecurityActivity
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.aidata.mine.view.activity.HistoryActivity
import com.talravel.aidata.mvp.aidata.mine.view.activity.MineTeamActivity
import com.talravel.aidata.mvp.aidata.mine.view.activity.MonitorManageActivity
import com.talravel.aidata.mvp.aidata.mine.view.activity.setting.SettingActivity
import com.talravel.aidata.mvp.aidata.mine.view.activity.userinfo.UserProfileActivity
import com.talravel.aidata.mvp.aidata.team.view.activity.TeamManageActivity
import com.talravel.aidata.mvp.aidata.trial.manager.TrialCountDownTimerManager
import com.talravel.aidata.mvp.aidata.trial.view.activity.PaidVersionIntroActivity
import com.talravel.aidata.mvp.aidata.worktab.view.activity.StyleTransmitListActivity
import com.talravel.aidata.mvp.tiktok.mine.view.activity.MineAccountBindActivity
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.aliyun_upload.UploadStyleManager
import com.talravel.aidata.utils.aliyun_upload.model.entity.StyleTransmitInfo
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.constants.Constants

class HomeMineFragment : BaseInjectFragment<HomeMinePresenter>(), HomeMineContract.View {

    /**
     * Set in createViewByViewBinding, and any earlier access throws because it is lateinit.
     */
    private lateinit var mBinding: FragmentHomeMineBinding
    /**
     * Created only for trial users, otherwise it stays null and onDestroyView has nothing to
     * remove.
     */
    private var mTrialCountDownTimerCallback: TrialCountDownTimerManager.OnTimeCallback? = null

    /** 传款管理 */
    @Inject
    lateinit var mUploadStyleManager: UploadStyleManager

    override fun getLayoutId(): Int = R.layout.fragment_home_mine

    override fun createViewByViewBinding() {
        // Binds to the root view already inflated from getLayoutId and fails fast when there is
        // none.
        mBinding = rootView?.let { view -> FragmentHomeMineBinding.bind(view) }
                ?: throw IllegalStateException("getRootView() is null")
    }

    override fun initPresenter() {
        super.initPresenter()
        // Hands this fragment to the presenter as its HomeMineContract.View.
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        // Fills the @Inject fields of this fragment, including mUploadStyleManager.
        fragmentComponent.inject(this)
    }

    override fun initWidget() {
        super.initWidget()
        // Makes onUpDateUserInfoEvent receive posts, and the matching unregister is in onDestroy.
        EventBus.getDefault().register(this)

        mBinding.mLlContractUs.setOnClickListener {
            // Each of these six rows logs "me_function_click" with a "features" value naming the
            // row and then opens its screen. The transmit, scan, account-security and profile rows
            // below log nothing.
            val map = HashMap<String, String>()
            map["features"] = "联系我们"
            BuriedPointUtil.buriedPoint(context, "me_function_click", "我的_功能点击", map)
            startActivity(Intent(activity, ContractUsActivity::class.java))
        }

        mBinding.mLlMyMonitor.setOnClickListener {
            val map = HashMap<String, String>()
            map["features"] = "监控管理"
            BuriedPointUtil.buriedPoint(context, "me_function_click", "我的_功能点击", map)
            startActivity(Intent(activity, MonitorManageActivity::class.java))
        }

        //我的团队
        mBinding.mLlMineTeam.setOnClickListener {
            val map = HashMap<String, String>()
            map["features"] = "我的团队"
            BuriedPointUtil.buriedPoint(context, "me_function_click", "我的_功能点击", map)
            // Uses the startActivity extension on the host activity, so nothing opens while the
            // fragment is detached.
            activity?.startActivity(MineTeamActivity::class.java)
        }

        mBinding.mLlMyTeam.setOnClickListener {
            val map = HashMap<String, String>()
            map["features"] = "团队管理"
            BuriedPointUtil.buriedPoint(context, "me_function_click", "我的_功能点击", map)
            startActivity(Intent(activity, TeamManageActivity::class.java))
        }

        mBinding.mLlSetting.setOnClickListener {
            val map = HashMap<String, String>()
            map["features"] = "设置"
            BuriedPointUtil.buriedPoint(context, "me_function_click", "我的_功能点击", map)
            startActivity(Intent(activity, SettingActivity::class.java))
        }

        mBinding.mLlHistory.setOnClickListener {
            val map = HashMap<String, String>()
            map["features"] = "最近浏览"
            BuriedPointUtil.buriedPoint(context, "me_function_click", "我的_功能点击", map)
            startActivity(Intent(activity, HistoryActivity::class.java))
        }

        // 款号传送
        showTransmittingMessage()
        // The badge is drawn once before this, and later changes come through mUploadCallback.
        mBinding.mLlTransmit.setOnClickListener {
            startActivity(Intent(activity, StyleTransmitListActivity::class.java))
        }

        //款号扫描传送
        mBinding.mLlScan.setOnClickListener { requestJumpToScanActivity() }

        mBinding.mLlAccountSecure.setOnClickListener {
            startActivity(Intent(activity, AccountSecurityActivity::class.java))
        }

        mBinding.mClMineInfo.setOnClickListener {
            startActivity(Intent(activity, UserProfileActivity::class.java))
        }

        // Delegated read of the stored "name" value, with "" given as its default.
        val nickName by SpUserInfoUtils("name", "")
        mBinding.mTvName.text = nickName
        val avatar by SpUserInfoUtils("avatar", "")
        GlideUtil.loadUserCircle(
                url = avatar,
                view = mBinding.mIvHeader,
                fragment = this
        )

        initAccountBindConfig()

        initTrialView()
    }

    private fun requestJumpToScanActivity() {
        // requestEachCombined emits one combined result. granted is true only when both location
        // and camera are granted. shouldShowRequestPermissionRationale is true when a denial can
        // still be asked again. The last branch covers a permanent denial, where only system
        // settings can restore access.
        RxPermissions(requireActivity()).requestEachCombined(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA
        ).subscribe { permission ->
            if (permission.granted) {
                // The extra "extra_enter_type" set to "enter_type_scan" is what CameraActivity
                // receives to tell this entry apart.
                startActivity(
                        Intent(
                                activity,
                                CameraActivity::class.java
                        ).putExtra("extra_enter_type", "enter_type_scan")
                )
            } else if (permission.shouldShowRequestPermissionRationale) {
                ToastUtils.showToast("为了企业账号安全，云帆电脑端提供二维码登陆，需要相机和模糊定位两项权限")
            } else {
                ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、位置权限\"")
            }
        }
    }

    /**
     * 显示正在传送的消息
     */
    private fun showTransmittingMessage() {
        // For example, 0 hides the badge while 3 shows it with the text "3".
        val processingTransmitMessage = mUploadStyleManager.processingTransmitMessage
        mBinding.mTvTransmitNum.text = processingTransmitMessage.toString()
        mBinding.mTvTransmitNum.visibility = if (processingTransmitMessage > 0) View.VISIBLE else View.GONE
    }

    private fun initTrialView() {
        val teamType by SpUserInfoUtils("cooperationType", "")
        // Only cooperationType "4" counts as a trial, and any other value, including "", hides the
        // trial group and returns before a listener is made.
        val isTrialUser = teamType == "4"
        mBinding.mTrialGroup.visibility = if (isTrialUser) View.VISIBLE else View.GONE

        if (!isTrialUser) return

        mBinding.mTvUpdateFormal.setOnClickListener { activity?.startActivity(PaidVersionIntroActivity::class.java) }
        mTrialCountDownTimerCallback = object : TrialCountDownTimerManager.OnTimeCallback {
            override fun onTick(day: Int, hour: Int, minute: Int) {
                // Only day and hour are shown and minute is dropped, so (2, 5, 30) displays "剩余时长
                // 2天5小时".
                mBinding.mTvTrialRemainTime.text = "剩余时长 ${day}天${hour}小时"
            }

            // Nothing changes on finish, so the last ticked text stays on screen.
            override fun onFinish() {

            }
        }

        // Kept in the field so onDestroyView removes this same instance.
        TrialCountDownTimerManager.addListener(mTrialCountDownTimerCallback!!)
    }

    private fun initAccountBindConfig() {
        mBinding.mLlAccountBind.setOnClickListener { startActivity(Intent(activity, MineAccountBindActivity::class.java)) }

        // Platforms are added in a fixed order, INS first and then 抖音.
        val platformList = arrayListOf<String>()
        // 权限里对应平台
        // dl_mobile_platform_ins 对应 账号绑定里 INS
        // dl_mobile_platform_dy 对应 账号绑定里 抖音
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")) {
            platformList.add("INS")
        }

        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")) {
            platformList.add("抖音")
        }

        // With both permissions the text is "INS、抖音". With neither it is "", which is blank, so
        // the row is hidden.
        val platforms = platformList.joinToString("、")
        if (platforms.isNotBlank()) {
            mBinding.mLlAccountBind.visibility = View.VISIBLE
            mBinding.mTvBindPlatform.text = platforms
        } else {
            mBinding.mLlAccountBind.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, so a change made on another screen shows when the user returns.
        // Both "-" and "" hide the department.
        val department by SpUserInfoUtils("department_NAME", "")
        if (department != "-" && department.isNotEmpty()) {
            mBinding.mTvUserDepartment.text = department
            mBinding.mTvUserDepartment.visibility = View.VISIBLE
        } else {
            mBinding.mTvUserDepartment.visibility = View.GONE
        }
        val spMemberType by SpUserInfoUtils("memberType", "")
        // "3" hides the badge and its padding view, and "2" shows the admin badge. Any other
        // value, including "" when nothing is stored, shows the super-admin badge.
        when (spMemberType) {
            "3" -> {
                mBinding.mTvUserType.visibility = View.GONE
                mBinding.mViewPadding.visibility = View.GONE
            }
            "2" -> {
                mBinding.mTvUserType.text = "管理员"
                mBinding.mTvUserType.setTextColor(ContextCompat.getColor(requireActivity(), R.color.app_color))
                mBinding.mTvUserType.background = ContextCompat.getDrawable(requireActivity(), R.drawable.team_blue_shape)
                mBinding.mTvUserType.visibility = View.VISIBLE
                mBinding.mViewPadding.visibility = View.VISIBLE
            }
            else -> {
                mBinding.mTvUserType.text = "超级管理员"
                mBinding.mTvUserType.setTextColor(ContextCompat.getColor(requireActivity(), R.color.purple))
                mBinding.mTvUserType.background = ContextCompat.getDrawable(requireActivity(), R.drawable.team_purple_shape)
                mBinding.mTvUserType.visibility = View.VISIBLE
                mBinding.mViewPadding.visibility = View.VISIBLE
            }
        }
    }

    override fun loadData() {
        val spMemberType by SpUserInfoUtils("memberType", "")
        // Members of type "3" never request the list, which matches setInviteCount hiding the tip
        // for that type.
        if (spMemberType != "3") {
            mPresenter.getMemberList("3")
        }
    }

    override fun showLoading() {
        showFragmentLoading()
    }

    override fun hideLoading() {
        hideFragmentLoading()
    }

    /**
     * count comes from event 70. Type "3" always hides the tip, null or 0 hides it too, and 5
     * shows "5条待处理". The visibility checks skip setting a value the view already has.
     */
    private fun setInviteCount(count: Int?) {
        val spMemberType by SpUserInfoUtils("memberType", "")
        if (spMemberType == "3") {
            mBinding.mTvTeamTips.visibility = View.GONE
        } else {
            if (count == null || count == 0) {
                if (mBinding.mTvTeamTips.visibility != View.GONE) {
                    mBinding.mTvTeamTips.visibility = View.GONE
                }
            } else {
                if (mBinding.mTvTeamTips.visibility != View.VISIBLE) {
                    mBinding.mTvTeamTips.visibility = View.VISIBLE
                }
                mBinding.mTvTeamTips.text = "${count}条待处理"
            }
        }
    }

    @Subscribe
    fun onUpDateUserInfoEvent(eventBean: BaseEventBean) {
        when (eventBean.eventId) {
            Constants.REFRESH_USER_INFO -> {
                val nickName by SpUserInfoUtils("name", "")
                mBinding.mTvName.text = nickName
                val avatar by SpUserInfoUtils("avatar", "")
                GlideUtil.loadUserCircle(
                        url = avatar,
                        view = mBinding.mIvHeader,
                        fragment = this
                )
            }
            70 -> {
                // as? Int yields null for a missing or non-Int payload, and null hides the tip.
                setInviteCount(eventBean.eventObj as? Int)
            }
        }
    }

    override fun initSetListener() {
        super.initSetListener()

        // Paired with unRegisterCallback in onDestroyView, so the callback spans only the current
        // view.
        mUploadStyleManager.registerCallback(mUploadCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Removes the trial listener only when initTrialView created one.
        mTrialCountDownTimerCallback?.let { TrialCountDownTimerManager.removeListener(it) }
        mUploadStyleManager.unRegisterCallback(mUploadCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters here rather than in onDestroyView, so the subscription lasts for the whole
        // fragment and not just the view.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Created as a property initializer when the fragment is constructed, so it exists before
     * initSetListener registers it. Only a state change redraws the transmit badge, and the
     * failure, progress and success calls do nothing.
     */
    private val mUploadCallback = object : UploadStyleManager.OnUploadCallback {
        override fun onUploadStateChanged(info: StyleTransmitInfo, state: Int) {
            showTransmittingMessage()
        }

        override fun onUploadFailed(info: StyleTransmitInfo, error: String) {}
        override fun onUploadProgress(info: StyleTransmitInfo, currentSize: Long, totalSize: Long) {}
        override fun onUploadSuccess(info: StyleTransmitInfo) {}

    }
}
