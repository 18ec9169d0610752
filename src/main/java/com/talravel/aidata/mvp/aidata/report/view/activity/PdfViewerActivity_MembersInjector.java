/*
 * Fills in the presenter of a PdfViewerActivity after the activity exists: injectMembers takes a
 * PdfViewerPresenter from the stored provider and hands it, along with the activity, to
 * BaseInjectActivity_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.report.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.report.presenter.PdfViewerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PdfViewerActivity_MembersInjector implements MembersInjector<PdfViewerActivity> {
  private final Provider<PdfViewerPresenter> mPresenterProvider;

  public PdfViewerActivity_MembersInjector(Provider<PdfViewerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PdfViewerActivity> create(
      Provider<PdfViewerPresenter> mPresenterProvider) {
    return new PdfViewerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PdfViewerActivity instance) {
    // Calls get anew each time, so injecting the same activity twice gives it whatever the
    // provider returns the second time.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
