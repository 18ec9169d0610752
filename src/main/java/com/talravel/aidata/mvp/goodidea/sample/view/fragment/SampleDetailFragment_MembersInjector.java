/*
 * Fills the presenter dependency of a SampleDetailFragment for Dagger. injectMembers takes a
 * SampleDetailPresenter from the stored provider and passes it, together with the fragment, to
 * BaseInjectFragment_MembersInjector.injectMPresenter, the fragment helper rather than the
 * activity one.
 */
package com.talravel.aidata.mvp.goodidea.sample.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.goodidea.sample.presenter.SampleDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SampleDetailFragment_MembersInjector implements MembersInjector<SampleDetailFragment> {
  /**
   * Set once at construction; each injectMembers call asks it for a presenter.
   */
  private final Provider<SampleDetailPresenter> mPresenterProvider;

  public SampleDetailFragment_MembersInjector(
      Provider<SampleDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SampleDetailFragment> create(
      Provider<SampleDetailPresenter> mPresenterProvider) {
    return new SampleDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SampleDetailFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
