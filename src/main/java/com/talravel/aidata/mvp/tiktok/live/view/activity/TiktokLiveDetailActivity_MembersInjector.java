/*
 * Gives a TiktokLiveDetailActivity its TiktokLiveDetailPresenter during Dagger member injection.
 * Each injectMembers call pulls one presenter from the stored provider and passes it to the
 * base-activity injector.
 */
package com.talravel.aidata.mvp.tiktok.live.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.tiktok.live.presenter.TiktokLiveDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiktokLiveDetailActivity_MembersInjector implements MembersInjector<TiktokLiveDetailActivity> {
  private final Provider<TiktokLiveDetailPresenter> mPresenterProvider;

  public TiktokLiveDetailActivity_MembersInjector(
      Provider<TiktokLiveDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TiktokLiveDetailActivity> create(
      Provider<TiktokLiveDetailPresenter> mPresenterProvider) {
    return new TiktokLiveDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TiktokLiveDetailActivity instance) {
    // The provider is asked first, so if it throws, the base injector is never called.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
