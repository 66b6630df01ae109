/*
 * Feeds an ExpandableListView with a two-level statement. Each group is a BeanFirstItemBase from
 * the list passed in, and that entry's BeanSecondItem list supplies the group's children. Group
 * rows show the month, three amounts and an arrow that follows the expanded state. Child rows show
 * a settle time cut down to month and day, plus the same three amount columns. Both row kinds
 * inflate their layout once and keep a holder in the view tag, so recycled views skip the
 * findViewById lookups. The adapter keeps the caller's list itself rather than a copy, so counts
 * and rows follow later changes to it.
 */
package com.selnedex.Business.serviceprovider.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnedex.Business.R;
import com.selnedex.Business.serviceprovider.entity.BeanFirstItemBase;
import com.selnedex.Business.serviceprovider.entity.BeanSecondItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Description:服务商合作企业对账单详情的Adapter
 */

public class ExpandListViewAdapter extends BaseExpandableListAdapter {

    /**
     * Group source: each entry's getBeanSecondItem() supplies that group's children, and every
     * count and lookup below indexes into this list.
     */
    private List<BeanFirstItemBase> mFirstItemList;
    private Context mContext;

    /**
     * The context is used both to inflate rows and to load the arrow drawables.
     */
    public ExpandListViewAdapter(List<BeanFirstItemBase> mFirstItemList, Context mContext) {
        this.mFirstItemList = mFirstItemList;
        this.mContext = mContext;
    }

    @Override
    public int getGroupCount() {
        return mFirstItemList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the size of the group's second-level list, so a null list there would
        // throw here.
        return mFirstItemList.get(groupPosition).getBeanSecondItem().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mFirstItemList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mFirstItemList.get(groupPosition).getBeanSecondItem().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions: group ids are group indexes, and child ids are indexes within their
        // own group, so the first child of every group gets 0.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        FirstViewHolder firstViewHolder;
        // A null convertView means there is no recycled row. The layout is inflated without a
        // parent and a new holder is stored as its tag; otherwise the holder stored earlier is
        // reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_first_label, null);
            firstViewHolder = new FirstViewHolder(convertView);
            convertView.setTag(firstViewHolder);
        } else {
            firstViewHolder = (FirstViewHolder) convertView.getTag();
        }

        // Values go to setText exactly as the bean returns them, with no formatting here.
        firstViewHolder.tvTime.setText(mFirstItemList.get(groupPosition).getMonth());
        firstViewHolder.tvBefore.setText(mFirstItemList.get(groupPosition).getRecAmount());
        firstViewHolder.tvTax.setText(mFirstItemList.get(groupPosition).getTaxAmount());
        firstViewHolder.tvAfter.setText(mFirstItemList.get(groupPosition).getIncomeAmount());

        //展开，合上的箭头变化
        if (isExpanded) {
            firstViewHolder.ivState.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_to_top_line_blue));
        } else {
            firstViewHolder.ivState.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.img_to_bottom_line_black));
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        SecondViewHolder secondViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_second_label, null);
            secondViewHolder = new SecondViewHolder(convertView);
            convertView.setTag(secondViewHolder);
        } else {
            secondViewHolder = (SecondViewHolder) convertView.getTag();
        }

        // The child is fetched through getChild, so it uses the same group and child indexing as
        // getChildrenCount.
        final BeanSecondItem item = (BeanSecondItem) getChild(groupPosition, childPosition);

        //设置数据
        secondViewHolder.tvTime.setText(item.getSettleTime());
        // The raw settle time is set first so it stays visible if parsing fails. On success it is
        // replaced by the month-day form, which drops the year and the clock time.
        try {
            // Parsing needs date and time together; a value holding only the date fails and keeps
            // the raw text.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.getSettleTime());
            String today = new SimpleDateFormat("M月d日").format(date);
            secondViewHolder.tvTime.setText(today);
        } catch (ParseException e) {
            // Text that does not match the pattern keeps the raw time set above.
            e.printStackTrace();
        }

        secondViewHolder.tvBefore.setText(item.getThisRecAmount());
        secondViewHolder.tvTax.setText(item.getThisTaxAmount());
        secondViewHolder.tvAfter.setText(item.getIncomeAmount());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holder for child rows; it looks up the four text views once for each inflated
     * item_second_label view.
     */
    static class SecondViewHolder {
        TextView tvTime;
        TextView tvBefore;
        TextView tvTax;
        TextView tvAfter;

        SecondViewHolder(View view) {
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvBefore = (TextView) view.findViewById(R.id.tv_taxBefore);
            tvTax = (TextView) view.findViewById(R.id.tv_tax);
            tvAfter = (TextView) view.findViewById(R.id.tv_taxAfter);
        }
    }

    /**
     * Holder for group rows; it uses the same text ids as the child holder, plus the state arrow,
     * inside item_first_label.
     */
    static class FirstViewHolder {
        TextView tvTime;
        TextView tvBefore;
        TextView tvTax;
        TextView tvAfter;
        ImageView ivState;

        FirstViewHolder(View view) {
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvBefore = (TextView) view.findViewById(R.id.tv_taxBefore);
            tvTax = (TextView) view.findViewById(R.id.tv_tax);
            tvAfter = (TextView) view.findViewById(R.id.tv_taxAfter);
            ivState = (ImageView) view.findViewById(R.id.iv_state);
        }
    }
}
