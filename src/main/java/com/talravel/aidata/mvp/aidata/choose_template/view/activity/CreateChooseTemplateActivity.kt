/*
 * Drives the screen for creating or editing a product-selection template. Every chosen filter
 * value is kept in mFilterParams under its row's data type and also shown in the matching row of a
 * RecyclerView list. Tapping a row passes that row, the chosen platform and the chosen industry to
 * the presenter, which answers through the View callbacks that open a single, multi, price or
 * category dialog. Picking a source type clears industry and category, and picking an industry
 * clears category. onFinish checks the required fields and sends the map to the presenter as a
 * create or edit request; success posts an EventBus change event and closes the screen.
 */
package com.talravel.aidata.mvp.aidata.choose_template.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityCreateChooseTemplateBinding
import com.talravel.aidata.mvp.aidata.choose_template.impl.CreateChooseTemplateContract
import com.talravel.aidata.mvp.aidata.choose_template.model.ChooseTemplateBean
import com.talravel.aidata.mvp.aidata.choose_template.model.CreateChooseTemplateEntity
import com.talravel.aidata.mvp.aidata.choose_template.model.event.ChooseTemplateListChangeEvent
import com.talravel.aidata.mvp.aidata.choose_template.model.event.ChooseTemplateOp
import com.talravel.aidata.mvp.aidata.choose_template.presenter.CreateChooseTemplatePresenter
import com.talravel.aidata.mvp.aidata.choose_template.support.ChooseTemplateDataMap
import com.talravel.aidata.mvp.aidata.choose_template.view.adapter.CreateChooseTemplateAdapter
import com.talravel.aidata.mvp.aidata.choose_template.view.dialog.MultiCategoryFilterDialog
import com.talravel.aidata.mvp.aidata.choose_template.view.dialog.MultiFilterDialog
import com.talravel.aidata.mvp.aidata.choose_template.view.dialog.SingleFilterItemDialog
import com.talravel.aidata.mvp.aidata.choose_template.view.dialog.SingleFilterItemWithInputDialog
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.ext.toString
import com.talravel.aidata.widget.titlebar.ZhiYiNormalTitleBarSupport
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.network.support.ApiConstants

