/*
 * Shows orders as cards with number, date and user, and narrows them with a text filter. The
 * adapter binds and counts from list, while filterList keeps the full set handed to the
 * constructor. OrderFilter searches filterList, puts its result into list and calls
 * notifyDataSetChanged. Tapping a card opens OrderDetailActivity with the order's fields as string
 * extras.
 */
package com.brivevo.uniquead.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevo.uniquead.R;
import com.brivevo.uniquead.activity.OrderDetailActivity;
import com.brivevo.uniquead.entity.BEOrder;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.modelViewHolder> implements Filterable {

    Context context;

    OrderFilter filter;

    List<BEOrder> list;
    /**
     * This starts as the same list object as list. Filter results replace list, while this field
     * stays the unfiltered source.
     */
    List<BEOrder> filterList;

    public class modelViewHolder extends RecyclerView.ViewHolder {

        TextView lblOrderNumber, lblOrderDate, lblUserName;
        CardView cvCustomerOrder;

        public modelViewHolder(View v) {
            super(v);
            lblOrderNumber = v.findViewById(R.id.lblOrderNumber);
            lblOrderDate = v.findViewById(R.id.lblOrderDate);
            lblUserName = v.findViewById(R.id.lblUserName);
            cvCustomerOrder = v.findViewById(R.id.cvCustomerOrder);
        }
    }

    public OrderAdapter(List<BEOrder> list, Context ctx) {
        this.context = ctx;
        this.filterList = list;
        this.list = list;
    }

    @Override
    public modelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View orderView = LayoutInflater.from(context).inflate(R.layout.order_layout, parent, false);
        OrderAdapter.modelViewHolder vh = new OrderAdapter.modelViewHolder(orderView);
        return vh;
    }


    @Override
    public void onBindViewHolder(modelViewHolder holder, final int position) {

        // Each label gets a fixed prefix, so order number 1024 is shown as "Order # 1024".
        holder.lblOrderNumber.setText("Order # " + list.get(position).getOrderNumber());
        holder.lblOrderDate.setText("Date: " + list.get(position).getOrderDate());
        holder.lblUserName.setText("User: " + list.get(position).getUserName());


        holder.cvCustomerOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderDetailActivity.class);
                // The numeric ID is converted with String.valueOf, so the detail screen receives
                // it as a string extra rather than a number.
                intent.putExtra("OrderID", String.valueOf(list.get(position).getOrderID()));
                intent.putExtra("OrderNumber", list.get(position).getOrderNumber());
                intent.putExtra("OrderDate", list.get(position).getOrderDate());
                intent.putExtra("BookedBy", list.get(position).getUserName());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public Filter getFilter() {
        // The filter is created on the first request and reused afterwards, so every search runs
        // against the filterList captured at that moment.
        if (filter == null) {
            filter = new OrderFilter(this, filterList);
        }
        return filter;
    }
}
