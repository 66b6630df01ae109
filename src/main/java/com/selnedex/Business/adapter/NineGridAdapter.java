/*
 * Shows a list of image or video paths as a grid of equal cells, optionally with an add slot,
 * delete buttons and a full-screen viewer. Chained setters configure sizing, icons and modes.
 * onBaseBindViewHolder reads those fields on each bind, so a change affects only rows bound
 * afterwards. Binding sizes the cell, picks a loader by path type, and installs a click handler.
 * That handler routes either to the base adapter's often-click listener for adding or to
 * ReadBigImageUtil for viewing.
 */
package com.selnedex.Business.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnedex.Business.R;
import com.selnedex.Business.base.BaseAdapter;
import com.selnedex.Business.utils.GlideLoadImageUtils;
import com.selnedex.Business.utils.ReadBigImageUtil;
import com.selnedex.Business.utils.SelectFileUtil;
import com.zds.base.util.DensityUtils;
import com.zds.base.util.StringUtil;

/**
 * Description: 九宫格图片适配器
 */
public class NineGridAdapter extends BaseAdapter<String, NineGridAdapter.MyViewHolder> {

    private float aspectRatio = 1;//宽高比  如果都相等说明是正方形  1:1  ，2:1等比例
    private boolean isEachItemUpLoadImg=false;//是否单独九宫格一上传图片,不能和isAddIamgeNineGrid同时使用.这个是点哪个添加哪个.
    private int gridNum=3;//每行列数
    private boolean isAddIamgeNineGrid;//是否需要添加九宫格
    private int addImageIcon;//九宫格添添加图片的样式
    private int deleteImageIcon;//删除图片icon
    /**
     * Total horizontal space in dp taken out of the screen width before it is split into gridNum
     * columns.
     */
    private int intervalSize;//屏幕间隔大小
    private boolean isBigReadImage;//是否大图阅读
    private boolean isFillet;//是否需要圆角
    private float filletSize;//圆角大小

