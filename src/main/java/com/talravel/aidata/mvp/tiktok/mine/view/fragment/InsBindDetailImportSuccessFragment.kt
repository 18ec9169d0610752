/*
 * Shows the detail page for a bound INS account whose follow list was imported: a header with
 * avatar, counts and last update time, a three-tab strip, and a ViewPager of three list pages.
 * initPresenter reads the InsBindState from the arguments, and that state feeds both the header
 * and the blogger id given to each page. The radio group and the ViewPager drive each other, so a
 * tap or a swipe ends with the same tab styled and the same page shown. Header and batch buttons
 * call the presenter, whose success callbacks show tip dialogs, post EventBus events or finish the
 * host activity. BindBloggerNumChangedEvent posts update the three tab counts.
 */
package com.talravel.aidata.mvp.tiktok.mine.view.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.avoid_result.AvoidResultManager
import com.talravel.aidata.databinding.FragmentBindDetailImportSuccessBinding
import com.talravel.aidata.mvp.aidata.home.view.adapter.RemoveableFragmentAdapter
import com.talravel.aidata.mvp.tiktok.mine.event.AccountBindStateChangeEvent
import com.talravel.aidata.mvp.tiktok.mine.event.BatchSubscribeStatusChange
import com.talravel.aidata.mvp.tiktok.mine.event.BindBloggerNumChangedEvent
import com.talravel.aidata.mvp.tiktok.mine.event.BindRetryEvent
import com.talravel.aidata.mvp.tiktok.mine.impl.InsBindDetailImportSuccessContract
import com.talravel.aidata.mvp.tiktok.mine.model.InsBindState
import com.talravel.aidata.mvp.tiktok.mine.presenter.InsBindDetailImportSuccessPresenter
import com.talravel.aidata.mvp.tiktok.mine.view.activity.AccountBindActivity
import com.talravel.aidata.mvp.tiktok.mine.view.activity.BindDetailBatchMonitorActivity
import com.talravel.aidata.mvp.tiktok.mine.view.dialog.BatchMonitorBottomDialog
import com.talravel.aidata.mvp.tiktok.mine.view.dialog.BindDetailTipBottomDialog
import com.talravel.aidata.mvp.tiktok.mine.view.dialog.BindOperateBottomDialog
import com.talravel.aidata.mvp.tiktok.mine.view.dialog.TitleMessageDialog
import com.talravel.aidata.utils.AccountUtils
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.TipsToastUtils
import com.talravel.aidata.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * initWidget and everything it calls reach views through mBinding, so createViewByViewBinding must
 * have assigned it first.
 */
