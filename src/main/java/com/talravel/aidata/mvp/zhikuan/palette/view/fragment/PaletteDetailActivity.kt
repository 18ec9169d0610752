/*
 * Shows one board's detail page. The board id comes from the launch intent, and the page asks the
 * presenter for the board's details. The reply fills the header with the title, author, avatar,
 * fan count, creation date and introduction. A posts fragment for the same id is embedded below
 * the header. The toolbar sits under a transparent status bar, turns white once the app bar
 * scrolls, and shows a compact title after a short scroll. mBoardId is the shared state read by
 * the search button, the fragment, the analytics call and the detail request, so initVariables
 * must fill it before those run; otherwise they see the empty default.
 */
package com.talravel.aidata.mvp.zhikuan.palette.view.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import com.binaryfork.spanny.Spanny
import com.google.android.material.appbar.AppBarLayout
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.utils.template.visibleStateChange
import com.talravel.aidata.databinding.ActPaletteDetailBinding
import com.talravel.aidata.mvp.aidata.home.support.INestScrollLayoutScrollStateChanged
import com.talravel.aidata.mvp.tiktok.gallery.view.widget.SimpleMenuPopupManager
import com.talravel.aidata.mvp.zhikuan.blogger.function.RadiusBgChange
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailSearchActivity
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.BloggerPostsFragment
import com.talravel.aidata.mvp.zhikuan.palette.impl.PinterestPaletteDetailContact
import com.talravel.aidata.mvp.zhikuan.palette.model.PinterestPaletteBean
import com.talravel.aidata.mvp.zhikuan.palette.present.PaletteDetailPresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import kotlin.math.abs

class PaletteDetailActivity : BaseInjectActivity<PaletteDetailPresenter>(), PinterestPaletteDetailContact.View, INestScrollLayoutScrollStateChanged {

    companion object {
        const val EXTRA_ID = "extra_id"
        /**
         * Builds an intent with the board id under EXTRA_ID and launches this screen;
         * initVariables reads the id back from the same key.
         */
        fun start(context: Context, boardId: String) {
            Intent(context, PaletteDetailActivity::class.java).apply {
                putExtra(EXTRA_ID, boardId)
            }.run { context.startActivity(this) }
        }
    }

    /**
     * Created on the first menu tap and reused on later taps, so the callback is only bound once.
     */
    private var mSimpleMenuPopupManager: SimpleMenuPopupManager? = null
    private var mBoardId = ""
    /**
     * Lets initWidget find a posts fragment the manager already holds, for example after
     * recreation, instead of adding a second copy.
     */
    private val FRAGMENT_TAG = "PalettePostsFragment"
    private val mBinding: ActPaletteDetailBinding by viewBinding(ActPaletteDetailBinding::inflate)

