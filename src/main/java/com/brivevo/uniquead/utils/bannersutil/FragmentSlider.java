/*
 * Shows one banner image. newInstance stores the URL in the fragment's arguments, and onCreateView
 * reads it back and has Picasso load it into the img view.
 */
package com.brivevo.uniquead.utils.bannersutil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.brivevo.uniquead.R;
import com.squareup.picasso.Picasso;

/**
 * @Package : com.brivevo.uniquead.utils.bannersutil
 *
 * @Description : FragmentSlider
 *
 * One banner page: the image at the URL given to newInstance.
 */

public class FragmentSlider extends Fragment {
    private static final String ARG_IMAGE_URL = "image_url";

    public static FragmentSlider newInstance(String imageUrl) {
        FragmentSlider fragment = new FragmentSlider();
        // Arguments survive the fragment being recreated by the system, which a constructor
        // parameter would not.
        Bundle args = new Bundle();
        args.putString(ARG_IMAGE_URL, imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_banner_slider, container, false);
        ImageView img = view.findViewById(R.id.img);
        // getArguments is set only when the fragment was made through newInstance.
        Picasso.get().load(getArguments().getString(ARG_IMAGE_URL)).into(img);
        return view;
    }
}
