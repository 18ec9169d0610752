/*
 * Builds a ranking screen for one top type read from the fragment arguments. It picks a set of
 * sub-title labels and one detail fragment for that type, puts the fragment in a single-tab
 * ViewPager and shows all labels in a horizontal RecyclerView. Tapping a label does not change the
 * page: it passes the new label to the fragment through setTopTitle and scrolls the label toward
 * the screen center. The public setters forward dates, group type, shop type and category to the
 * fragments in mFragments and read mVp or mFragments, so they assume initWidget has already run.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.aidata.top.view.activity.OnFirstLoadListener
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopSubTitleAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import kotlinx.android.synthetic.main.fragment_taobao_top_title.*

class TaobaoTopTitleFragment : BaseFragment() {

    // Set on the first initWidget call so the labels, fragment and adapters are built once;
    // without it a second call would add another detail fragment to mFragments, which initTopData
    // never clears.
    private var mIsInited: Boolean = false
    // Assigned in initSubTitleRv and read later by the click listener when it scrolls the tapped
    // label.
    private lateinit var mTitleLayoutManager: LinearLayoutManager
    // Taken from the "type" argument and defaults to "商品"; it selects both the label set and the
    // detail fragment class.
    private var mTopType: String = ""
    private var mTopSubTitleAdapter: TopSubTitleAdapter? = null

    // Labels shown in mRvSubTitle; the click listener uses the adapter position as an index into
    // this same list.
    private val mTopSubTitleList = ArrayList<String>()
    // After initialization this holds exactly one detail fragment, since each branch of
    // initTopData adds one.
    private val mFragments = ArrayList<Fragment>()

    /**
     * 只在首次调用时初始化数据和标题列表，已初始化则不再重复创建
     */
    override fun initWidget() {
        super.initWidget()
        if (!mIsInited) {
            mIsInited = true
            initTopData()
            initSubTitleRv()
        }
    }

    /**
     * 解析数据，并初始化ViewPager Fragment数据
     */
    private fun initTopData() {

        //Top类型 商品 品牌 热词，其它为店铺
        mTopType = arguments?.getString("type") ?: "商品"

        //类目id及类目标题
        val rootId = arguments?.getString("rootId")
        val id = arguments?.getString("id")
        val categoryTitle = arguments?.getString("categoryTitle")

        // Clearing keeps the label list from growing if this runs again.
        mTopSubTitleList.clear()
        if (mTopType == "品牌") {
            mTopSubTitleList.add("热销品牌榜")
            mTopSubTitleList.add("热销商品榜")
            mTopSubTitleList.add("飙升品牌榜")
            mTopSubTitleList.add("飙升商品榜")
            mTopSubTitleList.add("上新商品榜")
            mTopSubTitleList.add("定金预售榜")
            val bundle = Bundle()
            // The first label is the fragment's starting title, for example "热销品牌榜" for the "品牌"
            // type.
            bundle.putString("title", mTopSubTitleList[0])
            bundle.putString("rootId", rootId)
            bundle.putString("id", id)
            bundle.putString("categoryTitle", categoryTitle)
            val topBrandsDetailFragment = TopBrandsDetailFragment()
            topBrandsDetailFragment.arguments = bundle
            mFragments.add(topBrandsDetailFragment)
        } else if (mTopType == "热词") {
            mTopSubTitleList.add("热词榜")
            mTopSubTitleList.add("热搜词")
            mTopSubTitleList.add("飙升词")
            mTopSubTitleList.add("新增词")
            val bundle = Bundle()
            bundle.putString("title", mTopSubTitleList[0])
            bundle.putString("rootId", rootId)
            bundle.putString("id", id)
            bundle.putString("categoryTitle", categoryTitle)
            val topWordsDetailFragment = TopWordsDetailFragment()
            topWordsDetailFragment.arguments = bundle
            mFragments.add(topWordsDetailFragment)
        } else {
            mTopSubTitleList.add("热销榜")
            mTopSubTitleList.add("销量飙升榜")
            mTopSubTitleList.add("新品热销榜")
            mTopSubTitleList.add("热门收藏榜")
            mTopSubTitleList.add("收藏飙升榜")
            mTopSubTitleList.add("定金预售榜")
            val bundle = Bundle()
            bundle.putString("title", mTopSubTitleList[0])
            bundle.putString("rootId", rootId)
            bundle.putString("id", id)
            bundle.putString("categoryTitle", categoryTitle)

            // Any type other than "品牌", "热词" or "商品" gets the same six labels but a
            // TopShopDetailFragment.
            if (mTopType == "商品") {
                val topGoodsDetailFragment = TopGoodsDetailFragment()
                topGoodsDetailFragment.arguments = bundle
                mFragments.add(topGoodsDetailFragment)
            } else {
                val topShopDetailFragment = TopShopDetailFragment()
                topShopDetailFragment.arguments = bundle
                mFragments.add(topShopDetailFragment)
            }
        }

        // subList(0, 1) gives the pager and tab layout one title, matching the one fragment in
        // mFragments; the remaining labels appear only in mRvSubTitle.
        mVp.adapter = FragmentAdapter(childFragmentManager, mTopSubTitleList.subList(0, 1).toTypedArray(), mFragments, false)
        mVp.offscreenPageLimit = 1

        mSlTl.setViewPager(mVp, mTopSubTitleList.subList(0, 1).toTypedArray())
    }


    private fun initSubTitleRv() {
        mTitleLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mRvSubTitle.layoutManager = mTitleLayoutManager
        mTopSubTitleAdapter = TopSubTitleAdapter()

        mTopSubTitleAdapter?.apply {
            setOnItemClickListener { _, view, position ->
                val title = mTopSubTitleList[position]
                // Tapping the already selected label returns here, so setTopTitle is not called
                // again with the same title.
                if (title == mTopSubTitleAdapter?.getSelectedTitle()) {
                    return@setOnItemClickListener
                }

                mTopSubTitleAdapter?.changeSelectedTitle(title)
                // The type checks choose which class's setTopTitle receives the label; a fragment
                // of any other class is skipped.
                for (f in mFragments) {
                    if (f is TopGoodsDetailFragment) {
                        f.setTopTitle(title)
                    } else if (f is TopBrandsDetailFragment) {
                        f.setTopTitle(title)
                    } else if (f is TopShopDetailFragment) {
                        f.setTopTitle(title)
                    } else if (f is TopWordsDetailFragment) {
                        f.setTopTitle(title)
                    }
                }

                // The offset is half the screen width minus half the item width. For example, a
                // 1080px screen and a 200px item give 540 - 100 = 440, so the item starts at 440px
                // and its center lands at 540px.
                scrollToCenter(mTitleLayoutManager, position, view)
            }
        }

        mRvSubTitle.addItemDecoration(RecyclerItemDecoration(54, AppUtils.dp2px(8f)))

        mRvSubTitle.adapter = mTopSubTitleAdapter
        // Passes the same list instance the listener indexes into, so positions and labels stay
        // aligned.
        mTopSubTitleAdapter?.setNewData(mTopSubTitleList)
    }


    /**
     * 移动当前选择tab标题至屏幕中间
     */
    private fun scrollToCenter(layoutManager: LinearLayoutManager?, position: Int, view: View?) {
        //滑动到指定位置的item
        val scrollPosition = position
        //点击的item宽度，取不到时按80dp计算
        val childWidth = view?.width ?: AppUtils.dp2px(80f)
        //获得要滚动的距离
        val scrollX = (AppUtils.getDisplayMetrics().widthPixels / 2) - (childWidth / 2)
        //滚动到指定位置
        layoutManager?.scrollToPositionWithOffset(scrollPosition, scrollX)
    }


    //将日期传给当前页的Fragment
    fun setDate(startDate: String, endDate: String) {
        // Only the fragment on the current page gets the dates, and with one page currentItem is
        // 0. A TopWordsDetailFragment gets nothing from this method.
        val f = mFragments[mVp.currentItem]
        if (f is TopBrandsDetailFragment) {
            f.setDate(startDate, endDate)
        } else if (f is TopGoodsDetailFragment) {
            f.setDate(startDate, endDate)
        } else if (f is TopShopDetailFragment) {
            f.setDate(startDate, endDate)
        } else if (f is TopWordsDetailFragment) {
        }
    }


    // Sent to every fragment in the list; the empty TopWordsDetailFragment branch means a words
    // ranking ignores the group type.
    fun setGroupType(type: String) {
        for (f in mFragments) {
            if (f is TopGoodsDetailFragment) {
                f.setGroupType(type)
            } else if (f is TopBrandsDetailFragment) {
                f.setGroupType(type)
            } else if (f is TopShopDetailFragment) {
                f.setGroupType(type)
            } else if (f is TopWordsDetailFragment) {
            }
        }
    }

    // Forwarded the same way as setGroupType, and a TopWordsDetailFragment again gets nothing.
    fun setShopType(type: String) {
        for (f in mFragments) {
            if (f is TopGoodsDetailFragment) {
                f.setShopType(type)
            } else if (f is TopBrandsDetailFragment) {
                f.setShopType(type)
            } else if (f is TopShopDetailFragment) {
                f.setShopType(type)
            } else if (f is TopWordsDetailFragment) {
            }
        }
    }


    // Unlike the date, group and shop setters, this one reaches all four detail classes, including
    // TopWordsDetailFragment.
    fun setRootCategoryId(title: String, rootCategoryId: String, categoryId: String) {
        for (f in mFragments) {
            if (f is TopGoodsDetailFragment) {
                f.setRootCategoryId(title, rootCategoryId, categoryId)
            } else if (f is TopBrandsDetailFragment) {
                f.setRootCategoryId(title, rootCategoryId, categoryId)
            } else if (f is TopShopDetailFragment) {
                f.setRootCategoryId(title, rootCategoryId, categoryId)
            } else if (f is TopWordsDetailFragment) {
                f.setRootCategoryId(title, rootCategoryId, categoryId)
            }
        }
    }


    // Each fragment in mFragments must implement OnFirstLoadListener, or the cast throws a
    // ClassCastException.
    fun getFirstLoad() {
        for (f in mFragments) {
            (f as OnFirstLoadListener).getFirstLoad()
        }
    }


    // This layout provides mVp, mSlTl and mRvSubTitle, which the synthetic import exposes as
    // properties.
    override fun getLayoutId(): Int {
        return R.layout.fragment_taobao_top_title
    }

}
