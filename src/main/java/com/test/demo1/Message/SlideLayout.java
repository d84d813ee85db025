/*
 * LinearLayout that animates its vertical translation to an absolute pixel offset over 250 ms,
 * slowing toward the end; slideTo(0) returns it to its laid-out position.
 */
package com.test.demo1.Message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

public class SlideLayout extends LinearLayout {
    public SlideLayout(Context c, AttributeSet a) { super(c, a); }
    public void slideTo(int y) {
        animate().translationY(y)
                .setDuration(250)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }
}
