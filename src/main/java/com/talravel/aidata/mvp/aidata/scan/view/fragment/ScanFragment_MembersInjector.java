/*
 * Injects a ScanPresenter into a ScanFragment. create or the constructor stores the provider, and
 * injectMembers later reads it and passes the result to the shared base fragment injector.
 */
package com.talravel.aidata.mvp.aidata.scan.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.scan.presenter.ScanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanFragment_MembersInjector implements MembersInjector<ScanFragment> {
  private final Provider<ScanPresenter> mPresenterProvider;

  public ScanFragment_MembersInjector(Provider<ScanPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScanFragment> create(Provider<ScanPresenter> mPresenterProvider) {
    return new ScanFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScanFragment instance) {
    // The presenter is read from the provider at injection time, not when the injector is built.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
