package com.talravel.aidata.utils.ext

import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

/**
 * Description: 权限检查
 */

fun Context.hasPermission(permission: String):Boolean = ContextCompat.checkSelfPermission(this,permission) == PackageManager.PERMISSION_GRANTED