class CreateChooseTemplateActivity : BaseInjectActivity<CreateChooseTemplatePresenter>(), CreateChooseTemplateContract.View {
    companion object {

        /**
         * Intent key for the launch mode; initPresenter treats any value other than
         * EXTRA_CREATE_TEMPLATE as edit, and treats a missing extra as create.
         */
        const val EXTRA_LAUNCH_TYPE = "extra_launch_type"
        const val EXTRA_CREATE_TEMPLATE = 0x110
        const val EXTRA_EDIT_TEMPLATE = 0x111
        const val EXTRA_TEMPLATE = "extra_template"

        fun createTemplate(context: Context) {
            launch(context) {
                it.putExtra(EXTRA_LAUNCH_TYPE, EXTRA_CREATE_TEMPLATE)
            }
        }

        /**
         * A tracking event is recorded only when source is non-empty; the screen then opens in
         * edit mode with the template passed as a Parcelable extra.
         */
        fun editTemplate(context: Context, template: ChooseTemplateBean, source: String) {
            if (source.isNotEmpty()){
                var map = hashMapOf<String,String>()
                map["source"] = source
                Log.d("source",source)
                BuriedPointUtil.buriedPoint(context,"airecommend_editing","智能选品_模板编辑",map)
            }
            launch(context) {
                it.putExtra(EXTRA_LAUNCH_TYPE, EXTRA_EDIT_TEMPLATE)
                it.putExtra(EXTRA_TEMPLATE, template)
            }
        }

        /**
         * Builds an explicit intent for this screen, lets the caller add extras through paramsFun,
         * then starts it from the given context.
         */
        private fun launch(context: Context, paramsFun: (it: Intent) -> Unit) {
            val intent = Intent(context, CreateChooseTemplateActivity::class.java)
            paramsFun(intent)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in initRv; onFinish and all dialog callbacks use it, so none of them may run before
     * initWidget.
     */
    private lateinit var mCreateChooseTemplateAdapter: CreateChooseTemplateAdapter

    private val mBinding by viewBinding(ActivityCreateChooseTemplateBinding::inflate)

    //模板信息，编辑模板时使用此信息
    private var mTemplateBean: ChooseTemplateBean? = null
    //判断是新建模板还是编辑模板，true is create template
    private var isCreateChooseTemplate = true

    /***
     * key : Filter#dataType
     * value : Object : java.lang.String or List<String>
     */
    private val mFilterParams: MutableMap<String, Any?> = ArrayMap()

    //品类选择参数记录
    private var mSelectCategoryMap: Map<String, Set<String>>? = null

    //分类筛选弹窗
    private var mMultiFilterDialog: MultiFilterDialog? = null

    //品类筛选弹窗
    private var mCategoryDialog: MultiCategoryFilterDialog? = null

    //单选筛选弹窗
    private var mSingleFilterItemDialog: SingleFilterItemDialog? = null

    //价格筛选弹窗
    private var mPriceDialog: SingleFilterItemWithInputDialog? = null

    /**
     * Full-width separator passed to the list toString extension when multi-selected values are
     * shown in a single row.
     */
    private val mMultiItemSplit = "；"

    override fun getLayoutId(): Int {
        return R.layout.activity_create_choose_template
    }

    override fun initInject() {
        activityComponent.inject(this)
    }


    override fun initStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    override fun initPresenter() {
        super.initPresenter()

        mPresenter.attachView(this)

        //先获得是创建模板还是编辑模板
        val type = intent.getIntExtra(EXTRA_LAUNCH_TYPE, EXTRA_CREATE_TEMPLATE)
        isCreateChooseTemplate = (type == EXTRA_CREATE_TEMPLATE)
        //编辑时需要的参数
        mTemplateBean = intent.getParcelableExtra(EXTRA_TEMPLATE)
    }

    override fun createAndAttachTitleBar() {
        // Reads isCreateChooseTemplate, so this relies on initPresenter having already set it from
        // the intent.
        val header = if (isCreateChooseTemplate) "新建选品模板" else "编辑选品模板"
        ZhiYiNormalTitleBarSupport.Builder(this)
                .setRightText("完成")
                .titleViewBackgroundColor(Color.WHITE)
                .setTitle(header)
                .setRightTextColor(ContextCompat.getColor(this, R.color.app_color))
                .setRightTextOnClickListener { onFinish() }
                .build()

    }

    /**
     * Checks the required fields in a fixed order: name, source, industry, category. The first
     * failure shows its message and returns without a request. For example, a name and a source
     * but no industry gives "请选择行业". The first three must be non-blank Strings and category must
     * be a non-empty List.
     */
    private fun onFinish() {
        //check the data
        //check template name
        val templateName = mCreateChooseTemplateAdapter.data.filter { it.dataType == "data_type_template_name" }.getOrNull(0)
        // The name is read from the list row on every tap, so the row's current value replaces any
        // name stored earlier by showAutoTemplateName; with no such row, "" is stored and the
        // check below fails.
        mFilterParams["data_type_template_name"] = templateName?.value ?: ""
        if ((mFilterParams["data_type_template_name"] as? String).isNullOrBlank()) {
            showError("请输入模板名称")
            return
        }

        //check platform
        if ((mFilterParams["data_type_source_type"] as? String).isNullOrBlank()) {
            showError("请选择想看的图源")
            return
        }

        //check industry
        if ((mFilterParams["data_type_industry"] as? String).isNullOrBlank()) {
            showError("请选择行业")
            return
        }

        //check category
        if ((mFilterParams["data_type_category"] as? List<*>).isNullOrEmpty()) {
            showError("请选择品类")
            return
        }
        // An edit launched without a template sends an empty id here.
        if (isCreateChooseTemplate) {
            //request send
            mPresenter.requestCreateTemplate(mFilterParams)
        } else {
            //request send
            mPresenter.requestEditTemplate(mTemplateBean?.templateId ?: "", mFilterParams)
        }
    }

    override fun initWidget() {
        //初始化模板属性
        initRv()
    }

    private fun initRv() {
        mCreateChooseTemplateAdapter = CreateChooseTemplateAdapter()

        mBinding.mRvList.layoutManager = LinearLayoutManager(this)
        // With no item animator, the row refreshes from updateFilterItem happen without change
        // animations.
        mBinding.mRvList.itemAnimator = null

        mCreateChooseTemplateAdapter.setHeaderView(LayoutInflater.from(this).inflate(R.layout.header_create_choose_template_tip, mBinding.mRvList, false))
        mBinding.mRvList.adapter = mCreateChooseTemplateAdapter
        mCreateChooseTemplateAdapter.setNewData(initRvData())
        // Only taps on tv_item are handled. The platform id comes from the chosen source name and
        // falls back to PLATFORM_ID_NONE when none is chosen or the name is unknown; the industry
        // may be null.
        mCreateChooseTemplateAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_item -> {
                    mCreateChooseTemplateAdapter.getItem(position)?.let {
                        val platformId: Int? = ChooseTemplateDataMap.getPlatformIdByName(mFilterParams["data_type_source_type"] as? String ?: "")
                        mPresenter.loadDetailChooseItem(it, platformId ?: ApiConstants.PLATFORM_ID_NONE, mFilterParams["data_type_industry"] as? String)
                    }

                }
            }
        }
    }

