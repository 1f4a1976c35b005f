/*
 * Declares the typed binding for the announcement_message layout: four view references, the
 * isFromBuy123 and message variables, and static factories that inflate or bind the layout through
 * the data binding library. Subclasses implement the setters and store values in the protected
 * fields that the getters return. The factories without a component argument use DataBindingUtil's
 * default component, and all of them cast the library's result to this type.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

public abstract class AnnouncementMessageBinding extends ViewDataBinding {

    /**
     * Returns the stored value as is; it stays null until a setter assigns it.
     */
    public Boolean getIsFromBuy123() {
        return mIsFromBuy123;
    }

    public abstract void setIsFromBuy123(Boolean isFromBuy123);
    public String getMessage() {
        return mMessage;
    }

    public abstract void setMessage(String message);
    
    /**
     * Inflates announcement_message under root with an explicitly supplied binding component,
     * attaching only when attachToRoot is true.
     */
    @Deprecated
    public static AnnouncementMessageBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (AnnouncementMessageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.dradadex.projectx.R.layout.announcement_message, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static AnnouncementMessageBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (AnnouncementMessageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.dradadex.projectx.R.layout.announcement_message, null, false, bindingComponent);
    }
    public static AnnouncementMessageBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AnnouncementMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an already inflated view of the announcement_message layout instead of inflating a new
     * one.
     */
    @Deprecated
    public static AnnouncementMessageBinding bind(android.view.View view, Object bindingComponent) {
        return (AnnouncementMessageBinding)bind(bindingComponent, view, com.dradadex.projectx.R.layout.announcement_message);
    }
    public static AnnouncementMessageBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Stores the views located by the subclass; localFieldCount is the number of observable slots
     * the subclass tracks.
     */
    protected AnnouncementMessageBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.TextView announcementMessage
        , android.widget.ImageView announcementMessageArrow
        , android.widget.ImageView announcementMessageIcon
        , android.widget.RelativeLayout announcementMessageLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.announcementMessage = announcementMessage;
        this.announcementMessageArrow = announcementMessageArrow;
        this.announcementMessageIcon = announcementMessageIcon;
        this.announcementMessageLayout = announcementMessageLayout;
    }

    // views
    public final android.widget.TextView announcementMessage;
    public final android.widget.ImageView announcementMessageArrow;
    public final android.widget.ImageView announcementMessageIcon;
    public final android.widget.RelativeLayout announcementMessageLayout;
    // variables
    protected Boolean mIsFromBuy123;
    protected String mMessage;
}
