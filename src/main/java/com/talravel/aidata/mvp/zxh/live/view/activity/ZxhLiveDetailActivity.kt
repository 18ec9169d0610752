/*
 * Shows the detail screen for one live session, named by the "liveId" extra. loadData reads that
 * id and asks the presenter for the session's details. The presenter answers through
 * onLiveDetailInfoSuc, which stores the bean behind dataBean, fills the header and sets up the
 * jump to the host's page. Only after that does it build the three tab fragments, and each one
 * gets the same id in its arguments. loadData calls mPresenter, so it depends on initInject and
 * initPresenter having injected and attached it.
 */
package com.talravel.aidata.mvp.zxh.live.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.tiktok.gallery.view.widget.SimpleMenuPopupManager
import com.talravel.aidata.mvp.zxh.host.view.activity.ZxhHostDetailActivity
import com.talravel.aidata.mvp.zxh.live.impl.ZxhLiveDetailContract
import com.talravel.aidata.mvp.zxh.live.model.ZxhLiveDetailBean
import com.talravel.aidata.mvp.zxh.live.presenter.ZxhLiveDetailPresenter
import com.talravel.aidata.mvp.zxh.live.view.fragment.detail.ZxhLiveDetailAnalyseFragment
import com.talravel.aidata.mvp.zxh.live.view.fragment.detail.ZxhLiveDetailGoodsFilterFragment
import com.talravel.aidata.mvp.zxh.live.view.fragment.detail.ZxhLiveDetailOverviewFragment
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.widget.changeVisibleState
import kotlinx.android.synthetic.main.activity_zxh_live_detail.*

class ZxhLiveDetailActivity : BaseInjectActivity<ZxhLiveDetailPresenter>(), ZxhLiveDetailContract.View {
    // Read-only view of mBean. It stays null until onLiveDetailInfoSuc has run, and stays null
    // after that if the presenter delivered a null bean.
    val dataBean: ZxhLiveDetailBean?
        get() = mBean

    private var mBean: ZxhLiveDetailBean? = null
    private var mSimpleMenuPopupManager: SimpleMenuPopupManager? = null
    private val mFragmentList = ArrayList<Fragment>()
    // Empty when the intent carries no "liveId". That empty value is still sent to the presenter
    // and copied into every tab's arguments.
    private var mLiveId = ""

    companion object {
        /**
         * The extra key "liveId" must match the key that loadData reads.
         */
        fun start(context: Context, liveId: String) {
            val intent = Intent(context, ZxhLiveDetailActivity::class.java)
            intent.putExtra("liveId", liveId)
            context.startActivity(intent)
        }
    }

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setLightMode(this)

        // The window is made transparent, so content draws under the status bar. Adding the status
        // bar's height as a top margin keeps the title row below it.
        val constraintLayout = mClTitle.layoutParams as ConstraintLayout.LayoutParams
        constraintLayout.topMargin = StatusBarUtil.getStatusBarHeight(this)
    }

    override fun initInject() {
        super.initInject()
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun loadData() {
        super.loadData()
        mLiveId = intent.getStringExtra("liveId") ?: ""
        mPresenter.getLiveDetailInfo(mLiveId)
    }

    override fun initWidget() {
        super.initWidget()
        mTvBack.setOnClickListener { finish() }
        mIconMenu.setOnClickListener { showMenuPopWindow() }
    }

    // The bean may be null, and each field is read with safe calls. A null bean is stored as is,
    // and the tabs are still built.
    override fun onLiveDetailInfoSuc(bean: ZxhLiveDetailBean?) {
        mBean = bean
        mTvLiveTitle.text = bean?.liveTitle
        mTvHostName.text = bean?.liveUserInfo?.nickname
        val picUrl = bean?.livePicUrl
        GlideUtil.loadRoundedImage(this, picUrl, mIvLiveCover, AppUtils.dp2px(8f))
        val headPicUrl = bean?.liveUserInfo?.avatar
        GlideUtil.loadUserCircle(this, headPicUrl, mIvHostAvatar)

        mTvLiveDuration.text = "直播时长 ${bean?.liveDurationTime}"
        mTvLiveTime.text = "开播｜ ${DateUtils.changeDateFormat(bean?.startTime,DateUtils.YMDHMS_BREAK,DateUtils.YMDHMS_BREAK_HALF_CHINESE)}"
        // liveStatus "1" counts as live. It shows the status indicator and the update time. Any
        // other value, null included, hides the indicator and shows the end time instead.
        mLlLiveStatus.changeVisibleState(bean?.liveStatus=="1")
        mTvUpdateTime.text = if(bean?.liveStatus=="1") ("更新｜ ${DateUtils.changeDateFormat(bean?.updateTime,DateUtils.YMDHMS_BREAK,DateUtils.YMDHMS_BREAK_HALF_CHINESE)}")
         else("下播｜ ${DateUtils.changeDateFormat(bean?.endTime,DateUtils.YMDHMS_BREAK, DateUtils.YMDHMS_BREAK_HALF_CHINESE)}")


        mViewHostJump.setOnClickListener {
            val intent = Intent(this, ZxhHostDetailActivity::class.java)
            intent.putExtra("id",bean?.liveUserInfo?.xhsUserId)
            startActivity(intent)
        }
        // initViewPager clears mFragmentList first. If this callback runs again, the list holds
        // three new fragments instead of six.
        initViewPager()
    }

    private fun initViewPager(){
        mFragmentList.clear()
        val titles = arrayListOf("直播概览","直播分析","带货商品")
        val bundle = Bundle()
        // One Bundle is shared by all three fragments. putString writes the same id on each pass.
        titles.forEach {
            bundle.putString("liveId", mLiveId)
            // The fragment is picked by matching the title text. Any title that is not one of the
            // first two falls through to the goods fragment, so renaming a title changes which
            // fragment it gets.
            val fragment = when(it){
                "直播概览" -> ZxhLiveDetailOverviewFragment()
                "直播分析" -> ZxhLiveDetailAnalyseFragment()
                else -> ZxhLiveDetailGoodsFilterFragment()
            }
            fragment.arguments = bundle
            mFragmentList.add(fragment)
        }
        val array = titles.toTypedArray()
        val fragmentAdapter = FragmentAdapter(supportFragmentManager, array,mFragmentList, false)
        mStl.setSelectTextsize(14f)
        mStl.setTextsize(14f)
        mVp.adapter = fragmentAdapter
        // With a limit of 3, equal to the number of titles, every page is kept alive while the
        // user swipes between them.
        mVp.offscreenPageLimit = titles.size
        mStl.setViewPager(mVp,array)
    }

    private fun showMenuPopWindow(){
        // The popup is created once, on the first tap, and reused after that.
        if (mSimpleMenuPopupManager == null){
            mSimpleMenuPopupManager = SimpleMenuPopupManager(this, object : SimpleMenuPopupManager.OnMenuPopupCallback {
                override fun onBindData(data: MutableList<String>) {
                    data.add(getString(R.string.back_to_home))
                }

                override fun onItemClickListener(item: String) {
                    // The clicked item is matched by comparing its text to the same string
                    // resource added in onBindData.
                    if (item == getString(R.string.back_to_home)){
                        App.instance.backToZxhHomeActivity(this@ZxhLiveDetailActivity)
                    }
                }
            })
        }
        mSimpleMenuPopupManager?.showPopupWindow(mIconMenu)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_zxh_live_detail
    }

    // Collapses mAbl at once, with no animation because the second argument is false. It is public
    // so other code can call it.
    fun setScorllAbl(){
        mAbl.setExpanded(false,false)
    }
}
