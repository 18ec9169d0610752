/*
 * Shows the user's inspiration sets in a two-column list. The list header holds the default set,
 * the mine and joined tabs, the sort selector and an upload progress panel. The presenter drives
 * the screen through the View callbacks: onNewListResult and onAddListResult fill the adapter, the
 * error callbacks close the load-more footer, and onChangeText, onChangeTextError and onChangeEnd
 * move the upload bars. The same progress is drawn twice, once in the header panel and once in a
 * pinned title bar that the scroll listener reveals when the panel leaves view. Over EventBus, an
 * UploadEventBean starts an upload into the mine tab, and a BaseEventBean with id 10, posted here
 * when an upload ends or is stopped, reloads the first page.
 */
package com.talravel.aidata.mvp.zhikuan.mine.view.fragment

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseZkInjectFragment
import com.talravel.aidata.mvp.aidata.worktab.impl.WorkTabInspirationContract
import com.talravel.aidata.mvp.aidata.worktab.model.UploadEventBean
import com.talravel.aidata.mvp.aidata.worktab.presenter.WorkTabInspirationPresenter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.WorkTabInspirationAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.WorkTabRankAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.dialog.StopUploadDialog
import com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment.InspirationDetailFragment
import com.talravel.aidata.mvp.zhikuan.mine.model.InspirationBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.widget.HomeLoadMoreView
import com.talravel.aidata.widget.IconFontTextView
import com.talravel.aidata.widget.RoundImageView

import kotlinx.android.synthetic.main.fragment_worktab_inspiration.*
import kotlinx.android.synthetic.main.header_worktab.*
import kotlinx.android.synthetic.main.header_worktab.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements the presenter's View callbacks. The parent fragment is cast to MineFragment whenever
 * a detail page opens or the page is switched, so this fragment must be hosted inside one.
 */
