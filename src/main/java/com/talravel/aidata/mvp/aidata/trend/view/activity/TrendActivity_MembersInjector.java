/*
 * Dagger members injector that fills a TrendActivity's presenter by asking the stored provider for
 * a HomeTrendPresenter and passing it to the base activity's injector.
 */
package com.talravel.aidata.mvp.aidata.trend.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.trend.presenter.HomeTrendPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrendActivity_MembersInjector implements MembersInjector<TrendActivity> {
  private final Provider<HomeTrendPresenter> mPresenterProvider;

  public TrendActivity_MembersInjector(Provider<HomeTrendPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TrendActivity> create(
      Provider<HomeTrendPresenter> mPresenterProvider) {
    return new TrendActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TrendActivity instance) {
    // The presenter field belongs to the base inject activity, so the assignment goes through that
    // class's static injectMPresenter method.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
