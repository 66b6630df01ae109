/*
 * Edits a shop's logo, name, notice, delivery notes and after-sale notes, then saves them through
 * the network API. The initial values come from the FirmShopDetailInfo in the launch bundle.
 * Tapping the logo opens a single-image gallery picker, and the chosen path arrives in initAlbum.
 * On submit, the form is checked and its text copied into the request object. A local logo is
 * uploaded first and its returned path replaces imgPath. The record is then posted, a success
 * event is broadcast and the screen closes.
 */
package com.selnedex.Business.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnedex.Business.R;
import com.selnedex.Business.base.BaseActivity;
import com.selnedex.Business.entity.EventCenter;
import com.selnedex.Business.entity.FirmShopDetailInfo;
import com.selnedex.Business.http.ApiClient;
import com.selnedex.Business.http.AppConfig;
import com.selnedex.Business.http.EventCode;
import com.selnedex.Business.http.ResultListener;
import com.selnedex.Business.interfaces.OnCallBackListener;
import com.selnedex.Business.uploadVo.EditFirmShopDTO;
import com.selnedex.Business.utils.GlideLoadImageUtils;
import com.selnedex.Business.utils.SelectFileUtil;
import com.selnedex.Business.utils.StringUtil;
import com.selnedex.Business.utils.UploadImageListUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditShopActivity extends BaseActivity {

    @BindView(R.id.etNotice)
    EditText etNotice;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.etService)
    EditText etService;
    @BindView(R.id.etDelivery)
    EditText etDelivery;
    @BindView(R.id.img_shop_logo)
    ImageView mImgShopLogo;

    /**
     * Created in initLogic; the text fields are filled during validation and the logo only at save
     * time, after any upload has finished.
     */
    private EditFirmShopDTO dto;
    private FirmShopDetailInfo shopInfo;
    /**
     * Holds either a local file path or a remote address; containing "http" is what marks it as
     * already uploaded.
     */
    private String imgPath = "";
    private String firmName = "";

    @Override
    public void initBundle(Bundle bundle) {
        if (bundle != null) {
            // The info object is read from the "shopInfo" key; initLogic dereferences it, so the
            // activity expects to be launched with it.
            shopInfo = (FirmShopDetailInfo) bundle.get("shopInfo");
            imgPath = shopInfo.getLogoImg();
            firmName = shopInfo.getShopName();
        }
    }

    @Override
    public void initContentView(Bundle bundle) {
        setContentView(R.layout.activity_edit_shop);
    }

    @Override
    public void initView() {
        setTitle("编辑店铺信息");
    }

    @Override
    public void initLogic() {
        dto = new EditFirmShopDTO();

        // Empty server values are skipped, so the fields keep their layout hints rather than
        // showing empty text.
        if (!empty(shopInfo.getAfterSaleExplain())) {
            etService.setText(shopInfo.getAfterSaleExplain());
        }
        if (!empty(shopInfo.getNotice())) {
            etNotice.setText(shopInfo.getNotice());
        }
        if (!empty(shopInfo.getDeliveryExplain())) {
            etDelivery.setText(shopInfo.getDeliveryExplain());
        }

        // If the logo fails to load, the launcher icon is shown instead.
        GlideLoadImageUtils.glideLoadImageErrorImg(this, imgPath, mImgShopLogo, R.mipmap.ic_launcher);
        mImgShopLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The boolean and the permission text go to the picker; the selected image comes
                // back through initAlbum.
                SelectFileUtil.selectGalleryImageOne(EditShopActivity.this, true, getString(R.string.permission_shop_logo));
            }
        });
        etShopName.setText(firmName);
        // Puts the cursor after the name, for example at position 3 for "abc", and at 0 when the
        // name is empty.
        etShopName.setSelection(StringUtil.isEmpty(firmName) ? 0 : firmName.length());
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @OnClick(R.id.tvSubmit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                // Validation also fills the request object, so the request must not run when it
                // returns false.
                if (checkEditFirmShop()) {
                    requestEditFirmShop();
                }
                break;
        }
    }

    /**
     * 校验数据
     */
    private boolean checkEditFirmShop() {
        if (StringUtil.isEmpty(imgPath)) {
            toast("请选择店铺logo");
            return false;
        } else if (empty(etShopName)) {
            toast("请填写店铺名称");
            return false;
        } else if (empty(etNotice)) {
            toast("请填写店铺公告");
            return false;
        } else if (empty(etDelivery)) {
            toast("请填写配送说明");
            return false;
        } else if (empty(etService)) {
            toast("请填写售后说明");
            return false;
        }

        // parseInt throws NumberFormatException if the shop id is not a decimal integer.
        dto.setShopId(Integer.parseInt(shopInfo.getShopId()));
        dto.setNotice(etNotice.getText().toString());
        dto.setShopName(etShopName.getText().toString());
        dto.setDeliveryExplain(etDelivery.getText().toString());
        dto.setAfterSaleExplain(etService.getText().toString());
        return true;
    }

    /**
     * 请求数据
     */
    private void requestEditFirmShop() {
        // A path without "http" is a local file, so it is uploaded first; the upload callback then
        // continues to the save.
        if (!imgPath.contains("http")) {
            uploadFile();
            return;
        }
        if (checkFrom()) {
            uploadShopData();
        }
    }

    /**
     * 保存数据
     */
    private void uploadShopData() {
        // Set here rather than during validation so the request carries the path the upload
        // returned.
        dto.setLogoImg(imgPath);
        ApiClient.requestJsonNetHandle(context, AppConfig.requestEditFirmShop, "保存中...", dto, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                // Other screens listening on the event bus learn of the edit before this screen
                // finishes.
                EventBus.getDefault().post(new EventCenter(EventCode.EDIT_FIRM_SUCCESS));
                toast("保存成功");
                finish();
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * 图片显示
     */
    @Override
    protected void initAlbum(List<String> list) {
        // Only the first picked path is used; an empty list would throw IndexOutOfBoundsException.
        imgPath = list.get(0);
        GlideLoadImageUtils.glideLoadImageErrorImg(this, imgPath, mImgShopLogo, R.mipmap.ic_launcher);
    }


    /**
     * 上传图片
     */
    private void uploadFile() {
        List<String> list = new ArrayList<>();
        list.add(imgPath);

        // Remote paths skip the upload and go straight to validation and saving.
        if (list.get(0).contains("http")) {
            if (checkFrom()) {
                uploadShopData();
            }
            return;
        }
        new UploadImageListUtil(this, list, new OnCallBackListener<Object>() {
            @Override
            public void callBack(Object result) {
                // The upload result is treated as a list of strings whose first entry is the
                // remote logo path that replaces the local one.
                imgPath = ((List<String>) result).get(0);
                if (checkFrom()) {
                    uploadShopData();
                }
            }
        }).startUpload(0);
    }

    /**
     * 校验表单
     */
    private boolean checkFrom() {
        // Validation runs again before each save because the upload finishes asynchronously and
        // may leave imgPath empty.
        if (empty(imgPath)) {
            toast("请上传店铺logo");
            return false;
        } else if (empty(etShopName)) {
            toast("请填写店铺名称");
            return false;
        } else if (empty(etNotice)) {
            toast("请填写店铺公告");
            return false;
        } else if (empty(etDelivery)) {
            toast("请填写配送说明");
            return false;
        } else if (empty(etService)) {
            toast("请填写售后说明");
            return false;
        }

        return true;
    }
}
