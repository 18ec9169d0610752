/*
 * Shows a list of filter beans in a dialog, fetches option lists for some of them, and returns the
 * chosen values to a caller-supplied function. setData copies the caller's beans into mDataList,
 * fills in relate keys and limit rules from BaseFilterUtils, and hides beans whose limit is not
 * met. initData builds the adapter over that list, and its data-change callback sends a key to
 * getData. getData picks a presenter request, and the presenter answers through onGetDataSuc or
 * onGetDataError. hideLoading redraws the list once no loads remain, and EventBus date events
 * write date ranges into date beans. initView must run before initData, since initData reads the
 * mRv that initView looks up.
 */
package com.talravel.aidata.widget.base_filter

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.base.BaseInjectFixDialogFragment
import com.talravel.aidata.common.widget.LeftRightButton
import com.talravel.aidata.mvp.aidata.home.model.BaseFilterBean
import com.talravel.aidata.mvp.aidata.login.view.activity.InvalidAccountState
import com.talravel.aidata.mvp.aidata.login.view.activity.LoginFirstActivity
import com.talravel.aidata.mvp.aidata.login.view.activity.tips.InvalidAccountActivity
import com.talravel.aidata.mvp.aidata.trial.view.activity.TrialFinishOrExpiredActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BaseFilterUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.base_filter.adapter.BaseFilterAdapter
import com.talravel.aidata.widget.base_filter.bean.BaseDateFilterBean
import com.talravel.aidata.widget.base_filter.bean.BaseDateSelectEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Dialog fragment that edits a list of filter beans; on confirm it hands the caller a map holding
 * only non-blank values. A copy the system restores after the screen is made again has neither
 * beans nor callback, and closes.
 */
