/*
 * Shows one goods item's detail screen for the id passed through launch: a top picture pager, a
 * title/tag/price/shop block filled once the presenter delivers the detail bean, and five bottom
 * tabs in a ViewPager. initVariables stores the id in mId and on the presenter, and mId must
 * already be set when initWidget builds the picture fragment and the tab fragments, since each one
 * is given that id. loadData asks the presenter for the detail, and the presenter answers through
 * onShowGoodsDetailInfo. The collect button hands the item to the quick-collect manager, and its
 * manual path posts a sticky event before opening the inspiration screen.
 */
package com.talravel.aidata.mvp.zxh.goods.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.binaryfork.spanny.Spanny
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpanUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.home.view.activity.ContractZxbActivity
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.mvp.zxh.base.support.ZxhRightMenuPopDelegate
import com.talravel.aidata.mvp.zxh.base.support.ext.getZxhNumber
import com.talravel.aidata.mvp.zxh.base.support.ext.getZxhPrice
import com.talravel.aidata.mvp.zxh.brand.presenter.ZxhGoodsDetailPresenter
import com.talravel.aidata.mvp.zxh.goods.impl.ZxhGoodsDetailContract
import com.talravel.aidata.mvp.zxh.goods.model.bean.ZxhGoodsDetailInfoBean
import com.talravel.aidata.mvp.zxh.goods.view.fragment.ZxhGoodsDetailCoopHostFilterFragment
import com.talravel.aidata.mvp.zxh.goods.view.fragment.ZxhGoodsDetailOverViewFragment
import com.talravel.aidata.mvp.zxh.goods.view.fragment.ZxhGoodsDetailPropertyAnalyzeFragment
import com.talravel.aidata.mvp.zxh.goods.view.fragment.ZxhGoodsDetailRelativeLivesFilterFragment
import com.talravel.aidata.mvp.zxh.goods.view.fragment.ZxhGoodsDetailSaleNoteFilterFragment
import com.talravel.aidata.mvp.zxh.note.model.FragmentTab
import com.talravel.aidata.mvp.zxh.note.view.fragment.ZxhNoteDetailPictureFragment
import com.talravel.aidata.mvp.zxh.shop.view.activity.ZxhShopDetailActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.FragmentHelper
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.adapter.OnPageChangeListenerAdapter
import com.talravel.aidata.utils.ext.getSpanPrice
import com.talravel.aidata.utils.ext.select
import com.talravel.aidata.widget.changeVisibleState
import com.talravel.aidata.widget.flow.FlowLayout
import com.talravel.aidata.widget.flow.TagAdapter

import kotlinx.android.synthetic.main.act_zxh_goods_detail.*

import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.constants.Constants

/**
 * 商品详情页
 */
class ZxhGoodsDetailActivity : BaseInjectActivity<ZxhGoodsDetailPresenter>(), ZxhGoodsDetailContract.View {

    /**
     * launch is the entry point; the extra key it uses is read back in both initVariables and
     * loadData.
     */
    companion object {
        const val EXTRA_INFO_ITEM_ID = "extra_info_itemId"

        fun launch(context: Context, itemId: String) {
            val getIntent = Intent(context, ZxhGoodsDetailActivity::class.java)
            getIntent.putExtra(EXTRA_INFO_ITEM_ID, itemId)
            context.startActivity(getIntent)
        }
    }

    /**
     * Stays null until initTopPictureWidget runs, so the camera button and onShowGoodsDetailInfo
     * reach it only through safe calls and do nothing without it.
     */
    private var mTopPictureFragment: ZxhNoteDetailPictureFragment? = null
    /**
     * Empty string when the intent carries no item id; nothing below rejects an empty id.
     */
    private var mId = ""

    /**
     * Lazy, so the menu delegate is built only on the first tap of the menu icon.
     */
    private val mZxhRightMenuPopDelegate by lazy {
        ZxhRightMenuPopDelegate(this)
    }

    /**
     * The insertion order here sets both the tab titles and the pager positions, because the
     * adapter maps titles and fragments from this one list.
     */
    private val mFragmentTabList: MutableList<FragmentTab> = mutableListOf()

    override fun initInject() {
        super.initInject()
        activityComponent.inject(this)
    }

