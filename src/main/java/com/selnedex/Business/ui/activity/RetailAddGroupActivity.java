/*
 * Shows the add-group layout without further behaviour: the layout is set in onCreate, and every
 * hook BaseActivity requires is left empty.
 */
package com.selnedex.Business.ui.activity;

import android.os.Bundle;

import com.selnedex.Business.R;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.entity.EventCenter;

public class RetailAddGroupActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so BaseActivity's onCreate completes before the layout is
        // applied.
        setContentView(R.layout.activity_retail_add_group);
    }

    @Override
    protected void onEventComing(EventCenter center) {

    }

    @Override
    public void initBundle(Bundle bundle) {

    }

    @Override
    public void initContentView(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initLogic() {

    }
}
