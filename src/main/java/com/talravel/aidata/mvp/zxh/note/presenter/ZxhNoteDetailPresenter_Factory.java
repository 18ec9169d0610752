/*
 * Makes ZxhNoteDetailPresenter objects for Dagger from a RetrofitHelper provider: get delegates to
 * provideInstance, which reads the provider and builds a new presenter, and
 * newZxhNoteDetailPresenter does the same construction from a helper the caller already has.
 */
package com.talravel.aidata.mvp.zxh.note.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZxhNoteDetailPresenter_Factory implements Factory<ZxhNoteDetailPresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public ZxhNoteDetailPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public ZxhNoteDetailPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static ZxhNoteDetailPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new ZxhNoteDetailPresenter(mRetrofitProvider.get());
  }

  public static ZxhNoteDetailPresenter_Factory create(Provider<RetrofitHelper> mRetrofitProvider) {
    // Each create call returns a separate factory wrapping the given provider.
    return new ZxhNoteDetailPresenter_Factory(mRetrofitProvider);
  }

  public static ZxhNoteDetailPresenter newZxhNoteDetailPresenter(RetrofitHelper mRetrofit) {
    return new ZxhNoteDetailPresenter(mRetrofit);
  }
}
