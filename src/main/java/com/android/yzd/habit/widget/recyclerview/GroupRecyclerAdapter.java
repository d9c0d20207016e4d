/*
 * Abstract adapter base that adds a Parent type parameter for groups; its item list and click
 * routing come unchanged from BaseRecyclerAdapter.
 */
package com.android.yzd.habit.widget.recyclerview;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public abstract class GroupRecyclerAdapter<Parent,Child> extends BaseRecyclerAdapter<Child> {


    public GroupRecyclerAdapter(Context context) {
        super(context);
        new LinkedHashMap<>();
        new ArrayList<>();
    }
}
