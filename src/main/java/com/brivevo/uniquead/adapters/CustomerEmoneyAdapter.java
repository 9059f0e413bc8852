/*
 * Read-only list of e-money transactions. Each emoney_item_layout row shows the receiver's name
 * and contact number, the amount prefixed with "Last Payment: Rs." and the transaction date. No
 * click handling is attached.
 */
package com.brivevo.uniquead.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevo.uniquead.R;
import com.brivevo.uniquead.entity.BEEMoneyTransaction;

import java.util.List;

public class CustomerEmoneyAdapter extends RecyclerView.Adapter<CustomerEmoneyAdapter.modelViewHolder>{

    Context context;
    List<BEEMoneyTransaction> list;

    public CustomerEmoneyAdapter(List<BEEMoneyTransaction> list, Context context) {
        this.context = context;
        this.list = list;

    }


    @Override
    public modelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(context).inflate(R.layout.emoney_item_layout, parent , false);
        modelViewHolder mvh = new modelViewHolder(view);
        return mvh;
    }

    @Override
    public void onBindViewHolder(final modelViewHolder holder, final int position) {

        holder.lblReceiverName.setText(list.get(position).getCustomerName());
        holder.lblReceiverNumber.setText(list.get(position).getContactNumber());
        // The amount goes through %s unchanged, so its own string form appears after "Rs.", with
        // no rounding or grouping.
        holder.lblPayment.setText(String.format("Last Payment: Rs. %s", list.get(position).getAmount()));
        holder.lblDate.setText(String.format("Date: %s", list.get(position).getTransactionDate()));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Unlike the other holders in this package, this one is a non-static inner class, so each
     * instance keeps a reference to its enclosing adapter.
     */
    public class modelViewHolder extends RecyclerView.ViewHolder {

        TextView lblReceiverName, lblReceiverNumber, lblPayment, lblDate;

        public modelViewHolder(View itemView) {
            super(itemView);
            lblReceiverName = itemView.findViewById(R.id.lblReceiverName);
            lblReceiverNumber = itemView.findViewById(R.id.lblReceiverNumber);
            lblPayment = itemView.findViewById(R.id.lblPayment);
            lblDate = itemView.findViewById(R.id.lblDate);
        }
    }
}
