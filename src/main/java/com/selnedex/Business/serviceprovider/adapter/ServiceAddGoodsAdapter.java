/*
 * Binds each goods entry into a row where the user edits a price and a quantity, and keeps the
 * entry's quantity and total money in step with those edits. Each bind first detaches the text
 * watchers a recycled row still holds, then fills the views from the entry. It then attaches fresh
 * price and quantity watchers, stored in each EditText's tag under that view's own id. The price
 * watcher caps the typed price at the listed price shown in tv_price. The quantity watcher caps
 * the quantity by stock, picks the price tier for mixed sale and recomputes the total; both
 * watchers then call the registered listener.
 */
package com.selnedex.Business.serviceprovider.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnedex.Business.R;
import com.selnedex.Business.serviceprovider.entity.ServiceGoodsInfo;
import com.selnedex.Business.utils.DoubleArith;
import com.selnedex.Business.utils.StringUtil;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

/**
 * Description:服务商添加商品
 */

public class ServiceAddGoodsAdapter extends BaseQuickAdapter<ServiceGoodsInfo.PageDataBean, BaseViewHolder> {

    /**
     * Callback fired after every price or quantity edit, once the entry's values have been
     * updated.
     */
    public interface OnEditChangeContentListener {
        void change();
    }

    private OnEditChangeContentListener listener;

    public void setListener(OnEditChangeContentListener listener) {
        this.listener = listener;
    }

    public ServiceAddGoodsAdapter(List<ServiceGoodsInfo.PageDataBean> data) {
        super(R.layout.adapter_select_add_goods, data);
    }

    /**
     * Looks up the watcher saved in the tag keyed by the view's own id and detaches it; a view
     * with no saved watcher is left as it is.
     */
    private static void removeWatcher(EditText et) {
        Object old = et.getTag(et.getId());
        if (old instanceof TextWatcher) et.removeTextChangedListener((TextWatcher) old);
    }

