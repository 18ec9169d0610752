/*
 * Shows one shop's detail screen. loadData reads the shop id from the launching intent and asks
 * the presenter for details, and the presenter answers through onGetShopDetailInfo. That callback
 * builds the five-tab pager once, fills the header (logo, name, host avatar, record time) and
 * passes tag labels to the flow-layout adapter set up in initWidget. The tag labels and the
 * adapter's icon choice are linked by their text prefixes, so the two must change together. A
 * lazily built full-screen popup menu offers one entry that returns to the home activity, and
 * launch is the entry point that supplies the shop id.
 */
package com.talravel.aidata.mvp.zxh.shop.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.adapter.SystemMenuAdapter
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.zxh.base.support.ext.getZxhNumber
import com.talravel.aidata.mvp.zxh.host.view.activity.ZxhHostDetailActivity
import com.talravel.aidata.mvp.zxh.shop.imp.ZxhShopDetailContract
import com.talravel.aidata.mvp.zxh.shop.model.ZxhShopDetailInfoBean
import com.talravel.aidata.mvp.zxh.shop.presenter.ZxhShopDetailPresenter
import com.talravel.aidata.mvp.zxh.shop.view.fragment.detail.ZxhShopDetailCoopHostFilterFragment
import com.talravel.aidata.mvp.zxh.shop.view.fragment.detail.ZxhShopDetailGoodsFilterFragment
import com.talravel.aidata.mvp.zxh.shop.view.fragment.detail.ZxhShopDetailLiveTitleFragment
import com.talravel.aidata.mvp.zxh.shop.view.fragment.detail.ZxhShopDetailNoteFilterFragment
import com.talravel.aidata.mvp.zxh.shop.view.fragment.detail.ZxhShopDetailOverviewFragment
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.flow.FlowLayout
import com.talravel.aidata.widget.flow.TagAdapter
import com.talravel.aidata.widget.flow.TagFlowLayout
import kotlinx.android.synthetic.main.act_zxh_shop_detail.*
import kotlinx.android.synthetic.main.system_menu_list.view.*

class ZxhShopDetailActivity : BaseInjectActivity<ZxhShopDetailPresenter>(), ZxhShopDetailContract.View {
    // Empty until loadData runs; initViewPager copies it into the fragments' arguments, so it must
    // be set before the presenter callback arrives.
    private var mShopId: String = ""
    // Created in initWidget and used in onGetShopDetailInfo, so initWidget must run before any
    // data arrives.
    private lateinit var mTagAdapter: TagAdapter<String>

    override fun getLayoutId(): Int {
        return R.layout.act_zxh_shop_detail
    }

    override fun initWidget() {
        super.initWidget()
        mTvBack.setOnClickListener { finish() }
        mIconMenu.setOnClickListener { showPopWindow() }
        initShopTagAdapter()
    }

    override fun loadData() {
        super.loadData()
        // A missing extra becomes an empty id, and that empty id is still sent to the presenter.
        mShopId = intent.getStringExtra(EXTRA_TYPE_ID) ?: ""
        mPresenter.getShopDetailInfo(mShopId)
    }

