/*
 * Produces BloggerNoteAnalyzePresenter instances bound to a RetrofitHelper. The factory keeps only
 * a provider and caches no presenter, so get(), provideInstance and newBloggerNoteAnalyzePresenter
 * each return a newly constructed object.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.present;

import com.talravel.aidata.mvp.zhikuan.blogger.presenter.BloggerNoteAnalyzePresenter;
import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BloggerNoteAnalyzePresenter_Factory implements Factory<BloggerNoteAnalyzePresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public BloggerNoteAnalyzePresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public BloggerNoteAnalyzePresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static BloggerNoteAnalyzePresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    // The provider is queried here rather than in the constructor, so creating the factory does
    // not yet need a RetrofitHelper to be available.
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
