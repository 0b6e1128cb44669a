package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.activity.ProductDetailActivity;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.ProductListBean;
import com.belvifen.kqjr.utils.ProductUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the newer-zone products. Each row shows name, rate, term and minimum amount, and a
 * tap opens ProductDetailActivity with the same extras NewerZoneProductListAdapter gives it.
 */
public class NewerZoneProductAdapter extends RecyclerView.Adapter<NewerZoneProductAdapter.ViewHolder> {

    Context context;
    List<ProductListBean.ProductVOsBean> list_items = new ArrayList<>();

    public NewerZoneProductAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself, so clear() also empties it. A null argument is ignored.
     */
    public void setList_items(List<ProductListBean.ProductVOsBean> list_items) {
        if (list_items != null) {
            this.list_items = list_items;
        }
    }

    public void clear() {
        list_items.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ProductListBean.ProductVOsBean bean = list_items.get(position);
        holder.productName.setText(bean.getName());
        holder.productRate.setText(ProductUtil.displayRate(bean.getRate()));
        holder.productDay.setText(bean.getDeadline() + "天");
        holder.productMin.setText(bean.getMinQuota() / 100 + "元起投");

        // The detail "type" follows the status as in NewerZoneProductListAdapter: 1 on sale,
        // 2 repaying, 3 finished; any other status opens nothing.
        final int type;
        int status = bean.getStatus();
        if (status == 2 || status == -5) {
            type = 1;
        } else if (status == 4 || status == 5 || status == 6 || status == 7 || status == 8 || status == -2) {
            type = 2;
        } else if (status == 9 || status == 3) {
            type = 3;
        } else {
            type = 0;
        }
        holder.itemView.setOnClickListener(type == 0 ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("product_id", "" + bean.getId());
                intent = BaseActivity.putJsonDataToIntent(bean, intent);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_product_name)
        TextView productName;
        @BindView(R.id.item_product_rate)
        TextView productRate;
        @BindView(R.id.item_product_day)
        TextView productDay;
        @BindView(R.id.item_product_min)
        TextView productMin;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
