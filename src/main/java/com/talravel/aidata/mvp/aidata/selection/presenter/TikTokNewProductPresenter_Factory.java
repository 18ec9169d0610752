/*
 * Produces TikTokNewProductPresenter objects from a RetrofitHelper. The factory holds only the
 * helper's provider and builds a fresh presenter on each get() or provideInstance call;
 * newTikTokNewProductPresenter uses a supplied helper instead.
 */
package com.talravel.aidata.mvp.aidata.selection.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TikTokNewProductPresenter_Factory implements Factory<TikTokNewProductPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public TikTokNewProductPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public TikTokNewProductPresenter get() {
    // Delegates to provideInstance, so the factory instance and the static path build presenters
    // the same way.
    return provideInstance(mRetrofitProvider);
  }

  public static TikTokNewProductPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new TikTokNewProductPresenter(mRetrofitProvider.get());
  }

  public static TikTokNewProductPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new TikTokNewProductPresenter_Factory(mRetrofitProvider);
  }

  public static TikTokNewProductPresenter newTikTokNewProductPresenter(RetrofitHelper mRetrofit) {
    return new TikTokNewProductPresenter(mRetrofit);
  }
}
