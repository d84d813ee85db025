/*
 * Drawable resource id and label for one cell shown by PlusGridAdapter.
 */
package com.test.demo1.Message;

public class PlusItem {

    public int icon;
    public String name;
    public PlusItem(int icon, String name){
        this.icon=icon;
        this.name=name;
    }
}
