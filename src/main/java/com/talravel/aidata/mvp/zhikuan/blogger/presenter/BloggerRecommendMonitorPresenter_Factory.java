/*
 * Produces BloggerRecommendMonitorPresenter instances from a provider of RetrofitHelper. create
 * and the constructor only store the provider, and get() hands it to provideInstance, which
 * fetches a helper and constructs the presenter.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BloggerRecommendMonitorPresenter_Factory implements Factory<BloggerRecommendMonitorPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public BloggerRecommendMonitorPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public BloggerRecommendMonitorPresenter get() {
    // Nothing is cached here, so every call returns a newly constructed presenter.
    return provideInstance(mRetrofitProvider);
  }

  public static BloggerRecommendMonitorPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new BloggerRecommendMonitorPresenter(mRetrofitProvider.get());
  }

  public static BloggerRecommendMonitorPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new BloggerRecommendMonitorPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Constructs the presenter from a helper given directly, without consulting any provider.
   */
  public static BloggerRecommendMonitorPresenter newBloggerRecommendMonitorPresenter(
      RetrofitHelper mRetrofit) {
    return new BloggerRecommendMonitorPresenter(mRetrofit);
  }
}
