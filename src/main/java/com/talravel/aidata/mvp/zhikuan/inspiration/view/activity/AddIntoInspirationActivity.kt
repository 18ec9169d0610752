/*
 * Screen for adding one or more images to an inspiration collection, with purchase details when
 * the source is a single item. The image ids, and optionally an item bean, arrive through sticky
 * EventBus event 104. Intent extras supply the cover url, the selectAll and chooseHelper flags and
 * isItem. loadData asks the presenter for the inspiration list and, for a single item with
 * isWhalePick set, for goods detail, SKU and categories. The View callbacks below then fill
 * mWhaleBean and build the color, measurement, season, category and quantity controls.
 * onGetUserSuc performs the add, passing mWhaleBean only when isItem is "1".
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.activity

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.View

import com.google.gson.reflect.TypeToken
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseCollectDialog
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.mvp.aidata.goods.model.GoodsDetailBean
import com.talravel.aidata.mvp.aidata.search.model.BaseSkuBean
import com.talravel.aidata.mvp.aidata.worktab.view.activity.AiInspirationEditActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.impl.AddIntoInspirationContract
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationCollectUserBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhaleCategoryBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.mvp.zhikuan.inspiration.present.AddIntoInspirationPresenter
import com.talravel.aidata.mvp.zhikuan.inspiration.view.adapter.BaseSkuAdapter
import com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog.InspirationUserTipsDialog
import com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog.WhaleCategoryDialog
import com.talravel.aidata.mvp.zhikuan.mine.model.InspirationBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.SpUserInfoUtils
import com.talravel.aidata.utils.StatusBarUtil
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.TrackLogManager
import com.talravel.aidata.widget.FlowLayoutManager

import kotlinx.android.synthetic.main.activity_add_into_inspiration.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements the contract's View callbacks. The presenter is injected through activityComponent
 * and attached in initPresenter.
 */
