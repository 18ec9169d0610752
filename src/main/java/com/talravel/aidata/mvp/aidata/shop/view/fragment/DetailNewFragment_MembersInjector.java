/*
 * Fills a DetailNewFragment's presenter with a DetailNewPresenter drawn from the stored provider.
 * The object is handed to BaseInjectFragment_MembersInjector.injectMPresenter. create and the
 * constructor only capture the provider, leaving all work to injectMembers.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.shop.presenter.DetailNewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailNewFragment_MembersInjector implements MembersInjector<DetailNewFragment> {
  private final Provider<DetailNewPresenter> mPresenterProvider;

  public DetailNewFragment_MembersInjector(Provider<DetailNewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DetailNewFragment> create(
      Provider<DetailNewPresenter> mPresenterProvider) {
    return new DetailNewFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DetailNewFragment instance) {
    // Re-running injection on the same fragment fetches again and overwrites the earlier
    // presenter.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
