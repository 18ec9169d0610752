/*
 * Gives a TopShopDetailFragmentV2 its TopShopDetailPresenter after construction. create() keeps
 * the presenter provider, and injectMembers fetches a presenter from it and forwards fragment and
 * presenter to BaseInjectFragment_MembersInjector.injectMPresenter, the assignment routine shared
 * by every fragment injector here.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.top.presenter.TopShopDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopShopDetailFragmentV2_MembersInjector implements MembersInjector<TopShopDetailFragmentV2> {
  private final Provider<TopShopDetailPresenter> mPresenterProvider;

  public TopShopDetailFragmentV2_MembersInjector(
      Provider<TopShopDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TopShopDetailFragmentV2> create(
      Provider<TopShopDetailPresenter> mPresenterProvider) {
    return new TopShopDetailFragmentV2_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TopShopDetailFragmentV2 instance) {
    // Building the presenter happens inside this get() call, so injection is when its helper is
    // first requested.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
