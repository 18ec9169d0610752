/*
 * Creates HomeMainDetailPresenter objects, each given a RetrofitHelper. get and provideInstance
 * read the provider passed to create or the constructor, while newHomeMainDetailPresenter takes
 * the helper as an argument.
 */
package com.talravel.aidata.mvp.aidata.home.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeMainDetailPresenter_Factory implements Factory<HomeMainDetailPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public HomeMainDetailPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public HomeMainDetailPresenter get() {
    // Nothing is cached, so each call yields a distinct presenter instance.
    return provideInstance(mRetrofitProvider);
  }

  public static HomeMainDetailPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    // The provider is read once per presenter built, never when the factory is constructed.
    return new HomeMainDetailPresenter(mRetrofitProvider.get());
  }

  public static HomeMainDetailPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new HomeMainDetailPresenter_Factory(mRetrofitProvider);
  }

  public static HomeMainDetailPresenter newHomeMainDetailPresenter(RetrofitHelper mRetrofit) {
    return new HomeMainDetailPresenter(mRetrofit);
  }
}
