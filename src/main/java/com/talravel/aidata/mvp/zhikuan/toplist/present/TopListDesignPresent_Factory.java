/*
 * Builds TopListDesignPresent objects for Dagger from a RetrofitHelper provider. get delegates to
 * the static provideInstance, which pulls a helper and calls the constructor; create wraps a
 * provider in a factory, and newTopListDesignPresent builds a presenter directly from a helper the
 * caller already holds.
 */
package com.talravel.aidata.mvp.zhikuan.toplist.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopListDesignPresent_Factory implements Factory<TopListDesignPresent> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public TopListDesignPresent_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public TopListDesignPresent get() {
    return provideInstance(mRetrofitHelperProvider);
  }

  public static TopListDesignPresent provideInstance(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // Exactly one helper is drawn from the provider for each presenter built.
    return new TopListDesignPresent(mRetrofitHelperProvider.get());
  }

  public static TopListDesignPresent_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new TopListDesignPresent_Factory(mRetrofitHelperProvider);
  }

  public static TopListDesignPresent newTopListDesignPresent(RetrofitHelper mRetrofitHelper) {
    return new TopListDesignPresent(mRetrofitHelper);
  }
}
