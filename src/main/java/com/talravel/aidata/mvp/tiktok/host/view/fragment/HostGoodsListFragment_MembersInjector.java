/*
 * Supplies a HostGoodsListFragment with a HostDetailGoodsSubPresenter. create stores the provider
 * in a new injector, and injectMembers pulls one presenter from it and passes it to
 * BaseInjectFragment_MembersInjector.injectMPresenter for the assignment.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.host.presenter.HostDetailGoodsSubPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HostGoodsListFragment_MembersInjector implements
    MembersInjector<HostGoodsListFragment> {
  private final Provider<HostDetailGoodsSubPresenter> mPresenterProvider;

  public HostGoodsListFragment_MembersInjector(
      Provider<HostDetailGoodsSubPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HostGoodsListFragment> create(
      Provider<HostDetailGoodsSubPresenter> mPresenterProvider) {
    return new HostGoodsListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HostGoodsListFragment instance) {
    // Nothing here checks the fragment or the presenter, so any null is passed straight to the
    // base injector.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
