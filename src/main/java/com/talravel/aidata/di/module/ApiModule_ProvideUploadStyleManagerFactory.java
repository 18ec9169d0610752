/*
 * Makes an UploadStyleManager by passing a RetrofitHelper from the provider to the module's
 * provideUploadStyleManager. Every route through this class rejects a null result with an
 * exception that carries the message shown.
 */
package com.talravel.aidata.di.module;

import com.talravel.aidata.network.helper.RetrofitHelper;
import com.talravel.aidata.utils.aliyun_upload.UploadStyleManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideUploadStyleManagerFactory implements Factory<UploadStyleManager> {
  private final ApiModule module;

  private final Provider<RetrofitHelper> helperProvider;

  public ApiModule_ProvideUploadStyleManagerFactory(ApiModule module, Provider<RetrofitHelper> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public UploadStyleManager get() {
    return Preconditions.checkNotNull(
        module.provideUploadStyleManager(helperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UploadStyleManager provideInstance(ApiModule module, Provider<RetrofitHelper> helperProvider) {
    return proxyProvideUploadStyleManager(module, helperProvider.get());
  }

  public static ApiModule_ProvideUploadStyleManagerFactory create(ApiModule module, Provider<RetrofitHelper> helperProvider) {
    return new ApiModule_ProvideUploadStyleManagerFactory(module, helperProvider);
  }

  /**
   * Builds directly from a helper that is already in hand, with no provider.
   */
  public static UploadStyleManager proxyProvideUploadStyleManager(ApiModule instance, RetrofitHelper helper) {
    return Preconditions.checkNotNull(
        instance.provideUploadStyleManager(helper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
