/*
 * RecyclerView adapter for trade records held in list_items. Callers fill the list through
 * setList_items and empty it with clear(). Neither call notifies the RecyclerView. Each ViewHolder
 * binds its three TextViews with Butter Knife once. onBindViewHolder copies the record's name,
 * amount and creation time into them, with no tap handling.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.bean.valueobject.TradeDetail;
import com.belvifen.kqjr.utils.ProductUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Trade records: the deal name, the amount in yuan and the time.
 */
public class TradeDetailAdapter extends RecyclerView.Adapter<TradeDetailAdapter.ViewHolder> {

    Context context;
    /**
     * Starts empty, so getItemCount() is 0 until a list is set.
     */
    List<TradeDetail.UserAssetsRecordVOPageBean.ContentBean> list_items = new ArrayList<>();

    public TradeDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself, so clear() also empties it. A null argument is ignored.
     */
    public void setList_items(List<TradeDetail.UserAssetsRecordVOPageBean.ContentBean> list_items) {
        if (list_items != null) {
            this.list_items = list_items;
        }
    }

    public void clear() {
        list_items.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_trade_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TradeDetail.UserAssetsRecordVOPageBean.ContentBean bean = list_items.get(position);
        holder.dealName.setText(bean.getDealName());
        // ProductUtil.displayAmount formats the amount, and 元 is appended, in the same way as the
        // order rows.
        holder.amount.setText(ProductUtil.displayAmount(bean.getAmount()) + "元");
        // The creation time is shown as the string it arrives in.
        holder.time.setText(bean.getCreateTime());
    }

    @Override
    public int getItemCount() {
        return list_items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_trade_name)
        TextView dealName;
        @BindView(R.id.item_trade_amount)
        TextView amount;
        @BindView(R.id.item_trade_time)
        TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
            // Butter Knife fills the @BindView fields through
            // TradeDetailAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

}
