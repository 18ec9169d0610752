/*
 * Gives a DetailPresellFragment its DetailPresellPresenter. injectMembers fetches the presenter
 * from the provider and assigns it via BaseInjectFragment_MembersInjector.injectMPresenter, the
 * same route the other detail fragments use. Until that call, only the provider is held.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.shop.presenter.DetailPresellPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailPresellFragment_MembersInjector implements MembersInjector<DetailPresellFragment> {
  private final Provider<DetailPresellPresenter> mPresenterProvider;

  public DetailPresellFragment_MembersInjector(Provider<DetailPresellPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DetailPresellFragment> create(
      Provider<DetailPresellPresenter> mPresenterProvider) {
    return new DetailPresellFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DetailPresellFragment instance) {
    // The lookup happens per call, so the fragment's presenter reflects whatever the provider
    // returns at injection time.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
