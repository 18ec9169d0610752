/*
 * Shows a paginated two-column grid of sample garment pictures for the id and inspiration id
 * passed in the launching intent, with sort, filter, upload and menu controls. loadData fires the
 * presenter requests, and the presenter answers through the View callbacks below, chiefly
 * onGetSample, which fills the adapter. Sort and filter both write their state into the presenter
 * (mRankStatus, mParamMap) and then reload from the first page with refresh set to true, while
 * scrolling to the end asks for the next page with false. Tapping an item posts the adapter's
 * whole list as a sticky EventBus event before SampleDetailActivity starts. The activity is
 * registered on EventBus from initWidget until onDestroy, so a refresh event reloads the grid.
 */
package com.talravel.aidata.mvp.goodidea.sample.view.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.adapter.SystemMenuAdapter
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.goodidea.sample.bean.DesignerBean
import com.talravel.aidata.mvp.goodidea.sample.bean.SampleLabelBean
import com.talravel.aidata.mvp.goodidea.sample.bean.SampleProcessBean
import com.talravel.aidata.mvp.goodidea.sample.impl.UploadClothesContract
import com.talravel.aidata.mvp.goodidea.sample.presenter.UploadClothesPresenter
import com.talravel.aidata.mvp.goodidea.sample.view.activity.filter.ManageSampleDataFetcher
import com.talravel.aidata.mvp.goodidea.sample.view.activity.filter.ManageSampleItemRegister
import com.talravel.aidata.mvp.goodidea.sample.view.activity.filter.ManageSampleParamsConvert
import com.talravel.aidata.mvp.goodidea.sample.view.adapter.SampleAdapterV2
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.inspiration.impl.InspirationImpl
import com.talravel.aidata.mvp.zhikuan.inspiration.model.SamplePicInfoBean
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.DropDownView
import com.talravel.filter_ease.core.base.FilterDialogFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.constants.Constants

class ManageSampleActivity : BaseInjectActivity<UploadClothesPresenter>(), UploadClothesContract.View {

    /**
     * Filled from the "id" and "inspirationId" intent extras in initWidget, with "" when an extra
     * is absent; every getSampleInfo call passes both values.
     */
    var mId = ""
    var mInspirationId = ""
    /**
     * Set by onGetSampleProcessListSuccess and null until that callback arrives.
     */
    private var mSampleProcessList: ArrayList<SampleProcessBean>? = null

    private lateinit var mSampleAdapter: SampleAdapterV2

    /**
     * Menu popup built on the first showPopWindow call and reused on later calls.
     */
    private var mWindow: PopupWindow? = null

    private lateinit var mSortPopupManager: SimpleRankPopupManager

    /**
     * These three hold presenter results; mDesignerList is rebuilt from scratch on each
     * onGetMemberSuccess.
     */
    private var mCategoryData: ArrayList<FliterDataBean>? = null
    private var mLabelBean: SampleLabelBean? = null
    private var mDesignerList: ArrayList<DesignerBean>? = null

