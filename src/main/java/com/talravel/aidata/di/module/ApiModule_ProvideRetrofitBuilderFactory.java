/*
 * Dagger factory for the Retrofit.Builder that the module's provideRetrofitBuilder returns. get()
 * and proxyProvideRetrofitBuilder call the module on every use, and a null result becomes a
 * NullPointerException. provideInstance forwards to the proxy, and create stores the module in a
 * new factory.
 */
package com.talravel.aidata.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final ApiModule module;

  public ApiModule_ProvideRetrofitBuilderFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    // The factory does not cache: every get() hands out what the module returns on that call.
    return Preconditions.checkNotNull(
        module.provideRetrofitBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Retrofit.Builder provideInstance(ApiModule module) {
    return proxyProvideRetrofitBuilder(module);
  }

  public static ApiModule_ProvideRetrofitBuilderFactory create(ApiModule module) {
    return new ApiModule_ProvideRetrofitBuilderFactory(module);
  }

  public static Retrofit.Builder proxyProvideRetrofitBuilder(ApiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRetrofitBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
