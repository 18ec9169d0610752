/*
 * Builds a ranking page for one ranking kind read from the fragment arguments. initTopData fills a
 * sub-title list from a string array and creates exactly one child fragment, which it shows in a
 * one-page pager. initSubTitleRv then shows those sub-titles as a horizontal row, and tapping one
 * passes that title to the child. initWidget must run the data step first, because the row reads
 * the titles it builds. setGender forwards a gender value to whichever child was created.
 */
package com.talravel.aidata.mvp.zhikuan.top.view.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.aidata.top.view.activity.TopManageActivity
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopSubTitleAdapter
import com.talravel.aidata.mvp.zhikuan.top.impl.ITopRankType
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import kotlinx.android.synthetic.main.fragment_taobao_top_title.*
import com.talravel.aidata.network.support.ApiConstants

class ZkTopTitleFragment: BaseFragment() {

    /**
     * Set from the "type" argument in initTopData; its value picks which child fragment is built.
     */
    var mTopType = ""

    private val mTopSubTitleList = ArrayList<String>()
    private val mFragments = ArrayList<Fragment>()

    /**
     * mFragments is never cleared, so without this guard a second initWidget call would add a
     * second child and duplicate the titles.
     */
    private var mIsInited = false

    private var mTopSubTitleAdapter: TopSubTitleAdapter? = null
    private lateinit var mTitleLayoutManager: LinearLayoutManager

    override fun getLayoutId(): Int = R.layout.fragment_taobao_top_title

    override fun initWidget() {
        super.initWidget()
        if (!mIsInited) {
            mIsInited = true
            initTopData()
            initSubTitleRv()
        }
    }

    private fun initTopData() {

        // The default label matches none of the three named cases, so a missing "type" leads to
        // the else branch.
        mTopType = arguments?.getString("type") ?: "款式"
        val gender = arguments?.getString("gender")
        // A Bundle returns 0 for a missing int key, so 11 is used only when arguments itself is
        // null.
        val platformId = arguments?.getInt("platformId") ?: 11

        mTopSubTitleList.clear()

        // Each branch adds one fragment and passes title index 0 to it, so each string array must
        // be non-empty.
        when (mTopType) {
            "品牌" -> {
                resources.getStringArray(R.array.array_xhs_top_brand).apply {
                    mTopSubTitleList.addAll(this)
                }
                mFragments.add(ZkTopBrandFragment().apply {
                    arguments = Bundle().apply {
                        putString("gender", gender)
                        putString("title", mTopSubTitleList[0])
                    }
                })
            }

            "博主" -> {
                resources.getStringArray(R.array.array_xhs_top_blogger).apply {
                    mTopSubTitleList.addAll(this)
                }
                mFragments.add(ZkTopBloggerFragment().apply {
                    arguments = Bundle().apply {
                        putString("gender", gender)
                        putString("title", mTopSubTitleList[0])
                    }
                })
            }

            "热词" -> {
                // Only one title is added here, so initSubTitleRv hides the title row.
                mTopSubTitleList.add(mTopType)
                mFragments.add(ZkTopHotWordsFragment().apply {
                    arguments = Bundle().apply {
                        putString("gender", gender)
                    }
                })
            }

            // 图片
            else -> {
                // The platform id chooses which picture title array is used; the child also
                // receives the id.
                if (platformId == ApiConstants.PLATFORM_ID_INS) {
                    resources.getStringArray(R.array.array_ins_top_picture).apply {
                        mTopSubTitleList.addAll(this)
                    }
                } else {
                    resources.getStringArray(R.array.array_xhs_top_picture).apply {
                        mTopSubTitleList.addAll(this)
                    }
                }
                mFragments.add(ZkTopPictureFragment().apply {
                    arguments = Bundle().apply {
                        putString("title", mTopSubTitleList[0])
                        putString("gender", gender)
                        putInt("platformId", platformId)
                    }
                })
            }
        }



        // There is one child, so the pager and tab strip get only the first title; subList(0, 1)
        // throws if the list is empty.
        mVp.adapter = FragmentAdapter(childFragmentManager, mTopSubTitleList.subList(0, 1).toTypedArray(), mFragments, false)
        mVp.offscreenPageLimit = 1
        mSlTl.setViewPager(mVp, mTopSubTitleList.subList(0, 1).toTypedArray())
    }

    private fun initSubTitleRv() {

        mTitleLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mRvSubTitle.layoutManager = mTitleLayoutManager
        mTopSubTitleAdapter = TopSubTitleAdapter()
        mTopSubTitleAdapter?.setOnItemClickListener { _, view, position ->
            val s = mTopSubTitleList[position]
            // Taps are ignored while the host reports loading; the cast requires the host to be a
            // TopManageActivity.
            if ((activity as TopManageActivity).getMLoadingCount() > 0) return@setOnItemClickListener
            // Tapping the title that is already selected does nothing, so the child does not
            // reload.
            if (s == mTopSubTitleAdapter?.getSelectedTitle()) return@setOnItemClickListener
            mTopSubTitleAdapter?.changeSelectedTitle(s)

            // Only children implementing ITopRankType receive the new title; others keep their
            // current title.
            mFragments.forEach {
                if (it is ITopRankType) {
                    it.setTitle(s)
                }
            }
            //实现位置居中
            scrollToCenter(mTitleLayoutManager, position, view)
        }
        mRvSubTitle.addItemDecoration(RecyclerItemDecoration(54, AppUtils.dp2px(8f)))
        mRvSubTitle.adapter = mTopSubTitleAdapter
        mTopSubTitleAdapter?.setNewData(mTopSubTitleList)

        // A single title hides the row, as with the hot-word case.
        if (mTopSubTitleList.size == 1) {
            mRvSubTitle.visibility = View.GONE
        } else {
            mRvSubTitle.visibility = View.VISIBLE
        }

    }

    private fun scrollToCenter(layoutManager: LinearLayoutManager?, secondIndex: Int, childAt: View?) {
        val width = childAt?.width ?: AppUtils.dp2px(80f)
        // Offset places the item's left edge so that it is centred, e.g. a 1080 px screen and a
        // 200 px item give 540 - 100 = 440; a null view assumes an 80 dp width.
        val s = AppUtils.getDisplayMetrics().widthPixels / 2 - width / 2
        layoutManager?.scrollToPositionWithOffset(secondIndex, s)
    }

    /**
     * The parameter is named title but is passed as the gender to whichever of the four known
     * child types is present.
     */
    fun setGender(title: String) {
        mFragments.forEach {
            when (it) {
                is ZkTopPictureFragment -> it.setGender(title)
                is ZkTopBrandFragment -> it.setGender(title)
                is ZkTopHotWordsFragment -> it.setGender(title)
                is ZkTopBloggerFragment -> it.setGender(title)
            }
        }
    }
}
