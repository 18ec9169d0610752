/*
 * Shows the detail page for one brand: loadData sends the intent's category id and brand name to
 * the presenter, and onGetGoodsInfoSuc fills the header. If the brand has no mapped name, a
 * single-page pager is built right there; otherwise the presenter's loadBrandDetail is called, and
 * onInfoReturnSuc builds a pager with one e-commerce page and up to three picture tabs. mFragments
 * and mTitles share indexes, and mVp.currentItem picks which fragment the scroll listeners, filter
 * overlays and initMap act on. Filter overlays are opened by EventBus events stamped with this
 * instance's page id, are built lazily on first use, and are closed first by the back key.
 */
package com.talravel.aidata.mvp.aidata.brand.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.mvp.aidata.brand.impl.BrandDetailContract
import com.talravel.aidata.mvp.aidata.brand.model.BrandDetailModel
import com.talravel.aidata.mvp.aidata.brand.presenter.BrandDetailPresenter
import com.talravel.aidata.mvp.aidata.brand.view.dialog.BrandWaySelectDialog
import com.talravel.aidata.mvp.aidata.brand.view.fragment.BrandInsPictureDetailFragment
import com.talravel.aidata.mvp.aidata.brand.view.fragment.BrandPublishPictureDetailFragment
import com.talravel.aidata.mvp.aidata.brand.view.fragment.EBrandDetailFragment
import com.talravel.aidata.mvp.aidata.brand.view.manager.BrandChooseManager
import com.talravel.aidata.mvp.aidata.brand.view.manager.BrandInsManager
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.view.manager.GoodsBaseChooseManager
import com.talravel.aidata.mvp.aidata.shop.model.ShopMonitorItemBean
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandMainInfoBean
import com.talravel.aidata.mvp.zhikuan.design.model.ChooseManagerEvent
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureImpl
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.StatusBarUtil

import java.util.UUID

import kotlin.math.abs

