/*
 * Injects a TopBrandDetailPresenter into a TopBrandsDetailFragmentV2 after the fragment has been
 * created. The injector keeps only the presenter provider from create(); injectMembers asks that
 * provider for a presenter and delegates the assignment to
 * BaseInjectFragment_MembersInjector.injectMPresenter, the routine shared by the other fragment
 * injectors.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.top.presenter.TopBrandDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopBrandsDetailFragmentV2_MembersInjector implements MembersInjector<TopBrandsDetailFragmentV2> {
  private final Provider<TopBrandDetailPresenter> mPresenterProvider;

  public TopBrandsDetailFragmentV2_MembersInjector(
      Provider<TopBrandDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TopBrandsDetailFragmentV2> create(
      Provider<TopBrandDetailPresenter> mPresenterProvider) {
    return new TopBrandsDetailFragmentV2_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TopBrandsDetailFragmentV2 instance) {
    // Requesting the presenter here, at injection time, is what triggers building it and fetching
    // its RetrofitHelper.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
