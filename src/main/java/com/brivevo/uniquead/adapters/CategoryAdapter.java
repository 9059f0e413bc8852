/*
 * Shows top-level categories as round tiles, each labelled with its name. Tapping a tile writes
 * the category's ID and name into SharedHelper storage under CATEGORY_ID and CATEGORY_NAME and
 * then opens ChildCategoryActivity. The selection therefore travels through those stored keys
 * rather than Intent extras.
 */
package com.brivevo.uniquead.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevo.uniquead.R;
import com.brivevo.uniquead.activity.ChildCategoryActivity;
import com.brivevo.uniquead.entity.BECategory;
import com.brivevo.uniquead.utils.SharedHelper;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.modelViewHolder>{

    Context context;
    List<BECategory> list;
    SharedHelper sharedHelper;

    public CategoryAdapter(List<BECategory> list, Context context) {
        this.context = context;
        this.list = list;
        // One SharedHelper per adapter, built from the same context that later starts the
        // activity.
        sharedHelper=new SharedHelper(context);

    }


    @Override
    public modelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(context).inflate(R.layout.item_category_round, parent , false);
        modelViewHolder mvh = new modelViewHolder(view);
        return mvh;
    }

    @Override
    public void onBindViewHolder(final modelViewHolder holder, final int position) {

        holder.categoryName.setText(list.get(position).getCategoryName());

        // The ID is captured when the row is bound, while the name is read from the list again at
        // click time through the bound position.
        final int categoryID= list.get(position).getCategoryID();

        holder.cvCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both keys are written before the activity starts, so they are already stored
                // when the next screen opens.
                sharedHelper.putKey("CATEGORY_ID",String.valueOf(categoryID));
                sharedHelper.putKey("CATEGORY_NAME",list.get(position).getCategoryName());

                // Starting from this context works directly only if it is an Activity; other
                // contexts need a new-task flag, which is not set here.
                context.startActivity(new Intent(context, ChildCategoryActivity.class));
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the label and the clickable layout that wraps the tile.
     */
    public static class modelViewHolder extends RecyclerView.ViewHolder {

        TextView categoryName;
        LinearLayout cvCategory;

        public modelViewHolder(View itemView) {
            super(itemView);
            categoryName = itemView.findViewById(R.id.lblCategoryName);
            cvCategory = itemView.findViewById(R.id.cvCategory);

        }
    }
}
