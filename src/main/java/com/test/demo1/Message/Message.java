/*
 * Plain value holding a chat message's display time, its text and whether the local user sent it.
 */
package com.test.demo1.Message;

public class Message {
    private String time;
    private String content;
    private boolean isSelf;
    public Message(String time,String content,boolean isSelf){
        this.time=time;
        this.content=content;
        this.isSelf=isSelf;
    }
    public String getTime() {return time;}
    public String getContent(){return content;}
    public boolean isSelf(){return isSelf;}
}
