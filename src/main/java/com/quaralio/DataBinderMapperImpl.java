package com.quaralio;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import m1.k.d_2;
import m1.k.e;

public class DataBinderMapperImpl extends d_2 {
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public List<d_2> a() {
        // The capacity of 2 matches the two child mappers added below.
        ArrayList<d_2> arrayList = new ArrayList<d_2>(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.quaralio.lite_android.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding b(e bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an unmapped layout id, so such ids skip the tag check
        // and return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding c(e bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
