/*
 * Shows a list of product entries in a RecyclerView, one item_product_newerzone row per
 * ContentBean. The caller passes the list in with setList_items or empties it with clear, and must
 * notify the adapter itself, since neither method does. onBindViewHolder fills the row from the
 * item at that position and uses the item's status to choose the row's styling and click action.
 * It also drives two progress views. A click opens ProductDetailActivity with the item's id, its
 * JSON data and a type of 1, 2 or 3. The ViewHolder gets its views through ButterKnife in its
 * constructor.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.activity.ProductDetailActivity;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.valueobject.ProductVOa;
import com.belvifen.kqjr.utils.ProductUtil;
import com.belvifen.kqjr.view.SpringProgressHomeView;
import com.belvifen.kqjr.widget.CircleProgressView;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class NewerZoneProductListAdapter extends RecyclerView.Adapter<NewerZoneProductListAdapter.ViewHolder> {

    Context context;
    /**
     * Starts empty, so getItemCount() is 0 before any data arrives.
     */
    List<ProductVOa.InvestmentPageVOBean.ContentBean> list_items = new ArrayList<>();
    public NewerZoneProductListAdapter(Context context) {
        this.context = context;
    }
    /**
     * A null argument is ignored and the previous list kept; otherwise the reference itself is
     * stored, so a later clear() empties the caller's list too.
     */
    public void setList_items(List<ProductVOa.InvestmentPageVOBean.ContentBean> list_items) {
        if (list_items != null) {
            this.list_items = list_items;
        }
    }

    public void clear() {

        list_items.clear();

    }

    @Override
    public NewerZoneProductListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        return new NewerZoneProductListAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product_newerzone, parent, false));
    }

    @Override
    public void onBindViewHolder(NewerZoneProductListAdapter.ViewHolder holder, final int position) {
        // Rows are never recycled: the status branches below set only some visibilities, colours
        // and listeners (the tag is left as inflated when pushAppHome is 1 and type is 1, and
        // other statuses get no click listener), so a reused row could keep another item's styling
        // or listener.
        holder.setIsRecyclable(false);
        // getItem and list_items.get return the same element, so productVO and bean are one item.
        final ProductVOa.InvestmentPageVOBean.ContentBean productVO=getItem(position);
        final ProductVOa.InvestmentPageVOBean.ContentBean  bean=list_items.get(position);
        if (bean.getType()==1) {
            holder.iv.setVisibility(View.VISIBLE);
        }else{
            holder.iv.setVisibility(View.GONE);
        }
        holder.productfragmentProductName.setText(bean.getName());
        DecimalFormat df = new DecimalFormat("0.00");

        // The rate is shown as a percentage with two decimals: a rate of 0.085 becomes "8.50".
        holder.number1.setText(df.format(bean.getRate()*100));

        holder.productfragmentDay.setText(""+bean.getDeadline());
        DecimalFormat df1= new DecimalFormat("0.0");

        // The ratio from ProductUtil is scaled by 100: 0.4567 gives 45.67, which the ring animates
        // from 0 to 45 (with a duration argument of 1400) and the label shows as "45.7%".
        double percent = ProductUtil.formatPercent(bean)*100;
        holder.circleProgressView.animation(0, (int) percent, 1400);
        holder.productfragmentPercent.setText(df1.format(percent)+"%");
        // Both the remaining amount and the minimum quota are divided by 100 before display, and
        // the minimum gets the suffix 元起投.
        holder.productfragmentIncome.setText(""+bean.getRemainAmount() / 100);
        holder.atleast.setText(bean.getMinQuota() / 100+"元起投");

        // Status picks the branch: 2 or -5 open the detail with type 1; 4 to 8 or -2 use type 2
        // with a greyed ring and the yihuankuan01 icon; 9 or 3 use type 3 with most texts greyed
        // and the new_yihuankuan icon. Any other status leaves the row without a click listener.
        if (bean.getStatus()==2||bean.getStatus()==-5) {
            // The listener captures bean, so a click sends the item bound here even if the list is
            // replaced later.
            holder.layoutRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("product_id", ""+bean.getId());
                    // The intent returned by putJsonDataToIntent replaces the local one, so the
                    // activity is started with whatever that method returns.
                    intent = BaseActivity.putJsonDataToIntent(bean ,intent);
                    context.startActivity(intent);
                }
            });
            // The tag shows only when pushAppHome is 1 and type is not 1; with pushAppHome 1 and
            // type 1, its visibility stays as inflated.
            if (bean.getPushAppHome() == 1) {
                if (bean.getType() != 1) {
                    holder.productfragmentTag.setVisibility(View.VISIBLE);
                }
            } else {
                holder.productfragmentTag.setVisibility(View.GONE);
            }
        } else if(bean.getStatus() == 4 || bean.getStatus() == 5
                || bean.getStatus() == 6 || bean.getStatus() == 7 || bean.getStatus() == 8 ||  bean.getStatus() == -2){


            holder.layoutRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("product_id", ""+bean.getId());
                    intent =  BaseActivity.putJsonDataToIntent(bean ,intent);
                    context.startActivity(intent);
                }
            });
            //圆环颜色全部变灰
            holder.circleProgressView.setCircle_color(Color.parseColor("#bfbfbf"));
            holder.circleProgressView.setCircle_color_background(Color.parseColor("#bfbfbf"));
            holder.productfragmentPercent.setTextColor(Color.parseColor("#f33b3d"));
            holder.state.setVisibility(View.VISIBLE);
            holder.state.setBackgroundResource(R.mipmap.yihuankuan01);


        }else if(bean.getStatus() == 9 || bean.getStatus()==3){
            holder.layoutRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("type", 3);
                    intent.putExtra("product_id", ""+bean.getId());
                    intent =  BaseActivity.putJsonDataToIntent(bean ,intent);
                    context.startActivity(intent);
                }
            });
            // Repeats the type check at the top, so iv stays visible for type-1 items in this
            // state.
            if (bean.getType() == 1) {
                holder.iv.setVisibility(View.VISIBLE);
            }
            holder.productfragmentProductName.setTextColor(Color.parseColor("#bfbfbf"));
            holder.number1.setTextColor(Color.parseColor("#bfbfbf"));
            holder.productfragmentDay.setTextColor(Color.parseColor("#bfbfbf"));

            holder.circleProgressView.setCircle_color(Color.parseColor("#bfbfbf"));
            holder.circleProgressView.setCircle_color_background(Color.parseColor("#bfbfbf"));
            holder.productfragmentPercent.setTextColor(Color.parseColor("#f33b3d"));
            holder.productfragmentIncome.setTextColor(Color.parseColor("#bfbfbf"));
            holder.state.setVisibility(View.VISIBLE);
            holder.state.setBackgroundResource(R.mipmap.new_yihuankuan);
            holder.textview4.setTextColor(Color.parseColor("#bfbfbf"));
            holder.yuan.setTextColor(Color.parseColor("#bfbfbf"));
        }



        // Casting to float before dividing keeps the fraction: 3000 collected of a 10000 target
        // gives 0.3 and a count of 30 out of 100. A target of 0 yields Infinity or NaN rather than
        // an exception.
        Float collectedRatio=(float)  productVO.getCollectedAmount() /  productVO.getTargetAmount();
        holder.springProgressHomeView.setMaxCount(100);
        holder.springProgressHomeView.setCurrentCount(collectedRatio*100);

    }

    @Override
    public int getItemCount() {
        return list_items.size();
    }

    /**
     * No bounds check; a position outside the list throws from List.get.
     */
    public ProductVOa.InvestmentPageVOBean.ContentBean getItem(int position) {
        return list_items.get(position);
    }

    /**
     * Holds one row's views; ButterKnife fills the annotated fields in the constructor, so they
     * are set before onBindViewHolder runs.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.number1)
        TextView number1;
        @BindView(R.id.number2)
        TextView number2;
        @BindView(R.id.productfragment_tag)
        ImageView productfragmentTag;
        @BindView(R.id.productfragment_product_name)
        TextView productfragmentProductName;
        @BindView(R.id.productfragment_income)
        TextView productfragmentIncome;
        @BindView(R.id.productfragment_day)
        TextView productfragmentDay;
        @BindView(R.id.circleProgressView)
        CircleProgressView circleProgressView;
        @BindView(R.id.productfragment_percent)
        TextView productfragmentPercent;
        @BindView(R.id.layout_root)
        AutoLinearLayout layoutRoot;
        @BindView(R.id.atleast)
        TextView atleast;
        @BindView(R.id.textview4)
        TextView textview4;
        @BindView(R.id.yuan)
        TextView yuan;
        @BindView(R.id.iv_zt)
        ImageView state;
        @BindView(R.id.spring_progress_view)
        SpringProgressHomeView springProgressHomeView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
