/*
 * Shows the goods that match one category template, which arrives as JSON in the "data" extra, in
 * a paged two-column grid with sort tabs. initWidget parses the template. initView then fills the
 * header and, for templates that are not official, wires an edit/delete menu, and initRecycler
 * sets up the grid, tabs and back-to-top button. getGoodsData turns the template's templateContent
 * into request parameters, adds the paging and sort keys, and hands them to the presenter, whose
 * success and error callbacks update the adapter. mPageNo and mRankStatus are shared by every
 * fetch, and an EventBus event with id 9 carrying a template id reloads the template and its
 * goods.
 */
package com.talravel.aidata.mvp.aidata.opt.view.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.RadioButton

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.reflect.TypeToken
import com.talravel.aidata.R
import com.talravel.aidata.adapter.CompetitorGoodsAdapter
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.base.BasePageResponse
import com.talravel.aidata.mvp.aidata.goods.view.activity.GoodsDetailActivity
import com.talravel.aidata.mvp.aidata.opt.impl.ModelGoodsContract
import com.talravel.aidata.mvp.aidata.opt.model.OptCategoryModelBean
import com.talravel.aidata.mvp.aidata.opt.presenter.ModelGoodsPresenter
import com.talravel.aidata.mvp.aidata.opt.view.dialog.DeleteDialog
import com.talravel.aidata.mvp.aidata.opt.view.dialog.ModelGoodsMoreDialog
import com.talravel.aidata.mvp.aidata.shop.model.CompetitorGoodsBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.StatusBarUtil
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.TrackLogManager

import java.lang.reflect.Type

