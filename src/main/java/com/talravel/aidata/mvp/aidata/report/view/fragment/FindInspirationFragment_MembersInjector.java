/*
 * Injects a FindInspirationPresenter into a FindInspirationFragment through Dagger's
 * MembersInjector contract, reusing the base-fragment injector to apply it.
 */
package com.talravel.aidata.mvp.aidata.report.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.report.presenter.FindInspirationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindInspirationFragment_MembersInjector implements MembersInjector<FindInspirationFragment> {
  private final Provider<FindInspirationPresenter> mPresenterProvider;

  public FindInspirationFragment_MembersInjector(
      Provider<FindInspirationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindInspirationFragment> create(
      Provider<FindInspirationPresenter> mPresenterProvider) {
    return new FindInspirationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindInspirationFragment instance) {
    // The provider is asked again on every call, so injecting two fragments with one injector
    // makes two get() requests. Whether they yield the same presenter depends on the provider's
    // binding.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
