/*
 * Read-only list of customers: each customer_layout row shows the name, the creation date after
 * "Since:" and the balance after "Balance:". No click handling is attached.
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
import com.brivevo.uniquead.entity.BECustomer;

import java.util.List;

public class CustomerAdapter extends RecyclerView.Adapter<CustomerAdapter.modelViewHolder> {

    Context context;
    List<BECustomer> list;

    public CustomerAdapter(List<BECustomer> list, Context context) {
        this.context = context;
        this.list = list;
    }

    @Override
    public modelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.customer_layout, parent, false);
        modelViewHolder mvh = new modelViewHolder(view);
        return mvh;
    }

    @Override
    public void onBindViewHolder(final modelViewHolder holder, final int position) {

        holder.lblCustomerName.setText(list.get(position).getCustomerName());
        // %s prints the date value exactly as its getter returns it, with no parsing or
        // reformatting.
        holder.lblCreatedDate.setText(String.format("Since: %s", list.get(position).getDateCreated()));
        // %s also shows the balance in its plain string form, with no rounding or currency sign
        // added.
        holder.lblBalance.setText(String.format("Balance: %s", list.get(position).getBalance()));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the three labels once per row view so binding only sets their text.
     */
    public static class modelViewHolder extends RecyclerView.ViewHolder {

        TextView lblCustomerName, lblBalance, lblCreatedDate;

        public modelViewHolder(View itemView) {
            super(itemView);
            lblCustomerName = itemView.findViewById(R.id.lblCustomerName);
            lblBalance = itemView.findViewById(R.id.lblBalance);
            lblCreatedDate = itemView.findViewById(R.id.lblCreatedDate);
        }
    }
}
