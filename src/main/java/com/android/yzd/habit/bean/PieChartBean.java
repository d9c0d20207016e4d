/*
 * Carries the data for one pie chart: a list of MPAndroidChart PieEntry slices, a list of color
 * ints, a title and an integer total. The color list starts empty, but the entry list stays null
 * until it is set. Setters store the caller's list reference rather than a copy, and getters hand
 * back that same object.
 */
package com.android.yzd.habit.bean;

import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

public class PieChartBean {

    private List<PieEntry> pieCharLists;
    private ArrayList<Integer> entryColors = new ArrayList<>();
    private String title;
    private int totalMoney;

    public ArrayList<Integer> getEntryColors() {
        return entryColors;
    }

    public List<PieEntry> getPieCharLists() {
        return pieCharLists;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalMoney() {
        return totalMoney;
    }

    public void setEntryColors(ArrayList<Integer> entryColors) {
        this.entryColors = entryColors;
    }

    public void setPieCharLists(List<PieEntry> pieCharLists) {
        this.pieCharLists = pieCharLists;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalMoney(int totalMoney) {
        this.totalMoney = totalMoney;
    }
}
