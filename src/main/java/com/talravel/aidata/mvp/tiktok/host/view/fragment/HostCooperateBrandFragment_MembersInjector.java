/*
 * Gives a HostCooperateBrandFragment its HostCoopBrandPresenter. The stored provider is read at
 * injection time, and the presenter is handed to
 * BaseInjectFragment_MembersInjector.injectMPresenter, so the base-fragment injector performs the
 * actual assignment.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.host.presenter.HostCoopBrandPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HostCooperateBrandFragment_MembersInjector implements
    MembersInjector<HostCooperateBrandFragment> {
  private final Provider<HostCoopBrandPresenter> mPresenterProvider;

  public HostCooperateBrandFragment_MembersInjector(
      Provider<HostCoopBrandPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HostCooperateBrandFragment> create(
      Provider<HostCoopBrandPresenter> mPresenterProvider) {
    return new HostCooperateBrandFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HostCooperateBrandFragment instance) {
    // One provider lookup per call, so repeated injection may assign a different presenter each
    // time.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
