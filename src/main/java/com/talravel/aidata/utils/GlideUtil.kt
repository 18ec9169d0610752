/*
 * Loads images into ImageViews through Glide, choosing the request lifecycle from a Fragment, an
 * Activity, the view itself or the application instance, and picking circle or rounded-corner
 * transforms and fallback drawables per overload. Remote URLs in the URL-and-width loaders first
 * pass through CDNHostTransform, then may get a size suffix from getOssScaleParams or AppUtils
 * pixel formatting. When that resized URL fails to load, Glide's error request retries the unsized
 * URL before any error drawable is used. The object holds no state, so overloads can be called in
 * any order from anywhere. getBitmap alone does its own blocking download and decode without
 * Glide.
 */
package com.talravel.aidata.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.talravel.aidata.App
import com.talravel.aidata.R
import java.lang.ref.WeakReference
import java.net.URL
import kotlin.math.min

object GlideUtil {

    /**
     * 调整后的缩放查询参数的宽度总是小于等于2048
     * @param width px
     */
    fun adjustScaleWidth(width : Int):Int{
        // Caps the requested width so the resize query never asks for more than 2048 px, for
        // example 3000 becomes 2048 while 750 stays 750.
        return min(width, 2048)
    }

    fun getOssScaleParams(width: Int):String{
        // Builds a resize query with the capped width and a fixed height of 2048, for example
        // width 750 gives "?x-oss-process=image/resize,w_750,h_2048"; callers append it directly
        // to the URL, so it assumes the URL has no query yet.
        return "?x-oss-process=image/resize,w_${adjustScaleWidth(width)},h_2048"
    }

    /**
     * 显示用户圆心头像, 占位图id
     */
    fun loadUserCircle(fragment: Fragment, url: String?, view: ImageView) {
        // A null or blank URL skips the network and shows the banner default drawable, still
        // cropped by GrayBorderCircleCrop; a real URL that fails shows def_blogger_header instead.
        if (url.isNullOrBlank()) {
            Glide.with(fragment)
                .load(R.drawable.home_shop_banner_def)
                .apply(RequestOptions.bitmapTransform(GrayBorderCircleCrop())).into(view)
        } else {
            Glide.with(fragment)
                .load(url)
                .error(R.drawable.def_blogger_header)
                .apply(RequestOptions.bitmapTransform(GrayBorderCircleCrop())).into(view)
        }

    }

    fun loadUserCircle(fragment: Fragment, url: Int?, view: ImageView) {
        // A null resource id shows the banner default without any circle transform, while a given
        // id is circle-cropped.
        if (url == null) {
            Glide.with(fragment)
                .load(R.drawable.home_shop_banner_def)
                .into(view)
        } else {
            Glide.with(fragment)
                .load(url)
                .apply(RequestOptions.bitmapTransform(GrayBorderCircleCrop())).into(view)
        }

    }

    /*带默认图的圆心头像，默认图为def_blogger_header*/
    fun loadBloggerCircle(fragment: Fragment?, url: String?, view: ImageView, error: Int = R.drawable.def_blogger_header) {
        var options = RequestOptions.bitmapTransform(GrayBorderCircleCrop()).error(error)
        // The request is bound to the view rather than to the fragment argument; a null URL shows
        // the error drawable, and the placeholder is always def_blogger_header whatever error id
        // is passed.
        Glide.with(view).load(url)
            .apply(options.placeholder(R.drawable.def_blogger_header))
            .into(view)
    }

    /*带默认图的圆心头像，默认图为def_blogger_header*/
    fun loadBloggerCircle(url: String?, view: ImageView, errorId: Int = R.drawable.def_blogger_header) {
        // Binding to App.instance ties the request to the application lifecycle, so it is not
        // paused or cleared when a screen stops; the same id serves as placeholder and error.
        Glide.with(App.instance)
            .load(url)
            .apply(RequestOptions.bitmapTransform(CircleCrop()).error(errorId).placeholder(errorId))
            .into(view)
    }

