/* Stand-in for com.chauthai.swipereveallayout.ViewBinderHelper (not served): the app only creates one;
   it remembers which row of a list is open, by row id. */
package com.chauthai.swipereveallayout;

import java.util.HashSet;
import java.util.Set;

public class ViewBinderHelper {
    private final Set<String> openIds = new HashSet<>();
    private boolean openOnlyOne;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    public void openLayout(String id) {
        if (openOnlyOne) openIds.clear();
        openIds.add(id);
    }

    public void closeLayout(String id) {
        openIds.remove(id);
    }

    public boolean isOpened(String id) {
        return openIds.contains(id);
    }
}