class ZkInpirationFragment : BaseZkInjectFragment<WorkTabInspirationPresenter>(),
    WorkTabInspirationContract.View {
    /**
     * Created in initWidget; it is lateinit, so any callback that reaches it before then throws.
     */
    private lateinit var mAdapter: WorkTabInspirationAdapter
    /**
     * Inflated in initWidget and null until then, which is why every access to it uses a safe
     * call.
     */
    private var mHeaderView: View? = null
    /**
     * The entry named 默认灵感集, taken out of the loaded pages. It is never cleared, so a later page
     * without that entry leaves the header showing the last one found.
     */
    private var mDefBean: InspirationBean? = null
    /**
     * The two type tabs, recolored together by changeTypeStatus.
     */
    private val mTypeTabs = arrayListOf<RadioButton>()
    /**
     * Built on the first tap of the close button and reused afterwards.
     */
    private var mStopUploadDialog: StopUploadDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_worktab_inspiration
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        // Registered here and unregistered in onDestroy; both @Subscribe handlers below depend on
        // this registration.
        EventBus.getDefault().register(this)
        mPresenter.attachView(this)
    }

    override fun initStatusBar(viewStatus: View) {

    }

    override fun hideLoading() {
        viewLoading?.visibility = View.GONE
    }

    override fun showLoading() {
        viewLoading?.visibility = View.VISIBLE
    }

    /**
     * Marks load-more as finished, so the footer stops requesting further pages.
     */
    override fun onListResultNextError() {
        hideLoading()
        mAdapter.loadMoreEnd()
    }

    /**
     * Called when a sort option is picked. If there are rows, it hides the pinned bar and jumps to
     * the top so the reloaded list starts at its first row. It then shows the spinner and asks the
     * presenter to reload with the sort key.
     */
    fun changeStatus(sort: String) {
        if (mAdapter.data.size != 0) {
            if (mViewLoadBgTitle.visibility == View.VISIBLE) {
                mViewLoadBgTitle.visibility = View.GONE
                mViewLoadTitle.visibility = View.GONE
            }
            mRvList.scrollToPosition(0)
        }
        showLoading()
        mPresenter.changeStatus(sort)
    }

    /**
     * Turns the empty view on (initWidget starts it off) and clears the rows so that the empty
     * view appears.
     */
    override fun onListResultEmptyError() {
        hideLoading()
        mAdapter.isUseEmpty(true)
        mAdapter.loadMoreEnd()
        mAdapter.setNewData(null)
    }

    /**
     * Resets both bars to 1dp wide, clears the panel text and hides the panel and the pinned bar.
     * It then posts event id 10, which this fragment's own refreshRv receives to reload the first
     * page.
     */
    override fun onChangeEnd() {
        mHeaderView?.findViewById<ConstraintLayout>(R.id.mClUploadDialog)?.visibility = View.GONE
        mHeaderView?.findViewById<TextView>(R.id.mTvUploadMessage)?.text = ""
        var params =
            mHeaderView?.findViewById<View>(R.id.mViewLoad)?.layoutParams
        params?.width = AppUtils.dp2px(1f)
        mHeaderView?.findViewById<View>(R.id.mViewLoad)?.layoutParams = params
        var params2 =
            mViewLoadTitle?.layoutParams
        params2?.width = AppUtils.dp2px(1f)
        mViewLoadTitle?.layoutParams = params2
        mViewLoadTitle?.visibility = View.GONE
        mViewLoadBgTitle?.visibility = View.GONE
        EventBus.getDefault().post(BaseEventBean(10, ""))
    }


    /**
     * Turns both bars red and shows the retry button. The click listener is replaced on each
     * error, so a retry resumes with the latest filePath, inspirationId and position and turns
     * both bars blue again.
     */
    override fun onChangeTextError(filePath: String, inspirationId: String, position: Int, number: Int, total: Int) {
        mHeaderView?.findViewById<TextView>(R.id.mTvUploadMessage)?.text =
            "上传失败（$number/$total）"
        mHeaderView?.findViewById<TextView>(R.id.mTvRetry)?.visibility =
            View.VISIBLE
        mHeaderView?.findViewById<TextView>(R.id.mTvRetry)
            ?.setOnClickListener {
                mHeaderView?.findViewById<TextView>(R.id.mTvRetry)?.visibility =
                    View.GONE
                mHeaderView?.findViewById<View>(R.id.mViewLoad)?.setBackgroundColor(
                    resources.getColor(R.color.blue_2f)
                )
                mPresenter.continueUpload(
                    filePath,
                    inspirationId,
                    position
                )
                mViewLoadTitle?.setBackgroundColor(resources.getColor(R.color.blue_2f))
            }
        mHeaderView?.findViewById<View>(R.id.mViewLoad)?.setBackgroundColor(
            resources.getColor(R.color.red_ed2c07)
        )
        mViewLoadTitle?.setBackgroundColor(resources.getColor(R.color.red_ed2c07))
    }

    /**
     * Updates the count text, reveals the panel if it was hidden, and sizes both bars in
     * proportion to number over total.
     */
    override fun onChangeText(number: Int, total: Int) {
        mHeaderView?.findViewById<TextView>(R.id.mTvUploadMessage)?.text =
            "上传中，请勿退出知衣哦～（$number/$total）"
        var params =
            mHeaderView?.findViewById<View>(R.id.mViewLoad)?.layoutParams
        if (mHeaderView?.findViewById<ConstraintLayout>(R.id.mClUploadDialog)?.visibility == View.GONE) {
            mHeaderView?.findViewById<ConstraintLayout>(R.id.mClUploadDialog)?.visibility = View.VISIBLE
        }
        mHeaderView?.findViewById<View>(R.id.mViewLoad)?.setBackgroundColor(
            resources.getColor(R.color.blue_2f)
        )
        mViewLoadTitle?.setBackgroundColor(resources.getColor(R.color.blue_2f))
        var params2 =
            mViewLoadTitle?.layoutParams
        // A count of zero or less gives both bars a 1-pixel width instead of 0.
        if (number <= 0) {
            params2?.width = 1
            params?.width = 1
        } else {
            // Multiplies before dividing, so integer division truncates only once. Example: a
            // 1080px screen where 80dp is 240px, at 3 of 10: the pinned bar gets 1080*3/10 = 324
            // and the header bar gets (1080-240)*3/10 = 252.
            params2?.width = (AppUtils.getScreenWidth() * number / total)
            params?.width = ((AppUtils.getScreenWidth() - AppUtils.dp2px(80f)) * number / total)
        }
        mHeaderView?.findViewById<View>(R.id.mViewLoad)?.layoutParams = params
        mViewLoadTitle?.layoutParams = params2
    }

    override fun loadData() {
        super.loadData()
        // "-2" is the key for rank position 0, so the first load matches the selector's default
        // label.
        mPresenter.changeStatus("-2")
    }

    /**
     * Replaces all rows with a first page, after moving the default set out of the list and into
     * the header card.
     */
    override fun onNewListResult(
        list: ArrayList<InspirationBean>?,
        noMore: Boolean
    ) {
        mAdapter.isUseEmpty(true)
        // When no entry has the default name, index ends equal to list.size, and the check below
        // skips removal.
        var index = 0
        for (bean in list!!) {
            if (bean.name == "默认灵感集") {
                mDefBean = bean
                break
            }
            index++
        }
        // The size is taken before the default entry is removed. A page holding only the default
        // set gives size 1, so the header stays visible while the list itself has no rows.
        val size = list.size
        if (mDefBean != null && index != list.size) {
            list.removeAt(index)
            initDef()
        }
        hideLoading()
        mAdapter.setNewData(list)
        if (size == 0) {
            mHeaderView?.visibility = View.GONE
        } else {
            mHeaderView?.visibility = View.VISIBLE
        }
        // When noMore is set, the footer is closed; otherwise it is re-armed for the next page.
        if (noMore) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    /**
     * Fills the header's default card from the first three lastBlogList entries, one thumbnail
     * each, loaded with 8dp rounded corners. A missing or blank url clears any earlier Glide load
     * on that view and shows the placeholder on a gray background. For example, two entries fill
     * mIvOne and mIvTwo, and mIvThree shows its placeholder.
     */
    private fun initDef() {
        mHeaderView?.apply {
            val url1 = mDefBean?.lastBlogList?.getOrNull(0)?.mainUrl
            if (!url1.isNullOrBlank()) {
                GlideUtil.loadRoundedImage(url1, mIvOne, radius = AppUtils.dp2px(8f))
                mIvEmptyOne.visibility = View.GONE
                mIvOne.setBackgroundResource(R.drawable.bg_translate_color)
            } else {
                // The header is reused across reloads, so without this clear a picture from an
                // earlier default set would remain.
                Glide.with(mIvOne).clear(mIvOne)
                mIvEmptyOne.visibility = View.VISIBLE
                mIvOne.setBackgroundResource(R.drawable.bg_conner_12_gray_shape)
            }
            val url2 = mDefBean?.lastBlogList?.getOrNull(1)?.mainUrl
            if (!url2.isNullOrBlank()) {
                GlideUtil.loadRoundedImage(url2, mIvTwo, radius = AppUtils.dp2px(8f))
                mIvEmptyTwo.visibility = View.GONE
                mIvTwo.setBackgroundResource(R.drawable.bg_translate_color)
            } else {
                Glide.with(mIvTwo).clear(mIvTwo)
                mIvEmptyTwo.visibility = View.VISIBLE
                mIvTwo.setBackgroundResource(R.drawable.bg_conner_12_gray_shape)
            }
            val url3 = mDefBean?.lastBlogList?.getOrNull(2)?.mainUrl
            if (!url3.isNullOrBlank()) {
                GlideUtil.loadRoundedImage(url3, mIvThree, radius = AppUtils.dp2px(8f))
                mIvEmptyThree.visibility = View.GONE
                mIvThree.setBackgroundResource(R.drawable.bg_translate_color)
            } else {
                Glide.with(mIvThree).clear(mIvThree)
                mIvEmptyThree.visibility = View.VISIBLE
                mIvThree.setBackgroundResource(R.drawable.bg_conner_12_gray_shape)
            }
            mTvDefName.text = mDefBean?.name
            // Opens the default set's detail page through the parent MineFragment; a null id is
            // passed as "".
            mCvDef.setOnClickListener {
                val fragment = InspirationDetailFragment()
                fragment.setId(mDefBean?.id ?: "")
                (parentFragment as MineFragment).start(fragment)
            }
        }
    }

    /**
     * Appends a further page and applies the same default-set extraction, so the default entry is
     * not added as a row here either.
     */
    override fun onAddListResult(
        list: ArrayList<InspirationBean>?,
        noMore: Boolean
    ) {
        // A null page adds nothing, but the footer is still updated below.
        list?.let {
            var index = 0
            for (bean in list) {
                if (bean.name == "默认灵感集") {
                    mDefBean = bean
                    break
                }
                index++
            }
            if (mDefBean != null && list.size != index) {
                list.removeAt(index)
                initDef()
            }
            mAdapter.addData(list)
        }

        if (noMore) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
        }
    }

    override fun initWidget() {
        super.initWidget()
        // The presenter starts on the mine type, which matches the tab that initRb checks.
        mPresenter.init("我创建的")

        var layoutManager = GridLayoutManager(context!!, 2)
        mRvList.layoutManager = layoutManager
        // Toggles the rank dropdown and its shadow together. While the dropdown is open, mIvOne is
        // INVISIBLE, so it keeps its space, and it becomes visible again when the dropdown closes.
        mVRank.setOnClickListener {
            if (mViewShadow.visibility == View.GONE) {
                mRvRank.visibility = View.VISIBLE
                mViewShadow.visibility = View.VISIBLE
                mHeaderView?.findViewById<RoundImageView>(R.id.mIvOne)?.visibility = View.INVISIBLE
            } else {
                mRvRank.visibility = View.GONE
                mViewShadow.visibility = View.GONE
                mHeaderView?.findViewById<RoundImageView>(R.id.mIvOne)?.visibility = View.VISIBLE
            }
        }
        mRvRank.layoutManager = LinearLayoutManager(activity)
        var rankAdapter = WorkTabRankAdapter()
        // Every pick closes the dropdown. Picking the already-selected position returns early, so
        // no reload happens.
        rankAdapter.setOnItemClickListener { _, _, position ->
            mRvRank.visibility = View.GONE
            mHeaderView?.findViewById<RoundImageView>(R.id.mIvOne)?.visibility = View.VISIBLE
            mViewShadow.visibility = View.GONE
            if (position == rankAdapter.position) {
                return@setOnItemClickListener
            }
            rankAdapter.position = position
            rankAdapter.notifyDataSetChanged()
            mTvRank.text = rankAdapter.data[position]
            // Maps positions to sort keys: 0 to "-2", 1 to "-1" and 2 to "1".
            if (position == 0) {
                changeStatus("-2")
            } else if (position == 1) {
                changeStatus("-1")
            } else if (position == 2) {
                changeStatus("1")
            }
        }
        mRvRank.adapter = rankAdapter
        mViewShadow.setOnClickListener {
            mRvRank.visibility = View.GONE
            mViewShadow.visibility = View.GONE
            mHeaderView?.findViewById<RoundImageView>(R.id.mIvOne)?.visibility = View.VISIBLE
        }
        val rankList = arrayListOf<String>()
        rankList.add("最近更新")
        rankList.add("最新")
        rankList.add("最早")
        rankAdapter.setNewData(rankList)
        mAdapter = WorkTabInspirationAdapter(this)
        // Tapping a row opens that set's detail page, passing "" when the id is missing.
        mAdapter.setOnItemClickListener { _, _, position ->
            val bean = mAdapter.data[position] as InspirationBean
            val fragment = InspirationDetailFragment()
            fragment.setId(bean.id ?: "")
            (parentFragment as MineFragment).start(fragment)
        }
        // Inflated without a parent and installed as the adapter header; later findViewById calls
        // on mHeaderView reach the views inside it.
        mHeaderView = layoutInflater.inflate(R.layout.header_worktab, null)
        mAdapter.setHeaderView(mHeaderView)
        mRvList.addItemDecoration(
            RecyclerItemDecoration(
                20,
                AppUtils.dp2px(4f)
            )
        )
        // Reaching the end of the rows asks the presenter for the next page; the list result
        // callbacks then close or re-arm the footer.
        mAdapter.setOnLoadMoreListener(
            { mPresenter.getNextPictureList() },
            mRvList
        )
        mRvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                var rect = Rect()
                mRvList.getHitRect(rect)
                // the title progress bar is shown only while the header's upload bar is out of sight
                if(mHeaderView == null || mHeaderView?.findViewById<ConstraintLayout>(R.id.mClUploadDialog)?.getLocalVisibleRect(rect) != true || layoutManager.findFirstVisibleItemPosition() != 0) {
                    if (mPresenter.isUploading) {

                        mViewLoadBgTitle.visibility = View.VISIBLE
                        mViewLoadTitle.visibility = View.VISIBLE
                    }else{
                        mViewLoadBgTitle.visibility = View.GONE
                        mViewLoadTitle.visibility = View.GONE
                    }
                }else{
                    mViewLoadBgTitle.visibility = View.GONE
                    mViewLoadTitle.visibility = View.GONE
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

            }
        })
        attachRootRecyclerView(mRvList)
        val emptyView = LayoutInflater.from(activity!!)
            .inflate(R.layout.empty_inspiration, null)
        mAdapter.setEmptyView(emptyView)
        mAdapter.setLoadMoreView(HomeLoadMoreView())
        // The empty view stays off until a result callback enables it, so no empty layout appears
        // during the first load. setHeaderAndEmpty keeps the header showing alongside the empty
        // view.
        mAdapter.isUseEmpty(false)
        mAdapter.setHeaderAndEmpty(true)
        mRvList.adapter = mAdapter
        mHeaderView?.findViewById<IconFontTextView>(R.id.mTvClose)?.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // The dialog is created once. Its callback hides the panel, stops the upload and
                // posts event 10, which reloads the list.
                if(mStopUploadDialog == null){
                    mStopUploadDialog = StopUploadDialog(context!!){
                        mClUploadDialog.visibility = View.GONE
                        mPresenter.stopUpload()
                        EventBus.getDefault().post(BaseEventBean(10, ""))
                    }
                }
                mStopUploadDialog?.let {
                    // Repeated taps do not show the dialog a second time while it is already open.
                    if(!it.isShowing ){
                        it.show()
                    }
                }

            }
        })
        initRb()
    }

    /**
     * Gives the tab with the matching id the gray_1f color and every other tab gray_ad.
     */
    private fun changeTypeStatus(id: Int, list: List<RadioButton>) {
        list.forEach {
            it.setTextColor(
                if (it.id == id) {
                    AppUtils.getColor(R.color.gray_1f)
                } else {
                    AppUtils.getColor(R.color.gray_ad)
                }
            )
        }
    }

    /**
     * The tab is checked before the listener is attached, so the initial selection triggers no
     * reload.
     */
    private fun initRb() {
        if (mHeaderView != null) {
            mTypeTabs.add(mRbMine)
            mTypeTabs.add(mRbJoin)
            mRgRank.check(R.id.mRbMine)
            mRgRank?.setOnCheckedChangeListener { _, checkedId ->
                changeTypeStatus(checkedId, mTypeTabs)
                // Applies the same reset as changeStatus, then clears the rows before the new type
                // loads.
                if (mAdapter.data.size != 0) {
                    if (mViewLoadBgTitle.visibility == View.VISIBLE) {
                        mViewLoadBgTitle.visibility = View.GONE
                        mViewLoadTitle.visibility = View.GONE
                    }
                    mRvList.scrollToPosition(0)
                }
                mAdapter.setNewData(null)
                showLoading()
                when (checkedId) {
                    // The joined tab hides the default card, mIvOne and mCl, and stops the header
                    // from showing with the empty view. In both branches the presenter's type is
                    // changed before init runs.
                    R.id.mRbJoin -> {
                        mAdapter.setHeaderAndEmpty(false)
                        mHeaderView?.findViewById<RoundImageView>(R.id.mIvOne)?.visibility =
                            View.GONE
                        mHeaderView?.findViewById<ConstraintLayout>(R.id.mCvDef)?.visibility =
                            View.GONE
                        mHeaderView?.findViewById<ConstraintLayout>(R.id.mCl)?.visibility =
                            View.GONE
                        mPresenter.changeType("我参与的")
                        mPresenter.init("我参与的")
                    }
                    R.id.mRbMine -> {
                        mPresenter.changeType("我创建的")
                        mHeaderView?.findViewById<ConstraintLayout>(R.id.mCvDef)?.visibility =
                            View.VISIBLE
                        mHeaderView?.findViewById<RoundImageView>(R.id.mIvOne)?.visibility =
                            View.VISIBLE
                        mHeaderView?.findViewById<ConstraintLayout>(R.id.mCl)?.visibility =
                            View.VISIBLE
                        mPresenter.init("我创建的")
                        mAdapter.setHeaderAndEmpty(true)


                    }
                }
            }
            // Sets the initial visibility from the presenter's current type, because the listener
            // only handles later changes.
            if (mPresenter.mType == "我创建的") {
                mHeaderView?.findViewById<ConstraintLayout>(R.id.mCvDef)?.visibility =
                    View.VISIBLE
                mHeaderView?.findViewById<RoundImageView>(R.id.mIvOne)?.visibility =
                    View.VISIBLE
                mHeaderView?.findViewById<ConstraintLayout>(R.id.mCl)?.visibility =
                    View.VISIBLE
            } else {
                mHeaderView?.findViewById<RoundImageView>(R.id.mIvOne)?.visibility = View.GONE
                mHeaderView?.findViewById<ConstraintLayout>(R.id.mCvDef)?.visibility = View.GONE
                mHeaderView?.findViewById<ConstraintLayout>(R.id.mCl)?.visibility = View.GONE
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the dialog if it is still showing, then drops the EventBus registration made
        // in initPresenter.
        mStopUploadDialog?.let {
            if (it.isShowing) {
                mStopUploadDialog?.dismiss()
            }
        }
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(bean: UploadEventBean) {
        if (bean.eventSource != "aiData") {
            mPresenter.addUploadPicList(bean.eventObj, bean.blogId)
            (parentFragment as MineFragment).setPage(0)
            mRgRank.check(R.id.mRbMine)
        }
    }

    @Subscribe
    fun refreshRv(eventBean: BaseEventBean) {
        // Event id 10 shows the spinner and reloads the first page; other ids are ignored.
        if (eventBean.eventId == 10) {
            showLoading()
            mPresenter.getFirstPictureList(true)
        }
    }

    /**
     * Returns how many pictures can still be added: the smaller of 30 and 150 minus the
     * presenter's total. A total of 130 gives 20; 100 gives temp 50, so 30; 150 gives 0. Any
     * exception falls back to 30.
     */
    fun getMaxNumber(): Int {
        return try {
            val temp = 150 - mPresenter.getTotalPicNumber()
            if (temp <= 30) {
                150 - mPresenter.getTotalPicNumber()
            } else {
                30
            }
        } catch (e: Exception) {
            //默认返回30
            30
        }
    }


}
