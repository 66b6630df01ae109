/*
 * Static helpers that turn a View known to be a RecyclerView into a ready list: the setup methods
 * cast it, fix its size and turn off nested scrolling (mostly through recycleviewAndScrollView),
 * install one layout manager (linear, grid, staggered or flow), then set the adapter. Some
 * overloads also bind a SmartRefreshLayout so that pull-down calls
 * OnXRefreshListener.refresh(true) and load-more calls refresh(false). The pager variants add a
 * PagerSnapHelper so a swipe settles on one item. Passing a View that is not a RecyclerView fails
 * with ClassCastException at the first cast.
 */
package com.selnedex.Business.helper;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds no per-view state, so one view can be set up by any overload, though repeating a call adds
 * another snap helper or item decoration each time.
 */
public class RclViewHelp {




    /**
     * Fixed size lets RecyclerView skip a full re-layout of itself when adapter contents change,
     * and disabling nested scrolling hands scroll gestures to an enclosing scroll container
     * instead of scrolling the list on its own.
     */
    public static void recycleviewAndScrollView(View rclView) {
        RecyclerView recyclerView = (RecyclerView) rclView;
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }
    /**
     * Vertical list with pull-to-refresh, with load-more switched off; the load-more callback is
     * still registered, so enabling load-more later on the same SmartRefreshLayout makes it fire
     * refresh(false) with no further setup.
     */
    public static <T extends RecyclerView.Adapter> void  initRcLmVertical(Context context, @NonNull View rclView,
                                                                          @NonNull final SmartRefreshLayout srLayoutView,
                                                                          @NonNull final T adapter, @NonNull final OnXRefreshListener listener) {

        recycleviewAndScrollView(rclView);
        RecyclerView view = (RecyclerView) rclView;
        // Disabled before the listeners are attached so no load-more can start while the list is
        // being set up.
        srLayoutView.setEnableLoadmore(false);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        view.setLayoutManager(manager);
        view.setAdapter(adapter);
        // A pull-down maps to true, which tells the listener to reload from the start rather than
        // append.
        srLayoutView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                listener.refresh(true);
            }
        });
        // Reaching the bottom maps to false, so one listener method serves both actions and
        // branches on the flag.
        srLayoutView.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                listener.refresh(false);
            }
        });
    }

    /**
     * Same as the four-argument overload, but the caller decides through isLoadMore whether bottom
     * loading is active, for example false for a list known to be complete.
     */
    public static <T extends RecyclerView.Adapter> void  initRcLmVertical(Context context, @NonNull View rclView,
                                                                          @NonNull SmartRefreshLayout srLayoutView,
                                                                          @NonNull final T adapter, boolean isLoadMore, @NonNull final OnXRefreshListener listener) {

        recycleviewAndScrollView(rclView);
        RecyclerView view = (RecyclerView) rclView;
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        view.setLayoutManager(manager);
        view.setAdapter(adapter);
        srLayoutView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                listener.refresh(true);
            }
        });
        // Set after the refresh listener but before the load-more listener, so the load-more
        // callback is bound in both cases and only fires when isLoadMore was true.
        srLayoutView.setEnableLoadmore(isLoadMore);
        srLayoutView.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                listener.refresh(false);
            }
        });
    }

    /**
     * Plain vertical list for views with no refresh container.
     */
    public static <T extends RecyclerView.Adapter> void  initRcLmVertical(Context context, @NonNull View rclView,
                                                                          @NonNull final T adapter) {
        recycleviewAndScrollView(rclView);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView view = (RecyclerView) rclView;
        view.setLayoutManager(manager);
        view.setAdapter(adapter);
    }
    /**
     * Lays out exactly as the three-argument overload.
     */
    public static <T extends RecyclerView.Adapter> void  initRcLmVertical(Context context, @NonNull View rclView,
                                                                          @NonNull final T adapter, OnXRefreshListener listener) {
        recycleviewAndScrollView(rclView);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView view = (RecyclerView) rclView;
        view.setLayoutManager(manager);
        view.setAdapter(adapter);
    }

    /**
     * Horizontal single-row list, scrolled sideways, with no snapping.
     */
    public static <T extends RecyclerView.Adapter> void  initRcLmLevel(Context context, @NonNull View rclView,
                                                                       @NonNull final T adapter) {

        recycleviewAndScrollView(rclView);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RecyclerView view = (RecyclerView) rclView;
        view.setLayoutManager(manager);
        view.setAdapter(adapter);
    }

    /**
     * Horizontal list that behaves like a pager: a fling stops with one item aligned instead of
     * coasting across several.
     */
    public static <T extends RecyclerView.Adapter> void  initRcLmLevelToViewPage(Context context, @NonNull View rclView,
                                                                                 @NonNull T adapter) {
        recycleviewAndScrollView(rclView);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(manager.HORIZONTAL);
        RecyclerView view = (RecyclerView) rclView;
        view.setLayoutManager(manager);
        view.setAdapter(adapter);
        // A fresh helper is made per call; attaching it to a RecyclerView that already has a
        // different fling listener throws IllegalStateException, so each view should be set up
        // once.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(view);
    }
    /**
     * Sets up the same snapping horizontal list as the three-argument overload.
     */
    public static <T extends RecyclerView.Adapter> void  initRcLmLevelToViewPage(Context context, @NonNull View rclView,
                                                                                 @NonNull T adapter, OnXRefreshListener onMyRefreshListener) {
        recycleviewAndScrollView(rclView);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(manager.HORIZONTAL);
        RecyclerView view = (RecyclerView) rclView;
        view.setLayoutManager(manager);
        view.setAdapter(adapter);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(view);
    }

    /**
     * Vertical grid bound to a SmartRefreshLayout; unlike the vertical list overloads it leaves
     * the load-more enabled flag as the layout already has it.
     */
    public static <T extends RecyclerView.Adapter> void initRcLmGrid(Context context,
                                                                     @NonNull View rclView,
                                                                     @NonNull SmartRefreshLayout srLayoutView,
                                                                     int gridNum, @NonNull T adapter,
                                                                     final OnXRefreshListener listener) {
        recycleviewAndScrollView(rclView);
        RecyclerView view = (RecyclerView) rclView;
        // gridNum is the number of columns and must be at least 1; with 3 columns, 7 items fill
        // rows of 3, 3 and 1.
        GridLayoutManager manager = new GridLayoutManager(context, gridNum);
        // GridLayoutManager extends LinearLayoutManager, so the inherited VERTICAL constant
        // applies.
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        view.setLayoutManager(manager);
        view.setAdapter(adapter);
        srLayoutView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                listener.refresh(true);
            }
        });
        srLayoutView.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                listener.refresh(false);
            }
        });
    }

    /**
     * Horizontal grid with paging: gridNum becomes the number of rows, so with 2 rows items 0 and
     * 1 stack in the first column, 2 and 3 in the next, and the snap helper settles a fling on one
     * column.
     */
    public static <T extends RecyclerView.Adapter> void initRcGridToViewPage(Context context,
                                                                             @NonNull View rclView,
                                                                             int gridNum, @NonNull T adapter) {
        recycleviewAndScrollView(rclView);
        GridLayoutManager manager = new GridLayoutManager(context, gridNum);
        manager.setOrientation(GridLayoutManager.HORIZONTAL);
        RecyclerView view = (RecyclerView) rclView;
        view.setLayoutManager(manager);
        view.setAdapter(adapter);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(view);
    }

    /**
     * Vertical grid with gridNum columns and no refresh binding.
     */
    public static <T extends RecyclerView.Adapter> void initRcLmGrid(Context context, @NonNull View rclView,
                                                                     int gridNum, @NonNull T adapter) {
        recycleviewAndScrollView(rclView);
        GridLayoutManager manager = new GridLayoutManager(context, gridNum);
        recycleviewAndScrollView(rclView);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView view = (RecyclerView) rclView;
        view.setLayoutManager(manager);
        view.setAdapter(adapter);
    }

    /**
     * Horizontal grid without snapping; gridNum rows scroll sideways freely.
     */
    public static <T extends RecyclerView.Adapter> void initRcLmGridHorizontal(Context context, @NonNull View rclView,
                                                                               int gridNum, @NonNull T adapter) {
        recycleviewAndScrollView(rclView);
        GridLayoutManager manager = new GridLayoutManager(context, gridNum);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RecyclerView view = (RecyclerView) rclView;
        view.setLayoutManager(manager);
        view.setAdapter(adapter);
    }
    /**
     * Converts dp to pixels with the display density and truncates toward zero; 6dp gives 12px at
     * density 2.0 and 9px at density 1.5.
     */
    private static int dp2px(Activity activity, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                activity.getResources().getDisplayMetrics());
    }
    /**
     * Staggered vertical grid: spanCount columns where each item keeps its own height, so columns
     * end at different lengths.
     */
    public static <T extends RecyclerView.Adapter> void  initRcStaggeredGrid(@NonNull Context context,
                                                                             @NonNull View rclView,
                                                                             int spanCount, @NonNull T adapter) {
        recycleviewAndScrollView(rclView);
        // The span count and orientation go into the constructor here, unlike the grid methods
        // that set orientation afterwards.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        RecyclerView view = (RecyclerView) rclView;
        view.setLayoutManager(manager);
        view.setAdapter(adapter);
    }

    /**
     * Wrapping flow layout, with items placed left to right and moved to a new line when the width
     * runs out, spaced by 6dp.
     */
    public static <T extends RecyclerView.Adapter> void   initRcLmGridWrap(@NonNull Activity context, @NonNull View rclView,
                                                                           @NonNull T adapter) {
        recycleviewAndScrollView(rclView);
        RecyclerView view = (RecyclerView) rclView;
        FlowLayoutManager manager = new FlowLayoutManager();
        // Each call adds another decoration, so setting up the same view twice doubles the
        // spacing.
        view.addItemDecoration(new SpaceItemDecoration(dp2px(context, 6f)));
        view.setHasFixedSize(true);
        view.setNestedScrollingEnabled(false);
        view.setLayoutManager(manager);
        view.setAdapter(adapter);
    }
    /**
     * Flow layout with no spacing decoration; it sets fixed size and disables nested scrolling
     * inline instead of calling recycleviewAndScrollView, with the same effect.
     */
    public static <T extends RecyclerView.Adapter> void   initRcLmGridWrap(@NonNull Context context, @NonNull View rclView,
                                                                           @NonNull T adapter) {
        RecyclerView view = (RecyclerView) rclView;
        FlowLayoutManager manager = new FlowLayoutManager();
        view.setHasFixedSize(true);
        view.setNestedScrollingEnabled(false);
        view.setLayoutManager(manager);
        view.setAdapter(adapter);
    }
    /**
     * Flow layout where the caller gives the spacing in dp; the int widens to float for the
     * conversion.
     */
    public static <T extends RecyclerView.Adapter> void   initRcLmGridWrap(@NonNull Activity context, @NonNull View rclView,
                                                                           @NonNull T adapter, int itemDecoration) {
        recycleviewAndScrollView(rclView);
        RecyclerView view = (RecyclerView) rclView;
        FlowLayoutManager manager = new FlowLayoutManager();
        // For example, itemDecoration 4 at density 3.0 gives 12px of space.
        view.addItemDecoration(new SpaceItemDecoration(dp2px(context, itemDecoration)));
        view.setHasFixedSize(true);
        view.setNestedScrollingEnabled(false);
        view.setLayoutManager(manager);
        view.setAdapter(adapter);
    }
    /**
     * Callback shared by the refresh-enabled overloads: true means reload from the first page and
     * false means fetch the next page.
     */
    public interface OnXRefreshListener {
        void refresh(boolean isRefresh);
    }
    private static  boolean isLoadingMore = false;
}
