/*
 * Makes a RetrofitHelper by passing an ApiService from the provider to the module's
 * provideRetrofitHelper. The instance get and both static routes reject a null result with an
 * exception that carries the message shown.
 */
package com.talravel.aidata.di.module;

import com.talravel.aidata.network.api.ApiService;
import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideRetrofitHelperFactory implements Factory<RetrofitHelper> {
  private final ApiModule module;

  private final Provider<ApiService> apiServiceProvider;

  public ApiModule_ProvideRetrofitHelperFactory(ApiModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RetrofitHelper get() {
    return Preconditions.checkNotNull(
        module.provideRetrofitHelper(apiServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitHelper provideInstance(ApiModule module, Provider<ApiService> apiServiceProvider) {
    return proxyProvideRetrofitHelper(module, apiServiceProvider.get());
  }

  public static ApiModule_ProvideRetrofitHelperFactory create(ApiModule module, Provider<ApiService> apiServiceProvider) {
    return new ApiModule_ProvideRetrofitHelperFactory(module, apiServiceProvider);
  }

  /**
   * Used when the ApiService is already at hand, so no provider is involved.
   */
  public static RetrofitHelper proxyProvideRetrofitHelper(ApiModule instance, ApiService apiService) {
    return Preconditions.checkNotNull(
        instance.provideRetrofitHelper(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
