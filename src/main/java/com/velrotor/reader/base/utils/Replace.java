package com.velrotor.reader.base.utils;

import com.velrotor.reader.base.ContextHolder;

/**
 * Fills the {KEY} placeholders of a text, such as a URL template or a subject line.
 */
public class Replace {
    private String text;

    private Replace(CharSequence text) {
        this.text = text.toString();
    }

    public static Replace in(int resId) {
        return new Replace(ContextHolder.getInstance().vlResources.getText(resId));
    }

    public static Replace in(CharSequence text) {
        return new Replace(text);
    }

    /** Puts value (empty for null) in place of each {key}; a text without it stays as it is. */
    public Replace replaceOptional(String key, Object value) {
        text = text.replace("{" + key + "}", value == null ? "" : value.toString());
        return this;
    }

    public CharSequence format() {
        return text;
    }
}
