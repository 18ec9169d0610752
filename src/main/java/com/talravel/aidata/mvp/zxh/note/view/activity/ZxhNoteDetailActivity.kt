/*
 * Shows the detail screen for a single note, identified by the id passed in the launch intent.
 * That id goes to the presenter, whose `getDetailInfo` result returns through `onShowDetailInfo`.
 * That callback fills the header, the top picture fragment, the overview fragment and the grouped
 * extra-info list. Three fragments below the header sit in a ViewPager, and each receives the note
 * id when it is created, so `mId` must be set before `initWidget` builds them. `mIsMonitor` is set
 * from the loaded details and then from `BaseZxhSubscribeResultEvent` events. That flag decides
 * both the look of the monitor button and which path a click on it takes.
 */
package com.talravel.aidata.mvp.zxh.note.view.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.aidata.home.view.activity.ContractZxbActivity
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.mvp.zxh.base.fragment.ZxhBaseSubscribeDialogFragment
import com.talravel.aidata.mvp.zxh.base.model.BaseZxhSubscribeResultEvent
import com.talravel.aidata.mvp.zxh.base.support.ZxhRightMenuPopDelegate
import com.talravel.aidata.mvp.zxh.base.support.ext.getZxhNumber
import com.talravel.aidata.mvp.zxh.brand.view.activity.ZxhBrandDetailActivity
import com.talravel.aidata.mvp.zxh.host.view.activity.ZxhHostDetailActivity
import com.talravel.aidata.mvp.zxh.note.impl.ZxhNoteDetailContract
import com.talravel.aidata.mvp.zxh.note.model.Item
import com.talravel.aidata.mvp.zxh.note.model.ZxhExtraInfoBean
import com.talravel.aidata.mvp.zxh.note.model.ZxhNoteDetailInfoBean
import com.talravel.aidata.mvp.zxh.note.presenter.ZxhNoteDetailPresenter
import com.talravel.aidata.mvp.zxh.note.view.adapter.ZxhNoteDetailExtraInfoAdapter
import com.talravel.aidata.mvp.zxh.note.view.dialog.ZxhNoteDetailNoteExtraInfoDialog
import com.talravel.aidata.mvp.zxh.note.view.fragment.ZxhNoteDetailCommentAnalyzeFragment
import com.talravel.aidata.mvp.zxh.note.view.fragment.ZxhNoteDetailOverViewFragment
import com.talravel.aidata.mvp.zxh.note.view.fragment.ZxhNoteDetailPictureFragment
import com.talravel.aidata.mvp.zxh.note.view.fragment.ZxhNoteDetailSimilarNoteFragment
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.FragmentHelper
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.ext.select
import com.talravel.aidata.widget.changeVisibleState

import kotlinx.android.synthetic.main.activity_zxh_note_detail.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 笔记详情页
 */

class ZxhNoteDetailActivity : BaseInjectActivity<ZxhNoteDetailPresenter>(), ZxhNoteDetailContract.View {
    /**
     * Created in initBottomView; it receives the whole detail bean in onShowDetailInfo and stays
     * null before then.
     */
    private var mOverViewFragment: ZxhNoteDetailOverViewFragment? = null
    /**
     * Assigned in initRvExtraInfo; onConfigurationChanged checks isInitialized before touching it.
     */
    private lateinit var mZxhNoteDetailExtraInfoAdapter: ZxhNoteDetailExtraInfoAdapter
    /**
     * Note id from the intent, or an empty string if the extra is missing; with an empty id
     * onSubscribeItemClick logs and returns without opening the dialog.
     */
    private var mId = ""
    /**
     * Author id, filled from xhsUserId once details arrive; while it is blank the avatar click
     * does nothing.
     */
    private var mUserId = ""
    private var mTopPictureFragment: ZxhNoteDetailPictureFragment? = null
    private var mZxhNoteDetailSimilarNoteFragment: ZxhNoteDetailSimilarNoteFragment? = null
    private var mCommentAnalyzeFragment: ZxhNoteDetailCommentAnalyzeFragment? = null

    override fun initVariables() {
        super.initVariables()
        mId = intent.getStringExtra(EXTRA_ID) ?: ""
        // The presenter needs the id before loadData calls getDetailInfo and addNewHistory.
        mPresenter.mNoteId = mId
    }