    /**
     * Builds the fixed rows. Type 1 is the editable name row with the default "我的选品", and type 2
     * marks selector rows. isMustBe is set on exactly the four fields that onFinish requires. The
     * price and market rows are linked to data_type_source_type and the values listed, so market
     * is tied only to "淘系".
     */
    private fun initRvData(): MutableList<CreateChooseTemplateEntity> {
        val data = mutableListOf<CreateChooseTemplateEntity>()

        data.add(CreateChooseTemplateEntity(1, "data_type_template_name", "模板名称", "我的选品", true))
        //图源类型
        data.add(CreateChooseTemplateEntity(2, "data_type_source_type", "想看的图源", isMustBe = true))
        //行业
        data.add(CreateChooseTemplateEntity(2, "data_type_industry", "行业", isMustBe = true))
        //品类
        data.add(CreateChooseTemplateEntity(2, "data_type_category", "品类", isMustBe = true, isMultiSelected = true))
        //风格
        data.add(CreateChooseTemplateEntity(2, "data_type_style", "风格", isMultiSelected = true))
        //颜色
        data.add(CreateChooseTemplateEntity(2, "data_type_color", "颜色", isMultiSelected = true))
        //价格
        data.add(CreateChooseTemplateEntity(2, "data_type_price", "价格带", associatedParentType = "data_type_source_type", associatedParentValues = mutableListOf("淘系", "抖音")))
        //市场类型
        data.add(CreateChooseTemplateEntity(2, "data_type_market", "市场类型", associatedParentType = "data_type_source_type", associatedParentValues = mutableListOf("淘系")))


        return data
    }

    /**
     * The category tree is loaded in both modes. Edit mode loads the template's saved values, and
     * create mode loads the existing names so an automatic name can be suggested.
     */
    override fun loadData() {
        super.loadData()
        //load choose template category
        mPresenter.loadChooseTemplateCategory()

        if (!isCreateChooseTemplate) {
            //load template detail message to edit, if this is edit
            if (mTemplateBean != null) {
                mPresenter.loadEditTemplateDetailMessage(mTemplateBean!!)
            }
        } else {
            //load template name list to choose auto name, if this is create
            mPresenter.loadTemplateNameList()
        }
    }


