/*
 * Fills a TikTokHostDetailActivity with its HostDetailPresenterV2 once the activity object exists.
 * injectMembers reads the stored provider and passes the result to
 * BaseInjectActivity_MembersInjector.injectMPresenter, so the presenter is set through the
 * base-activity injector rather than by this class.
 */
package com.talravel.aidata.mvp.tiktok.host.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.tiktok.host.presenter.HostDetailPresenterV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TikTokHostDetailActivity_MembersInjector implements
    MembersInjector<TikTokHostDetailActivity> {
  private final Provider<HostDetailPresenterV2> mPresenterProvider;

  public TikTokHostDetailActivity_MembersInjector(
      Provider<HostDetailPresenterV2> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TikTokHostDetailActivity> create(
      Provider<HostDetailPresenterV2> mPresenterProvider) {
    return new TikTokHostDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TikTokHostDetailActivity instance) {
    // The provider is queried on each injection, so injecting the same activity twice may replace
    // its presenter.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
