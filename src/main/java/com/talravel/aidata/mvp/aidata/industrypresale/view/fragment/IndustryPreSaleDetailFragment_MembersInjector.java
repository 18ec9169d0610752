/*
 * Fills the presenter of an IndustryPreSaleDetailFragment from a held provider, via Dagger's
 * MembersInjector.
 */
package com.talravel.aidata.mvp.aidata.industrypresale.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.industrypresale.presenter.IndustryPreSaleDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndustryPreSaleDetailFragment_MembersInjector implements MembersInjector<IndustryPreSaleDetailFragment> {
  private final Provider<IndustryPreSaleDetailPresenter> mPresenterProvider;

  public IndustryPreSaleDetailFragment_MembersInjector(
      Provider<IndustryPreSaleDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static entry point that only wraps the provider and fetches nothing yet.
   */
  public static MembersInjector<IndustryPreSaleDetailFragment> create(
      Provider<IndustryPreSaleDetailPresenter> mPresenterProvider) {
    return new IndustryPreSaleDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IndustryPreSaleDetailFragment instance) {
    // Reads a presenter from the provider at call time and leaves the field assignment to the base
    // fragment injector, so the fragment gets no presenter from this class before this runs.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
