/*
 * Supplies IndexBrandAllPresenter objects built around a RetrofitHelper. The factory stores a
 * helper provider, and get resolves it through provideInstance for each new presenter. create
 * wraps a provider, and newIndexBrandAllPresenter constructs a presenter from a helper passed in
 * directly.
 */
package com.talravel.aidata.mvp.zhikuan.findbrand.present;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IndexBrandAllPresenter_Factory implements Factory<IndexBrandAllPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public IndexBrandAllPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public IndexBrandAllPresenter get() {
    return provideInstance(mRetrofitHelperProvider);
  }

  /**
   * Being static, this construction step works with any provider without a factory object; it
   * resolves the helper before the presenter's constructor runs.
   */
  public static IndexBrandAllPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new IndexBrandAllPresenter(mRetrofitHelperProvider.get());
  }

  public static IndexBrandAllPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new IndexBrandAllPresenter_Factory(mRetrofitHelperProvider);
  }

  public static IndexBrandAllPresenter newIndexBrandAllPresenter(RetrofitHelper mRetrofitHelper) {
    return new IndexBrandAllPresenter(mRetrofitHelper);
  }
}
