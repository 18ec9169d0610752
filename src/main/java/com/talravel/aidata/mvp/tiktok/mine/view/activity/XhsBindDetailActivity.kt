/*
 * Shows the bound accounts for one source type, lets the user pick one, and shows that account's
 * header stats plus a pager of its followed bloggers, split into all, monitored and unmonitored
 * lists. initWidget reads the source type, wires the listeners and registers on EventBus, and
 * loadData asks the presenter for the bound list. The list callbacks rebuild the horizontal
 * account strip and choose the selected account. selectBlogger is the central step: it refills the
 * header, picks pages from the account's import result and resets the tab group and the pager.
 * mSelectBloggerInfo carries the selection across reloads, and clearing it before a reload makes
 * the callbacks fall back to the first real account.
 */
package com.talravel.aidata.mvp.tiktok.mine.view.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActXhsBindDetailBinding
import com.talravel.aidata.mvp.aidata.home.view.adapter.RemoveableFragmentAdapter
import com.talravel.aidata.mvp.tiktok.gallery.view.widget.SimpleMenuPopupManager
import com.talravel.aidata.mvp.tiktok.mine.event.AccountBindStateChangeEvent
import com.talravel.aidata.mvp.tiktok.mine.event.BatchSubscribeStatusChange
import com.talravel.aidata.mvp.tiktok.mine.event.BindBloggerNumChangedEvent
import com.talravel.aidata.mvp.tiktok.mine.event.BindRetryEvent
import com.talravel.aidata.mvp.tiktok.mine.helper.ImportResult
import com.talravel.aidata.mvp.tiktok.mine.helper.ImportResultHelper
import com.talravel.aidata.mvp.tiktok.mine.impl.XhsBindDetailContract
import com.talravel.aidata.mvp.tiktok.mine.model.InsBindState
import com.talravel.aidata.mvp.tiktok.mine.model.XhsBindBloggerInfo
import com.talravel.aidata.mvp.tiktok.mine.presenter.XhsBindDetailPresenter
import com.talravel.aidata.mvp.tiktok.mine.view.adapter.BindXhsBloggerAdapter
import com.talravel.aidata.mvp.tiktok.mine.view.dialog.BatchMonitorBottomDialog
import com.talravel.aidata.mvp.tiktok.mine.view.dialog.BindDetailTipBottomDialog
import com.talravel.aidata.mvp.tiktok.mine.view.dialog.TitleMessageDialog
import com.talravel.aidata.mvp.tiktok.mine.view.fragment.BindDetailSubFragment
import com.talravel.aidata.mvp.tiktok.mine.view.fragment.InsBindDetailImportErrorFragment
import com.talravel.aidata.mvp.tiktok.mine.view.fragment.XhsBindDetailImportErrorFragment
import com.talravel.aidata.utils.AccountUtils
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.math.abs

/**
 * Acts as the presenter's view. The presenter is injected in initInject and attached in
 * initPresenter, and its results come back through the overridden show and success methods below.
 */
