/*
 * Lists child category nodes with at most one selected, tracked by adapter position, where -1
 * means none. A selected row is bold, 16sp and shows a Lottie view that plays once at 1.5x speed.
 * Item clicks go through a wrapper, so tapping the selected row does nothing, while any other tap
 * reaches the caller's listener and then moves the selection.
 */
package com.talravel.aidata.mvp.aidata.selection.view.support.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.selection.model.CategoryTreeBean

class IndustryAdapter : BaseQuickAdapter<CategoryTreeBean.Category.ChildNode,
        BaseViewHolder>(R.layout.item_industry) {

    private var mSelectPosition = -1

    override fun convert(helper: BaseViewHolder, item: CategoryTreeBean.Category.ChildNode) {
        val tvName = helper.getView<TextView>(R.id.mTvName)
        val lottieAnimationView = helper.getView<LottieAnimationView>(R.id.animView)
        // The selection is stored as a position, so inserting or removing rows without calling
        // setSelection changes which item looks selected.
        val pos = helper.adapterPosition
        val isSelected = (mSelectPosition == pos)
        tvName.text = item.categoryName
        tvName.isSelected = isSelected

        //字体加粗效果
        tvName.paint.isFakeBoldText = isSelected

        //字体大小效果
        tvName.textSize = if (isSelected) {
            16f
        } else {
            14f
        }
        //动画控件显示隐藏
        lottieAnimationView.visibility =
                if(isSelected)
                    View.VISIBLE
                else
                    View.INVISIBLE

        if (isSelected) setComposition(lottieAnimationView)
    }

    /**
     * 更新选中项，并在列表刷新后对新选中项播放动画
     */
    fun setSelection(position: Int, allowUpdateWhenSamePosition: Boolean = false) {
        // With allowUpdateWhenSamePosition set to true, the current row is rebound and replayed
        // instead of returning early.
        if (position == mSelectPosition && !allowUpdateWhenSamePosition) {
            return
        }
        val oldPosition = mSelectPosition
        mSelectPosition = position
        // Both rows are rebound, so the old row loses its bold text and animation and the new row
        // gains them.
        notifyItemChanged(oldPosition)
        notifyItemChanged(position)
        // After the rebinds, the new row's view is looked up and its animation started; if the
        // view is not found, nothing plays.
        recyclerView?.post {
            val animView = getViewByPosition(position, R.id.animView) as? LottieAnimationView
            animView?.let {
                it.visibility = View.VISIBLE
                setComposition(it)
            }
        }
    }

    override fun setOnItemClickListener(listener: OnItemClickListener?) {
        super.setOnItemClickListener(FirstItemClickProxyListener(listener))
    }

    inner class FirstItemClickProxyListener(private val hostListener: OnItemClickListener?) : OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, BaseViewHolder>, view: View, position: Int) {
            // The caller's listener runs before setSelection, so the tapped row becomes selected
            // only after the caller has handled the click.
            if (mSelectPosition == position) return
            hostListener?.onItemClick(adapter, view, position)
            setSelection(position)
        }
    }

    /**
     * Rewinds to frame 0 and plays once, with a hardware layer that the end listener removes;
     * earlier listeners are dropped first, so only this end listener stays attached.
     */
    private fun setComposition(animView: LottieAnimationView) {

        animView.progress = 0f
        animView.loop(false)
        animView.setLayerType(View.LAYER_TYPE_HARDWARE,null)
        animView.removeAllAnimatorListeners()
        animView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animView.setLayerType(View.LAYER_TYPE_NONE,null)
            }
        })
        animView.speed = 1.5f
        animView.playAnimation()

    }

}
