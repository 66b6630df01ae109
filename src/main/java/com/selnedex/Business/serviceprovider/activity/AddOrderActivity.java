/*
 * Builds a new order for a supplier. It loads the user's supplier firms into a spinner and lets
 * the user pick a procurer, goods, four order times and a proof image, keeping a running total of
 * the selected goods before posting the order. Selection screens are started for a result with
 * request codes 0 (procurer), 1 (goods) and 2 (image), and their answers are used in
 * onActivityResult only when the result code is 10001. Supplier, procurer and goods are linked:
 * changing the supplier clears the procurer and goods, and changing the procurer clears the goods.
 * getMoney recomputes line amounts, the total and the select-all box, and it rebuilds the list
 * adapter each time.
 */
package com.selnedex.Business.serviceprovider.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnedex.Business.R;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.EventCode;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.serviceprovider.adapter.ServiceAddGoodsAdapter;
import com.selnedex.Business.serviceprovider.entity.MySupfirmInfo;
import com.selnedex.Business.serviceprovider.entity.ServiceGoodsInfo;
import com.selnedex.Business.serviceprovider.entity.ServiceProcurerInfo;
import com.selnedex.Business.serviceprovider.upmodel.ServiceOrderSubmitDTO;
import com.selnedex.Business.utils.DoubleArith;
import com.selnedex.Business.utils.StringUtil;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.DensityUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddOrderActivity extends BaseActivity implements AdapterView.OnItemSelectedListener{


    @BindView(R.id.tv_select_procurer)
    TextView tvSelectProcurer;
    @BindView(R.id.tv_order_start_time)
    TextView tvOrderStartTime;
    @BindView(R.id.tv_order_pay_time)
    TextView tvOrderPayTime;
    @BindView(R.id.tv_order_shipments_time)
    TextView tvOrderShipmentsTime;
    @BindView(R.id.tv_order_aog_time)
    TextView tvOrderAogTime;
    @BindView(R.id.Spinner)
    Spinner mSpinner;
    @BindView(R.id.tv_all_goods_money)
    TextView tvAllGoodsMoney;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.cb_all_check)
    CheckBox cbAllCheck;



    private ServiceAddGoodsAdapter mServiceAddGoodsAdapter;
    /**
     * Supplier firms from the server, null until the request succeeds, which Submit checks.
     * Spinner positions index into this list, so it must keep the order initCatalog saw.
     */
    private List<MySupfirmInfo> mySupfirmInfoList;
    /**
     * Goods chosen on the goods screen; when that screen returns, this field is replaced by a new
     * list object, which is why getMoney rebuilds the adapter.
     */
    private List<ServiceGoodsInfo.PageDataBean> mServiceGoodsList=new ArrayList<>();
    private SimpleAdapter catalogAdapter;
    /**
     * Current procurer; null means none is chosen, and both the add-goods button and Submit refuse
     * to go on in that state.
     */
    private ServiceProcurerInfo.PageDataBean mServiceProInfo=null;
    /**
     * Procurer just returned by the selection screen, compared with mServiceProInfo before it
     * replaces it.
     */
    private ServiceProcurerInfo.PageDataBean mServiceProInfoCopy;
    /**
     * Picked times as Date.toString text, indexed by type 0 to 3; the request reads the TextViews,
     * not this array.
     */
    String[] Time=new String[4];
    /**
     * Supplier id last chosen in the spinner, passed as supId to the procurer and goods screens.
     */
    private String mSelectSupId="";
    /**
     * Proof image URL returned by the upload screen; it is also sent back to that screen when it
     * is opened again.
     */
    private String upImgUrl="";
    private String CATALOG_TYPE_KEY = "catalog_type";
    private double AllGoodsMoney=0;
    /**
     * Set by onViewClicked just before SelectTime, so the picker callback knows which field to
     * fill.
     */
    private int type=0;// 0：开始时间，1：支付时间，2：发运时间，3:AOG时间



    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // After a quantity edit the totals are recomputed so the shown sum matches the new
        // amounts.
        if (eventCenter.getEventCode() == EventCode.MODIFY_NUM_SUCCESS){
            hideKeyboard();
            getMoney();
        }
    }




    @Override
    public void initBundle(Bundle bundle) {

    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_order);
    }

    @Override
    public void initView() {
        setTitle("新增订货单");
        toolbar_subtitle.setVisibility(View.VISIBLE);
        toolbar_subtitle.setText("上传凭证");

        // The toolbar subtitle opens the image upload screen with request code 2; its answer is
        // read in onActivityResult.
        toolbar_subtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bindle = new Bundle();
                Bundle bundle=new Bundle();
                bundle.putString("imgUrl",upImgUrl);
                startActivityForResult(new Intent(AddOrderActivity.this,UploadImgActivity.class).putExtras(bundle),2);
            }
        });

    }

    @Override
    public void initLogic() {
        // Loads the supplier list once; on empty data or failure the spinner gets no adapter, and
        // Submit then rejects the order.
        ApiClient.requestJsonNetHandle(context, AppConfig.GetMarketMySupfirm, "", null, new ResultListener() {
            @Override
            public void onSuccess(String data, String message) {
                if (!empty(data)){
                    mySupfirmInfoList = FastJsonUtil.getList(data, MySupfirmInfo.class);
                    initCatalog();
                }
            }

            @Override
            public void onFailure(String failMsg) {

            }
        });

    }

    /**
     * Builds one spinner row per supplier in the same order as mySupfirmInfoList, so a spinner
     * position is also an index into that list.
     */
    private void initCatalog() {
        //转换源数据
        List data = new ArrayList();
        for (int i =0;i<mySupfirmInfoList.size();i++){
            String name=mySupfirmInfoList.get(i).getSuppierFirmName();
            // Keeps the text after the first "}": "ab}Store" shows "Store", and a name with no "}"
            // is shown whole because indexOf gives -1 and -1 + 1 is 0.
            name=name.substring(name.indexOf("}")+1);
            Map item = new HashMap();
            item.put(CATALOG_TYPE_KEY, name);
            data.add(item);
        }

        //创建适配器
        catalogAdapter = new SimpleAdapter(context, data, R.layout.adapter_item_spinner, new String[]{CATALOG_TYPE_KEY}, new int[]{R.id.tvType});

        //设置适配器
        mSpinner.setAdapter(catalogAdapter);
        //设置下拉框的垂直偏移
        mSpinner.setDropDownVerticalOffset(DensityUtils.dip2px(context, 40));
        //给下拉列表添加监听器
        mSpinner.setOnItemSelectedListener(this);
    }

    @OnClick({R.id.ll_select_procurer, R.id.ll_order_start_time, R.id.ll_order_pay_time, R.id.ll_order_shipments_time, R.id.ll_order_aog_time, R.id.tv_add_goods, R.id.tv_submit_add, R.id.cb_all_check})
    public void onViewClicked(View view) {
        Bundle bundle=new Bundle();
        switch (view.getId()) {
            case R.id.cb_all_check:
                    // The checkbox has already toggled when the click arrives, so initCheck reads
                    // its new state.
                    initCheck();
                break;
            case R.id.ll_order_aog_time:
                type=3;
                SelectTime();
                break;
            case R.id.ll_order_pay_time:
                type=1;
                SelectTime();
                break;
            case R.id.ll_order_shipments_time:
                type=2;
                SelectTime();
                break;
            case R.id.ll_order_start_time:
                type=0;
                SelectTime();
                break;
            case R.id.ll_select_procurer:
                bundle.putString("supId", mSelectSupId);
                // The procurer list is requested for the current supplier id; the answer comes
                // back under request code 0.
                startActivityForResult(new Intent(this,SelectProcurerActivity.class).putExtras(bundle),0);
                break;

            case R.id.tv_add_goods:
                // The goods screen needs a procurer id, so it cannot open before one is chosen.
                if (mServiceProInfo==null){
                    toast("请选择采购商");
                    return;
                }
                bundle.putString("supId", mSelectSupId);
                bundle.putString("proId", mServiceProInfo.getPurchaserFirmId());
                // The current list is passed so the goods screen starts from the existing choice;
                // it returns the whole new list under request code 1.
                bundle.putSerializable("mServiceGoodsList", (Serializable) mServiceGoodsList);
                startActivityForResult(new Intent(this,SelectGoodsActivity.class).putExtras(bundle),1);
                break;
            case R.id.tv_submit_add:
                Submit();
                break;
        }

    }

    /**
     * Sets every item's selection to match the select-all box, then getMoney recomputes the total
     * of the selected items.
     */
    private void initCheck() {
        if (cbAllCheck.isChecked()){
            for (int i=0;i<mServiceGoodsList.size();i++){
                mServiceGoodsList.get(i).setSelected(true);
            }
        }else {
            for (int i=0;i<mServiceGoodsList.size();i++){
                mServiceGoodsList.get(i).setSelected(false);
            }
        }
        getMoney();
    }


    /**
     * Builds the order request from the procurer, the spinner's supplier, the four time fields as
     * their shown text, the image URL and the selected goods, then posts it.
     */
    private void Submit() {
        if (mServiceProInfo==null){
            toast("请选择采购商");
            return;
        }
        // A position below zero means the spinner has nothing selected.
        if (mySupfirmInfoList==null||mSpinner.getSelectedItemPosition()<0){
            toast("请选择供应商");
            return;
        }
        ServiceOrderSubmitDTO mService=new ServiceOrderSubmitDTO();
        mService.setCheckTime(tvOrderAogTime.getText().toString());
        //订单时间
        mService.setOrderTime(tvOrderStartTime.getText().toString());
        //付款时间
        mService.setPayTime(tvOrderPayTime.getText().toString());
        //采购商id
        mService.setPurchaserFirmId(mServiceProInfo.getPurchaserFirmId());
        //发运时间
        mService.setSendTime(tvOrderShipmentsTime.getText().toString());
        mService.setPayProve(upImgUrl);
        // The spinner position works as an index into mySupfirmInfoList because initCatalog built
        // the rows in that order.
        mService.setSuppierFirmId(mySupfirmInfoList.get(mSpinner.getSelectedItemPosition()).getSuppierFirmId());
        List<ServiceOrderSubmitDTO.GoodsListBean> mList=new ArrayList<>();
        for (int i=0;i<mServiceGoodsList.size();i++){
            // Unselected goods are left out; if none are selected the goods list is sent empty.
            if (mServiceGoodsList.get(i).getSelected()){
                ServiceOrderSubmitDTO.GoodsListBean mSer=new ServiceOrderSubmitDTO.GoodsListBean();
                mSer.setBatchId(mServiceGoodsList.get(i).getBatchId());
                mSer.setGoodsId(mServiceGoodsList.get(i).getGoodsId());
                mSer.setPrice(mServiceGoodsList.get(i).getWholePrice());
                // Type "2" is sent in units: 3 packs with pkgPackingNum "10" gives quantity "30".
                // The value comes from the stored sale type, not the resolved one below.
                if (mServiceGoodsList.get(i).getSaleType().equals("2")){
                    // Integer.parseInt throws if pkgPackingNum is not a whole number, and that
                    // ends the submit.
                    mSer.setQuantity(mServiceGoodsList.get(i).getQuantity()*Integer.parseInt(mServiceGoodsList.get(i).getPkgPackingNum())+"");
                }else {
                    mSer.setQuantity(mServiceGoodsList.get(i).getQuantity()+"");
                }
                // Type "3" is resolved by amount: below one pack it becomes "4", otherwise "2".
                // The change is stored only in the request, not on the list entry itself.
                String priceType=mServiceGoodsList.get(i).getSaleType();
                if(priceType.equals("3")){
                    if (mServiceGoodsList.get(i).getQuantity()<Integer.parseInt(mServiceGoodsList.get(i).getPkgPackingNum())) {
                        priceType="4";
                    }else {
                        priceType="2";
                    }
                }
                mSer.setPriceType(priceType);
                mList.add(mSer);
            }
        }
        mService.setGoodsList(mList);
        // On success it opens the order list screen and posts MAIN_SUCCESS; on failure it shows
        // the server message and leaves the form as it was.
        ApiClient.requestJsonNetHandle(context, AppConfig.GetMarketOrderAdd, "", mService, new ResultListener() {
            @Override
            public void onSuccess(String data, String message) {
                startActivity(ServiceOrderActivity.class);
                EventBus.getDefault().post(new EventCenter(EventCode.MAIN_SUCCESS));
                toast(message);

            }

            @Override
            public void onFailure(String failMsg) {
                toast(failMsg);
            }
        });


    }

    /**
     * Any result code other than 10001 leaves the form unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==0&&resultCode==10001){
            mServiceProInfoCopy= (ServiceProcurerInfo.PageDataBean) data.getSerializableExtra("ProInfo");

            // Picking the same procurer firm again keeps the goods; only the first pick or a
            // different firm id clears them.
            if (mServiceProInfo==null||!mServiceProInfoCopy.getPurchaserFirmId().equals(mServiceProInfo.getPurchaserFirmId())){
                // The goods are cleared before the new procurer is stored, so goods chosen under
                // the old procurer never stay on screen.
                mServiceGoodsList.clear();
                initGoods();
                mServiceProInfo= mServiceProInfoCopy;
                tvSelectProcurer.setText(mServiceProInfo.getPurchaserFirmName());
            }
        }else if (requestCode==1&&resultCode==10001){
            mServiceGoodsList.clear();
            // The returned list replaces the field object, so the adapter still refers to the old
            // list until getMoney builds a new one.
            mServiceGoodsList= (List<ServiceGoodsInfo.PageDataBean>) data.getSerializableExtra("mServiceSelectList");
            getMoney();
        }else  if (requestCode==2&&resultCode==10001){
            // Only the URL is kept here; it is sent as payProve when the order is submitted.
            upImgUrl=data.getStringExtra("imgurl");

        }



    }



    /**
     * On the first call it creates the adapter over the current list, and a tap then toggles an
     * item's selection; later calls only refresh the adapter.
     */
    private void initGoods() {
        if (mServiceAddGoodsAdapter==null) {
            mServiceAddGoodsAdapter = new ServiceAddGoodsAdapter(mServiceGoodsList);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            mRecyclerView.setAdapter(mServiceAddGoodsAdapter);
            mServiceAddGoodsAdapter.notifyDataSetChanged();
            mServiceAddGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Toggling and then recomputing keeps the total and the select-all box in step
                    // with the tap.
                    mServiceGoodsList.get(position).setSelected(!mServiceGoodsList.get(position).getSelected());
                    getMoney();
                }
            });
        }else {
            mServiceAddGoodsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Recomputes each item's line amount, sums only the selected items, sets the select-all box
     * and shows the total.
     */
    private void getMoney() {
        // Clearing the adapter makes initGoods at the end build a new one over the current
        // mServiceGoodsList, which may be a different list object after the goods screen returns.
        mServiceAddGoodsAdapter=null;
        AllGoodsMoney=0;
        boolean all=true;
        // An empty list leaves the select-all box unchecked.
        if (mServiceGoodsList.size()==0){
            all=false;
        }
        for (int i=0;i<mServiceGoodsList.size();i++){
            double goodsMoney=0;
            // Sale type "2" multiplies wholePrice by quantity times pkgPackingNum: wholePrice 2.5,
            // quantity 3 and pkgPackingNum 10 give 2.5 × 30 = 75.
            if (mServiceGoodsList.get(i).getSaleType().equals("2")){
                goodsMoney= DoubleArith.mul(Double.parseDouble(mServiceGoodsList.get(i).getWholePrice()),DoubleArith.mul(mServiceGoodsList.get(i).getQuantity(),Integer.parseInt(mServiceGoodsList.get(i).getPkgPackingNum())));
            }else if (mServiceGoodsList.get(i).getSaleType().equals("3")){
                // Sale type "3" uses zeroNotaxPrice below one pack and wholePrice otherwise, both
                // on the plain quantity: with pkgPackingNum 10, quantity 5 costs zeroNotaxPrice ×
                // 5 and quantity 12 costs wholePrice × 12.
                if (mServiceGoodsList.get(i).getQuantity()<Integer.parseInt(mServiceGoodsList.get(i).getPkgPackingNum())) {
                    goodsMoney=DoubleArith.mul(Double.parseDouble(mServiceGoodsList.get(i).getZeroNotaxPrice()),mServiceGoodsList.get(i).getQuantity());
                }else {
                    goodsMoney = DoubleArith.mul(Double.parseDouble(mServiceGoodsList.get(i).getWholePrice()), mServiceGoodsList.get(i).getQuantity());
                }
            }else {

                // Any other sale type uses zeroNotaxPrice times quantity.
                goodsMoney=DoubleArith.mul(Double.parseDouble(mServiceGoodsList.get(i).getZeroNotaxPrice()),mServiceGoodsList.get(i).getQuantity());
            }
            // Every item stores its line amount whether or not it is selected; only selected items
            // add to the total.
            mServiceGoodsList.get(i).setAllMoney(goodsMoney);
            if (mServiceGoodsList.get(i).getSelected()){
                AllGoodsMoney=DoubleArith.add(goodsMoney,AllGoodsMoney);
            }else {
                all=false;
            }

        }
        // The box is checked only when the list is non-empty and every item is selected.
        cbAllCheck.setChecked(all);

        tvAllGoodsMoney.setText("¥ "+DoubleArith.StringDouble(AllGoodsMoney));
        // This comes last so the new adapter sees the updated amounts.
        initGoods();


    }

    /**
     * Opens a date-time picker limited to 2013-01-01 through December 31 of this year; the chosen
     * time fills the field that type names.
     */
    private void SelectTime() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based: 0 is January and 11 is December, so the range is
        // 2013-01-01 to December 31 of the current year.
        startDate.set(2013, 0, 1);

        endDate.set(endDate.get(Calendar.YEAR), 11, 31);
        TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // type is read when the user confirms, so it holds whatever the last clicked time
                // row set.
                switch (type) {
                    case 0:
                        tvOrderStartTime.setText(StringUtil.formatDateMinute2(date.getTime()));
                        break;
                    case 1:
                        tvOrderPayTime.setText(StringUtil.formatDateMinute2(date.getTime()));
                        break;
                    case 2:
                        tvOrderShipmentsTime.setText(StringUtil.formatDateMinute2(date.getTime()));
                        break;
                    case 3:
                        tvOrderAogTime.setText(StringUtil.formatDateMinute2(date.getTime()));
                        break;
                }
                // onViewClicked sets type only to 0 to 3, matching the four slots of Time.
                Time[type]=date.toString();


            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setTitleText("选择时间")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .setDate(selectedDate)// 默认选中当前时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//年月日时分秒的标签
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvTime.show();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A different supplier clears the goods and procurer, and the new id is stored for the
        // selection screens.
        if (!mSelectSupId.equals(mySupfirmInfoList.get(position).getSuppierFirmId())){
            mServiceGoodsList.clear();
            initGoods();
            mServiceProInfo=null;
            tvSelectProcurer.setText("");
            mSelectSupId=mySupfirmInfoList.get(position).getSuppierFirmId();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
