/*
 * Shows today's recommended goods as a vertical list that snaps to one item per page. The
 * presenter is asked for the list and the selected count in loadData, and its results come back
 * through the contract callbacks below. A snap helper and a page-change helper drive the per-page
 * work: reporting items as viewed, warming Glide's cache for upcoming images, and scheduling
 * staggered reveal animations whose Runnables sit in one shared list so scrolling can cancel them.
 * The flag mIsTodayBarShowing records whether the top status bar, the host's bottom bar and the
 * current item's bottom strip are shown. EventBus and a date-change receiver are registered in
 * initWidget and released in onDestroyView.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.view.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.util.FixedPreloadSizeProvider
import com.talravel.aidata.R
import com.talravel.aidata.adapter.ChooseHelperTodayAdapter
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.RecyclerViewPageChangeListenerHelper
import com.talravel.aidata.mvp.aidata.choosehelper.impl.ChooseHelperTodayContract
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseRecommendCountBean
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseSelectionCustomerBean
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseStyleTodayListBean
import com.talravel.aidata.mvp.aidata.choosehelper.model.PictureIndexEventBean
import com.talravel.aidata.mvp.aidata.choosehelper.presenter.ChooseHelperTodayPresenter
import com.talravel.aidata.mvp.aidata.choosehelper.view.activity.ChooseHelperCollectListActivity
import com.talravel.aidata.mvp.aidata.choosehelper.view.activity.ChooseHelperMainActivity
import com.talravel.aidata.mvp.aidata.choosehelper.view.dialog.UninterestedDialog
import com.talravel.aidata.mvp.aidata.choosehelper.view.manager.ChoosePreloadModelProvider
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.ShopGroupSettingDialog
import com.talravel.aidata.mvp.aidata.goods.view.activity.GoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.model.TeamGroupBean
import com.talravel.aidata.mvp.aidata.shop.model.ShopMonitorItemBean
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.receiver.DateChangeReceiver
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.ToastUtils

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_choose_helper_today.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements the contract's View side, so presenter results arrive through the override methods;
 * mPresenter is filled by initInject and bound to this view in initPresenter.
 */
class ChooseHelperTodayFragment : BaseInjectFragment<ChooseHelperTodayPresenter>(), ChooseHelperTodayContract.View {

    /**
     * Created in initRecyclerView; onCustomerCountChange checks isInitialized because a count can
     * arrive before that.
     */
    private lateinit var mChooseTodayAdapter: ChooseHelperTodayAdapter
    /**
     * The same instance is handed to the adapter and the scroll helper, and hide/showItemBottom
     * use it to find the page currently snapped into view.
     */
    var mPagerSnapHelper: PagerSnapHelper ?= null
    /**
     * Status bar height in pixels. It is set in initWidget before initRecyclerView runs, so the
     * adapter constructor gets the measured value rather than 0.
     */
    var mStatusHeight = 0
    /**
     * -1 means no customer count has been received yet. initRecyclerView forwards only other
     * values, so a count stored early by onCustomerCountChange is applied once the adapter exists.
     */
    private var mCount: Int = -1
    private var mLayoutManager: LinearLayoutManager? = null
    /**
     * Receives the same list as the adapter in showGoodsList, so the preloader can map positions
     * to image models.
     */
    private var mModelProvider: ChoosePreloadModelProvider? = null//用于预加载的模型提供

    /**
     * Kept so onDestroyView unregisters the same instance that registerDataReceiver registered.
     */
    private var mDateChangeReceiver: DateChangeReceiver? = null

    /**
     * Pending delayed reveal Runnables from both onCurrentViewChanged and the adapter's
     * current-view callback. onScrolled removes them from the UI queue and empties the list when
     * dy is positive.
     */
    private val mViewAnimatRunnables = ArrayList<Runnable>()

    private var mLikeDialog: UninterestedDialog? = null //不喜欢弹窗
    private var mShopGroupSettingDialog: ShopGroupSettingDialog? = null //店铺分组设置弹窗

