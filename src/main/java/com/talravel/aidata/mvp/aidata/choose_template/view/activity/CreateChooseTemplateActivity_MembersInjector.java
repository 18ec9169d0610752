/*
 * Puts the presenter into a CreateChooseTemplateActivity for Dagger. The provider given to create
 * or the constructor is kept, and each injectMembers call takes one presenter from it and passes
 * it to the base activity's static injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.choose_template.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.aidata.choose_template.presenter.CreateChooseTemplatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateChooseTemplateActivity_MembersInjector implements MembersInjector<CreateChooseTemplateActivity> {
  /**
   * The provider is held and only queried during injection. Nothing is resolved when this object
   * is built.
   */
  private final Provider<CreateChooseTemplatePresenter> mPresenterProvider;

  public CreateChooseTemplateActivity_MembersInjector(
      Provider<CreateChooseTemplatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreateChooseTemplateActivity> create(
      Provider<CreateChooseTemplatePresenter> mPresenterProvider) {
    return new CreateChooseTemplateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreateChooseTemplateActivity instance) {
    // get() runs again on every injection, so whether two activities end up with the same
    // presenter depends on how the provider is bound, not on this class.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
