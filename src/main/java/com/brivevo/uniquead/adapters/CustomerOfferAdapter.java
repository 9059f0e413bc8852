/*
 * Shows offer products as cards with the display name, the android price and an image. Picasso
 * loads the image from ITEM_IMAGE_PATH joined to the product's image name. Tapping a card stores
 * the product's offer ID under the ITEM_ID key through SharedHelper and opens OfferDetailActivity,
 * which gets the selection only from that stored key. Rows always show the plain android price; no
 * minimum-order scaling is applied to it.
 */
package com.brivevo.uniquead.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevo.uniquead.R;
import com.brivevo.uniquead.activity.OfferDetailActivity;
import com.brivevo.uniquead.entity.BEProduct;
import com.brivevo.uniquead.utils.Session;
import com.brivevo.uniquead.utils.SharedHelper;
import com.brivevo.uniquead.utils.URLHelper;
import com.brivevo.uniquead.utils.UserSessionManager;
import com.brivevo.uniquead.utils.Utility;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CustomerOfferAdapter extends RecyclerView.Adapter<CustomerOfferAdapter.modelViewHolder> {

    List<BEProduct> list;
    Context context;
    Utility utility;
    SharedHelper sharedHelper;
    Session session;

    public CustomerOfferAdapter(List<BEProduct> list, Context context) {
        this.list = list;
        this.context = context;

        utility = new Utility(context);
        sharedHelper = new SharedHelper(context);
        session = new Session();
        session = new UserSessionManager(context).getSessionDetails();
    }


    @Override
    public modelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_layout, parent, false);
        modelViewHolder mvh = new modelViewHolder(view);
        return mvh;
    }

    @Override
    public void onBindViewHolder(final modelViewHolder holder, final int position) {

        holder.lblItemName.setText(list.get(position).getDisplayName());

        // The android price is shown as is, so 250.0 becomes "Rs. 250.0".
        double androidPrice = list.get(position).getAndroidPrice();
        int minimumQuantity = list.get(position).getMinimumOrder();
        String unitName = list.get(position).getUnitName();

        holder.lblAndroidPrice.setText(String.format("Rs. %s", androidPrice));
        // The sale-price label is used as a fixed prompt instead of a second price.
        holder.lblSalePrice.setText("Click here for detail");

        // fit() waits until the ImageView has been laid out and resizes the image to its bounds;
        // centerCrop() then fills the view by cropping. The logo placeholder shows while the image
        // loads.
        Picasso.get()
                .load(URLHelper.ITEM_IMAGE_PATH + list.get(position).getImageName())
                .fit()
                .placeholder(R.drawable.logo_main)
                .centerCrop()
                .into(holder.imgProduct);

        holder.cvProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BEProduct p = list.get(position);
                // The offer ID is stored under ITEM_ID, the same key DealsAdapter uses for plain
                // item IDs, so the key's meaning depends on which screen reads it.
                sharedHelper.putKey("ITEM_ID", String.valueOf(p.getOfferID()));
                context.startActivity(new Intent(context, OfferDetailActivity.class));
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the image, the three labels and the card that takes the tap.
     */
    public static class modelViewHolder extends RecyclerView.ViewHolder {

        ImageView imgProduct;
        TextView lblItemName, lblSalePrice, lblAndroidPrice;
        CardView cvProduct;

        public modelViewHolder(View itemView) {
            super(itemView);
            imgProduct = itemView.findViewById(R.id.imgProduct);
            lblItemName = itemView.findViewById(R.id.lblItemName);
            lblSalePrice = itemView.findViewById(R.id.lblSalePrice);
            lblAndroidPrice = itemView.findViewById(R.id.lblAndroidPrice);
            cvProduct = itemView.findViewById(R.id.cvProduct);
        }
    }
}
