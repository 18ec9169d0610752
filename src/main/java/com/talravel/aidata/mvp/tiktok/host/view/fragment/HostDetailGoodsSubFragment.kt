/*
 * Shows one host's goods as a paged two-column grid and lets the user re-rank, re-date, filter and
 * search that list, with each change reloading page one through the presenter. The title argument
 * picks one of two modes: "热销" or anything else. The mode sets the default sort field, the adapter
 * type, the rank list and the default date range. Every filter value is written both to this
 * fragment's mMap and to mPresenter.mMap, so the two stay in step. The presenter answers through
 * onGoodsDataSuc, where page 1 replaces the list and later pages append to it. A long press opens
 * a picture dialog for collecting, saving or image search, and a tap opens a detail page or an
 * outside jump.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.goods.view.activity.GoodsDetailActivity
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity.TiktokGoodsDetailActivity
import com.talravel.aidata.mvp.tiktok.host.impl.HostDetailGoodsSubContract
import com.talravel.aidata.mvp.tiktok.host.model.HostGoodsModel
import com.talravel.aidata.mvp.tiktok.host.presenter.HostDetailGoodsSubPresenter
import com.talravel.aidata.mvp.tiktok.host.view.activity.TikTokHostDetailActivity
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostGoodsAdapter
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.mvp.tiktok.search.view.TikTokSearchActivity
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.mvp.zhikuan.toplist.view.dialog.DesignCategoryDialog
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_tiktok_base.*
import kotlinx.android.synthetic.main.layout_base_empty.view.*
import org.greenrobot.eventbus.EventBus

class HostDetailGoodsSubFragment :
    BaseInjectFragment<HostDetailGoodsSubPresenter>(), HostDetailGoodsSubContract.View {
    /**
     * Rebuilt on every tap of the rank view, so this only holds the dialog shown most recently.
     */
    private var mRankTypeDialog: DesignCategoryDialog? = null
    private lateinit var mTopGoodsAdapter: HostGoodsAdapter
    /**
     * Fragment-side copy of the request filters: dates, sort-free filter values and anything the
     * host activity's filter returns. The filter callback compares against it, and getMMap exposes
     * it.
     */
    private val mMap = HashMap<String, String>()

    /**
     * Falls back to "热销" when the argument is absent. Any other value selects the second mode, and
     * "上新" also preselects the yesterday button.
     */
    var mTitle = ""
    private var mId = ""
    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        // Lets the presenter call back into onGoodsDataSuc.
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        super.initWidget()
        // Empty when no "id" argument was passed. It is copied into the presenter before any load
        // can start.
        arguments?.getString("id")?.apply {
            mId = this
        }
        mPresenter.mId = mId
        arguments?.getString("title")?.apply {
            mTitle = this
        } ?: let {
            mTitle = "热销"
        }
        mPresenter.mType = mTitle
        // Matches what rank index 0 later sends, so the first rank label and the first request
        // agree. For example, "热销" gives "1", and index 0 then sends setSort("1", "1").
        mPresenter.mSortField = if (mTitle == "热销") "1" else "4"

        initSearchGoodAdapter()
        initRank()

        // These states are set before the listener below is attached, so they trigger no load. The
        // first request comes from loadData instead.
        mRbAll.isChecked = false
        mRbAll.visibility = View.GONE
        mRbMonth.isChecked = mTitle != "上新"
        mRbYesterday.isChecked = mTitle == "上新"
        mHSv.visibility = View.VISIBLE
        // Each button sets a range ending yesterday and reloads through setDate. Ids with no
        // branch here, such as the hidden mRbAll, do nothing.
        mRgTime.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.mRbYesterday -> setDate(
                    DateUtils.getYesterdayDate(),
                    DateUtils.getYesterdayDate()
                )
                R.id.mRbWeek -> setDate(
                    DateUtils.getSevenBeforeDate(),
                    DateUtils.getYesterdayDate()
                )
                R.id.mRbMonth -> setDate(
                    DateUtils.getMonthBeforeDayDate(),
                    DateUtils.getYesterdayDate()
                )
                R.id.mRbQuarter -> setDate(
                    DateUtils.getNinetyBeforeDate(),
                    DateUtils.getYesterdayDate()
                )
            }
        }


        // The cast throws unless the host activity is TikTokHostDetailActivity. The callback is
        // skipped when the returned map equals the current one, which avoids a needless reload.
        mViewChoose.setOnClickListener {
            (activity as TikTokHostDetailActivity).showFilter(
                mMap
            ) {
                if (AppUtils.strMapIsEquals(mMap, it)) {
                    return@showFilter
                }
                // Both maps are cleared, then refilled without blank values. For example,
                // {"a":"x","b":" "} keeps only "a". The start and end dates survive only if the
                // returned map includes them.
                mMap.clear()
                mMap.putAll(it.filterNot { it.value.isBlank() })
                mPresenter.mMap.clear()
                mPresenter.mMap.putAll(it.filterNot { it.value.isBlank() })
                mPresenter.getGoodsList(true)
            }
        }

        mViewSearch.setOnClickListener {
            val intent = Intent(activity, TikTokSearchActivity::class.java)
            intent.putExtra("enterType", "hostDetailGoods")
            intent.putExtra("type", "goods")
            // Posted as a sticky event so the search activity can still receive the presenter's
            // current filters after it starts and registers.
            val eventBean = ListSearchBaseMapEvent()
            eventBean.map = mPresenter.mMap
            EventBus.getDefault().postSticky(eventBean)
            startActivity(intent)
        }
    }

    /**
     * "热销" loads from 30 days back to yesterday, and the other mode loads yesterday only. Both go
     * through setDate, which reloads from page one.
     */
    override fun loadData() {
        if (mTitle == "热销") {
            setDate(DateUtils.getDate(-30), DateUtils.getYesterdayDate())
        } else {
            setDate(DateUtils.getYesterdayDate(), DateUtils.getYesterdayDate())
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initRank() {
        // The two modes read different string arrays. rankList[0] throws if the chosen array is
        // empty.
        val rankList = if (mTitle != "热销") {
            resources.getStringArray(R.array.array_tiktok_host_goods_new_rank).toList()
        } else {
            resources.getStringArray(R.array.array_tiktok_host_goods_hot_rank).toList()
        }
        mTvRank.text = rankList[0]
        // Each tap builds a new dialog and preselects the label currently shown.
        mViewRank.setOnClickListener {
            mRankTypeDialog =
                DesignCategoryDialog(
                    requireContext(),
                    R.layout.dialog_sale_trend_type,
                    rankList,
                    mTvRank.text.toString()
                ) { type ->
                    mTvRank.text = type
                    // Even indexes send "1" as the first argument and odd indexes send "0". Each
                    // pair shares its second argument. For example, index 3 sends ("0","5")
                    // outside "热销" and ("0","2") in it. Indexes 4 and 5 send "7" in both modes. A
                    // label not found in the list gives -1, which falls to else and sends
                    // ("0","3").
                    when (rankList.indexOf(type)) {
                        0 -> mPresenter.setSort(
                            "1",
                            if (mTitle != "热销") "4" else "1"
                        )
                        1 -> mPresenter.setSort(
                            "0",
                            if (mTitle != "热销") "4" else "1"
                        )
                        2 -> mPresenter.setSort(
                            "1",
                            if (mTitle != "热销") "5" else "2"
                        )
                        3 -> mPresenter.setSort(
                            "0",
                            if (mTitle != "热销") "5" else "2"
                        )
                        4 -> mPresenter.setSort(
                            "1",
                            "7"
                        )
                        5 -> mPresenter.setSort(
                            "0",
                            "7"
                        )
                        6 -> mPresenter.setSort(
                            "1",
                            "3"
                        )
                        else -> mPresenter.setSort("0", "3")
                    }
                }
            mRankTypeDialog?.show()
        }
    }

    private fun initSearchGoodAdapter() {
        mTopGoodsAdapter = HostGoodsAdapter()
        // "1" for "热销", "2" otherwise.
        mTopGoodsAdapter.type = if (mTitle == "热销") "1" else "2"
        mRvList.layoutManager = GridLayoutManager(context, 2)
        mRvList.addItemDecoration(RecyclerItemDecoration(73, AppUtils.dp2px(5f)))
        mRvList.adapter = mTopGoodsAdapter
        mTopGoodsAdapter.setOnItemLongClickListener { adapter, view, position ->
            val model = mTopGoodsAdapter.data[position]
            // Read from user preferences, with false as the default. It feeds one dialog flag
            // together with the goodsType check.
            val isWhalePick by SpUserInfoUtils("isWhalePick", false)
            BasePictureDialog(
                requireContext(),
                {
                    // Ignores rapid repeat taps so one collect does not post twice.
                    if (AppUtils.isFastClick()) {
                        return@BasePictureDialog
                    }
                    // Holds a single entry: the item id, or "" when it is null, with 8 for
                    // goodsType "101"/"102" and 18 for any other type, including null.
                    val list = ArrayList<AddIntoInspirationBlogBean>().apply {
                        this.add(
                            AddIntoInspirationBlogBean(
                                model.itemId ?: "",
                                if (model.goodsType == "101" || model.goodsType == "102") 8 else 18
                            )
                        )
                    }
                    // Only recorded goods can be collected; any other item just gets a toast.
                    if (model.isRecorded == true) {
                        val bean = WhalePickBean()
                        bean.mainUrl = model.picUrl
                        bean.itemName = model.title
                        bean.shopId = model.shopId
                        bean.shopName = model.shopName
                        bean.categoryId = model.categoryId
                        bean.price = model.goodsPrice

                        // The callback is registered before quickCollect runs. It posts sticky
                        // event 16, carrying the list and the bean as JSON, then opens the add
                        // screen with isItem "0".
                        mQuickCollectManager.registerOnCollectByManualCallback {
                            EventBus.getDefault().postSticky(
                                BaseEventBean(
                                    16,
                                    GsonUtil.mGson.toJson(list),
                                    extraData1 = GsonUtil.mGson.toJson(bean)
                                )
                            )
                            val intent =
                                Intent(activity, AddIntoInspirationActivity::class.java)
                            intent.putExtra("url", model.picUrl)
                            intent.putExtra("isItem", "0")
                            activity?.startActivity(intent)
                            activity?.overridePendingTransition(
                                R.anim.activity_pop_open,
                                R.anim.activity_pop_stay
                            )
                        }
                        mQuickCollectManager.quickCollect(list)

                        // Analytics record for a collect started from the long-press dialog.
                        val hashMap: MutableMap<String, String> = HashMap()
                        hashMap["dataSource"] = "抖音"
                        hashMap["source"] = "长按弹窗"
                        BuriedPointUtil.buriedPoint(
                            context,
                            "collect_click",
                            "采集点击",
                            hashMap
                        )
                    } else {
                        ToastUtils.showToast("该商品暂时不支持采集")
                    }
                },
                {
                    // Only the main picture is saved. A null picUrl returns before any permission
                    // prompt.
                    val imageList = ArrayList<String>()
                    model.picUrl?.apply { imageList.add(this) }
                    if (imageList.size == 0) return@BasePictureDialog
                    // requestEachCombined emits one combined result. granted is true only when
                    // both storage permissions are granted, and the rationale branch means a
                    // permission was denied without "don't ask again".
                    RxPermissions(this)
                        .requestEachCombined(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ).subscribe(Consumer {
                            if (it.granted) {
                                NetworkUtils.downloadMainUrl(imageList, mPresenter.mView)
                            } else if (it.shouldShowRequestPermissionRationale) {
                                ToastUtils.showToast("请先授权所需权限")
                            } else {
                                ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                            }
                        })
                },
                {},
                false,
                null,
                null,
                null,
                isWhalePick && (model.goodsType == "101" || model.goodsType == "102"),
                null,
                true,
                null,
                true
            ).apply {
                // Same permission pattern, with CAMERA added. The camera screen gets platformId
                // 18, and the picture url, or "" when it is null.
                this.setOnPicSearch {
                    RxPermissions(this@HostDetailGoodsSubFragment)
                        .requestEachCombined(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        ).subscribe(Consumer {
                            if (it.granted) {
                                val intent =
                                    Intent(activity, CameraActivity::class.java)
                                intent.putExtra("platformId", 18)
                                intent.putExtra("url", model.picUrl ?: "")
                                startActivity(intent)
                            } else if (it.shouldShowRequestPermissionRationale) {
                                ToastUtils.showToast("请先授权所需权限")
                            } else {
                                ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                            }
                        })
                }
                // Same checks and sticky event 16 as the collect path above, but posted directly
                // instead of through the quick collect manager, and the add screen gets isItem
                // "1".
                this.setShowCollectBuy {
                    if (AppUtils.isFastClick()) {
                        return@setShowCollectBuy
                    }
                    val list = ArrayList<AddIntoInspirationBlogBean>().apply {
                        this.add(
                            AddIntoInspirationBlogBean(
                                model.itemId ?: "",
                                if (model.goodsType == "101" || model.goodsType == "102") 8 else 18
                            )
                        )
                    }
                    if (model.isRecorded == true) {
                        val bean = WhalePickBean()
                        bean.mainUrl = model.picUrl
                        bean.itemName = model.title
                        bean.shopId = model.shopId
                        bean.shopName = model.shopName
                        bean.categoryId = model.categoryId
                        bean.price = model.goodsPrice

                        EventBus.getDefault().postSticky(
                            BaseEventBean(
                                16,
                                GsonUtil.mGson.toJson(list),
                                extraData1 = GsonUtil.mGson.toJson(bean)
                            )
                        )
                        val intent = Intent(activity, AddIntoInspirationActivity::class.java)
                        intent.putExtra("url", model.picUrl)
                        intent.putExtra("isItem", "1")
                        activity?.startActivity(intent)
                        activity?.overridePendingTransition(
                            R.anim.activity_pop_open,
                            R.anim.activity_pop_stay
                        )
                    } else {
                        ToastUtils.showToast("该商品暂时不支持采集")
                    }
                }
            }.show()
            // Returns true to mark the long press as handled.
            true
        }
        mTopGoodsAdapter.setOnItemClickListener { adapter, view, position ->
            val model = adapter.data[position] as HostGoodsModel
            val itemId = model.itemId
            val picUrl = model.picUrl
            val price = model.goodsPrice
            val shopName = model.shopName
            val title = model.title
            val saleTime = model.firstRecordTime
            // A null itemId cannot build any target, so the tap shows the error text and stops.
            if (itemId == null) {
                val errorTxt = resources.getString(R.string.system_error)
                ToastUtils.showToast(errorTxt)
                return@setOnItemClickListener
            }

            val goodsType = model.goodsType ?: ""
            // Goods that are not recorded have no in-app detail page. Types "101"/"102" go through
            // startJumpPage, and all others open a product link built from the itemId.
            if (model.isRecorded != true) {
                if (goodsType == "101" || goodsType == "102") {
                    AppUtils.startJumpPage(requireActivity(), itemId, true)
                } else {
                    AppUtils.startJumpToDouyinGoodsDetail(
                        requireActivity(),
                        "https://haohuo.jinritemai.com/views/product/item2?id=$itemId"
                    )
                }
                return@setOnItemClickListener
            }

            KhLog.e(GsonUtil.mGson.toJson(model))
            // Recorded goods open GoodsDetailActivity for types "101"/"102" and
            // TiktokGoodsDetailActivity otherwise. Both get the same extras.
            val intent = if (goodsType == "101" || goodsType == "102") {
                Intent(activity, GoodsDetailActivity::class.java)
            } else {
                Intent(activity, TiktokGoodsDetailActivity::class.java)
            }
            intent.putExtra("itemId", itemId)
            intent.putExtra("picUrl", picUrl)
            intent.putExtra("price", price)
            intent.putExtra("shopName", shopName)
            intent.putExtra("title", title)
            intent.putExtra("saleTime", saleTime)
            startActivity(intent)
        }
        // Inflated once and kept disabled until a load returns nothing, so it does not show before
        // the first response.
        val emptyView = layoutInflater.inflate(R.layout.layout_base_empty, null)
        emptyView.mTvNoPictureTitle.visibility = View.GONE
        emptyView.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        mTopGoodsAdapter.apply {
            setEmptyView(emptyView)
            isUseEmpty(false)
            // Scrolling to the end asks the presenter for the next page without resetting it.
            setOnLoadMoreListener({
                mPresenter.getGoodsList(false)
            }, mRvList)
        }
    }

    /**
     * An empty first page clears the list and shows the empty view. An empty later page keeps the
     * rows already loaded, and loadMoreEnd stops further paging either way. A non-empty page 1
     * replaces the rows and a later page appends them, and loadMoreComplete allows the next page.
     */
    override fun onGoodsDataSuc(pageNo: Int, bean: ArrayList<HostGoodsModel>?) {
        if (bean.isNullOrEmpty()) {
            if (pageNo == 1) {
                mTopGoodsAdapter.setNewData(null)
            }
            mTopGoodsAdapter.isUseEmpty(true)
            mTopGoodsAdapter.loadMoreEnd()
        } else {
            if (pageNo == 1) {
                mTopGoodsAdapter.setNewData(bean)
            } else {
                mTopGoodsAdapter.addData(bean)
            }
            mTopGoodsAdapter.isUseEmpty(false)
            mTopGoodsAdapter.loadMoreComplete()
        }
    }

    /**
     * Writes the range into both maps so they stay in step, then reloads from page one. The date
     * buttons and loadData both come through here.
     */
    fun setDate(startDate: String, endDate: String) {
        mMap["startDate"] = startDate
        mMap["endDate"] = endDate
        mPresenter.mMap["startDate"] = startDate
        mPresenter.mMap["endDate"] = endDate
        mPresenter.getGoodsList(true)
    }

    /**
     * Returns the live map, so changes made by a caller affect later filter comparisons.
     */
    fun getMMap() = mMap

    /**
     * Returns "" until setDate has run.
     */
    fun getDate(): String {
        return mMap["startDate"] ?: ""
    }

    /**
     * The synthetic view references used above, such as mRvList and mRgTime, come from this
     * layout.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_base
    }

}
