/*
 * Completes an IncludeInfoFragment by giving it an IncludeInfoPresenter, the presenter type
 * IncludeInfoPresenter_Factory builds. The presenter is fetched from the stored provider when
 * injectMembers runs.
 */
package com.talravel.aidata.mvp.aidata.record.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.record.presenter.IncludeInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncludeInfoFragment_MembersInjector implements MembersInjector<IncludeInfoFragment> {
  private final Provider<IncludeInfoPresenter> mPresenterProvider;

  public IncludeInfoFragment_MembersInjector(Provider<IncludeInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IncludeInfoFragment> create(
      Provider<IncludeInfoPresenter> mPresenterProvider) {
    return new IncludeInfoFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * Uses the provider's result once per call and leaves the assignment itself to
   * BaseInjectFragment_MembersInjector.injectMPresenter.
   */
  @Override
  public void injectMembers(IncludeInfoFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
