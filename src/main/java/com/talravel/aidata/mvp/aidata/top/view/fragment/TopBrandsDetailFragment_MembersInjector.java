/*
 * Gives a TopBrandsDetailFragment its TopBrandDetailPresenter, taken from a held provider, through
 * Dagger's MembersInjector.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.top.presenter.TopBrandDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopBrandsDetailFragment_MembersInjector implements MembersInjector<TopBrandsDetailFragment> {
  private final Provider<TopBrandDetailPresenter> mPresenterProvider;

  public TopBrandsDetailFragment_MembersInjector(
      Provider<TopBrandDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Only stores the provider in a new injector; no presenter is built here.
   */
  public static MembersInjector<TopBrandsDetailFragment> create(
      Provider<TopBrandDetailPresenter> mPresenterProvider) {
    return new TopBrandsDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TopBrandsDetailFragment instance) {
    // The presenter comes from the provider at the moment of the call, and the base fragment
    // injector then sets it on the fragment, so calling this twice fetches twice.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
