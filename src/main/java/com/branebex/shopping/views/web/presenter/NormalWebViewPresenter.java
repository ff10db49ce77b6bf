/*
 * Decides, for the plain web view screen, whether a requested URL is the store's own URL.
 */
package com.branebex.shopping.views.web.presenter;

import com.branebex.shopping.views.web.contract.INormalWebContract;

import app.image.util.NullSafe;
import app.util.StoreUrlHelper;

import javax.inject.Inject;

public class NormalWebViewPresenter extends INormalWebContract.AbsNormalWebPresenter {

    @Inject
    public NormalWebViewPresenter() {
    }

    @Override
    public boolean matchesUrl(String currentUrl, String targetUrl) {
        if (!NullSafe.allNotEmpty(currentUrl, targetUrl)) {
            return false;
        }
        // Only currentUrl is normalized, so targetUrl must already match the normalized form
        // exactly. Null or empty input gives false before any normalizing.
        return StoreUrlHelper.normalizeStoreUrl(currentUrl).equals(targetUrl);
    }
}