    /**
     * Replaces the whole map with the loaded values. The price row takes its title from the
     * SaleBean built from minPrice and maxPrice, with missing bounds read as "". Every String
     * entry and every joined List entry is then written into the rows with the false flag,
     * followed by one notifyDataSetChanged.
     */
    override fun showTemplateDetailMessage(map: Map<String, Any?>) {
        mFilterParams.clear()
        mFilterParams.putAll(map)
        val saleBean = SaleBean.obtain(mFilterParams["minPrice"] as? String ?: "", mFilterParams["maxPrice"] as? String ?: "")
        mCreateChooseTemplateAdapter.updateFilterItem("data_type_price", saleBean.title)
        mFilterParams.forEach {
            if (it.value is String) {
                mCreateChooseTemplateAdapter.updateFilterItem(it.key, it.value as String, false)
            } else if (it.value is List<*>) {
                // Category is skipped here; onShowCategoryData shows it once the tree is known,
                // because it also has to rebuild mSelectCategoryMap.
                if (it.key != "data_type_category") {
                    mCreateChooseTemplateAdapter.updateFilterItem(it.key, (it.value as List<String>).toString(mMultiItemSplit), false)
                }
            }
        }

        mCreateChooseTemplateAdapter.notifyDataSetChanged()
    }

    override fun showSingleSelector(entity: CreateChooseTemplateEntity, list: List<String>) {
        showSingleSelector(entity.title, entity.dataType, list)
    }

    override fun showMultiSelector(entity: CreateChooseTemplateEntity, list: List<String>) {
        showMultiSelector(entity.title, entity.dataType, list)
    }

    /**
     * Reuses one price dialog, preselects the current min and max, and on selection stores both
     * bounds (null becomes "") and shows the chosen range's title in the row.
     */
    override fun showPriceSelector(entity: CreateChooseTemplateEntity, list: MutableList<SaleBean>) {
        //价格筛选
        val minPrice = mFilterParams["minPrice"] as? String ?: ""
        val maxPrice = mFilterParams["maxPrice"] as? String ?: ""
        if (mPriceDialog == null) {
            mPriceDialog = SingleFilterItemWithInputDialog(this)
        }
        mPriceDialog?.apply {
            mOnSelect = {
                mFilterParams["minPrice"] = it.minSale ?: ""
                mFilterParams["maxPrice"] = it.maxSale ?: ""
                mCreateChooseTemplateAdapter.updateFilterItem(entity.dataType, it.title)
                KhLog.e("${it.minSale} ${it.maxSale}")
            }
        }?.setData(minPrice, maxPrice, list)?.setDialogTitle(entity.title)?.show()
    }

    /**
     * Reuses one category dialog but reassigns mOnSelect on each call, so the callback writes to
     * the current entity's data type.
     */
    override fun showCategorySelector(entity: CreateChooseTemplateEntity, category: ItemTreeValueBean) {
        if (mCategoryDialog == null) {
            mCategoryDialog = MultiCategoryFilterDialog(this)
        }

        // Keeps the raw Map<String, Set<String>> for reopening the dialog, while the params
        // receive the flattened list that onFinish checks.
        mCategoryDialog?.mOnSelect = {
            mSelectCategoryMap = it
            //返回的是 Map<String, Set<String>> 格式的 Map，还原回去
            val selectList = ChooseTemplateDataMap.processCategoryToList(it)
            mFilterParams[entity.dataType] = selectList
            mCreateChooseTemplateAdapter.updateFilterItem(entity.dataType, selectList.toString(mMultiItemSplit))
        }

        // Preselects the previous choice; after resetCategory this is null, so the dialog opens
        // with nothing selected.
        mCategoryDialog?.setData(mSelectCategoryMap, category)

        mCategoryDialog?.show()
    }

    override fun onCreateTemplateSuccess(id: String) {
        ToastUtils.showToast("模板创建成功")
        BuriedPointUtil.buriedPoint(this,"airecommend_add_successful","智能选品-模板新增成功")
        // The ADD event lets template list screens that subscribe on EventBus refresh before this
        // screen closes.
        EventBus.getDefault().post(ChooseTemplateListChangeEvent(ChooseTemplateOp.ADD))
        finish()
    }

