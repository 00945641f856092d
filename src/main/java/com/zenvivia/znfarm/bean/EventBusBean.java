package com.zenvivia.znfarm.bean;

/**
 * EventBus 事件：eventType 为 "setTab" 时 MainActivity 切到 tabSelect 指定的页（0 首页，1 我的）。
 */
public class EventBusBean {

    private String eventType;
    private int tabSelect;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public int getTabSelect() {
        return tabSelect;
    }

    public void setTabSelect(int tabSelect) {
        this.tabSelect = tabSelect;
    }
}
