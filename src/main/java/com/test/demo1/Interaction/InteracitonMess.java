/*
 * Room row in table tb_interaction for one interaction notice, keyed by id, grouped by toid and
 * flagged read or unread.
 */
package com.test.demo1.Interaction;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "tb_interaction")
public class InteracitonMess {
    @PrimaryKey
    public int id;
    public String name;  //作者名
    public String avatar; //作者头像
    public String action; //点赞或评论
    public int toid;    //自己的id
    public long lastTime;
    public boolean read;
}