    override fun initInject() {
        super.initInject()
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initVariables() {
        super.initVariables()
        // A missing extra or a null intent leaves the id empty rather than null, so every later
        // use receives a non-null string.
        mBoardId = intent?.getStringExtra(EXTRA_ID) ?: ""
    }

    override fun initStatusBar() {
        super.initStatusBar()

        //状态栏透明
        StatusBarUtil.setTransparentForWindow(this)
        //状态栏背景颜色设为白色
        StatusBarUtil.setColor(this, Color.WHITE, 0)
        //状态栏字体颜色设为浅色模式
        StatusBarUtil.setLightMode(this)

        // The toolbar is pushed down by the status bar height, and the collapsing layout keeps at
        // least 44dp plus that height, so the toolbar stays visible when fully collapsed.
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
        mBinding.toolbar.layoutParams?.run {
            if (this is ViewGroup.MarginLayoutParams) {
                this.topMargin = statusBarHeight
                mBinding.mClToolbarLayout.minimumHeight = AppUtils.dp2px(44f) + statusBarHeight
            }
        }
        mBinding.tvTitle.layoutParams?.run {
            if (this is ViewGroup.MarginLayoutParams) {
                // Added to the margin set in the layout, so the title keeps its own spacing below
                // the status bar.
                this.topMargin = statusBarHeight + topMargin
            }
        }
        // verticalOffset is 0 when the app bar is fully expanded and negative while it scrolls up,
        // so any scroll gives the toolbar an opaque white background.
        mBinding.mAbl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (verticalOffset < 0) {
                mBinding.toolbar.setBackgroundColor(Color.WHITE)
            } else {
                mBinding.toolbar.setBackgroundColor(Color.TRANSPARENT)
            }
            // On a density of 3, 25dp is 75px, so an offset of -80 shows the compact title and -60
            // hides it again.
            var show = abs(verticalOffset) > AppUtils.dp2px(25f)
            visibleStateChange(show, mBinding.mTvTitleUserName)
        })
    }

    private fun showMenuPopWindow() {
        if (mSimpleMenuPopupManager == null) {
            mSimpleMenuPopupManager = SimpleMenuPopupManager(this, object : SimpleMenuPopupManager.OnMenuPopupCallback {
                override fun onBindData(data: MutableList<String>) {
                    data.add(getString(R.string.back_to_home))
                }

                override fun onItemClickListener(item: String) {
                    // Items are matched by their displayed text, so this must use the same string
                    // resource that onBindData added.
                    if (item == getString(R.string.back_to_home))
                        App.getInstance().backToFirstActivity()
                }
            })
        }
        mSimpleMenuPopupManager?.showPopupWindow(mBinding.mIvMenu)
    }

    override fun initWidget() {
        super.initWidget()

        mBinding.mTvBack.setOnClickListener {
            finish()
        }
        mBinding.mIvMenu.setOnClickListener {
            showMenuPopWindow()
        }
        mBinding.mIvSearch.setOnClickListener {
            val map = HashMap<String, Any>()
            map["pinterestBoardId"] = mBoardId
            // Uses the same -1000 value that is passed to the posts fragment below.
            map["sourceType"] = -1000
            map["platformId"] = 50
            BloggerDetailSearchActivity.start(this, map)
        }
        val transaction = supportFragmentManager.beginTransaction()
        var fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
        if (fragment == null) {
            fragment = BloggerPostsFragment.newInstance(mBoardId, -1000)
            transaction.add(R.id.mFlContent, fragment, FRAGMENT_TAG)
        } else {
            transaction.show(fragment)
        }
        // The transaction is committed even after state has been saved, which avoids an exception
        // but can drop the change if the activity is then destroyed.
        transaction.commitAllowingStateLoss()

        // Posted so it runs after the commit above has been scheduled; if the fragment does not
        // implement RadiusBgChange, nothing happens.
        mBinding.mFlContent.post {
            (fragment as? RadiusBgChange)?.onChange(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, not only on first open, and tagged with the current board id.
        BuriedPointUtil.buriedPoint(this, "pin_draw_board_detail_page", "Pinterest画板详情", mapOf("Id" to mBoardId))
    }


    override fun loadData() {
        super.loadData()
        mPresenter.getPaletteDetail(mBoardId)
    }

    override fun onGetDetailInfoSuccess(bean: PinterestPaletteBean) {
        // Shared by the author name and the avatar, so tapping either opens the author's page with
        // the author's userId.
        val listener = View.OnClickListener {
            Intent(this, BloggerDetailActivity::class.java).run {
                putExtra("bloggerId", bean.userId)
                putExtra("type", 50)
                startActivity(this)
            }
        }

        mBinding.tvTitle.text = bean.boardName
        mBinding.mTvTitleUserName.text = bean.boardName
        mBinding.tvAuthor.text = bean.userName
        mBinding.tvAuthor.setOnClickListener(listener)
        mBinding.ivAvatar.setOnClickListener(listener)
        GlideUtil.loadUserCircle(this, bean.headImg, mBinding.ivAvatar)
        // The formatted count is bold and the label after it stays plain.
        mBinding.tvFansNum.text = Spanny().append(AppUtils.formatBloggerTotalNumber(bean.fansNum), StyleSpan(Typeface.BOLD))
                .append(" 粉丝")
        mBinding.tvCreateTime.text = DateUtils.formatToYMD(bean.publishTime) + " 创建"

        // A null or whitespace-only introduction becomes blank, which hides both the short text
        // and the expand button.
        val introStr = bean.introduction?.trim()?.toString() ?: ""
        if (introStr.isBlank()) {
            visibleStateChange(false, mBinding.mTvContent, mBinding.mTvExpand)
        } else {
            visibleStateChange(true, mBinding.mTvContent)
            mBinding.mTvContent.text = introStr
            // Deferred until layout, so the measured width is known; a width of 0 would make
            // StaticLayout wrap almost every character.
            mBinding.mTvContent.post {
                // 简介超过一行时显示展开按钮
                val layout = StaticLayout(introStr, mBinding.mTvContent.paint, mBinding.mTvContent
                        .width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true)
                // The expand button is only shown when the text needs more than one line at the
                // current width.
                if (layout.lineCount > 1) {
                    visibleStateChange(true, mBinding.mTvExpand)
                }
                // Swaps the one-line view for the full introduction and its shrink control, then
                // redraws the top background, whose height follows the taller content.
                mBinding.mTvExpand.setOnClickListener {
                    visibleStateChange(false, mBinding.mTvContent, mBinding.mTvExpand)
                    visibleStateChange(true, mBinding.mTvIntro, mBinding.mDpShrink)
                    mBinding.viewTopBg.invalidate()
                }
            }
            mBinding.mTvIntro.text = introStr
            mBinding.mDpShrink.expand()
            // Reverses the expand click, going back to the short text with its expand button.
            mBinding.mDpShrink.setOnClickListener {
                visibleStateChange(true, mBinding.mTvContent, mBinding.mTvExpand)
                visibleStateChange(false, mBinding.mTvIntro, mBinding.mDpShrink)
            }
        }

    }

    /**
     * Called through INestScrollLayoutScrollStateChanged; it collapses the app bar so the posts
     * list gets the space.
     */
    override fun collapsed() {
        mBinding.mAbl.setExpanded(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.act_palette_detail
    }

}
