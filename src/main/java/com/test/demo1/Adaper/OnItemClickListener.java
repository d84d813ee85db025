/*
 * Callback that receives a user id when an item is clicked.
 */
package com.test.demo1.Adaper;

public interface OnItemClickListener {
    void onItemClick(int userId);

}
