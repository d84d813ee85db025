package com.test.demo1.Message;

/** 用于 RecyclerView 的联系人数据 */
public class ContactItem {
    /**
     * Stored as a String here, unlike the int ids used elsewhere.
     */
    public String uid;      // 用户唯一标识
    public String name;     // 昵称
    public String avatar;   // 头像地址（可加载在线图片）
}