    override fun onEditTemplateSuccess(templateId: String) {
        ToastUtils.showToast("模板更新成功")
        // The MODIFY event carries the template id so listeners can tell which template changed.
        EventBus.getDefault().post(ChooseTemplateListChangeEvent(ChooseTemplateOp.MODIFY, templateId))
        finish()
    }

    /**
     * Stores the suggested name and shows it in the row; onFinish reads the row again, so a name
     * typed by the user takes precedence.
     */
    override fun showAutoTemplateName(templateName: String) {
        mFilterParams["data_type_template_name"] = templateName
        mCreateChooseTemplateAdapter.updateFilterItem("data_type_template_name", templateName)
    }

    /**
     * Does nothing when no category list is in the map yet, so preselecting categories depends on
     * showTemplateDetailMessage having filled the map first. It rebuilds the dialog's selection
     * map from the tree and the saved names.
     */
    override fun onShowCategoryData(category: Map<String, Set<String>>) {
        //展示默认选中的 category
        val selectList = mFilterParams["data_type_category"] as? List<String>
        if (selectList != null) {
            mSelectCategoryMap = ChooseTemplateDataMap.getCategoryMap(category, selectList)
            mCreateChooseTemplateAdapter.updateFilterItem("data_type_category", selectList.toString(mMultiItemSplit))
        }
    }

    /**
     * Reuses one single-choice dialog and preselects the current String value, or "" when none is
     * set. The reset cascade runs on every selection, even when the same value is picked again,
     * because the industry and category options depend on the values above them.
     */
    private fun showSingleSelector(title: String, dataType: String, dataSource: List<String>) {
        val selected = (mFilterParams[dataType] as? String ?: "")

        if (mSingleFilterItemDialog == null) {
            mSingleFilterItemDialog = SingleFilterItemDialog(this)
        }
        mSingleFilterItemDialog?.apply {
            mOnSelect = { name: String, _: Int ->
                mFilterParams[dataType] = name
                mCreateChooseTemplateAdapter.updateFilterItem(dataType, name)
                when (dataType) {
                    "data_type_source_type" -> {
                        resetIndustry()
                    }
                    "data_type_industry" -> {
                        resetCategory()
                    }
                }
            }
        }?.setData(selected, dataSource)?.setDialogTitle(title)?.show()
    }

    /**
     * Removing the key makes onFinish's required check fail until the user picks a value again;
     * the row is blanked to match.
     */
    private fun resetFilterItemView(dataType: String) {
        mFilterParams.remove(dataType)
        mCreateChooseTemplateAdapter.updateFilterItem(dataType, "")
    }

    /**
     * Clearing industry also clears category, since the category options depend on the industry.
     */
    private fun resetIndustry() {
        resetFilterItemView("data_type_industry")
        resetCategory()
    }

    /**
     * Also drops the saved tree selection, so the category dialog starts empty next time.
     */
    private fun resetCategory() {
        resetFilterItemView("data_type_category")
        mSelectCategoryMap = null
    }

    /**
     * Reuses one multi-choice dialog and preselects the current list, or an empty list when none
     * is set. On confirm the list is stored as returned and shown joined with mMultiItemSplit.
     */
    private fun showMultiSelector(title: String, dataType: String, dataSource: List<String>) {
        val selected = (mFilterParams[dataType] as? List<String> ?: emptyList())

        if (mMultiFilterDialog == null) {
            mMultiFilterDialog = MultiFilterDialog(this)
        }
        mMultiFilterDialog?.apply {
            mOnConfirm = {
                mFilterParams[dataType] = it
                mCreateChooseTemplateAdapter.updateFilterItem(dataType, it.toString(mMultiItemSplit))
                KhLog.e(it.toString())
            }
        }?.setData(dataSource, selected)?.setDialogTitle(title)?.show()
    }
}
