/*
 * Shows a two-column, paged list of inspiration items whose order the user picks with three radio
 * tabs. initPresenter registers on EventBus, attaches the presenter and passes it the "type"
 * argument, and initWidget then builds the list before the tabs. A tab change restyles the tabs,
 * scrolls to the top and sends the presenter a sort code. The presenter answers through the
 * Contract callbacks, which replace or extend the adapter data and set its load-more state. An
 * EventBus event with id 10 reloads the first page.
 */
package com.talravel.aidata.mvp.zhikuan.mine.view.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.text.TextPaint
import androidx.recyclerview.widget.GridLayoutManager
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.base.BaseZkInjectFragment
import com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment.InspirationDetailFragment
import com.talravel.aidata.mvp.zhikuan.mine.impl.InspirationListContract
import com.talravel.aidata.mvp.zhikuan.mine.model.InspirationBean
import com.talravel.aidata.mvp.zhikuan.mine.present.InspirationListPresent
import com.talravel.aidata.mvp.zhikuan.mine.view.adapter.InspirationListAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.R
import kotlinx.android.synthetic.main.fragment_mine_inspiration_list.*
import me.yokeyword.fragmentation.ISupportFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class InspirationListFragment : BaseZkInjectFragment<InspirationListPresent>(), InspirationListContract.View {

    var mAdapter: InspirationListAdapter? = null
    private val mTypeTabs: ArrayList<RadioButton> = ArrayList()

    override fun initPresenter() {
        super.initPresenter()
        // Registration here is paired with unregistration in onDestroyView, so refreshRv only
        // receives events between the two.
        EventBus.getDefault().register(this)
        mPresenter.attachView(this)
        // The presenter gets null if the fragment has no arguments or no "type" key.
        mPresenter.init(arguments?.getString("type"))
    }


    override fun initWidget() {
        super.initWidget()
        // The recycler is built first so that mAdapter exists before initRb asks the presenter for
        // data.
        initRecycler()
        initRb()
    }

    private fun initRb() {
        mTypeTabs.add(mRbNewest)
        mTypeTabs.add(mRbEarliest)
        mTypeTabs.add(mRbUpdate)
        // The check is made before the listener is attached, so it does not fire the listener,
        // which is why changeStatus("-1") and the newest-tab styling are applied by hand below.
        mRgRank.check(R.id.mRbNewest)
        mRgRank?.setOnCheckedChangeListener { radioGroup, id ->
            changeTypeStatus(id, mTypeTabs)
            RvList.scrollToPosition(0)
            when (id) {
                R.id.mRbEarliest -> {
                    mPresenter.changeStatus("1")//最早
                }

                R.id.mRbNewest -> {
                    mPresenter.changeStatus("-1")//最新
                }

                R.id.mRbUpdate -> {
                    mPresenter.changeStatus("-2")//最近更新
                }
            }
        }
        mPresenter.changeStatus("-1")
        //设置最新字的颜色和大小
        mRbNewest.setTextColor(AppUtils.getColor(R.color.def_black))

        mRbNewest.setTextSize(20.0F)

        val tp: TextPaint = mRbNewest.getPaint()
        tp.setFakeBoldText(true)
    }

    /**
     * Tabs are matched by view id, so list order does not matter: the matching tab gets def_black,
     * fake bold and 18sp, and every other tab gets black_4d, regular and 12sp.
     */
    private fun changeTypeStatus(id: Int, mTypeTabs: List<RadioButton>) {
        mTypeTabs.forEach {
            if (it.id != id) {
                it.setTextColor(AppUtils.getColor(R.color.black_4d))
                val tp: TextPaint = it.getPaint()
                tp.setFakeBoldText(false)
                it.setTextSize(12.0F)

            } else {
                it.setTextColor(AppUtils.getColor(R.color.def_black))
                val tp: TextPaint = it.getPaint()
                tp.setFakeBoldText(true)
                it.setTextSize(18.0F)

            }
        }
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine_inspiration_list
    }

    override fun initStatusBar(viewStatus: View?) {
    }

    private fun initRecycler() {
        RvList.layoutManager = GridLayoutManager(context, 2)
        // The click callback receives an item id for the detail fragment, which the parent
        // fragment starts; if the parent is not a BaseZkFragment, nothing opens.
        mAdapter = InspirationListAdapter(this, R.layout.item_mine_inspiration) {
            val inspirationDetailFragment = InspirationDetailFragment()
            inspirationDetailFragment.setId(it)
            (parentFragment as? BaseZkFragment)?.start(inspirationDetailFragment as ISupportFragment)
        }
        mAdapter?.setMWidth()
        RvList.adapter = mAdapter
        mAdapter?.setOnLoadMoreListener({
            mPresenter.getNextPictureList()
        }, RvList)
        mAdapter?.setEmptyView(
            LayoutInflater.from(activity ?: throw NullPointerException())
                .inflate(R.layout.empty_inspiration, null)
        )
        // The empty view stays off until a result arrives, so the empty layout is not shown while
        // the first page loads.
        mAdapter?.isUseEmpty(false)
        attachRootRecyclerView(RvList)
        RvList.addItemDecoration(RecyclerItemDecoration(8, AppUtils.dp2px(6f)))
    }

    override fun onListResultEmptyError() {
        mAdapter?.isUseEmpty(true)
        mAdapter?.loadMoreEnd()
        // Clearing the data with the empty view enabled shows the empty layout.
        mAdapter?.setNewData(null)
    }

    override fun onNewListResult(data: MutableList<InspirationBean>?, noMore: Boolean) {
        mAdapter?.isUseEmpty(true)
        mAdapter?.setNewData(data)
        // loadMoreEnd stops further paging, while loadMoreComplete lets the next scroll call
        // getNextPictureList again.
        if (noMore) {
            mAdapter?.loadMoreEnd()
        } else {
            mAdapter?.loadMoreComplete()
        }
    }

    override fun onAddListResult(data: MutableList<InspirationBean>?, noMore: Boolean) {
        // A null page leaves the list unchanged, but the load-more state is still updated.
        if (data != null)
            mAdapter?.addData(data)
        if (noMore) {
            mAdapter?.loadMoreEnd()
        } else {
            mAdapter?.loadMoreComplete()
        }
    }

    override fun onListResultNextError() {
        // Marks the pending page as failed so the adapter's load-more footer can be retried.
        mAdapter?.loadMoreFail()
    }

    @Subscribe
    fun refreshRv(eventBean: BaseEventBean) {
        // Events with any other eventId are ignored.
        if (eventBean.eventId == 10) {
            RvList.scrollToPosition(0)
            mPresenter.getFirstPictureList(true)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
}
