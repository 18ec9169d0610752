/*
 * Builds BrowseModelPresent instances, each holding a RetrofitHelper. get() delegates to
 * provideInstance, which pulls one helper from the provider. newBrowseModelPresent instead takes a
 * helper already in hand, and create() wraps a provider in a new factory.
 */
package com.talravel.aidata.mvp.aidata.browse.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrowseModelPresent_Factory implements Factory<BrowseModelPresent> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public BrowseModelPresent_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public BrowseModelPresent get() {
    return provideInstance(mRetrofitProvider);
  }

  public static BrowseModelPresent provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    // The helper is read on every call rather than cached. Each presenter therefore receives
    // whatever the provider returns at that moment.
    return new BrowseModelPresent(mRetrofitProvider.get());
  }

  public static BrowseModelPresent_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new BrowseModelPresent_Factory(mRetrofitProvider);
  }

  public static BrowseModelPresent newBrowseModelPresent(RetrofitHelper retrofitHelper) {
    return new BrowseModelPresent(retrofitHelper);
  }
}
