/*
 * Pairs the plain web view screen, which needs no view callbacks, with a presenter whose only job
 * is to decide whether two URLs match.
 */
package com.branebex.shopping.views.web.contract;

import com.branebex.framework.mvp.BaseMvpPresenter;

import app.mvp.MvpView;

public interface INormalWebContract {

    interface NormalWebContractView extends MvpView {
    }

    abstract class AbsNormalWebPresenter extends BaseMvpPresenter<NormalWebContractView> {
        /**
         * 比较两个地址是否一致
         */
        public abstract boolean matchesUrl(String currentUrl, String targetUrl);
    }
}
