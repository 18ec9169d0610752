/*
 * Shows a horizontal strip of enabled selection templates and a two-column staggered grid of
 * pictures for the selected template, filled through presenter callbacks. lazyLoadData checks the
 * four platform permissions and either shows an empty state or asks the presenter for templates;
 * showTemplateList settles on a valid template id, persists it under "select_choose_template_id"
 * and starts the picture load, whose pages land in onGetTemplatePicListSuc. EventBus events from
 * other screens reload the list or switch the selection, with registration in initWidget paired
 * with unregistration in onDestroyView. Picture taps route by platformId to detail screens, and
 * long-presses open a dialog for quick collect, download and picture search behind runtime
 * permission requests.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.choosetemplate

import android.Manifest
import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.tbruyelle.rxpermissions2.RxPermissions
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectLazyLoadFragment
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.startActivity
import com.talravel.aidata.databinding.EmptyChooseTemplateViewBinding
import com.talravel.aidata.databinding.FragmentHomeMainChooseTemplateBinding
import com.talravel.aidata.mvp.aidata.choose_template.model.ChooseTemplateBean
import com.talravel.aidata.mvp.aidata.choose_template.model.event.ChooseTemplateListChangeEvent
import com.talravel.aidata.mvp.aidata.choose_template.model.event.ChooseTemplateOp
import com.talravel.aidata.mvp.aidata.choose_template.support.ChooseTemplateHelper
import com.talravel.aidata.mvp.aidata.choose_template.view.activity.CreateChooseTemplateActivity
import com.talravel.aidata.mvp.aidata.choose_template.view.activity.ManagerChooseTemplateActivity
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.impl.HomeMainChooseTemplateContract
import com.talravel.aidata.mvp.aidata.home.model.ChooseTemplatePicBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomeMainChooseTemplatePresenter
import com.talravel.aidata.mvp.aidata.home.view.adapter.ChooseTemplatePicAdapter
import com.talravel.aidata.mvp.aidata.home.view.dialog.RecommendInfoDialog
import com.talravel.aidata.mvp.aidata.selection.view.adapter.ChooseTemplateAdapter
import com.talravel.aidata.mvp.aidata.selection.view.fragment.HomeSelectionFragment
import com.talravel.aidata.mvp.aidata.mine.view.activity.setting.SettingActivity
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity.TiktokGoodsDetailActivity
import com.talravel.aidata.mvp.zhikuan.camera.view.activity.CameraActivity
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageDataEvent
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.new_guide.NewGuide

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.network.support.ApiConstants

/**
 * 首页-推荐-选品
 */
