/*
 * Abstract RecyclerView adapter for order records. Subclasses supply intentContract. Callers fill
 * list_items through setList_items and empty it with clear(), and neither call notifies the
 * RecyclerView. Each ViewHolder binds its five views with Butter Knife when it is created.
 * onBindViewHolder then writes the order's fields and sets two tap handlers that capture that
 * position's bean.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.activity.OderDetailActivity;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.valueobject.OrderRecord;
import com.belvifen.kqjr.utils.ProductUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Order rows shared by HoldingFragmentAdapter and InvestmentDoneFragmentAdapter: product name,
 * amount, status and date. A tap opens OderDetailActivity with the order's JSON; the 合同 button
 * asks the hosting fragment for the contract.
 */
public abstract class OrderRecordAdapter extends RecyclerView.Adapter<OrderRecordAdapter.ViewHolder> {

    Context context;
    /**
     * Starts empty, so getItemCount() is 0 until a list is set.
     */
    List<OrderRecord.OrderFormVOsBean.ContentBean> list_items = new ArrayList<>();

    public OrderRecordAdapter(Context context) {
        this.context = context;
    }

    /**
     * Opens the contract of the order through the hosting fragment.
     */
    abstract void intentContract(int orderId);

    /**
     * Keeps the caller's list itself, so clear() also empties it. A null argument is ignored.
     */
    public void setList_items(List<OrderRecord.OrderFormVOsBean.ContentBean> list_items) {
        if (list_items != null) {
            this.list_items = list_items;
        }
    }

    public void clear() {
        list_items.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_record, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final OrderRecord.OrderFormVOsBean.ContentBean bean = list_items.get(position);
        // Reads getProductVO().getName(), so every order needs a product object.
        holder.productName.setText(bean.getProductVO().getName());
        // ProductUtil.displayAmount formats the amount, and 元 (yuan) is appended after it.
        holder.amount.setText(ProductUtil.displayAmount(bean.getOrderAmount()) + "元");
        holder.status.setText(bean.getStatusText());
        holder.time.setText(bean.getUpdateTime());
        // Both listeners are set on every bind, so a recycled row acts on the order it now shows,
        // not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OderDetailActivity.class);
                // putJsonDataToIntent returns the intent to start, and that result replaces the
                // local one.
                intent = BaseActivity.putJsonDataToIntent(bean, intent);
                context.startActivity(intent);
            }
        });
        holder.contract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the order id is handed to the subclass.
                intentContract(bean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_order_product_name)
        TextView productName;
        @BindView(R.id.item_order_amount)
        TextView amount;
        @BindView(R.id.item_order_status)
        TextView status;
        @BindView(R.id.item_order_time)
        TextView time;
        @BindView(R.id.item_order_contract)
        Button contract;

        public ViewHolder(View itemView) {
            super(itemView);
            // Butter Knife fills the @BindView fields from itemView through
            // OrderRecordAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

}
