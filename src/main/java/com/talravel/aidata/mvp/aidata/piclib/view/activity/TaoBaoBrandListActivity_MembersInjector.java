/*
 * Gives a TaoBaoBrandListActivity its TaoBaoBrandListPresenter: the provider passed to create or
 * the constructor is kept unresolved, and injectMembers resolves it once per call and hands the
 * result to the base activity injector.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.piclib.presenter.TaoBaoBrandListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaoBaoBrandListActivity_MembersInjector implements MembersInjector<TaoBaoBrandListActivity> {
  private final Provider<TaoBaoBrandListPresenter> mPresenterProvider;

  public TaoBaoBrandListActivity_MembersInjector(
      Provider<TaoBaoBrandListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TaoBaoBrandListActivity> create(
      Provider<TaoBaoBrandListPresenter> mPresenterProvider) {
    return new TaoBaoBrandListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TaoBaoBrandListActivity instance) {
    // The activity must already exist; nothing here builds or starts it.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
