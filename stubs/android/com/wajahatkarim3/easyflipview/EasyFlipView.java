// Stand-in for EasyFlipView (com.wajahatkarim3.easyflipview): only the members this app calls.
package com.wajahatkarim3.easyflipview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A FrameLayout with two children, as the library lays them out: the first is the back side,
 * the second the front side. The front shows first; flipTheView() swaps which one is visible
 * (no flip animation).
 */
public class EasyFlipView extends FrameLayout {

    private boolean frontShown = true;

    public EasyFlipView(Context context) {
        super(context);
    }

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showSide();
    }

    public void flipTheView() {
        frontShown = !frontShown;
        showSide();
    }

    private void showSide() {
        if (getChildCount() < 2) {
            return;
        }
        View back = getChildAt(0);
        View front = getChildAt(1);
        front.setVisibility(frontShown ? VISIBLE : GONE);
        back.setVisibility(frontShown ? GONE : VISIBLE);
    }
}
