/*
 * Gives a TopGoodsDetailFragment its TopGoodsDetailPresenter from a held provider, through
 * Dagger's MembersInjector.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.top.presenter.TopGoodsDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopGoodsDetailFragment_MembersInjector implements MembersInjector<TopGoodsDetailFragment> {
  /**
   * Resolved lazily, because get() is called only inside injectMembers.
   */
  private final Provider<TopGoodsDetailPresenter> mPresenterProvider;

  public TopGoodsDetailFragment_MembersInjector(
      Provider<TopGoodsDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TopGoodsDetailFragment> create(
      Provider<TopGoodsDetailPresenter> mPresenterProvider) {
    return new TopGoodsDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TopGoodsDetailFragment instance) {
    // Fetches one presenter per call and delegates the field assignment to the base fragment
    // injector that every fragment injector here also calls.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
