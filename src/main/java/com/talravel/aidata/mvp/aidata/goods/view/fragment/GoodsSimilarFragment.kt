/*
 * Shows a paged two-column list of goods similar to a given item, and lets the user open an item's
 * detail, collect it, download its image or start a picture search. The JSON "map" argument is
 * parsed and handed to the presenter, which fetches pages and reports back through
 * onGetGoodsListSuccess or onGetGoodsListError. The collect paths post a sticky event with the
 * item list and a serialized WhalePickBean, then open AddIntoInspirationActivity, so that screen
 * can read the event after it starts. mQuickCollectManager and mTrialRestrictionViewDelegate come
 * from the base class, and createTrialRestrictionViewDelegate builds the delegate.
 */
package com.talravel.aidata.mvp.aidata.goods.view.fragment

import android.Manifest
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.databinding.FragmentSimilarGoodsBinding
import com.talravel.aidata.databinding.HeaderGoodsSimilarBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.goods.impl.GoodsSimilarContract
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsSimilarPresenter
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.goods.view.adapter.SimilarGoodsAdapter
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.fragment.TikTokGoodsDetailSimilarStyleFragment
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.network.support.ApiConstants

class GoodsSimilarFragment : BaseInjectFragment<GoodsSimilarPresenter>(), GoodsSimilarContract.View {

    override fun getLayoutId(): Int = R.layout.fragment_similar_goods

    override fun createViewByViewBinding() {
        // Every other member reads mBinding, so this must run before initWidget or
        // createTrialRestrictionViewDelegate; a lateinit read before it throws
        // UninitializedPropertyAccessException.
        val binding by viewBinding(FragmentSimilarGoodsBinding::bind)
        mBinding = binding
    }
    private lateinit var mBinding: FragmentSimilarGoodsBinding

    override fun initPresenter() {
        super<BaseInjectFragment>.initPresenter()
        // Registers this fragment as the contract view, so the presenter's results arrive in
        // onGetGoodsListSuccess and onGetGoodsListError.
        mPresenter.attachView(this)
    }


    override fun loadData() {
        super.loadData()
        val map = arguments?.getString("map")
        // A missing or blank argument returns before initData, so the presenter gets no mParam and
        // no request is made.
        if (map.isNullOrBlank()) return
        // The unchecked cast only asserts the generic type; Gson fills a raw HashMap, so a value's
        // runtime type depends on its JSON form.
        val mapModel = GsonUtil.mGson.fromJson(map, HashMap::class.java) as HashMap<String, Any>
        initData(mapModel)
    }

    override fun initInject() {
        super.initInject()
        // mPresenter is filled by this injection and is used in initPresenter and initData, so
        // injection must come first.
        fragmentComponent.inject(this)
    }

    /**
     * 添加淘系商品 type 类型 淘系商品8
     */
    fun showDialog(it: WhalePickBean, isItem: Boolean? = false) {
        // Repeated taps inside the fast-click window are dropped before any event is posted or any
        // screen is opened.
        if (AppUtils.isFastClick()){
            return
        }
        val list = ArrayList<AddIntoInspirationBlogBean>()
        // A null itemId is sent as an empty string rather than skipping the entry, so the list
        // always holds exactly one element.
        list.add(
            AddIntoInspirationBlogBean(
                it.itemId ?: "", 8
            )
        )
        // The sticky post lets AddIntoInspirationActivity, which starts later, still receive the
        // event when it subscribes. On the quick-collect branch the event is posted even if the
        // manager never calls back to open the screen.
        EventBus.getDefault().postSticky(
            BaseEventBean(
                16,
                GsonUtil.mGson.toJson(list),
                whalePickBean = GsonUtil.mGson.toJson(it)
            )
        )
        val intent = Intent(activity, AddIntoInspirationActivity::class.java)
        intent.putExtra("url", it.mainUrl)
        // isItem is nullable; only true counts, so both null and false take this branch and record
        // a collect_click tracking point.
        if (isItem==true){
            intent.putExtra("isItem", "1")
        }else{
            val paramMap = HashMap<String, String>().apply {
                put("dataSource", "淘系")
                put("source", "长按弹窗")
            }
            BuriedPointUtil.buriedPoint(
                context,
                "collect_click",
                "采集点击",
                paramMap
            )
            intent.putExtra("isItem", "0")
        }

        // On the non-item path the launch is deferred to the callback registered on
        // mQuickCollectManager. It is registered before quickCollect is called, so an immediate
        // invocation is not missed, and the screen opens only if the manager calls it.
        if (isItem!=true){
            mQuickCollectManager.registerOnCollectByManualCallback {
                activity?.apply {
                    startActivity(
                        intent
                    )
                    overridePendingTransition(
                        R.anim.activity_pop_open, R.anim.activity_pop_stay
                    )
                }
            }
            mQuickCollectManager.quickCollect(list)
        }else{
            // Item collections skip the quick-collect manager and open the screen directly.
            activity?.apply {
                startActivity(
                    intent
                )
                overridePendingTransition(
                    R.anim.activity_pop_open, R.anim.activity_pop_stay
                )
            }
        }

    }

