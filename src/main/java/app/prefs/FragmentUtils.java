/*
 * Static shortcuts for common FragmentManager transactions and for creating fragments by class.
 * Each transaction is committed with commit(), so it runs later on the main thread.
 */
package app.prefs;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;

public class FragmentUtils {
    public static void addFragment(FragmentManager fragmentManager, int identifier,
                                   Fragment fragment) {
        // commit() only schedules the transaction, so the fragment is not yet attached when this
        // returns. Committing after the host has saved its state throws IllegalStateException.
        fragmentManager.beginTransaction()
                .add(identifier, fragment)
                .commit();
    }

    public static Fragment newFragment(Class<? extends Fragment> fragmentClass) {
        try {
            // Reflection needs a public no-arg constructor. Any failure, including a checked
            // exception, is rethrown unchecked.
            return fragmentClass.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static Fragment newFragmentWithArgs(
            Class<? extends Fragment> fragmentClass, Bundle args) {
        try {
            Fragment fragment = fragmentClass.newInstance();
            // The arguments are set while the fragment is still fresh, before it is added
            // anywhere.
            fragment.setArguments(args);
            return fragment;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static Fragment findFragmentByTag(
            FragmentManager fragmentManager, String tag) {
        return fragmentManager.findFragmentByTag(tag);
    }

    public static void removeFragment(FragmentManager fragmentManager, Fragment fragment) {
        fragmentManager.beginTransaction().remove(fragment).commit();
    }

    public static boolean isFragmentVisible(Fragment fragment) {
        // Null-safe: returns true only when the fragment is both attached and currently shown.
        return fragment != null && fragment.isAdded() && fragment.isVisible();
    }

    public static void replaceFragment(
            FragmentManager fragmentManager, int identifier, Fragment fragment) {
        // A null fragment is ignored instead of starting a transaction.
        if (fragment == null) {
            return;
        }
        fragmentManager
                .beginTransaction()
                .replace(identifier, fragment)
                .commit();
    }

    public static void hideFragment(FragmentManager manager, Fragment fragment) {
        manager.beginTransaction()
                .hide(fragment)
                .commit();
    }
}
