/*
 * Shows a ranked note list under a header whose industry drop-down filters it. initWidget fills
 * the header, then fetches the industry list, and only in that callback builds the popup manager
 * (restoring a saved selection) and adds the note list child. mSelectIndustryList is the shared
 * selection: it seeds the child's initial filter, preselects the popup and is sent to the "show
 * more" screen. Confirming in the popup updates that list, the drop-down badge and the saved
 * history, then forwards the selection to the child if it implements OnZxhFilterChangeListener.
 */
package com.talravel.aidata.mvp.zxh.home.view.fragment

import android.content.Intent
import android.os.Bundle
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterChangeListener
import com.talravel.aidata.mvp.zxh.home.model.ZxhIndustryBean
import com.talravel.aidata.mvp.zxh.home.presenter.ZxhHomeNotePresenter
import com.talravel.aidata.mvp.zxh.home.view.ZxhHomeActivity
import com.talravel.aidata.mvp.zxh.home.view.manager.ZxhIndustryPopManager
import com.talravel.aidata.mvp.zxh.note.view.activity.ZxhNoteLibActivity
import com.talravel.aidata.mvp.zxh.note.view.fragment.NoteListFragment
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.FragmentHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.widget.DropDownView
import kotlinx.android.synthetic.main.fragment_zxh_content.*

/**
 * 种草品类笔记榜
 * */
class ZxhHomeNoteTitleFragment : BaseFragment() {

    // Child list fragment returned by FragmentHelper; null until the industry request calls back.
    private var mSubFragment: BaseFragment? = null
    private val mIndustryList = arrayListOf<ZxhIndustryBean>()

    private val mSelectIndustryList = arrayListOf<String>()

    override fun getLayoutId(): Int = R.layout.fragment_zxh_content

    override fun initWidget() {
        super.initWidget()
        val simpleName = this::class.java.simpleName
        mFilterView.findViewById<TextView>(R.id.mTvTitle).text = "种草品类笔记榜"
        (mFilterView.findViewById<DropDownView>(R.id.mDvIndustry).layoutParams as? ConstraintLayout.LayoutParams)
            ?.bottomMargin = AppUtils.dp2px(16f)
        // A null result leaves mIndustryList empty, but the header and child fragment are still
        // set up.
        NetworkUtils.loadZxhIndustryList(null) {
            if (it != null) {
                mIndustryList.addAll(it)
            }

            // Runs before the child is created so a restored history selection is already in
            // mSelectIndustryList when newInstanceByTag reads it.
            initIndustry()
            // Passes newInstanceByTag as the factory for the child tagged with this class's simple
            // name.
            mSubFragment = FragmentHelper.addOrShowFragment(childFragmentManager,
                R.id.mFlContainer,
                simpleName,
                {
                    newInstanceByTag()
                })
        }

        mFilterView.findViewById<android.view.View>(R.id.mViewShowMore).setOnClickListener {
            startActivity(Intent(activity, ZxhNoteLibActivity::class.java).apply {
                // Passes the current selection, empty if nothing was chosen or restored.
                putExtra("industryList", mSelectIndustryList)
            })
        }
    }

    // Builds the child list sorted by aggInteractionNum in descending order, filtered by the
    // current industry selection and driven by ZxhHomeNotePresenter; the bundle it attaches is
    // empty.
    internal fun newInstanceByTag(): BaseFragment {
        var bundle = Bundle()
        val fg = NoteListFragment()
        fg.setFilterResult(
            "otherParams", mapOf(
                "sortField" to "aggInteractionNum",
                "sortOrder" to "desc"
            )
        )
        fg.setFilterResult("filter", mapOf("industry" to mSelectIndustryList))
        fg.setChildPresenter(ZxhHomeNotePresenter())
        fg.arguments = bundle
        return fg
    }

    private fun initIndustry() {
        initGenderIndustryPopupManager()
        mFilterView.setPadding(0, AppUtils.dp2px(16f), AppUtils.dp2px(12f), AppUtils.dp2px(16f))
        mFilterView.findViewById<TextView>(R.id.mTvDate).text = "${DateUtils.getDate(-1, "MM-dd")}日榜"
        mFilterView.findViewById<DropDownView>(R.id.mDvIndustry).setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                // A null result, when the host is not ZxhHomeActivity, falls to the 300 ms delay
                // just like false.
                val b = (activity as? ZxhHomeActivity)?.setAblScroll()
                // wait shorter when the app bar scroll was handled by the activity
                AppUtils.runOnUIDelayed({
                    // Reapplies the selection before showing so the popup reflects confirmed
                    // choices rather than unconfirmed ticks from a dismissed session.
                    mGenderIndustryPopupManager.setSelect(mSelectIndustryList)
                    mGenderIndustryPopupManager.showPopupWindow(mFilterView)
                }, if (b == true) 100L else 300L)
            }

            override fun onShrink() {

            }
        })
        mFilterView.findViewById<DropDownView>(R.id.mDvIndustry).setContent("笔记行业")
    }

    // Replaces the selection wholesale; the badge shows the count from CategoryUtils, not
    // necessarily industry.size.
    fun updateIndustryView(industry: ArrayList<String>) {
        mSelectIndustryList.clear()
        mSelectIndustryList.addAll(industry)
        mFilterView.findViewById<DropDownView>(R.id.mDvIndustry)
            .setSelectNum(CategoryUtils.getZxhIndustryCategorySize(industry))
    }

    private lateinit var mGenderIndustryPopupManager: ZxhIndustryPopManager
    private fun initGenderIndustryPopupManager() {
        mGenderIndustryPopupManager = ZxhIndustryPopManager(mContext!!, false,
            object : ZxhIndustryPopManager.OnDropDownPopupCallback {
                // The local state and badge are updated first, then history is saved under the
                // same key reloaded at startup, then the child is told to refilter.
                override fun onConfirmClick(selectList: ArrayList<String>) {
                    updateIndustryView(selectList)
                    mGenderIndustryPopupManager.saveHistoryIndustryList(
                        "NOTE_DATE_TOP_INDUSTRY_LIST_NEW", selectList
                    )
                    (mSubFragment as? OnZxhFilterChangeListener)
                        ?.setFilterResult(
                            "otherParams", "industry",
                            selectList
                        )
                }

                override fun onConfirmClickV2(selectList: List<ArrayList<String>>) {

                }

                // Shrinking on dismiss keeps the drop-down state in sync however the popup closes.
                override fun configWindows(window: PopupWindow) {
                    window.setOnDismissListener {
                        mFilterView.findViewById<DropDownView>(R.id.mDvIndustry).shrink()
                    }
                }
            })
        // Fills the popup with the fetched industries, possibly none.
        mGenderIndustryPopupManager.setAdapterData(mIndustryList)
        // Only a non-null saved history is converted and applied; otherwise the selection stays
        // empty.
        mGenderIndustryPopupManager
            .reloadHistoryIndustryList("NOTE_DATE_TOP_INDUSTRY_LIST_NEW")?.let {
                updateIndustryView(
                    mGenderIndustryPopupManager.transMapToList(it)
                )
            }
    }
}
