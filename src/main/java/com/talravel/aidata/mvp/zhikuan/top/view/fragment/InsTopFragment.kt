/*
 * Shows a ranking screen with one ZkTopTitleFragment page per title, taken from a resource array
 * chosen by platform id, paged in a ViewPager whose tab strip stays hidden. A single gender string
 * is handed to every page through its arguments when the page is built. Later changes to that
 * string reach every page through setGender, whether they come from the single-choice popup or
 * from a BaseRootCategoryChangeEvent. A second popup offers going back to the first activity or a
 * ranking explanation dialog. EventBus is registered in initWidget and unregistered in
 * onDestroyView, so the two calls must stay paired.
 */
package com.talravel.aidata.mvp.zhikuan.top.view.fragment

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.adapter.SystemMenuAdapter
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.common.widget.MaxHeightRecyclerView
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.model.BaseRootCategoryChangeEvent
import com.talravel.aidata.mvp.aidata.top.model.TopInfoModel
import com.talravel.aidata.mvp.aidata.top.view.activity.TopManageActivity
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopCategoryAdapter
import com.talravel.aidata.mvp.aidata.top.view.dialog.TopInfoBottomDialog
import com.talravel.aidata.mvp.zhikuan.top.impl.ZkTopContract
import com.talravel.aidata.mvp.zhikuan.top.presenter.ZkTopPresenter
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.network.support.ApiConstants

class InsTopFragment : BaseInjectFragment<ZkTopPresenter>(), ZkTopContract.View {

    /**
     * Both popups are built lazily on their first show and then reused, so layout tweaks made when
     * they are built run only once.
     */
    private var mSettingWindow:PopupWindow?=null
    private var mSingleCategoryWindow:PopupWindow?=null
    /**
     * Assigned only when the single-category popup is first built; changeCategory checks
     * isInitialized because an event can arrive before that.
     */
    private lateinit var mSingleAdapter: TopCategoryAdapter
    /**
     * Replaced in initWidget by the "platformId" argument; only the INS id selects the INS title
     * array, and any other value selects the other array.
     */
    private var mPlatformId = ApiConstants.PLATFORM_ID_INS
    /**
     * Kept in the same order as mTitlesList, so list index equals ViewPager position;
     * checkIsNeedLoad relies on this.
     */
    private val mFragments = arrayListOf<ZkTopTitleFragment>()
    private var mGender = "女装"
    private val mTitlesList = arrayListOf<String>()
    override fun getLayoutId(): Int {
        return R.layout.activity_taobao_top
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)
        view!!.findViewById<TextView>(R.id.mTvTopTitle).text = "INS排行榜"
        val bgParams = view!!.findViewById<View>(R.id.mViewBg).layoutParams as ConstraintLayout.LayoutParams
        bgParams.height = StatusBarUtil.getStatusBarHeight(requireActivity())

        // A missing arguments bundle or a missing key both fall back to the INS id.
        mPlatformId = arguments?.getInt("platformId", ApiConstants.PLATFORM_ID_INS) ?: ApiConstants.PLATFORM_ID_INS
        mGender = CategoryUtils.getCurrentCategoryName("zk")
        val genderList = resources.getStringArray(R.array.array_zk_top_gender)
        // A saved name that is not in array_zk_top_gender is replaced by the hard-coded default
        // before any page receives it.
        if (!genderList.contains(mGender)){
            mGender = "女装"
        }


        view!!.findViewById<IconFontTextView>(R.id.mTvBack).setOnClickListener {
            activity?.finish()
        }
        mTitlesList.addAll(if (mPlatformId==ApiConstants.PLATFORM_ID_INS)
            resources.getStringArray(R.array.array_ins_top) else resources.getStringArray(R.array.array_xhs_top))
        // Each page gets its title, the initial gender and the platform id through arguments; the
        // gender in these arguments is not updated later, because changes go through setGender.
        mTitlesList.forEach {
            val fragment = ZkTopTitleFragment()
            val bundle=Bundle()
            bundle.putString("title",it)
            bundle.putString("gender",mGender)
            bundle.putInt("platformId",mPlatformId)
            fragment.arguments=bundle
            mFragments.add(fragment)
        }

        // Keeps the tab strip on the same index as the pager, even though the strip is hidden
        // further down.
        view!!.findViewById<ViewPager>(R.id.mVp).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                view!!.findViewById<SlidingTabLayout>(R.id.mSlTl).setCurrentTab(position, false)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        view!!.findViewById<ViewPager>(R.id.mVp)
            .adapter=FragmentAdapter(childFragmentManager,mTitlesList.toTypedArray(),mFragments,false)
        view!!.findViewById<SlidingTabLayout>(R.id.mSlTl).setViewPager(view!!.findViewById<ViewPager>(R.id.mVp),mTitlesList.toTypedArray())
        view!!.findViewById<ViewPager>(R.id.mVp).setCurrentItem(0,false)
        // With the limit equal to the page count, every page stays retained once created instead
        // of being destroyed and rebuilt while swiping.
        view!!.findViewById<ViewPager>(R.id.mVp).offscreenPageLimit = mTitlesList.size

