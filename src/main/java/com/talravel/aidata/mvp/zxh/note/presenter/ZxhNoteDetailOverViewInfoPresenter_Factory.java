/*
 * Creates ZxhNoteDetailOverViewInfoPresenter objects backed by a RetrofitHelper. create and the
 * constructor only store the provider; the helper is resolved inside provideInstance each time get
 * runs, and each run returns a new presenter.
 */
package com.talravel.aidata.mvp.zxh.note.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZxhNoteDetailOverViewInfoPresenter_Factory implements Factory<ZxhNoteDetailOverViewInfoPresenter> {
  /**
   * Held for the factory's lifetime and read on every get.
   */
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public ZxhNoteDetailOverViewInfoPresenter_Factory(Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public ZxhNoteDetailOverViewInfoPresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static ZxhNoteDetailOverViewInfoPresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new ZxhNoteDetailOverViewInfoPresenter(mRetrofitProvider.get());
  }

  public static ZxhNoteDetailOverViewInfoPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new ZxhNoteDetailOverViewInfoPresenter_Factory(mRetrofitProvider);
  }

  public static ZxhNoteDetailOverViewInfoPresenter newZxhNoteDetailOverViewInfoPresenter(
      RetrofitHelper mRetrofit) {
    // Bypasses the provider entirely; the caller supplies the helper, which is passed straight to
    // the constructor.
    return new ZxhNoteDetailOverViewInfoPresenter(mRetrofit);
  }
}
