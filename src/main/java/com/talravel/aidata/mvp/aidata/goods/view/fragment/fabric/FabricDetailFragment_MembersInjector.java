/*
 * Gives a FabricDetailFragment its FabricDetailPresenter after the fragment is constructed. create
 * wraps a presenter provider. injectMembers asks that provider for a presenter and hands it,
 * together with the fragment, to the shared base-fragment injector.
 */
package com.talravel.aidata.mvp.aidata.goods.view.fragment.fabric;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.goods.presenter.FabricDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FabricDetailFragment_MembersInjector implements MembersInjector<FabricDetailFragment> {
  private final Provider<FabricDetailPresenter> mPresenterProvider;

  public FabricDetailFragment_MembersInjector(Provider<FabricDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FabricDetailFragment> create(
      Provider<FabricDetailPresenter> mPresenterProvider) {
    return new FabricDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FabricDetailFragment instance) {
    // Each injection makes a separate request to the provider, and no presenter is kept in this
    // injector.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
