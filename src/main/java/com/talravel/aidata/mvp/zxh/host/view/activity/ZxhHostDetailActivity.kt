/*
 * Shows one creator's detail page, identified by the "id" intent extra. initWidget stores that id,
 * builds the tabbed fragments from it and wires the header controls; loadData asks the presenter
 * for the detail, and onGetHostDetailInfoSuc keeps the result in mBean and renders the header,
 * contact line and tag rows. Subscribing and shielding go through dialog fragments. Their outcomes
 * come back as EventBus events, which update mBean and the subscribe buttons, so later clicks read
 * the current state. The activity registers with EventBus in initWidget and unregisters in
 * onDestroy.
 */
package com.talravel.aidata.mvp.zxh.host.view.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.aidata.shop.view.dialog.ShieldShopSettingDialog
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseSubscribeDialogFragment
import com.talravel.aidata.mvp.zxh.base.model.BaseZxhSubscribeResultEvent
import com.talravel.aidata.mvp.zxh.base.support.ZxhRightMenuPopDelegate
import com.talravel.aidata.mvp.zxh.base.support.ext.getZxhNumber
import com.talravel.aidata.mvp.zxh.host.impl.ZxhHostDetailContract
import com.talravel.aidata.mvp.zxh.host.model.BaseZxhShieldResultEvent
import com.talravel.aidata.mvp.zxh.host.model.ZxhHostDetailBean
import com.talravel.aidata.mvp.zxh.host.model.ZxhHostTagBean
import com.talravel.aidata.mvp.zxh.host.presenter.ZxhHostDetailPresenter
import com.talravel.aidata.mvp.zxh.host.view.dialog.ZxhBaseShieldDialogFragment
import com.talravel.aidata.mvp.zxh.host.view.dialog.ZxhHostDetailInfoDialog
import com.talravel.aidata.mvp.zxh.host.view.fragment.detail.ZxhHostDetailBrandListFragment
import com.talravel.aidata.mvp.zxh.host.view.fragment.detail.ZxhHostDetailNoteListFragment
import com.talravel.aidata.mvp.zxh.host.view.fragment.detail.ZxhHostDetailOverviewFragment
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.LoadingButton
import com.talravel.aidata.widget.flow.FlowLayout
import com.talravel.aidata.widget.flow.TagAdapter

import java.util.ArrayList

import kotlin.math.abs

import kotlinx.android.synthetic.main.activity_zxh_host_detail.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements the detail contract's view callbacks. The presenter is injected in initInject and
 * attached to this view in initPresenter.
 */
class ZxhHostDetailActivity : BaseInjectActivity<ZxhHostDetailPresenter>(), ZxhHostDetailContract.View {

    /**
     * Stays empty until initWidget reads the "id" extra. It is used for the detail request, the
     * fragment arguments, subscribe and jump actions, and for filtering EventBus events; an empty
     * value makes onSubscribeItemClick return early.
     */
    private var mHostId: String = ""

    /**
     * Filled once in initVp, in the same order as the tab title array, and handed to the pager
     * adapter.
     */
    private val mFragments: ArrayList<Fragment> = ArrayList()

    /**
     * Created on the first tap of the title bar's right icon and reused after that.
     */
    private val mZxhRightMenuPopDelegate by lazy {
        ZxhRightMenuPopDelegate(this@ZxhHostDetailActivity)
    }
    /**
     * Created once on the first subscribe request; each later request replaces its arguments and
     * shows the same instance again.
     */
    private var mSubscribeDialog: ZxhBaseSubscribeDialogFragment? = null
    private var mZxhHostDetailInfoDialog: ZxhHostDetailInfoDialog? = null
    /**
     * The last detail received, null before the callback or when the presenter returns null.
     * Subscribe and shield events change its isMonitor and isBlack fields in place, so click
     * handlers read the current state.
     */
    var mBean: ZxhHostDetailBean? = null
    private var mTagAdapter: TagAdapter<ZxhHostTagBean>? = null

    override fun initInject() {
        super.initInject()
        activityComponent.inject(this@ZxhHostDetailActivity)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_zxh_host_detail
    }

