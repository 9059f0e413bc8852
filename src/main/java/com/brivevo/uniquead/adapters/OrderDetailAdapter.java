/*
 * Lists the lines of one order, showing each item's name, quantity, design and labour charges,
 * line total and status. Rows are bound directly from the list given to the constructor.
 * getTotalAmount adds up the line totals of that same list, so a caller can show an order total.
 */
package com.brivevo.uniquead.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevo.uniquead.R;
import com.brivevo.uniquead.entity.BEOrderDetail;

import java.util.List;

public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.modelViewHolder> {


    private final Context context;
    private final List<BEOrderDetail> list;


    public class modelViewHolder extends RecyclerView.ViewHolder {

        TextView lblItemDesign, lblItemName, lblItemQuantity, lblItemLabour, lblTotalAmount, lblOrderStatus;


        public modelViewHolder(View v) {
            super(v);
            lblItemDesign = v.findViewById(R.id.lblItemDesign);
            lblItemName = v.findViewById(R.id.lblItemName);
            lblItemQuantity = v.findViewById(R.id.lblItemQuantity);
            lblItemLabour = v.findViewById(R.id.lblItemLabour);
            lblTotalAmount = v.findViewById(R.id.lblTotalAmount);
            lblOrderStatus = v.findViewById(R.id.lblOrderStatus);
        }
    }

    public OrderDetailAdapter(List<BEOrderDetail> list, Context context) {
        this.context = context;
        this.list = list;

    }

    @Override
    public modelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View orderDetailView = LayoutInflater.from(context).inflate(R.layout.order_detail_leyout, parent, false);
        modelViewHolder vh = new modelViewHolder(orderDetailView);
        return vh;
    }

    @Override
    public void onBindViewHolder(modelViewHolder holder, final int position) {

        holder.lblItemName.setText(list.get(position).getItemName());
        // Each value is joined to a fixed prefix such as "Qty: " or "Rs. ", so the figures appear
        // with their label in a single TextView.
        holder.lblItemQuantity.setText("Qty: " + list.get(position).getQuantity());
        holder.lblItemDesign.setText("Design: " + list.get(position).getDesignCharges());
        holder.lblItemLabour.setText("Labour: " + list.get(position).getLabourCharges());
        holder.lblTotalAmount.setText("Rs. " + list.get(position).getTotalAmount());
        holder.lblOrderStatus.setText(list.get(position).getStatusName());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Adds getTotalAmount of every row in list order, so an empty list returns 0, and rows of
     * 150.0 and 250.5 give 400.5. It reads the whole list, not only the rows bound so far.
     */
    public double getTotalAmount() {

        double totalAmount = 0;

        for (int i = 0; i < list.size(); i++) {
            totalAmount += list.get(i).getTotalAmount();
        }
        return totalAmount;
    }
}
