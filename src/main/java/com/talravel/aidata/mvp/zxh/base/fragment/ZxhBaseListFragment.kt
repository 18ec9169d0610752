/*
 * Hosts a paged list whose request parameters live in a shared map, which the presenter receives
 * before each first-page request, and whose results fill a BaseQuickAdapter-backed RecyclerView.
 * The Config read from the arguments decides whether the first request happens in loadData, on the
 * first lazy load, or not at all in batch-operation mode, where a registered initer seeds the list
 * instead. Each setFilterResult call writes into the map and, once the presenter exists, calls
 * notifyDataChanged. Every page is mirrored into a ListFragmentBatchSelectedOp, which answers the
 * select-all and selected-item queries. Batch mode shows a BatchOperateFragment and restores the
 * request parameters, the list and the scroll position from the data pack it returns.
 */
package com.talravel.aidata.mvp.zxh.base.fragment

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectLazyLoadFragment
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.home.support.requestParentCollapsed
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IAdapterBatchFunction
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IListFragmentBatchHandler
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IListFragmentBatchOpDataIniter
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.ListFragmentBatchSelectedOp
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPack
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPackConfig
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.view.BatchOperateFragment
import com.talravel.aidata.mvp.zxh.base.impl.ZxhBaseListContract
import com.talravel.aidata.mvp.zxh.base.presenter.ZxhBaseListPresenter
import com.talravel.aidata.mvp.zxh.home.impl.OnExtendListener
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterChangeListener
import com.talravel.aidata.mvp.zxh.home.impl.OnZxhFilterParentListener
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.SerializableLambda
import com.talravel.aidata.utils.ext.getFirstVisibleItemPosition
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate
import com.talravel.aidata.widget.ReachedBottomLoadMoreView
import java.io.Serializable

/**
 * @des 基础封装列表 的基类
 */
