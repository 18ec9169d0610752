/*
 * Hosts two fragments in mContentFl and swaps between them with a toggle, using the tags
 * "成册"+mType and "单图"+mType. mFragments holds them by creation order, with the detail fragment at
 * index 0 and the simple list at index 1, and mLastFragmentTag records which one is shown. A
 * full-screen popup picks a category from a fixed list. setName then pushes that category to both
 * fragments and resets the filter badge. Filter counts reported through onUpdateSelectFilterNum
 * update the badge for whichever fragment is visible.
 */
package com.talravel.aidata.mvp.zhikuan.magazine.view.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.common.widget.MaxHeightRecyclerView
import com.talravel.aidata.mvp.aidata.home.view.support.IFilterChangedObserver
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.gallery.view.widget.SimpleMenuPopupManager
import com.talravel.aidata.mvp.tiktok.host.support.IChooseControlAbility
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.FindPictureBrandDetailFragment
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.FindPictureBrandSimpleListFragment
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import kotlinx.android.synthetic.main.activity_magazine_detail.*

class MagazineDetailActivity : BaseActivity(), IFilterChangedObserver {
    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setLightMode(this)
        // The colour -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
        StatusBarUtil.setColor(this, -1, 0)
    }

    override fun getLayoutId(): Int = R.layout.activity_magazine_detail
    // Stays empty until the first changeFragmentByTag call, so on that first call there is no
    // previous fragment to hide.
    private var mLastFragmentTag = ""
    // Holds the label shown in mTvGender and preselected in the popup; setName turns "不限" into an
    // empty gender before passing it on.
    var mCategoryName: String = "不限"
    // initRankRv replaces this instance when the popup is first built, so the adapter that
    // showDialog configures is the one attached to the list.
    private var mGenderAdapter = BaseRankAdapter()

    // Goes into both fragment tags and is passed to each fragment as its "type" argument.
    private var mType = "杂志"
    // setName casts both entries, so it needs both fragments to exist; initWidget creates them
    // before any click can reach it.
    private lateinit var mFragments: ArrayList<Fragment>
    private var mDatas: ArrayList<String>? = null
    private var mGenderWindow: PopupWindow? = null
    private var mSimpleMenuPopupManager: SimpleMenuPopupManager? = null

    override fun initWidget() {
        super.initWidget()
        mTvBrandBack.setOnClickListener {
            finish()
        }
        mTvBack.setOnClickListener {
            finish()
        }
        mViewChoose.setOnClickListener {
            // Routes the filter request to the visible fragment; the as? cast makes this a no-op
            // for a fragment without IChooseControlAbility.
            if (mLastFragmentTag == "成册$mType") {
                (mFragments[0] as? IChooseControlAbility)?.showFilter()
            } else {
                (mFragments[1] as? IChooseControlAbility)?.showFilter()
            }
        }
        // Must run before changeFragmentByTag, because it initialises mFragments; reading the
        // lateinit list earlier would throw.
        initViewPager()
        mIvMenu.setOnClickListener {
            showMenuPopWindow()
        }
        // Adding "成册" first places it at index 0. The second call adds "单图" at index 1 and hides
        // "成册", leaving the list visible, which matches mSwitch being unselected.
        changeFragmentByTag("成册$mType")
        changeFragmentByTag("单图$mType")
        mSwitch.isSelected = false
        mViewSwitch.setOnClickListener {
            mSwitch.isSelected = !mSwitch.isSelected
            if (mSwitch.isSelected) {
                changeFragmentByTag("成册$mType")
            } else {
                changeFragmentByTag("单图$mType")
            }
        }
    }

    private fun showMenuPopWindow() {
        if (mSimpleMenuPopupManager == null) {
            mSimpleMenuPopupManager = SimpleMenuPopupManager(this, object : SimpleMenuPopupManager.OnMenuPopupCallback {
                override fun onBindData(data: MutableList<String>) {
                    data.add(getString(R.string.back_to_home))
                }

                override fun onItemClickListener(item: String) {
                    when (item) {
                        getString(R.string.back_to_home) -> {
                            App.getInstance().backToFirstActivity()
                        }
                    }
                }

            })
        }
        // Built once on first use, then re-shown anchored to the menu icon.
        mSimpleMenuPopupManager?.showPopupWindow(mIvMenu)
    }

    private fun initViewPager() {
        mFragments = ArrayList()
        mDatas = arrayListOf("成册")
        mDatas?.add("单图")
        mType = "杂志"
        // A missing extra leaves the title empty.
        mTvBrandEnName.text = intent?.getStringExtra("magazineName") ?: ""
        mViewGender.setOnClickListener {
            showDialog(mCategoryName, mIconDown, mTvGender)
        }
    }

    fun showDialog(selectedGenderName: String, icon: IconFontTextView, text: TextView) {
        val names = arrayListOf<String>().apply {
            add("不限")
            add("女装")
            add("男装")
            add("童装")
            add("男童")
            add("女童")
        }
        if (mGenderWindow == null) {
            val view = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            // -1 is MATCH_PARENT, so the popup covers the screen; tapping the root mRankCl area
            // dismisses it.
            mGenderWindow = PopupWindow(view, -1, -1)
            initRankRv(view)
            view.findViewById<ConstraintLayout?>(R.id.mRankCl)?.setOnClickListener {
                mGenderWindow?.dismiss()
            }
            mGenderWindow?.isOutsideTouchable = true
            mGenderWindow?.isFocusable = true
        }
        // Re-registered on each show because the icon and text come in as arguments.
        mGenderWindow?.setOnDismissListener {
            AnimationUtil.setRankAnimation(text, icon, false)
        }
        val location = IntArray(2)
        text.getLocationOnScreen(location)
        // The top padding places the list just below the text. For example, screen y 300, status
        // bar 60, text height 40 and 8dp of 24px give 300-60+40+24 = 304px.
        mGenderWindow?.contentView?.findViewById<ConstraintLayout?>(R.id.mRankCl)?.setPadding(
            0,
            location[1] - StatusBarUtil.getStatusBarHeight(this) + text.measuredHeight + AppUtils.dp2px(8f),
            0,
            0
        )
        AnimationUtil.setRankAnimation(text, icon, true)
        mGenderAdapter.setNewData(names)
        // A name not in the list falls back to the first entry.
        mGenderAdapter.position =
            if (names.indexOf(selectedGenderName) < 0) 0 else names.indexOf(selectedGenderName)
        // Replaced on every show, so the lambda reads this call's names list.
        mGenderAdapter.setOnItemClickListener { _, _, position ->
            mGenderWindow?.dismiss()
            // Tapping the current selection only closes the popup.
            if (position == mGenderAdapter.mSelectedPosition) {
                return@setOnItemClickListener
            }
            val name = names[position]
            mGenderAdapter.select(names[position])
            setName(name, true)
        }
        // Shown at the top with no offset; the padding set above does the vertical placement.
        mGenderWindow?.showAtLocation(text, Gravity.TOP, 0, 0)
    }

    private fun initRankRv(view: View) {
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).layoutManager =
            LinearLayoutManager(this)
        mGenderAdapter = BaseRankAdapter()
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).adapter = mGenderAdapter
    }

    private fun changeFragmentByTag(fragmentTag: String) {
        // Re-selecting the visible tag does nothing and commits no transaction.
        if (fragmentTag == mLastFragmentTag) {
            return
        }
        val fragmentManager = supportFragmentManager
        val transition = fragmentManager.beginTransaction()

        // A fragment that already exists is shown again, and the badge is refreshed from that
        // fragment's own filter count. A newly added fragment gets no badge update here.
        if (fragmentManager.findFragmentByTag(fragmentTag) != null) {//如果已经存在直接显示不用替换
            val fragment = supportFragmentManager.findFragmentByTag(fragmentTag)
            transition.show(fragment!!)
            if (fragmentTag == ("成册$mType")) {
                if (mFragments.size > 0) {
                    val getFilterSelectCount =
                        (mFragments[0] as? IChooseControlAbility)?.getFilterSelectCount() ?: 0
                    setFilterNum(getFilterSelectCount)
                }
            } else {
                if (mFragments.size > 1) {
                    val filterSelectCount =
                        (mFragments[1] as? IChooseControlAbility)?.getFilterSelectCount() ?: 0
                    setSimpleFilterNum(filterSelectCount)
                }
            }
        } else {//如果不存在就添加
            transition.add(
                R.id.mContentFl, newInstanceByTag(fragmentTag)
                , fragmentTag
            )
        }
        // Looked up by the old tag; on the first call that tag is empty, so nothing is hidden.
        val fragment = supportFragmentManager.findFragmentByTag(mLastFragmentTag)
        fragment?.apply {
            //隐藏当前的fragment
            transition.hide(fragment)
        }
        // The commit is allowed even after state is saved, at the risk of that state being lost.
        // Executing it at once lets the next lookup, such as the back-to-back calls in initWidget,
        // find the fragment just added.
        transition.commitAllowingStateLoss()
        fragmentManager.executePendingTransactions()
        mLastFragmentTag = fragmentTag
    }

    private fun newInstanceByTag(fragmentTag: String): Fragment {
        // Both fragments receive the same id, which is empty when the extra is absent.
        val magazineId = intent?.getStringExtra("magazineId") ?: ""
        if (fragmentTag == ("成册" + mType)) {
            // The size check creates the detail fragment only once, at index 0, with isLoad true.
            if (mFragments.size == 0) {
                val brandDetailFragment = FindPictureBrandDetailFragment()
                brandDetailFragment.arguments = Bundle().apply {
                    putString("type", mType)
                    putString("title", "")
                    putString("magazineId", magazineId)
                    putString("enterType", "magazine")
                    putBoolean("isLoad", true)
                }
                mFragments.add(brandDetailFragment)
            }
            return mFragments[0]
        } else {
            // Creates the list only when exactly the detail fragment exists, so the detail
            // fragment must be created first for index 1 to be valid.
            if (mFragments.size == 1) {
                val bundles = Bundle().apply {
                    putString("type", mType)
                    putString("title", "")
                    putString("magazineId", magazineId)
                    putString("enterType", "magazine")
                    putBoolean("isLoad", false)
                }
                val getView = FindPictureBrandSimpleListFragment()
                getView.arguments = bundles
                mFragments.add(getView)
            }
            return mFragments[1]
        }

    }

    // Returns the display label, including "不限", not the empty string the fragments receive.
    fun getGender(): String {
        return mCategoryName
    }

    // An unchanged name returns early, so the fragments are not refreshed; isReFresh is forwarded
    // to both fragments.
    fun setName(name: String, isReFresh: Boolean? = true) {
        if (mCategoryName == name) {
            return
        }
        mTvGender.text = name
        mCategoryName = name
        var gender = name
        if (gender == "不限") {
            gender = ""
        }
        (mFragments[0] as FindPictureBrandDetailFragment).setGender(gender, isReFresh)
        (mFragments[1] as FindPictureBrandSimpleListFragment).setName(gender, isReFresh)
        // A category change clears the badge for the visible fragment only.
        if (mLastFragmentTag == "成册" + mType) {
            setFilterNum(0)
        } else {
            setSimpleFilterNum(0)
        }

    }

    // A count of zero hides the badge and tells the list fragment to use its empty view.
    fun setSimpleFilterNum(num: Int) {
        if (num != 0) {
            mTvChooseNum.visibility = View.VISIBLE
        } else {
            mTvChooseNum.visibility = View.GONE
        }
        mTvChooseNum.text = "$num"
        if (mFragments.size > 1) {
            (mFragments[1] as FindPictureBrandSimpleListFragment).setEmptyView(num == 0)
        }
    }

    // Same as setSimpleFilterNum, applied to the detail fragment at index 0.
    fun setFilterNum(num: Int) {
        if (num != 0) {
            mTvChooseNum.visibility = View.VISIBLE
        } else {
            mTvChooseNum.visibility = View.GONE
        }
        mTvChooseNum.text = "$num"
        if (mFragments.size > 0) {
            (mFragments[0] as FindPictureBrandDetailFragment).setEmptyView(num == 0)
        }
    }

    // The count is routed by the current tag, so it lands on the badge of the fragment being
    // shown.
    override fun onUpdateSelectFilterNum(num: Int) {
        if (mLastFragmentTag == "成册" + mType) {
            setFilterNum(num)
        } else {
            setSimpleFilterNum(num)
        }
    }
}
