/*
 * Shows platform info entries in a RecyclerView, one item_faxian row each, with an image, a name
 * and a click that opens WebActivity at the entry's redirect URL. Data comes in through
 * setList_items or is emptied by clear(), and the caller must notify the adapter after either. The
 * holder's views are bound in its constructor.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ShunJun.shunxin.R;
import com.android.baselibrary.util.FrescoHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belvifen.kqjr.activity.WebActivity;
import com.belvifen.kqjr.bean.valueobject.PlatformInfoVO;
import com.belvifen.kqjr.utils.ImageUrlLinkUtil;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class PlatformFragmentAdapter extends RecyclerView.Adapter<PlatformFragmentAdapter.ViewHolder> {
    Context context;
    List<PlatformInfoVO> list_items = new ArrayList<>();

    public PlatformFragmentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Null keeps the current list; a non-null list is stored by reference, so clear() also empties
     * the list the caller passed in.
     */
    public void setList_items(List<PlatformInfoVO> list_items) {
        if (list_items != null) {
            this.list_items = list_items;
        }
    }

    public void clear() {

        list_items.clear();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_faxian, parent, false));
    }

    @Override
    public void onBindViewHolder(PlatformFragmentAdapter.ViewHolder holder, final int position) {
        // The stored path goes through ImageUrlLinkUtil.addWithUrl before it is parsed as a Uri
        // and loaded into the SimpleDraweeView.
        FrescoHelper.loadImage(holder.sdImage, Uri.parse(ImageUrlLinkUtil.addWithUrl(list_items.get(position).getPath())));
        holder.bannername.setText(list_items.get(position).getName());
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up again at click time by the bound position, so the list
                // must still hold that position when the row is tapped; otherwise List.get throws
                // or a different entry's URL opens.
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", list_items.get(position).getRedirectUrl());
                context.startActivity(intent);

            }
        });

    }


    @Override
    public int getItemCount() {
        return list_items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl)
        AutoRelativeLayout rl;
        @BindView(R.id.sd_image)
        SimpleDraweeView sdImage;
        @BindView(R.id.bannername)
        TextView bannername;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
