package com.talravel.aidata.di.module

import android.util.Log
import com.google.gson.GsonBuilder
import com.talravel.aidata.di.qualifier.AppUrl
import com.talravel.aidata.network.api.ApiService
import com.talravel.aidata.network.api.HttpUrl
import com.talravel.aidata.network.helper.OkHttpHelper
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.CallFactoryProxy
import com.talravel.aidata.utils.aliyun_upload.UploadStyleManager
import com.talravel.aidata.utils.aliyun_upload.model.repository.UploadInspirationRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Dagger module for app-wide singletons: one OkHttpClient, Retrofit builder, Retrofit, ApiService
 * and the helpers built on them.
 */
@Module
class ApiModule {

    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient {
        return OkHttpHelper.okHttpClient
    }

    @Provides
    @Singleton
    fun provideRetrofitBuilder(): Retrofit.Builder {
        return Retrofit.Builder()
    }

    @Provides
    @Singleton
    fun provideRetrofitHelper(apiService: ApiService): RetrofitHelper {
        return RetrofitHelper(apiService)
    }

    @AppUrl
    @Provides
    @Singleton
    fun provideAppRetrofit(builder: Retrofit.Builder,
                           client: OkHttpClient): Retrofit {
        // The base url is read once, when this singleton is first created.
        return createRetrofit(builder, client,baseUrl = HttpUrl.baseUrl)
    }

    @Provides
    @Singleton
    fun provideApiService(@AppUrl retrofit: Retrofit): ApiService {
        // ApiService calls go through the proxy call factory set up in createRetrofit.
        return retrofit.create(ApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideUploadStyleManager(helper: RetrofitHelper): UploadStyleManager {
        // The manager and its repository share the same RetrofitHelper instance.
        return UploadStyleManager(helper, UploadInspirationRepository(helper))
    }


    private fun createRetrofit(builder: Retrofit.Builder,
                       client: OkHttpClient,
                       baseUrl: String): Retrofit {
        GsonConverterFactory.create()
        val gson = GsonBuilder().setLenient().create()
        return builder.baseUrl(baseUrl)
            .callFactory(object : CallFactoryProxy(client) {
                // Swaps the default base url for the one named by the request
                override fun getNewUrl(baseUrlName: String, request: Request): okhttp3.HttpUrl? {
                    Log.d("baseUrlName","$baseUrlName")
                    // Every occurrence of baseUrl in the full url becomes baseUrlName, so the path
                    // and query stay the same. If baseUrl is absent, the url is unchanged.
                    // HttpUrl.get throws if the result is not a valid http(s) url.
                    // With the stand-in server set, the named host is replaced by that server.
                    return okhttp3.HttpUrl.get(request.url().toString().replace(baseUrl, HttpUrl.toServerUrl(baseUrlName)))
                }
            })
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

}
