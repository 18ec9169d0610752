/*
 * Shows a brand library screen with four parts: a switchable root-category title, a hot-brand list
 * for that category, recently visited brands, and a search box whose matches appear in an overlay
 * list. initWidget wires the listeners and adapters. loadData then fetches categories, or reuses
 * the copy cached in CategoryUtils, and requests the visit list. Presenter callbacks fill the
 * views as results arrive. mRootId and mName hold the current root category and are shared by the
 * category dialog, search requests and the EventBus handler. EventBus registration in initWidget
 * is paired with unregistration in onDestroy.
 */
package com.talravel.aidata.mvp.aidata.brand.view.activity

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.FlowLayoutManager
import com.talravel.aidata.databinding.ActivityBrandBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.brand.impl.BrandLibraryContract
import com.talravel.aidata.mvp.aidata.brand.model.EBrandModel
import com.talravel.aidata.mvp.aidata.brand.model.RecentBrandModel
import com.talravel.aidata.mvp.aidata.brand.presenter.BrandLibraryPresenter
import com.talravel.aidata.mvp.aidata.brand.view.adapter.AlikeBrandAdapter
import com.talravel.aidata.mvp.aidata.brand.view.adapter.HotBrandAdapter
import com.talravel.aidata.mvp.aidata.brand.view.adapter.RecentBrandAdapter
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.model.BaseRootCategoryChangeEvent
import com.talravel.aidata.mvp.aidata.home.model.HomeSelectionPageSelectEvent
import com.talravel.aidata.mvp.aidata.home.view.dialog.CategoryDialog
import com.talravel.aidata.mvp.aidata.home.view.dialog.CategoryLimitTipsDialog
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class BrandLibraryActivity : BaseInjectActivity<BrandLibraryPresenter>(), BrandLibraryContract.View {
    private val mBinding: ActivityBrandBinding by viewBinding(ActivityBrandBinding::inflate)

    /**
     * Root categories, empty until onGetCategorySuc gets a non-empty list; the title click and
     * changeCategory both do nothing while it is empty.
     */
    private var mCategoryList: ArrayList<CategoryBean> = arrayListOf()
    /**
     * Created on the first title click when there are two or more categories, then kept and
     * refreshed with reFresh, so its selection callback is bound only once.
     */
    private var mCategoryDialog: CategoryDialog? = null
    /**
     * Assigned only in onGetRecentBrandSuc when the list is non-empty; the other two adapters are
     * assigned in initWidget, so hot and search callbacks need initWidget to have run first.
     */
    private lateinit var mRecentBrandAdapter:RecentBrandAdapter
    private lateinit var mHotBrandAdapter:HotBrandAdapter
    private lateinit var mAlikeBrandAdapter:AlikeBrandAdapter

    /**
     * Id of the selected root category; sent with every search and hot-brand request.
     */
    internal var mRootId = ""
    /**
     * Id of the first child of the selected root category; changeCategory compares the event's
     * taobaoId against it to skip repeated events.
     */
    private var mId = ""
    internal var mName = ""

    override fun initPresenter() {
        // Attaches this view so the presenter's results come back through the on...Suc and
        // on...Error callbacks below.
        mPresenter.attachView(this)
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initStatusBar() {
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setColor(this, Color.WHITE, 0)
        StatusBarUtil.setLightMode(this)
    }

    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)
        mBinding.apply {

            mTvBack.setOnClickListener {
                finish()
            }

            (mViewStatus.layoutParams as ConstraintLayout.LayoutParams).height = StatusBarUtil.getStatusBarHeight(this@BrandLibraryActivity)

            mViewNext.setOnClickListener {
                // Returns to the first activity, then posts the event so a subscriber there can
                // select the matching ranking page.
                App.getInstance().backToFirstActivity()
                EventBus.getDefault().post(HomeSelectionPageSelectEvent("榜单", 8, "品牌榜", "热销品牌榜"))
            }

            mEtSearch.setOnFocusChangeListener { view, b ->
                if(b){
                    KhLog.e("获得了焦点")
                    AppUtils.openKeyboard(mEtSearch,this@BrandLibraryActivity)
                }
            }

            // The focus listener above opens the keyboard whenever the field gains focus, so focus
            // is moved to the next view below it, and closeInputSoft further down hides the
            // keyboard on entry.
            mEtSearch.focusSearch(View.FOCUS_DOWN)?.requestFocus()

            mTvCancel.setOnClickListener {
                // Clearing the text also fires afterTextChanged with blank text, which hides the
                // same two views.
                mEtSearch.setText("")
                closeInputSoft()
                mTvCancel.visibility = View.GONE
                mRvAlikeList.visibility = View.GONE
            }

            closeInputSoft()

            mEtSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Each non-blank edit sends a new search under the current root category, so
                // typing "ab" sends "a" and then "ab"; null or blank text hides the cancel button
                // and the match list without a request.
                override fun afterTextChanged(s: Editable?) {
                    if(s!=null && !s.isBlank()){
                        mTvCancel.visibility = View.VISIBLE
                        mRvAlikeList.visibility = View.VISIBLE
                        mPresenter.searchBrand(mRootId,s.toString())
                    }else{
                        mTvCancel.visibility = View.GONE
                        mRvAlikeList.visibility = View.GONE
                    }

                }
            })

            mLlTitle.setOnClickListener {
                // Ignores clicks until the categories have loaded.
                if(mCategoryList.isNullOrEmpty()){
                    return@setOnClickListener
                }

                // With a single category there is nothing to choose from, so a tips dialog is
                // shown with its short name, or its name, and its action opens ContractUsActivity.
                if(mCategoryList.size == 1){
                    CategoryLimitTipsDialog(mCategoryList[0].first?.rootCategoryShortName?:mCategoryList[0].first?.name?:"",mContext!!){
                        startActivity(Intent(this@BrandLibraryActivity, ContractUsActivity::class.java))
                    }.show()
                    return@setOnClickListener
                }


                if (mCategoryDialog == null) {
                    // On selection, updates the root id and title, saves the id under "taobao" so
                    // onGetCategorySuc picks it next time, and reloads hot brands; mId is not
                    // changed here.
                    mCategoryDialog = CategoryDialog(mContext!!, mCategoryList, {
                        mRootId = it.first?.id?:""
                        mName = it.first?.rootCategoryShortName ?: it.first?.name ?: ""
                        CategoryUtils.changeSavedId(it.first?.id?:"","taobao")
                        mTvTitle.text = mName
                        mPresenter.getHotBrandList(mRootId)
                    })
                    // initRv gets the root id only when the dialog is created; later opens call
                    // reFresh instead.
                    mCategoryDialog?.initRv(mRootId)
                    mCategoryDialog?.setOnDismissListener {
                        AnimationUtil.animateCollapse(mIvDown)
                    }
                } else {
                    mCategoryDialog?.reFresh()
                }
                // The arrow expands when the dialog opens and collapses through the dismiss
                // listener set above.
                AnimationUtil.animateExpand(mIvDown)
                mCategoryDialog?.show()
            }

            mRvHotList.layoutManager = LinearLayoutManager(this@BrandLibraryActivity,RecyclerView.VERTICAL,false)
            mHotBrandAdapter = HotBrandAdapter()
            // Builds its own empty view for the hot list; setEmptyView inflates a separate one for
            // the search list, since a view can have only one parent.
            val emptyView = layoutInflater.inflate(R.layout.layout_base_empty, null, false)
            val emptyBinding = LayoutBaseEmptyBinding.bind(emptyView)
            emptyBinding.mTvNoPictureTitle.visibility = View.GONE
            emptyBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
            emptyBinding.mLl.setPadding(0,AppUtils.dp2px(100f),0,AppUtils.dp2px(100f))
            mRvHotList.adapter = mHotBrandAdapter
            mHotBrandAdapter.setEmptyView(emptyView)
            // No further page is ever requested: the listener is empty and onGetHotBrandSuc calls
            // loadMoreEnd after each non-empty result.
            mHotBrandAdapter.setOnLoadMoreListener({

            },mRvHotList)
            mHotBrandAdapter.setOnItemClickListener { adapter, view, position ->
                val data = mHotBrandAdapter.data[position] as EBrandModel
                val intent = Intent(this@BrandLibraryActivity,EBrandDetailActivity::class.java)
                intent.putExtra("rootCategoryId",data.rootCategoryId)
                intent.putExtra("brandName",data.brandName)
                startActivity(intent)
            }

            mRvAlikeList.layoutManager = LinearLayoutManager(this@BrandLibraryActivity,RecyclerView.VERTICAL,false)
            mAlikeBrandAdapter = AlikeBrandAdapter()
            mRvAlikeList.adapter = mAlikeBrandAdapter
            mAlikeBrandAdapter.setOnItemClickListener { adapter, view, position ->
                val data = adapter.data[position] as EBrandModel
                val intent = Intent(this@BrandLibraryActivity,EBrandDetailActivity::class.java)
                intent.putExtra("rootCategoryId",data.rootCategoryId)
                intent.putExtra("brandName",data.brandName)
                startActivity(intent)
            }
            setEmptyView()
        }
    }

    override fun loadData() {
        super.loadData()
        // Reuses the cached categories when present; otherwise asks the presenter, which answers
        // through onGetCategorySuc.
        if(CategoryUtils.mTaobaoCategory.size == 0){
            mPresenter.getCategoryData()
        }else{
            onGetCategorySuc(CategoryUtils.mTaobaoCategory)
        }
        mPresenter.getVisitList()
    }

    private fun closeInputSoft(){
        // Hides the keyboard and moves focus to the search card, so the edit text loses focus and
        // its focus listener is not left active.
        AppUtils.hideInputMethod(this,mBinding.mEtSearch)
        mBinding.mCvSearch.requestFocus()
    }

    override fun onGetCategorySuc(list: ArrayList<CategoryBean>) {
        if(list.isNullOrEmpty()){
            return
        }

        mCategoryList = list

        //如果之前选择过品类赋值之前选过的品类到本页面
        val currentCategoryId = CategoryUtils.getCurrentCategoryId("taobao")
        // Picks the root category whose id equals the saved "taobao" id, else the first of the
        // full list; with roots A, B, C, a saved id B picks B, and an unknown id Z picks A.
        val savedList  = arrayListOf<CategoryBean>()
        mCategoryList.forEach {
            if(it.first?.id == currentCategoryId){
                savedList.add(it)
            }
        }

        (if(savedList.isNullOrEmpty()) list else savedList)?.apply {
            mRootId = getOrNull(0)?.first?.id?:""
            mName = getOrNull(0)?.first?.rootCategoryShortName?:getOrNull(0)?.first?.name?:""
            // Empty if the chosen root has no children.
            mId = getOrNull(0)?.second?.getOrNull(0)?.id?:""

            mBinding.mTvTitle.text = mName

            mPresenter.getHotBrandList(mRootId)
        }
    }

    override fun onGetRecentBrandSuc(list: ArrayList<RecentBrandModel>) {
        closeInputSoft()
        if(list.isNotEmpty()){
            mBinding.apply {
                mTvRecent.visibility = View.VISIBLE
                mRvRecent.visibility = View.VISIBLE
                // More than seven recent brands use a two-row grid that scrolls sideways, so 8
                // gives the grid and 7 gives the flow layout.
                if(list.size > 7){
                    mRvRecent.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
                }else{
                    mRvRecent.layoutManager =  FlowLayoutManager(this@BrandLibraryActivity,false)
                }
                // A new adapter and click listener are created on every call, replacing the
                // previous ones.
                mRecentBrandAdapter = RecentBrandAdapter()
                mRvRecent.adapter = mRecentBrandAdapter
                mRecentBrandAdapter.setNewData(list)
                mRecentBrandAdapter.setOnItemClickListener { adapter, view, position ->
                    val data = adapter.data[position] as RecentBrandModel
                    val intent = Intent(this@BrandLibraryActivity,EBrandDetailActivity::class.java)
                    intent.putExtra("rootCategoryId",data.rootCategoryId)
                    intent.putExtra("brandName",data.brandName)
                    startActivity(intent)
                }
            }
        }else{
            mBinding.apply {
                mTvRecent.visibility = View.GONE
                mRvRecent.visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the keyboard and unregisters from the default bus, matching the registration in
        // initWidget; the bus would otherwise keep this activity and deliver events to it.
        closeInputSoft()
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_brand
    }

    override fun onGetHotBrandSuc(list: ArrayList<EBrandModel>?) {
        // An empty result clears the list and shows the empty view. Only onGetHotBrandError hides
        // the list.
        if(list.isNullOrEmpty()){
            mHotBrandAdapter.setNewData(null)
            mBinding.mRvHotList.visibility = View.VISIBLE
            return
        }
        mHotBrandAdapter.setNewData(list)
        // Marks loading as finished so the adapter shows no load-more footer for this list.
        mHotBrandAdapter.loadMoreEnd()
        mBinding.mRvHotList.visibility = View.VISIBLE
    }

    override fun onGetHotBrandError() {
        // An error hides the whole list, while an empty result keeps it visible with its empty
        // view.
        mBinding.mRvHotList.visibility = View.GONE
    }

    override fun onSearchBrandSuc(list: ArrayList<EBrandModel>) {
        // Turns the empty view on only for an empty result; setEmptyView leaves it off, so the
        // overlay stays blank before the first search.
        if(list.isNullOrEmpty()){
            mAlikeBrandAdapter.setNewData(null)
            mAlikeBrandAdapter.isUseEmpty(true)
            return
        }
        mAlikeBrandAdapter.isUseEmpty(false)
        mAlikeBrandAdapter.setNewData(list)
        // Scrolls back to the top so the new matches start at their first row.
        mBinding.mRvAlikeList.scrollToPosition(0)
        mAlikeBrandAdapter.loadMoreEnd()
    }

    override fun onGetSearchBrandSuc(list: ArrayList<EBrandModel>?) {
        // Handles results the same way as onSearchBrandSuc, but scrolls before setting data and
        // never calls loadMoreEnd.
        if(list.isNullOrEmpty()){
            mAlikeBrandAdapter.isUseEmpty(true)
            mAlikeBrandAdapter.setNewData(null)
            return
        }
        mAlikeBrandAdapter.isUseEmpty(false)
        mBinding.mRvAlikeList.scrollToPosition(0)
        mAlikeBrandAdapter.setNewData(list)
    }

    /**
     * Follows a root-category change made elsewhere: an empty taobaoId falls back to the first
     * root category, and if no root matches the id, nothing changes.
     */
    @Subscribe
    fun changeCategory(eventBean: BaseRootCategoryChangeEvent) {
        if(mId == eventBean.taobaoId){
            return
        }

        if(mCategoryList.size == 0){
            return
        }

        val savedRootId = if(eventBean.taobaoId == "") mCategoryList[0].first?.id?:"" else eventBean.taobaoId

        //赋值品类
        val savedList  = arrayListOf<CategoryBean>()
        mCategoryList.forEach {
            if(it.first?.id == savedRootId){
                savedList.add(it)
            }
        }

        if(savedList.isNotEmpty()){
            mId = eventBean.taobaoId
            savedList.apply {
                mRootId = getOrNull(0)?.first?.id?:""
                mName = getOrNull(0)?.first?.rootCategoryShortName?:getOrNull(0)?.first?.name?:""
                mId = getOrNull(0)?.second?.getOrNull(0)?.id?:""

                mBinding.mTvTitle.text = mName

                mPresenter.getHotBrandList(mRootId)
            }
        }
    }

    /**
     * The search list starts with its empty view turned off; only onSearchBrandSuc and
     * onGetSearchBrandSuc turn it on after an empty result.
     */
    private fun setEmptyView(){
        val emptyView = layoutInflater.inflate(R.layout.layout_base_empty, null, false)
        val emptyBinding = LayoutBaseEmptyBinding.bind(emptyView)
        emptyBinding.mTvNoPictureTitle.visibility = View.GONE
        emptyBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        mAlikeBrandAdapter.emptyView = emptyView
        mAlikeBrandAdapter.isUseEmpty(false)
    }
}
