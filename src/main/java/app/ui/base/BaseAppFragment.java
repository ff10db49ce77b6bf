package app.ui.base;

import app.shop.common.base.BaseFragment;

/**
 * Empty layer over BaseFragment. Members added here reach LazyFragment too.
 */
public abstract class BaseAppFragment extends BaseFragment {

    /**
     * Closes the page that hosts this fragment (its activity).
     */
    public void closePage() {
        if (getHostActivity() != null) {
            getHostActivity().finish();
        }
    }
}
