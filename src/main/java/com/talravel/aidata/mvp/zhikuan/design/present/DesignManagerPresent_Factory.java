/*
 * Creates DesignManagerPresent objects from a RetrofitHelper. get delegates to the static
 * provideInstance, which reads the helper provider and constructs the presenter. create builds the
 * factory, and newDesignManagerPresent constructs a presenter directly from a helper.
 */
package com.talravel.aidata.mvp.zhikuan.design.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DesignManagerPresent_Factory implements Factory<DesignManagerPresent> {
  /**
   * Named mRetrofitProvider here, unlike the field in the camera factories, but it holds the same
   * RetrofitHelper provider type.
   */
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public DesignManagerPresent_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public DesignManagerPresent get() {
    return provideInstance(mRetrofitProvider);
  }

  public static DesignManagerPresent provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new DesignManagerPresent(mRetrofitProvider.get());
  }

  public static DesignManagerPresent_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new DesignManagerPresent_Factory(mRetrofitProvider);
  }

  public static DesignManagerPresent newDesignManagerPresent(RetrofitHelper mRetrofit) {
    return new DesignManagerPresent(mRetrofit);
  }
}
