/*
 * Gives a HostLiveListFragment a HostDetailLiveInfoPresenter. injectMembers asks the stored
 * provider for a presenter and delegates the assignment to
 * BaseInjectFragment_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.host.presenter.HostDetailLiveInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HostLiveListFragment_MembersInjector implements
    MembersInjector<HostLiveListFragment> {
  private final Provider<HostDetailLiveInfoPresenter> mPresenterProvider;

  public HostLiveListFragment_MembersInjector(
      Provider<HostDetailLiveInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HostLiveListFragment> create(
      Provider<HostDetailLiveInfoPresenter> mPresenterProvider) {
    return new HostLiveListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HostLiveListFragment instance) {
    // The provider is read once per injection, and that presenter is the only value this injector
    // sets on the fragment.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
