/*
 * Injects a PreviewPictureFragment with a PreviewPicturePresenter through the Zk base injector.
 * The constructor or create stores the provider, and injectMembers resolves it once per call.
 */
package com.talravel.aidata.mvp.zhikuan.picture.view;

import com.talravel.aidata.base.BaseZkInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.picture.presenter.PreviewPicturePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviewPictureFragment_MembersInjector implements MembersInjector<PreviewPictureFragment> {
  /**
   * Final and set only in the constructor, so a given injector uses the same provider for every
   * fragment it injects.
   */
  private final Provider<PreviewPicturePresenter> mPresenterProvider;

  public PreviewPictureFragment_MembersInjector(
      Provider<PreviewPicturePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PreviewPictureFragment> create(
      Provider<PreviewPicturePresenter> mPresenterProvider) {
    return new PreviewPictureFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PreviewPictureFragment instance) {
    BaseZkInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
