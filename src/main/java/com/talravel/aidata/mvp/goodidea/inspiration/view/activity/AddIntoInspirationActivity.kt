/*
 * Adds one or more items to an inspiration set and, in purchase mode, also gathers SKU choices for
 * a purchase request. The items arrive as a sticky EventBus event whose JSON fills mImgId and can
 * also carry a WhalePickBean. initWidget then does one of two things: it opens the set picker at
 * once and adds as soon as a set is picked, or it wires up a page whose finish button starts a
 * batch or single-item request. Presenter results come back through the overrides: they build the
 * color, measurement, season, use-type, category and quantity selectors into mWhaleBean, and they
 * finish the activity once an add succeeds. The selected parent and sub set ids are shared fields:
 * the dialogs and the quick-inspiration result write them, and every add call reads them.
 */
package com.talravel.aidata.mvp.goodidea.inspiration.view.activity

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.View
import com.google.gson.reflect.TypeToken
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.FlowLayoutManager
import com.talravel.aidata.databinding.ActivityAddIntoInspirationBinding
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsDetailBean
import com.talravel.aidata.mvp.aidata.search.model.BaseSkuBean
import com.talravel.aidata.mvp.aidata.worktab.model.InspirationTreeNodeBean
import com.talravel.aidata.mvp.aidata.worktab.view.dialog.UploadInspirationSelectDialogV2
import com.talravel.aidata.mvp.goodidea.inspiration.impl.AddIntoInspirationContract
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.presenter.AddIntoInspirationPresenter
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationCollectUserBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationDetailBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhaleCategoryBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.mvp.zhikuan.inspiration.view.adapter.BaseSkuAdapter
import com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog.InspirationUserTipsDialog
import com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog.WhaleCategoryDialog
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.TipsToastUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.TrackLogManager
import kotlinx.android.synthetic.main.activity_add_into_inspiration.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.constants.Constants

/**
 * Serves as the View of AddIntoInspirationContract. Overrides such as onChangeSuc, onGetSkuSuc and
 * onGetUserSuc are how the presenter's results reach this screen.
 */
class AddIntoInspirationActivity : BaseInjectActivity<AddIntoInspirationPresenter>(), AddIntoInspirationContract.View {

    /**
     * Both this binding and the synthetic view properties (mTvPrice, mLlContent, mRvSkuColor and
     * others) are used to reach views of the same layout.
     */
    val mBinding: ActivityAddIntoInspirationBinding by viewBinding(ActivityAddIntoInspirationBinding::inflate)
    /**
     * Set only in showInspirationSelectDialog, so it stays null on the page path. onChangeSuc
     * dismisses it before finishing.
     */
    private var mCurrentInspirationDialog: UploadInspirationSelectDialogV2? = null

    private var mColorAdapter: BaseSkuAdapter? = null
    private var mMeasurementAdapter: BaseSkuAdapter? = null
    private var mSeasonAdapter: BaseSkuAdapter? = null

    /**
     * Purchase mode. It is true only when the intent extra isItem is "1" and the stored
     * isWhalePick flag is true. It chooses the titles, the toasts, whether loadData fetches SKU
     * data, and which addToInspiration overload is used.
     */
    private var mIsItem: Boolean = false
    /**
     * Taken from the intent. When true, the finish button always goes to the batch request,
     * whatever the size of mImgId.
     */
    private var mSelectAll = false

    /**
     * Assigned first thing in initWidget, before EventBus registration, so the sticky handler can
     * read or replace it. onGetSkuSuc later swaps in a fresh instance.
     */
    lateinit var mWhaleBean: WhalePickBean

    private var mWhaleCategoryDialog: WhaleCategoryDialog? = null
    /**
     * Filled by onGetWhaleSuc. It is read only the first time the category row is clicked, when
     * the two-level menu is built; categories added after that never reach the cached dialog.
     */
    private val mWhaleCategoryList = arrayListOf<WhaleCategoryBean>()

    /**
     * Parent set id. An empty value means no set is chosen; the finish button checks for that, and
     * the picker's dismiss listener finishes the activity on it. A sub-set pick stores the sub
     * set's parent here.
     */
    var mSelectedInspirationId = ""
    /**
     * Empty when a parent set itself is chosen (mode 2), otherwise the id of the picked sub set.
     */
    var mSelectedInspirationSubId = ""
    var mSelectedInspirationSubName = ""

    /**
     * Replaced on every inspiration-list result. onGetQuickInspiration scans it, together with
     * each entry's children, to find the preselected set.
     */
    private val mInspirationBeanList = arrayListOf<InspirationBean>()

    /**
     * Items to add. Each sticky event appends to it, and nothing removes duplicates. The code
     * branches on its size: exactly 1 means single item, more than 1 means batch.
     */
    private val mImgId = arrayListOf<AddIntoInspirationBlogBean>()

