/*
 * Fills in the presenter of a CategoryGoodsListActivity by pulling one CategoryGoodsListPresenter
 * from a provider and passing it to the shared
 * BaseInjectActivity_MembersInjector.injectMPresenter. create and the constructor only store the
 * provider, so no presenter exists until injectMembers runs.
 */
package com.talravel.aidata.mvp.aidata.shop.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.shop.presenter.CategoryGoodsListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryGoodsListActivity_MembersInjector implements MembersInjector<CategoryGoodsListActivity> {
  private final Provider<CategoryGoodsListPresenter> mPresenterProvider;

  public CategoryGoodsListActivity_MembersInjector(
      Provider<CategoryGoodsListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CategoryGoodsListActivity> create(
      Provider<CategoryGoodsListPresenter> mPresenterProvider) {
    return new CategoryGoodsListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CategoryGoodsListActivity instance) {
    // The provider is queried on each call, so injecting the same activity again replaces its
    // presenter.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
