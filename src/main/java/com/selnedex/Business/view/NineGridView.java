/*
 * Shows a list of image URLs as a grid inside a RecyclerView and forwards add and delete taps to a
 * listener supplied by the caller. Each constructor inflates the layout into this view, binds the
 * RecyclerView and creates the adapter over an empty list. The grid gets its layout manager and
 * adapter only when build() is called with a Builder. build() copies the Builder's settings,
 * attaches the adapter, pushes the settings to it and, in add mode, installs the click callbacks
 * and appends one empty-string entry. getList(), size(), getListToString() and isEmpty() then
 * leave that entry out.
 */
package com.selnedex.Business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnedex.Business.R;
import com.selnedex.Business.adapter.NineGridAdapter;
import com.selnedex.Business.helper.RclViewHelp;
import com.selnedex.Business.interfaces.OnOftenClickListener;
import com.selnedex.Business.interfaces.OnTaskClickListener;
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class NineGridView extends LinearLayout {

    @BindView(R.id.rc_iamge_nine_grid)
    RecyclerView mRcImageNineGrid;
    private boolean isFillet;
    private float filletSize;
    /**
     * These fields are copied from the Builder by build(); the defaults here apply only before
     * build() runs.
     */
    private int gridNum = 3;
    private boolean isAddIamgeNineGrid;
    private boolean isBigReadImage;
    private int intervalSize;
    private int addImageIcon;
    private int deleteImageIcon;
    private float aspectRatio = 1.0f;
    private boolean isEachItemUpLoadImg = false;

    private NineGridAdapter mAdapter;
    /**
     * The backing list is created in initView() and handed to the adapter. It is the list that
     * receives the add-mode empty entry and the list passed to addImageUrl().
     */
    private List<String> nineList;
    private NineGridView.OnNineGridClickListener mOnNineGridClickListener;


    /**
     * Holds grid settings with these defaults: 3 columns, fillet size 4, aspect ratio 1.0 and the
     * two mipmap icons; the booleans start false and the interval starts at 0. It has no build
     * method of its own, so pass it to NineGridView.build().
     */
    public static class Builder {
        private boolean isFillet;
        private float filletSize = 4;
        private int gridNum = 3;
        private int addImageIcon = R.mipmap.pz;
        private int deleteImageIcon = R.mipmap.sc;
        private boolean isAddIamgeNineGrid;
        private boolean isBigReadImage;
        private int intervalSize;
        private float aspectRatio = 1.0f;
        private boolean isEachItemUpLoadImg = false;

        public Builder setAspectRatio(float aspectRatio) {
            this.aspectRatio = aspectRatio;
            return this;
        }

        public Builder setAddImageIcon(int addImageIcon) {
            this.addImageIcon = addImageIcon;
            return this;
        }

        public Builder setDeleteImageIcon(int deleteImageIcon) {
            this.deleteImageIcon = deleteImageIcon;
            return this;
        }

        public Builder setGridNum(int gridNum) {
            this.gridNum = gridNum;
            return this;
        }

        public Builder setEachItemUpLoadImg(boolean eachItemUpLoadImg) {
            isEachItemUpLoadImg = eachItemUpLoadImg;
            return this;
        }

        public Builder setAddImageNineGrid(boolean addIamgeNineGrid) {
            isAddIamgeNineGrid = addIamgeNineGrid;
            return this;
        }

        public Builder setIntervalSize(int intervalSize) {
            this.intervalSize = intervalSize;
            return this;
        }

        public Builder setFillet(boolean fillet) {
            isFillet = fillet;
            return this;
        }

        public Builder setFilletSize(float filletSize) {
            this.filletSize = filletSize;
            return this;
        }

        public Builder setBigReadImage(boolean bigReadImage) {
            isBigReadImage = bigReadImage;
            return this;
        }
    }

    /**
     * Copies the settings first, so that initRcycleViewLayotManager() sees the configured gridNum,
     * and only then lets refreshAdapterData() configure the adapter. Each call made in add mode
     * appends one more empty entry to the backing list.
     */
    public NineGridView build(NineGridView.Builder builder) {
        this.isFillet = builder.isFillet;
        this.isAddIamgeNineGrid = builder.isAddIamgeNineGrid;
        this.filletSize = builder.filletSize;
        this.gridNum = builder.gridNum;
        this.intervalSize = builder.intervalSize;
        this.isBigReadImage = builder.isBigReadImage;
        this.addImageIcon = builder.addImageIcon;
        this.deleteImageIcon = builder.deleteImageIcon;
        this.aspectRatio = builder.aspectRatio;
        this.isEachItemUpLoadImg = builder.isEachItemUpLoadImg;
        return this.initRcycleViewLayotManager().refreshAdapterData();
    }


    /**
     * All three constructors do the same work: they inflate into this view, bind mRcImageNineGrid
     * and then create the adapter, so the adapter already exists before build() attaches it.
     */
    public NineGridView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_scratchable_latex_load_image, this);
        ButterKnife.bind(this);
        initView();
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_scratchable_latex_load_image, this);
        ButterKnife.bind(this);
        initView();
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_scratchable_latex_load_image, this);
        ButterKnife.bind(this);
        initView();
    }


    /**
     * Creates the backing list and passes it to the adapter's init(). The result is cast to
     * NineGridAdapter so the typed setters used in refreshAdapterData() are available.
     */
    private NineGridView initView() {
        nineList = new ArrayList<>();
        mAdapter = (NineGridAdapter) new NineGridAdapter().init(getContext(), nineList);
        return this;
    }

    private NineGridView initRcycleViewLayotManager() {
        // Passes the RecyclerView, the column count and the adapter to RclViewHelp.initRcLmGrid;
        // until this runs, the RecyclerView has no adapter.
        RclViewHelp.initRcLmGrid(getContext(), mRcImageNineGrid, gridNum, mAdapter);
        return this;
    }

    private NineGridView refreshAdapterData() {
        // Sends every copied setting to the adapter, gridNum included, even though that value was
        // already used when the grid was set up.
        mAdapter.setAddImageNineGrid(isAddIamgeNineGrid)
                .setBigReadImage(isBigReadImage)
                .setFillet(isFillet, filletSize)
                .setGridNum(gridNum)
                .setAddImageIcon(addImageIcon)
                .setDeleteImageIcon(deleteImageIcon)
                .setEachItemUpLoadImg(isEachItemUpLoadImg)
                .setAspectRatio(aspectRatio)
                .setIntervalSize(intervalSize);
        // In add mode, the callbacks are installed first, then one empty string is appended to the
        // backing list and the adapter is refreshed. When the flag is off, nothing is appended and
        // no callbacks are set.
        if (isAddIamgeNineGrid) {
            addImageNineGrid();
            nineList.add("");
            mAdapter.notifyDataSetChanged();
        }
        return this;
    }


    /**
     * A null list is ignored. isAddAll chooses the adapter's addAllList() over addList(). Unlike
     * add() and the remove methods, this one issues no notify.
     */
    public NineGridView addAll(List<String> imgList, boolean isAddAll) {
        if (imgList == null) return this;
        if (isAddAll) {
            mAdapter.addAllList(imgList);
        } else {
            mAdapter.addList(imgList);
        }
        return this;
    }

    public NineGridView set(int index, String imgUrl) {
        // Delegates straight to the adapter's set(), which does any index checking.
        mAdapter.set(index, imgUrl);
        return this;
    }

    private NineGridView addImageNineGrid() {
        // Every tap reported through OnOftenClickListener forwards the position together with the
        // whole backing list to addImageUrl().
        mAdapter.setOnOftenClickListener(new OnOftenClickListener() {
            @Override
            public void onClick(int position) {
                if (mOnNineGridClickListener != null)
                    mOnNineGridClickListener.addImageUrl(position, nineList);
            }
        });
        mAdapter.setAllItemViewClickListener(new OnTaskClickListener() {
            @Override
            public void onClick(int position, Object data) {
                // The task listener's data must be an Integer view id, because the cast unboxes
                // it. Only taps on R.id.image_delete reach deleted(), which receives that id as
                // its data.
                if ((int) data == R.id.image_delete) {
                    if (mOnNineGridClickListener != null)
                        mOnNineGridClickListener.deleted(position, data);
                }
            }
        });
        return this;
    }

    public NineGridView setOnNineGridClickListener(OnNineGridClickListener onNineGridClickListener) {
        this.mOnNineGridClickListener = onNineGridClickListener;
        return this;
    }

    public List<String> getImageListUrl() {
        // Returns whatever the adapter's getList() gives, without removing the empty entry.
        return mAdapter.getList();
    }

    public NineGridView refreshAdapter() {
        mAdapter.notifyDataSetChanged();
        return this;
    }

    /**
     * Copies the adapter list and removes the first empty string, if there is one: ["a", "", "b"]
     * becomes ["a", "b"]. A second empty string would stay in the copy.
     */
    public List<String> getList() {
        List<String> getImageListUrl = new ArrayList<>();
        getImageListUrl.addAll(getImageListUrl());
        if (getImageListUrl.contains("")) getImageListUrl.remove("");
        return getImageListUrl;
    }

    /**
     * Removes the first element equal to o when it is present; the adapter is notified in both
     * cases.
     */
    public NineGridView remove(Object o) {
        if (mAdapter.getList() != null && mAdapter.getList().contains(o)) {
            mAdapter.getList().remove(o);
        }
        mAdapter.notifyDataSetChanged();
        return this;
    }

    public NineGridView remove(int index) {
        // Negative or out-of-range indexes are ignored instead of throwing; for example, index 5
        // on a 3-item list only triggers a refresh.
        if (mAdapter.getList() != null && index >= 0 && index < mAdapter.getList().size()) {
            mAdapter.getList().remove(index);
        }
        mAdapter.notifyDataSetChanged();
        return this;
    }

    public NineGridView clear() {
        // Empties the whole adapter list, adds nothing back, and then refreshes the grid.
        if (mAdapter.getList() != null) {
            mAdapter.getList().clear();
        }
        mAdapter.notifyDataSetChanged();
        return this;
    }

    public int size() {
        // Counts entries after getList() has stripped the empty string, so ["a", ""] gives 1. Each
        // getList() call builds a fresh copy.
        return getList() == null ? 0 : getList().size();
    }

    public NineGridView add(String o) {
        // Appends through the adapter's addT() only when its list exists, but refreshes the grid
        // either way.
        if (mAdapter.getList() != null) {
            mAdapter.addT(o);
        }
        mAdapter.notifyDataSetChanged();
        return this;
    }

    public boolean contains(Object o) {
        return mAdapter.getList().contains(o);
    }

    /**
     * Joins the stripped URL list with commas and then cuts the trailing comma: ["a", "b"] builds
     * "a,b," and returns "a,b".
     */
    public String getListToString() {
        String urls = "";
        for (String url : getList()) {
            urls += url + ",";
        }
        return !StringUtil.isEmpty(urls) ? urls.substring(0, urls.length() - 1) : "";
    }

    /**
     * This view uses the interface raw: addImageUrl() receives the backing List<String>, and
     * deleted() receives the Integer view id.
     */
    public interface OnNineGridClickListener<T> {
        void addImageUrl(int position, T data);

        void deleted(int position, T data);
    }

    /**
     * Reads the backing list created in initView(). A list holding only the empty string counts as
     * empty, so [""] gives true while ["", "a"] gives false.
     */
    public boolean isEmpty(){
        if(nineList==null)return true;
        if(nineList.size()==0)return true;
        if(nineList.size()==1&&nineList.contains(""))return true;
        return false;
    }
}
