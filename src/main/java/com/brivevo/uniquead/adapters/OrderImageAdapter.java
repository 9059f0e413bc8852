/*
 * Shows order images from a list of file names. Each name is appended to
 * URLHelper.ORDER_IMAGE_PATH to form the address that Picasso loads. Tapping an image's container
 * opens ShowImageActivity and passes that full address in the "imagePath" extra.
 */
package com.brivevo.uniquead.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevo.uniquead.R;
import com.brivevo.uniquead.activity.ShowImageActivity;
import com.brivevo.uniquead.utils.URLHelper;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OrderImageAdapter extends RecyclerView.Adapter<OrderImageAdapter.modelViewHolder> {


    Context context;
    List<String> list;

    class modelViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        LinearLayout lnrOrderImage;

        modelViewHolder(View v) {
            super(v);
            imageView = v.findViewById(R.id.imgOrder);
            lnrOrderImage = v.findViewById(R.id.lnrOrderImage);

        }
    }

    public OrderImageAdapter(List<String> imageList, Context ctx) {
        this.context = ctx;
        this.list = imageList;
    }

    @Override
    public modelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View orderImageView = LayoutInflater.from(context).inflate(R.layout.rc_image, parent, false);
        modelViewHolder vh = new modelViewHolder(orderImageView);
        return vh;
    }

    @Override
    public void onBindViewHolder(modelViewHolder holder, final int position) {
        // fit() scales the download to the ImageView's measured size, and centerInside keeps the
        // whole image visible inside it. The main colour fills the view until loading finishes.
        Picasso.get().load(URLHelper.ORDER_IMAGE_PATH + list.get(position))
                .fit()
                .placeholder(R.color.colorMain)
                .centerInside()
                .into(holder.imageView);

        // The same joined address used for the load above is captured for the click listener. The
        // viewer therefore receives the full path rather than the bare file name.
        final String imagePath = URLHelper.ORDER_IMAGE_PATH + list.get(position);
        holder.lnrOrderImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShowImageActivity.class);
                intent.putExtra("imagePath", imagePath);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


}
