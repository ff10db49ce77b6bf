package com.branebex.shopping.ui;

import android.transition.Transition;

/**
 * A Transition.TransitionListener whose callbacks do nothing, so a subclass overrides only those
 * it needs.
 */
public abstract class TransitionListener implements Transition.TransitionListener {

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
