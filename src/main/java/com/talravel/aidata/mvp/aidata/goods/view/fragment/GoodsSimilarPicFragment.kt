/*
 * Shows a two-column staggered grid of pictures that are similar to one goods item, fetched
 * through GoodsSimilarPicPresenter. Query parameters arrive as a JSON string in the "map"
 * argument; setMap stores them in the presenter's mParam and requests the first page. Scrolling to
 * the end requests further pages through getNextPictureList, and each result set comes back
 * through onNewListResult. The list header switches the type through the parent fragment and opens
 * CameraActivity with the item's mainUrl. A long press opens a dialog for collecting, downloading
 * or searching by that picture.
 */
package com.talravel.aidata.mvp.aidata.goods.view.fragment

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.databinding.HeaderGoodsSimilarBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.goods.impl.GoodsSimilarPicContract
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsSimilarPicPresenter
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkBasePictureAdapter
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.TikTokGoodsDetailSimilarStyleFragment
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.constants.Constants
import com.talravel.aidata.network.support.ApiConstants

class GoodsSimilarPicFragment : BasePictureFragment<GoodsSimilarPicPresenter>(), GoodsSimilarPicContract.View {
    private lateinit var mHeaderView: View
    override fun loadData() {
        // Only a non-blank argument is parsed. Gson parses it into a raw HashMap, so JSON numbers
        // in it come back as Double values.
        arguments?.getString("map")?.takeIf { it.isNotBlank() }?.let {
            GsonUtil.mGson.fromJson(it, HashMap::class.java)?.let {
                @Suppress("UNCHECKED_CAST")
                it as HashMap<String, Any>
                // Parameters without "mainUrl" are dropped, so no request is sent and the list
                // stays as the base fragment set it up.
                if (it.isNotEmpty() && it.containsKey("mainUrl")) {
                    setMap(it)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_similar_goods
    }

    override fun createAdapter(): BasePictureAdapter {
        return ZkBasePictureAdapter(requireActivity(), R.layout.item_base_zk_picture).apply {
            mIsAll = true
            // The empty view hides its title line and shows only the recommend_empty_tips text.
            setEmptyView(LayoutBaseEmptyBinding.inflate(layoutInflater).let {
                it.mTvNoPictureTitle.visibility = View.GONE
                it.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
                it.root
            })
            // The listeners below read mHeaderView only when clicked, so they see this assignment
            // even though they are created inside it.
            mHeaderView = HeaderGoodsSimilarBinding.inflate(layoutInflater).let {
                it.mTvType.text = "相似灵感"
                it.mViewType.setOnClickListener {
                    (parentFragment as TikTokGoodsDetailSimilarStyleFragment).showTypePopWindow("相似灵感", mHeaderView, mRvList)
                }
                it.mTvJump.setOnClickListener {
                    // requestEachCombined emits one combined result. granted is true only if all
                    // three permissions are granted. The rationale branch covers a denial that can
                    // still be asked again, and the last branch covers a permanent denial that
                    // must be changed in system settings.
                    RxPermissions(this@GoodsSimilarPicFragment).requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe {
                        if (it.granted) {
                            // mainUrl is read from the presenter parameters at click time, and a
                            // missing key becomes an empty string.
                            val url: String = (mPresenter.mParam["mainUrl"] ?: "") as String
                            val intent = Intent(context, CameraActivity::class.java)
                            // The platform is fixed to PLATFORM_ID_ZHIKUAN here, while the
                            // long-press search passes the pressed item's own platformId.
                            intent.putExtra("platformId", ApiConstants.PLATFORM_ID_ZHIKUAN)
                            intent.putExtra("url", url)
                            activity?.startActivity(intent)
                        } else if (it.shouldShowRequestPermissionRationale){
                            ToastUtils.showToast("请先授权所需权限")
                        }else {
                            ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                        }
                    }
                }
                it.root
            }
            setHeaderView(mHeaderView)
            // Keeps the header visible alongside the empty view when the list has no items.
            setHeaderAndEmpty(true)
        }
    }

    override fun setLongClick() {
        mPictureAdapter?.longClickEvent {
            mBasePictureDialog = BasePictureDialog(requireContext(), {
                // Ignores rapid repeated taps so that a single item is not collected twice.
                if (AppUtils.isFastClick()) {
                    return@BasePictureDialog
                }/*数据埋点*/
                val map = HashMap<String, String>()
                // A missing platformId is named as 999 for tracking, but the collect bean below
                // defaults it to 11.
                map["dataSource"] = AppUtils.transPlatformIdIntoName(it.platformId ?: 999, true)
                map["source"] = "长按弹窗"
                BuriedPointUtil.buriedPoint(context, "collect_click", "采集点击", map)
                val list = arrayListOf<AddIntoInspirationBlogBean>().apply {
                    add(AddIntoInspirationBlogBean(it.imageGroupEntityId ?: "", it.platformId
                            ?: 11))
                }
                // The callback is registered before quickCollect runs. The event is posted as
                // sticky so AddIntoInspirationActivity can still receive it after it starts and
                // registers.
                mQuickCollectManager.registerOnCollectByManualCallback {
                    EventBus.getDefault().postSticky(BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION, GsonUtil.mGson.toJson(list)))
                    val intent = Intent(activity, AddIntoInspirationActivity::class.java)
                    intent.putExtra("url", it.mainUrl)
                    activity?.startActivity(intent)
                    activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                }
                mQuickCollectManager.quickCollect(list)
            }, {
                // The subscription is kept in mDisposable, replacing any earlier one, so the base
                // class can dispose it.
                mDisposable = RxPermissions(this@GoodsSimilarPicFragment)
                        .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe { permission ->
                            if (permission.granted) {
                                arrayListOf<String>().apply {
                                    // A missing mainUrl is passed to the download as a single
                                    // space, not an empty string.
                                    add(it.mainUrl ?: " ")
                                    mPresenter.startDownload(this)
                                }
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                ToastUtils.showToast("请先授权所需权限")
                            } else {
                                ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                            }
                        }
            }, {
            }, false)
            mBasePictureDialog?.apply {
                setOnPicSearch {
                    RxPermissions(this@GoodsSimilarPicFragment).requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe { permission ->
                        if (permission.granted) {
                            val intent = Intent(activity, CameraActivity::class.java)
                            intent.putExtra("platformId", it.platformId ?: 999)
                            intent.putExtra("url", it.mainUrl ?: "")
                            startActivity(intent)
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtils.showToast("请先授权所需权限")
                        } else {
                            ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                        }
                    }
                }
                // Reports the dialog's open and closed state to the base fragment.
                setOnShowListener {
                    onOnDialogStatusChanged(true)
                }
                setOnDismissListener {
                    onOnDialogStatusChanged(false)
                }
                show()
            }
        }
    }

    override fun startPictureDetail(data: MutableList<BasePictureBean>?, index: Int) {
        super.startPictureDetail(data, index)
    }

    override fun onNewListResult(data: List<BasePictureBean>?, noMore: Boolean, isNotTrueEmpty: Boolean?) {
        // The trial wrapper is reset before new data arrives, so an earlier limit view does not
        // stay over a fresh list.
        mTrialRestrictionViewDelegate?.resetWrapper()
        // The empty view is turned on only once real results arrive, so an empty first page shows
        // the tips text.
        mPictureAdapter?.isUseEmpty(true)
        mPictureAdapter?.setNewData(data)
        // The list scrolls back to the top only when there is data to show.
        if (!data.isNullOrEmpty() && mRvList != null) {
            mRvList?.scrollToPosition(0)
        }
        // This ends the load-more spinner. The noMore and isNotTrueEmpty flags are not used here.
        mPictureAdapter?.loadMoreComplete()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun createItemDecoration(): RecyclerItemDecoration {
        return RecyclerItemDecoration(72, AppUtils.dp2px(5f))
    }

    override fun initInject() {
        super.initInject()
        // Dependencies must be injected here before initPresenter uses mPresenter.
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    /**
     * Replaces all query parameters and starts again from the first page. mainUrl in the new map
     * is what the header's camera jump later reads.
     */
    fun setMap(map: HashMap<String, Any>) {
        mPresenter.mParam = map
        mPresenter.getFirstPictureList(true)
    }

    override fun setIsLoadMore() {
        // Each scroll to the end asks the presenter for the next page, using the parameters last
        // set by setMap.
        mPictureAdapter?.setOnLoadMoreListener({ mPresenter.getNextPictureList() }, mRvList)
    }

    /**
     * Opts this page into the base class's trial limit, which onNewListResult resets through
     * mTrialRestrictionViewDelegate.
     */
    override fun enablePageTrialLimit() = true
}
