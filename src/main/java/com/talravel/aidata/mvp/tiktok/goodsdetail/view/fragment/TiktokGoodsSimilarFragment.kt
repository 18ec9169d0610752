/*
 * Shows a two-column grid of products similar to a Douyin item, loaded page by page through the
 * presenter. loadData parses the JSON "map" argument and passes it to initData, which stores the
 * map and requests the first page. Results come back through onGetGoodsListSuccess or
 * onGetGoodsListError. The first page installs a load-more listener that asks for further pages
 * with the stored mMap. initWidget builds the grid and a header whose buttons open a type popup on
 * the parent fragment or the camera screen with the main image. Tapping an item opens a detail
 * screen, and a long press opens a picture dialog for collecting, downloading or image search.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment

import android.Manifest
import android.content.Intent
import android.content.res.Configuration
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.databinding.FragmentSimilarGoodsBinding
import com.talravel.aidata.databinding.HeaderGoodsSimilarBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.tiktok.goodsdetail.impl.TiktokGoodsSimilarContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokSimilarGoodsBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.presenter.TiktokGoodsSimilarPresenter
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity.TiktokGoodsDetailActivity
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter.SimilarGoodsAdapter
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.network.support.ApiConstants

class TiktokGoodsSimilarFragment: BaseInjectFragment<TiktokGoodsSimilarPresenter>(), TiktokGoodsSimilarContract.View {

    /**
     * Created in initWidget, so every later callback that touches the adapter depends on
     * initWidget having run first.
     */
    private lateinit var mAdapter: SimilarGoodsAdapter
    private lateinit var mBinding: FragmentSimilarGoodsBinding
    /**
     * Main image URL that the header jump button passes to CameraActivity; it stays empty until an
     * argument map with "mainUrl" arrives.
     */
    private var mMainUrl: String = ""
    /**
     * Parameters of the current list, kept so that load-more requests reuse the same query;
     * initData replaces them.
     */
    private var mMap = HashMap<String, Any>()

    private lateinit var mHeaderView : View
    private lateinit var mHeaderViewBinding :HeaderGoodsSimilarBinding

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        // The delegated binding is read at once and copied into mBinding, so the other methods use
        // a plain field.
        val binding: FragmentSimilarGoodsBinding by viewBinding { FragmentSimilarGoodsBinding.bind(it) }
        mBinding = binding
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun loadData() {
        super.loadData()
        // If the "map" argument is missing or blank, no request is made and the list stays empty.
        arguments?.getString("map")?.also {
            if(it.isBlank()) return
            val map = GsonUtil.mGson.fromJson(it, HashMap::class.java)
            // Loading starts only when the parsed map has a "mainUrl" key, so {"keyword":"x"}
            // alone triggers nothing.
            if(!map.isNullOrEmpty() && map.containsKey("mainUrl")){
                mMainUrl = map["mainUrl"] as? String ?:""
                Log.d("mMainUrl",map.toString())
                // Unchecked cast of the Gson result; initData assigns mMainUrl again and also
                // stores the map as mMap.
                initData(map as HashMap<String, Any>)
            }
        }
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }


    override fun initWidget() {
        super.initWidget()

        mAdapter = SimilarGoodsAdapter(this)
        // Long press builds a picture dialog for the pressed item; the lambda returns true so the
        // press is consumed.
        mAdapter.setOnItemLongClickListener { adapter, view, position ->
            val bean = mAdapter.data[position] as TiktokSimilarGoodsBean
            // Stored user flag, false by default; together with goodsType it decides whether the
            // collect option is shown.
            val isWhalePick by SpUserInfoUtils("isWhalePick", false)
            BasePictureDialog(
                requireContext(),
                {
                    // Drops rapid repeat taps so one press cannot queue two collections.
                    if (AppUtils.isFastClick()) {
                        return@BasePictureDialog
                    }

                    val itemBeans = ArrayList<AddIntoInspirationBlogBean>()
                    // goodsType "101" or "102" maps to code 8, and any other value maps to 18. The
                    // same two types open TaoBaoGoodsDetailActivity on tap.
                    val itemBean = AddIntoInspirationBlogBean(bean.itemId ?: "", if (bean.goodsType =="101"||bean.goodsType =="102") 8 else 18)
                    itemBeans.add(itemBean)
                    // A null isRecorded counts as false, so such items only show the toast.
                    if (bean.isRecorded != true) {
                        ToastUtils.showToast("该商品暂时不支持采集")
                    } else {
                        val whalePickBean = WhalePickBean()
                        whalePickBean.mainUrl = bean.picUrl
                        whalePickBean.itemName = bean.goodsTitle
                        whalePickBean.shopId = bean.shopId
                        whalePickBean.shopName = bean.shopName
                        whalePickBean.categoryId = bean.categoryId
                        whalePickBean.price = bean.goodsPrice
                        // The callback is registered before quickCollect is called, so it is in
                        // place whenever the manager invokes it. It opens the inspiration screen
                        // with isItem "0".
                        mQuickCollectManager.registerOnCollectByManualCallback {
                            // A sticky post keeps event 16 available to AddIntoInspirationActivity
                            // even if it subscribes after the post.
                            EventBus.getDefault().postSticky(
                                BaseEventBean(
                                    16,
                                    GsonUtil.mGson.toJson(itemBeans),
                                    eventSubObj = GsonUtil.mGson.toJson(whalePickBean)
                                )
                            )
                            val intent = Intent(activity, AddIntoInspirationActivity :: class.java)
                            intent .putExtra("url", bean.picUrl)
                            intent .putExtra("isItem", "0")
                            activity?.startActivity(intent )
                            activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                        }
                        mQuickCollectManager.quickCollect(itemBeans)

                        // Analytics payload marking a collect from the long-press dialog on Douyin
                        // data.
                        val map = HashMap<String, String>()
                        map["dataSource"] = "抖音"
                        map["source"] = "长按弹窗"
                        BuriedPointUtil.buriedPoint(context, "collect_click", "采集点击", map)

                    }
                },
                {
                    // The download list holds at most one URL; a null picUrl returns before any
                    // permission prompt.
                    val mutableList = ArrayList<String>()
                    bean.picUrl?.let { it1 -> mutableList.add(it1) }
                    if (mutableList.size == 0) {
                        return@BasePictureDialog
                    }
                    // requestEachCombined emits one result. It is granted only if all permissions
                    // are granted. It carries the rationale flag if any denial can still be asked
                    // again; otherwise the user is sent to system settings.
                    RxPermissions(this)
                        .requestEachCombined(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        .subscribe { permission ->
                            when {
                                permission.granted -> {
                                    AppUtils.downloadMainUrl(mutableList)
                                }
                                permission.shouldShowRequestPermissionRationale -> {
                                    ToastUtils.showToast("请先授权所需权限")
                                }
                                else -> {
                                    ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限")
                                }
                            }
                        }
                },
                {

                },
                false,
                isShowCollect = isWhalePick && (bean.goodsType == "101" || bean.goodsType == "102"),
                isShowBatch = true,
                isShowCollectBuy = true
            ).apply {
                // Image search also needs CAMERA and opens CameraActivity with this item's
                // picture, or an empty URL if it has none.
                setOnPicSearch {
                    RxPermissions(this@TiktokGoodsSimilarFragment)
                        .requestEachCombined(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        )
                        .subscribe { permission ->
                            when {
                                permission.granted -> {
                                    val intent = Intent(activity, CameraActivity::class.java)
                                    intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TIKTOK)//pt=8为淘宝，18为抖音
                                    intent.putExtra("url", bean.picUrl ?: "")
                                    startActivity(intent)
                                }
                                permission.shouldShowRequestPermissionRationale -> {
                                    ToastUtils.showToast("请先授权所需权限")
                                }
                                else -> {
                                    ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限")
                                }
                            }
                        }
                }

                // Collect-and-buy builds the same two payloads as collect but posts the sticky
                // event directly, without mQuickCollectManager, and passes isItem "1".
                setShowCollectBuy {
                    if (AppUtils.isFastClick()) {
                        return@setShowCollectBuy
                    }

                    val itemBeans = ArrayList<AddIntoInspirationBlogBean>()
                    val itemBean = AddIntoInspirationBlogBean(bean.itemId ?: "", if (bean.goodsType =="101"||bean.goodsType =="102") 8 else 18)
                    itemBeans.add(itemBean)
                    if (bean.isRecorded != true) {
                        ToastUtils.showToast("该商品暂时不支持采集")
                    } else {
                        val whalePickBean = WhalePickBean()
                        whalePickBean.mainUrl = bean.picUrl
                        whalePickBean.itemName = bean.goodsTitle
                        whalePickBean.shopId = bean.shopId
                        whalePickBean.shopName = bean.shopName
                        whalePickBean.categoryId = bean.categoryId
                        whalePickBean.price = bean.goodsPrice

                        EventBus.getDefault().postSticky(
                            BaseEventBean(
                                16,
                                GsonUtil.mGson.toJson(itemBeans),
                                eventSubObj = GsonUtil.mGson.toJson(whalePickBean)
                            )
                        )
                        val intent = Intent(activity, AddIntoInspirationActivity :: class.java)
                        intent .putExtra("url", bean.picUrl)
                        intent .putExtra("isItem", "1")
                        activity?.startActivity(intent )
                        activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                    }
                }
            }.show()
            true
        }
        // Taps on items whose isRecorded is not true do nothing.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mAdapter.data[position] as TiktokSimilarGoodsBean
            if(bean.isRecorded == true){
                val picUrl = bean.picUrl
                val itemId = bean.itemId
                val price = bean.goodsPrice
                val shopName = bean.shopName
                val title = bean.goodsTitle
                val saleTime = bean.douyinGoods?.windowSaleTime
                // Only itemId is required; the other extras may be null.
                if(itemId == null){
                    ToastUtils.showToast(resources.getString(R.string.system_error))
                    return@setOnItemClickListener
                }
                KhLog.e(GsonUtil.mGson.toJson(bean))

                // Types "101"/"102" open the Taobao detail screen and all others the Douyin one,
                // matching the platform code chosen on long press.
                val intent = if(bean.goodsType == "101" || bean.goodsType == "102")
                    Intent(activity, TaoBaoGoodsDetailActivity::class.java)
                else Intent(activity, TiktokGoodsDetailActivity::class.java)
                intent.putExtra("itemId", itemId)
                intent.putExtra("picUrl", picUrl)
                intent.putExtra("price", price)
                intent.putExtra("shopName", shopName)
                intent.putExtra("title", title)
                intent.putExtra("saleTime", saleTime)
                startActivity(intent)
            }
        }

        // Placeholder shown only after isUseEmpty(true), with its title hidden and the
        // recommendation tip as text.
        mAdapter.setEmptyView(LayoutBaseEmptyBinding.inflate(layoutInflater).apply {
            mTvNoPictureTitle.visibility = View.GONE
            mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        }.root)

        mBinding.mRvList.apply {
            layoutManager = GridLayoutManager(this@TiktokGoodsSimilarFragment.context, 2)
            adapter = mAdapter
            // The decoration's spacing is converted from 5dp to pixels for the current screen
            // density.
            addItemDecoration(RecyclerItemDecoration(73, AppUtils.dp2px(5f)))
        }

        // Inflated without a parent and handed to the adapter as its header row above the grid.
        mHeaderView = layoutInflater.inflate(R.layout.header_goods_similar, null)
        mHeaderViewBinding = HeaderGoodsSimilarBinding.bind(mHeaderView as ViewGroup)
        mAdapter.setHeaderView(mHeaderView)
        // The empty view stays off until the first response turns it on, so it does not flash
        // during the first load. setHeaderAndEmpty keeps the header visible while the list is
        // empty.
        mAdapter.isUseEmpty(false)
        mAdapter.setHeaderAndEmpty(true)
        mHeaderViewBinding.mTvType.text = "抖音商品"

        // The cast requires this fragment to be hosted inside
        // TikTokGoodsDetailSimilarStyleFragment; any other parent throws ClassCastException on
        // click.
        mHeaderViewBinding.mViewType.setOnClickListener {
            (parentFragment as TikTokGoodsDetailSimilarStyleFragment).showTypePopWindow(
                "抖音商品",
                mHeaderView,
                mBinding.mRvList
            )
        }
        // Uses mMainUrl, which is still empty if no argument map with "mainUrl" was received.
        mHeaderViewBinding.mTvJump.setOnClickListener {
            RxPermissions(this)
                .requestEachCombined(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
                .subscribe { permission ->
                    when {
                        permission.granted -> {
                            val intent = Intent(context, CameraActivity::class.java)
                            intent.putExtra("url", mMainUrl)
                            intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TIKTOK)//pt=8为淘宝，18为抖音
                            activity?.startActivity(intent)
                        }
                        permission.shouldShowRequestPermissionRationale -> {
                            ToastUtils.showToast("请先授权所需权限")
                        }
                        else -> {
                            ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限")
                        }
                    }
                }
        }
    }

    /**
     * Public, so callers can restart the list with new parameters. It passes true here, while the
     * load-more listener passes false.
     */
    fun initData(map: HashMap<String, Any>) {
        mMainUrl = map["mainUrl"] as? String ?:""
        Log.d("mMainUrl",map.toString())
        mMap = map
        mPresenter.getDySimilarDataList(map, true)
    }

    override fun getLayoutId(): Int = R.layout.fragment_similar_goods

    override fun onParamsReturn(params: MutableList<String>?) {
    }

    /**
     * Page 1 replaces the list and later pages append. For example, page 1 with 10 items shows
     * them and scrolls to the top, and page 2 with 10 more makes 20.
     */
    override fun onGetGoodsListSuccess(pageNo: Int, result: ArrayList<TiktokSimilarGoodsBean>) {
        mAdapter.isUseEmpty(true)
        // An empty page 1 clears the list and shows the empty view. An empty later page asks the
        // trial delegate to wrap the list, and its result decides whether loadMoreEnd hides the
        // footer. With no delegate, the footer stays.
        if (result.isEmpty()) {
            var isGone = false
            if (pageNo == 1) {
                mAdapter.setNewData(result)
            } else {
                isGone = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            }
            mAdapter.loadMoreEnd(isGone)
            return
        }
        if (pageNo == 1) {
            // A fresh first page clears any restriction wrapper left from an earlier list.
            mTrialRestrictionViewDelegate?.resetWrapper()
            mAdapter.setNewData(result)
            mBinding.mRvList.scrollToPosition(0)
            // Reinstalled on every first page; the lambda reads mMap when it fires, so it follows
            // whatever initData stored last.
            mAdapter.setOnLoadMoreListener(
                { mPresenter.getDySimilarDataList(mMap, false) },
                mBinding.mRvList
            )

        } else {
            mAdapter.addData(result)
        }
        // Marks the page finished so the adapter can request the next one when the user scrolls to
        // the end.
        mAdapter.loadMoreComplete()
    }

    /**
     * On error, loading more ends and the empty view is allowed, so a failed first page shows the
     * placeholder.
     */
    override fun onGetGoodsListError(errorDesc: String?) {
        errorDesc?.let { ToastUtils.showToast(it) }
        mAdapter.isUseEmpty(true)
        mAdapter.loadMoreEnd()
    }

    override fun showError(msg: String?) {
        super.showError(msg)
        msg?.let { ToastUtils.showToast(it) }
    }

    /**
     * The delegate is built around the grid, which wrapTrialRestrictionView and resetWrapper act
     * on.
     */
    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate = TrialRestrictionViewDelegate(supportActivity, mBinding.mRvList)

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        try {
            // Rebinds every row after a configuration change; any exception, such as an adapter
            // not yet created, is caught and ignored.
            mAdapter.notifyDataSetChanged()
        }catch (e :Exception){

        }
    }

    /**
     * Turns on the page trial limit for this screen; onGetGoodsListSuccess reaches it through
     * mTrialRestrictionViewDelegate.
     */
    override fun enablePageTrialLimit(): Boolean = true
}
