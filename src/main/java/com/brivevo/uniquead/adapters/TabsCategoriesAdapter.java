/*
 * Shows products as cards with an image, display name and price, and opens the item's detail on
 * tap. Whether the viewer is a dealer is read from the user session once, in the constructor. That
 * flag decides for every row whether a single dealer price is shown, or a struck-through sale
 * price beside the app price. Prices are multiplied by the item's minimum order and labelled with
 * that quantity and unit. The tapped item's ID is stored through SharedHelper under "ITEM_ID"
 * before ItemDetailActivity starts.
 */
package com.brivevo.uniquead.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevo.uniquead.R;
import com.brivevo.uniquead.activity.ItemDetailActivity;
import com.brivevo.uniquead.entity.BEProduct;
import com.brivevo.uniquead.utils.Session;
import com.brivevo.uniquead.utils.SharedHelper;
import com.brivevo.uniquead.utils.URLHelper;
import com.brivevo.uniquead.utils.UserSessionManager;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TabsCategoriesAdapter extends RecyclerView.Adapter<TabsCategoriesAdapter.modelViewHolder> {

    Context context;
    List<BEProduct> list;
    SharedHelper sharedHelper;
    Session session;
    /**
     * This value is fixed for the adapter's lifetime, so a session change only takes effect in a
     * new adapter.
     */
    boolean isDealer;

    public static class modelViewHolder extends RecyclerView.ViewHolder {

        ImageView imgProduct;
        TextView lblItemName, lblSalePrice, lblAndroidPrice;
        CardView cvProduct;

        public modelViewHolder(View v) {
            super(v);
            imgProduct = v.findViewById(R.id.imgProduct);
            lblItemName = v.findViewById(R.id.lblItemName);
            lblSalePrice = v.findViewById(R.id.lblSalePrice);
            lblAndroidPrice = v.findViewById(R.id.lblAndroidPrice);
            cvProduct = v.findViewById(R.id.cvProduct);
        }
    }

    public TabsCategoriesAdapter(List<BEProduct> list, Context context) {
        this.list = list;
        this.context = context;
        sharedHelper = new SharedHelper(context);
        UserSessionManager userSessionManager = new UserSessionManager(context);
        session = userSessionManager.getSessionDetails();
        isDealer = session.getIsDealer();

    }


    @Override
    public modelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View productView = LayoutInflater.from(context).inflate(R.layout.item_product_layout, parent, false);
        modelViewHolder vh = new modelViewHolder(productView);
        return vh;
    }

    @Override
    public void onBindViewHolder(final modelViewHolder holder, final int position) {

        holder.lblItemName.setText(list.get(position).getDisplayName());

        double salePrice = list.get(position).getPrice();

        if (isDealer) {
            // Dealers see only the dealer price, so the sale price label is emptied.
            holder.lblSalePrice.setText("");
            double dealerPrice = list.get(position).getDealerPrice();
            int minimumOrder = list.get(position).getMinimumOrder();
            String unitName = list.get(position).getUnitName();
            // A minimum order of 0 leaves the unit price unscaled, because multiplying by it would
            // give 0. Otherwise the price covers the whole minimum quantity, so 12.5 with a
            // minimum of 4 becomes 50.0.
            if (minimumOrder != 0) {
                dealerPrice *= minimumOrder;
            }
            // For a minimum other than 0 or 1, the quantity goes into the label, giving "Rs.
            // 50.0/4 pcs" for unit "pcs". For 0 or 1 it is left out, as in "Rs. 12.5/pcs". %s
            // prints the double through Double.toString, which is why "50.0" keeps its decimal.
            if (minimumOrder != 0 && minimumOrder != 1) {
                holder.lblAndroidPrice.setText(String.format("Rs. %s/%s %s", dealerPrice, minimumOrder, unitName));
            } else {
                holder.lblAndroidPrice.setText(String.format("Rs. %s/%s", dealerPrice, unitName));
            }
        } else {
            double androidPrice = list.get(position).getAndroidPrice();
            int minimumOrder = list.get(position).getMinimumOrder();
            String unitName = list.get(position).getUnitName();
            if (minimumOrder != 0) {
                // Both prices are scaled by the same factor, so the comparison further down still
                // compares like with like.
                salePrice *= minimumOrder;
                androidPrice *= minimumOrder;
            }
            if (minimumOrder != 0 && minimumOrder != 1) {
                holder.lblSalePrice.setText(String.format("Rs. %s/%s %s", salePrice, minimumOrder, unitName));
            } else {
                holder.lblSalePrice.setText(String.format("Rs. %s/%s", salePrice, unitName));
            }
            // The strike-through flag is OR'd into the existing flags, so binding the same holder
            // again leaves it set exactly once.
            holder.lblSalePrice.setPaintFlags(holder.lblSalePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            if (minimumOrder != 0 && minimumOrder != 1) {
                holder.lblAndroidPrice.setText(String.format("Rs. %s/%s %s", androidPrice, minimumOrder, unitName));
            } else {
                holder.lblAndroidPrice.setText(String.format("Rs. %s/%s", androidPrice, unitName));
            }

            // The struck-through price shows only when it is above the app price and not 0: 100
            // against 80 stays visible, while 80 against 80 is hidden. INVISIBLE keeps its space
            // in the layout, and a recycled holder is shown again.
            if (salePrice <= androidPrice || salePrice == 0) {
                holder.lblSalePrice.setVisibility(View.INVISIBLE);
            } else {
                holder.lblSalePrice.setVisibility(View.VISIBLE);
            }
        }

        // Each row loads ITEM_IMAGE_PATH plus the item's image name. centerCrop fills the card and
        // may cut off edges, and the logo is shown until the image arrives.
        Picasso.get().load(URLHelper.ITEM_IMAGE_PATH + list.get(position).getImageName())
                .fit()
                .placeholder(R.drawable.logo_main)
                .centerCrop()
                .into(holder.imgProduct);

        // The ID is converted to a string once at bind time and captured by the listener, which
        // stores it as the "ITEM_ID" value.
        final String itemID = String.valueOf(list.get(position).getItemID());

        holder.cvProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedHelper.putKey("ITEM_ID", itemID);
                context.startActivity(new Intent(context, ItemDetailActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


}
