/*
 * Shows a ranked list of design items for one platform tab and one design dimension, and lets the
 * user switch either one. initWidget sets up the presenter, list and tabs in order: the category
 * name goes to mPresenter.init before initRb picks mPresenter.mPlatformId. The presenter stores
 * the platform id, the design dimension (mDesign) and a per-platform gender map, and fetches
 * pages. Results come back through the contract callbacks, which fill TopListDesignAdapter and
 * control its empty view and load-more state. The popup menu changes mDesign and reloads, and the
 * radio group changes the platform.
 */
package com.talravel.aidata.mvp.zhikuan.toplist.view

import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.zhikuan.design.model.DesignInfoBean
import com.talravel.aidata.mvp.zhikuan.design.view.activity.DesignDetailActivity
import com.talravel.aidata.mvp.zhikuan.toplist.impl.TopListDesignContract
import com.talravel.aidata.mvp.zhikuan.toplist.present.TopListDesignPresent
import com.talravel.aidata.mvp.zhikuan.toplist.view.activity.TopListActivity
import com.talravel.aidata.mvp.zhikuan.toplist.view.adapter.TopListDesignAdapter
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import kotlinx.android.synthetic.main.fragment_toplist_design.*
import kotlinx.android.synthetic.main.layout_base_empty.view.*
import kotlinx.android.synthetic.main.pop_window_rank_menu_list.view.*
import com.talravel.aidata.network.support.ApiConstants

class TopListDesignFragment : BaseInjectFragment<TopListDesignPresent>(), TopListDesignContract.View {

    /**
     * Created in initWidget; stays null until then, so every use before that is a no-op through
     * the safe calls.
     */
    private var mTopListDesignAdapter: TopListDesignAdapter? = null
    /**
     * Built on the first showPopWindow call and reused afterwards, so the listeners and the rank
     * list are set only once.
     */
    private var mWindow: PopupWindow? = null

