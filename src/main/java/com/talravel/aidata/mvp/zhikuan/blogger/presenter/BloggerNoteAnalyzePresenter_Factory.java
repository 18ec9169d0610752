/*
 * Builds BloggerNoteAnalyzePresenter instances for Dagger from a provider of RetrofitHelper,
 * waiting until get() is called to read the provider and creating a new presenter on each call.
 * newBloggerNoteAnalyzePresenter offers the same construction for a helper the caller already has.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BloggerNoteAnalyzePresenter_Factory implements Factory<BloggerNoteAnalyzePresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  /**
   * Only stores the provider; nothing is fetched yet, so building the factory does not obtain a
   * helper.
   */
  public BloggerNoteAnalyzePresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public BloggerNoteAnalyzePresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static BloggerNoteAnalyzePresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new BloggerNoteAnalyzePresenter(mRetrofitProvider.get());
  }

  public static BloggerNoteAnalyzePresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new BloggerNoteAnalyzePresenter_Factory(mRetrofitProvider);
  }

  public static BloggerNoteAnalyzePresenter newBloggerNoteAnalyzePresenter(
      RetrofitHelper mRetrofit) {
    return new BloggerNoteAnalyzePresenter(mRetrofit);
  }
}