    private fun initShopTagAdapter() {
        // Starts with no items; onGetShopDetailInfo later replaces the data through setNewData.
        mTagAdapter = object : TagAdapter<String>(arrayListOf()) {
            override fun getView(parent: FlowLayout, position: Int, text: String): View {
                // The parent is passed only for its layout params; attachToRoot is false, so the
                // inflated tag layout itself is returned.
                val v = LayoutInflater.from(this@ZxhShopDetailActivity)
                    .inflate(
                        R.layout.adapter_zxh_shop_detail_tag,
                        this@ZxhShopDetailActivity.findViewById<TagFlowLayout>(R.id.mTflHistory),
                        false
                    )
                val v1 = v as LinearLayout

                val tv = v1.findViewById<TextView>(R.id.tvValue)
                tv.text = text
                val logo = v1.findViewById<ImageView>(R.id.ivLogo)
                // The icon is picked by which label prefix the text contains, matching the
                // prefixes added in onGetShopDetailInfo; the first match wins, and any other text,
                // such as the sales label, gets the sales-volume icon.
                logo.setImageResource(
                    when {
                        text.contains("行业") -> R.drawable.ic_zxh_shop_detail_tag_industry
                        text.contains("口碑分") -> R.drawable.ic_zxh_shop_detail_tag_score
                        text.contains("粉丝数") -> R.drawable.ic_zxh_shop_detail_tag_fans_num
                        else -> R.drawable.ic_zxh_shop_detail_tag_sale_volume
                    }
                )
                return v1
            }
        }
        mTagList.adapter = mTagAdapter
    }

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setLightMode(this)
        // The window draws under the status bar, so the title bar is pushed down by the status bar
        // height to avoid overlapping it.
        val params = mClTitle.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = StatusBarUtil.getStatusBarHeight(this)
    }

    override fun onGetShopDetailInfo(result: ZxhShopDetailInfoBean?) {
        // Runs before the null check, so the tabs exist even when the request yields null; the
        // fragments then get "-" for category and price.
        initViewPager(result)
        result ?: return
        GlideUtil.loadRoundedImage(
            this, result.shopLogo, mIvShopCover, AppUtils.dp2px(8f)
        )
        mTvShopTitle.text = result.shopName
        GlideUtil.loadUserCircle(this, result.userInfo?.avatar, mIvHostAvatar)
        mTvHostName.text = result.userInfo?.nickname

        mViewHostJump.setOnClickListener {
            val intent = Intent(this, ZxhHostDetailActivity::class.java)
            // Passes the host's id under the "id" key; it is null when userInfo is missing.
            intent.putExtra("id", result.userInfo?.xhsUserId)
            startActivity(intent)
        }

        mTvRecordTime.text = "收录时间 ${DateUtils.formatToYMD(result.recordTime)}"

        // Labels are added in a fixed order and only for non-null, non-empty fields, so a shop
        // with only a score shows a single tag; follower count and sales are formatted through
        // getZxhNumber.
        mTagAdapter.setNewData(arrayListOf<String>().apply {
            // Only the first category name is used.
            result.mainRCateNames?.getOrNull(0)?.let {
                if (it.isNotEmpty()) add("行业:$it")
            }
            result.shopScore?.let {
                if (it.isNotEmpty()) add("口碑分:$it")
            }
            result.followerNum?.let {
                if (it.isNotEmpty()) add("粉丝数:${NumberUtils.getZxhNumber(result.followerNum)}")
            }
            result.originSaleVolume?.let {
                if (it.isNotEmpty()) add("总销量:${NumberUtils.getZxhNumber(result.originSaleVolume)}")
            }
        })
    }

    // Becomes non-null once the pager is built and serves as the build-once flag for
    // initViewPager.
    private var mFragmentList: List<Fragment>? = null
    private fun initViewPager(result: ZxhShopDetailInfoBean?) {
        // Later callbacks keep the existing pages and their original arguments.
        if (mFragmentList != null) return
        val tabs = listOf("店铺概览", "商品列表", "带货笔记", "合作达人", "店铺直播")

        // One Bundle instance is shared as the arguments of all five fragments.
        val bundle = Bundle().apply {
            putString("category", result?.mainRCateNames?.getOrNull(0) ?: "-")
            putString("price", result?.avgPrice ?: "-")
            putString("shopId", mShopId)
        }

        // Tab labels map to fragments by exact string, and any unmatched label, including the
        // first tab, gets the overview fragment; page positions follow the tabs list.
        mFragmentList = tabs.map {
            when (it) {
                "商品列表" -> ZxhShopDetailGoodsFilterFragment()
                "带货笔记" -> ZxhShopDetailNoteFilterFragment()
                "合作达人" -> ZxhShopDetailCoopHostFilterFragment()
                "店铺直播" -> ZxhShopDetailLiveTitleFragment()
                else -> ZxhShopDetailOverviewFragment()
            }.apply {
                arguments = bundle
            }
        }
        val stringArray = tabs.toTypedArray()
        val adapter = FragmentAdapter(
            supportFragmentManager,
            stringArray,
            mFragmentList!!, false
        )
        mStl.setSelectTextsize(14f)
        mStl.setTextsize(14f)
        mVp.adapter = adapter
        // Keeps all five pages alive instead of recreating them while swiping.
        mVp.offscreenPageLimit = tabs.size
        mStl.setViewPager(mVp, stringArray)
    }

    override fun initInject() {
        super.initInject()
        getActivityComponent().inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    private var mSettingWindow: PopupWindow? = null
    // The popup is created on the first tap and reused on later taps.
    private fun showPopWindow() {
        if (mSettingWindow == null) {
            val view = layoutInflater.inflate(R.layout.system_menu_list, null)

            initSettingSystemAdapter(view)

            mSettingWindow = PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT).apply {
                setOnDismissListener {
                }
            }
            // mCl covers the full-screen popup, so a tap on its area outside the menu dismisses
            // it.
            view.mCl.setOnClickListener { mSettingWindow!!.dismiss() }
            mSettingWindow?.isOutsideTouchable = true
            mSettingWindow?.isFocusable = true

            val layoutParams = mIconMenu.layoutParams

            // Place the menu just below the title bar
            val params = view.svUp.layoutParams as ConstraintLayout.LayoutParams
            // Margin = icon height + status bar height + 15dp; for example, a 132px icon, a 72px
            // status bar and 45px for 15dp at density 3 give 249px.
            params.topMargin = layoutParams.height + StatusBarUtil.getStatusBarHeight(this) + AppUtils.dp2px(15f)
        }

        mSettingWindow?.showAtLocation(mIconMenu, Gravity.TOP, 0, 0)
    }

    private fun initSettingSystemAdapter(view: View) {
        val adapter = SystemMenuAdapter()
        view.mRvList.layoutManager = LinearLayoutManager(this@ZxhShopDetailActivity)
        view.mRvList.adapter = adapter
        // The click handler looks items up in this list by position, so it must stay the same list
        // given to the adapter.
        val list = arrayListOf("返回首页")
        (view.mLlContent.layoutParams as ConstraintLayout.LayoutParams).height = AppUtils.dp2px(65f)
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            if (list[position] == "返回首页") {
                App.getInstance().backToZxhHomeActivity(this)
            }
            // Dismissal runs on every item click, whether or not the item matched.
            mSettingWindow?.dismiss()
        }
        adapter.setNewData(list)
    }

    fun setScorllAbl() {
        // Collapses the app bar at once without animation; it is public so callers outside this
        // class can use it.
        mAbl.setExpanded(false, false)
    }

    companion object {
        /**
         * Intent key shared by launch and loadData.
         */
        const val EXTRA_TYPE_ID = "extra_type_id"
        fun launch(context: Context, shopId: String) {
            val intent = Intent(context, ZxhShopDetailActivity::class.java)
            intent.putExtra(EXTRA_TYPE_ID, shopId)
            context.startActivity(intent)
        }
    }
}