    public NineGridAdapter setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio; return this;
    }

    public NineGridAdapter setEachItemUpLoadImg(boolean eachItemUpLoadImg) {
        isEachItemUpLoadImg = eachItemUpLoadImg; return this;
    }

    public NineGridAdapter setGridNum(int gridNum) {
        this.gridNum = gridNum; return this;
    }

    public NineGridAdapter setAddImageNineGrid(boolean addIamgeNineGrid) {
        isAddIamgeNineGrid = addIamgeNineGrid; return this;
    }

    public NineGridAdapter setIntervalSize(int intervalSize) {
        this.intervalSize = intervalSize; return this;
    }

    public NineGridAdapter setBigReadImage(boolean bigReadImage) {
        isBigReadImage = bigReadImage; return this;
    }

    public NineGridAdapter setFillet(boolean isFillet, float filletSize) {
        this.isFillet = isFillet;this.filletSize = filletSize; return this;
    }

    public NineGridAdapter setAddImageIcon(int addImageIcon) {
        this.addImageIcon = addImageIcon; return this;
    }

    public NineGridAdapter setDeleteImageIcon(int deleteImageIcon) {
        this.deleteImageIcon = deleteImageIcon; return this;
    }

    @Override
    protected RecyclerView.ViewHolder myViewholder(View view, int viewType) {
        return new MyViewHolder(view);
    }

    @Override
    protected void onBaseBindViewHolder(final int position, final String bean, MyViewHolder viewHolder) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.mLlayoutItem.getLayoutParams();
        // Example: a 1080 px screen with intervalSize 30 at density 3 leaves 1080 - 90 = 990 px,
        // so with gridNum 3 each cell is 330 px wide; the int cast truncates before the division.
        layoutParams.width = (int) (DensityUtils.getWidthInPx(getBaseContext()) - DensityUtils.dip2px(getBaseContext(), intervalSize)) / gridNum;
        // An aspectRatio of 0 falls back to a square; otherwise height is width times the ratio,
        // e.g. 330 × 0.5 = 165 px.
        layoutParams.height = aspectRatio == 0 ? layoutParams.width : (int) (layoutParams.width * aspectRatio);
        viewHolder.mLlayoutItem.setLayoutParams(layoutParams);
        // The delete button shows only in add mode on filled cells, so the empty add slot never
        // gets one.
        viewHolder.mImgDelete.setVisibility(isAddIamgeNineGrid && !StringUtil.isEmpty(bean) ? View.VISIBLE : View.GONE);//是否显示删除按钮
        viewHolder.mImgDelete.setImageResource(deleteImageIcon);//删除样式
        addViewAllClickListener(position, R.id.image_delete);

        // bean must be non-null because contains is called on it; any path containing "mp4" is
        // treated as a video.
        if (isFillet) {
            if (bean.contains("mp4")) {
                // A remote video is loaded as an image with a frame query appended to its URL; a
                // local one gets a thumbnail decoded from the file.
                if(bean.contains("http")){
                    GlideLoadImageUtils.glideLoadFilletErrorImage(getBaseContext(),bean+"?vframe/jpg/offset/1",viewHolder.mImgLoad,isAddIamgeNineGrid ? addImageIcon : R.drawable.image_placeholder,DensityUtils.dip2px(getBaseContext(),filletSize));
                }else {
                    viewHolder.mImgLoad.setImageBitmap(SelectFileUtil.getVideoThumb(bean));//视频截图
                }
            } else {
                // In add mode the error drawable is the add icon, so a cell whose path cannot load
                // shows the add icon instead of a placeholder.
                GlideLoadImageUtils.glideLoadFilletErrorImage(getBaseContext(), bean,viewHolder.mImgLoad, isAddIamgeNineGrid ? addImageIcon : R.drawable.image_placeholder,DensityUtils.dip2px(getBaseContext(),filletSize));
            }
        } else {
            if (bean.contains("mp4")) {
                if(bean.contains("http")){
                    GlideLoadImageUtils.glideLoadFilletErrorImage(getBaseContext(),bean+"?vframe/jpg/offset/1",viewHolder.mImgLoad,isAddIamgeNineGrid ? addImageIcon : R.drawable.image_placeholder,DensityUtils.dip2px(getBaseContext(),filletSize));
                }else {
                    viewHolder.mImgLoad.setImageBitmap(SelectFileUtil.getVideoThumb(bean));//视频截图
                }
            } else {
                // Still images here use the loader without corner rounding.
                GlideLoadImageUtils.glideLoadImageErrorImg(getBaseContext(), bean,viewHolder.mImgLoad, isAddIamgeNineGrid ? addImageIcon:R.drawable.image_placeholder);
            }
        }
        // The play overlay follows the same "mp4" test, so it marks every cell that was treated as
        // a video.
        viewHolder.mImgPlay.setVisibility(bean.contains("mp4") ? View.VISIBLE : View.GONE);
//        点击事件
        viewHolder.mImgLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In shared add mode only the last cell with an empty path acts as the add button;
                // for [a, b, ""], tapping 2 calls the listener and tapping 0 opens the viewer when
                // big reading is on.
                if (isAddIamgeNineGrid&&!isEachItemUpLoadImg) {//如果可以添加图片，先判断是否是添加图片按钮
                    if (StringUtil.isEmpty(bean)&&position==getList().size()-1) {
                        if(getMOnOftenClickListener() != null)
                        getMOnOftenClickListener().onClick(position);
                    } else if (isBigReadImage&&!StringUtil.isEmpty(bean)&&position!=getList().size()-1) {
                        // The viewer casts the base context to Activity, so the adapter must be
                        // built with an Activity context.
                        ReadBigImageUtil.readingBigImage((Activity)getBaseContext(),getList(),position);
                    }
                }else if(isBigReadImage&&!isEachItemUpLoadImg){//可阅读大图图片
                    ReadBigImageUtil.readingBigImage((Activity)getBaseContext(),getList(),position);
                }else if(isEachItemUpLoadImg){//每个九宫格都可单独上传图片
                    if (StringUtil.isEmpty(bean) && getMOnOftenClickListener() != null) {
                        getMOnOftenClickListener().onClick(position);
                    }else {
                        ReadBigImageUtil.readingBigImage((Activity)getBaseContext(),getList(),position);
                    }
                }
            }
        });
    }

    @Override
    protected int initContentView(int viewType) {
        return R.layout.item_nine_load_image;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_load)
        ImageView mImgLoad;
        @BindView(R.id.image_delete)
        ImageView mImgDelete;
        @BindView(R.id.img_play)
        ImageView mImgPlay;
        @BindView(R.id.llay_item)
        LinearLayout mLlayoutItem;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
