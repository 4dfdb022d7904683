/*
 * Holds a section's title and type as fixed values, with its entry list as the only mutable part.
 * The list starts as an empty ArrayList, so a section with no entries set binds as an empty list.
 * setItemUiModelList stores the given reference without copying it, and the getter returns that
 * same live list.
 */
package com.wellero.ql.model.security;

import java.util.ArrayList;
import java.util.List;

/**
 * A section of the security list: a title and its entries.
 */
public final class SecurityEntryUiModel {
    private final String title;
    private final SecurityEntryType securityEntryType;
    private List<SecurityEntryItemUiModel> itemUiModelList = new ArrayList<>();

    public SecurityEntryUiModel(String title, SecurityEntryType securityEntryType) {
        this.title = title;
        this.securityEntryType = securityEntryType;
    }

    public String getTitle() {
        return title;
    }

    public SecurityEntryType getSecurityEntryType() {
        return securityEntryType;
    }

    public List<SecurityEntryItemUiModel> getItemUiModelList() {
        return itemUiModelList;
    }

    public void setItemUiModelList(List<SecurityEntryItemUiModel> itemUiModelList) {
        this.itemUiModelList = itemUiModelList;
    }

    public enum SecurityEntryType {
        REPAIR,
        USE,
        ADS
    }
}
