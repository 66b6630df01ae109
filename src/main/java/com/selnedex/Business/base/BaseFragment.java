/*
 * Inflates getLayoutId(), binds ButterKnife, then runs initBundle, initView and initLogic, in that
 * order. It registers with EventBus last and undoes both registration and binding in
 * onDestroyView. Small helpers wrap EmptyUtils checks, toasts and starting an activity with
 * optional extras.
 */
package com.selnedex.Business.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.utils.EmptyUtils;
import com.zds.base.Toast.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getLayoutId(), binds it, then runs initBundle (with the arguments, possibly null),
 * initView and initLogic; EventBus events reach onEventComing while the view exists.
 */
public abstract class BaseFragment extends ZBaseFragment {
    protected Context context;
    private Unbinder unbinder;

    protected abstract void onEventComing(EventCenter eventCenter);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before the init calls, so bound view fields are already set when initView
        // and initLogic use them.
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        initBundle(getArguments());
        initView();
        initLogic();
        // Registering after initialisation keeps events from reaching onEventComing before the
        // views are set up. It is paired with unregister in onDestroyView, so a view that is
        // rebuilt registers once each time.
        EventBus.getDefault().register(this);
        return view;
    }

    @Subscribe
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter != null) {
            onEventComing(eventCenter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Unbinding happens after unregistering, so no event arrives while the bound views are
        // being cleared.
        unbinder.unbind();
    }

    protected boolean empty(Object object) {
        return EmptyUtils.isEmpty(object);
    }

    protected boolean isEmpty(String text) {
        return EmptyUtils.isEmpty(text);
    }

    /**
     * The text is trimmed first, so a field that holds only spaces counts as empty.
     */
    protected boolean isEmpty(EditText editText) {
        return isEmpty(editText.getText().toString().trim());
    }

    public void toast(String msg) {
        ToastUtil.toast(msg);
    }

    public void toastError(String msg) {
        ToastUtil.toast(msg);
    }

    /**
     * With a null bundle the intent is started without extras.
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(context, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
