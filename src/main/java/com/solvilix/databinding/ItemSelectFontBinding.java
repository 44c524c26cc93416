package com.solvilix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvilix.R;

/**
 * Plain view binding for R.layout.item_select_font, one font row; SelectFontAdapter sets the click
 * on the root. Views are found by id once, in bind().
 */
public final class ItemSelectFontBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final ImageView ivIsSelected;

  private ItemSelectFontBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOption,
      @NonNull ImageView ivIsSelected) {
    this.rootView = rootView;
    this.tvOption = tvOption;
    this.ivIsSelected = ivIsSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params unless attachToParent is true.
   */
  @NonNull
  public static ItemSelectFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be the root inflated from item_select_font.
   */
  @NonNull
  public static ItemSelectFontBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.tv_option;
      TextView tvOption = rootView.findViewById(id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.iv_is_selected;
      ImageView ivIsSelected = rootView.findViewById(id);
      if (ivIsSelected == null) {
        break missingId;
      }

      return new ItemSelectFontBinding((LinearLayout) rootView, tvOption, ivIsSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
