package app.prefs;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import d.q.b.m_2;

public class FragmentUtils {
    public static void addFragment(m_2 fragmentManager, int identifier,
                                   Fragment fragment) {
        fragmentManager.j()
                .g(identifier, fragment)
                .s();
    }

    /**
     * newInstance needs a public no-argument constructor. Any failure is rethrown unchecked as
     * RuntimeException.
     */
    public static Fragment newFragment(Class<? extends Fragment> fragmentClass) {
        try {
            return fragmentClass.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static Fragment newFragmentWithArgs(
            Class<? extends Fragment> fragmentClass, Bundle args) {
        try {
            Fragment fragment = fragmentClass.newInstance();
            // The arguments are attached before the fragment is returned, so they are present
            // before it is added anywhere.
            fragment.setArguments(args);
            return fragment;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static Fragment findFragmentByTag(
            m_2 fragmentManager, String tag) {
        return fragmentManager.b0(tag);
    }

    public static void removeFragment(m_2 fragmentManager, Fragment fragment) {
        fragmentManager.j().z(fragment).s();
    }

    public static boolean isFragmentVisible(Fragment fragment) {
        // Null-safe. The fragment counts as visible only when it is both added and visible.
        return fragment != null && fragment.isAdded() && fragment.isVisible();
    }

    public static void showFragment(
            m_2 fragmentManager, int identifier, Fragment fragment) {
        // A null fragment does nothing.
        if (fragment == null) {
            return;
        }
        fragmentManager
                .j()
                .D(identifier, fragment)
                .s();
    }

    public static void hideFragment(m_2 manager, Fragment fragment) {
        manager.j()
                .U(fragment)
                .s();
    }
}
