/*
 * Gives an InspirationSearchSampleFragment its InspirationSearchSamplePresenter through Dagger.
 * The injector keeps the provider passed to the constructor or to create. Each injectMembers call
 * gets one presenter from it and hands the fragment and the presenter to the shared fragment base
 * injector's injectMPresenter.
 */
package com.talravel.aidata.mvp.goodidea.search.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.goodidea.search.presenter.InspirationSearchSamplePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InspirationSearchSampleFragment_MembersInjector implements MembersInjector<InspirationSearchSampleFragment> {
  private final Provider<InspirationSearchSamplePresenter> mPresenterProvider;

  public InspirationSearchSampleFragment_MembersInjector(
      Provider<InspirationSearchSamplePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InspirationSearchSampleFragment> create(
      Provider<InspirationSearchSamplePresenter> mPresenterProvider) {
    return new InspirationSearchSampleFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InspirationSearchSampleFragment instance) {
    // There is one provider lookup per injection, so a second call asks for another presenter.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
