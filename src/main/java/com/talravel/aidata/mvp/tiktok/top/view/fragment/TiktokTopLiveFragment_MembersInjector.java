/*
 * Gives a TiktokTopLiveFragment its TiktokTopLivePresenter, drawn from a held provider, through
 * Dagger's MembersInjector.
 */
package com.talravel.aidata.mvp.tiktok.top.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.tiktok.top.presenter.TiktokTopLivePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiktokTopLiveFragment_MembersInjector implements MembersInjector<TiktokTopLiveFragment> {
  private final Provider<TiktokTopLivePresenter> mPresenterProvider;

  public TiktokTopLiveFragment_MembersInjector(
      Provider<TiktokTopLivePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Builds an injector that only stores the provider, with no presenter yet.
   */
  public static MembersInjector<TiktokTopLiveFragment> create(
      Provider<TiktokTopLivePresenter> mPresenterProvider) {
    return new TiktokTopLiveFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TiktokTopLiveFragment instance) {
    // Calls the provider once per invocation and lets the base fragment injector assign the
    // result, so the fragment holds no presenter from this class before this runs.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
