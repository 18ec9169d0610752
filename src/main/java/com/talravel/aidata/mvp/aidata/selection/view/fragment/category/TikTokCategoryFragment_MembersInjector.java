/*
 * Gives a TikTokCategoryFragment a presenter of type TabBaoCategoryPresenter, the same type the
 * TaoBao category injector uses. The presenter is fetched from the stored provider and passed to
 * BaseInjectFragment_MembersInjector.injectMPresenter.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.category;

import com.talravel.aidata.base.BaseInjectFragment_MembersInjector;
import com.talravel.aidata.mvp.aidata.selection.presenter.TabBaoCategoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TikTokCategoryFragment_MembersInjector implements MembersInjector<TikTokCategoryFragment> {
    private final Provider<TabBaoCategoryPresenter> mPresenterProvider;

    public TikTokCategoryFragment_MembersInjector(Provider<TabBaoCategoryPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Only wraps the provider; no presenter is created until injectMembers runs.
     */
    public static MembersInjector<TikTokCategoryFragment> create(Provider<TabBaoCategoryPresenter> mPresenterProvider) {
        return new TikTokCategoryFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TikTokCategoryFragment instance) {
        // The provider is read on each call, so presenter reuse follows the provider's scope.
        BaseInjectFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