    /**
     * While null, date picker results handled in onActivityResult are dropped.
     */
    private var mChooseLayout: InspirationImpl? = null


    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setLightMode(this)
        // The window is transparent under the status bar, so this padding view is sized to the
        // status bar height to keep the header below it.
        findViewById<View>(R.id.viewTopPadding).layoutParams.height = StatusBarUtil.getStatusBarHeight(this)
    }

    override fun initInject() {
        super.initInject()
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_manage_sample2
    }

    override fun initWidget() {
        super.initWidget()

        // Created before any listener below uses it.
        mSampleAdapter = SampleAdapterV2(this)

        // Paired with the unregister in onDestroy; onSampleListEvent receives events only between
        // these two calls.
        EventBus.getDefault().register(this)

        val intent = intent

        findViewById<IconFontTextView>(R.id.mTvBack).setOnClickListener {
            finish()
        }

        mId = intent.getStringExtra("id") ?: ""
        mInspirationId = intent.getStringExtra("inspirationId") ?: ""
        findViewById<RecyclerView>(R.id.mRvList).layoutManager = GridLayoutManager(this,2)
        findViewById<RecyclerView>(R.id.mRvList).adapter = mSampleAdapter

        // Inflated against the list for its layout params but not attached, because the adapter
        // owns the empty view.
        val emptyView = layoutInflater.inflate(R.layout.empty_sample, findViewById<RecyclerView>(R.id.mRvList), false)

        mSampleAdapter.setEmptyView(emptyView)
        // Hidden until the first onGetSample, so the empty placeholder does not flash while the
        // first request is in flight.
        mSampleAdapter.isUseEmpty(false)

        mSampleAdapter.setOnLoadMoreListener({
            // false asks for the next page; the page offset comes back to onGetSample as start,
            // where a non-zero start appends.
            mPresenter.getSampleInfo(mId, mInspirationId,false)
        }, findViewById<RecyclerView>(R.id.mRvList))

        findViewById<RecyclerView>(R.id.mRvList).addItemDecoration(RecyclerItemDecoration(73,AppUtils.dp2px(5f)))
        mSampleAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this, SampleDetailActivity::class.java)
            intent.putExtra("position", position)
            // The full current list is posted as sticky so the detail screen can still read it
            // after it starts; the "position" extra indexes into this list.
            EventBus.getDefault().postSticky(BaseEventBean(Constants.EVENT_SAMPLE_LIST_DATA, mSampleAdapter.data as ArrayList<SamplePicInfoBean>))
            startActivity(intent)
        }

        initSortPopupManager()

        findViewById<IconFontTextView>(R.id.mIconMenu).setOnClickListener {
            // While any load is counted in mLoadingCount, taps on the menu icon are ignored.
            if (mLoadingCount > 0) {
                return@setOnClickListener
            }
            showPopWindow()
        }

        findViewById<View>(R.id.mViewChoose).setOnClickListener {
            mFilterFragment.setFilterData {
                // An identical selection triggers no reload. Otherwise both maps are cleared
                // before putAll so that keys removed in the dialog do not linger, then the grid
                // reloads from the first page and the badge is recounted.
                if (it == mChooseResultParams) {
                    return@setFilterData
                }
                mPresenter.mParamMap.clear()
                mChooseResultParams.clear()
                mChooseResultParams.putAll(it)
                mPresenter.mParamMap.putAll(it)
                mPresenter.getSampleInfo(mId, mInspirationId, true)
                setFilterNum()
            }
                    .show(supportFragmentManager, getFilterName())
        }


        findViewById<AppBarLayout>(R.id.mAbl).addOnOffsetChangedListener( AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            KhLog.e("${appBarLayout.totalScrollRange} ${verticalOffset}")

            // Collapse threshold: distance from the icon top to the big title bottom plus 16dp.
            // For example, a title top of 120px, an icon top of 40px, 16dp = 48px and a title
            // height of 60px give 188; an offset of -100 keeps the expanded look, and -200
            // switches to the white bar with the small title.
            val titleBottom = findViewById<TextView>(R.id.tvBigTitle).top - findViewById<ImageView>(R.id.ivIcon).top+AppUtils.dp2px(16f)+ findViewById<TextView>(R.id.tvBigTitle).height
            if(kotlin.math.abs(verticalOffset) < titleBottom){
                findViewById<View>(R.id.viewTopPadding).setBackgroundResource(R.drawable.shape_sample_manager_top_bg_first)
                findViewById<ConstraintLayout>(R.id.mClTitle).setBackgroundResource(R.drawable.shape_sample_manager_top_bg_second)
                findViewById<TextView>(R.id.tvTitle).visibility = View.GONE
                findViewById<ImageView>(R.id.mIconUpload).visibility = View.GONE
            }else{
                findViewById<View>(R.id.viewTopPadding).setBackgroundColor(Color.WHITE)
                findViewById<ConstraintLayout>(R.id.mClTitle).setBackgroundColor(Color.WHITE)
                findViewById<TextView>(R.id.tvTitle).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.mIconUpload).visibility = View.VISIBLE
            }
        })
        findViewById<ImageView>(R.id.mIconUpload).setOnClickListener {
            uploadSample()
        }
        findViewById<LinearLayout>(R.id.mFivUpload).setOnClickListener {
            uploadSample()
        }
    }


    /**
     * Badge count is 0 when the filter dialog is not initialised. At 0 the badge is hidden, but
     * its text is still set.
     */
    fun setFilterNum(){
        val numSelected = if (isFilterInit()) {
            mFilterFragment.getFilterSelectedNum()
        } else {
            0
        }
        if(numSelected == 0){
            findViewById<TextView>(R.id.mTvChooseNum).visibility = View.GONE
        }else{
            findViewById<TextView>(R.id.mTvChooseNum).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.mTvChooseNum).text = numSelected.toString()
    }

    fun uploadSample(){
        // Preference-backed value with a default of 0; 0 means the user has no upload permission,
        // so a toast is shown and nothing opens.
        val industry by SpUserInfoUtils("meinian_sample_clothing", 0)
        if(industry == 0){
            ToastUtils.showToast("暂无相关权限")
            return
        }

        // requestEachCombined emits one combined result, granted only when both storage
        // permissions are granted.
        RxPermissions(this).requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe { permission ->
            when {
                permission.granted -> {
                    // 所有权限已被授权
                    startActivity(Intent(this, UploadSampleActivity::class.java).apply {
                        putExtra("enterType","sampleManage")
                    })
                }
                permission!!.shouldShowRequestPermissionRationale -> {
                    // 有的权限未被授权，但没有选择拒绝并不再询问的权限
                    ToastUtils.showToast("请先授权所需权限")
                }
                else -> {
                    // 有的权限未被授予且用也选择了拒绝并不再询问
                    ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相册权限\"")
                }
            }
        }

    }

    /**
     * The selected button gets dark bold text and the selected-indicator drawable below it; every
     * other button is reset to grey regular text with no drawable.
     */
    private fun changeTypeStatus(selectedButtonId: Int, radioButtons: List<RadioButton>) {
        for (radioButton in radioButtons) {
            if (radioButton.id != selectedButtonId) {
                radioButton.setTextColor(AppUtils.getColor(R.color.gray_b2))
                radioButton.paint.isFakeBoldText = false
                radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            } else {
                radioButton.setTextColor(AppUtils.getColor(R.color.black_21))
                radioButton.paint.isFakeBoldText = true
                radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                        resources.getDrawable(R.drawable.icon_rg_selected))
            }

        }
    }


    private fun initSortPopupManager() {
        val rankList = listOf("最新", "最早")
        // The default is "最新". The matching rank status "2" is set below without a request,
        // because loadData makes the first request.
        val sort = rankList[0]

        val callback = object : SimpleRankPopupManager.OnDropDownPopupCallback {

            override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                // The popup highlight, the loaded order and the drop-down label all follow the
                // tapped index.
                mSortPopupManager.setSelect(position)
                val sort = rankList[position]

                requestDataBySort(sort)

                findViewById<DropDownView>(R.id.mDpSort).setContent(sort)
            }

            override fun configWindows(window: PopupWindow) {
                // Collapses the drop-down arrow whenever the popup closes, including on an outside
                // touch, so the two stay in sync.
                window.setOnDismissListener {
                    findViewById<DropDownView>(R.id.mDpSort).shrink()
                }
            }
        }

        mSortPopupManager = SimpleRankPopupManager(mContext!!, callback)
        mSortPopupManager.setAdapterData(rankList)
        mSortPopupManager.setSelect(rankList.indexOf(sort))

        findViewById<DropDownView>(R.id.mDpSort).setContent(sort)
        // Same mapping as requestDataBySort uses for "最新".
        mPresenter.mRankStatus = "2"

        findViewById<DropDownView>(R.id.mDpSort).setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                mSortPopupManager.showPopupWindow(findViewById<DropDownView>(R.id.mDpSort))
            }

            override fun onShrink() {
                // do nothing
            }

        })
    }


    private fun requestDataBySort(sort: String?) {
        // "最新" maps to "2" and "最早" maps to "-2". Any other value leaves mRankStatus unchanged but
        // still reloads.
        when (sort) {
            "最新" -> mPresenter.mRankStatus = "2"
            "最早" -> mPresenter.mRankStatus = "-2"
        }
        // Scrolls to the top only when there are rows, then refetches from the first page in the
        // new order.
        if (mSampleAdapter.data.isNotEmpty()) {
            findViewById<RecyclerView>(R.id.mRvList)?.scrollToPosition(0)
        }
        mPresenter.getSampleInfo(mId, mInspirationId, true)
    }



    private fun showPopWindow() {
        // The popup is built once; later calls only show it again.
        if (mWindow == null) {
            val contentView = layoutInflater.inflate(R.layout.system_menu_list, null)

            initSystemAdapter(contentView)



            mWindow = PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
            mWindow!!.setOnDismissListener {
            }

            // The popup fills the screen, so a tap on this backdrop closes it.
            contentView.findViewById<ConstraintLayout>(R.id.mCl).setOnClickListener {

                mWindow!!.dismiss()

            }

            mWindow?.isOutsideTouchable = true
            mWindow?.isFocusable = true

            val params = findViewById<IconFontTextView>(R.id.mIconMenu).layoutParams as ConstraintLayout.LayoutParams
            val params1 = contentView.findViewById<View>(R.id.svUp).layoutParams as ConstraintLayout.LayoutParams
            // Places the menu panel 40dp below the menu icon's top margin.
            params1.topMargin = params.topMargin + AppUtils.dp2px(40f)
        }

        mWindow?.showAtLocation( findViewById<IconFontTextView>(R.id.mIconMenu), Gravity.TOP, 0, 0)

    }

    private fun initSystemAdapter(contentView: View){
        val adapter = SystemMenuAdapter()
        contentView.findViewById<RecyclerView>(R.id.mRvList).layoutManager = LinearLayoutManager(this)
        contentView.findViewById<RecyclerView>(R.id.mRvList).adapter = adapter

        var list = ArrayList<String>()
        list.add("返回首页")
        (contentView.findViewById<LinearLayout>(R.id.mLlContent).layoutParams as ConstraintLayout.LayoutParams).height = AppUtils.dp2px(50f)*list.size+AppUtils.dp2px(20f)

        adapter.setOnItemClickListener { adapter, view, position ->
            if(list[position] == "返回首页"){
                App.getInstance().backToFirstActivity()
            }
            mWindow?.dismiss()
        }

        adapter.setNewData(list)
    }

    override fun loadData() {
        super.loadData()

        // Only getSampleInfo feeds the grid; the other three requests fill the cached fields
        // through their callbacks.
        mPresenter.getSampleProcessList()
        mPresenter.loadCategoryList()
        mPresenter.getSampleLabelList()
        mPresenter.getSampleInfo(mId, mInspirationId,true)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only successful results that carry data are handled. For the date picker, a missing
        // start or end is passed on as "".
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        data ?: return
        when (requestCode) {
            ApiConstants.SAMPLE_MANAGE_DATE_GET -> { // 日期选择器
                val start = data.getStringExtra("startDate")
                val end = data.getStringExtra("endDate")
                mChooseLayout?.onDatePickerResult(start ?: "", end ?: "")
            }
        }
    }



    override fun onGetSample(start: Int, list: java.util.ArrayList<SamplePicInfoBean>?) {
        // From now on an empty list shows the empty view.
        mSampleAdapter.isUseEmpty(true)
        if (list.isNullOrEmpty()) {
            // start 0 marks the first page. An empty first page clears the grid (for example,
            // after a filter change), while an empty later page keeps the rows already shown.
            // Either way loadMoreEnd stops further paging.
            if (start == 0) {
                mSampleAdapter.setNewData(null)
            }
            mSampleAdapter.loadMoreEnd()
            return
        }
        // A first page replaces the rows; any later page is appended, then paging is re-armed with
        // loadMoreComplete.
        if (start == 0) {
            mSampleAdapter.setNewData(list)
        }else{
            mSampleAdapter.addData(list)
        }
        mSampleAdapter.loadMoreComplete()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    @Subscribe
    fun onSampleListEvent(eventBean: BaseEventBean) {
        // Only the refresh event is handled, by reloading from the first page; other ids are
        // ignored.
        when (eventBean.eventId) {
            Constants.EVENT_SAMPLE_LIST_REFRESH -> {
                mPresenter.getSampleInfo(mId, mInspirationId, true)
            }
        }
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {

        // Sets the item register, the params converter and the data fetcher that the filter dialog
        // uses for this screen.
        mFilterFragment
            .setFilterItemRegister(ManageSampleItemRegister(this))
            .setDataParamsConvert(ManageSampleParamsConvert())
            .setDataFetcher(ManageSampleDataFetcher())
    }

    override fun getFilterName(): String {
        // Also used as the fragment tag when the filter dialog is shown.
        return "样衣库"
    }

    override fun onGetMemberSuccess(result: ArrayList<MemberInfoBean>?) {
        var categoryChooseList = ArrayList<MemberInfoBean>()
        // A null or empty result yields an empty designer list, and a null id or name becomes "".
        if (!result.isNullOrEmpty()) {
            categoryChooseList.addAll(result)
        }
        mDesignerList = ArrayList()
        for (memberInfoBean in categoryChooseList) {
            this.mDesignerList?.add(DesignerBean(memberInfoBean.id ?: "", memberInfoBean.name ?: ""))
        }
    }

    override fun onListResultSuc(list: ArrayList<FliterDataBean>?) {
        mCategoryData = list
    }

    override fun onListResultError(list: ArrayList<FliterDataBean>?) {
        // The error path stores the list exactly as the success path does.
        mCategoryData = list
    }

    override fun onGetSampleLabelSuc(bean: SampleLabelBean?) {
        this.mLabelBean = bean
    }

    override fun onShowSampleAmount(num: Int) {
        // The count in parentheses appears only when it is positive; 0 or below shows the plain
        // label.
        findViewById<TextView>(R.id.mTvSampleNum).text = if (num>0) "全部样衣(${num})" else "全部样衣"

    }

    override fun onGetSampleProcessListSuccess(list: java.util.ArrayList<SampleProcessBean>) {
        mSampleProcessList = list
    }



}
