/*
 * Produces DesignDetailPresent objects from a RetrofitHelper provider: get routes through
 * provideInstance, which fetches a helper and constructs a presenter each time, and
 * newDesignDetailPresent builds one from a helper the caller already has.
 */
package com.talravel.aidata.mvp.zhikuan.design.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DesignDetailPresent_Factory implements Factory<DesignDetailPresent> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public DesignDetailPresent_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public DesignDetailPresent get() {
    // Nothing is stored between calls, so two get() calls yield two distinct presenters.
    return provideInstance(mRetrofitProvider);
  }

  public static DesignDetailPresent provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new DesignDetailPresent(mRetrofitProvider.get());
  }

  public static DesignDetailPresent_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new DesignDetailPresent_Factory(mRetrofitProvider);
  }

  public static DesignDetailPresent newDesignDetailPresent(RetrofitHelper mRetrofit) {
    // Useful where no Provider wraps the helper.
    return new DesignDetailPresent(mRetrofit);
  }
}
