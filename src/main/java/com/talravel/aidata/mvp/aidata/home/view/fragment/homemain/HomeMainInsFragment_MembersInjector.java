/*
 * Injects an InsTrendListPresent as the presenter of a HomeMainInsFragment. The provider given to
 * the constructor or to create is the only state, and it is read each time injectMembers runs.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.trend.present.InsTrendListPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeMainInsFragment_MembersInjector implements MembersInjector<HomeMainInsFragment> {
  private final Provider<InsTrendListPresent> mPresenterProvider;

  public HomeMainInsFragment_MembersInjector(Provider<InsTrendListPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeMainInsFragment> create(
      Provider<InsTrendListPresent> mPresenterProvider) {
    return new HomeMainInsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeMainInsFragment instance) {
    // The presenter type comes from another package, yet it goes into the same base-type field
    // through the shared helper, so that field's declared type must accept it.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