    /**
     * Created once in initWidget. Its callback passes the chosen selection ids and the item id to
     * presenter.updateListSelectionStatus.
     */
    private var mBottomSheetFragment: ChooseSelectionBottomSheetFragment? =
        null //选款客Q预知弹框
    override fun getLayoutId(): Int {
        return R.layout.fragment_choose_helper_today

    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    /**
     * True while the bars are shown. updateBarStatus branches on this value and then stores the
     * requested state, so every caller checks it first or passes its negation.
     */
    var mIsTodayBarShowing = true //控制导航栏显隐

    override fun initWidget() {
        StatusBarUtil.setDarkMode(requireActivity())
        //增加导航条高度
        val marginLayoutParams = viewStatus.layoutParams
        // viewStatus becomes exactly the status bar height, and mViewMessageLine grows by it on
        // top of its layout height. For example, a 24px status bar and a 40px layout height give
        // 64px.
        val messageLayoutParams = mViewMessageLine.layoutParams
        mStatusHeight = StatusBarUtil.getStatusBarHeight(requireActivity())
        marginLayoutParams.height = mStatusHeight
        messageLayoutParams.height = mStatusHeight + messageLayoutParams.height
        // Must come after mStatusHeight is set, because the adapter reads the height when it is
        // constructed.
        initRecyclerView()
        initTitleView()
        // Lets onEventMainThread receive BaseEventBean posts; onDestroyView unregisters it.
        EventBus.getDefault().register(this)
        //广播接受日期改变
        registerDataReceiver()
        // The sheet is built once here and reused by showSelectionDialog for every item.
        mBottomSheetFragment = ChooseSelectionBottomSheetFragment { selectionIds, itemId ->
            mPresenter.updateListSelectionStatus(selectionIds, itemId)
        }
    }

    /**
     * On a date change, a list still holding data is cleared. The end-style empty layout then
     * shows, the title and collect texts are blanked and the collect button is hidden.
     * refreshRecommendList can load again afterwards, because it only fetches when the list is
     * empty.
     */
    private fun registerDataReceiver() {
        mDateChangeReceiver = DateChangeReceiver()
        mDateChangeReceiver?.setOnDateChange {
            var data = mChooseTodayAdapter.data
            // An empty list is left alone, so an empty view set earlier, such as the before-start
            // one from onRecommendBefore, stays in place.
            if (data.isNotEmpty()) {
                //如果前日的数据不为空，则清除数据
                mChooseTodayAdapter.setEmptyView(R.layout.empty_choose_end, rvGoodsList)
                // Clearing the data after setting the empty view is what makes that view appear.
                mChooseTodayAdapter.setNewData(null)
                tv_title.text = ""
                // Blank text also disables the collect button, because its click listener returns
                // early on blank text.
                tvCollect.text = ""
                tvCollect.visibility = View.GONE

            }
        }
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_DATE_CHANGED)
        activity?.registerReceiver(mDateChangeReceiver, filter)
    }

    /**
     * Requests the selected count and the recommendation list. The results come back through
     * onGetCollectCountSuccess and the list callbacks.
     */
    override fun loadData() {
        super.loadData()
        mPresenter.getCollectCount()
        mPresenter.getRecommendList()
    }

    private fun initTitleView() {
        //退出
        tv_back.setOnClickListener {
            activity?.finish()
        }
        //采集到爱搭
        tvCollect.setOnClickListener {
            // The text is blank until a count has loaded, and again after a date change clears it,
            // so taps are ignored in those states.
            if (tvCollect.text.isNullOrBlank()) {
                return@setOnClickListener
            }
            startActivity(Intent(requireActivity(), ChooseHelperCollectListActivity::class.java))
        }
    }

