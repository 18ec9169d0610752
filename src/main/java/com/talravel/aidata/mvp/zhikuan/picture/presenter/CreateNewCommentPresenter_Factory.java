/*
 * Creates CreateNewCommentPresenter instances for Dagger; the factory stores only a RetrofitHelper
 * provider and resolves it inside provideInstance each time get() is called, returning a new
 * presenter every time.
 */
package com.talravel.aidata.mvp.zhikuan.picture.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateNewCommentPresenter_Factory implements Factory<CreateNewCommentPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public CreateNewCommentPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public CreateNewCommentPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static CreateNewCommentPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new CreateNewCommentPresenter(mRetrofitProvider.get());
  }

  /**
   * Does not call the provider, so a provider that fails shows up only once get() runs.
   */
  public static CreateNewCommentPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new CreateNewCommentPresenter_Factory(mRetrofitProvider);
  }

  /**
   * Direct construction without a provider.
   */
  public static CreateNewCommentPresenter newCreateNewCommentPresenter(RetrofitHelper mRetrofit) {
    return new CreateNewCommentPresenter(mRetrofit);
  }
}
