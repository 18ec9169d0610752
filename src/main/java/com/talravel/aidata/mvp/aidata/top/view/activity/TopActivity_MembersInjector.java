/*
 * Injects a TopPresenter into a TopActivity by holding a provider and, on each injectMembers call,
 * passing the provider's presenter to the shared base activity injector.
 */
package com.talravel.aidata.mvp.aidata.top.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.top.presenter.TopPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopActivity_MembersInjector implements MembersInjector<TopActivity> {
  private final Provider<TopPresenter> mPresenterProvider;

  public TopActivity_MembersInjector(Provider<TopPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TopActivity> create(Provider<TopPresenter> mPresenterProvider) {
    return new TopActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Whether repeated calls receive the same presenter depends on the provider's binding, not on
   * this class.
   */
  @Override
  public void injectMembers(TopActivity instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
