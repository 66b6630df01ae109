/*
 * Lets the user create or edit a coupon for a whole shop or for one goods item, and sends it to
 * the server. initView relies on flag, couponsId and goodsItemInfo, which initBundle reads from
 * the launch bundle. It then either fills the goods header from goodsItemInfo or, when a couponsId
 * is given, fetches that coupon's detail and prefills the form. All date taps share one picker,
 * and the start and receive flags choose which date it edits. Submit validates the form, copies
 * the values into the shared ShopCouponDTO and posts it to the add or edit endpoint; on success it
 * broadcasts an EventBus event and finishes.
 */
package com.selnedex.Business.ui.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnedex.Business.R;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.date.DatePickerDialogFragment;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.RetailCouponDetailInfo;
import com.selnedex.Business.entity.RetailGroupGoodsItemInfo;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.EventCode;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.uploadVo.ShopCouponDTO;
import com.selnedex.Business.utils.DateUtils;
import com.selnedex.Business.view.MoneyInputFilter;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.json.FastJsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ReleaseShopCouponActivity extends BaseActivity {
  @BindView(R.id.rbYes)
  RadioButton rbYes;
  @BindView(R.id.rbNo)
  RadioButton rbNo;
  @BindView(R.id.etConsumeMoney)
  EditText etConsumeMoney;
  @BindView(R.id.etCouponMoney)
  EditText etCouponMoney;
  @BindView(R.id.tvSpecifications)
  TextView tvSpecifications;
  /**
   * Stays -1 when no bundle arrives, and becomes 0 when the bundle lacks the key. Only FLAG_GOOD
   * selects goods mode; every other value, FLAG_SHOP included, is treated as a shop coupon.
   */
  private int flag = -1;
  private DatePickerDialogFragment datePickerDialogFragment;
  /**
   * Together with receive, picks the date slot that the picker edits. For example, receive=false
   * with start=true targets the use start date.
   */
  private boolean start;
  private boolean receive;
  private String startReceiveDate;
  /**
   * The four date fields hold year-month-day strings, set either by initDate or from the coupon
   * detail.
   */
  private String endReceiveDate = "";
  private String startUseDate;
  private String endUseDate;
  public static int FLAG_GOOD = 2;
  public static int FLAG_SHOP = 1;
  @BindView(R.id.tvCommodityName)
  TextView tvCommodityName;
  @BindView(R.id.ivCommodity)
  ImageView ivCommodity;
  private String couponsId;
  /**
   * Created in initView and filled in stages. Goods id and name come from initGoodsUI or
   * initCouponDetail, couponsId and modifyTimeParam come from the detail, and the form values are
   * copied in only by checkAddCoupon.
   */
  private ShopCouponDTO dto;
  private RetailCouponDetailInfo detailInfo;
  @BindView(R.id.etCouponNum)
  EditText etCouponNum;
  @BindView(R.id.llGoods)
  LinearLayout llGoods;
  private RetailGroupGoodsItemInfo goodsItemInfo;
  @BindView(R.id.tvReceiveStart)
  TextView tvReceiveStart;
  @BindView(R.id.tvReceiveEnd)
  TextView tvReceiveEnd;
  @BindView(R.id.tvUseStart)
  TextView tvUseStart;
  @BindView(R.id.tvUseEnd)
  TextView tvUseEnd;
  @BindView(R.id.tvSymbol)
  TextView tvSymbol;
  @BindView(R.id.tvMarketPrice)
  TextView tvMarketPrice;
  @BindView(R.id.tvShopPrice)
  TextView tvShopPrice;

  @Override
  public void initBundle(Bundle bundle) {
    if (bundle != null) {
      flag = bundle.getInt("flag");
      couponsId = bundle.getString("couponsId");
      // The extra is fetched untyped and cast, so an extra of another type would throw
      // ClassCastException here.
      goodsItemInfo = (RetailGroupGoodsItemInfo) bundle.get("goodsItemInfo");
    }
  }

  @Override
  public void initContentView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_release_shop_coupon);
  }

  @Override
  public void initView() {
    if (flag == FLAG_GOOD) {
      setTitle("发布商品券");
    } else {
      setTitle("发布店铺券");
    }
    //double 类型 后面位数 可以传 0
    MoneyInputFilter moneyInputFilter = new MoneyInputFilter();
    // Both amount fields share one filter array. The coupon count gets its own filter set to zero
    // decimal places.
    moneyInputFilter.setDecimalLength(2);
    InputFilter[] filters = new InputFilter[]{moneyInputFilter};
    etConsumeMoney.setFilters(filters);
    etCouponMoney.setFilters(filters);
    MoneyInputFilter moneyInputFilter1 = new MoneyInputFilter();
    moneyInputFilter1.setDecimalLength(0);
    InputFilter[] filters1 = new InputFilter[]{moneyInputFilter1};
    etCouponNum.setFilters(filters1);
    dto = new ShopCouponDTO();
    // Goods info takes precedence. In goods mode with goodsItemInfo present, no detail is fetched
    // here even if couponsId is set, but couponsId still selects the edit endpoint on submit.
    if (flag == FLAG_GOOD && !empty(goodsItemInfo)) {//商品
      initGoodsUI();
    } else if (!empty(couponsId)) {
      dto.setCouponsId(couponsId);
      retailGetCouponDetail();
    }

  }

  @OnClick({R.id.tvReceiveStart, R.id.tvReceiveEnd, R.id.tvUseStart, R.id.tvUseEnd, R.id.tvSubmit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tvReceiveEnd:
        start = false;
        receive = true;
        showDateBuilder();
        break;
      case R.id.tvUseStart:
        start = true;
        receive = false;
        showDateBuilder();
        break;
      case R.id.tvUseEnd:
        start = false;
        receive = false;
        showDateBuilder();
        break;
      case R.id.tvSubmit:
        // checkAddCoupon also copies the form into dto, so it must pass before either submit call
        // sends dto.
        if (checkAddCoupon()) {
          if (flag == FLAG_GOOD) {
            retailAddGoodsCoupon();
          } else {
            retailAddShopCoupon();
          }
        }

        break;
    }
  }

  /**
   * 初始化商品相关属性
   */
  private void initGoodsUI() {
    if (!empty(goodsItemInfo.getGoodsName())) {
      tvCommodityName.setText(goodsItemInfo.getGoodsName());
    }
    if (!empty(goodsItemInfo.getPackingSpec())) {
      tvSpecifications.setText(goodsItemInfo.getPackingSpec());
    }
    if (!empty(goodsItemInfo.getCertifiNum())) {
      tvSymbol.setText("批准文号：" + goodsItemInfo.getCertifiNum());
    }
    if (!empty(goodsItemInfo.getMarketPrice())) {
      tvMarketPrice.setText("市场价：" + goodsItemInfo.getMarketPrice());
    }
    if (!empty(goodsItemInfo.getSellPrice())) {
      tvShopPrice.setText("商城价：" + goodsItemInfo.getSellPrice());
    }

    // checkAddCoupon never sets the goods id and name, so they are copied into dto here.
    dto.setGoodsId(goodsItemInfo.getGoodsId());
    dto.setGoodsName(goodsItemInfo.getGoodsName());

    llGoods.setVisibility(View.VISIBLE);
    GlideUtils.loadImageViewCache(context, goodsItemInfo.getGoodsImg1(), ivCommodity,
        R.mipmap.img_goods_default);


  }

  /**
   * 弹出时间选择器
   */
  private void showDateBuilder() {
    // The picker is built once and reused. Its listener reads start and receive only when a date
    // is chosen, so the flags set just before show decide which date initDate updates.
    if (datePickerDialogFragment == null) {
      datePickerDialogFragment = new DatePickerDialogFragment();
      datePickerDialogFragment.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {
        @Override
        public void onDateChoose(int year, int month, int day) {
          // Month and day are joined without zero padding, so a single-digit value gives a
          // one-character segment.
          initDate(year + "-" + month + "-" + day);
        }
      });
    }
    // Preselects the date already stored for the chosen slot. The stored value must split on "-"
    // into exactly three integers, or parsing throws.
    if (receive) {
      if (start) {
        if (!empty(startReceiveDate)) {
          String[] strings = startReceiveDate.split("-");
          datePickerDialogFragment.setSelectedDate(Integer.parseInt(strings[0]
          ), Integer.parseInt(strings[1]), Integer.parseInt(strings[2]));
        }
      } else {
        if (!empty(endReceiveDate)) {
          String[] strings = endReceiveDate.split("-");
          datePickerDialogFragment.setSelectedDate(Integer.parseInt(strings[0]), Integer.parseInt(
              strings[1]), Integer.parseInt(strings[2]));
        }
      }

    } else {
      if (start) {
        if (!empty(startUseDate)) {
          String[] strings = startUseDate.split("-");
          datePickerDialogFragment.setSelectedDate(Integer.parseInt(strings[0]), Integer.parseInt(
              strings[1]), Integer.parseInt(strings[2]));
        }
      } else {
        if (!empty(endUseDate)) {
          String[] strings = endUseDate.split("-");
          datePickerDialogFragment.setSelectedDate(Integer.parseInt(strings[0]), Integer.parseInt(
              strings[1]), Integer.parseInt(strings[2]));
        }

      }
    }
    // Uses the framework fragment manager, through a cast of context to AppCompatActivity.
    datePickerDialogFragment
        .show(((AppCompatActivity) context).getFragmentManager(), "DatePickerDialogFragment");
  }

  /**
   * Writes the chosen date into the field picked by the start and receive flags, and shows it in
   * the matching text view.
   */
  private void initDate(String date) {
    if (receive) {
      if (start) {
        startReceiveDate = date;
        tvReceiveStart.setText(date);
      } else {
        endReceiveDate = date;
        tvReceiveEnd.setText(date);
      }
    } else {
      if (start) {
        startUseDate = date;
        tvUseStart.setText(date);
      } else {
        endUseDate = date;
        tvUseEnd.setText(date);
      }
    }

  }

  /**
   * 校验添加
   */
  private boolean checkAddCoupon() {
    // Checks run in order, and the first one that fails shows a toast and stops. The receive start
    // date is not required.
    if (empty(endReceiveDate)) {
      toast("请选择时间");
      return false;
    }
    if (empty(startUseDate)) {
      toast("请选择时间");
      return false;
    }
    if (empty(endUseDate)) {
      toast("请选择时间");
      return false;
    }

    // When DateUtils.whenGT returns true for the use start and end dates, submission is blocked
    // with an error toast.
    if (DateUtils.whenGT(startUseDate, endUseDate)) {
      toastError("开始时间不能大于结束时间");
      return false;
    }

    if (empty(etConsumeMoney)) {
      toast("请输入全场消费金额");
      return false;
    }

    if (empty(etCouponMoney)) {
      toast("请输入优惠金额");
      return false;
    }

    if (empty(etCouponNum)) {
      toast("请输入店铺券数量");
      return false;
    }

    // Coupon type is always "1", and the activity-support flag is "1" when rbYes is checked and
    // "2" otherwise. Amounts and count are sent as the raw text typed in the fields.
    dto.setCouponsType("1");
    dto.setIsSupportAct(rbYes.isChecked() ? "1" : "2");
    dto.setIssueQuantity(etCouponNum.getText().toString());
    dto.setRequireAmount(etConsumeMoney.getText().toString());
    dto.setDiscountAmount(etCouponMoney.getText().toString());
    dto.setReleaseEndDate(endReceiveDate);
    dto.setUseStartDate(startUseDate);
    dto.setUseEndDate(endUseDate);
    dto.setRemark("");
    return true;
  }

  /**
   * 添加 店铺券
   */
  private void retailAddShopCoupon() {
    // An empty couponsId means a new coupon and any other value means an edit. Both endpoints
    // receive the same dto.
    String url = empty(couponsId) ? AppConfig.retailAddShopCoupon : AppConfig.retailEditShopCoupon;
    ApiClient.requestJsonNetHandle(context, url, "添加中...", dto,
        new ResultListener() {
          @Override
          public void onSuccess(String data, String msg) {
            if (empty(couponsId)) {
              toast("发布成功");
            } else {
              toast("编辑成功");
            }
            // The event is posted before finish. Its code differs from the one the goods coupon
            // path posts.
            EventBus.getDefault().post(new EventCenter<>(EventCode.RETAIL_ADD_COUPON_SUCCESS));
            finish();
          }

          @Override
          public void onFailure(String msg) {
            toastError(msg);
          }

        });
  }

  /**
   * 添加 商品券
   */
  private void retailAddGoodsCoupon() {
    // The goods variant uses the same add-or-edit choice by couponsId, with goods endpoints.
    String url = empty(couponsId) ? AppConfig.retailAddGoodsCoupon : AppConfig.retailEditGoods;
    ApiClient.requestJsonNetHandle(context, url, "添加中...", dto,
        new ResultListener() {
          @Override
          public void onSuccess(String data, String msg) {
            if (empty(couponsId)) {
              toast("发布成功");
            } else {
              toast("编辑成功");
            }
            EventBus.getDefault().post(new EventCenter<>(EventCode.RETAIL_ADD_GOOD_COUPON_SUCCESS));
            finish();
          }

          @Override
          public void onFailure(String msg) {
            toastError(msg);
          }

        });
  }

  /**
   * 获取券详情
   */

  private void retailGetCouponDetail() {
    // Sent as query parameters of a GET request.
    Map<String, Object> stringStringHashMap = new HashMap<>();
    stringStringHashMap.put("couponsId", couponsId);
    ApiClient
        .requestJsonGetNetHandle(context, AppConfig.retailGetCouponDetail, "加载中...",
            stringStringHashMap,
            new ResultListener() {
              @Override
              public void onSuccess(String data, String msg) {
                // Empty data, or data that parses to null, is ignored without any message.
                if (!empty(data)) {
                  RetailCouponDetailInfo info = FastJsonUtil
                      .getObject(data, RetailCouponDetailInfo.class);
                  if (info != null) {
                    detailInfo = info;
                    initCouponDetail();
                  }

                }

              }

              @Override
              public void onFailure(String msg) {
                toastError(msg);
              }

            });
  }

  /**
   * Only non-empty server values are applied, so an empty value leaves the form as it was. Dates
   * are stored both in their fields and in the text views, so the picker preselects them later.
   */
  private void initCouponDetail() {
    if (!empty(detailInfo.getCouponsId())) {
      dto.setCouponsId(detailInfo.getCouponsId());
    }
    if (!empty(detailInfo.getModifyTimeParam())) {
      dto.setModifyTimeParam(detailInfo.getModifyTimeParam());
    }
    if (!empty(detailInfo.getRequireAmount())) {
      etConsumeMoney.setText(detailInfo.getRequireAmount());
    }
    if (!empty(detailInfo.getDiscountAmount())) {
      etCouponMoney.setText(detailInfo.getDiscountAmount());
    }
    if (!empty(detailInfo.getIssueQuantity())) {
      etCouponNum.setText(detailInfo.getIssueQuantity());
    }
    if (!empty(detailInfo.getReleaseEndDate())) {
      endReceiveDate = detailInfo.getReleaseEndDate();
      tvReceiveEnd.setText(endReceiveDate);
    }
    if (!empty(detailInfo.getUseStartDate())) {
      startUseDate = detailInfo.getUseStartDate();
      tvUseStart.setText(startUseDate);
    }
    if (!empty(detailInfo.getUseEndDate())) {
      endUseDate = detailInfo.getUseEndDate();
      tvUseEnd.setText(endUseDate);
    }

    // Goods id and name are copied only in goods mode, whether or not the detail has them.
    if (flag == FLAG_GOOD) {
      dto.setGoodsId(detailInfo.getGoodsId());
      dto.setGoodsName(detailInfo.getGoodsName());
    }

    // "1" checks rbYes and any other non-empty value checks rbNo. An empty value leaves the
    // layout's default selection.
    if (!empty(detailInfo.getIsSupportAct())) {
      if (detailInfo.getIsSupportAct().equals("1")) {
        rbYes.setChecked(true);
      } else {
        rbNo.setChecked(true);
      }
    }

  }

  @Override
  public void initLogic() {

  }

  @Override
  protected void onEventComing(EventCenter center) {
  }
}
