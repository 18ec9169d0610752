/*
 * Shows one inspiration collection as a screen with a collapsing header, a tab strip and a
 * ViewPager of list fragments, driven by an MVP presenter that loads the collection and reports
 * back through the contract callbacks. initData copies the intent extras into fields and into the
 * presenter; each time a load finishes, initInspirationInfo rebuilds the header, menus and
 * visibility from the loaded bean. Most controls are gated by codes in
 * loginUserInfo.inspirationPermissions, and the code to test is picked by whether parentId is
 * above zero (child collection) or not (top-level collection). The fragment list is built once, on
 * the first successful load, and the code reaches its members by fixed index. An upload-progress
 * banner is fed by UploadStyleManager through a registered callback, and EventBus refresh events
 * trigger reloads; both registrations are undone in onDestroy.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.adapter.SystemMenuAdapter
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.utils.startActivity
import com.talravel.aidata.databinding.FragmentInspirationDetailBinding
import com.talravel.aidata.databinding.PopWindowRankMenuListBinding
import com.talravel.aidata.databinding.SystemMenuListBinding
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.shop.model.ShopMonitorItemBean
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.mvp.aidata.worktab.view.activity.StyleTransmitListActivity
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.WorkTabSortAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.dialog.UploadInspirationSelectDialogV3
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.InspirationEditActivity
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.InspirationMemberAuthManageActivity
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.UploadInspirationActivity
import com.talravel.aidata.mvp.goodidea.search.view.activity.InspirationSearchActivity
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity.TiktokGoodsDetailActivity
import com.talravel.aidata.mvp.tiktok.shop.view.activity.TiktokShopDetailActivity
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.inspiration.impl.InspirationDetailContract
import com.talravel.aidata.mvp.zhikuan.inspiration.impl.InspirationImpl
import com.talravel.aidata.mvp.zhikuan.inspiration.model.CheckUrlBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationDetailBean
import com.talravel.aidata.mvp.zhikuan.inspiration.present.InspirationDetailPresent
import com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog.GiveInspirationToMemberDialog
import com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog.InspirationDeleteDialog
import com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog.InspirationDetailDialog
import com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog.InspirationShareDialog
import com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment.InspirationDetailListFragment
import com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment.MoreInspirationFragment
import com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment.SubInspirationListFragment
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageDataEvent
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.aliyun_upload.UploadStyleManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject
import kotlin.math.absoluteValue
import com.talravel.aidata.constants.Constants

class InspirationDetailActivity : BaseInjectActivity<InspirationDetailPresent>(), InspirationDetailContract.View {

    private val mBinding by viewBinding(FragmentInspirationDetailBinding::inflate)

    /**
     * True when a non-empty shareUrl is cached in user preferences, or when the entry type is
     * "findInspiration"; initInspirationInfo sets it back to false for any role other than "0" or
     * "-1".
     */
    private var mIsVisitor = false

    /**
     * The "deepEnterType" extra; "picturedetail" makes the first load open the picture detail
     * page, and it is then cleared so later reloads do not open that page again.
     */
    private var mType = ""
    /**
     * Share link built in onLinkSuc; it is handed to the share dialog when that dialog is created.
     */
    private var mLink = ""
    /**
     * Starts as the "id" extra (empty when absent) and is overwritten with the loaded bean's id on
     * every load; a null bean gives the text "null", because toString is called on a null
     * receiver.
     */
    internal lateinit var mId: String
    /**
     * The "type" extra; initInspirationInfo forces it to "findInspiration" for official
     * collections. The collaborator count is only shown while it is empty.
     */
    private lateinit var mFindType: String
    /**
     * Kept as a field so onDeleteInspirationSuc can dismiss the dialog if it is still open.
     */
    internal var mInspirationDetailDialog: InspirationDetailDialog? = null
    private lateinit var mWindowBinding: SystemMenuListBinding
    private lateinit var mSystemMenuAdapter: SystemMenuAdapter

    /**
     * Built once in initViewPager in the order of mTitlesList. Index 0 is cast to
     * InspirationDetailListFragment, index 1 to SubInspirationListFragment and index 2 to
     * MoreInspirationFragment, so that order must match the title array.
     */
    private val mFragmentList = ArrayList<Fragment>()

    private lateinit var shareUrl: String

    /**
     * Parallel to mFragmentList: position i in one matches position i in the other. changePage
     * switches on these literal title strings, so renaming an entry in the array resource changes
     * behaviour.
     */
    private val mTitlesList = ArrayList<String>()

    /**
     * Main image URL of the first entry in lastBlogList; while it is blank the share dialog gets
     * no cover bitmap.
     */
    private var mFirstMainUrl = ""

    /**
     * Null until the first load finishes, so every permission check written as "contains(...) ==
     * true" is false until then.
     */
    internal var mInspirationBean: InspirationDetailBean? = null

    /**
     * Menu popup, created lazily on the first showPopWindow call and reused afterwards.
     */
    private var mWindow: PopupWindow? = null
    private var mWindowContentView: View? = null

    internal var mInspirationDeleteDialog: InspirationDeleteDialog? = null

    private var mShareDialog: InspirationShareDialog? = null

    /**
     * Sort popup for the first tab, created lazily; its adapter keeps the selected index across
     * openings.
     */
    private var mRankWindow: PopupWindow? = null

    private lateinit var mRankWindowBinding: PopWindowRankMenuListBinding

    private lateinit var mRankAdapter: BaseRankAdapter

    private lateinit var mCheckStatusWindowBinding: PopWindowRankMenuListBinding

    /**
     * Review-status filter popup; it inflates the same layout as the sort popup but has its own
     * binding and adapter.
     */
    private var mCheckStatusWindow: PopupWindow? = null

    private lateinit var mCheckStatusAdapter: BaseRankAdapter

    /**
     * Counts reported by the child fragments; changePage appends them to the tab title only when
     * non-zero.
     */
    private var mAllPicNum = 0
    private var mSubInspirationNum = 0
    /**
     * When non-null, it receives date-picker results in onActivityResult and is hidden by the back
     * key in onKeyDown.
     */
    private var mChooseLayoutAll: InspirationImpl? = null

    /**
     * Platform filter labels for the "更多灵感" tab, filled by initMoreInspiration; changePage hides
     * the row when this is empty.
     */
    private val mMoreInspirationPlatformTitleList = ArrayList<String>()

    /**
     * False for visitors; initUploadStyleView returns immediately while it is false, so no banner
     * listeners or upload callback are set up.
     */
    private var mCanShowUploadView = true

    @Inject
    lateinit var mUploadStyleManager: UploadStyleManager

    /**
     * Registered with the upload manager in initUploadStyleView and unregistered in onDestroy.
     */
    private val mUploadCallback = InspirationUploadCallback(this@InspirationDetailActivity)

    /**
     * 更新上传进度
     */
    internal fun updateUploadStyleProgress() {
        // Total of running, pending and failed tasks. Returning on zero also keeps the percentage
        // below from dividing by zero.
        val totalTaskCount = mUploadStyleManager.getAllRunningAndPendingAndFailedTransmitMessage()
        if (totalTaskCount == 0) {
            return
        }
        val totalFailedTaskCount = mUploadStyleManager.getFailedPicCount()
        val mProcessingTaskCount = mUploadStyleManager.getProcessingTransmitMessage()
        // Progress is the share of tasks no longer processing. For example, 10 tasks with 4 still
        // processing gives (10 - 4) / 10 * 100 = 60.
        mBinding.pb.progress = ((totalTaskCount - mProcessingTaskCount) * 1.0f / totalTaskCount * 100).toInt()
        // Once nothing is processing and at least one picture failed, the banner switches to the
        // retry state; otherwise it keeps the "look more" state.
        if (mProcessingTaskCount == 0 && totalFailedTaskCount > 0) {
            showUploadStyleViewLookMoreFunction(false)
        } else {
            showUploadStyleViewLookMoreFunction(true)
        }
    }

    /**
     * Switches the banner between two mutually exclusive states: in progress (blue bar plus a
     * "look more" link) and failed (gray bar plus three retry views). The bar itself stays visible
     * in both.
     */
    private fun showUploadStyleViewLookMoreFunction(isShowLookMore: Boolean) {
        val failedPicCount = mUploadStyleManager.getFailedPicCount()
        val failedStyleCount = mUploadStyleManager.getFailedStyleCount()
        val lookMoreVisibility = if (isShowLookMore) View.VISIBLE else View.GONE
        val otherVisibility = if (!isShowLookMore) View.VISIBLE else View.GONE
        mBinding.mTvLookMore.visibility = lookMoreVisibility
        mBinding.pb.visibility = View.VISIBLE
        mBinding.mViewUploadRetry.visibility = otherVisibility
        mBinding.mTvUploadRetry.visibility = otherVisibility
        mBinding.mItvUploadRetry.visibility = otherVisibility

        val mProcessingTransmitMessage = mUploadStyleManager.getProcessingTransmitMessage()
        val processingUploadTaskCount = mUploadStyleManager.getRunningUploadStyleTaskCount()
        if (isShowLookMore) {
            mBinding.pb.progressDrawable = ContextCompat.getDrawable(this, R.drawable.layer_style_transmit_pb_blue)
            // The message shows the processing picture count and the running style-task count,
            // both read fresh from the manager.
            mBinding.mTvUploadProgressMsg.text = "$mProcessingTransmitMessage 张图片(${processingUploadTaskCount} 个款式) · 上传中，请勿关闭APP"
        } else {
            mBinding.pb.progressDrawable = ContextCompat.getDrawable(this, R.drawable.layer_style_transmit_pb_gray)
            val failNumTips = "$failedPicCount 张图片(${failedStyleCount} 个款式) · 上传失败"
            val spannableStringBuilder = SpannableString(failNumTips)
            val mSpan = ForegroundColorSpan(Color.parseColor("#FF5555"))
            // Colors only the last four characters of the message, which is the fixed failure
            // suffix, so the counts in front keep the default color.
            spannableStringBuilder.setSpan(mSpan, failNumTips.length - 4, failNumTips.length, 34);
            mBinding.mTvUploadProgressMsg.text = spannableStringBuilder
            mBinding.mTvCooperaterInfo?.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Decides whether the banner is shown and in which state. Processing above failed gives the
     * progress state, any failures otherwise give the retry state, and anything else hides it. For
     * example, 3 processing with 1 failed shows progress, while 2 processing with 2 failed shows
     * retry.
     */
    internal fun updateUploadStyleMessage() {
        val totalTaskCount = mUploadStyleManager.getProcessingTransmitMessage()
        val totalFailedTaskCount = mUploadStyleManager.getFailedPicCount()
        // The manager's flag is switched off by the banner's close button, so after closing this
        // method leaves the banner as it is.
        if (!mUploadStyleManager.isNeedShowUploadViewInInspirationDetail()) {
            return
        }
        if (totalTaskCount > totalFailedTaskCount) {
            showOrHideUploadView(true)
            showUploadStyleViewLookMoreFunction(true)
        } else if (totalFailedTaskCount > 0) {
            showOrHideUploadView(true)
            showUploadStyleViewLookMoreFunction(false)
        } else {
            showOrHideUploadView(false)
        }
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter?.attachView(this)
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_inspiration_detail
    }

    override fun initWidget() {
        super.initWidget()

        // The loading overlay is made non-clickable, so taps pass through to the views underneath.
        mViewLoading?.isClickable = false
        // Reads the intent extras into fields and into the presenter before anything below reads
        // mId or mIsVisitor.
        initData()

        // Needed so refresh() receives EVENT_REFRESH_INSPIRATION; it is undone in onDestroy.
        EventBus.getDefault().register(this)
        initHeaderView()

        // The threshold is the divider's top minus 54dp plus 10dp. For example, a divider top of
        // 300px at 3px per dp gives 300 - 162 + 30 = 168px. Below that offset the header keeps its
        // gradient backgrounds and hides the compact title and upload icon; past it the bars turn
        // white.
        mBinding.mAbl.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val mDistanceY = (mBinding.mViewLine.top - AppUtils.dp2px(54f)) + AppUtils.dp2px(10f)
            val offset = verticalOffset.absoluteValue
            if (offset < mDistanceY) {
                mBinding.viewTopPadding.setBackgroundResource(R.drawable.shape_sample_manager_top_bg_first)
                mBinding.mClTitle.setBackgroundResource(R.drawable.shape_sample_manager_top_bg_second)
                mBinding.mClBatch.setBackgroundResource(R.drawable.shape_sample_manager_top_bg_second)
                mBinding.mIvUploadPic.visibility = View.GONE
                mBinding.mTvTopTitle.visibility = View.GONE
            } else {
                Log.d("mTvInspirationName", "2")
                mBinding.viewTopPadding.setBackgroundColor(Color.WHITE)
                mBinding.mClTitle.setBackgroundColor(Color.WHITE)
                mBinding.mClBatch.setBackgroundColor(Color.WHITE)
                // The compact title and upload icon appear only with FS02 or FCS02, the same codes
                // initInspirationInfo uses to show the upload entry.
                if (mInspirationBean?.loginUserInfo?.inspirationPermissions?.contains("FS02") == true
                    || mInspirationBean?.loginUserInfo?.inspirationPermissions?.contains("FCS02") == true
                ) {
                    mBinding.mTvTopTitle.visibility = View.VISIBLE
                    mBinding.mIvUploadPic.visibility = View.VISIBLE
                } else {
                    mBinding.mTvTopTitle.visibility = View.GONE
                    mBinding.mIvUploadPic.visibility = View.GONE
                }
            }
        }

        // At this point the bean is usually not loaded, so every permission check here is false;
        // initInspirationInfo calls this again once data arrives.
        initVisiterMode()
        initUploadStyleView()

        BuriedPointUtil.buriedPoint(this, "meinian_inspiration_detail_page", "美念_灵感集详情页")

    }

    /**
     * Called by the list fragment with its total count. Only the visible tab is relabelled right
     * away; the other tab picks up the stored count on its next changePage.
     */
    fun onAllPicNumReturn(mAllPicNum: Int) {
        this.mAllPicNum = mAllPicNum
        if (mBinding.mVp.currentItem == 0) {
            changePage(0)
        }
    }

    /**
     * Same as onAllPicNumReturn, but for the second tab.
     */
    fun onSubInspirationNum(mSubInspirationNum: Int) {
        this.mSubInspirationNum = mSubInspirationNum
        if (mBinding.mVp.currentItem == 1) {
            changePage(1)
        }
    }


    /**
     * Resets every tab title to plain text in the default typeface, then bolds the selected tab
     * and, for the first two tabs, appends the count. For example, "全部款式" with mAllPicNum 25
     * becomes "全部款式(25)". Only the selected tab ever carries a count.
     */
    private fun changePage(position: Int) {
        for (i in 0 until mFragmentList.size) {
            mBinding.mStl.getTitleView(i).typeface = Typeface.DEFAULT
            mBinding.mStl.getTitleView(i).text = mTitlesList[i]
        }
        mBinding.mStl.getTitleView(position).typeface = Typeface.DEFAULT_BOLD
        when (mTitlesList[position]) {
            "全部款式" -> {
                mBinding.mTvBatchTitle.text = if (mAllPicNum == 0) mTitlesList[position] else "${mTitlesList[position]}(${mAllPicNum})"
                mBinding.mStl.getTitleView(position).text = if (mAllPicNum == 0) mTitlesList[position] else "${mTitlesList[position]}(${mAllPicNum})"
                // Each branch also sets which extra row under the tabs is visible: the sort bar
                // for the first tab, the sort chips for sub-collections, the platform chips for
                // more inspiration.
                mBinding.mClRank.visibility = View.VISIBLE
                mBinding.mLlCreateNewInspiration.visibility = View.GONE

                mBinding.mRvMoreTitleList.visibility = View.GONE
                mBinding.mRvSubInspirationSortList.visibility = View.GONE
            }
            "子灵感集" -> {
                mBinding.mStl.getTitleView(position).text =
                        if (mSubInspirationNum == 0) mTitlesList[position] else "${mTitlesList[position]}(${mSubInspirationNum})"
                mBinding.mClRank.visibility = View.GONE

                // The create-sub-collection button is gated by FC01 alone, without the parentId
                // split used elsewhere.
                if (mInspirationBean?.loginUserInfo?.inspirationPermissions?.contains("FC01") == true) {
                    mBinding.mLlCreateNewInspiration.visibility = View.VISIBLE
                } else {
                    mBinding.mLlCreateNewInspiration.visibility = View.GONE
                }

                mBinding.mRvMoreTitleList.visibility = View.GONE
                mBinding.mRvSubInspirationSortList.visibility = View.VISIBLE

            }
            "更多灵感" -> {
                mBinding.mStl.getTitleView(position).text = mTitlesList[position]
                mBinding.mClRank.visibility = View.GONE
                mBinding.mLlCreateNewInspiration.visibility = View.GONE

                if (mMoreInspirationPlatformTitleList.size < 1) {
                    mBinding.mRvMoreTitleList.visibility = View.GONE
                } else {
                    mBinding.mRvMoreTitleList.visibility = View.VISIBLE
                }
                mBinding.mRvSubInspirationSortList.visibility = View.GONE

            }
        }
    }

    /**
     * Horizontal chip list of four sort labels for the sub-collection tab. initViewPager calls it
     * before the fragment is added, which is fine because the fragment is only looked up when a
     * chip is clicked.
     */
    private fun initSortList() {
        val adapter = WorkTabSortAdapter(false)
        mBinding.mRvSubInspirationSortList.adapter = adapter
        mBinding.mRvSubInspirationSortList.addItemDecoration(RecyclerItemDecoration(6, AppUtils.dp2px(16f)))
        mBinding.mRvSubInspirationSortList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val data = arrayListOf<String>()
        data.add("最近更新")
        data.add("最近采集")
        data.add("最近打开")
        data.add("最近创建")
        adapter.setNewData(data)
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.mSelectTitle == adapter.data[position]) {
                return@setOnItemClickListener
            }
            adapter.selectItem(position)
            (mFragmentList[1] as? SubInspirationListFragment)?.changeSort(adapter.data[position])

        }
        // The first chip starts selected without calling changeSort, so the fragment uses its own
        // default sort.
        adapter.selectItem(0)
    }

    /**
     * Builds the platform chips from the user's platform checks. "不限" is added in front only when
     * two or more platforms qualify. For example, Taobao plus INS gives ["不限", "淘系商品", "INS帖子"], a
     * single platform shows alone, and none hides the row.
     */
    private fun initMoreInspiration() {
        val adapter = WorkTabSortAdapter()
        mBinding.mRvMoreTitleList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.mRvMoreTitleList.addItemDecoration(RecyclerItemDecoration(6, AppUtils.dp2px(16f)))
        mBinding.mRvMoreTitleList.adapter = adapter


        mMoreInspirationPlatformTitleList.clear()
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")) {
            mMoreInspirationPlatformTitleList.add("淘系商品")
        }
        if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")) {
            mMoreInspirationPlatformTitleList.add("INS帖子")
        }
        if (AppUtils.checkHasVisibleXhsAuth()) {
            mMoreInspirationPlatformTitleList.add("小红书帖子")
        }
        if (mMoreInspirationPlatformTitleList.size > 1) {
            mMoreInspirationPlatformTitleList.add(0, "不限")
        }
        adapter.setNewData(mMoreInspirationPlatformTitleList)

        if (mMoreInspirationPlatformTitleList.size > 0) {
            adapter.selectItem(0)
        } else {
            mBinding.mRvMoreTitleList.visibility = View.GONE
        }

        // The selection moves only when the fragment accepts the platform, that is, when
        // setPlatformIds returns true.
        adapter.setOnItemClickListener { _, _, position ->
            val title = adapter.data[position] as String
            val mFragment = mFragmentList.getOrNull(2) as MoreInspirationFragment
            if (mFragment.setPlatformIds(title)) {
                adapter.selectItem(position)
            }
        }
    }

    private fun initData() {
        // Missing extras become empty strings rather than null, so later string comparisons such
        // as mId != "" stay valid.
        mId = intent.getStringExtra("id") ?: ""
        mFindType = intent.getStringExtra("type") ?: ""
        shareUrl = intent.getStringExtra("shareUrl") ?: ""
        // The presenter receives the same values, so its first load uses the intent's id and share
        // URL.
        mPresenter?.mUrl = shareUrl
        mPresenter?.mFindType = mFindType
        mPresenter?.mId = mId
        val cachedShareUrl by SpUserInfoUtils("shareUrl", "")
        // Any non-empty cached share URL makes the viewer a visitor, whatever the type. Without
        // one, only "findInspiration" does.
        mIsVisitor = if (cachedShareUrl == "") {
            mFindType == "findInspiration"
        } else {
            true
        }
        mType = intent.getStringExtra("deepEnterType") ?: ""
    }

    /**
     * Visitors get no search and no upload banner. Members get search when they hold FC13 on a
     * child collection or F14 on a top-level one. It is called before and after loading, so every
     * view and flag it touches is set again on each call.
     */
    private fun initVisiterMode() {
        if (mIsVisitor) {
            mBinding.mIconSearch.visibility = View.GONE
            mCanShowUploadView = false

        } else {
            val isShow = if ((mInspirationBean?.parentId ?: 0) > 0) {
                mInspirationBean?.loginUserInfo?.inspirationPermissions?.contains("FC13") == true
            } else {
                mInspirationBean?.loginUserInfo?.inspirationPermissions?.contains("F14") == true
            }
            if (isShow) {
                mBinding.mIconSearch.visibility = View.VISIBLE
                mBinding.mIconSearch.setOnClickListener {
                    val intent = Intent(this, InspirationSearchActivity::class.java)
                    intent.putExtra("enterType", "single")
                    // Falls back to the loaded bean's id when the intent carried none.
                    intent.putExtra("inspirationId", if (mId != "") mId else mInspirationBean?.id ?: "")
                    startActivity(intent)
                }
            } else {
                mBinding.mIconSearch.visibility = View.GONE
            }
            mCanShowUploadView = true
        }
        // It runs for visitors too, but returns right away because mCanShowUploadView is false.
        initUploadStyleView()
    }

    /**
     * 显示款式的进度框
     */
    private fun initUploadStyleView() {
        if (!mCanShowUploadView) {
            return
        }
        // Retry hits every failed task in the manager, not only those of this collection.
        mBinding.mViewUploadRetry.setOnClickListener {
            mUploadStyleManager.retryAll()
        }
        mBinding.mTvLookMore.setOnClickListener {
            startActivity(StyleTransmitListActivity::class.java)
        }
        mBinding.pb.setOnClickListener {
            startActivity(StyleTransmitListActivity::class.java)
        }

        // Sets the banner state from current counts before registering, so the banner is right
        // even before the first callback arrives.
        updateUploadStyleMessage()
        mUploadStyleManager.registerCallback(mUploadCallback)
        mBinding.mIconCloseUpload.setOnClickListener {
            // Persists the choice in the manager, so later updateUploadStyleMessage calls return
            // early and keep the banner hidden.
            mUploadStyleManager.setNeedShowUploadViewInInspirationDetail(false)
            showOrHideUploadView(false)
        }
    }

    private fun showOrHideUploadView(isShowUploadStateView: Boolean) {
        mBinding.run {
            mGroupUpload.visibility = if (isShowUploadStateView) View.VISIBLE else View.GONE
        }
    }

    /**
     * 显示菜单
     */
    private fun showPopWindow(type: String) {
        // Inflated once. The content's top margin is placed 40dp below the menu icon's top margin,
        // so the menu opens just under the icon.
        if (null == mWindow) {
            mWindowContentView = layoutInflater.inflate(R.layout.system_menu_list, null)
            mWindowBinding = SystemMenuListBinding.bind(mWindowContentView!!)

            initSystemAdapter()
            mWindow = PopupWindow(mWindowContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mWindow?.setOnDismissListener { }
            mWindowBinding.mCl.setOnClickListener {
                mWindow?.dismiss()
            }
            mWindow?.isOutsideTouchable = true
            mWindow?.isFocusable = true
            val layoutParams = mBinding.mIconMenu.layoutParams as ConstraintLayout.LayoutParams
            val svUpLp = mWindowBinding.svUp.layoutParams as ConstraintLayout.LayoutParams
            svUpLp.topMargin = layoutParams.topMargin + AppUtils.dp2px(40F)
        }
        val mDataList = ArrayList<String>()
        // Type "1" builds the main menu, in order, with each entry behind its own check; any other
        // type builds the two upload entries. For example, a top-level collection with F02 and
        // F06, role "1" and topStatus "0" gets 返回首页, 灵感集详情, 退出协作, 协作管理, 置顶.
        if (type == "1") {
            mDataList.add("返回首页")
            if (mInspirationBean != null) {
                val isShow = if ((mInspirationBean?.parentId ?: 0) > 0) {
                    mInspirationBean?.loginUserInfo?.inspirationPermissions?.contains("FC03") == true
                } else {
                    mInspirationBean?.loginUserInfo?.inspirationPermissions?.contains("F02") == true

                }
                if (isShow) {
                    mDataList.add("灵感集详情")
                }
            }
            if (mInspirationBean?.loginUserInfo?.inspirationPermissions?.contains("F15") == true) {
                if ((mInspirationBean?.parentId ?: 0) <= 0) {
                    mDataList.add("转让灵感集")
                }
            }
            // Any role other than "2" or "0" gets the quit entry, including a null role when no
            // bean has loaded.
            if (mInspirationBean?.loginUserInfo?.role != "2" && mInspirationBean?.loginUserInfo?.role != "0") {
                mDataList.add("退出协作")
            }
            val isAdd = if ((mInspirationBean?.parentId ?: 0) > 0) {
                mInspirationBean?.loginUserInfo?.inspirationPermissions?.contains("FC07") == true
            } else {
                mInspirationBean?.loginUserInfo?.inspirationPermissions?.contains("F06") == true
            }
            if (isAdd) {
                mDataList.add("协作管理")
            }
            mInspirationBean?.loginUserInfo?.inspirationPermissions?.forEach {
                Log.d("权限", it)
            }
            // Roles "0" and "-1" never see the pin entry. Otherwise the label flips on topStatus,
            // which onSetTopSuc keeps up to date.
            if (mInspirationBean?.loginUserInfo?.role != "0" && mInspirationBean?.loginUserInfo?.role != "-1") {
                if (mInspirationBean?.topStatus == "1") {
                    mDataList.add("取消置顶")
                } else {
                    mDataList.add("置顶")
                }
            }
            val showDelete = if ((mInspirationBean?.parentId ?: 0) > 0) {
                mInspirationBean?.loginUserInfo?.inspirationPermissions?.contains("FC05") == true
            } else {
                mInspirationBean?.loginUserInfo?.inspirationPermissions?.contains("F04") == true
            }
            if (showDelete) {
                mDataList.add("删除")
                // The move entry needs the delete permission and also applies only to child
                // collections.
                if ((mInspirationBean?.parentId ?: 0) > 0) {
                    mDataList.add("移动至")
                }
            }

            val isShareAuth = if ((mInspirationBean?.parentId ?: 0) > 0) {
                mInspirationBean?.loginUserInfo?.inspirationPermissions?.contains("FC10") == true
            } else {
                mInspirationBean?.loginUserInfo?.inspirationPermissions?.contains("F09") == true
            }

            if (isShareAuth) {
                mDataList.add("分享")
            }

        } else {
            mWindowBinding!!.mCl.setPadding(AppUtils.dp2px(10f), 0, AppUtils.dp2px(30f), AppUtils.dp2px(10f))
            val isUp = if ((mInspirationBean?.parentId ?: 0) > 0) {
                mInspirationBean?.loginUserInfo?.inspirationPermissions?.contains("FCS02") == true
            } else {
                mInspirationBean?.loginUserInfo?.inspirationPermissions?.contains("FS02") == true
            }
            if (isUp) {
                mDataList.add(AppUtils.getResource().getString(R.string.upload_inspiration))
                mDataList.add(AppUtils.getResource().getString(R.string.take_photo_to_upload))
            }
        }
        // Returning here skips the resize and leaves the popup unshown, so an empty menu never
        // opens.
        if (mDataList.size == 0) {
            return
        }
        val layoutParams = mWindowBinding!!.mLlContent.layoutParams as ConstraintLayout.LayoutParams
        // Each row is 50dp plus 14dp of padding. For example, the five entries above give 5 × 50 +
        // 14 = 264dp.
        layoutParams.height = AppUtils.dp2px(50f) * mDataList.size + AppUtils.dp2px(14f)
        mSystemMenuAdapter.setNewData(mDataList)
        mWindow?.showAtLocation(mBinding.mIconMenu, Gravity.TOP, 0, 0)
    }

    /**
     * 初始化菜单
     */
    private fun initSystemAdapter() {
        mSystemMenuAdapter = SystemMenuAdapter()
        mWindowBinding!!.mRvList.layoutManager = LinearLayoutManager(this)
        mWindowBinding!!.mRvList.adapter = mSystemMenuAdapter
        // Dispatches on the label text, so these strings must match the ones added in
        // showPopWindow. The upload labels are compared through string resources, matching how
        // they were added. Every branch ends at the dismiss below, except the early returns in the
        // share branch, which leave the menu open.
        mSystemMenuAdapter.setOnItemClickListener { adapter, _, position ->
            val itemInfo = adapter.data[position]
            if (itemInfo == "返回首页") {
                App.getInstance().backToFirstActivity()
            } else if (itemInfo == "协作管理") {
                val intent = Intent(this, InspirationMemberAuthManageActivity::class.java)
                intent.putExtra("id", mId)
                // Editing roles is allowed only with both codes: FC08 and FC09 for a child
                // collection, F07 and F08 for a top-level one.
                intent.putExtra("hasAuthEditRole", if ((mInspirationBean?.parentId ?: 0) > 0) {
                    mInspirationBean?.loginUserInfo?.inspirationPermissions?.contains("FC08") == true
                            && mInspirationBean?.loginUserInfo?.inspirationPermissions?.contains("FC09") == true

                } else {
                    mInspirationBean?.loginUserInfo?.inspirationPermissions?.contains("F07") == true
                            && mInspirationBean?.loginUserInfo?.inspirationPermissions?.contains("F08") == true
                })
                intent.putExtra("parentId", "${mInspirationBean?.parentId ?: 0}")
                intent.putExtra("isSub", (mInspirationBean?.parentId ?: 0) > 0)
                startActivity(intent)
            } else if (itemInfo == "灵感集详情") {
                mInspirationDetailDialog = InspirationDetailDialog(this, DetailDialogRefreshCallback(this@InspirationDetailActivity), DetailDialogDeleteCallback(this@InspirationDetailActivity))
                if (mInspirationBean != null) {
                    mInspirationDetailDialog?.initData(mInspirationBean!!)
                }
                mInspirationDetailDialog?.show()
            } else if (itemInfo == "删除") {
                mInspirationDeleteDialog = InspirationDeleteDialog(this, mOnConfirm = DeleteDialogConfirmCallback(this@InspirationDetailActivity))
                mInspirationDeleteDialog?.show()
            } else if (itemInfo == "分享") {
                if (mShareDialog?.isShowing == true) return@setOnItemClickListener
                if (mInspirationBean == null) return@setOnItemClickListener
                // A user preference that must equal exactly 1; the default 0 shows a no-permission
                // toast.
                val shareInspirationSwitch by SpUserInfoUtils("meinian_share_inspiration", 0)
                if (shareInspirationSwitch != 1) {
                    ToastUtils.showToast("暂无相关权限")
                    return@setOnItemClickListener
                }
                // A cover bitmap is passed only when the share image view has a drawable and a
                // first image URL exists; otherwise the dialog gets null.
                val drawable = if (mBinding.mIvCoverShare.drawable == null || mFirstMainUrl.isBlank()) null else mBinding.mIvCoverShare.drawable.toBitmap()

                // The dialog is built once with the link known at that moment; onLinkSuc later
                // updates its mLink field directly.
                if (mShareDialog == null) {
                    mShareDialog = mInspirationBean?.run {
                        InspirationShareDialog(this@InspirationDetailActivity, R.layout.dialog_invite, mLink,
                            mBinding.mTvInspirationName.text.toString(),
                            mBinding.mTvUserName.text.toString(), drawable, shareStatus, changeShareStatus = ShareStatusCallback(this@InspirationDetailActivity))
                    }
                }
                // Share status and permission are pushed on every opening, so changes made through
                // ShareStatusCallback show the next time.
                mInspirationBean?.run {
                    mShareDialog?.initCheckStatus(shareStatus, true, if ((mInspirationBean?.parentId ?: 0) > 0) {
                        mInspirationBean?.loginUserInfo?.inspirationPermissions?.contains("FC11") == true
                    } else {
                        mInspirationBean?.loginUserInfo?.inspirationPermissions?.contains("F10") == true
                    })
                }
                mShareDialog?.show()
            } else if (itemInfo == "取消置顶") {
                mPresenter?.setTop(false)
            } else if (itemInfo == "移动至") {
                val mDialog = UploadInspirationSelectDialogV3(this, MoveDialogSelectCallback(this@InspirationDetailActivity), MoveDialogDismissCallback(this@InspirationDetailActivity), true)
                mDialog.setText("移动至")
                mDialog.show()
                // Pre-selects the current collection's id in the picker after the dialog is shown.
                mDialog.setSelectedInspirationId(arrayListOf(mInspirationBean?.id ?: ""))
            } else if (itemInfo == "置顶") {
                mPresenter?.setTop(true)
            } else if (itemInfo == "创建子灵感集") {
                val intent = Intent(this, InspirationEditActivity::class.java)
                intent.putExtra("parentId", mInspirationBean?.id ?: "")
                intent.putExtra("parentName", mInspirationBean?.name ?: "")
                startActivity(intent)
            } else if (itemInfo == AppUtils.getResource().getString(R.string.take_photo_to_upload)) {
                startUploadImgActivity(true)
            } else if (itemInfo == "转让灵感集") {
                val dialog = GiveInspirationToMemberDialog(this)
                dialog.initView(mId, this@InspirationDetailActivity)
                dialog.show()
            } else if (itemInfo == "退出协作") {
                InspirationDeleteDialog(this, "退出协作", "是否退出协作", mOnConfirm = QuitCollabDialogCallback(this@InspirationDetailActivity)).show()
            } else if (itemInfo == AppUtils.getResource().getString(R.string.upload_inspiration)) {
                startUploadImgActivity(false)
            }
            mWindow?.dismiss()
        }
    }

    /**
     * 初始化头部信息
     */
    private fun initHeaderView() {
        mBinding.mTvBack.setOnClickListener {
            finish()
        }
        mBinding.mLlUploadPic.setOnClickListener {
            startUploadImgActivity(false)
        }

        mBinding.mViewChoose.setOnClickListener {
            // Ignored while a load is in progress, and only acts on the first tab, whose fragment
            // owns the filter panel.
            if (getMLoadingCount() > 0) return@setOnClickListener
            if (mBinding.mVp.currentItem == 0) {
                (mFragmentList[0] as InspirationDetailListFragment).showChoose()
            }
        }

        // The badge starts showing "1" when the preference equals 1 (its default) and is hidden
        // otherwise. setFilterNum later replaces it with the real filter count.
        val childrenPicsSwitch by SpUserInfoUtils("ADMIN_SHOW_CHILDREN_INSPIRATION_PICS", 1)
        if (childrenPicsSwitch == 1) {
            mBinding.mTvChooseNum.text = "1"
            mBinding.mTvChooseNum.visibility = View.VISIBLE

        } else {
            mBinding.mTvChooseNum.text = "0"
            mBinding.mTvChooseNum.visibility = View.GONE
        }

        mBinding.mViewBatch.setOnClickListener {
            if (getMLoadingCount() > 0) {
                return@setOnClickListener
            }
            if (mFragmentList.size > 0) {
                (mFragmentList[0] as InspirationDetailListFragment).setIsBatchModel()
                mBinding.mAbl.setExpanded(false)
            }
        }
        mBinding.mLlCreateNewInspiration.setOnClickListener {
            val intent = Intent(this, InspirationEditActivity::class.java)
                .putExtra("parentId", mId)
                .putExtra("parentName", mInspirationBean?.name ?: "")
            startActivity(intent)
        }
        mBinding.mViewRank.setOnClickListener {
            showRankPopWindow()
        }
        mBinding.mViewCheckStatus.setOnClickListener {
            showCheckStatusPopWindow()
        }
    }

    /**
     * Sort menu for the first tab. It is rebuilt on every opening because the extra options depend
     * on the fragment's current platform filter.
     */
    private fun showRankPopWindow() {
        if (null == mRankWindow) {
            val view = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mRankWindowBinding = PopWindowRankMenuListBinding.bind(view)

            mRankWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            initRankRv()
            mRankWindow!!.setOnDismissListener {
                AnimationUtil.setRankAnimation(mBinding.mTvRank, mBinding.mIvDown, false)
            }
            mRankWindowBinding.mRankCl.setOnClickListener {
                mRankWindow?.dismiss()
            }
            mRankWindow!!.isOutsideTouchable = true
            mRankWindow!!.isFocusable = true
        }
        val loc = IntArray(2)
        mBinding.mVp.getLocationOnScreen(loc)
        // The top padding is the pager's screen Y minus the status bar height, so the list starts
        // level with the pager top inside a full-screen popup.
        mRankWindowBinding.mRankCl.setPadding(0, loc[1] - StatusBarUtil.getStatusBarHeight(this), 0, 0)
        val list = arrayListOf<String>()
        list.add("最新采集")
        list.add("最早采集")
        list.add("最近更新")
        list.add("最近发布")
        if (mFragmentList.size > 0) {
            val data = (mFragmentList[0] as InspirationDetailListFragment).getMap()
            // Four base options always; platformId "8" and "11" add two more and "37" adds three.
            // For example, "37" gives seven options. Other values add none.
            when (data["platformId"]) {
                "8" -> {
                    list.add("月销量最多")
                    list.add("收藏最多")
                }
                "11" -> {
                    list.add("点赞最多")
                    list.add("评论最多")
                }
                "37" -> {
                    list.add("点赞最多")
                    list.add("评论最多")
                    list.add("收藏最多")
                }
            }
        }

        mRankAdapter.setNewData(list)
        AnimationUtil.setRankAnimation(mBinding.mTvRank, mBinding.mIvDown, true)
        mRankWindow?.showAtLocation(mBinding.mVp, Gravity.TOP, 0, 0)
    }

    /**
     * Puts the sort back on its first entry and matches the label to that entry, "最新采集".
     */
    fun resetRankAdapter() {
        mRankAdapter.setPosition(0)
        mBinding.mTvRank.text = "最新采集"
    }

    private fun initRankRv() {
        mRankWindowBinding.mRvRank.layoutManager = LinearLayoutManager(this)
        mRankAdapter = BaseRankAdapter()
        mRankWindowBinding.mRvRank.adapter = mRankAdapter

        // The popup is dismissed first, so re-tapping the current option only closes it. Each
        // label maps to a code pair for setRank; for example "最新采集" and "最早采集" share the code "1"
        // and differ only in the second value, "0" versus "1".
        mRankAdapter.setOnItemClickListener { adapter, _, position ->
            mRankWindow?.dismiss()
            if (position == mRankAdapter.mSelectedPosition) {
                return@setOnItemClickListener
            }
            when (adapter.data[position] as String?) {
                "月销量最多" -> (mFragmentList[0] as InspirationDetailListFragment).setRank("7", "0")
                "收藏最多" -> (mFragmentList[0] as InspirationDetailListFragment).setRank("6", "0")
                "最新采集" -> (mFragmentList[0] as InspirationDetailListFragment).setRank("1", "0")
                "最早采集" -> (mFragmentList[0] as InspirationDetailListFragment).setRank("1", "1")
                "最近发布" -> (mFragmentList[0] as InspirationDetailListFragment).setRank("3", "0")
                "最近更新" -> (mFragmentList[0] as InspirationDetailListFragment).setRank("2", "0")
                "点赞最多" -> (mFragmentList[0] as InspirationDetailListFragment).setRank("4", "0")
                "评论最多" -> (mFragmentList[0] as InspirationDetailListFragment).setRank("5", "0")
                else -> {
                }
            }
            // Label and selection are updated only after the fragment has received the new sort.
            mBinding.mTvRank.text = mRankAdapter.data[position] as String
            mRankAdapter.setPosition(position)
        }
        mRankAdapter.setPosition(0)
    }

    private fun showCheckStatusPopWindow() {
        if (null == mCheckStatusWindow) {
            val view = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mCheckStatusWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mCheckStatusWindowBinding = PopWindowRankMenuListBinding.bind(view)
            initCheckStatusRv()
            mCheckStatusWindow!!.setOnDismissListener {
                AnimationUtil.setRankAnimation(mBinding.mTvCheckStatus, mBinding.mIconCheckStatusDown, false)
            }
            mCheckStatusWindowBinding.mRankCl.setOnClickListener {
                mCheckStatusWindow?.dismiss()
            }
            mCheckStatusWindow!!.isOutsideTouchable = true
            mCheckStatusWindow!!.isFocusable = true
        }
        val loc = IntArray(2)
        mBinding.mVp.getLocationOnScreen(loc)
        mCheckStatusWindowBinding.mRankCl.setPadding(0, loc[1] - StatusBarUtil.getStatusBarHeight(this), 0, 0)
        AnimationUtil.setRankAnimation(mBinding.mTvCheckStatus, mBinding.mIconCheckStatusDown, true)
        mCheckStatusWindow?.showAtLocation(mBinding.mVp, Gravity.TOP, 0, 0)
    }

    /**
     * 初始化审核状态rv
     */
    private fun initCheckStatusRv() {
        mCheckStatusWindowBinding.mRvRank.layoutManager = LinearLayoutManager(this)
        mCheckStatusAdapter = BaseRankAdapter()
        mCheckStatusWindowBinding.mRvRank.adapter = mCheckStatusAdapter
        // Labels map to status codes; "不限" falls to the else branch and sends an empty string.
        // Position 0 restores the generic "审核状态" label instead of showing "不限".
        mCheckStatusAdapter.setOnItemClickListener { adapter, _, position ->
            mCheckStatusWindow?.dismiss()
            if (position == mCheckStatusAdapter.mSelectedPosition) {
                return@setOnItemClickListener
            }
            (mFragmentList[0] as InspirationDetailListFragment).setCheckStatus(when (adapter.data[position] as String?) {
                "已通过" -> "1"
                "待提审" -> "0"
                "待审核" -> "3"
                "已拒回" -> "2"
                else -> ""
            })
            mBinding.mTvCheckStatus.text = if (position == 0) {
                "审核状态"
            } else {
                mCheckStatusAdapter.data[position] as String
            }
            mCheckStatusAdapter.setPosition(position)
        }
        val list = arrayListOf<String>()
        list.add("不限")
        list.add("待提审")
        list.add("待审核")
        list.add("已通过")
        list.add("已拒回")
        mCheckStatusAdapter.setNewData(list)
        mCheckStatusAdapter.setPosition(0)
    }

    override fun loadData() {
        // The presenter uses the id, URL and type set in initData; its result arrives in
        // initInspirationInfo.
        mPresenter?.loadInspirationInfo()
    }

    /**
     * Runs after every load, including reloads from refresh events, so everything here must work
     * when called more than once. Official collections switch to the find type, which also drops
     * the collaborator count below.
     */
    override fun initInspirationInfo(data: InspirationDetailBean?) {
        mId = data?.id.toString()
        mInspirationBean = data
        mBinding.mIconMenu.visibility = View.VISIBLE
        if (mInspirationBean?.isOfficialInspiration == "1") {
            mFindType = "findInspiration"
            mPresenter!!.mFindType = mFindType
            mBinding.mIconSearch.visibility = View.GONE
        } else {
            mBinding.mIconSearch.visibility = View.VISIBLE
        }

        // The info icon uses the same FC03/F02 check as the menu's detail entry.
        val isOwn = if ((mInspirationBean?.parentId ?: 0) > 0) {
            mInspirationBean?.loginUserInfo?.inspirationPermissions?.contains("FC03") == true
        } else {
            mInspirationBean?.loginUserInfo?.inspirationPermissions?.contains("F02") == true
        }
        if (isOwn) {
            mBinding.mIconInfo.visibility = View.VISIBLE
        } else {
            mBinding.mIconInfo.visibility = View.GONE
        }
        mBinding.mIconInfo.setOnClickListener {
            initInspirationInfoDialog()
        }

        // The review-status filter shows with FS06 or FCS07, with no parentId split.
        if (mInspirationBean?.loginUserInfo?.inspirationPermissions?.contains("FS06") == true) {
            mBinding.mGroupCheckStatus.visibility = View.VISIBLE
        } else if (mInspirationBean?.loginUserInfo?.inspirationPermissions?.contains("FCS07") == true) {
            mBinding.mGroupCheckStatus.visibility = View.VISIBLE
        } else {
            mBinding.mGroupCheckStatus.visibility = View.GONE
        }
        val isUp = if ((mInspirationBean?.parentId ?: 0) > 0) {
            mInspirationBean?.loginUserInfo?.inspirationPermissions?.contains("FCS02") == true
        } else {
            mInspirationBean?.loginUserInfo?.inspirationPermissions?.contains("FS02") == true
        }
        if (isUp) {
            mBinding.mLlUploadPic.visibility = View.VISIBLE
        } else {
            mBinding.mLlUploadPic.visibility = View.GONE
        }
        // Deep entry from a picture: posts a sticky event so the next page can read it when it
        // subscribes, starts that page, then clears mType so reloads do not repeat this.
        if (mType == "picturedetail") {
            var mBean = BasePictureBean()
            mBean.unionId = intent.getStringExtra("unionId") ?: ""
            mBean.imageGroupEntityId = intent.getStringExtra("blogId") ?: ""
            mBean.inspirationId = mId
            val intent = Intent(this, PictureDetailPageActivity::class.java)

            intent.putExtra("platformId", this@InspirationDetailActivity.intent.getStringExtra("platformId"))
            intent.putExtra("shareUrl", shareUrl)
            EventBus.getDefault().postSticky(PictureDetailPageDataEvent(arrayListOf(mBean), 0, mId, mInspirationBean?.isOfficialInspiration == "1"))
            startActivity(intent)
            mType = ""
        }

        // Does nothing after the first successful load, so the tab set is fixed by the first bean.
        initViewPager()
        (mFragmentList[0] as InspirationDetailListFragment).setMemberList(data?.userList?.map {
            MemberInfoBean(id = it.userId ?: "", name = it.userName)
        })
        mFirstMainUrl = data?.lastBlogList?.getOrNull(0)?.mainUrl ?: ""

        // Roles "0" and "-1" skip the share link, the cover image and the upload entry.
        if (mInspirationBean?.loginUserInfo?.role != "0" && mInspirationBean?.loginUserInfo?.role != "-1") {
            val shareInspirationSwitch by SpUserInfoUtils("meinian_share_inspiration", 0)
            val isShareAuth = if ((mInspirationBean?.parentId ?: 0) > 0) {
                mInspirationBean?.loginUserInfo?.inspirationPermissions?.contains("FC10") == true
            } else {
                mInspirationBean?.loginUserInfo?.inspirationPermissions?.contains("F09") == true
            }
            // The share link is requested only when sharing is on (shareStatus 1), the user has
            // the share code and the preference switch is 1; onLinkSuc stores the result.
            if (mInspirationBean?.shareStatus == 1 && isShareAuth && shareInspirationSwitch == 1) {
                mPresenter?.getLink()
            }

            // Loads the first image into the share cover view, which the share branch later turns
            // into a bitmap.
            if (!data?.lastBlogList?.getOrNull(0)?.mainUrl.isNullOrBlank()) {
                Glide.with(this@InspirationDetailActivity).load(mInspirationBean?.lastBlogList?.getOrNull(0)?.mainUrl).into(mBinding.mIvCoverShare)
            }

            val isOwn = if ((mInspirationBean?.parentId ?: 0) > 0) {
                mInspirationBean?.loginUserInfo?.inspirationPermissions?.contains("FCS02") == true
            } else {
                mInspirationBean?.loginUserInfo?.inspirationPermissions?.contains("FS02") == true
            }
            if (isOwn) {
                mBinding.mLlUploadPic.visibility = View.VISIBLE
                mBinding.mLlUploadPic.setOnClickListener {
                    startUploadImgActivity(false)
                }
                mBinding.mIvUploadPic.setOnClickListener {
                    startUploadImgActivity(false)
                }
            } else {
                mBinding.mLlUploadPic.visibility = View.GONE
            }
            // A member role overrides the visitor flag from initData, so the initVisiterMode call
            // below enables search and the upload banner.
            mIsVisitor = false
        } else {
            mBinding.mLlUploadPic.visibility = View.GONE
        }

        initVisiterMode()

        mBinding.mTvInspirationName.text = mInspirationBean?.name ?: ""
        mBinding.mTvTopTitle.text = mInspirationBean?.name ?: ""
        // The trailing space separates the name from the next label; a null ownerName prints as
        // "null".
        val ownerInfo = "${mInspirationBean?.ownerName} "
        var cooperaterInfo: String? = ""
        // The collaborator text is shown only for a non-find collection with more than one user.
        // For example, 3 users give "3人协作" with the first character bold, and 12 users bold the
        // first two.
        if (mFindType == "") {
            if (!data?.userList.isNullOrEmpty()) {
                val isSingeInspiration = data?.userList?.size == 1
                cooperaterInfo = if (!isSingeInspiration) {
                    "${data?.userList?.size ?: 0}人协作"
                } else {
                    ""
                }
            }
        }

        if (cooperaterInfo == "") {
            mBinding.mTvCooperaterInfo.visibility = View.GONE
            // Without collaborator text the user-info row is fixed at 40dp.
            mBinding.mLlUserInfo.layoutParams.height = AppUtils.dp2px(40f)
        } else {
            mBinding.mTvCooperaterInfo.visibility = View.VISIBLE
            val spannableStringBuilder = SpannableString(cooperaterInfo)
            if (mFindType == "" && !data?.userList.isNullOrEmpty() && data?.userList?.size != 1) {
                val mSpan = StyleSpan(Typeface.BOLD)
                spannableStringBuilder.setSpan(mSpan, 0, (data?.userList?.size ?: 0).toString().length, 34)
            }
            mBinding.mTvCooperaterInfo?.text = spannableStringBuilder
            mBinding.mTvCooperaterInfo?.movementMethod = LinkMovementMethod.getInstance()
        }

        mBinding.mTvOwn.text = "拥有"
        mBinding.mTvUserName.text = ownerInfo
        // Keeps the presenter's id in line with the loaded bean, so the next load and actions use
        // it.
        mPresenter?.mId = mInspirationBean?.id.toString()
        mBinding.mIconMenu.setOnClickListener {
            showPopWindow("1")
        }
        mBinding.mAbl.requestLayout()
        showSettingTips()
    }

    /**
     * Same dialog as the menu's detail entry, but with the info-icon callbacks.
     */
    private fun initInspirationInfoDialog() {
        mInspirationDetailDialog = InspirationDetailDialog(this, InfoDialogRefreshCallback(this@InspirationDetailActivity), InfoDialogDeleteCallback(this@InspirationDetailActivity))
        if (mInspirationBean != null) {
            mInspirationDetailDialog?.initData(mInspirationBean!!)
        }
        mInspirationDetailDialog?.show()
    }


    /**
     * 初始化viewpager
     */
    private fun initViewPager() {
        // Guard that keeps the fragments and titles from the first build; later loads return here.
        if (mFragmentList.size > 0) {
            return
        }
        mTitlesList.clear()
        mTitlesList.addAll(resources.getStringArray(R.array.array_inspiration_detail_title))

        val blogRecommendSwitch by SpUserInfoUtils("meinian_blog_recommend", 0)
        // Since && binds tighter than ||, the tab is removed when no platform check passes, or
        // when the recommend switch is 0, whatever the checks say.
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao") && !AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins") && !AppUtils.checkHasVisibleXhsAuth()
            || blogRecommendSwitch == 0
        ) {
            mTitlesList.remove("更多灵感")
        }

        // Posted sticky before the fragments are created, so the picture list can read the bean
        // when it subscribes.
        EventBus.getDefault().postSticky(BaseEventBean(Constants.EVENT_OPEN_INSPIRATION_DETAIL_PIC_LIST, mInspirationBean))

        mTitlesList.forEach {
            when (it) {
                "全部款式" -> {
                    val listFragment = InspirationDetailListFragment()
                    val bundle = Bundle()
                    bundle.putString("id", mId)
                    bundle.putString("url", mPresenter?.mUrl)
                    bundle.putString("shareUrl", shareUrl)
                    listFragment.arguments = bundle
                    mFragmentList.add(listFragment)
                }
                "更多灵感" -> {
                    // Chip rows are set up while their fragment is added, so a tab dropped above
                    // never gets its chips.
                    initMoreInspiration()
                    val mFragment = MoreInspirationFragment()
                    val bundle = Bundle()
                    bundle.putString("id", mId)
                    bundle.putString("url", mPresenter?.mUrl)
                    mFragment.arguments = bundle
                    mFragmentList.add(mFragment)
                }
                "子灵感集" -> {
                    initSortList()
                    val mFragment = SubInspirationListFragment()
                    val bundle = Bundle()
                    bundle.putString("id", mId)
                    bundle.putString("url", mPresenter?.mUrl)
                    mFragment.arguments = bundle
                    mFragmentList.add(mFragment)
                }
            }
        }
        val adapter = FragmentAdapter(supportFragmentManager, mTitlesList.toTypedArray(), mFragmentList, false)
        mBinding.mVp.adapter = adapter
        // All pages are kept alive, so the fragment instances reached by index stay attached.
        mBinding.mVp.offscreenPageLimit = mTitlesList.size
        mBinding.mStl.visibility = View.VISIBLE
        mBinding.mStl.setViewPager(mBinding.mVp, mTitlesList.toTypedArray())
        mBinding.mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                changePage(position)
            }
        })
        // Sets the first tab's titles and rows, because onPageSelected does not fire for the
        // initial page.
        changePage(0)
    }

    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setLightMode(this)
        // The window draws behind a transparent status bar, so this spacer takes that height to
        // push the content down.
        mBinding.viewTopPadding.layoutParams.height = StatusBarUtil.getStatusBarHeight(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registrations from initUploadStyleView and initWidget.
        mUploadStyleManager.unRegisterCallback(mUploadCallback)
        EventBus.getDefault().unregister(this)
        // When the screen was opened with a share URL, the stored "enterType" preference is
        // assigned an empty string through its delegate.
        if(mPresenter!!.mUrl != ""){
            var enterType by SpUserInfoUtils("enterType", "")
            Log.d("enterType",enterType)
            enterType=""
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back first hides the open choose layout and consumes the key; otherwise normal back
        // handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBinding.mFlRoot.visibility == View.VISIBLE && mChooseLayoutAll != null) {
            mChooseLayoutAll?.hide()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ApiConstants.INSPIRATION_DETAIL_FILTER_DATE_GET && resultCode == Activity.RESULT_OK && data != null) {
            // Missing dates arrive as empty strings.
            mChooseLayoutAll?.onDatePickerResult(data.getStringExtra("startDate") ?: "", data.getStringExtra("endDate") ?: "")
        }
    }

    override fun onLinkSuc(data: String?) {
        val httpType by SpUtils("http_type", 1)
        // 读取 http_type，结果未使用
        httpType
        val shareShortPath = "https://share.example/visitor/insColl/detail/h5?shareUrl=$data"
        // Stored in the field for a dialog created later, and written to the existing dialog in
        // case it was created earlier.
        mLink = shareShortPath
        mShareDialog?.mLink = shareShortPath

    }

    override fun onEditShareStatus(shareStatus: Int) {
        // Keeps the bean in step, so the next share opening and the link check in
        // initInspirationInfo see the new status.
        mInspirationBean?.shareStatus = shareStatus
    }

    override fun onDeleteInspirationSuc() {
        ToastUtils.showToast("删除成功")
        if (mInspirationDetailDialog?.isShowing == true) {
            mInspirationDetailDialog?.dismiss()
        }
        // Other screens holding this id receive the refresh with the "delete" marker.
        EventBus.getDefault().post(BaseEventBean(Constants.EVENT_REFRESH_INSPIRATION, "delete", mId))
        finish()
    }

    override fun onSetTopSuc(isSetTop: Boolean) {
        // Updated locally, so the next menu shows the opposite pin entry right away. The posted
        // event also reaches this activity's own refresh subscriber, which reloads the data.
        mInspirationBean?.topStatus = if (isSetTop) "1" else "0"
        EventBus.getDefault().post(BaseEventBean(Constants.EVENT_REFRESH_INSPIRATION, "", mId))
    }


    /**
     * Opens the page that matches the checked link's type. Types 5 and 4 are shops, 3 is a post, 2
     * and 1 are goods that need an itemId, and anything else opens the raw link with an
     * ACTION_VIEW intent.
     */
    override fun onCheckLinkResult(link: String, checkUrlBean: CheckUrlBean?) {
        if (checkUrlBean == null) return
        when (checkUrlBean.type) {
            5 -> {
                val intent = Intent(this, TiktokShopDetailActivity::class.java)
                intent.putExtra("id", checkUrlBean.shopId)
                startActivity(intent)
            }
            4 -> {
                //店铺
                val intent = Intent(this, ShopDetailActivity::class.java)
                // The shop page receives a JSON-serialised ShopMonitorItemBean that carries only
                // the shop id.
                intent.putExtra("shopInfo", GsonUtil.getMGson().toJson(ShopMonitorItemBean(shopId = checkUrlBean.shopId
                )))
                startActivity(intent)

            }
            3 -> {

                //帖子
                val itemList = ArrayList<BasePictureBean>()
                // Only the first of several comma-separated ids is used; for example "a,b" gives
                // "a". A null value gives an empty string.
                val mUnionId = if (checkUrlBean.unionIds?.contains(",") == true) checkUrlBean.unionIds.split(",")[0]
                   else checkUrlBean.unionIds?:""
                val mBlogId = if (checkUrlBean.blogIds?.contains(",") == true) checkUrlBean.blogIds.split(",")[0]
                    else checkUrlBean.blogIds?:""
                // An empty or missing platformId falls back to 11; otherwise the text is parsed as
                // an integer.
                val mPlatformId = if(checkUrlBean.platformId.isNullOrEmpty()) 11 else checkUrlBean.platformId.toInt()
                itemList.add(BasePictureBean(platformId = mPlatformId,unionId = mUnionId, imageGroupEntityId = mBlogId))
                val intent = Intent(this, PictureDetailPageActivity::class.java)
                // The posted event also carries the user's permission list, which the picture page
                // can read.
                EventBus.getDefault().postSticky(PictureDetailPageDataEvent(itemList, 0, mId, mInspirationBean?.isOfficialInspiration == "1",mInspirationBean?.loginUserInfo?.inspirationPermissions))

                intent.putExtra("shareUrl", this@InspirationDetailActivity.shareUrl)
                startActivity(intent)
            }
            2 -> {
                // 抖店商品
                val itemId = checkUrlBean.itemId
                // Both goods branches stop with a toast when itemId is missing, without opening a
                // page.
                if (itemId == null) {
                    ToastUtils.showToast(resources.getString(R.string.system_error))
                    return
                }
                val intent = Intent(this, TiktokGoodsDetailActivity::class.java)
                intent.putExtra("itemId", itemId)
                startActivity(intent)
            }
            1 -> {
                //淘宝商品
                val itemId = checkUrlBean.itemId
                if (itemId == null) {
                    ToastUtils.showToast(resources.getString(R.string.system_error))
                    return
                }
                val intent = Intent(this, TaoBaoGoodsDetailActivity::class.java)
                intent.putExtra("itemId", itemId)
                startActivity(intent)
            }
            //H5
            else -> {
                val uri: Uri = Uri.parse(link)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }
        }
    }


    /**
     * Called by the list fragment after its filters change; a count of zero hides the badge.
     */
    fun setFilterNum() {
        var num = (mFragmentList[0] as InspirationDetailListFragment).getFilterNum()
        if (num == 0) {
            mBinding.mTvChooseNum.visibility = View.GONE
        } else {
            mBinding.mTvChooseNum.visibility = View.VISIBLE
        }
        if (mFragmentList.size > 0) {
            (mFragmentList[0] as InspirationDetailListFragment).mIsUnChangeFilter = (mBinding.mTvChooseNum.visibility == View.GONE || (mBinding.mTvChooseNum.text == "1" && (mInspirationBean?.parentId ?: 0) > 0))
        }
        mBinding.mTvChooseNum.text = num.toString()
    }


    @Subscribe
    fun refresh(event: BaseEventBean) {
        // Reloads only while the activity is alive; this screen's own pin action posts this event
        // as well.
        if (event.eventId == Constants.EVENT_REFRESH_INSPIRATION && !isFinishing && !isDestroyed) {
            mPresenter?.loadInspirationInfo()
        }
    }

    private fun showSettingTips() {
        // After 200 ms, shows the settings tip once. The preference flag is set before showing, so
        // later loads return early.
        AppUtils.runOnUIDelayed({
            var groupGuide: Boolean by SpUtils("guide_inspiration_setting,", false)
            if (groupGuide) {
                return@runOnUIDelayed
            }
            groupGuide = true
            val layoutParams = mBinding.mSvSettingGroup.layoutParams as ConstraintLayout.LayoutParams
            // The tip sits 54dp below the status bar, just under the title bar.
            layoutParams.topMargin = StatusBarUtil.getStatusBarHeight(this) + AppUtils.dp2px(54f)
            mBinding.mSvSettingGroup.layoutParams = layoutParams
            mBinding.mSvSettingGroup.setFullColor(AppUtils.getColor(R.color.blue_8ca3ff))
            AppUtils.runOnUIDelayed({
                if (mBinding.mClSettingTips == null) {
                    return@runOnUIDelayed
                }
                // Added 3000 ms after the tip appears. Any touch hides it, and returning false
                // lets the touch carry on to other handlers.
                mBinding.mClSettingTips.setOnTouchListener { v, event ->
                    mBinding.mClSettingTips.visibility = View.GONE
                    false
                }
            }, 3000)
            mBinding.mClSettingTips.visibility = View.VISIBLE
        }, 200)
    }

    private fun startUploadImgActivity(openCamera: Boolean) {
        BuriedPointUtil.buriedPoint(this, "meinian_inspiration_detail_upload", "美念-灵感集详情页-上传图片按钮")
        val rxPermissions = RxPermissions(this)
        // Both storage permissions are requested together, so a single combined result decides
        // whether the upload page opens.
        rxPermissions.requestEachCombined(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe { permission ->
            if (permission.granted) {
                val intent = Intent(this, UploadInspirationActivity::class.java)
                intent.putExtra("inspirationId", mId)
                intent.putExtra("inspirationName", mInspirationBean?.name)
                // Parent name and id are added only for child collections.
                if ((mInspirationBean?.parentId ?: 0) > 0) {
                    intent.putExtra("pInspirationName", mInspirationBean?.parentInspirationName)
                    intent.putExtra("pInspirationId", "${mInspirationBean?.parentId ?: 0}")

                }
                intent.putExtra("notShowInspirationSelector", true)
                // The boolean tells the upload page whether to open the camera.
                intent.putExtra("type", openCamera)
                startActivity(intent)
            } else {
                // At least one permission is denied
                when {
                    permission.shouldShowRequestPermissionRationale -> {
                        ToastUtils.showToast("请先授权所需权限")
                    }
                    else -> {
                        // Denied permission with ask never again
                        // Need to go to the settings
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相册权限\"")
                    }
                }
            }
        }
    }

    fun checkIsContainsChildInsprition(inspirationId:String): Boolean {
        // Returns false when the second page is not a SubInspirationListFragment or when it
        // returns null.
        return (mFragmentList.getOrNull(1) as? SubInspirationListFragment)?.checkIsContainsChildInsprition(inspirationId)?:false
    }
}
