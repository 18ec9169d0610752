/*
 * Shows trend pictures in a two-column staggered grid and loads them through the injected
 * presenter. Each picture opens a long-press menu with add-to-inspiration, download and remove
 * actions, plus unlike on the "推荐" tab. initPresenter attaches this view and passes the title and
 * category, using "失败" when the category is missing. loadData and setCategoryName read that value:
 * they show the empty view instead of requesting pictures. Presenter callbacks such as
 * onUnLikeSuc, startPictureDetail and startInspirationEdit come back here to change the list or
 * push a new page.
 */
package com.talravel.aidata.mvp.zhikuan.trend.view.fragment

import android.Manifest
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment.InspirationEditFragment
import com.talravel.aidata.mvp.zhikuan.picture.view.PictureDetailPageFragment
import com.talravel.aidata.mvp.zhikuan.trend.impl.InsTrendListContract
import com.talravel.aidata.mvp.zhikuan.trend.present.InsTrendListPresent
import com.talravel.aidata.mvp.zhikuan.trend.view.adapter.TrendListAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.SpUserInfoUtils
import com.talravel.aidata.utils.ToastUtils

import kotlinx.android.synthetic.main.layout_circle_recycler.*

import org.greenrobot.eventbus.EventBus

class InsTrendListFragment : BasePictureFragment<InsTrendListPresent>(), InsTrendListContract.View {

    override fun getLayoutId() = R.layout.layout_circle_recycler

    override fun initStatusBar(viewStatus: View) {
    }

    override fun initWidget() {
        super.initWidget()
        setEmptyView()
    }

    /**
     * The guide flag is turned on only when the fragment's "title" argument is exactly "推荐".
     */
    override fun createAdapter() = TrendListAdapter(this, R.layout.item_base_picture)
            .apply {
                if (arguments?.getString("title") == "推荐") {
                    setIsShowGuide(true)
                }
            }

    override fun initInject() {
        fragmentComponent.inject(this)
    }


