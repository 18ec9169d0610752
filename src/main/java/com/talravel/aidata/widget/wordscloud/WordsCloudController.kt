/*
 * Places word-cloud entries by walking a spiral out from the view centre. Each word takes the
 * first spiral point where its padded rect stays within the view's height and overlaps no word
 * already placed. setSize and setWordsPadding must come before calculate. The spiral is cached in
 * mSpiralList and is rebuilt only when that list is empty. No subscribeOn is used, so the work
 * runs on the thread that calls calculate, and only the callback moves to the main thread.
 */
package com.talravel.aidata.widget.wordscloud

import android.graphics.Point
import android.graphics.Rect

import com.talravel.aidata.common.utils.RxManager
import com.talravel.aidata.widget.wordscloud.WordsCloudViewV2.Words

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import kotlin.math.cos
import kotlin.math.sin

class WordsCloudController {

    private var width = 0
    private var height = 0

    private val mSpiralList = mutableListOf<Point>()
    private val mRxManager = RxManager()
    private var mWordXPadding = 0
    private var mWordYPadding = 0

    /**
     * Returns the live cached list itself, not a copy.
     */
    fun getMSpiralList(): List<Point> {
        return mSpiralList
    }

    fun setWordsPadding(paddingX: Int, paddingY: Int) {
        mWordXPadding = paddingX
        mWordYPadding = paddingY
    }

    fun setSize(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    /**
     * 生成螺旋线
     */
    private fun generateSpiral(): List<Point> {
        val muList = mutableListOf<Point>()
        //长宽比
        val whRatio = width / (height * 1.0f)
        //起点
        val startPointX = width / 2
        val startPointY = height / 2
        var i = 0
        while (true) {
            // At 400 by 200, whRatio is 2 and the points start at (200, 100), with offsets
            // 2·θ·cosθ and θ·sinθ for θ = 0.05·i. Truncation repeats early points, so every offset
            // up to i = 9 is (0, 0). With the default 0 by 0 size, the first point fails the
            // bounds and the spiral stays empty.
            val ap: Pair<Int, Int> = getSpiralPoint(whRatio, 0.05f, 1, i)
            val point = Point(ap.first + startPointX, ap.second + startPointY)
            i++
            if (point.x < width * 1.5f && point.x > -width / 2.0f
                && point.y < height * 1.5f && point.y > -height / 2.0f) {
                muList.add(point)
            } else {
                break
            }
        }
        return muList
    }

    /**
     * 获取螺旋点
     */
    private fun getSpiralPoint(whRatio: Float, step: Float = 0.05f, sign: Int, t: Int): Pair<Int, Int> {
        val theta = (step * t * sign).toDouble()
        val x = (whRatio * (cos(theta) * theta)).toInt()
        val y = (theta * sin(theta)).toInt()
        return Pair(x, y)
    }

    /**
     * 两矩形是否相交
     */
    private fun isOverlap(rect1: Rect, rect2: Rect): Boolean {
        // The comparisons are strict, so rects that only touch along an edge do not count as
        // overlapping.
        return rect1.left < rect2.right && rect2.left < rect1.right && rect1.top < rect2.bottom && rect2.top < rect1.bottom
    }

    /**
     * 矩形是否在view的上下范围内
     */
    private fun checkViewVerticalBounds(dst: Rect): Boolean {
        // Only top and bottom are checked, so a word may be placed past the left or right edge.
        return dst.top >= 0 && dst.bottom <= height
    }

    /**
     * 更新矩形
     */
    fun updateRect(rect: Rect, pivotX: Int, pivotY: Int, width: Int, height: Int) {
        // The halves are integers, so an odd size loses one pixel: width 5 around x = 10 gives 8
        // to 12.
        rect.left = pivotX - width / 2
        rect.top = pivotY - height / 2
        rect.right = pivotX + width / 2
        rect.bottom = pivotY + height / 2
    }

    /**
     * 计算词云展示权重
     */
    private fun processWordsShowWeight(wordsList: List<Words>): MutableList<Words> {
        val list = mutableListOf<Words>()
        val tempMap = mutableMapOf<Int?, MutableList<Words>>()
        for (ws in wordsList) {
            val weight = ws.weight
            var list0 = tempMap[weight]
            if (null == list0) {
                list0 = mutableListOf()
                tempMap[weight] = list0
            }
            list0.add(ws)
        }
        val arrayMap = tempMap.toSortedMap { x, y ->
            (y ?: 0).minus(x ?: 0)
        }
        // Ranks are dense and start from the highest weight. Weights 5, 3, 5, 1 give showWeight 0,
        // 1, 0, 2, and tied weights share a rank.
        var k = 0
        for (entry in arrayMap) {
            val listWords = entry.value
            for (ws in listWords) {
                list.add(ws)
                ws.showWeight = k
            }
            k++
        }
        return list
    }

    /**
     * 计算词云view位置
     */
    fun calculate(list: List<Words>, generateWordsView: (List<Words>)->Unit, callback: (List<Words>) -> Unit) {
        val mList = mutableListOf<Words>()
        mList.addAll(list)
        mRxManager.add(Observable.create<List<Words>> {
            if (mSpiralList.isEmpty()) {
                mSpiralList.clear()
                mSpiralList.addAll(generateSpiral())
            }
            // The ranks are written onto the Words objects themselves, but the list emitted and
            // placed keeps its original input order.
            mList.addAll(processWordsShowWeight(list))
            // This runs before the map step, which reads each word's bindTextView.
            generateWordsView.invoke(list)
            it.onNext(list)
        }.map {
            for (ws in it) {
                val tv = ws.bindTextView
                ws.calculateTextViewRect(tv, mWordXPadding, mWordYPadding)
                val textBound = ws.textBound
                val rect = ws.positionRect
                // Points are tried from the centre outward, and the first free one wins. If none
                // fits, mPoint and the flag are left unchanged, but positionRect holds the last
                // point tried.
                for (s in mSpiralList) {
                    updateRect(rect, s.x, s.y, textBound.width(), textBound.height())
                    //判断矩形是否在view内，不在下一个点
                    if (!checkViewVerticalBounds(rect)) {
                        continue
                    }
                    //筛选出已经规划好的item
                    val withPlanningList =
                        it.filter { word -> word.isMinRectIdentify && word.positionRect !== rect }
                    //判断是否与之前词条重叠
                    val anyOverlap =
                        withPlanningList.none { word -> isOverlap(word.positionRect, rect) }
                    if (anyOverlap) {
                        ws.mPoint = s
                        ws.isMinRectIdentify = true
                        break
                    }
                }
            }
            it
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callback.invoke(it)
            }, {

            })
        )
    }

    /**
     * After a size change, clearing the list is what makes the next calculate rebuild the spiral.
     */
    fun clearSpiralList() {
        mSpiralList.clear()
    }

    fun destroy() {
        clearSpiralList()
        mRxManager.dispose()
    }
}
