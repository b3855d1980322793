/*
 * Stand-in for com.github.aakira:expandable-layout, which no registry here serves: a RelativeLayout
 * whose content collapses, expands and toggles at once, without the library's animation.
 */
package com.github.aakira.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ExpandableRelativeLayout extends RelativeLayout {

    public ExpandableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Switches visibility at once; the library animates the size.
     */
    public void expand() {
        setVisibility(VISIBLE);
    }

    public void collapse() {
        setVisibility(GONE);
    }

    public void toggle() {
        if (getVisibility() == VISIBLE) {
            collapse();
        } else {
            expand();
        }
    }
}
