/*
 * A bottom-anchored dialog for picking from a tree of property options, with one pager page for
 * each level of the tree. The caller runs setData before the dialog is shown. initView then builds
 * one TeamPropertyChooseFragment for each level of the deepest branch. Each page's selection
 * callback replaces one selection list that all pages share. Each page's page-change callback
 * loads the picked children into the next page and moves to it. The dialog height follows how many
 * items the shown page has, and commit passes the shared selection to mOnSelect.
 */
package com.talravel.aidata.mvp.goodidea.inspiration.view.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.FixDialogFragment
import com.talravel.aidata.common.widget.ControlScrollViewPager
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.mvp.goodidea.inspiration.model.TeamPropertyBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.fragment.TeamPropertyChooseFragment
import com.talravel.aidata.utils.AppUtils

/**
 * mMulti is passed to every page as the "isMulti" argument, and setData uses it to decide whether
 * to add a leading entry. mOnSelect receives the shared list object itself, not a copy.
 */
class TeamPropertyChooseDialog(activity: Activity? = null, private var mMulti: Boolean = false, private var mTitle:String = "", private var mOnSelect: (ArrayList<String>) -> Unit = {}) : FixDialogFragment() {

    private var mVp: ViewPager? = null
    private var mTitleView: TextView? = null
    // The pages' return callback replaces this list's contents in place, so the same object is
    // reused across selections.
    private var mSelectList: ArrayList<String> = ArrayList()
    private var mFragmentList: ArrayList<TeamPropertyChooseFragment> = ArrayList()
    // Holds the root-level options from setData; every page is built with this list.
    private var mDataList: ArrayList<TeamPropertyBean.ChildItem> = ArrayList()
    // Kept so setDialogHeight can remove the previous listener before it adds a new one.
    private var mLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun getContentViewId(): Int {
        return R.layout.dialog_team_property_choose
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // A copy the system restores after the screen is made again holds neither options nor
        // callbacks, and closes.
        if (savedInstanceState != null) return super.dismiss()
        mVp = requireView().findViewById(R.id.mVpTeamProperty)
        // With swiping disabled, pages change only through the page-change callback and the back
        // icon.
        requireView().findViewById<ControlScrollViewPager>(R.id.mVpTeamProperty).isScrollEnabled(false)
        requireView().findViewById<ControlScrollViewPager>(R.id.mVpTeamProperty).canScrollHorizontally(false)
        requireView().findViewById<TextView>(R.id.mTvCommit).setOnClickListener {
            mOnSelect.invoke(mSelectList)
            dismiss()
        }
        mTitleView = requireView().findViewById(R.id.mTvTitle)
        requireView().findViewById<TextView>(R.id.mTvTitle).text = mTitle
        requireView().findViewById<IconFontTextView>(R.id.mIconBack).setOnClickListener {
            // Back moves one page to the left; on the first page it does nothing.
            mVp?.run {
                if(currentItem==0){
                    return@run
                }
                setCurrentItem(currentItem -1,true)
            }
        }
        requireView().findViewById<IconFontTextView>(R.id.mIconClose).setOnClickListener { dismiss() }

        // Cleared so that running initView again does not add a second set of pages.
        mFragmentList.clear()
        val list = arrayListOf<String>()
        var maxLevel = 0
        // maxLevel becomes the depth of the deepest branch. Example: a root item whose only child
        // has no children gives getMaxLevel(0, root) → getMaxLevel(1, child) = 2, so there are two
        // pages. An empty mDataList gives 0, and then no pages are built.
        mDataList.forEach {
            getMaxLevel(0,it).run {
                if (this > maxLevel) {
                    maxLevel = this
                }
            }
        }
        // All pages share this single arguments bundle.
        val bundle = Bundle()
        bundle.putBoolean("isMulti",mMulti)

        for (i in 1..maxLevel) {
            val fragment = TeamPropertyChooseFragment()
            fragment.arguments = bundle
            // A selection from any page replaces the shared list, and that list is then handed to
            // every page with null as the data argument.
            fragment.setReturnFunction { selectList ->
                mSelectList.clear()
                mSelectList.addAll(selectList)
                mFragmentList.forEach {
                    it.setSelectList(null, selectList)
                }
            }
            // An empty child list means the picked item is a leaf, so the pager stays on the
            // current page.
            fragment.setPageChangeFunction { dataList ->
                if(dataList.isEmpty()){
                    return@setPageChangeFunction
                }

                val nextIndex = (mVp?.currentItem ?: 0) + 1
                // On the last page there is no next page, so the pager does not move.
                if(nextIndex < mFragmentList.size){
                    mFragmentList[nextIndex].setSelectList(dataList,mSelectList)
                    mVp?.setCurrentItem(nextIndex,true)
                }
            }
            // Every page starts with the root options; deeper pages get their real children only
            // when the page before them fires its page-change callback.
            fragment.setSelectList(mDataList, mSelectList)
            // Page titles are simply "1", "2", … up to maxLevel.
            list.add(i.toString())
            mFragmentList.add(fragment)
        }
        val adapter = FragmentAdapter(childFragmentManager, list.toTypedArray(), mFragmentList, false)
        mVp?.adapter = adapter
        // Keeps every level's page alive, so pages keep their contents while the user moves back
        // and forth.
        mVp?.offscreenPageLimit = list.size
        mVp?.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {}

            override fun onPageSelected(position: Int) {
                if(position>0){
                    requireView().findViewById<IconFontTextView>(R.id.mIconBack).visibility = View.VISIBLE
                }else{
                    requireView().findViewById<IconFontTextView>(R.id.mIconBack).visibility = View.GONE
                }

                // The height is fitted to the data of the page now shown.
                setDialogHeight(mFragmentList[position].data)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // The first height is based on the root list.
        setDialogHeight(mDataList)
    }

    override fun initDialogConfig(dialog: Dialog) {
        super.initDialogConfig(dialog)
        dialog.window?.let { window ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.statusBarColor = Color.TRANSPARENT
                // 内容延伸到状态栏下方
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Before Lollipop, on KitKat, a translucent status bar is used instead of a
                // transparent one.
                window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
            val lp = window.attributes
            // Anchors the dialog window to the bottom of the screen.
            lp.gravity = Gravity.BOTTOM
            window.attributes = lp
            dialog.setCanceledOnTouchOutside(true)
        }
    }

    // Must run before initView, because the pages read mDataList when they are built. Both lists
    // are copied into the dialog's own lists.
    fun setData(selectList: ArrayList<String>?, list: ArrayList<TeamPropertyBean.ChildItem>) {
        mSelectList.clear()
        selectList?.let {
            this.mSelectList.addAll(it)
        }
        mDataList.clear()
        if(!mMulti){
            // For single choice, a leading "不限" entry is added unless the first option's value is
            // "是" or "有".
            if(list.getOrNull(0)?.value=="是" || list.getOrNull(0)?.value=="有"){
                // 无操作
            }else{
                mDataList.add(TeamPropertyBean.ChildItem(null,"不限","不限"))
            }
        }
        mDataList.addAll(list)
    }

    // A leaf returns its depth plus one, so a childless root item gives 1. An inner node returns
    // the largest result among its children.
    private fun getMaxLevel(maxLevel: Int, bean: TeamPropertyBean.ChildItem): Int {
        return if (bean.childItems.isNullOrEmpty()) {
            maxLevel + 1
        } else {
            var max = 0
            bean.childItems?.forEach {
                getMaxLevel(maxLevel + 1, it).run {
                    if (this > max) {
                        max = this
                    }
                }
            }
            max
        }
    }

    // Must be set before dismiss runs, because dismiss calls it. The restored-state path in
    // initView calls super.dismiss and so does not call it.
    private lateinit var mOnDismissListener: () -> Unit
    fun setOnDismissListener(function: () -> Unit) {
        mOnDismissListener = function
    }

    fun getOnDismissListener(): () -> Unit {
        return mOnDismissListener
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            // commitAllowingStateLoss lets the dialog be added even after the manager's state is
            // saved; any exception is logged and the dialog is not shown.
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            Log.e("DialogFragment", "show error", e)
        }
    }

