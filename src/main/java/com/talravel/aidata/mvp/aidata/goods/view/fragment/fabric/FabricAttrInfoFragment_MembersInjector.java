/*
 * Gives a FabricAttrInfoFragment its FabricAttrInfoPresenter after the fragment exists. create
 * wraps a presenter provider in an injector. injectMembers takes a presenter from that provider
 * and passes it, with the fragment, to BaseInjectFragment_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.goods.view.fragment.fabric;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.goods.presenter.FabricAttrInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FabricAttrInfoFragment_MembersInjector implements MembersInjector<FabricAttrInfoFragment> {
  private final Provider<FabricAttrInfoPresenter> mPresenterProvider;

  public FabricAttrInfoFragment_MembersInjector(
      Provider<FabricAttrInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FabricAttrInfoFragment> create(
      Provider<FabricAttrInfoPresenter> mPresenterProvider) {
    return new FabricAttrInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FabricAttrInfoFragment instance) {
    // The provider is read here rather than in the constructor, so it is only needed once
    // injection happens.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
