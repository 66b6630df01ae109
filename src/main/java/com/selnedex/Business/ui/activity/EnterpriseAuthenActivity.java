/*
 * Shows a firm's certification page: firm category and area, shop and store details, a star-level
 * badge, and two lists of qualification records (certified and in certification) that the user
 * switches between with two radio buttons. initLogic starts three independent POST requests. The
 * firm-detail response stores firmInfo and then chains the shop-detail and store-detail requests,
 * which both write into the same ivShop, tvService, tvDelivery and tvNotice views, so the response
 * that arrives later decides their content. Each list lives in a field that its adapter also
 * holds, and is cleared and refilled in place. The lists must exist (initView runs initAdapter)
 * before either qualification response is handled. Edit events posted from the editing screens
 * re-run the matching requests.
 */
package com.selnedex.Business.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnedex.Business.R;
import com.selnedex.Business.adapter.FirmQcInfoAdapter;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.entity.AuthingQcInfo;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.FirmInfo;
import com.selnedex.Business.entity.FirmQcInfo;
import com.selnedex.Business.entity.FirmShopDetailInfo;
import com.selnedex.Business.entity.FirmStoreDetailInfo;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.EventCode;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.utils.GlideLoadImageUtils;
import com.selnedex.Business.utils.StringUtil;
import com.selnedex.Business.view.StarBar;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.log.XLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnterpriseAuthenActivity extends BaseActivity {

    @BindView(R.id.ivShop)
    ImageView ivShop;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvRange)
    TextView tvRange;
    @BindView(R.id.tvNotice)
    TextView tvNotice;
    @BindView(R.id.tvDelivery)
    TextView tvDelivery;
    @BindView(R.id.tvService)
    TextView tvService;
    @BindView(R.id.tvDegree)
    TextView tvDegree;
    @BindView(R.id.rbAuthed)
    RadioButton rbAuthed;
    @BindView(R.id.rbUnAuth)
    RadioButton rbUnAuth;

    @BindView(R.id.mStarBarProStar)
    StarBar mStarBarProStar;
    @BindView(R.id.mStarBarProCrown)
    StarBar mStarBarProCrown;
    @BindView(R.id.mStarBarProDiamond)
    StarBar mStarBarProDiamond;
    @BindView(R.id.mStarBarDegree)
    StarBar mStarBarDegree;
    @BindView(R.id.mRecyclerViewAuthed)
    RecyclerView mRecyclerViewAuthed;
    @BindView(R.id.mRecyclerViewAuthing)
    RecyclerView mRecyclerViewAuthing;

    /**
     * Backing list handed to authedInfoAdapter; the code only mutates it and never replaces it, so
     * the adapter keeps seeing the current rows.
     */
    private List<FirmQcInfo> authedInfoList;
    private FirmQcInfoAdapter authedInfoAdapter;
    private List<FirmQcInfo> authingInfoList;
    private FirmQcInfoAdapter authingInfoAdapter;
    /**
     * Null until a firm-detail response parses; initUI and getFirmStoreDetail read it, so they are
     * only reached after it is set.
     */
    private FirmInfo firmInfo;
    /**
     * Set only by a successful shop-detail response; the edit action is refused while it is null.
     */
    private FirmShopDetailInfo shopInfo;
    private FirmStoreDetailInfo storeInfo;
    /**
     * Last parsed certified-list response; the in-certification response below uses the same
     * AuthingQcInfo type.
     */
    private AuthingQcInfo authedQcInfo;
    private AuthingQcInfo authingQcInfo;


    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_enterprise_authen);
    }

    // 初始化控件
    @Override
    public void initView() {
        setTitle("企业认证");

        toolbar_subtitle.setVisibility(View.VISIBLE);
        toolbar_subtitle.setText("编辑信息");

        rbAuthed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ignores check changes not caused by a touch on this button. Each listener sets
                // the visibility of both lists, so handling the pressed button alone switches the
                // view.
                if (!buttonView.isPressed()) return;
                mRecyclerViewAuthed.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                mRecyclerViewAuthing.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            }
        });
        rbUnAuth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) return;
                mRecyclerViewAuthing.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                mRecyclerViewAuthed.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            }
        });
        // Creating the lists and adapters here means they exist before initLogic's responses call
        // initAuthedUI or initAuthingUI.
        initAdapter();
    }
    private void initAdapter() {
        authedInfoList = new ArrayList<>();
        authedInfoAdapter = new FirmQcInfoAdapter(authedInfoList);
        mRecyclerViewAuthed.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerViewAuthed.setAdapter(authedInfoAdapter);
        authingInfoList = new ArrayList<>();
        authingInfoAdapter = new FirmQcInfoAdapter(authingInfoList);
        mRecyclerViewAuthing.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerViewAuthing.setAdapter(authingInfoAdapter);
    }
    // 初始化数据
    @Override
    public void initLogic() {
        // Shop and store details are not requested here because they need firmInfo; getFirmDetail
        // chains them after its own response.
        getFirmDetail();
        getFirmAuthedQcInfoList();
        getFirmAuthingQcInfoList();
    }
    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // A firm edit reloads the firm-detail chain. A qualification edit refreshes both lists,
        // since the two lists are loaded separately.
        if (eventCenter.getEventCode() == EventCode.EDIT_FIRM_SUCCESS) {
            getFirmDetail();
        } else if (eventCenter.getEventCode() == EventCode.EDIT_FIRM_AUTHED_SUCCESS) {
            getFirmAuthedQcInfoList();
            getFirmAuthingQcInfoList();
        }
    }

    @Override
    public void initBundle(Bundle savedInstanceState) {

    }

    @OnClick({R.id.toolbar_subtitle, R.id.llChange, R.id.tvService})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_subtitle: //编辑
                // Both objects must be loaded, although only shopInfo is passed on to the editor.
                if (shopInfo == null || firmInfo == null) {
                    toast("店铺信息为空，编辑失败");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("shopInfo", shopInfo);
                startActivity(EditShopActivity.class, bundle);
                break;
            case R.id.llChange:
                startActivity(EditFirmPhotoActivity.class);
                break;
            case R.id.tvService:

                break;
        }
    }

    private void getFirmDetail() {
        // Sends no parameters. An empty body or a body that does not parse leaves every field and
        // view unchanged, and a failure is ignored, so the screen keeps its previous content.
        ApiClient.requestPostNetHandle(context, AppConfig.getFirmDetail, "加载中...", null, new ResultListener() {
            @Override
            public void onSuccess(String msg, String result) {
                XLog.e("企业详情===" + AppConfig.getFirmDetail, msg);
                if (empty(msg)) {
                    return;
                }
                FirmInfo info = FastJsonUtil.getObject(msg, FirmInfo.class);
                if (info != null) {
                    firmInfo = info;
                    initUI();
                    // Runs only after firmInfo is assigned, because getFirmStoreDetail reads the
                    // firm id from it.
                    getFirmShopDetail();
                    getFirmStoreDetail();
                }
            }

            @Override
            public void onFailure(String result) {
            }
        });
    }

    private void getFirmAuthedQcInfoList() {
        ApiClient.requestPostNetHandle(context, AppConfig.getFirmAuthedQcInfoList, "加载中...", null, new ResultListener() {
            @Override
            public void onSuccess(String msg, String result) {
                if (empty(msg)) {
                    return;
                }
                // Replaces authedQcInfo only on a successful parse, then rebuilds the certified
                // list from it.
                AuthingQcInfo info = FastJsonUtil.getObject(msg, AuthingQcInfo.class);
                if (info != null) {
                    authedQcInfo = info;
                    initAuthedUI();
                }
            }
            @Override
            public void onFailure(String result) {
            }
        });
    }
    private void getFirmAuthingQcInfoList() {
        ApiClient.requestPostNetHandle(context, AppConfig.getFirmAuthingQcInfoList, "加载中...", null, new ResultListener() {
            @Override
            public void onSuccess(String msg, String result) {
                if (empty(msg)) {
                    return;
                }
                // Handled the same way as the certified list, but fills the in-certification list.
                AuthingQcInfo info = FastJsonUtil.getObject(msg, AuthingQcInfo.class);
                if (info != null) {
                    authingQcInfo = info;
                    initAuthingUI();
                }
            }
            @Override
            public void onFailure(String result) {
            }
        });
    }

    /**
     * 获取店铺资质
     */
    private void getFirmQcList() {
        Map<String, Object> param = new HashMap<>();
        param.put("firmCat1", firmInfo.getFirmId());
        param.put("firmCat2", "firmCat2");
        // On success, handles the response like getFirmDetail: it parses a FirmInfo, replaces
        // firmInfo, and re-runs initUI and the shop and store requests.
        ApiClient.requestPostNetHandle(context, AppConfig.getFirmQcList, "加载中...", null, new ResultListener() {
            @Override
            public void onSuccess(String msg, String result) {
                if (empty(msg)) {
                    return;
                }
                FirmInfo info = FastJsonUtil.getObject(msg, FirmInfo.class);
                if (info != null) {
                    firmInfo = info;
                    initUI();
                    getFirmShopDetail();
                    getFirmStoreDetail();
                }
            }

            @Override
            public void onFailure(String result) {

            }
        });
    }

    /**
     * 获取店铺详情
     */
    private void getFirmShopDetail() {
        ApiClient.requestJsonNetHandle(context, AppConfig.getFirmShopDetail, "加载中...", null, new ResultListener() {
            @Override
            public void onSuccess(String msg, String result) {
                XLog.e("企业详情===" + AppConfig.getFirmShopDetail, msg);
                if (empty(msg)) {
                    return;
                }
                FirmShopDetailInfo info = FastJsonUtil.getObject(msg, FirmShopDetailInfo.class);
                if (info != null) {
                    shopInfo = info;
                    // The launcher icon is shown if the logo fails to load. The name view is set
                    // to an empty string when the name is empty, so old text is cleared.
                    GlideLoadImageUtils.glideLoadImageErrorImg(EnterpriseAuthenActivity.this, info.getLogoImg(), ivShop, R.mipmap.ic_launcher);
                    tvName.setText(StringUtil.isEmpty(info.getShopName()) ? "" : info.getShopName());
                    initShopDetail();
                }
            }

            @Override
            public void onFailure(String result) {
            }
        });
    }

    private void getFirmStoreDetail() {
        Map<String, Object> param = new HashMap<>();
        // firmId is sent only when it is non-empty; otherwise the request goes out with an empty
        // parameter map.
        if (!empty(firmInfo.getFirmId())) {
            param.put("firmId", firmInfo.getFirmId());
        }
        ApiClient.requestPostNetHandle(context, AppConfig.getFirmStoreDetail, "加载中...", param, new ResultListener() {
            @Override
            public void onSuccess(String msg, String result) {
                XLog.e("企业详情===" + AppConfig.getFirmStoreDetail, msg);
                if (empty(msg)) {
                    return;
                }
                FirmStoreDetailInfo info = FastJsonUtil.getObject(msg, FirmStoreDetailInfo.class);
                if (info != null) {
                    storeInfo = info;
                    initStoreDetail();
                }
            }

            @Override
            public void onFailure(String result) {
            }
        });
    }

    // 初始化UI
    private void initUI() {
        // An empty category hides tvType. An empty area leaves tvAddress with its earlier text.
        if (!empty(firmInfo.getFirmCat())) {
            tvType.setText("企业类型：" + firmInfo.getFirmCat());
            tvType.setVisibility(View.VISIBLE);
        } else {
            tvType.setVisibility(View.GONE);
        }
        if (!empty(firmInfo.getFirmArea())) {
            tvAddress.setText("所在地区：" + firmInfo.getFirmArea());
        }
    }

    private void initShopDetail() {
        // Each view is overwritten only by a non-empty value, so an empty field keeps the layout's
        // text or a previous response's text.
        if (!empty(shopInfo.getAfterSaleExplain())) {
            tvService.setText(shopInfo.getAfterSaleExplain());
        }
        if (!empty(shopInfo.getNotice())) {
            tvNotice.setText(shopInfo.getNotice());
        }
        if (!empty(shopInfo.getDeliveryExplain())) {
            tvDelivery.setText(shopInfo.getDeliveryExplain());
        }
    }

    private void initStoreDetail() {
        // These values overwrite the same views that initShopDetail fills, whenever they are
        // non-empty.
        if (storeInfo.getStoreQualDeliVO() != null) {
            if (!empty(storeInfo.getStoreQualDeliVO().getSupplierScope()))
                tvRange.setText(storeInfo.getStoreQualDeliVO().getSupplierScope());
            if (!empty(storeInfo.getStoreQualDeliVO().getAfterSaleExplain()))
                tvService.setText(storeInfo.getStoreQualDeliVO().getAfterSaleExplain());
            if (!empty(storeInfo.getStoreQualDeliVO().getDeliveryExplain()))
                tvDelivery.setText(storeInfo.getStoreQualDeliVO().getDeliveryExplain());
        }
        if (storeInfo.getStoreInfoVO() != null) {
            FirmStoreDetailInfo.StoreInfoVOBean info = storeInfo.getStoreInfoVO();
            // Replaces the logo set from the shop detail, with no error image here.
            GlideUtils.loadImageViewCache(context, info.getLogoImg(), ivShop);
            if (!empty(info.getStoreStar())) {
                // 两位数字：第一位为等级（1星 2钻 3冠），第二位为数量
                String star = info.getStoreStar();
                // For example, "23" gives level "2" and count "3": the diamond bar becomes visible
                // with 3 stars and mark 3.0. Strings of any other length are skipped, and a level
                // outside 1 to 3 shows no bar. Integer.valueOf throws NumberFormatException on a
                // non-digit character.
                if (star.length() == 2) {
                    String starLevel = star.substring(0, 1);
                    String startCount = star.substring(1);
                    if (Integer.valueOf(starLevel) == 1) {
                        mStarBarProStar.setVisibility(View.VISIBLE);
                        mStarBarProStar.setStarCount(Integer.valueOf(startCount));
                        mStarBarProStar.setStarMark(Float.valueOf(startCount));
                    } else if (Integer.valueOf(starLevel) == 2) {
                        mStarBarProDiamond.setVisibility(View.VISIBLE);
                        mStarBarProDiamond.setStarCount(Integer.valueOf(startCount));
                        mStarBarProDiamond.setStarMark(Float.valueOf(startCount));
                    } else if (Integer.valueOf(starLevel) == 3) {
                        mStarBarProCrown.setVisibility(View.VISIBLE);
                        mStarBarProCrown.setStarCount(Integer.valueOf(startCount));
                        mStarBarProCrown.setStarMark(Float.valueOf(startCount));
                    }
                }
            }
            // tvDegree shows the service rating as raw text.
            if (!empty(info.getStoreServiceStar())){
                tvDegree.setText(info.getStoreServiceStar());
            }
        }
        if (!empty(storeInfo.getNotice())) {
            tvNotice.setText(storeInfo.getNotice());
        }
    }

    // 初始化已认证UI
    private void initAuthedUI() {
        // A null or empty list leaves the list empty. notifyDataSetChanged redraws every row
        // because the contents were replaced wholesale.
        List<FirmQcInfo> firmQcList = authedQcInfo.getQcList();
        authedInfoList.clear();
        if (firmQcList != null && firmQcList.size() > 0) {
            authedInfoList.addAll(firmQcList);
        }
        authedInfoAdapter.notifyDataSetChanged();
    }

    // 初始化认证中UI
    private void initAuthingUI() {
        // Same in-place rebuild as initAuthedUI, applied to the in-certification list and adapter.
        List<FirmQcInfo> firmQcList = authingQcInfo.getQcList();
        authingInfoList.clear();
        if (firmQcList != null && firmQcList.size() > 0) {
            authingInfoList.addAll(firmQcList);
        }
        authingInfoAdapter.notifyDataSetChanged();
    }
}
