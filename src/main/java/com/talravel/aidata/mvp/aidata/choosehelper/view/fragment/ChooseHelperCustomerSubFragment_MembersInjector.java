/*
 * Dagger members injector for ChooseHelperCustomerSubFragment. It keeps a
 * ChooseHelperCustomerSubPresenter provider from create, and for each injectMembers call it
 * obtains one presenter. It forwards that presenter to the shared
 * BaseInjectFragment_MembersInjector, which owns the field assignment.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.choosehelper.presenter.ChooseHelperCustomerSubPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseHelperCustomerSubFragment_MembersInjector implements MembersInjector<ChooseHelperCustomerSubFragment> {
  private final Provider<ChooseHelperCustomerSubPresenter> mPresenterProvider;

  public ChooseHelperCustomerSubFragment_MembersInjector(
      Provider<ChooseHelperCustomerSubPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChooseHelperCustomerSubFragment> create(
      Provider<ChooseHelperCustomerSubPresenter> mPresenterProvider) {
    return new ChooseHelperCustomerSubFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChooseHelperCustomerSubFragment instance) {
    // One provider lookup per call; repeating injection on the same fragment requests another
    // presenter from the provider.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
