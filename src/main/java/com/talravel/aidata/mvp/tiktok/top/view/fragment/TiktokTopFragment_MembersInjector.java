/*
 * Supplies a TiktokTopFragment with a TiktokTopPresenter from a held provider through Dagger's
 * MembersInjector.
 */
package com.talravel.aidata.mvp.tiktok.top.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.top.presenter.TiktokTopPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiktokTopFragment_MembersInjector implements MembersInjector<TiktokTopFragment> {
  /**
   * Stored unresolved and read only in injectMembers.
   */
  private final Provider<TiktokTopPresenter> mPresenterProvider;

  public TiktokTopFragment_MembersInjector(Provider<TiktokTopPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TiktokTopFragment> create(
      Provider<TiktokTopPresenter> mPresenterProvider) {
    return new TiktokTopFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TiktokTopFragment instance) {
    // Fetches a presenter at call time and hands it, with the fragment, to the base fragment
    // injector, which performs the field assignment.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