import kotlinx.android.synthetic.main.activity_model_goods.*
import kotlinx.android.synthetic.main.item_def_empty_goods.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ModelGoodsActivity : BaseInjectActivity<ModelGoodsPresenter>(), ModelGoodsContract.View {

    /**
     * A single adapter serves every page: page one replaces its data through setNewData and later
     * pages are appended through addData.
     */
    private val mGoodsAdapter = CompetitorGoodsAdapter(this, R.layout.item_competitor_goods)
    /**
     * The page being requested; load-more increments it, and onGetGoodsDataError steps it back
     * when that page fails.
     */
    private var mPageNo = 1
    /**
     * Sort code sent as rankStatus: "1" for the default tab, "2" for rbFollow, "3" for rbSale, and
     * "6" or "7" from the price view's states.
     */
    private var mRankStatus = "1"
    /**
     * May be null, so every read goes through safe calls; it is replaced by onGetModelSuccess
     * after a reload.
     */
    var mModelBean: OptCategoryModelBean? = null
    var mMoreDialog: ModelGoodsMoreDialog? = null
    var mDeleteDialog: DeleteDialog? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_model_goods
    }

    override fun initInject() {
        getActivityComponent().inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    override fun initWidget() {
        super.initWidget()
        TrackLogManager.changePage("categoryChooseDetail")
        // Unregistered in onDestroy, so onRefrshEvent only receives events while this activity
        // exists.
        EventBus.getDefault().register(this)
        val jsonStr = intent.getStringExtra("data") ?: ""
        mModelBean = GsonUtil.mGson.fromJson(jsonStr, OptCategoryModelBean::class.java)
        initView()
        initRecycler()
    }

    private fun initView() {
        tvIconChoose.visibility = View.GONE
        tvChoose.visibility = View.GONE
        mTvBack.setOnClickListener { finish() }
        tvModelTitle.text = mModelBean?.templateName
        GlideUtil.loadRoundedFormatDpImageWithDef(
            this,
            mModelBean?.frontCoverImg,
            80,
            ivAvatar,
            AppUtils.dp2px(4f),
            R.drawable.def_pic_empty
        )
        tvUpdateTime.text = "模版更新于 ${DateUtils.formatToYMD(mModelBean?.updatedAt)}"
        tvGoodsCount.text = "共0件商品"
        // Official templates ("1") get no more menu, so they cannot be edited or deleted from this
        // screen.
        if (mModelBean?.isOfficial == "1"){
            tvMore.visibility = View.GONE
        }else{
            tvMore.visibility = View.VISIBLE
            viewMore.setOnClickListener {
                // The menu and the delete confirmation are each built on first use and then reused
                // on later taps.
                if (mMoreDialog == null) {
                    mMoreDialog = ModelGoodsMoreDialog(this, {

                        //编辑模版
                        mMoreDialog?.dismiss()
                        val view = window.decorView
                        val bitmap: Bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bitmap)
                        view.draw(canvas)
                        val intent1 = Intent(this, NewCategoryModelActivity::class.java)
                        // The edit screen receives the current template serialized back to JSON
                        // under the same "data" key this activity reads.
                        intent1.putExtra("data", GsonUtil.mGson.toJson(mModelBean))
                        startActivity(intent1)
                        overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                    },{
                        //删除模版
                        mMoreDialog?.dismiss()
                        if (mDeleteDialog == null) {
                            // Confirming shows loading and asks the presenter to delete; the
                            // outcome arrives in deleteSuccess or deleteError.
                            mDeleteDialog = DeleteDialog(this, {
                                showLoading()
                                mPresenter.deleteModel(mModelBean?.id)
                            })
                        }
                        mDeleteDialog?.show()
                    })
                }
                mMoreDialog?.show()
            }
        }
    }

    private fun initRecycler() {
        val layoutManager = GridLayoutManager(this, 2)
        rvGoodsList.layoutManager = layoutManager
        rvGoodsList.adapter = mGoodsAdapter
        rvGoodsList.addItemDecoration(RecyclerItemDecoration(2, AppUtils.dp2px(12f)))
        val emptyView = layoutInflater.inflate(R.layout.item_def_empty_goods, null)
        emptyView.tvError.text = resources.getString(R.string.no_goods)
        mGoodsAdapter.setEmptyView(emptyView)
        // The empty view stays off until a response arrives, so the grid does not show "no goods"
        // while the first page loads; both result callbacks turn it on.
        mGoodsAdapter.isUseEmpty(false)
        // Load-more advances the page before fetching and shows no loading dialog; a failure
        // undoes the increment in onGetGoodsDataError.
        mGoodsAdapter.setOnLoadMoreListener({
            mPageNo++
            getGoodsData(false)
        }, rvGoodsList)
        mGoodsAdapter.setOnItemClickListener { adapter, _, position ->
            val goodsBean = adapter.data[position] as CompetitorGoodsBean
            val picUrl = goodsBean.picUrl
            val collect = goodsBean.collect
            val itemId = goodsBean.itemId
            val price = goodsBean.price
            val shopName = goodsBean.shopName
            val shopId = goodsBean.shopId
            val title = goodsBean.title
            val saleTime = goodsBean.saleTime
            // Items without an itemId show a system error toast instead of opening the detail
            // screen.
            if (itemId == null) {
                ToastUtils.showToast(resources.getString(R.string.system_error))
                return@setOnItemClickListener
            }
            val intent = Intent(this, GoodsDetailActivity::class.java)
            intent.putExtra("itemId", itemId)
            intent.putExtra("picUrl", picUrl)
            intent.putExtra("collect", collect)
            intent.putExtra("price", price)
            intent.putExtra("shopName", shopName)
            intent.putExtra("shopId", shopId)
            intent.putExtra("title", title)
            intent.putExtra("saleTime", saleTime)
            startActivity(intent)
            overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
        }
        initTopButton(layoutManager)
        initRadioChildView()
    }

    private fun initRadioChildView() {
        val tabs = ArrayList<RadioButton>()
        tabs.add(rbDef)
        tabs.add(rbSale)
        tabs.add(rbFollow)
        // The tab listeners are not attached yet, so this initial selection only styles rbDef and
        // fetches nothing.
        rbDef.isChecked = true
        changeStatus(rbDef, tabs)
        tabs.forEach {
            it.setOnCheckedChangeListener { buttonView, isChecked ->
                if (!isChecked) return@setOnCheckedChangeListener
                changeStatus(it, tabs)
                // Choosing a tab resets the price sort view when it is in a non-zero state, so
                // only one sort looks active.
                if (viewPrice.imageStatus != 0) {
                    viewPrice.setTextNormal()
                }
                when (buttonView.id) {
                    //销量
                    R.id.rbSale -> {
                        mPageNo = 1
                        mRankStatus = "3"
                        getGoodsData()
                    }
                    //收藏
                    R.id.rbFollow -> {
                        mPageNo = 1
                        mRankStatus = "2"
                        getGoodsData()
                    }
                    //综合
                    R.id.rbDef -> {
                        mPageNo = 1
                        mRankStatus = "1"
                        getGoodsData()
                    }
                    else -> {
                    }
                }
            }
        }
        // Price sort: status 1 sends "6", any other non-zero status sends "7", and status 0 is
        // ignored. All tabs are unchecked and unstyled first; the unchecks fire the tab listeners
        // with isChecked false, which return early.
        viewPrice.setOnImageStatusChange { status ->
            if (status == 0) return@setOnImageStatusChange
            tabs.forEach { button ->
                button.isChecked = false
                button.textSize = 14f
                button.paint.isFakeBoldText = false
            }
            mPageNo = 1
            mRankStatus = if (status == 1) "6" else "7"
            getGoodsData()
        }
    }

    /**
     * Enlarges and bolds the selected tab, and unchecks and unstyles every other tab, so at most
     * one tab stays checked.
     */
    private fun changeStatus(selectorView: RadioButton, views: List<RadioButton>) {
        views.forEach {
            if (it == selectorView) {
                it.textSize = 20f
                it.paint.isFakeBoldText = true
            } else {
                if (it.isChecked) {
                    it.isChecked = false
                }
                it.textSize = 14f
                it.paint.isFakeBoldText = false
            }
        }
    }

    private fun initTopButton(gridLayoutManager: GridLayoutManager) {
        fabTop.hide()
        fabTop.setOnClickListener {
            rvGoodsList.scrollToPosition(0)
        }
        rvGoodsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The button only changes when scrolling down while it is hidden or scrolling up
                // while it is shown. Scrolling down until the last visible position reaches 20
                // shows it, and scrolling up below 20 hides it.
                val isShow = fabTop.isShown
                if (dy > 0 && isShow) return
                if (dy < 0 && !isShow) return
                if (gridLayoutManager.findLastVisibleItemPosition() >= 20) {
                    fabTop.show()
                } else {
                    fabTop.hide()
                }
            }
        })
    }

    override fun loadData() {
        super.loadData()
        mPageNo = 1
        // The first fetch always uses page one and the default sort.
        mRankStatus = "1"
        getGoodsData()
    }

    /**
     * Pull-to-page loads pass false so no loading dialog covers the grid; tab, price and reload
     * fetches show it.
     */
    private fun getGoodsData(isShowLoading: Boolean = true) {
        if (isShowLoading) {
            showLoading()
        }
        val dataMap = hashMapOf<String, String>()
        // templateContent is expected to be a JSON object with string values, and its entries
        // become the request parameters.
        val itemContent = mModelBean?.templateContent ?: ""
        try {
            val type: Type? = object : TypeToken<HashMap<String, String>>() {}.type
            val ruleMap = GsonUtil.mGson.fromJson<HashMap<String, String>>(itemContent, type)
            if (!ruleMap.isNullOrEmpty()) {
                dataMap.putAll(ruleMap)
            }
            //去掉样式标签的 []
            val tagListStr = dataMap["tagList"]
            // tagList is stored as a JSON array string and sent as a comma-joined list, e.g.
            // ["a","b"] is sent as a,b.
            if (!tagListStr.isNullOrEmpty()) {
                val tagType: Type? = object : TypeToken<ArrayList<String>>() {}.type
                val tagList: ArrayList<String> = GsonUtil.mGson.fromJson(tagListStr, tagType)
                val strBuilder = StringBuilder()
                if (tagList.isNotEmpty()) {
                    tagList.forEachIndexed { index, s ->
                        strBuilder.append(s)
                        strBuilder.append(",")
                    }
                    // Drops the trailing comma, e.g. for tags a and b the builder holds "a,b," and
                    // becomes "a,b".
                    val index = strBuilder.lastIndex
                    if (index > 0) {
                        strBuilder.deleteCharAt(index)
                    }
                    val tagStr = strBuilder.toString()
                    dataMap["tagList"] = tagStr
                }
            }
            // The paging and sort keys are written after the template entries, so they override
            // any keys with the same names from templateContent.
            dataMap["pageNo"] = "$mPageNo"
            dataMap["pageSize"] = "20"
            dataMap["rankStatus"] = mRankStatus

            mPresenter.getGoodsData(mPageNo, dataMap)
        } catch (e: Exception) {
            // Malformed templateContent or tagList JSON is reported through the same path as a
            // failed request, with the current page.
            onGetGoodsDataError(mPageNo, resources.getString(R.string.system_error))
        }
    }

    override fun onGetGoodsDataSuccess(pageNo: Int, result: BasePageResponse<CompetitorGoodsBean>?) {
        val list = result?.resultList
        hideLoading()
        mGoodsAdapter.isUseEmpty(true)
        // Pages request 20 items; more than 10 results keeps load-more open, while 10 or fewer, or
        // a null list, ends paging.
        if (list?.size != null && list.size > 10) {
            mGoodsAdapter.loadMoreComplete()
        } else {
            mGoodsAdapter.loadMoreEnd()
        }
        // Only page one updates the total count and replaces the list; later pages append and skip
        // a null list.
        if (pageNo == 1) {
            tvGoodsCount.text = "共${result?.resultCount}件商品"
            mGoodsAdapter.setNewData(list)
        } else {
            if (list != null) {
                mGoodsAdapter.addData(list)
            }
        }
    }

    override fun onGetGoodsDataError(pageNo: Int, errorDesc: String?) {
        hideLoading()
        mGoodsAdapter.isUseEmpty(true)
        // A failed first page clears the list so the empty view shows; a failed later page steps
        // mPageNo back (when it is still the current page) and marks load-more as failed.
        if (pageNo == 1) {
            mGoodsAdapter.setNewData(null)
        } else {
            if (mPageNo == pageNo) {
                mPageNo--
            }
            mGoodsAdapter.loadMoreFail()
        }
        showError(errorDesc)
    }

    override fun deleteSuccess() {
        hideLoading()
        ToastUtils.showToast(resources.getString(R.string.delete_success))
        // Event id 9 tells subscribers that templates changed before this screen closes.
        EventBus.getDefault().post(BaseEventBean(9))
        finish()
    }

    override fun deleteError(errorDesc: String?) {
        hideLoading()
        showError(errorDesc)
    }

    @Subscribe
    fun onRefrshEvent(bean: BaseEventBean) {
        when (bean.eventId) {
            9 -> {
                // The payload must be the template id as a String; any other payload, or a blank
                // id, is ignored.
                val modelId = bean.eventObj as? String ?: return
                if (modelId.isNullOrBlank()) return
                showLoading()
                // The result arrives in onGetModelSuccess, which refreshes the header and reloads
                // the goods, or in onGetModelError, which closes the screen.
                mPresenter.getModelList(modelId)
            }
        }
    }

    override fun onGetModelError(string: String?) {
        hideLoading()
        showError(string)
        finish()
    }

    override fun onGetModelSuccess(bean: OptCategoryModelBean) {
        hideLoading()
        mModelBean = bean
        tvModelTitle.text = mModelBean?.templateName
        val modelUrl = mModelBean?.frontCoverImg
        GlideUtil.loadRoundedFormatDpImageWithDef(this, modelUrl, 80, ivAvatar, AppUtils.dp2px(4f),
            R.drawable.def_pic_empty)
        tvUpdateTime.text = "${DateUtils.formatToYMD(mModelBean?.updatedAt)} 更新"
        // Only the page is reset, so the reload keeps whichever sort is currently selected.
        mPageNo = 1
        getGoodsData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Open dialogs are dismissed so none of their windows outlive the activity.
        if (mMoreDialog?.isShowing == true) {
            mMoreDialog?.dismiss()
        }
        if (mDeleteDialog?.isShowing == true) {
            mDeleteDialog?.dismiss()
        }
        EventBus.getDefault().unregister(this)
    }

    override fun onRestart() {
        super.onRestart()
        // The page name is reported again when the user comes back to this screen from another
        // activity.
        TrackLogManager.changePage("categoryChooseDetail")
    }
}
