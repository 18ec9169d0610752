/*
 * Creates ZxhLiveDetailPresenter objects for Dagger from a RetrofitHelper. get calls
 * provideInstance with the stored provider, which reads one helper and constructs the presenter.
 * create wraps a provider, and newZxhLiveDetailPresenter builds directly from a helper.
 */
package com.talravel.aidata.mvp.zxh.live.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZxhLiveDetailPresenter_Factory implements Factory<ZxhLiveDetailPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public ZxhLiveDetailPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public ZxhLiveDetailPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static ZxhLiveDetailPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    // A new presenter per call; ZxhLiveDetailActivity_MembersInjector requests one through its
    // provider for each injected activity.
    return new ZxhLiveDetailPresenter(mRetrofitProvider.get());
  }

  public static ZxhLiveDetailPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new ZxhLiveDetailPresenter_Factory(mRetrofitProvider);
  }

  public static ZxhLiveDetailPresenter newZxhLiveDetailPresenter(RetrofitHelper mRetrofit) {
    return new ZxhLiveDetailPresenter(mRetrofit);
  }
}
