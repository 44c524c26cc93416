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
 * Plain view binding for R.layout.item_thoughts, one saved thought: the quote, the collapsed and
 * the expanded text, and the expand and edit buttons. Views are found by id once, in bind().
 */
public final class ItemThoughtsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvQuote;

  @NonNull
  public final TextView tvSmallComment;

  @NonNull
  public final ImageView btnExpend;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView tvComment;

  private ItemThoughtsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvQuote,
      @NonNull TextView tvSmallComment,
      @NonNull ImageView btnExpend,
      @NonNull TextView btnEdit,
      @NonNull TextView tvComment) {
    this.rootView = rootView;
    this.tvQuote = tvQuote;
    this.tvSmallComment = tvSmallComment;
    this.btnExpend = btnExpend;
    this.btnEdit = btnEdit;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThoughtsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params unless attachToParent is true.
   */
  @NonNull
  public static ItemThoughtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_thoughts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be the root inflated from item_thoughts.
   */
  @NonNull
  public static ItemThoughtsBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.tv_quote;
      TextView tvQuote = rootView.findViewById(id);
      if (tvQuote == null) {
        break missingId;
      }

      id = R.id.tv_small_comment;
      TextView tvSmallComment = rootView.findViewById(id);
      if (tvSmallComment == null) {
        break missingId;
      }

      id = R.id.btn_expend;
      ImageView btnExpend = rootView.findViewById(id);
      if (btnExpend == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      TextView btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      return new ItemThoughtsBinding((LinearLayout) rootView, tvQuote, tvSmallComment, btnExpend,
          btnEdit, tvComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