    override fun initVariables() {
        super.initVariables()

        mId = intent.getStringExtra(EXTRA_INFO_ITEM_ID) ?: ""
        mPresenter.mGoodsId = mId
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initStatusBar() {
        super.initStatusBar()
        // The window is made transparent, so the title background is pushed down by the status bar
        // height to keep it out from under the status bar.
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setColor(this, Color.WHITE, 0)
        StatusBarUtil.setLightMode(this)
        (mViewTitleBg.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
            StatusBarUtil.getStatusBarHeight(this)
    }

    override fun initWidget() {
        super.initWidget()
        ivClose.setOnClickListener {
            finish()
        }

        mLlConsult.setOnClickListener {
            startActivity(Intent(this, ContractZxbActivity::class.java))
        }

        mIvMenu.setOnClickListener {
            mZxhRightMenuPopDelegate.showMenuPopWindow(it)
        }

        mIconCamera.setOnClickListener {
            // Searches with the picture currently shown in the top pager, or an empty url when
            // that fragment is missing.
            openImageSearch(mTopPictureFragment?.getCurrentImageUrl() ?: "", 49)
        }

        mJumpToXhs.setOnClickListener {
            AppUtils.startJumpToXhsDetail(this, mPresenter.mGoodsId, "goods")
        }

        mTvCollect.setOnClickListener {
            requestCollect()
        }

        initTopPictureWidget()
        initBottomViewPager()
    }

    /**
     * Builds a one-element list holding this item. The manual callback is registered before
     * quickCollect runs, so it is already in place if quickCollect takes the manual path.
     */
    private fun requestCollect() {
        val inspirationBlogBeanList: ArrayList<AddIntoInspirationBlogBean> = arrayListOf()
        val inspirationBlogBean = AddIntoInspirationBlogBean(mId, 60)
        inspirationBlogBeanList.add(inspirationBlogBean)
        val whalePickBean = WhalePickBean()

        mQuickCollectManager.registerOnCollectByManualCallback {
            // Posted as sticky so the screen started just below can still read the list and the
            // empty pick bean after it starts.
            val baseEventBean = BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION, GsonUtil.mGson.toJson(inspirationBlogBeanList), null, GsonUtil.mGson.toJson(whalePickBean))
            EventBus.getDefault().postSticky(baseEventBean)
            val intent = Intent(this, AddIntoInspirationActivity::class.java)
            // This is null if the detail has not loaded yet.
            intent.putExtra("url", mPresenter.mDetailBean?.picUrl)
            startActivity(intent)
            overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
        }

        mQuickCollectManager.quickCollect(inspirationBlogBeanList)
    }

    private fun initTopPictureWidget() {
        // The lambda supplies a new picture fragment under the given tag. The result is cast with
        // as, which throws if the fragment returned is of another type.
        mTopPictureFragment = FragmentHelper.addOrShowFragment(
            supportFragmentManager
            , R.id.mFlTopImage
            , "ZxhGoodsDetailPictureFragment"
            , {
                FragmentHelper.newInstance(
                    ZxhNoteDetailPictureFragment::class.java
                    , mId
                    , otherParams = mapOf(
                        "extra_enable_image_count_widget" to true,
                        "platformId" to 60,
                    )
                )
            }
        ) as ZxhNoteDetailPictureFragment
    }

    /**
     * Adds five tabs, each fragment keyed by mId. Calling this twice would append a second set to
     * the list.
     */
    private fun initBottomViewPager() {
        mFragmentTabList.add(
            FragmentTab("数据概览", FragmentHelper.newInstance(ZxhGoodsDetailOverViewFragment::class.java, mId)) // 数据概览
        )
        mFragmentTabList.add(
            FragmentTab("属性分析", FragmentHelper.newInstance(ZxhGoodsDetailPropertyAnalyzeFragment::class.java, mId)) // 属性分析
        )
        mFragmentTabList.add(
            FragmentTab("带货笔记", FragmentHelper.newInstance(ZxhGoodsDetailSaleNoteFilterFragment::class.java, mId)) // 带货笔记
        )
        mFragmentTabList.add(
            FragmentTab("合作达人", FragmentHelper.newInstance(ZxhGoodsDetailCoopHostFilterFragment::class.java, mId)) // 合作达人
        )
        mFragmentTabList.add(
            FragmentTab(
                "关联直播", FragmentHelper.newInstance(
                    ZxhGoodsDetailRelativeLivesFilterFragment::class.java
                    , mId
                )
            ) // 关联直播
        )
        val fragmentAdapter = FragmentAdapter(
            supportFragmentManager
            , mFragmentTabList.map { it.title }.toTypedArray()
            , mFragmentTabList.map { it.fragment },
            false
        )
        // On each page change the matching tab is restyled, with 14f passed for both text sizes.
        mViewPager.addOnPageChangeListener(object : OnPageChangeListenerAdapter() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mTabLayout.select(position, 14f, 14f)
            }
        })
        mViewPager.adapter = fragmentAdapter
        // Keeps all five pages alive off screen, so switching tabs does not rebuild their
        // fragments.
        mViewPager.offscreenPageLimit = fragmentAdapter.getSize()
        mTabLayout.setViewPager(mViewPager)
        // The first tab is styled explicitly, since no page change has fired yet.
        mTabLayout.select(0, 14f, 14f)
    }

    override fun getLayoutId(): Int {
        return R.layout.act_zxh_goods_detail
    }

    override fun loadData() {
        super.loadData()
        // Reads the same extra as initVariables, so the presenter's id is reset to that value
        // before the request.
        mPresenter.mGoodsId = intent.getStringExtra(EXTRA_INFO_ITEM_ID) ?: ""
        mPresenter.getGoodsDetail()
    }

    /**
     * Example of the picture order: list [b, null, c] with main picture a gives [a, b, c]. If the
     * main picture is b, the list stays [b, c], and a blank main picture is never added.
     */
    override fun onShowGoodsDetailInfo(detailInfoBean: ZxhGoodsDetailInfoBean) {
        // 商品图片列表
        val picList: MutableList<String> = mutableListOf()
        if (detailInfoBean.picUrlList.isNullOrEmpty().not()) {
            detailInfoBean.picUrlList?.filterNotNull()?.let {
                picList.addAll(it)
            }
        }
        // 把主图添加到第一帧
        if (!picList.contains(detailInfoBean.picUrl) && !detailInfoBean.picUrl.isNullOrBlank()) {
            picList.add(0, detailInfoBean.picUrl!!)
        }
        mTopPictureFragment?.setPicList(picList, false)
        mTvTitle.text = detailInfoBean.itemTitle

        initGoodsTagLayout(detailInfoBean)

        mTvGoodsPrice.text = SpanUtils.getSpanPrice(
            "¥", NumberUtils.getZxhPrice(detailInfoBean.disPrice) ?: "", 0.75f
        )
        mTvUnderlinePrice.text =
            Spanny("¥" + NumberUtils.getZxhPrice(detailInfoBean.oriPrice), StrikethroughSpan())
        // The record time is shown in the year-month-day form produced by DateUtils.
        mTvIncludeTime.text = "收录 ${DateUtils.formatToY_M_D(detailInfoBean.recordTime)}"
        mTvLowestPrice.text = "历史最低 ¥${NumberUtils.getZxhPrice(detailInfoBean.minPrice)}"

        // Only the visibility depends on shopInfo. The logo, name and fan lines below still run
        // and get null values when it is absent.
        mShopInfoGroup.changeVisibleState(detailInfoBean.shopInfo != null)
        GlideUtil.loadRoundedImage(detailInfoBean.shopInfo?.shopLogo, ivShopLogo, radius = AppUtils.dp2px(4f))
        tvShopName.text = detailInfoBean.shopInfo?.shopName
        tvShopFans.text =
            "粉丝数 ${NumberUtils.getZxhNumber(detailInfoBean.shopInfo?.followerNum)}"
        mShopInfoViewBg.setOnClickListener {
            // Opens the shop screen with the bean's shopId, or an empty string when shopId is
            // null.
            ZxhShopDetailActivity.launch(this, detailInfoBean.shopId ?: "")
        }
    }

    /**
     * Adds the industry, brand and item-number tags only when their values are not blank, while
     * total sales is always added. Example: a blank brand gives ["行业 X", "总销量 N", "货号 Y"], in that
     * order.
     */
    private fun initGoodsTagLayout(detailInfoBean: ZxhGoodsDetailInfoBean) {
        val taList: MutableList<String> = mutableListOf()
        detailInfoBean.rootCategoryName.takeIf { it.isNullOrBlank().not() }?.let {
            taList.add("行业 $it")
        }
        detailInfoBean.brandName.takeIf { it.isNullOrBlank().not() }?.let {
            taList.add("品牌 $it")
        }
        taList.add("总销量 ${NumberUtils.getZxhNumber(detailInfoBean.saleVolume)}")
        detailInfoBean.itemNo.takeIf { it.isNullOrBlank().not() }?.let {
            taList.add("货号 $it")
        }

        mFlTagLayout.adapter = object : TagAdapter<String>(taList) {
            override fun getView(parent: FlowLayout?, position: Int, item: String): View {
                // Inflates the tag with attachToRoot false, so the flow layout adds the view
                // itself.
                return LayoutInflater.from(mContext)
                    .inflate(R.layout.adapter_zxh_goods_detail_tag, parent, false).apply {
                        findViewById<TextView>(R.id.tvTitle).text = item
                    }
            }

        }
    }

    /**
     * Collapses the app bar so the top picture area is folded. It is public, and nothing in this
     * class calls it.
     */
    fun foldTopWidget() {
        mAbl.setExpanded(false)
    }
}
