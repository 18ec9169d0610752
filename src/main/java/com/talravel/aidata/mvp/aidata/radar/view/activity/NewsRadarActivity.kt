/*
 * Shows a news radar screen: a collapsing header with today's date and summary counts, above a
 * two-tab pager of goods lists. loadData shows a loader and asks the presenter for data, and the
 * presenter answers through onGetInfoSuc or onGetInfoError. Only a non-zero total of new items
 * plus new presale items builds the pager and fills the counts; otherwise the screen switches to a
 * full-height empty state. In initWidget, an app bar offset listener switches the header and
 * toolbar between an expanded look and a white collapsed look, and a question link toggles an
 * explanation panel with its overlay.
 */
package com.talravel.aidata.mvp.aidata.radar.view.activity

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.AppBarLayout
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.radar.impl.NewsRadarContract
import com.talravel.aidata.mvp.aidata.radar.model.ResultBean
import com.talravel.aidata.mvp.aidata.radar.present.NewsRadarPresent
import com.talravel.aidata.mvp.aidata.radar.view.fragment.RadarGoodsListFragment
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import kotlinx.android.synthetic.main.activity_news_radar.*
import kotlin.math.abs

class NewsRadarActivity : BaseInjectActivity<NewsRadarPresent>(), NewsRadarContract.View {

    private lateinit var mFragmentAdapter: FragmentAdapter
    /**
     * Holds the pages that initViewPager creates and hands to the adapter, one for each tab title.
     */
    private var mFragments: ArrayList<RadarGoodsListFragment> = ArrayList()

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun loadData() {
        // The loader is hidden again in onGetInfoSuc's data branch or in onGetInfoError.
        showLoading()
        mPresenter.getInfo()
    }

    override fun initWidget() {
        super.initWidget()

        val dateStr = DateUtils.getTodayDateDM()
        val dateSpannableStr = SpannableString(dateStr)
        // Doubles the size of the first two characters of the date; setSpan needs the date string
        // to be at least two characters long.
        dateSpannableStr.setSpan(RelativeSizeSpan(2f), 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        mTvDate.text = dateSpannableStr
        mTvDate.movementMethod = LinkMovementMethod.getInstance()

        val lp1 = mRadarToolBar.layoutParams as ViewGroup.MarginLayoutParams
        // Each header piece is pushed down by the status bar height because initStatusBar makes
        // the window draw under a transparent status bar.
        lp1.topMargin = StatusBarUtil.getStatusBarHeight(this)

        val lp2 = mIvRadarTitleBg.layoutParams
        lp2.height = AppUtils.dp2px(176f) + StatusBarUtil.getStatusBarHeight(this)

        val lp3 = mClRadarContent.layoutParams as ViewGroup.MarginLayoutParams
        lp3.topMargin = AppUtils.dp2px(108f) + StatusBarUtil.getStatusBarHeight(this)

        val lp4 = toolbar.layoutParams as ViewGroup.MarginLayoutParams
        lp4.topMargin = StatusBarUtil.getStatusBarHeight(this)

        // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
        // collapses, so abs gives the distance scrolled. With the status bar added elsewhere,
        // under 13dp keeps the expanded look, 13dp to 64dp (108dp minus 44dp) hides the header
        // details but keeps the toolbar transparent, and beyond 64dp gives the white toolbar.
        mAbl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (abs(verticalOffset) < AppUtils.dp2px(13f)) {
                // This branch never makes mClQuestion visible again, so an explanation panel
                // closed by scrolling stays closed until the question link is tapped.
                mIvRadar.visibility = View.VISIBLE
                mTvDate.visibility = View.VISIBLE
                mTvQuestion.visibility = View.VISIBLE
                mTvTitle.visibility = View.INVISIBLE
                toolbar.background = null
                tv_back.setTextColor(AppUtils.getColor(R.color.white))
                mViewStatus.visibility = View.INVISIBLE
                StatusBarUtil.setDarkMode(this)

            } else {
                // Scrolling away hides the question panel together with the mView overlay.
                mIvRadar.visibility = View.INVISIBLE
                mTvDate.visibility = View.INVISIBLE
                mTvQuestion.visibility = View.INVISIBLE
                mClQuestion.visibility = View.GONE
                mView.visibility = View.GONE

                //当Toolbar滚动超过白色背景区域高度
                if (abs(verticalOffset) > AppUtils.dp2px(108f).minus(AppUtils.dp2px(44f))) {
                    toolbar.setBackgroundColor(AppUtils.getColor(R.color.white))
                    //状态栏和标题
                    mViewStatus.visibility = View.VISIBLE
                    mTvTitle.visibility = View.VISIBLE
                    //返回按钮
                    tv_back.setTextColor(AppUtils.getColor(R.color.black_21))

                    StatusBarUtil.setLightMode(this)

                } else {
                    mTvTitle.visibility = View.INVISIBLE
                    toolbar.background = null
                    tv_back.setTextColor(AppUtils.getColor(R.color.white))
                    mViewStatus.visibility = View.INVISIBLE
                    StatusBarUtil.setDarkMode(this)

                }
            }
        })