    /**
     * Returns 0 for text that is not a number, such as empty text, so an unfinished price entry
     * counts as zero.
     */
    private static double parsePriceOrZero(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ServiceGoodsInfo.PageDataBean item) {
        // Watchers must be detached before any setText below. Otherwise, filling a recycled row
        // would fire the previous entry's watchers and write this row's text into that entry.
        removeWatcher(helper.getView(R.id.et_price));
        removeWatcher(helper.getView(R.id.et_num));
        helper.setChecked(R.id.check_all, item.getSelected());
        helper.setText(R.id.tv_goodName, item.getGoodsName());
        helper.setText(R.id.tv_guiGe, item.getPackingSpec());
        helper.setText(R.id.tv_pizhunwenhao, "批准文号：" + item.getCertifiNum());
        helper.setText(R.id.tv_firmName, item.getManufactory());
        helper.setText(R.id.tv_kucun, "库存：" + item.getStock() + item.getChargeUnit());
        helper.setText(R.id.tv_effectTime, "有效期：" + item.getEffectTime());
        helper.setText(R.id.tv_jianzhuangliang, "件装量：" + item.getPkgPackingNum() + item.getChargeUnit() + "/件");
        // Sale type "2" shows and pre-fills the whole-package price, with the unit "件". Type "3"
        // uses the unit price while the quantity is below the package count and the whole price
        // from there on: with 10 per package, a quantity of 4 gets the unit price and 10 gets the
        // whole price. Any other type uses the unit price.
        if (item.getSaleType().equals("2")) {
            helper.setText(R.id.tv_price, "整件价￥：" + item.getWholePrice());
            helper.setText(R.id.et_price, item.getWholePrice());
            helper.setText(R.id.tv_unit, "件");
        } else if (item.getSaleType().equals("3")) {
            if (item.getQuantity() < Integer.parseInt(item.getPkgPackingNum())) {
                helper.setText(R.id.tv_price, "单价￥：" + item.getZeroNotaxPrice());
                helper.setText(R.id.et_price, item.getZeroNotaxPrice());
            } else {
                helper.setText(R.id.tv_price, "整件价￥：" + item.getWholePrice());
                helper.setText(R.id.et_price, item.getWholePrice());
            }
            helper.setText(R.id.tv_unit, item.getChargeUnit());
        } else {
            helper.setText(R.id.tv_price, "单价￥：" + item.getZeroNotaxPrice());
            helper.setText(R.id.et_price, item.getZeroNotaxPrice());
            helper.setText(R.id.tv_unit, item.getChargeUnit());
        }
        helper.setText(R.id.et_num, item.getQuantity() + "");
        // The shown total comes from the stored allMoney, which the watchers keep up to date.
        helper.setText(R.id.tv_allPrice, "¥" + DoubleArith.StringDouble(item.getAllMoney()));

        ImageView iv_imgUrl = helper.getView(R.id.iv_imgUrl);
        GlideUtils.loadImageViewLoding(item.getGoodsImg(), iv_imgUrl);
        EditText et_num = (EditText) helper.getView(R.id.et_num);
        EditText et_price = (EditText) helper.getView(R.id.et_price);
        // The cursor goes to the end of each field so that typing appends to the pre-filled value.
        et_price.setSelection(StringUtil.isEmpty(et_price.getText().toString()) ? 0 : et_price.getText().toString().length());
        et_num.setSelection((item.getQuantity() + "").length());

        TextWatcher priceWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {

                // The listed price is read back from the label text after the full-width colon, so
                // it is whichever tier the bind or the quantity watcher last wrote there.
                String str_danjia = helper.<TextView>getView(R.id.tv_price).getText().toString();

                if (!StringUtil.isEmpty(s.toString()) && !StringUtil.isEmpty(str_danjia)) {
                    try {
                        double danjia_for_tv = Double.parseDouble(str_danjia.split("：")[1]);
                        double danjia_for_et = Double.parseDouble(s.toString());
                        // A price above the listed one loses its last typed character, and that
                        // deletion re-enters this watcher with the shorter text. For example, with
                        // a listed price of 12.5, typing "13" leaves "1". If the field becomes
                        // empty, the method returns without a total.
                        if (danjia_for_et > danjia_for_tv) {
                            if (s.length() == 1) {
                                s.delete(0, 1);
                            } else {
                                s.delete(s.length() - 1, s.length());
                            }
                            if (StringUtil.isEmpty(s.toString())) {
                                return;
                            }
                            danjia_for_et = Double.parseDouble(s.toString());
                        }
                        // The total is the price times the current quantity field. A non-integer
                        // quantity throws into the catch and leaves the stored total unchanged.
                        int quantity = Integer.parseInt(et_num.getText().toString());
                        double allMoney = danjia_for_et * quantity;
                        helper.setText(R.id.tv_allPrice, "¥" + DoubleArith.StringDouble(allMoney));
                        item.setAllMoney(allMoney);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The listener runs on every edit, even when no total was recomputed.
                if (listener != null) listener.change();
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
        // The watcher is saved under the field's own id so that removeWatcher can find and detach
        // it on the next bind.
        et_price.setTag(R.id.et_price, priceWatcher);
        et_price.addTextChangedListener(priceWatcher);


        TextWatcher numWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
                EditText et_price = helper.<EditText>getView(R.id.et_price);
                //总价
                Double allPrice = 0.000;
                //单价
                String dannprice = et_price.getText().toString();
                //数量
                int allNum = 0;
                //单品总价
                Double danpinPrice;
                if (item.getSaleType().equals("2")) {
                    danpinPrice = DoubleArith.mul(parsePriceOrZero(dannprice), DoubleArith.mul(allNum, Integer.parseInt(item.getPkgPackingNum())));
                } else danpinPrice = DoubleArith.mul(parsePriceOrZero(dannprice), allNum);

                // Empty text is handled in the else branch below; any other text is parsed as the
                // new quantity.
                if (!s.toString().equals("")) {
                    allNum = Integer.parseInt(s.toString());//用户输入的数量进行转化

                    // The upper bound is the stock, or for whole-package sale the number of full
                    // packages: a stock of 25 with 10 per package allows 2. A larger entry is
                    // rewritten to the bound, which re-enters this watcher with the capped text.
                    int bigNum = item.getStock();//数量最大为库存
                    //按件销售时，数量最大为可销售件数
                    if (item.getSaleType().equals("2"))
                        bigNum = item.getStock() / Integer.parseInt(item.getPkgPackingNum());

                    if (allNum > bigNum) {
                        allNum = bigNum;
                        helper.setText(R.id.et_num, allNum + "");
                        et_num.setSelection((allNum + "").length());//保持光标在末尾

                    }

                    // For mixed sale, the label switches between the unit price and the
                    // whole-package price at the package count. A typed price above the chosen
                    // tier is then reset to that tier.
                    if (item.getSaleType().equals("2")) {
                        //按件计价
                        danpinPrice = DoubleArith.mul(parsePriceOrZero(dannprice), DoubleArith.mul(allNum, Integer.parseInt(item.getPkgPackingNum())));
                    } else if (item.getSaleType().equals("3")) {
                        //整零一体，分按零计价和按件计价
                        if (allNum < Integer.parseInt(item.getPkgPackingNum())) {
                            //设置按支显示,并跟正常一样处理
                            helper.setText(R.id.tv_price, "单价¥：" + item.getZeroNotaxPrice());
                            danpinPrice = DoubleArith.mul(Double.parseDouble(item.getZeroNotaxPrice()), allNum);
                            try {
                                double danjia_for_tv = Double.parseDouble(item.getZeroNotaxPrice());
                                double danjia_for_et = Double.parseDouble(dannprice);
                                if (danjia_for_et > danjia_for_tv) {
                                    // Resetting the price text runs the price watcher, which
                                    // recomputes the total from the current quantity field.
                                    et_price.setText(item.getZeroNotaxPrice());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            helper.setText(R.id.tv_price, "整件价¥：" + item.getWholePrice());
                            danpinPrice = DoubleArith.mul(Double.parseDouble(item.getWholePrice()), allNum);
                            try {
                                double danjia_for_tv = Double.parseDouble(item.getWholePrice());
                                double danjia_for_et = Double.parseDouble(dannprice);
                                if (danjia_for_et > danjia_for_tv) {
                                    et_price.setText(item.getWholePrice());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        danpinPrice = DoubleArith.mul(Double.parseDouble(item.getZeroNotaxPrice()), allNum);
                    }
                } else {
                    //输入为空时置为0
                    helper.setText(R.id.et_num, 0 + "");
                    // Empty input is replaced with "0", which re-enters this watcher with a
                    // parseable value; this pass keeps allNum at 0.
                    et_num.setSelection((0 + "").length());
                }

                if (allNum > 0) {
                    // A leading zero, as in "05", parses to 5 and the field is rewritten without
                    // the zero.
                    if (s.toString().startsWith("0")) {
                        //输入的数量输入首位是0则进行转化
                        helper.setText(R.id.et_num, allNum + "");
                        et_num.setSelection((allNum + "").length());//保持光标在末尾
                    }
                }

                //给商品对象重新赋值数量
                item.setQuantity(allNum);
                // Empty input skips the total here; the pass triggered by writing "0" computes a
                // total of zero.
                if (!StringUtil.isEmpty(s.toString())) {
                    try {
                        // The total uses the capped allNum and the current et_price.
                        int quantity = allNum;
                        double danjia_for_et = Double.parseDouble(et_price.getText().toString());
                        double allMoney = quantity * danjia_for_et;
                        helper.setText(R.id.tv_allPrice, "¥" + DoubleArith.StringDouble(allMoney));
                        item.setAllMoney(allMoney);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (listener != null) listener.change();
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
        // Uses the same tag scheme as the price field, so the next bind can detach this watcher.
        et_num.setTag(R.id.et_num, numWatcher);
        et_num.addTextChangedListener(numWatcher);
    }

}
