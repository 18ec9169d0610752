/*
 * Builds one ranking page for the top type named by the "type" argument. It fills a sub-title list
 * from a string array resource, creates the matching child fragment, and shows that fragment in a
 * one-page pager with a tab strip. A horizontal RecyclerView lists the sub-titles. Tapping an
 * unselected sub-title selects it, pushes the title to the child fragments and scrolls the tapped
 * item toward the screen centre. mTopSubTitleList and mFragments are shared by all of these steps,
 * so initTopData must run before initSubTitleRv. Outside callers pass a category choice through
 * setRootCategoryId and start loading through getFirstLoad; both loop over mFragments.
 */
package com.talravel.aidata.mvp.tiktok.top.view.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.top.view.activity.OnFirstLoadListener
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopSubTitleAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import kotlinx.android.synthetic.main.fragment_taobao_top_title.*

class TiktokTopTitleFragment : BaseFragment() {

    // Set in initSubTitleRv and reused by scrollToCenter; reading it before initSubTitleRv throws
    // because it is lateinit.
    private lateinit var mTitleLayoutManager: LinearLayoutManager
    private var mTopSubTitleAdapter: TopSubTitleAdapter? = null
    //    传递的参数
    private var mTopType = ""
    // The click listener indexes this list by adapter position, so it must stay the same list that
    // is given to the adapter in initSubTitleRv.
    private var mTopSubTitleList = ArrayList<String>()
    // Each initTopData call adds exactly one child fragment, because every branch of the when
    // creates one.
    private var mFragments = ArrayList<Fragment>()

    override fun initWidget() {
        super.initWidget()
        // Runs before initSubTitleRv so the list is already filled when the adapter receives it.
        initTopData()
        initSubTitleRv()
    }

    private fun initTopData() {
        // Falls back to "商品" when there are no arguments or no "type" key, so the goods ranking is
        // shown.
        mTopType = arguments?.getString("type") ?: "商品"
        // Clearing first keeps a repeated call from appending a second copy of the sub-titles.
        mTopSubTitleList.clear()
        //参数
        val arguments = Bundle()
        var fragment: BaseInjectFragment<*>? = null
        // Any type string that matches no branch, including unexpected values, goes to the topic
        // branch.
        when (mTopType) {
            "商品" -> {
                mTopSubTitleList.addAll(resources.getStringArray(R.array.array_tiktok_top_goods))
                // The first array entry becomes the child's initial "title"; an empty array
                // resource would throw at index 0.
                arguments.putString("title", mTopSubTitleList[0])
                fragment = TiktokTopGoodsFragment()
            }
            "品牌" -> {
                mTopSubTitleList.addAll(resources.getStringArray(R.array.array_tiktok_top_brand))
                arguments.putString("title", mTopSubTitleList[0])
                fragment = TiktokTopBrandFragment()
            }
            "店铺" -> {
                mTopSubTitleList.addAll(resources.getStringArray(R.array.array_tiktok_top_shop))
                arguments.putString("title", mTopSubTitleList[0])
                fragment = TiktokTopShopFragment()
            }
            "达人" -> {
                mTopSubTitleList.addAll(resources.getStringArray(R.array.array_tiktok_top_host))
                arguments.putString("title", mTopSubTitleList[0])
                fragment = TiktokTopHostFragment()
            }
            "直播" -> {
                // The live type hides the sub-title row, and the click handler below passes no
                // title to the live fragment.
                mRvSubTitle.visibility = View.GONE
                mTopSubTitleList.addAll(resources.getStringArray(R.array.array_tiktok_top_live))
                arguments.putString("title", mTopSubTitleList[0])
                fragment = TiktokTopLiveFragment()
            }
            "作品" -> {
                mTopSubTitleList.addAll(resources.getStringArray(R.array.array_tiktok_top_video))
                arguments.putString("title", mTopSubTitleList[0])
                fragment = TiktokTopVideoFragment()
            }
            else -> {
                //话题
                mTopSubTitleList.addAll(resources.getStringArray(R.array.array_tiktok_top_topic))
                arguments.putString("title", mTopSubTitleList[0])
                fragment = TiktokTopTopicFragment()
            }
        }
        fragment?.let {
            // The parent's arguments are copied in after "title", so a "title" key in the parent
            // bundle would replace the first sub-title. The child also receives the parent's
            // "type".
            arguments.putAll(getArguments())
            it.arguments = arguments
            mFragments.add(it)
            // Only the first sub-title is passed to the adapter, so the pager has one page and the
            // tab strip one tab. Changing the sub-title updates that page through setTitle instead
            // of switching pages.
            mVp.adapter = FragmentAdapter(childFragmentManager, mTopSubTitleList.subList(0, 1).toTypedArray(), mFragments, false)
            mVp.offscreenPageLimit = 1
            mSlTl.setViewPager(mVp, mTopSubTitleList.subList(0, 1).toTypedArray())
        }
    }

