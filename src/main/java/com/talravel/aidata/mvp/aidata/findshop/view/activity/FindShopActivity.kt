/*
 * Hosts a tabbed pager of FindShopDetailFragment pages for browsing shops, with a collapsing
 * header, a help panel and a root-category picker. loadData asks the presenter for categories.
 * onGetCategorySuc then picks the root category saved for the user, or the first one, shows its
 * name, passes it to the fragments at indexes 1 and 5, and asks the presenter for the user's
 * custom data. The picker dialog, the EventBus handler for event id 87 and the saved per-user
 * preference all work on that same selection. The fragments call showChooseView and
 * showAllChooseView to open overlay filter panels that are built once and then reused.
 */
package com.talravel.aidata.mvp.aidata.findshop.view.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.material.appbar.AppBarLayout
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.mvp.aidata.findshop.impl.FindShopContract
import com.talravel.aidata.mvp.aidata.findshop.presenter.FindShopPresenter
import com.talravel.aidata.mvp.aidata.findshop.view.fragment.FindShopDetailFragment as FindShopFragment
import com.talravel.aidata.mvp.aidata.findshop.view.manager.FindShopAllManager
import com.talravel.aidata.mvp.aidata.findshop.view.manager.FindShopTagManager
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.impl.ShopTagManagerImpl
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.aidata.search.view.activity.SearchActivity
import com.talravel.aidata.mvp.aidata.search.view.dialog.CategoryDialog
import com.talravel.aidata.mvp.aidata.search.view.dialog.CategoryLimitTipsDialog
import com.talravel.aidata.mvp.aidata.shop.view.activity.RecordShopActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.SpUserInfoUtils
import com.talravel.aidata.utils.SpUtils
import com.talravel.aidata.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_find_shop.*
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 发现店铺
 */
class FindShopActivity : BaseInjectActivity<FindShopPresenter>(), FindShopContract.View {

    //弹框
    var mCategoryDialog: CategoryDialog? = null

    //模糊背景
    private var mChooseLayout: ShopTagManagerImpl? = null
    /**
     * Both overlay managers stay null until the first filter request and are reused afterwards, so
     * each overlay layout is inflated only once.
     */
    private var mChooseLayoutAll: GoodsMainManagerImpl? = null

    //fragments
    var mFragments = java.util.ArrayList<Fragment>()

    //风格标签
    private var mStyleList = java.util.ArrayList<String>()
    /**
     * Whenever the style list or the category changes, these are reset to 0 and "全部".
     */
    private var mPosition = 0
    private var mSelectStyle = "全部"

    //品类
    var mList = ArrayList<CategoryBean>()

    //指定的固定类目
    var mSelectedCategoryList: ArrayList<CategoryBean> = arrayListOf()

