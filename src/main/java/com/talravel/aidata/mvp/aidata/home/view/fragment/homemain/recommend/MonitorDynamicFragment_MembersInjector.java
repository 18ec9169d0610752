/*
 * Supplies a MonitorDynamicFragment with its MonitorDynamicPresenter under Dagger. The constructor
 * or create stores a presenter provider, and each injectMembers call asks that provider for a
 * presenter and passes it, with the fragment, to the base fragment's injector.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.recommend;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.home.presenter.MonitorDynamicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonitorDynamicFragment_MembersInjector implements MembersInjector<MonitorDynamicFragment> {
  /**
   * Read once per injectMembers call; whether separate calls share one presenter depends on how
   * the provider is bound.
   */
  private final Provider<MonitorDynamicPresenter> mPresenterProvider;

  public MonitorDynamicFragment_MembersInjector(
      Provider<MonitorDynamicPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MonitorDynamicFragment> create(
      Provider<MonitorDynamicPresenter> mPresenterProvider) {
    return new MonitorDynamicFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MonitorDynamicFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
