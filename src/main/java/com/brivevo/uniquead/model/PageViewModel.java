/*
 * Turns a page index into text. setIndex stores the number in a LiveData, and getText exposes a
 * mapped LiveData that emits the number as a string.
 */
package com.brivevo.uniquead.model;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

/**
 * @Package : com.brivevo.uniquead.model
 *
 * @Description : PageViewModel
 *
 * getText() emits exactly String.valueOf(index): TabsCategoryFragment sends it as the CategoryID.
 */

public class PageViewModel extends ViewModel {

    private MutableLiveData<Integer> mIndex = new MutableLiveData<>();
    /**
     * The mapping runs only while mText has an active observer and mIndex holds a value, so
     * nothing is emitted before the first setIndex.
     */
    private LiveData<String> mText = Transformations.map(mIndex, new Function<Integer, String>() {
        @Override
        public String apply(Integer input) {
            return String.valueOf(input);
        }
    });

    public void setIndex(int index) {
        mIndex.setValue(index);
    }

    public LiveData<String> getText() {
        return mText;
    }
}
