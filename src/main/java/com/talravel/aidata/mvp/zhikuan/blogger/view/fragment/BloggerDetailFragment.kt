/*
 * Shows a blogger's profile page: a collapsing header with avatar, fan, follow and post counts,
 * subscribe buttons, introduction and tags, above a pager of one or two child list fragments. A
 * caller sets the type and id through init, initPresenter hands them to the presenter, and loading
 * starts only once the enter animation ends. The header and pager are then filled in
 * initBloggerInfo, the contract callback. Subscribe clicks go to the presenter, while subscription
 * changes arrive as SubscribeStatusChangeEventBean on EventBus, which updates both buttons and
 * mIsSub. The EventBus registration lasts from initWidget to onDestroyView.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.view.fragment

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseZkInjectFragment
import com.talravel.aidata.mvp.zhikuan.blogger.impl.BloggerDetailContract
import com.talravel.aidata.mvp.zhikuan.blogger.model.BloggerInfoBean
import com.talravel.aidata.mvp.zhikuan.blogger.presenter.BloggerDetailPresent
import com.talravel.aidata.mvp.zhikuan.home.view.ZkHomeActivity
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.widget.LoadingButton
import com.talravel.aidata.widget.flow.FlowLayout
import com.talravel.aidata.widget.flow.TagAdapter

import kotlinx.android.synthetic.main.fragment_blogger_detail.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import kotlin.math.abs

class BloggerDetailFragment : BaseZkInjectFragment<BloggerDetailPresent>(), BloggerDetailContract.View {

    /**
     * Both subscribe click handlers read this to tell the presenter the current state; it is
     * copied from currentSubscribed on load and rewritten by every status event.
     */
    var mIsSub: Int = 0  //(1-是0-否)
    /**
     * Type 11 maps to source 1 for subscribe calls and for the image list, and every other value
     * maps to 2.
     */
    var mType: Int = 11 //类型
    var mId: String = "" //博主在平台的id


    private lateinit var mFragments: ArrayList<Fragment>
    private var mFragmentAdapter: FragmentAdapter? = null
    private var mTagAdapter: TagAdapter<String>? = null

    /**
     * Set through init; when true, leaving the view asks ZkHomeActivity to hide its bottom bar.
     */
    private var mHideBottomBar: Boolean = false

    /**
     * Computed once when the fragment is built: screen width less 40dp, used as the max width of
     * each tag view.
     */
    private var mScreenWidth: Int = AppUtils.getScreenWidth() - AppUtils.dp2px(40f)


    /**
     * Data is requested only after the enter animation ends, not when the view is created.
     */
    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        mPresenter.loadBloggerData()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_blogger_detail
    }

    override fun initPresenter() {
        super.initPresenter()

        mPresenter.attachView(this as BloggerDetailContract.View)

        // The presenter gets the defaults 11 and an empty id unless init on this fragment ran
        // before this point.
        mPresenter.init(mType, mId)


    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initWidget() {
        super.initWidget()

        // Paired with unregister in onDestroyView, so refreshSubUiStatus receives events only
        // while the view exists.
        EventBus.getDefault().register(this)
        mTvback.setOnClickListener {
            pop()
        }
        // verticalOffset is 0 when expanded and grows negative while collapsing, so abs() is the
        // scrolled distance. Title contents appear past 150dp. Full collapse means abs equals
        // totalScrollRange, e.g. range 600 and offset -600; then the divider and a white title
        // background show, otherwise the rounded tab background returns.
        mAbl.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            //根据偏移量，显示或者隐藏TitleView
            setTitleContentVisibility(abs(verticalOffset) > AppUtils.dp2px(150f))
            if (abs(verticalOffset) < mAbl.totalScrollRange) {
                //展开状态
                if (mVLine.visibility == View.VISIBLE) {
                    mVLine.visibility = View.GONE
                    mCLTitleBg.setBackgroundResource(R.drawable.trend_tab_corners)
                }
            } else {
                //折叠状态
                if (mVLine.visibility == View.GONE) {
                    mVLine.visibility = View.VISIBLE
                    mCLTitleBg.setBackgroundColor(ContextCompat.getColor(context!!, R.color.white))
                }
            }

        }


    }


    /**
     * Builds the pager with an image list tab always and a showcase tab only when hasStore > 0.
     * Each call creates new fragment and adapter instances.
     */
    private fun initRecycler(hasStore: Int) {

        mFragments = ArrayList()
        val titles = ArrayList<String>()
        titles.add("TA的图片")
        val mBloggerDetailFragment = BloggerDetailListFragment()
        val mBundle = Bundle()
        // The child list gets souceType 1 for type 11 and 2 otherwise, the same mapping used for
        // the subscribe source.
        if (mPresenter.mType == 11) {
            mBundle.putInt("souceType", 1)
        } else {
            mBundle.putInt("souceType", 2)
        }
        mBundle.putString("id", mPresenter.mId)
        mBloggerDetailFragment.arguments = mBundle
        mFragments.add(mBloggerDetailFragment)
        if (hasStore > 0) {
            titles.add("TA的橱窗")
            val mBloggerStoreFragment = BloggerShowCaseListFragment()
            val bundle = Bundle()
            bundle.putString("id", mPresenter.mId)
            mBloggerStoreFragment.arguments = bundle
            mFragments.add(mBloggerStoreFragment)
        }

        val mTitle = titles.toTypedArray()

        mFragmentAdapter = FragmentAdapter(childFragmentManager, mTitle, mFragments, false)

        mVpFollow.adapter = mFragmentAdapter

        mSlTl.setViewPager(mVpFollow, mTitle)
        // With a single tab the strip is hidden, leaving only the image list.
        if (mTitle.size == 1) {
            mSlTl.visibility = View.GONE
        }

        mSlTl.onPageSelected(0)


    }

    /**
     *  标题内容的显示隐藏
     */
    private fun setTitleContentVisibility(isShow: Boolean) {
        if (isShow) {
            mIvTitleHead.visibility = View.VISIBLE
            mTvTitleAddSubscription.visibility = View.VISIBLE
            mTvTitleUserName.visibility = View.VISIBLE
        } else {
            mIvTitleHead.visibility = View.GONE
            mTvTitleAddSubscription.visibility = View.GONE
            mTvTitleUserName.visibility = View.GONE
        }
    }

    /**
     * Each field falls back when bloggerInfo is null: an empty avatar url, hasStore 0 and
     * unsubscribed buttons.
     */
    override fun initBloggerInfo(bloggerInfo: BloggerInfoBean?) {
        val headImg = bloggerInfo?.headImg ?: ""
        //头像
        GlideUtil.loadUserCircle(
            this@BloggerDetailFragment,
            headImg,
            mIvTitleHead
        )
        GlideUtil.loadUserCircle(
            this@BloggerDetailFragment,
            headImg,
            mIvHead
        )
        // When the formatted count contains 万, the span covers only the final character and draws
        // it at 75% size, e.g. in 1.2万 just the unit shrinks. The same pattern repeats for follows
        // and posts.
        val formatFansNum = AppUtils.formatBloggerTotalNumber(bloggerInfo?.fansNum)
        if (formatFansNum.contains("万")) {
            val mSpan = SpannableString(formatFansNum)
            mSpan.setSpan(RelativeSizeSpan(0.75f), mSpan.length - 1, mSpan.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            mTvFans.text = mSpan
        } else {
            mTvFans.text = formatFansNum
        }

        val formatFreqResp = AppUtils.formatBloggerTotalNumber(bloggerInfo?.followNum)
        if (formatFreqResp.contains("万")) {
            val mSpan = SpannableString(formatFreqResp)
            mSpan.setSpan(RelativeSizeSpan(0.75f), mSpan.length - 1, mSpan.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            mTvSubscribeNum.text = mSpan
        } else {
            mTvSubscribeNum.text = formatFreqResp
        }

        val formatBlogNum = AppUtils.formatBloggerTotalNumber(bloggerInfo?.blogNum)
        if (formatBlogNum.contains("万")) {
            val mSpan = SpannableString(formatBlogNum)
            mSpan.setSpan(RelativeSizeSpan(0.75f), mSpan.length - 1, mSpan.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            mTvWeiboNum.text = mSpan
        } else {
            mTvWeiboNum.text = formatBlogNum
        }

        val hasStore = bloggerInfo?.hasStore ?: 0
        // The pager is built only here, once the store flag is known, because the second tab
        // depends on it.
        initRecycler(hasStore)
        mIsSub = bloggerInfo?.currentSubscribed ?: 0
        // Buttons show selected only for exactly 1; any other value, including null, shows
        // unselected.
        if (bloggerInfo?.currentSubscribed != 1) {
            //未收藏
            mTvSubscription.changeStatus(LoadingButton.STATUS_UNSELECTED)
            mTvTitleAddSubscription.changeStatus(LoadingButton.STATUS_UNSELECTED)
        } else {
            mTvSubscription.changeStatus(LoadingButton.STATUS_SELECTED)
            mTvTitleAddSubscription.changeStatus(LoadingButton.STATUS_SELECTED)
        }

        // Each button goes to loading and passes whether the blogger is currently subscribed; the
        // loading state is replaced when refreshSubUiStatus receives a status event.
        mTvSubscription.setOnClickListener {
            mTvSubscription.changeStatus(LoadingButton.STATUS_LOADING)
            var source = if (mType == 11) {
                1
            } else {
                2
            }

            mPresenter.changSubscribeStatus(mIsSub == 1, bloggerInfo?.bloggerId, source)
        }

        mTvTitleAddSubscription.setOnClickListener {
            var source = if (mType == 11) {
                1
            } else {
                2
            }
            mTvTitleAddSubscription.changeStatus(LoadingButton.STATUS_LOADING)

            mPresenter.changSubscribeStatus(mIsSub == 1, bloggerInfo?.bloggerId, source)
        }

        mTvUserName.text = bloggerInfo?.nickName
        mTvTitleUserName.text = bloggerInfo?.nickName

        if (bloggerInfo?.introduction.isNullOrEmpty()) {
            mTvAbout.visibility = View.GONE
        } else {
            // Links go on a second line and are colored by counting back from the end: intro abc
            // with links xy gives abc\nxy, length 6, so the span runs from 4 to 6. Without links
            // the span is empty.
            val mSpan =
                SpannableString("${bloggerInfo?.introduction}\n${bloggerInfo?.biographyLinks ?: ""}")
            mSpan.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.blue_2f)), mSpan.length - (bloggerInfo?.biographyLinks?.length
                    ?: 0), mSpan.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            mTvIntro.text = mSpan
            // LinkMovementMethod makes clickable spans in the text respond to taps.
            mTvIntro.movementMethod = LinkMovementMethod.getInstance()
            // mTvAbout shows only when there is an introduction, and the intro text itself stays
            // hidden until mTvAbout is tapped.
            mTvAbout.visibility = View.VISIBLE
        }

        // Blank legalizeText hides the view; the text is still assigned below either way.
        if (bloggerInfo?.legalizeText.isNullOrBlank()) {
            mTvContent.visibility = View.GONE
        } else {
            mTvContent.visibility = View.VISIBLE
        }
        mTvContent.text = bloggerInfo?.legalizeText
        val sumTags = bloggerInfo?.sumTags ?: ""
        // Splitting on # yields blanks at leading or doubled marks, e.g. #a##b gives empty, a,
        // empty, b, and the loop below keeps only a and b.
        val tags = sumTags.split("#")

        // A place tag comes first only for presenter type 20 with a non-blank fromPlace other than
        // 其他; the !! is reached only after that non-blank check.
        val tagList: ArrayList<String> =
            if (bloggerInfo?.fromPlace.isNullOrBlank() || mPresenter.mType != 20) arrayListOf() else {
                if (bloggerInfo?.fromPlace == "其他") {
                    arrayListOf()
                } else arrayListOf(bloggerInfo?.fromPlace!!)
            }


        tags.forEach {
            if (it.isNotBlank()) {
                tagList.add(it)
            }
        }

        if (tagList.isNotEmpty()) {
            // The adapter starts empty and receives the list via setNewData; each tag inflates a
            // TextView capped at mScreenWidth.
            mTagAdapter = object : TagAdapter<String>(arrayListOf()) {
                override fun getView(parent: FlowLayout, position: Int, searchHistoryBean: String): View {
                    return (LayoutInflater.from(mContext).inflate(R.layout.item_search_blogger_tag, mRvList, false) as TextView).apply {
                        text = searchHistoryBean
                        maxWidth = mScreenWidth
                    }
                }
            }
            mRvList.adapter = mTagAdapter
            mTagAdapter?.setNewData(tagList)
        } else {
            mRvList.visibility = View.GONE
        }


        // Expand: content to two lines, intro and pack-up shown, tag list wraps its content.
        // mClPackUp reverses this with one line and a 26dp tag height.
        mTvAbout.setOnClickListener {
            mTvContent.setLines(2)
            mTvIntro.visibility = View.VISIBLE
            mClPackUp.visibility = View.VISIBLE
            mTvAbout.visibility = View.GONE
            mRvList.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        }
        mClPackUp.setOnClickListener {
            mTvContent.setLines(1)
            mTvIntro.visibility = View.GONE
            mClPackUp.visibility = View.GONE
            mTvAbout.visibility = View.VISIBLE
            mRvList.layoutParams.height = AppUtils.dp2px(26f)

        }
    }

    /**
     * Must run before initPresenter, which passes mType and mId on to the presenter; a null id
     * becomes empty.
     */
    fun init(itemType: Int, bloggerId: String?, isHide: Boolean = false) {
        mType = itemType
        mId = bloggerId ?: ""
        this.mHideBottomBar = isHide
    }

    override fun initStatusBar(viewStatus: View?) {
        super.initStatusBar(viewStatus)
        // The status bar area is painted white.
        viewStatus?.setBackgroundColor(AppUtils.getColor(R.color.white))
    }

    /**
     * 收藏关注状态变更
     */
    @Subscribe
    fun refreshSubUiStatus(messageEvent: SubscribeStatusChangeEventBean) {
        // Both buttons get the same status and mIsSub follows it, so the next click starts from
        // the new state.
        val status =
            if (messageEvent.isSubscribed) LoadingButton.STATUS_SELECTED else LoadingButton.STATUS_UNSELECTED
        mTvSubscription.changeStatus(status)
        mTvTitleAddSubscription.changeStatus(status)
        mIsSub = if (messageEvent.isSubscribed) 1 else 0

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the registration made in initWidget, then posts BaseEventBean(80) to the remaining
        // subscribers.
        EventBus.getDefault().unregister(this)
        EventBus.getDefault().post(BaseEventBean(80))
        // The bottom bar is hidden only when the flag is set and the host is a ZkHomeActivity; any
        // other host is skipped by the as? cast.
        if (mHideBottomBar) (activity as? ZkHomeActivity)?.hideBottomBar()


    }


}
