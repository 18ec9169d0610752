/*
 * Shows the user's recently viewed goods in a two-column grid, filterable by source platform, with
 * long-press save or delete and a title-bar menu to return home or clear all history. Opening the
 * screen and picking a filter both call the presenter's getViewGoodsList with mPlatformId, and the
 * presenter answers through the View callbacks at the bottom, which fill or empty the adapter.
 * Tapping an item checks the user's access for that item's platform, then opens a detail screen or
 * the contact screen. Both popups are built on first use and reused, and the site-platform
 * callback registered in initWidget is unregistered in onDestroy.
 */
package com.talravel.aidata.mvp.aidata.mine.view.activity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.adapter.HistoryViewGoodsAdapter
import com.talravel.aidata.adapter.SystemMenuAdapter
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.common.widget.MaxHeightRecyclerView
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.model.SitePlatformBean
import com.talravel.aidata.mvp.aidata.home.model.SitePlatformDataSource
import com.talravel.aidata.mvp.aidata.mine.impl.GoodsViewHistoryContract
import com.talravel.aidata.mvp.aidata.mine.model.HistoryGoodsBean
import com.talravel.aidata.mvp.aidata.mine.presenter.GoodsViewHistoryPresenter
import com.talravel.aidata.mvp.aidata.mine.view.dialog.ClearHistoryDialog
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity.TiktokGoodsDetailActivity
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageDataEvent
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity
import com.talravel.aidata.mvp.zxh.note.view.activity.ZxhNoteDetailActivity
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.TrackLogManager
import com.talravel.aidata.widget.titlebar.ZhiYiNormalTitleBarSupport

import kotlinx.android.synthetic.main.activity_goods_view_history.*

import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.network.support.ApiConstants

class HistoryActivity : BaseInjectActivity<GoodsViewHistoryPresenter>(), GoodsViewHistoryContract.View {
    /**
     * Set in initWidget and kept as a field so the same instance can be unregistered; it is
     * lateinit, so onDestroy checks isInitialized first.
     */
    private lateinit var mCallback: SitePlatformDataSource.OnResultCallback
    /**
     * Kept so onDestroy can dismiss the clear-history confirmation if it is still showing.
     */
    var mClearHistoryDialog: ClearHistoryDialog? = null

    private var mGoodsAdapter: HistoryViewGoodsAdapter? = null

    /**
     * Created on the first tap of the filter bar and reused after that, so the setup inside the
     * null check runs once.
     */
    private var mRankWindow: PopupWindow? = null
    /**
     * Created the first time the title-bar menu opens and reused after that.
     */
    private var mSettingWindow: PopupWindow? = null
    private var mPageNo = 1
    /**
     * Platform filter passed to every list request; choosing the all-sources entry sets it to an
     * empty string, any other entry sets it to that name's platform id as text.
     */
    private var mPlatformId= ""
    /**
     * Replaced by a new instance in initSystemAdapter the first time the menu opens, and that
     * instance is the one whose click listener is set.
     */
    private var mSystemMenuAdapter = SystemMenuAdapter()
    /**
     * Filled in initRankRv; its mSelectedPosition lets a tap on the current entry skip a reload.
     */
    private val mRankAdapter = BaseRankAdapter()

