/*
 * Injects a FashionTopicDetailFragment's presenter: create or the constructor stores a provider,
 * and each injectMembers call draws one FashionTopicDetailPresent from it and hands it to the base
 * fragment injector for assignment.
 */
package com.talravel.aidata.mvp.zhikuan.topic.view.fragment;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.zhikuan.topic.present.FashionTopicDetailPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FashionTopicDetailFragment_MembersInjector implements MembersInjector<FashionTopicDetailFragment> {
  private final Provider<FashionTopicDetailPresent> mPresenterProvider;

  public FashionTopicDetailFragment_MembersInjector(
      Provider<FashionTopicDetailPresent> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FashionTopicDetailFragment> create(
      Provider<FashionTopicDetailPresent> mPresenterProvider) {
    return new FashionTopicDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FashionTopicDetailFragment instance) {
    // The provider is asked anew on each call; this injector caches nothing between injections.
    BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
