/*
 * Runs a one-to-one chat screen: it loads message history from the server page by page, sends text
 * or uploaded-image messages, clears the history and marks messages read. Pulling down raises
 * currentPage and puts older pages above the loaded ones, while pulling up and a polling runnable
 * reset it to 1 and replace the list. Polling uses a main-thread Handler and first runs 10 s after
 * setPolling(true), then every cycle seconds, and stops while older pages load and on pause or
 * destroy. Request URLs pass through initUrl, which inserts "/b2c" after the main URL when
 * Constant.isDealer is set.
 */
package com.selnedex.Business.chat.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.selnedex.Business.R;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.chat.adapter.ChatAdapter;
import com.selnedex.Business.chat.bean.MsgItem;
import com.selnedex.Business.chat.bean.MsgListInfo;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.FileInfo;
import com.selnedex.Business.helper.RclViewHelp;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.Constant;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.interfaces.OnCallBackListener;
import com.selnedex.Business.utils.SelectFileUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.log.XLog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 聊天界面
 */
public class ChatActivity extends BaseActivity {
    @BindView(R.id.et_sendMessage)
    EditText et_message;
    @BindView(R.id.btn_send)
    Button btn_send;
    @BindView(R.id.cl_messageType)
    ConstraintLayout cl_messageType;
    @BindView(R.id.rv_message)
    RecyclerView rv_message;
    @BindView(R.id.sc)
    NestedScrollView sc;
    @BindView(R.id.sl_layout_chat)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Holds the trimmed input text, set by afterTextChanged; the send button sends it and then
     * resets it to empty.
     */
    private String message = "";
    // 聊天内容list
    private List<MsgItem> mList = new ArrayList<>();
    /**
     * mList is handed to the adapter here, and the code only changes it in place and then calls
     * notifyDataSetChanged.
     */
    private ChatAdapter mAdapter = new ChatAdapter(mList);
    private String receiverName;
    private String receiverId;
    //当前页码
    private int currentPage = 1;
    /**
     * Polling period in seconds; the runnable multiplies it by 1000.
     */
    private int cycle = 5;
    /**
     * True while the screen is paused, so a delayed restart does not start polling.
     */
    private volatile boolean isPaused;