    private lateinit var mHeaderViewBinding: HeaderGoodsSimilarBinding
    private lateinit var mSimilarGoodsAdapter: SimilarGoodsAdapter

    override fun initWidget() {
        super.initWidget()
        // The adapter callback copies the row's item fields into a new WhalePickBean and forwards
        // isItem. categoryId is not copied here, unlike the long-press paths.
        mSimilarGoodsAdapter = SimilarGoodsAdapter(this){bean,isItem->
            val pickBean = WhalePickBean()
            pickBean.mainUrl = bean.mainUrl
            pickBean.itemName = bean.itemDataDTO?.itemTitle
            pickBean.shopId = bean.itemDataDTO?.shopId
            pickBean.shopName = bean.itemDataDTO?.shopName
            pickBean.price = bean.itemDataDTO?.price
            pickBean.itemId = bean.itemDataDTO?.itemId
            showDialog(pickBean,isItem)
        }
        // Item spacing is dp2px(5F) pixels.
        mBinding.mRvList.addItemDecoration(RecyclerItemDecoration(72, AppUtils.dp2px(5F)))
        // A tap opens the item detail screen, passing the row's item fields as extras.
        mSimilarGoodsAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as BasePictureBean
            val mainUrl = bean.mainUrl
            val collect = bean.itemDataDTO?.collect
            val itemId = bean.itemDataDTO?.itemId
            val price = if (bean.itemDataDTO?.price == null) null else bean.itemDataDTO?.price
            val shopName = bean.itemDataDTO?.shopName
            val title = bean.itemDataDTO?.itemTitle
            val saleTime = bean.itemDataDTO?.saleTime
            // Without an itemId the detail screen cannot be opened, so a system-error toast is
            // shown and the click ends here.
            if (itemId == null) {
                val string = resources.getString(R.string.system_error)
                ToastUtils.showToast(string)
                return@setOnItemClickListener
            }
            val intent = Intent(activity, TaoBaoGoodsDetailActivity::class.java)
            intent.putExtra("itemId", itemId)
            intent.putExtra("picUrl", mainUrl)
            intent.putExtra("collect", collect)
            intent.putExtra("price", price)
            intent.putExtra("shopName", shopName)
            intent.putExtra("title", title)
            intent.putExtra("saleTime", saleTime)
            startActivity(intent)
        }
        // A long press opens BasePictureDialog for that row. Each action captures the row's bean.
        mSimilarGoodsAdapter.setOnItemLongClickListener { _, _, position ->
            val bean = mSimilarGoodsAdapter.data[position]
            // Read from stored user info with a default of false; it decides whether the dialog
            // shows the collect-buy action.
            val isWhalePick by SpUserInfoUtils("isWhalePick", false)
            val dialog = BasePictureDialog(requireContext(),
                onCollect = {
                    if (AppUtils.isFastClick()){
                        return@BasePictureDialog
                    }
                    val list = ArrayList<AddIntoInspirationBlogBean>()
                    list.add(
                        AddIntoInspirationBlogBean(
                            bean.imageGroupEntityId ?: "", bean.platformId ?: ApiConstants.PLATFORM_ID_INS
                        )
                    )
                    val whalePickBean = WhalePickBean()
                    whalePickBean.mainUrl = bean.mainUrl
                    whalePickBean.itemName = bean.itemDataDTO?.itemTitle
                    whalePickBean.shopId = bean.itemDataDTO?.shopId
                    whalePickBean.shopName = bean.itemDataDTO?.shopName
                    whalePickBean.categoryId = bean.itemDataDTO?.categoryId
                    whalePickBean.price = bean.itemDataDTO?.price
                    whalePickBean.itemId = bean.itemDataDTO?.itemId
                    mQuickCollectManager.registerOnCollectByManualCallback {
                        // Unlike showDialog, the sticky event here is posted only inside the
                        // callback, so nothing is posted unless the manager invokes it.
                        EventBus.getDefault().postSticky(
                            BaseEventBean(
                                16,
                                GsonUtil.mGson.toJson(list),
                                whalePickBean = GsonUtil.mGson.toJson(whalePickBean)
                            )
                        )

                        val intent = Intent(activity, AddIntoInspirationActivity::class.java)
                        intent.putExtra("url", bean.mainUrl)
                        intent.putExtra("isItem", "0")

                        activity?.apply {
                            startActivity(
                                intent
                            )
                            overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)

                        }
                    }
                    mQuickCollectManager.quickCollect(list)

                    val paramMap = HashMap<String, String>().apply {
                        // When platformId is null, 999 is passed to transPlatformIdIntoName; the
                        // list entry above defaults to ApiConstants.PLATFORM_ID_INS instead.
                        put(
                            "dataSource",
                            AppUtils.transPlatformIdIntoName(
                                bean.platformId ?: 999, true
                            )
                        )
                        put("source", "长按弹窗")
                    }
                    BuriedPointUtil.buriedPoint(
                        context,
                        "collect_click",
                        "采集点击",
                        paramMap
                    )
                },
                onDownLoad = {
                    val mainUrl = ArrayList<String>()
                    bean.mainUrl?.let { mainUrl.add(it) }
                    if (mainUrl.size == 0) return@BasePictureDialog
                    RxPermissions(this).requestEachCombined(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                    ).subscribe { permission ->
                        if (permission.granted) {
                            // requestEachCombined emits one combined result: it is granted only if
                            // every permission is. The rationale branch runs when at least one
                            // permission was denied without "never ask again", and the last branch
                            // runs otherwise.
                            AppUtils.downloadMainUrl(mainUrl)
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 只要有一个权限被拒绝，就会执行
                            ToastUtils.showToast("请先授权所需权限")
                        } else {
                            // 不再需要再弹框询问
                            ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                        }
                    }
                },
                onRemove = { },
                isShowRemove = false,
                isShowCollectBuy = isWhalePick,
                isShowPicSearch = true,
                isShowDownload = true
            )
            // Picture search asks for storage and camera permissions, then opens CameraActivity
            // with the row's image URL ("" when null) and a fixed platform id.
            dialog.setOnPicSearch {
                RxPermissions(this)
                    .requestEachCombined(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                    .subscribe { permission ->
                        if (permission.granted) {
                            val intent = Intent(activity, CameraActivity::class.java)
                            intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TAOBAO)
                            intent.putExtra(
                                "url",
                                bean.mainUrl ?: ""
                            )

                            startActivity(intent)
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 只要有一个权限被拒绝，就会执行
                            ToastUtils.showToast("请先授权所需权限")
                        } else {
                            // 不再需要再弹框询问
                            ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                        }
                    }
            }
            // Collect-buy posts the event and opens the screen at once with isItem "1", bypassing
            // mQuickCollectManager, as the isItem == true branch of showDialog does.
            dialog.setShowCollectBuy {
                if (AppUtils.isFastClick()){
                    return@setShowCollectBuy
                }
                val list = ArrayList<AddIntoInspirationBlogBean>()
                list.add(
                    AddIntoInspirationBlogBean(
                        bean.imageGroupEntityId ?: "", bean.platformId ?: ApiConstants.PLATFORM_ID_INS
                    )
                )
                val whalePickBean = WhalePickBean()
                whalePickBean.mainUrl = bean.mainUrl
                whalePickBean.itemName = bean.itemDataDTO?.itemTitle
                whalePickBean.shopId = bean.itemDataDTO?.shopId
                whalePickBean.shopName = bean.itemDataDTO?.shopName
                whalePickBean.categoryId = bean.itemDataDTO?.categoryId
                whalePickBean.price = bean.itemDataDTO?.price
                whalePickBean.itemId = bean.itemDataDTO?.itemId
                EventBus.getDefault().postSticky(
                    BaseEventBean(
                        16,
                        GsonUtil.mGson.toJson(list),
                        whalePickBean = GsonUtil.mGson.toJson(whalePickBean)
                    )
                )

                val intent = Intent(activity, AddIntoInspirationActivity::class.java)
                intent.putExtra("url", bean.mainUrl)
                intent.putExtra("isItem", "1")
                activity?.apply {
                    startActivity(
                        intent
                    )
                    overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)

                }
            }
            // The event posts and screen launches in the callbacks above happen only when the user
            // picks an action in this dialog.
            dialog.show()

            // Returning true marks the long press as handled.
            return@setOnItemLongClickListener true
        }
        mBinding.mRvList.adapter = mSimilarGoodsAdapter
        mHeaderViewBinding = HeaderGoodsSimilarBinding.inflate(layoutInflater)
        // setHeaderAndEmpty(true) keeps this header visible above the empty view when the list has
        // no data.
        mSimilarGoodsAdapter.setHeaderView(mHeaderViewBinding.root)
        mSimilarGoodsAdapter.setHeaderAndEmpty(true)
        mHeaderViewBinding.mTvType.text = "淘系商品"
        // Assumes the parent fragment is TikTokGoodsDetailSimilarStyleFragment; any other parent,
        // or none, makes this cast throw on tap.
        mHeaderViewBinding.mViewType.setOnClickListener {
            (this.parentFragment as TikTokGoodsDetailSimilarStyleFragment).showTypePopWindow("淘系商品", mHeaderViewBinding.root, mBinding.mRvList)

        }
        mHeaderViewBinding.mTvJump.setOnClickListener {
            RxPermissions(this)
                .requestEachCombined(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
                .subscribe { permission ->
                    if (permission.granted) {
                        // The URL comes from the presenter's mParam set in initData, with "" when
                        // absent; a non-String value there makes the cast throw.
                        val imageUrl =
                            (mPresenter.mParam["mainUrl"] ?: "") as String
                        val intent = Intent(context, CameraActivity::class.java)
                        intent.putExtra("url", imageUrl)
                        intent.putExtra("platformId", ApiConstants.PLATFORM_ID_TAOBAO)
                        activity?.startActivity(intent)
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // 只要有一个权限被拒绝，就会执行
                        ToastUtils.showToast("请先授权所需权限")
                    } else {
                        // 不再需要再弹框询问
                        ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                    }
                }
        }
        // Two vertical columns, with staggered item heights.
        mBinding.mRvList.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Later pages call getData(false); initData makes the first call with true. The page
        // number comes back in pageNo.
        mSimilarGoodsAdapter.setOnLoadMoreListener(
            {
                mPresenter.getData(false)
            }, mBinding.mRvList
        )
        setEmptyView()
    }

    /**
     * The empty view is prepared once with its title hidden. isUseEmpty(false) keeps it hidden
     * until onGetGoodsListSuccess or onGetGoodsListError turns it on for page 0.
     */
    private fun setEmptyView() {
        LayoutBaseEmptyBinding.inflate(layoutInflater).apply {
            mTvNoPictureTitle.visibility = View.GONE
            mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        }.let {
            mSimilarGoodsAdapter.setEmptyView(it.root)
            mSimilarGoodsAdapter.isUseEmpty(false)
        }
    }

    /**
     * Replaces the presenter's parameters and requests with true; later load-more calls pass
     * false.
     */
    fun initData(map: HashMap<String, Any>) {
        mPresenter.mParam = map
        mPresenter.getData(true)
    }

    /**
     * Trace: page 0 with no results clears the list, shows the empty view and calls
     * loadMoreEnd(false). A later page with no results asks the trial delegate to wrap its
     * restriction view; if that returns true, loadMoreEnd(true) is called. Results on page 0 reset
     * the wrapper and replace the data, while later pages append; both then call loadMoreComplete.
     */
    override fun onGetGoodsListSuccess(pageNo: Int, resultList: ArrayList<BasePictureBean>?) {
        if (resultList.isNullOrEmpty()) {
            var isLimited = false
            if (pageNo == 0) {
                mSimilarGoodsAdapter.setNewData(null)
                mSimilarGoodsAdapter.isUseEmpty(true)
            } else {
                isLimited = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
                mSimilarGoodsAdapter.isUseEmpty(false)
            }
            mSimilarGoodsAdapter.loadMoreEnd(isLimited)
        } else {
            if (pageNo == 0) {
                // The restriction wrapper is reset only when page 0 returns results, so a view
                // added by an earlier list is cleared on a fresh load.
                mTrialRestrictionViewDelegate?.resetWrapper()
                mSimilarGoodsAdapter.setNewData(resultList)
            } else {
                mSimilarGoodsAdapter.addData(resultList)
            }
            mSimilarGoodsAdapter.loadMoreComplete()
        }
    }

    /**
     * A failed first page shows the empty view. A failed later page keeps the loaded rows and
     * shows the load-more failure state so the user can retry. A null message shows an empty
     * toast.
     */
    override fun onGetGoodsListError(pageNo: Int, errorDesc: String?) {
        if (pageNo == 0) {
            mSimilarGoodsAdapter.isUseEmpty(true)
        } else {
            mSimilarGoodsAdapter.isUseEmpty(false)
            mSimilarGoodsAdapter.loadMoreFail()
        }
        ToastUtils.showToast(errorDesc ?: "")
    }

    /**
     * Turns on the base class's trial-limit handling, which uses the delegate created below.
     */
    override fun enablePageTrialLimit(): Boolean = true

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        // The delegate wraps mRvList, so it needs mBinding to be set already.
        return TrialRestrictionViewDelegate(supportActivity,mBinding.mRvList)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Redraws rows after a configuration change. Any exception, including the one thrown when
        // the lateinit adapter is not yet set, is caught and ignored.
        try {
            mSimilarGoodsAdapter.notifyDataSetChanged()
        } catch (exception: Exception)   {

        }
    }
}
