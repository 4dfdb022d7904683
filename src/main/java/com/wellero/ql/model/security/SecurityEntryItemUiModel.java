/*
 * Immutable data for one list entry: an image resource, title, content, action text, entry type
 * and two flags. The first public constructor takes an action text and sets both flags to false.
 * The second sets the action text to an empty string and takes the flags. The third unpacks a
 * default-argument mask and calls the second. getSortIndex turns needTodo into an ordering key.
 */
package com.wellero.ql.model.security;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One entry of the security / clean-more lists.
 */
public final class SecurityEntryItemUiModel {
    private final int securityImageRes;
    private final String securityTitle;
    private final String securityContent;
    private final String securityActionText;
    private final SecurityEntryItemType securityEntryItemType;
    /**
     * In the code here, this flag is read only by getSortIndex.
     */
    private final boolean needTodo;
    /**
     * SecurityEntryItemViewHolder shows its tag view only when this is true.
     */
    private final boolean recommendTag;

    public SecurityEntryItemUiModel(int securityImageRes, String securityTitle, String securityContent,
                                    String securityActionText, SecurityEntryItemType securityEntryItemType) {
        this.securityImageRes = securityImageRes;
        this.securityTitle = securityTitle;
        this.securityContent = securityContent;
        this.securityActionText = securityActionText;
        this.securityEntryItemType = securityEntryItemType;
        this.needTodo = false;
        this.recommendTag = false;
    }

    public SecurityEntryItemUiModel(int securityImageRes, String securityTitle, String securityContent,
                                    SecurityEntryItemType securityEntryItemType, boolean needTodo, boolean recommendTag) {
        this.securityImageRes = securityImageRes;
        this.securityTitle = securityTitle;
        this.securityContent = securityContent;
        // With an empty string, the action button of SecurityEntryItemViewHolder shows no text,
        // but it can still be tapped.
        this.securityActionText = "";
        this.securityEntryItemType = securityEntryItemType;
        this.needTodo = needTodo;
        this.recommendTag = recommendTag;
    }

    /** Kotlin default-argument form: bit 16 of the mask takes needTodo = false, bit 32 recommendTag = false. */
    public SecurityEntryItemUiModel(int securityImageRes, String securityTitle, String securityContent,
                                    SecurityEntryItemType securityEntryItemType, boolean needTodo, boolean recommendTag,
                                    int mask, DefaultConstructorMarker marker) {
        // Each flag keeps the passed value only when its mask bit is clear. For example, mask 16
        // with both flags true gives needTodo false and recommendTag true, and mask 0 keeps both.
        // The marker argument is never read.
        this(securityImageRes, securityTitle, securityContent, securityEntryItemType,
                (mask & 16) == 0 && needTodo, (mask & 32) == 0 && recommendTag);
    }

    public int getSecurityImageRes() {
        return securityImageRes;
    }

    public String getSecurityTitle() {
        return securityTitle;
    }

    public String getSecurityContent() {
        return securityContent;
    }

    public String getSecurityActionText() {
        return securityActionText;
    }

    public SecurityEntryItemType getSecurityEntryItemType() {
        return securityEntryItemType;
    }

    public boolean getNeedTodo() {
        return needTodo;
    }

    public boolean getRecommendTag() {
        return recommendTag;
    }

    /** Sort key: entries that still need doing come first. */
    public int getSortIndex() {
        // needTodo true gives 0 and false gives 1, so an ascending sort on this key puts pending
        // entries ahead of the rest.
        return needTodo ? 0 : 1;
    }

    /**
     * SecurityEntryItemViewHolder posts this type as the first element of its event 10021 payload,
     * so receivers switch on these constants.
     */
    public enum SecurityEntryItemType {
        SUGGEST_STORAGE,
        SUGGEST_APP_LIST,
        SUGGEST_OVRELAY,
        SUGGEST_NOTI,
        SUGGEST_OPS,
        SUGGEST_FIREWALL,
        SUGGEST_LOCKER,
        USE_WX,
        USE_APP_MANAGER,
        USE_PIC,
        USE_RUBBISH,
        USE_NOTI_CLEAN,
        VIRUS_SCANNER,
        PHONE_SPEED,
        NOTIFI_CLEAN,
        TIKTOK_CLEAN,
        CPU_COOL,
        PIC_CLEAN,
        WX_CLEAN,
        RUBBISH_CLEAN,
        XIGUA_CLEAN,
        QQ_CLEAN
    }
}