    /**
     * 初始化Recyclerview
     */
    override fun initRecyclerView() {
        //设置自动吸附
        mPagerSnapHelper = PagerSnapHelper()
        // Attached before the adapter is built so the same helper is passed into it; each fling
        // then settles on a single item.
        mPagerSnapHelper?.attachToRecyclerView(rvGoodsList)
        mChooseTodayAdapter = ChooseHelperTodayAdapter(this, R.layout.item_choose_helper_recommend,mStatusHeight,mPagerSnapHelper)
        // Applies a customer count that arrived before the adapter existed.
        mCount.takeIf { it != -1 }?.let {
            mChooseTodayAdapter.setCustomerCount(it)
        }
        rvGoodsList.adapter = mChooseTodayAdapter
        (rvGoodsList.itemAnimator)?.changeDuration = 0
        mLayoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        rvGoodsList.layoutManager = mLayoutManager
        mChooseTodayAdapter.setPreLoadNumber(7)
        mChooseTodayAdapter.bindToRecyclerView(rvGoodsList)

        //用于列表预加载数据获取值得 定制大小的ListPreloader
        val sizeProvider =
            FixedPreloadSizeProvider<String>(AppUtils.getScreenWidth(), AppUtils.getScreenWidth())
        //用于预加载的模型提供
        mModelProvider = ChoosePreloadModelProvider(this)
        //支持controller的预加载
        val preLoader = ListPreloader(Glide.with(this), mModelProvider!!, sizeProvider, 10)
        //设置滚动监听
        rvGoodsList.addOnScrollListener(
            RecyclerViewPageChangeListenerHelper(
                mPagerSnapHelper,
                object : RecyclerViewPageChangeListenerHelper.OnPageChangeListener {

                    // Only positive dy cancels pending reveals. Each Runnable is removed through
                    // AppUtils.removeRunnable and the list is emptied, so a page being left does
                    // not get its tags revealed later.
                    override fun onScrolled(recyclerView: Int, dx: Float, dy: Int) {
                        //1.删除所有动画
                        if (dy>0){
                            if (mViewAnimatRunnables.isNotEmpty()) {
                                mViewAnimatRunnables.forEach {
                                    AppUtils.removeRunnable(it)
                                }
                                mViewAnimatRunnables.clear()
                            }
                        }
                    }

                    // Runs when the snapped page changes. It hides the message banner, reports an
                    // unread item as viewed and preloads images around the new position.
                    override fun onPageSelected(oldPosition: Int, position: Int) {
                        //隐藏message
                        if (mClMessage.visibility == View.VISIBLE) {
                            hideMessageAnima()
                        }
                        // An out-of-range position, for example during a data reset, ends the
                        // callback.
                        val item = mChooseTodayAdapter.data.getOrNull(position)?:return
                        // A null isRead counts as unread. The end card is never reported as
                        // viewed.
                        if (item.isRead!=true&&!item.isEnd) {
                            mPresenter.addViewedList(item.itemId)
                        }

                        // A trampoline scheduler runs the emitter at once on the calling thread,
                        // so preLoader.onScroll runs synchronously here and nothing is ever
                        // emitted. Passing position as the first visible item, with zero visible
                        // items and the list size, makes the 10-item ListPreloader load
                        // screen-width square images next to that position in the direction of
                        // travel.
                        val observable = Observable.create<String> { preLoader.onScroll(null, position, 0, mChooseTodayAdapter.data.size) }
                            .subscribeOn(Schedulers.trampoline())
                            .subscribe { }
                        mPresenter.addSubscribe(observable)
                    }

                    // Any non-idle state, whether dragging or settling, hides the bars once. With
                    // only one item the bars stay, since there is nothing to page to.
                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int
                    ) {
                        //拖动过程中 隐藏导航栏
                        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                            if (mIsTodayBarShowing){
                                if(mChooseTodayAdapter.data.size>1){
                                    updateBarStatus(false)
                                }
                            }
                        }
                    }

                    // Runs with the view of the newly current page. It switches the title and
                    // collect state for end or normal items and then schedules the reveal
                    // animations flagged on that view.
                    override fun onCurrentViewChanged(
                        currentView: View,
                        position: Int,
                        oldPosition: Int
                    ) {
                        val item = mChooseTodayAdapter.data.getOrNull(position)
                        if (item==null){
                            return
                        }
                        //判断是否为 截至数据
                        changeViewStatusAndCount(item)
                        // The three tags are read as Boolean, and a missing or non-Boolean tag
                        // counts as false, so nothing is revealed for it.
                        var isSupportTagView =
                            currentView.findViewById<LinearLayout>(R.id.mLlMonthSold).getTag() as? Boolean
                        var isTransSupperView =
                            currentView.findViewById<LinearLayout>(R.id.mLlSevenSold).getTag() as? Boolean
                        var isTransTagView =
                            currentView.findViewById<TextView>(R.id.mTvSupportSeven).getTag() as? Boolean
                        if (isSupportTagView == true || isTransSupperView == true||isTransTagView==true) {
                            //联动动画
                            var showDuration = 200L
                            if (isTransTagView == true) {
                                showDuration += 100
                                val showTagRunnable = Runnable {
                                    var view = currentView.findViewById<TextView>(R.id.mTvSupportSeven)
                                    // A view is only animated while it is still GONE, so a
                                    // Runnable that runs late or twice does nothing to a view
                                    // already visible.
                                    if (view!=null&&view.visibility == View.GONE) {
                                        view.visibility = View.VISIBLE
                                        AnimationUtil.animateLeftEnter(
                                            view,
                                            duration = 250
                                        ) { }
                                    }
                                }
                                // Recorded so that a following scroll can cancel it before it
                                // fires.
                                mViewAnimatRunnables.add(showTagRunnable)
                                AppUtils.runOnUIDelayed(showTagRunnable, showDuration)
                            }
                            if (isSupportTagView == true) {
                                showDuration += 100
                                val showTagRunnable = Runnable {
                                    var view = currentView.findViewById<LinearLayout>(R.id.mLlMonthSold)
                                    if (view!=null&&view.visibility == View.GONE) {
                                        view.visibility = View.VISIBLE
                                        AnimationUtil.animateLeftEnter(
                                            view,
                                            duration = 250
                                        ) { }
                                    }
                                }
                                mViewAnimatRunnables.add(showTagRunnable)
                                AppUtils.runOnUIDelayed(showTagRunnable, showDuration )
                            }
                            if (isTransSupperView == true) {
                                val wanRunnable = Runnable {
                                    var view = currentView.findViewById<LinearLayout>(R.id.mLlSevenSold)
                                    if (view!=null&&view.visibility == View.GONE) {
                                        view.visibility = View.VISIBLE
                                        AnimationUtil.animateLeftEnter(
                                            view,
                                            duration = 250
                                        ) { }
                                    }
                                }
                                mViewAnimatRunnables.add(wanRunnable)
                                // Always 100ms after the latest of the other two delays, so
                                // mLlSevenSold is the last to appear.
                                AppUtils.runOnUIDelayed(wanRunnable, showDuration + 100)

                            }
                            // Set only when at least one reveal was scheduled for this item.
                            mChooseTodayAdapter.data.getOrNull(position)?.isShowing = true
                        }
                    }

                })
        )

        // Routes taps on child views by id, using the item at the tapped position.
        mChooseTodayAdapter.setOnItemChildClickListener { adapter, view, position ->
            val itemData = adapter.data[position] as ChooseStyleTodayListBean
            when (view.id) {
                // Kept in mLikeDialog so onDestroyView can dismiss it. The chosen reason code goes
                // to the presenter, and a success is handled in onUninterestedSuccess, which
                // removes the item.
                R.id.mIvNotLike -> {
                    //不喜欢
                    mLikeDialog = UninterestedDialog(mContext!!) { reason: Int ->
                        mPresenter.itemUninterested(itemData.itemId, reason)
                    }.apply { show() }
                }
                R.id.mIvCollect -> {
                    //采集
                    addToDefIns(itemData)
                }
                R.id.mIvFollow -> {
                    mPresenter.followShop(itemData)
                }
                // The customer list is opened through showSelectionDialog, which shows the bottom
                // sheet for this item id.
                R.id.mTvSelectCustomer ->{
                    mPresenter.getSelectionCustomerList(itemData)
                }
                //跳转商品详情
                R.id.mTvItemTitle -> {
                    startEnterGoodsDetail(itemData)
                }
                //跳转店铺详情
                R.id.mTvShopName,R.id.mIvShop -> {
                    startEnterShopDetail(itemData)
                }
            }
        }
        // Adapter callback for the item view being shown. It mirrors onCurrentViewChanged, but the
        // end branch does not refresh the count, and the reveal scheduling and viewed reporting
        // apply only to non-end items.
        mChooseTodayAdapter.setOnCurrentViewShow { item: ChooseStyleTodayListBean, itemView: View ->
            val end = item.isEnd
            if (end) {
                if (tv_title.visibility == View.VISIBLE) {
                    tv_title.visibility = View.GONE
                }
                if (tvCollect.visibility == View.VISIBLE) {
                    tvCollect.visibility = View.GONE
                }
                //显现导航条
                if (!mIsTodayBarShowing) {
                    updateBarStatus(true)
                }
            } else {
                if (tv_title.visibility == View.GONE) {
                    tv_title.visibility = View.VISIBLE
                }
                if (tvCollect.visibility == View.GONE) {
                    tvCollect.visibility = View.VISIBLE
                }
                // Null or false isRead both count as unread. The end card cannot reach this line
                // because of the branch above.
                if (item.isRead!=true) {
                    mPresenter.addViewedList(item.itemId)
                }
                var isSupportTagView =
                    itemView.findViewById<LinearLayout>(R.id.mLlMonthSold).getTag() as? Boolean
                var isTransSupperView =
                    itemView.findViewById<LinearLayout>(R.id.mLlSevenSold).getTag() as? Boolean
                var isTransTagView =
                    itemView.findViewById<TextView>(R.id.mTvSupportSeven).getTag() as? Boolean
                if (isSupportTagView == true || isTransSupperView == true || isTransTagView==true) {
                    //联动动画
                    var showDuration = 200L
                    if (isTransTagView == true) {
                        showDuration += 100
                        val showTagRunnable = Runnable {
                            var view = itemView.findViewById<TextView>(R.id.mTvSupportSeven)
                            if (view!=null&&view.visibility == View.GONE) {
                                view.visibility = View.VISIBLE
                                AnimationUtil.animateLeftEnter(
                                    view,
                                    duration = 250
                                ) { }
                            }
                        }
                        mViewAnimatRunnables.add(showTagRunnable)
                        AppUtils.runOnUIDelayed(showTagRunnable, showDuration)
                    }
                    if (isSupportTagView == true) {
                        showDuration += 100
                        //分月小售
                        val showTagRunnable = Runnable {
                            var view = itemView.findViewById<LinearLayout>(R.id.mLlMonthSold)
                            if (view!=null&&view.visibility == View.GONE) {
                                view.visibility = View.VISIBLE
                                AnimationUtil.animateLeftEnter(
                                    view,
                                    duration = 250
                                ) { }
                            }
                        }
                        mViewAnimatRunnables.add(showTagRunnable)
                        AppUtils.runOnUIDelayed(showTagRunnable, showDuration )
                    }
                    if (isTransSupperView == true) {
                        val wanRunnable = Runnable {
                            //周小售
                            var view = itemView.findViewById<LinearLayout>(R.id.mLlSevenSold)
                            if (view!=null&&view.visibility == View.GONE) {
                                view.visibility = View.VISIBLE
                                AnimationUtil.animateLeftEnter(
                                    view,
                                    duration = 250
                                ) { }
                            }
                        }
                        mViewAnimatRunnables.add(wanRunnable)
                        AppUtils.runOnUIDelayed(wanRunnable, showDuration + 100)

                    }
                    // Marks the item only when a reveal was scheduled for it.
                    item.isShowing = true
                }
            }
        }
    }

    /**
     * 加入默认灵感
     */
    fun addToDefIns(data: ChooseStyleTodayListBean) {
        // Public so other code holding this fragment can collect an item; the presenter does the
        // actual request.
        mPresenter.addGoodsToDefIns(data)
    }

    /**
     * An end card refreshes the count that onGetCollectCountSuccess writes into it, hides the
     * title and collect button and brings the bars back. Any other item makes the title and
     * collect button visible again.
     */
    private fun changeViewStatusAndCount(item: ChooseStyleTodayListBean){
        if (item.isEnd) {
            mPresenter.getCollectCount()
            if (tv_title.visibility == View.VISIBLE) {
                tv_title.visibility = View.GONE
            }
            if (tvCollect.visibility == View.VISIBLE) {
                tvCollect.visibility = View.GONE
            }
            //显现导航条
            if (!mIsTodayBarShowing) {
                updateBarStatus(true)
            }
        } else {
            if (tv_title.visibility == View.GONE) {
                tv_title.visibility = View.VISIBLE
            }
            if (tvCollect.visibility == View.GONE) {
                tvCollect.visibility = View.VISIBLE
            }
        }
    }
    /**
     * 跳转至店铺详情
     */
    private fun startEnterShopDetail(data: ChooseStyleTodayListBean) {
        // Passes the shop as a JSON ShopMonitorItemBean in the "shopInfo" extra. The follow flag
        // carries the item's current follow state into the detail screen.
        val shopId = data.shopId
        val shopName = data.shopName
        val logoUrl = data.logoUrl
        val shopFollowFlag = data.shopFollowFlag
        val bean = ShopMonitorItemBean(
            shopId = shopId,
            shopName = shopName,
            logoUrl = logoUrl,
            follow = shopFollowFlag,
        )
        val intent =
            Intent(requireActivity(), ShopDetailActivity::class.java).putExtra(
                "shopInfo",
                GsonUtil.mGson.toJson(bean)
            )
        startActivity(intent)
    }

    /**
     * 跳转至商品详情
     */
    private fun startEnterGoodsDetail(data: ChooseStyleTodayListBean) {
        // Each extra is copied straight from the list item, so the detail screen opens with the
        // price, title and shop already known.
        val intent = Intent(requireActivity(), GoodsDetailActivity::class.java)
        intent.putExtra("itemId", data.itemId)
        intent.putExtra("picUrl",data.picUrl)
        intent.putExtra("collect", data.collect)
        intent.putExtra("price", data.cPrice)
        intent.putExtra("shopName", data.shopName)
        intent.putExtra("shopId", data.shopId)
        intent.putExtra("title", data.title)
        activity?.startActivity(
            intent
        )
    }

    /**
     * Toggles fullscreen on the host window. Enabling ORs FLAG_FULLSCREEN into the window
     * attributes and adds FLAG_LAYOUT_NO_LIMITS; disabling masks both back out.
     */
    private fun fullscreen(enable: Boolean) {
        if (enable) {
            val lp = requireActivity().window.attributes
            lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
            requireActivity().window.attributes = lp
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        } else {
            val lp = requireActivity().window.attributes
            // ANDing with the inverted flag clears only the fullscreen bit and keeps every other
            // window flag.
            lp.flags = lp.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
            requireActivity().window.attributes = lp
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    /**
     * Replaces the list, feeds the same list to the preload provider and jumps to index. If that
     * item is the end card, the title and collect button are hidden and the bars shown. The index
     * must be within dataList, because it is indexed directly.
     */
    override fun showGoodsList(dataList: List<ChooseStyleTodayListBean>, index: Int) {
        mChooseTodayAdapter.setNewData(dataList)
        //设置预加载
        mModelProvider?.setDataList(dataList)
        // Tapping anywhere on an item toggles the bars. The listener is set again on every call
        // and replaces the previous one.
        mChooseTodayAdapter.setOnItemClickListener { _, _, _ ->
            updateBarStatus(!mIsTodayBarShowing)
        }
        // Jumps without a scroll animation, so the page-change callbacks may not run for this
        // position; the end-card handling below covers that case.
        rvGoodsList.scrollToPosition(index)
        if (dataList[index].isEnd) {
            //截至日数据隐藏导航栏以及显示标题
            if (tv_title.visibility == View.VISIBLE) {
                tv_title.visibility = View.GONE
            }
            if (tvCollect.visibility == View.VISIBLE) {
                tvCollect.visibility = View.GONE
            }
            if (!mIsTodayBarShowing) {
                updateBarStatus(true)
            }
        }
    }

    /**
     * Writes the progress text as index/count, for example 3/20, making the title visible first if
     * it was hidden.
     */
    override fun updateTitleView(index: Int, count: Int) {
        if (tv_title.visibility == View.GONE) {
            tv_title.visibility = View.VISIBLE
        }
        tv_title.text = "今日进度 $index/$count"
    }
    /**
     * Sets the banner text and icon, slides it in and hides it after 3000ms. The null check covers
     * a view destroyed before the delay ends, and the visibility check skips banners that were
     * already hidden by a page change.
     */
    override fun showCollectToast(s: String,sourceId: Int) {
        mTvMessage.text = s
        mIvMessageEnd.setImageResource(sourceId)
        showMessageAnima()
        mClMessage.visibility=View.VISIBLE
        AppUtils.runOnUIDelayed(Runnable {
            if (mClMessage!=null&&mClMessage.visibility == View.VISIBLE){
                hideMessageAnima()
            }
        }, 3000)
    }

    /**
     * The banner is set to GONE only in the exit animation's completion callback.
     */
    private fun hideMessageAnima() {
        AnimationUtil.animateLeftExit(
            mClMessage
            ) { mClMessage.visibility = View.GONE }
    }

    private fun showMessageAnima() {
        AnimationUtil.animateLeftEnter(
            mClMessage
            ) { mClMessage.visibility = View.VISIBLE }
    }

    /**
     * Removes the item whose id matches, then notifies the removal and the shifted range so that
     * later positions rebind correctly.
     */
    override fun onUninterestedSuccess(itemId: String) {
        val position = mChooseTodayAdapter.data.indexOfFirst {
            it.itemId == itemId
        }
        mChooseTodayAdapter.data.removeAt(position)
        mChooseTodayAdapter.notifyItemRemoved(position)
        mChooseTodayAdapter.notifyItemRangeChanged(position, mChooseTodayAdapter.data.size)
        ToastUtils.showCenterLongToast(getString(R.string.uninterested_success))
        //最后一条不喜欢后，更新选中果数
        if (position==mChooseTodayAdapter.data.size-1){
            AppUtils.runOnUIDelayed(Runnable {
                mPresenter.getCollectCount()
            }, 500)
        }
    }


    /**
     * A null count or rank becomes 0. The bold span starts at 5, the length of the four-character
     * prefix plus its space, so only the number is bold: a count of 12 gives a length of 7 and
     * bolds characters 5 to 7.
     */
    override fun onGetCollectCountSuccess(result: ChooseRecommendCountBean) {
        val newText =
            "今日选中 ${result.totalCollectCount ?: 0}"
        val stringBuilder = SpannableString(newText)
        stringBuilder.setSpan(StyleSpan(Typeface.BOLD), 5, newText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        tvCollect.text = stringBuilder
        //如果当前的数据所在页面是尾页 则动态更新
        if (mChooseTodayAdapter.data.isNotEmpty()) {
            // Only the last item is checked, since an end card sits at the end of the list. It
            // receives the rank and count, and the last row is rebound whether or not it is an end
            // card.
            val endData = mChooseTodayAdapter.data[mChooseTodayAdapter.data.size - 1]
            if (endData.isEnd) {
                endData.selfRank = result.ranking ?: 0
                endData.selfCollectCount = result.totalCollectCount ?: 0
            }
            mChooseTodayAdapter.notifyItemChanged(mChooseTodayAdapter.data.size - 1)
        }
    }

    /**
     * Reuses the end empty layout but swaps its image and texts for the before-start variants,
     * then clears the data so that view is what shows.
     */
    override fun onRecommendBefore() {
        val emptyView = LayoutInflater.from(activity).inflate(R.layout.empty_choose_end, null)
        emptyView.findViewById<ImageView>(R.id.mIvEmpty).setImageResource(R.drawable.empty_choose_before_start)
        emptyView.findViewById<TextView>(R.id.mTvEmpty).text = getString(R.string.empty_choose_before_start)
        emptyView.findViewById<TextView>(R.id.mTvEmptyTips).text = getString(R.string.empty_choose_before_start_tips)
        mChooseTodayAdapter.setEmptyView(emptyView)
        mChooseTodayAdapter.setNewData(null)
    }

    /**
     * Branches on the current flag rather than on isShow. Showing hides the host activity's bottom
     * bar, this fragment's status bar and the current item's bottom strip; hidden shows all three.
     * Callers only pass the opposite of the current state, so the two agree.
     */
    private fun updateBarStatus(isShow: Boolean) {
        if (mIsTodayBarShowing) {
            val activity=(activity as? ChooseHelperMainActivity)
            activity?.hideBottomBar()
            hideBottomBar()
            hideItemBottom()
        } else {
            val activity=(activity as? ChooseHelperMainActivity)
            activity?.showBottomBar()
            showBottomBar()
            showItemBottom()
        }
        mIsTodayBarShowing = isShow
    }

    /**
     * Shrinks the snapped item's mBottomView from 49dp to 0 over 200ms by setting its height and
     * requesting layout on every frame. Pages without that view are skipped.
     */
    private fun hideItemBottom() {
        val snapView =
            mPagerSnapHelper?.findSnapView(rvGoodsList.layoutManager)
        snapView?.takeIf {
            it.findViewById<View>(R.id.mBottomView) != null
        }?.let {
            val animator = ValueAnimator.ofFloat(AppUtils.dp2px(49f).toFloat(), 0f)
            animator.addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                it.findViewById<View>(R.id.mBottomView).layoutParams.height = value.toInt()
                it.findViewById<View>(R.id.mBottomView).requestLayout()
            }
            animator.duration = 200
            animator.start()
        }
    }

    /**
     * The reverse of hideItemBottom: the strip grows from 0 to 49dp over 200ms.
     */
    private fun showItemBottom() {
        val snapView =
            mPagerSnapHelper?.findSnapView(rvGoodsList.layoutManager)
        snapView?.takeIf {
            it.findViewById<View>(R.id.mBottomView) != null
        }?.let {
            val animator = ValueAnimator.ofFloat(0f, AppUtils.dp2px(49f).toFloat())
            animator.addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                it.findViewById<View>(R.id.mBottomView).layoutParams.height = value.toInt()
                it.findViewById<View>(R.id.mBottomView).requestLayout()
            }
            animator.duration = 200
            animator.start()
        }
    }

    /**
     * Slides mLlStatus down from 30dp above its position to 0 over 200ms, making it visible as
     * soon as the animation starts.
     */
    fun showBottomBar() {
        var objectAnimator = ObjectAnimator.ofFloat(
            mLlStatus,
            "translationY",
            -AppUtils.dp2px(30f).toFloat(),
            0f
        )
        objectAnimator.duration = 200
        objectAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                mLlStatus.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        objectAnimator.start()
    }
    /**
     * Slides mLlStatus up by 30dp over 200ms and sets it to GONE when the animation ends. The null
     * check covers the view being gone by then.
     */
    fun hideBottomBar() {
        var objectAnimator = ObjectAnimator.ofFloat(
            mLlStatus,
            "translationY",
            0f,
            -AppUtils.dp2px(30f).toFloat()
        )
        objectAnimator.duration = 200
        objectAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                if (mLlStatus != null) {
                    mLlStatus.visibility = View.GONE
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        objectAnimator.start()
    }
    /**
     * Shows each non-null error message as a centered toast after the base handling.
     */
    override fun showError(msg: String?) {
        super.showError(msg)
        msg?.let {
            ToastUtils.showCenterLongToast(it)
        }
    }

    /**
     * With no threadMode given, EventBus delivers on the posting thread. Events 82, 66 or 83, and
     * 73 are handled; other ids are ignored.
     */
    @Subscribe
    fun onEventMainThread(event: BaseEventBean) {
        //首页图片轮播数据更新，则更新目前的图片index
        if (event.eventId == 82) {
            // Event 82 carries a PictureIndexEventBean. Its position must lie within the list and
            // the item there must have a non-blank itemId before the adapter's page index is
            // changed and the list rebound.
            val indexBean = event.eventObj as? PictureIndexEventBean
            indexBean?.let { bean ->
                bean.position.takeIf {
                    it >= 0 && it < mChooseTodayAdapter.data.size
                }?.also {
                    (mChooseTodayAdapter.data[bean.position] as ChooseStyleTodayListBean).itemId?.let {
                        if (it.isNullOrBlank()) {
                            // This return leaves the whole method, which is harmless because an id
                            // of 82 matches none of the later checks.
                            return
                        }
                        mChooseTodayAdapter.changePageIndex(it, bean.index)
                        mChooseTodayAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
        //采集成功后更新选中数
        if (event.eventId == 66
            || event.eventId == 83
        ) {
            // onChangeSuc posts event 66, so this fragment's own collect also refreshes the count
            // through this path.
            mPresenter.getCollectCount()
        }
        //店铺关注状态变化
        if (event.eventId == 73) {
            // Event 73 needs both a String shop id and a Boolean sub-object. Every item of that
            // shop takes the Boolean as its shopFollowFlag before a full rebind.
            val shopId = event.eventObj as? String
            val isCancel = (event.eventSubObj as? Boolean)
            if (shopId!=null&&isCancel!=null){
                mChooseTodayAdapter.data.forEach {
                    if (it.shopId==shopId){
                        it.shopFollowFlag=isCancel
                    }
                }
                mChooseTodayAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 收藏值得拍
     */
    fun collectGoods(item: ChooseStyleTodayListBean) {
        // Builds a one-item batch whose blogId is the item id, or empty when it is null, with
        // platformId 8, plus a WhalePickBean holding the picture, title, shop and price. Both are
        // serialized to JSON and posted sticky as event 16 before the activity starts, so it can
        // still receive them once it registers.
        val batchBeans: ArrayList<AddIntoInspirationBlogBean> = arrayListOf()
        val inspBlogBean = AddIntoInspirationBlogBean(
            blogId = item.itemId ?:"",
            platformId = 8
        )
        batchBeans.add(inspBlogBean)
        val whalePickBean = WhalePickBean().apply {
            mainUrl = item.picUrl
            itemName = item.title
            shopId = item.shopId
            shopName = item.shopName
            price = item.cPrice
        }
        EventBus.getDefault().postSticky(
            BaseEventBean(
                16,
                GsonUtil.mGson.toJson(batchBeans),
                null,
                GsonUtil.mGson.toJson(whalePickBean)
            )
        )
        val intent = Intent(activity, AddIntoInspirationActivity::class.java)
        intent.putExtra("url", item.picUrl)
        intent.putExtra("chooseHelper", true)
        intent.putExtra("isItem", "1")

        // Analytics parameters for the collect click, sent through BuriedPointUtil before the
        // screen opens.
        val map = HashMap<String, String>()
        map["dataSource"] = "淘系"
        map["source"] = "选款页列表项" //“爱搭选款页”-“今日进度”列表项
        BuriedPointUtil.buriedPoint(
            context,
            "collect_click",
            "采集点击",
            map
        )
        activity?.startActivity(intent)
        // Called right after startActivity so the pop-open transition applies to that launch.
        activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
    }

    /**
     * Loads only when the list is empty, for example after a date change cleared it, and leaves a
     * loaded list untouched.
     */
    fun refreshRecommendList(){
        var data = mChooseTodayAdapter.data
        if (data.isNotEmpty()) {
            return
        }
        mPresenter.getCollectCount()
        mPresenter.getRecommendList()
    }

    override fun onFollowSuccess(shopId: String, isCancel: Boolean) {
    }

    override fun onGetShopGroupSuc(shopId: String, list: ArrayList<TeamGroupBean>) {
        // Kept in mShopGroupSettingDialog so onDestroyView can dismiss it; it is opened for
        // shopId.
        mShopGroupSettingDialog = ShopGroupSettingDialog(requireActivity(), shopId, "").apply { show() }
    }

    /**
     * Shows a clickable toast with s. It then posts event 66, which this fragment also receives
     * and which refreshes the count, and event 17 with the same value.
     */
    override fun onChangeSuc(s: String?, picUrl: String) {
        ToastUtils.showClickToast(
            "已采集到\"默认灵感集\"",
            s,
            "",
        "")
        EventBus.getDefault().post(
            BaseEventBean(
                66,
                "",
                s
            )
        )
        EventBus.getDefault().post(BaseEventBean(17, s))
    }

    /**
     * Uses the child fragment manager, so the sheet belongs to this fragment.
     */
    override fun showSelectionDialog(result: ChooseSelectionCustomerBean, itemId: String) {
        mBottomSheetFragment?.show(childFragmentManager, result, itemId)
    }

    /**
     * Undoes everything initWidget set up: dismisses the open dialogs, unregisters from EventBus
     * and unregisters the date receiver from the activity it was registered on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (mLikeDialog != null && mLikeDialog!!.isShowing) {
            mLikeDialog?.dismiss()
        }
        if (mShopGroupSettingDialog != null && mShopGroupSettingDialog!!.isShowing) {
            mShopGroupSettingDialog?.dismiss()
        }
        EventBus.getDefault().unregister(this)
        //注销
        activity?.unregisterReceiver(mDateChangeReceiver)
    }

    /**
     * Always stores the count; it is pushed to the adapter only once the adapter exists, and
     * initRecyclerView applies a stored value otherwise.
     */
    fun onCustomerCountChange(count:Int){
        mCount=count
        if (::mChooseTodayAdapter.isInitialized) {
            mChooseTodayAdapter.setCustomerCount(count)
        }
    }
}
