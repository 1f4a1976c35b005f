/*
 * Holds typed references to the breadcrumb row's root ConstraintLayout and ten of its child views.
 * Both inflate paths build the row from row_item_breadcrumb and then go through bind. bind looks
 * up every child by id and fails fast if any is absent. As a result, every public field is
 * non-null once an instance exists, and nothing changes after construction.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.dradadex.projectx.R;
import com.dradadex.projectx.widget.TagLayoutXproj;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowItemBreadcrumbBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View bottomDivider;
    public final ConstraintLayout categoryContentLayout;
    public final View categoryTitleLine;
    public final Group groupCategory;
    public final Group groupTag;
    public final LinearLayout llCategoryParentLayout;
    public final TagLayoutXproj llTagParentLayout;
    public final TextView tvCategoryTitle;
    public final TextView tvItemCategoryRecommendTitle;
    public final TextView tvTagTitle;

    /**
     * Only bind calls this, after all lookups have succeeded; the constructor itself does no
     * checking.
     */
    private RowItemBreadcrumbBinding(ConstraintLayout rootView, View bottomDivider,
            ConstraintLayout categoryContentLayout, View categoryTitleLine, Group groupCategory,
            Group groupTag, LinearLayout llCategoryParentLayout, TagLayoutXproj llTagParentLayout,
            TextView tvCategoryTitle, TextView tvItemCategoryRecommendTitle, TextView tvTagTitle) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.categoryContentLayout = categoryContentLayout;
        this.categoryTitleLine = categoryTitleLine;
        this.groupCategory = groupCategory;
        this.groupTag = groupTag;
        this.llCategoryParentLayout = llCategoryParentLayout;
        this.llTagParentLayout = llTagParentLayout;
        this.tvCategoryTitle = tvCategoryTitle;
        this.tvItemCategoryRecommendTitle = tvItemCategoryRecommendTitle;
        this.tvTagTitle = tvTagTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RowItemBreadcrumbBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout parameters declared on the row's root are not applied.
        return inflate(inflater, null, false);
    }

    public static RowItemBreadcrumbBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching. The parent still supplies layout
        // parameters, but the returned view is the row root rather than the parent, and attaching
        // is done by hand below.
        View root = inflater.inflate(R.layout.row_item_breadcrumb, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowItemBreadcrumbBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one names the error below.
        int id;
        // The block ends in a return, so control can only reach the code after it through a break,
        // with id holding the view that was not found.
        missingId: {
            id = R.id.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.categoryContentLayout;
            ConstraintLayout categoryContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (categoryContentLayout == null) {
                break missingId;
            }

            id = R.id.category_title_line;
            View categoryTitleLine = ViewBindings.findChildViewById(rootView, id);
            if (categoryTitleLine == null) {
                break missingId;
            }

            id = R.id.group_category;
            Group groupCategory = ViewBindings.findChildViewById(rootView, id);
            if (groupCategory == null) {
                break missingId;
            }

            id = R.id.group_tag;
            Group groupTag = ViewBindings.findChildViewById(rootView, id);
            if (groupTag == null) {
                break missingId;
            }

            id = R.id.ll_category_parent_layout;
            LinearLayout llCategoryParentLayout = ViewBindings.findChildViewById(rootView, id);
            if (llCategoryParentLayout == null) {
                break missingId;
            }

            id = R.id.ll_tag_parent_layout;
            // The result is typed as TagLayoutXproj, so the view with this id must be that class,
            // or the implicit cast throws ClassCastException.
            TagLayoutXproj llTagParentLayout = ViewBindings.findChildViewById(rootView, id);
            if (llTagParentLayout == null) {
                break missingId;
            }

            id = R.id.tv_category_title;
            TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCategoryTitle == null) {
                break missingId;
            }

            id = R.id.tv_item_category_recommend_title;
            TextView tvItemCategoryRecommendTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemCategoryRecommendTitle == null) {
                break missingId;
            }

            id = R.id.tv_tag_title;
            TextView tvTagTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTagTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root throws
            // ClassCastException after all lookups pass.
            return new RowItemBreadcrumbBinding((ConstraintLayout) rootView, bottomDivider,
                    categoryContentLayout, categoryTitleLine, groupCategory, groupTag,
                    llCategoryParentLayout, llTagParentLayout, tvCategoryTitle,
                    tvItemCategoryRecommendTitle, tvTagTitle);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound row.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
