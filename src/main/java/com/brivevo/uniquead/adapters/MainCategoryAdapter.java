/*
 * Binds each category in the list to a card showing its name and description, and turns a tap on
 * the card into navigation. The tapped category's ID and name are written through SharedHelper
 * under "CATEGORY_ID" and "CATEGORY_NAME", and then ChildCategoryActivity is started with a bare
 * Intent that carries no extras. The adapter keeps the list it was given and reads it on every
 * bind and count.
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
import com.brivevo.uniquead.activity.ChildCategoryActivity;
import com.brivevo.uniquead.entity.BECategory;
import com.brivevo.uniquead.utils.SharedHelper;

import java.util.List;

public class MainCategoryAdapter extends RecyclerView.Adapter<MainCategoryAdapter.modelViewHolder> {


    Context context;
    List<BECategory> list;
    /**
     * A single helper is built from the context in the constructor and shared by every row's click
     * listener.
     */
    SharedHelper sharedHelper;

    public static class modelViewHolder extends RecyclerView.ViewHolder {

        TextView categoryName, description;
        CardView cvCategory;

        public modelViewHolder(View v) {
            super(v);
            cvCategory = v.findViewById(R.id.cvCategory);
            categoryName = v.findViewById(R.id.lblCategoryName);
            description = v.findViewById(R.id.lblDescription);
        }
    }

    public MainCategoryAdapter(List<BECategory> list, Context ctx) {
        this.context = ctx;
        this.list = list;
        sharedHelper = new SharedHelper(context);
    }

    @Override
    public modelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View categoryView = LayoutInflater.from(context).inflate(R.layout.main_category_layout, parent, false);
        MainCategoryAdapter.modelViewHolder vh = new MainCategoryAdapter.modelViewHolder(categoryView);
        return vh;
    }


    @Override
    public void onBindViewHolder(modelViewHolder holder, final int position) {


        holder.categoryName.setText(list.get(position).getCategoryName());
        holder.description.setText(list.get(position).getDescription());

        // The ID is captured when the row is bound. The name below is instead read from the list
        // at click time, using the position the row was bound with.
        final int categoryID = list.get(position).getCategoryID();

        holder.cvCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ID is stored as a string, so category 7 is saved as "7". Both keys are
                // written before startActivity is called.
                sharedHelper.putKey("CATEGORY_ID", String.valueOf(categoryID));
                sharedHelper.putKey("CATEGORY_NAME", list.get(position).getCategoryName());
                context.startActivity(new Intent(context, ChildCategoryActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


}
