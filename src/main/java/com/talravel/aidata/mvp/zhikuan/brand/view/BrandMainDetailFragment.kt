/*
 * Shows one brand's detail page. loadData asks the presenter for the brand detail and category
 * list, and onInfoSuc then fills the name labels and subscribe button and builds one child page
 * for each image source whose count is positive, wiring them into the ViewPager and tab strip.
 * Filter panels open on an EventBus ChooseManagerEvent whose object matches mSourcePageID, which
 * every child gets in its arguments. Each panel is inflated lazily into its own container and
 * reused, and its result returns through chooseMParamMap to the current child. EventBus
 * registration in initWidget is paired with unregistration in onDestroyView.
 */
package com.talravel.aidata.mvp.zhikuan.brand.view

import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.listener.OnTabSelectListener
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseZkInjectFragment
import com.talravel.aidata.mvp.zhikuan.brand.impl.BrandMainDetailContract
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandMainInfoBean
import com.talravel.aidata.mvp.zhikuan.brand.present.BrandMainDetailPresent
import com.talravel.aidata.mvp.zhikuan.design.model.ChooseManagerEvent
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureImpl
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.view.manager.BrandMainChooseManager
import com.talravel.aidata.mvp.zhikuan.findpicture.view.manager.BrandMainInsChooseManager
import com.talravel.aidata.mvp.zhikuan.home.view.ZkHomeActivity
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.widget.LoadingButton

import java.util.UUID

