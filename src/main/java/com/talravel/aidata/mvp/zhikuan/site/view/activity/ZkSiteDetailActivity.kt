/*
 * Shows one site's detail screen for a platform id read lazily from the intent. initPresenter
 * hands that id to the presenter, and loadData then requests the detail and reports the view. The
 * detail callback fills the header and records the monitor state in isMonitor. The monitor button
 * reads isMonitor to choose between a settings dialog and adding the site directly. Subscription
 * changes arriving over EventBus between initWidget and onDestroy keep isMonitor and the button
 * text in sync.
 */
package com.talravel.aidata.mvp.zhikuan.site.view.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.aidata.home.support.INestScrollLayoutScrollStateChanged
import com.talravel.aidata.mvp.aidata.home.view.support.getPlatformId
import com.talravel.aidata.mvp.aidata.mine.view.dialog.BloggerGroupSettingDialog
import com.talravel.aidata.mvp.tiktok.gallery.view.widget.SimpleMenuPopupManager
import com.talravel.aidata.mvp.zhikuan.site.impl.ZkSiteDetailContract
import com.talravel.aidata.mvp.zhikuan.site.model.SiteDetailInfoBean
import com.talravel.aidata.mvp.zhikuan.site.present.ZkSiteDetailPresenter
import com.talravel.aidata.mvp.zhikuan.site.view.fragment.ZkSiteDetailFilterFragment
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.FragmentHelper
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.widget.changeVisibleState
import com.talravel.aidata.widget.getMarginLayoutParams
import kotlinx.android.synthetic.main.act_zk_site_detail.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.collections.mapOf
import kotlin.math.abs