class InsBindDetailImportSuccessFragment : BaseInjectFragment<InsBindDetailImportSuccessPresenter>(),
    InsBindDetailImportSuccessContract.View {

    /**获取子传父数据*/
    interface OnChangeToolBarViewStateListener {
        /**
         * isTitleViewShow turns true once the app bar has scrolled at least 150dp; isAllShrink
         * turns true only when the bar is fully collapsed.
         */
        fun onChange(isTitleViewShow: Boolean, isAllShrink: Boolean)
    }

    companion object {
        /**
         * Argument key under which newInstance stores the serialized InsBindState and
         * initPresenter reads it back.
         */
        private const val DATA = "data"

        /**
         * Keeps the state in the fragment arguments so the fragment manager restores it along with
         * the fragment when the fragment is recreated.
         */
        fun newInstance(
            context: Context,
            state: InsBindState
        ): InsBindDetailImportSuccessFragment {
            val fragment = InsBindDetailImportSuccessFragment()
            val bundle = Bundle()
            bundle.putSerializable(DATA, state)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned in createViewByViewBinding; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentBindDetailImportSuccessBinding
    /**
     * These dialogs are built on first need and then reused; each caller checks isInitialized
     * before building one.
     */
    lateinit var mBindOperateBottomDialog: BindOperateBottomDialog
    lateinit var mUnbindTipDialog: TitleMessageDialog
    lateinit var mSyncTipBottomDialog: BindDetailTipBottomDialog
    lateinit var mOneKeyMonitorTipBottomDialog: BindDetailTipBottomDialog
    lateinit var mBatchMonitorBottomDialog: BatchMonitorBottomDialog

    /**
     * Set by the host to mirror the app bar collapse in its own toolbar; while null, offset
     * changes are not reported.
     */
    var mOnChangeToolBarViewStateListener: OnChangeToolBarViewStateListener? = null

    /**
     * Null when the arguments hold no InsBindState; blogger id and nickname then fall back to
     * empty strings.
     */
    private var mInsState: InsBindState? = null
    private val mFragmentList: MutableList<Fragment> = ArrayList()
    /**
     * Order matters: positions 0, 1 and 2 must match the order of pages added in initViewPager,
     * because tab clicks, page changes and the batch callback convert between titles and pager
     * positions with indexOf and mTitles[position].
     */
    val mTitles = listOf("全部", "已监控", "未监控")
    private var mBloggerId = ""
    private var mNickname = ""
    /**
     * Passed to every page, to the batch monitor screen and to the events posted after a reload
     * and after a one-key monitor.
     */
    private val mSourceType = 1

    /**
     * Lazy, so the manager is built with this fragment only when a result is first requested.
     */
    private val mAvoidResultManager by lazy {
        AvoidResultManager(this)
    }

    /**
     * These lazy getters read mBinding on first use, so they must not run before it is assigned.
     */
    private val mHeaderBinding by lazy {
        mBinding.mHeader
    }

    private val mTabLayoutBinding by lazy {
        mBinding.mTabContainer
    }

    override fun initPresenter() {
        mPresenter.attachView(this)

        // Runs after the view is attached; a missing or foreign argument leaves mInsState null and
        // the id and nickname empty.
        val data = arguments?.getSerializable(DATA)
        mInsState = if (data is InsBindState) data else null
        mBloggerId = mInsState?.bloggerId ?: ""
        mNickname = mInsState?.nickName ?: ""
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bind_detail_import_success
    }

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()

        // The delegate binds the already inflated layout, and its value is read once into mBinding
        // so all methods share one binding.
        val binding by viewBinding(FragmentBindDetailImportSuccessBinding::bind)
        mBinding = binding
    }

    override fun initWidget() {
        super.initWidget()

        // Registered here and unregistered in onDestroyView; the two must stay paired because
        // EventBus throws when the same subscriber registers twice.
        EventBus.getDefault().register(this)

        // Header, then tabs, then pages; the page listener is added last, so the initial tab check
        // does not come back through it.
        initHeadView()
        initTabLayout()
        initViewPager()
    }

    /**
     * Resolves both colors once; the listener captures them for every later change.
     */
    private fun initTabLayout() {
        val colorGray85 = ContextCompat.getColor(requireContext(), R.color.gray_85)
        val colorBlack21 = ContextCompat.getColor(requireContext(), R.color.black_21)

        // Each change first resets all three labels, counts and underlines to the unselected look,
        // then highlights only the checked one.
        mTabLayoutBinding.mRgTab.setOnCheckedChangeListener { button, _ ->
            mTabLayoutBinding.mRbAll.setTextColor(colorGray85)
            mTabLayoutBinding.mRbMonitor.setTextColor(colorGray85)
            mTabLayoutBinding.mRbNotMonitor.setTextColor(colorGray85)

            mTabLayoutBinding.mTvAllNum.setTextColor(colorGray85)
            mTabLayoutBinding.mTvMonitorNum.setTextColor(colorGray85)
            mTabLayoutBinding.mTvNotMonitorNum.setTextColor(colorGray85)

            mTabLayoutBinding.mRbAll.typeface = Typeface.DEFAULT
            mTabLayoutBinding.mRbMonitor.typeface = Typeface.DEFAULT
            mTabLayoutBinding.mRbNotMonitor.typeface = Typeface.DEFAULT

            mTabLayoutBinding.mTvAllNum.typeface = Typeface.DEFAULT
            mTabLayoutBinding.mTvMonitorNum.typeface = Typeface.DEFAULT
            mTabLayoutBinding.mTvNotMonitorNum.typeface = Typeface.DEFAULT

            mTabLayoutBinding.mLineAll.visibility = View.GONE
            mTabLayoutBinding.mLineMonitor.visibility = View.GONE
            mTabLayoutBinding.mLineNotMonitor.visibility = View.GONE

            // Maps the checked button to a page index through mTitles; the Monitored button, for
            // example, gives indexOf of its title, which is 1. An unknown id gives -1.
            val currentItem =
                when (button?.id) {
                    R.id.mRbAll -> {
                        mTabLayoutBinding.mRbAll.setTextColor(colorBlack21)
                        mTabLayoutBinding.mTvAllNum.setTextColor(colorBlack21)

                        mTabLayoutBinding.mRbAll.typeface = Typeface.DEFAULT_BOLD
                        mTabLayoutBinding.mTvAllNum.typeface = Typeface.DEFAULT_BOLD

                        mTabLayoutBinding.mLineAll.visibility = View.VISIBLE
                        mTitles.indexOf("全部")
                    }
                    R.id.mRbMonitor -> {
                        mTabLayoutBinding.mRbMonitor.setTextColor(colorBlack21)
                        mTabLayoutBinding.mTvMonitorNum.setTextColor(colorBlack21)

                        mTabLayoutBinding.mRbMonitor.typeface = Typeface.DEFAULT_BOLD
                        mTabLayoutBinding.mTvMonitorNum.typeface = Typeface.DEFAULT_BOLD

                        mTabLayoutBinding.mLineMonitor.visibility = View.VISIBLE
                        mTitles.indexOf("已监控")
                    }
                    R.id.mRbNotMonitor -> {
                        mTabLayoutBinding.mRbNotMonitor.setTextColor(colorBlack21)
                        mTabLayoutBinding.mTvNotMonitorNum.setTextColor(colorBlack21)

                        mTabLayoutBinding.mRbNotMonitor.typeface = Typeface.DEFAULT_BOLD
                        mTabLayoutBinding.mTvNotMonitorNum.typeface = Typeface.DEFAULT_BOLD

                        mTabLayoutBinding.mLineNotMonitor.visibility = View.VISIBLE
                        mTitles.indexOf("未监控")
                    }
                    else -> -1
                }
            // On -1 the pager stays where it is.
            if (currentItem != -1) {
                mBinding.mVpFollow.currentItem = currentItem
            }
        }

        // Checking All at start runs the listener above once, which applies the initial styling.
        mTabLayoutBinding.mRgTab.check(R.id.mRbAll)
    }

    /**
     * Wires the more, sync and batch buttons and the app bar scroll listener, then fills the
     * header from mInsState.
     */
    private fun initHeadView() {
        mHeaderBinding.mTvMore.visibility = View.VISIBLE
        mHeaderBinding.mIvUnbind.visibility = View.GONE
        mHeaderBinding.mTvMore.setOnClickListener {
            // The operate dialog takes two callbacks: the first confirms and unbinds, the second
            // opens the account bind screen for a result.
            if (!this::mBindOperateBottomDialog.isInitialized) {
                mBindOperateBottomDialog =
                    BindOperateBottomDialog(requireContext(), {
                        if (!this::mUnbindTipDialog.isInitialized) {
                            mUnbindTipDialog =
                                TitleMessageDialog(
                                    requireActivity(),
                                    "提示",
                                    "确定要解绑INS账号（${mInsState?.nickName}）？\n解绑后将不能查看账号的关注列表"
                                )
                        }

                        // The confirm action is reassigned on every open, while the message text
                        // is fixed when the dialog is first built; confirming leads to
                        // unBindInsBloggerSuccess on success.
                        mUnbindTipDialog.mOnConfirm = {
                            mPresenter.unbindInsBlogger(mBloggerId, mInsState?.nickName ?: "")
                        }
                        mUnbindTipDialog.show()
                    }, {
                        val intent =
                            Intent(activity, AccountBindActivity::class.java).apply {
                                putExtra("extra_type", 1)
                            }
                        // Request code 17 is checked again in the callback, and only a RESULT_OK
                        // from the bind screen closes the host activity.
                        mAvoidResultManager.startForResult(
                            intent,
                            17,
                            object : AvoidResultManager.OnResultCallback {
                                override fun onActivityResult(
                                    requestCode: Int,
                                    resultCode: Int,
                                    data: Intent?
                                ) {
                                    if (requestCode == 17 && resultCode == Activity.RESULT_OK) {
                                        activity?.finish()
                                    }
                                }
                            })

                    })
            }
            mBindOperateBottomDialog.show()
        }
        // The button state changes only in reloadInsBloggerSuccess, not here.
        mHeaderBinding.mTvSyncUpdate.setOnClickListener {
            mPresenter.reloadInsBlogger()
        }

        mTabLayoutBinding.mViewBatch.setOnClickListener {
            if (!this::mBatchMonitorBottomDialog.isInitialized) {
                mBatchMonitorBottomDialog =
                    BatchMonitorBottomDialog(
                        requireContext()
                    )
            }

            // One-key monitor goes through the presenter for the whole account; on success it
            // reaches insOneKeyMonitorSuccess.
            mBatchMonitorBottomDialog.mOnOneClickMonitor = {
                mPresenter.insOneKeyMonitor()
            }

            // Turns the current page into a filter for the batch screen. All gives an empty string
            // and Not monitored gives 0. The Monitored page gives -1, which starts nothing, and
            // the batch button is hidden on that page.
            mBatchMonitorBottomDialog.mOnBatchMonitor = {
                val currentItem = mBinding.mVpFollow.currentItem
                val state =
                    when (mTitles[currentItem]) {
                        "全部" -> ""
                        "已监控" -> "-1"
                        "未监控" -> "0"
                        else -> "-1"
                    }

                if (state != "-1") {
                    BindDetailBatchMonitorActivity.start(
                        requireContext(),
                        mBloggerId,
                        mSourceType,
                        state
                    )
                }
            }

            mBatchMonitorBottomDialog.show()
        }

        // The tab strip turns white only when the bar is fully collapsed. With a total scroll
        // range of 600px, an offset of -600 gives white, while -599 keeps the rounded background.
        mBinding.mAbl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
            val isTitleShow = Math.abs(verticalOffset) >= layout.totalScrollRange

            if (isTitleShow) {
                mTabLayoutBinding.mTabLayout.setBackgroundResource(R.drawable.shape_white)
            } else {
                mTabLayoutBinding.mTabLayout.setBackgroundResource(R.drawable.trend_tab_corners)
            }

            // The first flag uses a fixed 150dp threshold converted to pixels, so it can turn true
            // well before full collapse.
            mOnChangeToolBarViewStateListener?.let {
                it.onChange(
                    Math.abs(verticalOffset) >= AppUtils.dp2px(
                        150f
                    ),
                    isTitleShow
                )
            }

        })

        showBloggerInfo()
    }

    /**
     * Loads the avatar and platform icon and makes both open the account through AccountUtils with
     * the nickname. Then fills the counts, the names and the update state.
     */
    private fun showBloggerInfo() {
        GlideUtil.loadUserCircle(
            this@InsBindDetailImportSuccessFragment,
            mInsState?.headImg ?: "",
            mHeaderBinding.mIvHead
        )

        GlideUtil.loadUserCircle(
            this@InsBindDetailImportSuccessFragment,
            R.drawable.icon_ins,
            mHeaderBinding.mIvType
        )

        mHeaderBinding.mIvType.setOnClickListener {
            AccountUtils.jumpToApp(
                requireActivity(),
                11,
                mNickname
            )
        }
        mHeaderBinding.mIvHead.setOnClickListener {
            AccountUtils.jumpToApp(
                requireActivity(),
                11,
                mNickname
            )
        }

        // Fans, follows and posts each take the same steps. When the formatted count contains 万,
        // its last character is drawn at 55% size; for a string like 1.2万, the span covers index 3
        // to 4.
        var format = AppUtils.formatBloggerTotalNumber(mInsState?.fansNum)
        var exceedNumber: Boolean = format.contains("万")
        if (exceedNumber) {
            val spannableString = SpannableString(format)
            spannableString.setSpan(
                RelativeSizeSpan(0.55f),
                spannableString.length - 1,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            mHeaderBinding.mTvFans.text = spannableString
        } else {
            mHeaderBinding.mTvFans.text = format
        }

        // format and exceedNumber are reused for the follow count.
        format = AppUtils.formatBloggerTotalNumber(mInsState?.followNum)
        exceedNumber = format.contains("万")
        if (exceedNumber) {
            val spannableString = SpannableString(format)
            spannableString.setSpan(
                RelativeSizeSpan(0.55f),
                spannableString.length - 1,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            mHeaderBinding.mTvSubscribeNum.text = spannableString
        } else {
            mHeaderBinding.mTvSubscribeNum.text = format
        }

        format = AppUtils.formatBloggerTotalNumber(mInsState?.blogNum)
        exceedNumber = format.contains("万")
        if (exceedNumber) {
            val spannableString = SpannableString(format)
            spannableString.setSpan(
                RelativeSizeSpan(0.55f),
                spannableString.length - 1,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            mHeaderBinding.mTvWeiboNum.text = spannableString
        } else {
            mHeaderBinding.mTvWeiboNum.text = format
        }

        mHeaderBinding.mTvUserName.text = mInsState?.fullName
        mHeaderBinding.mTvAccount.text = "INS账号 ${mInsState?.nickName}"
        mHeaderBinding.mTvLastUpdateTime.text =
            "上次更新 ${DateUtils.formatToYMD(mInsState?.updatedAt)}"

        // followStatus 3 is treated as an update already in progress, so the sync button starts
        // disabled.
        setUpdateStateView(mInsState?.followStatus == 3)
    }

    /**
     * While updating, the sync button is disabled and cannot request another reload; its text
     * switches between 更新中 and 同步更新.
     */
    private fun setUpdateStateView(isUpdating: Boolean) {
        mHeaderBinding.mTvSyncUpdate.isEnabled = !isUpdating
        mHeaderBinding.mTvSyncUpdate.text = if (isUpdating) "更新中" else "同步更新"
    }

    /**
     * Pages are added in mTitles order. Their third argument (empty, 2 and 0) is the same type key
     * that BindBloggerNumChangedEvent carries back to set each tab's count.
     */
    private fun initViewPager() {
        mFragmentList.add(BindDetailSubFragment.newInstance(mBloggerId, mSourceType, ""))
        mFragmentList.add(BindDetailSubFragment.newInstance(mBloggerId, mSourceType, "2"))
        mFragmentList.add(BindDetailSubFragment.newInstance(mBloggerId, mSourceType, "0"))
        val removeableFragmentAdapter: RemoveableFragmentAdapter =
            RemoveableFragmentAdapter(
                childFragmentManager,
                mTitles.toTypedArray(),
                mFragmentList,
                false
            )
        mBinding.mVpFollow.adapter = removeableFragmentAdapter
        // With three pages, a limit of 3 keeps every page alive while it is off screen.
        mBinding.mVpFollow.offscreenPageLimit = mTitles.size
        mBinding.mVpFollow.isScrollEnabled(true)
        mBinding.mVpFollow.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Keeps the radio group in step with a swipe. RadioGroup ignores a check of the id
            // already checked, so after a tab tap moves the pager, its listener does not fire a
            // second time.
            override fun onPageSelected(position: Int) {
                var isBatchShow = true
                when (mTitles[position]) {
                    "全部" -> {
                        mTabLayoutBinding.mRgTab.check(R.id.mRbAll)
                        isBatchShow = true
                    }
                    "已监控" -> {
                        mTabLayoutBinding.mRgTab.check(R.id.mRbMonitor)

                        isBatchShow = false
                    }
                    "未监控" -> {
                        mTabLayoutBinding.mRgTab.check(R.id.mRbNotMonitor)
                        isBatchShow = true
                    }
                }
                // The batch entry is shown on All and Not monitored and hidden on Monitored.
                mTabLayoutBinding.mTvBatch.visibility = if (isBatchShow) View.VISIBLE else View.GONE
                mTabLayoutBinding.mIvBatch.visibility = if (isBatchShow) View.VISIBLE else View.GONE
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * After a successful reload, marks the header as updating, shows the sync tip built once, and
     * posts BindRetryEvent with the source type.
     */
    override fun reloadInsBloggerSuccess() {
        setUpdateStateView(true)
        if (!this::mSyncTipBottomDialog.isInitialized) {
            mSyncTipBottomDialog = BindDetailTipBottomDialog(
                requireContext(),
                "同步中，预计一小时内完成。"
            )
        }
        mSyncTipBottomDialog.show()
        EventBus.getDefault().post(BindRetryEvent(mSourceType))
    }

    /**
     * After unbinding, posts AccountBindStateChangeEvent with 11, opens the bind screen with 1 and
     * finishes the host activity. The start uses requireActivity, so it must run while the
     * fragment is attached.
     */
    override fun unBindInsBloggerSuccess() {
        ToastUtils.showCenterToast(TipsToastUtils.SUCCESS, "解绑成功", true)
        EventBus.getDefault().post(AccountBindStateChangeEvent(11))

        AccountBindActivity.start(requireActivity(), 1)
        activity?.finish()
    }

    /**
     * Shows the one-key monitor tip, built once, then posts BatchSubscribeStatusChange with the
     * source type.
     */
    override fun insOneKeyMonitorSuccess() {
        if (!this::mOneKeyMonitorTipBottomDialog.isInitialized) {
            mOneKeyMonitorTipBottomDialog =
                BindDetailTipBottomDialog(
                    requireContext(),
                    "博主内容获取中，获取完成后将显示【监控-博主-ins】，预计1小时完成。"
                )
        }

        mOneKeyMonitorTipBottomDialog.show()
        EventBus.getDefault().post(BatchSubscribeStatusChange(mSourceType))
    }

    /**
     * No threadMode is given, so EventBus calls this on the posting thread. Each type key matches
     * the one a page was created with, and any other key is ignored.
     */
    @Subscribe
    fun onUpdateInsBloggerStateChangeEvent(event: BindBloggerNumChangedEvent) {
        when (event.type) {
            "" -> {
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

    /**
     * Unregisters before the base teardown, pairing with the register in initWidget.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
