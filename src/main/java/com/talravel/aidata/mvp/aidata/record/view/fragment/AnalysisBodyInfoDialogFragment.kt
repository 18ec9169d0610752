/*
 * Shows a centered dialog card for one identified account, shop, work or live room, built from a
 * string map passed in through setBloggerInfo, and lets the user monitor it, submit it for
 * inclusion, bind an account or open its detail screen. setBloggerInfo stores the platform id and
 * map, and initView (or saved state after recreation) hands them to updateBodyInfo. updateBodyInfo
 * logs a tracking event, fills the card, wires the buttons and decides whether initData must ask
 * the presenter for more data. Entries whose status is notIncluded or notActivated are routed to
 * initUnIncludedBodyView instead of the detail and monitor section. Presenter results come back
 * through showMonitorState, onMonitorStateChangeSuccess, onIncludeSuccess and onIncludeFailed,
 * which work on the shared mMap, mId and mPlatformId.
 */
package com.talravel.aidata.mvp.aidata.record.view.fragment

import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.base.BaseInjectFixDialogFragment
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.databinding.DialogAutoIdentifyBinding
import com.talravel.aidata.mvp.aidata.record.impl.ZkAlreadyIncludedContract
import com.talravel.aidata.mvp.aidata.record.presenter.ZkAlreadyIncludedPresenter
import com.talravel.aidata.mvp.aidata.record.view.dialog.IncludeTipDialog
import com.talravel.aidata.mvp.aidata.shop.model.ShopMonitorItemBean
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity
import com.talravel.aidata.mvp.tiktok.host.view.activity.TikTokHostDetailActivity
import com.talravel.aidata.mvp.tiktok.live.view.activity.TiktokLiveDetailActivity
import com.talravel.aidata.mvp.tiktok.mine.view.activity.AccountBindActivity
import com.talravel.aidata.mvp.tiktok.record.model.RecordHostBean
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.network.support.ApiConstants

