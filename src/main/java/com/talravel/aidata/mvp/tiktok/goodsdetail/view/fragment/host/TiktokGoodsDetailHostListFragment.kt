/*
 * Shows a paged list of hosts linked to one goods item, filtered by three popups (sort order, date
 * range, host type) and a search entry, with loading handled by an injected presenter.
 * lazyLoadData seeds the presenter with the item id from the arguments and the default order, then
 * requests a list. Results come back through onGetHostListSuccess or onGetHostListError, and the
 * adapter's load-more listener asks for further pages. Each popup is built once in initRank from
 * the same layout; a new pick updates its label and the presenter's parameters, then requests a
 * fresh list. setDateRange, setHostType and onChooseResult are public so outside code can apply
 * the same filters, and subscription events from EventBus update followed flags in place.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.host

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectLazyLoadFragment
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.MaxHeightRecyclerView
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseHostBean
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.goodsdetail.impl.TiktokGoodsDetailHostListContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsDetailHostListPresenter
import com.talravel.aidata.mvp.tiktok.host.view.activity.TikTokHostDetailActivity
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.mvp.tiktok.search.view.TikTokSearchActivity
import com.talravel.aidata.mvp.tiktok.search.view.adapter.TiktokGoodsDetailSubAutherAdapter
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import kotlinx.android.synthetic.main.fragment_tiktok_goods_detail_live_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class TiktokGoodsDetailHostListFragment : BaseInjectLazyLoadFragment<TiktokGoodsDetailHostListPresenter>(), TiktokGoodsDetailHostListContract.View {
    /**
     * Created in initHostList during initWidget, so refreshSubUiStatus and the list callbacks
     * depend on initWidget having run first.
     */
    private lateinit var mHostAdapter: TiktokGoodsDetailSubAutherAdapter
    /**
     * Label of the current sort order; it is empty until initRank sets it to the default.
     */
    private var mRank = ""
    /**
     * Popup windows and their adapters are created once in initRank. setDateRange, setHostType and
     * the click handlers reach the adapters with !!, so those calls need initRank to have run.
     */
    private var mRankAdapter: BaseRankAdapter? = null
    private var mRankWindow: PopupWindow? = null
    private var mListDateWindow: PopupWindow? = null
    private var mLiveDateAdapter: BaseRankAdapter? = null
    private var mHostTypeAdapter: BaseRankAdapter? = null
    private var mHostTypeWindow: PopupWindow? = null


    /**
     * Holds a copy of the last filter map given to onChooseResult.
     */
    private var mHashMap = HashMap<String, Any>()

    companion object {
        // Stores the goods item id under "id"; lazyLoadData reads it back and uses an empty string
        // if it is missing.
        fun newInstance(id: String) = TiktokGoodsDetailHostListFragment().apply {
            arguments = Bundle().apply {
                putString("id", id)
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_tiktok_goods_detail_live_list

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        getFragmentComponent().inject(this)
    }

    override fun initWidget() {
        super.initWidget()
        initHostList()
        initRank()
        // Registered after initHostList has created the adapter, because refreshSubUiStatus reads
        // mHostAdapter.data; onDestroy unregisters it.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The default pair (1, 1) is the same one the "最新合作" choice sends in initRankRv, matching
        // the label that initRank shows.
        mPresenter.setRankType(1, 1)
        mPresenter.setItemId(arguments?.getString("id") ?: "")
        // Every filter change passes true here; only the load-more listener passes false.
        mPresenter.getGoodsHostList(true)
    }

    override fun onGetHostListSuccess(pageNo: Int, resultList: ArrayList<TiktokBaseHostBean>?) {
        // With an empty page 1, the list is cleared and the empty view shown. With an empty later
        // page, the empty view stays hidden so loaded rows remain. In both cases loadMoreEnd stops
        // further load-more requests.
        if (resultList.isNullOrEmpty()) {
            if (pageNo == 1) {
                mHostAdapter.setNewData(null)
                mHostAdapter.isUseEmpty(true)
            } else {
                mHostAdapter.isUseEmpty(false)
            }
            mHostAdapter.loadMoreEnd()
            return
        }

        // Page 1 replaces the rows and later pages append; loadMoreComplete then lets the adapter
        // trigger the next load.
        if (pageNo == 1) {
            mHostAdapter.setNewData(resultList)
        } else {
            mHostAdapter.addData(resultList)
        }
        mHostAdapter.loadMoreComplete()
    }

    override fun onGetHostListError() {
        // On failure the list is emptied and the empty view enabled, whichever page was requested.
        mHostAdapter.isUseEmpty(true)
        mHostAdapter.setNewData(null)
    }

    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        //列表中没有该达人时不刷新
        if (mHostAdapter.data.none { event.id == it.streamerId }) {
            return
        }
        // Every row with the matching streamerId is updated, not only the first;
        // notifyDataSetChanged then redraws the whole list.
        mHostAdapter.data.forEach {
            if (event.id == it.streamerId) {
                it.isFollowed = event.isSubscribed
            }
        }
        mHostAdapter.notifyDataSetChanged()
    }

    private fun initHostList() {
        mHostAdapter = TiktokGoodsDetailSubAutherAdapter(this, 1)
        mRvLiveList.layoutManager = LinearLayoutManager(context)
        mRvLiveList.adapter = mHostAdapter
        mHostAdapter.setOnItemClickListener { adapter, view, position ->
            val tiktokBaseHostBean = adapter.data[position] as TiktokBaseHostBean
            val intent = Intent(activity, TikTokHostDetailActivity::class.java)
            intent.putExtra("id", tiktokBaseHostBean.streamerId)
            startActivity(intent)
        }
        //设置空布局
        val emptyView = layoutInflater.inflate(R.layout.layout_base_empty, null, false)
        emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
        emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
        mHostAdapter.emptyView = emptyView
        // The empty view stays hidden until the first result or error decides whether to show it.
        mHostAdapter.isUseEmpty(false)
        // Load-more passes false, so the presenter continues paging instead of starting over.
        mHostAdapter.setOnLoadMoreListener({ mPresenter.getGoodsHostList(false) }, mRvLiveList)
    }

    private fun initRank() {
        // The default label matches the setRankType(1, 1) call in lazyLoadData.
        mRank = "最新合作"
        mTvRank.text = mRank

        // Label changes alter the width of the scrollable filter row, so the shadow check runs
        // after each one.
        checkScrollViewStatus()
        mGroupHostType.visibility = View.VISIBLE
        mViewShadow.visibility = View.VISIBLE

        mTvRank.setOnClickListener { showRankPopWindow() }
        // The null checks make each window and adapter get built only once, even if this method
        // runs again.
        if (mRankWindow == null) {
            //获取popWindow的view 设置布局
            val view: View = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            // The window is full screen. Its mRankCl root catches taps around the list and
            // dismisses it, and the dismiss listener resets the arrow animation however the window
            // closes.
            mRankWindow = PopupWindow(
                    view,
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            //设置适配器
            initRankRv(view)
            //设置popwindow消失事件
            mRankWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mTvRank, mIvRankDown, false)
            }
            view.findViewById<ConstraintLayout>(R.id.mRankCl)?.setOnClickListener {
                mRankWindow?.dismiss()
            }
            // Outside touches and focus let a tap elsewhere or the back key close the popup.
            mRankWindow?.isOutsideTouchable = true
            mRankWindow?.isFocusable = true
        }

        mViewLiveDate.setOnClickListener { showLiveDatePopWindow() }
        if (mListDateWindow == null) {
            //获取popWindow的view 设置布局
            val view: View = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mListDateWindow = PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            //设置适配器
            initLiveDateRv(view)
            //设置popwindow消失事件
            mListDateWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mTvLiveDate, mIvLiveDateDown, false)
            }
            view.findViewById<ConstraintLayout>(R.id.mRankCl)?.setOnClickListener {
                mListDateWindow?.dismiss()
            }
            mListDateWindow?.isOutsideTouchable = true
            mListDateWindow?.isFocusable = true
        }

        mViewHostType.setOnClickListener { showHostTypePopWindow() }
        if (mHostTypeWindow == null) {
            //获取popWindow的view 设置布局
            val view: View = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mHostTypeWindow = PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            //初始化Rv
            initHostTypeRv(view)
            //设置popwindow消失事件
            mHostTypeWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mTvHostType, mIvHostTypeDown, false)
            }
            view.findViewById<ConstraintLayout>(R.id.mRankCl)?.setOnClickListener {
                mHostTypeWindow?.dismiss()
            }
            mHostTypeWindow?.isOutsideTouchable = true
            mHostTypeWindow?.isFocusable = true
        }

        // The presenter's current parameters are posted as a sticky event before the search screen
        // starts, so that screen can still receive them after it is created; the extras name the
        // caller and the list type.
        mViewSearch.setOnClickListener {
            val intent = Intent(activity, TikTokSearchActivity::class.java)
            intent.putExtra("enterType", "goodsDetailHost")
            intent.putExtra("type", "host")
            EventBus.getDefault().postSticky(ListSearchBaseMapEvent().also {
                it.anyMap = mPresenter.getParam()
            })
            startActivity(intent)
        }
    }

    private fun changeRankType(rankStatus: Int, rankType: Int) {
        // Stores the new order in the presenter, then requests a fresh list.
        mPresenter.setRankType(rankStatus, rankType)
        mPresenter.getGoodsHostList(true)
    }

    //显示直播日期选择层
    private fun showLiveDatePopWindow() {
        // The popup covers the screen, so the top padding of mRankCl pushes its content down to
        // the list's top edge. For example, a list top at 400 px on screen with a 60 px status bar
        // gives 340 px of padding.
        val position = intArrayOf(0, 0)
        mRvLiveList.getLocationOnScreen(position)
        mListDateWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mRankCl)?.apply {
            setPadding(0, position[1] - StatusBarUtil.getStatusBarHeight(requireContext()), 0, 0)
        }
        AnimationUtil.setRankAnimation(mTvLiveDate, mIvLiveDateDown, true)
        mListDateWindow?.showAtLocation(mClLiveTitle, Gravity.TOP, 0, 0)
    }

    //获取日期
    private fun initLiveDateRv(view: View) {
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).layoutManager = LinearLayoutManager(context)
        mLiveDateAdapter = BaseRankAdapter()
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).adapter = mLiveDateAdapter
        val rankList = ArrayList<String>()
        rankList.addAll(resources.getStringArray(R.array.array_tiktok_host_live_list_date_selector))
        mLiveDateAdapter?.setOnItemClickListener { _, _, position ->
            mListDateWindow?.dismiss()
            // Picking the item that is already selected only closes the popup.
            if (position == mLiveDateAdapter!!.mSelectedPosition) return@setOnItemClickListener
            setDateRange(rankList[position], true)
        }
        mLiveDateAdapter?.setNewData(rankList)
        // The same default is used by setDateRange when it gets a null or empty label.
        mLiveDateAdapter?.select("近30天")
        mTvLiveDate.text = "近30天"
        checkScrollViewStatus()
    }

    //设置日期
    fun setDateRange(dateType: String?, isNeedUpDateData: Boolean, rankType: String? = null) {
        // A null or empty label falls back to "近30天".
        @Suppress("NAME_SHADOWING") val dateType = dateType.takeUnless { it.isNullOrEmpty() } ?: "近30天"
        mTvLiveDate.text = dateType
        checkScrollViewStatus()
        // indexOf returns -1 for a label that is not in the array, even though the else branch
        // below still applies a 30-day range.
        val position = resources.getStringArray(R.array.array_tiktok_host_live_list_date_selector).indexOf(dateType)
        mLiveDateAdapter!!.setPosition(position)
        // Each label maps to a start and end offset for getDate. The multi-day ranges end at -1
        // and start at minus the day count, so "近7天" is -7 to -1; "今日" uses 0 for both.
        when (dateType) {
            "昨日" -> {
                mPresenter.setRangeData(DateUtils.getDate(-1), DateUtils.getDate(-1))
            }
            "今日" -> {
                mPresenter.setRangeData(DateUtils.getDate(0), DateUtils.getDate(0))
            }
            "近7天" -> {
                mPresenter.setRangeData(DateUtils.getDate(-7), DateUtils.getDate(-1))
            }
            "近30天" -> {
                mPresenter.setRangeData(DateUtils.getDate(-30), DateUtils.getDate(-1))
            }
            "近90天" -> {
                mPresenter.setRangeData(DateUtils.getDate(-90), DateUtils.getDate(-1))
            }
            else -> {
                mPresenter.setRangeData(DateUtils.getDate(-30), DateUtils.getDate(-1))
            }
        }

        //rankType非 null时同时切换到对应的排序
        if (rankType != null) {
            when (rankType) {
                "作品销量降序" -> {
                    mRank = "作品销量降序"
                    // indexOf searches whatever list showRankPopWindow last built, which depends
                    // on the host type; "?: 0" only covers null data, and a missing label gives
                    // -1.
                    mRankAdapter!!.setPosition(mRankAdapter?.getData()?.indexOf(mRank) ?: 0)
                    mTvRank.text = mRank
                    checkScrollViewStatus()
                    if (isNeedUpDateData) {
                        changeRankType(9, 1)
                    } else {
                        mPresenter.setRankType(9, 1)
                    }
                    return
                }
                "最新合作" -> {
                    mRank = "最新合作"
                    // "最新合作" is always first in the list that showRankPopWindow builds, so index 0
                    // is used directly.
                    mRankAdapter!!.setPosition(0)
                    mTvRank.text = mRank
                    checkScrollViewStatus()
                    if (isNeedUpDateData) {
                        changeRankType(1, 1)
                    } else {
                        mPresenter.setRankType(1, 1)
                    }
                    return
                }
                "直播销量降序" -> {
                    mRank = "直播销量降序"
                    mRankAdapter!!.setPosition(mRankAdapter?.getData()?.indexOf(mRank) ?: 0)
                    mTvRank.text = mRank
                    checkScrollViewStatus()
                    if (isNeedUpDateData) {
                        changeRankType(3, 1)
                    } else {
                        mPresenter.setRankType(3, 1)
                    }
                    return

                }
            }
        }

        // Reached with no rankType or an unmatched one; a request is made only when the caller
        // asks for it.
        if (isNeedUpDateData) {
            mPresenter.getGoodsHostList(true)
        }
    }

    //检查是否需要显示阴影View
    private fun checkScrollViewStatus() {
        // The check is delayed 100 ms so the new label has been measured. The shadow shows only
        // when the content is wider than the scroll view: 420 px of content in a 300 px view shows
        // it, 280 px hides it. The ?. calls let it run after the views are gone.
        AppUtils.runOnUIDelayed({
            val svWidth = mHsv?.measuredWidth ?: 0
            var hsvWidth = mHsv?.getChildAt(0)?.measuredWidth ?: 0
            if (svWidth >= hsvWidth) {
                mViewShadow?.visibility = View.GONE
            } else {
                mViewShadow?.visibility = View.VISIBLE
            }
        }, 100)
    }


    //显示 达人 弹窗
    private fun showHostTypePopWindow() {
        val position = intArrayOf(0, 0)
        mRvLiveList.getLocationOnScreen(position)
        mHostTypeWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mRankCl)?.apply {
            setPadding(0, position[1] - StatusBarUtil.getStatusBarHeight(requireContext()), 0, 0)
        }
        AnimationUtil.setRankAnimation(mTvHostType, mIvHostTypeDown, true)
        mHostTypeWindow?.showAtLocation(mClLiveTitle, Gravity.TOP, 0, 0)
    }

    //初始化 达人 弹窗
    private fun initHostTypeRv(view: View) {
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).layoutManager = LinearLayoutManager(context)
        mHostTypeAdapter = BaseRankAdapter()
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).adapter = mHostTypeAdapter
        val rankList = ArrayList<String>()
        rankList.addAll(resources.getStringArray(R.array.array_host))
        mHostTypeAdapter?.setOnItemClickListener { _, _, position ->
            mHostTypeWindow?.dismiss()
            if (position == mHostTypeAdapter!!.mSelectedPosition) return@setOnItemClickListener
            mTvHostType.text = rankList[position]
            // The host type sent is the array index plus one, so the first array_host entry is
            // type 1; the adapter's mType gets the same value.
            mHostAdapter.mType = position + 1
            // A non-default order is reset to (1, 1) with the "最新合作" label, because
            // showRankPopWindow offers different orders for each host type. Both branches then
            // call setHostType with true, which requests a new list.
            if (mPresenter.mRankStatus == 1) {
                mPresenter.setHostType(position + 1, true)
            } else {
                mPresenter.mRankStatus = 1
                mPresenter.mRankType = 1
                mTvRank.text = "最新合作"
                checkScrollViewStatus()
                mPresenter.setHostType(position + 1, true)
            }
            // The selection moves only after the presenter has been updated.
            mHostTypeAdapter!!.setPosition(position)
        }
        mHostTypeAdapter?.setNewData(rankList)
    }

    //设置 达人
    fun setHostType(type: String, isNeedUpDateData: Boolean) {
        // Returns early if the label is unchanged, so repeated calls with the same type neither
        // reset anything nor fetch again.
        if (mTvHostType.text.toString() == type) return
        // A type missing from array_host gives -1 here, so the type sent is 0.
        val position = resources.getStringArray(R.array.array_host).indexOf(type)
        mTvHostType.text = type
        mHostAdapter.mType = position + 1
        if (mPresenter.mRankStatus == 1) {
            mPresenter.setHostType(position + 1, isNeedUpDateData)
        } else {
            mPresenter.mRankStatus = 1
            mPresenter.mRankType = 1
            mTvRank.text = "最新合作"
            mPresenter.setHostType(position + 1, isNeedUpDateData)
        }
        checkScrollViewStatus()
        mHostTypeAdapter!!.setPosition(position)
    }

    //显示排序弹窗
    private fun showRankPopWindow() {
        val list = ArrayList<String>()
        list.add("最新合作")
        // "最新合作" always comes first. When the host type label is "直播达人", the remaining choices are
        // the live-sales orders; for any other label they are the work-sales orders. select then
        // highlights the current label.
        if (mTvHostType.text == "直播达人") {
            list.add("直播销量降序")
            list.add("直播销量升序")
            list.add("直播销售额降序")
            list.add("直播销售额升序")
        } else {
            list.add("作品销量降序")
            list.add("作品销量升序")
            list.add("作品销售额降序")
            list.add("作品销售额升序")
        }
        mRankAdapter?.setNewData(list)
        mRankAdapter?.select(mTvRank.text.toString())

        val position = intArrayOf(0, 0)
        mRvLiveList.getLocationOnScreen(position)
        mRankWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mRankCl)?.apply {
            setPadding(0, position[1] - StatusBarUtil.getStatusBarHeight(requireContext()), 0, 0)
        }

        AnimationUtil.setRankAnimation(mTvRank, mIvRankDown, true)
        mRankWindow?.showAtLocation(mRvLiveList, Gravity.TOP, 0, 0)
    }

    //获取排序
    private fun initRankRv(view: View) {
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).layoutManager = LinearLayoutManager(context)
        mRankAdapter = BaseRankAdapter()
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).adapter = mRankAdapter
        mRankAdapter?.setOnItemClickListener { _, _, position ->
            mRankWindow?.dismiss()
            if (position == mRankAdapter!!.mSelectedPosition) return@setOnItemClickListener
            // The label is read from the list that showRankPopWindow built when the popup last
            // opened.
            val rank = mRankAdapter!!.getData()[position]
            mRankAdapter!!.setPosition(position)
            mRank = rank
            mTvRank.text = mRank
            checkScrollViewStatus()
            // The second argument is 1 for labels ending in "降序" and 0 for those ending in "升序";
            // the first argument depends on the measure, and "最新合作" sends (1, 1).
            when (rank) {
                "最新合作" -> {
                    changeRankType(1, 1)
                }
                "作品销量升序" -> {
                    changeRankType(9, 0)
                }
                "作品销量降序" -> {
                    changeRankType(9, 1)
                }
                "作品销售额升序" -> {
                    changeRankType(10, 0)
                }
                "作品销售额降序" -> {
                    changeRankType(10, 1)
                }
                "直播销量升序" -> {
                    changeRankType(3, 0)
                }
                "直播销量降序" -> {
                    changeRankType(3, 1)
                }
                "直播销售额升序" -> {
                    changeRankType(4, 0)
                }
                "直播销售额降序" -> {
                    changeRankType(4, 1)
                }
            }
        }
    }

    fun onChooseResult(it: Map<String, Any>) {
        // Both maps are cleared before the new filters are copied in, so earlier keys do not carry
        // over; then a fresh list is requested.
        mHashMap.clear()
        mHashMap.putAll(it)

        mPresenter.mParamHashMap.clear()
        mPresenter.mParamHashMap.putAll(it)
        mPresenter.getGoodsHostList(true)
    }
}
