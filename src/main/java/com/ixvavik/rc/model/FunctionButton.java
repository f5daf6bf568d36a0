/*
 * Holds one on-screen button: its id, label text, icon resource id, the action string naming the
 * infrared command it sends, and whether it is shown. Plain mutable getters and setters expose
 * every field.
 */
package com.ixvavik.rc.model;

public class FunctionButton
{
    private String id;
    private String text;
    private int iconResId;
    private String action;      // 红外指令标识
    private boolean isVisible;
    
    /**
     * Leaves visibility false and the icon id 0 until setters are called, unlike the four-argument
     * constructor.
     */
    public FunctionButton() {
    }

    public String getAction() {
        return action;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }
    
    /**
     * Makes the button visible by default.
     */
    public FunctionButton(String id, String text, int iconResId, String action) {
        this.id = id;
        this.text = text;
        this.iconResId = iconResId;
        this.action = action;
        this.isVisible = true;
    }
    
    /**
     * Visibility is given explicitly, so a button can be created hidden.
     */
    public FunctionButton(String id, String text, int iconResId, String action, boolean isVisible) {
        this.id = id;
        this.text = text;
        this.iconResId = iconResId;
        this.action = action;
        this.isVisible = isVisible;
    }

}
