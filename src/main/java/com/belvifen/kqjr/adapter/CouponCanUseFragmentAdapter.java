/*
 * Fills a RecyclerView list of usable red-packet coupons, styles every row by the one type given
 * to the constructor, and passes row taps to an optional listener. setList_items supplies the
 * backing list, getItemCount and onBindViewHolder read it by position, and clear empties it in
 * place. onCreateViewHolder makes the adapter itself each row's click handler, onBindViewHolder
 * stores the row position in the view tag, and onClick reads that tag back for the listener. None
 * of these methods notify the RecyclerView, so the caller must ask for a refresh after changing
 * data.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.bean.valueobject.CouponList;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 可使用的红包
 */

public class CouponCanUseFragmentAdapter extends RecyclerView.Adapter<CouponCanUseFragmentAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Starts empty, so getItemCount returns 0 before any data is set. After setList_items it is
     * the caller's own list object, not a copy.
     */
    List<CouponList.UserRedPacketVOsBean.ContentBean> list_items = new ArrayList<>();

    public CouponCanUseFragmentAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Set once at construction and applied to every row. A value other than 10, 20, 30 or 40
     * leaves the background and text colours as the layout defines them.
     */
    int type;

    /**
     * A null argument is ignored and the current list is kept.
     */
    public void setList_items(List<CouponList.UserRedPacketVOsBean.ContentBean> list_items) {
        if (list_items != null) {
            this.list_items = list_items;
        }
    }

    Context context;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to parent, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_hongbaolan, parent, false);
        ViewHolder vh = new ViewHolder(view);
        // One listener, the adapter, serves all rows. The row's identity reaches onClick only
        // through the tag set during binding.
        view.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Set again on every bind because recycled views move between positions. onClick needs
        // this tag to be an Integer.
        holder.itemView.setTag(position);
        if (type == 20) {
            holder.background.setBackgroundResource(R.mipmap.new_jiaxiquan);
            holder.money.setTextColor(context.getResources().getColor(R.color.color_white));
            holder.money_hint.setTextColor(context.getResources().getColor(R.color.color_white));
            holder.pencent_hint.setTextColor(context.getResources().getColor(R.color.color_white));
        } else if (type == 10) {
            holder.background.setBackgroundResource(R.mipmap.new_putong);
            holder.money.setTextColor(context.getResources().getColor(R.color.color_white));
            holder.money_hint.setTextColor(context.getResources().getColor(R.color.color_white));
            holder.pencent_hint.setTextColor(context.getResources().getColor(R.color.color_white));
        } else if (type == 40) {
            holder.background.setBackgroundResource(R.mipmap.srws_icon);
            holder.money.setTextColor(context.getResources().getColor(R.color.color_2CD1E4));
            holder.money_hint.setTextColor(context.getResources().getColor(R.color.color_2CD1E4));
            holder.pencent_hint.setTextColor(context.getResources().getColor(R.color.color_2CD1E4));
        } else if (type == 30) {
            holder.background.setBackgroundResource(R.mipmap.new_xianjin);
            holder.money.setTextColor(context.getResources().getColor(R.color.color_white));
            holder.money_hint.setTextColor(context.getResources().getColor(R.color.color_white));
            holder.pencent_hint.setTextColor(context.getResources().getColor(R.color.color_white));
        }
        // Uses the default locale pattern, so large values get grouping separators and fractions
        // are rounded to at most three digits.
        DecimalFormat df = new DecimalFormat();
        // type 20 shows a rate as a percentage, the others an amount
        if (type == 20) {
            holder.money_hint.setVisibility(View.GONE);
            holder.pencent_hint.setVisibility(View.VISIBLE);
            // Example: a rate of 0.035 gives 3.5000000000000004, which the default pattern shows
            // as 3.5.
            holder.money.setText(df.format(list_items.get(position).getRedPacketVO().getRate() * 100.0));
        } else {
            holder.money_hint.setVisibility(View.VISIBLE);
            holder.pencent_hint.setVisibility(View.GONE);
            // Example: an amount of 5000 becomes 50, and 1234500 becomes 12,345 with grouping.
            holder.money.setText(df.format(list_items.get(position).getRedPacketVO().getAmount() / 100));
        }
        // Without a rule object the two rule fields show zeros; the day limit comes from the packet
        // itself either way.
        if (list_items.get(position).getRedPacketVO().getRedPacketRuleVO() != null) {
            // The minimum is divided by 100 like the amount, so 10000 shows as " ≥100元". The
            // leading spaces here and on the next line are part of the displayed text.
            holder.touzijine.setText(" ≥" + list_items.get(position).getRedPacketVO().getRedPacketRuleVO().getOrderFormAmountMin() / 100 + "元");
            holder.qixian.setText(" " + list_items.get(position).getRedPacketVO().getRedPacketRuleVO().getProductDeadlineMin() + "~" + list_items.get(position).getRedPacketVO().getRedPacketRuleVO().getProductDeadlineMax());
            holder.youxianqi.setText(list_items.get(position).getRedPacketVO().getDayLimit() + "天");
        } else {
            holder.touzijine.setText(" ≥0元");
            holder.qixian.setText(" 0~0");
            holder.youxianqi.setText(list_items.get(position).getRedPacketVO().getDayLimit() + "天");
        }
        // Removes every space, not just the ones at the ends. A null overdue date throws here.
        String time = list_items.get(position).getOverdueDate().replace(" ", "");
        holder.guoqidate.setText(time + "  过期");
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.background)
        LinearLayout background;
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.touzijine)
        TextView touzijine;
        @BindView(R.id.qixian)
        TextView qixian;
        @BindView(R.id.youxianqi)
        TextView youxianqi;
        @BindView(R.id.guoqidate)
        TextView guoqidate;
        @BindView(R.id.money_hint)
        TextView money_hint;
        @BindView(R.id.pencent_hint)
        TextView pencent_hint;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Stays null until set, and while it is null, taps are ignored.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        return list_items.size();
    }

    /**
     * Empties the list object in place. If setList_items was called, that is the caller's list.
     */
    public void clear() {
        list_items.clear();
    }


    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The cast unboxes the Integer position stored in onBindViewHolder.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }
}