abstract class ZxhBaseListFragment<DATA, T : ZxhBaseListPresenter<DATA, ZxhBaseListContract.View<DATA>>> :
    BaseInjectLazyLoadFragment<T>(), ZxhBaseListContract.View<DATA>,
    OnZxhFilterChangeListener, OnExtendListener ,IListFragmentBatchHandler<DATA>{

    /**
     * Holds nested maps under FILTER and OTHER_PARAMS, plus any other key passed to
     * setFilterResult; requestData reads the first two and pushes them into the presenter.
     */
    private val mMap = HashMap<String, Any?>()

    var mAdapter: BaseQuickAdapter<DATA, out BaseViewHolder>? = null
    var mOnZxhFilterParentListener: OnZxhFilterParentListener? = null
    protected lateinit var mConfig: Config
    protected lateinit var mRvList: RecyclerView

    private var isForceShowEmptyView = false

    protected var mChildPresenter: ZxhBaseListPresenter<DATA, ZxhBaseListContract.View<DATA>>? = null

    protected var mClickEvent: (() -> Unit)? = null
    protected var mClickEventParamsTransform : IClickEventParamsTransform<DATA>? = null
    protected var mClickEventWithParams : ((Map<String,String>)->Unit)? = null

    /**
     * The safe cast returns null when no filter has been set yet or the stored value is not a Map.
     */
    override fun getFilterMap(): Map<String, Any?>? {
        return (mMap[FILTER]) as? Map<String, Any?>
    }

    override fun getOtherMap(): Map<String, Any?>? {
        return (mMap[OTHER_PARAMS]) as? Map<String, Any?>
    }

    /**
     * Returns the backing HashMap itself, not a copy, so callers see later updates.
     */
    override fun getAllMap(): Map<String, Any?> {
        return mMap
    }

    /**
     * Turns a list item into string parameters for mClickEventWithParams; setClickEventWithParams
     * sets both together.
     */
    interface IClickEventParamsTransform<T>{
        fun transform(target: T): Map<String,String>
    }

    companion object {
        const val EXTRA_KEY_CONFIG = "extra_key_config"
        const val FILTER = "filter"
        const val OTHER_PARAMS = "otherParams"
        const val INDUSTRY = "industry"
    }

    override fun initVariables() {
        super.initVariables()
        // Falls back to a default Config when the arguments hold none.
        mConfig = arguments?.getParcelable<Config>(EXTRA_KEY_CONFIG) ?: Config()
        // The initer must be registered before this runs; without it, batch mode starts with no
        // restored request parameters.
        if (mConfig.enableListBatchOp && mListFragmentBatchOpDataIniter!=null){
            mPresenter.restoreStateFromFinalRequestParams(mListFragmentBatchOpDataIniter!!.getIniterRequestParams() as Map<String, Any>,false)
        }
    }

    override fun initWidget() {
        super.initWidget()
        initRecyclerView()
        // Hands over a child presenter that setChildPresenter stashed before mPresenter existed.
        mPresenter.mChildPresenter = mChildPresenter
    }

    override fun loadData() {
        super.loadData()
        // Batch mode never requests here, because initRecyclerView fills the list from the initer.
        if (mConfig.enableListBatchOp){
            return
        }
        // With loadDataFirst, the first page is requested without waiting for the fragment to
        // become visible.
        if (mConfig.loadDataFirst) {
            requestData()
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        if (mConfig.enableListBatchOp){
            return
        }

        // loadData has already requested in this case, so a second request is skipped.
        if (mConfig.loadDataFirst) return

        //some module has requestParams before fragment possible visible
        //We should request in this time
        if (mConfig.firstLazyLoadDataCondition()) {
            requestData()
        }
    }

    override fun notifyDataChanged() {
        // With loadDataFirst, changes request at once but only after the presenter exists;
        // otherwise the base class's notifyDataChanged handles it.
        if (mConfig.loadDataFirst) {
            if (!isPresenterInitialized()) return
            requestData()
        } else {
            super.notifyDataChanged()
        }
    }

    private fun requestData() {
        // One-shot path set by forceShowEmptyView: it clears the list, shows the default no-data
        // text even when a filter is set, and resets the flag, so the next call requests from the
        // presenter again.
        if (isForceShowEmptyView) {
            mAdapter?.isUseEmpty(true)
            setEmptyView(true)
            mAdapter?.setNewData(null)
            isForceShowEmptyView = false
        } else {
            (mMap[OTHER_PARAMS] as? Map<String, Any>)?.let { otherParams ->
                mPresenter.setOtherParams(otherParams)
            }
            (mMap[FILTER] as? Map<String, Any>)?.let { filter ->
                mPresenter.setFilter(filter)
            }
            // Refreshes the empty text before the request so it matches the filter now in mMap.
            setEmptyView()
            mPresenter.getFirstList(true)
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_base_recycler

    override fun initRecyclerView() {
        // Needs the fragment's view, so it must run after the view exists; the top padding is
        // Config.rvTopDpPadding converted from dp.
        mRvList = requireView().findViewById(R.id.mRvList) as RecyclerView
        mRvList.setPadding(
            mRvList.paddingLeft,
            AppUtils.dp2px(mConfig.rvTopDpPadding.toFloat()),
            mRvList.paddingRight,
            mRvList.paddingBottom
        )
        mRvList.layoutManager = createLayoutManager()
        createItemDecoration()?.let { mRvList.addItemDecoration(it) }
        val adapter = createAdapter()
        // mAdapter is assigned only for a non-null adapter, and adapters implementing
        // IAdapterBatchFunction get batch mode switched on or off to match Config.
        adapter?.let {
            mAdapter = it
            (mAdapter as? IAdapterBatchFunction)?.apply {
                enableBatchFunction(mConfig.enableListBatchOp)
            }
        }


        // These hooks and setEmptyView run after mAdapter is assigned, since they act on it.
        setAdapterListener()
        setAdapterLongListener()
        setAdapterSubscribeClickListener()
        setEmptyView()
        mRvList.adapter = adapter

        if (mConfig.enableLoadMore) {
            // Reaching the end of the list asks the presenter for the next page.
            adapter?.setOnLoadMoreListener({ mPresenter.getNextList() }, mRvList)
        } else {
            adapter?.setEnableLoadMore(false)
        }

        if (mConfig.enableListBatchOp){
            // Seeds the adapter with the initer's data, mirrors it into the selection op, and
            // restores the scroll position, defaulting to 0.
            mAdapter?.setNewData(mListFragmentBatchOpDataIniter?.getIniterData())
            refreshListFragmentOpData(mAdapter?.data ?: emptyList())
            mRvList.scrollToPosition(mListFragmentBatchOpDataIniter?.getIniterFirstVisiblePosition()?:0)
        }
    }

    /**
     * 首页展示总数监听
     */
    override fun onShowTotalDataCount(totalCount: Int) {
        // Reports the total to the parent under the key "data_total_count".
        mOnZxhFilterParentListener?.onGetData(mutableMapOf(Pair("data_total_count", totalCount)))
    }

    private var mSubscribeDialog: ZxhBaseSubscribeDialogFragment? = null

    /**
     * Reuses one dialog instance, replacing its arguments on each call; a null or empty id only
     * logs an error and shows nothing.
     */
    fun onSubscribeItemClick(
        type: String, id: String?, isSubscribe: Boolean,
        showTag: String
    ) {
        if (id.isNullOrEmpty()) {
            Log.e("onSubscribeItemClick", "id为空，无法监控")
            return
        }
        val bundle = Bundle()
        bundle.putString("type", type)
        bundle.putString("id", id)
        bundle.putBoolean("subscribeStatus", isSubscribe)
        if (mSubscribeDialog == null) {
            mSubscribeDialog = ZxhBaseSubscribeDialogFragment()
            mSubscribeDialog!!.arguments = bundle
        } else {
            mSubscribeDialog!!.arguments = bundle
        }
        mSubscribeDialog!!.show(
            childFragmentManager,
            showTag
        )
    }

    open fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    open fun setAdapterSubscribeClickListener() {

    }

    open fun setAdapterLongListener() {

    }

    /**
     * 创建适配器
     */
    abstract fun createAdapter() : BaseQuickAdapter<DATA, out BaseViewHolder>?

    /**
     * 创建LayoutManager
     */
    abstract fun createLayoutManager() : RecyclerView.LayoutManager

    /**
     * 设置Adapter监听器
     */
    abstract fun setAdapterListener()

    /**
     * 长按触发
     */
    abstract fun onItemLongClick(position: Int)

    protected open fun transformList(result: List<DATA>): List<DATA> {
        return result
    }

    /**
     * The first call inflates and attaches the empty view with isUseEmpty(false), so it stays
     * hidden until a first page comes back empty; later calls only reuse its title TextView.
     * Example: FILTER = {"a": 1} and forceShowNoData false gives the filter-empty tip; an empty
     * FILTER or forceShowNoData true gives the default text.
     */
    private fun setEmptyView(forceShowNoData:Boolean = false) {
        var emptyTv : TextView? = null
        if(mAdapter?.emptyView == null) {
            val binding = LayoutBaseEmptyBinding.inflate(layoutInflater)
            binding.mTvNoPictureTitle.visibility = View.VISIBLE
            binding.mTvNoPicture.text = ""
            emptyTv = binding.mTvNoPictureTitle
            mAdapter?.setEmptyView(binding.root)
            mAdapter?.isUseEmpty(false)
        }else{
            emptyTv = mAdapter?.emptyView?.findViewById(R.id.mTvNoPictureTitle)
        }
        emptyTv?.apply {
            if (hasFilterParams() && !forceShowNoData){
                text = getString(R.string.filter_empty_tips)
            }else{
                text = getString(R.string.def_no_data)
            }
        }
    }

    override fun onGetDataListSuc(pageNo: Int, result: List<DATA>?) {
        // An empty or null first page clears the list and turns the empty view on; on any page,
        // loadMoreEnd stops further paging.
        if (null == result || result.isEmpty()) {
            if (pageNo == 1) {
                mAdapter?.isUseEmpty(true)
                mAdapter?.setNewData(null)
            }
            mAdapter?.loadMoreEnd()
            return
        }

        // Subclasses may reshape the page here; the selection op and the adapter both receive the
        // reshaped list.
        val mResult=transformList(result)

        // Page 1 replaces the data and scrolls to the top; later pages append, and the selection
        // op is updated the same way before the adapter.
        if (pageNo == 1) {
            //刷新数据
            refreshListFragmentOpData(mResult)
            mAdapter?.setNewData(mResult)
            mRvList.scrollToPosition(0)
        } else {
            //加载更多
            appendListFragmentOpData(mResult)
            mAdapter?.addData(mResult)
        }
        mAdapter?.loadMoreComplete()
    }



    /**
     * Only items implementing IBatchSelectable reach the selection op; other items are dropped, so
     * its list can be shorter than the adapter data.
     */
    protected fun refreshListFragmentOpData(newList:List<DATA>){
        mListFragmentBatchSelectedOp.setNewData(
            newList.mapNotNullTo(
                ArrayList()){
                it as? IBatchSelectable
            }
        )
    }

    private fun appendListFragmentOpData(newList:List<DATA>){
        mListFragmentBatchSelectedOp.appendData(
            newList.mapNotNullTo(
                ArrayList()){
                it as? IBatchSelectable
            }
        )
    }

    /**
     * Copies the nested map, or starts a new one, then puts a single entry. Example: FILTER {a:1},
     * then setFilterResult("filter","b",2), gives {a:1,b:2}. Because of the copy, a map returned
     * earlier by getFilterMap does not change.
     */
    override fun setFilterResult(key: String, paramsKey: String, value: Any?) {
        ((mMap[key] as? Map<String, Any?>)?.toMutableMap() ?: HashMap()).also {
            it.apply { put(paramsKey, value) }
            mMap[key] = it
        }
        // Before the presenter exists, values only build up in mMap; requestData pushes them on
        // the first request.
        if (!isPresenterInitialized()) return
        notifyDataChanged()
    }

    override fun setFilterResult(key: String, map: Map<String, Any?>) {
        val resultMap: MutableMap<String, Any?> =
            (mMap[key] as? Map<String, Any?>)?.toMutableMap() ?: HashMap()
        //filter需要清空合并
        if (key == FILTER) {
            resultMap.clear()
        }
        resultMap.apply { putAll(map) }.also {
            mMap[key] = it
        }
        if (!isPresenterInitialized()) return
        notifyDataChanged()
    }

    override fun setFilterResult(map: Map<String, Map<String, Any?>>) {
        // The FILTER map is stored as passed, replacing the old one, while OTHER_PARAMS is merged
        // into a copy; a missing key leaves its stored map as it was.
        if (map[FILTER] != null) {
            val filterMap = map[FILTER]!!
            mMap[FILTER] = filterMap
        }
        if (map[OTHER_PARAMS] != null) {
            val otherMap: Map<String, Any?> = map[OTHER_PARAMS] ?: emptyMap()
            val resultMap: MutableMap<String, Any?> =
                (mMap[OTHER_PARAMS] as? Map<String, Any?>)?.toMutableMap()
                    ?: LinkedHashMap()
            resultMap.apply { putAll(otherMap) }.also { mMap[OTHER_PARAMS] = it }
        }
        if (!isPresenterInitialized()) return
        notifyDataChanged()
    }

    /**
     * If the presenter exists, the child goes straight to it; otherwise it waits in
     * mChildPresenter until initWidget. A presenter of another type is stored as null.
     */
    override fun setChildPresenter(presenter: BaseContract.BasePresenter<*>) {
        if (isPresenterInitialized()){
            mPresenter.mChildPresenter = presenter as? ZxhBaseListPresenter<DATA, ZxhBaseListContract.View<DATA>>
        }else{
            mChildPresenter = presenter as? ZxhBaseListPresenter<DATA, ZxhBaseListContract.View<DATA>>
        }

    }

    /**
     * 判断筛选条件是否为空
     */
    private fun hasFilterParams(): Boolean {
        // True only when FILTER holds a non-empty Map.
        return !(mMap[FILTER] as? Map<*, *>?).isNullOrEmpty()
    }

    /**
     * Sets the one-shot flag that requestData consumes; whether it takes effect at once depends on
     * the notifyDataChanged path.
     */
    override fun forceShowEmptyView() {
        isForceShowEmptyView = true
        notifyDataChanged()
    }


    /**
     * Open so that a subclass can provide its own selection op; refreshListFragmentOpData and
     * appendListFragmentOpData feed it from each page.
     */
    protected open var mListFragmentBatchSelectedOp = ListFragmentBatchSelectedOp()

    override fun selectAll(){
        mListFragmentBatchSelectedOp.selectAll()
        // Rebinds every row so that the check states redraw after the selection changes.
        mAdapter?.notifyDataSetChanged()
    }

    override fun unselectAll(){
        mListFragmentBatchSelectedOp.unselectAll()
        mAdapter?.notifyDataSetChanged()
    }

    override fun getSelectedItems(): List<IBatchSelectable> {
        return mListFragmentBatchSelectedOp.getSelectedItems()
    }

    override fun getTempSelectedItemsCount(): Int {
        return mListFragmentBatchSelectedOp.getTempSelectedItemsCount()
    }

    override fun getMaxSelectCount(): Int {
        return mListFragmentBatchSelectedOp.getMaxSelectCount()
    }

    override fun registerItemSelectedStateChangedListener(callback: () -> Unit) {
        mListFragmentBatchSelectedOp.registerItemSelectedStateChangedListener(callback)
    }

    override fun isSelectAllState(): Boolean {
        return mListFragmentBatchSelectedOp.isSelectAllState()
    }

    override fun getCurrentData(): List<DATA> {
        // Returns a snapshot copy of the adapter data, or an empty list when there is no adapter.
        return mAdapter?.data?.toList() ?: emptyList()
    }

    override fun getFinalRequestParams(): Map<String, Any?> {
        // Returns an empty map until the presenter has cached its final request parameters.
        return mPresenter.mFinalRequestParamsCached ?: emptyMap()
    }

    protected var mListFragmentBatchOpDataIniter: IListFragmentBatchOpDataIniter<DATA>? = null

    override fun getCurrentFirstVisiblePosition(): Int {
        return mRvList.getFirstVisibleItemPosition()
    }

    override fun registerListFragmentBatchOpDataIniter(initer: IListFragmentBatchOpDataIniter<DATA>) {
        mListFragmentBatchOpDataIniter = initer
    }


    protected lateinit var mBatchOperateFragment:BatchOperateFragment<IBatchSelectable>


    protected fun showBatchOpWidget(){
        // The dialog fragment is created once and reused; with no data pack, which is the default,
        // nothing is shown.
        if (!::mBatchOperateFragment.isInitialized){
            mBatchOperateFragment = BatchOperateFragment()
        }
        val dataPack = generateBatchOpDataPack() ?: return
        mBatchOperateFragment.setBatchOpDataPack(dataPack as BatchOpDataPack<IBatchSelectable>)
        // The listener is replaced on each show; an update carrying a non-null pack restores the
        // source list from it.
        mBatchOperateFragment.setOnBatchOperateListener(object : BatchOperateFragment.OnBatchOperateListener<IBatchSelectable>{
            override fun onUpdateBatchOperate(
                status: BatchOperateFragment.BatchOperateStatus,
                dataPack: BatchOpDataPack<IBatchSelectable>?
            ) {
                dataPack?.also {
                    restoreSourceListState(it)
                }
            }
        })
        mBatchOperateFragment.show(childFragmentManager,"batchOperate")
    }

    open fun generateBatchOpDataPack():BatchOpDataPack<out IBatchSelectable>?{
        return null
    }

    /**
     * Restores the presenter from the pack's request parameters with the flag set to true,
     * replaces the adapter data with the pack's items cast back to DATA, scrolls to the saved
     * position, then asks the parent to collapse.
     */
    protected open fun restoreSourceListState(dataPack:BatchOpDataPack<IBatchSelectable>){
        mPresenter.restoreStateFromFinalRequestParams(dataPack.requestParams as Map<String, Any>,true)
        mAdapter?.apply {
            val uncastDataPack = dataPack.currentData
            @Suppress("UNCHECKED_CAST")
            setNewData(mutableListOf<DATA>().also {
                for (item in uncastDataPack) {
                    it.add(item as DATA)
                }
            })
        }
        mRvList.scrollToPosition(dataPack.firstVisiblePosition)
        requestParentCollapsed()
    }


    override fun enablePageTrialLimit(): Boolean {
        // Reads the "enable_trial_limit" argument, false when absent.
        return arguments?.getBoolean("enable_trial_limit",false) ?: false
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate? {
        if (!enablePageTrialLimit()) return null
        // Uses mRvList, so it must not run before initRecyclerView.
        return TrialRestrictionViewDelegate(supportActivity,mRvList)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Empties the selection op so it keeps no items from the destroyed view.
        mListFragmentBatchSelectedOp.setNewData(emptyList())
    }



    fun setClickEvent(event: ()->Unit){
        mClickEvent = event
    }

    fun setClickEventWithParams(paramsTransform:IClickEventParamsTransform<DATA>,event: (Map<String,String>)->Unit){
        mClickEventWithParams = event
        mClickEventParamsTransform = paramsTransform
    }

    /**
     * Parcelable list settings; writeToParcel and the Parcel constructor must keep the same field
     * order: three flags as bytes with the padding int after the first, then the two
     * serializables.
     */
    class Config(
        var enableLoadMore: Boolean = true,
        var rvTopDpPadding:Int = 0,
        var loadDataFirst: Boolean = false,
        var enableListBatchOp:Boolean = false,
        //some module has requestParams before fragment possible visible
        //We should request in this time
        var firstLazyLoadDataCondition: SerializableLambda = DefaultFirstLazyLoadDataCondition,
        var batchOpDataPackConfig: BatchOpDataPackConfig<out IBatchSelectable>? = null
    ) : Parcelable {

        constructor(parcel: Parcel) : this(
            parcel.readByte() != 0.toByte(),
            parcel.readInt(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readSerializable() as? SerializableLambda ?: DefaultFirstLazyLoadDataCondition,
            parcel.readSerializable() as? BatchOpDataPackConfig<out IBatchSelectable>
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeByte(if (enableLoadMore) 1 else 0)
            parcel.writeInt(rvTopDpPadding)
            parcel.writeByte(if (loadDataFirst) 1 else 0)
            parcel.writeByte(if (enableListBatchOp) 1 else 0)
            parcel.writeSerializable(firstLazyLoadDataCondition as Serializable)
            parcel.writeSerializable(batchOpDataPackConfig as Serializable?)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Config> {
            override fun createFromParcel(parcel: Parcel): Config {
                return Config(parcel)
            }

            override fun newArray(size: Int): Array<Config?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Always true, so by default the first lazy load requests data.
         */
        object DefaultFirstLazyLoadDataCondition:SerializableLambda{
            override fun invoke(): Boolean {
                return true
            }
        }

        /**
         * Holds a condition that the caller can change with update before the first lazy load
         * reads it.
         */
        class ParamsFirstLazyLoadDataCondition(private var condition:Boolean) : SerializableLambda{
            override fun invoke(): Boolean {
                return condition
            }

            fun update(condition:Boolean){
                this.condition = condition
            }
        }
    }

    /**
     * Maps a name to the LoadMoreView class to use.
     */
    enum class LoaderMoreViewType(val clazz:Class<out LoadMoreView>) {
        TYPE_REACHED_BOTTOM(ReachedBottomLoadMoreView::class.java);

        companion object {
            /**
             * valueOf throws for unknown names and the catch turns that into null, so
             * "TYPE_REACHED_BOTTOM" gives the entry and any other string gives null.
             */
            fun parseByName(name:String):LoaderMoreViewType?{
                return try {
                    valueOf(name)
                }catch (e:Exception){
                    null
                }
            }
        }
    }

}
