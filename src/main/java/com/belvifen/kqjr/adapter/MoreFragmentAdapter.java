/*
 * Feeds a RecyclerView with Home.BannerVOsBean rows held in list_items. A caller fills the list
 * through setList_items and empties it through clear(). Neither method notifies the RecyclerView,
 * so the change shows only after the caller calls a notify method. onCreateViewHolder inflates a
 * row, and its ViewHolder looks up the two views once. onBindViewHolder then fills those views and
 * sets the tap handler for that position.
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

import com.ShunJun.shunxin.R;
import com.android.baselibrary.util.FrescoHelper;
import com.belvifen.kqjr.activity.WebActivity;
import com.belvifen.kqjr.bean.Home;
import com.belvifen.kqjr.utils.ImageUrlLinkUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Banners of the more tab, in the item_faxian row: image and name; a tap opens WebActivity on the
 * banner's redirect URL.
 */
public class MoreFragmentAdapter extends RecyclerView.Adapter<MoreFragmentAdapter.ViewHolder> {

    /**
     * Used both to inflate rows and to start WebActivity, so it must be able to start activities.
     */
    Context context;
    /**
     * Starts empty, so getItemCount() is 0 until a list is set.
     */
    List<Home.BannerVOsBean> list_items = new ArrayList<>();

    public MoreFragmentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself, so clear() also empties it. A null argument is ignored.
     */
    public void setList_items(List<Home.BannerVOsBean> list_items) {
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
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Home.BannerVOsBean bean = list_items.get(position);
        // The banner path goes through ImageUrlLinkUtil.addWithUrl, and the result is parsed to a
        // Uri for FrescoHelper to load.
        FrescoHelper.loadImage(holder.sdImage, Uri.parse(ImageUrlLinkUtil.addWithUrl(bean.getPath())));
        holder.bannername.setText(bean.getName());
        // The listener is set again on every bind and captures this position's bean, so a recycled
        // row opens the URL of the banner it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebActivity.class);
                // The redirect URL travels under the extra key "url".
                intent.putExtra("url", bean.getRedirectUrl());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdImage;
        TextView bannername;

        public ViewHolder(View itemView) {
            super(itemView);
            // Both lookups run once per holder, not on every bind.
            sdImage = (SimpleDraweeView) itemView.findViewById(R.id.sd_image);
            bannername = (TextView) itemView.findViewById(R.id.bannername);
        }
    }

}
