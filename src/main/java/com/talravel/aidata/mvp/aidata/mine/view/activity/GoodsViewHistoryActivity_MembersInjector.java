/*
 * Supplies GoodsViewHistoryActivity with a GoodsViewHistoryPresenter for Dagger. injectMembers
 * takes a presenter from the stored provider and passes it, together with the activity, to
 * BaseInjectActivity_MembersInjector.injectMPresenter, so the presenter reaches the activity
 * through the shared base injection step.
 */
package com.talravel.aidata.mvp.aidata.mine.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.mine.presenter.GoodsViewHistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsViewHistoryActivity_MembersInjector implements MembersInjector<GoodsViewHistoryActivity> {
  private final Provider<GoodsViewHistoryPresenter> mPresenterProvider;

  public GoodsViewHistoryActivity_MembersInjector(Provider<GoodsViewHistoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodsViewHistoryActivity> create(
      Provider<GoodsViewHistoryPresenter> mPresenterProvider) {
    return new GoodsViewHistoryActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Nothing is fetched at construction time; the provider is consulted only here, once for each
   * injection.
   */
  @Override
  public void injectMembers(GoodsViewHistoryActivity instance) {
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
