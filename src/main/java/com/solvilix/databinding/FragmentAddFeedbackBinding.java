package com.solvilix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvilix.R;

/**
 * Plain view binding for R.layout.fragment_add_feedback, the add or edit thought screen opened
 * from home. Views are found by id once, in bind().
 */
public final class FragmentAddFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDrawer;

  @NonNull
  public final TextView tvQuote;

  @NonNull
  public final LayoutFeedbackBinding layoutFeedback;

  private FragmentAddFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDrawer,
      @NonNull TextView tvQuote,
      @NonNull LayoutFeedbackBinding layoutFeedback) {
    this.rootView = rootView;
    this.llDrawer = llDrawer;
    this.tvQuote = tvQuote;
    this.layoutFeedback = layoutFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params unless attachToParent is true.
   */
  @NonNull
  public static FragmentAddFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be the root inflated from fragment_add_feedback.
   */
  @NonNull
  public static FragmentAddFeedbackBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.ll_drawer;
      LinearLayout llDrawer = rootView.findViewById(id);
      if (llDrawer == null) {
        break missingId;
      }

      id = R.id.tv_quote;
      TextView tvQuote = rootView.findViewById(id);
      if (tvQuote == null) {
        break missingId;
      }

      id = R.id.layout_feedback;
      View layoutFeedback = rootView.findViewById(id);
      if (layoutFeedback == null) {
        break missingId;
      }
      LayoutFeedbackBinding binding_layoutFeedback = LayoutFeedbackBinding.bind(layoutFeedback);

      return new FragmentAddFeedbackBinding((LinearLayout) rootView, llDrawer, tvQuote,
          binding_layoutFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
