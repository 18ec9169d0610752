/*
 * Shows one category's trend pictures in a two-column staggered grid inside a parent TrendFragment
 * and drives loading through BloggerTrendListPresent. The category comes from the categoryName
 * argument. When that argument is absent, a sentinel name is kept and the adapter's empty view is
 * shown instead of requesting data. Choosing another category in the parent's dialog updates the
 * header, scrolls to the top and reloads from the first page. A long press opens a picture dialog
 * for adding, downloading, removing or unliking, and onUnLikeSuc drops the unliked picture from
 * the list.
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
import com.talravel.aidata.mvp.zhikuan.trend.present.BloggerTrendListPresent
import com.talravel.aidata.mvp.zhikuan.trend.view.adapter.TrendListAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils

import org.greenrobot.eventbus.EventBus

class BloggerTrendListFragment : BasePictureFragment<BloggerTrendListPresent>(), BloggerTrendListContract.View {

    /**
     * Holds the current category, or the sentinel when no argument was supplied; loadData and the
     * parent's dialog both read it.
     */
    private var mCategoryName = ""

    override fun createAdapter(): BasePictureAdapter {
        return TrendListAdapter(this, R.layout.item_base_picture)
    }

    override fun initInject() {
        getFragmentComponent().inject(this)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun createItemDecoration(): RecyclerItemDecoration {
        return RecyclerItemDecoration(7, AppUtils.dp2px(4f))
    }

    override fun initWidget() {
        super.initWidget()
        // setEmptyView runs first so the empty view is installed but hidden; only the sentinel
        // case turns it on, and only a real category gets the header.
        setEmptyView()
        mCategoryName = arguments?.getString("categoryName")?:"失败"
        if (mCategoryName == "失败"){
            mPictureAdapter?.isUseEmpty(true)
        }else{
            mPictureAdapter?.isUseEmpty(false)
            initHeaderView()
        }
    }

    private fun initHeaderView(){
        view!!.findViewById<TextView>(R.id.mTvCategoryTitle).apply {
            text = arguments?.getString("categoryName")
        }

        view!!.findViewById<View>(R.id.mViewCategory).setOnClickListener {
            showDialog()
        }
    }

    private fun setEmptyView() {
        // Inflated with the list as parent and attachToRoot false, so its layout params fit the
        // list while the adapter owns attaching it.
        val emptyView = layoutInflater.inflate(R.layout.empty_picture, view!!.findViewById(R.id.mRvList), false)
        mPictureAdapter?.setEmptyView(emptyView)
        mPictureAdapter?.isUseEmpty(false)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
        val mRvList = view!!.findViewById<RecyclerView>(R.id.mRvList)
        attachRootRecyclerView(mRvList)
    }

    private fun showDialog(){
       (parentFragment as TrendFragment).showDialog(mCategoryName) {
           val mTvCategoryTitle = view!!.findViewById<TextView>(R.id.mTvCategoryTitle)
           mTvCategoryTitle?.text = it?.name
           mCategoryName = it?.name?:""
           // Jumping to position 0 before reloading keeps the reset first page in view.
           view!!.findViewById<RecyclerView>(R.id.mRvList).scrollToPosition(0)
           setCategoryName(it?.name?:"")
       }
    }

    override fun loadData() {
        if (mCategoryName == "失败"){
            mPictureAdapter?.isUseEmpty(true)
        }else{
            mPictureAdapter?.isUseEmpty(false)
            // init sets the category on the presenter before getFirstPictureList(true) requests
            // the first page; setCategoryName repeats this pair after a dialog pick.
            mPresenter.init(mCategoryName)
            mPresenter.getFirstPictureList(true)
        }

    }

    override fun setLongClick() {
        mPictureAdapter?.longClickEvent {
            mBasePictureDialog = BasePictureDialog(context!!, {
                // The add action is skipped when AppUtils.isFastClick reports a rapid repeat tap.
                if (!AppUtils.isFastClick()) {
                    val listBean = arrayListOf<String>()
                    listBean.add(it.imageGroupEntityId ?: "")
                    // The group id goes out as a sticky event whose body is a JSON array, so it
                    // stays available to subscribers that register after the activity starts.
                    EventBus.getDefault().postSticky(BaseEventBean(104, GsonUtil.mGson.toJson(listBean)))
                    val intent = Intent(activity, AddIntoInspirationActivity::class.java)
                    intent.putExtra("url", it.mainUrl)
                    intent.putExtra("isItem", "0")
                    activity?.startActivity(intent)
                    activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                }
            }, {
                // requestEachCombined emits one combined result for both storage permissions,
                // where granted means all were granted; the rationale flag picks which toast is
                // shown. The subscription is kept in mDisposable.
                mDisposable = RxPermissions(this).requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe { permission ->
                            if (permission.granted) {
                                val listBean = arrayListOf<String>()
                                listBean.add(it.mainUrl ?: " ")
                                mPresenter.startDownload(listBean)
                            } else {
                                if (permission.shouldShowRequestPermissionRationale) {
                                    ToastUtils.showToast("请先授权所需权限")
                                } else {
                                    ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                                }
                            }
                        }
            }, {
                removeFromInspiration(it.imageGroupEntityId)
            }, false, null, null, true)
            mBasePictureDialog?.setShowUnLike {
                // On success, the presenter answers through onUnLikeSuc, which removes the picture
                // locally.
                mPresenter.unlikePic(it.imageGroupEntityId ?: "")
            }
            mBasePictureDialog?.setOnShowListener {
                // The show and dismiss listeners report the dialog state to the base class through
                // onOnDialogStatusChanged.
                onOnDialogStatusChanged(true)
            }
            mBasePictureDialog?.setOnDismissListener {
                onOnDialogStatusChanged(false)
            }
            mBasePictureDialog?.show()
        }
    }

    private fun setCategoryName(categoryName: String) {
        mPresenter.init(categoryName)
        if (categoryName == "失败"){
            mPictureAdapter?.isUseEmpty(true)
        }else{
            mPictureAdapter?.isUseEmpty(false)
            mPresenter.getFirstPictureList(true)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_trend_wb_list
    }

    override fun initStatusBar(viewStatus: View) {

    }

    override fun onUnLikeSuc(imageGroupEntityId: String) {
        ToastUtils.showToast(getString(R.string.unlike_suc_tips))
        // Scans the whole list and keeps the last matching index, or -1 if there is none. For
        // example, a match at position 3 of 10 removes that item and then refreshes the whole
        // adapter.
        var index = -1
        mPictureAdapter?.data?.forEachIndexed { i, picturesBean ->
            if (picturesBean.imageGroupEntityId == imageGroupEntityId) {
                index = i
            }
        }

        // only remove when the picture was found in the list
        if (index >= 0 && (mPictureAdapter?.data?.size ?: -1) > index) {
            mPictureAdapter?.data?.removeAt(index)
            mPictureAdapter?.notifyDataSetChanged()
        }
    }

}
