/*
 * Gives a TiktokTopBrandFragment its TiktokTopBrandPresenter from a held provider, through
 * Dagger's MembersInjector interface.
 */
package com.talravel.aidata.mvp.tiktok.top.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.top.presenter.TiktokTopBrandPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiktokTopBrandFragment_MembersInjector implements MembersInjector<TiktokTopBrandFragment> {
  private final Provider<TiktokTopBrandPresenter> mPresenterProvider;

  public TiktokTopBrandFragment_MembersInjector(
      Provider<TiktokTopBrandPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Returns a new injector around the provider; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<TiktokTopBrandFragment> create(
      Provider<TiktokTopBrandPresenter> mPresenterProvider) {
    return new TiktokTopBrandFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TiktokTopBrandFragment instance) {
    // Resolves the presenter from the provider on every call and leaves the assignment to the base
    // fragment injector, so the fragment holds this presenter only after this returns.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
