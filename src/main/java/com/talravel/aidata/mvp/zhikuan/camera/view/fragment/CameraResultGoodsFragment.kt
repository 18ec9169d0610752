/*
 * Shows the goods found for a picture search in a two-column grid. A header row holds category
 * chips, three sort tabs and a price sort control. Each choice the user makes is written into the
 * presenter's query params or rank code, and then the first page is requested again. mParamMap
 * keeps the filter-panel choices, mPresenter.mParam keeps the request params, mCategory keeps the
 * picked chip, and isNeedRefreshCategory decides whether the next category list rebuilds the
 * chips. initWidget relies on mCameraGoodsAdapter having been set by createAdapter, and it builds
 * the header before it looks up any views inside it.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.mvp.aidata.goods.view.activity.GoodsDetailActivity
import com.talravel.aidata.mvp.zhikuan.camera.impl.CameraResultGoodsContract
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgBoxBean
import com.talravel.aidata.mvp.zhikuan.camera.present.CameraResultGoodsPresenter
import com.talravel.aidata.mvp.zhikuan.camera.view.adapter.CameraCategoryAdapter
import com.talravel.aidata.mvp.zhikuan.camera.view.adapter.CameraGoodsAdapter
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureListModel
import com.talravel.aidata.mvp.zhikuan.home.view.ZkHomeActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.mvp.zhikuan.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment.InspirationEditFragment
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.SpUserInfoUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.CenterLayoutManager
import com.talravel.aidata.widget.PriceRadioButtonView

import java.util.ArrayList
import java.util.HashMap

import org.greenrobot.eventbus.EventBus

class CameraResultGoodsFragment : BasePictureFragment<CameraResultGoodsPresenter>(), CameraResultGoodsContract.View {


    /**
     * Receives the category list and rebuilds the chips only while isNeedRefreshCategory is set. A
     * null or empty list hides the title row and clears the flag. For example, ["A","B"] becomes
     * chips ["全部","A","B"], chip 0 is selected and mCategory becomes empty.
     */
    override fun onParamsReturn(list: MutableList<String>?) {

        // Runs before the empty check, so the parent dialog expands even when no categories come
        // back.
        if (isNeedRefreshCategory) {
            (parentFragment as CameraFragment).expandDialog()
        }
        if (list == null || list.isEmpty()) {
            mHeaderView?.findViewById<ConstraintLayout>(R.id.mClTitle)?.visibility = View.GONE
            //设置不展示
            isNeedRefreshCategory = false
            return
        }
        if (isNeedRefreshCategory) {
            mHeaderView?.findViewById<ConstraintLayout>(R.id.mClTitle)?.visibility = View.VISIBLE
            val categories = ArrayList<String>()
            categories.add("全部")
            categories.addAll(list)
            mCameraCategoryAdapter.setNewData(categories)
            mCameraCategoryAdapter.select(0)
            // Reset so that a chip picked for a previous result is not written into the params; an
            // empty mCategory leaves "category" untouched in later requests.
            mCategory = ""
            //类目有
        }
        // Cleared so that later list loads keep the chips the user is currently working with.
        isNeedRefreshCategory = false
    }

    /**
     * Returns the same map instance the fragment keeps, so callers see later changes to it.
     */
    fun getmMap(): HashMap<String, String> {
        return mParamMap
    }

    private lateinit var mCameraCategoryAdapter: CameraCategoryAdapter
    /**
     * Filter choices from the parent's goods filter panel, without "不限" values; cleared by setBean
     * and setMainUrl.
     */
    private val mParamMap = HashMap<String, String>()
    private var mHeaderView: View? = null
    /**
     * Starts true so that the first category list fills the chips.
     */
    private var isNeedRefreshCategory = true
    /**
     * Empty means no chip has been picked since the chips were last rebuilt.
     */
    private var mCategory = ""
    override fun initWidget() {
        super.initWidget()
        initRadioChildView()
        (activity as? ZkHomeActivity)?.hideBottomBar()
        // The "0" matches the default mRankStatus and the comprehensive tab that
        // initRadioChildView checks.
        mPresenter.init(arguments?.getString("url") ?: "", "0")
        mPresenter.setBean(mBean)
        mHeaderView?.findViewById<RecyclerView>(R.id.mRvCategory)?.layoutManager = CenterLayoutManager(context, 0, false)
        setEmptyView()
        // Keeps the header with the sort tabs visible while the empty view is shown.
        mPictureAdapter?.setHeaderAndEmpty(true)
        mCameraCategoryAdapter = CameraCategoryAdapter(R.layout.item_camera_result_category)
        mHeaderView?.findViewById<RecyclerView>(R.id.mRvCategory)?.adapter = mCameraCategoryAdapter
        // Ignores empty entries and taps on the chip that is already selected. "全部" sends an empty
        // category; any other chip sends its own text.
        mCameraCategoryAdapter.setOnItemClickListener { _, _, position ->
            if ("" == mCameraCategoryAdapter.data[position] as String) {
                return@setOnItemClickListener
            }
            if (mCameraCategoryAdapter.mSelectedPosition == position) {
                return@setOnItemClickListener
            }
            mCameraCategoryAdapter.select(position)
            mCategory = mCameraCategoryAdapter.data[position] as String
            val paramMap: ArrayList<String> = ArrayList()

            // A blank category leaves any existing "category" param as it is.
            if (mCategory.isNotBlank()) {
                if ("全部" != mCategory) {
                    mPresenter.mParam["category"] = mCategory
                } else {
                    mPresenter.mParam["category"] = ""
                }
            }
            // The scroll is skipped only when the adapter exists and holds no items.
            if (mPictureAdapter?.data?.size != 0 || mPictureAdapter == null) {
                view!!.findViewById<RecyclerView>(R.id.mRvList).scrollToPosition(0)
            }

            val manager = mHeaderView?.findViewById<RecyclerView>(R.id.mRvCategory)?.layoutManager as CenterLayoutManager
            // If items 2 to 5 are fully visible, tapping chip 6 scrolls it into view smoothly,
            // while tapping chip 4 does not scroll.
            if (position > manager.findLastCompletelyVisibleItemPosition() || position < manager.findFirstCompletelyVisibleItemPosition()) {
                manager.smoothScrollToPosition(mHeaderView?.findViewById(R.id.mRvCategory)!!, RecyclerView.State(), position)
            }
            mPresenter.getFirstPictureList(true)

        }

        // Marks the pressed item as selected, so the next tap on it clears the mark in
        // startPictureDetail instead of opening details. Returning true consumes the press, so no
        // click follows it.
        mCameraGoodsAdapter.setOnItemLongClickListener { _, _, position ->


            val data = mCameraGoodsAdapter.data as ArrayList<BasePictureBean>
            data.forEachIndexed { index, basePictureBean ->
                if (position == index) {
                    basePictureBean.itemDataDTO?.isSelected = true
                }
            }
            mCameraGoodsAdapter.notifyDataSetChanged()

            return@setOnItemLongClickListener true
        }

        // Debounced by AppUtils.isFastClick. The sticky event 104 carries the group id as a JSON
        // list (with an empty string when the id is null) and the item as WhalePickBean JSON. It
        // is posted before the activity starts, so the new screen can read it when it registers.
        // "isItem" is "0" when type is true and "1" otherwise.
        mCameraGoodsAdapter.setSubEvent { bean, type: Boolean ->
            if (AppUtils.isFastClick()) return@setSubEvent

            //收藏操作
            val id: MutableList<String> = ArrayList()
            id.add(bean.imageGroupEntityId ?: "")
            EventBus.getDefault().postSticky(BaseEventBean(104, GsonUtil.mGson.toJson(id), eventSubObj = GsonUtil.mGson.toJson(WhalePickBean().apply {
                mainUrl = bean.mainUrl
                itemName = bean.itemDataDTO?.itemTitle
                shopId = bean.itemDataDTO?.shopId
                shopName = bean.itemDataDTO?.shopName
                categoryId = bean.itemDataDTO?.categoryId
                price = bean.itemDataDTO?.price
                itemId = bean.itemDataDTO?.itemId
            })))
            val intent = Intent(activity, AddIntoInspirationActivity::class.java)
            intent.putExtra("url", bean.mainUrl)
            intent.putExtra("isItem", if (type) "0" else "1")
            activity?.startActivity(intent)
            activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)

        }
    }

    /**
     * The empty view is inflated against mRvList without attaching it. isUseEmpty(false) keeps it
     * hidden until onNewListResult enables it, so no "nothing found" text shows before the first
     * result.
     */
    private fun setEmptyView() {
        val emptyView = layoutInflater.inflate(R.layout.empty_home_goods, view!!.findViewById<RecyclerView>(R.id.mRvList), false)
        val title = emptyView.findViewById<TextView>(R.id.mTvTitle).apply {
            text = "没有为你搜到相关的商品，请更换要识别的图片试试"
        }
        emptyView.findViewById<TextView>(R.id.mTvSubscribe).visibility = View.GONE
        mPictureAdapter?.setEmptyView(emptyView)
        mPictureAdapter?.isUseEmpty(false)

    }


    /**
     * Inflates the header, registers it on the picture adapter and wires the three radio tabs and
     * the price view so that picking one resets the others. A checked tab sets its rank code,
     * scrolls the grid to the top and calls setRank.
     */
    private fun initRadioChildView() {
        mHeaderView = layoutInflater.inflate(R.layout.header_camera_result, null)
        mPictureAdapter?.setHeaderView(mHeaderView)
        //页签状态
        mHeaderView?.let {
            mTextTabs.add(it.findViewById(R.id.rbComprehensive))
            mTextTabs.add(it.findViewById(R.id.rbSale))
            mTextTabs.add(it.findViewById(R.id.rbFollow))
            it.findViewById<RadioButton>(R.id.rbComprehensive).isChecked = true
            // The listeners below are attached after the check, so that check fires none of them,
            // and the default tab is styled bold here instead.
            changeStatus(R.id.rbComprehensive, mTextTabs)
            mTextTabs.forEach { textTab ->
                textTab.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
                    if (!isChecked) return@setOnCheckedChangeListener
                    changeStatus(textTab.id, mTextTabs)
                    // A price status other than 0 means price sorting was active, so the price
                    // view is returned to its plain style.
                    if (it.findViewById<PriceRadioButtonView>(R.id.viewPrice).getImageStatus() != 0) {
                        it.findViewById<PriceRadioButtonView>(R.id.viewPrice).setTextNormal()
                        it.findViewById<PriceRadioButtonView>(R.id.viewPrice).setTextColor(resources.getColor(R.color.gray_85))
                    }
                    // Maps the tabs to rank codes: comprehensive is "0", follow is "10" and sale
                    // is "11".
                    when (buttonView!!.id) {
                        R.id.rbComprehensive -> mRankStatus = "0"
                        R.id.rbFollow -> mRankStatus = "10"
                        R.id.rbSale -> mRankStatus = "11"
                    }
                    if (mPictureAdapter?.data?.size != 0 || mPictureAdapter == null) {
                        view!!.findViewById<RecyclerView>(R.id.mRvList).scrollToPosition(0)
                    }
                    mPresenter.setRank(mRankStatus)
                }
            }
            it.findViewById<PriceRadioButtonView>(R.id.viewPrice).setSelectedTextSize(14f)
            it.findViewById<PriceRadioButtonView>(R.id.viewPrice).setOnImageStatusChange(object : PriceRadioButtonView.OnImageStatusChange {
                override fun onChange(status: Int) {
                    // Status 0 is ignored. Status 1 gives rank "13" and any other status gives
                    // "14". Unchecking the tabs fires their listeners with isChecked false, and
                    // those listeners return early.
                    if (status == 0) return
                    mTextTabs.forEach { textTab ->
                        textTab.isChecked = false
                        textTab.typeface = Typeface.DEFAULT
                        textTab.setTextColor(resources.getColor(R.color.gray_85))
                    }
                    it.findViewById<PriceRadioButtonView>(R.id.viewPrice).setTextColor(resources.getColor(R.color.black_21))
                    it.findViewById<PriceRadioButtonView>(R.id.viewPrice).changeTextSize()
                    if (status == 1) {
                        mRankStatus = "13"
                    } else {
                        mRankStatus = "14"
                    }
                    if (mPictureAdapter?.data?.size != 0 || mPictureAdapter == null) {
                        view!!.findViewById<RecyclerView>(R.id.mRvList).scrollToPosition(0)
                    }
                    mPresenter.setRank(mRankStatus)
                }
            })
            // Opens the parent's goods filter panel; the chosen filters come back through
            // onChooseTypeResult.
            it.findViewById<View>(R.id.mViewChoose).setOnClickListener {
                (parentFragment as CameraFragment).showGoodsChoose()
            }
        }
    }

    /**
     * Filled in the order comprehensive, sale, follow on each initRadioChildView call.
     */
    val mTextTabs = ArrayList<RadioButton>()
    var mRankStatus = "0"


    /**
     * Makes the tab with id i bold and dark. Among the other tabs it restyles only those still
     * checked, so tabs that are already unchecked keep their current style.
     */
    internal fun changeStatus(i: Int, viewIds: List<RadioButton>) {
        for (v in viewIds) {
            if (v.id == i) {
                v.typeface = Typeface.DEFAULT_BOLD
                v.setTextColor(resources.getColor(R.color.black_21))
            } else {
                if (v.isChecked) {
                    v.isChecked = false
                    v.typeface = Typeface.DEFAULT
                    v.setTextColor(resources.getColor(R.color.gray_85))
                }
            }
        }
    }

    /**
     * Passed to the presenter in initWidget, so setBeans affects the first load only when it is
     * called before initWidget. setBeans only stores the bean, while setBean passes it to the
     * presenter.
     */
    private var mBean = ImgBoxBean()
    fun setBeans(bean: ImgBoxBean) {
        mBean = bean
    }

    override fun createAdapter(): BasePictureAdapter {
        // Also keeps a typed reference, which initWidget uses to attach the long-click and
        // sub-event listeners.
        mCameraGoodsAdapter = CameraGoodsAdapter(activity!!, this, R.layout.item_aidata_goods)
        return mCameraGoodsAdapter
    }

    private lateinit var mCameraGoodsAdapter: CameraGoodsAdapter

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(mContext, 2)
    }

    override fun createItemDecoration(): RecyclerItemDecoration {
        // The spacing argument is 4dp converted to pixels.
        return RecyclerItemDecoration(25, AppUtils.dp2px(4f))
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_pic_search_goods_recycler
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initStatusBar(viewStatus: View) {
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun loadData() {
    }

    /**
     * Reads the stored auth code list, which defaults to empty. Returns true only when both codes
     * are present, so an empty list gives false.
     */
    private fun checkHasAiDataAuth(): Boolean {
        val userAuthCode: List<String> by SpUserInfoUtils("userAuthCodeList", emptyList())
        //权限校验：关注权限与收藏权限
        return userAuthCode.contains("shop_follow_or_cancel") && userAuthCode.contains("item_collect_or_cancel")
    }

    /**
     * An empty list does nothing. An item marked by a long press is unmarked and redrawn instead
     * of opened. With item data and both auth codes, the tap opens GoodsDetailActivity, or shows a
     * toast when itemId is null. Otherwise the whole list is posted as sticky event 82 and
     * ZkHomeActivity opens at the tapped position.
     */
    override fun startPictureDetail(data: MutableList<BasePictureBean>?, position: Int) {
        if (data == null || data.isEmpty()) return
        val pictureListModel = BasePictureListModel(data)
        val dataDTO = data[position].itemDataDTO

        if (dataDTO?.isSelected == true) {
            dataDTO?.isSelected = false
            mPictureAdapter?.notifyDataSetChanged()
            return
        }

        if (dataDTO != null && checkHasAiDataAuth()) {
            //有权限进入商品详情
            val picUrl = data[position].mainUrl
            val collect = dataDTO?.collect
            val itemId = dataDTO?.itemId
            val price = dataDTO?.price
            val shopName = dataDTO?.shopName
            val title = dataDTO?.itemTitle
            val saleTime = dataDTO?.saleTime
            if (itemId == null) {
                ToastUtils.showToast(resources.getString(R.string.system_error))
                return
            }
            val intent = Intent(activity, GoodsDetailActivity::class.java)
            intent.putExtra("itemId", itemId)
            intent.putExtra("picUrl", picUrl)
            intent.putExtra("collect", collect)
            intent.putExtra("price", price)
            intent.putExtra("shopName", shopName)
            intent.putExtra("title", title)
            intent.putExtra("saleTime", saleTime)
            startActivity(intent)
            activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
        } else {
            EventBus.getDefault().postSticky(BaseEventBean(82, GsonUtil.mGson.toJson(pictureListModel)))
            val intent = Intent(activity, ZkHomeActivity::class.java)
            intent.putExtra("enterType", "PictureDetailPage")
            intent.putExtra("position", position)
            activity?.startActivity(intent)
        }

    }

    /**
     * Creates a new InspirationEditFragment on every call and pushes it through the parent's
     * start.
     */
    override fun startInspirationEdit(id: String) {
        mInspirationEditFragment = InspirationEditFragment()
        mInspirationEditFragment?.setIdList(id)
        (parentFragment as BaseZkFragment).start(mInspirationEditFragment!!)
    }

    /**
     * Prepares the fragment for a new image box: it clears the filters and params and marks the
     * chips for a rebuild. If the comprehensive tab is already checked, checking it again would
     * fire no listener, so rank "0" is sent directly. Otherwise checking the tab fires its
     * listener, which sets rank "0" and calls setRank.
     */
    fun setBean(bean: ImgBoxBean) {
        mPresenter.setBean(bean)
        mParamMap.clear()
        mPresenter.mParam.clear()
        isNeedRefreshCategory = true
        if (mHeaderView?.findViewById<RadioButton>(R.id.rbComprehensive)?.isChecked == true) {
            mPresenter.setRank("0")
        } else {
            mHeaderView?.findViewById<RadioButton>(R.id.rbComprehensive)?.isChecked = true
        }
    }

    /**
     * Swaps the search URL and clears the filter params but requests no new page.
     */
    fun setMainUrl(mainUrl: String) {
        mPresenter.mMainUrl = mainUrl
        mParamMap.clear()
        mPresenter.mParam.clear()

    }

    /**
     * Drops the entries whose value is "不限", so {a:"不限", b:"x"} becomes {b:"x"}. The remaining
     * entries replace both maps, the picked chip is applied again, and the first page is
     * requested.
     */
    fun onChooseTypeResult(map: HashMap<String, String>) {
        val map2 = map.filterNot {
            true == (it.value == "不限")
        }
        mParamMap.clear()
        map2.forEach { (key, value) ->
            mParamMap[key] = value
        }

        mPresenter.mParam.clear()
        mPresenter.mParam.putAll(mParamMap)
        val paramMap: ArrayList<String> = ArrayList()

        // mParam was just cleared, so "category" returns only when a chip is picked.
        if (mCategory.isNotBlank()) {
            if ("全部" != mCategory) {
                mPresenter.mParam["category"] = mCategory
            } else {
                mPresenter.mParam["category"] = ""
            }
        }
        if (mPictureAdapter?.data?.size != 0 || mPictureAdapter == null) {
            view!!.findViewById<RecyclerView>(R.id.mRvList).scrollToPosition(0)
        }
        mPresenter.getFirstPictureList(true)
    }

    /**
     * Posts event 10. Without a collect dialog it reloads the first page; with a dialog it tells
     * the dialog about the change. mIsAdd is only ever set to true here.
     */
    override fun onChangeSuc(baseGoodsId: String, isAdd: Boolean) {
        EventBus.getDefault().post(BaseEventBean(10, ""))
        if (mCollectDialog == null) {
            mPresenter.getFirstPictureList(false)
        } else {
            mCollectDialog?.changeSuc(baseGoodsId)
        }

        if (isAdd) {
            mIsAdd = isAdd
        }
    }

    /**
     * Turns on the empty view now that a real result has arrived, replaces the grid data and ends
     * load-more after every result.
     */
    override fun onNewListResult(data: List<BasePictureBean>?, more: Boolean, isNotTrueEmpty: Boolean?) {
        mPictureAdapter?.run {
            isUseEmpty(true)
            setNewData(data)
            loadMoreEnd()
        }
    }

    override fun setIsLoadMore() {
        mPictureAdapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
        }, view!!.findViewById<RecyclerView>(R.id.mRvList))
    }

    override fun initRootBottomBar() {

    }

    override fun hideLoading() {
        hideFragmentLoadingAll()
    }

    override fun onStop() {
        super.onStop()
        // Paired with onResume, so the window is full-screen only while this fragment is resumed.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}