    private var mInspirationUserTipsDialog: InspirationUserTipsDialog? = null
    /**
     * Cover URL from the intent. It is also the fallback cover when the picked color has no entry
     * in the adapter's picture map.
     */
    private var mUrl = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_add_into_inspiration
    }

    /**
     * mPresenter comes from this injection; initPresenter and every later call depend on it.
     */
    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        // Attaches this activity as the presenter's view so the contract callbacks can reach it.
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        super.initWidget()
        // Each missing extra becomes an empty string, so the presenter never holds null source ids
        // or share URL.
        mPresenter.mShareUrl = intent.getStringExtra("shareUrl") ?: ""
        mWhaleBean = WhalePickBean()
        mUrl = intent.getStringExtra("url") ?: ""
        mSelectAll = intent.getBooleanExtra("selectAll", false)
        mPresenter.mSourceInspirationId = intent.getStringExtra("inspirationId") ?: ""
        mPresenter.mSourceSubInspirationId = intent.getStringExtra("inspirationSubId") ?: ""
        val isWhalePick by SpUserInfoUtils("isWhalePick", false)
        // Reduces to isItem == "1" && isWhalePick. For example, extra "1" with the flag true gives
        // true, extra "1" with the flag false gives false, and a missing extra gives false.
        mIsItem = !(intent.getStringExtra("isItem") != "1" || !isWhalePick)
        // Any sticky BaseEventBean already posted is delivered to onEventSticky during this call,
        // so mImgId is filled before showInspirationSelectDialog and the later code read it.
        // mIsItem and mWhaleBean are assigned before this line.
        EventBus.getDefault().register(this)

        // Purchase mode relabels both the header and the finish button. Otherwise, unless the
        // intent passes directUseSelectDialog=false, the page is skipped entirely.
        if (mIsItem) {
            mBinding.mTvTopTitle.text = resources.getText(R.string.collect_buy)
            mBinding.mTvFinish.text = resources.getText(R.string.collect_buy)
        } else {
            //控制某些页面不能直接调用采集dialog的逻辑
            if (intent.getBooleanExtra("directUseSelectDialog", true)) {
                // Hides the whole content frame so only the picker dialog is visible. The return
                // below skips wiring the page's buttons. EventBus is already registered at that
                // point, so onDestroy's unregister still pairs with it.
                window.decorView.findViewById<View>(android.R.id.content).visibility = View.GONE
                showInspirationSelectDialog()
                return
            }
        }

        // Draws the cover from the intent URL. The SKU callbacks may later redraw it with the
        // picture of the picked color.
        GlideUtil.loadRoundedFormatDpImageWithDef(
            this, mUrl, AppUtils.dp2px(44.0f), mBinding.mIvCover, AppUtils.dp2px(4f)
        )

        mBinding.mTvBack.setOnClickListener { finish() }
        mBinding.mViewInspiration.setOnClickListener {
            //添加到灵感集
            val mCollectDialog = UploadInspirationSelectDialogV2(
                this,
                { node: InspirationTreeNodeBean?, selectedId: String, mode: Int ->
                    if (mode == 1) {
                        // Mode 1 is a sub set, so the parent id comes from the node's parentId. A
                        // null node leaves the parent id empty, and the finish button then treats
                        // nothing as chosen.
                        mSelectedInspirationId = node?.parentId ?: ""
                        mSelectedInspirationSubId = selectedId
                        mSelectedInspirationSubName = node?.name ?: ""
                    } else if (mode == 2) {
                        mSelectedInspirationSubId = ""
                        mSelectedInspirationSubName = ""
                        mSelectedInspirationId = selectedId
                    }
                    mBinding.mTvInspiration.text = node?.name ?: ""
                },
                { parentId: String, parentName: String ->
                    Intent(this, InspirationEditActivity::class.java).apply {
                        if (parentId.isNotEmpty() && parentName.isNotEmpty()) {
                            putExtra("parentId", parentId)
                            putExtra("parentName", parentName)
                        }
                        startActivity(this)
                    }
                }
            )
            mCollectDialog.apply {
                // Binds only the first item's blog id, even when several items are queued. With
                // none queued it binds an empty string.
                val bean = mImgId.getOrNull(0)
                val mmId = bean?.blogId ?: ""
                bindBlogId(mmId)
                show()
                // Called after show() so the dialog highlights the set already chosen on this
                // page.
                setSelectId(mSelectedInspirationId, mSelectedInspirationSubId)
            }
        }
        mBinding.mTvFinish.setOnClickListener {
            //添加
            //是否选择灵感集
            if (mSelectedInspirationId == "") {
                ToastUtils.showToast(R.string.tips_select_collect_inspiration)
                return@setOnClickListener
            }

            // Batch path. With 3 queued items, or with selectAll true, all blog ids go to BatchImg
            // along with the sub id. One item with selectAll false falls through to the
            // single-item check below.
            if (mImgId.size > 1 || mSelectAll) {
                mPresenter.BatchImg(mSelectAll,
                    mSelectedInspirationId,
                    mImgId.map { it.blogId },
                    1,
                    mSelectedInspirationSubId
                )

                return@setOnClickListener
            }

            val content = mImgId.getOrNull(0)
            val id = content?.blogId ?: ""
            // Single-item path. It checks the item's shelf state with its blog id, or an empty id
            // if nothing is queued. The boolean is whether the header text equals the purchase
            // title "采购". Continuing with the add is left to the presenter's callbacks, such as
            // onGetPicStatusSuc and onGetUserSuc.
            mPresenter.getJudgeShelves(id, mBinding.mTvTopTitle.text == "采购")

        }
    }

    /**
     * Opens the set picker directly and starts the add as soon as a set is picked, with no extra
     * confirmation. It reuses the shared selection fields, so onChangeSuc can report the chosen
     * set.
     */
    private fun showInspirationSelectDialog() {
        UploadInspirationSelectDialogV2(
            this,
            onSelectedInspirationCallback = { node: InspirationTreeNodeBean?, selectedId: String, mode: Int ->
                if (mode == 1) {
                    mSelectedInspirationId = node?.parentId ?: ""
                    mSelectedInspirationSubId = selectedId
                    // 名称路径中最后一个与当前子灵感集名称不同的部分
                    val parentName = node?.namePath?.split("/")?.findLast { part ->
                        part != node?.name
                    } ?: ""
                    mSelectedInspirationSubName = node?.name ?: ""
                    val hint = "${parentName}-子灵感集 >${mSelectedInspirationSubName}"
                    mBinding.mTvInspiration.text = hint
                } else {
                    if (mode == 2) {//母灵感集
                        mSelectedInspirationSubId = ""
                        mSelectedInspirationSubName = ""
                        mSelectedInspirationId = selectedId
                        mBinding.mTvInspiration.text = node?.name ?: ""
                    } else {
                        // Any other mode clears the label but keeps the previous ids, and the add
                        // below still runs with them.
                        mBinding.mTvInspiration.text = ""
                    }
                }
                //开始添加数据
                mPresenter.addToInspiration(mImgId, mSelectedInspirationId, false, mSelectedInspirationSubId)

            },
            onEditInspirationCallback = { parentId, parentName ->
                Intent(this, InspirationEditActivity::class.java).apply {
                    if (parentId.isNotEmpty() && parentName.isNotEmpty()) {
                        putExtra("parentId", parentId)
                        putExtra("parentName", parentName)
                    }
                    startActivity(this)
                }
            }
        ).apply {
            // Kept so onChangeSuc can close the picker if it is still showing.
            this@AddIntoInspirationActivity.mCurrentInspirationDialog = this
            // A cancel ends the activity. After a pick the dialog closes at once, and onChangeSuc
            // ends it when the add succeeds: finishing here would drop the add call just started.
            setOnDismissListener { if (mSelectedInspirationId.isEmpty()) finish() }
            // The three ids are bound only when exactly one item is queued. With zero or several,
            // every value is an empty string. Platform ids are converted to text, so a null
            // becomes "".
            val content = if (mImgId.size == 1) mImgId.getOrNull(0) else null
            val blogId = content?.blogId ?: ""
            val platformId: String = content?.platformId?.toString() ?: ""
            val sitePlatformId: String = content?.sitePlatformId?.toString() ?: ""
            bindIds(mapOf("blogId" to blogId, "platformId" to platformId, "sitePlatformId" to sitePlatformId))
            show()
            // Like the page picker, the preselection is applied after show().
            setSelectId(mSelectedInspirationId, mSelectedInspirationSubId)
        }
    }

    /**
     * Every exit goes through here, including the dismiss listener, onChangeSuc and the tips
     * dialog, so each one plays the same close animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.activity_pop_close)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Closes the category dialog if it is still up, so its window does not outlive the
        // activity.
        mWhaleCategoryDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        // Hides the keyboard, which mEtNum may have opened.
        AppUtils.hideInputMethod(this, mBinding.mEtNum)
        // Pairs with the registration in initWidget, which runs on both the page path and the
        // direct-picker path.
        EventBus.getDefault().unregister(this)

    }

    /**
     * Only EVENT_ADD_INTO_INSPIRATION is handled; other event ids pass through with no effect.
     * eventObj must be a JSON string, because the cast to String throws otherwise.
     */
    @Subscribe(sticky = true)
    fun onEventSticky(event: BaseEventBean) {
        when (event.eventId) {
            Constants.EVENT_ADD_INTO_INSPIRATION -> {//扩展信息
                // The TypeToken keeps the generic list type for Gson at runtime. A null or empty
                // parse adds nothing to mImgId.
                val type1 = object : TypeToken<ArrayList<AddIntoInspirationBlogBean?>?>() {}.type
                GsonUtil.mGson.fromJson<ArrayList<AddIntoInspirationBlogBean>>(event.eventObj as String, type1)
                    ?.let {
                        if (it.isNotEmpty()) {
                            mImgId.addAll(it)
                        }
                    }
                // 灵感集来源上报，只上报单个灵感集的
                if (mImgId.size == 1) {
                    val bean = mImgId.getOrNull(0)
                    TrackLogManager.sendZhiyiNewTrackLog(
                        5400009,
                        "",
                        dataSource = AppUtils.transPlatformIdIntoName(
                            bean?.platformId
                                ?: 999
                        )
                    )
                }

                // The optional sub-object is parsed whenever present. mWhaleBean takes it only in
                // purchase mode, but the price and title below are shown in either mode.
                if (event.eventSubObj != null) {
                    val type2 = object : TypeToken<WhalePickBean?>() {}.type
                    val bean: WhalePickBean = GsonUtil.mGson.fromJson<WhalePickBean>(event.eventSubObj as String, type2)
                    if (mIsItem) {
                        mWhaleBean = bean
                    }
                    bean.price?.let {
                        // Shrinks the currency sign and the last two characters to 75%. For
                        // example, if the formatted price is "12.50", the text "¥12.50" shows ¥
                        // and "50" smaller.
                        val spanString = SpannableString("¥" + NumberUtils.getPrice(it))
                        spanString.setSpan(RelativeSizeSpan(0.75f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        spanString.setSpan(
                            RelativeSizeSpan(0.75f),
                            spanString.length - 2,
                            spanString.length,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )

                        mTvPrice.text = spanString
                    }
                    mTvTitle.text = bean.itemName
                }
            }
        }
    }

    /**
     * Reads mIsItem and mImgId, so it depends on initWidget and the sticky event having set them.
     * SKU data is fetched only in purchase mode with exactly one queued item.
     */
    override fun loadData() {
        super.loadData()
        val isWhalePick by SpUserInfoUtils("isWhalePick", false)
        // For example, the flag true, purchase mode and 2 queued items hides the SKU area and
        // returns without any request. mLlContent becomes visible again only through onGetSkuSuc
        // or onGetSkuAgain.
        if (!(isWhalePick && mIsItem && mImgId.size == 1)) {
            mLlContent.visibility = View.GONE
            return
        }

        Log.d("addinto", "isWhalePick:$isWhalePick/isItem:$mIsItem/mImgId:${mImgId.size}")

        // Starts four independent requests: the category tree, goods detail, SKU options for the
        // single item, and the inspiration list from offset 0. Their results come back in no fixed
        // order.
        mPresenter.getWhaleCategory()
        val content = mImgId.getOrNull(0)
        val id = content?.blogId ?: ""
        mPresenter.getGoodsInfo(id)
        val content2 = mImgId.getOrNull(0)
        val id2 = content2?.blogId ?: ""
        mPresenter.getItemSku(id2)

        mPresenter.getInspirationList("", 0)

    }

    /**
     * Handles the inspiration list. It is also the point where the quick, preselected set is
     * requested.
     */
    override fun onAddInspirationListResult(
        list: MutableList<InspirationBean>?,
        start: Int,
        noMore: Boolean
    ) {
        // Checked before the clear. The quick set is therefore requested on the first result, and
        // again after any earlier result that was empty.
        if (mInspirationBeanList.isEmpty()) {
            mPresenter.getQuickInspiration()
        }

        mInspirationBeanList.clear()

        if (!list.isNullOrEmpty()) {
            mInspirationBeanList.addAll(list)
            //灵感集名字显示
            if (mSelectedInspirationId == "") {
                mBinding.mTvInspiration.text =
                    resources.getText(R.string.tips_select_collect_inspiration)
            } else {
                // Compares only top-level ids. A selected sub set, or an id not in the list,
                // leaves the label as it was.
                for (bean in list) {
                    val id = bean.id ?: ""
                    if (mSelectedInspirationId == id) {
                        mBinding.mTvInspiration.text = bean.name
                    }
                }
            }

        } else {
            mBinding.mTvInspiration.text =
                resources.getText(R.string.tips_select_collect_inspiration)
        }
    }

    /**
     * Success for either add path. It notifies other screens, marks the added-guide flag, closes
     * the picker and finishes.
     */
    override fun onChangeSuc(id: String, isAdd: Boolean) {
        EventBus.getDefault().post(BaseEventBean(Constants.EVENT_REFRESH_CHOOSE_SELECTION_COUNT))
        EventBus.getDefault().post(BaseEventBean(Constants.EVENT_REFRESH_INSPIRATION, "", id))

        // The delegated property is declared only so it can be set to true below. The key is used
        // exactly as written.
        var addedGuide by SpUtils("guide_zk_inspiration_added,", false)
        EventBus.getDefault().post(BaseEventBean(Constants.EVENT_INSPIRATION_ADDED, id))
        addedGuide = true
        // This dismissal runs the picker's listener. A non-empty parent id keeps that listener
        // from calling finish a second time.
        mCurrentInspirationDialog?.dismiss()
        finish()


        // The toasts are shown after finish(). The collect toast quotes the current label text and
        // carries the sub id and name.
        if (mIsItem) {
            ToastUtils.showCenterToast(TipsToastUtils.SUCCESS, "采购成功", true)
        } else {
            //采集成功
            ToastUtils.showClickToast(
                "已采集到\"${mBinding.mTvInspiration.text}\"",
                id,
                mSelectedInspirationSubId,
                mSelectedInspirationSubName
            )
        }

    }

    /**
     * Failure only shows a toast; the activity stays open so the user can retry.
     */
    override fun onChangeFail() {
        if (mIsItem) {
            ToastUtils.showCenterToast(TipsToastUtils.FAIL, "采购失败，请稍后再试", true)
        } else {
            ToastUtils.showCenterToast(TipsToastUtils.FAIL, "采集失败，请稍后再试", true)
        }
    }

    /**
     * A null or empty result leaves the list unchanged. Results are appended, never replaced.
     */
    override fun onGetWhaleSuc(categoryList: MutableList<WhaleCategoryBean>?) {
        if(categoryList.isNullOrEmpty()){
            return
        }
        mWhaleCategoryList.addAll(categoryList)
    }

    /**
     * Hiding the category row is one of the four conditions the quantity row checks in the SKU
     * callbacks.
     */
    override fun onGetWhaleError() {
        mBinding.mClCategory.visibility = View.GONE
    }

    /**
     * Builds the SKU selectors from the first SKU result and makes the SKU area visible. Every
     * selector's first option, or the item's own season and category, is written into mWhaleBean
     * as the default.
     */
    override fun onGetSkuSuc(bean: BaseSkuBean?) {
        mLlContent.visibility = View.VISIBLE
        // Starts from a fresh bean that keeps the picture, price, shop and title set earlier by
        // the sticky event or by onGetGoodsDetailSuccess.
        mWhaleBean = WhalePickBean().also {
            it.mainUrl = mWhaleBean.mainUrl
            it.price = mWhaleBean.price
            it.shopId = mWhaleBean.shopId
            it.shopName = mWhaleBean.shopName
            it.itemName = mWhaleBean.itemName
        }
        // A null bean counts as empty, so the non-null assertions in the else branch hold whenever
        // that branch runs.
        if (bean?.skuColor.isNullOrEmpty()) {
            mBinding.mLlSkuColor.visibility = View.GONE
        } else {
            mBinding.mLlSkuColor.visibility = View.VISIBLE
            mColorAdapter = BaseSkuAdapter(this).apply {
                mType = 1
            }
            mRvSkuColor.layoutManager = FlowLayoutManager(this, false)
            mRvSkuColor.adapter = mColorAdapter

            // When colors are present, the first color must be non-null; it is preselected. Without
            // a colorPicMapping the adapter keeps its empty map.
            bean!!.colorPicMapping?.let { mColorAdapter?.mPictureMap = it }
            mColorAdapter?.mSelectItem = bean!!.skuColor!![0]!!
            mWhaleBean.skuColor = bean!!.skuColor!![0]!!


            // The cover follows the preselected color's picture, falling back to the intent URL
            // when the map has no entry for it.
            mWhaleBean.mainUrl = mColorAdapter?.mPictureMap?.get(mColorAdapter?.mSelectItem) ?: mUrl

            if (!mWhaleBean.mainUrl.isNullOrEmpty()) {
                GlideUtil.loadRoundedFormatLocal(
                    this,
                    mWhaleBean.mainUrl,
                    mBinding.mIvCover,
                    AppUtils.dp2px(4.0f)
                )
            }
            mColorAdapter?.let { adapter ->
                adapter.setOnItemClickListener { _, _, position ->
                    if (mColorAdapter?.mSelectItem == adapter.data[position]) return@setOnItemClickListener
                    mWhaleBean.skuColor = adapter.data[position] as String
                    mColorAdapter?.mSelectItem = adapter.data[position] as String

                    mWhaleBean.mainUrl =
                        if (mColorAdapter?.mPictureMap?.containsKey(mColorAdapter?.mSelectItem) == true) {
                            mColorAdapter?.mPictureMap?.get(mColorAdapter?.mSelectItem)
                        } else mUrl

                    mColorAdapter?.notifyDataSetChanged()

                    if (!mWhaleBean.mainUrl.isNullOrEmpty()) {
                        GlideUtil.loadRoundedFormatLocal(
                            this,
                            mWhaleBean.mainUrl,
                            mBinding.mIvCover,
                            AppUtils.dp2px(4.0f)
                        )
                    }
                }
            }
            // The data is set after the listener and selection, so the first bind already shows
            // the preselected color.
            mColorAdapter?.setNewData(bean!!.skuColor)
        }

        if (bean?.skuMeasurement.isNullOrEmpty()) {
            mBinding.mLlSkuMeasurement.visibility = View.GONE
        } else {
            mBinding.mLlSkuMeasurement.visibility = View.VISIBLE
            mMeasurementAdapter = BaseSkuAdapter(this)
            mRvSkuMeasurement.layoutManager = FlowLayoutManager(this, false)
            mRvSkuMeasurement.adapter = mMeasurementAdapter

            // The first measurement is preselected and stored. Taps update mWhaleBean and redraw
            // the chips, and a repeat tap is ignored.
            mMeasurementAdapter?.mSelectItem = bean?.skuMeasurement?.get(0)!!
            mWhaleBean.skuMeasurement = bean!!.skuMeasurement!![0]!!

            mMeasurementAdapter?.let { adapter ->
                adapter.setNewData(bean?.skuMeasurement)

                adapter.setOnItemClickListener { _, _, position ->
                    if (mMeasurementAdapter?.mSelectItem == adapter.data[position]) return@setOnItemClickListener
                    mWhaleBean.skuMeasurement = adapter.data[position] as String
                    mMeasurementAdapter?.mSelectItem = adapter.data[position] as String
                    mMeasurementAdapter?.notifyDataSetChanged()
                }
            }
        }

        // Season values above 4 or below 1 are replaced with 1.
        if ((bean?.season ?: 0) !in 1..4) {
            bean?.season = 1
        }
        // Seasons are stored 1-based and the label array is 0-based. For example, season 3 selects
        // seasonArray[2], and tapping position 0 stores season 1. The assertion expects
        // array_season to have at least as many entries as the season value.
        val seasonArray = resources.getStringArray(R.array.array_season)
        mBinding.mLlSkuSeason.visibility = View.VISIBLE
        mSeasonAdapter = BaseSkuAdapter(this)
        mRvSkuSeason.layoutManager = FlowLayoutManager(this, false)
        mRvSkuSeason.adapter = mSeasonAdapter
        mSeasonAdapter?.mSelectItem = seasonArray.getOrNull((bean?.season ?: 1) - 1)!!

        mSeasonAdapter?.let { adapter ->
            adapter.setNewData(seasonArray.toList())
            // A null bean gives season 1, the same default the out-of-range rule applies.
            mWhaleBean.season = bean?.season ?: 1
            adapter.setOnItemClickListener { _, _, position ->
                if (mSeasonAdapter?.mSelectItem == seasonArray[position]) return@setOnItemClickListener
                mWhaleBean.season = position + 1
                mSeasonAdapter?.mSelectItem = seasonArray[position]
                mSeasonAdapter?.notifyDataSetChanged()
            }
        }



        // The three purpose labels map by position to samplePurpose "1", "2" and "3". The first is
        // the default, and tapping "客户定向" at position 1 stores "2".
        val useTypeArray = arrayListOf<String>().also {
            it.add("展厅使用")
            it.add("客户定向")
            it.add("其他")
        }

        mLlSkuUseType.visibility = View.VISIBLE
        val useTypeAdapter = BaseSkuAdapter(this)
        mRvSkuUseType.layoutManager = FlowLayoutManager(this, false)
        mRvSkuUseType.adapter = useTypeAdapter
        useTypeAdapter.mSelectItem = useTypeArray[0]
        useTypeAdapter.setNewData(useTypeArray.toList())
        mWhaleBean.samplePurpose = "1"

        useTypeAdapter.setOnItemClickListener { _, _, position ->
            if (useTypeAdapter.mSelectItem == useTypeArray[position]) return@setOnItemClickListener
            mWhaleBean.samplePurpose = (position + 1).toString()
            useTypeAdapter.mSelectItem = useTypeArray[position]
            useTypeAdapter.notifyDataSetChanged()
        }




        // A blank category id falls back to a fixed default category with fixed labels. Otherwise
        // the item's own category is used, and its label starts with a space.
        if (bean?.categoryId.isNullOrBlank()) {

            mTvCategory.text = "连衣裙-毛衣连衣裙"
            mWhaleBean.categoryId = "6"
            mWhaleBean.category = "毛衣连衣裙"
            mWhaleBean.rootCategory = "连衣裙"
        } else {
            mTvCategory.text = " " + bean?.rootCategory + "-" + bean?.category
            mWhaleBean.categoryId = bean?.categoryId ?: ""
            mWhaleBean.category = bean?.category
            mWhaleBean.rootCategory = bean?.rootCategory
        }

        // The category menu is built lazily on the first click that finds categories, then reused.
        // A repeat click while the dialog is showing does nothing.
        mTvCategory.setOnClickListener {
            if (mWhaleCategoryDialog?.isShowing == true) return@setOnClickListener

            if (mWhaleCategoryDialog == null) {
                val menuList = ArrayList<CategoryBean>()

                // First pass: every level-1 category becomes a top entry with an empty child list.
                for (cat in mWhaleCategoryList) {
                    if (cat.categoryLevel == 1) {
                        menuList.add(
                            CategoryBean(
                                true,
                                CategoryBean.First(cat.id, cat.categoryName), arrayListOf()
                            )
                        )
                    }
                }

                // Second pass: a category becomes a child of the first top entry whose id equals
                // its parentId. Categories with no such parent are left out of the menu.
                for (cat in mWhaleCategoryList) {
                    val first =
                        menuList.filter { it1 -> it1.first?.id == cat.parentId }.getOrNull(0)
                    if (first == null) {
                        continue
                    } else {
                        first.second?.add(
                            CategoryBean.Second(
                                cat.id,
                                cat.categoryName
                            )
                        )
                    }
                }

                // With no top-level categories nothing opens, and the dialog stays null, so the
                // next click tries to build the menu again.
                if (menuList.size == 0) return@setOnClickListener

                mWhaleCategoryDialog = WhaleCategoryDialog(
                    this, menuList
                ) { rootCat, category, id, _ ->
                    mTvCategory.text = "$rootCat-$category"
                    mWhaleBean.categoryId = id
                    mWhaleBean.category = category
                    mWhaleBean.rootCategory = rootCat
                }
                // The dialog's starting highlight is the selection held at build time. Later picks
                // reach mWhaleBean through the callback above.
                mWhaleCategoryDialog?.initRv(mWhaleBean.rootCategory ?: "", mWhaleBean.categoryId ?: "")

            }

            mWhaleCategoryDialog?.show()
        }

        // The quantity row is shown when at least one selector row is visible, and hidden only
        // when all four are gone.
        if (mBinding.mLlSkuSeason.visibility == View.GONE
            && mBinding.mClCategory.visibility == View.GONE
            && mBinding.mLlSkuColor.visibility == View.GONE
            && mBinding.mLlSkuMeasurement.visibility == View.GONE
        ) {
            mBinding.mLlSkuBuyNum.visibility = View.GONE
        } else {
            // Returning when the row is already visible stops a second call from adding another
            // TextWatcher to mEtNum and binding the buttons again.
            if (mBinding.mLlSkuBuyNum.visibility == View.VISIBLE) return
            mBinding.mLlSkuBuyNum.visibility = View.VISIBLE

            mBinding.mTvDec.setOnClickListener {
                // Quantity stays within 1 to 9999. At 1 a decrease only shows a toast, and
                // reaching 1 greys out the minus button. setText also runs the watcher below.
                if (mWhaleBean.purchaseNum == 1) {
                    ToastUtils.showToast(getString(R.string.buy_num_at_least_one))
                } else {
                    mWhaleBean.purchaseNum = mWhaleBean.purchaseNum - 1
                    mBinding.mEtNum.setText(mWhaleBean.purchaseNum.toString())
                    if (mWhaleBean.purchaseNum == 1) {
                        mBinding.mTvDec.setTextColor(resources.getColor(R.color.gray_cc))
                    }
                }
            }

            mBinding.mTvAdd.setOnClickListener {
                // At 9999 an increase only shows a toast. Going from 1 to 2 turns the minus button
                // dark again, and reaching 9999 greys out the plus button.
                if (mWhaleBean.purchaseNum == 9999) {
                    ToastUtils.showToast(getString(R.string.buy_num_at_max_9999))
                } else {
                    mWhaleBean.purchaseNum = mWhaleBean.purchaseNum + 1
                    if (mWhaleBean.purchaseNum == 2) {
                        mBinding.mTvDec.setTextColor(resources.getColor(R.color.black_21))
                    }
                    if (mWhaleBean.purchaseNum == 9999) {
                        mBinding.mTvAdd.setTextColor(resources.getColor(R.color.gray_cc))
                    } else {
                        mBinding.mTvAdd.setTextColor(resources.getColor(R.color.black_21))
                    }
                    mBinding.mEtNum.setText(mWhaleBean.purchaseNum.toString())
                }
            }

            mBinding.mEtNum.addTextChangedListener(object : TextWatcher {

                override fun afterTextChanged(s: Editable?) {
                    // Blank text is reset to "1". The setText calls inside this method run the
                    // watcher again with the corrected value, which is then in range, so it stops
                    // after one more pass.
                    if (s.toString().isNotBlank()) {
                        Log.d("mBinding.mEtNum", s.toString())

                        // Integer.valueOf accepts only integer text, so this expects mEtNum to
                        // hold digits that fit an Int.
                        mWhaleBean.purchaseNum = Integer.valueOf(s.toString())
                        if (mWhaleBean.purchaseNum <= 1) {//小于等于1的情况
                            if (mWhaleBean.purchaseNum < 1) {
                                mWhaleBean.purchaseNum = 1
                                mBinding.mEtNum.setText("1")
                            }
                            mBinding.mTvDec.setTextColor(resources.getColor(R.color.gray_cc))
                        } else {//大于1的情况
                            // Values above 9999 are clamped. For example, typing 12000 rewrites
                            // the field to "9999", greys out plus, and keeps minus dark.
                            if (mWhaleBean.purchaseNum >= 9999) {//大于等于9999
                                if (mWhaleBean.purchaseNum > 9999) {
                                    mWhaleBean.purchaseNum = 9999
                                    mBinding.mEtNum.setText("9999")
                                }
                                mBinding.mTvAdd.setTextColor(resources.getColor(R.color.gray_cc))
                            } else {//小于9999的情况
                                mBinding.mTvAdd.setTextColor(resources.getColor(R.color.black_21))
                            }

                            mBinding.mTvDec.setTextColor(resources.getColor(R.color.black_21))
                        }
                    } else {
                        mBinding.mEtNum.setText("1")
                        mWhaleBean.purchaseNum = 1
                        mBinding.mTvAdd.setTextColor(resources.getColor(R.color.black_21))
                        mBinding.mTvDec.setTextColor(resources.getColor(R.color.gray_cc))
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }


                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

            })
        }
    }

    /**
     * Without SKU data the whole SKU area stays hidden, including price, selectors and quantity.
     */
    override fun onGetSkuError() {
        mLlContent.visibility = View.GONE
    }

    /**
     * Continues an add once the picture check passes. It uses the overload without mWhaleBean, in
     * either mode.
     */
    override fun onGetPicStatusSuc() {
        //开始添加数据
        mPresenter.addToInspiration(mImgId, mSelectedInspirationId, false, mSelectedInspirationSubId)
    }

    /**
     * Rebuilds the color, measurement, season and category selectors like onGetSkuSuc, with three
     * differences. It keeps the existing mWhaleBean, so quantity and sample purpose survive. It
     * does not touch the use-type row. And it builds the category dialog even when the menu comes
     * out empty.
     */
    override fun onGetSkuAgain(bean: BaseSkuBean?) {
        mLlContent.visibility = View.VISIBLE
        if (bean?.skuColor.isNullOrEmpty()) {
            mBinding.mLlSkuColor.visibility = View.GONE
        } else {
            mBinding.mLlSkuColor.visibility = View.VISIBLE
            mColorAdapter = BaseSkuAdapter(this).apply {
                mType = 1
            }
            mRvSkuColor.layoutManager = FlowLayoutManager(this, false)
            mRvSkuColor.adapter = mColorAdapter

            // As in onGetSkuSuc, a non-empty color list ensures the bean and its first color are
            // non-null here.
            bean!!.colorPicMapping?.let { mColorAdapter?.mPictureMap = it }
            mColorAdapter?.mSelectItem = bean!!.skuColor!![0]!!
            mWhaleBean.skuColor = bean!!.skuColor!![0]!!


            mWhaleBean.mainUrl = mColorAdapter?.mPictureMap?.get(mColorAdapter?.mSelectItem) ?: mUrl

            if (!mWhaleBean.mainUrl.isNullOrEmpty()) {
                GlideUtil.loadRoundedFormatLocal(
                    this,
                    mWhaleBean.mainUrl,
                    mBinding.mIvCover,
                    AppUtils.dp2px(4.0f)
                )
            }
            mColorAdapter?.let { adapter ->
                adapter.setOnItemClickListener { _, _, position ->
                    if (mColorAdapter?.mSelectItem == adapter.data[position]) return@setOnItemClickListener
                    mWhaleBean.skuColor = adapter.data[position] as String
                    mColorAdapter?.mSelectItem = adapter.data[position] as String

                    mWhaleBean.mainUrl =
                        if (mColorAdapter?.mPictureMap?.containsKey(mColorAdapter?.mSelectItem) == true) {
                            mColorAdapter?.mPictureMap?.get(mColorAdapter?.mSelectItem)
                        } else mUrl

                    mColorAdapter?.notifyDataSetChanged()

                    if (!mWhaleBean.mainUrl.isNullOrEmpty()) {
                        GlideUtil.loadRoundedFormatLocal(
                            this,
                            mWhaleBean.mainUrl,
                            mBinding.mIvCover,
                            AppUtils.dp2px(4.0f)
                        )
                    }
                }
            }
            mColorAdapter?.setNewData(bean!!.skuColor)
        }

        if (bean?.skuMeasurement.isNullOrEmpty()) {
            mBinding.mLlSkuMeasurement.visibility = View.GONE
        } else {
            mBinding.mLlSkuMeasurement.visibility = View.VISIBLE
            mMeasurementAdapter = BaseSkuAdapter(this)
            mRvSkuMeasurement.layoutManager = FlowLayoutManager(this, false)
            mRvSkuMeasurement.adapter = mMeasurementAdapter

            mMeasurementAdapter?.mSelectItem = bean?.skuMeasurement?.get(0)!!
            mWhaleBean.skuMeasurement = bean!!.skuMeasurement!![0]!!

            mMeasurementAdapter?.let { adapter ->
                adapter.setNewData(bean?.skuMeasurement)

                adapter.setOnItemClickListener { _, _, position ->
                    if (mMeasurementAdapter?.mSelectItem == adapter.data[position]) return@setOnItemClickListener
                    mWhaleBean.skuMeasurement = adapter.data[position] as String
                    mMeasurementAdapter?.mSelectItem = adapter.data[position] as String
                    mMeasurementAdapter?.notifyDataSetChanged()
                }
            }
        }

        // The same 1 to 4 season rule as in onGetSkuSuc; anything outside it becomes season 1.
        if ((bean?.season ?: 0) !in 1..4) {
            bean?.season = 1
        }
        val seasonArray = resources.getStringArray(R.array.array_season)
        mBinding.mLlSkuSeason.visibility = View.VISIBLE
        mSeasonAdapter = BaseSkuAdapter(this)
        mRvSkuSeason.layoutManager = FlowLayoutManager(this, false)
        mRvSkuSeason.adapter = mSeasonAdapter
        mSeasonAdapter?.mSelectItem = seasonArray.getOrNull((bean?.season ?: 1) - 1)!!

        mSeasonAdapter?.let { adapter ->
            adapter.setNewData(seasonArray.toList())
            mWhaleBean.season = bean?.season ?: 1
            adapter.setOnItemClickListener { _, _, position ->
                if (mSeasonAdapter?.mSelectItem == seasonArray[position]) return@setOnItemClickListener
                mWhaleBean.season = position + 1
                mSeasonAdapter?.mSelectItem = seasonArray[position]
                mSeasonAdapter?.notifyDataSetChanged()
            }
        }

        if (bean?.categoryId.isNullOrBlank()) {

            mTvCategory.text = "连衣裙-毛衣连衣裙"
            mWhaleBean.categoryId = "6"
            mWhaleBean.category = "毛衣连衣裙"
            mWhaleBean.rootCategory = "连衣裙"
        } else {
            mTvCategory.text = " " + bean?.rootCategory + "-" + bean?.category
            mWhaleBean.categoryId = bean?.categoryId ?: ""
            mWhaleBean.category = bean?.category
            mWhaleBean.rootCategory = bean?.rootCategory
        }

        // If onGetSkuSuc already created the category dialog, this listener reuses that cached
        // instance and does not rebuild the menu.
        mTvCategory.setOnClickListener {
            if (mWhaleCategoryDialog?.isShowing == true) return@setOnClickListener

            if (mWhaleCategoryDialog == null) {
                val menuList = ArrayList<CategoryBean>()

                for (cat in mWhaleCategoryList) {
                    if (cat.categoryLevel == 1) {
                        menuList.add(
                            CategoryBean(
                                true,
                                CategoryBean.First(cat.id, cat.categoryName), arrayListOf()
                            )
                        )
                    }
                }

                for (cat in mWhaleCategoryList) {
                    val first =
                        menuList.filter { it1 -> it1.first?.id == cat.parentId }.getOrNull(0)
                    if (first == null) {
                        continue
                    } else {
                        first.second?.add(
                            CategoryBean.Second(
                                cat.id,
                                cat.categoryName
                            )
                        )
                    }
                }

                mWhaleCategoryDialog = WhaleCategoryDialog(
                    this, menuList
                ) { rootCat, category, id, _ ->
                    mTvCategory.text = "$rootCat-$category"
                    mWhaleBean.categoryId = id
                    mWhaleBean.category = category
                    mWhaleBean.rootCategory = rootCat
                }
                mWhaleCategoryDialog?.initRv(mWhaleBean.rootCategory ?: "", mWhaleBean.categoryId ?: "")

            }

            mWhaleCategoryDialog?.show()
        }

        if (mBinding.mLlSkuSeason.visibility == View.GONE
            && mBinding.mClCategory.visibility == View.GONE
            && mBinding.mLlSkuColor.visibility == View.GONE
            && mBinding.mLlSkuMeasurement.visibility == View.GONE
        ) {
            mBinding.mLlSkuBuyNum.visibility = View.GONE
        } else {
            // The quantity row and its listeners are bound only once across both SKU callbacks.
            // This return stops a second TextWatcher from being added.
            if (mBinding.mLlSkuBuyNum.visibility == View.VISIBLE) return
            mBinding.mLlSkuBuyNum.visibility = View.VISIBLE

            mBinding.mTvDec.setOnClickListener {
                if (mWhaleBean.purchaseNum == 1) {
                    ToastUtils.showToast(getString(R.string.buy_num_at_least_one))
                } else {
                    mWhaleBean.purchaseNum = mWhaleBean.purchaseNum - 1
                    mBinding.mEtNum.setText(mWhaleBean.purchaseNum.toString())
                    if (mWhaleBean.purchaseNum == 1) {
                        mBinding.mTvDec.setTextColor(resources.getColor(R.color.gray_cc))
                    }
                }
            }

            mBinding.mTvAdd.setOnClickListener {
                if (mWhaleBean.purchaseNum == 9999) {
                    ToastUtils.showToast(getString(R.string.buy_num_at_max_9999))
                } else {
                    mWhaleBean.purchaseNum = mWhaleBean.purchaseNum + 1
                    if (mWhaleBean.purchaseNum == 2) {
                        mBinding.mTvDec.setTextColor(resources.getColor(R.color.black_21))
                    }
                    if (mWhaleBean.purchaseNum == 9999) {
                        mBinding.mTvAdd.setTextColor(resources.getColor(R.color.gray_cc))
                    } else {
                        mBinding.mTvAdd.setTextColor(resources.getColor(R.color.black_21))
                    }
                    mBinding.mEtNum.setText(mWhaleBean.purchaseNum.toString())
                }
            }

            mBinding.mEtNum.addTextChangedListener(object : TextWatcher {

                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().isNotBlank()) {
                        Log.d("mBinding.mEtNum", s.toString())

                        mWhaleBean.purchaseNum = Integer.valueOf(s.toString())
                        if (mWhaleBean.purchaseNum <= 1) {//小于等于1的情况
                            if (mWhaleBean.purchaseNum < 1) {
                                mWhaleBean.purchaseNum = 1
                                mBinding.mEtNum.setText("1")
                            }
                            mBinding.mTvDec.setTextColor(resources.getColor(R.color.gray_cc))
                        } else {//大于1的情况
                            if (mWhaleBean.purchaseNum >= 9999) {//大于等于9999
                                if (mWhaleBean.purchaseNum > 9999) {
                                    mWhaleBean.purchaseNum = 9999
                                    mBinding.mEtNum.setText("9999")
                                }
                                mBinding.mTvAdd.setTextColor(resources.getColor(R.color.gray_cc))
                            } else {//小于9999的情况
                                mBinding.mTvAdd.setTextColor(resources.getColor(R.color.black_21))
                            }

                            mBinding.mTvDec.setTextColor(resources.getColor(R.color.black_21))
                        }
                    } else {
                        mBinding.mEtNum.setText("1")
                        mWhaleBean.purchaseNum = 1
                        mBinding.mTvAdd.setTextColor(resources.getColor(R.color.black_21))
                        mBinding.mTvDec.setTextColor(resources.getColor(R.color.gray_cc))
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }


                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

            })
        }
    }

    /**
     * Applies the preselected set from the quick result, but only if it appears in
     * mInspirationBeanList. With no match, nothing changes.
     */
    override fun onGetQuickInspiration(bean: InspirationDetailBean?) {
        for (p in mInspirationBeanList) {
            // A top-level match selects that parent, clears the sub name, and skips that parent's
            // children.
            if (bean?.id == p.id) {
                mBinding.mTvInspiration.text = bean?.name ?: ""
                mSelectedInspirationId = bean?.id ?: ""

                mSelectedInspirationSubName = ""
                continue
            }
            p.childInspirations?.let {
                for (c in it) {
                    // A child match selects the child's parent and the child itself, with a
                    // parent-and-sub label. The loops do not stop early, so the last match wins.
                    if (bean?.id == c.childId) {
                        mBinding.mTvInspiration.text = "${bean?.parentInspirationName}-子灵感集 >${bean?.name}"
                        mSelectedInspirationId = c.pInspirationId ?: ""
                        mSelectedInspirationSubId = c.childId ?: ""
                        mSelectedInspirationSubName = bean?.name ?: ""
                    }
                }
            }

        }
    }

    /**
     * An empty user list adds right away. Otherwise the tips dialog decides: continue runs the
     * same add, cancel finishes the activity. Purchase mode passes mWhaleBean so the SKU choices
     * go with the add.
     */
    override fun onGetUserSuc(list: MutableList<InspirationCollectUserBean>?) {
        if (list.isNullOrEmpty()) {
            if (mIsItem) {
                mPresenter.addToInspiration(
                    mImgId,
                    mSelectedInspirationId,
                    mWhaleBean,
                    false,
                    mSelectedInspirationSubId
                )
            } else {
                mPresenter.addToInspiration(mImgId, mSelectedInspirationId, false, mSelectedInspirationSubId)
            }
            return
        }

        // The dialog is created once, with the first non-empty list. Later calls show that same
        // dialog, still holding that list.
        if (mInspirationUserTipsDialog == null) {
            mInspirationUserTipsDialog =
                InspirationUserTipsDialog(this, list) { isContinue ->
                    if (isContinue) {
                        if (mIsItem) {
                            mPresenter.addToInspiration(
                                mImgId,
                                mSelectedInspirationId,
                                mWhaleBean,
                                false,
                                mSelectedInspirationSubId
                            )
                        } else {
                            mPresenter.addToInspiration(
                                mImgId,
                                mSelectedInspirationId,
                                false,
                                mSelectedInspirationSubId
                            )
                        }
                    } else {
                        this.finish()
                    }
                }
        }
        mInspirationUserTipsDialog?.show()
    }

    override fun initStatusBar() {
        // Colors the status bar white.
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    /**
     * Fills only the mWhaleBean fields that are still blank, so values from the sticky event win.
     * onGetSkuSuc copies these five fields, so whichever result arrives later still sees them. A
     * missing price becomes "0".
     */
    override fun onGetGoodsDetailSuccess(data: GoodsDetailBean?) {
        if (mWhaleBean.mainUrl.isNullOrEmpty()) {
            mWhaleBean.mainUrl = data?.picUrl
        }
        if (mWhaleBean.price.isNullOrEmpty()) {
            mWhaleBean.price = (data?.curCprice ?: 0).toString()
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

    override fun onGetGoodsDetailError(error: String?) {
        // A null error message still shows a toast, with empty text.
        ToastUtils.showToast(error ?: "")
    }
}
