/*
 * Searches the orders kept by OrderAdapter and hands the matches back to it. performFiltering
 * builds a match list from filterList, and publishResults puts that list into the adapter's list
 * field and refreshes the view.
 */
package com.brivevo.uniquead.adapters;

import android.widget.Filter;

import com.brivevo.uniquead.entity.BEOrder;

import java.util.ArrayList;
import java.util.List;

public class OrderFilter extends Filter {

    OrderAdapter orderAdapter;

    public List<BEOrder> filterList;

    public OrderFilter(OrderAdapter orderAdapter, List<BEOrder> filterList) {
        this.orderAdapter = orderAdapter;
        this.filterList = filterList;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {

        FilterResults results = new FilterResults();

        // A null or empty query returns the whole filterList, which brings every order back.
        if (constraint != null && constraint.length() > 0) {

            constraint = constraint.toString().toLowerCase();

            List<BEOrder> filteredItem = new ArrayList<>();

            for (BEOrder order : filterList) {

                // Matching is a case-insensitive substring test on order number or user name, so
                // the query "ab" matches order number "AB-102".
                if (order.getOrderNumber().toLowerCase().contains(constraint) ||
                        order.getUserName().toLowerCase().contains(constraint)) {
                    filteredItem.add(order);
                }
            }

            results.count = filteredItem.size();
            results.values = filteredItem;

        } else {

            results.count = filterList.size();
            results.values = filterList;
        }

        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {

        // This replaces the adapter's bound list directly. filterList is left unchanged, so later
        // queries still search every order.
        orderAdapter.list = (List<BEOrder>) results.values;

        orderAdapter.notifyDataSetChanged();
    }
}
