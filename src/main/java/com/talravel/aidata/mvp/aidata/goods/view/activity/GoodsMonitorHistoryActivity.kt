/*
 * Shows the change history of one monitored goods item, identified by the itemId extra. Two
 * presenter requests feed it. getDataInfo fetches the summary, which holds the first-monitored
 * time and per-type change counts. getDataList fetches the change records, filtered by the
 * selected change types and the start and end dates. The summary response rebuilds the chips in
 * the top horizontal list, selects every type with changes and then reloads the records, so the
 * records request runs again after each summary arrives. The records are grouped by day under
 * header entries, and the date of the topmost group is shown in mTvDetailTitle and updated while
 * scrolling.
 */
package com.talravel.aidata.mvp.aidata.goods.view.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityGoodsMonitorHistoryBinding
import com.talravel.aidata.mvp.aidata.goods.impl.GoodsMonitorHistoryContract
import com.talravel.aidata.mvp.aidata.goods.model.GoodItemInfoChangeBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsMonitorBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsMonitorHistoryPresenter
import com.talravel.aidata.mvp.aidata.goods.view.adapter.GoodsMonitorAdapter
import com.talravel.aidata.mvp.aidata.goods.view.adapter.GoodsMonitorHistoryAdapter
import com.talravel.aidata.mvp.aidata.trend.view.dialog.WordsCategorySelectDialog
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NetworkUtils

class GoodsMonitorHistoryActivity : BaseInjectActivity<GoodsMonitorHistoryPresenter>(),GoodsMonitorHistoryContract.View {

    val mBinding by viewBinding(ActivityGoodsMonitorHistoryBinding::inflate)

    private var mPopularWordsCategoryDialog: WordsCategorySelectDialog? = null //日期弹框

    /**
     * Start of the queried range. The initial offset of -29 is the same one the dialog's else
     * branch uses for the third option, 近30天. The end date stays at today's date.
     */
    var mStartDate = DateUtils.getDate(-29)
    private var mEndDate = DateUtils.getTodayDate()

    private var mId = ""

    /**
     * The selection sent as changeTypeList. Chip taps toggle its entries, and the summary response
     * replaces its whole contents.
     */
    private val mChangeTypeList = arrayListOf<String>() //商品变化项目数组(用于api请求)
    private val mAllTypeList = arrayListOf<String>()  //标签列表
    val mDateList = arrayListOf<String>() //日期列表
    private val mTypeList = arrayListOf<HashMap<String,String>>()

