/*
 * Supplies a QuickAccessFragment with a QuickAccessPresenter for Dagger; injectMembers pulls one
 * presenter from the stored provider and leaves the actual assignment to the base fragment
 * injector.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.recommend;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.home.presenter.QuickAccessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickAccessFragment_MembersInjector implements MembersInjector<QuickAccessFragment> {
  private final Provider<QuickAccessPresenter> mPresenterProvider;

  public QuickAccessFragment_MembersInjector(Provider<QuickAccessPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QuickAccessFragment> create(
      Provider<QuickAccessPresenter> mPresenterProvider) {
    return new QuickAccessFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QuickAccessFragment instance) {
    // The presenter is fetched here rather than in the constructor, so it is obtained at injection
    // time, once per call.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
