/*
 * Hosts a tabbed "my monitoring" screen whose tabs are chosen from a string-array resource and
 * trimmed by the user's platform permissions. Each remaining title maps to one fragment. The
 * titles and fragments feed a ViewPager and its tab strip. An optional parameter map from start()
 * picks the first visible tab and is copied into the arguments of the matching fragment. A
 * title-bar icon opens a lazily built popup menu whose entries, and the group type they pass on,
 * depend on the tab currently shown.
 */
package com.talravel.aidata.mvp.aidata.mine.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.adapter.SystemMenuAdapter
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.utils.BundleUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.group.view.activity.GroupManageActivity
import com.talravel.aidata.mvp.aidata.group.view.dialog.GroupEditDialog
import com.talravel.aidata.mvp.aidata.mine.view.fragment.MonitorMySiteFragment
import com.talravel.aidata.mvp.aidata.mine.view.fragment.MonitorMyTaobaoGoodsFragment
import com.talravel.aidata.mvp.aidata.mine.view.fragment.MonitorMyTaobaoShopFragment
import com.talravel.aidata.mvp.aidata.mine.view.fragment.MonitorMyTiktokHostFragment
import com.talravel.aidata.mvp.aidata.mine.view.fragment.MonitorMyTiktokShopFragment
import com.talravel.aidata.mvp.aidata.mine.view.fragment.SubscribeMyBloggerFragment
import com.talravel.aidata.mvp.aidata.mine.view.fragment.SubscribeMyBrandFragment
import com.talravel.aidata.mvp.aidata.mine.view.fragment.SubscribeMyTopicFragment
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.titlebar.ZhiYiNormalTitleBarSupport
import kotlinx.android.synthetic.main.activity_monitor_manage.*
import java.io.Serializable

class MonitorManageActivity : BaseActivity() {

    companion object {
        const val EXTRA_PARAMS = "extra_params"
        const val EXTRA_PAGE_TYPE = "extra_page_type"
        const val PAGE_VALUE_BRAND = "page_value_brand"
        const val PAGE_VALUE_BLOGGER = "page_value_blogger"
        const val PAGE_VALUE_SITE = "page_value_site"

        /**
         * Carries the map under EXTRA_PARAMS for initTitle to read back. Its "extra_page_type"
         * entry should hold one of the PAGE_VALUE_* strings to open the brand, blogger or site
         * tab.
         */
        fun start(context: Context, map: Map<String, Any>) {
            val intent = Intent(context, MonitorManageActivity::class.java)
            intent.putExtra(EXTRA_PARAMS, map as Serializable)
            context.startActivity(intent)
        }
    }

    /**
     * Built once in initTitle from the filtered titles and their fragments.
     */
    private var mFragmentAdapter: FragmentAdapter? = null

    /**
     * Parallel to mTitles for every title that maps to a fragment. The page listener and the popup
     * menu index it by the pager's current position.
     */
    private lateinit var mFragments: ArrayList<Fragment>

    /**
     * Inflated on the first showPopWindow call and reused after that.
     */
    private var mWindowContentView: View? = null

    private var mWindow: PopupWindow? = null

    private var mSystemMenuAdapter: SystemMenuAdapter? = null

    /**
     * Tab titles left after permission filtering. Popup entries and group types are matched
     * against these literal strings, so renaming an entry in R.array.monitor_titles changes which
     * branches run.
     */
    private val mTitles = ArrayList<String>()

    override fun createAndAttachTitleBar() {
        super.createAndAttachTitleBar()
        ZhiYiNormalTitleBarSupport.Builder(this)
            .showRightIcon(true)
            .titleViewBackgroundColor(Color.WHITE)
            .setTitle("我的监控")
            .setRightIconOnClickListener {
                // The clicked icon's view is passed on as the popup anchor, and its layout params
                // set the menu's top offset.
                showPopWindow(it)
            }.build()
    }