    override fun initStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_goods_view_history
    }

    override fun createAndAttachTitleBar() {
        // The right icon opens the menu popup, anchored to the tapped icon.
        ZhiYiNormalTitleBarSupport.Builder(this)
                .setTitle("最近浏览")
                .showRightIcon(true)
                .titleViewBackgroundColor(Color.WHITE)
                .setRightIconOnClickListener { showPopWindow(it) }
                .build()

    }

    override fun initWidget() {
        super.initWidget()
        // onRestart reports the same page name, so coming back to this screen reports it again.
        TrackLogManager.changePage("itemsViewedRecently")
        mGoodsAdapter = HistoryViewGoodsAdapter(this, R.layout.item_new_history)
        // showRankPopWindow marks the selected filter entry by this label, so it starts on the
        // all-sources entry.
        mTvRank.text = "全部来源"
        mViewRank.setOnClickListener {
            showRankPopWindow()
        }
        val manager = GridLayoutManager(this, 2)

        rvGoodsList.layoutManager = manager
        rvGoodsList.adapter = mGoodsAdapter

        mCallback = object : SitePlatformDataSource.OnResultCallback {
            override fun onGetData(sitePlatforms: List<SitePlatformBean>) {
                mGoodsAdapter?.setSiteList(sitePlatforms)
            }
        }

        // Site platforms arrive through the callback, and only then does the adapter receive its
        // site list.
        SitePlatformDataSource.getAllPlatformSites(mCallback)
        // Span count 2 matches the GridLayoutManager above, with 12dp spacing.
        rvGoodsList.addItemDecoration(RecyclerItemDecoration(2, AppUtils.dp2px(12f)))

        // Taobao and Tiktok items open their own detail screens with entityId as "itemId".
        // Xiaohongshu-note (ZXH) items do nothing when access is missing. Every other platform
        // passes a per-platform access check and then opens the picture detail page. A failed
        // check opens ContractUsActivity with a "type" extra naming the platform and stops there.
        mGoodsAdapter?.setOnItemClickListener { adapter, _, i ->
            val item = adapter.data[i] as HistoryGoodsBean
            when (item.platformId) {
                ApiConstants.PLATFORM_ID_TAOBAO -> {
                    if (!AppUtils.checkHasAiDataAuth()){
                        val intent = Intent(this@HistoryActivity, ContractUsActivity::class.java)
                        intent.putExtra("type","淘宝")
                        startActivity(intent)
                        return@setOnItemClickListener
                    }
                    val intent = Intent(this@HistoryActivity, TaoBaoGoodsDetailActivity::class.java)
                    intent.putExtra("itemId", item.entityId)
                    startActivity(intent)
                }
                ApiConstants.PLATFORM_ID_TIKTOK -> {
                    if (!AppUtils.checkTiktokAuth()) {
                        val intent = Intent(this@HistoryActivity, ContractUsActivity::class.java)
                        intent.putExtra("type", "抖音")
                        startActivity(intent)
                        return@setOnItemClickListener
                    }
                    val intent = Intent(this@HistoryActivity, TiktokGoodsDetailActivity::class.java)
                    intent.putExtra("itemId", item.entityId)
                    startActivity(intent)
                }
                ApiConstants.PLATFORM_ID_ZXH -> {
                    if (!AppUtils.checkHasVisibleZxhAuth()) {
                        return@setOnItemClickListener
                    }
                    // A null entityId is passed on as an empty string.
                    ZxhNoteDetailActivity.startActivity(this@HistoryActivity, item.entityId?:"")
                }
                else -> {
                    if (item.platformId == ApiConstants.PLATFORM_ID_INS) {
                        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")) {
                            val intent = Intent(this@HistoryActivity, ContractUsActivity::class.java)
                            intent.putExtra("type", "ins")
                            startActivity(intent)
                            return@setOnItemClickListener
                        }
                    } else if (item.platformId == ApiConstants.PLATFORM_ID_PUBLISHED) { //发布会
                        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway")) {
                            val intent = Intent(this@HistoryActivity, ContractUsActivity::class.java)
                            intent.putExtra("type", "runway")
                            startActivity(intent)
                            return@setOnItemClickListener
                        }
                    } else if (item.platformId == ApiConstants.PLATFORM_ID_RETAIL) {
                        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_market")) {
                            val intent = Intent(this@HistoryActivity, ContractUsActivity::class.java)
                            intent.putExtra("type", "market")
                            startActivity(intent)
                            return@setOnItemClickListener
                        }
                    } else if (item.platformId == ApiConstants.PLATFORM_ID_JIEPAI) {//街拍
                        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_snap_shot")) {
                            val intent = Intent(this@HistoryActivity, ContractUsActivity::class.java)
                            intent.putExtra("type", "jiepai")
                            startActivity(intent)
                            return@setOnItemClickListener
                        }
                    } else if (item.platformId == ApiConstants.PLATFORM_ID_BRAND) {
                        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected")) {
                            val intent = Intent(this@HistoryActivity, ContractUsActivity::class.java)
                            intent.putExtra("type", "brand")
                            startActivity(intent)
                            return@setOnItemClickListener
                        }
                    } else if (item.platformId == ApiConstants.PLATFORM_ID_MARKET) {
                        // Uses the same access key and "type" value as the retail branch above.
                        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_market")) {
                            val intent = Intent(this@HistoryActivity, ContractUsActivity::class.java)
                            intent.putExtra("type", "market")
                            startActivity(intent)
                            return@setOnItemClickListener
                        }
                    } else if(item.platformId == ApiConstants.PLATFORM_ID_INS_ITEM) { //ins商品
                        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins_item")) {
                            val intent = Intent(this@HistoryActivity, ContractUsActivity::class.java)
                            intent.putExtra("type", "ins商品")
                            startActivity(intent)
                            return@setOnItemClickListener
                        }
                    } else if(item.platformId == ApiConstants.PLATFORM_ID_DEWU) { //得物
                        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dewu")) {
                            val intent = Intent(this@HistoryActivity, ContractUsActivity::class.java)
                            intent.putExtra("type", "dewu")
                            startActivity(intent)
                            return@setOnItemClickListener
                        }
                    } else if(item.platformId == ApiConstants.PLATFORM_ID_XHS) { //小红书
                        if (!AppUtils.checkHasVisibleXhsAuth()) {
                            val intent = Intent(this@HistoryActivity, ContractUsActivity::class.java)
                            intent.putExtra("type", "xhs")
                            startActivity(intent)
                            return@setOnItemClickListener
                        }
                    }else { //其他，平台26不校验权限
                        // Platform 26 skips the check. Other unlisted platforms need the general
                        // site permission, and on failure open the contact screen without a "type"
                        // extra.
                        if (item.platformId != 26 && !AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_zk_site")) {
                            startActivity(Intent(this@HistoryActivity, ContractUsActivity::class.java))
                            return@setOnItemClickListener
                        }
                    }

                    // The detail page gets a one-element list and starting index 0, so it shows
                    // only the tapped item.
                    val datas = arrayListOf<BasePictureBean>()
                    val mData = BasePictureBean()
                    mData.imageGroupEntityId = item.entityId
                    mData.platformId = item.platformId //平台ID
                    datas.add(mData)
                    val intent = Intent(this@HistoryActivity, PictureDetailPageActivity::class.java)
                    // Posted sticky before the activity starts, so the detail page can still
                    // receive the event after it registers.
                    EventBus.getDefault().postSticky(PictureDetailPageDataEvent(datas, 0))
                    startActivity(intent)
                }
            }
        }

        mGoodsAdapter?.setOnItemLongClickListener { adapter, view, position ->
            var guide by SpUserInfoUtils("guide", "")
            guide += "guide_history_item,"
            // Looked up by position in the adapter's current data; it is null if the adapter is
            // not set.
            val item = mGoodsAdapter?.data?.get(position)
            if (item != null) {
                BasePictureDialog(this, {

                }, {
                    //保存
                    val imgs = arrayListOf<String>()
                    item.picUrl?.let { imgs.add(it) }
                    // An item with no picUrl leaves the list empty, so saving does nothing and no
                    // permission prompt appears.
                    if (imgs.size == 0) return@BasePictureDialog
                    // requestEachCombined emits one Permission for both storage permissions.
                    // granted means both were granted, and the rationale branch covers a denial
                    // the user can still be asked about again.
                    RxPermissions(this)
                            .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe { permission: Permission ->
                                //rxpermission封装后的对象
                                if (permission.granted) {
                                    AppUtils.downloadMainUrl(imgs)
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    //只是禁止后下次还可弹出提示框
                                    ToastUtils.showToast("请先授权所需权限")
                                } else {
                                    //禁止后并且勾选下次不再提示
                                    ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                                }
                            }
                }, {
                    //删除
                    showLoading()
                    // The loading indicator stays until the presenter calls onDeleteSuccess or
                    // onDeleteError, which both hide it.
                    mPresenter.deleteGoods(item)
                }, true, null, null, null, false, null, false, false).show()
            }
            // Returning true consumes the long press, so the item click listener does not also
            // fire.
            true
        }
    }

    /**
     * Shows the source-filter popup over the screen, with its list placed just below the goods
     * list's top edge.
     */
    private fun showRankPopWindow() {
        if (mRankWindow == null) {
            val popView = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mRankWindow = PopupWindow(popView, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
            initRankRv(popView)
            mRankWindow?.setOnDismissListener {
                // The listener looks the header views up by id and turns the arrow animation back
                // when the popup closes, however it was closed.
                val mIvRank = findViewById<TextView>(R.id.mTvRank)
                val mIvDown = findViewById<IconFontTextView>(R.id.mIvDown)
                AnimationUtil.setRankAnimation(mIvRank, mIvDown, false)
            }
            val mRankCl = popView.findViewById<ConstraintLayout>(R.id.mRankCl)
            mRankCl?.setOnClickListener { mRankWindow?.dismiss() }
            mRankWindow?.isOutsideTouchable = true
            mRankWindow?.isFocusable = true
        }
        //设置动画效果
        val mIvRank = mTvRank
        val mIvDown =  mIvDown
        AnimationUtil.setRankAnimation(mIvRank, mIvDown, true)
        // Highlights the entry that matches the label currently shown in the filter bar.
        mRankAdapter.select(mTvRank.text.toString())
        val popViewLoc = IntArray(2)//用来存放rvGoodsList的坐标
        rvGoodsList.getLocationOnScreen(popViewLoc)
        val root = mRankWindow?.contentView
        root?.findViewById<ConstraintLayout?>(R.id.mRankCl)?.apply {
            // Top padding is the list's screen y minus the status bar height. For example, a list
            // top at 400px with a 60px status bar gives 340px, so the menu starts where the list
            // begins.
            setPadding(0, popViewLoc[1] - StatusBarUtil.getStatusBarHeight(this@HistoryActivity), 0, 0)
        }

        //设置动画效果
        val mIvRankTo = mTvRank
        val mIvDownTo =  mIvDown
        AnimationUtil.setRankAnimation(mIvRankTo, mIvDownTo, true)
        mRankWindow?.showAtLocation(rvGoodsList, Gravity.TOP, 0, 0)
    }
    /**
     * Builds the filter entries from the user's stored auth codes and wires selection to a reload.
     */
    private fun initRankRv(view: View) {
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).layoutManager = LinearLayoutManager(this)
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).adapter = mRankAdapter

        val rankList: ArrayList<String> = arrayListOf()
        val rankList1: ArrayList<String> = arrayListOf()
        rankList1.add("全部来源")

        // Each auth code is mapped to a platform id and then to a name. Names equal to "未知" and
        // names already added are skipped.
        val userAuthCode by SpUserInfoUtils("userAuthCodeList", listOf<String>())
         userAuthCode.forEach {
             val platformName = AppUtils.transPlatformIdIntoName(AppUtils.transAuthIntoPlatformId(it), true)
             if (!rankList1.contains(platformName) && platformName != "未知") {
                rankList1.add(platformName)
             }
        }
       // Xiaohongshu is never offered as a filter, even when the user has access to it.
       if (rankList1.contains("小红书")) {
           rankList1.remove("小红书")
       }

        // The entries keep the order of the array_new_history resource, and only names from that
        // array that the user has access to are shown. "全部来源" appears only if the array lists it.
        val list1 = resources.getStringArray(R.array.array_new_history)
        rankList.addAll(list1.filter {
            rankList1.contains(it)
        })
        mRankAdapter.setNewData(rankList)
        mRankAdapter.setOnItemClickListener { _, _, position ->
            mRankWindow?.dismiss()

            // The popup closes first in every case, and picking the current entry causes no new
            // request.
            if (position == (mRankAdapter.mSelectedPosition)) {
                return@setOnItemClickListener
            }
            mRankAdapter.select(mRankAdapter.data[position])
            mTvRank.text = mRankAdapter.data[position]
            mPlatformId = if (mRankAdapter.data[position] == "全部来源") {
                ""
            }else {
                AppUtils.transNameIntoPlatformId(mRankAdapter.data[position]).toString()
            }

            // Resets the page to 1 and reloads with the new filter. The list is replaced by
            // onGetGoodsListSuccess or emptied by onGetGoodsListError.
            mPageNo = 1
            mPresenter.getViewGoodsList(mPlatformId)
        }
        // Caps the list at 80% of screen height minus 3×44dp. For example, a 2000px screen at 3x
        // density gives 1600 − 396 = 1204px.
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).maxHeight = 0.8f * AppUtils.getScreenHeight() - AppUtils.dp2px(44f) * 3
    }
    private fun showPopWindow(anchorView: View) {
        if (mSettingWindow == null) {
            val popView = layoutInflater.inflate(R.layout.system_menu_list, null)

            initSystemAdapter(popView)

            mSettingWindow = PopupWindow(popView, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
            mSettingWindow?.setOnDismissListener {
            }
            // Tapping the full-screen backdrop closes the menu.
            popView.findViewById<ConstraintLayout>(R.id.mCl).setOnClickListener { mSettingWindow!!.dismiss() }
            mSettingWindow?.isOutsideTouchable = true
            // 设置后，返回键生效
            mSettingWindow?.isFocusable = true

            // Pushes the menu body 50dp down from the top of the popup.
            val infoListLayoutParam = popView.findViewById<View>(R.id.svUp).layoutParams as ConstraintLayout.LayoutParams
            infoListLayoutParam.topMargin = AppUtils.dp2px(50f)
        }
        // The adapter gets a fresh list on each open. The click listener in initSystemAdapter
        // indexes its own captured list, which holds the same two entries in the same order.
        val menuList: ArrayList<String> = arrayListOf()
        menuList.add("返回首页")
        menuList.add("清空")

        mSystemMenuAdapter.setNewData(menuList)

        mSettingWindow?.showAtLocation(anchorView, Gravity.TOP, 0, 0)
    }


    private fun initSystemAdapter(popView: View) {
        mSystemMenuAdapter = SystemMenuAdapter()
        popView.findViewById<RecyclerView>(R.id.mRvList).layoutManager = LinearLayoutManager(this)
        popView.findViewById<RecyclerView>(R.id.mRvList).adapter = mSystemMenuAdapter

        val menuList: ArrayList<String> = arrayListOf()
        menuList.add("返回首页")
        menuList.add("清空")
        (popView.findViewById<LinearLayout>(R.id.mLlContent).layoutParams as ConstraintLayout.LayoutParams).apply {
            // Sized for the entries: 2 × 50dp + 20dp = 120dp.
            height = (AppUtils.dp2px(50f) * menuList.size + AppUtils.dp2px(20f))
        }
        mSystemMenuAdapter.setOnItemClickListener { _, _, position ->
            val type = menuList[position]
            if (type == "返回首页") {
                App.getInstance().backToFirstActivity()
                mSettingWindow?.dismiss()
            } else if (type == "清空") {
                mSettingWindow?.dismiss()
                // Confirming shows loading, asks the presenter to clear everything and closes the
                // dialog. clearSuccess then reloads, and clearError hides the loading indicator.
                mClearHistoryDialog = ClearHistoryDialog(this) {
                    showLoading()
                    mPresenter.clearAllHistory()
                    mClearHistoryDialog?.let {
                        it.dismiss()
                    }
                }
                mClearHistoryDialog?.show()
            }
        }
    }

    /**
     * Called by the base activity on setup. It always fetches page 1 with the current filter,
     * behind the loading indicator.
     */
    override fun loadData() {
        super.loadData()
        showLoading()
        mPageNo = 1
        mPresenter.getViewGoodsList(mPlatformId)
    }


    /**
     * Clearing the data lets the empty view show, and showError also raises a toast.
     */
    override fun onGetGoodsListError(error: String) {
        hideLoading()
        setGoodsEmptyView()
        mGoodsAdapter?.setNewData(null)
        showError(error)
    }

    /**
     * More than 10 results keeps load-more active, and 10 or fewer ends it. For example, 10 items
     * calls loadMoreEnd and 11 calls loadMoreComplete. The empty view is set before the data, so
     * an empty result shows the tips text.
     */
    override fun onGetGoodsListSuccess(result: List<HistoryGoodsBean>) {
        hideLoading()
        setGoodsEmptyView()
        val size = result?.size
        if (size != null && size > 10) {
            mGoodsAdapter?.loadMoreComplete()
        } else {
            mGoodsAdapter?.loadMoreEnd()
        }
        mGoodsAdapter?.setNewData(result)
    }
    /**
     * Inflates a new empty view on each call and hides its title, leaving only the recommendation
     * tips text.
     */
    private fun setGoodsEmptyView() {
        val headView = layoutInflater.inflate(R.layout.layout_base_empty, null, false)
        headView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
        headView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
        mGoodsAdapter?.setEmptyView(headView)
    }
    /**
     * The loading indicator shown before clearing is hidden by the list callbacks that answer this
     * reload.
     */
    override fun clearSuccess() {
        mPageNo = 1
        mPresenter.getViewGoodsList(mPlatformId)
    }

    override fun clearError(errorDesc: String?) {
        hideLoading()
        showError(errorDesc)
    }

    override fun onDeleteError(errorDesc: String?) {
        hideLoading()
        showError(errorDesc)
    }
    /**
     * Removes that item from the adapter's data and redraws the whole list in place, without
     * asking the server for the list again.
     */
    override fun onDeleteSuccess(item: HistoryGoodsBean) {
        hideLoading()
        mGoodsAdapter?.data?.remove(item)
        val deleteSuccessText = resources.getString(R.string.delete_success)
        ToastUtils.showToast(deleteSuccessText)
        mGoodsAdapter?.notifyDataSetChanged()
    }

    /**
     * The toast is only shown when a message is present. A null message only reaches the base
     * handler.
     */
    override fun showError(msg: String?) {
        super.showError(msg)
        msg?.let { ToastUtils.showToast(it) }
    }

    override fun onRestart() {
        super.onRestart()
        TrackLogManager.changePage("itemsViewedRecently")
    }

    /**
     * Closes the confirmation dialog if it is still open, and unregisters the site-platform
     * callback only if initWidget has set it.
     */
    override fun onDestroy() {
        super.onDestroy()
        mClearHistoryDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }

        if (::mCallback.isInitialized) {
            SitePlatformDataSource.unRegisterResultCallback(mCallback)
        }
    }
}
