/*
 * Shows paged shop search results in a list and lets the user follow, unfollow, group, activate or
 * open a shop. A new query from onTextChange resets paging to page 1 and asks the presenter for
 * results. Load-more requests the next page, and onSearchSuccess either replaces or appends the
 * rows. Errors undo the page step. Follow results update the matching rows in place and post an
 * event. The fragment keeps mSearchStr, mPageNo and mIsAutoSetting across these presenter
 * callbacks.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment

import android.content.Context
import android.content.Intent
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.adapter.SearchShopAdapter
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.ShopGroupSettingDialog
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.ShopSettingDialog
import com.talravel.aidata.mvp.aidata.home.model.TeamGroupBean
import com.talravel.aidata.mvp.aidata.search.impl.SearchShopContract
import com.talravel.aidata.mvp.aidata.search.model.SearchShopBean
import com.talravel.aidata.mvp.aidata.search.presenter.SearchShopPresenter
import com.talravel.aidata.mvp.aidata.search.view.activity.OnSearchTextChangeListener
import com.talravel.aidata.mvp.aidata.shop.model.ShopMonitorItemBean
import com.talravel.aidata.mvp.aidata.shop.view.activity.RecordShopActivity
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity
import com.talravel.aidata.mvp.aidata.shop.view.dialog.ActivateShopDialog
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils

import java.util.ArrayList

import kotlinx.android.synthetic.main.fragment_search_recycler.view.*
import kotlinx.android.synthetic.main.layout_search_empty.view.*

import org.greenrobot.eventbus.EventBus

class SearchShopFragment : BaseInjectFragment<SearchShopPresenter>(), SearchShopContract.View, OnSearchTextChangeListener{

    private var mShopGroupSettingDialog: ShopGroupSettingDialog?=null
    /**
     * Last query sent. It is used to skip repeated text and to repeat the query on load-more;
     * while it is still null, load-more sends an empty string instead.
     */
    var mSearchStr: String?=null
    /**
     * 1-based page number. Load-more raises it before the request, and onSearchError lowers it
     * again if that page fails.
     */
    private var mPageNo: Int=1
    var mShopSettingDialog: ShopSettingDialog?=null
    var mActivateShopDialog: ActivateShopDialog?=null
    /**
     * True by default. It is set false only before the setting dialog's group request, passed on
     * to the group dialog, then reset in onGetShopGroupSuc.
     */
    var mIsAutoSetting: Boolean=true

    private lateinit var mShopAdapter: SearchShopAdapter

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_recycler
    }

    override fun initWidget() {
        super.initWidget()
        // First adapter callback: when the flag is false, it opens a setting dialog whose
        // callbacks either request groups or cancel following; when the flag is true, it follows
        // the shop directly.
        mShopAdapter= SearchShopAdapter(this,R.layout.item_search_shop, { isFollow: Boolean, id: String ->
            run {
                if (!isFollow){
                    mShopSettingDialog = ShopSettingDialog(context!!,id,{ shopId: String ->
                        run {
                            // Cleared before the request so the group dialog built in
                            // onGetShopGroupSuc receives false for this request.
                            mIsAutoSetting = false
                            mPresenter.getRecommendGroup(shopId)
                        }
                    },{ shopId: String ->
                        run {
                            mPresenter.cancelFollowShop(shopId)
                            showLoading()
                        }
                    })
                    if (mShopSettingDialog==null||!mShopSettingDialog!!.isShowing){
                        mShopSettingDialog?.show()


                    }
                }else{
                    mPresenter.addFollowShop(id)
                    showLoading()
                }
            }
        },{id:String->
            run {
                // rebuilt for each shop so the callback activates the shop that was clicked
                if (mActivateShopDialog == null || !mActivateShopDialog!!.isShowing) {
                    mActivateShopDialog = ActivateShopDialog(context!!,{
                        mPresenter.setActivate(id)
                    })
                }
                if (mActivateShopDialog == null || !mActivateShopDialog!!.isShowing) {
                    mActivateShopDialog?.show()
                }
            }
        })
        // Only follow, isTmall, sellerName, shopId, shopName and shopUrl are copied into the bean
        // and the rest stay null. The bean goes to the detail screen as a JSON string under the
        // "shopInfo" extra.
        mShopAdapter.onItemClickListener= BaseQuickAdapter.OnItemClickListener{
            adapter, view, position ->

            val data=adapter.data[position] as SearchShopBean

            val mClickShopInfo = ShopMonitorItemBean(
                null,null,null,data.follow,data.isTmall,null,null,null,null,null,null,
                null,null,null,null,data.sellerName,null,null,
                data.shopId,data.shopName,null,null, data.shopUrl,null,
                null,null,null,null,null,null
            )


            val dataStr = GsonUtil.mGson.toJson(mClickShopInfo)

            val intent = Intent((mActivity as Context), ShopDetailActivity::class.java)
            intent.putExtra("shopInfo", dataStr)
            startActivity(intent)
        }

        view!!.rvSearch.layoutManager=LinearLayoutManager(mContext)
        view!!.rvSearch.adapter=mShopAdapter

        view!!.rvSearch.addItemDecoration(
            RecyclerItemDecoration(
                1,
                AppUtils.dp2px(9f)
            )
        )

        // Example: on page 2 the user scrolls to the end, so page 3 is requested. If it fails,
        // onSearchError returns mPageNo to 2 so a retry asks for page 3 again.
        mShopAdapter.setOnLoadMoreListener({
            mPageNo++
            mPresenter.doSearch(mSearchStr?:"",mPageNo)
        },view!!.rvSearch)

        mShopAdapter.setEnableLoadMore(true)

        setEmptyView()
        // The empty view stays hidden until a search runs. It is turned on only by an empty first
        // page or by an error.
        mShopAdapter.isUseEmpty(false)
    }

    override fun onTextChange(string: String) {
        // Repeated text is ignored, so the list does not reset to page 1 or send the same request
        // again.
        if (string==mSearchStr) {
            return
        }

        mSearchStr = string
        showLoading()
        mPageNo = 1
        mPresenter.doSearch(mSearchStr?:"",mPageNo)
    }

    override fun onSearchSuccess(result: MutableList<FindShopModel>?) {
        hideLoading()
        mShopAdapter.isUseEmpty(false)

        // Page 1 replaces the list and shows the empty view when no shops come back. Later pages
        // append, and a null later page adds nothing.
        if (mPageNo==1){
            if (result?.isEmpty() == true) {
                mShopAdapter.isUseEmpty(true)
            }
            mShopAdapter.setNewData(result)
        }else{
            result?.let { mShopAdapter.addData(it) }

        }

        // Pages hold up to 20 items. For example, 13 results, an empty list or null counts as the
        // last page and stops load-more, while exactly 20 results allows another request.
        if (result?.isEmpty()==true||result?.size?:0<20) {
            mShopAdapter.loadMoreEnd()
        }else{
            mShopAdapter.loadMoreComplete()
        }
    }

    override fun onSearchError(errorDesc: String?) {
        // Only a failed later page is rolled back and marked as a load-more failure. A failed
        // first page just shows the empty view.
        if (mPageNo > 1) {
            mPageNo--
            mShopAdapter.loadMoreFail()
        }
        mShopAdapter.isUseEmpty(true)
        showError(errorDesc)
        hideLoading()
    }

    private fun setEmptyView() {
        val emptyView = layoutInflater.inflate(R.layout.layout_search_empty, view!!.rvSearch, false)
        emptyView.mTvRecord.setOnClickListener{
            activity?.startActivity(Intent(activity as Context, RecordShopActivity::class.java))
        }
        mShopAdapter.emptyView = emptyView
    }

    override fun onFollowShopSuccess(shopId: String, isFollow: Boolean) {
        hideLoading()

        // Posts event code 3 with the shop id so other listeners can react to the follow change.
        EventBus.getDefault().post(
            BaseEventBean(
                3,
                shopId
            )
        )


        // Every row with a matching id is updated, and then the whole list is redrawn.
        for (datum in mShopAdapter.data) {
            if (shopId==datum.shopId){
                datum.follow=isFollow
            }
        }

        mShopAdapter.notifyDataSetChanged()

    }


    override fun onFollowShopError(errorDesc: String?) {
        hideLoading()
        showError(errorDesc)
    }

    override fun showError(msg: String?) {
        super.showError(msg)
        if (msg != null) { ToastUtils.showToast(msg) }
    }

    override fun showLoading() {
        // Visibility is changed only when it differs, so repeated calls do nothing.
        if (view!!.viewLoading.visibility != View.VISIBLE) {
            view!!.viewLoading.visibility = View.VISIBLE
        }
    }

    override fun hideLoading() {
        if (view!!.viewLoading.visibility != View.GONE) {
            view!!.viewLoading.visibility = View.GONE
        }
    }

    override fun onGetShopGroupSuc(shopId: String, list: ArrayList<TeamGroupBean>?) {
        // A new group dialog is built for each response. Its second callback does nothing, and the
        // flag is reset afterwards so the next request defaults to true.
        mShopGroupSettingDialog=ShopGroupSettingDialog(activity!!,{
            mPresenter.addIntoGroup(shopId,it)
        },{},list,mIsAutoSetting)
        mIsAutoSetting=true

        mShopGroupSettingDialog?.show()
    }

    override fun onActivateShopSuccess() {

    }

    override fun onActivateShopError(errorDesc: String?) {

        // A fixed message is shown when no error text is given.
        ToastUtils.showLongToast(errorDesc ?: "\u7cfb\u7edf\u7e41\u5fd9,\u8bf7\u7a0d\u540e\u518d\u8bd5")
    }



}
