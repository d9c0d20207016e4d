/*
 * Group in the category icon picker. It holds either a titled list of menu entries or, when
 * isColor is true, a list of colour codes.
 */
package com.android.yzd.habit.bean;

import java.util.List;

//记账icon选择二级菜单
public class MoneyTypeMenuGroup {
    public List<MenuEntity> menuEntityList;
    public String title;
    public boolean isColor=false;//标识类别选择是否选择的是色号
    public List<String> colorList;//菜单类别组成员的色号
    public MoneyTypeMenuGroup(String title,List<MenuEntity> menuEntityList) {
        this.menuEntityList = menuEntityList;
        this.title = title;
        isColor=false;
    }
    //色号构造
    public MoneyTypeMenuGroup(List<String> colorList) {
        this.title = "挑选颜色";
        this.colorList = colorList;
        isColor=true;
    }
}
