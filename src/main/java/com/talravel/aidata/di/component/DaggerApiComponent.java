/*
 * Builds the app's network objects from one ApiModule and links them in a chain: a Retrofit
 * builder and an OkHttp client feed Retrofit, which feeds ApiService, then RetrofitHelper, then
 * UploadStyleManager. Each provider is wrapped in DoubleCheck, so the first get runs the module
 * method and later calls return the same object for the life of the component.
 */
package com.talravel.aidata.di.component;

import com.talravel.aidata.di.module.ApiModule;
import com.talravel.aidata.di.module.ApiModule_ProvideApiServiceFactory;
import com.talravel.aidata.di.module.ApiModule_ProvideAppRetrofitFactory;
import com.talravel.aidata.di.module.ApiModule_ProvideOkHttpClientFactory;
import com.talravel.aidata.di.module.ApiModule_ProvideRetrofitBuilderFactory;
import com.talravel.aidata.di.module.ApiModule_ProvideRetrofitHelperFactory;
import com.talravel.aidata.di.module.ApiModule_ProvideUploadStyleManagerFactory;
import com.talravel.aidata.network.api.ApiService;
import com.talravel.aidata.network.helper.RetrofitHelper;
import com.talravel.aidata.utils.aliyun_upload.UploadStyleManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerApiComponent implements ApiComponent {
  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideAppRetrofitProvider;

  private Provider<ApiService> provideApiServiceProvider;

  private Provider<RetrofitHelper> provideRetrofitHelperProvider;

  private Provider<UploadStyleManager> provideUploadStyleManagerProvider;

  private DaggerApiComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for builder().build() that uses a default ApiModule.
   */
  public static ApiComponent create() {
    return new Builder().build();
  }

  /**
   * Order matters. Each field is assigned before it is passed to the next factory, so reordering
   * these lines would hand on a null provider that fails on its first get. Nothing is built here;
   * objects are created on the first getter call.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideRetrofitBuilderProvider = DoubleCheck.provider(ApiModule_ProvideRetrofitBuilderFactory.create(builder.apiModule));
    this.provideOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideOkHttpClientFactory.create(builder.apiModule));
    this.provideAppRetrofitProvider = DoubleCheck.provider(ApiModule_ProvideAppRetrofitFactory.create(builder.apiModule, provideRetrofitBuilderProvider, provideOkHttpClientProvider));
    this.provideApiServiceProvider = DoubleCheck.provider(ApiModule_ProvideApiServiceFactory.create(builder.apiModule, provideAppRetrofitProvider));
    this.provideRetrofitHelperProvider = DoubleCheck.provider(ApiModule_ProvideRetrofitHelperFactory.create(builder.apiModule, provideApiServiceProvider));
    this.provideUploadStyleManagerProvider = DoubleCheck.provider(ApiModule_ProvideUploadStyleManagerFactory.create(builder.apiModule, provideRetrofitHelperProvider));
  }

  @Override
  public RetrofitHelper getRetrofitHelper() {
    // The first call builds the chain upward from Retrofit.Builder and OkHttpClient. Later calls
    // return the cached helper.
    return provideRetrofitHelperProvider.get();
  }

  @Override
  public UploadStyleManager getUploadStyleManager() {
    return provideUploadStyleManagerProvider.get();
  }

  public static final class Builder {
    private ApiModule apiModule;

    private Builder() {
    }

    public ApiComponent build() {
      // If no module was supplied, a new ApiModule is used, so the factories never receive a null
      // module.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerApiComponent(this);
    }

    public Builder apiModule(ApiModule apiModule) {
      // Null is rejected here with an exception; it is not replaced by the default.
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }
}
