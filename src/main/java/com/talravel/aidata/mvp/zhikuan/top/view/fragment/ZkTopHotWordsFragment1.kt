/*
 * Shows a paged hot-words ranking list with two popup menus, one for sort order and one for date
 * range. Each menu choice goes to the presenter as a 1-based index. Results come back through
 * onGetHotWordsList, which replaces the list for the first page and appends for later pages. The
 * category ("gender") lives on the presenter, and setGender reads mPresenter during initWidget, so
 * the presenter must already be injected by then. Saved quick-access parameters are written back
 * into the labels and presenter fields by onRecoverRequestParams.
 */
package com.talravel.aidata.mvp.zhikuan.top.view.fragment

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.MaxHeightRecyclerView
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.aidata.search.view.activity.SearchActivity
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.zhikuan.top.impl.ZkTopHotWordsContract
import com.talravel.aidata.mvp.zhikuan.top.model.XhsTopHotWordsBean
import com.talravel.aidata.mvp.zhikuan.top.presenter.ZkTopHotWordsPresenter
import com.talravel.aidata.mvp.zhikuan.top.view.adapter.ZkTopHotWordsAdapter
import com.talravel.aidata.mvp.zhikuan.top.view.fragment.recover.XhsTopWordsRecover
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TopTrialRestrictionViewDelegate
import kotlinx.android.synthetic.main.fragment_zk_top_picture1.*

class ZkTopHotWordsFragment1 : BaseZkTopFragment<ZkTopHotWordsPresenter>(), ZkTopHotWordsContract.View {

