/*
 * Lists order items with their name, quantity and status, plus the order number where one is
 * present. Tapping a row's card opens ImageViewerActivity with the order detail ID and item name.
 * When the status is "Delivered", the tap does nothing.
 */
package com.brivevo.uniquead.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevo.uniquead.R;
import com.brivevo.uniquead.activity.ImageViewerActivity;
import com.brivevo.uniquead.entity.BEOrderStatus;

import java.util.List;

public class OrderStatusAdapter extends RecyclerView.Adapter<OrderStatusAdapter.modelViewHolder> {


    Context context;
    List<BEOrderStatus> list;

    public class modelViewHolder extends RecyclerView.ViewHolder {

        TextView lblOrderNumber, lblQuantity, lblItemName, lblStatus;
        CardView status_card;

        public modelViewHolder(View v) {
            super(v);
            lblOrderNumber = v.findViewById(R.id.lblOrderNumber);
            lblQuantity = v.findViewById(R.id.lblQuantity);
            lblItemName = v.findViewById(R.id.lblItemName);
            lblStatus = v.findViewById(R.id.lblStatus);
            status_card = v.findViewById(R.id.status_card);
        }
    }

    public OrderStatusAdapter(List<BEOrderStatus> list, Context context) {
        this.context = context;
        this.list = list;
    }

    @Override
    public modelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View orderStatusView = LayoutInflater.from(context).inflate(R.layout.item_status_layout, parent, false);
        OrderStatusAdapter.modelViewHolder vh = new OrderStatusAdapter.modelViewHolder(orderStatusView);
        return vh;
    }

    @Override
    public void onBindViewHolder(final modelViewHolder holder, final int position) {

        holder.lblItemName.setText(list.get(position).getItemName());
        // String.valueOf is needed because TextView.setText with an int treats the number as a
        // string resource ID, not as text to display.
        holder.lblQuantity.setText(String.valueOf(list.get(position).getQuantity()));
        holder.lblStatus.setText(list.get(position).getStatusName());

        final String orderNumber = list.get(position).getOrderNumber();

        // An empty order number hides the label with GONE, which also frees its space. The else
        // branch sets VISIBLE again because a recycled holder may still carry GONE from an earlier
        // row.
        if (orderNumber.isEmpty()) {
            holder.lblOrderNumber.setVisibility(View.GONE);
        } else {
            holder.lblOrderNumber.setText(String.format("Order # %s", orderNumber));
            holder.lblOrderNumber.setVisibility(View.VISIBLE);
        }

        // The status is captured at bind time for the listener. The test below is an exact,
        // case-sensitive match, so "delivered" spelled in a different case still opens the viewer.
        final String status = list.get(position).getStatusName();
        final long orderDetailID = list.get(position).getOrderDetailID();
        holder.status_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!status.equals("Delivered")) {
                    Intent intent = new Intent(context, ImageViewerActivity.class);
                    intent.putExtra("OrderDetailID", String.valueOf(orderDetailID));
                    // The item name is read back from the label, which was set from getItemName()
                    // when the row was bound.
                    intent.putExtra("ItemName", holder.lblItemName.getText().toString());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


}
