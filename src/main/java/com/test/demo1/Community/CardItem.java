package com.test.demo1.Community;

/**
 * One card of the community grid. type: 1 hot channel, 2 create channel, else a normal channel.
 */
public class CardItem {
    private String name;
    private String desc;
    private String imgUrl;
    /**
     * An unset type is 0, so by the rule above such a card counts as a normal channel.
     */
    private int type;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
}