    override fun createLayoutManager() = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)


    override fun createItemDecoration() = RecyclerItemDecoration(7, AppUtils.dp2px(4f))


    /**
     * A long press first retires the guide once. The flag is saved under "guide_zk_trend," and
     * position 0 is redrawn. The menu dialog is then built fresh for the pressed picture.
     */
    override fun setLongClick() {
        mPictureAdapter?.longClickEvent {
            if ((mPictureAdapter as TrendListAdapter).isShowGuide) {
                // Reads and writes go through the SpUserInfoUtils delegate with default false, so
                // the assignment below stores the seen state.
                var aiDataGoodsGuide by SpUserInfoUtils("guide_zk_trend,", false)
                if (!aiDataGoodsGuide) {
                    aiDataGoodsGuide = true
                    mPictureAdapter?.notifyItemChanged(0)
                }
            }

            val isSelfPublish = arguments?.getString("title") == "推荐"

            // The three lambdas are, in order, the inspiration, download and remove actions.
            // Unlike is offered only on the "推荐" tab.
            mBasePictureDialog = BasePictureDialog(context!!, {
                // isFastClick drops repeated taps, so the sticky event and activity launch happen
                // at most once per quick burst.
                if (!AppUtils.isFastClick()) {
                    //灵感
                    val list = arrayListOf<String>().apply {
                        add(it.imageGroupEntityId ?: "")
                    }
                    // The one-item id list is posted sticky, with code 104, before the activity
                    // starts, so it is still there after the activity is created.
                    EventBus.getDefault().postSticky(BaseEventBean(104, GsonUtil.mGson.toJson(list)))
                    val intent = Intent(activity, AddIntoInspirationActivity::class.java)
                    intent.putExtra("url", it.mainUrl)
                    intent.putExtra("isItem", "0")
                    activity?.startActivity(intent)
                    activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                }
            }, {
                //下载图片
                mDisposable = RxPermissions(this@InsTrendListFragment)
                        .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe { permission ->
                            if (permission.granted) { // 用户已经同意该权限
                                // The list holds one URL, and a null URL becomes a single space.
                                val list = arrayListOf<String>().apply {
                                    add(it.mainUrl ?: " ")
                                }
                                // The download starts only when the combined read and write
                                // storage request comes back granted.
                                mPresenter.startDownload(list)
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时。还会提示请求权限的对话框
                                ToastUtils.showToast("请先授权所需权限")
                            } else {
                                // 用户拒绝了该权限，并且选中『不再询问』
                                ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                            }

                        }
            }, {
                removeFromInspiration(it.imageGroupEntityId)
            }, false, isShowUnLike = isSelfPublish)
            // A null id is sent as an empty string, and success comes back through onUnLikeSuc.
            mBasePictureDialog?.setShowUnLike {
                mPresenter.unlikePic(it.imageGroupEntityId ?: "")
            }
            // These listeners report the dialog's open and closed state to
            // onOnDialogStatusChanged.
            mBasePictureDialog?.setOnShowListener { onOnDialogStatusChanged(true) }
            mBasePictureDialog?.setOnDismissListener { onOnDialogStatusChanged(false) }
            mBasePictureDialog?.show()
        }
    }

    /**
     * When mGender equals "失败", no request is made and only the empty view is enabled. Otherwise
     * the first page is fetched with true.
     */
    override fun loadData() {
        if (mPresenter.mGender == "失败") {
            mPictureAdapter?.isUseEmpty(true)
        } else {
            mPictureAdapter?.isUseEmpty(false)
            mPresenter.getFirstPictureList(true)
        }
    }

    private fun setEmptyView() {
        // The view is inflated with attach set to false, so the adapter holds it. It stays hidden
        // until a load decision turns it on.
        val emptyView = layoutInflater.inflate(R.layout.empty_picture, mRvList, false)
        mPictureAdapter?.setEmptyView(emptyView)
        mPictureAdapter?.isUseEmpty(false)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)

        // A missing categoryName becomes "失败", and the load checks treat that value as the no-data
        // case.
        mPresenter.init(arguments?.getString("title"), arguments?.getString("categoryName") ?: "失败")
        attachRootRecyclerView(mRvList)
    }

    /**
     * The detail page opens at index only when the grandparent fragment is a BaseZkFragment.
     * Otherwise it is created but never shown.
     */
    override fun startPictureDetail(data: MutableList<BasePictureBean>?, index: Int) {
        mDetailFragment = PictureDetailPageFragment()
        mDetailFragment?.initPictureList(data, index, this)
        (parentFragment?.parentFragment as? BaseZkFragment)?.start(mDetailFragment!!)
    }

    override fun startInspirationEdit(id: String) {
        mInspirationEditFragment = InspirationEditFragment()
        mInspirationEditFragment!!.setIdList(id)
        (parentFragment?.parentFragment as? BaseZkFragment)?.start(mInspirationEditFragment!!)
    }


    /**
     * Keeps the current title, re-inits with the new category, then takes the same empty-or-fetch
     * branch as loadData.
     */
    fun setCategoryName(categoryName: String) {
        mPresenter.init(mPresenter.mTitle, categoryName)
        if (categoryName == "失败") {
            mPictureAdapter?.isUseEmpty(true)
        } else {
            mPictureAdapter?.isUseEmpty(false)
            mPresenter.getFirstPictureList(true)
        }
    }

    /** This page shows no recently viewed bloggers and never asks for them. */
    override fun onGetRecentBloggerDetailSuc(list: ArrayList<com.talravel.aidata.mvp.aidata.home.model.RecentItemBean>?) {
    }

    override fun onUnLikeSuc(imageGroupEntityId: String) {
        ToastUtils.showToast(getString(R.string.unlike_suc_tips))
        // The last matching item is taken, and -1 is used when nothing matches or the adapter is
        // absent. For example, with 5 items and a match at 3, item 3 is removed and the whole list
        // is refreshed.
        val index = mPictureAdapter?.data?.indexOfLast {
            it.imageGroupEntityId == imageGroupEntityId
        } ?: -1
        if (index >= 0 && mPictureAdapter?.data?.size ?: -1 > index) {
            mPictureAdapter?.data?.removeAt(index)
            mPictureAdapter?.notifyDataSetChanged()
        }
    }

}
