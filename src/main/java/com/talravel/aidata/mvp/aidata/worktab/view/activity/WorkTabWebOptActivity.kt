/*
 * Shows a two-column grid of category items on a white status bar, and tapping any item opens an
 * ExceptionDialog. The list comes from a sticky EventBus event with id 85, which fills mDataList.
 * initWidget registers for events before it hands mDataList to the adapter, so the stored event is
 * applied first. onDestroy unregisters to match.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.activity

import android.graphics.Color
import androidx.recyclerview.widget.GridLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.mvp.aidata.opt.model.OptCategoryModelBean
import com.talravel.aidata.mvp.aidata.opt.view.dialog.ExceptionDialog
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.WorkTabOptAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.StatusBarUtil
import com.talravel.aidata.widget.HomeLoadMoreView
import kotlinx.android.synthetic.main.activity_web_opt.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Suppress("NAME_SHADOWING")
class WorkTabWebOptActivity : BaseActivity() {

    /**
     * Starts empty. The event handler replaces it rather than appending to it.
     */
    private var mDataList = ArrayList<OptCategoryModelBean>()

    override fun getLayoutId(): Int {
       return R.layout.activity_web_opt
    }

    @Subscribe(sticky = true)
    fun onEventSticky(event: BaseEventBean){
        // Only event id 85 is acted on, and any other id leaves the list unchanged.
        when(event.eventId){
            85 -> {
                mDataList = event.eventObj as ArrayList<OptCategoryModelBean>
            }
        }
    }

    override fun initStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE,0)
    }

    override fun initWidget() {
        super.initWidget()
        mTvBack.setOnClickListener {
            finish()
        }
        // Registering delivers any stored sticky event at once on this thread. That sets mDataList
        // before setNewData below, and moving this after it would leave the grid empty.
        EventBus.getDefault().register(this)
        mRvList.layoutManager = GridLayoutManager(this, 2)
        val adapter = WorkTabOptAdapter(this)
        adapter.setOnItemClickListener { adapter, view, position ->
            ExceptionDialog(this).show()
        }
        mRvList.addItemDecoration(RecyclerItemDecoration(27,AppUtils.dp2px(4f)))
        adapter.setLoadMoreView(HomeLoadMoreView())
        val view = layoutInflater.inflate(R.layout.header_workshop_opt, null)
        adapter.setHeaderView(view)
        mRvList.adapter = adapter
        adapter.setNewData(mDataList)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initWidget, so this activity stops receiving events once
        // destroyed.
        EventBus.getDefault().unregister(this)
    }
}