    override fun dismiss() {
        super.dismiss()
        mOnDismissListener()
    }

    private fun setDialogHeight(list: ArrayList<TeamPropertyBean.ChildItem>) {
        // Before the dialog has a window there is nothing to resize, so the method returns.
        val observer = dialog?.window?.decorView?.viewTreeObserver ?: return
        // Removing the old listener leaves only the newest list in control of the height.
        mLayoutListener?.let { observer.removeOnGlobalLayoutListener(it) }
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            adjustDialogHeight(list)
        }
        mLayoutListener = listener
        observer.addOnGlobalLayoutListener(listener)
        // The next layout pass sets the height for this list, also when nothing else changed.
        dialog?.window?.decorView?.requestLayout()
    }

    private fun adjustDialogHeight(list: ArrayList<TeamPropertyBean.ChildItem>) {
        dialog?.window?.let { window ->
            val layoutParams = window.attributes
            val height = calculateOptimalHeight(list)
            // Setting the attributes lays the window out again, so only a new height is set.
            if (layoutParams.height == height) return
            layoutParams.height = height
            window.attributes = layoutParams
        }
    }

    private fun calculateOptimalHeight(list: ArrayList<TeamPropertyBean.ChildItem>): Int {
        val minHeight = (AppUtils.getScreenHeight() * 0.3).toInt()
        val maxHeight = (AppUtils.getScreenHeight() * 0.8).toInt()
        // The content height is 64dp plus 60dp per item. Example: 5 items give 64 + 300 = 364dp in
        // pixels, which is then clamped between 30% and 80% of the screen height.
        val contentHeight = AppUtils.dp2px(64f) + list.size * AppUtils.dp2px(60f)
        return if (contentHeight > maxHeight) maxHeight else if (contentHeight < minHeight)  minHeight else  contentHeight
    }
}