class AddIntoInspirationActivity : BaseInjectActivity<AddIntoInspirationPresenter>(),
    AddIntoInspirationContract.View {
    /**
     * While this is null, onAddInspirationListResult only preselects the first inspiration and
     * hands no data to a dialog.
     */
    var mCollectDialog: BaseCollectDialog? = null

    /**
     * Read through SpUserInfoUtils under key isWhalePick, default false. It gates the single-item
     * detail requests in loadData.
     */
    private var isWhalePick by SpUserInfoUtils("isWhalePick", false)

    /**
     * Empty means no inspiration is chosen yet. The finish button refuses to continue until it is
     * set, and the list callback only preselects while it is still empty.
     */
    var mSelectedInspirationId = ""

    /**
     * Ids are appended from sticky event 104. More than one id sends finish down the batch path,
     * and exactly one id is required for the item requests in loadData.
     */
    private var mImgId = ArrayList<String>()

    /**
     * Cover url from the intent. It is also the fallback main url when the chosen color has no
     * mapped picture.
     */
    private var mUrl = ""

    /**
     * One adapter per SKU section, each created in onGetSkuSuc only when its section has data to
     * show.
     */
    private var mColorAdapter: BaseSkuAdapter? = null

    private var mMeasurementAdapter: BaseSkuAdapter? = null

    private var mSeasonAdapter: BaseSkuAdapter? = null

    //当前类目数据
    var mWhaleCategoryList = ArrayList<WhaleCategoryBean>()

    //见款先登的类目选择弹窗
    var mWhaleCategoryDialog: WhaleCategoryDialog? = null

    //筛款侠测款创建的返回数据
    lateinit var mWhaleBean: WhalePickBean

    /**
     * Set to true by onChangeSuc once an add succeeds.
     */
    private var addedGuide by SpUserInfoUtils("guide_zk_inspiration_added,", false)

    private var mInspirationUserTipsDialog: InspirationUserTipsDialog? = null

    /**
     * Passed unchanged to every addToInspiration call.
     */
    private var mIsChooseHelper = false

    /**
     * When true, finish always takes the batch path, even with a single image id.
     */
    private var mSelectAll = false

    override fun initWidget() {
        super.initWidget()

        TrackLogManager.sendAiDataTrackLog(5100001)
        // Created before EventBus registration, so the bean already exists when a sticky event
        // arrives and when the SKU callbacks write into it.
        mWhaleBean = WhalePickBean()
        // EventBus delivers a matching sticky event to onEventSticky during registration, so
        // mImgId can already be filled when this call returns.
        EventBus.getDefault().register(this)
        mUrl = intent.getStringExtra("url") ?: ""
        mSelectAll = intent.getBooleanExtra("selectAll", false)
        mIsChooseHelper = intent.getBooleanExtra("chooseHelper", false)

        //判断来源是否是单品
        if (intent.getStringExtra("isItem") == "1") {
            // For a single item, both the title and the finish button use the collect_buy text.
            mTvTopTitle.text = resources.getText(R.string.collect_buy)
            mTvFinish.text = resources.getText(R.string.collect_buy)
        }

        GlideUtil.loadRoundedFormatDpImageWithDef(
            this,
            mUrl,
            AppUtils.dp2px(44f),
            mIvCover,
            AppUtils.dp2px(4f)
        )
        mTvBack.setOnClickListener { finish() }
        mTvInspiration.setOnClickListener(InspirationClickListener(this))
        mTvFinish.setOnClickListener {
            if (mSelectedInspirationId == "") {
                ToastUtils.showToast(R.string.tips_select_collect_inspiration)
            } else {
                //走批量预批量
                if (mImgId.size > 1 || mSelectAll) {
                    mPresenter.BatchImg(mSelectAll,mSelectedInspirationId, mImgId,1)
                } else {
                    mPresenter.getSamePicInfo(mImgId[0])
                }
            }
        }
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    /**
     * The exit animation is set after super.finish, so every close path gets it, including
     * onChangeSuc and a declined tips dialog.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.activity_pop_close)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses any dialog still showing, hides the keyboard opened for mEtNum, then
        // unregisters to balance the register in initWidget.
        mWhaleCategoryDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        mCollectDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        AppUtils.hideInputMethod(this, mEtNum)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Being sticky, an event posted before this activity registered is still delivered. Only id
     * 104 is handled. eventObj is a JSON array of image ids appended to mImgId, and a null parse
     * adds nothing. eventSubObj, when present, is a JSON WhalePickBean. It refreshes the price and
     * title on every screen, but replaces mWhaleBean only for single items.
     */
    @Subscribe(sticky = true)
    fun onEventSticky(event: BaseEventBean) {
        when (event.eventId) {
            104 -> {
                val type = object : TypeToken<ArrayList<String>>() {}.type
                mImgId.addAll(
                    GsonUtil.mGson.fromJson<ArrayList<String>>(
                        event.eventObj as String,
                        type
                    ) ?: arrayListOf()
                )
                if (event.eventSubObj !== null) {
                    val whaleType = object : TypeToken<WhalePickBean>() {}.type
                    val whaleBean: WhalePickBean =
                        GsonUtil.mGson.fromJson(event.eventSubObj as String, whaleType)
                    //测款返回数据，列表上直接收藏赋值
                    if (intent.getStringExtra("isItem") == "1") {
                        mWhaleBean = whaleBean
                    }
                    //刷新信息
                    if (whaleBean.price != null) {
                        val price = NumberUtils.getPrice(whaleBean.price)
                        // Shrinks the currency sign and the last two characters to 75 percent and
                        // leaves the middle at full size. For example, "¥12.50" shows "12." large
                        // and "¥" and "50" small.
                        val ssPrice = SpannableString("¥${price}")
                        ssPrice.setSpan(
                            RelativeSizeSpan(0.75f),
                            0,
                            1,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        ssPrice.setSpan(
                            RelativeSizeSpan(0.75f),
                            ssPrice.length - 2,
                            ssPrice.length,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        mTvPrice.text = ssPrice
                    }
                    mTvTitle.text = whaleBean.itemName

                }
            }

        }

    }

    /**
     * mImgId must already hold exactly one id for the item branch. The inspiration list is
     * requested in every case, with an empty first argument and 0.
     */
    override fun loadData() {
        super.loadData()
        //如果是见款先登并且来源是单品,进行初始化部分操作
        if (isWhalePick && intent.getStringExtra("isItem") == "1" && mImgId.size == 1) {
            Log.d(
                "addinto",
                "isWhalePick:$isWhalePick/isItem:${intent.getStringExtra("isItem")}/mImgId:${mImgId.size}"
            )
            // getGoodsInfo, getItemSku and getWhaleCategory answer through
            // onGetGoodsDetailSuccess, onGetSkuSuc and onGetWhaleSuc, each filling part of
            // mWhaleBean or the UI.
            mPresenter.getGoodsInfo(mImgId?.getOrNull(0) ?: "")
            mPresenter.getItemSku(mImgId?.getOrNull(0) ?: "")
            mPresenter.getWhaleCategory()
            mLlContent.visibility = View.VISIBLE
        } else {
            mLlContent.visibility = View.GONE
        }
        mPresenter.getInspirationList("", 0)
    }

    /**
     * Passes the given id string under the extra key idList.
     */
    fun startInspirationEdit(selectId: String) {
        startActivity(Intent(this, AiInspirationEditActivity::class.java).also {
            it.putExtra("idList", selectId)
        })
    }

    /**
     * With nothing selected yet, the first item of the result becomes the selection. A null or
     * empty list leaves the id empty. When the collect dialog exists, the first item is flagged
     * current if it is the selected one, and the whole list is then appended to the dialog.
     */
    override fun onAddInspirationListResult(data: List<InspirationBean>?, noMore: Boolean) {
        if (mSelectedInspirationId == "") {
            mTvInspiration.text = data?.getOrNull(0)?.name
            mSelectedInspirationId = data?.getOrNull(0)?.id ?: ""
        }

        if (mCollectDialog == null) {
            return
        }

        if (mSelectedInspirationId == (data?.getOrNull(0)?.id ?: "")) {
            data?.getOrNull(0)?.currentFlag = 1
        }
        mCollectDialog!!.addData(data)
    }

    /**
     * The toast is built from the shown inspiration name, the returned id and the cover url. The
     * screen then posts event 10 with an empty payload and event 112 carrying the id, before
     * marking the guide as seen and closing.
     */
    override fun onChangeSuc(id: String, isAdd: Boolean) {
        ToastUtils.createToast(mTvInspiration.text.toString(), id, mUrl)
        EventBus.getDefault().post(
            BaseEventBean(
                10,
                ""
            )
        )
        EventBus.getDefault().post(
            BaseEventBean(
                112,
                id
            )
        )
        addedGuide = true
        finish()
    }

    /**
     * Appends without clearing, so repeated successful calls accumulate categories. A null or
     * empty result changes nothing.
     */
    override fun onGetWhaleSuc(data: List<WhaleCategoryBean>?) {
        if (data.isNullOrEmpty()) {
            return
        }
        mWhaleCategoryList.addAll(data)
    }

    override fun onGetWhaleError() {
        mClCategory.visibility = View.GONE
    }

    /**
     * Builds the item form from the SKU reply in fixed order: color, measurement, season,
     * category, then the quantity stepper. Each section's first value is preselected and copied
     * into mWhaleBean, so the bean holds a complete default choice before any tap.
     */
    override fun onGetSkuSuc(data: BaseSkuBean?) {
        mLlContent.visibility = View.VISIBLE
        if (data?.skuColor.isNullOrEmpty()) {
            mLlSkuColor.visibility = View.GONE
        } else {
            mLlSkuColor.visibility = View.VISIBLE
            mColorAdapter = BaseSkuAdapter(this)
            mColorAdapter?.mType = 1
            mRvSkuColor.layoutManager = FlowLayoutManager(this, false)
            mRvSkuColor.adapter = mColorAdapter
            // Without a colorPicMapping the adapter keeps its empty map.
            data?.colorPicMapping?.let { mColorAdapter?.mPictureMap = it }
            mColorAdapter?.mSelectItem = data?.skuColor?.getOrNull(0) as String
            mWhaleBean.skuColor = data.skuColor?.getOrNull(0) as String
            // Main url takes the picture mapped to the selected color, otherwise mUrl. With the
            // mapping red→u1, a first color of red gives u1, while blue gives mUrl.
            if (mColorAdapter?.mPictureMap != null) {
                if (mColorAdapter?.mPictureMap?.get(mColorAdapter?.mSelectItem) == null) {
                    mWhaleBean.mainUrl = mUrl
                } else {
                    mWhaleBean.mainUrl = mColorAdapter?.mPictureMap?.get(mColorAdapter?.mSelectItem)
                }
            } else {
                mWhaleBean.mainUrl = mUrl
            }
            if (!mWhaleBean.mainUrl.isNullOrEmpty()) {
                GlideUtil.loadRoundedFormatLocal(
                    this,
                    mWhaleBean.mainUrl,
                    mIvCover,
                    AppUtils.dp2px(4f)
                )
            }
            // Tapping the color already selected does nothing. Any other color updates skuColor,
            // reruns the same picture lookup, redraws the highlight and reloads the cover.
            mColorAdapter?.setOnItemClickListener { adapter, view, position ->
                if (mColorAdapter?.mSelectItem == adapter.data.getOrNull(position) as String) {
                    return@setOnItemClickListener
                }
                mWhaleBean.skuColor = adapter.data.getOrNull(position) as String
                mColorAdapter?.mSelectItem = adapter.data.getOrNull(position) as String
                if (mColorAdapter?.mPictureMap != null) {
                    if (mColorAdapter?.mPictureMap?.containsKey(mColorAdapter?.mSelectItem) == true) {
                        mWhaleBean.mainUrl =
                            mColorAdapter?.mPictureMap?.get(mColorAdapter?.mSelectItem)
                    } else {
                        mWhaleBean.mainUrl = mUrl
                    }
                } else {
                    mWhaleBean.mainUrl = mUrl
                }
                mColorAdapter?.notifyDataSetChanged()
                if (!mWhaleBean.mainUrl.isNullOrEmpty()) {
                    GlideUtil.loadRoundedFormatLocal(
                        this,
                        mWhaleBean.mainUrl,
                        mIvCover,
                        AppUtils.dp2px(4f)
                    )
                }
            }
            // The data is set last, after the selection and the picture map, so the first bind
            // already shows the highlight.
            mColorAdapter?.setNewData(data?.skuColor)
        }
        if (data?.skuMeasurement.isNullOrEmpty()) {
            mLlSkuMeasurement.visibility = View.GONE
        } else {
            mLlSkuMeasurement.visibility = View.VISIBLE
            mMeasurementAdapter = BaseSkuAdapter(this)
            mRvSkuMeasurement.layoutManager = FlowLayoutManager(this, false)
            mRvSkuMeasurement.adapter = mMeasurementAdapter
            // The first measurement is selected by default. Taps follow the same
            // ignore-if-already-selected rule as colors.
            mMeasurementAdapter?.mSelectItem = data?.skuMeasurement?.getOrNull(0) as String
            mWhaleBean.skuMeasurement = data.skuMeasurement?.getOrNull(0) as String
            mMeasurementAdapter?.setNewData(data?.skuMeasurement)
            mMeasurementAdapter?.setOnItemClickListener { adapter, view, position ->
                if (mMeasurementAdapter?.mSelectItem == adapter.data.getOrNull(position) as String) {
                    return@setOnItemClickListener
                }
                mWhaleBean.skuMeasurement = adapter.data.getOrNull(position) as String
                mMeasurementAdapter?.mSelectItem = adapter.data.getOrNull(position) as String

                mMeasurementAdapter?.notifyDataSetChanged()
            }
        }
        // Seasons outside 1..4 fall back to 1.
        if (!((data?.season ?: 0) >= 1 && (data?.season ?: 0) <= 4)) {
            data?.season = 1
        }
        // Season is 1-based into array_season. Season 3 selects array[2], and tapping position 0
        // stores season 1.
        val array =
            resources.getStringArray(R.array.array_season)
        mLlSkuSeason.visibility = View.VISIBLE
        mSeasonAdapter = BaseSkuAdapter(this)
        mRvSkuSeason.layoutManager = FlowLayoutManager(this, false)
        mRvSkuSeason.adapter = mSeasonAdapter
        mSeasonAdapter?.mSelectItem = data?.season.let {
            array.getOrNull((it ?: 1) - 1)!!
        }
        mSeasonAdapter?.setNewData(array.toList())

        // Stored after the range check, so the bean never receives a season outside 1..4.
        mWhaleBean.season = data?.season ?: 1
        mSeasonAdapter?.setOnItemClickListener { adapter1, view, position ->
            if (mSeasonAdapter?.mSelectItem == array.getOrNull(position)!!) {
                return@setOnItemClickListener
            }
            mWhaleBean.season = position + 1
            mSeasonAdapter?.mSelectItem = array.getOrNull(position)!!

            mSeasonAdapter?.notifyDataSetChanged()
        }


        // Without a category id, fixed defaults fill both the label and mWhaleBean. Otherwise the
        // label shows the root and leaf names from the reply.
        if (data?.categoryId.isNullOrBlank()) {
            //没有类目时默认使用毛衣连衣裙
            mTvCategory.text = "连衣裙-毛衣连衣裙"
            mWhaleBean.categoryId = "6"
            mWhaleBean.category = "毛衣连衣裙"
            mWhaleBean.rootCategory = "连衣裙"

        } else {
            mTvCategory.text = " ${data?.rootCategory}-${data?.category}"
            mWhaleBean.categoryId = data?.categoryId ?: ""
            mWhaleBean.category = data?.category
            mWhaleBean.rootCategory = data?.rootCategory
        }
        // CategoryClickListener receives this activity, which holds mWhaleCategoryList and
        // mWhaleCategoryDialog.
        mTvCategory.setOnClickListener(CategoryClickListener(this))

        // The quantity row and its listeners are set up only when at least one of the season,
        // category, color or measurement sections is visible. Otherwise the method returns here.
        if (mLlSkuSeason.visibility == View.GONE
            && mClCategory.visibility == View.GONE
            && mLlSkuColor.visibility == View.GONE
            && mLlSkuMeasurement.visibility == View.GONE
        ) {
            mLlSkuBuyNum.visibility = View.GONE
            return
        } else {
            mLlSkuBuyNum.visibility = View.VISIBLE
        }
        // Decrement stops at 1 with a toast. Reaching 1 greys out the minus button.
        mTvDec.setOnClickListener {
            if (mWhaleBean.purchaseNum == 1) {
                ToastUtils.showToast(getString(R.string.buy_num_at_least_one))
            } else {
                mWhaleBean.purchaseNum = mWhaleBean.purchaseNum - 1
                mEtNum.setText(mWhaleBean.purchaseNum.toString())
                if (mWhaleBean.purchaseNum == 1) {
                    mTvDec.setTextColor(resources.getColor(R.color.gray_cc))
                }
            }
        }
        // Increment stops at 9999 with a toast. Going from 1 to 2 restores the minus color, and
        // reaching 9999 greys out the plus button.
        mTvAdd.setOnClickListener {
            if (mWhaleBean.purchaseNum == 9999) {
                ToastUtils.showToast(getString(R.string.buy_num_at_max_9999))
                return@setOnClickListener
            }
            mWhaleBean.purchaseNum = mWhaleBean.purchaseNum + 1
            if (mWhaleBean.purchaseNum == 2) {
                mTvDec.setTextColor(resources.getColor(R.color.gray_1f))
            }
            if (mWhaleBean.purchaseNum == 9999) {
                mTvAdd.setTextColor(resources.getColor(R.color.gray_cc))
            } else {
                mTvAdd.setTextColor(resources.getColor(R.color.gray_1f))
            }
            mEtNum.setText(mWhaleBean.purchaseNum.toString())
        }
        // The buttons' setText calls also pass through this watcher, so text and colors stay in
        // step.
        mEtNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Typed values are clamped to 1..9999. For example, "0" becomes 1 and "12000" becomes
            // 9999 by writing the clamped text back. That write fires the watcher again, which now
            // sees an in-range value and only recolors, so it does not loop. Blank input resets
            // the field to 1.
            override fun afterTextChanged(s: Editable?) {
                if (!s.toString().isBlank()) {
                    Log.d("mEtNum", s.toString())
                    mWhaleBean.purchaseNum = Integer.valueOf(s.toString())
                    if (mWhaleBean.purchaseNum <= 1) {
                        if (mWhaleBean.purchaseNum < 1) {
                            mWhaleBean.purchaseNum = 1
                            mEtNum.setText("1")
                        }
                        mTvDec.setTextColor(resources.getColor(R.color.gray_cc))
                    } else if (mWhaleBean.purchaseNum >= 9999) {
                        if (mWhaleBean.purchaseNum > 9999) {
                            mWhaleBean.purchaseNum = 9999
                            mEtNum.setText("9999")
                        }
                        mTvAdd.setTextColor(resources.getColor(R.color.gray_cc))
                        mTvDec.setTextColor(resources.getColor(R.color.gray_1f))
                    } else {
                        mTvAdd.setTextColor(resources.getColor(R.color.gray_1f))
                        mTvDec.setTextColor(resources.getColor(R.color.gray_1f))
                    }
                } else {
                    mEtNum.setText("1")
                    mWhaleBean.purchaseNum = 1
                    mTvAdd.setTextColor(resources.getColor(R.color.gray_1f))
                    mTvDec.setTextColor(resources.getColor(R.color.gray_cc))
                }
            }

        })
    }

    /**
     * SKU failure hides the whole item section that loadData made visible.
     */
    override fun onGetSkuError() {
        //隐藏掉内容
        mLlContent.visibility = View.GONE
    }


    /**
     * A null or empty user list adds straight away. Otherwise a tips dialog lets the user either
     * continue the add or close the screen. The dialog is built only once, so later calls reshow
     * it with the list from its first creation.
     */
    override fun onGetUserSuc(data: List<InspirationCollectUserBean>?) {
        if (data.isNullOrEmpty()) {
            if (intent.getStringExtra("isItem") != "1") {
                mPresenter.addToInspiration(mImgId, mSelectedInspirationId, mIsChooseHelper)
            } else {
                mPresenter.addToInspiration(
                    mImgId,
                    mSelectedInspirationId,
                    mWhaleBean,
                    mIsChooseHelper
                )
            }
        } else {
            if (mInspirationUserTipsDialog == null) {
                mInspirationUserTipsDialog =
                    InspirationUserTipsDialog(this, data.toMutableList()) { continueAdd: Boolean ->
                        if (continueAdd) {
                            if (intent.getStringExtra("isItem") != "1") {
                                mPresenter.addToInspiration(
                                    mImgId,
                                    mSelectedInspirationId,
                                    mIsChooseHelper
                                )
                            } else {
                                mPresenter.addToInspiration(
                                    mImgId,
                                    mSelectedInspirationId,
                                    mWhaleBean,
                                    mIsChooseHelper
                                )
                            }
                        } else {
                            finish()
                        }

                    }
            }
            mInspirationUserTipsDialog?.show()
        }

    }

    /**
     * Sets a white status bar through StatusBarUtil with the value 0.
     */
    override fun initStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    /**
     * Fills only the fields that are still empty, so values already set from the sticky bean or
     * the chosen color take precedence. A missing current price is stored as "0".
     */
    override fun onGetGoodsDetailSuccess(data: GoodsDetailBean?) {
        if (mWhaleBean.mainUrl.isNullOrEmpty()) {
            mWhaleBean.mainUrl = data?.picUrl
        }
        if (mWhaleBean.price.isNullOrEmpty()) {
            mWhaleBean.price = "${data?.curCprice ?: 0}"
        }
        if (mWhaleBean.shopId.isNullOrEmpty()) {
            mWhaleBean.shopId = data?.shopId
        }
        if (mWhaleBean.shopName.isNullOrEmpty()) {
            mWhaleBean.shopName = data?.shopName
        }

        if (mWhaleBean.itemName.isNullOrEmpty()) {
            mWhaleBean.itemName = data?.title
        }
    }

    /**
     * A null error message shows an empty toast.
     */
    override fun onGetGoodsDetailError(error: String?) {
        ToastUtils.showToast(error ?: "")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_into_inspiration
    }

}
