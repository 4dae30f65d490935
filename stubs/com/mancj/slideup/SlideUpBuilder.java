/* Stand-in for com.mancj.slideup.SlideUpBuilder (library not served): collects the options of a SlideUp panel. */
package com.mancj.slideup;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SlideUpBuilder {
    final View view;
    final List<SlideUp.Listener> listeners = new ArrayList<>();
    SlideUp.State startState = SlideUp.State.HIDDEN;
    int startGravity;
    boolean gesturesEnabled;

    public SlideUpBuilder(View sliderView) {
        this.view = sliderView;
    }

    public SlideUpBuilder withListeners(SlideUp.Listener... listeners) {
        this.listeners.addAll(Arrays.asList(listeners));
        return this;
    }

    public SlideUpBuilder withStartState(SlideUp.State state) {
        this.startState = state;
        return this;
    }

    public SlideUpBuilder withStartGravity(int gravity) {
        this.startGravity = gravity;
        return this;
    }

    /**
     * The flag is ignored here, unlike the SlideUp library, whose builder keeps it to switch on
     * debug logging.
     */
    public SlideUpBuilder withLoggingEnabled(boolean enabled) {
        return this;
    }

    public SlideUpBuilder withGesturesEnabled(boolean enabled) {
        this.gesturesEnabled = enabled;
        return this;
    }

    public SlideUp build() {
        return new SlideUp(this);
    }
}
