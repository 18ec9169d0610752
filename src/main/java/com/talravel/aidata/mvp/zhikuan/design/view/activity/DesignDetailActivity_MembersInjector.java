/*
 * Supplies a DesignDetailActivity with a DesignDetailPresent: the provider passed to create is
 * kept, and each injectMembers call fetches one presenter and hands it to the activity base
 * injector helper.
 */
package com.talravel.aidata.mvp.zhikuan.design.view.activity;

import com.talravel.aidata.base.BaseInjectActivity_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.design.present.DesignDetailPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DesignDetailActivity_MembersInjector implements MembersInjector<DesignDetailActivity> {
  private final Provider<DesignDetailPresent> mPresenterProvider;

  public DesignDetailActivity_MembersInjector(Provider<DesignDetailPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DesignDetailActivity> create(
      Provider<DesignDetailPresent> mPresenterProvider) {
    return new DesignDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DesignDetailActivity instance) {
    // One provider lookup per call; what the helper does with the presenter is decided in the base
    // activity injector.
    BaseInjectActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
