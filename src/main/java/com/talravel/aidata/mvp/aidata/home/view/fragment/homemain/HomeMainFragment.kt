package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.graphics.Rect
import android.view.View
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentHomeMainBinding
import com.talravel.aidata.databinding.PopWindowSingleRankListBinding
import com.talravel.aidata.databinding.SystemMenuListBinding
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.impl.HomeMainContract
import com.talravel.aidata.mvp.aidata.home.model.TabNameBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomeMainPresenter
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomePopWindowAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.MutableFragmentPagerAdapter
import com.talravel.aidata.mvp.aidata.home.view.dialog.HomeMainTitleSortDialog
import com.talravel.aidata.mvp.aidata.search.view.adapter.CategoryAdapter
import com.talravel.aidata.mvp.aidata.shop.presenter.FabricFilterDataSource
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.HomeSelectSignSlidingTabLayout

class HomeMainFragment : BaseInjectFragment<HomeMainPresenter>(),
    HomeMainContract.View {
    private lateinit var mBinding: FragmentHomeMainBinding
    private var mWindow: PopupWindow? = null

    //菜单弹窗
    private var mSettingWindow: PopupWindow? = null

    private var mCategoryAdapter: CategoryAdapter? = null
    private var mFragmentAdapter: MutableFragmentPagerAdapter? = null
    private var mFragment = ArrayList<Fragment>()

    //权限数据源
    private var mAuthList = ArrayList<TabNameBean>()
    private var mTaobaoCategoryData = ArrayList<CategoryBean>()
    private var mTiktokCategoryData = ArrayList<CategoryBean>()

    //趋势的类目
    private var mTrendCategoryData = ArrayList<CategoryBean>()
    private var mSelectedCategoryData = ArrayList<CategoryBean>()

    //更多类目根目录id
    private var mTaobaoRootCategoryId = ""
    private var mTiktokRootCategoryId = ""
    private var mTitle = ArrayList<String>()

    //弹窗相关binding
    private lateinit var mWindowsBinding: PopWindowSingleRankListBinding
    private var mWindowContentView:View?= null

    //权限菜单导航
    private var mMenuWindowBinding: SystemMenuListBinding? = null

    private var mMenuAdapter: HomePopWindowAdapter? = null

    //实业数据弹窗最后选中位置
    private var mLastIndustrySourcePosition: Int? = null

    var mCurrentShowGuideFragment: String = ""

    private var mHomeMainTitleSortDialog: HomeMainTitleSortDialog? = null

    private var mGender = ""

    /*Fragment实现可见性统统的map集合*/
    private val mFragmentVisibleMap: MutableMap<String, Fragment> = mutableMapOf()

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentHomeMainBinding::bind)
        // Stored once so the getters below can read views; they throw if used before this runs.
        mBinding = binding
    }

    val stl: HomeSelectSignSlidingTabLayout?
        get() = mBinding.mStl

    val searchViewLocation: Rect
        get() {
            val location = IntArray(2)
            mBinding.mClSearch.getLocationOnScreen(location)
            // Screen coordinates of the search bar; for example, a top-left of (40, 200) and a
            // size of 300×80 give Rect(40, 200, 340, 280). Before layout, width and height are 0,
            // so the rect is empty.
            return Rect(location[0], location[1], location[0] + mBinding.mClSearch.width, location[1] + mBinding.mClSearch.height)
        }

    val stlGroup: View
        get() = mBinding.mIconSort
    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun loadData() {
        super.loadData()
        mPresenter.getAllTaobaoCategoryList()
        mPresenter.getMemberList("0")
        mPresenter.getCategoryData()
        FabricFilterDataSource.loadConfig()
    }

    /**获取当前显示的平台标题*/
    fun getCurrentTitle() = mBinding.mTvPlatformName.text.toString()

    fun setCurrentVpPage(title: String) {
        // Titles must match exactly. The index is used as the pager position, so mTitle is assumed
        // to be in page order.
        val index = mTitle.indexOf(title)
        // The title is not among the tabs, so the page stays as it is and the user is told to add
        // the module back.
        if (index < 0) {
            ToastUtils.showToast("你已隐藏相关模块，请添加后重新尝试")
            return
        }
        mBinding.mVp.currentItem = index
    }

    /**
     * 发送友盟事件
     */
    fun sendUmEvent() {
        // Skips tracking when titles are not loaded yet or the pager index runs past them, so the
        // lookups below cannot go out of range.
        if (!mTitle.isNullOrEmpty() && mTitle.size > mBinding.mVp.currentItem) {
            //当前Fragment的类型名字
            val currentTabName = mTitle[mBinding.mVp.currentItem]
            val params = HashMap<String, Any>()
            params["dataSource"] = mTitle[mBinding.mVp.currentItem]
            BuriedPointUtil.buriedPoint(context, "home_page", "首页", params)
            // Every tab has already sent the "home_page" event above; this adds one event per tab,
            // and only tabs other than the two named ones carry the dataSource params.
            when (currentTabName) {
                "推荐" -> BuriedPointUtil.buriedPoint(context, "home_recommend", "首页-推荐")
                "趋势" -> BuriedPointUtil.buriedPoint(context, "home_trend", "首页-趋势")
                else -> BuriedPointUtil.buriedPoint(context, "data_page", "数据源首页分别统计", params)
            }
        }
    }

}
