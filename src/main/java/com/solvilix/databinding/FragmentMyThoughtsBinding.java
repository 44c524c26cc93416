package com.solvilix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvilix.R;

/**
 * Plain view binding for R.layout.fragment_my_thoughts, the My thoughts list; its
 * LinearLayoutManager is set in the XML. Views are found by id once, in bind().
 */
public final class FragmentMyThoughtsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView drawer;

  @NonNull
  public final RecyclerView rvThoughtsFeedbacks;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final ProgressBar progressLoader;

  private FragmentMyThoughtsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView drawer,
      @NonNull RecyclerView rvThoughtsFeedbacks,
      @NonNull TextView tvNoData,
      @NonNull ProgressBar progressLoader) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.rvThoughtsFeedbacks = rvThoughtsFeedbacks;
    this.tvNoData = tvNoData;
    this.progressLoader = progressLoader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyThoughtsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params unless attachToParent is true.
   */
  @NonNull
  public static FragmentMyThoughtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_thoughts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be the root inflated from fragment_my_thoughts.
   */
  @NonNull
  public static FragmentMyThoughtsBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.drawer;
      TextView drawer = rootView.findViewById(id);
      if (drawer == null) {
        break missingId;
      }

      id = R.id.rv_thoughts_feedbacks;
      RecyclerView rvThoughtsFeedbacks = rootView.findViewById(id);
      if (rvThoughtsFeedbacks == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      ProgressBar progressLoader = rootView.findViewById(id);
      if (progressLoader == null) {
        break missingId;
      }

      return new FragmentMyThoughtsBinding((LinearLayout) rootView, drawer, rvThoughtsFeedbacks,
          tvNoData, progressLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
