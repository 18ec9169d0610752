/*
 * Builds ZxhNoteDetailCommentAnalyzePresenter objects for Dagger, each taking a RetrofitHelper.
 * The factory stores the helper provider it is given; get calls the static provideInstance, which
 * draws a helper from that provider and constructs a new presenter, so no presenter is kept
 * between calls.
 */
package com.talravel.aidata.mvp.zxh.note.presenter;

import com.talravel.aidata.network.helper.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZxhNoteDetailCommentAnalyzePresenter_Factory implements Factory<ZxhNoteDetailCommentAnalyzePresenter> {
  private final Provider<RetrofitHelper> mRetrofitProvider;

  public ZxhNoteDetailCommentAnalyzePresenter_Factory(
      Provider<RetrofitHelper> mRetrofitProvider) {
    this.mRetrofitProvider = mRetrofitProvider;
  }

  @Override
  public ZxhNoteDetailCommentAnalyzePresenter get() {
    return provideInstance(mRetrofitProvider);
  }

  public static ZxhNoteDetailCommentAnalyzePresenter provideInstance(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new ZxhNoteDetailCommentAnalyzePresenter(mRetrofitProvider.get());
  }

  public static ZxhNoteDetailCommentAnalyzePresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitProvider) {
    return new ZxhNoteDetailCommentAnalyzePresenter_Factory(mRetrofitProvider);
  }

  public static ZxhNoteDetailCommentAnalyzePresenter newZxhNoteDetailCommentAnalyzePresenter(
      RetrofitHelper mRetrofit) {
    // Takes the helper as given, with no provider lookup, for callers that already hold one.
    return new ZxhNoteDetailCommentAnalyzePresenter(mRetrofit);
  }
}