    private fun initSubTitleRv() {
        //RecyclerView
        mTitleLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mRvSubTitle.layoutManager = mTitleLayoutManager
        mTopSubTitleAdapter = TopSubTitleAdapter()
        mTopSubTitleAdapter?.apply {
            // position indexes mTopSubTitleList, the same list passed to setNewData below.
            this.setOnItemClickListener { adapter, view, position ->
                val title = mTopSubTitleList[position]
                //不相等
                if (title != getSelectedTitle()) {
                    changeSelectedTitle(title)
                    mVp.currentItem = position
                    // Every child receives the new title except the live fragment, whose branch is
                    // empty.
                    for (item in mFragments) {
                        when (item) {
                            is TiktokTopGoodsFragment -> item.setTitle(title)
                            is TiktokTopBrandFragment -> item.setTitle(title)
                            is TiktokTopShopFragment -> item.setTitle(title)
                            is TiktokTopHostFragment -> item.setTitle(title)
                            is TiktokTopLiveFragment -> {
                            }
                            is TiktokTopVideoFragment -> item.setTitle(title)
                            is TiktokTopTopicFragment -> item.setTitle(title)
                        }
                    }
                    scrollToCenter(mTitleLayoutManager, position, view)
                }
            }
        }
        mRvSubTitle.addItemDecoration(RecyclerItemDecoration(54, AppUtils.dp2px(8f)))
        mRvSubTitle.adapter = mTopSubTitleAdapter
        // The list is already filled by initTopData here, because initWidget calls initTopData
        // first.
        mTopSubTitleAdapter?.setNewData(mTopSubTitleList)
    }

    private fun scrollToCenter(layoutManager: LinearLayoutManager?, position: Int, view: View?) {
        // Uses 80dp as the item width when the clicked view is null.
        val itemWidth = view?.width ?: AppUtils.dp2px(80f)
        // Example: a 1080px-wide screen and a 200px item give 540 - 100 = 440. The item's left
        // edge is placed 440px in, so its middle lands at the screen centre. Both halves use
        // integer division.
        val toX = AppUtils.getDisplayMetrics().widthPixels / 2 - itemWidth / 2
        layoutManager?.scrollToPositionWithOffset(position, toX) //将点击item移到x=toX的位置
    }

    override fun getLayoutId(): Int {
        // The synthetic views mVp, mSlTl and mRvSubTitle come from this layout.
        return R.layout.fragment_taobao_top_title
    }

    // Unlike the click handler, this also sends the call to the live fragment. If it is called
    // before initWidget, mFragments is empty and nothing happens.
    fun setRootCategoryId(rootCategoryId: String, categoryId: String, title: String) {
        for (item in mFragments) {
            when (item) {
                is TiktokTopGoodsFragment -> {
                    item.setRootCategoryId(rootCategoryId, categoryId, title)
                }
                is TiktokTopBrandFragment -> {
                    item.setRootCategoryId(rootCategoryId, categoryId, title)
                }
                is TiktokTopShopFragment -> {
                    item.setRootCategoryId(rootCategoryId, categoryId, title)
                }
                is TiktokTopHostFragment -> {
                    item.setRootCategoryId(rootCategoryId, categoryId, title)
                }
                is TiktokTopLiveFragment -> {
                    item.setRootCategoryId(rootCategoryId, categoryId, title)
                }
                is TiktokTopVideoFragment -> {
                    item.setRootCategoryId(rootCategoryId, categoryId, title)
                }
                is TiktokTopTopicFragment -> {
                    item.setRootCategoryId(rootCategoryId, categoryId, title)
                }
            }
        }
    }

    /**
     * 通知子页面进行首次加载
     */
    fun getFirstLoad() {
        // Every child must implement OnFirstLoadListener, otherwise the cast throws
        // ClassCastException.
        for (item in mFragments) {
            (item as OnFirstLoadListener).getFirstLoad()
        }
    }

}
