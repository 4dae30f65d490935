/* Stand-in for com.mancj.slideup.SlideUp (library not served): a panel view shown and hidden at the bottom of its parent. */
package com.mancj.slideup;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SlideUp {

    public enum State { HIDDEN, SHOWED }

    public interface Listener {
        interface Slide extends Listener {
            void onSlide(float percent);
        }

        interface Visibility extends Listener {
            void onVisibilityChanged(int visibility);
        }

        interface Events extends Slide, Visibility {
        }
    }

    private final View view;
    private final List<Listener> listeners = new ArrayList<>();
    private State state;

    SlideUp(SlideUpBuilder builder) {
        this.view = builder.view;
        this.listeners.addAll(builder.listeners);
        if (builder.startState == State.HIDDEN) {
            hideImmediately();
        } else {
            showImmediately();
        }
    }

    /**
     * Nothing is animated here: show() and hide() act at once, like the immediate variants.
     * onSlide only gets the end values 0 or 100, whereas the library reports each step of the
     * slide.
     */
    public void show() {
        showImmediately();
    }

    public void hide() {
        hideImmediately();
    }

    public void showImmediately() {
        view.setVisibility(View.VISIBLE);
        view.bringToFront();
        state = State.SHOWED;
        notifyListeners(0f, View.VISIBLE);
    }

    public void hideImmediately() {
        view.setVisibility(View.GONE);
        state = State.HIDDEN;
        notifyListeners(100f, View.GONE);
    }

    public boolean isVisible() {
        return view.getVisibility() == View.VISIBLE;
    }

    public State getState() {
        return state;
    }

    public View getSliderView() {
        return view;
    }

    private void notifyListeners(float percent, int visibility) {
        for (Listener l : listeners) {
            if (l instanceof Listener.Slide) {
                ((Listener.Slide) l).onSlide(percent);
            }
            if (l instanceof Listener.Visibility) {
                ((Listener.Visibility) l).onVisibilityChanged(visibility);
            }
        }
    }
}