    override fun initInject() {
        super.initInject()
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    /**
     * Lazy, so the dialog is built on the first extra-info item click and reused afterwards, with
     * new data set before each show.
     */
    private val mZxhNoteDetailNoteExtraInfoDialog: ZxhNoteDetailNoteExtraInfoDialog by lazy {
        ZxhNoteDetailNoteExtraInfoDialog(this)
    }

    private val mZxhRightMenuPopDelegate: ZxhRightMenuPopDelegate by lazy { ZxhRightMenuPopDelegate(this) }

    override fun getLayoutId(): Int {
        return R.layout.activity_zxh_note_detail
    }

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setColor(this, Color.WHITE, 0)
        StatusBarUtil.setLightMode(this)

        (findViewById<View>(R.id.mViewTitleBg).layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.topMargin = StatusBarUtil.getStatusBarHeight(this)
        }
    }

    override fun initWidget() {
        super.initWidget()
        // Registration is needed for onEvent to receive subscribe results; it is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this)
        ivClose.setOnClickListener { finish() }
        mLlConsult.setOnClickListener { startActivity(Intent(this, ContractZxbActivity::class.java)) }
        mIvMenu.setOnClickListener { mZxhRightMenuPopDelegate.showMenuPopWindow(it) }
        mIconCamera.setOnClickListener {
            // Falls back to an empty URL when the picture fragment is absent; the number 49 is the
            // same value requestCollect passes for this note.
            val currentImageUrl = mTopPictureFragment?.getCurrentImageUrl() ?: ""
            openImageSearch(currentImageUrl, 49)
        }

        mAvatarView.setOnClickListener {
            if (mUserId.isBlank()) return@setOnClickListener
            val intent = Intent(this, ZxhHostDetailActivity::class.java)
            intent.putExtra("id", mUserId)
            startActivity(intent)
        }
        // All three setups create fragments or views bound to mId, so they run after initVariables
        // has read it.
        initTopPictureWidget()
        initRvExtraInfo()
        initBottomView()
        mJumpToXhs.setOnClickListener {
            // Clicks are ignored until the presenter holds loaded details.
            val detailInfoBean = mPresenter.mDetailInfoBean ?: return@setOnClickListener
            // A noteType of "1" is treated as video here, matching the flag passed to the picture
            // fragment in onShowDetailInfo.
            AppUtils.startJumpToXhsDetail(this, detailInfoBean.noteId ?: "", if (detailInfoBean.noteType == "1") "video" else "")
        }
        mViewCopy.setOnClickListener {
            (getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.apply {
                // Copies the note intro text; the copy control is only visible when the intro is
                // not blank.
                val clipData = ClipData.newPlainText("url", mPresenter.mDetailInfoBean?.intro)
                setPrimaryClip(clipData)
            }
            ToastUtils.showToast(resources.getString(R.string.copy_success))
        }
        mTvCollect.setOnClickListener {
            requestCollect()
        }
        mTvMonitor.setOnClickListener {
            onSubscribeBtnClick()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another screen logs the page view again.
        val temp = HashMap<String, String>()
        temp["dataSource"] = "知小红笔记"
        temp["Id"] = mId
        BuriedPointUtil.buriedPoint(
            this, "style_detail_page", "商品+款式详情页",
            temp
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    /**
     * Logs the click, then builds a one-entry list with the note id and the code 49, plus a bean
     * holding the cover picture URL.
     */
    private fun requestCollect() {

        val temp = HashMap<String, String>()
        temp["dataSource"] = "知小红"
        temp["source"] = "详情页底栏"
        BuriedPointUtil.buriedPoint(this, "collect_click", "采集点击", temp)

        val inspirationBean = arrayListOf<AddIntoInspirationBlogBean>()
        inspirationBean.add(
            AddIntoInspirationBlogBean(
                mId,
                49
            )
        )
        val bean = WhalePickBean()
        bean.mainUrl = mPresenter.mDetailInfoBean?.picUrl

        // The callback is registered before quickCollect runs so it is in place when the collect
        // manager invokes it.
        mQuickCollectManager.registerOnCollectByManualCallback {
            // postSticky keeps the last event of this type, so subscribers that register later can
            // still receive it; both payloads are serialized to JSON first.
            EventBus.getDefault().postSticky(BaseEventBean(
                16,
                GsonUtil.getMGson().toJson(inspirationBean), data = GsonUtil.getMGson().toJson(bean)
            ))
            val intent = Intent(this, AddIntoInspirationActivity::class.java)
            intent.putExtra("url", mPresenter.mDetailInfoBean?.picUrl)
            intent.putExtra("isItem", "0")
            startActivity(intent)
            // Replaces the default transition with the pop-open and stay animations for the
            // started screen.
            this.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
        }
        mQuickCollectManager.quickCollect(inspirationBean)
    }


    override fun loadData() {
        super.loadData()
        mPresenter.getDetailInfo()
        mPresenter.addNewHistory()
    }

    /**
     * Fragments are added in the same order as tabStr, because the adapter pairs titles and pages
     * by position: 0 is overview, 1 is comment analysis, 2 is similar notes.
     */
    private fun initBottomView() {
        val tabStr = arrayOf("笔记概览", "评论分析", "相似笔记")

        mOverViewFragment = FragmentHelper.newInstance(ZxhNoteDetailOverViewFragment::class.java, mId)
        mOverViewFragment?.let {
            mFragmentList.add(it)
        }
        mCommentAnalyzeFragment = FragmentHelper.newInstance(ZxhNoteDetailCommentAnalyzeFragment::class.java, mId)
        mCommentAnalyzeFragment?.let {
            mFragmentList.add(it)
        }
        mZxhNoteDetailSimilarNoteFragment = FragmentHelper.newInstance(
            ZxhNoteDetailSimilarNoteFragment::class.java,
            mId
        )
        mZxhNoteDetailSimilarNoteFragment?.let {
            mFragmentList.add(it)
        }

        val mHomeFragmentAdapter = FragmentAdapter(supportFragmentManager, tabStr, mFragmentList, false)
        mViewPager.adapter = mHomeFragmentAdapter
        // A limit equal to the page count (3) keeps every page alive while swiping between tabs.
        mViewPager.offscreenPageLimit = mFragmentList.size
        mTabLayout.setViewPager(mViewPager)
        mTabLayout.select(0, 14f)
    }


    /**
     * Property initializers run at construction, before any lifecycle method, so this list exists
     * when initBottomView fills it even though it is declared afterwards.
     */
    private val mFragmentList = mutableListOf<Fragment>()

    /**
     * The tag lookup reuses a fragment the manager already holds, for example after recreation,
     * instead of adding a second copy to the same container.
     */
    private fun initTopPictureWidget() {
        mTopPictureFragment =
            supportFragmentManager.findFragmentByTag("ZxhNoteDetailPictureFragment") as ZxhNoteDetailPictureFragment?
        val beginTransaction = supportFragmentManager.beginTransaction()
        if (mTopPictureFragment == null) {
            mTopPictureFragment =
                FragmentHelper.newInstance(ZxhNoteDetailPictureFragment::class.java, mId)
            beginTransaction.add(R.id.mFlTopImage, mTopPictureFragment!!, "ZxhNoteDetailPictureFragment")
        } else {
            beginTransaction.show(mTopPictureFragment!!)
        }
        // commitNow attaches the fragment synchronously, so later calls such as setPicList and
        // getCurrentImageUrl reach an added fragment.
        beginTransaction.commitNow()
    }

    private fun initRvExtraInfo() {
        mZxhNoteDetailExtraInfoAdapter = ZxhNoteDetailExtraInfoAdapter()
        mRvNoteOtherInfo.layoutManager = LinearLayoutManager(this)
        mRvNoteOtherInfo.adapter = mZxhNoteDetailExtraInfoAdapter
        mZxhNoteDetailExtraInfoAdapter.bindToRecyclerView(mRvNoteOtherInfo)
        // A child click hands the whole group item to the shared dialog.
        mZxhNoteDetailExtraInfoAdapter.setOnItemChildClickListener { _, _, position ->
            val item = mZxhNoteDetailExtraInfoAdapter.getItem(position) ?: return@setOnItemChildClickListener
            mZxhNoteDetailNoteExtraInfoDialog.setDataList(item)
            mZxhNoteDetailNoteExtraInfoDialog.show()
        }
        // A tag click opens brand detail with the item's id; only brand items are built with a
        // real id (brandId).
        mZxhNoteDetailExtraInfoAdapter.mOnExtraItemTagClickListener = (object : ZxhNoteDetailExtraInfoAdapter.OnExtraItemTagClickListener {
            override fun onTagClick(item: Item) {
                ZxhBrandDetailActivity.startActivity(this@ZxhNoteDetailActivity, item.id)
            }
        })
    }

    /**
     * The picture list puts picUrl first, then picUrlList; for picUrl "a" and list ["b","c"] the
     * fragment gets ["a","b","c"]. Null or blank parts are skipped.
     */
    override fun onShowDetailInfo(result: ZxhNoteDetailInfoBean) {
        mTopPictureFragment?.setPicList(mutableListOf<String>().apply {
            if (!result.picUrl.isNullOrBlank()) {
                add(result.picUrl!!)
            }
            if (!(result.picUrlList.isNullOrEmpty())) {
                addAll(result.picUrlList!!)
            }
        }, result.noteType == "1")

        mOverViewFragment?.setNoteDetailInfo(result)

        // A null flag counts as not monitored.
        mIsMonitor = result.isMonitorNote ?: false

        val avatar = result.avatar
        GlideUtil.loadUserCircle(this, avatar, ivAvatar)
        mTvUserName.text = result.nickname
        mTvFans.text = "粉丝数 ${NumberUtils.getZxhNumber(result.fanNum)}"
        mTvTitle.text = result.title
        mTvDes.changeVisibleState(!result.intro.isNullOrBlank())
        groupCopy.changeVisibleState(!result.intro.isNullOrBlank())
        mTvDes.text = result.intro
        mTvPublishTime.text = result.publishTime

        // Stored for the avatar click and passed to the similar-note fragment; null becomes an
        // empty string.
        mUserId = result.xhsUserId ?: ""
        mZxhNoteDetailSimilarNoteFragment?.setXhsUserId(mUserId)

        val extraInfoList = mutableListOf<ZxhExtraInfoBean>()

        // Root and second-level SEO categories are concatenated in that order, and either may be
        // null.
        val mutableListOf = mutableListOf<String>().apply {
            val rootSeoList = result.rootSeoList
            if (rootSeoList != null) {
                addAll(rootSeoList)
            }
            val secondSeoList = result.secondSeoList
            if (secondSeoList != null) {
                addAll(secondSeoList)
            }
        }
        // Four groups are built in a fixed order: note category, topics, related brands and
        // related categories; each gets a type constant the adapter can use.
        extraInfoList.add(ZxhExtraInfoBean("笔记分类", mutableListOf.map {
            Item(name = it)
        }, type = ZxhExtraInfoBean.TYPE_NORMAL))

        val topicList = result.topicList?.map {
            Item(name = it, tagColor = AppUtils.getColor(R.color.black_21))
        } ?: listOf()
        extraInfoList.add(ZxhExtraInfoBean("包含话题", topicList, ZxhExtraInfoBean.TYPE_TOPIC))

        val brandMatchReason = result.brandMatchReason?.map {
            // Brand items carry the brand id, with null fields replaced by empty strings, and use
            // one fixed tag color.
            Item(it.brandId ?: "", it.name ?: "", Color.parseColor("#FF001461"))
        } ?: listOf()
        extraInfoList.add(ZxhExtraInfoBean("关联品牌", brandMatchReason, ZxhExtraInfoBean.TYPE_BRAND))

        val cateMatchReason = result.cateMatchReason?.map {
            // Null entries in the list become items with an empty name.
            Item(name = it?.name ?: "")
        } ?: listOf()
        extraInfoList.add(ZxhExtraInfoBean("关联品类", cateMatchReason, ZxhExtraInfoBean.TYPE_NORMAL))

        // only groups that have entries are shown
        val filter = extraInfoList.filter { it.dataList.isNotEmpty() }
        // When every group is empty, the whole section is hidden and the bottom spacer is shown in
        // its place.
        val isShowEmpty = filter.isEmpty()
        mGroupOtherInfo.changeVisibleState(!isShowEmpty)
        mBottomSpace.changeVisibleState(isShowEmpty)
        // Posting defers setNewData until the list's message queue runs, after the visibility
        // changes above.
        mRvNoteOtherInfo.post {
            mZxhNoteDetailExtraInfoAdapter.setNewData(filter)
        }

        // Both views are updated from the same flag, as onEvent also does.
        changeCommentAnalyzeState(mIsMonitor)
        changeMonitorViewState(mIsMonitor)
    }

    /**
     * Created once and reused; its arguments are replaced before each show.
     */
    private var mSubscribeDialog: ZxhBaseSubscribeDialogFragment? = null

    /**
     * Shared monitor state, set by onShowDetailInfo and onEvent and read by onSubscribeBtnClick.
     */
    private var mIsMonitor = false

    private fun changeMonitorViewState(isSubscribe: Boolean) {
        if (isSubscribe) {
            mTvMonitor.text = "已监控"
            mTvMonitor.setBackgroundResource(R.drawable.shape_fafafa_22dp)
            mTvMonitor.setTextColor(AppUtils.getColor(R.color.gray_99))
        } else {
            mTvMonitor.text = "监控笔记"
            mTvMonitor.setBackgroundResource(R.drawable.shape_f04646_to_f97777_22dp)
            mTvMonitor.setTextColor(AppUtils.getColor(R.color.white))
        }
    }

    private fun changeCommentAnalyzeState(isSubscribe: Boolean) {
        mCommentAnalyzeFragment?.setMonitorState(isSubscribe)
    }

    /**
     * Finds the similar-notes tab by fragment type instead of a fixed index. A count of 5 sets the
     * title to "相似笔记(5)", while 0 or less leaves it unchanged.
     */
    fun showSimilarNoteResultCount(totalCount: Int) {

        val indexOfFirst =
            mFragmentList.indexOfFirst { it is ZxhNoteDetailSimilarNoteFragment }
        if (totalCount > 0) {
            mTabLayout.getTitleView(indexOfFirst)?.text = "相似笔记($totalCount)"
        }
    }

    private fun onSubscribeBtnClick() {
        // An already monitored note first shows the follow-settings dialog, and only its
        // cancel-follow action reaches the subscribe dialog, passing the current status true.
        // Otherwise the subscribe dialog opens directly with false.
        if (mIsMonitor) {
            val followSettingDialog = FollowSettingDialog(
                this,
                "",
                onSetting = {
                },
                onCancelFollow = {
                    onSubscribeItemClick(mId, mIsMonitor)
                }
            )
            followSettingDialog.initHideShopSetting(false)
            followSettingDialog.show()
        } else {
            onSubscribeItemClick(mId, mIsMonitor)
        }
    }

    /**
     * The dialog receives the type "note", the id and the current status through its arguments
     * bundle.
     */
    private fun onSubscribeItemClick(s: String, isSubscribe: Boolean) {
        if (s.isEmpty()) {
            Log.e("onSubscribeItemClick", "id为空，无法监控")
            return
        }
        val bundle = Bundle()
        bundle.putString("type", "note")
        bundle.putString("id", s)
        bundle.putBoolean("subscribeStatus", isSubscribe)

        if (mSubscribeDialog == null)
            mSubscribeDialog = ZxhBaseSubscribeDialogFragment()

        mSubscribeDialog?.arguments = bundle
        mSubscribeDialog?.show(supportFragmentManager, "ZxhNoteDetailActivity")
    }

    /**
     * Only events of type "note" whose id equals this screen's note update the state; events for
     * other notes are ignored.
     */
    @Subscribe
    fun onEvent(event: BaseZxhSubscribeResultEvent) {
        if (event.type == "note") {
            if (mId == event.id) {
                mIsMonitor = event.isSubscribe

                changeCommentAnalyzeState(mIsMonitor)
                changeMonitorViewState(mIsMonitor)
            }
        }
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The 200 ms delay lets the list re-render after the configuration change; the
        // isInitialized check guards the lateinit adapter.
        mRvNoteOtherInfo.postDelayed({
            if (::mZxhNoteDetailExtraInfoAdapter.isInitialized) {
                mZxhNoteDetailExtraInfoAdapter.notifyDataSetChanged()
            }
        }, 200)
    }

    companion object {
        const val EXTRA_ID = "extra_id"
        /**
         * Puts the note id under EXTRA_ID, which is the key initVariables reads back.
         */
        fun startActivity(context: Context, noteId: String) {
            val intent = Intent(context, ZxhNoteDetailActivity::class.java)
            intent.putExtra(EXTRA_ID, noteId)
            context.startActivity(intent)
        }
    }
}
