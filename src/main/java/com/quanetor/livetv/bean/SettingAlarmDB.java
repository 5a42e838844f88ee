package com.quanetor.livetv.bean;

/**
 * One row of a settings alarm table: the category or show id and its switch ("0" means on).
 */
public class SettingAlarmDB {

    private String id;

    private String is_on;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIs_on() {
        return is_on;
    }

    public void setIs_on(String is_on) {
        this.is_on = is_on;
    }
}
