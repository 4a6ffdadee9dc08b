/*
 * Holds one history entry: the ids id, lid and unit_id, a type code, a name, a commit_time string,
 * time, a fraction score, read and awesome counts, and a release flag. Every field is private with
 * a plain getter and setter and no checks. Until set, ints default to 0, the flag to false and
 * strings to null. ParentMixBean keeps a list of these entries in its history_list field.
 */
package com.meltavik.primaryeducation.Bean;

public class HistoryListBean {

    private int awesome_number;
    private String commit_time;
    private int fraction;
    private int id;
    private boolean is_release;
    private int lid;
    private String name;
    private int read_number;
    private int time;
    /**
     * The type is an int code with no range check. Any value the setter gets is stored unchanged.
     */
    private int type;
    private int unit_id;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLid() {
        return lid;
    }

    public void setLid(int lid) {
        this.lid = lid;
    }

    public int getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(int unit_id) {
        this.unit_id = unit_id;
    }

    /**
     * The isX getter form turns the field is_release into isIs_release.
     */
    public boolean isIs_release() {
        return is_release;
    }

    public void setIs_release(boolean is_release) {
        this.is_release = is_release;
    }

    public int getRead_number() {
        return read_number;
    }

    public void setRead_number(int read_number) {
        this.read_number = read_number;
    }

    public int getAwesome_number() {
        return awesome_number;
    }

    public void setAwesome_number(int awesome_number) {
        this.awesome_number = awesome_number;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCommit_time() {
        return commit_time;
    }

    public void setCommit_time(String commit_time) {
        this.commit_time = commit_time;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getFraction() {
        return fraction;
    }

    public void setFraction(int fraction) {
        this.fraction = fraction;
    }
}