import kotlinx.android.synthetic.main.activity_brand_detail.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class BrandDetailActivity : BaseInjectActivity<BrandDetailPresenter>(), BrandDetailContract.View {
    /**
     * Category filter data handed to the picture-filter managers when they are first built; it
     * stays null until the presenter reports a category list, so a manager created before that
     * gets null.
     */
    private var mCategoryData: ArrayList<FliterDataBean>? = null
    /**
     * Last result from onGetGoodsInfoSuc; its brandMappingName decides which pager layout is
     * built.
     */
    private var mBean: BrandDetailModel? = null
    /**
     * Filter overlay for the e-commerce page, created on the first show() call and reused after;
     * onActivityResult forwards date ranges to it.
     */
    private var mChooseLayout: GoodsMainManagerImpl? = null
    /**
     * A random UUID joined with the class name, so it differs for each instance of this activity;
     * picture fragments get it as "pageId", and showChoose ignores events whose object does not
     * match it.
     */
    private val mSourcePageID = UUID.randomUUID().toString() + javaClass.name
    private var mMap = HashMap<String, ArrayList<String>>()
    /**
     * Pages of the pager in tab order; an entry at index i belongs to the title at mTitles[i], and
     * index 0 is always the e-commerce page in both build paths.
     */
    private var mFragments = ArrayList<Fragment>()
    internal var mTitles =  ArrayList<String>()
    /**
     * Tab picker shown from mLlStyle; it is created once and fed the titles as they are at that
     * moment.
     */
    internal var mBrandWaySelectDialog: BrandWaySelectDialog? = null
    /**
     * One filter overlay per picture tab kind, each inflated into its own frame layout on first
     * use; onKeyDown checks each of them to close an open overlay.
     */
    private var mChooseLayoutIns: FindPictureImpl? = null
    private var mChooseLayoutBrand: FindPictureImpl? = null
    private var mChooseLayoutPublish: FindPictureImpl? = null
    private var mChooseLayoutWb: FindPictureImpl? = null

    /**
     * Returns the live map instance, so callers change this activity's map directly rather than a
     * copy.
     */
    fun getmMap(): HashMap<String, ArrayList<String>> = mMap

    /**
     * Keeps the returned list as the category data used by later-built filter overlays.
     */
    override fun onListResultSuc(list: java.util.ArrayList<FliterDataBean>) {
        mCategoryData = list
    }

    /**
     * The error callback also stores the list it is given, so category data is replaced on failure
     * as well.
     */
    override fun onListResultError(list: java.util.ArrayList<FliterDataBean>) {
        mCategoryData = list
    }

    /**
     * Builds the multi-tab pager: the e-commerce page always comes first, then Ins, publish and
     * brand-select picture tabs when bean is not null. Each picture page gets the brand, this page
     * id and an isEmpty flag, and after that the tab picker, scroll styling and adapter are set
     * up.
     */
    override fun onInfoReturnSuc(bean: BrandMainInfoBean?) {
        mTitles = ArrayList()
        mTitles.add("电商品牌")
        val eBrandDetailFragment = EBrandDetailFragment()
        val bundle = Bundle()
        bundle.putString("rootCategoryId", mPresenter.mRootId)
        bundle.putString("brandName", mPresenter.mBrandName)
        eBrandDetailFragment.arguments = bundle
        mFragments.add(eBrandDetailFragment)
        if(bean!=null) {
            // The elvis binds before the comparison, so this reads (count or 0) >= 0; a null count
            // becomes 0 and the tab is still added, and only a negative count skips it.
            if (bean.insImgNum?.toInt() ?: 0 >= 0) {
                val mIdList = ArrayList<String>()
                // Collects only blogger ids that are non-empty, so the fragment never receives
                // blank ids.
                bean.insBloggerDTOList?.forEach {
                    if (!it.bloggerId.isNullOrEmpty())
                        mIdList.add(it.bloggerId)
                }
                mTitles.add(getString(R.string.ins_trend))
                val brandInsPictureDetailFragment = BrandInsPictureDetailFragment()
                val bundle1 = Bundle()
                bundle1.putString("type", getString(R.string.ins_trend))
                bundle1.putStringArrayList("bloggerIdList", mIdList)
                bundle1.putString("brand", bean.brand ?: "")
                bundle1.putString("pageId", mSourcePageID)
                // Example: insImgNum null or 0 gives isEmpty true; 12 gives false.
                bundle1.putBoolean("isEmpty", bean.insImgNum?.toInt() ?: 0 == 0)
                brandInsPictureDetailFragment.arguments = bundle1
                mFragments.add(brandInsPictureDetailFragment)
            }
            // Same rule as the Ins tab: a null or non-negative runway count adds the publish tab.
            if (bean.runwayImgNum?.toInt() ?: 0 >= 0) {
                mTitles.add(getString(R.string.publish))
                val brandInsPictureDetailFragment = BrandPublishPictureDetailFragment()
                val bundle1 = Bundle()
                bundle1.putString("type", getString(R.string.publish))
                bundle1.putString("brand", bean.brand ?: "")
                bundle1.putString("pageId", mSourcePageID)
                bundle1.putBoolean("isEmpty", bean.runwayImgNum?.toInt() ?: 0 == 0)
                brandInsPictureDetailFragment.arguments = bundle1
                mFragments.add(brandInsPictureDetailFragment)
            }
            // The brand-select tab reuses the publish fragment class and differs only in its
            // "type" argument.
            if (bean.brandSelectedImgNum?.toInt() ?: 0 >= 0) {
                mTitles.add(getString(R.string.brand_select))
                val brandInsPictureDetailFragment = BrandPublishPictureDetailFragment()
                val bundle1 = Bundle()
                bundle1.putString("type", getString(R.string.brand_select))
                bundle1.putString("brand", bean.brand ?: "")
                bundle1.putString("pageId", mSourcePageID)
                bundle1.putBoolean("isEmpty", bean.brandSelectedImgNum?.toInt() ?: 0 == 0)
                brandInsPictureDetailFragment.arguments = bundle1
                mFragments.add(brandInsPictureDetailFragment)
            }
        }

        // A single title means bean was null, so the tab picker is hidden and no category list is
        // requested; otherwise the categories the filter overlays need are loaded.
        if (mTitles.size == 1) {
            mLlStyle.visibility = View.GONE
        } else {
            mLlStyle.visibility = View.VISIBLE
            mPresenter.loadCategoryList()
        }

        // Switches header styling once the app bar is collapsed to within 10 px of its full range.
        // For example, with totalScrollRange 300, any offset from -290 to -300 counts as
        // collapsed. Every fragment in mFragments must implement OnTopTextChangeListener, or the
        // cast on the current page throws.
        mAbl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, p1 ->
            if(abs(p1)>=mAbl.totalScrollRange-10){
                 mClBg.visibility = View.GONE
                mTvBack.setTextColor(resources.getColor(R.color.black_21))
                mVp.setBackgroundColor(resources.getColor(R.color.gray_fa))
                StatusBarUtil.setLightMode(this@BrandDetailActivity)
            (mFragments[mVp.currentItem] as OnTopTextChangeListener).setTopView(true)
            }
            else{
                mTvBack.setTextColor(resources.getColor(R.color.white))
                mVp.setBackgroundColor(resources.getColor(R.color.black_00))
                mClBg.visibility = View.VISIBLE
                StatusBarUtil.setDarkMode(this@BrandDetailActivity)
            (mFragments[mVp.currentItem] as OnTopTextChangeListener).setTopView(false)
            }
        })
        // Adapter is set after all fragments are added, so titles and pages line up by index.
        mVp.adapter = FragmentAdapter(supportFragmentManager,mTitles.toTypedArray(),mFragments,false)
        mVp.isScrollEnabled(false)
        // A limit equal to the page count keeps every page alive, so the fragments held in
        // mFragments stay the ones attached to the pager.
        mVp.offscreenPageLimit = mTitles.size
    }

    /**
     * Sizes the tab picker to one 53dp row per title plus one more row; the dialog must already
     * exist, otherwise nothing changes.
     */
    internal fun setDialogHeight() {
        windowManager.defaultDisplay
        val attributes = mBrandWaySelectDialog?.window?.attributes
        // Example: four titles give 53dp × 5 = 265dp, converted to pixels.
        attributes?.height = AppUtils.dp2px(53f) * (mTitles.size + 1)
        mBrandWaySelectDialog?.window?.attributes = attributes
    }

    override fun initWidget() {
        super.initWidget()
        // Registered here and unregistered in onDestroy, so showChoose only gets events while the
        // activity is alive.
        EventBus.getDefault().register(this)
        // The status-bar spacer view is given the status bar's height, because initStatusBar makes
        // the window draw under a transparent status bar.
        val layoutParams = mViewStatus.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this)
        mLlStyle.setOnClickListener {
            // With one tab or none there is nothing to pick, so the click does nothing.
            if (mTitles.size <= 1) return@setOnClickListener
            // The dialog and its selection callback are built only on the first click; later
            // clicks just show it again.
            if (mBrandWaySelectDialog == null) {
                mBrandWaySelectDialog = BrandWaySelectDialog(this@BrandDetailActivity, object : Function1<Int, Unit> {
                    override fun invoke(p1: Int) {
                        // The chosen index p1 is used for both the label text and the page, which
                        // depends on mTitles and the adapter sharing order.
                        mTvGenderName.text = mTitles[p1]
                        try {
                            // Writes ViewPager's private mCurItem field by reflection before the
                            // adapter refresh; if reflection fails, the stack trace is printed and
                            // the page is still switched by setCurrentItem below.
                            val field = ViewPager::class.java.getDeclaredField("mCurItem")
                            field.isAccessible = true
                            field.setInt(mVp, p1)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        mVp.adapter?.notifyDataSetChanged()
                        mVp.setCurrentItem(p1, false)
                    }
                })
                mBrandWaySelectDialog?.initDialog(mTitles)
                setDialogHeight()
            }
            mBrandWaySelectDialog?.show()
        }
        mTvBack.setOnClickListener {
            finish()
        }
        // Shows the name from the intent right away; onGetGoodsInfoSuc later replaces it with the
        // server's brand name.
        mTvBrandName.text = intent.getStringExtra("brandName")
    }

    /**
     * Transparent window with dark status-bar icons is the starting state; the scroll listeners
     * switch between light and dark mode afterwards.
     */
    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setDarkMode(this)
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
     * Missing intent extras are sent as empty strings, never null.
     */
    override fun loadData() {
        super.loadData()
        mPresenter.getBrandInfo(intent.getStringExtra("rootCategoryId") ?: "", intent.getStringExtra("brandName") ?: "")
    }

    /**
     * Fills the brand and shop header, wires the shop link, then picks the pager path: no mapped
     * brand name builds a single e-commerce page here, while a mapped name hands off to the
     * presenter's loadBrandDetail.
     */
    override fun onGetGoodsInfoSuc(bean: BrandDetailModel?) {
        mBean = bean
        mTvBrandName.text = bean?.brandName ?: ""
        mTvShopName.text = bean?.shopName ?: ""
        // The click handler captures this call's bean, so it opens whichever shop was loaded last
        // when the listener was set.
        mViewShop.setOnClickListener {
            // Only shopId and shopName carry data; the other fields are null or empty. The object
            // goes to ShopDetailActivity as JSON under "shopInfo".
            var bean1 = ShopMonitorItemBean(
                null, null, null, null, null, "", null, null, null, null,
                null, null, null, null, null, "", null, null, bean?.shopId, bean?.shopName, ""
            )
            val intent1 = Intent(this@BrandDetailActivity, ShopDetailActivity::class.java)
                .putExtra("shopInfo",GsonUtil.getMGson().toJson(bean1))
            startActivity(intent1)
        }
        // Both null and empty mapped names take the single-page path.
        if (mBean?.brandMappingName.isNullOrEmpty()) {
            mLlStyle.visibility = View.GONE
            mTitles = ArrayList()
            mTitles.add("电商品牌")
            val eBrandDetailFragment = EBrandDetailFragment()
            val bundle = Bundle()
            bundle.putString("rootCategoryId", mPresenter.mRootId)
            bundle.putString("brandName", mPresenter.mBrandName)
            eBrandDetailFragment.arguments = bundle
            mFragments.add(eBrandDetailFragment)
            mVp.adapter = FragmentAdapter(supportFragmentManager,mTitles.toTypedArray(),mFragments,false)
            mVp.isScrollEnabled(false)
            mVp.offscreenPageLimit = mTitles.size
            // Unlike the multi-tab listener, this one needs the exact full scroll range, and it
            // uses mIvBg's visibility as a latch so each style change runs once per crossing
            // instead of on every offset event.
            mAbl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, p1 ->
                if(abs(p1)>=mAbl.totalScrollRange){
                    if(mIvBg.visibility == View.VISIBLE) return@OnOffsetChangedListener
                    mTvBack.setTextColor(resources.getColor(R.color.black_21))
                    mVp.setBackgroundColor(resources.getColor(R.color.gray_fa))
                    StatusBarUtil.setLightMode(this@BrandDetailActivity)
                    mIvBg.visibility = View.VISIBLE
                (mFragments[mVp.currentItem] as OnTopTextChangeListener).setTopView(true)
                }
                else{
                    if(mIvBg.visibility == View.GONE) return@OnOffsetChangedListener
                    mTvBack.setTextColor(resources.getColor(R.color.white))
                    mVp.setBackgroundColor(resources.getColor(R.color.black_00))
                    StatusBarUtil.setDarkMode(this@BrandDetailActivity)
                    mIvBg.visibility = View.GONE
                (mFragments[mVp.currentItem] as OnTopTextChangeListener).setTopView(false)
                }
            })
        } else {
            // A null mapped name cannot reach here, so the fallback empty string is never actually
            // sent.
            mPresenter.loadBrandDetail(mBean?.brandMappingName ?: "")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 200 with RESULT_OK and data present is handled; missing dates are
        // passed on as empty strings, and nothing happens if the e-commerce overlay was never
        // created.
        if(requestCode==200 && resultCode==Activity.RESULT_OK && data!=null){
            val start = data.getStringExtra("startDate")
            val end = data.getStringExtra("endDate")
            mChooseLayout?.onDatePickerResult(start ?:"",end ?:"")
        }
    }

    /**
     * Routes EventBus filter events: eventId 20 opens a picture-filter overlay chosen by
     * eventType, and eventId 19 delivers a brand pick to the brand or publish overlay. Other ids
     * are ignored.
     */
    @Subscribe
    fun showChoose(eventBean: ChooseManagerEvent) {
        if (eventBean.eventId == 20) {
            // For eventId 20 the event object must be a String; any other type makes this cast
            // throw. A page id other than this instance's is ignored.
            if (eventBean.eventObj as String != mSourcePageID) return
            // Type 11 opens the Ins overlay. It inflates into flRootIns on first use and then
            // calls show with fresh params, so the current page must be a
            // BrandInsPictureDetailFragment or the cast fails.
            if (eventBean.eventType == 11) {
                if (mChooseLayoutIns == null) {
                    layoutInflater.inflate(
                        R.layout.find_pitcure_choose_blur_view,
                        flRootIns
                    )
                    mChooseLayoutIns = BrandInsManager(
                        this,
                        flRootIns,
                        (mFragments[mVp.currentItem] as BrandInsPictureDetailFragment).mParamMap,
                        mCategoryData,
                        "",
                        eventBean.eventType
                    )
                } else {
                    mChooseLayoutIns?.show(
                        (mFragments[mVp.currentItem] as BrandInsPictureDetailFragment).mParamMap,
                        "",
                        null,
                        eventBean.eventType
                    )
                }
            } else if (eventBean.eventType == 20) {
                // Type 20 uses the same Ins manager class but its own container and field, so its
                // state is kept apart from type 11.
                if (mChooseLayoutWb == null) {
                    layoutInflater.inflate(
                        R.layout.find_pitcure_choose_blur_view,
                        flRootWb
                    )
                    mChooseLayoutWb = BrandInsManager(
                        this,
                        flRootWb,
                        (mFragments[mVp.currentItem] as BrandInsPictureDetailFragment).mParamMap,
                        mCategoryData,
                        "",
                        eventBean.eventType
                    )
                } else {
                    mChooseLayoutWb?.show(
                        (mFragments[mVp.currentItem] as BrandInsPictureDetailFragment).mParamMap,
                        "",
                        null,
                        eventBean.eventType
                    )
                }
            } else if (eventBean.eventType == 9) {
                // Type 9 opens the brand-pick overlay, which reads params from the current
                // publish-type fragment.
                if (mChooseLayoutBrand == null) {
                    layoutInflater.inflate(
                        R.layout.find_picture_brand_choose_blur_view,
                        flRootBrand
                    )
                    mChooseLayoutBrand = BrandChooseManager(
                        this,
                        flRootBrand,
                        (mFragments[mVp.currentItem] as BrandPublishPictureDetailFragment).mParamMap,
                        mCategoryData,
                        "",
                        eventBean.eventType
                    )
                } else {
                    mChooseLayoutBrand?.show(
                        (mFragments[mVp.currentItem] as BrandPublishPictureDetailFragment).mParamMap,
                        "",
                        null,
                        eventBean.eventType
                    )
                }
            } else {
                // Any other event type falls through to the publish overlay.
                if (mChooseLayoutPublish == null) {
                    layoutInflater.inflate(
                        R.layout.find_picture_brand_choose_blur_view,
                        flRootPublish
                    )
                    mChooseLayoutPublish = BrandChooseManager(
                        this,
                        flRootPublish,
                        (mFragments[mVp.currentItem] as BrandPublishPictureDetailFragment).mParamMap,
                        mCategoryData,
                        "",
                        eventBean.eventType
                    )
                } else {
                    mChooseLayoutPublish?.show(
                        (mFragments[mVp.currentItem] as BrandPublishPictureDetailFragment).mParamMap,
                        "",
                        null,
                        eventBean.eventType
                    )
                }
            }
        } else if (eventBean.eventId == 19) {

            // Type 1 goes to the brand overlay and anything else to the publish overlay; a null
            // position becomes 0, and an overlay not yet built means the call is skipped.
            if (eventBean.eventType == 1) {
                mChooseLayoutBrand?.onBrandPickResult(
                    eventBean.eventObj as String,
                    eventBean.eventPosition?.toInt() ?: 0
                )
            } else {
                mChooseLayoutPublish?.onBrandPickResult(
                    eventBean.eventObj as String,
                    eventBean.eventPosition?.toInt() ?: 0
                )
            }
        }
    }


    /**
     * Sends a filter result to the current page; type "ins" expects an Ins fragment, and any other
     * value expects a publish-type fragment.
     */
    fun initMap(paramMap: HashMap<String, String>, type: String) {
        if (type == "ins") {
            (mFragments[mVp.currentItem] as BrandInsPictureDetailFragment).onChooseTypeResult(
                paramMap
            )
        } else {
            (mFragments[mVp.currentItem] as BrandPublishPictureDetailFragment).onChooseTypeResult(paramMap)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_brand_detail


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Opens the e-commerce filter overlay, and its results always go to mFragments[0], the
     * e-commerce page. On first use the container is inflated and the manager gets mParamMap
     * through its constructor; later calls reset the callback and pass the new map to show.
     */
    fun show(mParamMap: HashMap<String, String>) {
        if (mChooseLayout == null) {
            layoutInflater.inflate(
                R.layout.goods_choose_base_blur_view,
                flRoot
            )
            mChooseLayout = GoodsBaseChooseManager(
                this,
                flRoot,
                mParamMap,
                { map ->
                    (mFragments[0] as EBrandDetailFragment).initMap(map)
                }
            )
        } else {
            mChooseLayout?.setFunction { map ->
                (mFragments[0] as EBrandDetailFragment).initMap(map)
            }
            mChooseLayout?.show(mParamMap)
        }
    }

    /**
     * Back closes at most one open overlay, checked in the order e-commerce, Ins, Wb, brand,
     * publish, and returns true so the activity stays open. An overlay only counts if its
     * container is visible and its manager exists.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (flRoot.visibility == View.VISIBLE) {
                if (mChooseLayout != null) {
                    mChooseLayout?.hide()
                    return true
                }
            }
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (flRootIns.visibility == View.VISIBLE) {
                if (mChooseLayoutIns != null) {
                    mChooseLayoutIns?.hide()
                    return true
                }
            }
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (flRootWb.visibility == View.VISIBLE) {
                if (mChooseLayoutWb != null) {
                    mChooseLayoutWb?.hide()
                    return true
                }
            }
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (flRootBrand.visibility == View.VISIBLE) {
                if (mChooseLayoutBrand != null) {
                    mChooseLayoutBrand?.hide()
                    return true
                }
            }
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (flRootPublish.visibility == View.VISIBLE) {
                if (mChooseLayoutPublish != null) {
                    mChooseLayoutPublish?.hide()
                    return true
                }
            }
        }

        // With no overlay closed, or for any other key, default handling applies, and back
        // finishes the activity.
        return super.onKeyDown(keyCode, event)

    }
}
