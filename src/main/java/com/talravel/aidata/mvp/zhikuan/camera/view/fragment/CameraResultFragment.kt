/*
 * Shows the pictures found for a recognised image as a two-column staggered grid, under a header
 * with a category strip, a three-way rank radio group and buttons that open a filter chooser. The
 * fragment drives CameraResultPresent: initWidget sets the platform, url and ImgBoxBean. Category,
 * rank and filter choices are written into mPresenter.mParam or passed to setRank, and the list is
 * reloaded with getFirstPictureList. The View callbacks onParamsReturn, onNewListResult and
 * onChangeSuc bring results back. mCategory, mParamMap and isNeedRefreshCategory carry the current
 * selection between these paths, and a long-press dialog offers adding to inspiration, downloading
 * and removal.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment

import android.Manifest
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.zhikuan.camera.impl.CameraResultContract
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgBoxBean
import com.talravel.aidata.mvp.zhikuan.camera.present.CameraResultPresent
import com.talravel.aidata.mvp.zhikuan.camera.view.adapter.CameraCategoryAdapter
import com.talravel.aidata.mvp.zhikuan.camera.view.dialog.AiDataAuthTipsDialog
import com.talravel.aidata.mvp.zhikuan.design.model.ChooseManagerEvent
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.home.view.ZkHomeActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.mvp.zhikuan.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment.InspirationEditFragment
import com.talravel.aidata.mvp.zhikuan.picture.view.PictureDetailPageFragment
import com.talravel.aidata.mvp.zhikuan.trend.view.adapter.TrendListAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.SpUserInfoUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.CenterLayoutManager
import com.talravel.aidata.widget.IconFontTextView

import me.yokeyword.fragmentation.ISupportFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CameraResultFragment : BasePictureFragment<CameraResultPresent>(), CameraResultContract.View {

    /**
     * Assigned only in initWidget, so onParamsReturn or a category click before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mCameraCategoryAdapter: CameraCategoryAdapter

    /**
     * Rebuilds the category strip from the presenter's category list and always puts "全部" first,
     * e.g. ["a","b"] becomes ["全部","a","b"] with position 0 selected and mCategory reset to "". It
     * does not write mPresenter.mParam["category"].
     */
    override fun onParamsReturn(list: MutableList<String>?) {
        if (list.isNullOrEmpty()) {
            // A null or empty list hides the whole title row; the !! requires initHeaderView to
            // have run.
            mHeaderView?.findViewById<ConstraintLayout>(R.id.mClTitle)!!.visibility = View.GONE
            isNeedRefreshCategory =false
        } else {
             // Rebuilds only after setBean/setBeans or while the strip is still empty, so later
             // returns for the same bean keep the user's selected category.
             if (isNeedRefreshCategory || mCameraCategoryAdapter.data.size == 0) {
                 mHeaderView?.findViewById<ConstraintLayout>(R.id.mClTitle)!!.visibility =View.VISIBLE
                 val categoryList = ArrayList<String>()
                 categoryList.add("全部")
                 categoryList.addAll(list)
                 mCameraCategoryAdapter.setNewData(categoryList)
                 mCameraCategoryAdapter.select(0)
                 mCategory = ""
                 isNeedRefreshCategory =false
             }
        }
    }

    override fun hideLoading() {
        hideFragmentLoadingAll()
    }

    /**
     * True on creation and after setBean/setBeans; cleared once onParamsReturn has handled a list,
     * empty or not.
     */
    private var isNeedRefreshCategory = true

    override fun onNewListResult(
        data: List<BasePictureBean>?,
        isLoadSucFinish: Boolean,
        isNotTrueEmpty: Boolean?
    ) {
        // setEmptyView starts with the empty view switched off, so nothing shows before the first
        // result; a null or empty result turns it on, and it stays on for later calls.
        if (data == null || data.isEmpty()) {
            mPictureAdapter?.isUseEmpty(true)
        }
        // Each result replaces the whole list and loadMoreEnd then stops paging, so results arrive
        // as one batch.
        mPictureAdapter?.setNewData(data)

        mPictureAdapter?.loadMoreEnd()
    }

    /**
     * Filter selections with every "不限" value removed, filled by onChooseTypeResult and cleared
     * when the url or bean changes.
     */
    private val mParamMap = HashMap<String, String>()
    fun getmMap():HashMap<String,String>{
        return mParamMap
    }
    /**
     * Clears both maps so filters chosen for the previous image are not sent with the new url.
     */
    fun setMainUrl( mainUrl:String) {
        mPresenter.mMainUrl = mainUrl
        mParamMap.clear()
        mPresenter.mParam.clear()
    }

    override fun createAdapter(): BasePictureAdapter {
        return TrendListAdapter(this, R.layout.item_base_picture)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Two columns laid out vertically.
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }


    override fun createItemDecoration(): RecyclerItemDecoration {
        return RecyclerItemDecoration(26, AppUtils.dp2px(4f))

    }


    /**
     * isWhalePick is a delegated local, so SpUserInfoUtils is read again each time a long-press
     * builds its dialog, not once here.
     */
    override fun setLongClick() {
        val isWhalePick: Boolean by SpUserInfoUtils("isWhalePick", false)
        // Each long-press builds a new dialog. Its three lambdas in order add to inspiration,
        // download and remove, and the collect-buy entry appears only when isWhalePick is set and
        // the item has itemDataDTO.
        mPictureAdapter?.longClickEvent { data ->
            mBasePictureDialog = BasePictureDialog(context!!, {
                // Repeated taps within the isFastClick window are ignored, so only one activity is
                // launched.
                if (AppUtils.isFastClick()) {
                    return@BasePictureDialog
                }
                val list = ArrayList<String>()
                // A null group id is sent as an empty string rather than dropped, so the list
                // always holds one entry.
                list.add(data.imageGroupEntityId ?: "")
                val intent = Intent(activity, AddIntoInspirationActivity::class.java)
                intent.putExtra("url", data.mainUrl)
                val whalePickBean = WhalePickBean()
                // Only items with itemDataDTO fill the bean and set "isItem". Otherwise an empty
                // WhalePickBean is serialised and no flag is sent, and "0" here versus "1" in
                // setShowCollectBuy is the only difference between the two handlers.
                if (data.itemDataDTO != null) {
                    whalePickBean.mainUrl = data.mainUrl
                    whalePickBean.itemName = data.itemDataDTO!!.itemTitle
                    whalePickBean.shopId = data.itemDataDTO!!.shopId
                    whalePickBean.shopName = data.itemDataDTO!!.shopName
                    whalePickBean.itemId = data.itemDataDTO!!.itemId
                    whalePickBean.categoryId = data.itemDataDTO!!.categoryId
                    whalePickBean.price = data.itemDataDTO!!.price
                    intent.putExtra("isItem", "0")
                }
                val whalePickString = GsonUtil.mGson.toJson(whalePickBean)
                // Sticky event 104 carries the id list and bean JSON. EventBus keeps a sticky
                // event for subscribers that register later, so it is posted before the activity
                // starts.
                EventBus.getDefault().postSticky(
                    BaseEventBean(
                        104,
                        GsonUtil.mGson.toJson(list),
                        null,
                        whalePickString
                    )
                )
                activity?.startActivity(intent)
                activity?.overridePendingTransition(
                    R.anim.activity_pop_open,
                    R.anim.activity_pop_stay
                )



            }, {
                // requestEachCombined emits one combined result for both storage permissions.
                // granted means all were granted, and the rationale branch means some were denied
                // but can still be asked again.
                val rxPermission = RxPermissions(this)
                mDisposable = rxPermission.requestEachCombined(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                    .subscribe {
                        if (it.granted) {
                            //权限已通过
                            val list = ArrayList<String>()
                            // A null url is replaced by a single space before the one-item
                            // download list goes to the presenter.
                            list.add(data.mainUrl ?: " ")
                            mPresenter.startDownload(list)
                        } else if (it.shouldShowRequestPermissionRationale) {
                            ToastUtils.showToast("请先授权所需权限")
                        } else {
                            // Reached when a permission was denied with no further prompt allowed,
                            // so the user is sent to system settings.
                            ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                        }
                    }
            }, {
                // Removes this picture's inspiration group by its group id.
                removeFromInspiration(data.imageGroupEntityId)
            },
                false,
                isShowCollectBuy = isWhalePick && data.itemDataDTO != null)

            // Same flow as the first dialog action, but marks "isItem" as "1" when item data
            // exists.
            mBasePictureDialog?.setShowCollectBuy {
                if (AppUtils.isFastClick()) {
                    return@setShowCollectBuy
                }
                val list = ArrayList<String>()
                list.add(data.imageGroupEntityId ?: "")
                val intent = Intent(activity, AddIntoInspirationActivity::class.java)
                intent.putExtra("url", data.mainUrl)
                val whalePickBean = WhalePickBean()
                if (data.itemDataDTO != null) {
                    whalePickBean.mainUrl = data.mainUrl
                    whalePickBean.itemName = data.itemDataDTO!!.itemTitle
                    whalePickBean.shopId = data.itemDataDTO!!.shopId
                    whalePickBean.shopName = data.itemDataDTO!!.shopName
                    whalePickBean.itemId = data.itemDataDTO!!.itemId
                    whalePickBean.categoryId = data.itemDataDTO!!.categoryId
                    whalePickBean.price = data.itemDataDTO!!.price
                    intent.putExtra("isItem", "1")
                }
                val whalePickString = GsonUtil.mGson.toJson(whalePickBean)
                EventBus.getDefault().postSticky(
                    BaseEventBean(
                        104,
                        GsonUtil.mGson.toJson(list),
                        null,
                        whalePickString
                    )
                )
                activity?.startActivity(intent)
                activity?.overridePendingTransition(
                    R.anim.activity_pop_open,
                    R.anim.activity_pop_stay
                )
            }
            // Show and dismiss report the dialog state through
            // onOnDialogStatusChanged(true/false).
            mBasePictureDialog?.setOnShowListener {
                onOnDialogStatusChanged(true)
            }
            mBasePictureDialog?.setOnDismissListener {
                onOnDialogStatusChanged(false)
            }
            mBasePictureDialog?.show()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_camera_result
    }

    override fun initRootBottomBar() {

    }

    override fun loadData() {

    }

    override fun initStatusBar(viewStatus: View) {

    }

    /**
     * Order matters here: setEmptyView needs the fragment view, and initHeaderView must run before
     * the category RecyclerView is looked up through mHeaderView with !!.
     */
    override fun initWidget() {
        super.initWidget()
        (activity as? ZkHomeActivity)?.hideBottomBar()
        // Platform id falls back to 11 and url to "" when arguments are absent.
        mPresenter.init(arguments?.getInt("platformId") ?: 11,  arguments?.getString("url")  ?: "",
            "0")
        // Passes the bean stored by setBeans, or a fresh ImgBoxBean if none was given.
        mPresenter.setBean(mBean)
        setEmptyView()
        initHeaderView()
        mHeaderView?.findViewById<RecyclerView>(R.id.mRvCategory)!!.layoutManager =
            CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mCameraCategoryAdapter = CameraCategoryAdapter(R.layout.item_camera_result_category)
        mHeaderView?.findViewById<RecyclerView>(R.id.mRvCategory)!!.adapter = mCameraCategoryAdapter
        // Tapping the selected tab or a tab with empty text does nothing; otherwise the selection
        // moves and the list reloads from the first page.
        mCameraCategoryAdapter.setOnItemClickListener { adapter, itemView, position ->
            if (mCameraCategoryAdapter.mSelectedPosition == position) {
                return@setOnItemClickListener
            }
            if ("" == mCameraCategoryAdapter.data[position]) {
                return@setOnItemClickListener
            }
            mCameraCategoryAdapter.select(position)
            mCategory = mCameraCategoryAdapter.data[position]
            // "全部" is sent as an empty category value, and any other tab text is sent as is.
            if (mCategory.isNotBlank()) {
                if (mCategory != "全部") {
                    mPresenter.mParam["category"] = mCategory
                } else {
                    mPresenter.mParam["category"] = ""
                }
            }

            // Scrolls the grid back to the top only when it holds items.
            if (mPictureAdapter?.data?.size != 0) {
                view!!.findViewById<RecyclerView>(R.id.mRvList).scrollToPosition(0)
            }
            val centerLayoutManager =
                mHeaderView?.findViewById<RecyclerView>(R.id.mRvCategory)!!.layoutManager as CenterLayoutManager
            // Smooth-scrolls the strip only when the tapped tab is not fully visible.
            if (position > centerLayoutManager.findLastCompletelyVisibleItemPosition() || position < centerLayoutManager.findFirstCompletelyVisibleItemPosition()) {
                centerLayoutManager.smoothScrollToPosition(
                    mHeaderView?.findViewById<RecyclerView>(R.id.mRvCategory)!!,
                    RecyclerView.State(), position
                )
            }
            mPresenter.getFirstPictureList(true)
        }
    }


    /**
     * The empty view is inflated against mRvList for layout params but not attached, then handed
     * to the adapter switched off until onNewListResult turns it on.
     */
    private fun setEmptyView() {
        val mEmptyView = layoutInflater.inflate(
            R.layout.empty_home_goods,
            view!!.findViewById<RecyclerView>(R.id.mRvList),
            false
        )
        mEmptyView.findViewById<TextView>(R.id.mTvTitle).text = "没有为你搜到相关的图片，请更换要识别的图片试试"
        mEmptyView.findViewById<TextView>(R.id.mTvSubscribe).visibility = View.GONE
        mPictureAdapter?.setEmptyView(mEmptyView)
        mPictureAdapter?.isUseEmpty(false)
    }

    /**
     * Returns early for a null list. Without "dl_ins" among the stored auth codes, a tips dialog
     * is shown whose action opens ContractUsActivity and no detail page opens.
     */
    override fun startPictureDetail(
        datas: MutableList<BasePictureBean>?,
        clickPosition: Int,
    ) {
        val data = datas ?: return

        if (!checkHasZkAuth()) {
            AiDataAuthTipsDialog("zk", activity!!) {
                activity!!.startActivity(
                    Intent(
                        activity!!,
                        ContractUsActivity::class.java
                    )
                )
            }.show()
            return
        }
        // The detail page is pushed on the grandparent fragment, which the cast requires to be a
        // BaseZkFragment.
        mDetailFragment = PictureDetailPageFragment()
        mDetailFragment?.initStatusBar()
        mDetailFragment?.initPictureList(data, clickPosition, this)
        (parentFragment?.parentFragment as BaseZkFragment).start(mDetailFragment as ISupportFragment)
    }

    /**
     *灵感编辑
     */
    override fun startInspirationEdit(id: String) {
        // Opens the inspiration editor for one id on the same grandparent navigation stack as the
        // detail page.
        mInspirationEditFragment = InspirationEditFragment()
        mInspirationEditFragment!!.setIdList(id)
        (parentFragment?.parentFragment as BaseZkFragment).start(mInspirationEditFragment as ISupportFragment)
    }

    /**
     * Sticky event 18 carries the ImgBoxBean for the presenter; other event ids are ignored.
     */
    @Subscribe(sticky = true)
    fun onEventSticky(event: BaseEventBean) {
        when (event.eventId) {
            18 -> {
                mPresenter.setBean(event.eventObj as ImgBoxBean)
            }
        }
    }

    /**
     * Inflated once by initHeaderView and used with !! throughout, so every caller depends on
     * initWidget having run.
     */
    private var mHeaderView: View? = null
    /**
     * Holds the rank buttons in the order default, newest, earliest, for changeTypeStatus to
     * restyle together.
     */
    val mTypeTabs = ArrayList<RadioButton>()

    /**
     * Text of the selected category tab: "" until one is tapped, and reset to "" whenever
     * onParamsReturn rebuilds the strip.
     */
    private var mCategory = ""
    private fun initHeaderView() {
        // setHeaderAndEmpty(true) keeps the header, and so the filters, visible while the empty
        // view shows.
        mHeaderView = layoutInflater.inflate(R.layout.header_camera_pic_result, null)
        mPictureAdapter?.setHeaderView(mHeaderView)
        mPictureAdapter?.setHeaderAndEmpty(true)
        mHeaderView?.let {

            mTypeTabs.add(it.findViewById(R.id.mRbDefault))
            mTypeTabs.add(it.findViewById(R.id.mRbNew))
            mTypeTabs.add(it.findViewById(R.id.mRbEarliest))
            // Each rank change restyles the tabs, scrolls to the top and passes rank "0", "1" or
            // "2" to the presenter. setBean relies on this listener to reload when it re-checks
            // the default button.
            it.findViewById<RadioGroup>(R.id.mRgRank)?.setOnCheckedChangeListener { group, checkedId ->
                changeTypeStatus(checkedId, mTypeTabs)
                view!!.findViewById<RecyclerView>(R.id.mRvList).scrollToPosition(0)
                when (checkedId) {
                    it.findViewById<RadioButton>(R.id.mRbDefault).id -> {
                        mPresenter.setRank("0")
                    }
                    it.findViewById<RadioButton>(R.id.mRbNew).id -> {
                        mPresenter.setRank("1")
                    }
                    it.findViewById<RadioButton>(R.id.mRbEarliest).id -> {
                        mPresenter.setRank("2")
                    }
                }
            }
            // Set after the listener is attached, so setRank("0") already runs during
            // initHeaderView.
            it.findViewById<RadioButton>(R.id.mRbDefault).isChecked = true
            // Both choose controls open the filter chooser on the grandparent CameraFragment for
            // the current platform id.
            it.findViewById<IconFontTextView>(R.id.mTvChoose).setOnClickListener {
                (parentFragment?.parentFragment as CameraFragment).showChoose(
                    ChooseManagerEvent(
                        0,
                        null,
                        mPresenter.mPlatformId,
                        null
                    )
                )
            }
            it.findViewById<TextView>(R.id.tvChoose).setOnClickListener {
                (parentFragment?.parentFragment as CameraFragment).showChoose(
                    ChooseManagerEvent(
                        0,
                        null,
                        mPresenter.mPlatformId,
                        null
                    )
                )
            }
        }
    }


    /**
     * The button with rbId is styled bold and black, and every other one gray. The typeface of
     * other buttons is reset only for those still checked, which are unchecked at the same time.
     */
    fun changeTypeStatus(rbId: Int, radioButtons: List<RadioButton>) {
        radioButtons.forEach {
            if (it.id == rbId) {
                it.typeface = Typeface.DEFAULT_BOLD
                it.setTextColor(resources.getColor(R.color.black_21))
            } else {
                if (it.isChecked) {
                    it.isChecked = false
                    it.typeface = Typeface.DEFAULT
                }
                it.setTextColor(resources.getColor(R.color.gray_85))
            }
        }
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }


    private var mBean = ImgBoxBean()
    /**
     * Reads the stored auth code list on every call; only a list containing "dl_ins" passes.
     */
    private fun checkHasZkAuth(): Boolean {
        var userAuthCode: List<String> by SpUserInfoUtils("userAuthCodeList", listOf())
        return userAuthCode.contains("dl_ins")
    }

     /**
      * Only stores the bean for initWidget and forces a category rebuild; unlike setBean it
      * neither clears filters nor reloads.
      */
     fun setBeans(bean: ImgBoxBean) {
        mBean = bean
        isNeedRefreshCategory = true
    }
    /**
     * 选择类目后，选择数据重置
     */
     fun setBean(bean: ImgBoxBean) {
        mParamMap.clear()
        mPresenter.mParam.clear()
        mPresenter.setBean(bean)
        isNeedRefreshCategory = true

        // If the default rank is already checked, re-checking it would not fire the listener, so
        // the list is reloaded here directly. Otherwise checking it triggers setRank("0") through
        // the listener.
        if (mHeaderView?.findViewById<RadioButton>(R.id.mRbDefault)!!.isChecked) {
            mPresenter.getFirstPictureList(true)

        } else {
            mHeaderView?.findViewById<RadioButton>(R.id.mRbDefault)!!.isChecked = true

        }

    }
    /**
     * 选择筛选中数据
     */
    fun onChooseTypeResult(map: HashMap<String, String>) {

        // Drops every "不限" entry, e.g. {"color":"不限","size":"L"} leaves {"size":"L"}, which
        // replaces mParam. The current category is then re-applied so a filter change keeps the
        // selected tab.
        val newParams = map.filterNot {
            it.value == "不限"
        }
        mPresenter.mParam.clear()
        mParamMap.clear()
        newParams.forEach {
            mParamMap[it.key] = it.value
        }
        mPresenter.mParam.clear()
        mPresenter.mParam.putAll(mParamMap)

        val filterParams = ArrayList<ArrayList<String>>()
        if (mCategory.isNotBlank()) {
            if (mCategory != "全部") {
                mPresenter.mParam["category"] = mCategory
            } else {
                mPresenter.mParam["category"] = ""
            }
        }
        if (mPictureAdapter?.data?.size != 0) {
            view!!.findViewById<RecyclerView>(R.id.mRvList).scrollToPosition(0)
        }
        mPresenter.getFirstPictureList(true)
    }
    /**
     * When key1 holds a real value, one list is added: key2's value if it is set and not "不限",
     * else the sub-list ZkHomeActivity's map gives for key1's value. If that sub-list is empty,
     * key1's value is added alone. E.g. key1 "A", key2 "不限" and map A→["A1","A2"] add ["A1","A2"].
     */
    private fun addIntoList(
        filterParams: ArrayList<ArrayList<String>>,
        key1: String,
        key2: String
    ) {
        filterParams.run {
            if (!mParamMap[key1].isNullOrBlank() && mParamMap[key1] != "不限") {
                if (!mParamMap[key2].isNullOrBlank()) {
                    if (mParamMap[key2] != "不限") {
                        filterParams.add(arrayListOf(mParamMap[key2]!!))
                    } else {
                        // The !! requires key1's value to be a key in ZkHomeActivity's map and the
                        // activity to be a ZkHomeActivity.
                        if ((getSupportActivity() as ZkHomeActivity).getmMap()[mParamMap[key1]!!]!!
                                .isNotEmpty()
                        ) {
                            filterParams.add((getSupportActivity() as ZkHomeActivity).getmMap()[mParamMap[key1]!!]!!)
                        } else {
                            filterParams.add(arrayListOf(mParamMap[key1]!!))
                        }
                    }
                } else {
                    if ((getSupportActivity() as ZkHomeActivity).getmMap()[mParamMap[key1]!!]!!
                            .isNotEmpty()
                    ) {
                        filterParams.add((getSupportActivity() as ZkHomeActivity).getmMap()[mParamMap[key1]!!]!!)
                    } else {
                        filterParams.add(arrayListOf(mParamMap[key1]!!))
                    }
                }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops sticky event delivery once the view is gone.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Fullscreen is added again on every resume; nothing in this fragment clears it.
        activity!!.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * Posts event 10 and then refreshes. With no collect dialog it reloads the first page with
     * false, otherwise it only tells the dialog which id changed.
     */
    override fun onChangeSuc(id: String, isCancel: Boolean) {
        EventBus.getDefault().post(BaseEventBean(10, ""))
        if (mCollectDialog == null) {
            mPresenter.getFirstPictureList(false)
        } else {
            mCollectDialog?.changeSuc(id)
        }

    }
}
