/*
 * Lets Dagger give a BloggerNoteAnalyzeFragment its BloggerNoteAnalyzePresenter. The provider is
 * stored when the injector is made, and injectMembers resolves it and hands the result to the
 * base-fragment injector.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.blogger.presenter.BloggerNoteAnalyzePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BloggerNoteAnalyzeFragment_MembersInjector implements
    MembersInjector<BloggerNoteAnalyzeFragment> {
  private final Provider<BloggerNoteAnalyzePresenter> mPresenterProvider;

  public BloggerNoteAnalyzeFragment_MembersInjector(
      Provider<BloggerNoteAnalyzePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Works the same as the constructor and performs no lookup, so a provider that cannot build a
   * presenter fails only at injectMembers.
   */
  public static MembersInjector<BloggerNoteAnalyzeFragment> create(
      Provider<BloggerNoteAnalyzePresenter> mPresenterProvider) {
    return new BloggerNoteAnalyzeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BloggerNoteAnalyzeFragment instance) {
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
