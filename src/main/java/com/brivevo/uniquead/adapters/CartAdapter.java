/*
 * Binds shopping-cart entries (BECart) into rc_cart rows that show the item name with a size
 * suffix, any remarks, the line price and the quantity. The plus and minus buttons go through the
 * shared UserSessionManager.cart first. Each then reads the quantity back from the same model
 * object, recomputes the row price and calls listener.resetTotalPrice so the host can refresh its
 * totals. The displayed quantity therefore changes only if the cart call updates that object.
 * Delete asks for confirmation, removes the product from the shared cart and then calls
 * listener.resetCart; row removal is not signalled here through any notify call.
 */
package com.brivevo.uniquead.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevo.uniquead.R;
import com.brivevo.uniquead.entity.BECart;
import com.brivevo.uniquead.utils.EventListener;
import com.brivevo.uniquead.utils.UserSessionManager;

import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.modelViewHolder>{

    /**
     * Rows come straight from this list and getItemCount uses its size, so it must be the list the
     * host keeps in step with the cart.
     */
    List<BECart> productList;
    Context mContext;
    /**
     * Host callback: resetTotalPrice after each quantity change, resetCart after a delete.
     */
    EventListener listener;

    public CartAdapter(List<BECart> productList, Context mContext, EventListener listener) {
        this.productList = productList;
        this.mContext = mContext;
        this.listener = listener;
    }


    @Override
    public modelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is inflated with the application context. The delete dialog below uses
        // mContext itself, because showing a dialog needs a window token that an application
        // context lacks.
        View view =  LayoutInflater.from(mContext.getApplicationContext()).inflate(R.layout.rc_cart, parent , false);
        modelViewHolder mvh = new modelViewHolder(view);
        return mvh;
    }

    @Override
    public void onBindViewHolder(final modelViewHolder holder, int position) {

        final BECart model = productList.get(position);

        // Size suffix shown after the item name depends on the unit
        int unitID = model.getUnitID();
        String unitName = "";
        // Builds the size suffix from the unit ID. Units 1, 2, 7 and 8 give width and length
        // joined by X, so width 3 and length 4 print as "3X4". Units 9 and 10 append Kg and units
        // 4 and 5 append Liter to the width. Any other ID leaves the suffix empty, so the name is
        // followed by a trailing space.
        switch (unitID){
            case 1:
            case 8:
                unitName= model.getWidth()+"X"+model.getLength();
                break;

            case 2:
            case 7:
                unitName= model.getWidth()+"X"+model.getLength();
                break;

            case 9:
            case 10:
                unitName= model.getWidth()+"Kg";
                break;
            case 4:
            case 5:
                unitName= model.getWidth()+"Liter";
                break;
        }

        holder.productName.setText(model.getItemName()+" "+unitName);

        holder.remarks.setText(model.getRemarks());

        // A remark with no text hides the label entirely, so it takes no space in the row.
        // getRemarks must not return null here.
        if(model.getRemarks().isEmpty()){
            holder.remarks.setVisibility(View.GONE);
        } else {
            holder.remarks.setVisibility(View.VISIBLE);
        }

        // Line total is unit price times quantity, plus a design cost added once per line. For
        // example, price 50, quantity 3 and design cost 20 give 170, which %s prints as "170.0".
        double price=model.getPrice()*model.getQuantity()+model.getDesignCost();

        holder.price.setText(String.format("Rs. %s",price));

        holder.quantity.setText(String.valueOf(model.getQuantity()));


        holder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The cart call comes first so that the quantity and price read back below reflect
                // the change.
                UserSessionManager.cart.addToCart(model);

                double qty=model.getQuantity();

                holder.quantity.setText(String.valueOf(qty));

                double price=model.getPrice()*model.getQuantity()+model.getDesignCost();

                holder.price.setText(String.format("Rs. %s",price));

                // Lets the host recompute the overall total after the row is updated.
                listener.resetTotalPrice();

            }
        });


        holder.sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Mirror of the plus handler, with removeFromCart; the same read-back and total
                // refresh follow.
                UserSessionManager.cart.removeFromCart(model);

                double qty=model.getQuantity();

                holder.quantity.setText(String.valueOf(qty));

                double price=model.getPrice()*model.getQuantity()+model.getDesignCost();

                holder.price.setText(String.format("Rs. %s",price));

                listener.resetTotalPrice();
            }
        });


        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only YES removes the item; NO is given a null listener and just dismisses the
                // dialog.
                new AlertDialog.Builder(mContext).setMessage("Remove this item?")
                        .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                UserSessionManager.cart.removeProduct(model);

                                // Once the last item is gone, the shared cart's list is cleared
                                // and the cart itself set to null, so other code sees no cart
                                // rather than an empty one.
                                if (UserSessionManager.cart.getTotalItems()==0){
                                    UserSessionManager.cart.productList.clear();
                                    UserSessionManager.cart = null;
                                }

                                // Called whether or not the cart was dropped, so the host rebuilds
                                // the cart view in both cases.
                                listener.resetCart();

                            }
                        }).setNegativeButton("NO",null)
                        .create().show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * Looks up each row's views once so binding only sets text and listeners.
     */
    public static class modelViewHolder extends RecyclerView.ViewHolder {

        TextView productName,price,quantity,remarks;
        ImageView add,sub,delete;

        public modelViewHolder(View itemView) {
            super(itemView);

            productName = itemView.findViewById(R.id.lblItemName);
            price = itemView.findViewById(R.id.lblSalePrice);
            quantity = itemView.findViewById(R.id.lblQuantity);
            remarks = itemView.findViewById(R.id.lblRemarks);

            add = itemView.findViewById(R.id.btnPlus);
            sub = itemView.findViewById(R.id.btnMinus);
            delete= itemView.findViewById(R.id.btnDelete);

        }
    }
}
