/*
 * Shows a ranked picture list in a two-column staggered grid with day, week and month tabs.
 * initPresenter attaches the presenter, picks its init value from the "type" argument and sets its
 * title from "title". initWidget then wires the tabs and the empty view. Each tab change restyles
 * the tabs, scrolls to the top and passes rank "1", "2" or "3" to the presenter. setName reuses
 * that path after changing the title.
 */
package com.talravel.aidata.mvp.zhikuan.toplist.view

import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.mvp.zhikuan.toplist.impl.TopListDetailContract
import com.talravel.aidata.mvp.zhikuan.toplist.present.TopListDetailPresent
import com.talravel.aidata.mvp.zhikuan.trend.view.adapter.TrendListAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import kotlinx.android.synthetic.main.fragment_top_list_detail.*

class TopListDetailFragment : BasePictureFragment<TopListDetailPresent>(), TopListDetailContract.View {


    private val mTypeTabs = ArrayList<RadioButton>()

    override fun createAdapter(): BasePictureAdapter {
        return TrendListAdapter(this, R.layout.item_base_picture)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun createItemDecoration(): RecyclerItemDecoration? {
        return RecyclerItemDecoration(7, AppUtils.dp2px(4f))
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun loadData() {

    }

    /**
     * 初始化空数据布局
     */
    private fun setEmptyView() {
        val view = layoutInflater.inflate(R.layout.empty_picture, mRvList, false)
        mPictureAdapter?.setEmptyView(view)
        // The empty layout is handed to the adapter, but isUseEmpty is given false here.
        mPictureAdapter?.isUseEmpty(false)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
        // A "type" equal to the wb_hot string gives init(20); any other or missing type gives
        // init(11).
        if (arguments?.getString("type") == getString(R.string.wb_hot)) {
            mPresenter.init(20)
        } else {
            mPresenter.init(11)
        }
        mPresenter.mTitle = arguments?.getString("title") ?: ""
        attachRootRecyclerView(mRvList)
    }


    override fun initWidget() {
        super.initWidget()
        initHeaderView()
        setEmptyView()
    }


    private fun initHeaderView() {
        initRb()
    }

    private fun initRb() {
        mTypeTabs.add(mRbDay)
        mTypeTabs.add(mRbWeek)
        mTypeTabs.add(mRbMonth)

        mRgRank?.setOnCheckedChangeListener { group, checkedId ->
            changeTypeStatus(checkedId, mTypeTabs)
            mRvList.scrollToPosition(0)
            when (checkedId) {
                mRbDay.id -> mPresenter.changeRankStatus("1")
                mRbWeek.id -> mPresenter.changeRankStatus("2")
                mRbMonth.id -> mPresenter.changeRankStatus("3")
            }
        }
        // Checking day after the listener is set runs the listener, which styles the tabs and
        // requests rank "1".
        mRbDay.isChecked=true
    }


    // The selected tab gets def_black, fake bold and 18sp; every other tab gets black_4d, normal
    // weight and 12sp.
    private fun changeTypeStatus(selectedButtonId: Int, radioButtons: List<RadioButton>) {
        radioButtons.forEach {
            if (it.id == selectedButtonId) {
                it.setTextColor(AppUtils.getColor(R.color.def_black))
                it.paint.isFakeBoldText = true
                it.textSize = 18f
            } else {
                it.setTextColor(AppUtils.getColor(R.color.black_4d))
                it.paint.isFakeBoldText = false
                it.textSize = 12f
            }
        }
    }

    fun setName(name: String) {
        mRvList.scrollToPosition(0)
        mPresenter.changeTitle(name)
        // Checking a button that is already checked raises no change event, so rank "1" is
        // requested directly; otherwise checking day lets the listener do it.
        if (mRbDay.isChecked){
            mPresenter.changeRankStatus("1")
        }else{
            mRbDay.isChecked=true
        }

    }

    override fun initStatusBar(viewStatus: View) {
    }


    override fun getLayoutId(): Int = R.layout.fragment_top_list_detail

}
