/*
 * Application-wide @Singleton Dagger graph built from ApiModule. Its two provision methods are the
 * only ApiModule bindings that components depending on it, such as ActivityComponent, can reach.
 */
package com.talravel.aidata.di.component

import com.talravel.aidata.di.module.ApiModule
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.aliyun_upload.UploadStyleManager

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [ApiModule::class])
interface ApiComponent {

    fun getRetrofitHelper(): RetrofitHelper

    fun getUploadStyleManager(): UploadStyleManager

}
