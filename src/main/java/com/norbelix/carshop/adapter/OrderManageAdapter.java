/*
 * Adapter that fills order rows of a list view from a list of OrderGoodInfo beans. getView
 * inflates the row layout only when no recycled view is offered and stores the row's child views
 * in a ViewHolder tag. A recycled view gets its holder back from that tag, so each bind only sets
 * six text fields and starts an image load through the shared ImageLoader. The constructor keeps
 * the list reference it is given, so later changes to that list reach the adapter.
 */
package com.norbelix.carshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norbelix.carshop.R;
import com.norbelix.carshop.bean.OrderGoodInfo;

import java.util.List;

/**
 * 订单管理列表
 */
public class OrderManageAdapter extends BaseAdapter {
    private Context mContext;
    private List<OrderGoodInfo> mList;
    /**
     * One options object is shared by every row: the placeholder drawable shows while loading, for
     * an empty URL and after a failed load, and decoded images are cached in memory.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.good_default)
            .showImageForEmptyUri(R.drawable.good_default)
            .showImageOnFail(R.drawable.good_default)
            .cacheInMemory(true)
            .build();

    public OrderManageAdapter(Context context, List<OrderGoodInfo> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // The list passed to the constructor must not be null; an empty list simply gives no rows.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an item's id changes when earlier items are inserted
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_manage, parent, false);
            holder = new ViewHolder();
            holder.iv_good = convertView.findViewById(R.id.iv_good);
            holder.tv_description = convertView.findViewById(R.id.tv_description);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            holder.tv_status = convertView.findViewById(R.id.tv_status);
            holder.tv_price = convertView.findViewById(R.id.tv_price);
            holder.tv_number = convertView.findViewById(R.id.tv_number);
            holder.tv_total_pay = convertView.findViewById(R.id.tv_total_pay);
            // Caching the holder in the tag means findViewById runs once per inflated row rather
            // than on every bind.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderGoodInfo info = mList.get(position);
        holder.tv_description.setText(info.getDescription());
        holder.tv_time.setText(info.getTime());
        holder.tv_status.setText(info.getStatus());
        holder.tv_price.setText(info.getPrice());
        holder.tv_number.setText(info.getNumber());
        holder.tv_total_pay.setText(info.getTotalPay());
        // The image arrives asynchronously; until then, or when the URL is empty or the load
        // fails, the placeholder from options is shown.
        ImageLoader.getInstance().displayImage(info.getGoodImgUrl(), holder.iv_good, options);
        return convertView;
    }

    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    static class ViewHolder {
        ImageView iv_good;
        TextView tv_description;
        TextView tv_time;
        TextView tv_status;
        TextView tv_price;
        TextView tv_number;
        TextView tv_total_pay;
    }
}
