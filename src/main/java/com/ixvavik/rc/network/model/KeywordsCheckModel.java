/*
 * Holds the three results of a keyword check: the sensitive-word flag, the filtered text and a
 * message. checkKeywords builds it through the three-argument constructor. The no-argument
 * constructor leaves the flag false and both strings null.
 */
package com.ixvavik.rc.network.model;

/**
 * 关键词检测数据模型
 * <p>
 * 封装关键词检测接口的响应数据
 */
public class KeywordsCheckModel {

    /**
     * 是否包含敏感词
     */
    private boolean hasSensitiveWords;

    /**
     * 过滤后的内容
     */
    private String filteredContent;

    /**
     * 检测结果消息
     */
    private String message;

    /**
     * 无参构造函数
     */
    public KeywordsCheckModel() {}

    /**
     * 全参构造函数
     */
    public KeywordsCheckModel(boolean hasSensitiveWords, String filteredContent, String message) {
        this.hasSensitiveWords = hasSensitiveWords;
        this.filteredContent = filteredContent;
        this.message = message;
    }

    // ===== Getter and Setter methods =====

    public boolean isHasSensitiveWords() {
        return hasSensitiveWords;
    }

    public void setHasSensitiveWords(boolean hasSensitiveWords) {
        this.hasSensitiveWords = hasSensitiveWords;
    }

    public String getFilteredContent() {
        return filteredContent;
    }

    public void setFilteredContent(String filteredContent) {
        this.filteredContent = filteredContent;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    // ===== 业务逻辑方法 =====

    /**
     * 检查内容是否安全（不包含敏感词）
     */
    public boolean isContentSafe() {
        // The inverse of the stored flag, so a default-constructed or blank-input result counts as
        // safe.
        return !hasSensitiveWords;
    }

    @Override
    public String toString() {
        // Both strings are wrapped in single quotes, and a null field prints as 'null'.
        return "KeywordsCheckModel{" +
                "hasSensitiveWords=" + hasSensitiveWords +
                ", filteredContent='" + filteredContent + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