    /*带默认图的圆心头像，默认图为def_blogger_header*/
    fun loadBloggerCircleV2(url: String?, view: ImageView, errorId: Int = R.drawable.def_blogger_header) {
        // Unlike loadBloggerCircle, the error is a full request that itself applies CircleCrop,
        // because Glide's transformations do not apply to placeholder or error drawables, so here
        // the fallback image is also shown round.
        Glide.with(App.instance)
            .load(url)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .error(Glide.with(App.instance).load(errorId).apply(RequestOptions.bitmapTransform(CircleCrop())))
            .into(view)
    }

    /*带默认图的圆心头像，默认图为def_blogger_header*/
    fun loadBloggerCircle(activity: Activity, url: String?, view: ImageView, error: Int = R.drawable.def_blogger_header) {
        var options = RequestOptions.bitmapTransform(GrayBorderCircleCrop()).error(error)
        Glide.with(activity).load(url)
            .apply(options.placeholder(R.drawable.def_blogger_header))
            .into(view)
    }

    fun loadUserCircle(activity: Activity, url: String?, view: ImageView) {
        if (url.isNullOrBlank()) {
            // The default banner drawable is loaded without the circle transform here, unlike the
            // Fragment String overload.
            Glide.with(activity).load(R.drawable.home_shop_banner_def).into(view)
        } else {
            Glide.with(activity).load(url)
                .error(R.drawable.def_blogger_header)
                .apply(RequestOptions.bitmapTransform(GrayBorderCircleCrop())).into(view)
        }
    }

    fun loadUserCircle(context: Context, url: String?, view: ImageView, error: Int = R.drawable.def_blogger_header) {
        // Activity contexts go through the Activity overload and its blank-URL handling; any other
        // context is loaded against the application instance with the given error drawable.
        if (context is Activity) {
            loadUserCircle(context, url, view)
        } else {
            Glide.with(App.instance).load(url)
                .error(error)
                .apply(RequestOptions.bitmapTransform(GrayBorderCircleCrop())).into(view)
        }
    }

    fun loadUserCircle(activity: Activity, url: Int?, view: ImageView) {
        if (url == null) {
            Glide.with(activity).load(R.drawable.home_shop_banner_def).into(view)
        } else {
            Glide.with(activity).load(url)
                .apply(RequestOptions.bitmapTransform(GrayBorderCircleCrop())).into(view)
        }

    }

