/*
 * Declares hooks for fragments: reading a Bundle, views, then logic.
 */
package com.selnedex.Business.base;

import android.os.Bundle;

public interface IFrgCallback {
    void initBundle(Bundle bundle);

    void initView();

    void initLogic();
}
