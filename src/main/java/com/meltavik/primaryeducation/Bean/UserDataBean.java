/*
 * Holds a user's profile and account values as plain data: names, avatar, grade, level, several
 * counts, an expiry date string and a membership flag. Each getter and setter only reads or writes
 * its own field, with no checks or conversions.
 */
package com.meltavik.primaryeducation.Bean;

public class UserDataBean {
    private int attention_number;

    private String avatar;

    /**
     * expires_date is kept as a raw String. No parsing or comparison happens here, so code that
     * checks expiry must parse it itself and handle null.
     */
    private String expires_date;

    /**
     * grade is a String while level is an int, so grades compare as text, where "10" sorts before
     * "9", not in numeric order.
     */
    private String grade;

    private int integral;

    private int level;

    private String name;

    private String nickname;

    private int new_message_number;

    public int getSign_in_total() {
        return sign_in_total;
    }

    public void setSign_in_total(int sign_in_total) {
        this.sign_in_total = sign_in_total;
    }

    /**
     * sign_in_total and member_first are declared among the methods. Where a field sits in the
     * class body does not change how it is set or read.
     */
    private int sign_in_total;
    public boolean isMember_first() {
        return member_first;
    }

    public void setMember_first(boolean member_first) {
        this.member_first = member_first;
    }

    /**
     * member_first is a primitive boolean, so it reads false until setMember_first is called.
     */
    private boolean member_first;

    public int getAttention_number() {
        return attention_number;
    }

    public void setAttention_number(int attention_number) {
        this.attention_number = attention_number;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getExpires_date()
    {
        return expires_date;
    }

    public void setExpires_date(String expires_date)
    {
        this.expires_date = expires_date;
    }

    public String getAvatar()
    {
        return avatar;
    }

    public void setAvatar(String avatar)
    {
        this.avatar = avatar;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getNickname()
    {
        return nickname;
    }

    public void setNickname(String nickname)
    {
        this.nickname = nickname;
    }

    public int getLevel()
    {
        return level;
    }

    public void setLevel(int level)
    {
        this.level = level;
    }

    public String getGrade()
    {
        return grade;
    }

    public void setGrade(String grade)
    {
        this.grade = grade;
    }

    public int getNew_message_number() {
        return new_message_number;
    }

    public void setNew_message_number(int new_message_number) {
        this.new_message_number = new_message_number;
    }
}
