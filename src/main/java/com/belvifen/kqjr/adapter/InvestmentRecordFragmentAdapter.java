/*
 * ListView adapter for a product's investment records. The list starts empty and is replaced by
 * setList_items. getView inflates each row once and reuses it through the ViewHolder stored as the
 * view's tag. It then fills in the masked phone, the amount formatted by ProductUtil, and the
 * create time.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.bean.valueobject.InvestmentInfoVO;
import com.belvifen.kqjr.utils.ProductUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Investment records of one product: the buyer's phone with its middle digits hidden, the amount
 * and the time.
 */
public class InvestmentRecordFragmentAdapter extends BaseAdapter {

    Context context;
    /**
     * Starts empty, so getCount returns 0 before any data arrives.
     */
    List<InvestmentInfoVO.InvestmentPageVOBean.ContentBean> list_items = new ArrayList<>();

    public InvestmentRecordFragmentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself, so clear() also empties it. A null argument is ignored.
     */
    public void setList_items(List<InvestmentInfoVO.InvestmentPageVOBean.ContentBean> list_items) {
        if (list_items != null) {
            this.list_items = list_items;
        }
    }

    public void clear() {
        list_items.clear();
    }

    @Override
    public int getCount() {
        return list_items.size();
    }

    @Override
    public InvestmentInfoVO.InvestmentPageVOBean.ContentBean getItem(int position) {
        return list_items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row gets a holder bound once; a recycled row reuses its tagged holder and skips
        // the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_investment_record, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        InvestmentInfoVO.InvestmentPageVOBean.ContentBean bean = getItem(position);
        // 13812345678 shows as 138****5678.
        String phone = bean.getPhone();
        // Keeps the first three and last four characters, so the phone must be at least four
        // characters long.
        holder.phone.setText(phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));
        holder.amount.setText(ProductUtil.displayAmount(bean.getOrderAmount()) + "元");
        holder.time.setText(bean.getCreateTime());
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.item_investment_phone)
        TextView phone;
        @BindView(R.id.item_investment_amount)
        TextView amount;
        @BindView(R.id.item_investment_time)
        TextView time;

        /**
         * Runs once for each newly inflated row; ButterKnife fills the three fields through the
         * generated binding.
         */
        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

}
