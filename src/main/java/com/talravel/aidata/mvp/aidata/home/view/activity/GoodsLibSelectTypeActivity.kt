/*
 * Reads the filter type from the start intent and uses it to choose both the title and the option
 * list. It returns the tapped option together with the same type, so the caller can tell which
 * filter the value belongs to. start needs an Activity that handles onActivityResult for
 * REQUEST_CODE. Leaving through the back button calls finish without setResult, so the caller sees
 * RESULT_CANCELED.
 */
package com.talravel.aidata.mvp.aidata.home.view.activity

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity

/**
 * Picks one value of a goods-library filter on its own page: 0 聚划算, 1 店铺类型 (天猫/淘宝),
 * 2 货品类型, 3 预售类型. The pick goes back to the starting screen as the result, under
 * [EXTRA_TYPE] and [EXTRA_VALUE].
 */
class GoodsLibSelectTypeActivity : BaseActivity() {

    companion object {
        const val EXTRA_TYPE = "type"
        const val EXTRA_VALUE = "value"
        const val REQUEST_CODE = 1001

        fun start(activity: Activity, type: Int) {
            val intent = Intent(activity, GoodsLibSelectTypeActivity::class.java)
            intent.putExtra(EXTRA_TYPE, type)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    private var mType = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_goods_lib_select_type
    }

    override fun initVariables() {
        super.initVariables()
        // A missing extra falls back to 0, the 聚划算 list. Any value other than 0, 1 or 2, negatives
        // included, gets the 预售类型 title and options.
        mType = intent.getIntExtra(EXTRA_TYPE, 0)
    }

    override fun initWidget() {
        super.initWidget()
        // The title here and the options in getOptions switch on the same mType values, so both
        // when blocks must change together.
        findViewById<TextView>(R.id.mTvTitle).text = when (mType) {
            0 -> "聚划算"
            1 -> "店铺类型"
            2 -> "货品类型"
            else -> "预售类型"
        }
        findViewById<TextView>(R.id.mTvBack).setOnClickListener { finish() }
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_goods_lib_select_type, getOptions().toMutableList()) {
            override fun convert(helper: BaseViewHolder, item: String?) {
                helper.setText(R.id.mTvName, item ?: "")
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val value = adapter.data[position]
            // The result carries the option text itself, not its index. For example, tapping row 1
            // under type 1 returns type 1 and value 天猫.
            setResult(RESULT_OK, Intent().putExtra(EXTRA_TYPE, mType).putExtra(EXTRA_VALUE, value))
            finish()
        }
        val recyclerView = findViewById<RecyclerView>(R.id.mRvList)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    private fun getOptions(): List<String> {
        return when (mType) {
            0 -> listOf("不限", "参与过聚划算的商品", "未参与过聚划算的商品")
            1 -> listOf("不限", "天猫", "淘宝")
            2 -> listOf("热销商品", "销量飙升", "首日热卖", "收藏最多", "全部上新")
            else -> listOf("新品预售", "定金预售", "全款预售")
        }
    }
}
