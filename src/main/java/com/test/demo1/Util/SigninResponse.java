/*
 * Holds a sign-in result: status code and message, plus experience earned split into base and
 * streak bonus, the streak length, a new-record flag and the updated total. Each field has a plain
 * getter and setter, and isSuccess is the only derived value.
 */
package com.test.demo1.Util;

public class SigninResponse {
    private int code;
    private String msg;

    private int expGained;      // 本次获得经验
    private int baseExp;        // 基础签到经验
    private int bonusExp;       // 连续签到奖励
    private int continuousDays; // 连签天数
    private boolean isNewRecord;// 是否新记录
    private int newTotalExp;    // 更新后总经验

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getExpGained() {
        return expGained;
    }

    public void setExpGained(int expGained) {
        this.expGained = expGained;
    }

    public int getBaseExp() {
        return baseExp;
    }

    public void setBaseExp(int baseExp) {
        this.baseExp = baseExp;
    }

    public int getBonusExp() {
        return bonusExp;
    }

    public void setBonusExp(int bonusExp) {
        this.bonusExp = bonusExp;
    }

    public int getContinuousDays() {
        return continuousDays;
    }

    public void setContinuousDays(int continuousDays) {
        this.continuousDays = continuousDays;
    }

    public boolean isNewRecord() {
        return isNewRecord;
    }

    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
    }

    public int getNewTotalExp() {
        return newTotalExp;
    }

    public void setNewTotalExp(int newTotalExp) {
        this.newTotalExp = newTotalExp;
    }

    // 方便判断是否成功
    public boolean isSuccess() {
        // Success means exactly code 200; any other value, including the default 0 when no code
        // was set, counts as failure.
        return code == 200;
    }
}
