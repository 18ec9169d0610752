/*
 * Shows the user's inspiration pictures in a two-column staggered grid, with a newest/earliest
 * sort header and a filter panel that the parent MineFragment opens. The filter choice comes back
 * as a string map, which onChooseTypeResult turns into the presenter's mParam request map (plain
 * keys plus a labelMatrix of label lists) before it reloads the first page. Long-pressing a
 * picture opens a BasePictureDialog to add it to an inspiration, download it after storage
 * permissions are granted, or remove it. The fragment registers on EventBus in initWidget and
 * unregisters in onDestroy, and it reloads the list on the "collect" event. Category data for the
 * filter is taken from ZkHomeActivity once the presenter's category request answers.
 */
package com.talravel.aidata.mvp.zhikuan.mine.view.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.aidata.worktab.impl.WorkTabAllContract
import com.talravel.aidata.mvp.aidata.worktab.presenter.WorkTabAllPresenter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.WorkTabAllAdapter
import com.talravel.aidata.mvp.zhikuan.camera.view.dialog.AiDataAuthTipsDialog
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.home.view.ZkHomeActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.mvp.zhikuan.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.picture.view.PictureDetailPageFragment
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.SpUserInfoUtils
import com.talravel.aidata.utils.ToastUtils

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.empty_picture.view.*
import kotlinx.android.synthetic.main.fragment_all_inspiration.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ZkInspirationAllFragment : BasePictureFragment<WorkTabAllPresenter>(), WorkTabAllContract.View {
    /**
     * Category entries handed to the filter panel; the gender callbacks append to this list, and
     * the list callbacks replace it with the activity's own categoryData list object.
     */
    var mCategoryData = ArrayList<FliterDataBean>()
    /**
     * Last filter selection with every "不限" value removed; it is passed back to
     * showInspirationChooseView each time the panel opens.
     */
    var mParamMap = hashMapOf<String, String>()


    override fun initPresenter() {
        super.initPresenter()
        // The presenter reports results through the WorkTabAllContract.View overrides below, so it
        // must hold this fragment before loadData triggers any request.
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun createAdapter(): BasePictureAdapter {
        // activity!! throws if the fragment is not attached when the base class asks for the
        // adapter.
        return WorkTabAllAdapter(activity!!, R.layout.item_round_img)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun createItemDecoration(): RecyclerItemDecoration {
        return RecyclerItemDecoration(7, AppUtils.dp2px(4f))
    }

    /**
     * The two sort buttons, filled in initHeaderView and restyled together by changeTypeStatus.
     */
    private val mTypeTabs = ArrayList<RadioButton>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_all_inspiration
    }

    override fun initStatusBar(viewStatus: View) {

    }

    override fun initWidget() {
        super.initWidget()
        // Delegated property keyed "deepEnterType"; assigning "" below goes through the same
        // delegate, so the tip is tied to that stored mark rather than to this fragment instance.
        var type: String by SpUserInfoUtils("deepEnterType", "")
        if (type == "picturedetail") {
            type = ""
            AiDataAuthTipsDialog("zk", context!!) {
                startActivity(Intent(activity, ContractUsActivity::class.java))
            }.show()
        }
        // Hands the list view to the base class before the adapter's empty view is configured
        // below.
        attachRootRecyclerView(mRvList)
        // Paired with unregister in onDestroy; while registered, refresh receives BaseEventBean
        // posts.
        EventBus.getDefault().register(this)
        initHeaderView()

        // Inflated with a null parent because the adapter, not a container, owns the empty view.
        val emptyLayout = LayoutInflater.from(activity!!).inflate(R.layout.empty_picture, null)
        val emptyTVTip = emptyLayout.mTvNoPicture
        emptyTVTip.text = "你还没有采集或上传过灵感哦"
        mPictureAdapter?.emptyView = emptyLayout
        //空view添加header
        mPictureAdapter?.setHeaderAndEmpty(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initHeaderView() {
        //排序
        mTypeTabs.add(mRbNewest)
        mTypeTabs.add(mRbEarliest)
        // Checked before the listener is attached, so the initial state only restyles the buttons
        // and sends no setRank request.
        mRbNewest.isChecked = true
        changeTypeStatus(R.id.mRbNewest, mTypeTabs)

        // Each change restyles the tabs, jumps to the top and sends rank "1" for newest or "2" for
        // earliest; any other id only restyles.
        mRgRank?.setOnCheckedChangeListener { _, checkedId ->
            // 根据选中的id来更改UI
            changeTypeStatus(checkedId, mTypeTabs)
            mRvList.scrollToPosition(0)
            if (checkedId == mRbNewest.id) {
                mPresenter.setRank("1")
            } else if (checkedId == mRbEarliest.id) {
                mPresenter.setRank("2")
            }
        }

        mViewChoose.setOnClickListener {
            // Hard cast: this fragment must be hosted by MineFragment, otherwise the click throws
            // ClassCastException.
            val parentFragment = parentFragment as MineFragment
            parentFragment.showInspirationChooseView(this, mCategoryData, mParamMap) {
                onChooseTypeResult(it)
            }
        }
    }

    /**
     * Rebuilds the whole request from the chosen map. Example: {platformId:"0", season:"A",
     * city:"不限", colorName:"B"} drops city, puts and then removes platformId, sends season "A",
     * and leaves labelMatrix [["B"]].
     */
    fun onChooseTypeResult(map: HashMap<String, String>) {
        val arr = map.filter {
            it.value != "不限"
        }

        val labelMatrix /* 标签筛选矩阵数据 */ = arrayListOf<ArrayList<String>>()

        // Both maps are cleared first, so a dimension left out of the new choice does not carry
        // over from the previous filter.
        mPresenter.mParam.clear()
        mParamMap.clear()
        mParamMap.putAll(arr)

        // A missing platformId defaults to "0", and "0" is then removed, so either case sends no
        // platformId key.
        mPresenter.mParam.put("platformId", mParamMap["platformId"] ?: "0")
        if (mParamMap["platformId"] == "0") mPresenter.mParam.remove("platformId")

        if (mParamMap["season"].isNullOrBlank().not() && mParamMap["season"] != "不限") {
            mPresenter.mParam.put("season", mParamMap["season"]!!)
        }

        if (mParamMap["region"].isNullOrBlank().not() && mParamMap["region"] != "不限") {
            // The region choice is sent under the key "bloggerTags" as a one-element list.
            mPresenter.mParam.put("bloggerTags", arrayListOf(mParamMap["region"]!!))
        }
        //单品归集
        if (mParamMap["showClassify"].isNullOrBlank().not() && mParamMap["showClassify"] != "不限") {
            mPresenter.mParam.put("showClassify", mParamMap["showClassify"]!!)
        }
        // A surviving cityList value is sent alone as a one-element list. With no cityList, the
        // city itself is sent, replaced by the getmMap() list for that city when one exists and is
        // non-empty.
        if (mParamMap["city"].isNullOrBlank().not() && mParamMap["city"] != "不限") {
            if (mParamMap["cityList"].isNullOrBlank().not())
            {
                if (mParamMap["cityList"] != "不限")
                {
                    mPresenter.mParam.put("cityList", arrayListOf(mParamMap["cityList"]!!))
                }else
                {
                    mPresenter.mParam.put("cityList", arrayListOf(mParamMap["city"]!!))
                    if ((supportActivity as ZkHomeActivity).getmMap().containsKey(mParamMap["city"])) {
                        if ((supportActivity as ZkHomeActivity).getmMap()[mParamMap["city"]!!]!!.isNotEmpty()) {
                            mPresenter.mParam.put("cityList", (supportActivity as ZkHomeActivity).getmMap()[mParamMap["city"]!!]!!)
                        }
                    }
                }

            }else
            {
                mPresenter.mParam.put("cityList", arrayListOf(mParamMap["city"]!!))
                if ((supportActivity as ZkHomeActivity).getmMap().containsKey(mParamMap["city"])) {
                    if ((supportActivity as ZkHomeActivity).getmMap()[mParamMap["city"]!!]!!.isNotEmpty()) {
                        mPresenter.mParam.put("cityList", (supportActivity as ZkHomeActivity).getmMap()[mParamMap["city"]!!]!!)
                    }
                }
            }
        }
        // Each chosen label dimension adds one inner list to labelMatrix; style, color and
        // silhouette always add a single value.
        if (mParamMap["styleFirstName"].isNullOrBlank().not() && mParamMap["styleFirstName"] != "不限") {
            labelMatrix.add(arrayListOf(mParamMap["styleFirstName"]!!))
        }

        if (mParamMap["colorName"].isNullOrBlank().not() && mParamMap["colorName"] != "不限") {
            labelMatrix.add(arrayListOf(mParamMap["colorName"]!!))
        }
        if (mParamMap["silhouette"].isNullOrBlank().not() && mParamMap["silhouette"] != "不限") {
            labelMatrix.add(arrayListOf(mParamMap["silhouette"]!!))
        }

        // Each pair adds at most one inner list built from a first-level name and its optional
        // second-level name.
        addIntoList(labelMatrix,"categoryFirstName","categorySecondName")
        addIntoList(labelMatrix,"liningFirstName","liningSecondName")
        addIntoList(labelMatrix,"patternsFirstName","patternsSecondName")
        addIntoList(labelMatrix,"ingredientsFirstName","ingredientsSecondName")
        addIntoList(labelMatrix,"collarTypeFirstName","collarTypeSecondName")
        addIntoList(labelMatrix,"technologyFirstName","technologySecondName")

        if (mParamMap["brand"].isNullOrBlank().not() && mParamMap["brand"] != "不限") {
            mPresenter.mParam.put("brand", mParamMap["brand"]!!)
        }
        // labelMatrix is always sent, even as an empty list when no label dimension was chosen.
        mPresenter.mParam.put("labelMatrix", labelMatrix)

        mRvList.scrollToPosition(0)
        // Scrolls to the top before reloading so the new first page is shown from its start.
        mPresenter.getFirstPictureList(true)
    }
    /**
     * If the second-level name is present it is added alone. Otherwise the first-level name's
     * getmMap() list is added when it is non-empty, or else the first-level name alone. Unlike the
     * city branch there is no containsKey check, so the first-level name must be a key of
     * getmMap(), or the !! throws.
     */
    private fun addIntoList(labelMatrix: ArrayList<ArrayList<String>>,firstName:String,secondName:String)
    {
        if (mParamMap[firstName].isNullOrBlank().not() && mParamMap[firstName] != "不限") {
            if (mParamMap[secondName].isNullOrBlank().not())
            {
                if (mParamMap[secondName] != "不限"){
                    labelMatrix.add(arrayListOf(mParamMap[secondName]!!))
                }else
                {
                    if ((supportActivity as ZkHomeActivity).getmMap()[mParamMap[firstName]!!]!!.isNotEmpty()) {
                        labelMatrix.add((supportActivity as ZkHomeActivity).getmMap()[mParamMap[firstName]!!]!!)
                    } else {
                        labelMatrix.add(arrayListOf(mParamMap[firstName]!!))
                    }
                }
            }else
            {
                if ((supportActivity as ZkHomeActivity).getmMap()[mParamMap[firstName]!!]!!.isNotEmpty()) {
                    labelMatrix.add((supportActivity as ZkHomeActivity).getmMap()[mParamMap[firstName]!!]!!)
                } else {
                    labelMatrix.add(arrayListOf(mParamMap[firstName]!!))
                }
            }
        }
    }
    override fun loadData() {
        super.loadData()
        // The answer arrives in onListResultSuc or onListResultError, which take the filter
        // categories from the activity.
        mPresenter.loadCategoryList()
    }

    /**
     * 最新、最早
     */
    private fun changeTypeStatus(selectedButtonId: Int, radioButtons: List<RadioButton>) {
        // The selected button gets def_black with fake bold text; every other button is reset to
        // black_4d and normal weight.
        radioButtons.forEach {
            if (it.id != selectedButtonId) {
                it.setTextColor(AppUtils.getColor(R.color.black_4d))
                it.paint.isFakeBoldText = false
            } else {
                it.setTextColor(AppUtils.getColor(R.color.def_black))
                it.paint.isFakeBoldText = true
            }
        }
    }

    override fun setLongClick() {
        // Read once per setLongClick call; the collect-buy option appears only when this flag is
        // set and the picture has itemDataDTO.
        val isWhalePick by SpUserInfoUtils("isWhalePick", false)
        mPictureAdapter?.longClickEvent {
            // Dialog actions in order: add to inspiration, download and remove; isShowCollectBuy
            // is passed by name.
            mBasePictureDialog = BasePictureDialog(context!!, //操作事件
                addInspiration@{
                    // isFastClick drops repeated taps so one picture does not open the activity
                    // twice.
                    if (AppUtils.isFastClick()) return@addInspiration
                    val list = ArrayList<String>()
                    // The id list and the item bean are serialized to JSON and posted as sticky
                    // event 104, so a subscriber that registers after the activity starts still
                    // receives them.
                    list.add(it.imageGroupEntityId ?: "")
                    val intent = Intent(activity, AddIntoInspirationActivity::class.java)
                    val bean = WhalePickBean()
                    if (it.itemDataDTO != null) {
                        bean.mainUrl = it.mainUrl
                        bean.itemName = it.itemDataDTO.itemTitle
                        bean.shopId = it.itemDataDTO.shopId
                        bean.shopName = it.itemDataDTO.shopName
                        bean.itemId = it.itemDataDTO.itemId
                        bean.categoryId = it.itemDataDTO.categoryId
                        bean.price = it.itemDataDTO.price
                        // Only pictures with item data set "isItem"; the add action sends "0" and
                        // the collect-buy action sends "1".
                        intent.putExtra("isItem", "0")
                    }
                    EventBus.getDefault().postSticky(
                        BaseEventBean(104, GsonUtil.mGson.toJson(list), eventObj2 = GsonUtil.mGson.toJson(bean))
                    )
                    intent.putExtra("url", it.mainUrl)
                    activity?.startActivity(intent)
                    activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                },
                //操作事件
                {
                    // requestEachCombined emits one combined Permission: granted only when both
                    // storage permissions are granted, otherwise it reports whether a rationale
                    // can still be shown.
                    val permissions = RxPermissions(this)
                    // The subscription is kept in mDisposable, which the base class holds.
                    mDisposable = permissions.requestEachCombined(
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"
                    ).subscribe(Consumer<Permission> { permission ->
                        if (permission.granted) {
                            val list = ArrayList<String>()
                            // A null mainUrl is replaced by " " so the download list always holds
                            // one entry.
                            list.add(it.mainUrl ?: " ")
                            mPresenter.startDownload(list)
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtils.showToast("请先授权所需权限")
                        } else {
                            ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                        }
                    })
                },
                {
                    removeFromInspiration(it.imageGroupEntityId)
                },
                false,
                isShowCollectBuy = isWhalePick && it.itemDataDTO != null)
            // Same steps as the add action, except that "isItem" is "1" when item data is present.
            mBasePictureDialog?.setShowCollectBuy collectBuy@{
                if (AppUtils.isFastClick()) return@collectBuy
                val list = ArrayList<String>()
                list.add(it.imageGroupEntityId ?: "")
                val intent = Intent(activity, AddIntoInspirationActivity::class.java)
                val bean = WhalePickBean()
                if (it.itemDataDTO != null) {
                    bean.mainUrl = it.mainUrl
                    bean.itemName = it.itemDataDTO.itemTitle
                    bean.shopId = it.itemDataDTO.shopId
                    bean.shopName = it.itemDataDTO.shopName
                    bean.itemId = it.itemDataDTO.itemId
                    bean.categoryId = it.itemDataDTO.categoryId
                    bean.price = it.itemDataDTO.price
                    intent.putExtra("isItem", "1")
                }
                EventBus.getDefault().postSticky(
                    BaseEventBean(104, GsonUtil.mGson.toJson(list), eventObj2 = GsonUtil.mGson.toJson(bean))
                )
                intent.putExtra("url", it.mainUrl)
                activity?.startActivity(intent)
                activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
            }
            mBasePictureDialog?.apply {
                // Show and dismiss both report the dialog state to the base class through
                // onOnDialogStatusChanged.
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

    /**
     * 处理刷新事件
     */
    @Subscribe
    fun refresh(eventBean: BaseEventBean) {
        // Only event 10 with eventObj "collect" reloads the first page; the as String cast throws
        // if event 10 carries a non-String object.
        if (eventBean.eventId == 10) {
            if ((eventBean.eventObj as String) == "collect") {
                mPresenter.getFirstPictureList(true)
            }
        }
    }

    /***
     * 性别级联选择列表请求失败
     */
    override fun onGenderListResultError(bean: ItemTreeValueBean?) {
        // Both gender callbacks append an entry named shoes_category, so repeated answers add
        // duplicate entries.
        val item = FliterDataBean(itemName = getString(R.string.shoes_category), itemTreeValue = bean)
        mCategoryData.add(item)
    }

    /**
     * 性别级联选择列表请求成功
     */
    override fun onGenderListResultSuc(gender: String, bean: ItemTreeValueBean?) {
        val item = FliterDataBean(itemName = getString(R.string.shoes_category), itemTreeValue = bean)
        mCategoryData.add(item)
    }

    override fun onListResultSuc(list: ArrayList<FliterDataBean>?) {
        (activity as ZkHomeActivity).categoryData?.let {
            mCategoryData = it
        }
    }

    override fun onListResultError(list: ArrayList<FliterDataBean>?) {
        (activity as ZkHomeActivity).categoryData?.let {
            mCategoryData = it
        }
    }

    /** This page filters by no collector. */
    override fun onCollectorListSuc(list: List<com.talravel.aidata.mvp.aidata.worktab.model.CollectorBean>) {
    }

    /** This page lists no team members. */
    override fun OnMemberListSuc(bean: com.talravel.aidata.common.frame.base.BasePageResponse<com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean>?) {
    }

    /** This page keeps no inspiration tree. */
    override fun onAllInspirationResultSuc(bean: com.talravel.aidata.mvp.zhikuan.inspiration.model.AllInspirationBean?) {
    }

    /** This page shows no count. */
    override fun onGetStyleAmountSuccess(count: Int) {
    }

    /** A picture left its inspiration: the list reloads. */
    override fun onRemoveBlogFromInspiration(blogId: String) {
        // Reloads from the first page so the removed picture no longer appears.
        mPresenter.getFirstPictureList(true)
    }

    override fun startPictureDetail(data: MutableList<BasePictureBean>?, index: Int) {
        // A new detail fragment is built on every open and receives the current list, the tapped
        // index and the "inspirationId" marker.
        mDetailFragment = PictureDetailPageFragment()
        mDetailFragment?.initPictureList(data, index, this, "inspirationId")
        (parentFragment as? BaseZkFragment)?.start(mDetailFragment!!)
    }
}
