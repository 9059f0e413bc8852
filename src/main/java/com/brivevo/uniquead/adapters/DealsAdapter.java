/*
 * Shows deal products with name, price and image, and the price layout depends on whether the
 * session user is a dealer. Dealers see the dealer price for the minimum order, and the sale-price
 * label is cleared. Everyone else sees the regular price struck through next to the android price,
 * with the struck price hidden unless it is higher. Tapping a row's view button stores the item ID
 * under ITEM_ID, opens ItemDetailActivity and finishes the current activity.
 */
package com.brivevo.uniquead.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class DealsAdapter extends RecyclerView.Adapter<DealsAdapter.modelViewHolder> {

    List<BEProduct> list;
    Context context;
    SharedHelper sharedHelper;
    Session session;
    /**
     * Read once from the session in the constructor, so a later change of dealer status needs a
     * new adapter.
     */
    boolean isDealer;

    public DealsAdapter(List<BEProduct> list, Context context) {
        this.list = list;
        this.context = context;
        sharedHelper = new SharedHelper(context);

        UserSessionManager userSessionManager = new UserSessionManager(context);
        session = new Session();
        session = userSessionManager.getSessionDetails();
        isDealer = session.getIsDealer();
    }

    @NonNull
    @Override
    public modelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new modelViewHolder(LayoutInflater.from(context).inflate(R.layout.item_deals_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull modelViewHolder holder, final int position) {

        holder.lblItemName.setText(list.get(position).getDisplayName());

        double price = list.get(position).getPrice();
        int minimumQuantity;
        String unitName;

        // Dealers get no struck-through comparison price; the sale label is emptied but keeps its
        // place in the row.
        if (isDealer) {
            holder.lblSalePrice.setText("");
            price = list.get(position).getDealerPrice();
            minimumQuantity = list.get(position).getMinimumOrder();

            unitName = list.get(position).getUnitName();
            // Prices are shown for the minimum order quantity
            if(minimumQuantity != 0) {
                price *= minimumQuantity;
            }

            // A minimum of 0 or 1 omits the count. For example, dealer price 12.5 with minimum 4
            // and unit "box" becomes 50.0 and shows "Rs. 50.0/4 box"; with minimum 1 it shows "Rs.
            // 12.5/box".
            if (minimumQuantity == 0 || minimumQuantity == 1) {
                holder.lblAndroidPrice.setText(String.format("Rs. %s/%s", price, unitName));
            } else {
                holder.lblAndroidPrice.setText(String.format("Rs. %s/%s %s", price, minimumQuantity, unitName));
            }

        } else {
            // Both prices are scaled by the same minimum below, so the comparison further down
            // compares like with like.
            double androidPrice = list.get(position).getAndroidPrice();
            minimumQuantity = list.get(position).getMinimumOrder();
            unitName = list.get(position).getUnitName();
            if(minimumQuantity != 0) {
                price *= minimumQuantity;
                androidPrice *= minimumQuantity;
            }

            if (minimumQuantity == 0 || minimumQuantity == 1) {
                holder.lblSalePrice.setText(String.format("Rs. %s/%s", price, unitName));
            } else {
                holder.lblSalePrice.setText(String.format("Rs. %s/%s %s", price, minimumQuantity, unitName));
            }
            // The strike-through flag is ORed into the existing paint flags so the label's other
            // flags are kept.
            holder.lblSalePrice.setPaintFlags(holder.lblSalePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            if (minimumQuantity == 0 || minimumQuantity == 1) {
                holder.lblAndroidPrice.setText(String.format("Rs. %s/%s", androidPrice, unitName));
            } else {
                holder.lblAndroidPrice.setText(String.format("Rs. %s/%s %s", androidPrice, minimumQuantity, unitName));
            }
            // INVISIBLE hides the struck price but keeps its space. For example, price 100 against
            // android price 80 stays visible as a struck "Rs. 100.0" beside "Rs. 80.0". Price 80
            // against 100, or a zero price, is hidden.
            if (price <= androidPrice || price == 0) {
                holder.lblSalePrice.setVisibility(View.INVISIBLE);
            } else {
                holder.lblSalePrice.setVisibility(View.VISIBLE);
            }

        }

        // The image is fitted and center-cropped to the view's bounds, with the logo shown while
        // it loads.
        Picasso.get().load(URLHelper.ITEM_IMAGE_PATH + list.get(position).getImageName())
                .fit()
                .placeholder(R.drawable.unique_logo)
                .centerCrop()
                .into(holder.imgProduct);

        // The item ID is captured as text at bind time for the click handler.
        final String itemID = String.valueOf(list.get(position).getItemID());

        holder.btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharedHelper.putKey("ITEM_ID", itemID);
                // After starting the detail screen, the current activity is finished. The cast
                // needs the adapter's context to be an Activity and throws ClassCastException for
                // any other context.
                context.startActivity(new Intent(context, ItemDetailActivity.class));
                ((Activity) context).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the clickable layout, the image and the three price and name labels.
     */
    public static class modelViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout btnView;
        ImageView imgProduct;
        TextView lblItemName, lblSalePrice, lblAndroidPrice;

        public modelViewHolder(View itemView) {
            super(itemView);

            imgProduct = itemView.findViewById(R.id.imgProduct);
            lblItemName = itemView.findViewById(R.id.lblItemName);
            lblSalePrice = itemView.findViewById(R.id.lblSalePrice);
            lblAndroidPrice = itemView.findViewById(R.id.lblAndroidPrice);
            btnView = itemView.findViewById(R.id.btnView);
        }
    }
}
