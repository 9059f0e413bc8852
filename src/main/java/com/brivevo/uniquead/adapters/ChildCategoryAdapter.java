/*
 * Lists child categories as cards, each showing a name and a description. Tapping a card stores
 * the category's own ID under CATEGORY_ID and its parent's ID under PARENT_CATEGORY_ID through
 * SharedHelper, then opens TabsCategoriesActivity. The next screen gets the selection only through
 * those stored keys; no Intent extras are attached.
 */
package com.brivevo.uniquead.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevo.uniquead.R;
import com.brivevo.uniquead.activity.TabsCategoriesActivity;
import com.brivevo.uniquead.entity.BECategory;
import com.brivevo.uniquead.utils.SharedHelper;

import java.util.List;

public class ChildCategoryAdapter extends RecyclerView.Adapter<ChildCategoryAdapter.modelViewHolder>{

    Context context;
    List<BECategory> list;
    SharedHelper sharedHelper;

    public ChildCategoryAdapter(List<BECategory> list, Context context) {
        this.context = context;
        this.list = list;
        sharedHelper=new SharedHelper(context);

    }


    @Override
    public modelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(context).inflate(R.layout.sub_category_layout, parent , false);
        modelViewHolder mvh = new modelViewHolder(view);
        return mvh;
    }

    @Override
    public void onBindViewHolder(final modelViewHolder holder, final int position) {

        holder.categoryName.setText(list.get(position).getCategoryName());
        holder.description.setText(list.get(position).getDescription());

        // The category ID is fixed at bind time, while the parent ID is read from the list again
        // at click time using the bound position.
        final int categoryID= list.get(position).getCategoryID();

        holder.cvCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This overwrites the CATEGORY_ID that the top-level category screen stored, so
                // after this tap the key holds the child's ID.
                sharedHelper.putKey("CATEGORY_ID",String.valueOf(categoryID));
                // The parent ID is stored as text, as every SharedHelper value here is, so readers
                // must parse it back to a number.
                sharedHelper.putKey("PARENT_CATEGORY_ID", String.valueOf(list.get(position).getParentCategoryID()));

                // Both keys are written before the activity is started.
                context.startActivity(new Intent(context, TabsCategoriesActivity.class));
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the card, which receives the click, and the two text labels.
     */
    public static class modelViewHolder extends RecyclerView.ViewHolder {

        TextView categoryName;
        TextView description;
        CardView cvCategory;

        public modelViewHolder(View itemView) {
            super(itemView);
            cvCategory = itemView.findViewById(R.id.cvCategory);
            categoryName = itemView.findViewById(R.id.lblCategoryName);
            description = itemView.findViewById(R.id.lblDescription);

        }
    }
}