    fun loadRoundedImage(activity: Activity?,
                         url: String?,
                         view: ImageView,
                         radius: Int,
                         error: Int? = R.color.gray_f5) {
        // Glide refuses to start a load for a destroyed Activity, so the request is skipped when
        // the activity is null or finishing; isDestroyed exists only from API 17, so older devices
        // rely on isFinishing alone.
        if (null != activity && !activity.isFinishing && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed)) {
            val options = RequestOptions.bitmapTransform(GlideRoundedCornersCrop(radius))
            error?.let {
                options.error(it)
            }
            Glide.with(activity)
                .load(url)
                .apply(options)
                .into(view)
        }
    }

    fun loadRoundedFormatDpImageWithDef(activity: Activity, url: String?, picSize:Int, view:ImageView,
                                        radius: Int, error: Int? = R.color.gray_f5) {
        val options = RequestOptions.bitmapTransform(GlideRoundedCornersCrop(radius))
        // With no URL but an error resource, the error resource itself is loaded through the
        // rounded-corner transform, so the fallback gets the same corners as a real image would.
        if(url.isNullOrBlank() && error!=null){
            Glide.with(activity)
                .load(error)
                .apply(options)
                .into(view)
        }else{
            // Converts the URL to a sized picture URL for picSize given in dp before loading.
            val formatUrl = AppUtils.formatPictureUrlFromDp(url, picSize)
            error?.let {
                options.error(error)
            }
            Glide.with(activity)
                .load(formatUrl)
                .apply(options)
                .into(view)
        }
    }

    fun loadRoundedFormatLocal(activity: Activity, url: String?, view:ImageView,
                               radius: Int, error: Int? = R.color.gray_f5){
        val options = RequestOptions.bitmapTransform(GlideRoundedCornersCrop(radius))
        // Same blank-URL rule as the dp variant, but the URL is loaded as given with no size
        // formatting.
        if(url.isNullOrBlank() && error!=null){
            Glide.with(activity)
                .load(error)
                .apply(options)
                .into(view)
        }else{
            error?.let {
                options.error(error)
            }
            Glide.with(activity)
                .load(url)
                .apply(options)
                .into(view)
        }
    }

    fun loadRoundedFormatLocal(activity: Activity, bitmap: Bitmap?, view:ImageView,
                               radius: Int, error: Int? = R.color.gray_f5){
        // Loads an in-memory bitmap through Glide so it gets the same rounded-corner transform and
        // error handling as URL loads.
        val options = RequestOptions.bitmapTransform(GlideRoundedCornersCrop(radius))
        error?.let {
            options.error(it)
        }
        Glide.with(activity)
            .load(bitmap)
            .apply(options)
            .into(view)
    }

    fun loadRoundedFormatDpImageWithDef(fragment: Fragment, url: String?, picSize:Int, view:ImageView,
                                        radius: Int, error: Int? = R.color.gray_f5) {
        var options = RequestOptions.bitmapTransform(GlideRoundedCornersCrop(radius))
        if(url.isNullOrBlank() && error!=null){
            Glide.with(fragment)
                .load(error)
                .apply(options)
                .into(view)
        }else{
            // Here the result of options.error is reassigned, matching the Activity variant's
            // in-place call on the same options object.
            val formatUrl = AppUtils.formatPictureUrlFromDp(url, picSize)
            error?.let {
                options = options.error(error)
            }
            Glide.with(fragment)
                .load(formatUrl)
                .apply(options)
                .into(view)
        }
    }

    fun loadRoundedFormatPxImageWithDef(activity: Activity, url: String?, picSize:Int, view:ImageView,
                                        radius: Int, error: Int? = R.color.gray_f5){
        val crop = GlideRoundedCornersCrop(radius)
        // picSize is treated as pixels here, and formatting happens even for a blank URL, since
        // these overloads have no blank-URL branch.
        val formatUrl = AppUtils.formatPictureUrlFromPx(url, picSize)
        val options = RequestOptions.bitmapTransform(crop)
        error?.let {
            options.error(it)
        }
        Glide.with(activity)
            .load(formatUrl)
            .apply(options)
            .into(view)
    }

    fun loadRoundedFormatPxImageWithDef(fragment: Fragment, url: String?, picSize:Int, view:ImageView,
                                        radius: Int, error: Int? = R.color.gray_f5){
        val crop = GlideRoundedCornersCrop(radius)
        val formatUrl = AppUtils.formatPictureUrlFromPx(url, picSize)
        val options = RequestOptions.bitmapTransform(crop)
        error?.let {
            options.error(it)
        }
        Glide.with(fragment)
            .load(formatUrl)
            .apply(options)
            .into(view)
    }

    /**
     * The default error is null here, unlike the other rounded loaders that default to gray_f5.
     */
    fun loadRoundedImage(fragment: Fragment, url: String?, view: ImageView, radius: Int, error: Int? = null) {
        val options = RequestOptions.bitmapTransform(GlideRoundedCornersCrop(radius))
        error?.let {
            options.error(it)
        }
        Glide.with(fragment)
            .load(url)
            .apply(options)
            .into(view)
    }

    /**
     * 显示图片，占位图id
     */
    fun loadImage(fragment: Fragment, url: String?, view: ImageView,
                  loading: Int? = null, fallback: Int? = null, error: Int? = null) {
        // Each optional id is applied only when non-null: error for a failed load, fallback for a
        // null URL, placeholder while loading.
        var options = RequestOptions()
        error?.let {
            options = options.error(it)
        }
        fallback?.let {
            options = options.fallback(it)
        }
        loading?.let {
            options = options.placeholder(it)
        }
        Glide.with(fragment).load(url).apply(options).into(view)
    }

    fun loadImage(fragment: Fragment, url: Int?, view: ImageView,
                  loading: Int? = null, fallback: Int? = null, error: Int? = null) {
        val options = RequestOptions()
        error?.let {
            options.error(it)
        }
        fallback?.let {
            options.fallback(it)
        }
        loading?.let {
            options.placeholder(it)
        }
        Glide.with(fragment).load(url).apply(options).into(view)
    }

    fun loadImage(activity: Activity, url: String?, view: ImageView,
                  loading: Int? = null, fallback: Int? = null, error: Int? = null) {
        val options = RequestOptions()
        error?.let {
            options.error(it)
        }
        fallback?.let {
            options.fallback(it)
        }
        loading?.let {
            options.placeholder(it)
        }
        Glide.with(activity).load(url).apply(options).into(view)
    }

    fun loadImage(
        context: Context, url: String?, view: ImageView,
        loading: Int? = null, fallback: Int? = null, error: Int? = null
    ) {
        // Activity contexts keep all three drawables; other contexts use the view-bound overload
        // and pass only error, so the placeholder there defaults to gray_f2.
        if (context is Activity) {
            loadImage(context, url, view, loading, fallback, error)
        } else {
            loadImage(url, view, error = error)
        }
    }

    fun loadImage(url: String?, view: ImageView?, width: Int? = null, error: Int? = null, placeholder: Int? = null) {
        if(view == null){
            return
        }
        // A null view returns at once, so callers can pass an unbound view without a check.
        val viewRef = WeakReference(view)

        if (url.isNullOrBlank()) {
            // Blank URLs show the error resource when one is given and never reach
            // CDNHostTransform.
            if(error != null){
                Glide.with(view).load(error).into(view)
            }else{
                Glide.with(view).load("").into(view)
            }
            return
        }
        val newUrl = CDNHostTransform.transform(url)

        // Only one branch applies, in order: Taobao image hosts are sized by pixel width, which
        // may be null; CDN or .aliyuncs.com URLs get the OSS resize suffix only when a width is
        // given; anything else is loaded unchanged.
        var formatUrl = when {
            // 淘宝图片（img.alicdn.com）按像素宽度格式化
            newUrl.contains("img.alicdn.com") -> {
                AppUtils.formatPictureUrlFromPx(newUrl, width)
            }
            width != null && CDNHostTransform.isCDNUrl(newUrl) -> {
                "${newUrl}${getOssScaleParams(width)}"
            }
            width != null && newUrl.contains(".aliyuncs.com") -> {
                "${newUrl}${getOssScaleParams(width)}"
            }
            else -> newUrl
        }

        // Spaces are stripped only from the primary URL; the retry request below still uses newUrl
        // as transformed.
        if (formatUrl.contains(" ")) {
            formatUrl = formatUrl.replace(" ", "")
        }

        // The same options object carries the error id and the gray_f2 default placeholder into
        // both the primary and the retry request.
        val options = error?.let { RequestOptions().error(it) } ?: RequestOptions()
        val placeH = placeholder ?: R.color.gray_f2

        val targetView = viewRef.get() ?: view

        // If the sized URL fails, the error request loads the unsized newUrl, and only when that
        // also fails does the error drawable show.
        Glide.with(view).load(formatUrl).error(
            Glide.with(view).load(newUrl).apply(options.placeholder(placeH))
        ).apply(options.placeholder(placeH)).into(targetView)
    }

    fun loadRoundedImage(url: String?, view: ImageView?, width: Int? = null, radius: Int? = null, error: Int? = null, placeholder: Int? = null) {
        if(view == null){
            return
        }
        val viewRef = WeakReference(view)

        if (url.isNullOrBlank()) {
            if(error != null){
                Glide.with(view).load(error).into(view)
            }else{
                Glide.with(view).load("").into(view)
            }
            return
        }
        val newUrl = CDNHostTransform.transform(url)

        val formatUrl = when {
            // 淘宝图片（img.alicdn.com）按像素宽度格式化
            newUrl.contains("img.alicdn.com") -> {
                AppUtils.formatPictureUrlFromPx(newUrl, width)
            }
            width != null && CDNHostTransform.isCDNUrl(newUrl) -> {
                "${newUrl}${getOssScaleParams(width)}"
            }
            width != null && newUrl.contains(".aliyuncs.com") -> {
                "${newUrl}${getOssScaleParams(width)}"
            }
            else -> newUrl
        }

        // The rounded-corner transform is added only when a radius is given; without one, the
        // image is loaded uncropped.
        var options = error?.let { RequestOptions().error(it) } ?: RequestOptions()
        if (radius != null) {
            options = options.transform(GlideRoundedCornersCrop(radius))
        }
        val placeH = placeholder ?: R.color.gray_f2

        val targetView = viewRef.get() ?: view

        Glide.with(view)
            .load(formatUrl)
            .error(
                Glide.with(view).load(newUrl).apply(options.placeholder(placeH)).apply {
                    error?.let {
                        // When an error id exists, the retry gets its own error request that loads
                        // that id with a copy of the same options, so the final fallback is also
                        // rounded.
                        this.error(Glide.with(view).load(it).apply(options.clone()))
                    }
                }
            )
            .apply(options.placeholder(placeH))
            .into(targetView)
    }

    fun loadRoundedImage(url: String?, view: ImageView?, width: Int? = null, tl: Float? = null, tr: Float? = null, bl: Float? = null, br: Float? = null, error: Int? = null, placeholder: Int? = null) {
        if(view == null){
            return
        }
        val viewRef = WeakReference(view)

        if (url.isNullOrBlank()) {
            if(error != null){
                Glide.with(view).load(error).into(view)
            }else{
                Glide.with(view).load("").into(view)
            }
            return
        }
        val newUrl = CDNHostTransform.transform(url)

        // This variant has no Taobao branch, so those URLs are never size-formatted here.
        val formatUrl = when {
            width != null && CDNHostTransform.isCDNUrl(newUrl) -> {
                "${newUrl}${getOssScaleParams(width)}"
            }
            width != null && newUrl.contains(".aliyuncs.com") -> {
                "${newUrl}${getOssScaleParams(width)}"
            }
            else -> newUrl
        }

        var options = error?.let { RequestOptions().error(it) } ?: RequestOptions()
        // Any one corner turns on GlideRoundedCornersCropV2, and the corners that are not given
        // default to 0f.
        if (tl != null || tr != null || bl != null || br != null) {
            options = options.transform(GlideRoundedCornersCropV2(tl ?: 0f, tr ?: 0f, bl ?: 0f, br ?: 0f))
        }
        val placeH = placeholder ?: R.color.gray_f2

        val targetView = viewRef.get() ?: view

        Log.d("formatUrl", formatUrl)

        // The error retry again loads the unsized newUrl with the same options, so a failed resize
        // still shows the original with the chosen corners.
        Glide.with(view)
            .load(formatUrl)
            .error(
                Glide.with(view).load(newUrl).apply(options.placeholder(placeH))
            )
            .apply(options.placeholder(placeH))
            .into(targetView)
    }

    /**
     * 通过图片url，获取bitmap
     * @param s 图片url
     * @return
     */
    fun getBitmap(s: String): Bitmap? {
        // Stays null when the URL is malformed, the download throws, or BitmapFactory cannot
        // decode the stream, so callers must handle null.
        var bitmap: Bitmap? = null
        try {
            val url1 = URL(s)
            // Downloads and decodes synchronously on the calling thread, with use closing the
            // stream even when decoding fails.
            bitmap = url1.openStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            // On the Android main thread the network call throws, and that exception is caught
            // here too, so getBitmap returns null.
            e.printStackTrace()
        }

        return bitmap
    }
}
