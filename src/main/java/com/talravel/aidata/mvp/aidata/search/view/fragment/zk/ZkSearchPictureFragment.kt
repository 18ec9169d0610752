/*
 * Shows picture search results for a single platform in a two-column staggered grid, with sort
 * controls that differ by platform. initWidget reads the platform id into the presenter, and
 * initSortView then builds either a Pinterest sort list or a radio-button bar. Each sort choice
 * becomes an integer rank passed to the presenter through setSearchParams. Query text arrives
 * through onTextChange; if the presenter is not ready yet, the text is kept and applied later in
 * lazyLoadData. A long press opens a dialog for collecting, downloading, batch mode and searching
 * by picture, and generateBatchOpDataPackV2 hands the loaded items to the batch screen.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.zk

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.base.BasePictureLazyLoadFragment
import com.talravel.aidata.base.base_list.fragment.ZhiKuanPicListFragment
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.template.visibleStateChange
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkBasePictureAdapter
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.mvp.aidata.search.presenter.CompatZkPicBatchSearchPresenter
import com.talravel.aidata.mvp.aidata.search.view.activity.SearchActivity
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.zk.ZkCollectBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.zk.ZkDownLoadBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BatchCommandType
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPack
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.camera.model.SortItem
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.search.impl.SearchPictureContract
import com.talravel.aidata.mvp.zhikuan.search.presenter.SearchPicturePresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.ext.getFirstVisibleItemPosition
import com.talravel.aidata.widget.SortViewController
import com.talravel.aidata.widget.changeVisibleState
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.constants.Constants

/**
 * Acts as the search picture view contract and as the text-change listener, so query strings are
 * pushed in through onTextChange while the presenter pushes totals back through onGetDataNum.
 */
class ZkSearchPictureFragment:BasePictureLazyLoadFragment<SearchPicturePresenter>(), SearchPictureContract.View, OnSearchTextChangeListener {

    /**
     * Holds the last query received. It is used to skip repeated text and to keep the query until
     * lazyLoadData can use it.
     */
    private var mSearchStr:String ?= null
    //类型table合集
    private val mTypeTabs = ArrayList<RadioButton?>()

    /**
     * Platform ids whose rank is forced to 0 in initGroupListener, after the per-platform default
     * has been chosen. Despite the name it is a plain list, checked with contains.
     */
    private val mOtherPlatformIdMap by lazy {
        listOf(9,39,43,42,48,44,51,47)
    }

    override fun createAdapter(): BasePictureAdapter {
        // The empty view is attached but switched off, so no empty page appears before the first
        // results load.
        val adapter = ZkBasePictureAdapter(requireActivity(), R.layout.item_base_zk_picture)
        setEmptyView(adapter)
        adapter.mIsNeedPadding = true
        adapter.isUseEmpty(false)
        return adapter
    }

    override fun createItemDecoration(): RecyclerItemDecoration {
        return RecyclerItemDecoration(72, AppUtils.dp2px(5f))
    }

    /**
     * Starts a search only when a query has already been stored, for example by onTextChange
     * before the presenter was ready. With a null or empty query the list is left as it is.
     */
    override fun lazyLoadData() {
        if(!mSearchStr.isNullOrEmpty()){
            mPresenter.setSearchParams(mSearchStr ?:"")
        }
    }

    override fun initWidget() {
        super.initWidget()
        // The INS fallback applies only when arguments is null. With a Bundle that lacks the key,
        // getInt returns 0.
        mPresenter.mPlatformId = arguments?.getInt("platformId") ?:ApiConstants.PLATFORM_ID_INS
        when {
            // DEWU only gets 10 dp of header padding. PUBLISHED shows mHeaderSearch, the header
            // whose total-count text is written by onGetDataNum.
            mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_DEWU -> {
                view?.findViewById<View>(R.id.mHeader)?.setPadding(0,AppUtils.dp2px(10f),0,0)
            }
            mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_PUBLISHED -> {
                view!!.findViewById<View>(R.id.mHeaderSearch).changeVisibleState(true)
            }
        }
        // Must run after mPlatformId is set, because both sort layouts branch on it.
        initSortView()

    }

