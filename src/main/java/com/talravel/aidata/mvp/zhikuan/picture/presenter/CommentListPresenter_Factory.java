/*
 * Builds CommentListPresenter objects for Dagger from a lazily resolved RetrofitHelper provider;
 * get() and the static provideInstance share one construction path.
 */
package com.talravel.aidata.mvp.zhikuan.picture.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentListPresenter_Factory implements Factory<CommentListPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public CommentListPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public CommentListPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  /**
   * Calls the provider exactly once per presenter, so two presenters receive two separate provider
   * results, which may or may not be the same helper.
   */
  public static CommentListPresenter provideInstance(Provider<RetrofitHelper> mRetrofitProvider) {
    return new CommentListPresenter(mRetrofitProvider.get());
  }

  public static CommentListPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    return new CommentListPresenter_Factory(mRetrofitProvider);
  }

  public static CommentListPresenter newCommentListPresenter(RetrofitHelper mRetrofit) {
    return new CommentListPresenter(mRetrofit);
  }
}