    @Override
    public void initBundle(Bundle bundle) {
        // An empty receiverId is treated by getChatList as the receiver being offline, and the
        // screen closes.
        receiverId = bundle.getString("receiverId", "");
        receiverName = bundle.getString("receiverName", "用户");
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat);
    }

    @Override
    public void initView() {
        // Both start hidden: the text watcher shows the send button and a touch on the input's
        // right icon shows the type panel.
        cl_messageType.setVisibility(View.GONE);
        btn_send.setVisibility(View.GONE);
    }

    @Override
    public void initLogic() {
        tv_title.setText(receiverName);
        mAdapter.setKefuName(receiverName);
        RclViewHelp.initRcLmVertical(this, rv_message, mAdapter);
        addEditListener();
        mRefreshLayout.setEnableRefresh(true);
        // Load-more starts off and is turned on by the 1 s timer that follows each request.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Polling stops so a poll cannot reset currentPage to 1 while an older page loads;
                // getChatList restarts polling only for page 1, so it stays off after this.
                setPolling(false);
                currentPage++;
                getChatList();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            // Pulling up goes the other way: it reloads page 1, which replaces every loaded page
            // when it arrives, and restarts polling.
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                currentPage = 1;
                getChatList();
                setPolling(true);
            }
        });
        // getChatList also schedules setPolling(true) 1 s later for page 1, and setPolling removes
        // any pending run first, so only one run stays queued.
        getChatList();
        setPolling(true);
    }

    public void onClick(View v) {
        if (v != null) {
            switch (v.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.iv_clean:
                    showAlert("提示", "确认清空所有信息？", false, new OnCallBackListener<Boolean>() {
                        @Override
                        public void callBack(Boolean aBoolean) {
                            if (aBoolean) {
                                cleanMsg();
                            }
                        }
                    });
                    break;
                case R.id.btn_send:
                    // msgType "1" is text and pictureProcessing sends images as "2"; the button is
                    // only visible when the trimmed text is not empty.
                    sendMessage("1", message);
                    message = "";
                    et_message.setText("");
                    break;
                case R.id.tv_pic:
                    // Asks for one gallery image; the chosen paths come back through initAlbum.
                    SelectFileUtil.selectGalleryImageMore(this, 1, true, getString(R.string.permission_kefu));
                    cl_messageType.setVisibility(View.GONE);
                    break;
                case R.id.tv_inform:
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "1");
                    startActivity(OpinionActivity.class, bundle);
                    break;
            }
        }
    }

    /**
     * 消息的绑定
     **/
    private void addEditListener() {
        et_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only text hides the send button.
                if (!s.toString().trim().isEmpty()) {
                    btn_send.setVisibility(View.VISIBLE);
                } else {
                    btn_send.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                message = s.toString().trim();
            }
        });

        et_message.setOnTouchListener((v, event) -> {
            boolean istouch = false;
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Index 2 of getCompoundDrawables is the right-hand drawable. The hit area is
                // twice the icon width, ending drawablePadding from the right edge: with width
                // 600, padding 10 and icon 40, right is 590 and the area spans x 510 to 590 over
                // the full height. A tap at x 550 shows the type panel and consumes the event;
                // other touches return false and the EditText handles them normally.
                if (et_message.getCompoundDrawables()[2] != null) {
                    int drawableWidth = et_message.getCompoundDrawables()[2].getIntrinsicWidth();
                    //edittext drawabletext 默认的padding值
                    final int drawablePadding = et_message.getCompoundDrawablePadding();
                    int vW = et_message.getWidth();
                    int right = vW - drawablePadding;
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    Rect bounds = new Rect(right - 2 * drawableWidth, 0, right, et_message.getHeight());
                    if (bounds.contains(x, y)) {
                        cl_messageType.setVisibility(View.VISIBLE);
                        istouch = true;
                    }
                }
            }
            return istouch;
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent returns the new one; receiverId and receiverName
        // are not read again here.
        setIntent(intent);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }

    @Override
    protected void initAlbum(List arrayList) {
        super.initAlbum(arrayList);
        pictureProcessing(arrayList);
    }

    // 处理选中的照片
    private void pictureProcessing(List<String> arrayList) {
        // Only the first selected path is uploaded, so the list needs at least one entry or get(0)
        // throws.
        final File file = new File(arrayList.get(0));
        ApiClient.requestNetHandleFile(context, AppConfig.requestUploadFile, "上传中...", file, new ResultListener() {
            @Override
            public void onSuccess(String result, String successMsg) {
                if (!empty(result)) {
                    FileInfo fileInfos = FastJsonUtil.getObject(result, FileInfo.class);
                    if (!empty(fileInfos)) {
                        // The uploaded file's trimmed URI is sent as an image message.
                        sendMessage("2", fileInfos.getUri().trim());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    /**
     * 获取聊天内容
     */
    private void getChatList() {
        XLog.e("请求消息列表！");
        // Keeps the requested page, because the callback and the timer run later, after
        // currentPage may have changed.
        final int page = currentPage;
        if (receiverId.isEmpty()) {
            setPolling(false);
            // The dialog's callback finishes the activity whatever the answer.
            showAlert("提示", "暂不在线，请稍后联系", true, new OnCallBackListener<Boolean>() {
                @Override
                public void callBack(Boolean aBoolean) {
                    finish();
                }
            });
            return;
        }
        // Load-more stays off until the timer in finally turns it back on, 1 s after the request
        // is issued.
        mRefreshLayout.setEnableLoadmore(false);
        try {
            //添加参数
            Map map = new LinkedHashMap();
            map.put("userId", receiverId);
            map.put("startTime", "");
            map.put("currentPage", currentPage);
            ApiClient.requestJsonNetHandle(this, initUrl(AppConfig.CHAT_LIST), "", map, new ResultListener() {
                @Override
                public void onSuccess(String result, String successMsg) {
                    try {
                        mRefreshLayout.setEnableRefresh(true);
                        MsgListInfo info = new Gson().fromJson(result, MsgListInfo.class);
                        // A totalPage that is empty or equals currentPage means no older pages, so
                        // pull-down is disabled; with totalPage "3", after two pull-downs
                        // currentPage is 3 and refresh turns off.
                        if (info.getTotalPage().isEmpty() || info.getTotalPage().equals("" + currentPage)) {
                            mRefreshLayout.setEnableRefresh(false);
                        }
                        // Page 1 replaces the list. Each page is inserted at index 0, so older
                        // pages land above: page 1 [c, d] then page 2 [a, b] gives [a, b, c, d].
                        if (page == 1) {
                            mList.clear();
                        }
                        mList.addAll(0, info.getPageData());
                        mAdapter.notifyDataSetChanged();
                        // Page 1 scrolls to the newest message at the bottom and marks messages
                        // read; older pages scroll to the top where they were inserted.
                        if (currentPage == 1) {
                            scToBottom();
                            signMsgRead();
                        } else {
                            scToTop();
                        }
                    } catch (Exception e) {
                        // On a parse failure the list is redrawn with what it already held and the
                        // error is logged.
                        mAdapter.notifyDataSetChanged();
                        XLog.e("消息列表解析失败：" + e.getMessage());
                    }
                }

                @Override
                public void onFailure(String msg) {
                    toast(msg);
                }
            });
        } catch (Exception e) {

        } finally {
            // These run as soon as requestJsonNetHandle returns, not when its callback fires.
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadmore();
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    mRefreshLayout.setEnableLoadmore(true);
                    // Polling restarts only after a page-1 load while the screen is not paused,
                    // and each restart waits the full 10 s again.
                    if (page == 1 && !isPaused) {
                        setPolling(true);
                    }
                }
            }, 1000);
        }
    }

    private void sendMessage(String type, String message) {
        mRefreshLayout.setEnableLoadmore(false);
        try {
            //添加参数
            Map map = new LinkedHashMap();
            map.put("recUserId", receiverId);
            map.put("msgType", type);
            map.put("msgContent", message);
            ApiClient.requestJsonNetHandle(this, initUrl(AppConfig.CHAT_SEND_MESSAGE), "发送中...", map, new ResultListener() {
                @Override
                public void onSuccess(String result, String successMsg) {
                    // A non-empty reply is parsed as the sent message and added at the end, so it
                    // shows at the bottom with the newest messages.
                    if (!result.isEmpty()) {
                        MsgItem info = new Gson().fromJson(result, MsgItem.class);
                        mList.add(info);
                        mAdapter.notifyDataSetChanged();
                    }
                    scToBottom();
                }

                @Override
                public void onFailure(String msg) {
                    toast(msg);
                }
            });
        } catch (Exception e) {

        } finally {
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    mRefreshLayout.setEnableLoadmore(true);
                    // After each send, load-more and polling restart 1 s later, with no check of
                    // isPaused.
                    setPolling(true);
                }
            }, 1000);
        }
    }

    private void cleanMsg() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", receiverId);
        ApiClient.requestPostNetHandle(this, initUrl(AppConfig.CHAT_DELETE), "清除中...", map, new ResultListener() {
            @Override
            public void onSuccess(String result, String successMsg) {
                // The local list is cleared only after the server confirms the deletion.
                mList.clear();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    private void signMsgRead() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", receiverId);
        // The reply is ignored; only a failure is shown, as a toast.
        ApiClient.requestPostNetHandle(this, initUrl(AppConfig.CHAT_SIGN_READED), "...", map, new ResultListener() {
            @Override
            public void onSuccess(String result, String successMsg) {

            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    //拉倒最底部
    private void scToBottom() {
        // Posting to the view delays the scroll until after the queued layout of the new items.
        sc.post(new Runnable() {
            @Override
            public void run() {
                sc.fullScroll(NestedScrollView.FOCUS_DOWN);
            }
        });
    }

    //拉倒最顶部
    private void scToTop() {
        sc.post(new Runnable() {
            @Override
            public void run() {
                sc.fullScroll(NestedScrollView.FOCUS_UP);
            }
        });
    }

    /**
     * 定时轮询聊天内容
     */
    Handler handler = new Handler();
    /**
     * Each run reloads page 1, which replaces the list when it arrives, then reschedules itself
     * every cycle seconds: 5 × 1000 = 5000 ms.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Resetting to page 1 means the reply replaces any older pages loaded by pull-down.
            currentPage = 1;
            getChatList();
            handler.postDelayed(this, cycle * 1000);
        }
    };

    /**
     * Removing first keeps at most one polling run queued, and repeated calls with true just push
     * the first run back to 10000 ms.
     */
    private void setPolling(boolean start) {
        if (handler == null) {
            return;
        }
        handler.removeCallbacks(runnable);
        if (start) {
            handler.postDelayed(runnable, 10000);
        }
    }

    private String initUrl(String url) {
        // String.replace changes every occurrence of mainUrl, so mainUrl followed by a path
        // becomes mainUrl followed by "/b2c" and that path.
        return Constant.isDealer ? url.replace(AppConfig.mainUrl, AppConfig.mainUrl + "/b2c") : url;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
        // Stopping before starting restarts the 10 s delay; clearing isPaused lets the timer in
        // getChatList restart polling again.
        setPolling(false);
        setPolling(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isPaused is set first, so a getChatList timer that is still pending does not restart
        // polling.
        isPaused = true;
        setPolling(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending polling run so the handler stops calling getChatList after destroy.
        setPolling(false);
    }
}
