/*
 * Hosts two monitoring result lists for one brand type: a book-style
 * FindPictureBrandDetailFragment and a single-image FindPictureBrandSimpleListFragment, kept in
 * one container so that only one is visible at a time. The mSwitch image's selected state decides
 * which child is visible, and mLastFragmentTag records that choice. Refresh, filter, gender,
 * subscribe-type and scroll requests from the host or from this fragment's own header controls are
 * routed to the visible child through mFragments. After each change the header badge is recounted
 * from that child's filter map. initWidget must run first because it builds both children and sets
 * mFragments[0] to the book child and mFragments[1] to the single-image child.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IPageRecover
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.FindPictureBrandDetailFragment
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.FindPictureBrandSimpleListFragment
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.IconFontTextView

class MonitorBrandFragment : BaseFragment() {
    /**
     * Read from the "isLoad" argument in initViewPager.
     */
    private var mIsLoad = false
    /**
     * Either 1 or 2, as set from the type picker or setNewSubscribeType, and passed to new
     * children as "subscribeType".
     */
    var mSubscribeType = 1
    private lateinit var mWorkTabTypeAdapter: BaseRankAdapter
    /**
     * Holds the tag of the visible child, either "监控成册" or "监控单图" followed by mType. It is empty
     * until initViewPager has run.
     */
    private var mLastFragmentTag = ""
    /**
     * After initViewPager, index 0 holds the book child and index 1 holds the single-image child,
     * and the casts in later methods rely on that order.
     */
    private var mFragments = ArrayList<Fragment>()
    /**
     * The "title" argument, later changed by setName. When it is not empty it overrides "gender"
     * in the filter maps and counts as one active filter.
     */
    private var mCategoryName: String = ""
    var mType = "品牌预售"
    private var mPageId = ""
    override fun initWidget() {
        super.initWidget()
        // The filter button opens the HomeActivity filter that matches the visible child, passing
        // that child's current map with "gender" forced to mCategoryName, and sends the chosen map
        // back through onChooseTypeResult.
        view?.findViewById<View>(R.id.mViewChoose)?.setOnClickListener {
            resetRankView()
            if (mLastFragmentTag == "监控成册$mType") {
                var mParamMap = (mFragments[0] as FindPictureBrandDetailFragment).mParamMap
                if (mCategoryName != "") mParamMap["gender"] = mCategoryName
                (activity as HomeActivity).showMonitorBrandFilter(
                    mParamMap,
                    9
                ) {
                    onChooseTypeResult(it)
                }
            } else {
                val map =
                    (mFragments[1] as FindPictureBrandSimpleListFragment).getmMap()
                if (mCategoryName != "") map["gender"] = mCategoryName
                (activity as HomeActivity).showFliter(
                    9,
                    map
                ) {
                    onChooseTypeResult(it)
                }
            }
        }
        initViewPager()
        // Flips the book/single-image mode and then notifies the child that is now visible, which
        // is found by tag after switchPage has committed the change.
        view?.findViewById<View>(R.id.mViewSwitch)!!.setOnClickListener {
            resetRankView()
            switchPage(view?.findViewById(R.id.mSwitch)!!)
            if (view?.findViewById<ImageView>(R.id.mSwitch)!!.isSelected)
                (childFragmentManager.findFragmentByTag("监控成册$mType") as? FindPictureBrandDetailFragment)?.onPageSwitched()
            else
                (childFragmentManager.findFragmentByTag("监控单图$mType") as? FindPictureBrandSimpleListFragment)?.onPageSwitched()
        }
        view?.findViewById<SwipeRefreshLayout>(R.id.mSwList)!!.isRefreshing = false
        view?.findViewById<SwipeRefreshLayout>(R.id.mSwList)!!.setColorSchemeColors(
            ContextCompat.getColor(requireActivity(), R.color.app_color)
        )
        // The spinner is stopped after a fixed 1000 ms, whatever the children are doing, and only
        // if the view still exists by then.
        view?.findViewById<SwipeRefreshLayout>(R.id.mSwList)!!.setOnRefreshListener {
            refreshData()
            view?.findViewById<View>(R.id.mSwList)?.postDelayed({
                if (view != null) stopRefresh()
            }, 1000)
        }
        initRankRv()
        val typeList = arrayListOf("我的监控", "团队监控")
        // Toggles the "我的监控"/"团队监控" dropdown. Opening it rebinds the item listener and marks the
        // entry whose text matches the current label, which gives -1 when nothing matches.
        view?.findViewById<View>(R.id.mViewType)!!.setOnClickListener {
            if (view?.findViewById<RecyclerView>(R.id.mRvRank)!!.visibility == View.GONE) {
                AnimationUtil.setRankAnimation(
                    view?.findViewById<TextView>(R.id.mTvTypeRank)!!,
                    view?.findViewById<IconFontTextView>(R.id.mIvTypeDown)!!,
                    true
                )
                (activity as HomeActivity).scrollToTop()
                mWorkTabTypeAdapter.setOnItemClickListener { _, _, i ->
                    view?.findViewById<RecyclerView>(R.id.mRvRank)!!.visibility = View.GONE
                    view?.findViewById<View>(R.id.mViewShadow2)!!.visibility = View.GONE
                    AnimationUtil.setRankAnimation(
                        view?.findViewById<TextView>(R.id.mTvTypeRank)!!,
                        view?.findViewById<IconFontTextView>(R.id.mIvTypeDown)!!,
                        false
                    )
                    // The selection is re-derived from the label text before the comparison, so
                    // tapping the entry already shown only closes the list.
                    mWorkTabTypeAdapter.mSelectedPosition =
                        typeList.indexOf(
                            view?.findViewById<TextView>(
                                R.id.mTvTypeRank
                            )!!.text.toString()
                        )
                    if (i == mWorkTabTypeAdapter.mSelectedPosition) {
                        return@setOnItemClickListener
                    }
                    mWorkTabTypeAdapter.mSelectedPosition = i
                    mWorkTabTypeAdapter.notifyDataSetChanged()
                    // "我的监控" maps to 1, and any other entry maps to 2. For example, tapping "团队监控"
                    // sets 2, pushes it to both children and updates the label.
                    if (mWorkTabTypeAdapter.data[i] == "我的监控") {
                        mSubscribeType = 1
                    } else {
                        mSubscribeType = 2
                    }
                    setSubscribeType()
                    view?.findViewById<TextView>(R.id.mTvTypeRank)!!.text =
                        mWorkTabTypeAdapter.data[i]
                }
                mWorkTabTypeAdapter.mSelectedPosition =
                    typeList.indexOf(
                        view?.findViewById<TextView>(
                            R.id.mTvTypeRank
                        )!!.text.toString()
                    )
                mWorkTabTypeAdapter.setNewData(typeList)
                view?.findViewById<RecyclerView>(R.id.mRvRank)!!.visibility = View.VISIBLE
                view?.findViewById<View>(R.id.mViewShadow2)!!.visibility = View.VISIBLE
            } else {
                AnimationUtil.setRankAnimation(
                    view?.findViewById<TextView>(R.id.mTvTypeRank)!!,
                    view?.findViewById<IconFontTextView>(R.id.mIvTypeDown)!!,
                    false
                )
                view?.findViewById<RecyclerView>(R.id.mRvRank)!!.visibility = View.GONE
                view?.findViewById<View>(R.id.mViewShadow2)!!.visibility = View.GONE
            }
        }
    }

    /**
     * Collapses the type dropdown and its shadow and resets the arrow animation. Called before
     * switching pages or opening filters so the list does not stay open over them.
     */
    fun resetRankView() {
        AnimationUtil.setRankAnimation(
            view?.findViewById<TextView>(R.id.mTvTypeRank)!!,
            view?.findViewById<IconFontTextView>(R.id.mIvTypeDown)!!,
            false
        )
        view?.findViewById<RecyclerView>(R.id.mRvRank)!!.visibility = View.GONE
        view?.findViewById<View>(R.id.mViewShadow2)!!.visibility = View.GONE
    }

    fun stopRefresh() {
        if (view?.findViewById<SwipeRefreshLayout>(R.id.mSwList)!!.isRefreshing) {
            view?.findViewById<SwipeRefreshLayout>(R.id.mSwList)!!.isRefreshing = false
        }
    }

    /**
     * Pushes mSubscribeType to both children. The boolean is true only for the child whose tag is
     * the visible one, so each child can tell whether it is on screen.
     */
    private fun setSubscribeType() {
        for (i in mFragments) {
            if (i is FindPictureBrandDetailFragment) {
                i.setSubscribeType(mSubscribeType, mLastFragmentTag == "监控成册$mType")
            } else if (i is FindPictureBrandSimpleListFragment) {
                i.setSubscribeType(mSubscribeType, mLastFragmentTag == "监控单图$mType")
            }
        }
    }

    /**
     * Builds both children in a fixed order so that the book child ends up at index 0 and the
     * single-image child at index 1. The single-image child is added second and so is visible at
     * first. If the IS_BOOK argument is true or missing, the book child is shown again at the end.
     */
    private fun initViewPager() {
        mFragments = ArrayList()
        mType = arguments?.getString("type") ?: "品牌预售"
        mCategoryName = arguments?.getString("title") ?: ""
        mIsLoad = arguments?.getBoolean("isLoad") ?: false
        // IS_BOOK defaults to true, so the book view is the starting mode unless the caller passes
        // false.
        val isBookSwitch = arguments?.getBoolean(ApiConstants.IS_BOOK, true) ?: true
        view?.findViewById<ImageView>(R.id.mSwitch)!!.isSelected = isBookSwitch
        changeFragmentByTag("监控成册$mType")
        changeFragmentByTag("监控单图$mType")
        if (view?.findViewById<ImageView>(R.id.mSwitch)!!.isSelected) {
            changeFragmentByTag("监控成册$mType")
        }
    }

    /**
     * Shows the child with the given tag and hides the previous one in a single transaction, then
     * recounts the badge for the new mode and records the tag.
     */
    private fun changeFragmentByTag(fragmentTag: String) {
        if (fragmentTag == mLastFragmentTag) return//如果本次Tab和上次一样
        val fragmentManager = childFragmentManager
        val ft = fragmentManager.beginTransaction()
        // A child already held by the manager, for example one restored with the fragment, is
        // shown again and registered in mFragments. The book tag is inserted at index 0 to keep
        // the index order.
        if (fragmentManager.findFragmentByTag(fragmentTag) != null) {
            //显示新fragment
            Log.d("BrandTag", fragmentTag)
            fragmentManager.findFragmentByTag(fragmentTag)?.let {
                if (!mFragments.contains(it)) {
                    if (fragmentTag == "监控成册$mType") mFragments.add(0, it) else mFragments.add(it)
                }
                ft.show(it)
            }
        } else {
            ft.add(R.id.mFlMonitorBrandContent, newInstanceByTag(fragmentTag), fragmentTag)
        }
        // On the first call mLastFragmentTag is empty, so no earlier fragment is hidden.
        fragmentManager.findFragmentByTag(mLastFragmentTag)?.let { ft.hide(it) }
        ft.commitAllowingStateLoss()
        // Runs the transaction at once, so that the next findFragmentByTag calls (the third call
        // in initViewPager and the switch click handler) already see the added or hidden child.
        fragmentManager.executePendingTransactions()

        if (fragmentTag == "监控成册$mType") {
            setBookFilterNum()
        } else {
            setFilterNum()
        }
        mLastFragmentTag = fragmentTag
    }

    /**
     * Creates a child and registers it in mFragments, at index 0 for the book tag and appended for
     * the single-image tag. Only the child that matches the IS_BOOK argument receives
     * mRequestParams as REQUEST_PARAMS.
     */
    private fun newInstanceByTag(fragmentTag: String): Fragment {
        val isBookSwitch = arguments?.getBoolean(ApiConstants.IS_BOOK, true) ?: true
        if (fragmentTag == "监控成册$mType") {
            // With two or more entries already held, the existing first entry is returned instead
            // of building a new one.
            if (mFragments.size != 0 && mFragments.size != 1) {
                return mFragments[0]
            }
            val detailFragment = FindPictureBrandDetailFragment()
            val arg = Bundle()
            arg.putString("type", mType)
            arg.putString("pageId", mPageId)
            arg.putString("title", mCategoryName)
            arg.putBoolean("isLoad", true)
            arg.putBoolean("isMonitor", true)
            arg.putInt("subscribeType", mSubscribeType)
            arg.putString("enterType", "monitor")
            if (isBookSwitch) arg.putString(ApiConstants.REQUEST_PARAMS, mRequestParams)
            detailFragment.arguments = arg
            mFragments.add(0, detailFragment)
            return detailFragment
        } else {
            // Likewise, with two or more entries the existing second entry is returned.
            if (mFragments.size != 1 && mFragments.size != 0) {
                return mFragments[1]
            }
            val arg = Bundle()
            arg.putString("type", mType)
            arg.putString("pageId", mPageId)
            arg.putString("title", mCategoryName)
            arg.putBoolean("isLoad", true)
            arg.putBoolean("isMonitor", true)
            arg.putInt("subscribeType", mSubscribeType)
            arg.putString("enterType", "monitor")
            if (!isBookSwitch) arg.putString(ApiConstants.REQUEST_PARAMS, mRequestParams)
            val simple = FindPictureBrandSimpleListFragment()
            simple.arguments = arg
            mFragments.add(simple)
            return simple
        }
    }

    /**
     * Does nothing without the "dl_mobile_platform_brand_selected" platform right, or before both
     * children exist. Otherwise it asks only the visible child for its first page.
     */
    fun getFirstPage() {
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")) {
            return
        }
        if (mFragments.size == 2) {
            if (mLastFragmentTag == "监控成册$mType") {
                (mFragments[0] as FindPictureBrandDetailFragment).loadFirstData()
            } else {
                (mFragments[1] as FindPictureBrandSimpleListFragment).loadFirstData()
            }
        }
    }

    /**
     * Unlike getFirstPage, this does not check the list size, so it needs initViewPager to have
     * filled both slots first.
     */
    fun refreshData() {
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")) {
            return
        }
        if (mLastFragmentTag == "监控成册$mType") {
            (mFragments[0] as FindPictureBrandDetailFragment).refreshData()
        } else {
            (mFragments[1] as FindPictureBrandSimpleListFragment).refreshData()
        }
    }

    /**
     * Forwards a filter result to the visible child, then recounts that child's badge. requestData
     * is passed through unchanged to say whether the child should reload.
     */
    fun onChooseTypeResult(mMap: Map<String, String>, requestData: Boolean = true) {
        if (mLastFragmentTag == "监控成册$mType") {
            (mFragments[0] as FindPictureBrandDetailFragment).onChooseTypeResult(mMap, requestData)
            setBookFilterNum()
        } else {
            (mFragments[1] as FindPictureBrandSimpleListFragment).onChooseTypeResult(
                mMap,
                requestData
            )
            setFilterNum()
        }
    }

    /**
     * Does nothing without the platform right or when the name is unchanged. Otherwise it stores
     * the name, passes it to both children (the book child as gender) and recounts the badges.
     */
    fun setName(name: String, isReFresh: Boolean? = true) {
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")) {
            return
        }
        if (mCategoryName == name) {
            return
        }
        mCategoryName = name
        for (item in mFragments) {
            if (item is FindPictureBrandDetailFragment) {
                item.setGender(name, isReFresh)
                setBookFilterNum()
            } else if (item is FindPictureBrandSimpleListFragment) {
                item.setName(name, isReFresh)
                setFilterNum()
            }
        }
        // Recounting the book badge last makes it the value shown when the book child is visible,
        // because each loop pass overwrites the same badge view.
        if (mLastFragmentTag == "监控成册$mType") setBookFilterNum()
    }

    /**
     * Sets up the dropdown list. Tapping the shadow behind it closes the list the same way the
     * header toggle does.
     */
    private fun initRankRv() {
        view?.findViewById<RecyclerView>(R.id.mRvRank)!!.layoutManager =
            LinearLayoutManager(activity)
        mWorkTabTypeAdapter = BaseRankAdapter()
        view?.findViewById<RecyclerView>(R.id.mRvRank)!!.adapter = mWorkTabTypeAdapter
        view?.findViewById<View>(R.id.mViewShadow2)!!.setOnClickListener {
            view?.findViewById<RecyclerView>(R.id.mRvRank)!!.visibility = View.GONE
            view?.findViewById<View>(R.id.mViewShadow2)!!.visibility = View.GONE
            AnimationUtil.setRankAnimation(
                view?.findViewById<TextView>(R.id.mTvTypeRank)!!,
                view?.findViewById<IconFontTextView>(R.id.mIvTypeDown)!!,
                false
            )
        }
    }

    /**
     * Only children of the visible type are scrolled, decided by the tag of the current child.
     */
    fun scrollToTop() {
        for (i in mFragments) {
            if (mLastFragmentTag == "监控成册$mType") {
                if (i is FindPictureBrandDetailFragment) {
                    i.scrollToTop()
                }
            } else if (mLastFragmentTag == "监控单图$mType") {
                if (i is FindPictureBrandSimpleListFragment) {
                    i.scrollToTop()
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_home_main_monitor_brand

    override fun getPagePath(): String = "placeHolder"

    /**
     * Counts active filters of the single-image child. Blank values and "不限" are dropped, a gender
     * entry or non-empty mCategoryName counts as one, and each of the eleven further keys adds
     * one.
     */
    private fun setFilterNum() {
        val map = HashMap<String, String>()
        for (fragment in mFragments) {
            if (fragment is FindPictureBrandSimpleListFragment) {
                val temp: Map<String, String> = fragment.getmMap()
                val paramsMap: MutableMap<String, String> = LinkedHashMap()
                for (entry in temp) {
                    if (entry.value.isNotBlank() && entry.value != "不限")
                        paramsMap[entry.key] = entry.value
                }
                map.putAll(paramsMap)
            }
        }

        // Example: with mCategoryName "" and a map {gender: "不限", season: "A", colorName: "B"},
        // gender is dropped, so num starts at 0, and season and colorName bring it to 2.
        var num = if (map.containsKey("gender") || mCategoryName != "") {
            Log.d("setFilterNum", "1")
            1
        } else {
            0
        }
        // (num++) yields the old value to apply, which only logs, but num is still increased by
        // one.
        if (map.containsKey("season")) {
            (num++).apply { Log.d("setFilterNum", "2") }
        }
        if (map.containsKey("categoryFirstName")) {
            (num++).apply { Log.d("setFilterNum", "11") }
        }
        if (map.containsKey("blogTimeStart")) {
            (num++).apply { Log.d("setFilterNum", "10") }
        }
        if (map.containsKey("styleFirstName")) {
            (num++).apply { Log.d("setFilterNum", "4") }
        }
        if (map.containsKey("colorName")) {
            (num++).apply { Log.d("setFilterNum", "3") }
        }
        if (map.containsKey("silhouette")) {
            (num++).apply { Log.d("setFilterNum", "4") }
        }
        if (map.containsKey("liningFirstName")) {
            (num++).apply { Log.d("setFilterNum", "5") }
        }
        if (map.containsKey("patternsFirstName")) {
            (num++).apply { Log.d("setFilterNum", "6") }
        }
        if (map.containsKey("ingredientsFirstName")) {
            (num++).apply { Log.d("setFilterNum", "7") }
        }
        if (map.containsKey("collarTypeFirstName")) {
            (num++).apply { Log.d("setFilterNum", "8") }
        }
        if (map.containsKey("technologyFirstName")) {
            (num++).apply { Log.d("setFilterNum", "9") }
        }
        Log.d("setFilterNum  num --:", "$num")
        val tvChooseNum = view?.findViewById<TextView>(R.id.mTvChooseNum)
        tvChooseNum?.let {
            // A count of 0 hides the badge, and any other count is shown as text.
            if (num != 0) {
                tvChooseNum.visibility = View.VISIBLE
            } else {
                tvChooseNum.visibility = View.GONE
            }
            tvChooseNum.text = num.toString()
        }
        //fragment 设置筛选
        for (fragment in mFragments) {
            // Children are told whether any filter is active, which lets them pick an empty-state
            // view.
            if (fragment is FindPictureBrandSimpleListFragment) {
                fragment.setEmptyView(num == 0)
            }
        }
    }

    /**
     * Works like setFilterNum, but reads the book child's mParamMap and counts only
     * gender/mCategoryName and season, so the badge shows 0, 1 or 2.
     */
    private fun setBookFilterNum() {
        val map = HashMap<String, String>()
        for (fragment in mFragments) {
            if (fragment is FindPictureBrandDetailFragment) {
                val temp: Map<String, String> = fragment.mParamMap
                val paramsMap: MutableMap<String, String> = LinkedHashMap()
                for (entry in temp) {
                    if (entry.value.isNotBlank() && entry.value != "不限")
                        paramsMap[entry.key] = entry.value
                }
                map.putAll(paramsMap)
            }
        }

        var num = if (map.containsKey("gender") || mCategoryName != "") {
            Log.d("setFilterNum", "1")
            1
        } else {
            0
        }
        if (map.containsKey("season")) {
            (num++).apply { Log.d("setFilterNum", "2") }
        }
        Log.d("setFilterNum  num --:", "$num")
        val tvChooseNum = view?.findViewById<TextView>(R.id.mTvChooseNum)
        tvChooseNum?.let {
            if (num != 0) {
                tvChooseNum.visibility = View.VISIBLE
            } else {
                tvChooseNum.visibility = View.GONE
            }
            tvChooseNum.text = num.toString()
        }
        //fragment 设置筛选
        for (fragment in mFragments) {
            if (fragment is FindPictureBrandDetailFragment) {
                fragment.setEmptyView(num == 0)
            }
        }
    }

    /**
     * Collapses an open dropdown when the fragment stops, so it is closed when the page comes
     * back, and then hides any loading indicators through hideFragmentLoadingAll.
     */
    override fun onStop() {
        super.onStop()
        if (view?.findViewById<RecyclerView>(R.id.mRvRank)!!.visibility == View.VISIBLE) {
            view?.findViewById<RecyclerView>(R.id.mRvRank)!!.visibility = View.GONE
            view?.findViewById<View>(R.id.mViewShadow2)!!.visibility = View.GONE
            AnimationUtil.setRankAnimation(
                view?.findViewById<TextView>(R.id.mTvTypeRank)!!,
                view?.findViewById<IconFontTextView>(R.id.mIvTypeDown)!!,
                false
            )
        }
        hideFragmentLoadingAll()
    }

    /**
     * Ignored before the children exist. The IS_BOOK argument decides the mode, and the page is
     * switched first if the current mode differs, so the parameters reach the child that matches
     * that mode.
     */
    override fun setRecoverParams(requestParams: String) {
        if (mFragments.size == 0) return
        val isBook = arguments?.getBoolean(ApiConstants.IS_BOOK, true) ?: true
        if (view?.findViewById<ImageView>(R.id.mSwitch)!!.isSelected != isBook) {  // 当前成册/单图与传入的类型不一致
            switchPage(view?.findViewById(R.id.mSwitch)!!)
        }
        (childFragmentManager.findFragmentByTag(mLastFragmentTag) as? IPageRecover)?.setRecoverParams(
            requestParams
        )
    }

    /**
     * The argument is the mSwitch view, not the fragment view. Its selected state is flipped and
     * then decides which child is shown, after which the first page of that child is requested.
     */
    private fun switchPage(view: View){
        view.isSelected = !view.isSelected
        if (view.isSelected)
            changeFragmentByTag("监控成册$mType")
        else
            changeFragmentByTag("监控单图$mType")
        getFirstPage()
    }

    /**
     * Stores the type at once, but pushes it to the children only after a 500 ms delay on mView.
     */
    fun setNewSubscribeType(mSubscribeType: Int) {
        this.mSubscribeType = mSubscribeType
        mView?.postDelayed({
            setSubscribeType()
        }, 500)
    }

}
