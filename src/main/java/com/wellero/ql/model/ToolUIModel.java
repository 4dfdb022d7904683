package com.wellero.ql.model;

/**
 * Tool-chest entries; {@link ClickType} names the tool in the 9001/9002 events.
 */
public class ToolUIModel {

    public enum ClickType {
        CLEAN,
        QQ,
        KS,
        WECHAT
    }
}