        view!!.findViewById<IconFontTextView>(R.id.mIconMenu).setOnClickListener {
            showPopWindow()
        }
        view!!.findViewById<SlidingTabLayout>(R.id.mSlTl).visibility = View.GONE
        view!!.findViewById<ConstraintLayout>(R.id.mClScroll).layoutParams.height = AppUtils.dp2px(68f)

        view!!.findViewById<LinearLayout>(R.id.mLlTopTitle).setOnClickListener {
            // Does nothing while the down arrow is hidden, and setTopStatus controls that arrow;
            // the cast requires the host activity to be a TopManageActivity.
            if (view!!.findViewById<IconFontTextView>(R.id.mIvDown).visibility==View.GONE)return@setOnClickListener
            val viewList = arrayListOf<View>(view!!.findViewById<View>(R.id.mIvDown),view!!.findViewById<View>(R.id.mTvTopTitle),
                view!!.findViewById<View>(R.id.mTvBack),view!!.findViewById<View>(R.id.mIconMenu),view!!.findViewById<View>(R.id.mIvBg))
            (activity as TopManageActivity).changeTopType("INS排行榜",view!!.findViewById<IconFontTextView>(R.id.mIvDown),viewList)
        }
    }

    /**
     * Uses view!!, so it may only be called while this fragment's view exists; isTop true shows
     * the down arrow, which turns on the title click handler.
     */
    fun setTopStatus(isTop:Boolean){
        view!!.findViewById<TextView>(R.id.mTvTopTitle).text = "INS排行榜"
        if (!isTop){
            view!!.findViewById<IconFontTextView>(R.id.mIvDown).visibility = View.GONE
        }else{
            view!!.findViewById<IconFontTextView>(R.id.mIvDown).visibility = View.VISIBLE
        }
    }

    /**
     * The dismiss listener is set again on every call because it captures this call's view and
     * iconView, so the closing animation runs on the current anchor. The list's top padding is
     * anchor y minus status bar height plus 35dp; with y=200px, a 60px status bar and 35dp=105px,
     * that is 245px. The list's maximum height is screen height minus (y+30dp) minus 44dp; with a
     * 2000px screen, y=200, 30dp=90 and 44dp=132, that is 1578px.
     */
    fun showSingleCategoryPopWindow(view:TextView, iconView: IconFontTextView){
        if (mSingleCategoryWindow==null){
            val rootView=layoutInflater.inflate(R.layout.pop_window_single_rank_list,null)
            mSingleCategoryWindow= PopupWindow(rootView,WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT)
            initSingleCategoryView(rootView)
            rootView.findViewById<ConstraintLayout>(R.id.mSingleCl)?.setOnClickListener {
                mSingleCategoryWindow?.dismiss()
            }
            mSingleCategoryWindow?.isOutsideTouchable = true
            mSingleCategoryWindow?.isFocusable = true
        }

        mSingleCategoryWindow?.setOnDismissListener {
            AnimationUtil.setRankAnimation(view,iconView,false)
        }
        val positions = IntArray(2)
        view.getLocationOnScreen(positions)
        mSingleCategoryWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mSingleCl)?.setPadding(0,positions[1]-StatusBarUtil.getStatusBarHeight(requireActivity())+AppUtils.dp2px(35f),0,0)
        // The list is rebuilt from the resource array on every show, and the current gender is
        // marked as selected.
        initSingleCategoryRv(mGender)
        mSingleCategoryWindow?.contentView?.findViewById<MaxHeightRecyclerView>(R.id.mRvSingleList)?.let {
            val maxHeight = AppUtils.getScreenHeight().minus(positions[1]+AppUtils.dp2px(30f)).toFloat()
                .minus(AppUtils.dp2px(44f))
            it.setMaxHeight(maxHeight)
        }
        AnimationUtil.setRankAnimation(view,iconView,true)
        mSingleCategoryWindow?.showAtLocation(
            view,
            Gravity.TOP, 0, 0
        )
    }

    private fun initSingleCategoryView(rootView: View) {
        rootView.findViewById<MaxHeightRecyclerView>(R.id.mRvSingleList).layoutManager=
            LinearLayoutManager(requireActivity(),LinearLayoutManager.VERTICAL, false)
        mSingleAdapter= TopCategoryAdapter()
        mSingleAdapter.mIsNeedSelect = false
        // The popup is dismissed on every click, even when the same gender is picked again. A real
        // change updates the field and every page, refreshes the list and saves the choice under
        // "zk".
        mSingleAdapter.setOnItemClickListener { _, _, position ->
            val gender = (mSingleAdapter.data[position].first?.name?:"")

            mSingleCategoryWindow?.dismiss()

            if (mGender==gender)return@setOnItemClickListener

            mGender = gender
            mSingleAdapter.mSelectedId = gender
            mFragments.forEach {
                it.setGender(gender)
            }
            mSingleAdapter.notifyDataSetChanged()

            CategoryUtils.changeSavedId(mGender,"zk")
        }
        rootView.findViewById<MaxHeightRecyclerView>(R.id.mRvSingleList).adapter = mSingleAdapter

    }

    /**
     * Every entry uses the same array string for both CategoryBean.First values, and clicks and
     * events match on that name.
     */
    private fun initSingleCategoryRv(first:String){
        val firstList = arrayListOf<CategoryBean>()
        resources.getStringArray(R.array.array_zk_top_gender).forEach {
            firstList.add(CategoryBean(first = CategoryBean.First(it,it)))
            Log.d("firstList",it)
        }
        mSingleAdapter.mSelectedId = first
        mSingleAdapter.setNewData(firstList)

    }

    /**
     * The menu card's top margin is the menu icon's height plus 28dp, read once when the popup is
     * first built.
     */
    private fun showPopWindow() {
        if (mSettingWindow==null){
            val view=layoutInflater.inflate(R.layout.system_menu_list,null)
            initSettingSystemAdapter(view)
            mSettingWindow= PopupWindow(view,WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT)
            mSettingWindow?.setOnDismissListener {
            }
            view.findViewById<ConstraintLayout>(R.id.mCl).setOnClickListener {
                mSettingWindow!!.dismiss()
            }
            mSettingWindow?.isOutsideTouchable = true
            mSettingWindow?.isFocusable = true

            val mIconMenuLp = this.view!!.findViewById<IconFontTextView>(R.id.mIconMenu).layoutParams
            val frameParams = view.findViewById<View>(R.id.svUp).layoutParams as ConstraintLayout.LayoutParams
            frameParams.topMargin = mIconMenuLp.height+AppUtils.dp2px(28f)
        }
        mSettingWindow?.showAtLocation(this.view?.findViewById<View>(R.id.mIconMenu),
            Gravity.TOP, 0, 0)
    }

    /**
     * Clicks are routed by comparing label text, so the strings added here and the when branches
     * below must match exactly.
     */
    private fun initSettingSystemAdapter(view: View){
        val systemMenuAdapter= SystemMenuAdapter()
        view.findViewById<RecyclerView>(R.id.mRvList).layoutManager = LinearLayoutManager(requireActivity())
        view.findViewById<RecyclerView>(R.id.mRvList).adapter = systemMenuAdapter
        val list=ArrayList<String>()
        list.add("返回首页")
        list.add("榜单说明")
        val mLlContentLp = view.findViewById<LinearLayout>(R.id.mLlContent).layoutParams as ConstraintLayout.LayoutParams
        mLlContentLp.height=AppUtils.dp2px(115f)

        systemMenuAdapter.setOnItemClickListener { _, _, position ->
            when (list[position]){
                "返回首页"->{
                    App.getInstance().backToFirstActivity()
                }
                "榜单说明"->{
                    val list1 = arrayListOf<TopInfoModel>()
                    // Explanation rows exist only for page 0; on any other page the dialog opens
                    // with an empty list.
                    if (this.view!!.findViewById<ViewPager>(R.id.mVp).currentItem==0) {
                        list1.add(TopInfoModel("热门帖子榜", "计算帖子点赞量，取点赞量前1000的帖子"))
                        list1.add(TopInfoModel("帖子飙升榜", "计算帖子点赞环比，取点赞环比前1000的帖子"))
                        list1.add(TopInfoModel("赞粉比榜", "计算帖子的赞粉比，取点赞粉比前1000的帖子"))
                    }
                    // show() is called before initInfo.
                    TopInfoBottomDialog(requireActivity()).run {
                        this.show()
                        this.initInfo("在筛选范围内", list1)
                    }
                }
            }
            // Runs after either action, so the menu closes whatever was picked.
            mSettingWindow?.dismiss()
        }
        systemMenuAdapter.setNewData(list)
    }

    override fun onResume() {
        super.onResume()
    }

    @Subscribe
    fun changeCategory(eventBean: BaseRootCategoryChangeEvent){
        val categoryId = CategoryUtils.getCurrentCategoryId("zk")
        if (categoryId==mGender)return
        val data = if (::mSingleAdapter.isInitialized) mSingleAdapter.data else
            resources.getStringArray(R.array.array_zk_top_gender).map { CategoryBean(first = CategoryBean.First(it,it)) }
        val listTemp = arrayListOf<CategoryBean>()
        data.forEach {
            if (it.first?.name==categoryId){
                listTemp.add(it)
            }
        }

        mGender = if (listTemp.isEmpty()) "女装" else categoryId

        mFragments.forEach {
            it.setGender(mGender)
        }
    }

    fun checkIsNeedLoad(fragment: Fragment):Boolean{
        // True only for the page at the current pager index; getOrNull turns an out-of-range index
        // into null, so the result is false.
        return fragment==mFragments.getOrNull(view!!.findViewById<ViewPager>(R.id.mVp).currentItem)
    }
}
