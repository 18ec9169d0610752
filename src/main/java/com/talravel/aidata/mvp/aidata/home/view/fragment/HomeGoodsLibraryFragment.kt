/*
 * Hosts a tabbed goods library page whose sub-pages all follow one shared root category and
 * optional sub-category. initWidget builds the sub-pages from a string array. The presenter's
 * category result then picks the starting root, either from a per-user preference or the first
 * entry, and pushes it into every sub-page. The category dialog and EventBus events with id 87 can
 * later change that choice; each path updates the title text, mRootId and mId, then calls
 * initRootCategoryId on the first four sub-pages.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.impl.HomeGoodsLibraryContract
import com.talravel.aidata.mvp.aidata.home.model.HomeActivityBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomeGoodsLibraryPresenter
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.aidata.search.view.activity.SearchActivity
import com.talravel.aidata.mvp.aidata.search.view.activity.TypeSearchActivity
import com.talravel.aidata.mvp.aidata.search.view.dialog.CategoryLimitTipsDialog
import com.talravel.aidata.mvp.aidata.top.view.dialog.TopCategoryDialog
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.SpUserInfoUtils
import com.talravel.aidata.utils.SpUtils
import com.talravel.aidata.utils.StatusBarUtil
import com.talravel.aidata.widget.LoadingRootView

import kotlinx.android.synthetic.main.fragment_goods.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HomeGoodsLibraryFragment :BaseInjectFragment<HomeGoodsLibraryPresenter>(), HomeGoodsLibraryContract.View {

    private var mCategoryDialog :TopCategoryDialog? = null
    /**
     * One sub-page per title in array_goods, in array order; the selection paths below cast and
     * index entries 0 to 3, so that array needs at least four titles.
     */
    private var mFragment = ArrayList<Fragment>()
    /**
     * Latest non-empty category result; the dialog and the event handler look up root ids in it.
     */
    private var mList = arrayListOf<CategoryBean>()
    /**
     * Root category id currently applied to the sub-pages; it stays empty until a category result
     * arrives, so onResume keeps requesting categories until then.
     */
    private var mRootId = ""
    /**
     * Sub-category id chosen in the dialog; every other path resets it to empty.
     */
    private var mId = ""

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.fragment_goods

    override fun initWidget() {
        super.initWidget()
        // Registered here and unregistered in onDestroy, so changeCategory receives events for the
        // rest of the fragment's life.
        EventBus.getDefault().register(this)

        // Resizes the spacer view to the status bar height by editing its layout params in place.
        val params = view!!.findViewById<View>(R.id.mViewStatus).layoutParams as ConstraintLayout.LayoutParams
        params.height = StatusBarUtil.getStatusBarHeight(context!!)

        val mTitle = resources.getStringArray(R.array.array_goods)
        mTitle.forEach {
            // Each sub-page learns its tab title through the title argument.
            val homeGoodsLibraryFragment = HomeGoodsLibrarySubFragment()
            val bundle = Bundle()
            bundle.putString("title",it)
            homeGoodsLibraryFragment.arguments = bundle
            mFragment.add(homeGoodsLibraryFragment)
        }
        val adapter = FragmentAdapter(childFragmentManager, mTitle,mFragment, false)

        mVp.setAdapter(adapter)
        mStl.setViewPager(mVp, mTitle)
        mStl.onPageSelected(0)
        //禁止滑动切换
        mVp.isScrollEnabled(false)
        //保留全部子页面
        mVp.offscreenPageLimit = 4
        mTvAll.setOnClickListener {
            startActivity(Intent(activity,TypeSearchActivity::class.java))
        }
        mVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {

            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Clears the sub-page's map when the newly selected page differs from the strip's
                // current tab.
                if (position != mStl.currentTab) {
                    (mFragment[position] as HomeGoodsLibrarySubFragment).clearMap()
                }
            }

        })

        mTvIconSearch.setOnClickListener {
            startActivity(Intent(activity,SearchActivity::class.java))
        }

        (activity as HomeActivity).showWorkTabGuide()
    }

    override fun onResume() {
        super.onResume()
        if (mRootId == ""){
            mPresenter.getCategoryData()
        }
    }

    override fun onGetCategoryDataSuccess(result: ArrayList<CategoryBean>) {
        // An empty or null result leaves the previous list, click handler and selection untouched.
        if (result.isNullOrEmpty()) {
            return
        }

        mList = result

        //顶部点击分类弹窗
        mClCategory.setOnClickListener {
            if (mList.size == 0) return@setOnClickListener
            // A single root whose second list is empty shows a limit tip with a contact action
            // instead of the picker.
            if (mList.size == 1) {
                if (mList[0].second?.size == 0) {
                    val categoryName = mList[0].first?.name ?: ""
                    CategoryLimitTipsDialog(categoryName, mContext!!) {
                        //联系客服
                        startActivity(Intent(activity, ContractUsActivity::class.java))
                    }.show()
                    return@setOnClickListener
                }
            }
            // The dialog is built once, from a copy of mList taken at the first click, and later
            // results reuse that same dialog.
            if (mCategoryDialog == null) {
                val list = ArrayList<CategoryBean>().apply {
                    addAll(mList)
                }

                // The callback gets the title, root id and sub id; picking the current pair again
                // changes nothing.
                mCategoryDialog = TopCategoryDialog(context!!,list) { title, rootId, id ->
                    if (mRootId == rootId && id == mId) return@TopCategoryDialog
                    val view = view!!.findViewById<TextView>(R.id.mTvTitle)
                    view.text = title
                    mRootId = rootId
                    mId = id
                    (mFragment[0] as HomeGoodsLibrarySubFragment).initRootCategoryId(mRootId,mId)
                    (mFragment[1] as HomeGoodsLibrarySubFragment).initRootCategoryId(mRootId,mId)
                    (mFragment[2] as HomeGoodsLibrarySubFragment).initRootCategoryId(mRootId,mId)
                    (mFragment[3] as HomeGoodsLibrarySubFragment).initRootCategoryId(mRootId,mId)
                    // The per-user default root is written, and event 87 is posted with the root
                    // and sub id, only when the root differs from the stored default. This
                    // fragment also receives that event, but changeCategory returns at once
                    // because mRootId already equals rootId.
                    var userId by SpUserInfoUtils("userId", 0)
                    var defaultRootId by SpUtils(userId.toString(),"")
                    Log.d("defaultRootId",defaultRootId)
                    if (defaultRootId!=rootId){
                        defaultRootId = rootId
                        EventBus.getDefault().post(BaseEventBean(87, rootId, id ))
                    }
                }
            }

            mCategoryDialog!!.apply {
                // initRv gets the current selection before each show, so the dialog reflects
                // changes made by events.
                initRv(mRootId,mId)
                show()
            }
        }


        // The preference key is the user id, so each user keeps their own default root, and
        // assigning defaultRootId writes through the SpUtils delegate.
        var userId by SpUserInfoUtils("userId", 0)
        var defaultRootId by SpUtils(userId.toString(),"")
        Log.d("defaultRootId",defaultRootId)
        var categoryName = ""
        // Example: with result roots 3 and 5, a stored default of 5 shows root 5; a stored 9 that
        // is not in the result is rewritten to 3 and shows the first name; a blank default takes
        // root 3 and stores it.
        if (defaultRootId.isBlank()) {
            mRootId = result[0].first?.id ?: ""
            mId = ""
            val view = view!!.findViewById<TextView>(R.id.mTvTitle)
            categoryName = result.getOrNull(0)?.first?.name?:""
            view.text = categoryName
            defaultRootId = mRootId
        }else {
            val list = result.filter {
                it.first?.id == defaultRootId
            }
            if (list.isEmpty()) {
                defaultRootId = result[0].first?.id ?: ""
                val view = view!!.findViewById<TextView>(R.id.mTvTitle)
                categoryName = result.getOrNull(0)?.first?.name?:""
                view.text = categoryName
            }else {
                val view = view!!.findViewById<TextView>(R.id.mTvTitle)
                categoryName = list.getOrNull(0)?.first?.name?:""
                view.text = categoryName
            }
            // Both branches reach here with defaultRootId naming the chosen root, so the sub-pages
            // start from that root with no sub-category.
            mRootId = defaultRootId
            mId = ""
        }
        (mFragment[0] as HomeGoodsLibrarySubFragment).initRootCategoryId(mRootId,"")
        (mFragment[1] as HomeGoodsLibrarySubFragment).initRootCategoryId(mRootId,"")
        (mFragment[2] as HomeGoodsLibrarySubFragment).initRootCategoryId(mRootId,"")
        (mFragment[3] as HomeGoodsLibrarySubFragment).initRootCategoryId(mRootId,"")

    }

    /**
     * Activity and custom data are not shown on this page, so both callbacks do nothing.
     */
    override fun onGetActivities(list: List<HomeActivityBean>?) {

    }

    override fun onGetCustom(custom: List<String>?) {

    }

    /**
     * Moves the loading view 170dp down, reassigning its params only when the margin differs, then
     * shows the shared loading state.
     */
    override fun showLoading() {
        val layoutParams = viewLoading.layoutParams as LinearLayout.LayoutParams
        if (layoutParams.topMargin != AppUtils.dp2px(170f)){
            layoutParams.topMargin = AppUtils.dp2px(170f)
            view!!.findViewById<LoadingRootView>(R.id.viewLoading).layoutParams = layoutParams
        }
        showFragmentLoading()
    }

    override fun hideLoading() {
        hideFragmentLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun changeCategory(eventBean: BaseEventBean) {
        // Event 87 carries a root id string in eventObj; a root equal to the current one returns
        // early.
        if (eventBean.eventId == 87) {
            if (mRootId == eventBean.eventObj as String) {
                return
            }
            // An empty event value falls back to the first category, for both the title and the
            // root id stored below.
            val id = if (eventBean.eventObj as String == "") {
                mList[0].first?.id?:""
            }else eventBean.eventObj as String

            // An id absent from mList is ignored, so the title and sub-pages keep their current
            // root.
            val list = mList.filter {
                it.first?.id == id
            }
            if (list.isEmpty()) {
                return
            }

            val view = view!!.findViewById<TextView>(R.id.mTvTitle)
            val categoryName = list.getOrNull(0)?.first?.name?:""
            view.text = categoryName
            // Unlike the dialog path, this does not write the stored default or post another
            // event.
            mRootId = id
            mId = ""
            (mFragment[0] as HomeGoodsLibrarySubFragment).initRootCategoryId(mRootId,mId)
            (mFragment[1] as HomeGoodsLibrarySubFragment).initRootCategoryId(mRootId,mId)
            (mFragment[2] as HomeGoodsLibrarySubFragment).initRootCategoryId(mRootId,mId)
            (mFragment[3] as HomeGoodsLibrarySubFragment).initRootCategoryId(mRootId,mId)
        }
    }

}
