/*
 * Draws a filled rectangle, rounded when viewRadius is non-zero, with a blurred shadow made by
 * Paint.setShadowLayer. All settings come from the RectShadowView attributes at construction; only
 * the shadow colour can be changed afterwards. onDraw shrinks the rectangle by the shadow radius
 * on the sides chosen by the direction value. This leaves room for the shadow inside the view's
 * own bounds.
 */
package com.talravel.aidata.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorInt

import com.talravel.aidata.R

/**
 * description : 自定义矩形阴影布局（mViewRadius==0时，支持所有版本）
 */
class RectShadowView : View {

	//阴影方向
	private var mShadowDirection: Int = ShadowDirection.ALL.value
	/**
	 * One paint carries both the backGroundColor fill and the shadow layer set in onDraw.
	 */
	private var paint = Paint(Paint.ANTI_ALIAS_FLAG)//抗锯齿
	//阴影参数
	private var mShadowOffsetX= 0.0f    //阴影X轴偏移
	private var mShadowOffsetY= 0.0f    //阴影Y轴偏移
	private var mShadowRadius= 0.0f     //阴影半径（范围）
	private var mShadowColor= 0         //阴影颜色

	private var mViewRadius= 0.0f      //view圆角半径

	/**
	 * setShadowLayer on shapes is not drawn under hardware acceleration before API 28, so the view
	 * uses a software layer.
	 */
	constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
		context,
		attrs,
		defStyleAttr
	) {
		//关闭硬件加速，开启软件渲染
		setLayerType(LAYER_TYPE_SOFTWARE, null)
		val array: TypedArray = getContext().obtainStyledAttributes(
			attrs, R.styleable.RectShadowView
		)
		if (array != null) {
			//1、获取设置的阴影参数
			mShadowOffsetX = array.getDimension(R.styleable.RectShadowView_shadowOffsetX,0.0f)
			mShadowOffsetY = array.getDimension(R.styleable.RectShadowView_shadowOffsetY,0.0f)
			mShadowRadius = array.getDimension(R.styleable.RectShadowView_shadowRadius,0.0f)
			// Transparent by default: without shadowColor no shadow shows, but onDraw still insets
			// the rectangle.
			mShadowColor = array.getColor(R.styleable.RectShadowView_shadowColor,Color.TRANSPARENT)

			//2、获取画笔背景颜色
			val mPaintColor = array.getColor(R.styleable.RectShadowView_backGroundColor,Color.WHITE)
			paint.color = mPaintColor

			//3、获取设置阴影方向（默认全部四个方向）
			mShadowDirection = array.getInt(R.styleable.RectShadowView_shadowDirection,ShadowDirection.ALL.value)

			//4、获取设置view的圆角
			mViewRadius = array.getDimension(R.styleable.RectShadowView_viewRadius,0.0f)

			array.recycle()
		}
	}

	constructor(context: Context?) : this(context, null)
	constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

	/**
	 * 设置阴影颜色
	 */
	fun setShadowColor(@ColorInt color: Int) {
		mShadowColor = color
		// invalidate leads to onDraw, which reapplies the shadow layer with the new colour.
		invalidate()
	}

	//设置阴影方向
	enum class ShadowDirection(val value: Int) {
		LEFT(0x01),   //左边
		TOP(0x02),    //上边
		RIGHT(0x03),  //右边
		BOTTOM(0x04), //底边
		ALL(0x05),    //全部
		EXCEPT_BOTTOM(0x06),   //全部边除了底边
	}

	override fun onDraw(canvas: Canvas?) {
		paint.setShadowLayer(mShadowRadius,mShadowOffsetX, mShadowOffsetY, mShadowColor)//阴影
		var left = 0.0F
		var top = 0.0F
		var right = width.toFloat()
		var bottom = height.toFloat()

		// For a 100x60 view with shadow radius 10, ALL gives (10,10,90,50), EXCEPT_BOTTOM gives
		// (10,10,90,60) and BOTTOM gives (0,0,100,50). An unrecognised value draws over the full
		// bounds.
		when (mShadowDirection) {
			ShadowDirection.LEFT.value ->{  //左边
				left += mShadowRadius
				top = 0F

			}
			ShadowDirection.TOP.value ->{  //上边
				left = 0F
				top += mShadowRadius
			}
			ShadowDirection.RIGHT.value ->{ //右边
				left = 0F
				top = 0F
				right = right - mShadowRadius
			}
			ShadowDirection.BOTTOM.value ->{ //底边
				left = 0F
				top = 0F
				bottom = bottom - mShadowRadius
			}
			ShadowDirection.ALL.value ->{   //全部
				left += mShadowRadius
				top += mShadowRadius
				right -= mShadowRadius
				bottom -= mShadowRadius
			}
			ShadowDirection.EXCEPT_BOTTOM.value ->{ //全部边除了底边
				left += mShadowRadius
				top += mShadowRadius
				right -= mShadowRadius
			}
			else ->{
				left = 0F
				top = 0F
			}
		}
		// The float drawRoundRect overload needs API 21, so older devices fall back to a
		// square-cornered rectangle.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && mViewRadius!=0F){
			//绘制圆形矩形
			canvas?.drawRoundRect(left,top,right,bottom,mViewRadius,mViewRadius,paint)
		}else{
			//普通矩形
			canvas?.drawRect(left,top,right,bottom,paint)
		}
		super.onDraw(canvas)
	}
}
