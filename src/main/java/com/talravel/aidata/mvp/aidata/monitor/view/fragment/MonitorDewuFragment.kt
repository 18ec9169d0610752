/*
 * Hosts a single list fragment inside a view pager and forwards refresh, filter, name, scroll and
 * recovery calls to it, while managing a dropdown that switches between two subscribe types.
 * initViewPager fills mFragments, so mFragments[0] is the FindPictureBrandSimpleListFragment that
 * most later calls cast to. Filter choices from the host activity's filter panel reach that child
 * through onChooseTypeResult. After that, setFilterNum recounts the active filters from the
 * child's map and updates the badge and the child's empty state. The dropdown list and its shadow
 * overlay are shown and hidden together, and onStop collapses them.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IPageRecover
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.FindPictureBrandDetailFragment
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.FindPictureBrandSimpleListFragment
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import kotlinx.android.synthetic.main.fragment_monitor_dewu.*

class MonitorDewuFragment : BaseFragment() {
    private var mIsLoad = false
    private var mFragments = ArrayList<Fragment>()
    private lateinit var mWorkTabTypeAdapter: BaseRankAdapter
    // Comes from the "title" argument or from setName. A non-empty value is sent as the gender
    // filter when the panel opens, and on its own counts as one active filter in setFilterNum.
    private var mCategoryName = ""

    // Passed to the child as "type". initViewPager replaces it with the "type" argument, and uses
    // this same default when the argument is missing.
    var mType = "得物"
    //我的监控为1，团队监控为2
    var mSubscribeType = 1

    override fun getLayoutId() = R.layout.fragment_monitor_dewu

    override fun initWidget() {
        super.initWidget()

        // Collapses the dropdown first. It then hands the child's current filter map to the host
        // activity, with gender set from a non-empty mCategoryName, and the panel's result comes
        // back through onChooseTypeResult.
        mViewChoose?.setOnClickListener {
            mRvRank.visibility = View.GONE
            mViewDewuShadow.visibility = View.GONE
            val map: HashMap<String, String> =
                ((mFragments[0] as FindPictureBrandSimpleListFragment).getmMap())
            if (this.mCategoryName != "") {
                map["gender"] = this.mCategoryName
            }
            (activity as HomeActivity).showFliter(38, map) { result ->
                onChooseTypeResult(result)
            }
        }

        // Builds mFragments, which the click and refresh listeners below index at position 0.
        initViewPager()

        mSwList.isRefreshing = false
        mSwList.setColorSchemeColors(
            ContextCompat.getColor(
                requireActivity(),
                R.color.app_color
            )
        )
        // The spinner is cleared after one second, whenever loading actually finishes. The view
        // check skips this if the fragment's view has been destroyed in the meantime.
        mSwList.setOnRefreshListener({
            refreshData()
            mSwList.postDelayed({
                if (view != null) stopRefresh()
            }, 1000)
        })

        // Sets the lateinit mWorkTabTypeAdapter, which the type listener below needs before its
        // first click.
        initRankRv()

        val typeList = arrayListOf("我的监控", "团队监控")
        mViewType.setOnClickListener {
            if (mRvRank.visibility == View.GONE) {
                AnimationUtil.setRankAnimation(mTvTypeRank, mIvTypeDown, true)
                (activity as HomeActivity).scrollToTop()
                // The item listener is attached again each time the list opens. The selected index
                // is recomputed from the label text, so tapping the option already shown only
                // closes the list. For example, with the second label shown, tapping index 1
                // returns early.
                mWorkTabTypeAdapter.setOnItemClickListener { _, view, i ->
                    mRvRank.visibility = View.GONE
                    mViewDewuShadow.visibility = View.GONE
                    AnimationUtil.setRankAnimation(mTvTypeRank, mIvTypeDown, false)
                    mWorkTabTypeAdapter.mSelectedPosition = typeList.indexOf(mTvTypeRank.text.toString())
                    if (i == mWorkTabTypeAdapter.mSelectedPosition) {
                        return@setOnItemClickListener
                    }
                    mWorkTabTypeAdapter.mSelectedPosition = i
                    mWorkTabTypeAdapter.notifyDataSetChanged()
                    // The first label selects subscribe type 1 and any other label selects 2, and
                    // the child receives the new type.
                    if (mWorkTabTypeAdapter.data[i] == "我的监控") {
                        mSubscribeType = 1
                        setSubscribeType()
                    } else {
                        mSubscribeType = 2
                        setSubscribeType()
                    }
                    mTvTypeRank.text = mWorkTabTypeAdapter.data[i]
                }
                // indexOf gives -1 if the label text matches neither entry.
                mWorkTabTypeAdapter.mSelectedPosition = typeList.indexOf(mTvTypeRank.text.toString())
                mWorkTabTypeAdapter.setNewData(typeList)
                mRvRank.visibility = View.VISIBLE
                mViewDewuShadow.visibility = View.VISIBLE
            } else {
                // A second tap while the list is open collapses it.
                AnimationUtil.setRankAnimation(mTvTypeRank, mIvTypeDown, false)
                mRvRank.visibility = View.GONE
                mViewDewuShadow.visibility = View.GONE
            }
        }
    }

    //关闭刷新状态
    fun stopRefresh() {
        if (mSwList.isRefreshing) {
            mSwList.isRefreshing = false
        }
    }

    private fun setSubscribeType() {
        (mFragments[0] as FindPictureBrandSimpleListFragment).setSubscribeType(
            mSubscribeType,
            true
        )
    }

    private fun initViewPager() {
        mFragments = ArrayList<Fragment>()
        val list = ArrayList<String>()
        list.add("得物")
        // Missing arguments fall back: type to the default, title to empty, isLoad to false.
        mType = arguments?.getString("type") ?: "得物"
        mCategoryName = arguments?.getString("title") ?: ""
        mIsLoad = arguments?.getBoolean("isLoad") ?: false

        val bundle = Bundle()
        bundle.putString("type", mType)
        bundle.putString("title", mCategoryName)
        // The child always gets isLoad and isMonitor set to true, whatever this fragment received.
        // It also gets the subscribe type current when the pager is built.
        bundle.putBoolean("isLoad", true)
        bundle.putBoolean("isMonitor", true)
        bundle.putInt("subscribeType", mSubscribeType)
        bundle.putString("enterType", "monitor")
        // Forwards the request parameters last stored by setRecoverParams.
        bundle.putString(ApiConstants.REQUEST_PARAMS, mRequestParams)
        val findPictureBrandSimpleListFragment = FindPictureBrandSimpleListFragment()
        (findPictureBrandSimpleListFragment as Fragment).arguments = bundle
        mFragments.add(findPictureBrandSimpleListFragment)

        val fragmentAdapter = FragmentAdapter(childFragmentManager, mFragments, false)
        mVp.adapter = fragmentAdapter
        // With one page this limit is 1, so that page is kept alive.
        mVp.offscreenPageLimit = mFragments.size
        // list holds a single title, matching the single page.
        mSlTl.setViewPager(mVp, list.toTypedArray())
    }

    fun getFirstPage() {
        // Without the platform permission checked by AppUtils, nothing loads and the badge is not
        // recomputed.
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dewu")) {
            return
        }
        (mFragments[0] as FindPictureBrandSimpleListFragment).loadFirstData()
        setFilterNum()
    }

    fun refreshData() {
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dewu")) {
            return
        }
        (mFragments[0] as FindPictureBrandSimpleListFragment).refreshData()
    }

    // requestData defaults to true and is passed to the child unchanged. The badge is recounted
    // afterwards either way.
    fun onChooseTypeResult(mMap: Map<String, String>, requestData: Boolean = true) {
        (mFragments[0] as FindPictureBrandSimpleListFragment).onChooseTypeResult(
            mMap,
            requestData
        )
        setFilterNum()
    }

    // A name equal to the current one is ignored, so the child is only called on a change.
    // isReFresh is passed through as given.
    fun setName(name: String, isReFresh: Boolean? = true) {
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dewu")) {
            return
        }
        if (mCategoryName == name) return
        mCategoryName = name
        mFragments.forEach {
            when (it) {
                is FindPictureBrandSimpleListFragment -> {
                    it.setName(name, isReFresh)
                    setFilterNum()
                }
            }
        }
    }

    private fun initRankRv() {
        with(mRvRank) {
            layoutManager = LinearLayoutManager(activity)
            mWorkTabTypeAdapter = BaseRankAdapter()
            adapter = mWorkTabTypeAdapter
        }

        mViewDewuShadow.setOnClickListener {
            mRvRank.visibility = View.GONE
            mViewDewuShadow.visibility = View.GONE
            AnimationUtil.setRankAnimation(mTvTypeRank, mIvTypeDown, false)
        }
    }

    // Pushes the parameters to each child implementing IPageRecover, then stores them so that
    // initViewPager can pass them on.
    override fun setRecoverParams(requestParams: String) {
        mFragments.forEach {
            if (it is IPageRecover) {
                it.setRecoverParams(requestParams)
            }
        }
        mRequestParams = requestParams
    }

    // Only children of the two listed types are scrolled; any others are skipped.
    fun scrollToTop() {
        mFragments.forEach {
            when (it) {
                is FindPictureBrandDetailFragment -> {
                    it.scrollToTop()
                }
                is FindPictureBrandSimpleListFragment -> {
                    it.scrollToTop()
                }
            }
        }
    }

    // Merges each list child's filter map, keeping only entries whose value is not blank and not
    // the excluded literal. It then counts how many of the known keys are present. Example: season
    // and colorName set, plus a non-empty mCategoryName, gives 3. Gender and mCategoryName
    // together still count once.
    private fun setFilterNum() {
        var num = 0
        val map: HashMap<String, String> = HashMap()
        this.mFragments.forEach {
            when (it) {
                is FindPictureBrandSimpleListFragment -> {
                    val selectMap =
                        it.getmMap().filter {
                            it.value.isNotBlank() && it.value != "不限"
                        }
                    map.putAll(selectMap)
                }
            }
        }
        if (map.containsKey("gender") || this.mCategoryName != "") {
            num++
            Log.d("setFilterNum", "1")
        }
        if (map.containsKey("season")) {
            num++
            Log.d("setFilterNum", "2")
        }
        if (map.containsKey("categoryFirstName")) {
            num++
            Log.d("setFilterNum", "11")
        }
        if (map.containsKey("blogTimeStart")) {
            num++
            Log.d("setFilterNum", "10")
        }
        if (map.containsKey("styleFirstName")) {
            num++
            Log.d("setFilterNum", "4")
        }
        if (map.containsKey("colorName")) {
            num++
            Log.d("setFilterNum", "3")
        }
        if (map.containsKey("silhouette")) {
            num++
            Log.d("setFilterNum", "4")
        }
        if (map.containsKey("liningFirstName")) {
            num++
            Log.d("setFilterNum", "5")
        }
        if (map.containsKey("patternsFirstName")) {
            num++
            Log.d("setFilterNum", "6")
        }
        if (map.containsKey("ingredientsFirstName")) {
            num++
            Log.d("setFilterNum", "7")
        }
        if (map.containsKey("collarTypeFirstName")) {
            num++
            Log.d("setFilterNum", "8")
        }
        if (map.containsKey("technologyFirstName")) {
            num++
            Log.d("setFilterNum", "9")
        }
        Log.d("setFilterNum  num --:", "$num")
        // The badge is hidden at zero but its text is set either way.
        mTvChooseNum?.apply {
            if (num == 0) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
            text = num.toString()
        }
        // The child receives true for setEmptyView only when no filter is counted.
        this.mFragments.forEach {
            if (it is FindPictureBrandSimpleListFragment) {

                it.setEmptyView(num == 0)
            }
        }
    }

    // Collapses an open dropdown and resets its arrow, so the page comes back with the list
    // closed, then calls hideFragmentLoadingAll.
    override fun onStop() {
        super.onStop()
        if (mRvRank.visibility == View.VISIBLE) {
            mRvRank.visibility = View.GONE
            mViewDewuShadow.visibility = View.GONE
            AnimationUtil.setRankAnimation(mTvTypeRank, mIvTypeDown, false)
        }
        hideFragmentLoadingAll()
    }

    override fun getPagePath() = "placeHolder"
}
