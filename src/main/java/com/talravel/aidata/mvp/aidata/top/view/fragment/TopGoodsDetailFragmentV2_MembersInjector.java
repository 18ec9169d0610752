/*
 * Provides a TopGoodsDetailFragmentV2 with its TopGoodsDetailPresenter once the fragment exists.
 * The injector stores the presenter provider passed to create(); each injectMembers call pulls a
 * presenter from it and hands both objects to BaseInjectFragment_MembersInjector.injectMPresenter
 * for the assignment.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.top.presenter.TopGoodsDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopGoodsDetailFragmentV2_MembersInjector implements MembersInjector<TopGoodsDetailFragmentV2> {
  private final Provider<TopGoodsDetailPresenter> mPresenterProvider;

  public TopGoodsDetailFragmentV2_MembersInjector(
      Provider<TopGoodsDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TopGoodsDetailFragmentV2> create(
      Provider<TopGoodsDetailPresenter> mPresenterProvider) {
    return new TopGoodsDetailFragmentV2_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TopGoodsDetailFragmentV2 instance) {
    // The provider is asked again on every call, so injecting twice may supply two different
    // presenters.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
