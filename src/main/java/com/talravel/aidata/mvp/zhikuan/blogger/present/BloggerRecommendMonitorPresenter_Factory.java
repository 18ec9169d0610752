/*
 * Makes BloggerRecommendMonitorPresenter objects that each receive a RetrofitHelper. The factory
 * holds one provider, set once in its constructor and final afterwards, and every build path ends
 * in the same single-argument constructor.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.present;

import com.talravel.aidata.mvp.zhikuan.blogger.presenter.BloggerRecommendMonitorPresenter;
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
    return provideInstance(mRetrofitProvider);
  }

  public static BloggerRecommendMonitorPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new BloggerRecommendMonitorPresenter(mRetrofitProvider.get());
  }

  public static BloggerRecommendMonitorPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // create does the same as calling the constructor and leaves the provider unresolved, so no
    // RetrofitHelper is obtained until get() is called.
    return new BloggerRecommendMonitorPresenter_Factory(mRetrofitProvider);
  }

  public static BloggerRecommendMonitorPresenter newBloggerRecommendMonitorPresenter(
      RetrofitHelper mRetrofit) {
    return new BloggerRecommendMonitorPresenter(mRetrofit);
  }
}
