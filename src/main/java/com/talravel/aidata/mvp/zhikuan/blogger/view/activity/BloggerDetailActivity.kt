/*
 * Shows one blogger's profile page for one of three platforms, picked by the integer "type" extra
 * (11, 37 or 50), with a collapsing header over a tabbed pager of per-platform fragments. The
 * presenter is given the type and blogger id first and then loads the profile, which returns
 * through initBloggerInfo; that callback fills the header, wires the monitor buttons and only then
 * builds the pager. Subscription state lives in mIsSub and is kept in step by EventBus events, so
 * the activity registers in initWidget and unregisters in onDestroy. A lazily built popup menu, a
 * one-time guide overlay and a reusable filter panel hang off the same screen.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.view.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.appbar.AppBarLayout
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.adapter.SystemMenuAdapter
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.databinding.ActivityBloggerDetail1Binding
import com.talravel.aidata.databinding.SystemMenuListBinding
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.aidata.home.model.RecentItemBean
import com.talravel.aidata.mvp.aidata.home.model.RecentRefreshBean
import com.talravel.aidata.mvp.aidata.home.support.INestScrollLayoutScrollStateChanged
import com.talravel.aidata.mvp.aidata.home.view.adapter.RemoveableFragmentAdapter
import com.talravel.aidata.mvp.aidata.mine.view.dialog.BloggerGroupSettingDialog
import com.talravel.aidata.mvp.zhikuan.blogger.function.RadiusBgChange
import com.talravel.aidata.mvp.zhikuan.blogger.impl.BloggerDetailContract
import com.talravel.aidata.mvp.zhikuan.blogger.model.BloggerInfoBean
import com.talravel.aidata.mvp.zhikuan.blogger.presenter.BloggerDetailPresent
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.BloggerNoteAnalyzeFragment
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.BloggerPinterestBoardFragment
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.BloggerPostsFragment
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.BloggerRecommendMonitorFragment
import com.talravel.aidata.mvp.zhikuan.blogger.view.manager.BloggerDetailChooseManager
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.TrackLogManager
import com.talravel.aidata.widget.LoadingButton
import com.talravel.aidata.widget.flow.FlowLayout
import com.talravel.aidata.widget.flow.TagAdapter

import kotlin.math.abs

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.constants.Constants

class BloggerDetailActivity : BaseInjectActivity<BloggerDetailPresent>(), BloggerDetailContract.View, INestScrollLayoutScrollStateChanged {
    override fun getLayoutId(): Int = R.layout.activity_blogger_detail1

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
        // Read here so initViewPager can later check whether the goods tab was asked for; a
        // missing extra becomes an empty string, which matches no page type.
        mInitPageType = intent.getStringExtra(EXTRA_PAGE_TYPE) ?: ""
    }

    val mBinding: ActivityBloggerDetail1Binding by viewBinding { ActivityBloggerDetail1Binding.inflate(it) }
    private var mId: String = ""
    private var mNickname: String = ""
    private var mBloggerSettingDialog: FollowSettingDialog? = null
    /**
     * 1 means the blogger is currently monitored; any other value is treated as not monitored by
     * both click handlers.
     */
    private var mIsSub: Int = 0

    /**
     * Platform code copied from the "type" extra; it is passed to the filter panel, while most
     * other branches read the presenter's copy of the same value.
     */
    private var mType: Int = 1
    /**
     * Maximum width for each tag view in the header's tag list: the screen width less 40dp of
     * horizontal space.
     */
    var mScreenWidth = AppUtils.getScreenWidth() - AppUtils.dp2px(40f)
    private var mTagAdapter: TagAdapter<String>? = null
    private var mWindow: PopupWindow? = null
    private lateinit var mSystemBinding: SystemMenuListBinding
    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)
        mViewLoading?.isClickable = false
        mBinding.mTvBack.setOnClickListener {
            finish()
        }
        mBinding.mIvMenu.setOnClickListener {
            showPopWindow()
        }
        // verticalOffset runs from 0 (fully expanded) down to minus the total scroll range, so its
        // absolute value is how far the header has collapsed.
        mBinding.mAbl.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                //verticalOffset这个参数代表偏移量，范围是负值，最小的负值等于整个滑动范围
                setTitleContentVisibility(abs(verticalOffset) > AppUtils.dp2px(150f))
                // The visibility checks make each state change fire once per crossing instead of
                // on every offset callback: the divider line and the fragments' RadiusBgChange
                // hook change only when the header leaves or reaches full collapse.
                if (abs(verticalOffset) < mBinding.mAbl.totalScrollRange) {
                    if (mBinding.mVLine.visibility == View.VISIBLE) {
                        mBinding.mVLine.visibility = View.GONE
                        mFragmentList.forEach { (it as? RadiusBgChange)?.onChange(true) }
                    }
                } else {
                    // Full collapse is reached when the offset equals the whole scroll range; then
                    // the divider shows, the pager gets a plain white background and fragments are
                    // told onChange(false).
                    if (mBinding.mVLine.visibility == View.GONE) {
                        mBinding.mVLine.visibility = View.VISIBLE
                        mBinding.mVpFollow.setBackgroundColor(Color.WHITE)
                        mFragmentList.forEach { (it as? RadiusBgChange)?.onChange(false) }
                    }
                }
            })
        // The type defaults to 11 when no extra is present; init must run before presenter.init so
        // the presenter sees the type and id.
        init(
            intent.getIntExtra("type", 11),
            intent.getStringExtra("bloggerId")
        )
        // A type-37 page is closed at once without the platform permission, and the presenter is
        // never initialised for it.
        if (mType == 37 && !AppUtils.checkHasVisibleXhsAuth()) {
            finish()
            return
        }
        mPresenter.init(mPresenter.mType, mId)
        mBinding.mIvSearch.setOnClickListener {
            val map = HashMap<String, Any?>()
            // True only when the visible pager page is the board fragment, which exists only for
            // type 50.
            val isSearchPalette =
                (mFragmentList.getOrNull(mBinding.mVpFollow.currentItem) as? BloggerPinterestBoardFragment)!=null
            map["bloggerId"] = mPresenter.mId //博主id
            map["platformId"] = mPresenter.mType//平台id
            // Maps the platform to the search source code: 11 gives 1, 50 gives 7 or -1000 when
            // searching from the board tab, and every other type gives 5.
            map["sourceType"] = when (mPresenter.mType) {
                11 -> 1
                50 -> if (isSearchPalette) -1000 else 7
                else -> 5
            }
            if (isSearchPalette) {
                map["extra_search_type"] = "search_palette"
            }
            BloggerDetailSearchActivity.start(this,map)
        }
    }

    override fun onResume() {
        super.onResume()
        // Records a page-view event on every resume, labelled with the platform name for the type
        // extra (default 11) and the current blogger id.
        val remapDataSource = HashMap<String, String>()
        when(intent.getIntExtra("type", 11)){
            11->{
                remapDataSource["dataSource"] = "INS"
            }
            37->{
                remapDataSource["dataSource"] = "小红书"
            }
            50->{
                remapDataSource["dataSource"] = "Pinterest"
            }
            else->{
                remapDataSource["dataSource"] = ""
            }
        }
        remapDataSource["Id"] = mId
        BuriedPointUtil.buriedPoint(this, "blogger_detail_page", "博主详情页", remapDataSource)
    }

    /**
     * Called through INestScrollLayoutScrollStateChanged so a nested scroll can collapse the
     * header.
     */
    override fun collapsed() {
        shrinkAppBar()
    }

    /**
     * Pages of the pager, in tab order; also iterated by the header offset listener to reach
     * fragments implementing RadiusBgChange.
     */
    private val mFragmentList = ArrayList<Fragment>()
    private var mInitPageType = ""
    /**
     * Rebuilds the pager from scratch, so it clears the old fragments first; an unknown type
     * returns after clearing and leaves the pager without an adapter.
     */
    private fun initViewPager(hasInsGoods: Boolean) {
        mFragmentList.clear()

        val titleList = ArrayList<String>()
        // searchType uses the same codes as elsewhere: 1 for type 11, 5 for 37, 7 for 50, and is
        // handed to the posts and monitor fragments.
        val searchType: Int
        when (mPresenter.mType) {
            11 -> {
                titleList.add("帖子")
                searchType = 1
            }
            37 -> {
                titleList.add("笔记")
                searchType = 5
                val fragment = BloggerNoteAnalyzeFragment.newInstance(mId)
                mFragmentList.add(fragment)
                titleList.add("笔记分析")
            }
            50 -> {
                searchType = 7
                titleList.add("帖子")
                titleList.add("画板")
                val fragment = BloggerPinterestBoardFragment.newInstance(mId)
                mFragmentList.add(fragment)
            }
            else -> {
                return
            }
        }

        // Only types 11 and 37 get the recommendation-monitor tab, appended after the
        // platform-specific tabs.
        if (mPresenter.mType == 11||mPresenter.mType==37) {
            titleList.add("推荐监控")
            val fragment = BloggerRecommendMonitorFragment.newInstance(mId, searchType)
            mFragmentList.add(fragment)
        }

        val bloggerRecentAllPostFragment = BloggerPostsFragment.newInstance(mId, searchType)
        // The posts fragment is inserted at index 0 so it lines up with the first title; for type
        // 37 the resulting order is posts, note analysis, monitor, matching titles 笔记, 笔记分析, 推荐监控.
        mFragmentList.add(0, bloggerRecentAllPostFragment)

        val adapter = RemoveableFragmentAdapter(
            supportFragmentManager,
            titleList.toTypedArray(),
            mFragmentList, false
        )
        mBinding.mVpFollow.adapter = adapter
        // Keeping as many offscreen pages as there are tabs keeps every fragment alive while the
        // user switches tabs.
        mBinding.mVpFollow.offscreenPageLimit = titleList.size
        mBinding.mVpFollow.isScrollEnabled(true)
        mBinding.mSlTlHost.setViewPager(mBinding.mVpFollow, titleList.toTypedArray())
        //指定进入商品页且有商品时定位到商品tab
        val goodsIndex = titleList.indexOf("商品")
        // The pager opens on the goods tab only when the goods page type was requested, the
        // blogger has goods and such a tab exists; otherwise it opens on the first tab.
        val initPageIndex = when {
            mInitPageType == TYPE_GOODS && hasInsGoods && goodsIndex != -1 -> {
                goodsIndex
            }
            else -> {
                0
            }
        }
        mBinding.mVpFollow.currentItem = initPageIndex
    }

    override fun loadData() {
        super.loadData()
        mPresenter.loadBloggerData()
        // The platform label in this track log falls back to the 小红书 label for any type other than
        // 11 and 50.
        TrackLogManager.sendZhiyiNewTrackLog(5400010, "bloggerDetail", null, null,
            when(mPresenter.mType){
                11->"INS博主"
                50->"Pinterest博主"
                else-> "小红书博主"
            }, null, null, null, null, null
        )
    }

    private fun setTitleContentVisibility(visibility: Boolean) {
        if (visibility) {
            mBinding.mIvTitleHead.visibility = View.VISIBLE
            mBinding.mTvTitleAddSubscription.visibility = View.VISIBLE
            mBinding.mTvTitleUserName.visibility = View.VISIBLE
        } else {
            mBinding.mIvTitleHead.visibility = View.GONE
            mBinding.mTvTitleAddSubscription.visibility = View.GONE
            mBinding.mTvTitleUserName.visibility = View.GONE
        }
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    /**
     * Presenter callback with the loaded profile; a null bean still runs through, with blank
     * images, formatted default counts and no tags.
     */
    override fun initBloggerInfo(bloggerInfoBean: BloggerInfoBean?) {
        GlideUtil.loadUserCircle(this, bloggerInfoBean?.headImg ?: "", mBinding.mIvTitleHead)
        GlideUtil.loadUserCircle(this, bloggerInfoBean?.headImg ?: "", mBinding.mIvHead)
        // The small platform badge is chosen by type; unknown types leave the badge image
        // unchanged.
        when (mPresenter.mType) {
            11 -> {
                GlideUtil.loadUserCircle(
                    this,
                    R.drawable.icon_ins,
                    mBinding.mIvType
                )
            }
            37 -> {
                GlideUtil.loadUserCircle(
                    this,
                    R.drawable.icon_xiaohongshu,
                    mBinding.mIvType
                )
            }
            50 -> {
                GlideUtil.loadUserCircle(
                    this,
                    R.drawable.ic_logo_pinterest,
                    mBinding.mIvType
                )
            }
        }

        // Only type 50 stores the profile URL, which jumpToApp needs to open Pinterest.
        val extraMap = mutableMapOf<String,String>()
        if(mPresenter.mType == 50) {
            extraMap["path"] = bloggerInfoBean?.userUrl ?: ""
        }
        //点击icon跳转到对应app的主页
        mBinding.mIvType.setOnClickListener {
            jumpToApp(extraMap)
        }

        mBinding.mIvHead.setOnClickListener {
            jumpToApp(extraMap)
        }

        mBinding.mTvFans.isEnableChangeSize(true)
        var total: CharSequence = AppUtils.formatBloggerTotalNumber(bloggerInfoBean?.fansNum)
        // When the formatted count contains 万, the last character is drawn at 55% size; for
        // "12.3万" the span covers index 5 to 6, shrinking only the unit.
        if (total.contains("万")) {
            val wan = SpannableString(total)
            wan.setSpan(
                RelativeSizeSpan(0.55f),
                wan.length - 1,
                wan.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            total = wan
            mBinding.mTvFans.text = total
        } else {
            mBinding.mTvFans.text = total
        }

        mBinding.mTvSubscribeNum.isEnableChangeSize(true)
        total = AppUtils.formatBloggerTotalNumber(bloggerInfoBean?.followNum)

        if (total.contains("万")) {
            val wan = SpannableString(total)
            wan.setSpan(
                RelativeSizeSpan(0.55f),
                wan.length - 1,
                wan.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            total = wan
            mBinding.mTvSubscribeNum.text = total
        } else {
            mBinding.mTvSubscribeNum.text = total
        }

        mBinding.mTvWeiboNum.isEnableChangeSize(true)
        // The third statistic depends on the platform: liked-and-collected total for 37, monthly
        // views (with "-" passed to the formatter) for 50, post count otherwise; the label text
        // changes only for 37 and 50.
        total = when {
            mPresenter.mType == 37 -> {
                mBinding.mTvWeibo.text = "获赞与藏"
                AppUtils.formatBloggerTotalNumber(bloggerInfoBean?.sumLikeCollectNum)
            }
            mPresenter.mType==50->{
                mBinding.mTvWeibo.text = "月浏览量"
                AppUtils.formatBloggerTotalNumber(bloggerInfoBean?.monthViews,"-")
            }
            else -> {
                AppUtils.formatBloggerTotalNumber(bloggerInfoBean?.blogNum)
            }
        }

        if (total.contains("万")) {
            val wan = SpannableString(total)
            wan.setSpan(
                RelativeSizeSpan(0.55f),
                wan.length - 1,
                wan.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            total = wan
            mBinding.mTvWeiboNum.text = total
        } else {
            mBinding.mTvWeiboNum.text = total
        }

        // A null bean or missing flag counts as not monitored.
        mIsSub = bloggerInfoBean?.currentSubscribed ?: 0

        if (bloggerInfoBean?.currentSubscribed == 1) {
            mBinding.mllSubscription.setBackgroundResource(R.drawable.common_gray_radius_16_shape)
            mBinding.mIconSubscribe.setTextColor(resources.getColor(R.color.gray_99))
            mBinding.mTvTitleAddSubscription.changeStatus(LoadingButton.STATUS_SELECTED)
            mBinding.mTvSubscribe.setTextColor(resources.getColor(R.color.gray_99))
            mBinding.mTvSubscribe.setText(R.string.added_monitor)
        } else {
            mBinding.mllSubscription.setBackgroundResource(R.drawable.common_blue_radius_16_shape)
            mBinding.mTvTitleAddSubscription.changeStatus(LoadingButton.STATUS_UNSELECTED)
            mBinding.mIconSubscribe.setTextColor(resources.getColor(R.color.app_color))
            mBinding.mTvSubscribe.setTextColor(resources.getColor(R.color.app_color))
            // Called only while not monitored, so the one-time monitor guide can appear only then.
            showBloggerGuidePopWindow()
            mBinding.mTvSubscribe.setText(R.string.add_sub)
        }
        // The header button and the title-bar button below run the same logic; clicks are ignored
        // while a load is in progress (mLoadingCount above zero).
        mBinding.mllSubscription.setOnClickListener {
            if (mLoadingCount > 0) return@setOnClickListener
            val type = when (mPresenter.mType) {
                11 -> {
                    1
                }
                50 -> {
                    7
                }
                else -> 5
            }
            // When already monitored, the settings dialog offers group settings and a cancel path,
            // which passes true to unsubscribe; when not monitored, the click is logged and a
            // subscribe request (false) starts with the title button in its loading state.
            if (mIsSub == 1) {
                mBloggerSettingDialog = FollowSettingDialog(this, bloggerInfoBean?.bloggerId ?: "",
                    { onGetBloggerInGroupSuc(bloggerInfoBean?.bloggerId ?: "") },{
                        mBinding.mTvTitleAddSubscription.changeStatus(LoadingButton.STATUS_LOADING)
                        onBaseSubscribeItemClick("博主", bloggerInfoBean?.bloggerId, true, this::class.java.name,type)
                    })
                mBloggerSettingDialog?.show()
            } else {
                val data = HashMap<String, String>()
                data["monitored_entity"] = "博主"
                BuriedPointUtil.buriedPoint(this, "monitoring_click", "监控点击", data)
                mBinding.mTvTitleAddSubscription.changeStatus(LoadingButton.STATUS_LOADING)
                onBaseSubscribeItemClick("博主", bloggerInfoBean?.bloggerId, false, this::class.java.name,type)
            }
        }
        mBinding.mTvTitleAddSubscription.setOnClickListener {
            if (mLoadingCount > 0) return@setOnClickListener
            val type = when (mPresenter.mType) {
                11 -> {
                    1
                }
                50 -> {
                    7
                }
                else -> 5
            }
            if (mIsSub == 1) {
                mBloggerSettingDialog = FollowSettingDialog(this, bloggerInfoBean?.bloggerId
                    ?: "",
                    { onGetBloggerInGroupSuc(bloggerInfoBean?.bloggerId ?: "") },{
                        mBinding.mTvTitleAddSubscription.changeStatus(LoadingButton.STATUS_LOADING)
                        onBaseSubscribeItemClick("博主", bloggerInfoBean?.bloggerId, true, this::class.java.name,type)
                    })
                mBloggerSettingDialog?.show()
            } else {
                val data = HashMap<String, String>()
                data["monitored_entity"] = "博主"
                BuriedPointUtil.buriedPoint(this, "monitoring_click", "监控点击", data)
                mBinding.mTvTitleAddSubscription.changeStatus(LoadingButton.STATUS_LOADING)
                onBaseSubscribeItemClick("博主", bloggerInfoBean?.bloggerId, false, this::class.java.name,type)
            }
        }
        // Type 37 profiles carry the name in nickname, others in nickName; only the latter is kept
        // in mNickname, which jumpToApp uses for the Instagram link.
        if (mPresenter.mType == 37) {
            mBinding.mTvUserName.text = bloggerInfoBean?.nickname
            mBinding.mTvTitleUserName.text = bloggerInfoBean?.nickname
        } else {
            mBinding.mTvUserName.text = bloggerInfoBean?.nickName
            mBinding.mTvTitleUserName.text = bloggerInfoBean?.nickName
            mNickname = bloggerInfoBean?.nickName ?: ""
        }

        // Intro and link text are joined by a newline so the links start on their own line.
        val content =
            SpannableString((bloggerInfoBean?.introduction ?: "") + '\n' + (bloggerInfoBean?.biographyLinks ?: ""))
        if (bloggerInfoBean?.introduction.isNullOrEmpty()) {
            mBinding.mTvAbout.visibility = View.GONE
        } else {
            // Colours the trailing link part blue: with intro "hi" and links "ab" the text is
            // "hi\nab" (length 5) and the span covers 3 to 5.
            content.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.blue_2f54eb)),
                content.length - (bloggerInfoBean?.biographyLinks?.length ?: 0),
                content.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            mBinding.mTvIntro.text = content
            mBinding.mTvIntro.movementMethod = LinkMovementMethod.getInstance();
            mBinding.mTvAbout.visibility = View.VISIBLE
        }
        // The one-line preview always shows the combined text, even when the intro is empty and
        // the expand control is hidden.
        mBinding.mTvContent.visibility = View.VISIBLE
        mBinding.mTvContent.text = content
        val tags = bloggerInfoBean?.sumTags ?: ""
        // Tags arrive as one '#'-separated string; blank pieces are dropped, so "#a##b" yields [a,
        // b].
        val tagList = tags.split("#")
        val tagListNew = arrayListOf<String>()
        tagList.forEach {
            if (!it.isNullOrBlank()) {
                tagListNew.add(it)
            }
        }
        if (tagListNew.isNotEmpty()) {
            mTagAdapter = object : TagAdapter<String>(ArrayList<String>()) {
                override fun getView(
                    parent: FlowLayout,
                    position: Int,
                    searchHistoryBean: String
                ): View {
                    val vice = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_search_blogger_tag, mBinding.mRvList, false) as TextView
                    vice.text = searchHistoryBean
                    vice.maxWidth = mScreenWidth
                    return vice
                }
            }
            mBinding.mRvList.adapter = mTagAdapter
            mTagAdapter?.setNewData(tagListNew)

        } else {
            mBinding.mRvList.visibility = View.GONE
        }
        // Expanding swaps the one-line preview for the full intro with clickable links and shows
        // the collapse control; the collapse handler below reverses each change and restores one
        // line.
        mBinding.mTvAbout.setOnClickListener {
            if (mLoadingCount > 0) return@setOnClickListener
            mBinding.mTvContent.maxLines = 99
            mBinding.mTvContent.visibility = View.GONE
            mBinding.mTvIntro.visibility = View.VISIBLE
            mBinding.mClPackUp.visibility = View.VISIBLE
            mBinding.mTvAbout.visibility = View.GONE
        }
        mBinding.mClPackUp.setOnClickListener {
            if (mLoadingCount > 0) return@setOnClickListener
            mBinding.mTvContent.maxLines = 1
            mBinding.mTvContent.visibility = View.VISIBLE
            mBinding.mTvIntro.visibility = View.GONE
            mBinding.mClPackUp.visibility = View.GONE
            mBinding.mTvAbout.visibility = View.VISIBLE
        }
        //商品数大于0并且有权限时才展示博主商品
        val hasInsGoods = (bloggerInfoBean?.insItemNum ?: 0) > 0 && AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins_item")
        // The pager is built only after the profile loads, so its tabs exist only once data has
        // arrived.
        initViewPager(hasInsGoods)
        //通知刷新最近浏览的博主
        if (mPresenter.mType == 11) {
            EventBus.getDefault().post(RecentRefreshBean(RecentItemBean.DataType.INS_BLOGGER))
        } else if (mPresenter.mType == 37) {
            EventBus.getDefault().post(RecentRefreshBean(RecentItemBean.DataType.XHS_BLOGGER))
        }
    }

    /**
     * Opens the group settings for a monitored blogger, passing the platform code as a string: "1"
     * for 11, "7" for 50, "5" otherwise.
     */
    fun onGetBloggerInGroupSuc(bloggerId: String) {
        BloggerGroupSettingDialog(
            this, bloggerId,
            when (mPresenter.mType) {
                11 -> {
                    1
                }
                50 -> {
                    7
                }
                else -> 5
            }.toString()
        ).show()
    }

    private var mChooseManager: BloggerDetailChooseManager? = null

    /**
     * Opens the filter panel over this screen with a page's current choices; gender is the panel's
     * clothing title, and function gets the choices when the panel is confirmed. The panel is
     * built once and shown again for later calls.
     */
    fun showFilter(paramsMap: HashMap<String, String>, gender: String, function: (HashMap<String, String>) -> Unit) {
        // The first call adds a full-screen FrameLayout to the window's content view and inflates
        // the blurred panel into it; later calls only refresh the existing manager with new
        // choices.
        val manager = mChooseManager
        if (manager == null) {
            val content = findViewById<ViewGroup>(android.R.id.content)
            val root = FrameLayout(this)
            content.addView(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutInflater.inflate(R.layout.subscribe_choose_blur_view, root)
            mChooseManager = BloggerDetailChooseManager(this, root, paramsMap, null, gender, mType, function)
        } else {
            manager.show(paramsMap, gender, null, mType, function)
        }
    }

    /**
     * Stores the type in both the presenter and mType and defaults a missing blogger id to an
     * empty string before sending the view track log.
     */
    private fun init(type: Int, bloggerId: String?) {
        mPresenter.mType = type
        mId = bloggerId ?: ""
        mType = type
        val me = when(type){
            11->"INS博主"
            37->"小红书博主"
            50->"Pinterest博主"
            else->""
        }
        TrackLogManager.sendZhiyiTrackLog(5200002,me,mId)
    }

    /**
     * Gives the page a white status bar with dark icons.
     */
    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setLightMode(this)
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    @Subscribe
    fun refreshSubUiStatus(eventBean: SubscribeStatusChangeEventBean) {
        if (eventBean.id == mPresenter.mId && eventBean.type == "博主") {
            val nowStatus = if (eventBean.isSubscribed) {
                LoadingButton.STATUS_SELECTED
            } else {
                LoadingButton.STATUS_UNSELECTED
            }
            if (eventBean.isSubscribed) {
                mBinding.mllSubscription.setBackgroundResource(R.drawable.common_gray_radius_16_shape)
                mBinding.mIconSubscribe.setTextColor(resources.getColor(R.color.gray_99))
                mBinding.mTvTitleAddSubscription.changeStatus(LoadingButton.STATUS_SELECTED)
                mBinding.mTvSubscribe.setTextColor(resources.getColor(R.color.gray_99))
                mBinding.mTvSubscribe.setText(R.string.added_monitor)
            } else {
                mBinding.mllSubscription.setBackgroundResource(R.drawable.common_blue_radius_16_shape)
                mBinding.mTvTitleAddSubscription.changeStatus(LoadingButton.STATUS_UNSELECTED)
                mBinding.mIconSubscribe.setTextColor(resources.getColor(R.color.app_color))
                mBinding.mTvSubscribe.setTextColor(resources.getColor(R.color.app_color))
                mBinding.mTvSubscribe.setText(R.string.add_sub)
            }
            mBinding.mTvTitleAddSubscription.changeStatus(nowStatus)
            // Keeping mIsSub in step makes the next button click choose the right branch (settings
            // dialog versus subscribe).
            mIsSub = if (eventBean.isSubscribed) 1 else 0
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After leaving EventBus, a refresh event is posted so other screens can reload blogger
        // data.
        EventBus.getDefault().unregister(this)
        EventBus.getDefault().post(BaseEventBean(Constants.EVENT_REFRESH_UPDATE_BLOGGER))
    }

    /**
     * Each platform needs its own key: type 11 the nickname, 37 the blogger id, 50 the profile
     * path; a missing key makes the tap do nothing.
     */
    private fun jumpToApp(extraMap: Map<String,String> = emptyMap()) {
        when(mPresenter.mType){
            11 -> {
                if (mNickname.isEmpty()) return
                AppUtils.startJumpToInsDetail(this, "https://www.instagram.com/$mNickname")
            }
            37 -> {
                if (mId.isEmpty()) return
                // Opens the installed app through its URI scheme when present, otherwise the web
                // profile in a browser.
                if (AppUtils.isAppAvilible(this, "com.xingin.xhs")) {
                    startActivity(Intent.parseUri("xhsdiscover://user/$mId", Intent.URI_INTENT_SCHEME))
                } else {
                    val uri: Uri =
                        Uri.parse("https://www.xiaohongshu.com/user/profile/$mId")
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        uri
                    )
                    startActivity(intent)
                }
            }
            50->{
                val path = extraMap["path"]
                if(path.isNullOrBlank()) return
                AppUtils.jumpToPinterest(this,path)
            }
        }

    }

    /**
     * The menu popup is built once and reused; it fills the screen, and tapping its background
     * dismisses it.
     */
    private fun showPopWindow(){
        if (null == mWindow) {
            val view = layoutInflater.inflate(R.layout.system_menu_list, null)
            mSystemBinding = SystemMenuListBinding.bind(view)
            initSystemAdapter()
            mWindow = PopupWindow(view, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT).apply {
                setOnDismissListener { }
            }
            mSystemBinding.mCl.setOnClickListener { mWindow!!.dismiss() }
            mWindow?.isOutsideTouchable = true
            mWindow?.isFocusable = true
            // Places the menu panel just below the menu icon by using the icon's top margin plus
            // its height.
            val p = mBinding.mIvMenu.layoutParams as ConstraintLayout.LayoutParams
            (mSystemBinding.svUp.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                (p.topMargin + mBinding.mIvMenu.height)
        }

        mWindow?.showAtLocation(mBinding.mIvMenu, Gravity.TOP, 0, 0)
    }

    /**
     * The menu holds a single entry, returning to the first screen; any tap dismisses the popup.
     */
    private fun initSystemAdapter() {
        val adapter = SystemMenuAdapter()
        mSystemBinding.mRvList.layoutManager = LinearLayoutManager(this)
        mSystemBinding.mRvList.adapter = adapter
        val data = mutableListOf<String>()
        data.add("返回首页")
        val p = mSystemBinding.mLlContent.layoutParams as ConstraintLayout.LayoutParams
        p.height = AppUtils.dp2px(65f)
        adapter.setOnItemClickListener { _, _, position ->
            if (data[position] == "返回首页") {
                App.instance.backToFirstActivity()
            }
            mWindow?.dismiss()
        }
        adapter.setNewData(data)
    }

    /**
     * The SpUtils-backed flag makes the guide show at most once: it is set to true before anything
     * is shown.
     */
    private fun showBloggerGuidePopWindow() {
        var guides: Boolean by SpUtils("BLOGGER_MONITOR_GUIDE", false)
        if (guides) return
        guides = true
        mBinding.mClMonitor.visibility = View.VISIBLE
        val builder = resources.getString(R.string.monitor_blogger_tips)
        val spannableString = SpannableString(builder)
        // Bolds the first occurrence of 监控 in the tip text, two characters long.
        spannableString.setSpan(StyleSpan(Typeface.BOLD), builder.indexOf("监控"), builder.indexOf("监控") + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        mBinding.mTvMonitorTips?.text = spannableString
        mBinding.mTvMonitorTips?.movementMethod = LinkMovementMethod.getInstance()
        mBinding.mSvMonitor?.setFullColor(AppUtils.getColor(R.color.blue_8ca3ff))
        // After 3 seconds a touch-catching view appears; any touch hides it and the guide, and
        // returning false lets the touch continue to the views below.
        AppUtils.runOnUIDelayed({
            mBinding.mViewGuide.visibility = View.VISIBLE
            mBinding.mViewGuide.setOnTouchListener { _, event ->
                mBinding.mViewGuide.visibility = View.GONE
                mBinding.mClMonitor.visibility = View.GONE
                false
            }
        }, 3000)
    }

    /**
     * Collapses the header with animation, which also drives the offset listener into its
     * collapsed state.
     */
    fun shrinkAppBar() {
        mBinding.mAbl?.setExpanded(false, true)
    }

    companion object {
        /**
         * Intent extra key read in initPresenter; TYPE_GOODS is the value that requests opening on
         * the goods tab.
         */
        const val EXTRA_PAGE_TYPE = "extra_page_type"
        const val TYPE_GOODS = "type_goods"
    }
}