    private lateinit var mGoodsMonitorHistoryAdapter: GoodsMonitorHistoryAdapter
    private lateinit var mGoodsMonitorAdapter: GoodsMonitorAdapter

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        activityComponent.inject(this)
    }

    override fun initStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    override fun initWidget() {
        super.initWidget()
        //返回
        mBinding.mTvBack.setOnClickListener {
            finish()
        }
        //日期筛选
        mDateList.add("近7天")
        mDateList.add("近15天")
        mDateList.add("近30天")
        // Each tap builds a new dialog that preselects the entry matching the current label. The
        // picked position chooses the start offset: for example, 近15天 at index 1 gives
        // DateUtils.getDate(-14), and any index other than 0 or 1 falls back to -29.
        mBinding.mTvRank.setOnClickListener {
            mPopularWordsCategoryDialog = WordsCategorySelectDialog(
                this,mDateList, mDateList.indexOf(mBinding.mTvRank.text)
            ) { popularWordsCategory, _ ->
                mBinding.mTvRank.text = popularWordsCategory
                when (mDateList.indexOf(popularWordsCategory)) {
                    0 -> {
                        mStartDate = DateUtils.getDate(-6)
                    }
                    1 -> {
                        mStartDate = DateUtils.getDate(-14)
                    }
                    else -> {
                        mStartDate = DateUtils.getDate(-29)
                    }
                }
                // The summary is reloaded as well. Its response resets the selected change types
                // and chips, then fetches the list again.
                getDataList()
                getDataInfo()
            }
            mPopularWordsCategoryDialog!!.initRv(mDateList)
            mPopularWordsCategoryDialog?.show()
        }

        //变化项目初始化
        mChangeTypeList.add("pic_url")
        mChangeTypeList.add("price")
        mChangeTypeList.add("title")
        mChangeTypeList.add("shelves")
        mAllTypeList.addAll(mChangeTypeList)

        mBinding.mTopRvList.layoutManager = LinearLayoutManager(this,RecyclerView.HORIZONTAL,false)
        mGoodsMonitorAdapter = GoodsMonitorAdapter()
        mGoodsMonitorAdapter.mSelectedList = mChangeTypeList
        mBinding.mTopRvList.adapter = mGoodsMonitorAdapter
        // Toggles one change type per tap. Keys containing shelves, such as the summary's shelves0
        // or shelves1, all map to the single type shelves. Removing the last selected type is
        // refused, so tapping the only selected chip returns early with no reload. Any other tap
        // updates the adapter's selection and reloads the records.
        mGoodsMonitorAdapter.setOnItemClickListener { adapter, view, position ->
            val key: String = (mGoodsMonitorAdapter.data[position] as HashMap<String,String>).keys.first()
            if (key.contains("shelves")){
                if (mChangeTypeList.contains("shelves")){
                    if (mChangeTypeList.size == 1){
                        return@setOnItemClickListener
                    }
                    mChangeTypeList.remove("shelves")
                    mGoodsMonitorAdapter.setList(mChangeTypeList,position)
                }else{
                    mChangeTypeList.add("shelves")
                    mGoodsMonitorAdapter.setList(mChangeTypeList,position)
                }
            }else{
                if (mChangeTypeList.contains(key)){
                    if (mChangeTypeList.size == 1){
                        return@setOnItemClickListener
                    }
                    mChangeTypeList.remove(key)
                    mGoodsMonitorAdapter.setList(mChangeTypeList,position)
                }else {
                    mChangeTypeList.add(key)
                    mGoodsMonitorAdapter.setList(mChangeTypeList,position)
                }
            }

            getDataList()
        }

        //列表初始化

        val layoutManager = LinearLayoutManager(this)
        mBinding.mRvList.layoutManager = layoutManager
        // Keeps the day title in sync with scrolling. Once the first visible position is at least
        // 1, the entry just before it supplies the changeTime shown as the title. At position 0
        // the title keeps whatever the last load or scroll set.
        mBinding.mRvList.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (mGoodsMonitorHistoryAdapter.data.size > 0){
                    val fistItem = layoutManager.findFirstVisibleItemPosition()
                    if (fistItem < 1){
                        return
                    }

                    val dateBean = mGoodsMonitorHistoryAdapter.data[fistItem-1] as GoodItemInfoChangeBean
                    Log.d("mTvDetail", DateUtils.formatToY_M_D_(dateBean.changeTime+":00"))

                   mBinding.mTvDetailTitle.text = DateUtils.formatToY_M_D_(dateBean.changeTime+":00")
                }


            }
        })
        mGoodsMonitorHistoryAdapter = GoodsMonitorHistoryAdapter(null)
        mGoodsMonitorHistoryAdapter.setActivity(this)
        mBinding.mRvList.adapter = mGoodsMonitorHistoryAdapter

        // Both request builders send mId, so it must be read before either request is built. A
        // missing extra leaves it empty.
        mId = intent.getStringExtra("itemId")?:""
    }

    /**
     * Sends the record query for the current item, types and date range. With no selected type it
     * skips the request and goes straight to the empty state. That happens when every count in a
     * non-empty summary is "0".
     */
    fun getDataList(){
        val map = hashMapOf<String,Any>()
        map["itemId"] = mId
        map["changeTypeList"] = mChangeTypeList
        map["startDate"] = mStartDate
        map["endDate"] = mEndDate

        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        if (mChangeTypeList.size == 0){
            onGetGoodsChangeInfoListSuccess(arrayListOf())
            return
        }
        mPresenter.getItemChangeInfoList(body)
    }

    /**
     * Summary query without the type filter. Its response returns through
     * onGetGoodsChangeInfoSuccess.
     */
    fun getDataInfo(){
        val map = hashMapOf<String,Any>()
        map["itemId"] = mId
        map["startDate"] = mStartDate
        map["endDate"] = mEndDate

        val body = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map))
        mPresenter.getItemChangeInfo(body)
    }


    /**
     * The summary is requested first, but the records request below still uses the current types,
     * which are the defaults on first load. The summary response later reloads the records with
     * its own selection.
     */
    override fun loadData() {

        getDataInfo()
        getDataList()
    }

    /**
     * A null or empty result clears the list and hides the day title.
     */
    override fun onGetGoodsChangeInfoListSuccess(result: ArrayList<GoodItemInfoChangeBean>?) {

        if (result.isNullOrEmpty()){
            mGoodsMonitorHistoryAdapter.setNewData(null)
            mBinding.mTvDetailTitle.visibility = View.GONE
            return
        }
        mBinding.mTvDetailTitle.visibility = View.VISIBLE
        // Inserts a type 1 header whenever the day given by formatToYMD changes, and marks each
        // record as type 2. For records at A 10:00, A 09:00 and B 18:00 this yields [header A, A
        // 10:00, A 09:00, header B, B 18:00].
        val newResult = arrayListOf<GoodItemInfoChangeBean>()

        var dateStr = ""
        for (it in result){
            if (dateStr != DateUtils.formatToYMD(it.changeTime+":00")){
                newResult.add(GoodItemInfoChangeBean(type = 1, changeTime = it.changeTime))
                dateStr = DateUtils.formatToYMD(it.changeTime+":00")
            }
            it.type = 2
            newResult.add(it)
        }

        // The first entry's date goes to the title view and the adapter receives the rest. In the
        // example the adapter gets [A 10:00, A 09:00, header B, B 18:00], and day A appears only
        // as the title.
        mBinding.mTvDetailTitle.text = DateUtils.formatToY_M_D_(newResult.getOrNull(0)?.changeTime+":00")
        mGoodsMonitorHistoryAdapter.setNewData(newResult.subList(1,newResult.size))
    }

    /**
     * Always shows the first-monitored time. When changeSummary is null or empty it stops there,
     * so the earlier types and chips stay and no reload is made.
     */
    @SuppressLint("SetTextI18n")
    override fun onGetGoodsChangeInfoSuccess(result: GoodsMonitorBean) {
        mBinding.mTvMonitorTime.text = "首次监控时间：${result.followTime}"

        if (result.changeSummary.isNullOrEmpty()){
            return
        }
        mChangeTypeList.clear()
        val newList = arrayListOf<HashMap<String,String>>()
        // Each type is added at most once over the whole summary. A key counts when it is present
        // with a value other than "0". The containsKey checks matter because a missing key reads
        // as null, which also differs from "0". Either shelves0 or shelves1 enables the single
        // shelves type. The map that first enables a type is appended to newList, the chip data.
        result.changeSummary?.forEach {
            if (it["pic_url"] != "0"){
                if (it.containsKey("pic_url") && !mChangeTypeList.contains("pic_url")){
                    mChangeTypeList.add("pic_url")
                    newList.add(it)
                }
            }
            if (it["title"] != "0"){
                if (it.containsKey("title") && !mChangeTypeList.contains("title")){
                    mChangeTypeList.add("title")
                    newList.add(it)
                }
            }
            if ((it["shelves1"] != "0" && it.containsKey("shelves1")) || (it["shelves0"] != "0" && it.containsKey("shelves0"))) {
                if (!mChangeTypeList.contains("shelves")) {
                    mChangeTypeList.add("shelves")
                    newList.add(it)
                }
            }
            if (it["price"] != "0"){
                if (it.containsKey("price") && !mChangeTypeList.contains("price")){
                    mChangeTypeList.add("price")
                    newList.add(it)
                }
            }
        }
        // Every type found becomes both selectable and preselected, and the records are then
        // reloaded with this selection.
        mAllTypeList.clear()
        mAllTypeList.addAll(mChangeTypeList)
        mGoodsMonitorAdapter.mSelectedList = mChangeTypeList
        mGoodsMonitorAdapter.setNewData(newList)
        getDataList()


    }

    override fun getLayoutId(): Int = R.layout.activity_goods_monitor_history
}
