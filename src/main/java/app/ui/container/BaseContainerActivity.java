/*
 * Base activity that holds a shared title bar and a content container and lets subclasses fill the
 * container. onCreate sets the common layout, then initViews looks up both views, calls
 * inflateContent with the container as parent, and wires the title bar's back button to finish().
 * The fragment helpers delegate to FragmentUtils and default to that same content container.
 */
package app.ui.container;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.branebex.framework.mvp.BaseMvpPresenter;
import com.branebex.shopping.R;
import com.branebex.shopping.widget.TitleBarLayout;

import app.mvp.MvpView;
import app.mvp.dagger.DaggerMvpActivity;
import app.prefs.FragmentUtils;

/**
 * Container 统一容器类
 * 1. 用于装载通用的公共布局
 */
public abstract class BaseContainerActivity<V extends MvpView, P extends BaseMvpPresenter<V>>
        extends DaggerMvpActivity<V, P> {

    public ViewGroup contentLayout;
    public TitleBarLayout titleBarLayout;

    private void initViews() {
        contentLayout = findViewById(R.id.layout_base_content);
        titleBarLayout = findViewById(R.id.common_title_layout);
        // Runs inside super.onCreate, so a subclass's inflateContent cannot rely on state it sets
        // after calling super.onCreate.
        inflateContent(LayoutInflater.from(this), contentLayout);

        titleBarLayout.setLeftBackClickListener(v -> finish());
    }

    public abstract void inflateContent(LayoutInflater inflater, ViewGroup parent);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initViews, because the findViewById calls and inflateContent need the
        // inflated layout; contentLayout and titleBarLayout are null until then.
        setContentView(R.layout.activity_base_container);
        initViews();
    }

    public void addFragmentAt(int containerViewId, Fragment fragment) {
        FragmentUtils.addFragment(getSupportFragmentManager(), containerViewId, fragment);
    }

    /**
     * Both addFragment and replaceFragment target the content container that inflateContent also
     * fills.
     */
    public void addFragment(Fragment fragment) {
        FragmentUtils.addFragment(getSupportFragmentManager(), R.id.layout_base_content, fragment);
    }

    public void replaceFragmentAt(int containerViewId, Fragment fragment) {
        FragmentUtils.replaceFragment(getSupportFragmentManager(), containerViewId, fragment);
    }

    public void replaceFragment(Fragment fragment) {
        replaceFragmentAt(R.id.layout_base_content, fragment);
    }

}
