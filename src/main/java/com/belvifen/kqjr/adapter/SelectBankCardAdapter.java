/*
 * Shows bank cards in a RecyclerView, followed by one footer row once a footer has been added. The
 * constructor starts an HTTP post for the logged-in user's cards. Its onResponse replaces
 * list_items and notifies the RecyclerView, so card rows appear only after the answer arrives.
 * getItemViewType and onBindViewHolder both treat position list_items.size() as the footer, so the
 * footer's index moves with the card count.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.activity.BindCardActivity;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.BankList;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.BankCardListHttpInterface;
import com.belvifen.kqjr.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The logged-in user's bank cards, which it loads itself: bank name and the last four digits of
 * the number. A footer added with addFooterView comes last and opens BindCardActivity.
 */
public class SelectBankCardAdapter extends RecyclerView.Adapter<SelectBankCardAdapter.ViewHolder> {

    /**
     * View type of the footer row; card rows use 0.
     */
    private static final int TYPE_FOOTER = 1;

    Context context;
    List<BankList.UserBankVOsBean> list_items = new ArrayList<>();
    /**
     * Null until addFooterView is called; while it is null, getItemCount adds no row, so no
     * position reaches the footer type.
     */
    View footerView;

    public SelectBankCardAdapter(Context context) {
        this.context = context;
        // The request starts before any caller can set a list, so a list set in the meantime is
        // replaced when the answer arrives, unless the answer's card list is null.
        requestBankCardList();
    }

    /**
     * Keeps the caller's list itself, so clear() also empties it. A null argument is ignored.
     */
    public void setList_items(List<BankList.UserBankVOsBean> list_items) {
        if (list_items != null) {
            this.list_items = list_items;
        }
    }

    public void clear() {
        list_items.clear();
    }

    public void addFooterView(View footerView) {
        this.footerView = footerView;
        // Notifies the RecyclerView because getItemCount grows by one once a footer is set.
        notifyDataSetChanged();
    }

    private void requestBankCardList() {
        HttpParam map = new HttpParam();
        map.put("userId", UserUtil.getLoginedUserId());
        BankCardListHttpInterface bankCardListHttpInterface = new BankCardListHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(BaseResultBody baseResult, BankList result, int id) {
                // A null card list keeps the current list, because setList_items ignores null.
                setList_items(result.getUserBankVOs());
                notifyDataSetChanged();
            }
        };
        HttpUtil.post(context, map, bankCardListHttpInterface);
    }

    @Override
    public int getItemViewType(int position) {
        // With three cards and a footer, the count is 4: positions 0 to 2 are cards and position 3
        // is the footer.
        return position == list_items.size() ? TYPE_FOOTER : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // The same footerView gets this listener each time a footer holder is created; it
            // starts BindCardActivity without extras.
            footerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, BindCardActivity.class));
                }
            });
            return new ViewHolder(footerView);
        }
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_bankcard, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The footer is filled by whoever supplied it, and its holder's TextViews are null, so
        // binding stops here.
        if (position == list_items.size()) {
            return;
        }
        BankList.UserBankVOsBean bean = list_items.get(position);
        String number = bean.getBankNumber();
        holder.bankName.setText(bean.getBankName());
        // Shows the last four characters, for example a number ending in 5678 gives 尾号5678. The
        // number needs at least four characters for substring to succeed.
        holder.bankNumber.setText("尾号" + number.substring(number.length() - 4));
    }

    @Override
    public int getItemCount() {
        // Cards plus one footer when set, e.g. 3 cards and a footer give 4.
        return list_items.size() + (footerView == null ? 0 : 1);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView bankName;
        TextView bankNumber;

        /**
         * For the footer both lookups give null; onBindViewHolder does not touch them there.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            bankName = (TextView) itemView.findViewById(R.id.item_bankcard_name);
            bankNumber = (TextView) itemView.findViewById(R.id.item_bankcard_number);
        }
    }

}