class XhsBindDetailActivity :
    BaseInjectActivity<XhsBindDetailPresenter>(),
    XhsBindDetailContract.View {

    /**
     * Root binding; the header and tab bindings below are taken from it lazily on first use.
     */
    val mBinding: ActXhsBindDetailBinding by viewBinding(ActXhsBindDetailBinding::inflate)

    private val mHeaderBinding by lazy { mBinding.mLayoutBindHeader }
    private val mTabLayoutBinding by lazy { mBinding.mLayoutBindTab }
    private var mSimpleMenuPopupManager: SimpleMenuPopupManager? = null
    private lateinit var mBindingHostAdapter: BindXhsBloggerAdapter
    /**
     * The account currently shown. It is assigned only in this class: it is set in selectBlogger
     * and reset to null before reloads that should fall back to the first account. The sync,
     * unbind and one-key monitor actions read its bloggerId, sending "" or null when nothing is
     * selected.
     */
    var mSelectBloggerInfo: XhsBindBloggerInfo? = null
        private set
    lateinit var mUnbindTipDialog: TitleMessageDialog
    /**
     * Replaced in initWidget by the "sourceType" extra, or 5 when that extra is absent. The value
     * 5 selects the Xiaohongshu texts, icons and jump codes, and every other value takes the Ins
     * branch.
     */
    var mSourceType = 5  //默认是小红书
    private val mFragmentList = mutableListOf<Fragment>()
    /**
     * Cap on bound accounts: 20, lowered to 5 in initWidget when the source type is 1. The list
     * callbacks show it in the count text and add the "新增绑定" entry only while the count is below
     * it.
     */
    private var MAX_BIND_COUNT = 20
    /**
     * Tab titles in pager order. selectBlogger adds its three success pages in this order, and
     * title lookups tie the tabs, pages and batch action together. The order and spelling must
     * therefore match every when and indexOf that uses these strings.
     */
    val mTitles = listOf("全部", "已监控", "未监控")

    /**
     * Created on the first successful sync request and reused afterwards, which is why it is
     * lateinit with isInitialized checks.
     */
    lateinit var mSyncTipBottomDialog: BindDetailTipBottomDialog
    /**
     * Created on the first one-key monitor success; its message is fixed from mSourceType at that
     * moment.
     */
    private lateinit var mOneKeyMonitorTipBottomDialog: BindDetailTipBottomDialog
    /**
     * Created on the first tap of the batch area; its two callbacks are reassigned on every tap.
     */
    lateinit var mBatchMonitorBottomDialog: BatchMonitorBottomDialog

    override fun getLayoutId(): Int {
        return R.layout.act_xhs_bind_detail
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    /**
     * Applies StatusBarUtil's dark mode and the #FBFBFB status bar color after the base setup.
     */
    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setDarkMode(this)
        StatusBarUtil.setColor(this, Color.parseColor("#FBFBFB"), 0)
    }

    override fun enableAutoIdentifyLink(): Boolean = false

    override fun initWidget() {
        super.initWidget()
        // The source type is read first because MAX_BIND_COUNT, the presenter and the titles all
        // depend on it. For example, extra 1 gives a cap of 5 and the INS title, while a missing
        // extra gives 5, a cap of 20 and the Xiaohongshu title.
        mSourceType = intent.getIntExtra("sourceType", 5)
        if(mSourceType == 1) {
            MAX_BIND_COUNT = 5
        }
        mPresenter.initSourceType(mSourceType)
        changeSourceType()
        mHeaderBinding.mVHeadLine.visibility = View.VISIBLE
        //注册Eventbus
        EventBus.getDefault().register(this)

        // The strip adapter and the tab listener must exist before any list callback calls
        // selectBlogger, which uses both. The EventBus registration just above pairs with
        // unregister in onDestroy.
        initStreamerList()
        initTabLayout()

        mBinding.mIconMenu.setOnClickListener {
            showMenuPopWindow()
        }
        mBinding.mTvBack.setOnClickListener {
            finish()
        }
        // The bar title appears only once the app bar is fully collapsed. With a scroll range of
        // 300 px, an offset of -300 shows it and -299 hides it.
        mBinding.mAbl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (abs(verticalOffset) >= mBinding.mAbl.totalScrollRange) {
                mBinding.mTvTitle.visibility = View.VISIBLE
            } else {
                mBinding.mTvTitle.visibility = View.GONE
            }
        })

        // Opens the batch sheet. The one-key action sends the selected account id to
        // xhsOneKeyMonitor, and the batch action opens the selection page with a filter taken from
        // the current tab.
        mTabLayoutBinding.mViewBatch.setOnClickListener {
            //批量监控页面
            if(!this::mBatchMonitorBottomDialog.isInitialized) {
                mBatchMonitorBottomDialog = BatchMonitorBottomDialog(this)
            }

            //1、设置监听
            mBatchMonitorBottomDialog.mOnOneClickMonitor = {
                mPresenter.xhsOneKeyMonitor(mSelectBloggerInfo?.bloggerId?:"")
            }

            // Example: on page 2 the title is "未监控", so BindDetailBatchMonitorActivity starts with
            // filter "0". The "已监控" page opens nothing, and onPageSelected also hides the batch
            // button there.
            mBatchMonitorBottomDialog.mOnBatchMonitor = {
                //跳转到全选页面
                val selectTabText = mTitles[mBinding.mVpFollow.currentItem]
                val bloggerId = mSelectBloggerInfo?.bloggerId ?: ""

                //全部-""，未监控-0，其余为-1不跳转
                val monitorStatus = when (selectTabText) {
                    "全部" ->{
                        ""
                    }

                    "未监控" ->{
                        "0"
                    }

                    else -> {
                        "-1"
                    }
                }

                if(monitorStatus != "-1") {
                    BindDetailBatchMonitorActivity.start(this, bloggerId, mSourceType,monitorStatus)
                }
            }
            mBatchMonitorBottomDialog.show()
        }
    }

    /**
     * The radio group drives tab styling. Each check first resets all three labels, counts and
     * underlines to gray, plain and hidden, then styles the checked one and moves the pager to
     * that title's index in mTitles.
     */
    private fun initTabLayout() {
        val color1 = ContextCompat.getColor(this, R.color.gray_85)
        val color2 = ContextCompat.getColor(this, R.color.black_21)

        mTabLayoutBinding.mRgTab.setOnCheckedChangeListener { button, _ ->
            mTabLayoutBinding.mRbAll.setTextColor(color1)
            mTabLayoutBinding.mRbMonitor.setTextColor(color1)
            mTabLayoutBinding.mRbNotMonitor.setTextColor(color1)

            mTabLayoutBinding.mTvAllNum.setTextColor(color1)
            mTabLayoutBinding.mTvMonitorNum.setTextColor(color1)
            mTabLayoutBinding.mTvNotMonitorNum.setTextColor(color1)

            mTabLayoutBinding.mRbAll.typeface = Typeface.DEFAULT
            mTabLayoutBinding.mRbMonitor.typeface = Typeface.DEFAULT
            mTabLayoutBinding.mRbNotMonitor.typeface = Typeface.DEFAULT

            mTabLayoutBinding.mTvAllNum.typeface = Typeface.DEFAULT
            mTabLayoutBinding.mTvMonitorNum.typeface = Typeface.DEFAULT
            mTabLayoutBinding.mTvNotMonitorNum.typeface = Typeface.DEFAULT

            mTabLayoutBinding.mLineAll.visibility = View.GONE
            mTabLayoutBinding.mLineMonitor.visibility = View.GONE
            mTabLayoutBinding.mLineNotMonitor.visibility = View.GONE

            // Example: checking mRbMonitor gives indexOf("已监控") = 1, so the pager shows the "2"
            // filter page. An unknown id yields -1 and the pager is left alone.
            val index = when (button?.id) {
                R.id.mRbAll -> {
                    mTabLayoutBinding.mRbAll.setTextColor(color2)
                    mTabLayoutBinding.mTvAllNum.setTextColor(color2)
                    mTabLayoutBinding.mRbAll.typeface = Typeface.DEFAULT_BOLD
                    mTabLayoutBinding.mTvAllNum.typeface = Typeface.DEFAULT_BOLD
                    mTabLayoutBinding.mLineAll.visibility = View.VISIBLE
                    mTitles.indexOf("全部")
                }
                R.id.mRbMonitor -> {
                    mTabLayoutBinding.mRbMonitor.setTextColor(color2)
                    mTabLayoutBinding.mTvMonitorNum.setTextColor(color2)
                    mTabLayoutBinding.mRbMonitor.typeface = Typeface.DEFAULT_BOLD
                    mTabLayoutBinding.mTvMonitorNum.typeface = Typeface.DEFAULT_BOLD
                    mTabLayoutBinding.mLineMonitor.visibility = View.VISIBLE
                    mTitles.indexOf("已监控")
                }
                R.id.mRbNotMonitor -> {
                    mTabLayoutBinding.mRbNotMonitor.setTextColor(color2)
                    mTabLayoutBinding.mTvNotMonitorNum.setTextColor(color2)
                    mTabLayoutBinding.mRbNotMonitor.typeface = Typeface.DEFAULT_BOLD
                    mTabLayoutBinding.mTvNotMonitorNum.typeface = Typeface.DEFAULT_BOLD
                    mTabLayoutBinding.mLineNotMonitor.visibility = View.VISIBLE
                    mTitles.indexOf("未监控")
                }
                else -> -1
            }

            if (index != -1) {
                mBinding.mVpFollow.currentItem = index
            }
        }
        // This initial check fires the listener once, so the "全部" tab starts out styled.
        mTabLayoutBinding.mRgTab.check(R.id.mRbAll)
    }

    /**
     * Requests the bound account list. Nothing is selected until a list callback below runs
     * selectBlogger.
     */
    override fun loadData() {
        super.loadData()
        mPresenter.getXhsBindList()
    }

    private fun changeSourceType() {
        val sourceStr = if (mSourceType == 5) "我的小红书" else "我的INS"
        mBinding.tvTitle.text = sourceStr
        mBinding.mTvTitle.text = sourceStr
    }

    /**
     * Horizontal strip of accounts. Entry 0 named "新增绑定" opens the bind page with source 5 or 1,
     * and any other entry goes to selectBlogger. Both conditions are needed because at the cap no
     * placeholder is added, so position 0 is then a real account.
     */
    private fun initStreamerList() {
        mBinding.mRvList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBindingHostAdapter = BindXhsBloggerAdapter(this)
        mBindingHostAdapter.setOnItemClickListener { _, _, position ->
            if (position == 0 && mBindingHostAdapter.data[position].nickName == "新增绑定") {
                //新增绑定
                if (mSourceType == 5) {
                    AccountBindActivity.start(this, 5)
                } else {
                    AccountBindActivity.start(this, 1)
                }
            } else {
                mBindingHostAdapter.data[position]?.let {
                    selectBlogger(it)
                }
            }
        }

        mBinding.mRvList.adapter = mBindingHostAdapter
    }

    /**
     * reSelect forces a rebuild even for the same account; the list callbacks pass it so refreshed
     * data reaches the header and pages. Without it, tapping the account already shown does
     * nothing.
     */
    private fun selectBlogger(newBloggerInfo: XhsBindBloggerInfo, reSelect: Boolean = false) {
        if (mSelectBloggerInfo == newBloggerInfo && !reSelect) return
        mBindingHostAdapter.selectItem(newBloggerInfo.bloggerId ?: "")

        mSelectBloggerInfo = newBloggerInfo
        initHeaderView(newBloggerInfo)

        var fragmentAdapter: RemoveableFragmentAdapter? = null
        // Pages are rebuilt from scratch for each selection; each branch below refills the list
        // and creates a new adapter over it.
        mFragmentList.clear()

        // Touches on the coordinator layout are consumed and nested scrolling is turned off, so
        // the layout stays locked. Only the SUCCESS branch restores both; the single status page
        // of the other branches keeps them locked.
        mBinding.mCdl.setOnTouchListener { _, _ ->
            true
        }

        mBinding.mNestedScrolledLinearLayout.isEnableScrolled = false

        // Resets to fully expanded and scrolled to the top, so a new account never opens in the
        // previous account's scroll state.
        mBinding.mAbl.setExpanded(true, false)
        mBinding.mNestedScrolledLinearLayout.scrollTo(0, 0)

        // Removes the previous adapter's page views. expectTabSize is the number of pages the
        // chosen adapter holds and becomes offscreenPageLimit, so every page stays alive: 3 on
        // success, 1 otherwise.
        mBinding.mVpFollow.removeAllViews()
        val expectTabSize = when (ImportResultHelper.getBloggerImportResult(newBloggerInfo)) {
            // A failed import hides the header and tabs and shows one status page. The Xiaohongshu
            // page gets the account's followStatus, and the Ins page gets the account converted
            // with toInsBindState.
            ImportResult.FAILED -> {
                mHeaderBinding.root.visibility = View.GONE
                mTabLayoutBinding.root.visibility = View.GONE
                if (mSourceType == 5) {
                    mFragmentList.add(
                        XhsBindDetailImportErrorFragment.newInstance(
                            newBloggerInfo.followStatus,
                            newBloggerInfo.bloggerId ?: ""
                        )
                    )
                } else {
                    mFragmentList.add(
                        InsBindDetailImportErrorFragment.newInstance(
                            this,
                            newBloggerInfo.toInsBindState()
                        )
                    )
                }
                fragmentAdapter =
                    RemoveableFragmentAdapter(supportFragmentManager, mFragmentList, false)
                1
            }

            // Importing looks like the failed case, except that the Xiaohongshu page gets status 0
            // instead of the account's own followStatus.
            ImportResult.IMPORTING -> {
                mHeaderBinding.root.visibility = View.GONE
                mTabLayoutBinding.root.visibility = View.GONE
                if (mSourceType == 5) {
                    mFragmentList.add(
                        XhsBindDetailImportErrorFragment.newInstance(
                            0,
                            newBloggerInfo.bloggerId ?: ""
                        )
                    )
                } else {
                    mFragmentList.add(
                        InsBindDetailImportErrorFragment.newInstance(
                            this,
                            newBloggerInfo.toInsBindState()
                        )
                    )
                }
                fragmentAdapter =
                    RemoveableFragmentAdapter(supportFragmentManager, mFragmentList, false)
                1
            }

            // Success shows the header and tabs plus three BindDetailSubFragment pages filtered by
            // "", "2" and "0", in mTitles order: all, monitored, unmonitored. These strings match
            // the types handled in onUpdateBloggerStateChangeEvent.
            ImportResult.SUCCESS -> {
                mHeaderBinding.root.visibility = View.VISIBLE
                mTabLayoutBinding.root.visibility = View.VISIBLE
                mFragmentList.add(
                    BindDetailSubFragment.newInstance(
                        newBloggerInfo.bloggerId ?: "",
                        mSourceType,
                        ""
                    )
                )
                mFragmentList.add(
                    BindDetailSubFragment.newInstance(
                        newBloggerInfo.bloggerId ?: "",
                        mSourceType,
                        "2"
                    )
                )
                mFragmentList.add(
                    BindDetailSubFragment.newInstance(
                        newBloggerInfo.bloggerId ?: "",
                        mSourceType,
                        "0"
                    )
                )
                // Only this adapter gets titles; the single-page adapters are built without them.
                fragmentAdapter = RemoveableFragmentAdapter(
                    supportFragmentManager,
                    mTitles.toTypedArray(),
                    mFragmentList,
                    false
                )
                mBinding.mCdl.setOnTouchListener(null)
                mBinding.mNestedScrolledLinearLayout.isEnableScrolled = true
                mTitles.size
            }

            else -> 1
        }

        // Any other import result leaves fragmentAdapter null, so the pager gets no adapter and a
        // limit of 1.
        mBinding.mVpFollow.adapter = fragmentAdapter
        mBinding.mVpFollow.offscreenPageLimit = expectTabSize
        mBinding.mVpFollow.isScrollEnabled(true)
        // Checking "全部" again restyles the tabs and moves the pager to page 0 through the tab
        // listener.
        mTabLayoutBinding.mRgTab.check(R.id.mRbAll)

        //ViewPager 滑动时，TabLayout随之切换
        mBinding.mVpFollow.clearOnPageChangeListeners()
        // selectBlogger runs on every selection, so the old page listeners are cleared just before
        // this one is added; otherwise each stale listener would also fire on every swipe.
        mBinding.mVpFollow.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Keeps the radio group in step with swipes. RadioGroup.check on the button already
            // checked does not notify again. Example: swiping to page 1 ("已监控") checks mRbMonitor
            // and hides mTvBatch and mIvBatch. With a single status page, position 0 always maps
            // to "全部".
            override fun onPageSelected(position: Int) {
                val showBatch = when (mTitles[position]) {
                    "全部" -> {
                        mTabLayoutBinding.mRgTab.check(R.id.mRbAll)
                        true
                    }
                    "已监控" -> {
                        mTabLayoutBinding.mRgTab.check(R.id.mRbMonitor)
                        false
                    }
                    "未监控" -> {
                        mTabLayoutBinding.mRgTab.check(R.id.mRbNotMonitor)
                        true
                    }
                    else -> true
                }
                mTabLayoutBinding.mTvBatch.isVisible = showBatch
                mTabLayoutBinding.mIvBatch.isVisible = showBatch
            }
        })
    }

    /**
     * Fills the header from the account and its DTO, using "" for a missing avatar or id. Both the
     * avatar and the type icon call AccountUtils.jumpToApp with code 37 for source 5, or 11
     * otherwise.
     */
    private fun initHeaderView(newBloggerInfo: XhsBindBloggerInfo) {
        GlideUtil.loadUserCircle(
            this,
            newBloggerInfo.xhsBloggerInfoDTO?.avatar ?: "",
            mHeaderBinding.mIvHead
        )

        //小红书图标
        if (mSourceType == 5) {
            GlideUtil.loadUserCircle(
                this,
                R.drawable.icon_xiaohongshu,
                mHeaderBinding.mIvType
            )
        } else {
            GlideUtil.loadUserCircle(this, R.drawable.icon_ins, mHeaderBinding.mIvType)
        }

        mHeaderBinding.mIvType.setOnClickListener {
            AccountUtils.jumpToApp(
                this,
                if (mSourceType == 5) 37 else 11,
                newBloggerInfo.bloggerId ?: ""
            )
        }

        mHeaderBinding.mIvHead.setOnClickListener {
            AccountUtils.jumpToApp(
                this,
                if (mSourceType == 5) 37 else 11,
                newBloggerInfo.bloggerId ?: ""
            )
        }

        // Counts containing "万" get their last character drawn at 55% size, since the span covers
        // length-1 to length. For a text like "12.3万", only "万" is smaller. The follows and likes
        // counts below repeat this pattern.
        val mCountFollowNum =
            AppUtils.formatBloggerTotalNumber(newBloggerInfo.xhsBloggerInfoDTO?.fansNum)
        if (mCountFollowNum.contains("万")) {
            val spannableString = SpannableString(mCountFollowNum)
            val relativeSizeSpan = RelativeSizeSpan(0.55f)
            spannableString.setSpan(
                relativeSizeSpan,
                spannableString.length - 1,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            mHeaderBinding.mTvFans.text = spannableString
        } else {
            mHeaderBinding.mTvFans.text = mCountFollowNum
        }
        val mFollowsNum =
            AppUtils.formatBloggerTotalNumber(newBloggerInfo.xhsBloggerInfoDTO?.followsNum)
        if (mFollowsNum.contains("万")) {
            val spannableString = SpannableString(mFollowsNum)
            val relativeSizeSpan = RelativeSizeSpan(0.55f)
            spannableString.setSpan(
                relativeSizeSpan,
                spannableString.length - 1,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            mHeaderBinding.mTvSubscribeNum.text = spannableString
        } else {
            mHeaderBinding.mTvSubscribeNum.text = mFollowsNum
        }

        // Xiaohongshu shows likes plus collections under "获赞与藏", counting nulls as 0; for example,
        // 8000 and 4500 are formatted from "12500". Ins shows only collectedNum, which
        // toXhsBindBloggerInfo fills from blogNum, and does not set mTvWeibo.
        if (mSourceType == 5) {
            val mLikedAndCollectedNum =
                AppUtils.formatBloggerTotalNumber(
                    ((newBloggerInfo.xhsBloggerInfoDTO?.likedNum ?: 0L)
                            + (newBloggerInfo.xhsBloggerInfoDTO?.collectedNum ?: 0L)).toString()
                )
            if (mLikedAndCollectedNum.contains("万")) {
                val spannableString = SpannableString(mLikedAndCollectedNum)
                val relativeSizeSpan = RelativeSizeSpan(0.55f)
                spannableString.setSpan(
                    relativeSizeSpan,
                    spannableString.length - 1,
                    spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                mHeaderBinding.mTvWeiboNum.text = spannableString
            } else {
                mHeaderBinding.mTvWeiboNum.text = mLikedAndCollectedNum
            }
            mHeaderBinding.mTvWeibo.text = "获赞与藏"
        } else {
            val mLikedAndCollectedNum =
                AppUtils.formatBloggerTotalNumber(
                    (newBloggerInfo.xhsBloggerInfoDTO?.collectedNum ?: 0L).toString()
                )
            if (mLikedAndCollectedNum.contains("万")) {
                val spannableString = SpannableString(mLikedAndCollectedNum)
                val relativeSizeSpan = RelativeSizeSpan(0.55f)
                spannableString.setSpan(
                    relativeSizeSpan,
                    spannableString.length - 1,
                    spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                mHeaderBinding.mTvWeiboNum.text = spannableString
            } else {
                mHeaderBinding.mTvWeiboNum.text = mLikedAndCollectedNum
            }
        }
        // A blank nickName on the account falls back to the DTO nickname, then to "".
        mHeaderBinding.mTvUserName.text = if (newBloggerInfo.nickName.isNullOrBlank()) {
            newBloggerInfo.xhsBloggerInfoDTO?.nickName ?: ""
        } else newBloggerInfo.nickName

        // For Ins, redId holds InsBindState.nickName, as set in toXhsBindBloggerInfo.
        val id = newBloggerInfo.xhsBloggerInfoDTO?.redId ?: ""
        mHeaderBinding.mTvAccount.text = if (mSourceType == 5) {
            "小红书号 $id"
        } else {
            "Ins账号 $id"
        }
        // Hidden when updatedAt is null or empty; otherwise the date is shown through
        // DateUtils.formatToYMD.
        if (newBloggerInfo.updatedAt.isNullOrEmpty()) {
            mHeaderBinding.mTvLastUpdateTime.visibility = View.GONE
        } else {
            mHeaderBinding.mTvLastUpdateTime.visibility = View.VISIBLE
            mHeaderBinding.mTvLastUpdateTime.text =
                "上次更新 ${DateUtils.formatToYMD(newBloggerInfo.updatedAt)}"
        }

        // The sync action reads mSelectBloggerInfo at tap time, and reloadXhsBloggerSuccess then
        // marks that account as updating.
        mHeaderBinding.mTvSyncUpdate.setOnClickListener {
            mPresenter.reloadXhsBlogger(
                mSelectBloggerInfo?.bloggerId ?: ""
            )
        }
        // The confirm dialog is created once; its message and confirm action are rewritten on
        // every tap, so they always name the current account. The bracketed name is the shown user
        // name for Xiaohongshu and the redId for Ins.
        mHeaderBinding.flFunction.setOnClickListener {
            if (!this::mUnbindTipDialog.isInitialized) {
                mUnbindTipDialog = TitleMessageDialog(this, "提示", "")
            }
            mUnbindTipDialog.apply {
                val bindTypeName =
                    if (mSourceType == 5) "小红书" else "Ins"
                mMessage =
                    "确定要解绑${bindTypeName}账号（${if (mSourceType == 5) mHeaderBinding.mTvUserName.text else newBloggerInfo.xhsBloggerInfoDTO?.redId ?: ""}）？\n解绑后将不能查看账号的关注列表"
                mOnConfirm = {
                    mPresenter.unbindXhsBlogger(mSelectBloggerInfo?.bloggerId)
                }
            }.show()
        }

        // followStatus 3 marks a sync in progress: the button is disabled and reads "更新中".
        // mSelectBloggerInfo already equals newBloggerInfo here, because selectBlogger assigns it
        // before calling this method.
        val isSyncXhs = mSelectBloggerInfo?.followStatus == 3
        setUpdateStateView(isSyncXhs)

    }

    /**
     * The popup is built once, and its only item returns to the first activity through
     * App.instance.
     */
    private fun showMenuPopWindow() {
        if (mSimpleMenuPopupManager == null) {
            mSimpleMenuPopupManager = SimpleMenuPopupManager(
                this,
                object : SimpleMenuPopupManager.OnMenuPopupCallback {
                    override fun onBindData(data: MutableList<String>) {
                        data.add(getString(R.string.back_to_home))
                    }

                    override fun onItemClickListener(item: String) {
                        if (item == getString(R.string.back_to_home)) {
                            App.instance.backToFirstActivity()
                        }
                    }
                }
            )
        }
        mSimpleMenuPopupManager?.showPopupWindow(mBinding.mIconMenu)
    }

    /**
     * INS已绑账号列表返回
     */
    override fun showInsBindList(list: MutableList<InsBindState>) {
        // An empty list means no Ins account is left. The SpUserInfoUtils value under "ins_bind"
        // is set to false, AccountBindStateChangeEvent(11) is posted, and the bind page replaces
        // this screen.
        if (list.isEmpty()) {
            var isBindState: Boolean by SpUserInfoUtils("ins_bind", false)
            isBindState = false
            EventBus.getDefault().post(
                AccountBindStateChangeEvent(11)
            )
            AccountBindActivity.start(this, 1)
            finish()
            return
        }
        // Ins results are mapped into the Xiaohongshu model, so the same adapter, header and
        // selection code serve both sources.
        val newList: ArrayList<XhsBindBloggerInfo> = ArrayList()
        list.map { it.toXhsBindBloggerInfo() }.run {
            newList.addAll(this)
        }
        // Example: 3 of 5 gives "（3/5）" and four entries, with "新增绑定" first. At 5 of 5, no entry
        // is added.
        mBinding.mTvBindNum.text = "已绑定的账号（${list.size}/${MAX_BIND_COUNT}）"
        if (list.size < MAX_BIND_COUNT) {
            newList.add(0, XhsBindBloggerInfo(nickName = "新增绑定"))
        }
        mBindingHostAdapter.setNewData(newList)

        // Keeps the previous selection if its non-blank id is still present, re-selecting it with
        // reSelect so the new data is shown. Otherwise, for example after an unbind nulls the
        // selection, the first real account is chosen and the strip scrolls to the start.
        val selectBloggerId = mSelectBloggerInfo?.bloggerId ?: ""
        val filterList = newList.filter {
            it.bloggerId == selectBloggerId && !it.bloggerId.isNullOrBlank()
        }
        if (filterList.isNullOrEmpty()) {
            val bInfo = newList.firstOrNull { it.nickName != "新增绑定" }
            if (bInfo != null) {
                selectBlogger(bInfo)
                mBinding.mRvList.scrollToPosition(0)
            }
            return
        }
        selectBlogger(filterList.first(), true)
        // indexOf counts the placeholder, so the strip scrolls to the entry's adapter position.
        mBinding.mRvList.scrollToPosition(newList.indexOf(filterList.first()))
    }


    /**
     * 小红书已绑账号列表返回
     */
    override fun showXhsBindList(list: MutableList<XhsBindBloggerInfo>) {
        // Same flow as showInsBindList, but with the "xhs_bind" key and event code 37. The
        // incoming list is used directly, and the placeholder is inserted into that list itself.
        if (list.isEmpty()) {
            var isBindState: Boolean by SpUserInfoUtils("xhs_bind", false)
            isBindState = false
            EventBus.getDefault().post(
                AccountBindStateChangeEvent(37)
            )
            AccountBindActivity.start(this, 5)
            finish()
            return
        }
        mBinding.mTvBindNum.text = "已绑定的账号（${list.size}/${MAX_BIND_COUNT}）"
        if (list.size < MAX_BIND_COUNT) {
            list.add(
                0,
                XhsBindBloggerInfo(
                    nickName = "新增绑定",
                )
            )
        }
        mBindingHostAdapter.setNewData(list)
        val selectBloggerId = mSelectBloggerInfo?.bloggerId ?: ""
        val filterList = list.filter {
            it.bloggerId == selectBloggerId && !it.bloggerId.isNullOrBlank()
        }
        if (filterList.isNullOrEmpty()) {
            val bInfo = list.firstOrNull { it.nickName != "新增绑定" }
            if (bInfo != null) {
                selectBlogger(bInfo)
                mBinding.mRvList.scrollToPosition(0)
            }
            return
        }
        val filterBloggerInfo = filterList.first()
        selectBlogger(filterBloggerInfo, true)
        mBinding.mRvList.scrollToPosition(
            list.indexOf(filterBloggerInfo)
        )
    }

    /**
     * Marks every strip entry with this id as followStatus 3. Only the shown account gets the
     * disabled button and the sync tip sheet, and the list request then refreshes everything.
     */
    override fun reloadXhsBloggerSuccess(bloggerId: String) {
        mBindingHostAdapter.data.forEach {
            if (it.bloggerId == bloggerId) {
                it.followStatus = 3
            }
        }
        // The elvis binds tighter than ==, so with no selection the id is compared against "".
        if (bloggerId == mSelectBloggerInfo?.bloggerId ?: "") {
            setUpdateStateView(true)
            if (!this::mSyncTipBottomDialog.isInitialized) {
                mSyncTipBottomDialog = BindDetailTipBottomDialog(this, "同步中，预计一小时内完成。")
            }
            mSyncTipBottomDialog.show()
        }
        mPresenter.getXhsBindList()
    }

    /**
     * Posts the bind state change with 37 for source 5, or 11 otherwise. It then clears the
     * selection so the reload picks the first remaining account, or leaves the screen through the
     * empty-list path if none remain.
     */
    override fun unbindXhsBloggerSuccess() {
        EventBus.getDefault().post(
            AccountBindStateChangeEvent(
                if (mSourceType == 5) {
                    37
                } else {
                    11
                }
            )
        )
        mSelectBloggerInfo = null
        mPresenter.getXhsBindList()
    }

    /**
     * Shows the tip sheet and posts BatchSubscribeStatusChange with the current source type.
     */
    override fun xhsOneKeyMonitorSuccess() {
        if(!this::mOneKeyMonitorTipBottomDialog.isInitialized) {
            mOneKeyMonitorTipBottomDialog = BindDetailTipBottomDialog(
                this,
                if(mSourceType == 5)
                    "博主内容获取中，获取完成后将显示【监控-博主-小红书】，预计1小时完成。"
                else
                    "博主内容获取中，获取完成后将显示【监控-博主-INS】，预计1小时完成。"
            )
        }

        mOneKeyMonitorTipBottomDialog.show()
        EventBus.getDefault().post(BatchSubscribeStatusChange(mSourceType))
    }

    /**
     * The single place that sets the sync button: true disables it and shows "更新中", false enables
     * it and shows "同步更新".
     */
    private fun setUpdateStateView(isUpdating: Boolean) {
        mHeaderBinding.mTvSyncUpdate.isEnabled = !isUpdating
        mHeaderBinding.mTvSyncUpdate.text = if (isUpdating) "更新中" else "同步更新"
    }

    /**
     * When the extra "extra_is_change_account" is true, the presenter is asked to unbind the shown
     * account with the change flag. Any other new intent, including a null one, clears the
     * selection and reloads.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val isChangeAccount = intent?.getBooleanExtra("extra_is_change_account", false) ?: false

        if (isChangeAccount) {
            mPresenter.unbindXhsBlogger(
                mSelectBloggerInfo?.bloggerId,
                isChangeAccount
            )
        } else {
            mSelectBloggerInfo = null
            mPresenter.getXhsBindList()
        }
    }

    /**
     * Public entry point that unbinds the shown account without the change flag and without the
     * confirm dialog.
     */
    fun unbindingXhsBlogger() {
        mPresenter.unbindXhsBlogger(mSelectBloggerInfo?.bloggerId, false)
    }

    /**
     * Pairs with the EventBus registration in initWidget.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 博主信息发生改变
     */
    @Subscribe
    fun onUpdateBloggerStateChangeEvent(event: BindBloggerNumChangedEvent) {
        // Event types are the page filters from selectBlogger: "" updates the all count, "0" the
        // unmonitored count and "2" the monitored count. Other types are ignored.
        when(event.type){
            "" ->{
                mTabLayoutBinding.mTvAllNum.text = event.currentNum.toString()
            }

            "0" -> {
                mTabLayoutBinding.mTvNotMonitorNum.text = event.currentNum.toString()
            }

            "2" -> {
                mTabLayoutBinding.mTvMonitorNum.text = event.currentNum.toString()
            }
        }
    }

    @Subscribe
    fun onBindRetryEvent(event: BindRetryEvent) {
        // Reloads for events of source 5 or 1, whichever source this screen shows.
        if(event.sourceType == 5 || event.sourceType == 1) {
            mPresenter.getXhsBindList()
        }
    }

    /**
     * Status mapping: followStatus 0, 1 and 2 become 1, 2 and 3, and anything else, including 3,
     * becomes 0. Example: followStatus 3 becomes 0 and maps back to 3 through the reverse mapping
     * below.
     */
    private fun XhsBindBloggerInfo.toInsBindState(): InsBindState {
        val dto = this.xhsBloggerInfoDTO
        return InsBindState(
            0,
            dto?.collectedNum?.toString(),
            this.bloggerId,
            null,
            null,
            dto?.fansNum,
            dto?.followsNum,
            this.nickName ?: dto?.nickName,
            null,
            dto?.avatar,
            null,
            dto?.redId,
            this.followStatus,
            when (this.followStatus) {
                0 -> 1
                1 -> 2
                2 -> 3
                else -> 0
            },
            this.updatedAt
        )
    }

    /**
     * Inverse mapping: status 1, 2 and 3 become followStatus 0, 1 and 2, and anything else becomes
     * 3. blogNum is parsed into collectedNum, using 0 when it is null or not numeric. fullName
     * fills both names, the Ins nickName goes into redId, and likedNum is 0.
     */
    private fun InsBindState.toXhsBindBloggerInfo(): XhsBindBloggerInfo {
        return XhsBindBloggerInfo(
            bloggerId = bloggerId,
            nickName = fullName,
            followStatus = when (status) {
                1 -> 0
                2 -> 1
                3 -> 2
                else -> 3
            },
            updatedAt = updatedAt,
            xhsBloggerInfoDTO = XhsBindBloggerInfo.XhsBloggerInfoDTO(
                avatar = headImg,
                collectedNum = blogNum?.toLongOrNull() ?: 0L,
                fansNum = fansNum,
                followsNum = followNum,
                likedNum = 0L,
                nickName = fullName,
                redId = nickName
            )
        )
    }
}
