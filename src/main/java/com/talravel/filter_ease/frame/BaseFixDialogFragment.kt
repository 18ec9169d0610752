package com.talravel.filter_ease.frame

/**
 * 筛选器对话框的基类，窗口与显示控制见 [FixDialogFragment]
 */
abstract class BaseFixDialogFragment : FixDialogFragment()