    /**
     * The window becomes transparent behind the status bar, so the title bar's top margin is set
     * to the status bar height to keep it below the system icons.
     */
    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setTransparentForWindow(this@ZxhHostDetailActivity)
        val mTitleBarLp = mTitleBar.layoutParams as ConstraintLayout.LayoutParams
        mTitleBarLp.topMargin = StatusBarUtil.getStatusBarHeight(this@ZxhHostDetailActivity)
        StatusBarUtil.setLightMode(this@ZxhHostDetailActivity)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this@ZxhHostDetailActivity)
    }

    override fun loadData() {
        super.loadData()
        // The result comes back through onGetHostDetailInfoSuc.
        mPresenter.getHostDetailList(mHostId)
    }

    override fun initWidget() {
        super.initWidget()
        // Paired with the unregister in onDestroy; the two @Subscribe methods receive events only
        // while registered.
        EventBus.getDefault().register(this@ZxhHostDetailActivity)
        // This must run before initVp, because every fragment's arguments carry this id.
        mHostId = intent?.getStringExtra("id") ?: ""
        initVp()

        initAppbarLayout()
        // Returns early if the settings dialog is already visible; otherwise it builds a new
        // dialog on every tap. Its second callback opens the shield dialog with the current
        // blackId and isBlack, which fall back to "" and false while mBean is null.
        mIconSetting.setOnClickListener {
            if (mShieldShopSettingDialog?.isShowing == true) return@setOnClickListener
            mShieldShopSettingDialog = ShieldShopSettingDialog(this@ZxhHostDetailActivity, mBean?.blackId
                    ?: "", {}) {
                showShieldDialog(mBean?.blackId, mBean?.isBlack ?: false)
            }
            mShieldShopSettingDialog?.setIsShieldShop(mBean?.isBlack ?: false, "屏蔽达人")
            mShieldShopSettingDialog?.initHideShopSetting(false)
            mShieldShopSettingDialog?.show()
        }

        BuriedPointUtil.buriedPoint(this@ZxhHostDetailActivity, "zxh_influencer_detail_page", "知小红达人详情页")
    }

    private fun initAppbarLayout() {
        // verticalOffset is zero when the app bar is fully expanded and grows negative as it
        // collapses. The compact sub-header appears once the bar has moved at least 50dp, for
        // example at an offset of -60dp, and hides again below that.
        mAbl.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(abl: AppBarLayout?, verticalOffset: Int) {
                if (abs(verticalOffset) >= AppUtils.dp2px(50f)) {
                    mSubHeadGroup.visibility = View.VISIBLE
                } else {
                    mSubHeadGroup.visibility = View.GONE
                }
            }

        })
        mTitleBar.titleBarViewHolder.setOnClickListener(R.id.titleBarIvRightIcon) {
            mZxhRightMenuPopDelegate.showMenuPopWindow(it)
        }
    }

    /**
     * Picks a fragment by matching each tab title's text: the note list title gets the note list,
     * the partner brand title gets the brand list, and every other title gets the overview. All
     * fragments share one Bundle instance holding the id.
     */
    private fun initVp() {
        val bundle = Bundle()
        bundle.putString("id", mHostId)
        val array = resources.getStringArray(R.array.array_host_detail_bottom_title)
        array.forEach {
            val fragment = when {
                it == "笔记列表" -> ZxhHostDetailNoteListFragment()
                it == "合作品牌" -> ZxhHostDetailBrandListFragment()
                else -> ZxhHostDetailOverviewFragment()
            }
            fragment.arguments = bundle
            mFragments.add(fragment)
        }
        val fragmentAdapter = FragmentAdapter(supportFragmentManager, array, mFragments, false)
        mVp.adapter = fragmentAdapter
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not rebuild them.
        mVp.offscreenPageLimit = 3
        mStl.setViewPager(mVp, array)
        mStl.setCurrentTab(0, false)
    }

    /**
     * true hides the empty view. false shows it as a "not yet collected" screen below the status
     * bar plus the 44dp title bar, with a white background and the retry and change-account
     * buttons hidden.
     */
    private fun setHostStatusError(res: Boolean) {
        if (res) {
            mViewEmpty.visibility = View.GONE
        } else {
            val mTitleBarLp = mViewEmpty.layoutParams as ConstraintLayout.LayoutParams
            mTitleBarLp.topMargin = StatusBarUtil.getStatusBarHeight(this@ZxhHostDetailActivity) + AppUtils.dp2px(44f)
            mViewEmpty.visibility = View.VISIBLE
            mViewEmpty.background = resources.getDrawable(R.color.white)
            mViewEmpty.findViewById<TextView>(R.id.tv_message).text = "此达人暂未收录"
            mViewEmpty.findViewById<TextView>(R.id.tv_sub_message).text = "请于pc端收录，\n申请收录后我们将在24小时内更新达人的数据"
            mViewEmpty.findViewById<TextView>(R.id.mTvRetry).visibility = View.GONE
            mViewEmpty.findViewById<TextView>(R.id.mTvChangeAccount).visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this@ZxhHostDetailActivity)
    }

    override fun onGetHostDetailInfoSuc(bean: ZxhHostDetailBean?) {
        // Stored before rendering, because the click handlers set up in setHostBaseInfo read mBean
        // when they fire, not the bean passed in here.
        mBean = bean
        setHostBaseInfo(bean)
    }

    /**
     * A null bean shows the empty state and stops. Otherwise the empty view is hidden and the
     * header is filled, and all click listeners are reassigned on each call.
     */
    private fun setHostBaseInfo(bean: ZxhHostDetailBean?) {
        if (bean == null) {
            setHostStatusError(false)
            return
        } else {
            setHostStatusError(true)
        }

        val name = bean.nickname ?: ""
        mTvHostName.text = name
        mTvLookMore.setOnClickListener {
            Log.d("mZxhHostDetailInfo", "1")
            // The info dialog is created on the first tap and reused. It receives the current
            // mBean each time it opens and does nothing while mBean is null.
            if (null == mZxhHostDetailInfoDialog) {
                mZxhHostDetailInfoDialog = ZxhHostDetailInfoDialog(this@ZxhHostDetailActivity)
            }
            if (mZxhHostDetailInfoDialog?.isShowing == true) return@setOnClickListener
            mBean?.run {
                mZxhHostDetailInfoDialog?.setInfo(this)
                mZxhHostDetailInfoDialog?.show()
            }
        }
        mTvTitleHostName.text = name
        GlideUtil.loadBloggerCircle(this@ZxhHostDetailActivity, bean.avatar, mIvHost)
        GlideUtil.loadBloggerCircle(this@ZxhHostDetailActivity, bean.avatar, mIvTitleAvatar)
        // The title account text is set only when redId is non-empty. With an empty redId,
        // mTvTitleHostAccount keeps whatever text it had before.
        val account = if (!bean.redId.isNullOrEmpty()) {
            val tempId = "小红书号 ${bean.redId}"
            mTvTitleHostAccount.text = tempId
            tempId
        } else {
            ""
        }
        // Joins the account and fan count with " · " only when both exist. Example: redId "abc"
        // with a non-empty fanNum gives "小红书号 abc · 粉丝数：" plus the getZxhNumber result; with no
        // redId the line starts at "粉丝数：". If both are empty, the line is hidden.
        val zxhData = if (!bean.fanNum.isNullOrEmpty()) {
            account + "${if (account != "") " · " else ""}粉丝数：${NumberUtils.getZxhNumber(bean.fanNum)}"
        } else {
            account
        }

        if (zxhData.isEmpty()) {
            mTvZxhInfo.visibility = View.GONE
        } else {
            mTvZxhInfo.visibility = View.VISIBLE
            mTvZxhInfo.text = zxhData
        }

        // Uses the phone number first and the email only when the phone is null or empty. With
        // neither, both the contact text and the copy icon are hidden.
        val contact = if (!bean.phoneNumber.isNullOrEmpty()) {
            bean.phoneNumber ?: ""
        } else if (!bean.emailNumber.isNullOrEmpty()) {
            bean.emailNumber ?: ""
        } else {
            ""
        }
        if (contact.isEmpty()) {
            mTvZxhContactType.visibility = View.GONE
            mIconCopyContactType.visibility = View.GONE
        } else {
            mTvZxhContactType.visibility = View.VISIBLE
            mIconCopyContactType.visibility = View.VISIBLE
            mTvZxhContactType.text = "联系方式:${contact}"
        }

        // The copied text is the contact value captured when this listener was set, not a value
        // re-read from mBean.
        mIconCopyContactType.setOnClickListener {
            (App.instance.getSystemService(Context.CLIPBOARD_SERVICE)
                    as? ClipboardManager)?.setPrimaryClip(ClipData.newPlainText("联系方式", contact))
            ToastUtils.showToast("已复制到剪贴板")
        }

        mTvJumpPage.setOnClickListener {
            AppUtils.startJumpToXhsDetail(this@ZxhHostDetailActivity, mHostId, "host")
        }

        // The title-bar button and the header button share one handler, and changeSubscribeStatus
        // keeps both showing the same state.
        mTvTitleSubscribe.setOnClickListener { onSubscribeBtnClick() }
        mTvSubscribe.setOnClickListener { onSubscribeBtnClick() }

        // A null isMonitor counts as not subscribed.
        changeSubscribeStatus(bean.isMonitor)
        // gender "1" shows the female icon and "0" the male icon; any other value, including null,
        // hides the icon.
        bean.gender.run {
            if (this == "1") {
                mIvSex.visibility = View.VISIBLE
                Glide.with(this@ZxhHostDetailActivity).load(R.drawable.icon_female).into(mIvSex)
            } else if (this == "0") {
                mIvSex.visibility = View.VISIBLE
                Glide.with(this@ZxhHostDetailActivity).load(R.drawable.icon_male).into(mIvSex)
            } else {
                mIvSex.visibility = View.GONE
            }
        }

        // All three tag rows are rebuilt from mBean, which was set just before this method was
        // called.
        initTagView()
        initIndustryTagView()
        initStyleTagView()

    }

    /**
     * Keeps the first two entries of rootSeoList and adds one "+N" tag, where N is the list size
     * minus 2. Example: five entries give a, b, "+3". Once the array holds three items, neither
     * branch matches, so later entries are skipped. The row is hidden when there are no tags.
     */
    private fun initIndustryTagView() {

        val array = ArrayList<ZxhHostTagBean>()
        mBean?.rootSeoList?.forEach {
            if (array.size < 2) {
                array.add(ZxhHostTagBean(it, "TYPE_CATEGORY"))
            } else if (array.size == 2) {
                val allSize = mBean?.rootSeoList?.size ?: 3
                array.add(ZxhHostTagBean("+${allSize - 2}", "TYPE_CATEGORY"))
            }
        }
        val adapter = object : TagAdapter<ZxhHostTagBean>(array) {
            override fun getView(parent: FlowLayout, position: Int, t: ZxhHostTagBean): View {
                val tvTag = LayoutInflater.from(this@ZxhHostDetailActivity)
                        .inflate(R.layout.item_zxh_host_detail_tag, mTflIndustry, false)
                        .run { this as TextView }
                tvTag.text = t.title
                tvTag.setTextColor(resources.getColor(R.color.black_4d))
                tvTag.setBackgroundResource(R.drawable.bg_corner_2_line_0_5_gray_eb_shape)
                return tvTag
            }


        }

        mTflIndustry.adapter = adapter
        if (array.isEmpty()) {
            mLlIndustryTags.visibility = View.GONE
        } else {
            mLlIndustryTags.visibility = View.VISIBLE
        }
    }

    /**
     * Uses the same two-plus-count rule as the industry row, applied to styleList. For instance,
     * three styles give s1, s2, "+1". These tags use the orange text and border.
     */
    private fun initStyleTagView() {


        val array = ArrayList<ZxhHostTagBean>()
        mBean?.styleList?.forEach {
            if (array.size < 2) {
                array.add(ZxhHostTagBean(it, "TYPE_STYLE"))
            } else if (array.size == 2) {
                val allSize = mBean?.styleList?.size ?: 3
                array.add(ZxhHostTagBean("+${allSize - 2}", "TYPE_STYLE"))
            }
        }
        val adapter = object : TagAdapter<ZxhHostTagBean>(array) {
            override fun getView(parent: FlowLayout, position: Int, t: ZxhHostTagBean): View {
                val tvTag = LayoutInflater.from(this@ZxhHostDetailActivity)
                        .inflate(R.layout.item_zxh_host_detail_tag, mTflStyle, false)
                        .run { this as TextView }
                tvTag.text = t.title
                tvTag.setTextColor(resources.getColor(R.color.orange_f08446))
                tvTag.setBackgroundResource(R.drawable.bg_corner_2_line_0_5_orange_ffdbc7_shape)
                return tvTag
            }

        }

        mTflStyle.adapter = adapter
        if (array.isEmpty()) {
            mLlStyleTags.visibility = View.GONE
        } else {
            mLlStyleTags.visibility = View.VISIBLE
        }
    }

    /**
     * Each tag's look depends on its type. Level name shows the first icon and location shows the
     * second, both on a gray background. All other types hide both icons. A TYPE_RED_OV tag also
     * shows a sign image when redOvType is "1" (red icon) or "2" (blue icon), read from mBean when
     * the view is built.
     */
    private fun initTagView() {
        val list = getTagBeanList()

        mTagAdapter = object : TagAdapter<ZxhHostTagBean>(list) {
            override fun getView(parent: FlowLayout, position: Int, t: ZxhHostTagBean): View {
                val view = LayoutInflater.from(this@ZxhHostDetailActivity)
                        .inflate(R.layout.item_host_tag, mTfl, false) as LinearLayout
                view.findViewById<TextView>(R.id.tvTitle).text = t.title
                if (t.type == "TYPE_LEVEL_NAME" || t.type == "TYPE_LOCATION") {
                    //type ： TYPE_LEVEL_NAME 等级名称 TYPE_LOCATION 所在地址 TYPE_PROFESSION 内容品类 TYPE_RED_OV 红V认证信息；需要分别构建不同的tag
                    view.findViewById<ImageView>(R.id.ivSign).visibility = View.GONE
                    view.setBackgroundResource(R.drawable.bg_corner_10_gray_fa_line_0_5_gray_eb_shape)
                    if (t.type == "TYPE_LEVEL_NAME") {
                        view.findViewById<IconFontTextView>(R.id.icon).visibility = View.VISIBLE
                        view.findViewById<IconFontTextView>(R.id.icon2).visibility = View.GONE
                    } else {
                        view.findViewById<IconFontTextView>(R.id.icon).visibility = View.GONE
                        view.findViewById<IconFontTextView>(R.id.icon2).visibility = View.VISIBLE
                    }
                } else {
                    view.findViewById<IconFontTextView>(R.id.icon).visibility = View.GONE
                    view.findViewById<IconFontTextView>(R.id.icon2).visibility = View.GONE
                    view.findViewById<ImageView>(R.id.ivSign).visibility = View.GONE
                    if (t.type == "TYPE_RED_OV") {
                        if (mBean?.redOvType == "1") {
                            view.findViewById<ImageView>(R.id.ivSign).visibility = View.VISIBLE
                            Glide.with(view.findViewById(R.id.ivSign) as ImageView).load(R.drawable.icon_zxh_host_red_type)
                                    .into(view.findViewById<ImageView>(R.id.ivSign))
                        } else if (mBean?.redOvType == "2") {
                            view.findViewById<ImageView>(R.id.ivSign).visibility = View.VISIBLE
                            Glide.with(view.findViewById(R.id.ivSign) as ImageView).load(R.drawable.icon_zxh_host_blue_type)
                                    .into(view.findViewById<ImageView>(R.id.ivSign))
                        }
                    }
                    view.setBackgroundResource(R.drawable.bg_corner_10_white_line_0_5_gray_eb_shape)
                }
                return view
            }
        }
        mTfl.adapter = mTagAdapter
        if (list.isEmpty()) {
            mTfl.visibility = View.GONE
        } else {
            mTfl.visibility = View.VISIBLE
        }
    }

    /**
     * Tags are added in this order: level name, then location, then the verification and category
     * tags. Location is added only when city is non-null, and a null province becomes "".
     */
    private fun getTagBeanList(): ArrayList<ZxhHostTagBean> {
        val list = ArrayList<ZxhHostTagBean>()
        mBean?.levelName.let {
            if (!(it.isNullOrEmpty())) {
                list.add(ZxhHostTagBean(it!!, "TYPE_LEVEL_NAME"))
            }
        }
        mBean?.city?.let {
            list.add(ZxhHostTagBean("${mBean?.province ?: ""}${it}", "TYPE_LOCATION"))
        }
        // redOvType 为 "1" 或 "2" 时先加红V信息，再加内容品类
        if (mBean?.redOvType == "1" || mBean?.redOvType == "2") {
            mBean?.redOvContent.let {
                if (!(it.isNullOrEmpty())) {
                    list.add(ZxhHostTagBean(it!!, "TYPE_RED_OV"))
                }
            }
            mBean?.professionTags?.forEachIndexed { index, s ->
                if (index == 0 && s.isNotEmpty() && mBean?.redOvContent.isNullOrEmpty()) {
                    list.add(ZxhHostTagBean(s, "TYPE_RED_OV"))
                } else if (s.isNotEmpty() && s != mBean?.redOvContent) {
                    list.add(ZxhHostTagBean(s, "TYPE_PROFESSION"))
                }
            }
        } else if (mBean?.professionTags?.isNullOrEmpty() == false) {
            mBean?.professionTags?.forEach {
                if (it.isNotEmpty()) {
                    list.add(ZxhHostTagBean(it, "TYPE_PROFESSION"))
                }
            }
        } else {
            mBean?.redOvContent.let {
                if (!(it.isNullOrEmpty())) {
                    list.add(ZxhHostTagBean(it!!, "TYPE_RED_OV"))
                }
            }
        }
        return list
    }

    private var mFollowSettingDialog: FollowSettingDialog? = null


    /**
     * When already subscribed, a settings dialog opens first and only its confirm callback starts
     * the request. When not subscribed, the request starts at once. In both cases the buttons
     * switch to loading until changeSubscribeStatus runs again, either from a matching subscribe
     * event or from a new detail load.
     */
    private fun onSubscribeBtnClick() {
        if (mBean?.isMonitor == true) {
            // Returns early if the settings dialog is already visible; otherwise it builds a new
            // one on each click.
            if (mFollowSettingDialog?.isShowing == true) return
            mFollowSettingDialog = FollowSettingDialog(this@ZxhHostDetailActivity, mHostId, {}) {
                mTvTitleSubscribe.changeStatus(LoadingButton.STATUS_LOADING)
                mTvSubscribe.changeStatus(LoadingButton.STATUS_LOADING)
                onSubscribeItemClick(mHostId, mBean?.isMonitor == true)
            }
            mFollowSettingDialog?.initHideShopSetting(false)
            mFollowSettingDialog?.show()
        } else {
            mTvTitleSubscribe.changeStatus(LoadingButton.STATUS_LOADING)
            mTvSubscribe.changeStatus(LoadingButton.STATUS_LOADING)
            onSubscribeItemClick(mHostId, mBean?.isMonitor == true)
        }
    }

    /**
     * Passes type "blogger", the id and the current subscribe state to the subscribe dialog. The
     * outcome comes back as a BaseZxhSubscribeResultEvent handled in onEvent.
     */
    private fun onSubscribeItemClick(id: String, subscribeStatus: Boolean) {
        if (id.isEmpty()) {
            Log.e("onSubscribeItemClick", "id为空，无法监控")
            return
        }
        val bundle = Bundle()
        bundle.putString("type", "blogger")
        bundle.putString("id", id)
        bundle.putBoolean("subscribeStatus", subscribeStatus)
        if (mSubscribeDialog == null) {
            mSubscribeDialog = ZxhBaseSubscribeDialogFragment()
        }
        mSubscribeDialog?.arguments = bundle
        mSubscribeDialog?.show(supportFragmentManager, "ZxhHostDetailActivity")
    }

    private fun changeSubscribeStatus(subscribe: Boolean?) {
        // A null value shows both buttons as unselected.
        mTvSubscribe.changeStatus(if (subscribe == true) LoadingButton.STATUS_SELECTED else LoadingButton.STATUS_UNSELECTED)
        mTvTitleSubscribe.changeStatus(if (subscribe == true) LoadingButton.STATUS_SELECTED else LoadingButton.STATUS_UNSELECTED)
    }

    @Subscribe
    fun onEvent(event: BaseZxhSubscribeResultEvent) {
        if (event.type == "blogger" && mHostId == event.id) {
            mBean?.isMonitor = event.isSubscribe
            changeSubscribeStatus(event.isSubscribe)
        }
    }

    @Subscribe
    fun onEvent(event: BaseZxhShieldResultEvent) {
        if (event.type == "BLOGGER" && mHostId == event.id) {
            mBean?.isBlack = event.isBlack
        }
    }

    /**
     * Public so other code can expand or collapse the app bar.
     */
    fun setAblExpand(b: Boolean) {
        mAbl.setExpanded(b)
    }

    private var mShieldDialog: ZxhBaseShieldDialogFragment? = null
    private var mShieldShopSettingDialog: ShieldShopSettingDialog? = null
    /**
     * A single shield dialog is created on first use and reused. removeShieldStatus is stored
     * under the "subscribeStatus" key; when called from the settings dialog, it carries the
     * current isBlack value.
     */
    fun showShieldDialog(id: String?, removeShieldStatus: Boolean) {
        val bundle = Bundle()
        bundle.putString("type", "blogger")
        bundle.putString("id", id)
        bundle.putBoolean("subscribeStatus", removeShieldStatus)
        mShieldDialog = mShieldDialog ?: ZxhBaseShieldDialogFragment()
        mShieldDialog?.arguments = bundle
        mShieldDialog?.show(supportFragmentManager, "ZxhBaseShiedDialogFragment")
    }

}
