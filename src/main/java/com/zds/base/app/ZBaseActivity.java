package com.zds.base.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every screen. The subclass's onCreate calls these hooks in order: initBundle (when
 * extras are present), initContentView, initView, initLogic.
 */
public abstract class ZBaseActivity extends AppCompatActivity {

    public abstract void initContentView(Bundle savedInstanceState);

    public abstract void initView();

    public abstract void initLogic();

    // Screens without extras need not override it.
    public void initBundle(Bundle bundle) {
    }
}