    override fun initWidget() {
        super.initWidget()

        mViewCategory.setOnClickListener {
            showDialog()
        }

        // The category defaults to "女装" when there are no arguments or no "title" key, and "鞋靴" is
        // also mapped to "女装"; setName skips that same value.
        var title = "女装"
        arguments?.run {
            title = getString("title") ?: "女装"
        }
        if (title == "鞋靴") {
            title = "女装"
        }
        mPresenter.init(title)

        // The design dimension always starts as "色彩", and the header text and mPresenter.mDesign
        // are kept equal here and in the popup item click.
        mTvCategoryTitle.text =  "色彩"
        mPresenter.mDesign = "色彩"

        mRvList.layoutManager = LinearLayoutManager(context, LinearLayout.VERTICAL, false)
        mTopListDesignAdapter = TopListDesignAdapter("近30天", this, R.layout.item_top_design)
        mRvList.adapter = mTopListDesignAdapter
        mRvList.addItemDecoration(RecyclerItemDecoration(16, AppUtils.dp2px(20f)))
        // The empty view is attached but turned off, so the blank list does not show the empty
        // message before the first result comes back.
        setEmptyView(mTopListDesignAdapter!!)
        mTopListDesignAdapter?.isUseEmpty(false)
        mTopListDesignAdapter?.setOnLoadMoreListener({

        }, mRvList)
        // Opens the detail screen for the tapped row, passing its rootName as "name" and its name
        // as "value", together with the current platform id.
        mTopListDesignAdapter?.setOnItemClickListener{ _, _, position ->
            activity?.startActivity(Intent(activity,DesignDetailActivity::class.java).apply {
                putExtra("platformId", mPresenter.mPlatformId)
                putExtra("name", mTopListDesignAdapter!!.data!![position].rootName)
                putExtra("value", mTopListDesignAdapter!!.data!![position].name)

            })
        }

        initRb()
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    /**
     * Holds only the tabs the user may see, in the order Ins, Brand, Published, Dewu; index 0
     * picks the default platform.
     */
    private val mTypeTabs = ArrayList<RadioButton>()
    /**
     * Shared by the popup's list and by showPopWindow, which refills it with the design types each
     * time the popup opens.
     */
    private val mRankAdapter = BaseRankAdapter()

    private fun initRb() {
        mTypeTabs.add(mRbIns)
        mTypeTabs.add(mRbXhs)
        mTypeTabs.add(mRbPublished)
        mTypeTabs.add(mRbBrand)

        mTypeTabs.clear()

        // Each platform tab is kept only if AppUtils.checkHasDlPlatformAuth passes for its key;
        // otherwise the tab and its companion view are hidden. The Xhs tab is always hidden and
        // never added.
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")) {
            mRbIns.visibility = View.GONE
            mViewIns.visibility = View.GONE
        } else {
            mTypeTabs.add(mRbIns)
        }

        mRbXhs.visibility = View.GONE
        mViewXhs.visibility = View.GONE

        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")) {
            mRbBrand.visibility = View.GONE
        } else {
            mTypeTabs.add(mRbBrand)
        }

        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway")) {
            mRbPublished.visibility = View.GONE
            mViewPublished.visibility = View.GONE
        } else {
            mTypeTabs.add(mRbPublished)
        }

        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dewu")) {
            mRbDewu.visibility = View.GONE
            mViewDewu.visibility = View.GONE
        } else {
            mTypeTabs.add(mRbDewu)
        }

        // With a single visible tab, all companion views are hidden too.
        if (mTypeTabs.size == 1) {
            mViewIns.visibility = View.GONE
            mViewXhs.visibility = View.GONE
            mViewDewu.visibility = View.GONE
            mViewPublished.visibility = View.GONE
        }


        // This is null when the fragment has no arguments, and 0 when the arguments lack the key.
        // Null is not 0, so it goes into the when and falls to else, which selects the first tab.
        // A value of 0 takes the outer else, with the same outcome.
        val platformId = arguments?.getInt("platformId")

        // With no permitted tab nothing is selected and no listener is set, so
        // mPresenter.mPlatformId stays at whatever the presenter holds.
        if (mTypeTabs.size == 0)
            return

        // Select the tab of the requested platform, otherwise the first visible tab
        if (platformId != 0) {
            val actionType = when (platformId) {
                ApiConstants.PLATFORM_ID_DEWU -> {
                    mPresenter.mPlatformId = ApiConstants.PLATFORM_ID_DEWU
                    mRbDewu
                }
                ApiConstants.PLATFORM_ID_XHS -> {
                    mPresenter.mPlatformId = ApiConstants.PLATFORM_ID_XHS
                    mRbXhs
                }
                ApiConstants.PLATFORM_ID_PUBLISHED -> {
                    mPresenter.mPlatformId = ApiConstants.PLATFORM_ID_PUBLISHED
                    mRbPublished
                }
                ApiConstants.PLATFORM_ID_BRAND -> {
                    mPresenter.mPlatformId = ApiConstants.PLATFORM_ID_BRAND
                    mRbBrand
                }
                ApiConstants.PLATFORM_ID_INS -> {
                    mPresenter.mPlatformId = ApiConstants.PLATFORM_ID_INS
                    mRbIns
                }
                else -> {
                    // Maps the first permitted tab to its platform id. For example, without Ins
                    // permission but with Brand permission, mTypeTabs[0] is mRbBrand, so the id
                    // becomes PLATFORM_ID_BRAND.
                    when (mTypeTabs[0].id) {
                        R.id.mRbIns -> mPresenter.mPlatformId = ApiConstants.PLATFORM_ID_INS
                        R.id.mRbXhs -> mPresenter.mPlatformId = ApiConstants.PLATFORM_ID_XHS
                        R.id.mRbPublished -> mPresenter.mPlatformId = ApiConstants.PLATFORM_ID_PUBLISHED
                        R.id.mRbBrand -> mPresenter.mPlatformId = ApiConstants.PLATFORM_ID_BRAND
                        R.id.mRbDewu -> mPresenter.mPlatformId = ApiConstants.PLATFORM_ID_DEWU
                        else -> mPresenter.mPlatformId = ApiConstants.PLATFORM_ID_INS
                    }
                    mTypeTabs[0]
                }
            }
            changeTypeStatus(actionType.id, mTypeTabs)
            actionType.isChecked = true
        } else {

            when (mTypeTabs[0].id) {
                R.id.mRbIns -> mPresenter.mPlatformId = ApiConstants.PLATFORM_ID_INS
                R.id.mRbXhs -> mPresenter.mPlatformId = ApiConstants.PLATFORM_ID_XHS
                R.id.mRbPublished -> mPresenter.mPlatformId = ApiConstants.PLATFORM_ID_PUBLISHED
                R.id.mRbBrand -> mPresenter.mPlatformId = ApiConstants.PLATFORM_ID_BRAND
                R.id.mRbDewu -> mPresenter.mPlatformId = ApiConstants.PLATFORM_ID_DEWU
                else -> mPresenter.mPlatformId = ApiConstants.PLATFORM_ID_INS
            }
            changeTypeStatus(mTypeTabs[0].id, mTypeTabs)
            mTypeTabs[0].isChecked = true
        }

        // When the user picks a tab, its style is updated, the hosting TopListActivity gets that
        // platform's stored gender (or "女装"), and the presenter switches to the literal platform
        // id written in each branch.
        mRgType?.setOnCheckedChangeListener { group, checkedId ->
            changeTypeStatus(checkedId, mTypeTabs)
            when (checkedId) {
                mRbIns.id -> {
                    if (activity is TopListActivity) {
                        (activity as TopListActivity).changeGender(mPresenter.mGender[11]
                                ?: "女装", 2)
                    }
                    mPresenter.changePlatformId(11)

                }
                mRbPublished.id -> {
                    if (activity is TopListActivity) {
                        (activity as TopListActivity).changeGender(mPresenter.mGender[2]
                                ?: "女装", 2)
                    }
                    mPresenter.changePlatformId(2)
                }
                mRbBrand.id -> {
                    if (activity is TopListActivity) {
                        (activity as TopListActivity).changeGender(mPresenter.mGender[9]
                                ?: "女装", 2)
                    }
                    mPresenter.changePlatformId(9)
                }
                mRbDewu.id -> {
                    if (activity is TopListActivity) {
                        (activity as TopListActivity).changeGender(mPresenter.mGender[38]
                                ?: "女装", 38)
                    }
                    mPresenter.changePlatformId(38)
                }
                mRbXhs.id -> {
                    if (activity is TopListActivity) {
                        (activity as TopListActivity).changeGender(mPresenter.mGender[37]
                                ?: "女装", 37)
                    }
                    mPresenter.changePlatformId(37)
                }
            }
        }

        // Syncs the host activity with the preselected platform, using the presenter's stored
        // gender for that id, or the current "zk" category name when none is stored.
        if (activity is TopListActivity) {
            (activity as TopListActivity).changeGender(mPresenter.mGender[mPresenter.mPlatformId]
                    ?: CategoryUtils.getCurrentCategoryName("zk"), mPresenter.mPlatformId)
        }

    }

    /**
     * The checked tab gets black bold text and every other tab in the list gets gray regular text.
     * Hidden tabs that are not in the list keep their old style.
     */
    private fun changeTypeStatus(checkedId: Int, radioButtons: List<RadioButton>) {
        Log.d("radioButton", "radioButton")
        radioButtons.forEach {
            if (it.id == checkedId) {
                it.setTextColor(AppUtils.getColor(R.color.black_21))
                //加粗
                it.paint.isFakeBoldText = true
            } else {
                it.setTextColor(AppUtils.getColor(R.color.gray_85))
                //不加粗
                it.paint.isFakeBoldText = false
            }
        }
    }

    /**
     * The empty view shows only the recommend_empty_tips text. It stays off until a result
     * callback enables it with isUseEmpty(true).
     */
    private fun setEmptyView(adapter: TopListDesignAdapter) {
        val emptyView = layoutInflater.inflate(R.layout.layout_base_empty, null)
        emptyView.mTvNoPictureTitle.visibility = View.GONE
        emptyView.mTvNoPicture.text =  getString(R.string.recommend_empty_tips)
        adapter.setEmptyView(emptyView)
        adapter.isUseEmpty(false)
    }


    override fun loadData() {

        // Fetches the first page only when the adapter holds no rows, so revisiting the fragment
        // keeps already loaded data. If the adapter is null, the comparison is false and nothing
        // is fetched.
        if (mTopListDesignAdapter?.data?.size == 0) {
            mPresenter.getFirstPage()
        }

        // Scrolls the horizontal tab strip fully right after 500 ms when the Dewu tab is checked.
        if (mRbDewu.isChecked) {
            AppUtils.runOnUIDelayed(Runnable {
                mHsv.fullScroll(View.FOCUS_RIGHT)
            }, 500)
        }
    }

    /**
     * Called from outside to change the category; it resets the presenter with the new name and
     * reloads page one. "鞋靴" is ignored, matching initWidget.
     */
    fun setName(name: String) {

        if (name == "鞋靴") return

        mPresenter.init(name)
        mPresenter.getFirstPage()
    }

    override fun getLayoutId(): Int = R.layout.fragment_toplist_design

    private fun showDialog() {
        showPopWindow()

    }

    //展示弹窗
    private fun showPopWindow() {
        if (mWindow == null) {
            val view = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            initRankRv(view)
            mWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mTvCategoryTitle, mTvDown, false)
            }
            view.mRankCl?.setOnClickListener {
                mWindow?.dismiss()
            }
            mWindow?.isOutsideTouchable = true
            mWindow?.isFocusable = true

        }


        val list = mutableListOf<String>()

        // The list is rebuilt on every open, because its content depends on the platform: for Dewu
        // the "风格" entry is filtered out of zk_array_design_type.
        if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_DEWU) {
            list.addAll(resources.getStringArray(R.array.zk_array_design_type).filter { it != "风格" })
        } else {
            list.addAll(resources.getStringArray(R.array.zk_array_design_type))
        }
        mRankAdapter.setNewData(list)
        // Highlights the entry that equals the current header text; indexOf gives -1 if the text
        // is not in the list.
        mRankAdapter.setPosition(list.indexOf(mTvCategoryTitle.text.toString()))

        val location = intArrayOf(0, 0)
        mRvList.getLocationOnScreen(location)

        // Top padding equals the list's on-screen y minus the status bar height, so the menu
        // content starts at the list's top while the full-screen window covers the header above
        // it. For example, with y = 300 px and a 60 px status bar, the padding is 240 px.
        mWindow?.contentView?.mRankCl?.setPadding(0, location[1] - StatusBarUtil.getStatusBarHeight(requireContext()), 0, 0)

        AnimationUtil.setRankAnimation(mTvCategoryTitle, mTvDown, true)
        mWindow?.showAtLocation(mRvList, Gravity.TOP, 0, 0)

    }

    //初始化列表
    private fun initRankRv(view: View) {

        val list = mutableListOf<String>()
        list.add("最新发布")
        list.add("销量降序")
        list.add("评论数降序")

        view.mRvRank.layoutManager = LinearLayoutManager(activity)
        view.mRvRank.adapter = mRankAdapter

        // Selecting an entry closes the popup, stores the dimension in both the header and
        // mPresenter.mDesign, and reloads page one. The Dewu tab is hidden for "风格" and shown
        // again for other entries only if the Dewu permission still passes.
        mRankAdapter.setOnItemClickListener { _, _, position ->
            mWindow?.dismiss()

            mTvCategoryTitle.text = mRankAdapter.data[position]

            mPresenter.mDesign = mRankAdapter.data[position] ?: ""

            if (mRankAdapter.data[position] == "风格"){
                mRbDewu.visibility = View.GONE
                mViewDewu.visibility = View.GONE
            }else if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dewu")) {
                mRbDewu.visibility = View.VISIBLE
                mViewDewu.visibility = View.VISIBLE
            }


            mRankAdapter.setPosition(position)

            mPresenter.getFirstPage()

        }

        mRankAdapter.mSelectedPosition = 0
        mRankAdapter.setNewData(list)
    }

    /**
     * On an error with nothing loaded, the row data is cleared, the empty view is shown and
     * load-more is ended.
     */
    override fun onListResultEmptyError() {
        this.hideLoading()

        mTopListDesignAdapter?.isUseEmpty(true)
        mTopListDesignAdapter?.loadMoreEnd()
        mTopListDesignAdapter?.setNewData(null)
    }

    override fun onListResultNextError() {
        mTopListDesignAdapter?.loadMoreEnd()
    }

    /**
     * A fresh result replaces all rows and scrolls back to the top, or shows the empty view when
     * the list is null or empty. Load-more is ended in both cases whatever noMore says.
     */
    override fun onNewListResult(list: List<DesignInfoBean>?, noMore: Boolean) {
        this.hideLoading()

        if (list.isNullOrEmpty()) {

            mTopListDesignAdapter?.isUseEmpty(true)
            mTopListDesignAdapter?.setNewData(null)

        } else {

            mTopListDesignAdapter?.setNewData(list)

            mRvList?.scrollToPosition(0)

        }
        mTopListDesignAdapter?.loadMoreEnd()
    }

    /**
     * A later page is appended only when it has rows. noMore then decides whether load-more ends
     * or stays ready for another page.
     */
    override fun onAddListResult(list: List<DesignInfoBean>?, noMore: Boolean) {

        if (!list.isNullOrEmpty()) {
            mTopListDesignAdapter?.addData(list)
        }

        if (noMore) {
            mTopListDesignAdapter?.loadMoreEnd()
        } else {
            mTopListDesignAdapter?.loadMoreComplete()
        }
    }
}
