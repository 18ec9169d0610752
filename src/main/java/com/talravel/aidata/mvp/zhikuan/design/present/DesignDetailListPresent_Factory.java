/*
 * Builds DesignDetailListPresent objects from a RetrofitHelper: get delegates to the static
 * provideInstance, which reads the helper provider and calls the constructor, while
 * newDesignDetailListPresent takes a helper already in hand.
 */
package com.talravel.aidata.mvp.zhikuan.design.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DesignDetailListPresent_Factory implements Factory<DesignDetailListPresent> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public DesignDetailListPresent_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public DesignDetailListPresent get() {
    // No caching here, so every get() call constructs a new presenter.
    return provideInstance(mRetrofitHelperProvider);
  }

  public static DesignDetailListPresent provideInstance(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // The helper is fetched at the moment of construction, one get() call per presenter built.
    return new DesignDetailListPresent(mRetrofitHelperProvider.get());
  }

  public static DesignDetailListPresent_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new DesignDetailListPresent_Factory(mRetrofitHelperProvider);
  }

  public static DesignDetailListPresent newDesignDetailListPresent(
      RetrofitHelper mRetrofitHelper) {
    // Bypasses providers entirely; the caller supplies the helper directly.
    return new DesignDetailListPresent(mRetrofitHelper);
  }
}
