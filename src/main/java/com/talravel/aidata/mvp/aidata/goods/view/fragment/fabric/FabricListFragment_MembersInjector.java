/*
 * Gives a FabricListFragment a ProxyFabricListPresenter after the fragment is created. create
 * wraps that presenter's provider in an injector. injectMembers fetches a presenter from it and
 * passes it, with the fragment, to BaseInjectFragment_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.goods.view.fragment.fabric;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.goods.presenter.ProxyFabricListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FabricListFragment_MembersInjector implements MembersInjector<FabricListFragment> {
  private final Provider<ProxyFabricListPresenter> mPresenterProvider;

  public FabricListFragment_MembersInjector(
      Provider<ProxyFabricListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FabricListFragment> create(
      Provider<ProxyFabricListPresenter> mPresenterProvider) {
    return new FabricListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FabricListFragment instance) {
    // The presenter comes from the provider at injection time, so the provider must be ready by
    // then.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
