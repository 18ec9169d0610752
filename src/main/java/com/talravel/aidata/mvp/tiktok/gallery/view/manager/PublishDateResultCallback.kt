package com.talravel.aidata.mvp.tiktok.gallery.view.manager

/** The publish-date picker's result; handled as the other date pickers' (DatePickerResultCallback). */
typealias PublishDateResultCallback = DatePickerResultCallback