        mTvQuestion.setOnClickListener {
            // The panel and the mView overlay are always shown or hidden together.
            if (mClQuestion.visibility == View.VISIBLE) {
                mClQuestion.visibility = View.GONE
                mView.visibility = View.GONE
            } else {
                mView.visibility = View.VISIBLE
                mClQuestion.visibility = View.VISIBLE
            }
        }
        // A tap on the overlay only closes the panel and never opens it.
        mView.setOnClickListener {
            if (mClQuestion.visibility == View.VISIBLE) {
                mClQuestion.visibility = View.GONE
                mView.visibility = View.GONE
            }
        }

    }

    /**
     * Builds one fragment per title, in the order 新品 then 预售. Each fragment receives its own title
     * under the "type" argument, so the tab label also selects what the page lists.
     */
    private fun initViewPager() {
        val titles = ArrayList<String>()
        titles.add("新品")
        titles.add("预售")
        for (item in titles) {
            val fragment = RadarGoodsListFragment()
            val args = Bundle()
            args.putString("type", item)
            fragment.arguments = args
            mFragments.add(fragment)
        }
        mFragmentAdapter = FragmentAdapter(supportFragmentManager, titles.toTypedArray(), mFragments, false)
        mVpRadar.adapter = mFragmentAdapter
        // A limit of 2 covers both pages, so neither is destroyed while the user switches tabs.
        mVpRadar.offscreenPageLimit = 2
        // The strip gets the same title array as the adapter so that tab labels match the pages.
        mStlRadar.setViewPager(mVpRadar, titles.toTypedArray())
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_news_radar
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
        // Puts the status bar back into dark mode, because the scroll listener may have left it in
        // light mode.
        StatusBarUtil.setDarkMode(this)

    }

    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        (mViewStatus.layoutParams as ConstraintLayout.LayoutParams).height = StatusBarUtil.getStatusBarHeight(this)
    }

    override fun onGetInfoSuc(bean: ResultBean?) {
        // A null bean counts as 0 + 0. For example, 3 new items and a null presale count give 3,
        // so the data is shown, while 0 and 0 go to the empty state.
        if ((bean?.newItemCount ?: 0).plus(bean?.newPresaleItemCount ?: 0) == 0) {
            onGetInfoError()
        } else {
            mVLine.visibility = View.VISIBLE
            // Each count is written as its number, or 0 when the bean or the field is null.
            mVpRadar.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            mClRadarData.visibility = View.VISIBLE
            mTvNewsNum.text = "${bean?.newItemCount ?: 0}"
            mTvPresellNum.text = "${bean?.newPresaleItemCount ?: 0}"
            mTvShopNewsNum.text = "${bean?.newShopCount ?: 0}"
            mTvCorrelationTypeNum.text = "${bean?.newCategoryCount ?: 0}"
            mTvSkuNum.text = "${bean?.newItemSku ?: 0}"
            mTvPresellSkuNum.text = "${bean?.newPresaleItemSku ?: 0}"
            // The pager is built only here, so the tabs exist only when there is data to show.
            initViewPager()
            hideLoading()
        }
    }

    override fun onGetInfoError() {
        hideLoading()
        mClNoData.visibility = View.VISIBLE

        mClRadarData.visibility = View.GONE
        // The app bar grows to full height and its collapsing child loses its scroll flags, so the
        // empty state fills the screen and cannot be scrolled away. The tab strip and pager are
        // hidden.
        mAbl.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        (mCtlRoot.layoutParams as AppBarLayout.LayoutParams).scrollFlags = 0
        mStlRadar.visibility = View.GONE
        mVpRadar.visibility = View.GONE
    }
}
