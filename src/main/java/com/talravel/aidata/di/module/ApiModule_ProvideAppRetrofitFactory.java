/*
 * Dagger factory for the app's Retrofit. It takes a Retrofit.Builder provider and an OkHttpClient
 * provider and passes one value from each to the module's provideAppRetrofit. get() and
 * provideInstance ask both providers again on every call, so this factory caches nothing itself.
 * create only stores the three inputs, and proxyProvideAppRetrofit is the form that takes values
 * already resolved.
 */
package com.talravel.aidata.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideAppRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ApiModule_ProvideAppRetrofitFactory(ApiModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates the arguments left to right, so the builder provider is asked before the
    // client provider. If either provider throws, the module is never called. A null Retrofit is
    // turned into a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideAppRetrofit(builderProvider.get(), clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Retrofit provideInstance(ApiModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    return proxyProvideAppRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static ApiModule_ProvideAppRetrofitFactory create(ApiModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    return new ApiModule_ProvideAppRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit proxyProvideAppRetrofit(ApiModule instance, Retrofit.Builder builder,
      OkHttpClient client) {
    return Preconditions.checkNotNull(
        instance.provideAppRetrofit(builder, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
