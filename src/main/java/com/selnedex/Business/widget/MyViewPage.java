/*
 * The class adds no behaviour to ViewPager. Both constructors pass straight through; the
 * AttributeSet one serves inflation from XML.
 */
package com.selnedex.Business.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager the tabbed lists use.
 */
public class MyViewPage extends ViewPager {

    public MyViewPage(Context context) {
        super(context);
    }

    public MyViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
