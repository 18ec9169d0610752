/*
 * Shows which external platform accounts the user has bound and routes to the binding or detail
 * screens. loadData asks the presenter for a platform's status only when the user has permission
 * for that platform. The presenter answers through the show*BindStatus callbacks, which fill each
 * row and reveal the Instagram and TikTok rows. Every row starts hidden in initWidget, so a
 * platform without permission or without a reply stays invisible. An EventBus subscription,
 * registered in initWidget and released in onDestroy, re-queries one platform whenever a bind
 * change event arrives.
 */
package com.talravel.aidata.mvp.tiktok.mine.view.activity

import android.content.Intent
import android.graphics.Color
import android.view.View

import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.utils.startActivity
import com.talravel.aidata.databinding.ActivityMineAccountBindBinding
import com.talravel.aidata.mvp.tiktok.gallery.view.widget.SimpleMenuPopupManager
import com.talravel.aidata.mvp.tiktok.mine.event.AccountBindStateChangeEvent
import com.talravel.aidata.mvp.tiktok.mine.impl.MineAccountBindContract
import com.talravel.aidata.mvp.tiktok.mine.model.InsBindState
import com.talravel.aidata.mvp.tiktok.mine.model.StreamerUserBean
import com.talravel.aidata.mvp.tiktok.mine.model.XhsBindBloggerInfo
import com.talravel.aidata.mvp.tiktok.mine.presenter.MineAccountBindPresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.titlebar.ZhiYiNormalTitleBarSupport

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MineAccountBindActivity : BaseInjectActivity<MineAccountBindPresenter>(), MineAccountBindContract.View {
    private val mBinding: ActivityMineAccountBindBinding by viewBinding(ActivityMineAccountBindBinding::inflate)
    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setDarkMode(this)
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    override fun initPresenter() {
        // Attaching lets the presenter deliver its results to the show*BindStatus callbacks below.
        mPresenter.attachView(this)
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun createAndAttachTitleBar() {
        ZhiYiNormalTitleBarSupport.Builder(this)
            .showRightIcon(true)
            .setTitle("账号绑定")
            .titleViewBackgroundColor(Color.WHITE)
            .setRightIconOnClickListener { showMenuPopWindow(it) }
            .build()
    }

    override fun initWidget() {
        // Registering before the base setup means bind change events are received from here on.
        // EventBus rejects a second registration of the same subscriber, so this must run once per
        // instance, paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        super.initWidget()
        mBinding.mRlIns.visibility = View.GONE
        mBinding.mRlXhs.visibility = View.GONE
        mBinding.mRlTiktok.visibility = View.GONE
    }

    /**
     * Each platform is queried and given a bind-button handler only when AppUtils reports the
     * matching permission. These handlers do not check bound state, because the bind buttons are
     * hidden once a platform shows as bound.
     */
    override fun loadData() {
        mBinding.mRlXhs.visibility = View.GONE
        if (AppUtils.checkHasVisibleXhsAuth()) {
            mPresenter.getXhsBindStatus()
            mBinding.mTvToXhsBind.setOnClickListener {
                AccountBindActivity.start(this, 5)
            }
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")) {
            mPresenter.getInsBloggerBindStatus()
            mBinding.mTvToInsBind.setOnClickListener {
                AccountBindActivity.start(this, 1)
            }
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")) {
            mPresenter.getTiktokBindStatus()
            mBinding.mTvToTiktokBind.setOnClickListener {
                startActivity(BindingHostActivity::class.java)
            }
        }
    }

    private var mSimpleMenuPopupManager: SimpleMenuPopupManager? = null
    /**
     * The popup manager is built on the first tap and reused on later taps.
     */
    private fun showMenuPopWindow(anchorView: View) {
        if (mSimpleMenuPopupManager == null) {
            mSimpleMenuPopupManager = SimpleMenuPopupManager(this, object : SimpleMenuPopupManager.OnMenuPopupCallback {
                override fun onBindData(data: MutableList<String>) {
                    data.add(getString(R.string.back_to_home))
                }

                override fun onItemClickListener(item: String) {
                    // Items are matched by their display text, so this comparison must use the
                    // same string resource that onBindData adds.
                    if (item == getString(R.string.back_to_home))
                        App.getInstance().backToFirstActivity()
                }

            })
        }

        mSimpleMenuPopupManager?.showPopupWindow(anchorView)
    }

    override fun showXhsBindStatus(isBind: Boolean, result: ArrayList<XhsBindBloggerInfo>?) {
        mBinding.mRlXhs.visibility = View.GONE
    }

    /**
     * Reveals the Instagram row and switches between two looks. The bound look shows the count
     * label, the more arrow and the normal icon. The unbound look shows the bind button and the
     * disabled icon. The count is the list size out of 5: three entries give 3/5 and a null list
     * gives 0/5. Clicking the row opens the detail screen with sourceType 1, but only when bound.
     */
    override fun showInsBindStatus(isBind: Boolean, result: ArrayList<InsBindState>?) {
        mBinding.mRlIns.visibility = View.VISIBLE
        mBinding.mTvInsBindState.visibility = if (isBind) View.VISIBLE else View.GONE
        mBinding.mItvInsMore.visibility = if (isBind) View.VISIBLE else View.GONE
        mBinding.mTvToInsBind.visibility = if (isBind.not()) View.VISIBLE else View.GONE
        mBinding.mIvIns.setImageResource(if (isBind) R.drawable.ic_instagram else R.drawable.ic_instagram_dis)
        mBinding.mTvInsBindState.text = "已绑定 ${result?.size ?: 0}/5"
        mBinding.mRlIns.setOnClickListener {
            if (isBind)
                startActivity(Intent(this, XhsBindDetailActivity::class.java).putExtra("sourceType", 1))
        }
    }

    /**
     * Applies the same bound and unbound switch to the TikTok row, with the count out of 10, so
     * two entries show 2/10. When bound, clicking the row opens the host list.
     */
    override fun showTikTokBindStatus(isBind: Boolean, result: ArrayList<StreamerUserBean>?) {
        mBinding.mRlTiktok.visibility = View.VISIBLE
        mBinding.mTvTiktokBindState.visibility = if (isBind) View.VISIBLE else View.GONE
        mBinding.mItvTiktokMore.visibility = if (isBind) View.VISIBLE else View.GONE
        mBinding.mTvToTiktokBind.visibility = if (isBind.not()) View.VISIBLE else View.GONE
        mBinding.mIvTiktok.setImageResource(if (isBind) R.drawable.ic_tiktok_nor else R.drawable.ic_tiktok_dis)
        mBinding.mTvTiktokBindState.text = "已绑定 ${result?.size ?: 0}/10"
        mBinding.mRlTiktok.setOnClickListener {
            if (isBind)
                startActivity(MineTiktokHostActivity::class.java)
        }
    }


    /**
     * Refreshes only the platform the event names; any other id is ignored.
     */
    @Subscribe
    fun onAccountBindStateChangeEvent(event: AccountBindStateChangeEvent) {
        // 11: Ins, 18: 抖音, 37: 小红书
        when (event.platformId) {
            11 -> mPresenter.getInsBloggerBindStatus()
            18 -> mPresenter.getTiktokBindStatus()
            37 -> mPresenter.getXhsBindStatus()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering pairs with the registration in initWidget, so the destroyed activity stops
        // receiving events.
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_mine_account_bind
}
