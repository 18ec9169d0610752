/*
 * Shows a full-screen pager over a picture list passed in as JSON arguments, opening at a given
 * index, with a "n/total" text and progress bar kept in step with the selected page. Tapping a
 * picture or pressing back posts UpdateCurrentBean with the page id and current position. The
 * download button and the more-dialog request storage permissions, then hand a one-item URL list
 * to the presenter. The dialog's add actions post a sticky event and open
 * AddIntoInspirationActivity. When the presenter reports a deletion, editBlogImageSuc removes that
 * item from the shared list and re-syncs the pager.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.gson.reflect.TypeToken
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.adapter.ZkPicturePagerAdapter
import com.talravel.aidata.base.BaseCollectDialog
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.base.BaseZkInjectFragment
import com.talravel.aidata.mvp.zhikuan.home.view.ZkHomeActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.mvp.zhikuan.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment.InspirationEditFragment
import com.talravel.aidata.mvp.zhikuan.mine.model.InspirationBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageBean
import com.talravel.aidata.mvp.zhikuan.picture.presenter.PreviewPicturePresenter
import com.talravel.aidata.mvp.zhikuan.subscribe.impl.PreviewPictureContract
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.SpUserInfoUtils
import com.talravel.aidata.utils.StatusBarUtil
import com.talravel.aidata.utils.ToastUtils
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_preview_picture.*
import me.yokeyword.fragmentation.ISupportFragment
import org.greenrobot.eventbus.EventBus

/*
* 预览图片
*
* */
class PreviewPictureFragment : BaseZkInjectFragment<PreviewPicturePresenter>(),
    PreviewPictureContract.View, ViewPager.OnPageChangeListener {
    /**
     * Holds only the most recent permission subscription; each request replaces the reference, and
     * onDestroyView disposes it.
     */
    private var mDisposable: Disposable? = null
    private var mPicturePagerAdapter: ZkPicturePagerAdapter? = null
    /**
     * Parsed once in initWidget and read by the adapter callbacks, counter, download and removal
     * code.
     */
    private var mData: ArrayList<PictureDetailPageBean>? = null
    private var mCollectDialog: BaseCollectDialog? = null
    private var mBasePictureDialog: BasePictureDialog? = null
    /**
     * Only startInspirationEdit assigns this.
     */
    var mInspirationEditFragment: InspirationEditFragment? = null
    private var mIsAdd: Boolean = false
    /**
     * Echoed back in every UpdateCurrentBean so the receiver can match the position to its page;
     * empty when no "pageId" argument was given.
     */
    private var mPageId = ""
    private var mInspirationId: String? = null
    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_preview_picture
    }

    override fun initWidget() {
        super.initWidget()
        StatusBarUtil.setDarkMode(activity!!)
        // Falls back to the first page when no arguments were passed.
        val mIndex = arguments?.getInt("index") ?: 0
        // Gson returns null for an empty string, so missing data leaves mData and the adapter null
        // and the counter reads "1/0".
        val mDataListStr = arguments?.getString("dataList") ?: ""
        mPageId = if (arguments != null) arguments?.getString("pageId")?:"" else ""
        // The anonymous TypeToken keeps the generic element type, so Gson builds
        // PictureDetailPageBean elements rather than plain maps.
        mData = GsonUtil.mGson.fromJson(
            mDataListStr,
            object : TypeToken<ArrayList<PictureDetailPageBean>>() {}.type
        )
        // The first callback, for a tap on a picture, reports the position and closes the preview;
        // the second opens the more-dialog for that position.
        mData?.let { it ->
            mPicturePagerAdapter = ZkPicturePagerAdapter(it, activity!!, { position, _ ->
                EventBus.getDefault().post(UpdateCurrentBean(mPageId, position))
                pop()
            }, { position, data ->
                showMoreDialog(data, position)
            })
        }
        // The adapter must be attached before currentItem is set, or the requested index cannot be
        // applied.
        mViewBanner.adapter = mPicturePagerAdapter
        mViewBanner.addOnPageChangeListener(this)
        mViewBanner.currentItem = mIndex
        // The counter is set directly for the starting page. For example, index 2 in a 5-item list
        // shows "3/5" with progress 3 of max 5.
        mTvProgress.text = StringBuilder().append(mIndex + 1).append("/").append(mData?.size ?: 0).toString()
        mPbIndex.max = mData?.size ?: 0
        mPbIndex.progress = (mIndex + 1)
        // With requestEachCombined, granted is true only if both permissions are granted.
        // Rationale means at least one was denied but can be asked again; otherwise the user is
        // pointed to system settings.
        mViewDownloadClick.setOnClickListener {
           val mRxPermission = RxPermissions(this)
            mDisposable = mRxPermission
                .requestEachCombined(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .subscribe {
                if (it.granted) {
                    val list = ArrayList<String>()
                    // Downloads whatever page is showing now; a blank " " is passed if the index
                    // has no item.
                    list.add(mData?.getOrNull(mViewBanner.currentItem)?.url ?: " ")
                    mPresenter.startDownload(list)
                } else if (it.shouldShowRequestPermissionRationale) {
                    //取消授权
                    ToastUtils.showToast("请先授权所需权限")
                }else{
                    ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                }
            }
        }
        // Passes the whole list plus the current index, the same shape the adapter's callback
        // uses.
        mViewMoreClick.setOnClickListener {
            showMoreDialog(mData, mViewBanner.currentItem)
        }
    }

    /**
     * Builds and shows the per-picture action dialog for one position; its callbacks capture
     * detailBean, so they act on the picture chosen when the dialog opened.
     */
    private fun showMoreDialog(data: ArrayList<PictureDetailPageBean>?, position: Int) {
        // Read through a shared-preferences delegate, defaulting to false; the pick option is
        // shown only when this is set and the item has itemDataDTO.
        val isWhalePick by SpUserInfoUtils<Boolean>("isWhalePick", false)
        // Null when data is null or the position is out of range; the fields copied below then
        // become null and the id becomes "".
        val detailBean = data?.getOrNull(position)
        mBasePictureDialog = BasePictureDialog(activity!!, {
            // isFastClick drops rapid repeat taps, so a double tap does not post twice or open two
            // activities.
            if (!AppUtils.isFastClick()) {
                val list = ArrayList<String>()
                list.add(detailBean?.imageGroupEntityId?:"")
                val bean = WhalePickBean()
                bean.mainUrl = detailBean?.url
                bean.itemName = detailBean?.itemDataDTO?.itemTitle
                bean.shopId = detailBean?.itemDataDTO?.shopId
                bean.shopName = detailBean?.itemDataDTO?.shopName
                bean.itemId = detailBean?.itemDataDTO?.itemId
                bean.categoryId = detailBean?.itemDataDTO?.categoryId
                bean.price = detailBean?.itemDataDTO?.price
                // Posted sticky so the activity started next can still receive it after it
                // registers.
                EventBus.getDefault()
                    .postSticky(BaseEventBean(104, GsonUtil.mGson.toJson(list), whalePickBean = GsonUtil.mGson.toJson(bean),type = 4))
                val intent = Intent(activity, AddIntoInspirationActivity::class.java)
                intent.putExtra("url", detailBean?.url)
                // "0" marks this entry; the collect-buy handler below sends the same payload with
                // "1".
                intent.putExtra("isItem", "0")
                activity?.startActivity(intent)
                activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
            }
        }, {
            // Same permission flow as the download button, but it saves the dialog's picture
            // instead of the pager's current one.
            val mRxPermission = RxPermissions(this)
            mDisposable = mRxPermission
                .requestEachCombined(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .subscribe {
                    if (it.granted) {
                        val list = ArrayList<String>()
                        list.add(detailBean?.url ?: " ")
                        mPresenter.startDownload(list)
                    } else if (it.shouldShowRequestPermissionRationale) {
                        //取消授权
                        ToastUtils.showToast("请先授权所需权限")
                    }else{
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
        }, {
        }, false, isShowCollect =  false,isWhalePick = isWhalePick&&detailBean?.itemDataDTO!=null)
        // Mirrors the first dialog callback; the only difference is isItem "1".
        mBasePictureDialog?.setShowCollectBuy {
            if (!AppUtils.isFastClick()) {
                val list = ArrayList<String>()
                list.add(detailBean?.imageGroupEntityId?:"")
                val bean = WhalePickBean()
                bean.mainUrl = detailBean?.url
                bean.itemName = detailBean?.itemDataDTO?.itemTitle
                bean.shopId = detailBean?.itemDataDTO?.shopId
                bean.shopName = detailBean?.itemDataDTO?.shopName
                bean.itemId = detailBean?.itemDataDTO?.itemId
                bean.categoryId = detailBean?.itemDataDTO?.categoryId
                bean.price = detailBean?.itemDataDTO?.price
                EventBus.getDefault()
                    .postSticky(BaseEventBean(104, GsonUtil.mGson.toJson(list), whalePickBean = GsonUtil.mGson.toJson(bean),type = 4))
                val intent = Intent(activity, AddIntoInspirationActivity::class.java)
                intent.putExtra("url", detailBean?.url)
                intent.putExtra("isItem", "1")
                activity?.startActivity(intent)
                activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
            }
        }
        mBasePictureDialog?.show()
    }

    override fun initPresenter() {
        super.initPresenter()
        // Attaching lets the presenter call back into editBlogImageSuc.
        mPresenter.attachView(this)
    }

    override fun initStatusBar(viewStatus: View?) {
        super.initStatusBar(viewStatus)
        viewStatus?.setBackgroundColor(AppUtils.getColor(R.color.black))
    }
    /**
     * The safe cast yields null for any other host activity, so the bottom bar is hidden only
     * inside ZkHomeActivity.
     */
    override fun initRootBottomBar() {
        val activity = activity as? ZkHomeActivity
        activity?.hideBottomBar()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageSelected(position: Int) {
        // Keeps both indicators in step. For example, selecting position 0 in 4 items gives "1/4"
        // and progress 1.
        mPbIndex.progress = (position + 1)
        mTvProgress.text = StringBuilder().append(position + 1).append("/").append(mData?.size ?: 0).toString()
    }

    private fun startInspirationEdit(idList: String?) {
        mInspirationEditFragment = InspirationEditFragment()
        // A null id list is passed on as an empty string.
        mInspirationEditFragment!!.setIdList(idList ?: "")
        start(mInspirationEditFragment!! as ISupportFragment)
    }

    override fun onBackPressedSupport(): Boolean {
        // Posted before super handles the press, so the receiver learns the last viewed position
        // before this fragment is popped.
        EventBus.getDefault().post(UpdateCurrentBean(mPageId,mViewBanner.currentItem))
        return super.onBackPressedSupport()
    }

    fun onAddInspirationListResult(
        resultList: ArrayList<InspirationBean>,
        isLoadMore: Boolean
    ) {
        mCollectDialog?.addData(resultList)
    }

    fun onChangeSuc(id: String, isDelete: Boolean?) {
        mCollectDialog?.changeSuc(id)
        // A delete hides the dialog's remove option and clears the stored id; any other change
        // marks the picture as added.
        if (isDelete == true) {
            mBasePictureDialog?.isShowRemove(false)
            mInspirationId = null
        } else {
            mIsAdd = true
        }
    }

    // The shown picture was removed from its style: it leaves the preview too.
    override fun editBlogImageSuc(deleteUrl: String, position: Int) {
        val deleteItem = mData?.getOrNull(position)
        // Ignores stale reports: the item at position must still carry the deleted URL.
        if (deleteItem == null || deleteItem.url != deleteUrl) return
        mData?.remove(deleteItem)
        mData?.let {
            mPicturePagerAdapter?.mData = it
            mPicturePagerAdapter?.notifyDataSetChanged()
        }
        // Steps back only when the removed item was last. With 5 items, deleting position 4 leaves
        // 4 items and moves to 3; deleting position 2 stays at 2, now showing the old third-next
        // item.
        val nextPosition = if (position == (mData?.size ?: 0)) position - 1 else position
        mViewBanner.currentItem = nextPosition
        mPbIndex.max = mData?.size ?: 0
        // Called directly because setting currentItem to an unchanged index fires no selection,
        // which would leave the counter stale.
        onPageSelected(nextPosition)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Open dialogs are closed here so they do not outlive the fragment's view.
        if (mBasePictureDialog?.isShowing == true) {
            mBasePictureDialog?.dismiss()
        }
        if (mCollectDialog?.isShowing == true) {
            mCollectDialog?.dismiss()
        }
        mDisposable?.dispose()
        // Undoes the dark status bar set in initWidget.
        StatusBarUtil.setLightMode(activity!!)
    }

}