    override fun initWidget() {
        super.initWidget()
        // Must run before the page can be used, because showPopWindow and the page listener read
        // mTitles, mFragments and mVpList state built here.
        initTitle()
    }

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setLightMode(this)
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    private fun initTitle() {
        mFragments = arrayListOf()
        // Cleared so that calling this again does not append a second set of titles.
        mTitles.clear()
        val titles = resources.getStringArray(R.array.monitor_titles)
        mTitles.addAll(titles)
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")) {
            // remove() on a title that is not in the list does nothing, so these steps work
            // whatever the resource contains.
            mTitles.remove("淘系店铺")
            mTitles.remove("淘系商品")
        }
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")) {
            mTitles.remove("抖音店铺")
            mTitles.remove("抖音达人")
        }
        // The blogger tab stays if any one of the Instagram, Xiaohongshu, Weibo or Pinterest
        // permissions is present.
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins") && !AppUtils.checkHasVisibleXhsAuth() && !AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_wb") && !AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_pinterest")) {
            mTitles.remove("博主")
        }

        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_zk_site")) {
            mTitles.remove("站点")
        }

        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")) {
            mTitles.remove("话题")
        }
        mTitles.forEachIndexed { index, s ->
            val bundle = Bundle()
            // Only the first tab is marked to load on creation. Later tabs load through
            // requestData when they are selected.
            if (index == 0) {
                bundle.putBoolean("isLoad",true)
            }

            val fragment = when (s) {
                "淘系店铺" -> {
                    MonitorMyTaobaoShopFragment()
                }
                "淘系商品" -> {
                    MonitorMyTaobaoGoodsFragment()
                }
                "抖音店铺" -> {
                    MonitorMyTiktokShopFragment()
                }
                "抖音达人" -> {
                    MonitorMyTiktokHostFragment()
                }
                "品牌" -> {
                    val fragment = SubscribeMyBrandFragment()
                    // Parameters are copied only into the fragment that the page type targets. For
                    // example, PAGE_VALUE_BLOGGER leaves the brand bundle with only sourceType 3.
                    val params = intent.getSerializableExtra(EXTRA_PARAMS) as? Map<String, Any>
                    if (params != null && params["extra_page_type"] == PAGE_VALUE_BRAND) {
                        BundleUtils.assignKeyAndValueToBundle(params, bundle)
                    }
                    bundle.putInt("sourceType",3)
                    fragment
                }
                "博主" -> {
                    val fragment = SubscribeMyBloggerFragment()
                    val params = intent.getSerializableExtra(EXTRA_PARAMS) as? Map<String, Any>
                    if (params != null && params["extra_page_type"] == PAGE_VALUE_BLOGGER) {
                        BundleUtils.assignKeyAndValueToBundle(params, bundle)
                    }
                    fragment
                }
                "站点" -> {
                    val fragment = MonitorMySiteFragment()
                    val params = intent.getSerializableExtra(EXTRA_PARAMS) as? Map<String, Any>
                    bundle.putInt("sourceType",8)
                    if (params != null && params["extra_page_type"] == PAGE_VALUE_SITE) {
                        BundleUtils.assignKeyAndValueToBundle(params, bundle)
                    }
                    fragment
                }

                "话题" -> {
                    val fragment = SubscribeMyTopicFragment()
                    bundle.putInt("sourceType",4)
                    fragment
                }

                else -> {
                    // A title with no matching branch gets no fragment and adds nothing to
                    // mFragments.
                    null
                }
            }
            fragment?.arguments = bundle
            fragment?.let {
                mFragments.add(it)
            }
        }

        mFragmentAdapter = FragmentAdapter(supportFragmentManager, mTitles.toTypedArray(), mFragments)

        mVpList.adapter = mFragmentAdapter

        mStl.setViewPager(mVpList, mTitles.toTypedArray())
        // Tab 0 starts bold because onPageSelected only fires after a page change.
        mStl.getTitleView(0).typeface = Typeface.DEFAULT_BOLD
        mVpList.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Bolds the selected tab and resets every other tab to the default typeface.
                mFragments.forEachIndexed { index, _ ->
                    if (position == index) {
                        mStl.getTitleView(index).typeface = Typeface.DEFAULT_BOLD
                    } else {
                        mStl.getTitleView(index).typeface = Typeface.DEFAULT
                    }
                }

                //再选中切页需要请求数据
                (mFragments[position] as? OnMonitorPageSelectListener)?.requestData()
            }

        })

        // Keeps every page alive, so fragments are not recreated when the user swipes between
        // tabs.
        mVpList.offscreenPageLimit = mTitles.size

        val params = intent.getSerializableExtra(EXTRA_PARAMS) as? Map<String, Any>
         // Maps the requested page type to its tab index. indexOf gives -1 when that tab was
         // removed for lack of permission. For example, PAGE_VALUE_SITE without site permission
         // leaves the pager on tab 0.
         var index = if (params != null) {
            val param1=params["extra_page_type"] as? String
             when (param1) {
                 PAGE_VALUE_BRAND -> {
                    mTitles.indexOf("品牌")
                }
                PAGE_VALUE_BLOGGER -> {
                    mTitles.indexOf("博主")
                }
                 PAGE_VALUE_SITE -> {
                     mTitles.indexOf("站点")
                 }
                else -> {
                    -1
                }
            }
        } else {
            -1
        }
        if (index != -1) {
            // Jumps without animation so the target tab is shown straight away.
            mVpList.setCurrentItem(index, false)
        }
    }

    private fun showPopWindow(titleBar: View) {
        // The window, its adapter and the menu offset are set up only on the first call. The menu
        // entries below are rebuilt on every call.
        if (mWindow == null) {
            mWindowContentView =
                layoutInflater.inflate(R.layout.system_menu_list, null)
            initSystemAdapter(mWindowContentView!!)

            mWindow = PopupWindow(mWindowContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mWindow?.apply {
                setOnDismissListener {

                }
            }
            // Tapping the full-screen backdrop closes the menu.
            mWindowContentView?.findViewById<ConstraintLayout>(R.id.mCl)?.setOnClickListener {
                mWindow!!.dismiss()
            }

            mWindow?.isOutsideTouchable = true
            mWindow?.isFocusable = true
            val aLayoutParams = titleBar.layoutParams as ConstraintLayout.LayoutParams

            val sLayoutParams = mWindowContentView?.findViewById<View>(R.id.svUp)?.layoutParams as ConstraintLayout.LayoutParams
            // Puts the menu content just below the title bar. For a top margin of 0 and a bar
            // 132px tall, the offset is 132px.
            sLayoutParams.topMargin = aLayoutParams.topMargin + titleBar.height


        }
        val list = arrayListOf<String>()
        list.add("返回首页")
        // Group management appears if the user has AI-data permission or any blogger-platform
        // permission.
        if (AppUtils.checkHasAiDataAuth()||AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins") || AppUtils.checkHasVisibleXhsAuth()|| AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_wb") || AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_pinterest")) {
            list.add("分组管理")
        }
        // Creating a group is offered only on Taobao, Douyin, blogger and site tabs. Brand and
        // topic tabs get no such entry.
        if (mTitles[mVpList.currentItem].contains("淘系") || mTitles[mVpList.currentItem].contains("抖音") || mTitles[mVpList.currentItem] == "博主" || mTitles[mVpList.currentItem] == "站点") {
            list.add("新建分组")
        }
        mSystemMenuAdapter?.setNewData(list)
        val params = mWindowContentView?.findViewById<LinearLayout>(R.id.mLlContent)?.layoutParams as ConstraintLayout.LayoutParams
        // Each entry takes 50dp plus 12dp of padding. With three entries this is 162dp, converted
        // to pixels.
        params.height = AppUtils.dp2px(50F) * list.size + AppUtils.dp2px(12F)
        mWindow?.showAtLocation(titleBar, Gravity.TOP, 0, 0)
    }

    private fun initSystemAdapter(view: View) {
        mSystemMenuAdapter = SystemMenuAdapter()
        view.findViewById<RecyclerView>(R.id.mRvList).layoutManager = LinearLayoutManager(this)
        view.findViewById<RecyclerView>(R.id.mRvList).adapter = mSystemMenuAdapter
        // Actions are chosen by the entry's text, so these labels must match the strings added in
        // showPopWindow.
        mSystemMenuAdapter?.setOnItemClickListener { _, _, position ->
            when (mSystemMenuAdapter?.data?.get(position)) {
                "返回首页" -> {
                    App
                        .instance
                        .backToFirstActivity()
                }
                "新建分组" -> {
                    createGroup()
                }
                "分组管理" -> {
                    val intent = Intent(this, GroupManageActivity::class.java)
                    // Both Taobao tabs share the group type "淘系". The blogger tab turns its
                    // fragment's sourceType into a platform label. Brand, topic and unknown tabs
                    // send an empty type.
                    val type = when (mTitles[mVpList.currentItem]) {
                        "淘系商品" -> {
                            "淘系"
                        }
                        "淘系店铺" -> {
                            "淘系"
                        }
                        "抖音店铺" -> {
                            "抖音店铺"
                        }
                        "抖音达人" -> {
                            "抖音达人"
                        }
                        "博主" -> {
                            val fragment =
                                mFragments[mVpList.currentItem] as SubscribeMyBloggerFragment
                            // 博主页按当前平台的 sourceType 区分分组类型
                            when (fragment.getSourceType()) {
                                "1" -> {
                                    "INS博主"
                                }
                                "2" -> {
                                    "微博博主"
                                }
                                "5" -> {
                                    "小红书博主"
                                }
                                "7" -> {
                                    "Pinterest博主"
                                }
                                else -> {
                                    ""
                                }
                            }
                        }
                        "站点" -> {
                           "站点"
                        }
                        else -> {
                            ""
                        }
                    }
                    intent.putExtra("type", type)
                    startActivity(intent)
                }
            }

            // Runs after any entry is clicked, so the menu closes whichever action was taken.
            mWindow?.dismiss()
        }
    }

    private fun createGroup() {
        // Unlike the management entry, the blogger tab passes the raw sourceType (for example "5")
        // and the site tab passes "8".
        val type = when (mTitles[mVpList.currentItem]) {
            "淘系商品" -> {
                "淘系"
            }
            "淘系店铺" -> {
                "淘系"
            }
            "抖音店铺" -> {
                "抖音店铺"
            }
            "抖音达人" -> {
                "抖音达人"
            }
            "博主" -> {
                val fragment = mFragments[mVpList.currentItem] as SubscribeMyBloggerFragment
                fragment.getSourceType()
            }
            "站点" -> {
                "8"
            }
            else -> {
                ""
            }
        }
        // Brand, topic and unrecognised tabs have no group type, so no dialog opens.
        if (type == "") {
            return
        }
        GroupEditDialog(this, type).show()
    }

    /**
     * The synthetic view references mVpList and mStl resolve against this layout.
     */
    override fun getLayoutId() = R.layout.activity_monitor_manage

}