import kotlinx.android.synthetic.main.fragment_brand_main_detail.*
import kotlinx.android.synthetic.main.fragment_brand_main_detail.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class BrandMainDetailFragment : BaseZkInjectFragment<BrandMainDetailPresent>(), BrandMainDetailContract.View {
    private lateinit var mFragmentAdapter: FragmentAdapter
    /**
     * Kept parallel to mList: index i in both is the same page, and chooseMParamMap and showChoose
     * depend on that to cast the current child.
     */
    private lateinit var mFragments: ArrayList<Fragment>
    /**
     * Tab titles in display order; chooseMParamMap compares these strings to tell which child
     * class the current page holds.
     */
    private var mList: ArrayList<String> = arrayListOf()
    /**
     * 1 when subscribed, otherwise 0; the subscribe click reads it to choose the direction of the
     * change.
     */
    private var mIsSub = 0

    /**
     * Each manager belongs to one container (flRoot, flRootWb, flRootPublish, flRootBrand) and
     * stays null until its panel is first opened.
     */
    private var mChooseLayout: FindPictureImpl? = null
    private var mChooseLayoutWb: FindPictureImpl? = null
    private var mChooseLayoutPublish: FindPictureImpl? = null
    private var mChooseLayoutBrand: FindPictureImpl? = null

    /**
     * Set by either list callback; passed to a panel only when that panel is first constructed.
     */
    private var mCategoryData: ArrayList<FliterDataBean>? = null

    override fun onInfoSuc(bean: BrandMainInfoBean?) {
        requireView().mTvSubscribe.changeStatus(if (bean?.currentSubscribed == 1) LoadingButton.STATUS_SELECTED else LoadingButton.STATUS_UNSELECTED)
        mIsSub = bean?.currentSubscribed ?: 0
        // The listener captures this bean's brand; passing mIsSub == 1 lets the presenter know the
        // current state it is changing from.
        requireView().mTvSubscribe.setOnClickListener {
            requireView().mTvSubscribe.changeStatus(LoadingButton.STATUS_LOADING)
            mPresenter.changSubscribeStatus(mIsSub == 1, bean?.brand, 3)
        }
        mFragments= arrayListOf()
        requireView().mTvBrandCnName.text = bean?.cnName ?: ""
        // Falls back to the brand code when enName is null or empty, e.g. enName "" and brand "X"
        // shows "X".
        requireView().mTvBrandEnName.text = if (bean?.enName.isNullOrEmpty()) bean?.brand ?: "" else bean?.enName
        mList = arrayListOf()
        // A null bean or null count throws here. Pages are added in a fixed order (publish, brand
        // select, ins, wb), so counts of 0, 5, 3, 0 give the tabs [brand_select, rank_ins].
        if (bean?.runwayImgNum!! > 0) {
            mList.add(getString(R.string.publish))
            var fragment = BrandMainPublishPictureDetailFragment()
            var bundle = Bundle()
            bundle.putString("type", getString(R.string.publish))
            bundle.putString("brand", mPresenter.mBrand)
            bundle.putString("pageId", mSourcePageID)
            fragment.arguments = bundle
            mFragments.add(fragment)
        }
        if (bean?.brandSelectedImgNum!! > 0) {
            mList.add(getString(R.string.brand_select))
            var fragment = BrandMainPublishPictureDetailFragment()
            var bundle = Bundle()
            bundle.putString("type", getString(R.string.brand_select))
            bundle.putString("brand", mPresenter.mBrand)
            bundle.putString("pageId", mSourcePageID)
            fragment.arguments = bundle
            mFragments.add(fragment)
        }

        // Only non-empty blogger ids are kept; the "type" argument uses ins_trend although the tab
        // title is rank_ins.
        if (bean?.insImgNum!! > 0) {
            var list = arrayListOf<String>()
            bean?.insBloggerDTOList?.forEach {
                if (!it.bloggerId.isNullOrEmpty()) {
                    list.add(it.bloggerId!!)
                }
            }
            mList.add(getString(R.string.rank_ins))
            var fragment = BrandMainInsPictureDetailFragment()
            var bundle = Bundle()
            bundle.putString("type", getString(R.string.ins_trend))
            bundle.putStringArrayList("bloggerIdList", list)
            bundle.putString("brand", mPresenter.mBrand)
            bundle.putString("pageId", mSourcePageID)
            fragment.arguments = bundle
            mFragments.add(fragment)
        }

        if (bean?.wbImgNum!! > 0) {
            mList.add(getString(R.string.rank_wb))
            var fragment = BrandMainInsPictureDetailFragment()
            var bundle = Bundle()
            bundle.putString("type", getString(R.string.rank_wb))
            bundle.putString("brand", mPresenter.mBrand)
            bundle.putStringArrayList("bloggerIdList", bean?.wbBloggerIdList ?: arrayListOf())
            bundle.putString("pageId", mSourcePageID)
            fragment.arguments = bundle
            mFragments.add(fragment)
        }
        // With no positive count nothing is attached to the pager, and the back button keeps the
        // listener set in initWidget.
        if (mList.size == 0) {
            return
        }
        mFragmentAdapter = FragmentAdapter(childFragmentManager, mList.toTypedArray(), mFragments, false)
        mVp.adapter = mFragmentAdapter
        // Sets the limit to the page count so swiping does not destroy pages and each child keeps
        // its own mParamMap.
        mVp.offscreenPageLimit = mList.toTypedArray().size
        mSlTl.setViewPager(mVp, mList.toTypedArray())
        // Tapping a tab enlarges and bolds its title and resets the title at currentTab to the
        // normal style.
        mSlTl.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mSlTl.getTitleView(position).setTextSize(20f)
                mSlTl.getTitleView(position).typeface = Typeface.DEFAULT_BOLD

                mSlTl.getTitleView(mSlTl.currentTab).setTextSize(14f)
                mSlTl.getTitleView(mSlTl.currentTab).typeface = Typeface.DEFAULT
            }

            override fun onTabReselect(position: Int) {

            }
        })
        mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // If the strip already reports this position as current, the tab to its right is
            // reset; otherwise the tab at currentTab is. Swiping from 1 to 2 while currentTab is
            // still 1 resets tab 1, then tab 2 is enlarged.
            override fun onPageSelected(position: Int) {

                if (position == mSlTl.currentTab) {
                    mSlTl.getTitleView(mSlTl.currentTab + 1).setTextSize(14f)
                    mSlTl.getTitleView(mSlTl.currentTab + 1).typeface = Typeface.DEFAULT
                } else {
                    mSlTl.getTitleView(mSlTl.currentTab).setTextSize(14f)
                    mSlTl.getTitleView(mSlTl.currentTab).typeface = Typeface.DEFAULT
                }
                mSlTl.getTitleView(position).setTextSize(20f)
                mSlTl.getTitleView(position).typeface = Typeface.DEFAULT_BOLD
            }

        })
        // Styles the first tab by hand, since no selection callback has fired yet.
        mSlTl.getTitleView(0).setTextSize(20f)
        mSlTl.getTitleView(0).typeface = Typeface.DEFAULT_BOLD
        mSlTl.onPageSelected(0)

        mTvBack.setOnClickListener {
            pop()
        }
    }

    override fun onInfoError(bean: BrandMainInfoBean?) {

    }

    /**
     * Both success and error store the list they receive.
     */
    override fun onListResultSuc(list: ArrayList<FliterDataBean>) {
        mCategoryData = list
    }

    override fun onListResultError(list: ArrayList<FliterDataBean>) {
        mCategoryData = list
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_brand_main_detail
    }



    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    /**
     * Routes a filter result to the current child. Ins and wb pages hold
     * BrandMainInsPictureDetailFragment and the others hold BrandMainPublishPictureDetailFragment,
     * so a title that does not match its child's class fails the cast.
     */
    fun chooseMParamMap(paramMap: HashMap<String, String>) {
        if (mList[mVp.currentItem] == getString(R.string.rank_ins)
            || mList[mVp.currentItem] == getString(R.string.rank_wb)) {
            var f = (mFragments[mVp.currentItem] as BrandMainInsPictureDetailFragment)
            f.onChooseTypeResult(paramMap)
        } else {
            var f = (mFragments[mVp.currentItem] as BrandMainPublishPictureDetailFragment)
            f.onChooseTypeResult(paramMap)
        }
    }

    override fun initInject() {
        getFragmentComponent().inject(this)
    }

    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)
        mTvBack.setOnClickListener {
            pop()
        }
    }


    override fun loadData() {
        // A missing "brand" argument is sent as an empty string.
        mPresenter.loadBrandDetail(arguments?.getString("brand") ?: "")
        mPresenter.loadCategoryList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Unique to each instance; children carry it as "pageId", so showChoose handles only events
     * raised from this page. It is read only inside methods, after construction.
     */
    private val mSourcePageID = UUID.randomUUID().toString() + javaClass.name

    @Subscribe
    fun showChoose(eventBean: ChooseManagerEvent) {
        // eventObj is cast to String, which throws for any other type. Type 11 opens the ins panel
        // in flRoot, 20 the wb panel in flRootWb, 9 the brand panel in flRootBrand, and any other
        // type the publish panel in flRootPublish.
        if (eventBean.eventId == 20 && (eventBean.eventObj as String) == mSourcePageID) {
            if (eventBean.eventType == 11) {
                // The first open inflates the blur layout into the container and builds the
                // manager from the current child's mParamMap. Later opens call show with the
                // current child's map, so the panel follows whichever page is showing.
                if (mChooseLayout == null) {
                    layoutInflater.inflate(
                            com.talravel.aidata.R.layout.find_pitcure_choose_blur_view,
                            flRoot
                    )
                    mChooseLayout = BrandMainInsChooseManager(
                            requireActivity(),
                            flRoot,
                            (mFragments[mVp.currentItem] as BrandMainInsPictureDetailFragment).mParamMap,
                            mCategoryData,
                            "",
                            eventBean.eventType!!, { chooseMParamMap(it) }
                    )
                } else {
                    mChooseLayout?.show((mFragments[mVp.currentItem] as BrandMainInsPictureDetailFragment).mParamMap,"", null, eventBean.eventType!!) { chooseMParamMap(it) }
                }
            } else if (eventBean.eventType == 20) {
                if (mChooseLayoutWb == null) {
                    layoutInflater.inflate(
                            com.talravel.aidata.R.layout.find_pitcure_choose_blur_view,
                            flRootWb
                    )
                    // The wb panel also casts the current child to the ins class, so it opens only
                    // while an ins-type page is current.
                    mChooseLayoutWb = BrandMainInsChooseManager(
                            requireActivity(),
                            flRootWb,
                            (mFragments[mVp.currentItem] as BrandMainInsPictureDetailFragment).mParamMap,
                            mCategoryData,
                            "",
                            eventBean.eventType!!, { chooseMParamMap(it) }
                    )
                } else {
                    mChooseLayoutWb?.show(
                            (mFragments[mVp.currentItem] as BrandMainInsPictureDetailFragment).mParamMap,
                            "",
                            null,
                            eventBean.eventType!!
                    ) { chooseMParamMap(it) }
                }
            } else if (eventBean.eventType == 9) {
                if (mChooseLayoutBrand == null) {
                    layoutInflater.inflate(
                            com.talravel.aidata.R.layout.find_picture_brand_choose_blur_view,
                            flRootBrand
                    )
                    // Brand and publish panels cast the current child to the publish class; their
                    // later show calls pass no callback, leaving only the one given here.
                    mChooseLayoutBrand = BrandMainChooseManager(
                            requireActivity(),
                            flRootBrand,
                            (mFragments[mVp.currentItem] as BrandMainPublishPictureDetailFragment).mParamMap,
                            mCategoryData,
                            "",
                            eventBean.eventType!!, { chooseMParamMap(it) }
                    )
                } else {
                    mChooseLayoutBrand?.show(
                            (mFragments[mVp.currentItem] as BrandMainPublishPictureDetailFragment).mParamMap,
                            "",
                            null,
                            eventBean.eventType!!
                    )
                }
            } else {
                if (mChooseLayoutPublish == null) {
                    layoutInflater.inflate(
                            com.talravel.aidata.R.layout.find_picture_brand_choose_blur_view,
                            flRootPublish
                    )
                    mChooseLayoutPublish = BrandMainChooseManager(
                            requireActivity(),
                            flRootPublish,
                            (mFragments[mVp.currentItem] as BrandMainPublishPictureDetailFragment).mParamMap,
                            mCategoryData,
                            "",
                            eventBean.eventType!!, { chooseMParamMap(it) }
                    )
                } else {
                    mChooseLayoutPublish?.show(
                            (mFragments[mVp.currentItem] as BrandMainPublishPictureDetailFragment).mParamMap,
                            "",
                            null,
                            eventBean.eventType!!
                    )
                }
            }
            (activity as? ZkHomeActivity)?.hideBottomBar()
        } else if (eventBean.eventId == 19) {
            // Brand pick results are not matched against mSourcePageID. Type 1 goes to the brand
            // panel and any other type to the publish panel, with a missing position taken as 0.
            if (eventBean.eventType == 1) {
                mChooseLayoutBrand?.let {
                    it.onBrandPickResult(eventBean.eventObj as String, eventBean.eventPosition ?: 0)
                }
            } else {
                mChooseLayoutPublish?.onBrandPickResult(eventBean.eventObj as String, eventBean.eventPosition ?: 0)
            }
        }
    }
    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        // Applies only to events for this page's brand, and updates both the button and mIsSub so
        // the next click sends the right direction.
        if (mPresenter.mBrand == event.id) {
            requireView().mTvSubscribe.changeStatus(if (event.isSubscribed) LoadingButton.STATUS_SELECTED else LoadingButton.STATUS_UNSELECTED)
            mIsSub = if (event.isSubscribed) 1 else 0
        }
    }
    /**
     * Paints the status bar area white.
     */
    override fun initStatusBar(viewStatus: View?) {
        super.initStatusBar(viewStatus)
        viewStatus?.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.white))
    }

    override fun onBackPressedSupport(): Boolean {
        // Containers are checked in the order ins, wb, publish, brand; the first one that is
        // visible and has a manager is hidden, and the back press is consumed. Otherwise the
        // default handling runs.
        if (flRoot.visibility == View.VISIBLE) {
            if (mChooseLayout != null) {
                mChooseLayout?.hide()
                return true
            }
        }
        if (flRootWb.visibility == View.VISIBLE) {
            if (mChooseLayoutWb != null) {
                mChooseLayoutWb?.hide()
                return true
            }
        }
        if (flRootPublish.visibility == View.VISIBLE) {
            if (mChooseLayoutPublish != null) {
                mChooseLayoutPublish?.hide()
                return true
            }
        }
        if (flRootBrand.visibility == View.VISIBLE) {
            if (mChooseLayoutBrand != null) {
                mChooseLayoutBrand?.hide()
                return true
            }
        }
        return super.onBackPressedSupport()
    }
}