    // Created in initAdapter and not replaced afterwards; the list, its click handler, load-more
    // and empty view all hang off this instance.
    private var mAdapter: ZkTopHotWordsAdapter? = null
    // Assigned only in initRankRv, which runs the first time the rank menu is opened, before
    // showRankPopWindow reads it.
    private lateinit var mRankAdapter: BaseRankAdapter
    private lateinit var mDateAdapter: BaseRankAdapter
    private var mRankStatusWindow: PopupWindow? = null
    private var mDateWindow: PopupWindow? = null
    // A recovered name waiting for initRankRv to preselect it in the rank list; blank means
    // nothing is pending, and it is cleared once used.
    private var mRecoverDateType: String = ""

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        super.initWidget()
        // A "gender" argument takes priority; otherwise the saved category for "zk" is used.
        val gender = arguments?.getString("gender") ?: CategoryUtils.getCurrentCategoryName("zk")
        // Passing false only stores the value and does not fetch; the first request comes from
        // lazyLoadData.
        setGender(gender, updateDataList = false)
        mTopTitle = getDefaultTopTitle()
        initAdapter()
        initTitle()
        mGroupChoose.visibility = View.GONE
    }

    private fun initTitle() {
        mGroupRank.visibility = View.VISIBLE
        // showRankPopWindow compares the label against this exact text to decide which menu row is
        // highlighted.
        mTvRankStatus.text = "新增笔记降序"
        mViewRank.setOnClickListener {
            showRankPopWindow()
        }
        // showDatePopWindow compares the label against this exact text in the same way.
        mTvDate.text = "近7日"
        mViewDate.setOnClickListener {
            showDatePopWindow()
        }
    }

    private fun showRankPopWindow() {
        // The window is built once on first open and reused afterwards, so later opens only
        // reposition and reselect.
        if (mRankStatusWindow == null) {
            val rankView =
                layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mRankStatusWindow =
                PopupWindow(rankView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            initRankRv(rankView)
            mRankStatusWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mTvRankStatus, mIvRankDown, false)
            }
            // 点击区域外也可以让popup消失。
            rankView.findViewById<ConstraintLayout>(R.id.mRankCl)?.setOnClickListener {
                mRankStatusWindow?.dismiss()
            }
            // Focusable lets the window take touch and back-key events so it can be dismissed.
            mRankStatusWindow?.isOutsideTouchable = true
            mRankStatusWindow?.isFocusable = true
        }
        // Top padding equals the list's screen y minus the status bar height, so the menu starts
        // where the list starts. For example, y 400 with a 60 px bar gives 340.
        val location = IntArray(2)
        mRvList.getLocationOnScreen(location)
        mRankStatusWindow?.contentView?.run {
            findViewById<ConstraintLayout>(R.id.mRankCl)?.setPadding(
                0, location[1] - StatusBarUtil.getStatusBarHeight(requireActivity()), 0, 0
            )
        }
        // The row is derived from the label text: index 0 when it equals the default text,
        // otherwise 1. This runs on every open, after any preselection made in initRankRv.
        mRankAdapter.setPosition(if (mTvRankStatus.text != "新增笔记降序") 1 else 0)
        // Turns the arrow animation on here; the dismiss listener turns it off again.
        AnimationUtil.setRankAnimation(mTvRankStatus, mIvRankDown, true)
        mRankStatusWindow?.showAtLocation(
            view?.findViewById<View>(R.id.mRvList),
            Gravity.TOP,
            0,
            0
        )
    }

    private fun initRankRv(rankView: View) {
        rankView.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).layoutManager =
            LinearLayoutManager(context)
        mRankAdapter = BaseRankAdapter()
        rankView.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).adapter = mRankAdapter
        val rankList = arrayListOf<String>()
        rankList.addAll(resources.getStringArray(R.array.array_xhs_hot_words_rank_status))
        // The window closes on any tap, and tapping the row that is already selected changes
        // nothing. Otherwise the tapped row is sent as position + 1 (the second row sends 2) and
        // the path is marked for saving.
        mRankAdapter.setOnItemClickListener { _, _, position ->
            mRankStatusWindow?.dismiss()
            if (position == mRankAdapter.mSelectedPosition) return@setOnItemClickListener
            mTvRankStatus.text = rankList[position]
            mRankAdapter.setPosition(position)
            mPresenter.mShouldSavePath = true
            mPresenter.setRankStatus(position + 1)
        }
        mRankAdapter.setNewData(rankList)
        if (mRecoverDateType.isNotBlank()) {
            // If the recovered name is not in the list, indexOf gives -1 and that value is passed
            // to setPosition.
            mRankAdapter.setPosition(rankList.indexOf(mRecoverDateType))
            mRecoverDateType = ""
        }
    }

    private fun showDatePopWindow() {
        if (mDateWindow == null) {
            val rankView =
                layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mDateWindow =
                PopupWindow(rankView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            initDateRv(rankView)
            mDateWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mTvDate, mIvDateDown, false)
            }
            // 点击区域外也可以让popup消失。
            rankView.findViewById<ConstraintLayout>(R.id.mRankCl)?.setOnClickListener {
                mDateWindow?.dismiss()
            }
            mDateWindow?.isOutsideTouchable = true
            mDateWindow?.isFocusable = true
        }
        val location = IntArray(2)
        mRvList.getLocationOnScreen(location)
        mDateWindow?.contentView?.run {
            findViewById<ConstraintLayout>(R.id.mRankCl)?.setPadding(
                0, location[1] - StatusBarUtil.getStatusBarHeight(requireActivity()), 0, 0
            )
        }
        mDateAdapter.setPosition(if (mTvDate.text != "近7日") 1 else 0)
        AnimationUtil.setRankAnimation(mTvDate, mIvDateDown, true)
        mDateWindow?.showAtLocation(
            view?.findViewById<View>(R.id.mRvList),
            Gravity.TOP,
            0,
            0
        )
    }

    private fun initDateRv(rankView: View) {
        rankView.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).layoutManager =
            LinearLayoutManager(context)
        mDateAdapter = BaseRankAdapter()
        rankView.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).adapter = mDateAdapter
        val rankList = arrayListOf<String>()
        rankList.addAll(resources.getStringArray(R.array.array_xhs_hot_words_date))
        mDateAdapter.setOnItemClickListener { _, _, position ->
            mDateWindow?.dismiss()
            // Same flow as the rank menu: re-tapping the current row is ignored, and any other row
            // sends position + 1 to setDate.
            if (position == mDateAdapter.mSelectedPosition) return@setOnItemClickListener
            mTvDate.text = rankList[position]
            mDateAdapter.setPosition(position)
            mPresenter.mShouldSavePath = true
            mPresenter.setDate(position + 1)
        }
        mDateAdapter.setNewData(rankList)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // true requests the first page; load-more passes false.
        mPresenter.getHotWordsList(true)
    }

    override fun onDateSelected(startDate: String, endDate: String) {

    }

    override fun quickSyncParams() {

    }

    // Turns on the trial limit, whose delegate decides what is shown at the end of the list in
    // onGetHotWordsList.
    override fun enablePageTrialLimit(): Boolean {
        return true;
    }

    override fun createPageParamsRecover(): IQuickAccessRecover {
        return XhsTopWordsRecover()
    }

    // Restores labels and presenter fields without fetching. Non-numeric or missing rankStatus and
    // type fall back to 1, so "abc" gives 1.
    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        val rankName = recoverParams.getStringValue("rank_name")
        val rankStatus = recoverParams.getStringValue("rankStatus")
        mTvRankStatus.text = rankName
        mPresenter.mRankStatus = rankStatus.toIntOrNull() ?: 1
        val typeName = recoverParams.getStringValue(ApiConstants.TYPE_NAME)
        val type = recoverParams.getStringValue("type")
        mRecoverDateType = typeName
        mTvDate.text = typeName
        mPresenter.mType = type.toIntOrNull() ?: 1
        val gender = recoverParams.getStringValue("gender")
        setGender(gender, updateDataList = false)
        // Stores the presenter's gender after validation, which may be the "女装" fallback rather
        // than the recovered value.
        CategoryUtils.changeSavedId(mPresenter.mGender, "zk")
    }

    // Returns early when the gender is unchanged. A value not in array_xhs_top_gender becomes
    // "女装", so "xyz" gives "女装". When updateDataList is true, presenter.setGender receives the raw
    // argument, not the validated one.
    fun setGender(gender: String, updateDataList: Boolean = true) {
        if (mPresenter.mGender == gender) return
        val list: Array<String> = resources.getStringArray(R.array.array_xhs_top_gender)
        mPresenter.mGender = if (list.contains(gender)) gender else "女装"
        mTvCategory.text = mPresenter.mGender
        if (updateDataList) {
            mPresenter.setGender(gender)
        } else {
            mPresenter.mGender = if (list.contains(gender)) gender else "女装"
        }
    }

    override fun initGenderList(): List<String> {
        // Supplies the choices for the category selector from the same array that setGender
        // validates against.
        return resources.getStringArray(R.array.array_xhs_top_gender).toList()
    }

    override fun getGender(): String {
        return mPresenter.mGender
    }

    private fun initAdapter() {
        mAdapter = ZkTopHotWordsAdapter()
        mRvList.layoutManager = LinearLayoutManager(activity)
        mRvList.adapter = mAdapter
        // Opens the search screen for the Xhs platform with the tapped word, or an empty keyword
        // when the word is null.
        mAdapter?.setOnItemClickListener { _, _, position ->
            val data = mAdapter?.data?.get(position)
            val intent = Intent(activity, SearchActivity::class.java)
            intent.putExtra("platformId", ApiConstants.PLATFORM_ID_XHS)
            intent.putExtra("keywords", data?.word ?: "")
            startActivity(intent)
        }
        // Scrolling to the end asks the presenter for the next page.
        mAdapter?.setOnLoadMoreListener({ mPresenter.getHotWordsList(false) }, mRvList)
        // mAdapter was assigned a few lines above.
        setEmptyView(mAdapter!!)
    }

    private fun setEmptyView(adapter: ZkTopHotWordsAdapter) {
        val emptyView = layoutInflater.inflate(R.layout.layout_base_empty, null)
        emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
        emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
        adapter.setEmptyView(emptyView)
        // Keeps the empty view hidden until the first result arrives, so it does not flash during
        // the initial load; onGetHotWordsList turns it on.
        adapter.isUseEmpty(false)
    }

    // start 0 means a fresh first page: the trial wrapper is reset and the data replaced. Later
    // pages append, and a null list is skipped.
    override fun onGetHotWordsList(start: Int, list: ArrayList<XhsTopHotWordsBean>?) {
        mAdapter?.isUseEmpty(true)
        if (start == 0) {
            // 重置trial规则
            mTrialRestrictionViewDelegate?.resetWrapper()
            mAdapter?.setNewData(list)
        } else {
            if (list != null) {
                mAdapter?.addData(list)
            }
        }
        // A null or empty page ends paging, and the delegate's result decides how the end is
        // shown, with false when there is no delegate. Any non-empty page keeps load-more active.
        if (list.isNullOrEmpty()) {
            mAdapter?.loadMoreEnd(mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false)
        } else {
            mAdapter?.loadMoreComplete()
        }
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        // The delegate is bound to mRvList, the same list that onGetHotWordsList fills.
        return TopTrialRestrictionViewDelegate(supportActivity, mRvList)
    }

    override fun getDefaultTopTitle(): String {
        return "热词榜"
    }

    override fun getPagePath(): String {
        return "热词"
    }

    override fun getSyncModuleId(): String {
        // Returns an empty id; quickSyncParams likewise does nothing for this page.
        return ""
    }
}