class ZkSiteDetailActivity: BaseInjectActivity<ZkSiteDetailPresenter>(),
    INestScrollLayoutScrollStateChanged,
        ZkSiteDetailContract.View {

    /**
     * Lazy, so the intent is read on first use. That first use is in initPresenter.
     */
    private val mPlatformId: String by lazy { intent.getPlatformId() }
    private var mFollowSettingDialog: FollowSettingDialog? = null
    private var mSimpleMenuPopupManager: SimpleMenuPopupManager? = null
    /**
     * Null until the detail arrives or a matching subscription event comes in. Clicks on the
     * monitor button are ignored while it is null.
     */
    private var isMonitor:Boolean? = null

    companion object {
        fun launch(context: Context, platformId: String) {
            val intent = Intent(context, ZkSiteDetailActivity::class.java)
            intent.putExtra("platformId", platformId)
            context.startActivity(intent)
        }
    }

    override fun initInject() {
        super.initInject()
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
        mPresenter.mPlatformId = mPlatformId
    }

    override fun getLayoutId(): Int {
        return R.layout.act_zk_site_detail
    }

    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        mClTitle.getMarginLayoutParams()?.apply {
            topMargin = StatusBarUtil.getStatusBarHeight(this@ZkSiteDetailActivity)
        }
    }

    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)
        mTvBack.setOnClickListener {
            finish()
        }
        mIvMenu.setOnClickListener {
            showMenuPopWindow()
        }
        mLlAddBrand.setOnClickListener {
            // The elvis return leaves the click lambda when the monitor state is still unknown.
            changeMonitorState(isMonitor?: return@setOnClickListener)
        }
        // The offset is 0 when the app bar is fully expanded and -totalScrollRange when it is
        // fully collapsed. For example, with a range of 300, an offset of -300 shows mGroupTop,
        // while -299 or 0 hides it.
        mAbl.addOnOffsetChangedListener { _, verticalOffset ->
            if (abs(verticalOffset) == mAbl.totalScrollRange) {
                //已经滚动到顶部，显示标题栏
                mGroupTop.visibility = View.VISIBLE
            } else {
                //没有滚动到顶部，隐藏标题栏
                mGroupTop.visibility = View.GONE
            }
        }
        inflateSubFragment()
    }

    private fun showMenuPopWindow() {
        // The popup is built on first click and reused on later clicks.
        if (mSimpleMenuPopupManager == null) {
            mSimpleMenuPopupManager = SimpleMenuPopupManager(this, object : SimpleMenuPopupManager.OnMenuPopupCallback {
                override fun onBindData(data: MutableList<String>) {

                    data.add(getString(R.string.back_to_home))
                }

                override fun onItemClickListener(item: String) {
                    when(item) {
                        // Matching works because onBindData added the same resource string.
                        getString(R.string.back_to_home) ->{
                            App.getInstance().backToFirstActivity()
                        }
                    }
                }
            })
        }
        mSimpleMenuPopupManager?.showPopupWindow(mIvMenu)
    }

    private fun changeMonitorState(isCurrentMonitor: Boolean) {
        // A monitored site opens FollowSettingDialog, which offers group settings or cancelling.
        // An unmonitored site goes straight to the subscribe click handler with the same type, id
        // and flag.
        if (isCurrentMonitor) {
            //弹出取消监控弹窗
            mFollowSettingDialog = FollowSettingDialog(
                this, mPlatformId,
                onSetting = {
                    onGetItemInGroupSuc(mPlatformId)
                }, onCancelFollow = {

                    onBaseSubscribeItemClick("站点", mPlatformId, isCurrentMonitor, this::class.java.name)
                })
            mFollowSettingDialog?.show()
        } else {
            //直接添加监控
            onBaseSubscribeItemClick("站点", mPlatformId, isCurrentMonitor, this::class.java.name)
        }
    }

    override fun collapsed() {
        mAbl.setExpanded(false)
    }

    private fun onGetItemInGroupSuc(s: String) {
        BloggerGroupSettingDialog(this, s, "8").show()
    }

    private fun inflateSubFragment() {
        // The factory lambda builds the filter fragment with the platform id as its argument. The
        // tag is the fragment's name.
        FragmentHelper.addOrShowFragment(supportFragmentManager, R.id.mFlContainer,"ZkSiteDetailFilterFragment",
            {
               FragmentHelper.newInstance(ZkSiteDetailFilterFragment::class.java, mapOf("platformId" to mPlatformId ))
            })
    }


    override fun onStart() {
        super.onStart()
        // This runs on every onStart, so returning to this screen from another one logs another
        // visit.
        BuriedPointUtil.buriedPoint(this,"site_detail","站点详情_页面访问", mapOf("siteId" to mPlatformId))
    }

    override fun loadData() {
        super.loadData()
        // The two requests are independent. The view report does not wait for the detail.
        mPresenter.getSiteDetailInfo()
        mPresenter.reportSiteView()
    }

    override fun onGetSiteDetailInfoSuccess(bean: SiteDetailInfoBean?) {
        // A null bean or null cover becomes an empty URL. The placeholder and error images are the
        // same drawable.
        GlideUtil.loadRoundedImage(bean?.cover?: "",
            mIvTopCover, radius = AppUtils.dp2px(4f), placeholder = R.drawable.home_shop_banner_def, error = R.drawable.home_shop_banner_def)
        GlideUtil.loadRoundedImage(bean?.cover?: "",
            mIvCover, radius = AppUtils.dp2px(4f), placeholder = R.drawable.home_shop_banner_def, error = R.drawable.home_shop_banner_def)
        mTvBrandName.text = bean?.platformName
        mTvBrand.text = bean?.platformName
        // A blank source link hides the site row. The click listener is still attached.
        val from = bean?.from ?: ""
        mLlSite.changeVisibleState(from.isNotBlank())
        mLlSite.setOnClickListener {
            AppUtils.openLinkPage(this, from)
        }
        // Only currentSubscribed equal to 1 counts as monitored. A null bean yields false rather
        // than null, which enables the monitor button.
        isMonitor = bean?.currentSubscribed == 1
        changeMonitorUiStatus(bean?.currentSubscribed == 1)
    }


    /**
     * Switches the label and shows the down icon only when the site is monitored.
     */
    private fun changeMonitorUiStatus(isMonitor: Boolean) {
        if (isMonitor) {
            mTvAddBrand.setText(R.string.added_monitor)
            mIconDown.visibility = View.VISIBLE
        } else {
            mTvAddBrand.setText(R.string.monitor_site)
            mIconDown.visibility = View.GONE
        }
    }

    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        // Events for other ids or other types are ignored. The type string matches the one this
        // screen passes when subscribing.
        if (event.id == mPlatformId && event.type == "站点") {
            isMonitor = event.isSubscribed
            changeMonitorUiStatus(event.isSubscribed)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This balances the register call in initWidget so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this)
    }
}
