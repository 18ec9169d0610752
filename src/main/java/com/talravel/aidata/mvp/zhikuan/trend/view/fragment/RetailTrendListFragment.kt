/*
 * Shows a two-column staggered grid of pictures for one category, taking the category name from
 * the fragment arguments and passing it to the presenter, which loads the first page. The literal
 * "失败", also used when the argument is missing, marks "no category": the adapter's empty view is
 * switched on and nothing is requested, and initWidget, loadData and setCategoryName all repeat
 * this check. Tapping the category header asks the parent TrendFragment for another category, then
 * updates the title, scrolls to the top and reloads. Long-pressing an item opens a
 * BasePictureDialog for collecting, downloading or unliking it, and a successful unlike removes
 * that item from the list.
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
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.mvp.zhikuan.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.trend.impl.BloggerTrendListContract
import com.talravel.aidata.mvp.zhikuan.trend.present.RetailTrendListPresenter
import com.talravel.aidata.mvp.zhikuan.trend.view.adapter.TrendListAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils

import org.greenrobot.eventbus.EventBus

class RetailTrendListFragment : BasePictureFragment<RetailTrendListPresenter>(), BloggerTrendListContract.View {
    /**
     * Starts empty and is set in initWidget; it holds the shown category and is passed both to the
     * presenter and to the parent's chooser dialog.
     */
    private var mCategoryName: String = ""


    override fun getLayoutId(): Int {
        return R.layout.fragment_trend_wb_list
    }

    override fun initStatusBar(viewStatus: View) {
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun createAdapter(): BasePictureAdapter {
        return TrendListAdapter(this, R.layout.item_base_picture)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun createItemDecoration(): RecyclerItemDecoration {
        return RecyclerItemDecoration(7, AppUtils.dp2px(4f))
    }

    override fun initWidget() {
        super.initWidget()
        setEmptyView()
        // A missing argument falls back to the same sentinel, so it shows the empty view just like
        // an explicit "no category".
        val string = arguments?.getString("categoryName")?: "失败"
        mCategoryName = string
        if (mCategoryName == "失败") {
            mPictureAdapter?.isUseEmpty(true)
        } else {
            mPictureAdapter?.isUseEmpty(false)
            // The header is wired only when a real category exists.
            initHeaderView()
        }

    }

    private fun initHeaderView() {
        // Reads the argument again instead of mCategoryName; the two match here because initWidget
        // has just copied it.
        requireView().findViewById<TextView>(R.id.mTvCategoryTitle).text = arguments?.getString("categoryName")

        requireView().findViewById<View>(R.id.mViewCategory).setOnClickListener {
            //弹出对话框
            showDialog()
        }
    }

    private fun setEmptyView() {
        // Inflated with the list as parent but not attached, so the list supplies its layout
        // params; it stays hidden until a sentinel check enables it.
        val emptyView = layoutInflater.inflate(R.layout.empty_picture, requireView().findViewById<RecyclerView>(R.id.mRvList), false)
        mPictureAdapter?.emptyView = emptyView
        mPictureAdapter?.isUseEmpty(false)
    }


    override fun initPresenter() {

        mPresenter.attachView(this)
        attachRootRecyclerView(requireView().findViewById<RecyclerView>(R.id.mRvList))

    }

    private fun showDialog() {
        (parentFragment as TrendFragment).showDialog(mCategoryName, false) {
            // The chosen item may be null; the title is then cleared and an empty name stored,
            // which is not the sentinel, so setCategoryName still requests data.
            requireView().findViewById<TextView>(R.id.mTvCategoryTitle)?.text = it?.name
            mCategoryName = it?.name ?: ""
            // Jumps to the top before reloading so the new list is not shown at the old category's
            // scroll offset.
            requireView().findViewById<RecyclerView>(R.id.mRvList).scrollToPosition(0)
            setCategoryName(it?.name ?: "")
        }


    }

    override fun loadData() {
        if (mCategoryName == "失败") {
            mPictureAdapter?.isUseEmpty(true)
        } else {
            mPictureAdapter?.isUseEmpty(false)
            // init must come before getFirstPictureList so the request uses the current category.
            mPresenter.init(mCategoryName)
            mPresenter.getFirstPictureList(true)
        }
    }

    override fun setLongClick() {
        mPictureAdapter?.longClickEvent {

            /**显示对话框*/
            mBasePictureDialog = BasePictureDialog(context!!, onCollect = {
                if (!AppUtils.isFastClick()) {
                    // Skipped on a fast repeat tap; the group id is posted as a sticky event (code
                    // 104) holding a one-element JSON array, so it stays available to subscribers
                    // registered after the activity below starts.
                    var list = ArrayList<String>()
                    list.add(it.imageGroupEntityId ?: "")
                    EventBus.getDefault().postSticky(BaseEventBean(104, message = GsonUtil.mGson.toJson(list)))

                    var intent = Intent(activity, AddIntoInspirationActivity::class.java)
                    intent.putExtra("url", it.mainUrl)
                    intent.putExtra("isItem", "0")
                    activity?.startActivity(intent)
                    activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                }
            }, onDownLoad = {
                mDisposable = RxPermissions(this).requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe { permission ->
                    if (permission.granted) {
                        // Only a full grant of both storage permissions downloads; a null main URL
                        // becomes a single space, not an empty string.
                        var list = ArrayList<String>()
                        list.add(it.mainUrl ?: " ")
                        mPresenter.startDownload(list)
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // Denied but still askable: only a toast, and the next download tap asks
                        // again.
                        ToastUtils.showToast("请先授权所需权限")
                    } else {
                        // Denied for good: the user is sent to the system settings.
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
            }, onRemove = {
                removeFromInspiration(it.imageGroupEntityId)
            }, isShowRemove = false, isOpenSimilar = false)

            // The presenter performs the unlike; the list is trimmed later in onUnLikeSuc.
            mBasePictureDialog?.setShowUnLike {
                /**取消喜欢*/
                mPresenter.unlikePic(it.imageGroupEntityId ?: "")
            }

            mBasePictureDialog?.setOnShowListener {
                // Show and dismiss report the dialog state to the base class.
                onOnDialogStatusChanged(true)
            }

            mBasePictureDialog?.setOnDismissListener {
                onOnDialogStatusChanged(false)
            }
            mBasePictureDialog?.show()
        }
    }

    private fun setCategoryName(categoryName: String) {
        // init runs before the sentinel check, so the presenter holds the new name even when
        // nothing is loaded.
        mPresenter.init(categoryName)
        if (categoryName == "失败") {
            mPictureAdapter?.isUseEmpty(true)
        } else {
            mPictureAdapter?.isUseEmpty(false)
            mPresenter.getFirstPictureList(true)
        }
    }

    override fun onUnLikeSuc(imageGroupEntityId: String) {
        var string = getString(R.string.unlike_suc_tips)
        ToastUtils.showToast(string)

        // Scans the whole list and keeps the last match, with -1 for none: ids [a, b, a] searched
        // for a give index 2.
        var index = -1
        mPictureAdapter?.data?.forEachIndexed { i, basePictureBean ->
            if (basePictureBean.imageGroupEntityId == imageGroupEntityId) {
                index = i
            }
        }
        // Size falls back to -1 when adapter or data is null, so the check fails and nothing is
        // removed.
        if (index >= 0 && mPictureAdapter?.data?.size ?: -1 > index) {
            mPictureAdapter?.data?.removeAt(index)
            // Redraws the whole list rather than announcing a single removal.
            mPictureAdapter?.notifyDataSetChanged()
        }

    }
}