class ChooseTemplateFragment : BaseInjectLazyLoadFragment<HomeMainChooseTemplatePresenter>(),
    HomeMainChooseTemplateContract.View {

  /**
   * Template strip adapter; initTemplateListAdapter replaces this first instance, so
   * getTemplateSize and getCurrentTemplate read whichever instance is attached.
   */
  private var mChooseTemplateAdapter = ChooseTemplateAdapter()

  /**
   * Picture grid adapter; its data also feeds tap navigation, the picture pager list and
   * scrollToTop.
   */
  private var mChooseTemplatePicAdapter = ChooseTemplatePicAdapter()

  /**
   * Full template list from the last showTemplateList call, disabled entries included; the
   * reference is replaced rather than copied. changeEmptyView, the edit button and the create
   * limit read it.
   */
  private var mCurrentChooseTemplateBean = ArrayList<ChooseTemplateBean>()

  /**
   * Set in createViewByViewBinding; touching it earlier throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var mBinding: FragmentHomeMainChooseTemplateBinding

  override fun createViewByViewBinding() {
    // Reading the delegated value here creates the binding once and stores it in the field, so
    // later code uses mBinding directly.
    val binding by viewBinding(FragmentHomeMainChooseTemplateBinding::bind)
    mBinding = binding
  }

  override fun initPresenter() {
    super.initPresenter()
    // The view must be attached before the presenter can call back into showTemplateList or
    // onGetTemplatePicListSuc.
    mPresenter.attachView(this)
  }

  override fun initInject() {
    super.initInject()
    // Fills the injected fields, including mPresenter, through the fragment component.
    getFragmentComponent().inject(this)
  }

  override fun lazyLoadData() {
    super.lazyLoadData()
    // Requested in both branches below, whether or not any platform permission exists.
    mPresenter.requestMaxTemplateNum()
    // Only when all four platform checks fail is the empty state shown without loading; if any one
    // passes, templates are requested from the presenter.
    if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")
        && !AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")
        && !AppUtils.checkHasVisibleXhsAuth()
        && !AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")
    ) {//如果所有选品权限都没有
      //模板列表隐藏
      mBinding.mClTemplate.visibility = View.GONE
      mBinding.mClSort.visibility = View.GONE
      mBinding.mTvManageTemplate.visibility = View.GONE
      if (mBinding.mSwList.isRefreshing) {
        mBinding.mSwList.isRefreshing = false
      }
      // Disabling the swipe layout stops pull-to-refresh from calling loadTemplateList(true) while
      // nothing can be loaded.
      mBinding.mSwList.isEnabled = false

      // With no matching enabled template this installs the empty view, and since every permission
      // check failed its create and manage buttons stay hidden.
      changeEmptyView()
      // initAdapter keeps the empty view off, so it is switched on here for it to appear.
      mChooseTemplatePicAdapter.isUseEmpty(true)
    } else {
      mPresenter.loadTemplateList()
    }
  }

  /**
   * Counts enabled entries in the strip; showTemplateList fills the strip only with enabled
   * templates.
   */
  fun getTemplateSize(): Int {
    return mChooseTemplateAdapter.data.filter {
      it.isEnable
    }.size
  }

  /**
   * First enabled strip entry whose id equals the presenter's selected id, or null when none
   * matches, such as an empty id or a strip not yet filled.
   */
  fun getCurrentTemplate(): ChooseTemplateBean? {
    return mChooseTemplateAdapter.data.filter {
      it.templateId == mPresenter.mTemplateId && it.isEnable
    }.getOrNull(0)
  }

  override fun initWidget() {
    super.initWidget()
    initAdapter()
    initTemplateListAdapter()
    //注册事件总线
    EventBus.getDefault().register(this)

    // Pull-to-refresh reloads the templates with true, and the refreshing flag is later passed on
    // as isSwapping to the picture load.
    mBinding.mSwList.setOnRefreshListener {
      mPresenter.loadTemplateList(true)
    }
    //去除刷新动画
    mBinding.mSwList.isRefreshing = false
    // Tints the refresh spinner with the app colour.
    mBinding.mSwList.setColorSchemeColors(
        ContextCompat.getColor(
            requireActivity(), R.color.app_color
        )
    )
    initSort()
  }

  private fun initTemplateListAdapter() {
    // A fresh adapter replaces the field's first instance before it is attached.
    mChooseTemplateAdapter = ChooseTemplateAdapter()
    mBinding.mRvListTemplate.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
    mBinding.mRvListTemplate.adapter = mChooseTemplateAdapter
    // Adds 4dp of spacing between strip items.
    mBinding.mRvListTemplate.addItemDecoration(
        RecyclerItemDecoration(78,
            AppUtils.dp2px(4f))
    )

    // The presenter id is set before SELECT_CHANGE is posted; this fragment receives its own event
    // synchronously, finds the stored id equal to mPresenter.mTemplateId and returns early instead
    // of reloading the whole list.
    mChooseTemplateAdapter.setOnItemClickListener { _, _, position ->
      BuriedPointUtil.buriedPoint(context,
          "airecommend_switching",
          "选品模版切换")
      val selectTemplate = mChooseTemplateAdapter.getItem(position)
      if (selectTemplate != null) {
        // Delegated preference property: assigning to it writes the key, and a null template id is
        // stored as "".
        var templateId by SpUserInfoUtils<String>("select_choose_template_id", "")
        // 记录当前选中的模板 id
        templateId = selectTemplate.templateId ?: ""
        mPresenter.mTemplateId = templateId
        mChooseTemplateAdapter.selectId(templateId)
        EventBus.getDefault()
            .post(
                ChooseTemplateListChangeEvent(ChooseTemplateOp.SELECT_CHANGE)
            )
        // isShowLoading true makes onGetTemplatePicListSuc replace the grid and scroll to the top
        // instead of appending.
        mPresenter.loadTemplatePicList(isShowLoading = true)
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    //解绑事件总线
    EventBus.getDefault().unregister(this)
  }

  private fun initSort() {
    mBinding.mTvManageTemplate.setOnClickListener {
      BuriedPointUtil.buriedPoint(context,
          "airecommend_setup",
          "智能选品-管理模板")
      if (activity != null) {
        // The null check just above guards the forced unwrap.
        activity!!.startActivity(ManagerChooseTemplateActivity::class.java)
      }
    }
    // Looks up the selected template in the full list, without an isEnable filter, and opens the
    // editor; nothing happens when there is no context or no match.
    mBinding.mViewEdit.setOnClickListener {
      context?.also { context ->
        mCurrentChooseTemplateBean.filter {
          it.templateId == mPresenter.mTemplateId
        }.getOrNull(0)?.also { chooseTemplate ->
          CreateChooseTemplateActivity.editTemplate(context, chooseTemplate, "选品条件弹窗")
        }
      }
    }
    mBinding.mTvInfo.setOnClickListener {
      // The dialog's callback opens the settings screen.
      RecommendInfoDialog(requireActivity()) {
        startActivity(
            Intent(requireActivity(), SettingActivity::class.java)
        )
      }.show()
    }
  }

  private fun initAdapter() {
    // Two vertical columns of varying height.
    mBinding.mRvList.layoutManager =
        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    mBinding.mRvList.addItemDecoration(
        RecyclerItemDecoration(72,
            AppUtils.dp2px(5f))
    )
    mBinding.mRvList.adapter = mChooseTemplatePicAdapter
    // Load-more passes isShowLoading false, so the next page is appended rather than replacing the
    // grid.
    mChooseTemplatePicAdapter.setOnLoadMoreListener({
      mPresenter.loadTemplatePicList(isShowLoading = false)
    }, mBinding.mRvList)
    // Default empty view; it stays hidden until isUseEmpty(true) is called on a result or in the
    // no-permission case.
    val emptyView = LayoutInflater.from(activity)
        .inflate(R.layout.layout_choose_template_empty, null, false)
    mChooseTemplatePicAdapter.emptyView = emptyView
    mChooseTemplatePicAdapter.isUseEmpty(false)
    mChooseTemplatePicAdapter.setOnItemClickListener { adapter, view, position ->
      //点击事件-start
      if (mLoadingCount > 0) {
        return@setOnItemClickListener
      }
      val chooseTemplatePicBean = mChooseTemplatePicAdapter.data[position]
      // Routing by platformId: 18 opens TiktokGoodsDetailActivity and 8 opens
      // TaoBaoGoodsDetailActivity, both needing a non-null imageGroupEntityId; any other value
      // opens the picture pager. An item with platformId 8 and id "abc" starts the Taobao detail
      // with itemId "abc".
      when (chooseTemplatePicBean.platformId) {
        18 -> {
          val itemId = chooseTemplatePicBean.imageGroupEntityId
          val picUrl = chooseTemplatePicBean.picUrl
          if (itemId == null) {
            ToastUtils.showToast(resources.getString(R.string.system_error))
            return@setOnItemClickListener
          }
          // Serializes the tapped item to JSON and logs it; navigation does not depend on it.
          val jsonStr = GsonUtil.mGson.toJson(chooseTemplatePicBean)
          KhLog.e(jsonStr)
          val intent = Intent(activity, TiktokGoodsDetailActivity::class.java)
          intent.putExtra("itemId", itemId)
          intent.putExtra("picUrl", picUrl)
          startActivity(intent)
        }
        8 -> {
          val picUrl = chooseTemplatePicBean.picUrl
          val itemId = chooseTemplatePicBean.imageGroupEntityId
          if (itemId == null) {
            ToastUtils.showToast(resources.getString(R.string.system_error))
            return@setOnItemClickListener
          }
          val intent = Intent(activity, TaoBaoGoodsDetailActivity::class.java)
          intent.putExtra("itemId", itemId)
          intent.putExtra("picUrl", picUrl)
          startActivity(intent)
        }
        else -> {
          // Every loaded picture is passed, not just the tapped one, so the pager opens at the
          // tapped position and can swipe through the rest.
          val pictureList = ArrayList<BasePictureBean>()
          mChooseTemplatePicAdapter.data.forEach {
            pictureList.add(
                BasePictureBean(
                    imageGroupEntityId = it.imageGroupEntityId.toString(),
                    platformId = it.platformId,
                    picUrl = it.picUrl
                )
            )
          }
          val intent = Intent(activity, PictureDetailPageActivity::class.java)
          // Posted sticky before the activity starts, so it stays in the bus and the new screen
          // can still get it when it registers.
          EventBus.getDefault().postSticky(
              PictureDetailPageDataEvent(pictureList, position)
          )
          startActivity(intent)
        }
      }
    }

    // Returns true on every path, including while loading, so the long-press is always consumed.
    mChooseTemplatePicAdapter.setOnItemLongClickListener { adapter, view, position ->
      //点击事件-start
      if (mLoadingCount > 0) {
        return@setOnItemLongClickListener true
      }
      val chooseTemplatePicBean: ChooseTemplatePicBean = mChooseTemplatePicAdapter.data[position]
      val dialog = BasePictureDialog(requireContext(),
          //快采回调
          onCollect = {
            if (AppUtils.isFastClick()) {
              return@BasePictureDialog
            }
            //追加快采的图片
            var contentBeanList = ArrayList<AddIntoInspirationBlogBean>()
            contentBeanList.apply {
              // One-item list; a null id becomes "" and a null platform falls back to
              // PLATFORM_ID_INS.
              add(
                  AddIntoInspirationBlogBean(
                      chooseTemplatePicBean.imageGroupEntityId ?: "",
                      chooseTemplatePicBean.platformId ?: ApiConstants.PLATFORM_ID_INS
                  )
              )
            }

            mQuickCollectManager.registerOnCollectByManualCallback {
              // The manual-collect callback posts the list as JSON in a sticky BaseEventBean with
              // code 16, then opens AddIntoInspirationActivity with the picture url and isItem
              // "0"; it is registered before quickCollect runs.
              EventBus.getDefault().postSticky(
                  BaseEventBean(
                      16, GsonUtil.mGson.toJson(
                      contentBeanList
                  )
                  )
              )
              val intent = Intent(activity, AddIntoInspirationActivity::class.java)
              intent.putExtra("url", chooseTemplatePicBean.picUrl)
              intent.putExtra("isItem", "0")
              activity?.startActivity(intent)
              activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
            }
            mQuickCollectManager.quickCollect(contentBeanList)
          },
          onDownLoad = {
            RxPermissions(this).requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).subscribe {
              // requestEachCombined emits one combined result: granted only if every permission is
              // granted, and rationale set if any was denied without "never ask again".
              when {
                it.granted -> {
                  //用户已经同意该权限
                  val downPicList = ArrayList<String>()
                  // A null url is replaced by a single space.
                  downPicList.add(chooseTemplatePicBean.picUrl ?: " ")
                  AppUtils.downloadMainUrl(downPicList)
                }
                it.shouldShowRequestPermissionRationale -> {
                  //用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                  ToastUtils.showToast("请先授权所需权限")
                }
                else -> {
                  //用户拒绝了该权限，并且选中『不再询问』
                  ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
                }
              }
            }
          },
          onRemove = {

          },
          isShowRemove = false, isShowMoveOn = false)
      // Picture search also needs the camera; once all three are granted it opens CameraActivity
      // with the item's platformId, or 999 when null, and its url.
      dialog.setOnPicSearch {
        RxPermissions(this).requestEachCombined(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA// 相机权限
        ).subscribe {
          when {
            it.granted -> {
              //用户已经同意该权限
              val intent = Intent(activity, CameraActivity::class.java)
              intent.putExtra(
                  "platformId", chooseTemplatePicBean.platformId ?: 999
              )
              intent.putExtra("url", chooseTemplatePicBean.picUrl ?: "")
              startActivity(intent)
            }
            it.shouldShowRequestPermissionRationale -> {
              //用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
              ToastUtils.showToast("请先授权所需权限")
            }
            else -> {
              //用户拒绝了该权限，并且选中『不再询问』
              ToastUtils.showToast("请先打开系统\"设置\"-\"应用权限\"打开所需相机、相册权限\"")
            }
          }
        }
      }

      // The dialog shows with its remove and move-on options hidden.
      dialog.show()
      return@setOnItemLongClickListener true
    }

  }

  /**
   * Receives the template list; the parent gets the total count, disabled templates included.
   */
  override fun showTemplateList(list: ArrayList<ChooseTemplateBean>) {
    mCurrentChooseTemplateBean = list
    (parentFragment as HomeSelectionFragment).setCurrentInfoStatus(list.size)
    // 判断是否存在模块
    changeEmptyView()
    val chooseTemplateBeans = mCurrentChooseTemplateBean.filter { it.isEnable }

    // With no enabled template the strip, sort bar and manage button are hidden and refresh is
    // disabled.
    if (chooseTemplateBeans.isEmpty()) {//如果可用模板列表为空
      //模板列表隐藏
      mBinding.mClTemplate.visibility = View.GONE
      mBinding.mClSort.visibility = View.GONE
      mBinding.mTvManageTemplate.visibility = View.GONE
      if (mBinding.mSwList.isRefreshing) {
        mBinding.mSwList.isRefreshing = false
      }
      mBinding.mSwList.isEnabled = false
    } else {
      //模板列表显示
      mBinding.mClTemplate.visibility = View.VISIBLE
      mBinding.mTvManageTemplate.visibility = View.VISIBLE
      mBinding.mSwList.isEnabled = true
      // The strip shows only enabled templates.
      mChooseTemplateAdapter.setNewData(list.filter { it.isEnable })
      // 当前没有选中有效模板时，自动选中第一个有权限的模板
      if (mPresenter.mTemplateId == "" || mCurrentChooseTemplateBean.filter { it.isEnable && it.templateId == mPresenter.mTemplateId }
              .isEmpty()) {
        mPresenter.mTemplateId = mCurrentChooseTemplateBean
            .filter { it.isEnable }
            .getOrNull(0)?.templateId ?: ""
        // 记录当前选中的模板 id
        var templateId by SpUserInfoUtils<String>(
            "select_choose_template_id", ""
        )
        templateId = mPresenter.mTemplateId
        if (mPresenter.mTemplateId == "") {
          if (mBinding.mSwList.isRefreshing) {
            mBinding.mSwList.isRefreshing = false
          }
          mBinding.mSwList.isEnabled = false
          changeEmptyView()
          return
        }

      }

      // Passes whether a pull-to-refresh is in progress, so the presenter can tell a swipe reload
      // from a plain one.
      mPresenter.loadTemplatePicList(isShowLoading = true, isSwapping = mBinding.mSwList.isRefreshing)

      // Highlights the selected id in the strip.
      initTemplateChooseTitle()
    }

  }

  /**
   * If the selected id matches no enabled template, it hides the sort bar, builds an empty view
   * whose create and manage buttons appear only when some platform permission exists, and clears
   * the grid. Otherwise it shows the sort bar, restores the default empty view and shows the
   * new-user guide. It runs on every picture page result, so these steps repeat.
   */
  private fun changeEmptyView() {
    val thisChooseTemplateBeans = mCurrentChooseTemplateBean
        .filter { it.isEnable && it.templateId == mPresenter.mTemplateId }
    if (thisChooseTemplateBeans.isEmpty()) {
      mBinding.mClSort.visibility = View.GONE
      val emptyViewBinding = EmptyChooseTemplateViewBinding.inflate(layoutInflater)

      // 如果所有选品权限都没有，则隐藏新增和管理按钮
      if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")
          || AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dy")
          || AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")
          || AppUtils.checkHasVisibleXhsAuth()
      ) {
        emptyViewBinding.mTvCreate.visibility = View.VISIBLE
        emptyViewBinding.mTvManage.visibility = View.VISIBLE
      } else {
        emptyViewBinding.mTvCreate.visibility = View.GONE
        emptyViewBinding.mTvManage.visibility = View.GONE
      }

      emptyViewBinding.mTvCreate.setOnClickListener {
        // The same loading guard as the grid taps.
        if (mLoadingCount > 0) {
          return@setOnClickListener
        }
        BuriedPointUtil.buriedPoint(context,
            "airecommend_add",
            "智能选品-新增模板")
        // The limit counts every template, disabled ones included.
        if (ChooseTemplateHelper.canCreateTemplate(mCurrentChooseTemplateBean.size)) {
          val context = context ?: return@setOnClickListener
          CreateChooseTemplateActivity.createTemplate(context)
        } else {
          // Reports the maximum from ChooseTemplateHelper.
          ToastUtils.showToast("最多支持创建${ChooseTemplateHelper.mMaxChooseTemplateCount}个模板")
        }
      }
      emptyViewBinding.mTvManage.setOnClickListener {
        if (mLoadingCount > 0) {
          return@setOnClickListener
        }
        BuriedPointUtil.buriedPoint(context,
            "airecommend_setup",
            "智能选品-管理模板")
        activity?.startActivity(ManagerChooseTemplateActivity::class.java)
      }
      mChooseTemplatePicAdapter.emptyView = emptyViewBinding.root
      // Clearing the data lets the new empty view show.
      mChooseTemplatePicAdapter.setNewData(null)
    } else {
      mBinding.mClSort.visibility = View.VISIBLE
      val emptyView = LayoutInflater.from(activity)
          .inflate(R.layout.layout_choose_template_empty, null, false)
      mChooseTemplatePicAdapter.emptyView = emptyView
      NewGuide.with(requireActivity())
          .show()
    }
  }

  /**
   * Stops the refresh spinner and re-evaluates the empty state before the result is applied.
   */
  override fun onGetTemplatePicListSuc(
    isShowLoading: Boolean, list: ArrayList<ChooseTemplatePicBean>
  ) {
    if (mBinding.mSwList.isRefreshing) {
      mBinding.mSwList.isRefreshing = false
    }

    changeEmptyView();
    // An empty first page clears the grid and enables the empty view; an empty load-more page only
    // ends paging. Both stop further load-more calls.
    if (list == null || list.isEmpty()) {
      if (isShowLoading) {
        mChooseTemplatePicAdapter.isUseEmpty(true)
        mChooseTemplatePicAdapter.setNewData(list)
      }
      mChooseTemplatePicAdapter.loadMoreEnd()
      return
    }
    // A first page replaces the data and scrolls to the top; a later page is appended.
    if (isShowLoading) {
      mChooseTemplatePicAdapter.setNewData(list)
      mBinding.mRvList?.scrollToPosition(0)
    } else {
      mChooseTemplatePicAdapter.addData(list)
    }
    mChooseTemplatePicAdapter.loadMoreComplete()
    // Once results exist, an emptied grid may show the empty view.
    mChooseTemplatePicAdapter.isUseEmpty(true)
  }

  override fun getLayoutId(): Int {
    return R.layout.fragment_home_main_choose_template
  }

  private fun initTemplateChooseTitle() {
    // With no selected id it falls back to the empty state and keeps pull-to-refresh off.
    if (mPresenter.mTemplateId == "") {
      changeEmptyView()
      mBinding.mSwList.isEnabled = false
      return
    }
    mChooseTemplateAdapter.selectId(mPresenter.mTemplateId)
  }

  /**
   * No thread mode is given, so the event arrives on the posting thread.
   */
  @Subscribe
  fun onChooseTemplateListChangeEvent(
    event: ChooseTemplateListChangeEvent
  ) {
    // ADD reloads the list; SELECT_CHANGE adopts the stored id; MODIFY reloads only when the
    // changed template is the selected one; any other op is ignored.
    if (event.updateOp == ChooseTemplateOp.ADD) {
      mPresenter.loadTemplateList()
    } else if (event.updateOp == ChooseTemplateOp.SELECT_CHANGE) {
      val templateId by SpUserInfoUtils<String>("select_choose_template_id", "")

      // If another screen stores "c" while the presenter holds "a", the id switches to "c" and the
      // list reloads; the same value means the change came from this fragment's own strip click.
      if (mPresenter.mTemplateId == templateId) {
        return
      }
      mPresenter.mTemplateId = templateId
      mChooseTemplateAdapter.selectId(templateId)
      mPresenter.loadTemplateList()
    } else if (event.updateOp == ChooseTemplateOp.MODIFY) {
      if (event.updateId == mPresenter.mTemplateId) {
        mPresenter.loadTemplateList()
      }
    }
  }

  fun scrollToTop() {
    val isNeedScroll =
        mChooseTemplatePicAdapter.data.isNotEmpty()

    // Scrolls only when the grid has data.
    if (isNeedScroll) {
      mBinding.mRvList.scrollToPosition(0)
    }
  }

  override fun onFragmentVisible() {
    super.onFragmentVisible()
    // Sends a tracking event each time the fragment becomes visible.
    BuriedPointUtil.buriedPoint(context, "xp", "选品", mapOf("tab" to "智选"))
  }

}