    private fun initSortView()
    {
        // Pinterest hides the mHSv bar and shows a SortViewController list instead of the radio
        // group.
        if(mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_PINTEREST)
        {
            visibleStateChange(false, view!!.findViewById<View>(R.id.mHSv))
            visibleStateChange(true, view!!.findViewById<View>(R.id.mSortView))
            SortViewController(view!!.findViewById<RecyclerView>(R.id.mSortView)).setOnItemClickListener(object : SortViewController.OnItemClickListener {
                override fun onItemClick(sortItem: SortItem) {
                    // Starts at 30, so a label not matched below still sends 30. For example,
                    // tapping 收藏最多 sends rank 70 and 点赞最多 sends 71.
                    var rank = 30

                    when (sortItem.name) {
                        "精选" -> {
                            rank = 30
                        }
                        "最新发布" -> {
                            rank = 1
                        }
                        "收藏最多" -> {
                            rank = 70
                        }
                        "点赞最多" -> {
                            rank = 71
                        }
                    }
                    mPresenter.setSearchParams(rank = rank)
                }

            }).setData(listOf("精选", "最新发布", "收藏最多", "点赞最多").map {
                SortItem(it)
            }).selectItemByName("精选")
            // Set directly so the presenter's rank matches the label preselected by
            // selectItemByName.
            mPresenter.mRank = 30
        }
        else
        {
            initGroupListener()
        }
    }

    /**
     * 更新排序按钮的选中颜色
     */
    private fun changeTypeStatus(selectedButtonId: Int,radioButton: List<RadioButton?>){
        // Only recolors the buttons: the one whose id matches is painted black_21 and every other
        // one gray_85. The checked state is not changed here.
        radioButton.forEach {
            if(it!!.id != selectedButtonId){
                it.setTextColor(AppUtils.getColor(R.color.gray_85))
            }else{
                it.setTextColor(AppUtils.getColor(R.color.black_21))
            }
        }
    }


