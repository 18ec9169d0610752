/*
 * Shows a two-column staggered grid of trend pictures for one category, with the category name
 * taken from the fragment arguments. The name drives every load. A sentinel fallback value
 * switches the adapter to its empty view. Any other value is passed to the presenter's init before
 * getFirstPictureList(true) fetches the first page. Tapping the header opens the parent
 * TrendFragment's picker, whose callback retitles the header, scrolls to the top and reloads
 * through setCategoryName. A long press opens a BasePictureDialog for adding to inspiration,
 * downloading, removing or unliking, and a successful unlike drops the matching item from the
 * list.
 */
package com.talravel.aidata.mvp.zhikuan.trend.view.fragment

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.mvp.zhikuan.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.trend.impl.BloggerTrendListContract
import com.talravel.aidata.mvp.zhikuan.trend.present.MarketTrendListPresenter
import com.talravel.aidata.mvp.zhikuan.trend.view.adapter.TrendListAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils

import org.greenrobot.eventbus.EventBus

class MarketTrendListFragment : BasePictureFragment<MarketTrendListPresenter>(), BloggerTrendListContract.View {
    /**
     * Current category, kept in step with the header title and the presenter's init argument; the
     * sentinel value means no usable category was given.
     */
    private var mCategoryName = ""

    override fun createAdapter(): BasePictureAdapter= TrendListAdapter(this,R.layout.item_base_picture)


    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun createItemDecoration(): RecyclerItemDecoration? {
        return RecyclerItemDecoration(7, AppUtils.dp2px(4f))
    }

    override fun initWidget() {
        super.initWidget()

        // Must run before the branch below, because it installs the empty view and turns it off;
        // the branch turns it back on only for the sentinel.
        setEmptyView()
        // A missing "categoryName" argument becomes the sentinel, and an argument equal to the
        // sentinel is handled the same way.
        mCategoryName = arguments?.getString("categoryName")?:"失败"
        if (mCategoryName=="失败"){
            mPictureAdapter?.isUseEmpty(true)
        }else{
            mPictureAdapter?.isUseEmpty(false)
            initHeaderView()
        }
    }

    private fun initHeaderView() {
        // Reads the argument again instead of mCategoryName; both match here because only the
        // non-sentinel branch calls this method.
        requireView().findViewById<TextView>(R.id.mTvCategoryTitle).text=arguments?.getString("categoryName")

        requireView().findViewById<View>(R.id.mViewCategory).setOnClickListener {
            showDialog()
        }
    }

    private fun setEmptyView() {
        // Inflated with attachToRoot false, so the RecyclerView supplies layout params but the
        // view is not added to it.
        val emptyView: View? = layoutInflater.inflate(R.layout.empty_picture, requireView().findViewById<RecyclerView>(
            R.id.mRvList), false)
        mPictureAdapter?.emptyView=emptyView
        mPictureAdapter?.isUseEmpty(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_trend_wb_list
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
        attachRootRecyclerView(requireView().findViewById<RecyclerView>(R.id.mRvList))
    }

    private fun showDialog() {
        (parentFragment as TrendFragment).showDialog(mCategoryName, false) {
            requireView().findViewById<TextView>(R.id.mTvCategoryTitle)?.text=it?.name
            mCategoryName=it?.name?:""
            requireView().findViewById<RecyclerView>(R.id.mRvList).scrollToPosition(0)
            setCategoryName(it?.name ?: "")
        }
    }

    override fun loadData() {
        // Same branch as initWidget, but here a valid category also triggers init and the
        // first-page request.
        if (mCategoryName == "失败") {
            mPictureAdapter?.isUseEmpty(true)
        }else{
            mPictureAdapter?.isUseEmpty(false)
            mPresenter.init(mCategoryName)
            mPresenter.getFirstPictureList(true)
        }

    }

    override fun setLongClick() {
        mPictureAdapter?.longClickEvent {
            // context!! throws if the fragment is detached when the long press arrives.
            mBasePictureDialog=BasePictureDialog(context!!,{
                if (!AppUtils.isFastClick()) {
                    val listDta = ArrayList<String>().apply {
                        add(it.imageGroupEntityId ?: "")
                    }
                    // Posted sticky before starting the activity, so the event is still held by
                    // EventBus when AddIntoInspirationActivity subscribes.
                    EventBus.getDefault().postSticky(BaseEventBean(104, GsonUtil.mGson.toJson(listDta)))
                    activity?.startActivity(Intent(activity, AddIntoInspirationActivity::class.java).apply {
                        putExtra("url", it.mainUrl)
                        putExtra("isItem", "0")
                    })
                    activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                }
            },{
                val rxPermissions = RxPermissions(this)
                mDisposable = rxPermissions
                    .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe { permission ->
                        if (permission.granted) {
                            val urls = ArrayList<String>()
                            // A null mainUrl becomes a single space rather than being dropped, so
                            // the list always holds one entry.
                            urls.add(it.mainUrl ?: " ")
                            mPresenter.startDownload(urls)
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtils.showToast("请先授权所需权限")
                        } else {
                            ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                        }
                    }

            },{
                removeFromInspiration(it.imageGroupEntityId)

            },false,null,null,false)
            mBasePictureDialog?.setShowUnLike {
                mPresenter.unlikePic(it.imageGroupEntityId ?: "")
            }
            mBasePictureDialog?.setOnShowListener {
                onOnDialogStatusChanged(true)
            }
            mBasePictureDialog?.setOnDismissListener {
                onOnDialogStatusChanged(false)
            }
            mBasePictureDialog?.show()
        }
    }

    override fun initStatusBar(viewStatus: View) {
    }

    private fun setCategoryName(categoryName: String) {
        // init runs before the sentinel check, so the presenter holds the new name even when only
        // the empty view is shown.
        mPresenter.init(categoryName)
        if (categoryName=="失败"){
            mPictureAdapter?.isUseEmpty(true)
        }else{
            mPictureAdapter?.isUseEmpty(false)
            mPresenter.getFirstPictureList(true)
        }
    }

    override fun onUnLikeSuc(imageGroupEntityId: String) {
        ToastUtils.showToast(getString(R.string.unlike_suc_tips))
        // indexOfLast removes only the last match: with ids [a, b, a], unliking "a" drops index 2.
        // Null data yields -1, so nothing is removed.
        val index = mPictureAdapter?.data?.indexOfLast { it.imageGroupEntityId == imageGroupEntityId }?:-1
        if (index >= 0 && (mPictureAdapter?.data?.size?:-1) > index){
            mPictureAdapter?.data?.removeAt(index)
            // Rebinds the whole list after removal instead of notifying a single position.
            mPictureAdapter?.notifyDataSetChanged()
        }
    }

}
