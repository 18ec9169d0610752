/*
 * Shows a two-column grid of category models and sends each tap to a screen chosen by the item's
 * name, type and template JSON. initInject injects the presenter through the fragment component,
 * and initPresenter registers this fragment with EventBus and attaches it as the presenter's view.
 * initWidget builds the adapter, click handling and header, and loadData asks the presenter for
 * the list. onGetOptCategoryListEnd puts the returned list into the adapter, and an EventBus event
 * with id 9 repeats the request.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.reflect.TypeToken
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.opt.model.OptCategoryModelBean
import com.talravel.aidata.mvp.aidata.opt.view.activity.ModelGoodsActivity
import com.talravel.aidata.mvp.aidata.opt.view.activity.NewCategoryModelActivity
import com.talravel.aidata.mvp.aidata.opt.view.dialog.ExceptionDialog
import com.talravel.aidata.mvp.aidata.worktab.impl.WorkTabOptContract
import com.talravel.aidata.mvp.aidata.worktab.presenter.WorkTabOptPresenter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.WorkTabOptAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GsonUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.widget.HomeLoadMoreView

import kotlinx.android.synthetic.main.layout_circle_recycler.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class WorkTabOptFragment : BaseInjectFragment<WorkTabOptPresenter>(), WorkTabOptContract.View {
    /**
     * Inflated in initWidget and set as the adapter's header, so it sits above the grid items.
     */
    private lateinit var mHeaderView: View

    override fun getLayoutId(): Int = R.layout.layout_circle_recycler

    override fun initWidget() {
        super.initWidget()
        mRvList.layoutManager = GridLayoutManager(context!!, 2)
        mAdapter = WorkTabOptAdapter(activity!!)
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val itemBean = adapter.data[position] as OptCategoryModelBean
            val templateContent = itemBean.templateContent ?: ""
            // An item with this exact template name always shows ExceptionDialog and never
            // navigates, whatever its templateContent holds.
            if (itemBean.templateName ?: "" == "猜你想找") {
                ExceptionDialog(context!!).show()
            } else {
                try {
                    // The anonymous TypeToken subclass keeps the generic HashMap<String, String>
                    // type at runtime so Gson can parse into it.
                    val token = object : TypeToken<HashMap<String, String>>() {}.type
                    // Parsed only to validate the template; a failure shows the exception dialog
                    val map = GsonUtil.mGson.fromJson<HashMap<String, String>>(templateContent, token)
                    // A type of 1 opens NewCategoryModelActivity with no extras. Any other value,
                    // null included, opens ModelGoodsActivity with the whole bean serialized as
                    // JSON under "data".
                    if (itemBean.type != null && itemBean.type == 1) {
                        val window = activity!!.window
                        val decorView = window.decorView

                        // If the decor view has zero width or height, createBitmap throws, and the
                        // catch below shows the dialog.
                        val bitmap = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bitmap)
                        decorView.draw(canvas)
                        startActivity(Intent(activity, NewCategoryModelActivity::class.java))
                        // This has to follow startActivity so the pop animations apply to that
                        // transition.
                        activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)

                    } else {
                        val intent = Intent(activity, ModelGoodsActivity::class.java)
                        intent.putExtra("data", GsonUtil.mGson.toJson(itemBean))
                        startActivity(intent)
                    }
                } catch (e: Exception) {
                    // This catches JSON syntax errors from the parse above and any exception
                    // thrown while building or starting the next screen.
                    ExceptionDialog(context!!).show()
                }
            }
        }
        mRvList.addItemDecoration(RecyclerItemDecoration(27, AppUtils.dp2px(4f)))
        mAdapter.setLoadMoreView(HomeLoadMoreView())
        mHeaderView = layoutInflater.inflate(R.layout.header_workshop_opt, null)
        mAdapter.setHeaderView(mHeaderView)

        mRvList.adapter = mAdapter
    }

    override fun loadData() {
        super.loadData()
        mPresenter.getOptCategoryModel()
    }

    /**
     * Assigned in initWidget, so any method that reads it needs initWidget to have run first.
     */
    private lateinit var mAdapter: WorkTabOptAdapter
    override fun initPresenter() {
        super.initPresenter()
        // This registration is paired with the unregister in onDestroy. refreshRv is the
        // subscriber method EventBus finds here.
        EventBus.getDefault().register(this)
        mPresenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }
    @Subscribe
    fun refreshRv(eventBean: BaseEventBean) {
        when (eventBean.eventId) {
            // Only id 9 reloads the list, and every other event id is ignored.
            9 -> mPresenter.getOptCategoryModel()
        }
    }

    /**
     * This cast expects a WorkTabFragment as the parent fragment; any other parent throws
     * ClassCastException.
     */
    override fun showLoading() {
        (parentFragment as WorkTabFragment).showLoading()
    }

    override fun hideLoading() {
        (parentFragment as WorkTabFragment).hideLoading()
    }

    override fun onGetOptCategoryListEnd(
        list: ArrayList<OptCategoryModelBean>?,
        errorDesc: String?
    ) {
        // A null, empty or filled list replaces the adapter's data the same way, and errorDesc is
        // not read.
        if (list == null || list.size == 0) {
            mAdapter.setNewData(list)
        } else {
            mAdapter.setNewData(list)
        }
    }
}
