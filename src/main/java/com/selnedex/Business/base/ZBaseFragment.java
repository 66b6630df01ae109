/*
 * Abstract fragment base requiring IFrgCallback's hooks plus a layout id.
 */
package com.selnedex.Business.base;

import androidx.fragment.app.Fragment;

public abstract class ZBaseFragment extends Fragment implements IFrgCallback{
    /**
     * 绑定布局
     */
    protected abstract int getLayoutId();
}
