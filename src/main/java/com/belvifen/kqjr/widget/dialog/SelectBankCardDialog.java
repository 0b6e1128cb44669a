/*
 * Shows a bank card selection list with an added footer row. The dialog closes when the close icon
 * or the background area is tapped. inflateLayoutId returns its layout id. Once the view exists,
 * onViewCreated looks up the views, builds the adapter and then attaches the listeners, in that
 * order, because the last two steps use the views found in the first.
 */
package com.belvifen.kqjr.widget.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.ShunJun.shunxin.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.belvifen.kqjr.adapter.SelectBankCardAdapter;
import com.belvifen.kqjr.common.LimitOnClickListener;

@SuppressLint("ValidFragment")
public class SelectBankCardDialog extends BaseFragmentDailog {

    SuperRecyclerView sp_recycler;
    SelectBankCardAdapter adapter;

    ImageView imageView_close;
    View layout_background;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView reads getView(), which is set only after onCreateView returns, so this lookup
        // cannot move ahead of onViewCreated.
        initView();
        initAdapter();
        initListener();
    }

    private void initListener() {
        // A tap on the background dismisses the dialog exactly as the close icon does.
        layout_background.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                dismiss();

            }
        });

        imageView_close.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                dismiss();
            }
        });
    }

    private void initAdapter() {
        adapter = new SelectBankCardAdapter(getContext());
        sp_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        sp_recycler.setAdapter(adapter);

        // The footer is inflated with no parent, so it is not attached here; it is handed to the
        // adapter, which decides where it appears.
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.item_select_bankcard_footer, null);
        adapter.addFooterView(footerView);

    }

    private void initView() {
        sp_recycler = (SuperRecyclerView) getView().findViewById(R.id.sp_recycler);
        imageView_close = (ImageView) getView().findViewById(R.id.imageView_close);
        layout_background = getView().findViewById(R.id.layout_background);
    }

    @Override
    public int inflateLayoutId() {
        return R.layout.dialog_select_bankcard;
    }
}
