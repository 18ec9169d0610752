/*
 * Sets the presenter field that InspirationEditFragment inherits, supplying an
 * InspirationEditPresent from the Dagger provider. Unlike the batch and detail fragments, the
 * assignment goes through BaseZkInjectFragment_MembersInjector rather than the BaseInjectFragment
 * injector.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment;

import com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.inspiration.present.InspirationEditPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InspirationEditFragment_MembersInjector implements MembersInjector<InspirationEditFragment> {
  private final Provider<InspirationEditPresent> mPresenterProvider;

  public InspirationEditFragment_MembersInjector(
      Provider<InspirationEditPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InspirationEditFragment> create(
      Provider<InspirationEditPresent> mPresenterProvider) {
    return new InspirationEditFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InspirationEditFragment instance) {
    // Reading the provider here, rather than in the constructor, defers creating the presenter
    // until injection. One injector can then fill many fragments.
    BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