    /**
     * Links the injected presenter to this view so results come back through the
     * FindShopContract.View callbacks.
     */
    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    /**
     * The status bar is transparent, so initWidget sizes mViewStatus to the status bar height to
     * keep the header below it.
     */
    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setDarkMode(this)
    }

    override fun initInject() {
        super.initInject()
        getActivityComponent().inject(this)
    }

    override fun initWidget() {
        super.initWidget()
        // Needed for changeCategory to receive events; onDestroy removes the registration.
        EventBus.getDefault().register(this)
        //初始化和状态栏高度一致
        (mViewStatus.layoutParams as ConstraintLayout.LayoutParams).height = StatusBarUtil.getStatusBarHeight(this)
        //记录
        mTvRecordShop.setOnClickListener {
            startActivity(Intent(this, RecordShopActivity::class.java))
        }
        //搜索
        mTvSearch.setOnClickListener {
            startActivity(Intent(this, SearchActivity::class.java))
        }
        //返回
        mTvBack.setOnClickListener {
            finish()
        }
        //提示
        mTvInfo.setOnClickListener {
            // The help panel and the dimming view mView are always shown and hidden together.
            if (mClQuestion.visibility == View.VISIBLE) {
                mClQuestion.visibility = View.GONE
                mView.visibility = View.GONE
            } else {
                mView.visibility = View.VISIBLE
                mClQuestion.visibility = View.VISIBLE
            }
        }
        //设置提示时间
        mTvDetail.text = String.format(AppUtils.getString(R.string.find_shop_info_1), DateUtils.getTodayDate())
        // Tapping the dimmed backdrop only closes the panel; it never opens it.
        mView.setOnClickListener {
            if (mClQuestion.visibility == View.VISIBLE) {
                mClQuestion.visibility = View.GONE
                mView.visibility = View.GONE
            }
        }
        // AppBarLayout reports i as 0 when fully expanded, falling to minus totalScrollRange when
        // collapsed. The panel's top margin is 90dp in pixels minus the scrolled distance, so the
        // panel follows the header up. The top title shows once the bar is within 10px of full
        // collapse: with a range of 300, |i| = 291 shows it and 290 hides it. The early returns
        // skip setting a visibility the title already has.
        mAbl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, i ->
            val layoutParams = mClQuestion.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = AppUtils.dp2px(90f) - abs(i)
            if (abs(i) > mAbl.totalScrollRange - 10) {
                if (mTvTopTitle.visibility == View.VISIBLE) {
                    return@OnOffsetChangedListener
                }
                mTvTopTitle.visibility = View.VISIBLE
            } else {
                if (mTvTopTitle.visibility == View.GONE) {
                    return@OnOffsetChangedListener
                }
                mTvTopTitle.visibility = View.GONE
            }
        })
        mClType.setOnClickListener {
            // Nothing happens until categories have loaded.
            if (mList.isEmpty()) {
                return@setOnClickListener
            }
            // When only one category exists, a limit tips dialog naming it is shown instead of the
            // picker, and its action opens ContractUsActivity.
            if (mList.size == 1) {
                CategoryLimitTipsDialog(
                    mList[0].first?.name ?: "",
                    mContext!!,
                ) {
                    startActivity(Intent(this, ContractUsActivity::class.java))
                }.show()
                return@setOnClickListener
            }
            //品类选择框
            val list = arrayListOf<CategoryBean>()
            // Page 1 offers only the fixed subset built in onGetCategorySuc, while the other pages
            // offer every category, so the list is rebuilt on each tap.
            if (mVpShop.currentItem == 1) {
                list.addAll(mSelectedCategoryList)
            } else {
                list.addAll(mList)
            }
            // The dialog is created once. Its selection callback compares the chosen id with the
            // stored default root id, which is read through the SpUtils delegate keyed by the user
            // id. If the id differs, the callback writes the new id back and posts event 87. It
            // then updates the title, fragments 1 and 5, and the presenter.
            if (mCategoryDialog == null) {
                mCategoryDialog = CategoryDialog(mContext!!, list) {
                    var userId by SpUserInfoUtils("userId", 0)
                    var defaultRootId by SpUtils(userId.toString(), "")
                    Log.d("defaultRootId", defaultRootId)
                    if (defaultRootId != it.first?.id) {
                        defaultRootId = it.first?.id ?: ""
                        // Event 87 carries the new root id so subscribers, changeCategory
                        // included, can switch to it.
                        EventBus.getDefault().post(BaseEventBean(87, defaultRootId))
                    }
                    mTvTitle.text = it.first?.name ?: ""
                    (mFragments[1] as FindShopFragment).setIndustry(it.first?.id ?: "", it.first?.name ?: "", true)
                    (mFragments[5] as FindShopFragment).setIndustry(it.first?.id ?: "", it.first?.name ?: "")
                    mPresenter.getUserCustom(it.first?.id ?: "")
                }
            } else {
                // Reuses the existing dialog and hands it the list that matches the current page.
                mCategoryDialog!!.reFresh()
                mCategoryDialog!!.initList(list)
            }
            //设置品类
            var userId by SpUserInfoUtils("userId", 0)
            var defaultRootId by SpUtils(userId.toString(), "")
            mCategoryDialog!!.initRv(defaultRootId)
            mCategoryDialog!!.show()
        }
        // One fragment is created per title in the string array, and each gets its title under the
        // "title" argument key.
        val titleArray = resources.getStringArray(R.array.zk_array_find_shop)
        //初始化fragment
        for (s in titleArray) {
            val fragment = FindShopFragment()
            val args = Bundle()
            args.putString("title", s)
            fragment.arguments = args
            mFragments.add(fragment)
        }
        val mPagerAdapter = FragmentAdapter(supportFragmentManager, titleArray, mFragments, false)
        mVpShop.adapter = mPagerAdapter
        mSTl.setViewPager(mVpShop, titleArray)
        // Keeps pages on both sides of the current one attached; onPageSelected also uses this
        // value as a tab bound.
        mVpShop.offscreenPageLimit = 5
        // The category selector starts hidden; onTabSelect shows it only for page 1 and pages from
        // index 5 on.
        mClType.visibility = View.GONE
        // Enlarges the chosen tab title to 20 and sets the current tab's title to 16, then picks
        // the help text by page. Page 0 and page 2 use today's date, page 1 uses no date, and
        // pages 3 and 4 use yesterday's date, so page 3 gives find_shop_info_4 with yesterday. Any
        // other page hides the info button and uses today's date.
        mSTl.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mSTl.getTitleView(position).textSize = 20f
                mSTl.getTitleView(mSTl.currentTab).textSize = 16f
                mClType.visibility = View.INVISIBLE
                mTvInfo.visibility = View.VISIBLE
                //设置提示值
                mTvDetail.text = when (position) {
                    0 -> {
                        String.format(AppUtils.getString(R.string.find_shop_info_1), DateUtils.getTodayDate())
                    }
                    1 -> {
                        mClType.visibility = View.VISIBLE
                        String.format(AppUtils.getString(R.string.find_shop_info_2))
                    }
                    2 -> {
                        String.format(AppUtils.getString(R.string.find_shop_info_5), DateUtils.getTodayDate())
                    }
                    3 -> {
                        String.format(AppUtils.getString(R.string.find_shop_info_4), DateUtils.getYesterdayDate())
                    }
                    4 -> {
                        String.format(AppUtils.getString(R.string.find_shop_info_3), DateUtils.getYesterdayDate())
                    }
                    else -> {
                        mTvInfo.visibility = View.INVISIBLE
                        mClType.visibility = View.VISIBLE
                        String.format(AppUtils.getString(R.string.find_shop_info_5), DateUtils.getTodayDate())
                    }
                }
            }

            override fun onTabReselect(position: Int) {

            }
        })
        mVpShop.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Keeps title sizes in step when the user swipes. If the tab layout already points at
            // the new page, the neighbour at currentTab + 1 is reset while it is below the limit
            // of 5. For example, with position 1 and currentTab 1, title 2 goes back to 16 and
            // title 1 becomes 20. From tab 4 on, the current title is reset and then enlarged
            // again.
            override fun onPageSelected(position: Int) {
                if (position == mSTl.currentTab) {
                    if (mSTl.currentTab + 1 < mVpShop.offscreenPageLimit) {
                        mSTl.getTitleView(mSTl.currentTab + 1).textSize = 16f
                    } else {
                        mSTl.getTitleView(mSTl.currentTab).textSize = 16f
                    }
                } else {
                    mSTl.getTitleView(mSTl.currentTab).textSize = 16f
                }
                mSTl.getTitleView(position).textSize = 20f
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        // Starts on the first page without animation and gives its title the selected size of 20.
        mSTl.setCurrentTab(0, false)
        mSTl.getTitleView(0).textSize = 20f
    }

    /**
     * An empty result clears the styles and hides fragment 1's tag row. Otherwise "全部" is put
     * first, so ["A","B"] becomes ["全部","A","B"].
     */
    override fun onStyleSuc(list: ArrayList<String>?) {
        if (list.isNullOrEmpty()) {
            mStyleList.clear()
            (mFragments[1] as FindShopFragment).setTagVisibility(false)
            return
        }
        (mFragments[1] as FindShopFragment).setTagVisibility(true)
        mStyleList.clear()
        mSelectStyle = "全部"
        mStyleList.add("全部")
        mStyleList.addAll(list!!)
        mPosition = 0
    }

    /**
     * A null or empty result keeps the previous list. Otherwise mList is replaced, and
     * mSelectedCategoryList is rebuilt from the categories whose root id matches one of eight
     * fixed ids, in mList order.
     */
    override fun onGetCategorySuc(list: ArrayList<CategoryBean>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        mList = list
        mSelectedCategoryList.clear()
        for (bean in mList) {
            when (bean.first?.id) {
                "16", "30", "50008165", "50006843", "50011740", "122650005", "50012029", "1625" -> {
                    mSelectedCategoryList.add(bean)
                }
            }
        }
        var userId by SpUserInfoUtils("userId", 0)
        var defaultRootId by SpUtils(userId.toString(), "")
        // Looks for the root category saved for this user so the last choice is restored.
        val categoryBean = mList.filter {
            it.first?.id == defaultRootId
        }
        if (categoryBean.isNotEmpty()) {
            mTvTitle.text = categoryBean.getOrNull(0)?.first?.name
            mPosition = 0
            mSelectStyle = "全部"
            Log.d("defaultRootId", defaultRootId)
            (mFragments[1] as FindShopFragment).setIndustry(categoryBean.getOrNull(0)?.first?.id ?: "", categoryBean.getOrNull(0)?.first?.name ?: "", true)
            (mFragments[5] as FindShopFragment).setIndustry(categoryBean.getOrNull(0)?.first?.id ?: "", categoryBean.getOrNull(0)?.first?.name ?: "")
            mPresenter.getUserCustom(categoryBean.getOrNull(0)?.first?.id ?: "")
        } else {
            // Falls back to the first category without changing the stored root id.
            mTvTitle.text = list.getOrNull(0)?.first?.name
            mPosition = 0
            Log.d("defaultRootId_2", defaultRootId)
            mSelectStyle = "全部"
            (mFragments[5] as FindShopFragment).setIndustry(list.getOrNull(0)?.first?.id ?: "", list.getOrNull(0)?.first?.name ?: "")
            (mFragments[1] as FindShopFragment).setIndustry(list.getOrNull(0)?.first?.id ?: "", list.getOrNull(0)?.first?.name ?: "", true)
            mPresenter.getUserCustom(list.getOrNull(0)?.first?.id ?: "")
        }
    }

    /**
     * 显示标签筛选
     */
    fun showChooseView(mParamMap: HashMap<String, String>, function: (params: HashMap<String, String>) -> Unit) {
        // Fewer than two entries means there are no real styles, so the panel gets only the single
        // "全部" entry.
        if (mStyleList.size < 2) {
            mStyleList.clear()
            mStyleList.add("全部")
        }
        // The first call inflates shop_tag_blur_view into mFlRoot and builds the manager with the
        // callback. Later calls just pass the current styles and params to show.
        if (mChooseLayout == null) {
            layoutInflater.inflate(R.layout.shop_tag_blur_view, mFlRoot)
            mChooseLayout = FindShopTagManager(this, mFlRoot, mStyleList, mParamMap, function)
        } else {
            mChooseLayout!!.show(mStyleList, mParamMap)
        }
    }

    /**
     * 显示全部筛选
     */
    fun showAllChooseView(mParamMap: HashMap<String, String>, function: (params: HashMap<String, String>) -> Unit) {
        // Same lazy pattern as showChooseView, with find_shop_all_base_bulr_view inflated into
        // mFlRootAll.
        if (mChooseLayoutAll == null) {
            layoutInflater.inflate(R.layout.find_shop_all_base_bulr_view, mFlRootAll)
            mChooseLayoutAll = FindShopAllManager(this, mFlRootAll, mParamMap, function)
        } else {
            mChooseLayoutAll!!.show(mParamMap)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_find_shop
    }

    /**
     * Starts the chain: the category result arrives in onGetCategorySuc.
     */
    override fun loadData() {
        super.loadData()
        mPresenter.getCategory()
    }

    /**
     * Matches the registration in initWidget so the activity stops receiving events.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Applies event 87, whose payload is a root id string. The handler returns early if fragment 1
     * already has that id, if the id is not in mList, or if the title already shows that name. An
     * empty id means the first category. Unlike the picker, this handler does not write the stored
     * root id.
     */
    @Subscribe
    fun changeCategory(eventBean: BaseEventBean) {
        when (eventBean.eventId) {
            87 -> {
                if ((mFragments[1] as FindShopFragment).rootCategoryId == eventBean.eventObj as String) {
                    return
                }
                val categoryBean: CategoryBean
                if ((eventBean.eventObj as String).isNotEmpty()) {
                    val list = mList.filter {
                        it.first?.id == eventBean.eventObj as String
                    }
                    if (list.isEmpty()) {
                        return
                    }
                    categoryBean = list[0]
                } else {
                    categoryBean = mList[0]
                }
                if (mTvTitle.text == categoryBean.first?.name ?: "") {
                    return
                }
                mTvTitle.text = categoryBean.first?.name ?: ""
                (mFragments[1] as FindShopFragment).setIndustry(categoryBean.first?.id ?: "", categoryBean.first?.name ?: "", true)
                (mFragments[5] as FindShopFragment).setIndustry(categoryBean.first?.id ?: "", categoryBean.first?.name ?: "")
                mPresenter.getUserCustom(categoryBean.first?.id ?: "")
            }
        }

    }
}
