/*
 * Hosts two child pages in mFlMonitorPublishContent and switches between them by show/hide rather
 * than replacement: a FindPictureBrandDetailFragment tagged "监控成册"+mType for the book view, and a
 * FindPictureBrandSimpleListFragment tagged "监控单图"+mType for the single-image view. mSwitch's
 * selected state marks the book view, and mLastFragmentTag records which child is showing.
 * Refresh, first load, filter results and scroll requests go only to that child. A dropdown
 * (mRvRank, with mViewPublishShadow as its backdrop) picks one of two subscription scopes, which
 * is pushed to both children. A badge counts the visible child's active filters after each switch
 * or filter change.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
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
import kotlinx.android.synthetic.main.fragment_home_main_monitor_publish.*

import java.util.ArrayList
import java.util.HashMap

class MonitorPublishFragment : BaseFragment() {
    /**
     * Holds the book child at index 0 and the single-image child at index 1. The filter button
     * casts by these indexes, so book pages are inserted with add(0, …) and list pages are
     * appended.
     */
    private lateinit var mFragments: ArrayList<Fragment>
    private var mIsLoad: Boolean = false
    private lateinit var mWorkTabTypeAdapter: BaseRankAdapter
    /**
     * Tag of the child currently shown, empty until the first changeFragmentByTag call; every
     * forwarding method compares it with the two tags to pick its target.
     */
    private var mLastFragmentTag: String = ""
    private var mCategoryName: String = ""
    /**
     * Used when the "type" argument is missing; it is appended to both child tags, so each type
     * has its own pair of tags.
     */
    private var mType: String = "秀场"
    private var mPageId: String = ""
    /**
     * Subscription scope passed to the children: 1 for "我的监控", 2 for any other dropdown entry.
     */
    var mSubscribeType: Int = 1

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_main_monitor_publish
    }

    override fun getPagePath(): String {
        return "placeHolder"
    }

    override fun initWidget() {
        super.initWidget()
        initViewPager()
        // Hides the dropdown before toggling. switchPage flips mSwitch first, so the isSelected
        // check below already reflects the page just shown, and onPageSwitched reaches that page.
        mViewSwitch.setOnClickListener {
            mRvRank.visibility = View.GONE
            mViewPublishShadow.visibility = View.GONE
            switchPage(mSwitch)


            if ((mSwitch.isSelected)) {
                val fragment = childFragmentManager.findFragmentByTag("监控成册$mType")
                if (fragment is FindPictureBrandDetailFragment) {
                    fragment.onPageSwitched()
                }

            } else {
                val fragment = childFragmentManager.findFragmentByTag("监控单图" + mType)
                if (fragment is FindPictureBrandSimpleListFragment) {
                    fragment.onPageSwitched()
                }

            }


        }
        mSwList.setRefreshing(false)
        mSwList.setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.app_color))
        // The spinner is stopped after a fixed 1000 ms whether or not the children have finished
        // loading. The view null check skips stopRefresh when the fragment's view was destroyed in
        // the meantime.
        mSwList.setOnRefreshListener {
            refreshData()
            mSwList.postDelayed({
                if (view != null) stopRefresh()
            }, 1000)
        }

        initRankRv()

        // Dropdown entries, in adapter row order; the text in mTvTypeRank is matched against this
        // list to find the selected row.
        val typeList = ArrayList<String>()
        typeList.add("我的监控")
        typeList.add("团队监控")
        mViewType.setOnClickListener {
            // Opening path: the host activity is scrolled to top and the list is rebuilt each time
            // with the current label marked selected. indexOf gives -1 when the label matches
            // neither entry.
            if (mRvRank.visibility == View.GONE) {
                AnimationUtil.setRankAnimation(mTvTypeRank, mIvTypeDown, true)
                (activity as HomeActivity).scrollToTop()
                mWorkTabTypeAdapter.setOnItemClickListener { adapter, view, position ->
                    initWidget4Item(typeList, adapter, view, position)
                }

                mWorkTabTypeAdapter.mSelectedPosition = typeList.indexOf(mTvTypeRank.text.toString())
                mWorkTabTypeAdapter.setNewData(typeList)
                mRvRank.visibility = View.VISIBLE
                mViewPublishShadow.visibility = View.VISIBLE
            } else {
                AnimationUtil.setRankAnimation(mTvTypeRank, mIvTypeDown, false)
                mRvRank.visibility = View.GONE
                mViewPublishShadow.visibility = View.GONE
            }
        }
        // Opens the host activity's filter panel, seeded with the visible child's current
        // parameters plus "gender" when a category name is set; the panel's result comes back
        // through onChooseTypeResult. The book page uses mFragments[0] with
        // showMonitorBrandFilter, and the single-image page uses mFragments[1] with showFliter.
        mViewChoose.setOnClickListener {
            mRvRank.visibility = View.GONE
            mViewPublishShadow.visibility = View.GONE
            if (mLastFragmentTag == "监控成册$mType") {
                val fragment: FindPictureBrandDetailFragment =
                    mFragments[0] as FindPictureBrandDetailFragment
                val map = fragment.mParamMap
                if (mCategoryName != "") {
                    map["gender"] = mCategoryName
                }
                (activity as HomeActivity).showMonitorBrandFilter(map, 2) {
                    onChooseTypeResult(it)
                }
            } else {
                val fragment: FindPictureBrandSimpleListFragment =
                    mFragments[1] as FindPictureBrandSimpleListFragment
                val map = fragment.getmMap()
                if (mCategoryName != "") {
                    map["gender"] = mCategoryName
                }
                (activity as HomeActivity).showFliter(2, map) {
                    onChooseTypeResult(it)
                }

            }
        }
    }

    /**
     * Handles a tap on a dropdown row. It closes the list and ignores a tap on the row already
     * shown in the label. Otherwise the scope becomes 1 for "我的监控" or 2 for the other entry, it is
     * pushed to both children, and the label is updated last. Example: label "我的监控", tap position
     * 1 → the stored selection is 0, so mSubscribeType becomes 2 and the label reads "团队监控".
     */
    private fun initWidget4Item(typeList: java.util.ArrayList<String>, adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        mRvRank.visibility = View.GONE
        AnimationUtil.setRankAnimation(mTvTypeRank, mIvTypeDown, false)
        mViewPublishShadow.visibility = View.GONE

        // Re-reading the selection from the label compares the tapped position with what is
        // actually shown, not with an older adapter state.
        mWorkTabTypeAdapter.mSelectedPosition = typeList.indexOf(mTvTypeRank.text.toString())

        if (i == mWorkTabTypeAdapter.mSelectedPosition) {
            return
        }

        mWorkTabTypeAdapter.mSelectedPosition = i
        mWorkTabTypeAdapter.notifyDataSetChanged()

        if (mWorkTabTypeAdapter.getData()[i] == "我的监控") {
            mSubscribeType = 1
            setSubscribeType()
        } else {
            mSubscribeType = 2
            setSubscribeType()
        }
        mTvTypeRank.text = mWorkTabTypeAdapter.getData()[i]
    }

    /**
     * Gives each child the current scope together with a flag that is true only for the child
     * whose tag is the one now shown.
     */
    private fun setSubscribeType() {
        mFragments.forEachIndexed { index, fragment ->
            if (fragment is FindPictureBrandDetailFragment) {
                fragment.setSubscribeType(mSubscribeType, mLastFragmentTag == "监控成册$mType")
            } else if (fragment is FindPictureBrandSimpleListFragment) {
                fragment.setSubscribeType(mSubscribeType, mLastFragmentTag == "监控单图$mType")
            }
        }
    }

    fun stopRefresh() {
        if (mSwList.isRefreshing) {
            mSwList.setRefreshing(false)
        }

    }

    /**
     * Reads the arguments and creates both children in order: the book page first, then the
     * single-image page, which hides the book page. When IS_BOOK is true (the default), the book
     * page is shown again so the visible child matches mSwitch. Example: with IS_BOOK false,
     * mLastFragmentTag stays "监控单图"+mType.
     */
    private fun initViewPager() {
        mFragments = ArrayList()
        mType = arguments?.getString("type") ?: "秀场"
        mCategoryName = arguments?.getString("title") ?: ""
        val isBook = arguments?.getBoolean(ApiConstants.IS_BOOK, true) ?: true
        mSwitch.isSelected = isBook
        mIsLoad = arguments?.getBoolean("isLoad") ?: false

        changeFragmentByTag("监控成册$mType")
        changeFragmentByTag("监控单图$mType")
        if (mSwitch.isSelected) {
            changeFragmentByTag("监控成册$mType")
        }

    }

    /**
     * Shows the child for fragmentTag and hides the previously shown one in a single transaction;
     * asking for the tag already shown does nothing. A child the manager already holds under that
     * tag is reused and put into its mFragments slot if it is missing there. Otherwise
     * newInstanceByTag builds the child, and that call also records it in mFragments.
     */
    private fun changeFragmentByTag(fragmentTag: String) {
        if (fragmentTag == mLastFragmentTag) {
            return
        }

        // 1. 获取fragment管理器
        val fm: FragmentManager = childFragmentManager
        // 2. 开启事务
        val ft: FragmentTransaction = fm.beginTransaction()
        // 3. 替换
        val restored = fm.findFragmentByTag(fragmentTag)
        if (restored != null) {
            if (!mFragments.contains(restored)) {
                if (fragmentTag == "监控成册$mType") mFragments.add(0, restored) else mFragments.add(restored)
            }
            ft.show(restored)
        } else {
            ft.add(R.id.mFlMonitorPublishContent, newInstanceByTag(fragmentTag), fragmentTag)
        }

        //隐藏上次的fragment
        val topFragment = fm.findFragmentByTag(mLastFragmentTag)
        if (topFragment != null) {
            ft.hide(topFragment)
        }
        // 4. 提交
        ft.commitAllowingStateLoss()
        // Runs the commit at once so that findFragmentByTag sees the new child on the next call;
        // initViewPager calls this method several times in a row and depends on that.
        fm.executePendingTransactions()
        // 5. 记录
        mLastFragmentTag = fragmentTag
        // Recounts the badge for the newly shown child, using the book rules or the single-image
        // rules.
        if (fragmentTag == "监控成册$mType") {
            setBookFilterNum()
        } else {
            setFilterNum()
        }
    }

    /**
     * Builds the child for a tag only while mFragments holds fewer than two entries; after that it
     * returns the existing entry at index 0 or 1. Both children get the same type, page id, title
     * and scope arguments. The request parameters go to the book page only when IS_BOOK is true,
     * and to the single-image page only when it is false. Example: the first book call, with an
     * empty list, creates the page at index 0, and the size becomes 1.
     */
    private fun newInstanceByTag(fragmentTag: String): Fragment {
        Log.e("newInstanceByTag", "fragmentTag: $fragmentTag")
        Log.e("newInstanceByTag", " Constants.BOUND_BOOK + mType: 成册$mType")
        Log.e("newInstanceByTag", " mFragments.size " + mFragments.size)
        var paramsStr = true
        var fragment: Fragment
        arguments?.let {
            paramsStr = it.getBoolean(ApiConstants.IS_BOOK, true)
        }
        if (fragmentTag == "监控成册$mType") {
            if (mFragments.size == 0 || mFragments.size == 1) {
                fragment = FindPictureBrandDetailFragment()
                val mArguments = Bundle()
                mArguments.putString("type", mType)
                mArguments.putString("pageId", mPageId)
                mArguments.putString("title", mCategoryName)
                mArguments.putBoolean("isLoad", true)
                mArguments.putBoolean("isMonitor", true)
                mArguments.putInt("subscribeType", mSubscribeType)
                mArguments.putString("enterType","monitor")
                if (paramsStr)
                    mArguments.putString(ApiConstants.REQUEST_PARAMS, mRequestParams)
                fragment.arguments = mArguments
                mFragments.add(0, fragment)
            } else {
                fragment = mFragments[0]
            }
        } else if (fragmentTag == "监控单图$mType") {
            if (mFragments.size == 1 || mFragments.size == 0) {
                val arguments = Bundle()
                arguments.putString("type", mType)
                arguments.putString("pageId", mPageId)
                arguments.putString("title", mCategoryName)
                arguments.putBoolean("isLoad", true)
                arguments.putBoolean("isMonitor", true)
                arguments.putInt("subscribeType", mSubscribeType)
                arguments.putString("enterType","monitor")
                if (!paramsStr)
                    arguments.putString(ApiConstants.REQUEST_PARAMS, mRequestParams)

                fragment = FindPictureBrandSimpleListFragment()
                fragment.arguments = arguments
                mFragments.add(fragment)
            } else {
                fragment = mFragments[1]
            }
        } else {
            if (mFragments.size == 1 || mFragments.size == 0) {
                val arguments = Bundle()
                arguments.putString("type", mType)
                arguments.putString("pageId", mPageId)
                arguments.putString("title", mCategoryName)
                arguments.putBoolean("isLoad", true)
                arguments.putBoolean("isMonitor", true)
                arguments.putInt("mSubscribeType", 1)
                fragment = FindPictureBrandSimpleListFragment()
                fragment.arguments = arguments
                mFragments.add(fragment)
            } else {
                fragment = mFragments[1]
            }
        }
        return fragment
    }

   /**
    * Does nothing unless AppUtils.checkHasDlPlatformAuth returns true for
    * "dl_mobile_platform_runway". With children present, only the shown one loads its first data.
    * With none yet, the book page is shown instead.
    */
   fun getFirstPage() {

       if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway")) {
           return
       }
        if (mFragments.size > 0) {
            for (fragment in mFragments) {
                if (mLastFragmentTag == "监控成册$mType" && fragment is FindPictureBrandDetailFragment) {
                    fragment.loadFirstData()
                } else if (mLastFragmentTag == "监控单图$mType" && fragment is FindPictureBrandSimpleListFragment) {
                    fragment.loadFirstData()
                }
            }
        } else {
            changeFragmentByTag("监控成册$mType")
        }
    }

    /**
     * Same permission check as getFirstPage; then only the shown child refreshes, and nothing
     * refreshes if no tag has been recorded yet.
     */
    fun refreshData() {

        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway")) {
            return
        }

        for (fragment in mFragments) {
            if (mLastFragmentTag == "监控成册$mType" && fragment is FindPictureBrandDetailFragment) {
                fragment.refreshData()
            } else if (mLastFragmentTag == "监控单图$mType" && fragment is FindPictureBrandSimpleListFragment) {
                fragment.refreshData()
            }
        }
    }

    /**
     * Forwards a filter result to the shown child and recounts the badge with that child's rules;
     * requestData is passed through unchanged.
     */
    fun onChooseTypeResult(mMap: MutableMap<String, String>, requestData: Boolean = true) {
        for (fragment in mFragments) {
            if (mLastFragmentTag == "监控成册$mType" && fragment is FindPictureBrandDetailFragment) {
                fragment.onChooseTypeResult(mMap, requestData)
                setBookFilterNum()
            } else if (mLastFragmentTag == "监控单图$mType" && fragment is FindPictureBrandSimpleListFragment) {
                fragment.onChooseTypeResult(mMap, requestData)
                setFilterNum()
            }
        }

    }

    /**
     * After the same permission check, sends a new category name to both children as gender; a
     * name equal to the current one is ignored. The loop recounts the badge for each child in
     * turn, so the final line recounts for the shown page. Without it, the badge would keep the
     * count of whichever child came last in the list.
     */
    fun setName(name: String, isReFresh: Boolean? = true) {

        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway")) {
            return
        }

        if (mCategoryName == name) {
            return
        }
        this.mCategoryName = name
        for (fragment in mFragments) {
            if (fragment is FindPictureBrandDetailFragment) {
                fragment.setGender(name, isReFresh)
                setBookFilterNum()
            } else if (fragment is FindPictureBrandSimpleListFragment) {
                fragment.setName(name, isReFresh)
                setFilterNum()
            }
        }
        if (mLastFragmentTag == "监控成册$mType") setBookFilterNum() else setFilterNum()
    }

    private fun initRankRv() {
        mRvRank.setLayoutManager(LinearLayoutManager(activity))
        mWorkTabTypeAdapter = BaseRankAdapter()
        mRvRank.setAdapter(mWorkTabTypeAdapter)
        // Tapping the backdrop closes the dropdown the same way as the type button's closing
        // branch.
        mViewPublishShadow.setOnClickListener {
            AnimationUtil.setRankAnimation(mTvTypeRank, mIvTypeDown, false)
            mRvRank.visibility = View.GONE
            mViewPublishShadow.visibility = View.GONE
        }
    }

    /**
     * Forwards the scroll request to the shown child only.
     */
    fun scrollToTop() {
        for (i in 0 until mFragments.size) {
            val fragment = mFragments[i]
            if (mLastFragmentTag == "监控成册$mType" && fragment is FindPictureBrandDetailFragment) {
                fragment.scrollToTop()
            } else if (mLastFragmentTag == "监控单图$mType" && fragment is FindPictureBrandSimpleListFragment) {
                fragment.scrollToTop()
            }
        }
    }

    /**
     * Counts the single-image page's active filters for the badge. The list child's parameters are
     * merged with blank values and "不限" dropped, then each known key adds one. Gender also counts
     * when only mCategoryName is set, but at most once. Example: {gender="", season="春",
     * colorName="不限"} with mCategoryName "女" gives 1 for the category plus 1 for season, so 2.
     */
    private fun setFilterNum() {
        val map = HashMap<String, String>()
        for (i in 0 until mFragments.size) {
            val fragment = mFragments[i]
            if (fragment is FindPictureBrandSimpleListFragment) {
                val mMap = fragment.getmMap()
                map.putAll(mMap.filter { it.value.isNotBlank() && it.value != "不限" })

            }
        }

        var i = 0
        if (map.containsKey("gender")) {
            i++
            Log.d("setFilterNum", "1")
        } else if (mCategoryName != "") {
            i++
            Log.d("setFilterNum", "1")
        }

        if (map.containsKey("season")) {
            i++
            Log.d("setFilterNum", "2")
        }

        if (map.containsKey("categoryFirstName")) {
            i++
            Log.d("setFilterNum", "11")
        }
        if (!map.containsKey("blogTimeStart")) {
        } else {
            i++
            Log.d("setFilterNum", "10")
        }
        if (map.containsKey("styleFirstName")) {
            i++
            Log.d("setFilterNum", "4")
        }
        if (map.containsKey("colorName")) {
            i++
            Log.d("setFilterNum", "3")
        }
        if (map.containsKey("silhouette")) {
            i++
            Log.d("setFilterNum", "4")
        }
        if (map.containsKey("liningFirstName")) {
            i++
            Log.d("setFilterNum", "5")
        }
        if (map.containsKey("patternsFirstName")) {
            i++
            Log.d("setFilterNum", "6")
        }

        if (map.containsKey("ingredientsFirstName")) {
            i++
            Log.d("setFilterNum", "7")
        }
        if (map.containsKey("collarTypeFirstName")) {
            i++
            Log.d("setFilterNum", "8")
        }
        if (map.containsKey("technologyFirstName")) {
            i++
            Log.d("setFilterNum", "9")
        }
        Log.d("setFilterNum  num --:", "" + i)

        // Skips the badge when the view lookup yields null. The count text is written even when it
        // is zero; only the visibility changes.
        if (mTvChooseNum == null) {
        } else {
            if (i == 0) {
                mTvChooseNum.visibility = View.GONE
            } else {
                mTvChooseNum.visibility = View.VISIBLE
            }
            mTvChooseNum.text = i.toString()
        }


        //文本提醒
        mFragments.forEachIndexed { _, fragment ->
            if (fragment is FindPictureBrandSimpleListFragment) {
                fragment.setEmptyView(i == 0)
            }
        }
    }

    /**
     * Same badge logic as setFilterNum, applied to the book page, but only gender (or a set
     * category name) and season are counted, so other book parameters never raise the number.
     */
    private fun setBookFilterNum() {
        val map = HashMap<String, String>()
        for (i in 0 until mFragments.size) {
            val fragment = mFragments[i]
            if (fragment is FindPictureBrandDetailFragment) {
                val mMap = fragment.mParamMap
                map.putAll(mMap.filter { it.value.isNotBlank() && it.value != "不限" })

            }
        }

        var i = 0
        if (map.containsKey("gender")) {
            i++
            Log.d("setFilterNum", "1")
        } else if (mCategoryName != "") {
            i++
            Log.d("setFilterNum", "1")
        }

        if (map.containsKey("season")) {
            i++
            Log.d("setFilterNum", "2")
        }
        Log.d("setFilterNum  num --:", "" + i)

        if (mTvChooseNum == null) {
        } else {
            if (i == 0) {
                mTvChooseNum.visibility = View.GONE
            } else {
                mTvChooseNum.visibility = View.VISIBLE
            }
            mTvChooseNum.text = i.toString()
        }


        //文本提醒
        mFragments.forEachIndexed { _, fragment ->
            if (fragment is FindPictureBrandDetailFragment) {
                fragment.setEmptyView(i == 0)
            }
        }
    }

    /**
     * Closes an open dropdown so it is not still open when the page returns, then calls the base
     * class's hideFragmentLoadingAll.
     */
    override fun onStop() {
        super.onStop()
        if (mRvRank.visibility == View.VISIBLE) {
            mRvRank.visibility = View.GONE
            AnimationUtil.setRankAnimation(mTvTypeRank, mIvTypeDown, false)
            mViewPublishShadow.visibility = View.GONE
        }
        hideFragmentLoadingAll()
    }

    /**
     * Restores a saved page state, doing nothing before any child exists. Otherwise the page is
     * first switched to match the IS_BOOK argument, and switchPage also runs getFirstPage.
     * requestParams then goes to the shown child if it implements IPageRecover. Example: IS_BOOK
     * true while the single-image page is shown → the book page is shown first.
     */
    override fun setRecoverParams(requestParams: String) {
        if (mFragments.size == 0) {
            return
        }
        val type = arguments?.getBoolean(ApiConstants.IS_BOOK, true) ?: true
        if (mSwitch.isSelected != type) {
            switchPage(mSwitch)
        }
        val topFragment = childFragmentManager.findFragmentByTag(mLastFragmentTag)
        var mPageRecover: IPageRecover? = null
        if (topFragment is IPageRecover) {
            mPageRecover = topFragment
        }
        mPageRecover?.setRecoverParams(requestParams)

    }

    /**
     * Flips the view's selected state, shows the matching child, then starts its first load;
     * callers read isSelected afterwards to learn which page is shown.
     */
    private fun switchPage(view: View) {
        view.isSelected = !view.isSelected
        if (view.isSelected) {
            changeFragmentByTag("监控成册$mType")
        } else {
            changeFragmentByTag("监控单图$mType")
        }
        getFirstPage()

    }

    /**
     * Stores the scope now but pushes it to the children 500 ms later through mView; when mView is
     * null nothing is posted, and only the field changes.
     */
    fun setNewSubscribeType(mSubscribeType: Int) {
        this.mSubscribeType = mSubscribeType
        mView?.postDelayed({ setSubscribeType() }, 500)
    }


}
