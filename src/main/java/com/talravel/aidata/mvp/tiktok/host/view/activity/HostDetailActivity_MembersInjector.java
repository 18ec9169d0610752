/*
 * Injects a HostDetailPresenter into a HostDetailActivity for Dagger. The stored Provider yields a
 * presenter on each injectMembers call, and that presenter is passed with the activity to
 * BaseInjectActivity_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.tiktok.host.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.tiktok.host.presenter.HostDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HostDetailActivity_MembersInjector implements MembersInjector<HostDetailActivity> {
  /**
   * Held for the injector's lifetime and read only when injectMembers runs.
   */
  private final Provider<HostDetailPresenter> mPresenterProvider;

  public HostDetailActivity_MembersInjector(Provider<HostDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HostDetailActivity> create(
      Provider<HostDetailPresenter> mPresenterProvider) {
    return new HostDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HostDetailActivity instance) {
    // Until this runs, the activity receives no presenter from this injector.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