    /**
     * 平台：11、41 INS，37 小红书，38 得物
     */
    private fun initGroupListener(){
        // All eight buttons are added whatever their later visibility, so hidden buttons are
        // recolored too.
        mTypeTabs.add(view?.findViewById(R.id.mRbDef))
        mTypeTabs.add(view?.findViewById(R.id.mRbNewest))
        mTypeTabs.add(view?.findViewById(R.id.mRbLike))
        mTypeTabs.add(view?.findViewById(R.id.mRbComment))
        mTypeTabs.add(view?.findViewById(R.id.mRbLikeAndFanRatio))
        mTypeTabs.add(view?.findViewById(R.id.mRbCollect))
        mTypeTabs.add(view?.findViewById(R.id.mRbSale))
        mTypeTabs.add(view?.findViewById(R.id.mRbEvaluate))
        // Hides the buttons a platform does not offer. Any platform not listed loses the whole
        // mRgRank group, although the listener below is still attached.
        when (mPresenter.mPlatformId) {
            ApiConstants.PLATFORM_ID_INS -> {
                view!!.findViewById<RadioButton>(R.id.mRbSale).visibility = View.GONE
                view!!.findViewById<RadioButton>(R.id.mRbEvaluate).visibility = View.GONE
                view!!.findViewById<RadioButton>(R.id.mRbCollect).visibility = View.GONE
            }
            ApiConstants.PLATFORM_ID_XHS -> {
                view!!.findViewById<RadioButton>(R.id.mRbSale).visibility = View.GONE
                view!!.findViewById<RadioButton>(R.id.mRbEvaluate).visibility = View.GONE
                view!!.findViewById<RadioButton>(R.id.mRbCollect).visibility = View.GONE
            }
            ApiConstants.PLATFORM_ID_DEWU -> {
                view!!.findViewById<RadioButton>(R.id.mRbDef).visibility = View.GONE
                view!!.findViewById<RadioButton>(R.id.mRbLike).visibility = View.GONE
                view!!.findViewById<RadioButton>(R.id.mRbComment).visibility = View.GONE
                view!!.findViewById<RadioButton>(R.id.mRbCollect).visibility = View.GONE
                view!!.findViewById<RadioButton>(R.id.mRbLikeAndFanRatio).visibility = View.GONE
            }
            ApiConstants.PLATFORM_ID_INS_ITEM -> {
                view!!.findViewById<RadioButton>(R.id.mRbLike).visibility = View.GONE
                view!!.findViewById<RadioButton>(R.id.mRbSale).visibility = View.GONE
                view!!.findViewById<RadioButton>(R.id.mRbEvaluate).visibility = View.GONE
                view!!.findViewById<RadioButton>(R.id.mRbComment).visibility = View.GONE
                view!!.findViewById<RadioButton>(R.id.mRbCollect).visibility = View.GONE
                view!!.findViewById<RadioButton>(R.id.mRbLikeAndFanRatio).visibility = View.GONE
            }
            else -> {
                view!!.findViewById<RadioGroup>(R.id.mRgRank).visibility = View.GONE
            }
        }

        when {
            // Picks the default rank and the highlighted button. DEWU highlights mRbNewest because
            // its mRbDef is hidden above. For example, XHS gets rank 47 with mRbDef highlighted,
            // and INS_ITEM gets rank 0.
            mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_DEWU -> {
                mPresenter.mRank = 25
                changeTypeStatus(R.id.mRbNewest,mTypeTabs)
            }
            mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_INS || mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_XHS -> {
                mPresenter.mRank = 47
                changeTypeStatus(R.id.mRbDef,mTypeTabs)
            }
            mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_INS_ITEM -> {
                mPresenter.mRank = 0
                changeTypeStatus(R.id.mRbDef, mTypeTabs)
            }
            else -> {
                changeTypeStatus(R.id.mRbDef, mTypeTabs)
            }
        }
        // Runs after the when, so for any id in this list the rank ends at 0, whatever the branch
        // above set.
        if(mOtherPlatformIdMap.contains(mPresenter.mPlatformId))
        {
            mPresenter.mRank = 0
        }
        // Maps the checked button to a rank whose value depends on the platform. For example,
        // mRbLike gives 2 on INS and 20 elsewhere, mRbNewest gives 25 on DEWU and 1 elsewhere, and
        // an unknown id falls through to 0. The buttons are recolored first, then the search
        // parameters are updated.
        view!!.findViewById<RadioGroup>(R.id.mRgRank).setOnCheckedChangeListener { _, checkedId ->
            //当前选中状态
            changeTypeStatus(checkedId,mTypeTabs)
            val rank = when (checkedId) {
                R.id.mRbDef -> {
                    // Matches the defaults chosen above: INS and XHS use 47 for mRbDef, while
                    // every other platform uses 0.
                    if(mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_INS || mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_XHS){
                        47
                    }else{
                        0
                    }
                }
                R.id.mRbNewest -> {
                    if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_DEWU) 25 else 1
                }
                R.id.mRbLike -> {
                    when (mPresenter.mPlatformId) {
                        ApiConstants.PLATFORM_ID_INS -> {
                            2
                        }
                        else -> {
                            20
                        }
                    }
                }
                R.id.mRbComment -> {
                    if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_INS) {
                        3
                    } else {
                        21
                    }
                }
                R.id.mRbLikeAndFanRatio -> {
                    if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_XHS) {
                        33
                    } else {
                        44
                    }

                }
                R.id.mRbSale -> {
                    26
                }
                R.id.mRbCollect -> {
                    22
                }
                R.id.mRbEvaluate -> {
                    27
                }
                else -> 0
            }
            // Only the rank is passed by name; the query is not given here.
            mPresenter.setSearchParams(rank = rank)
        }
    }

    override fun createLayoutManager(): StaggeredGridLayoutManager {
        // Two columns, scrolling vertically.
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun initPresenter() {
        super.initPresenter()
        // onTextChange checks this flag to decide whether to search now or only store the query.
        mIsInitPresenter = true
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    /**
     * A repeated string is ignored. Before the presenter is initialised the string is only stored,
     * and lazyLoadData picks it up later. Otherwise the adapter's data and footers are cleared and
     * the empty view is hidden before the query is updated and notifyDataChanged is called.
     */
    override fun onTextChange(string: String) {
        if (string == mSearchStr) {
            return;
        }
        if (!mIsInitPresenter) {
            mSearchStr = string
            return;
        }
        mPictureAdapter?.isUseEmpty(false)
        mPictureAdapter?.setNewData(null)
        mPictureAdapter?.removeAllFooterView()
        mSearchStr = string;
        notifyDataChanged()
    }

    private fun setEmptyView(adapter: ZkBasePictureAdapter) {
        // Inflated without a parent. The title is hidden, and the background is changed only when
        // the host is SearchActivity.
        val emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_base_empty, null, false)
        emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
        emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
        if (activity is SearchActivity) {
            emptyView.findViewById<LinearLayout>(R.id.mLl).setBackgroundColor(AppUtils.getColor(R.color.gray_fafbfc))
        }
        adapter.setEmptyView(emptyView)
        adapter.isUseEmpty(false)
    }

    override fun setLongClick()
    {
        // Builds a new dialog on each long press. The first callback collects, the second
        // downloads, the third does nothing, and false is passed as the last argument.
        mPictureAdapter?.longClickEvent { bean ->
            mBasePictureDialog = BasePictureDialog(requireContext(), {
                // Ignores rapid repeat taps so one press does not collect twice.
                if (AppUtils.isFastClick()) return@BasePictureDialog
                val map = hashMapOf<String,String>()
                // A missing platformId is passed to the name lookup as 999.
                map["dataSource"] = AppUtils.transPlatformIdIntoName(bean.platformId?:999,true)
                map["source"] = "长按弹窗"
                BuriedPointUtil.buriedPoint(context, "collect_click", "采集点击",map)
                //采集
                val paramsList = ArrayList<AddIntoInspirationBlogBean>()
                paramsList.add(AddIntoInspirationBlogBean(bean.imageGroupEntityId ?: "",bean.platformId ?:ApiConstants.PLATFORM_ID_INS))
                // Registered before quickCollect is called. The callback posts the collect list as
                // a sticky JSON event, so AddIntoInspirationActivity can still receive it after it
                // starts, and then opens that activity with the image url.
                mQuickCollectManager.registerOnCollectByManualCallback {
                    EventBus.getDefault().postSticky(BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION, GsonUtil.mGson.toJson(paramsList)))
                    val intent = Intent(activity, AddIntoInspirationActivity::class.java)
                    intent.putExtra("url", bean.mainUrl)
                    activity?.startActivity(intent)
                    activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                }
                mQuickCollectManager.quickCollect(paramsList)
            }, {
                // requestEachCombined emits one combined result for both storage permissions. Only
                // when both are granted is the single url downloaded, with " " used if mainUrl is
                // null. The subscription is stored in mDisposable, replacing any earlier one.
                RxPermissions(this).requestEachCombined(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
                        .subscribe { permission ->
                            if (permission.granted) {
                                //同意权限
                                val list = ArrayList<String>()
                                list.add(bean.mainUrl ?: " ")
                                mPresenter.startDownload(list)
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                ToastUtils.showToast("请先授权所需权限")
                            } else {
                                ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                            }
                        }.let {
                            mDisposable = it
                        }
            }, {}, false)

            // Batch mode, and the show and dismiss listeners, report the dialog state through
            // onOnDialogStatusChanged with true or false.
            mBasePictureDialog?.setShowBatch {
                showBatchOpWidgetV2()
            }

            mBasePictureDialog?.setOnShowListener {
                onOnDialogStatusChanged(true)
            }

            mBasePictureDialog?.setOnPicSearch {
                // Searching by picture also needs CAMERA. When granted, it opens CameraActivity
                // with the item's platformId, or 999 if missing, and its url, or an empty string
                // if missing.
                RxPermissions(this).requestEachCombined(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE,CAMERA)
                        .subscribe { permission ->
                            if (permission.granted) {
                                //同意权限
                                val intent = Intent(activity, CameraActivity::class.java)
                                intent.putExtra("platformId", bean.platformId ?: 999)
                                intent.putExtra("url", bean.mainUrl ?: "")

                                startActivity(intent)
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                ToastUtils.showToast("请先授权所需权限")
                            } else {
                                ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                            }
                        }
            }

            mBasePictureDialog?.setOnDismissListener {
                onOnDialogStatusChanged(false)
            }
            mBasePictureDialog?.show()
        }
    }


    override fun hideAllLoading() {
    }

    override fun onGetDataNum(data: String) {
        // Writes into mHeaderSearch, which initWidget makes visible only for PUBLISHED.
        // NumberUtils formats the raw count string.
        view!!.findViewById<View>(R.id.mHeaderSearch).findViewById<TextView>(R.id.mTvTotalNum).text = "共 ${NumberUtils.getNumber(data)} 条相关内容"
    }

    override fun startPictureDetail(data: MutableList<BasePictureBean>?, index: Int)
    {
        val map  = linkedMapOf<String,String>()
        // INS and INS_ITEM share the INS label, and any platform not listed is reported as 其他款式.
        map["tab"] = when(mPresenter.mPlatformId)
        {
            ApiConstants.PLATFORM_ID_INS, ApiConstants.PLATFORM_ID_INS_ITEM -> "INS"
            ApiConstants.PLATFORM_ID_DEWU -> "得物"
            ApiConstants.PLATFORM_ID_PUBLISHED -> "秀场"
            ApiConstants.PLATFORM_ID_PINTEREST -> "Pinterest"
            ApiConstants.PLATFORM_ID_XHS -> "小红书"
            else -> "其他款式"
        }
        BuriedPointUtil.buriedPoint(context,"search_result_click","搜索结果点击",map)
        Log.d("MobclickAgent","search_result_click")
        // The analytics event is sent before the base class opens the detail screen.
        super.startPictureDetail(data, index)
    }

    override fun generateBatchOpDataPackV2(): BatchOpDataPack<out IBatchSelectable> {

        // Used for the COLLECT command, while the download transform is used for DOWNLAND. Both
        // are given to the pack through the command map.
        val diff = ZkCollectBeanTransform()

        val transform = ZkDownLoadBeanTransform()

        // The pack carries the loaded items, or an empty list when there is no adapter, along with
        // the first visible position, the final request params and the trial-limit flag.
        return BatchOpDataPack(
            ZhiKuanPicListFragment::class.java,
            CompatZkPicBatchSearchPresenter::class.java,
            mPictureAdapter?.data ?: emptyList(),
            mRvList.getFirstVisibleItemPosition(),
            getFinalRequestParams(),
            listOf(BatchCommandType.COLLECT, BatchCommandType.DOWNLAND),
            mapOf(BatchCommandType.COLLECT to diff, BatchCommandType.DOWNLAND to transform),
            enablePageTrialLimit()
        )
    }

    override fun enablePageTrialLimit(): Boolean {
        // Always true, so this page passes an enabled trial limit into the batch pack.
        return true
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_zk_search_picture
    }


}
