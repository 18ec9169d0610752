/*
 * Fills a ManagerChooseTemplateActivity's presenter for Dagger. The stored provider is asked for a
 * ManagerChooseTemplatePresenter on each injectMembers call, and the result goes through the base
 * activity's static injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.choose_template.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.choose_template.presenter.ManagerChooseTemplatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManagerChooseTemplateActivity_MembersInjector implements MembersInjector<ManagerChooseTemplateActivity> {
  private final Provider<ManagerChooseTemplatePresenter> mPresenterProvider;

  public ManagerChooseTemplateActivity_MembersInjector(
      Provider<ManagerChooseTemplatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static entry point that simply wraps the provider. It exists so callers need not use the
   * constructor directly.
   */
  public static MembersInjector<ManagerChooseTemplateActivity> create(
      Provider<ManagerChooseTemplatePresenter> mPresenterProvider) {
    return new ManagerChooseTemplateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ManagerChooseTemplateActivity instance) {
    // Resolution happens here, not at construction. A provider that fails or returns null surfaces
    // only when an activity is injected.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