// Platform ids: 8 = Taobao shop, 11 = INS, 18 = Douyin host, 19 = Douyin work, 37 = XHS, -1004 = Douyin live
class AnalysisBodyInfoDialogFragment :
    BaseInjectFixDialogFragment<ZkAlreadyIncludedContract.View, ZkAlreadyIncludedContract.Presenter>(),
    ZkAlreadyIncludedContract.View {
    /**
     * Keys of the string map given to setBloggerInfo, plus the values its DATA_STATUS entry is
     * compared against.
     */
    companion object {
        const val DATA_ACCOUNT = "account"

        const val DATA_USERNAME = "username"

        const val DATA_FANS_NUM = "fans"

        const val DATA_CURRENT_SUBSCRIBE = "currentSubscribe"

        const val DATA_AVATAR = "avatar"

        const val DATA_ID = "id"

        const val DATA_STATUS = "status"

        const val DATA_SEC_UID = "secUid"

        const val DATA_SHORT_ID = "shortId"

        const val DATA_INCLUDE_DATE = "include_date"

        /**
         * updateBodyInfo and initUnIncludedBodyView only test for NOT_INCLUDED and NOT_ACTIVATED;
         * any other status, including a missing one, takes the included path.
         */
        const val NOT_ACTIVATED = "notActivated"

        const val NOT_INCLUDED = "notIncluded"

        const val INCLUDED = "included"

        private const val EXTRA_AUTO_IDENTIFY = "extra_auto_identify"
        /**
         * Bundle keys that onSaveInstanceState writes and initView reads back, so the map and
         * platform id survive recreation.
         */
        private const val EXTRA_DATA_MAP = "extra_data_map"
        private const val EXTRA_PLATFORM_ID = "extra_platform_id"

    }


    /**
     * Bound in onViewBinding; initDialogConfig and every view update read it, so onViewBinding has
     * to run before them.
     */
    private lateinit var mBinding: DialogAutoIdentifyBinding
    /**
     * Set by updateBodyInfo and read by initData; it stays true unless the map already carries a
     * numeric subscribe state.
     */
    private var shouldRequestInfo = true
    /**
     * Set by setBloggerInfo and restored from saved state on recreation. setBloggerInfo must be
     * called before the dialog is first shown, or initView throws on first access.
     */
    private lateinit var mMap: HashMap<String, String>
    /**
     * Taken from the map's "id" entry in updateBodyInfo, and empty when that entry is missing; it
     * is the id sent to the presenter and to detail screens.
     */
    private var mId = ""
    /**
     * Keeps the INS default until setBloggerInfo or restored state replaces it.
     */
    private var mPlatformId: Int = ApiConstants.PLATFORM_ID_INS

    override fun onViewBinding(view: View) {
        super.onViewBinding(view)
        mBinding = DialogAutoIdentifyBinding.bind(view)
    }

    /**
     * Runs from the dialog setup and again from onConfigurationChanged, so the sizes below are
     * recomputed whenever the screen width changes.
     */
    override fun initDialogConfig(dialog: Dialog) {
        super.initDialogConfig(dialog)
        dialog.window?.attributes?.run {
            // The window is 84% of the screen width; for example, a 1080 px screen gives (1080 *
            // 0.84).toInt() = 907 px.
            width = (AppUtils.getScreenWidth() * 0.84f).toInt()
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
            windowAnimations = -1
            dialog.setCanceledOnTouchOutside(true)
        }
        (mBinding.mCl.layoutParams as ConstraintLayout.LayoutParams).rightMargin =
            ((AppUtils.getScreenWidth() - (AppUtils.getScreenWidth() * 0.84f)) / 4).toInt()
        // The inner layout gets the same 84% width, and the right margin set just above is a
        // quarter of the leftover width: on a 1080 px screen that is ((1080 - 907.2) / 4).toInt()
        // = 43 px.
        mBinding.mCl.layoutParams?.width = (AppUtils.getScreenWidth() * 0.84f).toInt()
        mBinding.mCl.requestLayout()
    }

    /**
     * After a rotation the screen width differs, so the window and inner layout are resized. This
     * only happens when a dialog exists.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.d("onConfigurationChanged", ((AppUtils.getScreenWidth() * 0.84f).toInt()).toString())
        dialog?.let {
            initDialogConfig(it)
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Restores the saved values only when setBloggerInfo has not already set the map. If the
        // bundle has no map, mMap stays unset and the next call fails.
        if (!::mMap.isInitialized && savedInstanceState != null) {
            @Suppress("UNCHECKED_CAST")
            (savedInstanceState.getSerializable(EXTRA_DATA_MAP) as? HashMap<String, String>)?.let {
                mMap = it
                // The platform id is restored only together with the map, so a bundle without a
                // map leaves the current id in place.
                mPlatformId = savedInstanceState.getInt(EXTRA_PLATFORM_ID, mPlatformId)
            }
        }
        // Both normal first display and recreation end here, so all view filling and button wiring
        // happens in one place.
        updateBodyInfo(mPlatformId, mMap)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved when the map was never set, which matches initView's check before it
        // restores anything.
        if (::mMap.isInitialized) {
            outState.putSerializable(EXTRA_DATA_MAP, mMap)
            outState.putInt(EXTRA_PLATFORM_ID, mPlatformId)
        }
    }

    override fun initPresenter(): ZkAlreadyIncludedContract.Presenter {
        return ZkAlreadyIncludedPresenter(App.getInstance().mApiComponent.getRetrofitHelper())
    }

    /**
     * Called directly from updateBodyInfo and after a successful subscribe change. Value 1 means
     * monitored, and any other number means not monitored.
     */
    override fun showMonitorState(currentSubscribed: Int) {
        // Clears the selection first so the button never keeps a stale monitored state, even on
        // the early returns below.
        mBinding.mTvLeft.isSelected = false
        // Entries that are not included or not activated return before a listener is attached, so
        // a listener set on an earlier call stays in place.
        if (mMap[DATA_STATUS] == NOT_INCLUDED) {
            return
        } else if (mMap[DATA_STATUS] == NOT_ACTIVATED) {
            return
        } else {
            if (currentSubscribed == 1) {
                mBinding.mTvLeft.isSelected = true
                mBinding.mTvLeft.text = "已监控"
            } else {
                mBinding.mTvLeft.text = "监控"
            }
        }
        // Each call replaces the previous listener. The selected state at the moment of the click
        // shows whether the entry is currently monitored.
        mBinding.mTvLeft.setOnClickListener {
            BuriedPointUtil.buriedPoint(
                context,
                "jzss_click",
                "精准搜索_操作点击",
                mapOf("features" to if (mBinding.mTvLeft.isSelected) "取消监控" else "监控")
            )
            // Without data source permission for this platform, the dialog closes and a toast
            // names the platform. For the live platform the message uses a fixed name instead of
            // transPlatformIdIntoName.
            if (!AppUtils.checkHasDlPlatformAuth(AppUtils.transPlatformIdIntoDL(mPlatformId))) {
                dismiss()
                ToastUtils.showToast("该功能需要开通${if (mPlatformId == ApiConstants.PLATFORM_ID_TIKTOK_LIVE) "抖音" else AppUtils.transPlatformIdIntoName(mPlatformId)}数据源权限，请联系客服开通")
                return@setOnClickListener
            }
            // Passes the current selected state, not the wanted one; the result comes back through
            // onMonitorStateChangeSuccess.
            mPresenter.changSubscribeStatus(mBinding.mTvLeft.isSelected, mId, mPlatformId)
        }
    }

    override fun onMonitorStateChangeSuccess(subscribe: Boolean) {
        // Turns the presenter's boolean into the 1/0 form that showMonitorState expects, so the
        // label, selection and listener are refreshed in one place.
        showMonitorState(if (subscribe) 1 else 0)
    }

    /**
     * Sets the loading view's top margin to zero before the base class shows it, but only when its
     * layout params support margins.
     */
    override fun showLoading() {
        (mViewLoading?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 0
        super.showLoading()
    }

    /**
     * Used for notIncluded and notActivated entries. The account and fans lines are hidden, and
     * the type line shows which of the two states applies; the right button submits inclusion or
     * activation.
     */
    private fun initUnIncludedBodyView(platformId: Int, map: HashMap<String, String>) {
        mBinding.mTvBodyAccount.visibility = View.GONE
        mBinding.mTvBodyFans.visibility = View.GONE
        mBinding.mTvBodyType.visibility = View.VISIBLE
        if (map[DATA_STATUS] == NOT_INCLUDED) {
            mBinding.mTvBodyType.text = "未收录"
            mBinding.mTvRight.text = "提交收录并监控"
            mBinding.mTvBodyUnIncludedTips.visibility = View.VISIBLE
        } else {
            mBinding.mTvBodyType.text = "未激活"
            mBinding.mTvRight.text = "提交激活并监控"
            mBinding.mTvBodyUnIncludedTips.visibility = View.GONE
        }

        // Platforms that are not listed here keep whatever tip text the layout already has.
        when (platformId) {
            ApiConstants.PLATFORM_ID_INS,
            ApiConstants.PLATFORM_ID_XHS,
            -> mBinding.mTvBodyUnIncludedTips.text = "收录博主后可查看该博主数据"
            ApiConstants.PLATFORM_ID_TIKTOK -> {
                mBinding.mTvBodyUnIncludedTips.text = "收录达人后可查看该达人数据"
            }
        }
        // When the map has isShowAccountBinding set to "1", the left button becomes a bind-account
        // button instead of being hidden.
        if (map["isShowAccountBinding"] == "1") {
            mBinding.mTvLeft.visibility = View.VISIBLE
            mBinding.mTvRight.maxWidth = -1
            mBinding.mTvLeft.text =
                if (platformId == ApiConstants.PLATFORM_ID_INS) "绑定INS账号" else "绑定小红书账号"
            mBinding.mTvLeft.setOnClickListener {
                BuriedPointUtil.buriedPoint(
                    context,
                    "jzss_click",
                    "精准搜索_操作点击",
                    mapOf("features" to if (platformId == ApiConstants.PLATFORM_ID_INS) "绑定INS账号" else "绑定小红书账号")
                )
                (map["url"]).let { accountId ->
                    if (!AppUtils.checkHasDlPlatformAuth(
                            AppUtils.transPlatformIdIntoDL(platformId)
                        )
                    ){
                        ToastUtils.showToast("该功能需要开通${if (platformId == ApiConstants.PLATFORM_ID_XHS) "小红书" else "INS"}数据源权限，请联系客服开通")
                        return@setOnClickListener
                    }

                    // The dialog closes only after the permission check passes; a failed check
                    // shows a toast and keeps the dialog open.
                    dismiss()
                    activity?.let {
                        // Third argument: for XHS with an empty url entry, a profile URL is built
                        // from the map's id, so id "abc" gives ".../user/profile/abc". INS always
                        // uses the username, and any other case passes the url entry, which may be
                        // null.
                        AccountBindActivity.start(
                            it,
                            if (platformId == ApiConstants.PLATFORM_ID_XHS) 5 else 1,
                            false,
                            if (accountId.isNullOrEmpty() && platformId == ApiConstants.PLATFORM_ID_XHS) "https://www.xiaohongshu.com/user/profile/${map["id"]}" else (if (platformId == ApiConstants.PLATFORM_ID_INS) map[DATA_USERNAME] else (accountId))
                        )
                    }
                }
            }
        } else {
            mBinding.mTvRight.maxWidth = AppUtils.dp2px(131f)
            mBinding.mTvLeft.visibility = View.GONE
        }
        // The tracking event uses the button's current text, so it records which of the submit
        // labels was clicked.
        mBinding.mTvRight.setOnClickListener {
            BuriedPointUtil.buriedPoint(
                context,
                "jzss_click",
                "精准搜索_操作点击",
                mapOf("features" to mBinding.mTvRight.text.toString())
            )
            // notIncluded submits inclusion; notActivated falls to the else branch and sends a
            // subscribe change instead.
            if (map[DATA_STATUS] == NOT_INCLUDED) {
                // A RecordHostBean is built only for the TIKTOK platform; every other platform
                // passes null to includeBody.
                val recordHostBean = if (mPlatformId == ApiConstants.PLATFORM_ID_TIKTOK) {
                    RecordHostBean(
                        map[DATA_AVATAR],
                        map[DATA_SEC_UID] ?: "",
                        map[DATA_SHORT_ID] ?: "",
                        if (map[DATA_STATUS] == "1") {
                            1
                        } else {
                            0
                        },
                        mId,
                        map[DATA_USERNAME] ?: ""
                    )
                } else {
                    null
                }
                // The identifier sent for inclusion depends on the platform: the username for INS,
                // mId for XHS, the url entry for TAOBAO, and an empty string for any other
                // platform.
                val idVal = when (mPlatformId) {
                    ApiConstants.PLATFORM_ID_INS -> {
                        map[DATA_USERNAME] ?: ""
                    }
                    ApiConstants.PLATFORM_ID_XHS -> {
                        mId
                    }
                    ApiConstants.PLATFORM_ID_TAOBAO -> {
                        map["url"] ?: ""
                    }
                    else -> ""
                }
                // The result arrives through onIncludeSuccess or onIncludeFailed.
                mPresenter.includeBody(idVal, mPlatformId, true, recordHostBean)
            } else {
                // Passes false as the current state, the same flag showMonitorState's listener
                // sends when the entry is not yet monitored.
                mPresenter.changSubscribeStatus(false, mId, mPlatformId)
            }
        }
    }

    /**
     * Has to be called before the dialog is shown. The map is kept by reference, so later changes
     * by the caller are visible to this dialog until it is redrawn.
     */
    fun setBloggerInfo(
        platformId: Int,
        isAutoIdentify: Boolean,
        map: HashMap<String, String>,
    ) {
        mPlatformId = platformId
        mMap = map
    }

    /**
     * Always called with mPlatformId from initView. It first builds a tracking label: each
     * platform name gets a suffix for notIncluded or notActivated, for example XHS with
     * notIncluded gives "小红书博主（未收录）". The live platform never gets a suffix, and unknown platforms
     * give null, so no event is sent.
     */
    private fun updateBodyInfo(currentPlatformId: Int, map: HashMap<String, String>) {
        val event: String? = when (currentPlatformId) {
            ApiConstants.PLATFORM_ID_TIKTOK_GALLERY -> "抖音作品".run {
                map[DATA_STATUS].let { status ->
                    when (status) {
                        NOT_INCLUDED -> "${this}（未收录）"
                        NOT_ACTIVATED -> "${this}（未激活）"
                        else -> this
                    }
                }
            }
            ApiConstants.PLATFORM_ID_XHS -> "小红书博主".run {
                map[DATA_STATUS].let { status ->
                    when (status) {
                        NOT_INCLUDED -> "${this}（未收录）"
                        NOT_ACTIVATED -> "${this}（未激活）"
                        else -> this
                    }
                }
            }
            ApiConstants.PLATFORM_ID_INS -> "INS博主".run {
                map[DATA_STATUS].let { status ->
                    when (status) {
                        NOT_INCLUDED -> "${this}（未收录）"
                        NOT_ACTIVATED -> "${this}（未激活）"
                        else -> this
                    }
                }
            }
            ApiConstants.PLATFORM_ID_TIKTOK_LIVE -> "抖音直播"
            ApiConstants.PLATFORM_ID_TAOBAO -> "淘系店铺".run {
                map[DATA_STATUS].let { status ->
                    when (status) {
                        NOT_INCLUDED -> "${this}（未收录）"
                        NOT_ACTIVATED -> "${this}（未激活）"
                        else -> this
                    }
                }
            }
            ApiConstants.PLATFORM_ID_TIKTOK -> "抖音达人".run {
                map[DATA_STATUS].let { status ->
                    when (status) {
                        NOT_INCLUDED -> "${this}（未收录）"
                        NOT_ACTIVATED -> "${this}（未激活）"
                        else -> this
                    }
                }
            }
            else -> null
        }
        event?.let {
            BuriedPointUtil.buriedPoint(
                activity,
                "jzss_successful",
                "精准搜索_识别成功提示",
                mapOf("type" to event)
            )
        }
        mBinding.mIvClose.setOnClickListener {
            dismiss()
        }

        // Hides all four info lines first; the branches below show only the ones that have data.
        mBinding.mTvBodyFans.visibility = View.GONE
        mBinding.mTvBodyAccount.visibility = View.GONE
        mBinding.mTvBodyType.visibility = View.GONE
        mBinding.mTvBodyUnIncludedTips.visibility = View.GONE


        // Account, fans and type lines are filled only for included entries; the other entries get
        // their lines from initUnIncludedBodyView.
        if (!(map[DATA_STATUS] == NOT_INCLUDED || map[DATA_STATUS] == NOT_ACTIVATED)) {
            when (mPlatformId) {
                ApiConstants.PLATFORM_ID_XHS,
                ApiConstants.PLATFORM_ID_INS -> {
                    if (ApiConstants.PLATFORM_ID_INS == mPlatformId) {
                        if (map[DATA_ACCOUNT].isNullOrEmpty()) {
                            mBinding.mTvBodyAccount.visibility = View.GONE
                        } else {
                            mBinding.mTvBodyAccount.visibility = View.VISIBLE
                            mBinding.mTvBodyAccount.text = "INS账号 ${map[DATA_ACCOUNT]}"
                        }
                    }
                    // A fans count that is missing, empty or "0" hides the line. Otherwise
                    // NumberUtils formats it, and only INS adds the platform prefix and the extra
                    // character to the label.
                    if (map[DATA_FANS_NUM].isNullOrEmpty() || map[DATA_FANS_NUM] == "0") mBinding.mTvBodyFans.visibility =
                        View.GONE else {
                        mBinding.mTvBodyFans.visibility = View.VISIBLE
                        mBinding.mTvBodyFans.text =
                            "${if (ApiConstants.PLATFORM_ID_INS == mPlatformId) "INS" else ""}粉丝${if (ApiConstants.PLATFORM_ID_INS == mPlatformId) "数" else ""} ${
                                NumberUtils.getNumber(
                                    map[DATA_FANS_NUM],
                                    "万",
                                    "亿"
                                )
                            }"
                    }
                }
                // Shows the short id as the account line only when it is present, then applies the
                // same fans rule as above.
                18 -> {
                    if (map[DATA_SHORT_ID].isNullOrEmpty()) mBinding.mTvBodyAccount.visibility =
                        View.GONE else {
                        mBinding.mTvBodyAccount.visibility = View.VISIBLE
                        mBinding.mTvBodyAccount.text = "抖音号 ${map[DATA_SHORT_ID]}"
                    }
                    if (map[DATA_FANS_NUM].isNullOrEmpty() || map[DATA_FANS_NUM] == "0") mBinding.mTvBodyFans.visibility =
                        View.GONE else {
                        mBinding.mTvBodyFans.visibility = View.VISIBLE
                        mBinding.mTvBodyFans.text = "粉丝 ${NumberUtils.getNumber(map[DATA_FANS_NUM], "万", "亿")}"
                    }
                }
                // This platform shows a type badge with a blue background instead of account and
                // fans lines.
                8 -> {
                    mBinding.mTvBodyType.visibility = View.VISIBLE
                    mBinding.mTvBodyType.text = "淘系店铺"
                    mBinding.mTvBodyType.setBackgroundResource(R.drawable.bg_corner_2_blue_e5_shape)
                }
            }
        }
        // Person-like platforms get a round avatar with a thin outline; everything else gets a
        // rounded rectangle with a placeholder image.
        if (currentPlatformId == ApiConstants.PLATFORM_ID_XHS
            || currentPlatformId == ApiConstants.PLATFORM_ID_INS
            || currentPlatformId == ApiConstants.PLATFORM_ID_TIKTOK
        ) {
            GlideUtil.loadBloggerCircle(map[DATA_AVATAR], mBinding.mIvCover).apply {
                mBinding.mIvCover.setBackgroundResource(R.drawable.circle_line_0_5_gray_f0_shape)
            }
        } else {
            // The live cover is resized to 160 dp high before loading, and the size stays in place
            // for this view.
            if (currentPlatformId == ApiConstants.PLATFORM_ID_TIKTOK_LIVE) {
                val layoutParams = mBinding.mIvCover.layoutParams
                layoutParams as ConstraintLayout.LayoutParams
                layoutParams.height = AppUtils.dp2px(160f)
                mBinding.mIvCover.layoutParams = layoutParams
            }
            GlideUtil.loadImage(
                map[DATA_AVATAR],
                mBinding.mIvCover, placeholder = R.drawable.home_shop_banner_def
            ).apply {
                mBinding.mIvCover.setBackgroundResource(R.drawable.bg_corner_4_line_gray_f0_0_5_shape)
            }
        }
        mBinding.mTvBodyTitle.text = map[DATA_USERNAME] ?: ""
        // Reads the same "id" key as DATA_ID.
        mId = map["id"] ?: ""

        // A numeric subscribe state shows the monitor button directly; otherwise the info is requested in initData
        val currentSubscribe = map[DATA_CURRENT_SUBSCRIBE] ?: ""
        // Only a non-blank, digits-only value is trusted. For example, "1" shows the monitored
        // state at once and skips the request; "" or "abc" clears the left button's listener and
        // leaves initData to load the data.
        shouldRequestInfo = if (!currentSubscribe.isBlank() && TextUtils.isDigitsOnly(
                currentSubscribe
            )
        ) {
            val subscribe: Int =
                currentSubscribe.toInt()
            showMonitorState(subscribe)
            false
        } else {
            mBinding.mTvLeft.setOnClickListener(null)
            true
        }

        // Unincluded and unactivated entries take the simpler layout; included entries get the
        // account-binding row, the monitor button and the view button.
        if (map[DATA_STATUS] == NOT_INCLUDED || map[DATA_STATUS] == NOT_ACTIVATED) {
            initUnIncludedBodyView(currentPlatformId, map)
        } else {
            // The binding row is shown only when the map asks for it, and it is hidden otherwise
            // so that an earlier state does not remain visible.
            if (map["isShowAccountBinding"] == "1") {
                val url = map["url"] ?: ""
                mBinding.mLlAccountBinding.visibility = View.VISIBLE
                mBinding.mTvAccountBinding.text =
                    "绑定${if (currentPlatformId == ApiConstants.PLATFORM_ID_XHS) "小红书" else "INS"}账号"
                mBinding.mLlAccountBinding.setOnClickListener {
                    BuriedPointUtil.buriedPoint(
                        context,
                        "jzss_click",
                        "精准搜索_操作点击",
                        mapOf("features" to mBinding.mTvAccountBinding.text.toString())
                    )
                    if (!AppUtils.checkHasDlPlatformAuth(AppUtils.transPlatformIdIntoDL(currentPlatformId))){
                        ToastUtils.showToast("该功能需要开通${if (currentPlatformId == ApiConstants.PLATFORM_ID_XHS) "小红书" else "INS"}数据源权限，请联系客服开通")
                        return@setOnClickListener
                    }
                    // The third argument to AccountBindActivity.start follows the same rule as the
                    // unincluded bind button: a built profile URL for XHS with an empty url, the
                    // username for INS, and the url otherwise.
                    dismiss()
                    activity?.let {
                        AccountBindActivity.start(
                            it,
                            if (currentPlatformId == ApiConstants.PLATFORM_ID_XHS) 5 else 1,
                            false,
                            if (url.isEmpty() && currentPlatformId == ApiConstants.PLATFORM_ID_XHS) "https://www.xiaohongshu.com/user/profile/${map["id"]}" else (if (currentPlatformId == ApiConstants.PLATFORM_ID_INS) map[DATA_USERNAME] else (url))
                        )
                    }
                }
            } else {
                mBinding.mLlAccountBinding.visibility = View.GONE
            }


            // Live entries have no monitor button, so only the view button is shown.
            if (mPlatformId == ApiConstants.PLATFORM_ID_TIKTOK_LIVE) {
                mBinding.mTvLeft.visibility = View.GONE
                mBinding.mTvRight.maxWidth = AppUtils.dp2px(131f)
                mBinding.mTvRight.visibility = View.VISIBLE
                mBinding.mTvRight.text = "立即查看"
            } else {
                // The label follows the raw map value, and the selection state comes from
                // showMonitorState above. A non-numeric value therefore shows the unmonitored
                // label with no listener until data arrives.
                mBinding.mTvLeft.maxWidth = -1
                mBinding.mTvLeft.visibility = View.VISIBLE
                mBinding.mTvLeft.text =
                    if (currentSubscribe == "1") "已监控" else "监控"
                mBinding.mTvRight.maxWidth = -1
                mBinding.mTvRight.visibility = View.VISIBLE
                mBinding.mTvRight.text = "立即查看"
            }
            mBinding.mTvRight.setOnClickListener {
                BuriedPointUtil.buriedPoint(
                    context,
                    "jzss_click",
                    "精准搜索_操作点击",
                    mapOf("features" to "立即查看")
                )
                // The permission check uses currentPlatformId and the message uses mPlatformId;
                // both are the same value because initView passes mPlatformId. On failure the
                // dialog also closes.
                if (!AppUtils.checkHasDlPlatformAuth(AppUtils.transPlatformIdIntoDL(currentPlatformId))){
                    ToastUtils.showToast("该功能需要开通${if (mPlatformId == ApiConstants.PLATFORM_ID_TIKTOK_LIVE) "抖音" else AppUtils.transPlatformIdIntoName(mPlatformId)}数据源权限，请联系客服开通")
                    dismiss()
                    return@setOnClickListener
                }
                dismiss()
                // Each platform opens its own detail screen, and platforms not listed here only
                // close the dialog.
                when (mPlatformId) {
                    ApiConstants.PLATFORM_ID_INS,
                    ApiConstants.PLATFORM_ID_XHS -> {
                        val intent = Intent(activity, BloggerDetailActivity::class.java)
                        intent.putExtra("bloggerId", mId)
                        intent.putExtra("type", currentPlatformId)
                        activity?.startActivity(intent)
                    }
                    ApiConstants.PLATFORM_ID_TIKTOK_LIVE -> {
                        // Uses the fragment's startActivity with the activity as the intent
                        // context, which carries the title and cover taken from the map.
                        Intent(activity, TiktokLiveDetailActivity::class.java).run {
                            putExtra("id", mId)
                            putExtra("title", map[DATA_USERNAME] ?: "")
                            putExtra("coverUrl", map[DATA_AVATAR] ?: "")
                            startActivity(this)
                        }
                    }
                    ApiConstants.PLATFORM_ID_TAOBAO -> {
                        // The shop detail screen receives the shop as Gson JSON, built from the
                        // avatar, name and mId, with an empty shop URL.
                        val shopMonitorItemBean = ShopMonitorItemBean(
                            logoUrl = map[DATA_AVATAR] ?: "",
                            shopName = map[DATA_USERNAME] ?: "",
                            shopUrl = "",
                            shopId = mId,
                        )
                        val intent = Intent(activity, ShopDetailActivity::class.java).apply {
                            putExtra("shopInfo", GsonUtil.mGson.toJson(shopMonitorItemBean))
                        }
                        startActivity(intent)
                    }

                    ApiConstants.PLATFORM_ID_TIKTOK -> {
                        val intent = Intent(activity, TikTokHostDetailActivity::class.java)
                        intent.putExtra("id", mId)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Depends on shouldRequestInfo and mId having been set by updateBodyInfo, so it has to run
     * after initView. Platforms other than INS, XHS and TIKTOK never request data.
     */
    override fun initData() {
        if (shouldRequestInfo) {
            when (mPlatformId) {
                ApiConstants.PLATFORM_ID_INS,
                ApiConstants.PLATFORM_ID_XHS -> mPresenter.loadBloggerData(
                    mId,
                    mPlatformId
                )
                ApiConstants.PLATFORM_ID_TIKTOK -> mPresenter.loadHostData(
                    mId
                )
            }

        }
    }


    /**
     * Requires the host activity to be a BaseActivity, otherwise the cast throws. The link manager
     * is read before the dialog is dismissed.
     */
    override fun onIncludeSuccess(platformId: Int) {
        val autoIdentifyLinkManager =
            (requireActivity() as BaseActivity).mAutoIdentifyLinkManager
        // The dismiss is skipped when the dialog is no longer visible, but the toast and the
        // follow-up below still run.
        if (isVisible) dismiss()
        ToastUtils.showToast("已提交收录，我们将于24小时内完成收录并通知您")
        // executeFinishWithException runs only when the manager's intercept() returns true.
        if (autoIdentifyLinkManager.intercept()) {
            autoIdentifyLinkManager.executeFinishWithException()
        }
    }

    override fun onIncludeFailed(error: String) {
        // Shows the error in a separate tip dialog, and closing that dialog also closes this one.
        IncludeTipDialog(requireActivity()).run {
            setMessage(error)
            setOnDismissListener { this@AnalysisBodyInfoDialogFragment.dismiss() }
            show()
        }
    }

    /**
     * The layout whose views DialogAutoIdentifyBinding binds in onViewBinding.
     */
    override fun getContentViewId(): Int {
        return R.layout.dialog_auto_identify
    }
}