class BaseFilterDialog(activity: BaseActivity? = null, function : (map : HashMap<String, String>) -> Unit = {}) :
    BaseInjectFixDialogFragment<BaseFilterContract.View, BaseFilterPresenter>(),
    BaseFilterContract.View {

    // Shared by setData, resetData, checkBeanLimit, getData and onGetDataError, and the same list
    // is given to the adapter in initData and in setNewData.
    private val mDataList : ArrayList<BaseFilterBean> = ArrayList()
    private var mBaseFilterAdapter : BaseFilterAdapter? = null
    // Defaults to an empty lambda, so a copy built without arguments calls nothing on confirm.
    private var mFunction : (map : HashMap<String, String>) -> Unit = function
    // Set only when an activity is passed in. initData checks isInitialized, but
    // showInvalidAccount reads it without a check, so reading it there without an activity throws
    // UninitializedPropertyAccessException.
    private lateinit var mActivity : BaseActivity
    init { activity?.let { mActivity = it } }
    private var mRv : RecyclerView? = null

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // A non-null bundle means the system rebuilt the fragment without beans or callback. It
        // returns before the listeners are wired and before EventBus registration.
        if (savedInstanceState != null) return dismiss()
        requireView().findViewById<ImageView>(R.id.mIvClose).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<LeftRightButton>(R.id.mLrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick{
            override fun onLeftClick() {
                resetData()
            }

            override fun onRightClick() {
                val map = HashMap<String, String>()
                // A bean counts if it is visible, or hidden but changeable. For a multi-choice
                // bean other than "propertyValue", the joined valueList replaces value: ["a","b"]
                // gives "a,b", and an empty list gives "", which the blank filter below then
                // removes.
                mBaseFilterAdapter?.data?.forEach { bean ->
                    if (!bean.isNeedHide || (bean.isNeedHide && bean.isChangeAble)) {
                        map[bean.key] = bean.value
                        if (bean.subKey.isNotEmpty())
                            map[bean.subKey] = bean.subValue

                        if (bean.isMutiChoose && bean.key != "propertyValue") {
                            var value = ""
                            if(bean.valueList.isNotEmpty()) {
                                bean.valueList.forEach {
                                    value += it + ","
                                }
                                value = value.substring(0, value.length -1)
                            }
                            map[bean.key] = value
                        }
                    }
                    // Runs for every bean, hidden or not, and gets the map built so far, so it can
                    // read or change entries from earlier beans.
                    bean.resultSetDataFunction?.invoke(map)
                }
                // Copies only non-blank entries, so {"age":"", "province":"x"} reaches the caller
                // as {"province":"x"}.
                val keySet = map.entries
                val map2 = HashMap<String, String>()
                map2.putAll(keySet.filter { it.value.isNotBlank() }.associateBy({ it.key }, { it.value }))
                // The dialog is dismissed, which also unregisters from EventBus, before the
                // caller's function runs.
                dismiss()
                mFunction.invoke(map2)
            }

        })
        mRv = requireView().findViewById(R.id.mRvFilter)
        // Unregistered in dismiss() or onDismiss(); the calls must stay paired.
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onDateSelectReturn(eventBean : BaseDateSelectEvent){
        Log.d("BaseDateSelectEvent", "${eventBean.startDate}/${eventBean.endDate}")
        var isNeedSelect = false
        var position = 0
        // Every date bean that offers the "自定义" option gets the range, and each such index is
        // refreshed.
        mBaseFilterAdapter?.data?.forEachIndexed { index, baseFilterBean ->
            if (baseFilterBean.dataShowType == BaseFilterConstants.TYPE_DATE) {
                if (baseFilterBean.baseListData?.isNotEmpty() == true) {
                    if (baseFilterBean.baseListData?.getOrNull(0) is BaseDateFilterBean) {
                        var baseList = baseFilterBean.baseListData as ArrayList<BaseDateFilterBean>
                        val list = baseList.filter { it.title == "自定义" }
                        if (list.isNotEmpty()) {
                            // Null dates are stored as empty strings, which confirm then leaves
                            // out of the result map.
                            baseFilterBean.value = eventBean.startDate ?: ""
                            baseFilterBean.subValue = eventBean.endDate ?: ""
                            isNeedSelect = true
                            position = index
                            mBaseFilterAdapter?.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
        Log.d("BaseDateSelectEvent", "$isNeedSelect/$position")
        if (isNeedSelect) {
            mBaseFilterAdapter?.notifyItemChanged(position)
        }
    }

    // Pairs with the register call in initView.
    override fun dismiss() {
        super.dismiss()
        EventBus.getDefault().unregister(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Checks registration first, because dismiss() may already have unregistered this object
        // before the dialog reports its dismissal.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    // Changes only beans that are changeable: value, subValue and valueList go back to their
    // defaults, and a null default becomes "". Beans named in relateKey are reset too, whatever
    // their own flag, and lose baseListData, so their options have to be fetched again.
    private fun resetData(){

        mDataList.forEach{

            if (it.isChangeAble) {
                it.subValue = it.deFaultSubValue ?: ""
                it.valueList.clear()
                it.value = it.deFaultValue ?: ""
                if (it.relateKey?.isNotEmpty() == true) {
                    it.relateKey?.forEach {key ->
                        val list = mDataList.filter { key == it.key }
                        list.forEach {
                            it.subValue = it.deFaultSubValue ?: ""
                            it.valueList.clear()
                            it.value = it.deFaultValue ?: ""
                            it.baseListData = null
                        }
                    }
                }
            }
        }
        mBaseFilterAdapter?.setNewData(mDataList)
    }

    override fun initDialogConfig(dialog: Dialog) {
        super.initDialogConfig(dialog)
        val window = dialog.window
        window?.apply {
            //设置状态栏透明色
            //兼容性解决方案
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On API 21 and up, the layout extends under a transparent status bar. On API 19
                // and 20, the translucent status flag is used instead.
                statusBarColor = Color.TRANSPARENT
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //透明状态栏
                setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                )
            }
        }
    }

    // Replaces the whole list. For beans whose dataShowType is not 1, it fills relateKey,
    // subRelateKey and limitRule from the BaseFilterUtils tables, but only where they are still
    // null. A limit rule taken from the table also sets limitKey to "rootCategoryId".
    fun setData(arrayList: ArrayList<BaseFilterBean>){
        mDataList.clear()
        mDataList.addAll(arrayList)

        mDataList.forEach {
            if (it.dataShowType != 1) {
                if (it.relateKey == null && BaseFilterUtils.baseRelateKeyValue.containsKey(it.key))
                    it.relateKey = BaseFilterUtils.baseRelateKeyValue[it.key]
                if (it.subRelateKey == null && BaseFilterUtils.baseRelateKeyValue.containsKey(it.subKey))
                    it.subRelateKey = BaseFilterUtils.baseRelateKeyValue[it.subKey]
                if (it.limitRule == null && BaseFilterUtils.baseCategoryLimitRule.containsKey(it.key)) {
                    it.limitRule= BaseFilterUtils.baseCategoryLimitRule[it.key]
                    it.limitKey = "rootCategoryId"
                }
            }
        }

        checkBeanLimit()

        mBaseFilterAdapter?.setNewData(mDataList)
    }

    // For each visible bean, it looks at the beans whose key or subKey equals its limitKey. It
    // hides the bean if the rule lacks that bean's value (when the key matched) or its subValue
    // (when the subKey matched). A null rule also hides it, because a null contains result is not
    // true. It only ever hides and never shows a bean again.
    private fun checkBeanLimit() {
        mDataList.filter { !it.isNeedHide }.forEach { baseBean ->
            mDataList.filter { it.key == baseBean.limitKey || it.subKey == baseBean.limitKey }.forEach {
                if (baseBean.limitRule?.contains(it.value) != true && it.key == baseBean.limitKey) {
                    baseBean.isNeedHide = true
                } else if (baseBean.limitRule?.contains(it.subValue) != true && it.subKey == baseBean.limitKey) {
                    baseBean.isNeedHide = true
                }
            }
        }
    }

    private fun getData(key : String){

      // The CategoryUtils fallback applies only when no "rootCategoryId" bean exists. If that bean
      // exists with an empty value, the empty string is sent. Keys not listed below start no
      // request.
      var rootId = mDataList.filter { it.key == "rootCategoryId" }.getOrNull(0)?.value ?: CategoryUtils.getCurrentCategoryId("taobao")
      when(key) {
          "yearSeason" -> {
              mPresenter.getSeasonDate(key, rootId)
          }
          "shopStyle" -> {
              mPresenter.getUserCustom(key, rootId)
          }
          "shopLabel" -> {
              mPresenter.getShopTypeList(key, rootId)
          }

          "propertyValue" -> {
              // The subValue of the root category bean acts as the second category id. Only the
              // "picLib" page also sends rootId.
              val assist = mDataList.filter { it.key == "rootCategoryId" }.getOrNull(0)?.subValue ?: ""
              val task = mDataList.filter { it.key == "propertyValue" }.getOrNull(0)
              if (task?.pageMessage == "picLib")
                  mPresenter.getProperty(rootId, assist)
              else
                  mPresenter.getProperty(assist)
          }

          //一级类目id-二级类目id
          "age" -> {
              val assist = mDataList.filter { it.key == "rootCategoryId" }.getOrNull(0)?.subValue ?: ""
              mPresenter.getAgeData(key, rootId, assist)

          }

          //地区不需要传ID
          "province" -> {
              mPresenter.getCityTree(key)
          }
      }

    }

    // Matching beans in the adapter's data are shown again and get the new list, which may be null
    // because let runs on a null list too. No item is redrawn here; the redraw comes from
    // hideLoading.
    override fun onGetDataSuc(key : String, data : ArrayList<out Any>?) {
        Log.d("shujutihuan", key)
        data.let {
            mBaseFilterAdapter?.data?.forEach { bean ->
                if (bean.key == key) {
                    Log.d("shujutihuan2", key)
                    bean.isNeedHide = false
                    bean.baseListData = data
                }
            }
        }

    }

    // Hides every bean with this key, so a failed load removes that filter from the list at the
    // next redraw.
    override fun onGetDataError(key: String, errorMessage: String?) {
        showError(errorMessage)
        mDataList.forEach{
            if(key == it.key) {
                it.isNeedHide = true
            }
        }
    }

    override fun hideLoading() {
        super.hideLoading()
        // mLoadingCount comes from the base class. Once it reaches zero, meaning no request is
        // still loading, the whole list is redrawn after 500 ms, picking up the changes from
        // onGetDataSuc and onGetDataError.
        if (mLoadingCount == 0) {
            AppUtils.runOnUIDelayed(Runnable {
                mBaseFilterAdapter?.notifyDataSetChanged()
            }, 500)
        }
    }

    override fun showError(msg: String?) {
        msg?.let {
            ToastUtils.showToast(msg)
        }
    }

    override fun showInvalidAccount(type: Int) {
        // Type 1 opens the login screen and type 0 opens the invalid-account screen, each in a
        // cleared new task. The two trial states open the expired screen with mode 1 or 2. Any
        // other type opens the invalid-account screen with the type. The activityIsExist checks
        // keep a second copy of those screens from being started.
        if (type == 1) {
            if (!App.instance.activityIsExist(LoginFirstActivity::class.java.name))
                startActivity(
                    Intent(
                        mActivity,
                        LoginFirstActivity::class.java
                    ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                )
        } else if (type == 0) {
            if (!App.instance.activityIsExist(InvalidAccountActivity::class.java.name))
                startActivity(
                    Intent(
                        mActivity,
                        InvalidAccountActivity::class.java
                    ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                )
        } else if (type == InvalidAccountState.TRIAL_FINISH.type){
            TrialFinishOrExpiredActivity.start(mActivity,1)
        } else if (type == InvalidAccountState.TEAM_EXPIRED.type){
            TrialFinishOrExpiredActivity.start(mActivity,2)
        } else {
            if (!App.instance.activityIsExist(InvalidAccountActivity::class.java.name))
                InvalidAccountActivity.start(mActivity, type)
        }
    }


    override fun initPresenter(): BaseFilterPresenter = BaseFilterPresenter(App.instance.mApiComponent.getRetrofitHelper())

    override fun complete() {

    }

    override fun getContentViewId(): Int {
        return R.layout.dialog_base_filter
    }

    override fun initData() {

        mRv?.layoutManager = LinearLayoutManager(context)
        mBaseFilterAdapter = BaseFilterAdapter(mDataList)
        mRv?.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener{
            // When the touch lands on an item where isTouchNsv reports true, the RecyclerView is
            // asked to stop its parents from intercepting, so the nested view inside that item can
            // scroll. Returning false leaves the event to the normal RecyclerView handling.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                val child = rv.findChildViewUnder(e.x, e.y)
                if (child != null) {
                    val holder = rv.getChildViewHolder(child)
                    if (holder is BaseViewHolder) {
                        rv.requestDisallowInterceptTouchEvent(
                            mBaseFilterAdapter!!.isTouchNsv(holder, e.rawX, e.rawY)
                        )
                    }
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

            }

        })
        // When the adapter reports that a bean needs new data, it passes the bean's key, which
        // getData turns into a presenter request.
        mBaseFilterAdapter?.setDataChangeFunction {
            getData(it)
        }
        mBaseFilterAdapter?.apply {
            if (::mActivity.isInitialized) setActivity(mActivity)
        }
        mRv?.addItemDecoration(RecyclerItemDecoration(77, AppUtils.dp2px(30f)))
        mRv?.adapter = mBaseFilterAdapter
    }
}
