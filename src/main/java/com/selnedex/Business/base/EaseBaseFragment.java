package com.selnedex.Business.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selnedex.Business.entity.EventCenter;
import com.zds.base.Toast.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * For fragments that inflate their own view in onCreateView: the arguments reach
 * getBundleExtras when there are any, initLogic runs once the view exists, and EventBus events
 * reach onEventComing.
 */
public abstract class EaseBaseFragment extends Fragment {

    protected abstract void getBundleExtras(Bundle extras);

    protected abstract void initLogic();

    protected abstract void onEventComing(EventCenter center);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getBundleExtras(getArguments());
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initLogic();
    }

    @Subscribe
    public void onEventMainThread(EventCenter center) {
        if (center != null) {
            onEventComing(center);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void toast(String msg) {
        ToastUtil.toast(msg);
    }
}
