/*
 * Builds SearchPicturePresenter objects from a RetrofitHelper provider. get() forwards to the
 * static provideInstance, which calls the provider and passes the helper to the presenter's
 * constructor. create returns a factory around a given provider, and newSearchPicturePresenter
 * accepts a ready helper.
 */
package com.talravel.aidata.mvp.zhikuan.search.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPicturePresenter_Factory implements Factory<SearchPicturePresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public SearchPicturePresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public SearchPicturePresenter get() {
    // Each get() produces a fresh presenter instance. Any sharing happens only at the helper
    // level, depending on the provider.
    return provideInstance(mRetrofitProvider);
  }

  public static SearchPicturePresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    // A failure inside the provider's get() propagates out of this call before the presenter is
    // constructed.
    return new SearchPicturePresenter(mRetrofitProvider.get());
  }

  public static SearchPicturePresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new SearchPicturePresenter_Factory(mRetrofitProvider);
  }

  public static SearchPicturePresenter newSearchPicturePresenter(RetrofitHelper mRetrofit) {
    return new SearchPicturePresenter(mRetrofit);
  }
}
